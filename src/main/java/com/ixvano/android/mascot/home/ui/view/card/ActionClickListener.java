/*
 * Lets one OnClickListener class serve many click targets: kind selects a static handler, and
 * target, firstArg and secondArg are cast to that handler's parameter types and passed on together
 * with the clicked view. All four fields are final and set only in the constructor, so an instance
 * always routes to the same handler with the same arguments. Whoever builds an instance must pair
 * kind with objects of the matching types, because a mismatch is not detected until a click, where
 * the cast throws ClassCastException.
 */
package com.ixvano.android.mascot.home.ui.view.card;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvano.android.mascot.interactive.ui.QuestionnaireFreeInputPreviewInfo;
import com.ixvano.android.mascot.interactive.ui.QuestionnaireRadioButtonPreviewInfo;
import com.ixvano.android.mascot.remoteconfig.BurstTrafficData;
import com.ixvano.android.mascot.top.common.LoadingErrorBurstView;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;
import com.ixvano.android.mascot.top.ui.card.LeftLauncherInfo;
import com.ixvano.android.mascot.top.ui.card.RightLauncherInfo;
import com.ixvano.android.mascot.top.ui.card.view.BaseCardView;
import com.ixvano.android.mascot.top.ui.card.view.DpointDpayCardView;
import com.ixvano.android.mascot.top.ui.card.view.WidgetSampleCardView;

import jp.ne.d2c.allox.infrastructure.platform.allox.video.AlloxVideoNativeAd;
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXAdMovieData;

public final class ActionClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 8 have their own case, and every other value,
     * negative ones included, takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Parameter order is target, kind, firstArg, secondArg, whereas CardClickListener takes kind
     * last.
     */
    public ActionClickListener(Object target, int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AppealCardView.invokeInitLayoutClick((AppealCardView) target,
                        (Intent) firstArg, (BurstTrafficData) secondArg, view);
                break;
            case 1:
                QuestionnaireFreeInputPreviewInfo.onInputTextClick(
                        (QuestionnaireFreeInputPreviewInfo) target,
                        (String) firstArg, (TextView) secondArg, view);
                break;
            case 2:
                QuestionnaireRadioButtonPreviewInfo.handleRadioClick(
                        (QuestionnaireRadioButtonPreviewInfo) target,
                        (RadioButton) firstArg, (String) secondArg, view);
                break;
            case 3:
                LoadingErrorBurstView.dispatchErrorViewClick(
                        (LoadingErrorBurstView) target,
                        (View) firstArg, (Context) secondArg, view);
                break;
            case 4:
                // This handler takes the view first and lists secondArg before firstArg, but the
                // slots match case 8: secondArg must be the CardInfo and firstArg the String.
                BaseCardView.onCardIconClicked(view,
                        (CardInfo) secondArg, (String) firstArg, (BaseCardView) target);
                break;
            case 5:
                DpointDpayCardView.dispatchRightLauncherClick(
                        (DpointDpayCardView) target,
                        (RightLauncherInfo) firstArg, (CardInfo) secondArg, view);
                break;
            case 6:
                DpointDpayCardView.dispatchItemClick(
                        (DpointDpayCardView) target,
                        (CardItemInfo) firstArg, (CardInfo) secondArg, view);
                break;
            case 7:
                DpointDpayCardView.dispatchLeftLauncherClick(
                        (DpointDpayCardView) target,
                        (LeftLauncherInfo) firstArg, (CardInfo) secondArg, view);
                break;
            case 8:
                WidgetSampleCardView.forwardContentsClick(
                        (WidgetSampleCardView) target,
                        (String) firstArg, (CardInfo) secondArg, view);
                break;
            // Here target, not firstArg, carries the String, and firstArg holds the ad itself; any
            // unlisted kind lands here, so a wrong kind surfaces as a ClassCastException on the
            // String cast.
            default:
                AlloxVideoNativeAd.a(
                        (String) target,
                        (AlloxVideoNativeAd) firstArg, (ALXAdMovieData) secondArg, view);
                break;
        }
    }
}
