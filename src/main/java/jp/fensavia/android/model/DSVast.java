/*
 * Holds one parsed VAST ad (impression, error and click URLs, tracking events, duration and media
 * file) and fires its tracking requests during playback. At construction the tracking events are
 * split into two maps: one keyed by whole seconds for the quartile and progress events, and one
 * keyed by event name for everything else. trackProgressEvent and trackActionEvent fire matching
 * entries and then remove them, so each entry fires at most once per instance. trackClick and
 * trackError send requests through DSVastTrackingHttpManager, handing it a map of named values
 * along with each URL.
 */
package jp.fensavia.android.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.fensavia.android.DSUtil;
import jp.fensavia.android.LogUtil;
import jp.fensavia.android.http.DSVastTrackingHttpManager;
import jp.fensavia.android.manager.DSVastManager;

public class DSVast {
    private final static String TAG = "DSVast";

    private final static String FIRST_QUARTILE = "firstQuartile";
    private final static String MIDPOINT = "midpoint";
    private final static String THIRD_QUARTILE = "thirdQuartile";
    private final static String PROGRESS = "progress";


    /**
     * URLs requested once each, in list order, by trackError.
     */
    private ArrayList<String> errors;
    private ArrayList<String> impressions;
    /**
     * Every entry's click-tracking URLs are requested on a click, but only the last entry's
     * clickThrough is opened.
     */
    private ArrayList<DSVastVideoClicks> clicks;
    private ArrayList<DSVastTrackingEvent> events;

    private String duration;
    private DSVastMediaFile media;

    // tracking data.
    private Map<String, ArrayList<DSVastTrackingEvent>> actionEvents;
    /**
     * Keys are whole seconds of playback, and trackProgressEvent removes a key once the playhead
     * reaches it.
     */
    private Map<Integer, ArrayList<DSVastTrackingEvent>> progressEvents;

    public DSVastMediaFile getMedia() {
        return media;
    }

    /**
     * Package-private, so instances come from DSVastGenerator.build, and the lists are stored as
     * passed rather than copied. duration must be assigned before initTracking runs because the
     * quartile times are derived from it.
     */
    DSVast(
            ArrayList<String> impressions,
            ArrayList<String> errors,
            String duration,
            DSVastMediaFile media,
            ArrayList<DSVastVideoClicks> clicks,
            ArrayList<DSVastTrackingEvent> events
    ) {
        this.impressions = impressions;
        this.errors = errors;
        this.duration = duration;
        this.media = media;
        this.clicks = clicks;
        this.events = events;
        this.initTracking(events);
    }

    /**
     * VASTの再生に必要なイベントトラッキングの初期化作業
     */
    private void initTracking(ArrayList<DSVastTrackingEvent> tnEvents) {
        Map<String, ArrayList<DSVastTrackingEvent>> actionTn =
                new HashMap<String, ArrayList<DSVastTrackingEvent>>();
        Map<Integer, ArrayList<DSVastTrackingEvent>> progressTn =
                new HashMap<Integer, ArrayList<DSVastTrackingEvent>>();

        // Worked example: if len is 30, the first quartile keys at floor(7.5)=7, the midpoint at
        // 15 and the third quartile at floor(22.5)=22, while progress events use their own offset
        // instead.
        int len = DSUtil.timeStringToSec(this.duration);
        for (int i = 0; i < tnEvents.size(); i++) {
            DSVastTrackingEvent e = tnEvents.get(i);

            double ms = 0;
            boolean isProgressEvent = true;
            if (e.getEvent().equals(FIRST_QUARTILE)) {
                ms = Math.floor((double) len / 4 * 1);
            } else if (e.getEvent().equals(MIDPOINT)) {
                ms = Math.floor((double) len / 4 * 2);
            } else if (e.getEvent().equals(THIRD_QUARTILE)) {
                ms = Math.floor((double) len / 4 * 3);
            } else if (e.getEvent().equals(PROGRESS)) {
                ms = DSUtil.timeStringToSec(e.getOffset());
            } else {
                isProgressEvent = false;
            }


            if (isProgressEvent) {
                // Events that land on the same second share one list, so they fire together.
                Integer key = (int) ms;
                ArrayList<DSVastTrackingEvent> entries = progressTn.get(key);
                if (entries == null) {
                    entries = new ArrayList<DSVastTrackingEvent>();
                    progressTn.put(key, entries);
                }
                entries.add(new DSVastTrackingEvent(
                        "progress",
                        e.getUrl(),
                        DSUtil.secToTimeString(ms)
                ));
            } else {
                // Every other event name is grouped under its exact string, which trackActionEvent
                // must match with equals.
                ArrayList<DSVastTrackingEvent> entries = actionTn.get(e.getEvent());
                if (entries == null) {
                    entries = new ArrayList<DSVastTrackingEvent>();
                    actionTn.put(e.getEvent(), entries);
                }
                entries.add(new DSVastTrackingEvent(
                        "progress",
                        e.getUrl(),
                        null
                ));
            }
        }

        this.actionEvents = actionTn;
        this.progressEvents = progressTn;
    }

    public void trackClick(Context context, double ms) {
        // Milliseconds are floored to whole seconds, e.g. 15999 ms becomes 15.
        int sec = (int) Math.floor(ms / 1000);

        Map<String, String> variables = new HashMap<String, String>();
        variables.put("CONTENTPLAYHEAD", DSUtil.secToTimeString(sec));
        variables.put("ASSETURI", getMedia().getUrl().toString());
        variables.put("CACHEBUSTING", DSUtil.randomNumString(8));

        // A null click-tracking array is skipped, and each URL gets its own manager instance
        // sharing the same variables map.
        for (DSVastVideoClicks clicks : this.clicks) {
            if (clicks.getClickTracking() == null) {
                continue;
            }

            for (String url : clicks.getClickTracking()) {
                DSVastTrackingHttpManager manager = new DSVastTrackingHttpManager(context, variables);
                manager.getNetInputStream(url);
            }
        }


        if (this.clicks.size() <= 0) {
            return;
        } else if (this.clicks.get(this.clicks.size() - 1).getClickThrough() == null) {
            return;
        }
        Uri uri = Uri.parse(this.clicks.get(this.clicks.size() - 1).getClickThrough());

        // FLAG_ACTIVITY_NEW_TASK lets the view intent start from a context that is not an
        // Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 経過時間から実行されるべきVastTrackingの実行
     */
    public synchronized void trackProgressEvent(Context context, double ms) {
        // Synchronized like trackActionEvent, so concurrent calls on one instance see each other's
        // removals and cannot fire the same entry twice.
        int sec = (int) Math.floor(ms / 1000);

        Map<String, String> variables = new HashMap<String, String>();
        variables.put("CONTENTPLAYHEAD", DSUtil.secToTimeString(sec));
        variables.put("ASSETURI", getMedia().getUrl().toString());
        variables.put("CACHEBUSTING", DSUtil.randomNumString(8));

        ArrayList<Integer> deleteKeys = new ArrayList<Integer>();
        // Matching keys are collected first and removed after the loop, because removing from the
        // map while iterating its keySet would throw ConcurrentModificationException. Example: at
        // 15400 ms sec is 15, so keys 7 and 15 fire and key 22 waits for a later call.
        for (Integer key : progressEvents.keySet()) {
            if (key > sec) {
                continue;
            }

            ArrayList<DSVastTrackingEvent> events = progressEvents.get(key);
            for (DSVastTrackingEvent e : events) {
                LogUtil.Logcatd("DSVast", "Progress Track: " + e.getUrl());
            }
            deleteKeys.add(key);
        }

        for (Integer key : deleteKeys) {
            progressEvents.remove(key);
        }
    }

    /**
     * Actionに応じてVastTrackingの実行
     */
    public synchronized void trackActionEvent(Context context, String eventName, double ms) {
        int sec = (int) Math.floor(ms / 1000);

        Map<String, String> variables = new HashMap<String, String>();
        variables.put("CONTENTPLAYHEAD", DSUtil.secToTimeString(sec));
        variables.put("ASSETURI", getMedia().getUrl().toString());
        variables.put("CACHEBUSTING", DSUtil.randomNumString(8));

        ArrayList<String> deleteKeys = new ArrayList<String>();
        // Map keys are unique, so at most one key matches eventName, and it is removed after the
        // loop for the same iteration reason as in trackProgressEvent.
        for (String key : actionEvents.keySet()) {
            if (!key.equals(eventName)) {
                continue;
            }

            ArrayList<DSVastTrackingEvent> events = actionEvents.get(key);
            for (DSVastTrackingEvent e : events) {
                LogUtil.Logcatd("DSVast", "Action Track: " + e.getUrl());
            }
            deleteKeys.add(key);
        }

        for (String key : deleteKeys) {
            actionEvents.remove(key);
        }
    }

    /**
     * エラー処理
     */
    public void trackError(Context context, DSVastManager.DSVAST_ERRCODE errorCode) {
        Map<String, String> variables = new HashMap<String, String>();
        // Only the error code is supplied here; the playhead, asset and cache-busting values are
        // not set for error requests.
        variables.put("ERRORCODE", String.valueOf(errorCode.getCodeValue()));

        for (int i = 0; i < this.errors.size(); i++) {
            DSVastTrackingHttpManager manager = new DSVastTrackingHttpManager(context, variables);
            manager.getNetInputStream(this.errors.get(i));
        }
    }

}
