/*
 * Opens the database for the generated greenDAO classes and, on any schema version change, hands
 * the migration to MigrationHelper. It gives MigrationHelper callbacks that drop and recreate
 * every table, and names ImageWorksEntityDao as the table to migrate.
 */
package com.belrerix.photoeditor.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.belrerix.photoeditor.db.DaoMaster;
import com.belrerix.photoeditor.db.ImageWorksEntityDao;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Runs for every upgrade the same way; oldVersion and newVersion are never read.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // ifNotExists comes from MigrationHelper and is passed on unchanged.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, ImageWorksEntityDao.class);
    }
}
