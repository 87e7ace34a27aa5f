/*
 * Opens the named SQLite database at version 1. The first open creates USER_DATA_BEAN through
 * UserDataBeanDao.createTable, and with the version fixed at 1, onUpgrade is never called.
 */
package com.torteren.secondmoveliveproject.SqlitUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;

import org.greenrobot.greendao.database.StandardDatabase;

/** Opens the local user database and creates its table. */
public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, String dbName) {
        super(context, dbName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ifNotExists is true, so an existing table is left as it is.
        UserDataBeanDao.createTable(new StandardDatabase(db), true);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
