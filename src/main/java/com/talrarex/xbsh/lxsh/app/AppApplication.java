/*
 * Prepares process-wide state once in onCreate, before any screen runs: the activity stack,
 * DataUtils, the database session and the request setup.
 */
package com.talrarex.xbsh.lxsh.app;

import android.app.Application;

import com.talrarex.xbsh.lxsh.dao.DaoMaster;
import com.talrarex.xbsh.lxsh.dao.DaoSession;
import com.talrarex.xbsh.lxsh.http.model.RequestHandler;
import com.talrarex.xbsh.lxsh.http.model.RequestServer;
import com.talrarex.xbsh.lxsh.manager.ActivityStack;

import app.util.DataUtils;
import d.n.d.a_2;
import okhttp3.OkHttpClient;

/**
 * The application: sets up at start what the screens use later.
 */
public final class AppApplication extends Application {

    /**
     * Null until onCreate has run; screens read it through getDaoSession.
     */
    private static DaoSession daoSession;

    /** The session of the app's database (search history). */
    public static DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityStack.getInstance().init(this);
        DataUtils.init(this);
        // DevOpenHelper drops and recreates the tables whenever SCHEMA_VERSION rises, so stored
        // search history is lost on such an upgrade.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "lxsh.db").getWritableDb()).newSession();
        // Every request goes to the host that RequestServer reads from AppConfig.
        a_2.init(new RequestServer(), new OkHttpClient());
        a_2.setHandler(new RequestHandler(this));
    }
}
