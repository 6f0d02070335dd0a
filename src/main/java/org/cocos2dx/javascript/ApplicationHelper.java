/*
 * Holds process-wide setup in one shared helper that keeps the Application in a static field. The
 * Application subclasses call instance(...) and then initCommonModule() from their onCreate. That
 * call starts analytics and the ad manager holder and builds a Room database. Afterwards
 * getGooglePayDatabase() and getApplication() return what was set up, and a user id can be stored
 * and read back.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.migration.Migration;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

import org.cocos2dx.javascript.config.TTAdManagerHolder;
import org.cocos2dx.javascript.db.GooglePayDatabase;
import org.cocos2dx.javascript.utils.AppUtils;
import org.cocos2dx.javascript.utils.klog.KLog;

public class ApplicationHelper {

    private final static String TAG = "ApplicationHelper";

    private String userUuid;

    /**
     * Static and overwritten by every constructor call, so getApplication() returns null until the
     * first helper is built.
     */
    private static Application currentApplication;

    private GooglePayDatabase appDB;

    private static ApplicationHelper applicationHelper;


    public ApplicationHelper(Application application) {
        currentApplication = application;
    }

    /**
     * Lazy singleton: later calls ignore their argument and return the helper built by the first
     * call.
     */
    public static ApplicationHelper instance(Application application) {
        if (applicationHelper == null) {

            applicationHelper = new ApplicationHelper(application);
        }
        return applicationHelper;
    }

    /**
     * The steps run in a fixed order with the database last, so getGooglePayDatabase() returns
     * null until this call completes.
     */
    public void initCommonModule() {

        initAppConsoleLogConfig();
        initTTAd();
        initTalkingData();
        initializeDatabase();
    }

    private void initTalkingData() {
        // The channel is read from the manifest meta-data key FC_CHANNEL and passed to TalkingData
        // as its channel.
        String val_channel = AppUtils.doGetChannelFromMetaData(currentApplication, "FC_CHANNEL");

        KLog.e(TAG, "fc_channel:" + val_channel);

        TalkingDataGA.init(currentApplication, "", val_channel);

        TDGAAccount tdgaAccount = TDGAAccount.getTDGAccount(currentApplication);
        tdgaAccount.setAccountType(TDGAAccount.AccountType.REGISTERED);

    }

    private void initTTAd() {
        TTAdManagerHolder.init(currentApplication);
    }


    private void initAppConsoleLogConfig() {
    }


    private void initializeDatabase() {
        // No migrations are registered, and allowMainThreadQueries lets callers run queries on the
        // UI thread.
        appDB = Room.databaseBuilder(currentApplication, GooglePayDatabase.class, "googlepay_database").addMigrations(new Migration[0]).allowMainThreadQueries().build();
    }

    public GooglePayDatabase getGooglePayDatabase() {
        return appDB;
    }


    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public static Application getApplication() {
        return currentApplication;
    }

}
