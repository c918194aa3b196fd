package com.ixvano.android.mascot.top.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.StackFrames;
import com.ixvano.android.mascot.top.util.IntentUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The top screen as the app opens it (IntentUtils.createTopIntent). Without the required permissions it hands
 * back to the start-up (the launch-top intent) and closes, before building its tab contents.
 * (With them granted, its layout fails to inflate: LoadingBackgroundView casts the FrameLayout
 * frame_animation_image of loading_background.xml to ImageView, a bug reported apart.)
 */
@RunWith(RobolectricTestRunner.class)
public class TabContentsActivityTest {

    @Test
    public void withoutThePermissionsTheTopScreenGoesBackToTheStartUp() {
        Application app = RuntimeEnvironment.getApplication();
        Intent top = IntentUtils.createTopIntent(app);
        assertEquals(TabContentsActivity.class.getName(), top.getComponent().getClassName());
        top.putExtra(UiBaseActivity.EXTRA_KEY_CONTENTS_TYPE, UiBaseActivity.CONTENTS_TYPE_DETAIL);

        TabContentsActivity activity = Robolectric.buildActivity(TabContentsActivity.class, top).create().get();

        // the contents type is read under the key its callers put it under (UiBaseActivity's)
        assertEquals(UiBaseActivity.CONTENTS_TYPE_DETAIL, activity.getCurrentContentsType());
        assertTrue(activity.isFinishing());
        Intent back = shadowOf(app).getNextStartedActivity();
        Intent launchTop = IntentUtils.createLaunchTopIntent(app, false);
        assertEquals(launchTop.getAction(), back.getAction());
        assertEquals(launchTop.getData(), back.getData());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(activity.getContentsLayout(UiBaseActivity.CONTENTS_TYPE_TAB));
    }

    @Test
    public void withThePermissionsTheTopScreenInflatesItsLayoutUpToItsHiddenStop() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(AppUtils.getMandatoryPermissions(app));
        shadowOf(app.getSystemService(AlarmManager.class)).setCanScheduleExactAlarms(true);

        ActivityController<TabContentsActivity> controller =
                Robolectric.buildActivity(TabContentsActivity.class, IntentUtils.createTopIntent(app));
        NumberFormatException stop = assertThrows(NumberFormatException.class, controller::create);

        assertTrue(StackFrames.hasFrame(stop, UiBaseActivity.class.getName(), "prepareVoiceAgentFragment"));
        assertNotNull(controller.get().findViewById(R.id.tab_contents_layout));
    }
}
