/*
 * Application subclass that holds one lazily built DcmTracker and supplies its settings through
 * getters that subclasses override: site id, collector URLs, auth method and log switch.
 * getTracker reads those getters only until it first succeeds, so overrides must be in place
 * before that call.
 */
package org.obrefen.analytics.sdk;

import android.app.Application;

import java.net.MalformedURLException;
import java.util.Locale;

/**
 * A subclass of {@link Application} used to provide shared objects for this app, such as
 * the {@link DcmTracker}.
 */
public class DcmAnalyticsApplication extends Application {

    /**
     * サイトIDをこのメソッドをオーバーライドして設定してください
     */
    public Integer getSiteId(){
        // Default values; getTracker reads the tracker URL, sync URL, auth method and log flag
        // getters but not this one.
        return 9;
    }

    /**
     * 上りのログ取得サーバーのURLを設定してください
     */
    public String getTrackerUrl(){
        return "https://dev.collector.example/dcm/auth/spReceive/";
    }

    /**
     * 認証方式を設定してください
     */
    public String getAuthMethod(){
        return "gx";
    }

    /**
     * 同期通信を実行する時のログ取得サーバーのURLを設定してください
     */
    public String getDaSyncUrl(){
        return "https://sy.collector.example/dcm/sy/";
    }

    /**
     * DCM Trackerのログをlogcat表示する場合はtrueを返すようにしてください
     */
    public boolean getDcmTrackLogFlg(){
        return true;
    }

    /**
     * {@link DcmTracker} used to report activity from this app.
     */
    DcmTracker dcmTracker;

    private final int daSiteid = 9;
    private final String daUrl = "https://dev.collector.example/dcm/auth/spReceive/";
    private final String daSyncUrl = "https://sy.collector.example/dcm/sy/";
    private final String authMethod = "gx";
    private final boolean dcmTrackLogFlg = true;


    @Override
    public void onCreate() {
        super.onCreate();

    }

    public String getApplicationUrl(){
        return "http://" + this.getPackageName();
    }

    /**
     * Synchronized so that concurrent first calls build a single tracker. A failed build leaves
     * the field null, so the next call tries again.
     */
    synchronized public DcmTracker getTracker(){
        if (dcmTracker != null){
            return dcmTracker;
        }

        // Set before any DcmLog call below, because DcmLog checks this static flag on every
        // message.
        DcmTracker.dcmTrackLogFlg = this.getDcmTrackLogFlg();

        // An empty URL is only logged; construction still goes ahead with it.
        if(this.getTrackerUrl().equals("") || this.getDaSyncUrl().equals("")){
            DcmLog.e(DcmTracker.class.getName().toUpperCase(Locale.ENGLISH), "URLを設定してください");
        }

        try {
            dcmTracker = new DcmTracker(this.getTrackerUrl());
            dcmTracker.setAuthMethod(this.getAuthMethod());

        } catch (MalformedURLException e) {
            DcmLog.e(DcmTracker.class.getName().toUpperCase(Locale.ENGLISH), "Invalid tracker URL: " + e.toString());
            return null;
        }
        return dcmTracker;
    }
}
