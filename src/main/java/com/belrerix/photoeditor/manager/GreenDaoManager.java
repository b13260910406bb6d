package com.belrerix.photoeditor.manager;

import com.belrerix.photoeditor.base.App;
import com.belrerix.photoeditor.db.DaoMaster;
import com.belrerix.photoeditor.db.DaoSession;
import com.belrerix.photoeditor.helper.MySQLiteOpenHelper;

/**
 * Holds the one database session of the app, opened on first use. Safe to call from any thread:
 * the works database is reached from background tasks that may run at the same time.
 */
public class GreenDaoManager {
    private static final String DB_NAME = "image_works.db";

    /**
     * volatile, so the unlocked first check never sees a manager whose session is not yet
     * assigned.
     */
    private static volatile GreenDaoManager instance;

    private final DaoSession session;

    private GreenDaoManager() {
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(App.getContext(), DB_NAME, null);
        // getWritableDb opens or creates the file here. That disk work happens on whichever thread
        // calls getInstance first.
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static GreenDaoManager getInstance() {
        if (instance == null) {
            synchronized (GreenDaoManager.class) {
                if (instance == null) {
                    instance = new GreenDaoManager();
                }
            }
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}
