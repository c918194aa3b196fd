/*
 * Receives the events raised by card views on a native contents fragment and turns them into
 * fragment updates, clip and feedback manager calls, analytics logs and activity launches. Every
 * handler works through the owning fragment, reading and writing its adapter, managers, popup and
 * focus fields, and this class keeps no state of its own. Most tap handlers run in the same order:
 * request a card-tap operation notice, stop if the fragment has no activity or its one-time
 * post-tab-selection check returns true, write the card-tap operation log, then launch an intent
 * tagged with the card-tap "from" parameter. The contents tap handler is the main router: it
 * chooses between in-place interactive menus, direct launches, in-app detail screens, external
 * links and result-returning screens, based on the tapped URI.
 */
package com.ixvano.android.mascot.top.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.AlarmData;
import com.ixvano.android.mascot.alarm.AlarmUtils;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.AnalyticsUtils;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.schedulememo.manager.ScheduleMemoController;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveData;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.level.OperationNoticeService;
import com.ixvano.android.mascot.pdcalog.OperationLogDefines;
import com.ixvano.android.mascot.top.ContentImageCache;
import com.ixvano.android.mascot.top.network.AdvancedTabContentRequester;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporter;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;
import com.ixvano.android.mascot.top.ui.card.view.BaseCardView;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.scheme.CooperationUtil;
import com.ixvano.android.mascot.utils.scheme.UrlSchemeParseUtils;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;
import com.ixvano.android.mascot.utils.view.AnimationUtils;

import java.util.ArrayList;

class CardOperationCallback implements BaseCardView.CardOperationListener {
    /**
     * Every callback reads or changes this fragment's fields. Nothing is cached here, so each call
     * sees the fragment's current adapter, managers and activity.
     */
    final NativeContentsFragment owner;

    public CardOperationCallback(NativeContentsFragment fragment) {
        this.owner = fragment;
    }

//region メソッド

    @Override
    public ContentsCreateSupporter getContentsCreateSupporter() {
        // Stays null when the fragment is detached, or when the lookup throws the fragment's
        // IOException, which is swallowed here.
        ContentsCreateSupporter contentsCreateSupporter = null;
        try {
            FragmentActivity thisActivity = owner.getActivity();
            if (thisActivity == null) {
                return null;
            }
            // The cast requires the host activity to be a UiBaseActivity. Any other host throws
            // ClassCastException, which this catch does not handle.
            contentsCreateSupporter = ((UiBaseActivity) thisActivity).getContentsCreateSupporter();
        } catch (NativeContentsFragment.IOException ex) {
        }
        return contentsCreateSupporter;
    }

    @Override
    public synchronized Bitmap loadBitmapCache(final String url, final String callerTabId, final int cardPosition, final String cardHash) {
        TimerTextHelper.insert("", 195);
        owner.getTabId();
        return ContentImageCache.getInstance().loadBitmap(owner.mContext, url);
    }

    @Override
    public void onAlarmListCardClick(Intent intent, final CardInfo cardInfo) {
        TimerTextHelper.insert("", 527);
        OperationNoticeService.requestOperationNotice(owner.getContext(), OperationNoticeService.OperationType.CARDTAP.getValue());
        Activity thisActivity = owner.getActivity();
        if (thisActivity == null) {
            return;
        }
        // When the fragment's one-time check after tab selection returns true, the tap is dropped
        // before any log is written or activity is started.
        if (owner.checkAfterSelectTabOneTime(false)) {
            return;
        }
        // The tap log is written before the launch. It is recorded even if startActivity then
        // throws, because nothing here catches ActivityNotFoundException.
        CardUtil.setCardTapOutputOperationLog(owner.mContext, cardInfo);
        intent.putExtra(TimerTextHelper.insert("", -78), AnalyticsEnum.FromParam.FROM_PARAM_CARD_TAP.getName());
        thisActivity.startActivity(intent);
    }

    @Override
    public void onCardIconClick(final String uriContentType, final CardInfo cardInfo) {
        try {
            XorStringDecoder.lastIndexOf(-4, "");
            Intent intent = ContentsUtils.topScreenStartIntent(uriContentType, cardInfo, owner.mContext, false, owner.getActivity());
            if (intent != null) {
                intent.putExtra(XorStringDecoder.lastIndexOf(529, ""), AnalyticsEnum.FromParam.FROM_PARAM_CARD_TAP.getName());
                // Launched through the fragment rather than its activity.
                owner.startActivity(intent);
            }
        } catch (NativeContentsFragment.IOException ex) {
        }
    }

    @Override
    public void onCarouselScrollStart() {
        TimerTextHelper.insert("", 4);
        owner.notifyCarouselScrollStart();
    }

    @Override
    public void onClipCommunicatingAuthError(final String uriContentType) {
        TimerTextHelper.insert("", 6);
        owner.mAdapter.enableGroupClip(uriContentType);
        int showResult = ToastDialogUtils.getInstance().showToastOrDialog(owner.mContext, owner.getActivity(), R.string.clip_setting_error, true, new ClipAuthErrorHandler(this));
        if (showResult != 1) {
            owner.showAuthenticationErrorDialog();
        }
    }

    @Override
    public void onClipCommunicatingError(final String uriContentType) {
        TimerTextHelper.insert("", 6);
        owner.mClipManager.receivedClipError(owner.getTabId(), uriContentType);
        owner.mAdapter.enableGroupClip(uriContentType);
        ToastDialogUtils.getInstance().showToastOrDialog(owner.mContext, owner.getActivity(), R.string.clip_setting_error, true, null);
    }

    @Override
    public void onContentsClick(final String uriContentType, final CardInfo cardInfo) {
        XorStringDecoder.lastIndexOf(5, "");
        OperationNoticeService.requestOperationNotice(owner.getContext(), OperationNoticeService.OperationType.CARDTAP.getValue());
        FragmentActivity thisActivity = owner.getActivity();
        if (thisActivity == null) {
            return;
        }
        if (owner.checkAfterSelectTabOneTime(false)) {
            return;
        }
        // The null-card check comes after the operation notice and the tab check, so those still
        // happen for a null card.
        if (cardInfo == null) {
            return;
        }
        // The first-alarm analytics log is written before the optimized-alarm path gets a chance
        // to consume the tap. A tap handled there therefore gets this log but not the card-tap
        // log.
        owner.checkFirstAlarmContentOpenAnalyticsLog(cardInfo);
        if (owner.processOptimizedAlarmContentTap(cardInfo)) {
            return;
        }
        CardUtil.setCardTapOutputOperationLog(owner.mContext, cardInfo);
        // Schemes handled by CooperationUtil end here, after the tap log has already been written.
        if (CooperationUtil.startActivityIfSpecificScheme(thisActivity, uriContentType)) {
            return;
        }

        // An empty URI launches nothing, although the notice and tap log were already sent.
        if (!TextUtils.isEmpty(uriContentType)) {
            final Uri uriContent = Uri.parse(uriContentType);
            Intent startIntent = new Intent();
            if (Integer.parseInt("") == 0) {
                startIntent.setData(uriContent);
            }
            String uriContentScheme = null;
            if (uriContent != null) {
                uriContentScheme = uriContent.getScheme();
                if (uriContentScheme != null) {
                    int compareValue = -1;
                    // Matches the scheme by hashCode first and confirms with equals, which is the
                    // same pattern Java uses for a switch on a String. A hash match whose equals
                    // check fails leaves compareValue at -1, so the scheme falls through to the
                    // generic parsing below.
                    switch (uriContentScheme.hashCode()) {
                        case -919769790:
                            if (uriContentScheme.equals(XorStringDecoder.lastIndexOf(157, ""))) {
                                compareValue = 1;
                            }
                            break;
                        case 1283520181:
                            if (uriContentScheme.equals(XorStringDecoder.lastIndexOf(-16, ""))) {
                                compareValue = 0;
                            }
                            break;
                        case 1551907697:
                            if (uriContentScheme.equals(XorStringDecoder.lastIndexOf(4, ""))) {
                                compareValue = 2;
                            }
                            break;
                        default:
                            break;
                    }
                    // Index 0 opens the interactive menu in place only when the authority also
                    // matches. Indexes 1 and 2 launch startIntent directly. Any other case
                    // continues below.
                    switch (compareValue) {
                        case 0:
                            if (XorStringDecoder.lastIndexOf(265 / 77, "").equals(uriContent.getAuthority())) {
                                String flag = uriContent.getQueryParameter(XorStringDecoder.lastIndexOf(2303, ""));
                                String filePath = uriContent.getQueryParameter(XorStringDecoder.lastIndexOf(202, ""));
                                // The menu is shown only while this fragment is current. The
                                // return below still runs otherwise, so the tap is consumed
                                // without any visible effect.
                                if (owner.mIsCurrent) {
                                    InteractiveData intData = new InteractiveData();
                                    if (Integer.parseInt("") == 0) {
                                        intData.setScenarioId(flag);
                                    }
                                    intData.setContentsId(cardInfo.getCardId());
                                    owner.updateInteractive(intData, true);
                                    owner.showInteractiveMenu(filePath, false);
                                }
                                return;
                            }
                            // A non-matching authority breaks out of the switch, and the URI goes
                            // through the same parsing path as an unknown scheme.
                            break;
                        case 1:
                        case 2:
                            if (a_2.a(5, "", startIntent, "") == 0) {
                                startIntent.setFlags(268435456);
                            }
                            // Started from the fragment's context, with no
                            // ActivityNotFoundException handling on this path.
                            owner.mContext.startActivity(startIntent);
                            return;
                    }
                }
            }
            // A null result means the URI did not resolve to an app intent. It is then handled as
            // an in-app detail page for two particular schemes, or as an external launch.
            Intent retIntent = UrlSchemeParseUtils.getStartIntent(owner.mContext, startIntent, XorStringDecoder.lastIndexOf(6, ""), true);
            if (retIntent == null) {
                // These two schemes open an in-app detail screen. Tablets use TabContentsActivity
                // with a mode extra of 3; other devices use ContentsDetailActivity.
                if (uriContentScheme != null && (uriContentScheme.equals(XorStringDecoder.lastIndexOf(3, "")) ||
                        uriContentScheme.equals(XorStringDecoder.lastIndexOf(12, "")))) {
                    Intent intent;
                    if (DeviceUtils.isTabletMode(thisActivity)) {
                        intent = new Intent(thisActivity, TabContentsActivity.class);
                        intent.putExtra(XorStringDecoder.lastIndexOf(3, ""), 3);
                    } else {
                        intent = new Intent(thisActivity, ContentsDetailActivity.class);
                    }
                    intent.putExtra(XorStringDecoder.lastIndexOf(3, ""), uriContentType);
                    String tabId = owner.getTabId();
                    // A null tab id is replaced by a fixed fallback, so the tab id extra is never
                    // null.
                    if (tabId == null) {
                        tabId = XorStringDecoder.lastIndexOf(5, "");
                    }
                    intent.putExtra(XorStringDecoder.lastIndexOf(3, ""), tabId);
                    intent.putExtra(XorStringDecoder.lastIndexOf(19, ""), cardInfo.getCardId());
                    intent.putExtra(XorStringDecoder.lastIndexOf(219 / 3, ""), AnalyticsEnum.FromParam.FROM_PARAM_CARD_TAP.getName());
                    // On API 34 and later the transition is attached to the intent before launch.
                    // Older versions instead call overridePendingTransition right after
                    // startActivity, which is when that call has effect.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        AnimationUtils.setOverrideActivityTransitionParams(intent, R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
                    }
                    thisActivity.startActivity(intent);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        thisActivity.overridePendingTransition(R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
                    }
                    return;
                }
                // Remaining URIs are launched as an external intent with a fixed action. The
                // link-out analytics event is logged only when the start does not throw, because
                // the exception skips it.
                try {
                    Intent intent = new Intent(XorStringDecoder.lastIndexOf(2223 / 3, ""), uriContent);
                    if (Integer.parseInt("") == 0) {
                        thisActivity.startActivity(intent);
                    }
                    Bundle params = AnalyticsUtils.getLinkOut(intent, owner.mContext);
                    if (params != null) {
                        StatisticsLog.getInstance(owner.mContext).logEvent(AnalyticsEnum.Event.DAPP_LINK_OUT, params);
                    }
                } catch (ActivityNotFoundException ex) {
                    if (Integer.parseInt("") == 0) {
                        MascotLog.warning(XorStringDecoder.lastIndexOf(3, ""), ex);
                        ToastDialogUtils.getInstance().showToastOrDialog(owner.mContext, thisActivity, R.string.app_start_error_toast, true, null);
                    }
                }
            } else {
                // The trigger is taken from the original startIntent, not from the parsed
                // retIntent.
                AppUtils.Trigger trigger = (Integer.parseInt("") == 0) ? AppUtils.getTrigger(owner.mContext, startIntent) : null;
                // Only when a tablet is already hosted in TabContentsActivity does retIntent get
                // this boolean extra.
                if (DeviceUtils.isTabletMode(thisActivity) && (thisActivity instanceof TabContentsActivity)) {
                    retIntent.putExtra(XorStringDecoder.lastIndexOf(357, ""), true);
                }
                // Top-scheme intents aimed at a tab other than the "now" tab are redirected into a
                // contents activity. Intents aimed at the "now" tab keep the target that parsing
                // produced.
                if (AppUtils.Trigger.TOP_SCHEME == trigger) {
                    String tabId = retIntent.getStringExtra(XorStringDecoder.lastIndexOf(33, ""));
                    boolean setNow = ContentsUtils.isNowTab(tabId);
                    String parameterData = ContentsUtils.getParameterValue(uriContent, XorStringDecoder.lastIndexOf(65, ""));
                    if (!setNow) {
                        // Staying on this fragment's own tab needs the parameter value to be
                        // exactly the empty string; any other value, null included, goes on to
                        // navigation. The menu shows only while the fragment is current, but the
                        // tap is consumed either way.
                        if (tabId != null && tabId.equals(owner.getTabId()) && "".equals(parameterData)) {
                            String filePath = uriContent.getQueryParameter(XorStringDecoder.lastIndexOf(1269, ""));
                            if (owner.mIsCurrent) {
                                owner.showInteractiveMenu(filePath, false);
                            }
                            return;
                        }
                        // Tablets go to TabContentsActivity with mode extra 2; other devices go to
                        // NonTabContentsActivity.
                        if (DeviceUtils.isTabletMode(thisActivity)) {
                            retIntent.setClass(thisActivity, TabContentsActivity.class);
                            retIntent.putExtra(XorStringDecoder.lastIndexOf(6, ""), 2);
                        } else {
                            retIntent.setClass(thisActivity, NonTabContentsActivity.class);
                        }
                        String nextTabId;
                        // Both null and empty tab ids are replaced by a fixed fallback value.
                        if (TextUtils.isEmpty(tabId)) {
                            nextTabId = XorStringDecoder.lastIndexOf(4, "");
                        } else {
                            nextTabId = tabId;
                        }
                        retIntent.putExtra(XorStringDecoder.lastIndexOf(135, ""), nextTabId);
                        retIntent.putExtra(XorStringDecoder.lastIndexOf(109, ""), XorStringDecoder.lastIndexOf(1953, ""));
                        retIntent.putExtra(XorStringDecoder.lastIndexOf(735, ""), false);
                    }
                }

                retIntent.putExtra(XorStringDecoder.lastIndexOf(2406 / 401, ""), AnalyticsEnum.FromParam.FROM_PARAM_CARD_TAP.getName());
                startIntent.putExtra(XorStringDecoder.lastIndexOf(-19, ""), 1);
                // Screens that must return a result are started from the activity, with request
                // codes 2, 1 and 0 so its result handling can tell them apart. Every other intent
                // is started through the fragment.
                switch (ContentsUtils.checkIntentNeedToStartActivityForResult(retIntent)) {
                    case ALARM_DETAIL:
                        thisActivity.startActivityForResult(retIntent, 2);
                        break;
                    case TAB_SETTING:
                        thisActivity.startActivityForResult(retIntent, 1);
                        break;
                    case DAGENT_CONFIG:
                        thisActivity.startActivityForResult(retIntent, 0);
                        break;
                    default:
                        try {
                            owner.startActivity(retIntent);
                            // Link-out analytics are logged only after a launch that did not
                            // throw.
                            Bundle params = AnalyticsUtils.getLinkOut(retIntent, owner.mContext);
                            if (params != null) {
                                StatisticsLog.getInstance(owner.mContext).logEvent(AnalyticsEnum.Event.DAPP_LINK_OUT, params);
                            }
                        } catch (ActivityNotFoundException ex) {
                            if (Integer.parseInt("") == 0) {
                                MascotLog.warning(XorStringDecoder.lastIndexOf(3591, ""), ex);
                                ToastDialogUtils.getInstance().showToastOrDialog(owner.mContext, thisActivity, R.string.app_start_error_toast, true, null);
                            }
                        }
                        break;
                }
                // The transition is chosen after the launch. On a tablet it depends on the URI
                // scheme; on a phone it applies only when the target class is
                // NonTabContentsActivity. Either way it applies only below API 34.
                String className = null;
                ComponentName componentName = retIntent.getComponent();
                if (componentName != null) {
                    className = componentName.getClassName();
                }
                if (DeviceUtils.isTabletMode(thisActivity)) {
                    if (XorStringDecoder.lastIndexOf(6, "").equals(uriContentScheme) && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        thisActivity.overridePendingTransition(R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
                    }
                } else {
                    if (NonTabContentsActivity.class.getName().equals(className) && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        thisActivity.overridePendingTransition(R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
                    }
                }
            }
        }
    }

    @Override
    public void onFirstAlarmCardClick(Intent intent, final CardInfo cardInfo) {
        XorStringDecoder.lastIndexOf(1050 / 10, "");
        OperationNoticeService.requestOperationNotice(owner.getContext(), OperationNoticeService.OperationType.CARDTAP.getValue());
        ComponentActivity thisActivity = owner.getActivity();
        if (thisActivity == null) {
            return;
        }
        if (owner.checkAfterSelectTabOneTime(false)) {
            return;
        }
        CardUtil.setCardTapOutputOperationLog(owner.mContext, cardInfo);
        intent.putExtra(XorStringDecoder.lastIndexOf(720 / 5, ""), AnalyticsEnum.FromParam.FROM_PARAM_CARD_TAP.getName());
        thisActivity.startActivityForResult(intent, 2);
    }

    @Override
    public void onInteractiveCharaImageLoadCompleted(final String url) {
        try {
            TimerTextHelper.insert("", 1833);
            if (owner.mAdapter == null) {
                return;
            }
            if (url == null) {
                return;
            }
            if (owner.mFocusCardInfo == null) {
                return;
            }
            if (owner.mIsCurrent == false) {
                return;
            }
            if (owner.mAdapter.isShowingCard(url) == false) {
                return;
            }
            Object hashObject = owner.mAdapter.getItem(owner.mFocusCardInfo);
            if (hashObject instanceof CardInfo) {
                String cardHash = ((CardInfo) hashObject).getCardHash();
                // Here the url argument is compared against a card hash, not against an image
                // address.
                if (url.equals(cardHash)) {
                    Bitmap itemCharacterBitmap = owner.getItemCharacterBitmap(owner.mFocusCardInfo);
                    owner.applyTalkCharaIcon(itemCharacterBitmap);
                }
            }
        } catch (NativeContentsFragment.IOException ex) {
        }
    }

    @Override
    public void onOptimizedAlarmCardClick(ArrayList<AlarmData> alarmDataList, CardInfo cardInfo) {
        try {
            TimerTextHelper.insert("", -72);
            OperationNoticeService.requestOperationNotice(owner.getContext(), OperationNoticeService.OperationType.CARDTAP.getValue());
            FragmentActivity thisActivity = owner.getActivity();
            if (thisActivity == null) {
                return;
            }
            if (owner.checkAfterSelectTabOneTime(false)) {
                return;
            }
            if (Integer.parseInt("") == 0) {
                CardUtil.setCardTapOutputOperationLog(owner.mContext, cardInfo);
            }
            AlarmUtils.insertOptimizedAlarmList(thisActivity, alarmDataList, 3, true);
        } catch (NativeContentsFragment.IOException ex) {
        }
    }

    @Override
    public void onReceivedClipResponse(final String uriContentType, final int clipState) {
        XorStringDecoder.lastIndexOf(99, "");
        owner.mClipManager.receivedClipState(owner.getTabId(), uriContentType, clipState);
        owner.mAdapter.updateClipSuggestiveIndication(uriContentType, clipState);
        if (owner.mContext != null) {
            AdvancedTabContentRequester advancedTabContentRequester = AdvancedTabContentRequester.getInstance(owner.mContext);
            if (advancedTabContentRequester != null) {
                advancedTabContentRequester.clearCache();
            }
        }
    }

    @Override
    public boolean onSelectedClip(final String uriContentType) {
        XorStringDecoder.lastIndexOf(12, "");
        if (owner.checkAfterSelectTabOneTime(true)) {
            return false;
        }
        owner.mClipManager.requestClipState(owner.getTabId(), uriContentType);
        owner.onSelectedClipAction();
        return true;
    }

    @Override
    public void onSelectedFeedback(int feedbackType, CardInfo cardInfo) {
        TimerTextHelper.insert("", -44);
        owner.mFeedbackManager.requestFeedbackState(owner.getTabId(), cardInfo.getCardHash(), cardInfo.getDontShowAgainToastText());
        ContentsCreateSupporter creator = getContentsCreateSupporter();
        creator.notifyCardFeedbackRequest(cardInfo.getCardId(), owner.getTabId(), cardInfo.getCardHash(), cardInfo.getSpecificKey(), owner.mFeedbackManager.getFeedbackState(owner.getTabId(), cardInfo.getCardHash()), feedbackType, owner.mCardFeedbackListener);
        // A don't-show-again flag of 1 removes the card from the adapter, adds a layout listener
        // to the fragment view, and drops the card from the cached card list response. It then
        // returns without running onSelectedFeedbackAction.
        if (cardInfo.getDontShowAgainFlag() == 1) {
            owner.mAdapter.removeItem(cardInfo);
            owner.mLayoutView.addOnLayoutChangeListener(new NativeContentsFragmentLayoutListener(new NativeContentsFragmentCallback(owner)));
            owner.mCardListRequestResponse.removeCardList(cardInfo.getCardId(), cardInfo.getSpecificKey());
            return;
        }
        owner.onSelectedFeedbackAction();
    }

    @Override
    public void onTransitionDayScheduleCardClick(String searchDate, CardInfo cardInfo) {
        XorStringDecoder.lastIndexOf(346 / 86, "");
        OperationNoticeService.requestOperationNotice(owner.getContext(), OperationNoticeService.OperationType.CARDTAP.getValue());
        if (owner.checkAfterSelectTabOneTime(false)) {
            return;
        }
        CardUtil.setCardTapOutputOperationLog(owner.mContext, cardInfo);
        ScheduleMemoController.transitionDayActivity(owner.mContext, owner.getActivity(), searchDate);
    }

    @Override
    public void onTransitionScheduleDetailCardClick(int scheduleGroupId, int scheduleId, int scheduleIndex, CardInfo cardInfo) {
        XorStringDecoder.lastIndexOf(1375 / 11, "");
        OperationNoticeService.requestOperationNotice(owner.getContext(), OperationNoticeService.OperationType.CARDTAP.getValue());
        if (owner.checkAfterSelectTabOneTime(false)) {
            return;
        }
        if (Integer.parseInt("") == 0) {
            CardUtil.setCardTapOutputOperationLog(owner.mContext, cardInfo);
        }
        ScheduleMemoController.transitionScheduleDetailActivity(owner.mContext, (Integer.parseInt("") == 0) ? owner.mActivity : null, scheduleGroupId, scheduleId, scheduleIndex);
    }

    @Override
    public void showCardMenuPopup(PopupWindow cardMenuPopup, View contentsCardView, int i, int i1, int i2) {
        XorStringDecoder.lastIndexOf(901, "");
        if (owner.checkAfterSelectTabOneTime(true)) {
            return;
        }
        // A popup that is already showing blocks a new one.
        if (owner.mCardMenuPopup != null && owner.mCardMenuPopup.isShowing()) {
            return;
        }
        if (owner.mCardListView == null) {
            return;
        }
        if (Integer.parseInt("") == 0) {
            owner.mCardMenuPopup = cardMenuPopup;
        }
        if ((owner.mCardListView.getHeight() / 2) > i2) {
            owner.mCardMenuPopup.showAsDropDown(contentsCardView, i, i1);
        } else {
            View cardMenu = (Integer.parseInt("") == 0) ? owner.mCardMenuPopup.getContentView() : null;
            // measure(0, 0) measures with an unspecified spec, giving the menu's natural height
            // before it is shown.
            cardMenu.measure(0, 0);
            owner.mCardMenuPopup.showAsDropDown(contentsCardView, i, -(cardMenu.getMeasuredHeight() + i1 + contentsCardView.getHeight()));
        }
    }

    @Override
    public void updateCardFocusRequest(boolean isPrepare) {
        XorStringDecoder.lastIndexOf(67, "");
        // The fragment's multi-support flag decides whether focus requests go to the multiple-card
        // path or the single-card path.
        if (owner.mIsSupportMulti) {
            owner.updateMultipleCardFocusRequest(isPrepare);
        } else {
            owner.updateSingleCardFocusRequest(isPrepare);
        }
    }

    @Override
    public void updateClipSuggestiveIndication(String clipUri, String categoryName, int clipState) {
        TimerTextHelper.insert("", 6);
        // With no listener registered, the update is dropped.
        if (owner.mClipSuggestiveIndicationListener != null) {
            owner.mClipSuggestiveIndicationListener.updateClipSuggestiveIndication(clipUri, categoryName, clipState);
        }
    }
//endregion

    @Override
    public void onRecommendAppCardClick(CardInfo cardInfo, int cardPosition, OperationLogDefines.RecommendAppTapType type) {
    }
}
