package com.ixvano.android.mascot.top.ui;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;
import com.ixvano.android.mascot.top.util.ContentsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The non-tab and detail screens as a card's link opens them (ContentsUtils.topScreenStartIntent).
 * NonTabContentsActivity.onCreate parses a hidden number (Integer.parseInt("")) before anything else;
 * ContentsDetailActivity sets its detail layout, then stops in
 * UiBaseActivity.prepareVoiceAgentFragment at a hidden number, before the layout is created.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentsScreensTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** The screens go back to the start-up unless the required permissions and exact alarms are granted. */
    @Before
    public void grantRequiredPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                AppUtils.getMandatoryPermissions(RuntimeEnvironment.getApplication()));
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    @Test
    public void aCardOfATabOpensTheNonTabScreenWhichStopsOnCreate() {
        CardInfo card = new CardInfo("sports", CardUtil.CardType.LIST_TEXT, null, null, null, "c1", "k", "t", null, 0,
                null, null, null, null, null, null, null, null, null, null, null, 0, null, null);
        Intent intent = ContentsUtils.topScreenStartIntent(null, card, app, false, null);
        assertEquals(NonTabContentsActivity.class.getName(), intent.getComponent().getClassName());

        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> Robolectric.buildActivity(NonTabContentsActivity.class, intent).create());
        assertTrue(hasFrame(stop, NonTabContentsActivity.class.getName(), "onCreate"));
    }

    @Test
    public void aWebLinkOpensTheDetailScreenWhichSetsItsLayoutThenStops() {
        Intent intent = ContentsUtils.topScreenStartIntent("https://localhost/page", null, app, false, null);
        ActivityController<ContentsDetailActivity> controller = Robolectric.buildActivity(ContentsDetailActivity.class, intent);
        ContentsDetailActivity activity = controller.get();

        NumberFormatException stop = assertThrows(NumberFormatException.class, controller::create);
        assertTrue(hasFrame(stop, UiBaseActivity.class.getName(), "prepareVoiceAgentFragment"));
        assertTrue(hasFrame(stop, ContentsDetailActivity.class.getName(), "onCreate"));
        assertNotNull(activity.findViewById(R.id.contents_detail_container));
        assertEquals(UiBaseActivity.CONTENTS_TYPE_DETAIL, activity.getCurrentContentsType());
    }

    /** The page's start can come after the detail's view is gone, when it holds no loading view. */
    @Test
    public void aPageStartAfterTheDetailViewIsGoneIsIgnored() {
        new ContentsDetailFragment().onWebPageStarted();
    }
}
