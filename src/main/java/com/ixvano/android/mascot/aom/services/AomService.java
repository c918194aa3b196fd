/*
 * Runs the mascot overlay over the home screen as a LocalService. It keeps three boolean settings
 * in the default SharedPreferences under resource-string keys; a key that is not stored falls back
 * to the value of a freshly built AomSetting. onStartCommand turns each received action into a
 * numbered event and sends it synchronously to AomServiceStatusManager. The manager calls back
 * through the Callback methods to register receivers, stop the service, and read or save settings.
 * The static sService reference exposes the running instance from onCreate until onDestroy.
 */
package com.ixvano.android.mascot.aom.services;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.aom.homeinfo.TrustedHomeInformations;
import com.ixvano.android.mascot.aom.sm.servicemanager.AomServiceStatusManager;
import com.ixvano.android.mascot.frameworks.service.LocalService;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.app.HomeUtils;

/**
 * The mascot over the home screen (AOM). A LocalService started through ApplicationContext.startLocalService:
 * it keeps the AOM settings (show character / show popup / move character, in the default preferences under the
 * keys of the resources), turns the intents it receives into events of AomServiceStatusManager (home detection →
 * mascot view → AomWindow overlay) and holds the trusted home apps.
 */
public class AomService extends LocalService implements AomServiceStatusManager.Callback {

    /** The home apps on which the mascot may be shown (loaded from the trusted-home DBs). */
    public static final TrustedHomeInformations TRUSTED_HOME_INFOS = new TrustedHomeInformations();

    /** Which AOM setting must be on for a permission notice to be shown. */
    public enum ShowEnum {
        CHARACTER_ON,
        POPUP_ON,
        CHARACTER_ON_OR_POPUP_ON;

        /** @return true if the current AOM setting matches this condition */
        public boolean compare(Context context) {
            // Reads the stored settings on every call, with no caching, so a change saved
            // elsewhere is seen at once.
            AomSetting setting = getAomSetting(context);
            switch (this) {
                case CHARACTER_ON:
                    return setting.getShowCharacterSetting();
                case POPUP_ON:
                    return setting.getShowPopupSetting();
                default:
                    // The remaining constant, CHARACTER_ON_OR_POPUP_ON, is answered by
                    // AomSetting.isShowAom.
                    return setting.isShowAom();
            }
        }
    }

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this instance, so a
     * newer instance keeps its reference when an older one is destroyed after it.
     */
    private static AomService sService;

    AomServiceStatusManager mAomServiceStatusManager;
    /**
     * Main-looper handler for the keyguard poll. Every post is preceded by
     * removeCallbacksAndMessages(null), so at most one poll is pending, and onDestroy clears it.
     */
    final Handler mGetKeyguardHandler = new Handler(Looper.getMainLooper());
    Runnable mGetKeyguardRunnable;
    private AomServiceEventReceiver mEventReceiver;
    /**
     * Guards startService so the receiver is registered only once; finishService resets it.
     */
    private boolean mStarted;

    public AomService() {
        super();
    }

    /** @return the running service, or null */
    public static AomService getService() {
        return sService;
    }

    public AomServiceStatusManager getAomServiceStatusManager() {
        return mAomServiceStatusManager;
    }

    // ---- settings ----

    public static String getShowCharacterKey(Context context) {
        return context.getString(R.string.aom_show_character);
    }

    public static String getShowPopupKey(Context context) {
        return context.getString(R.string.aom_show_popup);
    }

    public static String getMoveCharacterKey(Context context) {
        return context.getString(R.string.aom_move_character);
    }

    public static AomSetting getDefaultAomSetting(Context context) {
        return new AomSetting(context);
    }

    /**
     * Compares the key against the three resource keys and returns the matching default; any other
     * key yields false. A fresh default AomSetting is built on each call.
     */
    private static boolean getDefaultValue(Context context, String key) {
        AomSetting def = getDefaultAomSetting(context);
        if (getShowCharacterKey(context).equals(key)) {
            return def.getShowCharacterSetting();
        } else if (getShowPopupKey(context).equals(key)) {
            return def.getShowPopupSetting();
        } else if (getMoveCharacterKey(context).equals(key)) {
            return def.getMoveCharacterSetting();
        }
        return false;
    }

    /** @return the stored value of one AOM setting (its default if not stored) */
    public static boolean getAomSetting(Context context, String key) {
        return getAomSetting(context, PreferenceManager.getDefaultSharedPreferences(context), key);
    }

    public static boolean getAomSetting(Context context, SharedPreferences preferences, String key) {
        // The default is computed eagerly on every call but used only when the key has never been
        // stored.
        return preferences.getBoolean(key, getDefaultValue(context, key));
    }

    /** @return the whole stored AOM setting */
    public static AomSetting getAomSetting(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return new AomSetting(getAomSetting(context, pref, getShowCharacterKey(context)),
                getAomSetting(context, pref, getShowPopupKey(context)),
                getAomSetting(context, pref, getMoveCharacterKey(context)));
    }

    /** @return the AOM setting as flags: 1 show character, 2 show popup, 4 move character */
    public static int getAomSettingFlag(Context context) {
        return toFlag(getAomSetting(context));
    }

    private static int toFlag(AomSetting setting) {
        int value = 0;
        // Each setting sets its own bit. Example: character on, popup off, move on gives 1 | 4 =
        // 5.
        value = setting.getShowCharacterSetting() ? (value | 1) : value;
        value = setting.getShowPopupSetting() ? (value | 2) : value;
        value = setting.getMoveCharacterSetting() ? (value | 4) : value;
        return value;
    }

    private static void saveAomSetting(Context context, AomSetting setting) {
        // All three keys go in one editor. apply updates the in-memory preferences at once, so the
        // next getAomSetting sees the new values, while the disk write happens later.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(getShowCharacterKey(context), setting.getShowCharacterSetting())
                .putBoolean(getShowPopupKey(context), setting.getShowPopupSetting())
                .putBoolean(getMoveCharacterKey(context), setting.getMoveCharacterSetting())
                .apply();
    }

    public static void registerOnSharedPreferenceChangeListener(Context context,
            SharedPreferences.OnSharedPreferenceChangeListener listener) {
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(listener);
    }

    public static void unregisterOnSharedPreferenceChangeListener(Context context,
            SharedPreferences.OnSharedPreferenceChangeListener listener) {
        PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(listener);
    }

    /** @return the package of the home app that carries the AOM library (the default home), never null */
    public static String getAomHomePackageName(Context context) {
        String home = AppUtils.getDefaultHome(context);
        // When no default home resolves, the fixed home package from HomeUtils is returned, so
        // callers never get null.
        return home != null ? home : HomeUtils.HOME_PACKAGE_NAME;
    }

    // ---- service ----

    @Override
    public void onCreate() {
        super.onCreate();
        sService = this;
        // The trusted-home list is static, so it is loaded once per process and reused by later
        // service instances.
        if (!TRUSTED_HOME_INFOS.isloaded()) {
            TRUSTED_HOME_INFOS.loadInformations(this);
        }
        mAomServiceStatusManager = new AomServiceStatusManager(this, this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without an intent or a status manager there is nothing to route, so no event is sent.
        if (intent == null || mAomServiceStatusManager == null) {
            return START_NOT_STICKY;
        }
        String action = intent.getAction();
        // A copy carries the action and extras on, and setting the event id does not touch the
        // caller's intent.
        Intent event = new Intent(intent);
        if (AomConstant.ACTION_SERVICE_START.equals(action)) {
            AbsStatusManager.setEventId(event, 2001);
        } else if (AomConstant.ACTION_SETTING.equals(action)) {
            // The merged values are not written here. They travel as the EXTRA_SETTING_VALUE flag,
            // and the event id depends on isShowAom for the merged setting.
            AomSetting setting = applySettingExtras(intent.getExtras());
            event.putExtra(AomConstant.EXTRA_SETTING_VALUE, toFlag(setting));
            AbsStatusManager.setEventId(event, setting.isShowAom() ? 2002 : 2003);
        } else if (AomConstant.ACTION_EVENTDATA_CLEAR.equals(action)) {
            AbsStatusManager.setEventId(event, 2009);
        } else if (AomConstant.ACTION_LOCKSCREEN_CHARACTER_CLICK.equals(action)
                || AomConstant.ACTION_LOCKSCREEN_POPUP_CLICK.equals(action)) {
            // wait until the keyguard is gone, then send LOCK_ICON_TAP
            mGetKeyguardHandler.removeCallbacksAndMessages(null);
            // Lock-screen taps are not sent directly: the copied event goes to KeyguardPollTask,
            // which the inline comment says sends it once the keyguard is gone. The early return
            // skips sendSyncEvent.
            mGetKeyguardRunnable = new KeyguardPollTask(this, event);
            mGetKeyguardHandler.post(mGetKeyguardRunnable);
            return START_NOT_STICKY;
        } else if (AomConstant.ACTION_TIPS_ALARM_SET.equals(action)) {
            AbsStatusManager.setEventId(event, 2025);
        } else {
            // enable / disable popup requests
            AbsStatusManager.setEventId(event, 2006);
        }
        mAomServiceStatusManager.sendSyncEvent(event);
        return START_NOT_STICKY;
    }

    /** The setting intent carries EXTRA_PREFIX + key booleans for the settings that changed. */
    private AomSetting applySettingExtras(Bundle extras) {
        // Starts from the stored setting, and containsKey gates each change because getBoolean
        // would return false for a missing key and switch that setting off. Example: extras
        // holding only popup=false keep the stored character and move values.
        AomSetting setting = getAomSetting(this);
        if (extras != null) {
            String character = AomConstant.EXTRA_PREFIX + getShowCharacterKey(this);
            String popup = AomConstant.EXTRA_PREFIX + getShowPopupKey(this);
            String move = AomConstant.EXTRA_PREFIX + getMoveCharacterKey(this);
            if (extras.containsKey(character)) {
                setting.setShowCharacterSetting(extras.getBoolean(character));
            }
            if (extras.containsKey(popup)) {
                setting.setShowPopupSetting(extras.getBoolean(popup));
            }
            if (extras.containsKey(move)) {
                setting.setMoveCharacterSetting(extras.getBoolean(move));
            }
        }
        return setting;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mAomServiceStatusManager != null) {
            Intent event = new Intent();
            AbsStatusManager.setEventId(event, 2007);
            mAomServiceStatusManager.sendSyncEvent(event);
        }
    }

    @Override
    public void onDestroy() {
        // Pending keyguard polls are dropped first so none runs against a destroyed service. Then
        // the receiver is unregistered and the static reference is released.
        mGetKeyguardHandler.removeCallbacksAndMessages(null);
        unregisterEventReceiver();
        if (sService == this) {
            sService = null;
        }
        super.onDestroy();
    }

    // ---- AomServiceStatusManager.Callback ----

    @Override
    public void startService() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        // One receiver is registered with two filters. A single unregisterReceiver call removes
        // both registrations.
        mEventReceiver = new AomServiceEventReceiver(this, mAomServiceStatusManager);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        getApplicationContext().registerReceiver(mEventReceiver, filter);
        // a trusted home app removed or replaced (the receiver reads the package from the data)
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry package: URIs, and without this scheme the filter would match
        // none of them.
        packageFilter.addDataScheme("package");
        getApplicationContext().registerReceiver(mEventReceiver, packageFilter);
    }

    @Override
    public void finishService() {
        mStarted = false;
        unregisterEventReceiver();
        stopSelf();
    }

    private void unregisterEventReceiver() {
        if (mEventReceiver != null) {
            try {
                // The IllegalArgumentException is ignored, and the field is cleared either way, so
                // a second call (finishService, then onDestroy) does nothing.
                getApplicationContext().unregisterReceiver(mEventReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            mEventReceiver = null;
        }
    }

    @Override
    public AomSetting getAomSetting() {
        return getAomSetting(this);
    }

    @Override
    public void setAomSetting(AomSetting aomSetting) {
        saveAomSetting(this, aomSetting);
    }

    @Override
    public void setAomSettingChangedEventId(Intent intent) {
        // Uses the stored settings, unlike onStartCommand, which uses the extras merged into them.
        AomSetting setting = getAomSetting(this);
        intent.putExtra(AomConstant.EXTRA_SETTING_VALUE, toFlag(setting));
        AbsStatusManager.setEventId(intent, setting.isShowAom() ? 2002 : 2003);
    }

    @Override
    public boolean isScreenOn() {
        // Before startService or after finishService there is no receiver, and the screen counts
        // as on.
        return mEventReceiver == null || mEventReceiver.getIsScreenOn();
    }
}
