package com.belrerix.photoeditor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry point of the schema: knows every DAO (only ImageWorksEntityDao), creates and drops their
 * tables, and opens sessions. Raising SCHEMA_VERSION makes the open helper's onUpgrade run.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists, a table that is already there is kept. onCreate passes false because the
     * database file is new.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ImageWorksEntityDao.createTable(db, ifNotExists);
    }

    /**
     * Every table is dropped along with its rows. ifExists stops a table that is missing from
     * raising an error.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        ImageWorksEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession looks up this config, so every DAO must be registered here.
        registerDaoClass(ImageWorksEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default scope is per session: loading the same row twice in this session returns the
        // same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; subclasses decide what an upgrade does.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * The version passed on is SCHEMA_VERSION. An existing file with a lower version triggers
         * the subclass's onUpgrade.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
