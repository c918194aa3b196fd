/*
 * Tracks which of the app's activities is resumed and which one last paused, using lifecycle
 * callbacks that startMotoring registers on the Application. The public queries read these two
 * fields and fall back to the paused activity when no monitored activity is resumed. Activities
 * take part by implementing ActivityMonitorInterface; others are always monitored but count as
 * unable to show the interactive screen. The same callbacks start always-on voice recognition when
 * a resumed activity supports the interactive screen and the software always-voice setting is on.
 * They stop it when an activity stops, no dream service is running and the activity left in the
 * fields does not support the interactive screen.
 */
package com.ixvano.android.mascot;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.dream.DreamBaseService;
import com.ixvano.android.mascot.voiceassist.service.AlwaysVoiceRecognitionService;

/**
 * アクティビティの遷移を監視ｓするクラス
 */
public class ActivityMonitor {

    /** ログ出力用のタグ */
    public static final String TAG = "mascot";
    private static final boolean DEBUG = false;
    private static final String CLASS = "ActivityMonitor";
    /**
     * Holds the application context, so it keeps no activity alive; startMotoring casts it to
     * Application to register the callbacks.
     */
    private Context mContext = null;
    /**
     * Resumed monitored activity, or null when none is resumed or the resumed one asked to be
     * excluded.
     */
    private Activity mForegroundActivity = null;
    /**
     * Last monitored activity that paused and has neither stopped nor resumed since; the queries
     * use it when mForegroundActivity is null.
     */
    private Activity mPausedActivity = null;
    private VoiceAgentConfig mConfig = null;


    public ActivityMonitor(Context context) {
        mContext = context.getApplicationContext();
        mConfig = VoiceAgentConfig.getInstance(mContext);
    }

    /**
     * アプリ内で表示されているアクティビティの遷移を監視する
     * @return アクティビティのライフサイクルコールバック
     */
    private Application.ActivityLifecycleCallbacks createActivityLifecycleCallbacks() {
        try {
            return new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // An excluded activity clears the field instead of leaving the previous one,
                    // so the queries then fall back to mPausedActivity.
                    if (isExcludeMonitoringActivity(activity)) {
                        mForegroundActivity = null;
                    } else {
                        mForegroundActivity = activity;
                    }
                    // Once the paused activity resumes, it is tracked only as the foreground one.
                    if (activity.equals(mPausedActivity)) {
                        mPausedActivity = null;
                    }
                    // A null field fails the instanceof test in isInteractiveEnableActivity, so
                    // resuming an excluded activity never starts recognition.
                    if (isInteractiveEnableActivity(mForegroundActivity) &&
                            mConfig.getSoftwareAlwaysVoiceSetting()) {
                        AlwaysVoiceRecognitionService.startAlwaysRecognition(mContext);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    // The field is cleared only when it holds this same activity, so a pause of a
                    // different activity leaves it untouched.
                    if (activity.equals(mForegroundActivity)) {
                        mForegroundActivity = null;
                    }
                    // Excluded activities never become the fallback activity.
                    if (!isExcludeMonitoringActivity(activity)) {
                        mPausedActivity = activity;
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // A stopped activity is no longer usable as the fallback.
                    if (activity.equals(mPausedActivity)) {
                        mPausedActivity = null;
                    }
                    // スクリーンセーバー動作、もしくは割込表示中でなければ
                    // ソフトウエアトリガ　&　常時発話ON　である場合は　常時発話終了
                    if (DreamBaseService.isStartedDreamService() == false &&
                            isShowingInteractiveEnableActivity() == false &&
                            mConfig.getSoftwareAlwaysVoiceSetting()) {
                        // The check reads the fields already updated above; when both are null,
                        // isInteractiveEnableActivity gets null and returns false, so recognition
                        // stops.
                        AlwaysVoiceRecognitionService.stopAlwaysRecognition(mContext);
                    }

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };
        } catch (ActivityMonitorException e) {
        }
        // Reached only if building the callbacks throws ActivityMonitorException.
        return null;
    }

    /**
     * 監視対象外の Activity かを判定する
     * @param activity 判定対象の Activity
     * @return 監視対象外の Activity の場合は true, 監視対象の Activity の場合 false
     */
    private boolean isExcludeMonitoringActivity(Activity activity) {
        // Only activities that implement the interface and return true are skipped.
        if ((activity instanceof ActivityMonitorInterface) &&
                ((ActivityMonitorInterface)activity).isExcludeMonitoringActivity()) {
            return true;
        }
        return false;
    }

    /**
     * 対話画面を表示できる Activity かを判定する
     * @param activity 判定対象の Activity
     * @return 対話画面を表示できる Activity の場合は true, 表示できない Activity の場合は false
     */
    private boolean isInteractiveEnableActivity(Activity activity) {
        // Any state except INCOMPATIBLE, so either SHOWING (1) or GONE (0), counts as able; null
        // or a non-implementing activity gives false.
        if ((activity instanceof ActivityMonitorInterface) &&
                ((ActivityMonitorInterface)activity).getInteractiveShowingState() != ActivityMonitorInterface.INTERACTIVE_SHOWING_STATE_INCOMPATIBLE) {
            return true;
        }
        return false;
    }

    /**
     * 対話画面が表示されているかを返す
     * @param activity 判定対象の Activity
     * @return 対話画面が表示されている場合 true, 表示されていない場合 false
     */
    private boolean isShowInteractive(Activity activity) {
        // Reads getInteractiveShowingState, whereas isShowInteractiveScreen reads
        // getInteractiveScreenShowingState; both compare against SHOWING.
        boolean result = false;
        try {
            if (activity instanceof ActivityMonitorInterface) {
                result = ((ActivityMonitorInterface) activity).getInteractiveShowingState() == ActivityMonitorInterface.INTERACTIVE_SHOWING_STATE_SHOWING;
            }
        } catch (ActivityMonitorException e) {
        }
        return result;
    }

    /**
     * 対話画面が表示されているかを返す
     * @param activity 判定対象の Activity
     * @return 対話画面が表示されている場合 true, 表示されていない場合 false
     */
    private boolean isShowInteractiveScreen(Activity activity) {
        // Null or a non-implementing activity gives false.
        if (activity instanceof ActivityMonitorInterface) {
            return ((ActivityMonitorInterface) activity).getInteractiveScreenShowingState() == ActivityMonitorInterface.INTERACTIVE_SHOWING_STATE_SHOWING;
        }
        return false;
    }

    /**
     * アプリ内で画面が表示されている場合はそのアクティビティを返却する
     * @return アプリ内で画面が表示されていれば表示されているアクティビティ, 表示されていなければ一時停止中のアクティビティ
     */
    public Activity getForegroundActivity() {
        // Example: A resumes, then A pauses while an excluded B resumes; mForegroundActivity is
        // null and mPausedActivity is A, so A is returned. Returns null when neither field is set.
        return mForegroundActivity == null ? mPausedActivity : mForegroundActivity;
    }

    /**
     * 対話画面が表示されているかを返す
     * @return 対話画面が表示されている場合は true, 表示されていない場合は false
     */
    public boolean isInteractiveScreenForeground() {
        // Unlike isShowingInteractive, this does not fall back to the paused activity.
        return mForegroundActivity != null && isShowInteractiveScreen(mForegroundActivity);
    }

    /**
     * 対話画面が表示されているかを返す
     * @return 対話画面が表示されている場合は true, 表示されていない場合は false
     */
    public boolean isShowingInteractive() {
        try {
            // When both fields are null, isShowInteractive gets null and the instanceof test makes
            // it return false.
            return mForegroundActivity != null ?  isShowInteractive(mForegroundActivity) : isShowInteractive(mPausedActivity);
        } catch (ActivityMonitorException e) {
            return false;
        }
    }

    /**
     * 対話画面を表示できる状態かを返す
     * @return 対話画面を表示できる場合は true, 表示されてない場合は false
     */
    public boolean isShowingInteractiveEnableActivity() {
        // Uses the same fallback order as getForegroundActivity.
        return mForegroundActivity != null ? isInteractiveEnableActivity(mForegroundActivity) : isInteractiveEnableActivity(mPausedActivity);
    }

    /**
     * Each call registers another callback instance, so this should run once; until then the
     * fields stay null.
     */
    public void startMotoring() {
        try {
            ((Application)mContext).registerActivityLifecycleCallbacks(createActivityLifecycleCallbacks());
        } catch (ActivityMonitorException e) {
        }
    }

    /**
     * 画面の表示状態を提供するインタフェース
     */
    public interface ActivityMonitorInterface {
        /**
         * インタラクティブ画面が表示されている状態を表す定数
         */
        int INTERACTIVE_SHOWING_STATE_SHOWING = 1;
        /**
         * インタラクティブ画面が表示されていない状態を表す定数
         */
        int INTERACTIVE_SHOWING_STATE_GONE = 0;
        /**
         * インタラクティブ画面に非対応状態を表す定数
         */
        int INTERACTIVE_SHOWING_STATE_INCOMPATIBLE = -1;

        /**
         * インタラクティブ画面の表示状態を返す
         * 　・インタラクティブ画面が表示されている状態を表す定数：{@link #INTERACTIVE_SHOWING_STATE_SHOWING}
         * 　・インタラクティブ画面が表示されていない状態を表す定数：{@link #INTERACTIVE_SHOWING_STATE_GONE}
         * 　・インタラクティブ画面に非対応状態を表す定数：{@link #INTERACTIVE_SHOWING_STATE_INCOMPATIBLE}
         * @return インタラクティブ画面の表示状態
         */
        int getInteractiveShowingState();

        /**
         * 監視対象外のアクティビティかを判定する
         * @return 監視対象外のアクティビティの場合は true, 監視対象の場合は false
         */
        boolean isExcludeMonitoringActivity();
        /**
         * インタラクティブスクリーンの表示状態を返す
         * @return インタラクティブスクリーンの表示状態
         */
        int getInteractiveScreenShowingState();
    }

}
