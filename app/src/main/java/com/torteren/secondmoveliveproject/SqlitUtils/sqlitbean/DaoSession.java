/*
 * Gives greenDAO access to one database. Each session wraps that database in a UserDataBeanDao
 * registered for UserDataBean. getInstance caches one session per database name, so callers share
 * it.
 */
package com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

/** greenDAO session over the local user database; getInstance keeps one per database name. */
public class DaoSession extends AbstractDaoSession {
    private static final Map<String, DaoSession> sessions = new HashMap<>();
    /**
     * The application context the cache belongs to. A call with a different one empties the cache
     * before use.
     */
    private static Context sessionsContext;

    private final Database database;
    public final UserDataBeanDao userDataBeanDao;

    public DaoSession(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    private DaoSession(Database db) {
        super(db);
        database = db;
        DaoConfig config = new DaoConfig(db, UserDataBeanDao.class);
        // With no identity scope, each read builds a new UserDataBean instead of reusing a cached
        // object.
        config.initIdentityScope(IdentityScopeType.None);
        userDataBeanDao = new UserDataBeanDao(config, this);
        registerDao(UserDataBean.class, userDataBeanDao);
    }

    public DaoSession newSession() {
        // The new session shares this session's open database but gets its own DAO.
        return new DaoSession(database);
    }

    public static synchronized DaoSession getInstance(Context context, String dbName) {
        if (sessionsContext != context.getApplicationContext()) {
            sessions.clear();
            sessionsContext = context.getApplicationContext();
        }
        DaoSession session = sessions.get(dbName);
        if (session == null) {
            // Opening the database writable runs DatabaseHelper.onCreate on a fresh file, so the
            // table exists before the DAO is used.
            session = new DaoSession(new DatabaseHelper(context.getApplicationContext(), dbName).getWritableDatabase());
            sessions.put(dbName, session);
        }
        return session;
    }
}
