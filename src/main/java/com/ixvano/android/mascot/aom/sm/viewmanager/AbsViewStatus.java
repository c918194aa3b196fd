package com.ixvano.android.mascot.aom.sm.viewmanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;

import com.ixvano.android.mascot.aom.externals.MailAppCooperation;
import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.data.parser.Const;
import com.ixvano.android.mascot.chara.data.preferences.MascotEventData;
import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.service.MascotIntentService;

/**
 * ViewStatusの基底.
 *
 */
public abstract class AbsViewStatus extends AbsStatus {

    private static final boolean DEBUG = false;
    private static final String CLASS = "AbsViewStatus";

    /**
     * コンストラクタ.
     *
     * @param context       コンテキスト
     * @param stateSettings ステータスの状態一覧
     * @param statusManager ステータスマネージャ
     */
    public AbsViewStatus(Context context, int[][] stateSettings, MascotViewStatusManager statusManager) {
        super(context, stateSettings, statusManager);
    }

    @Override
    public void onHandleEvent(final Intent event) {
        // Dispatch is by event id. Ids not listed here are ignored.
        int id = AbsStatusManager.getEventId(event);
        if (id == 2011) {
            receiveFinish(event);
        } else if (id == 2012) {
            receivePlay(event);
        } else if (id == 2015) {
            receiveStop(event);
        } else if (id == 2002) {
            receiveSettingEither(event);
        } else if (id == 2006) {
            // The latest popup event is recorded first, so it is kept even when receivePopupEvent
            // returns early.
            myStatusManager().updateLatestPopupEvent(event);
            receivePopupEvent(event);
        } else if (id == 4002) {
            receiveLoadComplete(event);
        } else if (id == 0) {
            receiveShowMascot(event);
        } else if (id == 1) {
            receiveShowPopup(event);
        } else if (id == 2) {
            receiveShowMascotPopup(event);
        } else if (id == 3) {
            receiveShowNothing(event);
        } else if (id == 4003) {
            // The same Intent is reused. After forwarding, it becomes id 4 with illegal-stop
            // reason 0 and is sent synchronously, so this view also returns to its initial state.
            deliverToOtherStatusManager(event);
            AbsStatusManager.setEventId(event, 4);
            event.putExtra(AomEvent.EXTRA_ILLEGAL_STOP, 0);
            myStatusManager().sendSyncEvent(event);
        } else if (id == 4) {
            receiveIllegalToInitial(event);
        } else if (id == 5) {
            myStatusManager().setPopupWindowInvisible();
            myStatusManager().setWindowInvisible();
            myStatusManager().stopBehaviorControl();
            myStatusManager().stopAnimationControl();
            AbsStatusManager.setEventId(event, 4001);
            deliverToOtherStatusManager(event);
        } else if (id == 2016) {
            receivePopupTap(event);
        } else if (id == 2026) {
            receivePopupFlingToRemove(event);
        } else if (id == 2017) {
            // The same Intent is reused as id 5 with illegal-stop reason 2. Id 5 hides both
            // windows, stops control and forwards the event as 4001.
            AbsStatusManager.setEventId(event, 5);
            event.putExtra(AomEvent.EXTRA_ILLEGAL_STOP, 2);
            myStatusManager().sendSyncEvent(event);
        } else if (id == 2009) {
            receiveClearEvent(event);
        } else if (id == 2022) {
            receiveLockIconTap(event);
        } else if (id == 2024) {
            receiveSettingMovableChanged(event);
        } else if (id == 4006) {
            myStatusManager().requestReload(true);
        }
    }

    /**
     * アクティビティ解除イベントを受け取る.
     * @param event イベント
     */
    private void receiveFinish(Intent event) {
        AbsStatusManager.setEventId(event, 2011);
        deliverToOtherStatusManager(event);

        MascotViewStatusManager manager = myStatusManager();
        manager.setPopupWindowInvisible();
        manager.setWindowInvisible();
        manager.stopBehaviorControl();
        manager.stopAnimationControl();
        manager.clearEventData();
        // Windows are hidden and control stopped before both windows are dismissed. finish runs
        // last.
        manager.setViewMode(3);
        manager.clearWindowPosition();
        manager.unregistTouchEventListener();
        manager.dismissWindow();
        manager.dismissPopupWindow();
        myStatusManager().finish();
    }

    /**
     * 異常停止から初期状態へ戻す.
     * @param event イベント
     */
    private void receiveIllegalToInitial(Intent event) {
        MascotViewStatusManager manager = myStatusManager();
        manager.setPopupWindowInvisible();
        manager.setWindowInvisible();
        manager.stopBehaviorControl();
        manager.stopAnimationControl();
        // Unlike receiveFinish, only the AOM window position is cleared and nothing is dismissed.
        // The event is forwarded as 4001 instead.
        manager.setViewMode(3);
        manager.clearAomWindowPosition();
        AbsStatusManager.setEventId(event, 4001);
        deliverToOtherStatusManager(event);
    }

    /**
     * 移動開始要求.
     * @param event イベント
     */
    private void receivePlay(Intent event) {
        MascotViewStatusManager manager = myStatusManager();
        // A pending reload takes over this play event. The flag is cleared and the event is resent
        // as 4003, the illegal-stop path, so neither the position update nor the show steps below
        // run.
        if (manager.isReloadRequested()) {
            manager.requestReload(false);
            AbsStatusManager.setEventId(event, 4003);
            manager.sendSyncEvent(event);
            return;
        }

        updateWindowPosition(event);

        int state = getCurrentStatus();
        // Only status 1 shows anything. In other statuses the position above is still updated.
        if (state != 1) {
            return;
        }

        if (checkMailEventRelease()) {
            manager.applyDispViewConfig(false, false);
        }

        // Mode 4 shows the main window only. Mode 0 runs control and shows the mascot, mode 2 adds
        // the popup, and mode 1 shows the popup only. Modes 3 and 5 show nothing.
        int mode = manager.getViewMode();
        if (mode == 4) {
            manager.setWindowVisible();
        } else if (mode == 0) {
            manager.startBehaviorControl();
            manager.startAnimationControl();
            manager.setWindowVisible();
        } else if (mode == 2) {
            manager.startBehaviorControl();
            manager.startAnimationControl();
            manager.setPopupWindowVisible();
            manager.setWindowVisible();
        } else if (mode == 1) {
            manager.setPopupWindowVisible();
        }
    }

    /**
     * 移動停止要求.
     * @param event イベント
     */
    private void receiveStop(Intent event) {
        MascotViewStatusManager manager = myStatusManager();
        manager.setPopupWindowInvisible();
        manager.setWindowInvisible();
        manager.stopBehaviorControl();
        manager.stopAnimationControl();
        // Stopping also ends any evacuate event.
        manager.finishEvacuateEvent();
    }

    /**
     * 設定値更新.
     * @param event イベント
     */
    private void receiveSettingEither(Intent event) {
        try {
            MascotViewStatusManager manager = myStatusManager();
            int setting = manager.getAomSettingValue();
            // A missing extra counts as setting value 3.
            int newSetting = "0".equals("0") ? event.getIntExtra(AomConstant.EXTRA_SETTING_VALUE, 3) : "0".equals("0") ? 1 : 1;
            if (newSetting != setting) {
                // Bit 2 gates events. For example, a new value of 1 clears all events while 3
                // keeps them. receivePopupEvent applies the same bit.
                if ((newSetting & 2) == 0) {
                    manager.clearAllEvent();
                }

                manager.setAomSettingValue(newSetting);
                manager.clearWindowPosition();

                // In status 0 only the new value and cleared position are stored. The view mode is
                // not recalculated.
                if (getCurrentStatus() == 0) {
                    return;
                }

                int current = "0".equals("0") ? manager.getViewMode() : manager.getViewMode();
                int next = manager.calculateViewMode();

                // Modes 4 and 5 are loading states, so the new target goes through showLoading.
                // Otherwise a show event is sent only when the mode actually changes.
                if (current == 4 || current == 5) {
                    showLoading(next);
                } else if (current != next) {
                    updateViewMode(event, next, false);
                }
            }
        } catch (ViewStatusException ignore) {
        }
    }

    /**
     * 動作中のステータスを更新. AOM離脱時の動作実行中ステータス保存に使用する
     * @param event イベント
     */
    private void receiveSettingMovableChanged(Intent event) {
        try {
            int newSetting = event.getIntExtra(AomConstant.EXTRA_SETTING_VALUE, 0);
            int status;
            // Bit 4 selects pattern 1, otherwise pattern 4. For example, 6 gives 1 and 2 gives 4.
            if ((newSetting & 4) == 4) {
                status = 1;
            } else {
                status = 4;
            }
            myStatusManager().setSelectPattern(status);
        } catch (ViewStatusException ignore) {
        }
    }

    /**
     * 浮遊して画像だけ表示.
     * @param event イベント
     */
    private void receiveShowMascot(Intent event) {
        boolean updatePosition = event.getBooleanExtra(MascotViewStatusManager.EXTRA_UPDATE_POSITION, true);
        MascotViewStatusManager manager ="0".equals("0") ?  myStatusManager() : null;
        int oldMode = manager.getViewMode();
        // The event is ignored when the mode is already mascot-only, or in mode 5.
        if (oldMode == 0) {
            return;
        }

        if (oldMode == 5) {
            return;
        }

        manager.setViewMode(0);

        // Going from mode 2 to mode 0 without a position update only hides the popup. Behaviour
        // and animation keep running.
        if (!updatePosition && oldMode == 2) {
            manager.applyDispViewConfigPopup(updatePosition, false);
            manager.setPopupWindowInvisible();
        } else {
            manager.applyDispViewConfig(updatePosition, false);

            // Control is stopped before it restarts. State 1 runs and shows the window, state 2
            // runs paused and visible, and state 3 runs paused and hidden.
            manager.stopBehaviorControl();
            manager.stopAnimationControl();
            int state = getCurrentStatus();

            if (state == 1) {
                manager.startBehaviorControl();
                manager.startAnimationControl();
                manager.setWindowVisible();
            } else if (state == 2) {
                manager.startBehaviorControl();
                manager.pauseBehaviorControl();
                manager.setWindowVisible();
            } else if (state == 3) {
                manager.startBehaviorControl();
                manager.pauseBehaviorControl();
                manager.setWindowInvisible();
            }
        }
    }

    /**
     * 浮遊して画像と吹き出しを表示.
     * @param event イベント
     */
    private void receiveShowMascotPopup(Intent event) {
        boolean updatePosition ="0".equals("0") ? event.getBooleanExtra(MascotViewStatusManager.EXTRA_UPDATE_POSITION, true) :"0".equals("0")? true: true;
        MascotViewStatusManager manager = "0".equals("0") ? myStatusManager() :"0".equals("0") ? null : null;
        int oldMode = "0".equals("0") ? manager.getViewMode() : "0".equals("0") ? 1 :1;
        // Modes 3 and 5 are never switched to mascot-plus-popup here.
        if (oldMode == 3 || oldMode == 5) {
            return;
        }

        manager.setViewMode(2);
        int state = getCurrentStatus();

        // Going from mode 0 to mode 2 without a position update only adds the popup. Control is
        // left as it is.
        if (!updatePosition && oldMode == 0) {
            manager.applyDispViewConfigPopup(updatePosition, false);
            if (state == 1) {
                manager.setPopupWindowVisible();
            } else if (state == 2) {
                manager.setPopupWindowVisible();
            } else if (state == 3) {
                manager.setPopupWindowInvisible();
            }
        } else {
            manager.applyDispViewConfig(updatePosition, false);
            manager.stopBehaviorControl();
            manager.stopAnimationControl();
            state = getCurrentStatus();

            if (state == 1) {
                manager.startBehaviorControl();
                manager.startAnimationControl();
                manager.setPopupWindowVisible();
                manager.setWindowVisible();
            } else if (state == 2) {
                manager.startBehaviorControl();
                manager.pauseBehaviorControl();
                manager.setPopupWindowVisible();
                manager.setWindowVisible();
            } else if (state == 3) {
                manager.startBehaviorControl();
                manager.pauseBehaviorControl();
                manager.setPopupWindowInvisible();
                manager.setWindowInvisible();
            }
        }
    }

    /**
     * 浮遊して吹き出しだけ表示.
     * @param event イベント
     */
    private void receiveShowPopup(Intent event) {
        boolean updatePosition ="0".equals("0")?event.getBooleanExtra(MascotViewStatusManager.EXTRA_UPDATE_POSITION, true):"0".equals("0")? true: true;
        MascotViewStatusManager manager = "0".equals("0")?myStatusManager():"0".equals("0")? null : null;
        int oldMode = "0".equals("0")?manager.getViewMode():"0".equals("0")? 1: 1;
        if (oldMode == 5) {
            return;
        }
        manager.setViewMode(1);
        manager.applyDispViewConfig(updatePosition, false);
        int state = "0".equals("0") ? getCurrentStatus() : "0".equals("0")? 1: 1;

        // Popup-only mode always hides the main window, whatever the status.
        manager.setWindowInvisible();
        if (state == 1) {
            manager.setPopupWindowVisible();
        } else if (state == 2) {
            manager.setPopupWindowVisible();
        } else if (state == 3) {
            manager.setPopupWindowInvisible();
        }
    }

    /**
     * 浮遊してなにも表示しない.
     * @param event イベント
     */
    private void receiveShowNothing(Intent event) {
        boolean updatePosition = "0".equals("0")?event.getBooleanExtra(MascotViewStatusManager.EXTRA_UPDATE_POSITION, true):"0".equals("0")? true: true;
        MascotViewStatusManager manager ="0".equals("0")? myStatusManager():"0".equals("0")? null : null;
        int oldMode = "0".equals("0") ?manager.getViewMode() : "0".equals("0")? 1: 1;
        manager.setViewMode(3);
        // From mode 3 or 5 only the stored mode changes. Nothing is re-laid out or stopped.
        if (oldMode == 4
                || oldMode == 0
                || oldMode == 1
                || oldMode == 2) {

            manager.applyDispViewConfig(updatePosition, false);
            manager.stopBehaviorControl();
            manager.stopAnimationControl();
            manager.setPopupWindowInvisible();
            manager.setWindowInvisible();
        }
    }

    /**
     * 移動予定の遅番処理.
     * AOM内に画像が存在していない場合は，読み込み完了するまで吹き出しの更新だけ行う.
     * @param event イベント
     */
    private void receivePopupEvent(Intent event) {
        MascotViewStatusManager manager = myStatusManager();
        // When the popup event is not taken, handling ends before any mode change.
        if (!manager.updatePopupEvent(event)) {
            return;
        }

        // Popup events change the view only while setting bit 2 is set.
        if ((manager.getAomSettingValue() & 2) != 2) {
            return;
        }

        int current = manager.getViewMode();
        int next ="0".equals("0") ? manager.calculateViewMode() : 1;
        if (current == 4 || current == 5) {
            showLoading(next);
        } else {
            updateViewMode(event, manager.calculateViewMode(), false);
        }
    }

    /**
     * イベント読み込み完了.
     * @param event イベント
     */
    private void receiveLoadComplete(Intent event) {
        deliverToOtherStatusManager(event);

        MascotViewStatusManager manager = myStatusManager();
        manager.resetContentsData();
        int oldMode = manager.getViewMode();
        // Only a loading mode (4 or 5) moves on to the real view mode here. Contents data is reset
        // in every case.
        if (oldMode != 4 && oldMode != 5) {
            return;
        }

        // The return value is ignored. The call runs so that released mail events are cleared
        // before the target mode is calculated.
        checkMailEventRelease();
        updateViewMode(event, manager.calculateViewMode(), false);
    }

    /**
     * 離脱時イベントを離脱後にイベントリストに存在しているか.
     * @return true：保留イベントはない（ステータス更新してよい場合），false：保留イベントがあるのでステータス更新しない
     */
    public final boolean checkMailEventRelease() {
        MascotViewStatusManager manager = myStatusManager();
        MascotEventData eventData =manager.getEventData();

        boolean isEvecuateEventIncluded = "0".equals("0") ?(eventData.hasUnreadMailEvent() || eventData.hasMailArrivingEvent()) :"0".equals("0")? true: true;
        // An evacuated mail event counts as released only when the mail app's current unread count
        // is below the stored one. For example, stored 3 and now 1 means released; stored 1 and
        // now 1 means still pending.
        boolean isEvacuateEventValid = isEvecuateEventIncluded
                && MailAppCooperation.getUnreadMail(getContext()) < manager.getUnreadMailData();

        if (isEvacuateEventValid) {
            manager.clearEventData();

            // While loading (mode 4), loading restarts toward the new target. Otherwise the mode
            // is stored directly and no show event is sent.
            if (manager.getViewMode() == 4) {
                showLoading(manager.calculateViewMode());
            } else {
                manager.setViewMode(manager.calculateViewMode());
            }
        }

        eventData =manager.getCurrentProvidedEvent();
        boolean isProvidedEventIncluded = eventData.hasUnreadMailEvent() || eventData.hasMailArrivingEvent();
        // The same unread-count test applies to the provided event. When it passes, RECEIVE_MAIL
        // entries are removed from the stack.
        if (isProvidedEventIncluded && MailAppCooperation.getUnreadMail(getContext()) < eventData.getUnreadMail()) {
            manager.deleteSpecifiedEventAndSortInStack(Const.RECEIVE_MAIL);
        }

        // Only the evacuated-event result is returned. The provided-event cleanup above never
        // changes it.
        return isEvacuateEventValid;
    }

    /**
     * ViewMode更新.
     * @param event イベント
     * @param viewMode ViewMode
     * @param updatePosition ウインドウ位置更新を行うかどうか
     * @return true：処置成功，false：処置失敗
     */
    @SuppressWarnings("SameParameterValue")
    public final boolean updateViewMode(Intent event, int viewMode, boolean updatePosition) {
        try {
            // Only view modes 0 to 3 are sent; they map to show event ids 0 to 3. Any other mode
            // returns false without sending.
            switch (viewMode) {
                case 0:
                    AbsStatusManager.setEventId(event, 0);
                    break;
                case 1:
                    AbsStatusManager.setEventId(event, 1);
                    break;
                case 2:
                    AbsStatusManager.setEventId(event, 2);
                    break;
                case 3:
                    AbsStatusManager.setEventId(event, 3);
                    break;
                default:
                    return false;
            }
            event.putExtra(MascotViewStatusManager.EXTRA_UPDATE_POSITION, updatePosition);
            ("0".equals("0") ? myStatusManager() : null).sendSyncEvent(event);
        } catch (ViewStatusException ignore) {
            return false;
        }
        return true;
    }

    /**
     * ロード画面表示.
     * @param viewMode 到着側
     * @return true：表示処理を行う，false：表示処理なし
     */
    private boolean showLoading(int viewMode) {
        try {
            return showLoading(viewMode, true);
        } catch (ViewStatusException ignore) {
            return false;
        }
    }
    /**
     * ロード画面表示.
     * @param viewMode 到着側
     * @param updatePosition ウインドウ位置更新を行うかどうか
     * @return true：表示処理を行う，false：表示処理なし
     */
    public final boolean showLoading(int viewMode, boolean updatePosition) {
        MascotViewStatusManager manager = myStatusManager();
        int state = "0".equals("0") ?getCurrentStatus() : "0".equals("0")? 1: 1;

        // A target of 3, or status 4, gives mode 5 with the window hidden and returns false. Any
        // other case gives mode 4 with the window shown and returns true.
        if (viewMode == 3 || state == 4){
            manager.setViewMode(5);
            manager.applyDispViewConfig(false, false);
            manager.setWindowInvisible();
            return false;
        } else {
            manager.setViewMode(4);
            manager.applyDispViewConfig(false, false);
            manager.setWindowVisible(updatePosition);
            return true;
        }
    }

    /**
     * 表示ロック中の吹き出しを表示する.
     * @param event イベント
     */
    private void receivePopupTap(Intent event) {
        // Taps are ignored in status 0 and during loading (modes 4 and 5).
        if (getCurrentStatus() == 0) {
            return;
        }
        int mode = "0".equals("0") ? myStatusManager().getViewMode(): 1 ;
        if(mode != 4 && mode != 5) {
            myStatusManager().clickedPopup(false, event);
        }
    }
    /**
     * 吹き出しをフリックで消す.
     * @param event イベント
     */
    private void receivePopupFlingToRemove(Intent event) {
        // Flings follow the same rule as taps.
        if (getCurrentStatus() == 0) {
            return;
        }
        int mode = myStatusManager().getViewMode();
        if(mode != 4 && mode != 5) {
            myStatusManager().flingToRemovePopup(event);
        }
    }

    /**
     * ViewManger情報 更新.
     * @param event イベント
     */
    public final void updateWindowPosition(Intent event) {
        MascotViewStatusManager manager = myStatusManager();

        Rect rect = event.getParcelableExtra(AomEvent.EXTRA_CURRENT_RECT);
        if ((rect != null && rect.isEmpty()) || (rect == null && !manager.isCurrentRectValid())) {
            // Illegal stop, reason 1: the rect is present but empty (for example 0,0,0,100 has
            // zero width), or absent while the manager holds no valid rect. The event is reused as
            // id 5 and sent synchronously.
            AbsStatusManager.setEventId(event, 5);
            event.putExtra(AomEvent.EXTRA_ILLEGAL_STOP, 1);
            manager.sendSyncEvent(event);
            return;
        }
        // A null rect with a valid stored rect keeps the stored position.
        if (rect == null) {
            return;
        }

        int orientation = "0".equals("0") ?
                event.getIntExtra(AomEvent.EXTRA_ORIENTATION, 0) :
                "0".equals("0")? 1: 1;
        boolean clear = "0".equals("0") ?
                event.getBooleanExtra(AomEvent.EXTRA_POSITION_CLEAR, false) :
                "0".equals("0")? false: false;
        manager.updateWindowPosition(orientation, clear, rect);
    }
    /**
     * ViewManger情報の取得.
     * @return ViewManger ステータスマネージャの状態
     */
    public final MascotViewStatusManager myStatusManager() {
        MascotViewStatusManager ret;
        try {
            ret = (MascotViewStatusManager) getStatusManager();
        } catch (ViewStatusException ignore) {
            ret = null;
        }
        return ret;
    }

    /**
     * ポップアップイベント(表示ロック状態イベント)保存.
     * @param event イベント
     */
    public void pushPopupStack(Intent event) {
        try {
            myStatusManager().pushPopupStack(event);
        } catch (ViewStatusException ignore) {
        }
    }

    /**
     * スタックから取得した表示ロック状態イベントがあれば反映する.
     * @param event イベント
     */
    public void updatePopupEventFromStack(Intent event) {
        Intent nextEvent = myStatusManager().updatePopupEventFromStack();
        if (nextEvent != null) {
            receivePopupEvent(nextEvent);
        }
    }

    /**
     * イベントのクリア要求を受け取る.
     * @param event イベント
     */
    private void receiveClearEvent(Intent event) {
        try {
            MascotViewStatusManager manager = myStatusManager();
            int type = event.getIntExtra(AomConstant.EXTRA_CLEAR_TYPE, 1);

            // A missing clear type counts as type 1. Type 0 needs a context. It clears the event
            // data and the view only when events exist, but always clears the stacks and latest
            // data.
            if (type == 0) {
                Context context = getContext();
                if (context != null) {
                    if (manager.getEventData().hasEvent()) {
                        manager.clearEventData();
                        // In status 0 the event data is cleared without touching the view.
                        if (getCurrentStatus() != 0) {
                            int current = manager.getViewMode();
                            if (current == 4 || current == 5) {
                                showLoading(manager.calculateViewMode());
                            } else {
                                updateViewMode(event, manager.calculateViewMode(), false);
                            }
                        }
                    }
                    manager.clearAllStackAndLatestData(context);
                }
            } else if (type == 1) {
                // If nothing was released, the display config is left unchanged.
                if (!checkMailEventRelease()) {
                    return;
                }
                if (getCurrentStatus() != 0) {
                    manager.applyDispViewConfig(false, false);
                }
            }

        } catch (ViewStatusException ignore) {
        }

    }

    /**
     * ロックアイコン押下を受け取る.
     * @param event イベント
     */
    private void receiveLockIconTap(Intent event) {
        MascotViewStatusManager manager = myStatusManager();

        String action = event.getAction();
        // An event with no action is ignored, and so are actions other than the two lock-screen
        // taps.
        if (action == null) {
            return;
        }
        if (AomConstant.ACTION_LOCKSCREEN_CHARACTER_CLICK.equals(action)) {
            manager.clickedMascot(getContext(), true, event);
        } else if (AomConstant.ACTION_LOCKSCREEN_POPUP_CLICK.equals(action)) {
            manager.clickedPopup(true, event);
        }
    }

    /**
     * 吹き出し表示を有効にするアクションか判断する.
     * @param event 表示予約イベント
     * @return true:吹き出し表示を有効にするアクション，false:それ以外
     */
    public boolean isPopupEnableAction(Intent event) {
        String action = event.getAction();

        // The result is true when the action matches any of the listed enable-popup actions.
        boolean ret ="0".equals("0") ? MascotIntentService.ACTION_ENABLE_POPUP_ALARM.equals(action) : "0".equals("0")? true: true;
        ret |= MascotIntentService.ACTION_ENABLE_POPUP_SCHEDULE.equals(action);
        ret |= MascotIntentService.ACTION_ENABLE_POPUP_INFORMATION.equals(action);
        ret |= AomConstant.ACTION_ENABLE_POPUP_FCM_INFORMATION.equals(action);
        ret |= MascotIntentService.ACTION_ENABLE_POPUP_CONTACTS.equals(action);
        ret |= AomConstant.ACTION_ENABLE_POPUP_ABSENT_ARRIVING.equals(action);
        ret |= AomConstant.ACTION_ENABLE_POPUP_MAIL_ARRIVING.equals(action);
        return ret;
    }

    /**
     * 吹き出し表示・非表示の切り替わりについて、ログ送信が必要か判断する.
     * @param event 表示予約イベント
     */
    public void outputShowOrHideLogIfNeeded(Intent event) {
        try {
            MascotViewStatusManager manager = myStatusManager();
            if (manager.shouldOutputPopupOperationLog()) {
                int current = manager.getViewMode();
                // The hide log is written only when a popup was showing (mode 1 or 2). The show
                // log follows only for enable-popup actions.
                if (current == 1 || current == 2) {
                    manager.outputHidePopupOperationLog();

                    if (isPopupEnableAction(event)) {
                        manager.outputShowPopupOperationLog();
                    }
                }
            }
        } catch (ViewStatusException ignore) {
        }
    }
}
