/*
 * Receives card operations from the minus-one screen's card views and forwards them to the owning
 * MinusOneFragment. Taps on alarm, schedule, recommended-app and content cards open the matching
 * screen, and clip and feedback events update the clip manager, feedback manager, adapter and
 * controller card caches. Most tap handlers follow one order: return early when
 * checkOtherOperation returns true (some also when the activity is gone), write the card-tap log,
 * write a view-impression log once per card hash on non-tablet devices, request a CARDTAP
 * operation notice, log LAUNCH_FROM_IN_MINUS_ONE with a trigger bundle, then launch the target.
 * The state lives in the owner fragment; this class holds only the reference to it.
 */
package com.ixvano.android.mascot.home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.AlarmData;
import com.ixvano.android.mascot.alarm.AlarmUtils;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.WaitingDestroyStatus$1;
import com.ixvano.android.mascot.externals.schedulememo.manager.ScheduleMemoController;
import com.ixvano.android.mascot.home.controller.MinusOneController;
import com.ixvano.android.mascot.home.util.PdcaLogUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatus$1;
import com.ixvano.android.mascot.level.OperationNoticeService;
import com.ixvano.android.mascot.pdcalog.OperationLogDefines;
import com.ixvano.android.mascot.pdcalog.OperationLogUtil;
import com.ixvano.android.mascot.top.ContentImageCache;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporter;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;
import com.ixvano.android.mascot.top.ui.card.ClipManager;
import com.ixvano.android.mascot.top.ui.card.FeedbackManager;
import com.ixvano.android.mascot.top.ui.card.MinusOneViewImpressionLog;
import com.ixvano.android.mascot.top.ui.card.view.BaseCardView;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

class MinusOneFragment$2 implements BaseCardView.CardOperationListener {
    /**
     * Fragment whose adapter, managers, controller and views the callbacks work on; set once in
     * the constructor and never replaced.
     */
    final MinusOneFragment owner;

    public MinusOneFragment$2(MinusOneFragment minusOneFragment) {
        this.owner = minusOneFragment;
    }

    /**
     * Only url is used: the bitmap is loaded through the shared ContentImageCache instance with
     * the fragment's context, and key, type and extra are ignored.
     */
    @Override
    public Bitmap loadBitmapCache(String url, String key, int type, String extra) {
        int seed;
        int divisor;
        int keyCode;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyCode = 1;
        } else {
            seed = WaitingDestroyStatus$1.lastIndexOf();
            keyCode = 1221;
            divisor = seed;
        }
        // Five times the seed modulo the same seed is zero for any nonzero seed (seed 4: 20 % 4 =
        // 0), so the empty string is the argument; a zero seed would make the modulo throw
        // ArithmeticException.
        WaitingDestroyStatus$1.lastIndexOf(keyCode,
                seed * 5 % divisor == 0 ? "" : AbsTimerStatus$1.insert("", 3));
        MinusOneFragment$2 self;
        ContentImageCache contentImageCache;
        if (Integer.parseInt("") != 0) {
            self = null;
            contentImageCache = null;
        } else {
            contentImageCache = ContentImageCache.getInstance();
            self = this;
        }
        return contentImageCache.loadBitmap(self.owner.getContextMinusOneBase(), url);
    }

    /**
     * Handles a tap on the alarm-list card. The passed intent is not used; after the common checks
     * and logs the activity is launched through MinusOneStartupScreen with the int argument 4, no
     * alarm parameter and a from-parameter bundle.
     */
    @Override
    public void onAlarmListCardClick(Intent intent, CardInfo cardInfo) {
        int seed;
        int divisor;
        int keyCode;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyCode = 1;
        } else {
            seed = WaitingDestroyStatus$1.lastIndexOf();
            keyCode = 84;
            divisor = seed;
        }
        WaitingDestroyStatus$1.lastIndexOf(keyCode,
                seed * 4 % divisor != 0 ? WaitingDestroyStatus$1.lastIndexOf(13, "")
                : "");
        // Without an activity the fragment is not attached, so nothing is logged or launched.
        if (this.owner.getActivity() == null) {
            return;
        }
        MinusOneBaseFragment minusOneBaseFragment = this.owner;
        int step = 0;
        // When checkOtherOperation(false, true) returns true the tap is dropped before any log,
        // notice or launch.
        if (minusOneBaseFragment.checkOtherOperation(false, true)) {
            return;
        }
        MinusOneBaseFragment logFragment = this.owner;
        if (Integer.parseInt("") == 0) {
            PdcaLogUtil.setCardTapOutputOperationLog(logFragment.getContextMinusOneBase(), cardInfo, true);
        }
        // The impression log is skipped on tablets and written at most once per card hash: the
        // hash is recorded right after logging, so later taps on the same card skip this block.
        if (!DeviceUtils.isTabletMode(this.owner.getContextMinusOneBase())
                && !MinusOneViewImpressionLog.isAlreadyOutputViewImpressionLog(cardInfo.getCardHash())) {
            PdcaLogUtil.setViewImpressionOperationLog(this.owner.getContextMinusOneBase(), cardInfo);
            MinusOneViewImpressionLog.addViewImpressionCardHashList(cardInfo.getCardHash());
        }
        MinusOneBaseFragment noticeFragment = this.owner;
        int check = Integer.parseInt("");
        String flag = "";
        int stage;
        String pending;
        Context context;
        String operationType;
        // Context and the CARDTAP value are read on the branch that sets stage to 9; the next
        // check needs a nonzero stage to send the notice and create the bundle.
        if (check != 0) {
            stage = 7;
            pending = "";
            context = null;
            operationType = null;
        } else {
            context = noticeFragment.getContextMinusOneBase();
            operationType = OperationNoticeService.OperationType.CARDTAP.getValue();
            pending = "";
            stage = 9;
        }
        Bundle bundle;
        if (stage != 0) {
            OperationNoticeService.requestOperationNoticeMinusOne(context, operationType);
            bundle = new Bundle();
            pending = "";
        } else {
            step = stage + 8;
            bundle = null;
        }
        int next;
        if (Integer.parseInt(pending) != 0) {
            next = step + 4;
            bundle = null;
            flag = pending;
        } else {
            // The trigger entry marks the launch as coming from a minus-one card; this bundle is
            // the one logged with LAUNCH_FROM_IN_MINUS_ONE below.
            bundle.putString(AnalyticsEnum.ViewTransitionParam.TRIGGER.getName(),
                    AnalyticsEnum.ViewTransitionTrigger.TRIGGER_MINUS_ONE_CARD.getName());
            next = step + 9;
        }
        Context contextMinusOneBase;
        // On the path that filled the bundle, next is step + 9 = 0 + 9 = 9, so the fragment
        // context is fetched for StatisticsLog.
        if (next != 0) {
            contextMinusOneBase = this.owner.getContextMinusOneBase();
            flag = "";
        } else {
            contextMinusOneBase = null;
        }
        if (Integer.parseInt(flag) == 0) {
            StatisticsLog.getInstance(contextMinusOneBase)
                    .logEvent(AnalyticsEnum.Event.LAUNCH_FROM_IN_MINUS_ONE, bundle);
        }
        // A second bundle, separate from the analytics one, carries the minus-one-card
        // from-parameter to the launched activity.
        Bundle fromBundle = new Bundle();
        int fromSeed = WaitingDestroyStatus$1.lastIndexOf();
        fromBundle.putString(WaitingDestroyStatus$1.lastIndexOf(1419,
                fromSeed * 3 % fromSeed != 0 ? WaitingDestroyStatus$1.lastIndexOf(20, "")
                : ""), AnalyticsEnum.FromParam.FROM_PARAM_MINUS_ONE_CARD.getName());
        MinusOneStartupScreen.startActivityForMascot(Integer.parseInt("") != 0 ? null : this.owner.getActivity(), 4, null,
                fromBundle);
    }

    /**
     * Opens the top screen for the tapped icon's url. Unlike the other tap handlers it runs no
     * checkOtherOperation check and writes no tap or impression log; the launch event is logged
     * only when an intent was built.
     */
    @Override
    public void onCardIconClick(String url, CardInfo cardInfo) {
        String flag = "";
        int seed;
        int divisor;
        int keyCode;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyCode = 1;
        } else {
            seed = WaitingDestroyStatus$1.lastIndexOf();
            keyCode = 4;
            divisor = seed;
        }
        WaitingDestroyStatus$1.lastIndexOf(keyCode,
                seed * 3 % divisor == 0 ? ""
                : WaitingDestroyStatus$1.lastIndexOf(62, ""));
        Intent intent = ContentsUtils.topScreenStartIntent(url, cardInfo, this.owner.getContextMinusOneBase(), true,
                this.owner.getActivity());
        // topScreenStartIntent can yield null, in which case nothing is started or logged.
        if (intent != null) {
            int extraSeed = WaitingDestroyStatus$1.lastIndexOf();
            // The extra tags the intent with the minus-one-card from-parameter before it is
            // started.
            intent.putExtra(WaitingDestroyStatus$1.lastIndexOf(1209,
                    extraSeed * 5 % extraSeed == 0 ? ""
                    : WaitingDestroyStatus$1.lastIndexOf(88, "")),
                    AnalyticsEnum.FromParam.FROM_PARAM_MINUS_ONE_CARD.getName());
            int check = Integer.parseInt("");
            Bundle bundle = null;
            String pending;
            int stage;
            Fragment fragment;
            if (check != 0) {
                pending = "";
                stage = 11;
                fragment = null;
            } else {
                fragment = this.owner;
                stage = 5;
                pending = "";
            }
            int step;
            if (stage != 0) {
                // The activity is started with the transition animation before the analytics event
                // is logged.
                MinusOneStartupScreen.startActivityWithTransitionAnimation(fragment.getActivity(), intent);
                step = 0;
            } else {
                step = stage + 6;
                flag = pending;
            }
            Bundle triggerBundle;
            // On the path that creates triggerBundle, step goes 0 to 11; only a nonzero step puts
            // the trigger in and makes it the logged bundle, otherwise bundle stays null and the
            // event is logged without parameters.
            if (Integer.parseInt(flag) != 0) {
                step += 15;
                triggerBundle = null;
            } else {
                triggerBundle = new Bundle();
                step += 11;
            }
            if (step != 0) {
                triggerBundle.putString(AnalyticsEnum.ViewTransitionParam.TRIGGER.getName(),
                        AnalyticsEnum.ViewTransitionTrigger.TRIGGER_MINUS_ONE_CARD.getName());
                bundle = triggerBundle;
            }
            StatisticsLog.getInstance(this.owner.getContextMinusOneBase())
                    .logEvent(AnalyticsEnum.Event.LAUNCH_FROM_IN_MINUS_ONE, bundle);
        }
    }

    /**
     * On a clip authentication error the group's clip is re-enabled in the adapter first, then the
     * fragment's own clipCommunicatingAuthError handles the error for the same group.
     */
    @Override
    public void onClipCommunicatingAuthError(String groupId) {
        int seed;
        int divisor;
        int keyCode;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyCode = 1;
        } else {
            seed = WaitingDestroyStatus$1.lastIndexOf();
            keyCode = 459;
            divisor = seed;
        }
        WaitingDestroyStatus$1.lastIndexOf(keyCode,
                seed * 3 % divisor != 0
                ? WaitingDestroyStatus$1.lastIndexOf(57, "")
                : "");
        int stage;
        MinusOneFragment minusOneFragment;
        if (Integer.parseInt("") != 0) {
            stage = 7;
            minusOneFragment = null;
        } else {
            minusOneFragment = this.owner;
            stage = 9;
        }
        if (stage != 0) {
            minusOneFragment.mAdapter.enableGroupClip(groupId);
        }
        this.owner.clipCommunicatingAuthError(groupId);
    }

    /**
     * On a clip communication error the clip manager records the error for the group under a key
     * built from code 159, the adapter re-enables the group's clip and a long toast shows
     * clip_setting_error.
     */
    @Override
    public void onClipCommunicatingError(String groupId) {
        String flag = "";
        int seed;
        int keyCode;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            keyCode = 1;
        } else {
            seed = WaitingDestroyStatus$1.lastIndexOf();
            keyCode = 46;
        }
        WaitingDestroyStatus$1.lastIndexOf(keyCode,
                seed * 5 % seed != 0 ? WaitingDestroyStatus$1.lastIndexOf(110, "")
                : "");
        int check = Integer.parseInt("");
        String fallback = "";
        Context context = null;
        int stage;
        String pending;
        MinusOneBaseFragment minusOneBaseFragment;
        if (check != 0) {
            stage = 13;
            pending = "";
            minusOneBaseFragment = null;
        } else {
            minusOneBaseFragment = this.owner;
            pending = "";
            stage = 9;
        }
        ClipManager clipManager;
        int keyPart;
        int keyOffset;
        if (stage != 0) {
            clipManager = minusOneBaseFragment.getClipManager();
            keyPart = 40;
            keyOffset = 119;
            pending = "";
        } else {
            keyPart = 0;
            clipManager = null;
            keyOffset = 0;
        }
        int errorKeyCode;
        int errorSeed;
        if (Integer.parseInt(pending) != 0) {
            errorKeyCode = 1;
            errorSeed = 1;
        } else {
            // keyPart + keyOffset gives 40 + 119 = 159, the code passed to
            // WaitingDestroyStatus$1.lastIndexOf to build the error key.
            errorKeyCode = keyPart + keyOffset;
            errorSeed = WaitingDestroyStatus$1.lastIndexOf();
        }
        String errorKey = WaitingDestroyStatus$1.lastIndexOf(errorKeyCode,
                errorSeed * 2 % errorSeed == 0 ? "" : AbsTimerStatus$1.insert("", 63));
        int next;
        MinusOneFragment$2 self;
        if (Integer.parseInt("") != 0) {
            next = 7;
            fallback = "";
            self = null;
        } else {
            // The error is handed to the clip manager before the adapter re-enables the group.
            clipManager.receivedClipError(errorKey, groupId);
            next = 6;
            self = this;
        }
        if (next != 0) {
            self.owner.mAdapter.enableGroupClip(groupId);
        } else {
            flag = fallback;
        }
        // Duration 1 is Toast.LENGTH_LONG; the fragment's context is used on the path where flag
        // parses to zero.
        Toast.makeText(Integer.parseInt(flag) == 0 ? this.owner.getContextMinusOneBase() : context,
                R.string.clip_setting_error, 1).show();
    }

    /**
     * Dispatches a content tap by card type: contents cards either toggle their carousel or open
     * the content, the header, notice-area and footer cards open through fragment accessors, the
     * widget-customize card goes to widgetCustomizeCardClick, and any other type goes to
     * access$700. A MinusOneFragment$IOException thrown inside is caught and the tap ends without
     * further action.
     */
    @Override
    public void onContentsClick(String contentKey, CardInfo cardInfo) {
        try {
            int check = Integer.parseInt("");
            int seed = 1;
            int firstSeed;
            int divisor;
            int keyCode;
            if (check != 0) {
                firstSeed = 1;
                divisor = 1;
                keyCode = 1;
            } else {
                firstSeed = WaitingDestroyStatus$1.lastIndexOf();
                keyCode = 18;
                divisor = firstSeed;
            }
            WaitingDestroyStatus$1.lastIndexOf(keyCode,
                    firstSeed * 2 % divisor == 0 ? ""
                    : AbsTimerStatus$1.insert("", 23));
            int factorA;
            int stage;
            int factorB;
            if (Integer.parseInt("") != 0) {
                factorA = 0;
                stage = 7;
                factorB = 0;
            } else {
                factorA = 39;
                factorB = 13;
                stage = 10;
            }
            int compareKeyCode;
            int compareSeed;
            if (stage != 0) {
                // 39 * 13 = 507 is the code for the key that contentKey is compared with.
                compareKeyCode = factorA * factorB;
                compareSeed = WaitingDestroyStatus$1.lastIndexOf();
            } else {
                compareKeyCode = 1;
                compareSeed = 1;
            }
            String compareKey = WaitingDestroyStatus$1.lastIndexOf(compareKeyCode,
                    compareSeed * 2 % compareSeed == 0 ? ""
                    : WaitingDestroyStatus$1.lastIndexOf(41, ""));
            // A match makes checkOtherOperation receive true as its first argument, where the
            // alarm and schedule tap handlers pass false.
            boolean matched = Integer.parseInt("") != 0 ? true : compareKey.equals(contentKey);
            if (this.owner.checkOtherOperation(matched, true)) {
                return;
            }
            CardUtil.CardType type = cardInfo.getType();
            if (CardUtil.isContentsCard(type)) {
                // fieldStage starts at 4 and can only become 6, never zero, so the card id and
                // specific key are always read below.
                int innerCheck = Integer.parseInt("");
                int fieldStage = 4;
                int innerDivisor;
                int innerKeyCode;
                if (innerCheck != 0) {
                    innerDivisor = 1;
                    innerKeyCode = 1;
                } else {
                    seed = WaitingDestroyStatus$1.lastIndexOf();
                    innerDivisor = seed;
                    innerKeyCode = 4;
                }
                // A contents card whose contentKey equals the code-4 key is a carousel toggle
                // rather than a content open; the toggle is ignored while the fragment is
                // refreshing.
                if (WaitingDestroyStatus$1.lastIndexOf(innerKeyCode,
                        seed * 2 % innerDivisor == 0 ? ""
                        : WaitingDestroyStatus$1.lastIndexOf(85, "")).equals(contentKey)) {
                    if (this.owner.isRefreshing()) {
                        return;
                    }
                    // Toggle the carousel state of the card instead of opening the content
                    MinusOneFragment minusOneFragment = this.owner;
                    int controllerCheck = Integer.parseInt("");
                    String cardId = null;
                    MinusOneController controller;
                    if (controllerCheck != 0) {
                        fieldStage = 6;
                        controller = null;
                    } else {
                        controller = this.owner.getMinusOneController();
                    }
                    String specificKey;
                    if (fieldStage != 0) {
                        cardId = cardInfo.getCardId();
                        specificKey = cardInfo.getSpecificKey();
                    } else {
                        specificKey = null;
                    }
                    // The controller updates the cached carousel state from the card's current
                    // isOpenCarousel value, and its int result goes to the fragment through
                    // access$302, the same accessor used after a clip-state update.
                    MinusOneFragment.access$302(minusOneFragment,
                            controller.updateCarouselStateForCardCache(cardId, specificKey, cardInfo.isOpenCarousel()));
                } else {
                    MinusOneFragment.access$400(this.owner, contentKey, cardInfo);
                }
            } else if (type == CardUtil.CardType.MINUS_ONE_HEADER) {
                MinusOneFragment.access$500(this.owner, contentKey, cardInfo);
            } else if (type == CardUtil.CardType.NOTICE_AREA) {
                MinusOneFragment.access$400(this.owner, contentKey, cardInfo);
            } else {
                CardUtil.CardType footerType = CardUtil.CardType.MINUS_ONE_FOOTER;
                if (type == footerType) {
                    // Footer cards open their own footer transition url instead of contentKey.
                    MinusOneFragment.access$400(this.owner, cardInfo.getFooterTransitionUrl(), cardInfo);
                } else if (type == CardUtil.CardType.WIDGET_CUSTOMIZE) {
                    this.owner.widgetCustomizeCardClick();
                } else if (type != footerType) {
                    MinusOneFragment.access$700(this.owner, cardInfo);
                }
            }
        } catch (MinusOneFragment$IOException e) {
        }
    }

    /**
     * Same flow as the alarm-list tap, but the activity is launched with the int argument 5 and an
     * alarm parameter taken from the card; the passed intent is not used.
     */
    @Override
    public void onFirstAlarmCardClick(Intent intent, CardInfo cardInfo) {
        String flag = "";
        int seed;
        int divisor;
        int keyCode;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyCode = 1;
        } else {
            seed = WaitingDestroyStatus$1.lastIndexOf();
            keyCode = 75;
            divisor = seed;
        }
        WaitingDestroyStatus$1.lastIndexOf(keyCode,
                seed * 4 % divisor == 0 ? ""
                : AbsTimerStatus$1.insert("", 67));
        FragmentActivity activity = this.owner.getActivity();
        if (activity == null) {
            return;
        }
        MinusOneBaseFragment minusOneBaseFragment = this.owner;
        int step = 0;
        if (minusOneBaseFragment.checkOtherOperation(false, true)) {
            return;
        }
        MinusOneBaseFragment logFragment = this.owner;
        if (Integer.parseInt("") == 0) {
            PdcaLogUtil.setCardTapOutputOperationLog(logFragment.getContextMinusOneBase(), cardInfo, true);
        }
        if (!DeviceUtils.isTabletMode(this.owner.getContextMinusOneBase())
                && !MinusOneViewImpressionLog.isAlreadyOutputViewImpressionLog(cardInfo.getCardHash())) {
            PdcaLogUtil.setViewImpressionOperationLog(this.owner.getContextMinusOneBase(), cardInfo);
            MinusOneViewImpressionLog.addViewImpressionCardHashList(cardInfo.getCardHash());
        }
        MinusOneBaseFragment noticeFragment = this.owner;
        int check = Integer.parseInt("");
        String fallback = "";
        String noParameter = null;
        String pending;
        Context context;
        String operationType;
        int stage;
        if (check != 0) {
            stage = 12;
            pending = "";
            context = null;
            operationType = null;
        } else {
            context = noticeFragment.getContextMinusOneBase();
            operationType = OperationNoticeService.OperationType.CARDTAP.getValue();
            pending = "";
            stage = 14;
        }
        Bundle bundle;
        if (stage != 0) {
            OperationNoticeService.requestOperationNoticeMinusOne(context, operationType);
            bundle = new Bundle();
            pending = "";
            // stage is reset to 0 here and raised by 13 when the bundle is filled, so the context
            // is fetched for the statistics log on that path.
            stage = 0;
        } else {
            stage += 6;
            bundle = null;
        }
        if (Integer.parseInt(pending) != 0) {
            stage += 6;
            bundle = null;
            fallback = pending;
        } else {
            bundle.putString(AnalyticsEnum.ViewTransitionParam.TRIGGER.getName(),
                    AnalyticsEnum.ViewTransitionTrigger.TRIGGER_MINUS_ONE_CARD.getName());
            stage += 13;
        }
        Context contextMinusOneBase;
        if (stage != 0) {
            contextMinusOneBase = this.owner.getContextMinusOneBase();
        } else {
            step = stage + 6;
            flag = fallback;
            contextMinusOneBase = null;
        }
        if (Integer.parseInt(flag) != 0) {
            step += 15;
        } else {
            StatisticsLog.getInstance(contextMinusOneBase)
                    .logEvent(AnalyticsEnum.Event.LAUNCH_FROM_IN_MINUS_ONE, bundle);
            // step becomes 0 + 4 = 4 after logging, which makes getAlarmParameter run below; a
            // zero step would pass the null noParameter instead.
            step += 4;
        }
        String alarmParameter = step != 0 ? MinusOneStartupScreen.getAlarmParameter(cardInfo) : noParameter;
        Bundle fromBundle = new Bundle();
        int fromSeed = WaitingDestroyStatus$1.lastIndexOf();
        fromBundle.putString(WaitingDestroyStatus$1.lastIndexOf(2655,
                fromSeed * 3 % fromSeed != 0
                ? WaitingDestroyStatus$1.lastIndexOf(119, "")
                : ""), AnalyticsEnum.FromParam.FROM_PARAM_MINUS_ONE_CARD.getName());
        MinusOneStartupScreen.startActivityForMascot(activity, 5, alarmParameter, fromBundle);
    }

    /**
     * For the optimized alarm card the common checks and logs run, then the alarm list is handed
     * to AlarmUtils.insertOptimizedAlarmList with the activity, the int 3 and false; no activity
     * is started here.
     */
    @Override
    public void onOptimizedAlarmCardClick(ArrayList<AlarmData> alarmList, CardInfo cardInfo) {
        String flag = "";
        int seed;
        int divisor;
        int keyCode;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyCode = 1;
        } else {
            seed = WaitingDestroyStatus$1.lastIndexOf();
            keyCode = 851;
            divisor = seed;
        }
        WaitingDestroyStatus$1.lastIndexOf(keyCode,
                seed * 2 % divisor == 0 ? ""
                : WaitingDestroyStatus$1.lastIndexOf(73, ""));
        FragmentActivity activity = this.owner.getActivity();
        if (activity == null) {
            return;
        }
        if (this.owner.checkOtherOperation(false, true)) {
            return;
        }
        MinusOneBaseFragment logFragment = this.owner;
        if (Integer.parseInt("") == 0) {
            PdcaLogUtil.setCardTapOutputOperationLog(logFragment.getContextMinusOneBase(), cardInfo, true);
        }
        if (!DeviceUtils.isTabletMode(this.owner.getContextMinusOneBase())
                && !MinusOneViewImpressionLog.isAlreadyOutputViewImpressionLog(cardInfo.getCardHash())) {
            PdcaLogUtil.setViewImpressionOperationLog(this.owner.getContextMinusOneBase(), cardInfo);
            MinusOneViewImpressionLog.addViewImpressionCardHashList(cardInfo.getCardHash());
        }
        MinusOneBaseFragment noticeFragment = this.owner;
        int check = Integer.parseInt("");
        String fallback = "";
        Context context = null;
        String pending;
        Context noticeContext;
        String operationType;
        int stage;
        if (check != 0) {
            stage = 7;
            pending = "";
            noticeContext = null;
            operationType = null;
        } else {
            noticeContext = noticeFragment.getContextMinusOneBase();
            operationType = OperationNoticeService.OperationType.CARDTAP.getValue();
            pending = "";
            stage = 14;
        }
        Bundle bundle;
        if (stage != 0) {
            OperationNoticeService.requestOperationNoticeMinusOne(noticeContext, operationType);
            bundle = new Bundle();
            pending = "";
            stage = 0;
        } else {
            stage += 6;
            bundle = null;
        }
        if (Integer.parseInt(pending) != 0) {
            stage += 13;
            bundle = null;
            fallback = pending;
        } else {
            bundle.putString(AnalyticsEnum.ViewTransitionParam.TRIGGER.getName(),
                    AnalyticsEnum.ViewTransitionTrigger.TRIGGER_MINUS_ONE_CARD.getName());
            stage += 8;
        }
        if (stage != 0) {
            context = this.owner.getContextMinusOneBase();
        } else {
            flag = fallback;
        }
        if (Integer.parseInt(flag) == 0) {
            StatisticsLog.getInstance(context).logEvent(AnalyticsEnum.Event.LAUNCH_FROM_IN_MINUS_ONE, bundle);
        }
        AlarmUtils.insertOptimizedAlarmList(activity, alarmList, 3, false);
    }

    /**
     * Applies a received clip state in a fixed order: the clip manager records it, the adapter
     * updates the group's suggestive indication, the controller updates its card cache, whose int
     * result goes to access$302, and finally a long toast shows clip_notification_text.
     */
    @Override
    public void onReceivedClipResponse(String groupId, int clipState) {
        int seed = AbsTimerStatus$1.insert();
        String decoyKey = seed * 2 % seed == 0 ? ""
                : AbsTimerStatus$1.insert("", 107);
        String flag = "";
        int check = Integer.parseInt("");
        String fallback = "";
        String pending;
        int stage;
        if (check != 0) {
            pending = "";
            stage = 14;
        } else {
            AbsTimerStatus$1.insert(decoyKey, 4);
            stage = 5;
            pending = "";
        }
        Context context = null;
        MinusOneBaseFragment minusOneBaseFragment;
        if (stage != 0) {
            minusOneBaseFragment = this.owner;
            pending = "";
        } else {
            minusOneBaseFragment = null;
        }
        ClipManager clipManager;
        int stateSeed;
        if (Integer.parseInt(pending) != 0) {
            clipManager = null;
            stateSeed = 1;
        } else {
            clipManager = minusOneBaseFragment.getClipManager();
            stateSeed = AbsTimerStatus$1.insert();
        }
        String stateKey;
        if (stateSeed * 4 % stateSeed == 0) {
            stateKey = "";
        } else {
            stateKey = AbsTimerStatus$1.insert("", 65);
        }
        String current;
        int next;
        if (Integer.parseInt("") != 0) {
            current = "";
            next = 11;
        } else {
            // stateKey is rebuilt from itself and the code 113 before it reaches
            // receivedClipState.
            stateKey = AbsTimerStatus$1.insert(stateKey, 113);
            next = 5;
            current = "";
        }
        int step = 0;
        if (next != 0) {
            clipManager.receivedClipState(stateKey, groupId, clipState);
            current = "";
            next = 0;
        } else {
            next += 12;
        }
        MinusOneAdapter adapter;
        if (Integer.parseInt(current) != 0) {
            next += 5;
            adapter = null;
        } else {
            adapter = this.owner.mAdapter;
            next += 6;
            current = "";
        }
        int afterUpdate;
        if (next != 0) {
            // Adapter indication follows the clip manager update, so both carry the same groupId
            // and clipState.
            adapter.updateClipSuggestiveIndication(groupId, clipState);
            current = "";
            afterUpdate = 0;
        } else {
            afterUpdate = next + 11;
        }
        int afterFragment;
        MinusOneFragment targetFragment;
        MinusOneFragment$2 self;
        if (Integer.parseInt(current) != 0) {
            afterFragment = afterUpdate + 14;
            targetFragment = null;
            self = null;
            fallback = current;
        } else {
            targetFragment = this.owner;
            afterFragment = afterUpdate + 14;
            self = this;
        }
        int updateClipStateForCardCache;
        if (afterFragment != 0) {
            // The controller's cache update returns an int that is passed to the fragment through
            // access$302 below.
            updateClipStateForCardCache = self.owner.getMinusOneController().updateClipStateForCardCache(groupId, clipState);
        } else {
            step = afterFragment + 15;
            flag = fallback;
            updateClipStateForCardCache = 1;
        }
        MinusOneFragment$2 toastSource;
        if (Integer.parseInt(flag) != 0) {
            step += 4;
            toastSource = null;
        } else {
            MinusOneFragment.access$302(targetFragment, updateClipStateForCardCache);
            step += 8;
            toastSource = this;
        }
        int messageId;
        if (step != 0) {
            context = toastSource.owner.getContextMinusOneBase();
            messageId = R.string.clip_notification_text;
        } else {
            messageId = 1;
        }
        Toast.makeText(context, messageId, 1).show();
    }

    /**
     * Opens the recommended-app screen after the common checks and logs; a null card returns
     * before anything is logged. Position -1 is accepted even with no items and gives an empty url
     * and package name, while any other position must index an existing item or the method
     * returns. A MinusOneFragment$IOException is caught and ends the tap.
     */
    @Override
    public void onRecommendAppCardClick(CardInfo cardInfo, int position, OperationLogDefines.RecommendAppTapType tapType) {
        try {
            int seed = AbsTimerStatus$1.insert();
            AbsTimerStatus$1.insert(seed * 3 % seed != 0 ? WaitingDestroyStatus$1.lastIndexOf(30, "")
                    : "", 90);
            if (cardInfo == null) {
                return;
            }
            if (this.owner.checkOtherOperation(false, true)) {
                return;
            }
            MinusOneBaseFragment logFragment = this.owner;
            if (Integer.parseInt("") == 0) {
                PdcaLogUtil.setCardTapOutputOperationLog(logFragment.getContextMinusOneBase(), cardInfo, true);
            }
            if (!DeviceUtils.isTabletMode(this.owner.getContextMinusOneBase())
                    && !MinusOneViewImpressionLog.isAlreadyOutputViewImpressionLog(cardInfo.getCardHash())) {
                PdcaLogUtil.setViewImpressionOperationLog(this.owner.getContextMinusOneBase(), cardInfo);
                MinusOneViewImpressionLog.addViewImpressionCardHashList(cardInfo.getCardHash());
            }
            MinusOneBaseFragment noticeFragment = this.owner;
            int check = Integer.parseInt("");
            CardItemInfo itemInfo = null;
            Context context;
            String operationType;
            if (check != 0) {
                context = null;
                operationType = null;
            } else {
                context = noticeFragment.getContextMinusOneBase();
                operationType = OperationNoticeService.OperationType.CARDTAP.getValue();
            }
            OperationNoticeService.requestOperationNoticeMinusOne(context, operationType);
            Bundle bundle = new Bundle();
            int stage;
            String pending;
            if (Integer.parseInt("") != 0) {
                stage = 8;
                pending = "";
                bundle = null;
            } else {
                bundle.putString(AnalyticsEnum.ViewTransitionParam.TRIGGER.getName(),
                        AnalyticsEnum.ViewTransitionTrigger.TRIGGER_MINUS_ONE_CARD.getName());
                stage = 6;
                pending = "";
            }
            Context contextMinusOneBase;
            if (stage != 0) {
                contextMinusOneBase = this.owner.getContextMinusOneBase();
                pending = "";
            } else {
                contextMinusOneBase = null;
            }
            if (Integer.parseInt(pending) == 0) {
                StatisticsLog.getInstance(contextMinusOneBase)
                        .logEvent(AnalyticsEnum.Event.LAUNCH_FROM_IN_MINUS_ONE, bundle);
            }
            List<CardItemInfo> itemInfoList = cardInfo.getItemInfoList();
            // With 3 items, positions 0 to 2 pick an item, 3 or -2 return, and -1 goes on; with a
            // null or empty list only -1 gets past this check.
            if (position != -1 && (itemInfoList == null || itemInfoList.isEmpty())) {
                return;
            }
            String packageName = "";
            String url;
            // position >= 0 is tested first, so for -1 with a null list size() is never called.
            if (position >= 0 && position <= itemInfoList.size() - 1) {
                itemInfo = itemInfoList.get(position);
                url = itemInfo.getUrl();
            } else {
                if (position != -1) {
                    return;
                }
                url = "";
            }
            if (itemInfo != null) {
                packageName = itemInfo.getPacakageName();
            }
            Fragment operationLogFragment = this.owner;
            if (Integer.parseInt("") == 0) {
                // The tap type and the selected item's package name, empty for position -1, go
                // into the recommended-app operation log.
                OperationLogUtil.outputTapRecommendAppCardLog(operationLogFragment.getContext(), tapType, packageName);
            }
            // The whole item list is passed along with the selected url, not only the selected
            // item.
            MinusOneStartupScreen.startActivityForRecommendApp(this.owner.getActivity(), cardInfo.getRecommendAppDisplayType(),
                    url, itemInfoList);
        } catch (MinusOneFragment$IOException e) {
        }
    }

    /**
     * Returns false without acting when checkOtherOperation(true, false) returns true; otherwise
     * runs the fragment's selectedClipAction for the group and returns true.
     */
    @Override
    public boolean onSelectedClip(String groupId) {
        int seed = AbsTimerStatus$1.insert();
        String decoyKey = seed * 2 % seed == 0 ? "" : AbsTimerStatus$1.insert("", 52);
        int stage;
        if (Integer.parseInt("") != 0) {
            stage = 15;
        } else {
            AbsTimerStatus$1.insert(decoyKey, 20);
            stage = 7;
        }
        if ((stage != 0 ? this.owner : null).checkOtherOperation(true, false)) {
            return false;
        }
        this.owner.selectedClipAction(groupId);
        return true;
    }

    /**
     * Applies feedback on a card. The fragment's selectedFeedbackAction runs first; then, if a
     * controller exists, tablets send the feedback through requestFeedback with the current state,
     * while other devices record it in the feedback manager and call the card feedback listener
     * directly with a success result. Cards whose don't-show-again flag is 1 are then removed from
     * the adapter.
     */
    @Override
    public void onSelectedFeedback(int feedbackType, CardInfo cardInfo) {
        int seed = AbsTimerStatus$1.insert();
        String decoyKey = seed * 5 % seed != 0 ? AbsTimerStatus$1.insert("", 102)
                : "";
        String flag = "";
        int check = Integer.parseInt("");
        String fallback = "";
        int stage;
        String pending;
        if (check != 0) {
            stage = 11;
            pending = "";
        } else {
            AbsTimerStatus$1.insert(decoyKey, 35);
            stage = 12;
            pending = "";
        }
        MinusOneFragment minusOneFragment = null;
        MinusOneFragment$2 self;
        if (stage != 0) {
            stage = 0;
            self = this;
            pending = "";
        } else {
            stage += 7;
            self = null;
        }
        if (Integer.parseInt(pending) != 0) {
            stage += 11;
        } else {
            self.owner.selectedFeedbackAction(cardInfo, feedbackType);
            stage += 2;
        }
        MinusOneController minusOneController;
        if (stage != 0) {
            minusOneController = this.owner.getMinusOneController();
        } else {
            minusOneController = null;
        }
        FeedbackManager feedbackManager = this.owner.getFeedbackManager();
        // With no controller, no feedback is requested or recorded, but a flagged card is still
        // removed below.
        if (minusOneController != null) {
            if (DeviceUtils.isTabletMode(this.owner.getContext())) {
                // requestFeedback gets the state the feedback manager holds for this tab and card
                // hash, the new feedback type and the fragment's card feedback listener.
                minusOneController.requestFeedback(cardInfo.getCardId(), cardInfo.getTabId(), cardInfo.getCardHash(),
                        cardInfo.getSpecificKey(), feedbackManager.getFeedbackState(cardInfo.getTabId(), cardInfo.getCardHash()), feedbackType,
                        this.owner.mCardFeedbackListener);
            } else {
                // Off tablet the new state is stored in the feedback manager first, and the
                // listener is then told of success at once.
                feedbackManager.receivedFeedbackState(cardInfo.getTabId(), cardInfo.getCardHash(), feedbackType);
                int listenerStage;
                ContentsCreateSupporterCallbackInterface.CardFeedbackListener cardFeedbackListener;
                if (Integer.parseInt("") != 0) {
                    listenerStage = 15;
                    cardFeedbackListener = null;
                } else {
                    cardFeedbackListener = this.owner.mCardFeedbackListener;
                    listenerStage = 6;
                }
                String tabId;
                FeedbackManager.FeedbackResponceResult result;
                if (listenerStage != 0) {
                    result = FeedbackManager.FeedbackResponceResult.RESPONCE_SUCSSES;
                    tabId = cardInfo.getTabId();
                } else {
                    result = null;
                    tabId = null;
                }
                // The listener also receives the card's don't-show-again toast text along with the
                // success result.
                cardFeedbackListener.onCallback(result, tabId, cardInfo.getCardHash(), feedbackType, cardInfo.getDontShowAgainToastText());
            }
        }
        // Removing the item, notifying the whole data set and then registering the layout listener
        // makes the focus refresh run after the list's next layout.
        if (cardInfo.getDontShowAgainFlag() == 1) {
            MinusOneFragment removeFragment = this.owner;
            int removeStage;
            if (Integer.parseInt("") != 0) {
                removeStage = 8;
                fallback = "";
            } else {
                removeFragment.mAdapter.removeItem(cardInfo);
                removeStage = 13;
            }
            RecyclerView.Adapter adapter;
            if (removeStage != 0) {
                adapter = this.owner.mAdapter;
            } else {
                flag = fallback;
                adapter = null;
            }
            if (Integer.parseInt(flag) == 0) {
                adapter.notifyDataSetChanged();
                minusOneFragment = this.owner;
            }
            // Restore the card focus once the list has been laid out again
            minusOneFragment.mViewGroup.addOnLayoutChangeListener(new MinusOneFragment$2$1(this));
        }
    }

    /**
     * Day schedule tap: after the common checks and logs, ScheduleMemoController opens the day
     * screen for the given date, only while the fragment still has an activity.
     */
    @Override
    public void onTransitionDayScheduleCardClick(String date, CardInfo cardInfo) {
        int seed = AbsTimerStatus$1.insert();
        String decoyKey = seed * 3 % seed != 0
                ? WaitingDestroyStatus$1.lastIndexOf(113, "")
                : "";
        String flag = "";
        int stage;
        if (Integer.parseInt("") != 0) {
            stage = 7;
        } else {
            AbsTimerStatus$1.insert(decoyKey, 1121);
            stage = 13;
        }
        Context context = null;
        MinusOneBaseFragment minusOneBaseFragment = stage != 0 ? this.owner : null;
        int step = 0;
        if (minusOneBaseFragment.checkOtherOperation(false, true)) {
            return;
        }
        MinusOneBaseFragment logFragment = this.owner;
        if (Integer.parseInt("") == 0) {
            PdcaLogUtil.setCardTapOutputOperationLog(logFragment.getContextMinusOneBase(), cardInfo, true);
        }
        if (!DeviceUtils.isTabletMode(this.owner.getContextMinusOneBase())
                && !MinusOneViewImpressionLog.isAlreadyOutputViewImpressionLog(cardInfo.getCardHash())) {
            PdcaLogUtil.setViewImpressionOperationLog(this.owner.getContextMinusOneBase(), cardInfo);
            MinusOneViewImpressionLog.addViewImpressionCardHashList(cardInfo.getCardHash());
        }
        MinusOneBaseFragment noticeFragment = this.owner;
        int check = Integer.parseInt("");
        String fallback = "";
        int noticeStage;
        String pending;
        Context noticeContext;
        String operationType;
        if (check != 0) {
            noticeStage = 9;
            pending = "";
            noticeContext = null;
            operationType = null;
        } else {
            noticeContext = noticeFragment.getContextMinusOneBase();
            operationType = OperationNoticeService.OperationType.CARDTAP.getValue();
            pending = "";
            noticeStage = 11;
        }
        Bundle bundle;
        if (noticeStage != 0) {
            OperationNoticeService.requestOperationNoticeMinusOne(noticeContext, operationType);
            bundle = new Bundle();
            pending = "";
        } else {
            step = noticeStage + 6;
            bundle = null;
        }
        if (Integer.parseInt(pending) != 0) {
            step += 11;
            bundle = null;
            fallback = pending;
        } else {
            bundle.putString(AnalyticsEnum.ViewTransitionParam.TRIGGER.getName(),
                    AnalyticsEnum.ViewTransitionTrigger.TRIGGER_MINUS_ONE_CARD.getName());
            step += 3;
        }
        if (step != 0) {
            context = this.owner.getContextMinusOneBase();
        } else {
            flag = fallback;
        }
        if (Integer.parseInt(flag) == 0) {
            StatisticsLog.getInstance(context).logEvent(AnalyticsEnum.Event.LAUNCH_FROM_IN_MINUS_ONE, bundle);
        }
        // The activity is checked only here, so the logs and notice above are written even when no
        // screen can be opened.
        FragmentActivity activity = this.owner.getActivity();
        if (activity != null) {
            ScheduleMemoController.transitionDayActivity(this.owner.getContextMinusOneBase(), activity, date);
        }
    }

    /**
     * Schedule detail tap: after the common checks and logs, ScheduleMemoController opens the
     * detail screen for the schedule id and its start and end times if an activity exists; a
     * MinusOneFragment$IOException is caught and ends the tap.
     */
    @Override
    public void onTransitionScheduleDetailCardClick(int scheduleId, int startTime, int endTime, CardInfo cardInfo) {
        try {
            String flag = "";
            int seed = AbsTimerStatus$1.insert();
            String decoyKey = seed * 3 % seed == 0 ? ""
                    : WaitingDestroyStatus$1.lastIndexOf(39, "");
            int stage;
            if (Integer.parseInt("") != 0) {
                stage = 7;
            } else {
                AbsTimerStatus$1.insert(decoyKey, 156);
                stage = 5;
            }
            Context context = null;
            MinusOneBaseFragment minusOneBaseFragment = stage != 0 ? this.owner : null;
            int step = 0;
            if (minusOneBaseFragment.checkOtherOperation(false, true)) {
                return;
            }
            MinusOneBaseFragment logFragment = this.owner;
            if (Integer.parseInt("") == 0) {
                PdcaLogUtil.setCardTapOutputOperationLog(logFragment.getContextMinusOneBase(), cardInfo, true);
            }
            if (!DeviceUtils.isTabletMode(this.owner.getContextMinusOneBase())
                    && !MinusOneViewImpressionLog.isAlreadyOutputViewImpressionLog(cardInfo.getCardHash())) {
                PdcaLogUtil.setViewImpressionOperationLog(this.owner.getContextMinusOneBase(), cardInfo);
                MinusOneViewImpressionLog.addViewImpressionCardHashList(cardInfo.getCardHash());
            }
            MinusOneBaseFragment noticeFragment = this.owner;
            int check = Integer.parseInt("");
            String fallback = "";
            String pending;
            Context noticeContext;
            String operationType;
            int noticeStage;
            if (check != 0) {
                pending = "";
                noticeContext = null;
                operationType = null;
                noticeStage = 5;
            } else {
                noticeContext = noticeFragment.getContextMinusOneBase();
                operationType = OperationNoticeService.OperationType.CARDTAP.getValue();
                noticeStage = 3;
                pending = "";
            }
            Bundle bundle;
            if (noticeStage != 0) {
                OperationNoticeService.requestOperationNoticeMinusOne(noticeContext, operationType);
                bundle = new Bundle();
                pending = "";
            } else {
                step = noticeStage + 13;
                bundle = null;
            }
            if (Integer.parseInt(pending) != 0) {
                step += 5;
                bundle = null;
                fallback = pending;
            } else {
                bundle.putString(AnalyticsEnum.ViewTransitionParam.TRIGGER.getName(),
                        AnalyticsEnum.ViewTransitionTrigger.TRIGGER_MINUS_ONE_CARD.getName());
                step += 9;
            }
            if (step != 0) {
                context = this.owner.getContextMinusOneBase();
            } else {
                flag = fallback;
            }
            if (Integer.parseInt(flag) == 0) {
                StatisticsLog.getInstance(context).logEvent(AnalyticsEnum.Event.LAUNCH_FROM_IN_MINUS_ONE, bundle);
            }
            FragmentActivity activity = this.owner.getActivity();
            if (activity != null) {
                ScheduleMemoController.transitionScheduleDetailActivity(this.owner.getContextMinusOneBase(), activity, scheduleId,
                        startTime, endTime);
            }
        } catch (MinusOneFragment$IOException e) {
        }
    }

    /**
     * Passes the popup, anchor, offsets and gravity unchanged to the fragment's
     * showCardMenuPopupExec.
     */
    @Override
    public void showCardMenuPopup(PopupWindow popupWindow, View anchor, int xOffset, int yOffset, int gravity) {
        int seed;
        int divisor;
        int keyCode;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyCode = 1;
        } else {
            seed = WaitingDestroyStatus$1.lastIndexOf();
            divisor = seed;
            keyCode = 4;
        }
        WaitingDestroyStatus$1.lastIndexOf(keyCode,
                seed * 4 % divisor == 0 ? ""
                : WaitingDestroyStatus$1.lastIndexOf(29, ""));
        (Integer.parseInt("") != 0 ? null : this.owner).showCardMenuPopupExec(popupWindow, anchor, xOffset, yOffset, gravity);
    }

    /**
     * Forwards the requested focus flag to the fragment's view manager; the layout listener
     * created after a card removal reaches the same view manager call with true.
     */
    @Override
    public void updateCardFocusRequest(boolean focus) {
        int seed = AbsTimerStatus$1.insert();
        String decoyKey = seed * 3 % seed == 0 ? "" : AbsTimerStatus$1.insert("", 124);
        int stage;
        if (Integer.parseInt("") != 0) {
            stage = 13;
        } else {
            AbsTimerStatus$1.insert(decoyKey, -2);
            stage = 9;
        }
        (stage != 0 ? this.owner : null).mViewManager.updateRecycleCardFocus(focus);
    }

    /**
     * The adapter is updated only when key equals the key built with code 44 and the adapter
     * exists; any other key is ignored.
     */
    @Override
    public void updateClipSuggestiveIndication(String key, String groupId, int clipState) {
        int seed = AbsTimerStatus$1.insert();
        String decoyKey = seed * 5 % seed != 0
                ? WaitingDestroyStatus$1.lastIndexOf(57, "")
                : "";
        int stage;
        if (Integer.parseInt("") != 0) {
            stage = 12;
        } else {
            AbsTimerStatus$1.insert(decoyKey, 6);
            stage = 2;
        }
        int keySeed;
        if (stage != 0) {
            keySeed = AbsTimerStatus$1.insert();
        } else {
            keySeed = 1;
        }
        if (AbsTimerStatus$1.insert(keySeed * 4 % keySeed != 0 ? AbsTimerStatus$1.insert("", 26)
                : "", 44).equals(key) && this.owner.mAdapter != null) {
            this.owner.mAdapter.updateClipSuggestiveIndication(groupId, clipState);
        }
    }

    /**
     * No supporter is provided; callers receive null.
     */
    @Override
    public ContentsCreateSupporter getContentsCreateSupporter() {
        return null;
    }

    /**
     * Carousel scroll starts and image load completions need no action in this listener.
     */
    @Override
    public void onCarouselScrollStart() {
    }

    @Override
    public void onInteractiveCharaImageLoadCompleted(String imageKey) {
    }
}
