/*
 * A shared view click listener used by many screens, from settings fragments to a dream service,
 * list view holders and a media layout. The selector picks the target at construction. The owner
 * is kept as Object and cast to the type that target needs only when a click arrives. Cases 0 to
 * 15 call a static handler with the owner and the clicked view; any other value clicks the owner
 * itself as a MediaLayout.
 */
package com.ixvano.android.mascot.configs;

import android.view.View;
import android.widget.ScrollView;

import com.ixvano.android.mascot.dream.DreamBaseService;
import com.ixvano.android.mascot.home.ui.SystemAlertWindowPermissionFragment;
import com.ixvano.android.mascot.interactive.ui.dialog.ContentsWebViewDialogFragment;
import com.ixvano.android.mascot.startup.ui.StartupLicenseFragment;
import com.ixvano.android.mascot.top.ui.advertisement.AdvertisementDetailFragment;
import com.ixvano.android.mascot.top.ui.contentslist.ContentsListFragment;
import com.ixvano.android.mascot.top.ui.contentslist.NoPartnerViewHolder;
import com.ixvano.android.mascot.top.ui.contentslist.PartnerListViewHolder;
import com.ixvano.android.mascot.top.ui.dialog.ProficiencyFeatureDescriptionFragment;
import com.ixvano.android.mascot.top.ui.menu.AppsInfoFragment;
import com.ixvano.android.mascot.top.ui.menu.PartnerAddEditFragment;

import jp.ne.d2c.allox.infrastructure.platform.allox.video.MediaLayout;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int selector;
    /**
     * The required type depends on the selector; for example, selector 8 needs a ScrollView and 11
     * needs a NoPartnerViewHolder, and nothing checks this until onClick runs.
     */
    public final Object owner;

    public ViewClickDispatcher(final Object owner, final int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        // A new target needs its own case label; a value above 15 without one lands on the
        // MediaLayout default and casts the owner to that type.
        switch (selector) {
            case 0:
                DAgentConfigActivity.invokeBackClick((DAgentConfigActivity) owner, view);
                break;
            case 1:
                DeviceAuthenticationErrorFragment.handleReauthenticateClick((DeviceAuthenticationErrorFragment) owner, view);
                break;
            case 2:
                DocomoAccountInfoFragment.handleViewClick((DocomoAccountInfoFragment) owner, view);
                break;
            case 3:
                ReadAloudAppConfigFragment.onButtonClick((ReadAloudAppConfigFragment) owner, view);
                break;
            case 4:
                TrainingRecommendSoundModelChoiceFragment.forwardCloseClick((TrainingRecommendSoundModelChoiceFragment) owner, view);
                break;
            case 5:
                DreamBaseService.handleViewClick((DreamBaseService) owner, view);
                break;
            case 6:
                SystemAlertWindowPermissionFragment.dispatchOkClick((SystemAlertWindowPermissionFragment) owner, view);
                break;
            case 7:
                ContentsWebViewDialogFragment.dispatchCloseClick((ContentsWebViewDialogFragment) owner, view);
                break;
            case 8:
                // Unlike the other cases, the owner here is the scroll view itself rather than an
                // instance of the class whose static method is called.
                StartupLicenseFragment.scrollToBottom((ScrollView) owner, view);
                break;
            case 9:
                AdvertisementDetailFragment.onHeaderNavigationClick((AdvertisementDetailFragment) owner, view);
                break;
            case 10:
                ContentsListFragment.retryFromErrorView((ContentsListFragment) owner, view);
                break;
            case 11:
                NoPartnerViewHolder.dispatchAddMemberClick((NoPartnerViewHolder) owner, view);
                break;
            case 12:
                PartnerListViewHolder.onItemViewClick((PartnerListViewHolder) owner, view);
                break;
            case 13:
                ProficiencyFeatureDescriptionFragment.dismissFromCloseButton((ProficiencyFeatureDescriptionFragment) owner, view);
                break;
            case 14:
                AppsInfoFragment.openLicenseClick((AppsInfoFragment) owner, view);
                break;
            case 15:
                PartnerAddEditFragment.handleToolbarBackClick((PartnerAddEditFragment) owner, view);
                break;
            // Calls performClick on the owner instead of a static handler, so the layout's own
            // click handling runs and the clicked view is not used.
            default:
                ((MediaLayout) owner).performClick();
        }
    }
}
