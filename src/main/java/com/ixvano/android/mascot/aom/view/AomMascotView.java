/*
 * A mascot view that shows a loading message while its animation loads and turns touches on the
 * character into launches of other screens or apps. Character number 0 opens a settings activity
 * on long press and a mascot click screen on single tap, and logs an operation entry and a
 * view-transition event. Any other number launches its alter-ego target through onTapAlterEgo and
 * reports the outcome to the mascot control listener. Single taps that come within TAP_DELAY_TIME
 * of the last accepted tap are dropped. mLoadingView is only set in constructOthers, so that call
 * must come before updateAnimation or startLoading.
 */
package com.ixvano.android.mascot.aom.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.felicanetworks.mfc.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.AnalyticsUtils;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.chara.view.AbsMascotView;
import com.ixvano.android.mascot.chara.view.CharacterListener;
import com.ixvano.android.mascot.chara.view.MascotAnimationControl;
import com.ixvano.android.mascot.chara.view.TranslateControlInterface;
import com.ixvano.android.mascot.configs.DAgentConfigActivity;
import com.ixvano.android.mascot.interactive.category.CategoryUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.pdcalog.AppOperationLogData;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as its own CharacterListener, so its long-press and single-tap overrides
 * receive this view's touch callbacks.
 */
public class AomMascotView extends AbsMascotView implements CharacterListener {
    private static final String CLASS = "";
    /**
     * Milliseconds that must pass after an accepted single tap. The check is inclusive, so a tap
     * exactly 1000 ms later is still dropped.
     */
    private static final int TAP_DELAY_TIME = 1000;

    /**
     * Null until constructOthers finds it in the inflated layout. updateAnimation and startLoading
     * both dereference it.
     */
    private LoadingMessageView mLoadingView = null;
    /**
     * Elapsed-realtime of the last accepted single tap. -1 means no tap yet, so the first tap
     * always gets through.
     */
    private long mTapedTime = -1;

    public AomMascotView(final Context context, final TranslateControlInterface animationControl,
                         final MascotContentManager provider, final float initialScale, final int position) {
        super(context, animationControl, provider, initialScale, true, position);
    }

    public AomMascotView(final Context context) {
        super(context);
    }

    public AomMascotView(final Context context, final AttributeSet attribute) {
        super(context, attribute);
    }

    public AomMascotView(final Context context, final AttributeSet attribute, final int i) {
        super(context, attribute, i);
    }

    /** {@inheritDoc} */
    @Override
    public final void constructOthers(final Context context,
                                      final TranslateControlInterface animationControl,
                                      final MascotContentManager provider,
                                      final float initialScale,
                                      final boolean shouldInitLayout,
                                      final int position) {
        super.constructOthers(context, animationControl, provider, initialScale, shouldInitLayout, position);
        mLoadingView = findViewById(R.id.loading_message_view);
        // Without this registration, long presses and single taps would not reach the handlers
        // below.
        setCharacterListener(this);
    }

    @Override
    public final int getLayout() {
        return R.layout.aom_mascot_view;
    }

    @Override
    public final int getSelectPattern() {
        // Number 0 gets 9 when the move-character setting is on and 12 when it is off. Every other
        // number gets 1.
        if (this.getNumber() == 0) {
            return AomService.getAomSetting(getContext()).getMoveCharacterSetting() ? 9 : 12;
        } else {
            return 1;
        }
    }

    @Override
    public final void setSelectPattern(final int pattern) {
        try {
            // An AomMascotViewException from the base call is swallowed, so callers never see this
            // failure.
            super.setSelectPatternInner(pattern);
        } catch (final AomMascotViewException e) {
            // do nothing
        }
    }

    @Override
    public final void updateAnimation(final boolean isFastUpdate) {
        try {
            // Hiding the message before the redraw means the message is already gone even when the
            // base update then throws.
            mLoadingView.setVisibility(View.GONE);
            super.updateAnimation(isFastUpdate);
        } catch (final AomMascotViewException e) {
            // do nothing
        }
    }

    @Override
    public final void finishEvacuateEvent() {
        try {
            // Passes this view as the target, and swallows AomMascotViewException as the other
            // overrides do.
            finishEvacuateEventData(this);
        } catch (final AomMascotViewException e) {
            // do nothing
        }
    }

    @Override
    public final boolean isGetRandomData() {
        // Always false for this view.
        return false;
    }

    @Override
    public final void startLoading() {
        try {
            // This is the reverse order of updateAnimation: a non-fast update runs first and the
            // message is shown after it. If the update throws, the message stays in its current
            // state.
            super.updateAnimation(false);
            mLoadingView.setVisibility(View.VISIBLE);
        } catch (final AomMascotViewException e) {
            // do nothing
        }
    }

    @Override
    public final boolean onCharacterLongPress() {
        // Returns true on every path, so the long press is always consumed. Numbers other than 0
        // get the same alter-ego launch as a single tap.
        if (this.getNumber() == 0) {
            final Intent intent = new Intent(getContext(), DAgentConfigActivity.class);
            // NEW_TASK is needed because the private startActivity helper launches from the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(XorStringDecoder.decode(114, ""), 1);
            startActivity(intent);
            // The operation log gets an empty alter-ego id for the main character.
            sendMascotTapOperationLog("");
        } else {
            onTapAlterEgo();
        }
        return true;
    }

    @Override
    public final void onCharacterSingleTap() {
        final long tapTime = SystemClock.elapsedRealtime();
        // Example: taps at 5000, 5800 and 6001 ms. 5000 is accepted. 5800 is dropped (800 ≤ 1000)
        // and does not move mTapedTime. 6001 is accepted because 1001 ms have passed since 5000.
        if (mTapedTime != -1 && tapTime - mTapedTime <= TAP_DELAY_TIME) {
            return;
        }
        mTapedTime = tapTime;
        if (this.getNumber() == 0) {
            final Context context = getContext();
            final MascotAnimationControl animationControl = getAnimationControl();
            // The click intent carries the mascot id that is current for this view's number.
            final Intent intent =
                    CharaUtils.createMascotClickIntent(context, false, animationControl.getProvider().getCurrentMascotId(getNumber()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // CLEAR_TOP together with NEW_TASK brings an existing instance of the target to the
            // front instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(TimerTextHelper.shift("", -94), AnalyticsEnum.FromParam.FROM_PARAM_AOM_TAP.getName());
            startActivity(intent);
            sendMascotTapOperationLog("");
            String categoryId = null;
            // A category id is attached only for personal content whose category has not expired.
            // Otherwise the event records a null category value.
            if (MascotData.getInstance(context).isPersonalContent() && !CategoryUtil.isExpiredCategory(context)) {
                categoryId = CategoryUtil.getCategoryId(context);
            }
            StatisticsLog.getInstance(context).logViewTransitionEvent(AnalyticsEnum.ViewTransitionTrigger.TRIGGER_TAP_AOM,
                    new String[][]{
                            new String[]{AnalyticsEnum.ViewTransitionParam.CATEGORY_ID.getName(), categoryId}
                    });
        } else {
            onTapAlterEgo();
        }
    }

    /**
     * Tries three launch sources in turn: the alter-ego browser URL, then the provider's alter-ego
     * intent, then the install URL. A source is started only when the package manager resolves at
     * least one activity for it. isFailed tracks whether nothing could be launched.
     */
    private void onTapAlterEgo() {
        final MascotContentManager provider = getAnimationControl().getProvider();
        final String url = provider.getAlterEgoBrowserUrl(getNumber());
        boolean isFailed = false;
        final PackageManager packageManager = getContext().getPackageManager();
        try {
            // A non-empty browser URL takes priority. The provider intent is used only when the
            // URL is null or empty.
            if (url != null && !url.isEmpty()) {
                final Uri uri = Uri.parse(url);
                final Intent intent = new Intent(TimerTextHelper.shift("", -69), uri);
                List<ResolveInfo> resolveInfos = null;
                // Below API level 33 the query passes flags 0. From 33 on it passes the value from
                // a_2.f().
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    resolveInfos = packageManager.queryIntentActivities(intent, 0);
                } else {
                    resolveInfos = packageManager.queryIntentActivities(intent, a_2.f());
                }
                // If no activity resolves, nothing is started. The launch counts as failed and the
                // URL is logged.
                if (resolveInfos != null && !resolveInfos.isEmpty()) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                    // a failure while logging the link-out does not mark the launch as failed
                    try {
                        final Bundle bundle = AnalyticsUtils.getLinkOut(intent, getContext());
                        if (bundle != null) {
                            StatisticsLog.getInstance(getContext()).logEvent(AnalyticsEnum.Event.DAPP_LINK_OUT,
                                    bundle);
                        }
                    } catch (final RuntimeException e) {
                        MascotLog.warning(TimerTextHelper.shift("", 5), e);
                    }
                } else {
                    isFailed = true;
                    MascotLog.warning(TimerTextHelper.shift("", 5) + url);
                }
            } else {
                final Intent intent = provider.getAlterEgoIntent(getNumber());
                // A null provider intent fails at once. The install URL is not tried.
                if (intent == null) {
                    isFailed = true;
                } else {
                    List<ResolveInfo> resolveInfos = null;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        resolveInfos = packageManager.queryIntentActivities(intent, 0);
                    } else {
                        resolveInfos = packageManager.queryIntentActivities(intent, a_2.f());
                    }
                    if (resolveInfos != null && !resolveInfos.isEmpty()) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                        try {
                            final Bundle bundle = AnalyticsUtils.getLinkOut(intent, getContext());
                            if (bundle != null) {
                                StatisticsLog.getInstance(getContext()).logEvent(AnalyticsEnum.Event.DAPP_LINK_OUT,
                                        bundle);
                            }
                        } catch (final RuntimeException e) {
                            MascotLog.warning(TimerTextHelper.shift("", 5), e);
                        }
                    } else {
                        // The provider intent is well formed but nothing handles it, so this falls
                        // back to the install URL. A null or empty install URL counts as failure.
                        final String installUrl = provider.getAlterEgoInstallUrl(getNumber());
                        if (installUrl == null || installUrl.isEmpty()) {
                            isFailed = true;
                        } else {
                            final Uri uri = Uri.parse(installUrl);
                            final Intent installIntent = new Intent(TimerTextHelper.shift("", -24), uri);
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                resolveInfos = packageManager.queryIntentActivities(installIntent, 0);
                            } else {
                                resolveInfos = packageManager.queryIntentActivities(installIntent, a_2.f());
                            }
                            if (resolveInfos != null && !resolveInfos.isEmpty()) {
                                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(installIntent);
                                // As in the other branches, a failure while logging the analytics
                                // event does not undo a launch that already succeeded.
                                try {
                                    final Bundle bundle = AnalyticsUtils.getLinkOut(installIntent, getContext());
                                    if (bundle != null) {
                                        StatisticsLog.getInstance(getContext()).logEvent(AnalyticsEnum.Event.DAPP_LINK_OUT,
                                                bundle);
                                    }
                                } catch (final RuntimeException e) {
                                    MascotLog.warning(TimerTextHelper.shift("", 5), e);
                                }
                            } else {
                                isFailed = true;
                                MascotLog.warning(TimerTextHelper.shift("", 1265) + installUrl);
                            }
                        }
                    }
                }
            }
        } catch (final RuntimeException e) {
            isFailed = true;
            MascotLog.warning(TimerTextHelper.shift("", 5), e);
        }
        // The listener, when present, is told exactly once per tap, on success as well as failure.
        if (this.getMascotControlListener() != null) {
            this.getMascotControlListener().onAlterLifeFinished(getNumber(), isFailed);
        }
    }

    /**
     * Builds three log entries: a fixed param/value pair, the alter-ego id, and the current cfdid.
     * The second and third entries get their value only when the j call on them returns 0.
     * Otherwise they are still added, just without that value being set.
     */
    private void sendMascotTapOperationLog(final String alterEgoId) {
        final Context context = getContext();
        // With no context, nothing is logged.
        if (context == null) {
            return;
        }
        final AppOperationLog applog = new AppOperationLog(getContext());
        ArrayList<AppOperationLogData> appLogDataList = null;
        appLogDataList = new ArrayList<AppOperationLogData>();
        AppOperationLogData appLogData = new AppOperationLogData();
        appLogData.setParam(TimerTextHelper.shift("", 3));
        appLogData.setValue(TimerTextHelper.shift("", 45));
        appLogDataList.add(appLogData);
        appLogData = new AppOperationLogData();
        if (com.google.firebase.perf.transport.a_2.j("", 5, appLogData, "") == 0) {
            appLogData.setValue(alterEgoId);
        }
        appLogDataList.add(appLogData);
        appLogData = new AppOperationLogData();
        if (com.google.firebase.perf.transport.a_2.j("", -93, appLogData, "") == 0) {
            appLogData.setValue(MascotData.getCurrentCfdid(context));
        }
        appLogDataList.add(appLogData);
        applog.outputOperationLog(TimerTextHelper.shift("", 5), appLogDataList);
    }

    /**
     * Launches through the application context, so callers must set FLAG_ACTIVITY_NEW_TASK. Only
     * ActivityNotFoundException is caught and logged; other exceptions reach the caller.
     * onTapAlterEgo calls getContext().startActivity directly, so its launch errors go to its own
     * RuntimeException handler instead.
     */
    private void startActivity(final Intent intent) {
        try {
            getContext().getApplicationContext().startActivity(intent);
        } catch (final ActivityNotFoundException exception) {
            MascotLog.warning(TimerTextHelper.shift("", 1189) + exception.getMessage());
        }
    }
}
