/*
 * Routes schedule and memo reads and writes to whichever calendar backend the device supports, and
 * builds intents that open that backend's screens. The constructor picks one backend once, in a
 * fixed order: first the schedule-memo database, when its app status and signature checks pass;
 * otherwise the standard calendar database, when the device supports it and permission is granted;
 * otherwise none. mSelectDB records that choice, and every instance method branches on it.
 * Operations the selected backend cannot serve post a toast to the main thread and return null.
 * The static transition and intent helpers run their own availability checks and need no instance.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.schedulememo.ScheduleMemoDetailInformation;
import com.ixvano.android.mascot.externals.schedulememo.manager.DatabaseUtility;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ScheduleMemoDataManager {

    private final static boolean DEBUG = false;
    private final static String CLASS = "";

    private final static String LOG_TAG = "";

    /**
     * Bit flags combined by getSelectDbStatus; each is a distinct power of two so several can be
     * set together.
     */
    public final static int SCHEMEMO_DISABLED = 1;
    public static final int STANDARD_CALENDAR_DISABLED = 2;
    public static final int PERMISSION_DENIED = 4;

    /**
     * Type codes read by createScheduleDetailIntent and transitionScheduleDetailActivity; only 1,
     * 2 and 5 produce an intent there.
     */
    public static final int DATA_TYPE_SCHEDULEMEMO_DOCOMO = 1;
    public static final int DATA_TYPE_SCHEDULEMEMO_OTHER = 2;
    public static final int DATA_TYPE_SCHEDULEMEMO_BIRTHDAY = 3;
    public static final int DATA_TYPE_STANDARD_SCHEDULE = 5;

    /**
     * Values of mSelectDB; the constructor assigns exactly one of these three.
     */
    private static final int NOT_DB_CONNECT = -1;
    private static final int SCHEMEMO_DB_CONNECT = 1;
    private static final int STANDARD_DB_CONNECT = 2;

    /**
     * Passed unchanged to queryMemoOnNumber by getShoppingMemoList.
     */
    public static final int SHOPPING_MEMO_DATA_TYPE = 2;
    public static final int SHOPPING_MEMO_SEARCH_COUNT = 0;
    public static final int SHOPPING_MEMO_SEARCH_ORDER = 2;

    /**
     * On the older schedule-memo query path, only this search type passes false as the last
     * argument of querySchedule; every other type passes true.
     */
    private static final int SEARCH_TYPE_BASE_DAY = 1;

    /**
     * Schedule-memo app version codes at or above this value use the HAFixed query and insert
     * methods; lower codes use the older methods.
     */
    private static final int HA_FIXED_SCHEMEMEO_VERSION_CODE = 15010;

    private Context mContext = null;
    private Activity mActivity = null;
    private CommandThread mCommandThread = null;

    /**
     * At most one of these two is non-null, and which one matches mSelectDB.
     */
    private ScheduleMemoDatabase mSchememoDb = null;
    private StandardScheduleDataBase mStandardDb = null;

    private int mSelectDB = 0;


    private ScheduleMemoDataManager(CommandThread commandThread, Context context, Activity activity){
        this.mContext = context;
        this.mCommandThread = commandThread;
        this.mActivity = activity;

        // The schedule-memo backend takes priority; the standard calendar is checked only when
        // this check fails.
        if(SchememoGetStatus()){
            mSchememoDb = ScheduleMemoDatabase.getInstance(mCommandThread,mContext);
            mStandardDb = null;
            mSelectDB = SCHEMEMO_DB_CONNECT;
        }else if(StandardGetStatus(mContext)) {
            mSchememoDb = null;
            mStandardDb = StandardScheduleDataBase.getInstance(mCommandThread,mContext);
            mSelectDB = STANDARD_DB_CONNECT;
        }else{
            mSchememoDb = null;
            mStandardDb = null;
            mSelectDB = NOT_DB_CONNECT;
        }
    }

    /**
     * Returns null when construction throws the caught exception, so callers must null-check the
     * result.
     */
    public static ScheduleMemoDataManager getInstance(CommandThread commandThread, Context context, Activity activity){
        ScheduleMemoDataManager scheduleMemoDataManager = null;
        try {
            scheduleMemoDataManager = new ScheduleMemoDataManager(commandThread, context, activity);
        }catch (ScheduleMemoDataManager$IOException e){
            scheduleMemoDataManager = null;
        }
        return scheduleMemoDataManager;
    }

    /**
     * True only when the app status check returns 0 and the signature check passes; if the caught
     * exception is thrown, the result stays false.
     */
    private boolean SchememoGetStatus(){
        boolean result = false;

        try {
            boolean competibleResult = false;
            competibleResult = ScheduleMemoDatabase.getInstance(mCommandThread, mContext).checkScheduleMemoAppStatus() == 0 ? true : false;
            boolean signatureResult = ScheduleMemoDetailInformation.checkApplicationSignatures(mContext);
            if (competibleResult && signatureResult) {
                result = true;
            }
        }catch (ScheduleMemoDataManager$IOException e){}

        return result;
    }

    /**
     * Static so the static transition helpers can call it; it requires device support and a
     * permission status of exactly 0.
     */
    private static boolean StandardGetStatus(final Context context){
        boolean result = false;

        boolean isDeviceSupported = ScheduleMemoDetailInformation.getStandardCalendarStatus(context);
        int permissionStatus = ScheduleMemoDetailInformation.checkStandardCalendarPermission(context);
        if(isDeviceSupported && ( permissionStatus== 0)){
            result = true;
        }

        return result;
    }

    /**
     * Used by transitionScheduleDetailActivity. It passes when the schedule-memo version code is
     * non-zero and getSchememoStatus is true; the caught exception leaves it false.
     */
    private static boolean checkActivityStartupStatus(final Context context)
    {
        boolean result = false;

        try {
            boolean competibleResult = false;
            boolean supportsResult = false;
            competibleResult = ScheduleMemoDetailInformation.getScheduleMemoVersionCode(context) != 0;
            supportsResult = ScheduleMemoDetailInformation.getSchememoStatus(context);
            if (competibleResult && supportsResult) {
                result = true;
            }
        }catch (ScheduleMemoDataManager$IOException e){}

        return result;
    }

    /**
     * Forwards to the selected database; with no backend it does nothing.
     */
    public void cancel(){

        try {
            if (mSelectDB == SCHEMEMO_DB_CONNECT) {
                mSchememoDb.cancel();
            } else if (mSelectDB == STANDARD_DB_CONNECT) {
                mStandardDb.cancel();
            }
        }catch (ScheduleMemoDataManager$IOException e){}
    }

    /**
     * Reports false when no backend was selected.
     */
    public boolean isCanceled(){

        boolean result = false;

            if(mSelectDB == SCHEMEMO_DB_CONNECT){
                result = mSchememoDb.isCanceled();
            }else if(mSelectDB == STANDARD_DB_CONNECT){
                result = mStandardDb.isCanceled();
            }

        return result;
    }

    /**
     * Built from mSchememoDb and live checks rather than from mSelectDB. Example: no schedule-memo
     * database, calendar supported, permission status 0 gives 1; if the calendar is also
     * unsupported, 1 | 2 = 3.
     */
    public int getSelectDbStatus() {
        int result = 0;

        if (mSchememoDb == null) {
            result = result | SCHEMEMO_DISABLED;
        }

        if (!ScheduleMemoDetailInformation.getStandardCalendarStatus(mContext)) {
            result = result | STANDARD_CALENDAR_DISABLED;
        }

        int permissionStatus = ScheduleMemoDetailInformation.checkCalendarReadWritePermission(mContext);
        if (permissionStatus != 0) {
            // The raw non-zero permission status is OR-ed in as well, so its own bits appear next
            // to PERMISSION_DENIED.
            result = result | PERMISSION_DENIED | permissionStatus;
        }

        return result;
    }

    /**
     * Returns null after a toast when no backend exists. The schedule-memo backend gets the start
     * and end strings converted to Calendar; the standard backend receives them unchanged.
     */
    public List<ScheduleEntity> getScheduleList(int arg, String queryStartArg, String queryEndArg, String querySubjectArg){
        final List<ScheduleEntity> scheduleEntityList = new ArrayList<ScheduleEntity>();

            if(mSelectDB == NOT_DB_CONNECT) {
                showDisabledToast(mContext);
                return null;
            }else if(mSelectDB == SCHEMEMO_DB_CONNECT){
                // The version code is read on each call, so the path follows the installed app
                // version rather than its version when the manager was built.
                final boolean oldApps = !(ScheduleMemoDetailInformation.getScheduleMemoVersionCode(mContext) >= HA_FIXED_SCHEMEMEO_VERSION_CODE);
                if(oldApps) {
                    Calendar queryStart = DatabaseUtility.getCalendarProperty(queryStartArg);
                    Calendar queryEnd = DatabaseUtility.getCalendarProperty(queryEndArg);
                    if(arg == SEARCH_TYPE_BASE_DAY){
                        return mSchememoDb.querySchedule(arg, queryStart, queryEnd, querySubjectArg, false);
                    }else{
                        return mSchememoDb.querySchedule(arg, queryStart, queryEnd, querySubjectArg, true);
                    }
                }
                else {
                    Calendar queryStart = DatabaseUtility.getCalendarProperty(queryStartArg);
                    Calendar queryEnd = DatabaseUtility.getCalendarProperty(queryEndArg);
                    return mSchememoDb.queryScheduleHAFixed(arg, queryStart, queryEnd, querySubjectArg);
                }
            }else if(mSelectDB == STANDARD_DB_CONNECT){
                    return mStandardDb.getScheduleList(arg, queryStartArg, queryEndArg, querySubjectArg);
            }

        return scheduleEntityList;
    }

    /**
     * Memos come only from the schedule-memo backend; with the standard calendar or no backend it
     * shows a toast and returns null.
     */
    public List<MemoEntity> getMemoList(String queryArg){
        final List<MemoEntity> memoList = new ArrayList<MemoEntity>();

            if(mSelectDB == NOT_DB_CONNECT) {
                showDisabledToast(mContext);
            }else if(mSelectDB == SCHEMEMO_DB_CONNECT){
                final boolean oldApps = !(ScheduleMemoDetailInformation.getScheduleMemoVersionCode(mContext) >= HA_FIXED_SCHEMEMEO_VERSION_CODE);
                if(oldApps) {
                    return mSchememoDb.queryMemo(queryArg);
                }
                else{
                    return mSchememoDb.queryMemoHAFixed(queryArg);
                }
            } else if(mSelectDB == STANDARD_DB_CONNECT){
                showDisabledToast(mContext);
            }
        return null;
    }

    /**
     * Only the schedule-memo backend yields a list; every other branch, and the swallowed
     * exception, returns null.
     */
    public List<MemoEntity> getShoppingMemoList(){
        List<MemoEntity> shoppingMemoList = null;

        try {
            final List<MemoEntity> memoList = new ArrayList<MemoEntity>();
            if (mSelectDB == NOT_DB_CONNECT) {
                showDisabledToast(mContext);
            } else if (mSelectDB == SCHEMEMO_DB_CONNECT) {
                shoppingMemoList = mSchememoDb.queryMemoOnNumber(SHOPPING_MEMO_DATA_TYPE, SHOPPING_MEMO_SEARCH_COUNT, SHOPPING_MEMO_SEARCH_ORDER);
            } else if (mSelectDB == STANDARD_DB_CONNECT) {
                showDisabledToast(mContext);
            }
        }catch (ScheduleMemoDataManager$IOException e){}
        return shoppingMemoList;
    }

    /**
     * Returns the backend's list, or null on failure. The standard calendar branch stores nothing
     * and always shows the registration-failed toast.
     */
    public List<String> insertShoppingMemo(String[] arg){
            List<String> memoList = null;

        try {
            if (mSelectDB == NOT_DB_CONNECT) {
                showDisabledToast(mContext);
            } else if (mSelectDB == SCHEMEMO_DB_CONNECT) {
                memoList = mSchememoDb.insertShoppingMemo(arg);
                if (memoList == null) {
                    showDisabledToast(mContext, R.string.voice_toast_message_data_registration_failed);
                }
            } else if (mSelectDB == STANDARD_DB_CONNECT) {
                showDisabledToast(mContext, R.string.voice_toast_message_data_registration_failed);
            }
        }catch (ScheduleMemoDataManager$IOException e){
            memoList = null;
        }
        return memoList;
    }

    /**
     * Returns the backend's message number, or null when there is no backend, the insert fails, or
     * the caught exception is thrown.
     */
    public String insertMemo(String arg){
        String messageNumber = null;

        try {
            if (mSelectDB == NOT_DB_CONNECT) {
                showDisabledToast(mContext);
            } else if (mSelectDB == SCHEMEMO_DB_CONNECT) {
                final boolean oldApps = !(ScheduleMemoDetailInformation.getScheduleMemoVersionCode(mContext) >= HA_FIXED_SCHEMEMEO_VERSION_CODE);
                if (oldApps) {
                    messageNumber = mSchememoDb.insertMemo(arg);
                } else {
                    messageNumber = mSchememoDb.insertMemoHAFixed(arg);
                }

                if (messageNumber == null) {
                    showDisabledToast(mContext, R.string.voice_toast_message_data_registration_failed);
                }
            } else if (mSelectDB == STANDARD_DB_CONNECT) {
                showDisabledToast(mContext, R.string.voice_toast_message_data_registration_failed);
            }
        }catch (ScheduleMemoDataManager$IOException e){
            messageNumber = null;
        }
        return messageNumber;
    }

    /**
     * A null result means failure; the schedule-memo and standard branches both show the
     * registration-failed toast when their insert returns null.
     */
    public Object insertSchedule(String titleArg, String contentArg, String locationArg,String queryStartArg, String queryEndArg, int typeArg){
        Object messageNumber = "";

        try {
            if (mSelectDB == NOT_DB_CONNECT) {
                showDisabledToast(mContext);
                messageNumber = null;
            } else if (mSelectDB == SCHEMEMO_DB_CONNECT) {
                final boolean oldApps = !(ScheduleMemoDetailInformation.getScheduleMemoVersionCode(mContext) >= HA_FIXED_SCHEMEMEO_VERSION_CODE);
                if (oldApps) {
                    Calendar calendarStart = DatabaseUtility.getCalendarProperty(queryStartArg);
                    Calendar calendarEnd = DatabaseUtility.getCalendarProperty(queryEndArg);
                    // The older insert takes only a wake-up alarm flag: typeArg 1 maps to true and
                    // any other value to false. titleArg is not passed on this path.
                    boolean isUserSetWakeUpAlarm = (typeArg == 1) ? true : false;
                    messageNumber = mSchememoDb.insertSchedule(calendarStart, calendarEnd, contentArg, locationArg, isUserSetWakeUpAlarm);
                } else {
                    messageNumber = mSchememoDb.insertScheduleHAFixed(titleArg, contentArg, locationArg, queryStartArg, queryEndArg, typeArg);
                }

                if (messageNumber == null) {
                    showDisabledToast(mContext, R.string.voice_toast_message_data_registration_failed);
                }
            } else if (mSelectDB == STANDARD_DB_CONNECT) {
                messageNumber = mStandardDb.insertStandardSchedule(titleArg, contentArg, locationArg, queryStartArg, queryEndArg, typeArg);
                if (messageNumber == null) {
                    showDisabledToast(mContext, R.string.voice_toast_message_data_registration_failed);
                }
            }
        }catch (ScheduleMemoDataManager$IOException e){
            messageNumber = null;
        }
        return messageNumber;
    }

    /**
     * date must start with eight digits: four for the year, then two each for month and day. A
     * shorter string throws StringIndexOutOfBoundsException, and non-digits throw
     * NumberFormatException; neither is caught here. flag true opens the schedule-memo day view,
     * and false opens the standard calendar day view.
     */
    public static void transitionDayActivity(final Context context, final Activity activity, String date, boolean flag){
        if(flag){
            Intent intent = IntentMaker.makeIntentViewDay(Integer.parseInt(date.substring(0,4)), Integer.parseInt(date.substring(4,6)), Integer.parseInt(date.substring(6,8)));
            try {
                context.startActivity(intent);
                final Bundle params = new Bundle();
                params.putString(AnalyticsEnum.Param.DAPP_NEXT_APP_NAME.getName(),  TimerTextHelper.decode("", 10));
                // Logged only after startActivity returns, so a failed launch records no link-out
                // event; the standard branch logs none.
                StatisticsLog.getInstance(context).logEvent(AnalyticsEnum.Event.DAPP_LINK_OUT, params);
            }catch(ActivityNotFoundException e){
                MascotLog.warning(TimerTextHelper.decode("", 1),e);
                ToastDialogUtils.getInstance().showToastOrDialog(context.getApplicationContext(), activity, R.string.app_start_error_toast, true, null);
            }
        }else{
            Intent intent = IntentMaker.makeIntentViewDayStandard(Integer.parseInt(date.substring(0,4)), Integer.parseInt(date.substring(4,6)), Integer.parseInt(date.substring(6,8)));
            try {
                context.startActivity(intent);
            }catch(ActivityNotFoundException e){
                MascotLog.warning(TimerTextHelper.decode("", 196),e);
                ToastDialogUtils.getInstance().showToastOrDialog(context.getApplicationContext(), activity, R.string.app_start_error_toast, true, null);
            }
        }
    }

    public static void transitionScheduleDetailActivity(final Context context, final Activity activity, int messemoAtArg, int userMemoIndex, int scheduleTypeArg){

        final Context applicationContext = context.getApplicationContext();

        // Refuses only when both the schedule-memo startup check and the standard calendar check
        // fail; if either passes, the intent is built.
        if (!checkActivityStartupStatus(context) && !StandardGetStatus(context)) {
            // 互換性チェック
            ToastDialogUtils.getInstance().showToastOrDialog(applicationContext, activity, R.string.app_start_error_toast, true, null);
            return;
        }

        final Intent intent = createScheduleDetailIntent(messemoAtArg, userMemoIndex, scheduleTypeArg);
        // NEW_TASK allows starting from a non-Activity context; CLEAR_TASK clears the target's
        // existing task so the detail screen becomes its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        try {
            // スケジュール&メモアプリへ画面遷移
            context.startActivity(intent);
            // Analytics are recorded only for schedule-memo types 1 and 2, not for the standard
            // type 5.
            if(scheduleTypeArg == DATA_TYPE_SCHEDULEMEMO_DOCOMO || scheduleTypeArg == DATA_TYPE_SCHEDULEMEMO_OTHER){
                final Bundle params = new Bundle();
                params.putString(AnalyticsEnum.Param.DAPP_NEXT_APP_NAME.getName(),  XorStringDecoder.decode(1155, ""));
                StatisticsLog.getInstance(context).logEvent(AnalyticsEnum.Event.DAPP_LINK_OUT, params);
            }
        } catch (ActivityNotFoundException e) {
            String s = XorStringDecoder.decode(725, "");
            MascotLog.warning(s, e);
            ToastDialogUtils.getInstance().showToastOrDialog(applicationContext, activity, R.string.app_start_error_toast, true, null);
        }
    }

    /**
     * Types 1 and 2 build a memo detail intent from both ids, and type 5 builds a standard detail
     * intent from scheduleId alone. Any other type, including the birthday type 3, logs a warning
     * and returns null.
     */
    public static Intent createScheduleDetailIntent(int scheduleId, int memoId, int scheduleTypeArg){

        Intent intent = null;

        if (scheduleTypeArg == DATA_TYPE_SCHEDULEMEMO_DOCOMO || scheduleTypeArg == DATA_TYPE_SCHEDULEMEMO_OTHER) {
            intent = createMemoDetailIntent(scheduleId, memoId);
        } else if (scheduleTypeArg == DATA_TYPE_STANDARD_SCHEDULE) {
            intent = createStandardScheduleDetailIntent(scheduleId);
        } else {
            MascotLog.warning(TimerTextHelper.decode("", 5) + scheduleTypeArg + "");
        }

        return intent;
    }

    /**
     * Like the other create helpers below, it returns null when IntentMaker throws the caught
     * exception.
     */
    public static Intent createBirthdayDetailIntent(int year, Calendar calendar){
        Intent intent = null;

        try {
            intent = IntentMaker.makeIntentViewBirthday(year, calendar);
        } catch (ScheduleMemoDataManager$IOException e) {
        }
        return intent;
    }

    /**
     * createScheduleDetailIntent passes its memoId as the second argument here.
     */
    public static Intent createMemoDetailIntent(int messemoAtArg, int scheduleTypeArg){
        Intent intent = null;

        try {
            intent = IntentMaker.makeIntentViewScheduleMemo(messemoAtArg, scheduleTypeArg);
        } catch (ScheduleMemoDataManager$IOException e) {
        }
        return intent;
    }

    public static Intent createMemoDetailIntent(final String noteUid){
        Intent intent = null;

        try {
            intent = IntentMaker.makeIntentViewScheduleMemo(noteUid);
        } catch (ScheduleMemoDataManager$IOException e) {
        }
        return intent;
    }

    public static Intent createMemoEditIntent(final String noteUid){
        Intent intent = null;

        try {
            intent = IntentMaker.makeIntentEditMemo(noteUid);
        } catch (ScheduleMemoDataManager$IOException e) {
        }
        return intent;
    }

    public static Intent createShoppingMemoIntent(){
        Intent intent = null;

        try {
            intent = IntentMaker.makeIntentViewShoppingMemoList();
        } catch (ScheduleMemoDataManager$IOException e) {
        }
        return intent;
    }

    /**
     * Receives the schedule id from createScheduleDetailIntent, whatever the parameter name says.
     */
    private static Intent createStandardScheduleDetailIntent(int scheduleTypeArg){
        Intent intent = null;

        try {
            intent = IntentMaker.makeIntentViewStandardSchedule(scheduleTypeArg);
        } catch (ScheduleMemoDataManager$IOException e) {
        }
        return intent;
    }

    /**
     * Uses the app-start error message as the default toast.
     */
    private void showDisabledToast(final Context context){
        try {
            showDisabledToast(context, R.string.app_start_error_toast);
        }catch (ScheduleMemoDataManager$IOException e){}
    }

    /**
     * Posts to a Handler on the context's main looper so callers on another thread can still show
     * a toast. The Runnable reads mActivity when it runs, not when it is posted.
     */
    private void showDisabledToast(final Context context, final int toastRsc){
        try {
            Handler handler = new Handler(context.getMainLooper());
            final Context toastContext = context.getApplicationContext();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastDialogUtils.getInstance().showToastOrDialog(toastContext, mActivity, toastRsc, true, null);
                }
            });
        }catch (ScheduleMemoDataManager$IOException e){}
    }
}
