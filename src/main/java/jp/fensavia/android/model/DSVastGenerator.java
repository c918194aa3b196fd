/*
 * Collects the URLs, click data and tracking events of a VAST ad through add calls, then build
 * passes them with the media file and duration into a new DSVast. The lists themselves are handed
 * over, so the generator and every DSVast it builds share them. Events added after build no longer
 * reach that DSVast's tracking maps, which were filled at construction.
 */
package jp.fensavia.android.model;

import java.util.ArrayList;

public class DSVastGenerator {
    private ArrayList<String> errors;
    private ArrayList<String> impressions;
    private ArrayList<DSVastVideoClicks> clicks;
    private ArrayList<DSVastTrackingEvent> trackingEvents;

    public DSVastGenerator() {
        this.errors = new ArrayList<String>();
        this.impressions = new ArrayList<String>();
        this.clicks = new ArrayList<DSVastVideoClicks>();
        this.trackingEvents = new ArrayList<DSVastTrackingEvent>();
    }

    public void addError(String err) {
        this.errors.add(err);
    }

    public void addImpression(String impression) {
        this.impressions.add(impression);
    }

    public void addVideoClicks(DSVastVideoClicks clicks) {
        this.clicks.add(clicks);
    }

    public void addTrackingEvent(DSVastTrackingEvent event) {
        this.trackingEvents.add(event);
    }

    public DSVast build(DSVastMediaFile media, String duration) {
        DSVast slic = new DSVast(
                impressions,
                errors,
                duration,
                media,
                clicks,
                trackingEvents
        );
        return slic;
    }

    public ArrayList<String> getErrors() {
        return this.errors;
    }

}
