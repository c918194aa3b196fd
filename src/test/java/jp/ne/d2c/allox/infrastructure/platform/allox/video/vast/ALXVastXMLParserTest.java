/*
 * Parses one inline VAST document with ALXVastXMLParser into a VastXmlData and checks the
 * companion ad it keeps. The parse is expected to throw, so the data object is created beforehand
 * and read after the exception is swallowed.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import jp.ne.d2c.allox.infrastructure.platform.allox.video.vast.data.VastXmlData;
import jp.ne.d2c.internal.common.exception.ALXException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An inline VAST response parsed as a video ad gets it: the companion kept is one whole Companion element.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ALXVastXMLParserTest {

    @Test
    public void theKeptCompanionHasTheSizeOfItsOwnResource() {
        // The document has two companions with different sizes and images. The one kept must be
        // the second, with its URL, width and height all taken from that same element and not
        // mixed from both.
        String xml = "<VAST version=\"3.0\"><Ad id=\"1\"><InLine><Creatives><Creative><CompanionAds>"
                + "<Companion width=\"300\" height=\"250\"><StaticResource creativeType=\"image/png\">"
                + "https://example.com/a.png</StaticResource></Companion>"
                + "<Companion width=\"320\" height=\"50\"><StaticResource creativeType=\"image/png\">"
                + "https://example.com/b.png</StaticResource></Companion>"
                + "</CompanionAds></Creative></Creatives></InLine></Ad></VAST>";
        VastXmlData data = new VastXmlData();
        try {
            // "p", "t" and the empty callback play no part in what is asserted.
            new ALXVastXMLParser().parse(xml, data, RuntimeEnvironment.getApplication(), "p", "t", () -> { });
        } catch (ALXException ignored) {
            // the response has no media file; the companion is read before that is checked
        }
        VastXmlData.CompanionAd companion = data.getMCompanionAds();
        assertNotNull(companion);
        assertEquals("https://example.com/b.png", companion.getStaticResource().getUrl());
        assertEquals("320", companion.getWidth());
        assertEquals("50", companion.getHeight());
    }
}
