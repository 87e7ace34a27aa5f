/*
 * Maps UserDataBean objects to rows of USER_DATA_BEAN for greenDAO, using reflection instead of
 * field-by-field code. Properties lists each column with its ordinal, Java field name and column
 * name. COLUMNS puts them in ordinal order, and createTable, bindValues and readEntity all walk
 * that array. So a property's ordinal is at once its column position in the table, its bind
 * position minus one, and its offset in a cursor row. Fields are looked up by name on each use,
 * and any reflection failure surfaces as IllegalStateException.
 */
package com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Field;

/**
 * greenDAO access to USER_DATA_BEAN. Every column maps to the UserDataBean field of the property's name.
 */
public class UserDataBeanDao extends AbstractDao<UserDataBean, Long> {
    public static final String TABLENAME = "USER_DATA_BEAN";

    /**
     * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a column
     * name. The type decides both the column's SQL type and how readEntity reads the value.
     */
    public static class Properties {
        /**
         * The only primary key and the only Long property, stored in column _id. readKey and
         * updateKeyAfterInsert work on this field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int properties become INTEGER NOT NULL columns and are always bound with a value, never
         * null.
         */
        public final static Property States = new Property(1, int.class, "states", false, "STATES");
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
        public final static Property UserId = new Property(3, int.class, "userId", false, "USER_ID");
        public final static Property Issendimg = new Property(4, int.class, "issendimg", false, "ISSENDIMG");
        public final static Property Token = new Property(5, String.class, "token", false, "TOKEN");
        public final static Property Charmvalue = new Property(6, String.class, "charmvalue", false, "CHARMVALUE");
        public final static Property Code = new Property(7, String.class, "code", false, "CODE");
        public final static Property Createtime = new Property(8, String.class, "createtime", false, "CREATETIME");
        public final static Property Diamonds = new Property(9, String.class, "diamonds", false, "DIAMONDS");
        public final static Property Dongtai = new Property(10, String.class, "dongtai", false, "DONGTAI");
        public final static Property Dongtaiall = new Property(11, String.class, "dongtaiall", false, "DONGTAIALL");
        public final static Property Endonlinetime = new Property(12, String.class, "endonlinetime", false, "ENDONLINETIME");
        public final static Property Fansnumall = new Property(13, String.class, "fansnumall", false, "FANSNUMALL");
        public final static Property Giftfunction = new Property(14, String.class, "giftfunction", false, "GIFTFUNCTION");
        public final static Property Guanzhu = new Property(15, String.class, "guanzhu", false, "GUANZHU");
        public final static Property Invitationcode = new Property(16, String.class, "invitationcode", false, "INVITATIONCODE");
        public final static Property Jinbi = new Property(17, String.class, "jinbi", false, "JINBI");
        public final static Property Loginname = new Property(18, String.class, "loginname", false, "LOGINNAME");
        public final static Property Messagealert = new Property(19, String.class, "messagealert", false, "MESSAGEALERT");
        public final static Property Mi = new Property(20, String.class, "mi", false, "MI");
        public final static Property Nearfunction = new Property(21, String.class, "nearfunction", false, "NEARFUNCTION");
        public final static Property Onlinestatus = new Property(22, String.class, "onlinestatus", false, "ONLINESTATUS");
        public final static Property Pic = new Property(23, String.class, "pic", false, "PIC");
        public final static Property Sex = new Property(24, String.class, "sex", false, "SEX");
        public final static Property Shipinstate = new Property(25, String.class, "shipinstate", false, "SHIPINSTATE");
        public final static Property Shipinzb = new Property(26, String.class, "shipinzb", false, "SHIPINZB");
        public final static Property Teenagers = new Property(27, String.class, "teenagers", false, "TEENAGERS");
        public final static Property Usercode = new Property(28, String.class, "usercode", false, "USERCODE");
        public final static Property Yinpinzb = new Property(29, String.class, "yinpinzb", false, "YINPINZB");
        public final static Property Address = new Property(30, String.class, "address", false, "ADDRESS");
        public final static Property Xingxiang = new Property(31, String.class, "xingxiang", false, "XINGXIANG");
        public final static Property Birthday = new Property(32, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Mysign = new Property(33, String.class, "mysign", false, "MYSIGN");
        public final static Property Nick = new Property(34, String.class, "nick", false, "NICK");
        public final static Property Tengxuncode = new Property(35, String.class, "tengxuncode", false, "TENGXUNCODE");
        public final static Property Fansnum = new Property(36, String.class, "fansnum", false, "FANSNUM");
        public final static Property Lat = new Property(37, String.class, "lat", false, "LAT");
        public final static Property Lon = new Property(38, String.class, "lon", false, "LON");
        public final static Property Biaoqianname = new Property(39, String.class, "biaoqianname", false, "BIAOQIANNAME");
        public final static Property Nianshouru = new Property(40, String.class, "nianshouru", false, "NIANSHOURU");
        public final static Property Shengao = new Property(41, String.class, "shengao", false, "SHENGAO");
        public final static Property Zhiyename = new Property(42, String.class, "zhiyename", false, "ZHIYENAME");
        public final static Property Tizhong = new Property(43, String.class, "tizhong", false, "TIZHONG");
        public final static Property Isguizu = new Property(44, String.class, "isguizu", false, "ISGUIZU");
        public final static Property Medal = new Property(45, String.class, "medal", false, "MEDAL");
        public final static Property Guizutime = new Property(46, String.class, "guizutime", false, "GUIZUTIME");
        public final static Property Nobleid = new Property(47, String.class, "nobleid", false, "NOBLEID");
        public final static Property HeadWear = new Property(48, String.class, "headWear", false, "HEAD_WEAR");
        public final static Property Roomcollectnum = new Property(49, String.class, "roomcollectnum", false, "ROOMCOLLECTNUM");
        public final static Property Iswanshan = new Property(50, String.class, "iswanshan", false, "ISWANSHAN");
        public final static Property Minimgmoney = new Property(51, String.class, "minimgmoney", false, "MINIMGMONEY");
        public final static Property IsVip = new Property(52, String.class, "isVip", false, "IS_VIP");
    }

    /**
     * Must list every property in ordinal order, with Id first. createTable emits columns in this
     * order, and bindValues and readEntity turn each ordinal into a position, so a gap or swap
     * would put values in the wrong column.
     */
    private static final Property[] COLUMNS = {
            Properties.Id,
            Properties.States,
            Properties.Status,
            Properties.UserId,
            Properties.Issendimg,
            Properties.Token,
            Properties.Charmvalue,
            Properties.Code,
            Properties.Createtime,
            Properties.Diamonds,
            Properties.Dongtai,
            Properties.Dongtaiall,
            Properties.Endonlinetime,
            Properties.Fansnumall,
            Properties.Giftfunction,
            Properties.Guanzhu,
            Properties.Invitationcode,
            Properties.Jinbi,
            Properties.Loginname,
            Properties.Messagealert,
            Properties.Mi,
            Properties.Nearfunction,
            Properties.Onlinestatus,
            Properties.Pic,
            Properties.Sex,
            Properties.Shipinstate,
            Properties.Shipinzb,
            Properties.Teenagers,
            Properties.Usercode,
            Properties.Yinpinzb,
            Properties.Address,
            Properties.Xingxiang,
            Properties.Birthday,
            Properties.Mysign,
            Properties.Nick,
            Properties.Tengxuncode,
            Properties.Fansnum,
            Properties.Lat,
            Properties.Lon,
            Properties.Biaoqianname,
            Properties.Nianshouru,
            Properties.Shengao,
            Properties.Zhiyename,
            Properties.Tizhong,
            Properties.Isguizu,
            Properties.Medal,
            Properties.Guizutime,
            Properties.Nobleid,
            Properties.HeadWear,
            Properties.Roomcollectnum,
            Properties.Iswanshan,
            Properties.Minimgmoney,
            Properties.IsVip,
    };

    public UserDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Example with ifNotExists true: the text starts CREATE TABLE IF NOT EXISTS
        // "USER_DATA_BEAN" ("_id" INTEGER PRIMARY KEY AUTOINCREMENT,"STATES" INTEGER NOT NULL. It
        // goes on with columns such as "TOKEN" TEXT and ends in );
        StringBuilder sql = new StringBuilder("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (");
        for (Property p : COLUMNS) {
            if (p.primaryKey) {
                sql.append("\"").append(p.columnName).append("\" INTEGER PRIMARY KEY AUTOINCREMENT");
            } else {
                // Every non-key column is preceded by a comma, which is why the key column has to
                // come first.
                sql.append(",\"").append(p.columnName).append(p.type == int.class ? "\" INTEGER NOT NULL" : "\" TEXT");
            }
        }
        db.execSQL(sql.append(");").toString());
    }

    private static Field field(Property p) {
        try {
            // getField finds public fields only, including inherited ones. A property name with no
            // such field throws NoSuchFieldException, which is rethrown as IllegalStateException.
            return UserDataBean.class.getField(p.name);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object value(UserDataBean entity, Property p) {
        try {
            // Primitive fields come back boxed, so int values arrive as Integer and take the
            // Number branch in bindValues.
            return field(p).get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDataBean entity) {
        // Clearing first means no value from an earlier entity can stay bound on a reused
        // statement.
        stmt.clearBindings();
        for (Property p : COLUMNS) {
            Object value = value(entity, p);
            // SQLite bind positions start at 1 while ordinals start at 0, so TOKEN, ordinal 5,
            // binds at position 6.
            int index = p.ordinal + 1;
            if (value == null) {
                // A null id on insert lets SQLite assign the row id. A null String field stores
                // SQL NULL.
                stmt.bindNull(index);
            } else if (value instanceof Number) {
                // Both the int fields and the Long id bind as 64-bit integers through longValue.
                stmt.bindLong(index, ((Number) value).longValue());
            } else {
                stmt.bindString(index, value.toString());
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDataBean entity) {
        // Wraps the platform statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the key column's position in the cursor. A NULL there gives a null key rather
        // than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public UserDataBean readEntity(Cursor cursor, int offset) {
        UserDataBean entity = new UserDataBean();
        // Fills a new object through the three-argument readEntity, so both overloads read rows
        // the same way.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserDataBean entity, int offset) {
        try {
            for (Property p : COLUMNS) {
                // The cursor's columns must follow COLUMNS order from offset onward. Example: with
                // offset 0, NICK is read from column 34.
                int index = offset + p.ordinal;
                Field f = field(p);
                if (p.type == int.class) {
                    // int columns are NOT NULL, so they are read without a null check.
                    f.setInt(entity, cursor.getInt(index));
                } else if (cursor.isNull(index)) {
                    f.set(entity, null);
                } else if (p.type == Long.class) {
                    f.set(entity, cursor.getLong(index));
                } else {
                    f.set(entity, cursor.getString(index));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(UserDataBean entity, long rowId) {
        // Storing the new row id on the entity makes hasKey true, so later updates and deletes
        // address this row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(UserDataBean entity) {
        // A null entity yields a null key instead of an exception.
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(UserDataBean entity) {
        // entity must not be null. A null id means the row is not stored yet.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
