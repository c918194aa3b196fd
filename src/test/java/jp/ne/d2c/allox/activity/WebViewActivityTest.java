package jp.ne.d2c.allox.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import jp.ne.d2c.allox.sdk.R;

import java.util.ArrayList;
import java.util.List;

import jp.ne.d2c.internal.common.ActionEvent;
import jp.ne.d2c.internal.common.ClickOpen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The ad's click-through web screen as a native ad's click opens it (AlloxNativeAd through ClickOpen.openWebView):
 * the click is reported to the ad's delegate, WebViewActivity is started with the landing page under "url", and the
 * screen loads that page in its WebView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewActivityTest {

    @Test
    public void clickOpensTheLandingPageInTheWebScreen() {
        Application app = RuntimeEnvironment.getApplication();
        String landing = "https://ads.example.test/landing?id=1";
        List<ActionEvent> events = new ArrayList<>();
        ClickOpen.INSTANCE.openWebView(app, landing, events::add, "url", WebViewActivity.class);
        assertEquals(1, events.size());
        assertEquals(ActionEvent.Click, events.get(0));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        WebView web = screen.findViewById(R.id.allox_sdk_webview);
        assertEquals(landing, shadowOf(web).getLastLoadedUrl());
    }
}
