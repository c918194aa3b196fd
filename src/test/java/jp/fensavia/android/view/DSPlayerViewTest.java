/*
 * Checks how DSPlayerView sizes its video by reaching into its private fields with Robolectric's
 * reflection helpers. The shadow MediaPlayer is told the video is 1920×1080, and the view's
 * wrapper is replaced with one the test can read. The view is then laid out portrait at 1080×1920,
 * and the private adjustSizeVideo is called directly.
 */
package jp.fensavia.android.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The ad video view: the video is scaled to fit inside the view, keeping its shape. */
@RunWith(RobolectricTestRunner.class)
public class DSPlayerViewTest {

    @Test
    public void landscapeVideoFitsTheWidthOfAPortraitView() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("file:///ad.mp4");
        // Registers the URI with ShadowMediaPlayer, 1000 ms long with no preparation delay, so the
        // view's player accepts it as a data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
        DSPlayerView view = new DSPlayerView(context, uri, null);
        MediaPlayer player = ReflectionHelpers.getField(view, "mPlayer");
        Object shadow = Shadow.extract(player);
        ReflectionHelpers.setField(shadow, "videoWidth", 1920);
        ReflectionHelpers.setField(shadow, "videoHeight", 1080);
        FrameLayout wrapper = new FrameLayout(context);
        view.addView(wrapper, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ReflectionHelpers.setField(view, "videoWrapper", wrapper);
        view.layout(0, 0, 1080, 1920);

        ReflectionHelpers.callInstanceMethod(view, "adjustSizeVideo");

        assertEquals(1080, wrapper.getLayoutParams().width);
        // Fitting the width gives 1080 × 1080 / 1920 = 607.5, which is truncated to 607; the
        // view's full 1920 height is not used.
        assertEquals(607, wrapper.getLayoutParams().height);
    }
}
