/*
 * Registers HistoryDataDao as the one DAO of schema version 1 and hands its config map to each new
 * DaoSession. The nested helpers create the tables in a new database, and the dev helper rebuilds
 * them on upgrade.
 */
package com.talrarex.xbsh.lxsh.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Opens the app's database (schema version 1) and starts sessions, in the form greenDAO's
 * generator writes: new DaoMaster(new DaoMaster.DevOpenHelper(context, name).getWritableDb())
 * .newSession().
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Raising this sends an existing database through DevOpenHelper.onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration builds the HistoryDataDao config in daoConfigMap, which every DaoSession
        // clones.
        registerDaoClass(HistoryDataDao.class);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        HistoryDataDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        HistoryDataDao.dropTable(db, ifExists);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches entities per session, so loading the same row twice gives the same
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables in a new database. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /** For development: an upgrade drops all tables and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops with IF EXISTS so that a missing table is no error, then onCreate creates it
            // with a plain CREATE TABLE; all rows are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
