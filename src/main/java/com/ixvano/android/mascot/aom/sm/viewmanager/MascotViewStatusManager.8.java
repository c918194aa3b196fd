package com.ixvano.android.mascot.aom.sm.viewmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.ixvano.android.mascot.aom.externals.MascotAppCooperation;
import com.ixvano.android.mascot.aom.phonestate.PhoneStateManager;
import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.aom.sm.datamanager.DataStatusManager;
import com.ixvano.android.mascot.aom.stack.PopupInformationStackManager;
import com.ixvano.android.mascot.aom.view.AomWindow;
import com.ixvano.android.mascot.aom.view.PopupListener;
import com.ixvano.android.mascot.aom.view.PopupView;
import com.ixvano.android.mascot.aom.view.PopupWindow;
import com.ixvano.android.mascot.chara.data.preferences.MascotEventData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.view.AbsMascotView;
import com.ixvano.android.mascot.chara.view.UserActivityListener;
import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.service.MascotIntentService;
import java.util.HashMap;
import java.util.Map;

public class MascotViewStatusManager extends AbsStatusManager implements PopupListener, UserActivityListener {

    // AOM current view mode.
    private int mAomViewMode = 3;

    // AOM Views
    @SuppressLint("UseSparseArrays")
    HashMap<Integer, AomWindow> mAomSubWindows = new HashMap<Integer, AomWindow>();

    // MascotPopupController for popup
    private PopupView mMascotPopupController;

    // MascotController for chara
    AbsMascotView mMascotController;

    // application event information
    private MascotEventData mEventData;

    // DataManager
    private DataStatusManager mDataStatusManager;

    // Phone state manager
    private PhoneStateManager mPhoneStateManager = null;

    private PopupInformationStackManager mPopupInformationStackManager = null;

    // Window for AOM
    private AomWindow mAomWindow;

    private PopupWindow mPopupWindow;

    private MascotEventData mTappedEventDataOnLock;

    public final void clearEventData(boolean isTap) {
        Intent intent = new Intent();
        if (Integer.parseInt("") != 0) {
            intent = null;
        } else {
            AbsStatusManager.setEventId(intent, 4005);
        }
        intent.putExtra(AomEvent.EXTRA_BEFORE_EVENT, mEventData.getEventKind());

        if (mEventData.hasFcmInformationEvent() || mEventData.hasScheduleEvent()) {
            Intent tmpIntent = new Intent();
            if (Integer.parseInt("") != 0) {
                tmpIntent = null;
            } else {
                tmpIntent.setAction(AomConstant.ACTION_NOTIFY_DISABLED_POPUP);
            }
            tmpIntent.putExtra(AomConstant.EXTRA_POPUP_KIND, mEventData.getEventKind());
            tmpIntent.putExtra(AomConstant.EXTRA_REQ_ID, mEventData.getRequestId());

            if (isTap) {
                tmpIntent.putExtra(AomConstant.EXTRA_PUSH_ID, mEventData.getPushId());
                if (Integer.parseInt("") == 0) {
                    tmpIntent.putExtra(AomConstant.EXTRA_DMLINK, mEventData.getDmLink());
                }
                tmpIntent.putExtra(AomConstant.EXTRA_POPUP_CLEAR_TAP_FLAG, isTap);
                outputHidePopupOperationLog();
            }

            LocalBroadcastManager.getInstance(getContext()).sendBroadcastSync(tmpIntent);
        } else if (isTap) {
            outputTapLocalPopupOperationLog();
            outputHidePopupOperationLog();
        }

        if (Integer.parseInt("") == 0) {
            this.mPopupInformationStackManager.deleteExactMatchEventAndSort(this.mEventData);
        }
        mEventData.clear();

        int decodeSeed;
        MascotEventData data;
        if (Integer.parseInt("") != 0) {
            decodeSeed = 256;
            data = null;
        } else {
            data = mEventData;
            decodeSeed = 1099;
        }
        int decoderKey = XorStringDecoder.lastIndexOf();
        String decodedText = XorStringDecoder.lastIndexOf(decodeSeed / 187,
                decoderKey * 2 % decoderKey == 0 ? "" : TimerTextHelper.insert("", 50));

        if (Integer.parseInt("") == 0) {
            data.save(decodedText);
            intent.putExtra(AomEvent.EXTRA_AFTER_EVENT, this.mEventData.getEventKind());
        }
        deliverToUpperStatusManager(getCurrentStatusInstance(), intent);
    }

    /**
     * stop AOM motion.
     */
    public final void stopAnimationControl() {
        /*
         * data manager may has not been initialized.
         */
        if(mDataStatusManager == null || mDataStatusManager.isNegativeContent()) {
            return;
        }

        mMascotController.stopAnimationControl();
    }

    /**
     * stop AOM motion.
     */
    public final void stopBehaviorControl() {
        try {
            mMascotController.stopBehaviorControl();
        } catch(MascotViewStatusManager$ArrayOutOfBoundsException e) {
        }
    }

    private void startAnimationControl(int windowMode) {
        AomWindow subWindowInformation = mAomSubWindows.get(windowMode);

        if (subWindowInformation != null) {
            subWindowInformation.getAomMascotController()
                                .startAnimationControl();
        }
    }

    private void startBehaviorControl(int windowMode) {
        AomWindow subWindowInformation = mAomSubWindows.get(windowMode);

        if (subWindowInformation != null) {
            subWindowInformation.getAomMascotController().startBehaviorControl();
        }
    }

    public final void startRelationalApplication(boolean isAutoStart, boolean isManualUpdate) {
        try {
            Context context = getContext();
            if (Integer.parseInt("") != 0) {
                context = null;
            }
            final MascotEventData data = (isAutoStart && this.mTappedEventDataOnLock != null
                                          ? this.mTappedEventDataOnLock : mEventData);

            if (!data.hasEvent()) {
                return;
            }

            boolean isSuccess = MascotAppCooperation.startApplication(context,
                                                                      data.getEventKind(),
                                                                      data.getActionKind(),
                                                                      data.getLinkId(),
                                                                      data.getLinkParam(),
                                                                      data.getDate(),
                                                                      data.getInfoId(),
                                                                      data.getDmLink(),
                                                                      data.getCardId(),
                                                                      data.getRequestId(),
                                                                      data.getPushId(),
                                                                      isAutoStart,
                                                                      isManualUpdate);

            if (!isSuccess) {
                showStartAppErrorToast(context, data);
            }
        } catch(MascotViewStatusManager$ArrayOutOfBoundsException e) {
        }
    }

    public final void setPopupWindowVisible(boolean isVisible) {
        if (mPopupWindow == null) {
            return;
        }

        recreateAomWindowIfNeeded();

        if (isVisible) {
            if(shouldOutputPopupOperationLog()
               && !mPopupWindow.isVisible()) {
                outputShowPopupOperationLog();
            }
            mPopupWindow.show();
        }
    }

    public final void setWindowVisible(boolean isVisible) {
        if (mAomWindow == null) {
            return;
        }

        recreateAomWindowIfNeeded();

        if (isVisible) {
            // Add Popup View
            if(mPopupWindow != null) {
                mPopupWindow.addPopupView();
            }

            mAomWindow.show();
        }

        this.changeShakeDetection();
        this.startWatchingPhoneState();
    }

    public final void startWatchingPhoneState() {
    	final Context context = getContext();
        if(!Settings.canDrawOverlays(context)) {
            return;
        }

        int decoderKey;
        int divisor;
        int decodeSeed;
        if (Integer.parseInt("") != 0) {
            decoderKey = 1;
            divisor = 1;
            decodeSeed = 1;
        } else {
            decoderKey = XorStringDecoder.lastIndexOf();
            decodeSeed = 42;
            divisor = decoderKey;
        }
        XorStringDecoder.lastIndexOf(decodeSeed,
                decoderKey * 3 % divisor == 0 ? "" : TimerTextHelper.insert("", 54));

    	/*
    	 * check aom view mode.
    	 */
    	if(mAomViewMode != 0
    	   && mAomViewMode != 2) {
    		return;
    	}

        if(!mAomWindow.isVisible()) {
            return;
        }

    	mPhoneStateManager.start(mPhoneStateChangedListener);
    }

    public final void stopWatchingPhoneState() {
        int decoderKey = TimerTextHelper.insert();
        String decodedText = decoderKey * 4 % decoderKey == 0 ? ""
                : TimerTextHelper.insert("", 126);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decodedText, 2679);
        }
        mPhoneStateManager.stop();
    }

    public final void updateWindowPosition(int alignment, boolean needMoveAnimation, Rect movableArea) {
        if (mPopupWindow != null) {
            mPopupWindow.updateWindowPosition(alignment, needMoveAnimation, movableArea);
        }

        if (mAomWindow != null) {
            if (Integer.parseInt("") == 0) {
                mAomWindow.updateWindowPosition(alignment, needMoveAnimation, movableArea);
            }

            for(final Map.Entry<Integer, AomWindow> tmpEntry : mAomSubWindows.entrySet()) {
                final AomWindow tmpSubWindow = Integer.parseInt("") != 0 ? null : tmpEntry.getValue();
                tmpSubWindow.updateWindowPosition(alignment, needMoveAnimation, movableArea);
            }
        }
    }

    public final void unregistTouchEventListener() {
        MascotViewStatusManager manager;
        if (Integer.parseInt("") != 0) {
            manager = null;
        } else {
            mMascotPopupController.setPopupListener(null);
            manager = this;
        }
    	manager.mMascotController.setUserActivityListener(null);
    }

    /**
     * update event data, or refresh it when requested, on the main window or a sub window.
     *
     * @param eventKind event kind.
     * @param requestId request id.
     * @param pushId push id.
     * @param dmLink dm link.
     * @param amount amount.
     * @param hasWindow true to refresh, false to update.
     * @param windowMode sub window mode, 0 or less for the main window.
     * @return result of the mascot controller.
     */
    public final boolean updateEventData(String eventKind, String requestId
                                          , String pushId, String dmLink
                                          , int amount, boolean hasWindow, int windowMode) {
        boolean result = false;

        try {
            if(hasWindow) {
                if (windowMode <= 0) {
                    result = this.mMascotController.refreshEventData(eventKind, requestId, pushId, dmLink, amount);
                }
                else {
                    final AomWindow tmpSubWindow = mAomSubWindows.get(windowMode);
                    if (tmpSubWindow != null) {
                    	result = tmpSubWindow.getAomMascotController().refreshEventData(eventKind, requestId, pushId, dmLink, amount);
                    }
                }
            }
            else {
                if (windowMode <= 0) {
                    result = this.mMascotController.updateEventData(eventKind, requestId, pushId, dmLink, amount);
                }
                else {
                    final AomWindow tmpSubWindow = mAomSubWindows.get(windowMode);
                    if (tmpSubWindow != null) {
                    	result = tmpSubWindow.getAomMascotController().updateEventData(eventKind, requestId, pushId, dmLink, amount);
                    }
                }
            }
        } catch(MascotViewStatusManager$ArrayOutOfBoundsException e) {
        }

        return result;
    }

    /**
     * update latest popup event
     */
    public void updateLatestPopupEvent(Intent intent) {
        final MascotEventData tmpEventData = createEventDataFromIntent(intent, getContext());

        if (tmpEventData.hasEvent()) {
            mPopupInformationStackManager.updateLatestPopupEvent(tmpEventData);
        }
    }

    /**
     * update event data and draw popup if possible.
     *
     * @param intent received intent.
     * @return true if the processing event data was changed.
     */
    public final boolean updatePopupEvent(Intent intent) {
        String action = intent.getAction();
        int decoderKey = TimerTextHelper.insert();
        final String requestId = intent.getStringExtra(TimerTextHelper.insert(decoderKey * 2 % decoderKey == 0 ? ""
                : XorStringDecoder.lastIndexOf(4, ""), 1363));

        if (action == null) {
            return false;
        }

        MascotEventData.EventKind eventKind = getProcessingEvent();

        if(action.equals(MascotIntentService.ACTION_DISABLE_POPUP_INFORMATION)) {
            boolean update = false;
            MascotEventData.EventKind tmpEventKind = MascotEventData.EventKind.INFORMATION;

            if (eventKind.equals(tmpEventKind)) {
                update = true;
                clearEventData();
            }

            this.mPopupInformationStackManager.deleteSpecifiedEventAndSort(requestId, tmpEventKind.getKindId());

            return update;
        }

        if(action.equals(AomConstant.ACTION_DISABLE_POPUP_FCM_INFORMATION)) {
            boolean update = false;
            MascotEventData.EventKind tmpEventKind = MascotEventData.EventKind.FCM_INFORMATION;

            if (eventKind.equals(tmpEventKind)
                && isProcessingEventMatchRequestId(requestId)) {
                update = true;
                clearEventData();
            }

            this.mPopupInformationStackManager.deleteSpecifiedEventAndSort(requestId, tmpEventKind.getKindId());

            return update;
        }

        if(action.equals(MascotIntentService.ACTION_DISABLE_POPUP_ALRAM_OR_SCHEDULE)) {
            boolean update = false;
            MascotEventData.EventKind tmpEventKind = MascotEventData.EventKind.ALARM;

            if (eventKind.equals(tmpEventKind)
                || eventKind.equals(MascotEventData.EventKind.SCHEDULE)) {
                update = true;
                clearEventData();
            }

            if (Integer.parseInt("") == 0) {
                this.mPopupInformationStackManager.deleteSpecifiedEventAndSort(requestId, tmpEventKind.getKindId());
            }
            this.mPopupInformationStackManager.deleteSpecifiedEventAndSort(requestId, MascotEventData.EventKind.SCHEDULE.getKindId());

            return update;
        }

        if(action.equals(MascotIntentService.ACTION_DISABLE_POPUP_SCHEDULE)) {
            boolean update = false;
            MascotEventData.EventKind tmpEventKind = MascotEventData.EventKind.SCHEDULE;

            if (eventKind.equals(tmpEventKind)) {
                update = true;
                clearEventData();
            }

            this.mPopupInformationStackManager.deleteSpecifiedEventAndSort(requestId, tmpEventKind.getKindId());

            return update;
        }

        if(action.equals(AomConstant.ACTION_DISABLE_POPUP_KIND_SPECIFIED)) {
            boolean update = false;
            int kindDecoderKey = TimerTextHelper.insert();
            final String tmpEventKindId = intent.getStringExtra(TimerTextHelper.insert(kindDecoderKey * 5 % kindDecoderKey != 0
                    ? TimerTextHelper.insert("", 63) : "", 30));

            if(!TextUtils.isEmpty(tmpEventKindId)) {
                if(eventKind.eqaulKindId(tmpEventKindId)) {
                    update = true;
                    clearEventData();
                }

                if(TextUtils.isEmpty(requestId)) {
                    deleteSpecifiedEventAndSortInStack(tmpEventKindId);
                } else {
                    this.mPopupInformationStackManager.deleteSpecifiedEventAndSort(requestId, tmpEventKindId);
                }
            }

            return update;
        }

        MascotEventData newEvent = createEventDataFromIntent(intent, getContext());

        if (newEvent.hasEvent()) {
            saveEventData(newEvent);

            return true;
        }

        return false;
    }

    /**
     * update event data and create popup message if possible(not drawing popup).
     */
    public Intent updatePopupEventFromStack() {
        Intent nextIntent = null;
        boolean isPopupTriggerReceived = Integer.parseInt("") != 0
                ? false : mPopupInformationStackManager.getReceivedPopTrigger();
        boolean hadEventData = this.mEventData.hasEvent();

        if(isPopupTriggerReceived || !hadEventData) {
            MascotEventData newEvent;
            MascotViewStatusManager manager;
            if (Integer.parseInt("") != 0) {
                newEvent = null;
                manager = null;
            } else {
                newEvent = mPopupInformationStackManager.popAndSort();
                manager = this;
            }
            manager.mPopupInformationStackManager.setReceivedPopTrigger(false);

            if (newEvent.hasEvent()) {
                nextIntent = createPopupIntent(newEvent);
            }
            else if (!newEvent.hasEvent() && hadEventData) {
                clearEventData();

                final int currentViewMode = calculateViewMode();
                setViewMode(currentViewMode);
            }
        }

        return nextIntent;
    }

    public final int getUnreadMailThreshold() {
        return 3;
    }

    @Override
    public final void onUserActivity(int state, String requestId, String pushId) {
        if (2 == state) {
            Intent intent = new Intent();
            if (Integer.parseInt("") != 0) {
                intent = null;
            } else {
                AbsStatusManager.setEventId(intent, 4005);
            }
            intent.putExtra(AomEvent.EXTRA_BEFORE_EVENT, requestId);
            if (Integer.parseInt("") == 0) {
                intent.putExtra(AomEvent.EXTRA_AFTER_EVENT, pushId);
            }
            deliverToUpperStatusManager(getCurrentStatusInstance(), intent);
        }
    }

    @Override
    public void deliverToUnknownDirectionStatusManager(AbsStatus currentStatus, Intent intent) {
    }
}
