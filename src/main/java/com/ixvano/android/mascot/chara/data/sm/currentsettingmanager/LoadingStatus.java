/*
 * Handles the loading phase of the current-setting state machine by starting an asynchronous
 * content load and turning its outcome into follow-up events. execLoading picks the file, swapping
 * a default content for its pre-install update when one exists. It then loads that file on a new
 * thread through LoadSubscriber and loadMascotContent, and the observer posts event 2 on success
 * or event 3 on failure back into this status. onHandleEvent then either stores the content and
 * reports event 4002 to other managers, or clears the state, shows a toast and falls back to a
 * default content. Shared state lives in the manager returned by myStatusManager.
 */
package com.ixvano.android.mascot.chara.data.sm.currentsettingmanager;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.data.MascotContent;
import com.ixvano.android.mascot.chara.data.data.MascotDataCore;
import com.ixvano.android.mascot.chara.data.data.MascotDataDb;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.data.MascotHeaderData;
import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.LoadResultIntent;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

public class LoadingStatus extends AbsCurrentSettingStatus {
  private static final String CLASS = "LoadingStatus";
  // Event table handed to the base status.
  private static final int[][] STATUS_TABLE = new int[][]{
    {2001, -2},
    {2002, Integer.MAX_VALUE},
    {2003, Integer.MAX_VALUE},
    {0, 3},
    {1, Integer.MAX_VALUE},
    {2014, 3},
    {2, 4},
    {3, 1},
    {2013, 0},
    {2016, Integer.MAX_VALUE},
  };

  public LoadingStatus(Context context,
                       CurrentSettingStatusManager statusManager) {
    super(context, STATUS_TABLE, statusManager);
  }

  /**
   * Resolves which file to load and then starts the load, so the outcome arrives later as event 2
   * or 3 through the observer rather than from this call.
   */
  @Override
  public final void execLoading(MascotContent mascot, Intent intent, boolean updateLoadingDeleteFileName) {
    String loadingFileName = myStatusManager().getLoadingFileName();
    boolean isDefaultData = false;

    // A loading name that equals one of the default contents is a candidate for replacement by its
    // updated pre-install file.
    for (String defaultContent : MascotDataCore.DEFAULT_CONTENTS) {
      if (defaultContent.equals(loadingFileName)) {
        isDefaultData = true;
        break;
      }
    }

    // When this extra is true, the default file is loaded as it is, without swapping in its
    // update.
    boolean isPreInstallError = intent.getBooleanExtra(DataEvent.EXTRA_UPDATE_PRE_IN_FAIL, false);

    if (isDefaultData && !isPreInstallError) {
      String updateFileName = myStatusManager().
              getUpdatePreInstallContentFileName(loadingFileName);
      if (updateFileName != null) {
        // Event 2002 is handled synchronously and may change the current setting, and it is
        // skipped when updateLoadingDeleteFileName is true.
        if (!updateLoadingDeleteFileName) {
          Intent updateIntent = new Intent();
          AbsStatusManager.setEventId(updateIntent, 2002);
          updateIntent.putExtra(DataEvent.EXTRA_CONTENT_FILENAME, updateFileName);
          sendSyncEvent(updateIntent);
        }
        // The update file is the one loaded whether or not event 2002 was sent.
        loadingFileName = updateFileName;
      }
    }

    boolean isLoadSubMascot = intent.getBooleanExtra(DataEvent.EXTRA_IS_SUBMASCOT_LOAD, false);
    int category = myStatusManager().getRequestCategory();
    // Loading runs on a fresh thread while the observer runs on the main thread, so the result
    // events are posted from the main thread.
    createLoadMascotObservable(loadingFileName, category, mascot)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createLoadMascotObserver(isLoadSubMascot));
  }

  @Override
  public final String getLogSimpleName() {
    int key = TimerTextHelper.insert();
    return TimerTextHelper.insert(key * 5 % key == 0 ? "Yyv|pt|Oi\u007fk52"
            : TimerTextHelper.insert("kjn +t!-v,.{-{!x)&+z\"z&!\u007f$!-}p)|/\u007fu1ika", 45), 181);
  }

  @Override
  public final String getLogTag() {
    return DataEvent.TAG;
  }

  @Override
  public final void onHandleEvent(Intent intent) {
    // Only events 2002, 0, 2 and 3 get extra handling here, and events 2 and 3 never reach the
    // base status.
    switch (AbsStatusManager.getEventId(intent)) {
      case 2002: {
        // The setting is captured before the base handling so that a change caused by it can be
        // detected, and a change sends event 0 with EXTRA_IS_NOT_MEMORY set.
        String currentSetting = myStatusManager().getCurrentSetting();
        super.onHandleEvent(intent);
        if (!currentSetting.equals(myStatusManager().getCurrentSetting())) {
          Intent notMemoryContentIntent = new Intent();
          AbsStatusManager.setEventId(notMemoryContentIntent, 0);
          notMemoryContentIntent.putExtra(CurrentSettingStatusManager.EXTRA_IS_NOT_MEMORY, true);
          sendSyncEvent(notMemoryContentIntent);
        }
        break;
      }
      case 0: {
        // The file being loaded is marked as canceling before the base status processes event 0.
        String loadingFileName = myStatusManager().getLoadingFileName();
        myStatusManager().setCancelingFileName(loadingFileName);
        super.onHandleEvent(intent);
        break;
      }
      case 2: {
        // Event 2 must carry the loaded content, which only a LoadResultIntent holds, and the
        // observer's onNext builds it.
        if (!(intent instanceof LoadResultIntent)) {
          throw new IllegalArgumentException();
        }
        // The loading name is read before resetXxxingFileName so it can still be reported in event
        // 4002.
        String loadingFileName = myStatusManager().getLoadingFileName();
        myStatusManager().resetXxxingFileName();
        MascotContent mascot = ((LoadResultIntent) intent).getResult();
        String mascotSetting;
        // For a sub-mascot, a null result gives an empty loaded name, while the main path
        // dereferences mascot and relies on onNext delivering content.
        if (intent.getBooleanExtra(DataEvent.EXTRA_IS_SUBMASCOT_LOAD, false)) {
          if (mascot != null) {
            mascotSetting = mascot.getLoadedFileName();
          } else {
            mascotSetting = "";
          }
        } else {
          MascotDataParam oldParam = myStatusManager().getCurrentDataParam();
          MascotHeaderData oldHeaderData = null;
          String oldFileName = null;
          // With no previous param there is nothing to compare, so no id change is made.
          if (oldParam != null) {
            oldHeaderData = oldParam.getDbParam().getHeaderData();
            oldFileName = oldParam.getDbParam().getFilename();
          }

          MascotHeaderData mascotHeaderData = mascot.getHeaderList(false);
          if (oldHeaderData != null && mascotHeaderData != null) {
            String newHeaderData = mascotHeaderData.getHeaderContents();
            String newFileName = mascotHeaderData.getHeaderFile();

            // changeCfdId is called, keyed by the old file name, when either header field differs,
            // so the same contents with a new header file still trigger it.
            if (!oldHeaderData.getHeaderContents().equals(newHeaderData)
                    || !oldHeaderData.getHeaderFile().equals(newFileName)) {
              myStatusManager().changeCfdId(
                      oldParam.getDbParam().getFilename(), newHeaderData, newFileName);
            }
          }

          // The loaded name is the file name of the newly loaded content.
          mascotSetting = mascot.getLoadedFileName();
        }

        // Content and loaded name are stored before 4002 is delivered, so other managers see the
        // new state.
        myStatusManager().setContent(mascot);
        myStatusManager().setLoadedFileName(mascotSetting);
        myStatusManager().resetNotMemoryContentAtLoadedFlag();

        Intent selectResult = new Intent();
        selectResult.putExtra(DataEvent.EXTRA_CONTENT_FILENAME, loadingFileName);
        AbsStatusManager.setEventId(selectResult, 4002);
        deliverToOtherStatusManager(selectResult);
        break;
      }
      case 3: {
        // Failure path, reached through the observer's onError when loading threw, for example the
        // IOException from loadMascotContent.
        String loadingFileName = myStatusManager().getLoadingFileName();
        boolean isSubMascot = intent.getBooleanExtra(DataEvent.EXTRA_IS_SUBMASCOT_LOAD, false);
        int category;
        // A sub-mascot takes its category from the file that failed, while the main mascot takes
        // it from the current content.
        if (isSubMascot) {
          category = myStatusManager().getContentType(myStatusManager().getLoadingFileName());
        } else {
          category = myStatusManager().getCurrentContentType();
        }
        myStatusManager().resetXxxingFileName();

        // Categories 7, 5 and 6 each select a fixed fallback below, namely DEFAULT_CONTENTS
        // entries 0, 1 and 2.
        boolean isFortuneTell = (category == 7);
        boolean isHoroscope = (category == 5);
        boolean isCanLoad = (category == 6);
        boolean isPI = MascotDataDb.isUpdatePreInstallContent(category);
        boolean isPermissionError = false;
        String[] nwudPermissionArray = AppUtils.getNwudPermissions(getContext());

        // Missing permissions pick the permission toast and granted ones the generic failure
        // toast, while pre-install update content shows no toast either way.
        if (!AppUtils.isGrantedPermissions(getContext(), nwudPermissionArray)) {
          isPermissionError = true;
          if (!isPI) {
            Toast.makeText(getContext(), R.string.without_permission_change_chara_toast_message, Toast.LENGTH_LONG).show();
          }
        } else {
          if (!isPI) {
            Toast.makeText(getContext(), R.string.view_error_content_load_failure, Toast.LENGTH_LONG).show();
          }
        }

        // The request category is saved for event 2003 before it is reset, and the stored content
        // and loaded name are then cleared.
        int loadCategory = myStatusManager().getRequestCategory();
        myStatusManager().resetRequestCategory();
        myStatusManager().setContent(null);
        myStatusManager().setLoadedFileName(null);
        myStatusManager().resetNotMemoryContentAtLoadedFlag();

        String currentSetting = myStatusManager().getCurrentSetting();
        String defaultFileName = myStatusManager().getDefaultSetting();

        // If the main mascot's current setting already is the default, no fallback is left, so the
        // failure is raised instead of reloading the same file.
        if (!isSubMascot && (currentSetting.equals(defaultFileName))) {
          throw new DefaultContentLoadErrorException(defaultFileName);
        }

        // For example, failed category 5 content falls back to DEFAULT_CONTENTS[1] instead of the
        // manager's default setting.
        if (isFortuneTell) {
          defaultFileName = MascotDataCore.DEFAULT_CONTENTS[0];
        }
        if (isHoroscope) {
          defaultFileName = MascotDataCore.DEFAULT_CONTENTS[1];
        }
        if (isCanLoad) {
          defaultFileName = MascotDataCore.DEFAULT_CONTENTS[2];
        }

        // Failed pre-install update content is removed only when permissions were granted, and a
        // permission failure leaves it in place.
        if (isPI && !isPermissionError) {
          myStatusManager().removeContent(isSubMascot ? loadingFileName : currentSetting);
        }

        // The main mascot always falls back, while a sub-mascot falls back only for pre-install
        // update content and otherwise just reports 4002 with the failed name.
        if (!isSubMascot || (isSubMascot && isPI)) {
          // Event 2002 makes the fallback the setting, and for a sub-mascot only when the failed
          // file is the current setting.
          if (!isSubMascot || (isSubMascot && currentSetting.equals(loadingFileName))) {
            Intent nextEvent = new Intent();
            AbsStatusManager.setEventId(nextEvent, 2002);
            nextEvent.putExtra(DataEvent.EXTRA_CONTENT_FILENAME, defaultFileName);
            sendSyncEvent(nextEvent);
          }

          // Event 2003 asks for the fallback file to be loaded, and it sets
          // EXTRA_UPDATE_PRE_IN_FAIL, the same extra execLoading checks, when pre-install update
          // content failed.
          Intent nextEvent = new Intent();
          AbsStatusManager.setEventId(nextEvent, 2003);
          nextEvent.putExtra(DataEvent.EXTRA_LOAD_CATEGORY, loadCategory);
          nextEvent.putExtra(DataEvent.EXTRA_IS_SUBMASCOT_LOAD, isSubMascot);
          nextEvent.putExtra(DataEvent.EXTRA_LOAD_FILE_NAME, defaultFileName);
          nextEvent.putExtra(DataEvent.EXTRA_UPDATE_PRE_IN_FAIL, isPI);
          sendSyncEvent(nextEvent);
        } else {
          Intent selectResult = new Intent();
          selectResult.putExtra(DataEvent.EXTRA_CONTENT_FILENAME, loadingFileName);
          AbsStatusManager.setEventId(selectResult, 4002);
          deliverToOtherStatusManager(selectResult);
        }
        break;
      }
      default: {
        super.onHandleEvent(intent);
      }
    }
  }

  /**
   * LoadSubscriber in mode 0 calls loadMascotContent when the observable is subscribed.
   */
  private Observable<MascotContent> createLoadMascotObservable(String loadFileName, int category,
                                                               MascotContent mascot) {
    return Observable.create(new LoadSubscriber(this, mascot, loadFileName, category));
  }

  /**
   * Both outcomes are posted as async events instead of being handled here, so result handling
   * always goes through onHandleEvent.
   */
  private Observer<MascotContent> createLoadMascotObserver(boolean isLoadSubMascot) {
    return new Observer<MascotContent>() {
      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onNext(MascotContent value) {
        LoadResultIntent nextLoadResultIntent = new LoadResultIntent(2);
        nextLoadResultIntent.setResult(value);
        nextLoadResultIntent.putExtra(DataEvent.EXTRA_IS_SUBMASCOT_LOAD, isLoadSubMascot);
        sendAsyncEvent(nextLoadResultIntent, 0);
      }

      @Override
      public void onError(Throwable e) {
        // No content is attached on failure, because the event 3 handler reads only the sub-mascot
        // flag.
        LoadResultIntent nextLoadResultIntent = new LoadResultIntent(3);
        nextLoadResultIntent.setResult(null);
        nextLoadResultIntent.putExtra(DataEvent.EXTRA_IS_SUBMASCOT_LOAD, isLoadSubMascot);
        sendAsyncEvent(nextLoadResultIntent, 0);
      }

      @Override
      public void onComplete() {
      }
    };
  }

  /**
   * Runs on the load thread and creates a fresh MascotContent when none is given, while a false
   * result from loadData becomes an IOException that reaches onError.
   */
  void loadMascotContent(MascotContent mascot, String loadFileName, int category,
                         ObservableEmitter<MascotContent> observable) throws IOException {
    if (mascot == null) {
      mascot = new MascotContent(getContext());
    }
    if (!mascot.loadData(getContext(), loadFileName, category)) {
      int key = TimerTextHelper.insert();
      throw new IOException(TimerTextHelper.insert(key * 4 % key == 0
              ? "(##:*>%r?;42w>837"
              : TimerTextHelper.insert("*)~yj04jboe6;a`==kjeec;f>6?2i39:n44n)#$", 108), 75));
    }
    // The header list is read here, off the main thread, before the content is emitted.
    mascot.getHeaderList();

    // Exactly one item is emitted, followed by completion.
    observable.onNext(mascot);
    observable.onComplete();
  }

  /**
   * Thrown from onHandleEvent and not caught in this class when the default content itself fails
   * to load for the main mascot.
   */
  public static final class DefaultContentLoadErrorException extends RuntimeException {
    public DefaultContentLoadErrorException(String defaultFileName) {
      super(defaultFileName);
    }
  }
}
