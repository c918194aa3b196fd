/*
 * Parses a VAST document string into a DSVast and reports it through the caller's DSListener.
 * start() hands the XML to DSVastHttpManager with a wrapping listener. On success, build() walks
 * the parsed map from the first Ad down to its InLine, the first Linear creative and one
 * MediaFile, filling a DSVastGenerator as it goes. A missing required element or an unexpected
 * shape ends in a RuntimeException, which the wrapper turns into a DAISY_ERR_MOVIE_VAST_PARSE
 * error.
 */
package jp.fensavia.android.manager;

import android.content.Context;
import android.net.Uri;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import jp.co.d2c.sdk.DSError;
import jp.fensavia.android.DSListener;
import jp.fensavia.android.LogUtil;
import jp.fensavia.android.http.DSVastHttpManager;
import jp.fensavia.android.model.DSVast;
import jp.fensavia.android.model.DSVastGenerator;
import jp.fensavia.android.model.DSVastMediaFile;
import jp.fensavia.android.model.DSVastTrackingEvent;
import jp.fensavia.android.model.DSVastVideoClicks;

/**
 * Turns the VAST XML of a movie ad into a {@link DSVast}: the InLine ad's impressions, error URLs,
 * linear duration, tracking events, video clicks and media file. The XML is read by
 * {@link DSVastHttpManager} (XmlParser's map: an element is its attribute map, its text under
 * "value", a text-only element is its text, a repeated element a list). The result, or the
 * error, goes to the listener on the calling thread.
 */
public class DSVastManager {
    private static final String TAG = "DSVastManager";

    /** VAST error codes that the SDK reports to the ad's error URLs. */
    public enum DSVAST_ERRCODE {
        /** General linear ad error: the player could not show the video. */
        LINEAR_GENERAL(400);

        private final int code;

        DSVAST_ERRCODE(int code) {
            this.code = code;
        }

        public int getCodeValue() {
            return code;
        }
    }

    private final Context context;
    private final String xml;
    private final DSListener listener;

    public DSVastManager(Context context, String xml, DSListener listener) {
        this.context = context;
        this.xml = xml;
        this.listener = listener;
    }

    public void start() {
        new DSVastHttpManager(context, new DSListener() {
            @Override
            public void onSuccess(Object data) {
                DSVast vast;
                // The cast and every map() lookup in build() can throw; ClassCastException and
                // IllegalArgumentException are both RuntimeExceptions, so a root that is not a
                // map, or a VAST lacking Ad, InLine, Creatives, Linear, MediaFiles or MediaFile,
                // all land in this catch.
                try {
                    vast = build((Map<?, ?>) data);
                } catch (RuntimeException e) {
                    LogUtil.Logcate(TAG, "start(): VAST not usable: " + e);
                    listener.onError(new DSError(DSError.DSERROR_CODE.DAISY_ERR_MOVIE_VAST_PARSE, e));
                    return;
                }
                listener.onSuccess(vast);
            }

            @Override
            public void onError(DSError e) {
                listener.onError(e);
            }
        }).getVastData(new StringReader(xml == null ? "" : xml));
    }

    /**
     * Normalises the parser's one-or-many shape: null gives an empty list, a list is copied, and
     * any other value becomes a one-element list, so callers loop the same way over one Impression
     * or several.
     */
    private static List<Object> list(Object o) {
        if (o == null) {
            return Collections.emptyList();
        }
        if (o instanceof List) {
            return new ArrayList<Object>((List<?>) o);
        }
        return Collections.singletonList(o);
    }

    /**
     * An element with attributes is a map whose text sits under "value"; a text-only element is
     * already its text; null in either form gives null.
     */
    private static String text(Object o) {
        if (o instanceof Map) {
            Object v = ((Map<?, ?>) o).get("value");
            return v == null ? null : v.toString();
        }
        return o == null ? null : o.toString();
    }

    /**
     * Turns a missing or non-map element into an IllegalArgumentException naming it, e.g. "VAST
     * without InLine".
     */
    private static Map<?, ?> map(Object o, String what) {
        if (o instanceof Map) {
            return (Map<?, ?>) o;
        }
        throw new IllegalArgumentException("VAST without " + what);
    }

    private static DSVast build(Map<?, ?> vastRoot) {
        // Only the first Ad is used; an empty or absent Ad list passes null to map() and fails
        // with "VAST without Ad".
        Map<?, ?> ad = map(list(vastRoot.get("Ad")).isEmpty() ? null : list(vastRoot.get("Ad")).get(0), "Ad");
        Map<?, ?> inline = map(ad.get("InLine"), "InLine");
        DSVastGenerator generator = new DSVastGenerator();
        for (Object o : list(inline.get("Impression"))) {
            generator.addImpression(text(o));
        }
        for (Object o : list(inline.get("Error"))) {
            generator.addError(text(o));
        }
        Map<?, ?> linear = null;
        // Creatives whose Linear is absent or not a map are skipped; the first Linear found ends
        // the search.
        for (Object creative : list(map(inline.get("Creatives"), "Creatives").get("Creative"))) {
            if (creative instanceof Map && ((Map<?, ?>) creative).get("Linear") instanceof Map) {
                linear = (Map<?, ?>) ((Map<?, ?>) creative).get("Linear");
                break;
            }
        }
        linear = map(linear, "Linear");
        Object trackingEvents = linear.get("TrackingEvents");
        if (trackingEvents instanceof Map) {
            for (Object t : list(((Map<?, ?>) trackingEvents).get("Tracking"))) {
                if (t instanceof Map) {
                    Map<?, ?> m = (Map<?, ?>) t;
                    // A Tracking without an event attribute gets the string "null" from
                    // String.valueOf, while a missing offset stays null.
                    generator.addTrackingEvent(new DSVastTrackingEvent(
                            String.valueOf(m.get("event")), text(m), m.get("offset") == null ? null : m.get("offset").toString()));
                }
            }
        }
        Object clicks = linear.get("VideoClicks");
        if (clicks instanceof Map) {
            List<Object> tracking = list(((Map<?, ?>) clicks).get("ClickTracking"));
            // ClickTracking URLs keep document order; a VideoClicks with none gives an empty
            // array, and no VideoClicks at all adds nothing to the generator.
            String[] trackingUrls = new String[tracking.size()];
            for (int i = 0; i < trackingUrls.length; i++) {
                trackingUrls[i] = text(tracking.get(i));
            }
            generator.addVideoClicks(new DSVastVideoClicks(text(((Map<?, ?>) clicks).get("ClickThrough")), trackingUrls));
        }
        Map<?, ?> media = null;
        for (Object o : list(map(linear.get("MediaFiles"), "MediaFiles").get("MediaFile"))) {
            // The first map is taken as a fallback and each later video/mp4 replaces it, so with
            // types webm, mp4, mp4 the last mp4 file is chosen, and with no mp4 the first file
            // stays.
            if (o instanceof Map && (media == null || "video/mp4".equals(((Map<?, ?>) o).get("type")))) {
                media = (Map<?, ?>) o;
            }
        }
        media = map(media, "MediaFile");
        DSVastMediaFile mediaFile = new DSVastMediaFile(String.valueOf(media.get("width")), String.valueOf(media.get("height")),
                Uri.parse(text(media)), String.valueOf(media.get("type")));
        // Duration is passed as the element's text, or null when the Linear has none.
        return generator.build(mediaFile, text(linear.get("Duration")));
    }
}
