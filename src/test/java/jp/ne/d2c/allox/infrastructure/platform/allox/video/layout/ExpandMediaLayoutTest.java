/*
 * Feeds ExpandMediaLayout two play-position reports and records the times it passes on to its
 * listener's notifyPlayTime. Only that callback records anything. The other callbacks are left
 * empty, and getControllerStatus reports a hidden controller.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.layout;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import jp.ne.d2c.allox.infrastructure.platform.allox.video.common.SeekBarControllerStatus;
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXAdMovieData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The full-screen video's play time as the screen shows it while the player reports its position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpandMediaLayoutTest {

    @Test
    public void aSlightlyEarlierReportMidVideoKeepsTheShownTime() {
        ExpandMediaLayout layout = new ExpandMediaLayout(RuntimeEnvironment.getApplication());
        List<Long> shown = new ArrayList<>();
        layout.setEventListener(new ExpandMediaLayout.ExpandEventListener() {
            @Override public void changeStatus(SeekBarControllerStatus seekBarStatus) { }
            @Override public void createCtaLayout(ALXAdMovieData data, boolean layoutVisible) { }
            @Override public void createdVideoLayout() { }
            @Override public SeekBarControllerStatus getControllerStatus() { return SeekBarControllerStatus.HIDE_CONTROLLER; }
            @Override public void notifyPlayTime(String playTimeText, long time, long duration) { shown.add(time); }
            @Override public void onSurfaceSizeChanged() { }
            @Override public void playerEnd() { }
            @Override public void playerStart() { }
        });

        // This report is 10 s into a 30 s video.
        layout.notifyPlayTime(10_000L, 30_000L);
        // This report is 150 ms behind the last one and still mid-video.
        layout.notifyPlayTime(9_850L, 30_000L);

        // shown.get(1) is the time passed on for the second report, so the listener must be called
        // for both reports. The shown time is expected to stay at 10 000 ms rather than go back to
        // 9 850 ms.
        assertEquals(Long.valueOf(10_000L), shown.get(1));
    }
}
