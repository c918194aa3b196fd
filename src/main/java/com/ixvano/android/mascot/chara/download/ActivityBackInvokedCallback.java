/*
 * Routes a platform back-gesture callback to the back handler of one of several activities, chosen
 * by an integer kind fixed at construction. Kinds 0 through 13 each cast the held activity to one
 * specific activity class and call that class's back entry point, either a static bridge taking
 * the activity or its own onBackEvent. Any other kind treats the activity as a
 * DreamConfigBaseActivity. The creator must pair each kind with an activity of the matching class.
 */
package com.ixvano.android.mascot.chara.download;

import android.window.OnBackInvokedCallback;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.configs.AlwaysVoiceAgreementActivity;
import com.ixvano.android.mascot.configs.DAgentConfigActivity;
import com.ixvano.android.mascot.configs.TrainingRecommendActivity;
import com.ixvano.android.mascot.dream.config.DreamConfigBaseActivity;
import com.ixvano.android.mascot.home.MinusOneActivity;
import com.ixvano.android.mascot.home.ui.RequestSystemAlertWindowPermissionActivity;
import com.ixvano.android.mascot.interactive.ui.QuestionnaireWebViewActivity;
import com.ixvano.android.mascot.interactive.ui.SimpleVoiceAgentActivity;
import com.ixvano.android.mascot.interactive.ui.timer.TimerExpirationActivity;
import com.ixvano.android.mascot.top.ui.advertisement.AdvertisementDetailActivity;
import com.ixvano.android.mascot.top.ui.menu.AppsInfoActivity;
import com.ixvano.android.mascot.top.ui.menu.ContentsListActivity;
import com.ixvano.android.mascot.top.ui.menu.HelpActivity;
import com.ixvano.android.mascot.top.ui.menu.PartnerAddEditActivity;

public final class ActivityBackInvokedCallback implements OnBackInvokedCallback {
    /**
     * The activity whose back handler runs; it is cast to a concrete type on every invocation, so
     * its class must match the kind.
     */
    public final FragmentActivity activity;
    /**
     * Selects the target activity class in onBackInvoked; RequestPermissionActivity registers with
     * 0.
     */
    public final int kind;


    public ActivityBackInvokedCallback(FragmentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onBackInvoked() {
        // A mismatched kind and activity throws ClassCastException here, when the back gesture
        // fires, not when the callback is built.
        switch(kind){
            case 0: RequestPermissionActivity.dispatchBackEvent((RequestPermissionActivity) activity); break;
            case 1: AlwaysVoiceAgreementActivity.invokeBackEvent((AlwaysVoiceAgreementActivity) activity); break;
            case 2: DAgentConfigActivity.invokeOnBackEvent((DAgentConfigActivity) activity); break;
            case 3: TrainingRecommendActivity.invokeOnBackEvent((TrainingRecommendActivity) activity); break;
            case 4: MinusOneActivity.runBackEventBridge((MinusOneActivity)activity); break;
            case 5: RequestSystemAlertWindowPermissionActivity.invokeBackEvent((RequestSystemAlertWindowPermissionActivity) activity); break;
            case 6: QuestionnaireWebViewActivity.runBackEvent((QuestionnaireWebViewActivity) activity); break;
            case 7: ((SimpleVoiceAgentActivity) activity).onBackEvent(); break;
            case 8: TimerExpirationActivity.invokeBackEvent((TimerExpirationActivity) activity); break;
            case 9: AdvertisementDetailActivity.dispatchBackEvent((AdvertisementDetailActivity)activity); break;
            case 10: ((AppsInfoActivity) activity).onBackEvent(); break;
            case 11: ContentsListActivity.triggerBackEvent((ContentsListActivity) activity); break;
            case 12: HelpActivity.triggerBackEvent((HelpActivity) activity); break;
            case 13: ((PartnerAddEditActivity) activity).onBackEvent(); break;
            // Any kind outside 0..13, including negatives, lands here, so a mistyped kind reaches
            // the DreamConfigBaseActivity cast rather than being ignored.
            default: DreamConfigBaseActivity.onBackEventNoView((DreamConfigBaseActivity) activity); break;
        }
    }
}
