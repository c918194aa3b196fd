/*
 * Runs one profiling job at a time: it collects schedule memo data for a time window on a
 * background CommandThread, sends that data on a second CommandThread, and stores the intervals
 * and ranges the response returns. The static entry points get a lazily created singleton, and a
 * static busy flag keeps runs from overlapping. Each run checks the feature license, the device ID
 * and the calendar permission before any background work starts. Every stage first checks a cancel
 * flag, and a cancelled run ends and starts a new regular send. Results go to ProfilingSendManager
 * and to an optional OnCallbackListener.
 */
package com.ixvano.android.mascot.externals.schedulememo.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.devicestate.RoamingStateObserver;
import com.ixvano.android.mascot.externals.schedulememo.ScheduleMemoDetailInformation;
import com.ixvano.android.mascot.externals.schedulememo.interpretation.OrderInfo;
import com.ixvano.android.mascot.externals.schedulememo.interpretation.OrderParameterProfilingCreateData;
import com.ixvano.android.mascot.externals.schedulememo.interpretation.OrderParameterProfilingSend;
import com.ixvano.android.mascot.externals.schedulememo.service.ProfilingSendManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupUseCase;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.util.Calendar;
import java.util.List;

/**
 スケジュールメモ情報のプロファイリング処理を制御します.
 */
public final class ProfilingController {
  private static final String PROFILING_SENDER_PREFERENCES = "";
  /**
   * Sender types: LICENSE and REGULARY_SEND share the long interval and big range, while
   * CALENDAR_UPDATE uses the small range.
   */
  public static final int SENDER_TYPE_LICENSE = 1;
  public static final int SENDER_TYPE_CALENDAR_UPDATE = 2;
  public static final int SENDER_TYPE_REGULARY_SEND = 3;
  /**
   * Error codes passed to OnCallbackListener.onError; a CommandThread failure passes its own code
   * through unchanged.
   */
  public static final int ERROR_NONE = 0;
  public static final int ERROR_FATAL = 1;
  /**
   引数が不正.
   */
  public static final int ERROR_ILLEGAL_PARAM = 2;
  public static final int ERROR_CANCEL = 3;
  /**
   スケジュールメモ機能のOPTカレンダー有効時にDパーミッションが取得できなかった.
   */
  public static final int ERROR_PERMISSION = 4;
  /**
   スケジュールメモ情報として有効な期間が存在しない.
   */
  public static final int ERROR_TIME_RANGE = 5;
  public static final int ERROR_DB_ACCESS = 6;
  public static final int ERROR_DEVICE_ID = 7;
  public static final String TIME_LONG_INTERVAL_KEY = "";
  /**
   * 60 * 24 * 7 = 10080, returned by getTimeInterval for LICENSE and REGULARY_SEND when nothing is
   * stored.
   */
  private static final int TIME_LONG_INTERVAL_DEFAULT = 60 * 24 * 7;
  public static final String TIME_SHORT_INTERVAL_KEY = "";
  private static final int TIME_SHORT_INTERVAL_DEFAULT = 60;
  private static final String TIME_BIG_RANGE_KEY = "";
  /**
   * The range is added with Calendar.HOUR, so 24 * 90 = 2160 hours makes a 90-day window.
   */
  private static final int TIME_BIG_RANGE_DEFAULT = 24 * 90;
  private static final String TIME_SMALL_RANGE_KEY = "";
  /**
   * 24 * 7 = 168 hours, a 7-day window for CALENDAR_UPDATE.
   */
  private static final int TIME_SMALL_RANGE_DEFAULT = 24 * 7;
  /**
   * Busy flag, set when a run starts and cleared when requestProfilingSend ends it with access
   * true.
   */
  private static boolean sIsMultipleActivation;
  private static ProfilingController sProfilingController;
  private static final boolean DEBUG = false;
  private Context mContext;
  /**
   * Set by cancelAll, checked at each stage, and cleared again by afterCanceled.
   */
  private boolean mCanceled = false;
  /**
   * Listener of the current run, replaced by every startSender call; while it is null,
   * notifications are dropped.
   */
  private OnCallbackListener mOnCallbackListener = null;
  /**
   * Thread of the running stage, or null between stages; each listener callback clears it.
   */
  CommandThread mCommandThread = null;

  /**
   外部からの通知を受け取るインターフェース.
   */
  public interface OnCallbackListener {
    /**
     エラー発生を通知します.
     @param code エラーコード.
     @param message エラー発生時のメッセージ.
     */
    void onError(final int code, final String message);

    /**
     処理が完了したことを通知します.
     */
    void onFinish();
  }

  /**
   * Starts a run, or handles a duplicate request as described in checkMultipleActivation.
   */
  public static void startCalendarSender(final Context context, final int senderType, final OnCallbackListener listener) {
    ProfilingController instance = getInstance(context);
    if (instance != null) {
      instance.checkMultipleActivation(senderType, listener);
    }
  }

  /**
   * With no listener, startSender stores null, so this run reports to nobody; afterCanceled uses
   * this overload for its restart.
   */
  public static void startCalendarSender(final Context context, final int senderType) {
    ProfilingController instance = getInstance(context);
    if (instance != null) {
      instance.checkMultipleActivation(senderType, null);
    }
  }

  /**
   機能ライセンスに同意済みかを判定します.
   @param context Context.
   @return 同意済みであればtrue
   */
  public static boolean getLicenseCompleted(final Context context) {
    boolean result = false;
    try {
      // A ProfilingException leaves the result false, so the license then counts as not agreed.
      result = StartupUseCase.isAgreedFeatureLicense(context, 1);
    } catch (ProfilingException e) {
    }
    return result;
  }

  /**
   スケジュールメモサービス送信周期を取得します.
   @param context context.
   @param sendType サービス種類
   @return 送信周期設定時間
   */
  public static int getTimeInterval(final Context context, final int sendType) {
    // Returns 0 for CALENDAR_UPDATE, for an unknown type or on ProfilingException; only LICENSE
    // and REGULARY_SEND read a stored value.
    int result = 0;
    try {
      SharedPreferences pref = context.getSharedPreferences(XorStringDecoder.decode(64, ""), Context.MODE_PRIVATE);
      switch (sendType) {
      case SENDER_TYPE_LICENSE:
      case SENDER_TYPE_REGULARY_SEND:
        result = pref.getInt(XorStringDecoder.decode(451, ""), TIME_LONG_INTERVAL_DEFAULT);
        break;
      default:
      }
    } catch (ProfilingException e) {
    }
    return result;
  }

  /**
   スケジュールメモ情報解析期間を取得します.
   @param senderType サービス種類
   @return スケジュールメモ解析期間.
   */
  private int getTimeRange(final int senderType) {
    // Returns 0 for an unknown type or on ProfilingException, which createProfilingData reports as
    // ERROR_TIME_RANGE.
    int result = 0;
    try {
      SharedPreferences pref = mContext.getSharedPreferences(XorStringDecoder.decode(6, ""), Context.MODE_PRIVATE);
      switch (senderType) {
      case SENDER_TYPE_LICENSE:
      case SENDER_TYPE_REGULARY_SEND:
        result = pref.getInt(XorStringDecoder.decode(759, ""), TIME_BIG_RANGE_DEFAULT);
        break;
      case SENDER_TYPE_CALENDAR_UPDATE:
        result = pref.getInt(XorStringDecoder.decode(133, ""), TIME_SMALL_RANGE_DEFAULT);
        break;
      default:
      }
    } catch (ProfilingException e) {
    }
    return result;
  }

  /**
   * Synchronized so that concurrent first calls create one instance; the Context of the first call
   * is the one kept.
   */
  private static synchronized ProfilingController getInstance(final Context context) {
    if (sProfilingController == null) {
      sProfilingController = new ProfilingController(context);
    }
    return sProfilingController;
  }

  /**
   初期化を行います.
   @param context context.
   */
  private ProfilingController(final Context context) {
    // Keeps the application context so the long-lived singleton holds no shorter-lived Context.
    mContext = context.getApplicationContext();
  }

  /**
   重複起動かどうかを判定し結果に従って処理を開始します.
   @param senderType 送信タイプ.
   @param listener 外部からの通知を受け取るインターフェース.
   */
  private void checkMultipleActivation(final int senderType, final OnCallbackListener listener) {
    // The first caller sets the busy flag and runs; the flag stays set until the run reaches
    // requestProfilingSend with access true.
    if (!isMultipleActivation()) {
      setMultipleActivation();
      startSender(senderType, listener);
    } else {
      //レギュラーのみレギュラー送信解除.
      if (SENDER_TYPE_REGULARY_SEND == senderType) {
        // The running job sees the cancel flag at its next stage check or through its thread's
        // onCancel, and afterCanceled then starts a fresh regular send.
        cancelAll();
      } else {
        String outStr = TimerTextHelper.decode("", -46);
        MascotLog.warning(outStr);
        // access false records an invalid send but leaves the busy flag of the running job set;
        // the listener given with this call is not stored, so ERROR_FATAL goes to the listener of
        // the run in progress.
        requestProfilingSend(senderType, false, false);
        notifyError(ERROR_FATAL, TimerTextHelper.decode("", 1363));
      }
    }
  }

  /**
   標準カレンダーが有効で、かつパーミッションが取得できているかを判定します.
   @return 処理可能ならtrue.
   */
  private boolean checkStandardScheduleStatus() {
    boolean result = false;
    try {
      // A disabled standard calendar gives false; when it is enabled, only a permission check
      // returning 0 counts as usable.
      boolean option = ScheduleMemoDetailInformation.getStandardCalendarStatus(mContext);
      if (option) {
        result =
            (ScheduleMemoDetailInformation.checkStandardCalendarPermission(mContext) == 0);
      } else {
        result = option;
      }
    } catch (ProfilingException e) {
    }
    return result;
  }

  /**
   スケジュール解析期間を取得しスケジュールメモ情報オブジェクトを作成します.
   @param senderType 送信タイプ.
   */
  private void createProfilingData(final int senderType) {
    if (isCanceled()) {
      afterCanceled(senderType);
    } else {
      final int timeRage = getTimeRange(senderType);
      // A non-positive range ends the run, since a zero-length window has nothing to collect.
      if(timeRage <= 0){
        requestProfilingSend(senderType, false);
        notifyError(ERROR_TIME_RANGE, TimerTextHelper.decode("", 6));
      }else {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // With the default big range, 2160 hours added to now gives a window ending 90 days ahead.
        endDate.add(Calendar.HOUR, timeRage);
        final OrderParameterProfilingCreateData order =
            new OrderParameterProfilingCreateData(senderType, startDate, endDate);
        // onFinish hands the collected list and the window dates to sendProfilengData, the second
        // stage.
        CommandThreadListener listener = new CommandThreadListenerImpl() {
          @Override
          public void onFinish() {
            // Cleared before chaining so that sendProfilengData can store its own thread here.
            mCommandThread = null;
            sendProfilengData(senderType, order.getDataList(), order.getStartDate(),
                order.getEndDate());
          }

          @Override
          public void onCancel() {
            afterCanceled(senderType);
            mCommandThread = null;
          }

          @Override
          public void onFailure(final int errorCode) {
            requestProfilingSend(senderType, false);
            notifyError(errorCode, null);
            mCommandThread = null;
          }
        };

        OrderInfo info = new OrderInfo(order);
        // The listener is set before start so that callbacks from the running thread reach it.
        mCommandThread = new CommandThread(mContext, info);
        mCommandThread.setCommandThreadListener(listener);
        mCommandThread.start();
      }
    }
  }

  private void cancelAll() {
    try {
      // The flag is set before the thread is cancelled, so a stage that runs afterwards already
      // sees it.
      setCanceled(true);
      cancelCommandThread();
      }catch (ProfilingException e){
      }
  }

  private void cancelCommandThread() {
    if (mCommandThread != null) {
      mCommandThread.cancel();
      mCommandThread = null;
    }
  }

  /**
   キャンセル後の処理
   @param senderType SenderType.
   */
  final void afterCanceled(final int senderType) {
    // Order matters: the busy flag is cleared first or the restart would count as a duplicate, and
    // the cancel flag is cleared before the restart or the new run would stop at its first check.
    requestProfilingSend(senderType, false);
    setCanceled(false);
    startCalendarSender(this.mContext, SENDER_TYPE_REGULARY_SEND);
  }

  private synchronized boolean isCanceled() {
    return mCanceled;
  }

  private synchronized void setCanceled(final boolean canceled) {
    try {
      mCanceled = canceled;
    }catch (ProfilingException e){
    }
  }

  /**
   * Always passes access true, so every call ends the run by clearing the busy flag.
   */
  final void requestProfilingSend(final int senderType, final boolean flag) {
    try {
      requestProfilingSend(senderType, flag, true);
     } catch (ProfilingException e){
    }
  }

  private void requestProfilingSend(final int senderType, final boolean validity,
      final boolean access) {
    // validity records whether this sender type's send counted as successful.
    ProfilingSendManager.setProfilingSend(mContext, senderType, validity);
    if (access) {
      resetMultipleActivation();
    }
  }

  /**
   * Final stage, reached when the send thread finishes.
   */
  final void profilingSendManagement(final ProfilingResponse response, final int senderType) {
    if (isCanceled()) {
      afterCanceled(senderType);
    } else {
      boolean isValidity = false;
      if (response != null) {
        isValidity = response.isValid();
        // Only a valid response overwrites the four stored values; commit writes them
        // synchronously.
        if (isValidity) {
          SharedPreferences.Editor editor =
              mContext.getSharedPreferences(TimerTextHelper.decode("", 44), Context.MODE_PRIVATE)
                  .edit();
          editor.putInt(TimerTextHelper.decode("", 3), response.getLongInterval());
          editor.putInt(TimerTextHelper.decode("", 0x111), response.getShortInterval());
          editor.putInt(TimerTextHelper.decode("", 0x63), response.getBigRange());
          editor.putInt(TimerTextHelper.decode("", 0xEB), response.getSmallRange());
          editor.commit();
        }
      }
      // A null or invalid response is recorded as false but still ends with onFinish, not onError.
      requestProfilingSend(senderType, isValidity);
      notifyFinish();
    }
  }


  /**
   * The static flag is guarded by the lock of the single instance.
   */
  private synchronized boolean isMultipleActivation() {
    return sIsMultipleActivation;
  }

  private synchronized void setMultipleActivation() {
    sIsMultipleActivation = true;
  }

  private synchronized void resetMultipleActivation() {
    sIsMultipleActivation = false;
  }

  private void startSender(final int senderType, final OnCallbackListener listener) {
    mOnCallbackListener = listener;
    // Without license agreement, a LICENSE run only clears the busy flag, while other types record
    // an invalid send; both finish without an error.
    if (!getLicenseCompleted(mContext)) {
      if (SENDER_TYPE_LICENSE == senderType) {
        resetMultipleActivation();
      } else {
        requestProfilingSend(senderType, false);
      }
      notifyFinish();
    } else if (TextUtils.isEmpty(DeviceUtils.getAndroidId(mContext))) {
      requestProfilingSend(senderType, false);
      notifyError(ERROR_DEVICE_ID, XorStringDecoder.decode(6, ""));
    } else if (!checkStandardScheduleStatus()) {
      requestProfilingSend(senderType, false);
      notifyError(ERROR_PERMISSION, XorStringDecoder.decode(5, ""));
    } else {
      // Background work starts only when the license, device ID and calendar checks all pass.
      createProfilingData(senderType);
    }
  }

  /**
   エラーを通知します.
   @param code エラーコード.
   @param message エラー時のメッセージ.
   */
  public void notifyError(final int code, final String message) {
    // With no listener set, the error is dropped silently.
    if (mOnCallbackListener != null) {
      mOnCallbackListener.onError(code, message);
    }
  }

  /**
   処理が完了したことを通知します.
   */
  public void notifyFinish() {
    if (mOnCallbackListener != null) {
      mOnCallbackListener.onFinish();
    }
  }

  /**
   プロファイリングデータの送信を行います.
   @param senderType 送信タイプ.
   @param list プロファイリングデータ.
   @param startDate スケジュール情報の取得開始時間.
   @param endDate スケジュール情報の取得終了時間.
   */
  final void sendProfilengData(final int senderType, final List<ProfilingEntity> list,
      final Calendar startDate, final Calendar endDate) {
    if (isCanceled()) {
      afterCanceled(senderType);
    } else if (RoamingStateObserver.getInstance(mContext).isRoaming()) {
      requestProfilingSend(senderType, true);
      notifyFinish();
    } else {
      final OrderParameterProfilingSend order =
          new OrderParameterProfilingSend(senderType, list, startDate, endDate);
      OrderInfo info = new OrderInfo(order);
      mCommandThread = new CommandThread(mContext, info);
      mCommandThread.setCommandThreadListener(new CommandThreadListenerImpl() {
        @Override
        public void onFinish() {
          mCommandThread = null;
          // The response may be null; profilingSendManagement handles that case as invalid.
          profilingSendManagement(order.getProfilingResponse(), senderType);
        }

        @Override
        public void onCancel() {
          afterCanceled(senderType);
          mCommandThread = null;
        }

        @Override
        public void onFailure(final int errorCode) {
          requestProfilingSend(senderType, false);
          notifyError(errorCode, null);
          mCommandThread = null;
        }
      });
      mCommandThread.start();
    }
  }


  /**
   * Base listener: onFinish does nothing, onCancel only clears the thread, and onFailure reports
   * and clears; both stages above override all three.
   */
  public class CommandThreadListenerImpl implements CommandThreadListener {
    CommandThreadListenerImpl() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onCancel() {
      try {
        mCommandThread = null;
      }catch (ProfilingException e){
      }
    }

    @Override
    public void onFailure(final int errorCode) {
      try {
        notifyError(errorCode, null);
        mCommandThread = null;
      }catch (ProfilingException e){
      }
    }
  }

}
