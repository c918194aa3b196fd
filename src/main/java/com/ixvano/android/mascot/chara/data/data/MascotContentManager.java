/*
 * Answers queries about one loaded MascotContent for the mascot views. updateEventData picks the
 * event data of an event kind for a numbered window and stores it in a per-number map; the speed,
 * priority and current-mascot lookups read the first entry of that number's list, and detach drops
 * it. The has* methods test which event kinds the package contains, the alter-ego methods index
 * the package's shake events in order and build intents from them, and the fixed-phrase methods
 * return the voice data's lists, never null. init, and after registerCurrentContentStatusListener
 * also MascotData's callbacks, replace or clear the content and empty the per-number map, so
 * updateEventData must run again before the per-window lookups return anything.
 */
package com.ixvano.android.mascot.chara.data.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.ixvano.android.mascot.chara.data.parser.Const;
import com.ixvano.android.mascot.chara.data.parser.data.DataMascotAnimation;
import com.ixvano.android.mascot.chara.data.parser.data.DataMascotData;
import com.ixvano.android.mascot.chara.data.parser.data.DataMascotDirection;
import com.ixvano.android.mascot.chara.data.parser.event.AllEvent;
import com.ixvano.android.mascot.chara.data.parser.event.EventBase;
import com.ixvano.android.mascot.chara.data.parser.event.InfomationEvent;
import com.ixvano.android.mascot.chara.data.parser.event.ShakeEvent;
import com.ixvano.android.mascot.chara.data.parser.event.ShakeEventExtraData;
import com.ixvano.android.mascot.chara.data.parser.event.ShakeEventIntentData;
import com.ixvano.android.mascot.chara.data.parser.event.WeatherEvent;
import com.ixvano.android.mascot.chara.data.parser.event.WeatherEventBaseData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the views' questions about the loaded character (MascotContent): which events it has,
 * the event data chosen for each mascot window (by number), the shake ("alter ego") links, the
 * fixed phrases of its voice data and its images. It hears MascotData's current-content changes.
 */
public class MascotContentManager implements MascotData.CurrentContentStatusListener {
    private final Context mContext;
    private MascotContent mContent;
    /**
     * Event data chosen for each window number; the per-window getters read only the first element
     * of each list.
     */
    private final HashMap<Integer, List<PertinentEventData>> mEventData = new HashMap<Integer, List<PertinentEventData>>();
    private boolean mEnabledScaling = false;
    private int mMoveSpeed = 0;
    private float mDensity = 1.0f;
    private int mSettingsType = 0;
    private final HashMap<Integer, String> mLibraryMascotIds = new HashMap<Integer, String>();

    public MascotContentManager(final Context context) {
        mContext = context;
    }

    protected final Context getContext() {
        return mContext;
    }

    /** Takes the loaded content. */
    public void init(final MascotContent content) {
        mContent = content;
        // The old per-window data refers to the previous content's events, so it is dropped; each
        // window gets nothing until updateEventData runs again.
        mEventData.clear();
    }

    public MascotContent getContent() {
        return mContent;
    }

    public void clearMascotContent() {
        mContent = null;
        mEventData.clear();
    }

    public boolean isLoaded() {
        return mContent != null;
    }

    public boolean isInteractiveContentManager() {
        return false;
    }

    public void registerCurrentContentStatusListener() {
        MascotData.getInstance(mContext).registCurrentContentStatusListener(this);
    }

    @Override
    public void onReloadRequest() {
    }

    @Override
    public void onLoadDataDestroyed() {
        clearMascotContent();
    }

    @Override
    public void onCurrentSetteingChanged(final String filename, final String errorCode, final MascotDataParam param) {
        // Clears only when the new current file is a different package; a setting change for the
        // same file, compared ignoring case, keeps the loaded content and the per-window data.
        if (mContent != null && !isMatchContent(filename)) {
            clearMascotContent();
        }
    }

    /** Whether the loaded content is the given package file. */
    public boolean isMatchContent(final String fileName) {
        // Compared ignoring case, like loadData's own same-file check; null on either side gives
        // false.
        return mContent != null && fileName != null && fileName.equalsIgnoreCase(mContent.getLoadedFileName());
    }

    public boolean hasMascotSetting() {
        // Reads the header with false, so this check does not count as a use and never decodes
        // images.
        return mContent != null && mContent.getHeaderList(false) != null;
    }

    public boolean hasMascotData() {
        return mContent != null && mContent.getData() != null && !mContent.getData().getMascotDataList().isEmpty();
    }

    private MascotHeaderData header() {
        return mContent == null ? null : mContent.getHeaderList(false);
    }

    public String getSiteAddress() {
        MascotHeaderData header = header();
        return header == null ? null : header.getHeaderUrl();
    }

    public String getCfdId() {
        MascotHeaderData header = header();
        return header == null ? null : header.getHeaderContents();
    }

    /** The package's background image (decoded on first use). */
    public Bitmap getBackgroundBitmap() {
        if (mContent == null) {
            return null;
        }
        // A counted read: the first call decodes the background from the package images, and each
        // call raises the header's reference counter.
        MascotHeaderData header = mContent.getHeaderList(true);
        return header == null ? null : header.getHeaderBackgroundImageFile();
    }

    public void setMascotContentSettingsParam(final boolean enabledScaling, final int moveSpeed,
                                              final float density, final int type) {
        mEnabledScaling = enabledScaling;
        mMoveSpeed = moveSpeed;
        mDensity = density;
        mSettingsType = type;
    }

    public boolean isEnabledScaling() {
        return mEnabledScaling;
    }

    private PertinentEventData currentEvent(final int number) {
        List<PertinentEventData> list = mEventData.get(number);
        // No list or an empty list for the number means that window has no current event, and
        // every per-window getter then falls back to its default.
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** The move speed of the event shown by the window of this number, else the set speed. */
    public float getMoveSpeed(final int number) {
        PertinentEventData event = currentEvent(number);
        // An event speed of 0 or less falls back to the speed from settings, e.g. event speed 0
        // with a set speed of 3 returns 3.0.
        return event != null && event.getSpeed() > 0 ? event.getSpeed() : mMoveSpeed;
    }

    public boolean isHighPriority(final int number) {
        PertinentEventData event = currentEvent(number);
        return event != null && event.getIsHighPriorityEvent();
    }

    /**
     * Chooses the event data of a kind (Const.INFOMATION, Const.DEFAULT, ...) for the window of
     * this number: the information event with the given action id, or the basic data of the
     * kind's events.
     */
    public void updateEventData(final String kind, final String conditionId, final String actionId,
                                final int number, final String mascotId, final boolean isBase) {
        if (mContent == null || kind == null) {
            return;
        }
        ArrayList<PertinentEventData> result = new ArrayList<PertinentEventData>();
        // Kinds that have a list of events are walked one by one; kinds with a single event fall
        // through to the else branch.
        List<EventBase> events = MascotContentDetail.getEventLevelListDetail(kind, mContent.getEventList());
        if (events != null) {
            for (EventBase event : events) {
                if (event instanceof InfomationEvent) {
                    InfomationEvent info = (InfomationEvent) event;
                    // A null or empty action id accepts every information event of the kind;
                    // otherwise only events with an equal action id add their data blocks.
                    if (actionId == null || actionId.length() == 0 || actionId.equals(info.getActionId())) {
                        result.addAll(mContent.getInfoBaseDataBlock(info, mContent.getData()));
                    }
                } else if (event instanceof AllEvent) {
                    result.addAll(mContent.getBaseDataBlock((AllEvent) event, mContent.getData()));
                }
            }
        } else {
            EventBase event = MascotContentDetail.getEventLevelDetail(kind, mContent.getEventList());
            if (event instanceof AllEvent) {
                result.addAll(mContent.getBaseDataBlock((AllEvent) event, mContent.getData()));
            }
        }
        if (mascotId != null && mascotId.length() > 0) {
            // The loop runs over a copy because removing from the list being iterated would throw
            // ConcurrentModificationException; e.g. blocks for mascot ids "1", "2", "1" with
            // mascotId "1" leave two blocks.
            for (PertinentEventData data : new ArrayList<PertinentEventData>(result)) {
                if (!mascotId.equals(data.getMascotId())) {
                    result.remove(data);
                }
            }
        }
        // Replaces the window's previous list even when the result is empty, which makes
        // currentEvent return null for that number.
        mEventData.put(number, result);
    }

    /** Forgets the event data of the window of this number. */
    public void detach(final int number) {
        mEventData.remove(number);
    }

    /** The first image of the mascot that the information event data chose. */
    public Bitmap getInformationEventMascotBitmap() {
        // Scans every window's chosen data in HashMap order and returns the first that yields a
        // bitmap, so with several windows it is not fixed which one wins.
        for (List<PertinentEventData> list : mEventData.values()) {
            for (PertinentEventData data : list) {
                Bitmap bitmap = getMascotFirstBitmap(data.getMascotId());
                if (bitmap != null) {
                    return bitmap;
                }
            }
        }
        return null;
    }

    private Bitmap getMascotFirstBitmap(final String mascotId) {
        if (!hasMascotData() || mascotId == null) {
            return null;
        }
        for (DataMascotData mascot : mContent.getData().getMascotDataList()) {
            if (!mascotId.equals(mascot.getMascotId()) || mascot.getAnimation() == null) {
                continue;
            }
            DataMascotAnimation animation = mascot.getAnimation();
            // Uses the center direction when there is one, else the left one, and only that
            // direction's first image name.
            DataMascotDirection direction = animation.getCenter() != null ? animation.getCenter() : animation.getLeft();
            if (direction == null || direction.getImageName() == null || direction.getImageName().isEmpty()) {
                continue;
            }
            ArrayList<Bitmap> bitmaps = mContent.getImageForBitmap(direction.getImageName().get(0), false);
            if (bitmaps != null && !bitmaps.isEmpty()) {
                return bitmaps.get(0);
            }
        }
        return null;
    }

    // ---- events the package has

    private boolean hasEvents(final String kind) {
        if (mContent == null) {
            return false;
        }
        // As in updateEventData, the list form is tried first, and the single-event form only when
        // the kind has no list.
        List<EventBase> list = MascotContentDetail.getEventLevelListDetail(kind, mContent.getEventList());
        if (list != null) {
            return !list.isEmpty();
        }
        return MascotContentDetail.getEventLevelDetail(kind, mContent.getEventList()) != null;
    }

    public boolean hasHeadsetData() {
        return hasEvents(Const.HEADSET);
    }

    public boolean hasChargingData() {
        return hasEvents(Const.CHARGE);
    }

    public boolean hasCategoryEventData() {
        return hasEvents(Const.CATEGORY);
    }

    public boolean hasBatteryTemperatureData() {
        return hasEvents(Const.BATTERY_TEMPERATURE);
    }

    public boolean hasLightData() {
        return hasEvents(Const.ILLUMINANCE);
    }

    private WeatherEventBaseData weatherBase() {
        if (mContent == null) {
            return null;
        }
        // Only the first weather event that has basic data is used, and every hasWeather*Data
        // check looks only at its first basic data entry.
        for (MascotVariousEventData data : mContent.getEventList()) {
            WeatherEvent weather = data.getWeatherEventList();
            if (weather != null && !weather.getBasicData().isEmpty()) {
                return weather.getBasicData().get(0);
            }
        }
        return null;
    }

    public boolean hasWeatherData() {
        return weatherBase() != null;
    }

    public boolean hasWeatherSunnyData() {
        WeatherEventBaseData base = weatherBase();
        return base != null && !base.getBaseSunny().isEmpty();
    }

    public boolean hasWeatherCloudyData() {
        WeatherEventBaseData base = weatherBase();
        return base != null && !base.getBaseCloudy().isEmpty();
    }

    public boolean hasWeatherRainData() {
        WeatherEventBaseData base = weatherBase();
        return base != null && !base.getBaseRain().isEmpty();
    }

    public boolean hasWeatherHeavyRainData() {
        WeatherEventBaseData base = weatherBase();
        return base != null && !base.getBaseHeavyRain().isEmpty();
    }

    public boolean hasWeatherSnowData() {
        WeatherEventBaseData base = weatherBase();
        return base != null && !base.getBaseSnow().isEmpty();
    }

    public boolean hasWeatherThunderData() {
        WeatherEventBaseData base = weatherBase();
        return base != null && !base.getBaseThunder().isEmpty();
    }

    // ---- shake ("alter ego") events

    private List<ShakeEvent> shakeEvents() {
        // Rebuilt on every call, so the count and the indexes follow the current content; the
        // shake events of all event data entries are flattened in list order.
        ArrayList<ShakeEvent> result = new ArrayList<ShakeEvent>();
        if (mContent != null) {
            for (MascotVariousEventData data : mContent.getEventList()) {
                for (EventBase event : data.getShakeEventList()) {
                    if (event instanceof ShakeEvent) {
                        result.add((ShakeEvent) event);
                    }
                }
            }
        }
        return result;
    }

    private ShakeEvent shakeEvent(final int number) {
        List<ShakeEvent> list = shakeEvents();
        // Numbers are 0-based indexes into that flat list; out of range gives null, e.g. with
        // three shake events, number 3 or -1 returns null.
        return number >= 0 && number < list.size() ? list.get(number) : null;
    }

    public boolean hasAlterEgoData() {
        return !shakeEvents().isEmpty();
    }

    public int getAlterEgoEventCount() {
        return shakeEvents().size();
    }

    public String getAlterEgoBrowserUrl(final int number) {
        ShakeEvent event = shakeEvent(number);
        return event == null ? null : event.getBrowserUrl();
    }

    public String getAlterEgoInstallUrl(final int number) {
        ShakeEvent event = shakeEvent(number);
        return event == null ? null : event.getInstallUrl();
    }

    /** The intent that the shake event of this number sends, or null. */
    public Intent getAlterEgoIntent(final int number) {
        ShakeEvent event = shakeEvent(number);
        ShakeEventIntentData data = event == null ? null : event.getIntentData();
        if (data == null) {
            return null;
        }
        // Each part of the intent is set only when the shake data gives it.
        Intent intent = new Intent();
        if (data.getAction() != null) {
            intent.setAction(data.getAction());
        }
        if (data.getCategory() != null) {
            intent.addCategory(data.getCategory());
        }
        // Data and type are set together through setDataAndType because Intent.setData clears the
        // type and setType clears the data.
        if (data.getData() != null && data.getType() != null) {
            intent.setDataAndType(Uri.parse(data.getData()), data.getType());
        } else if (data.getData() != null) {
            intent.setData(Uri.parse(data.getData()));
        } else if (data.getType() != null) {
            intent.setType(data.getType());
        }
        // An explicit component needs both names; a package name alone only limits resolution to
        // that package.
        if (data.getPackageName() != null && data.getClassName() != null) {
            intent.setClassName(data.getPackageName(), data.getClassName());
        } else if (data.getPackageName() != null) {
            intent.setPackage(data.getPackageName());
        }
        // Extras with a null key are skipped.
        for (ShakeEventExtraData extra : data.getExtra()) {
            if (extra.getKey() != null) {
                intent.putExtra(extra.getKey(), extra.getValue());
            }
        }
        return intent;
    }

    /** The host library's mascot id for an event number (UpdateLibraryCharaStatusReceicer). */
    public void updateLibraryMascotId(final int eventDataNumber, final String mascotId) {
        mLibraryMascotIds.put(eventDataNumber, mascotId);
        // Recomputes this number's information event data at once with no action id, so all
        // information events of the package count, narrowed to the given mascot id unless it is
        // empty.
        updateEventData(Const.INFOMATION, "", "", eventDataNumber, mascotId, true);
    }

    // ---- voice data

    private MascotVoiceData voice() {
        return mContent == null ? null : mContent.getVoiceData();
    }

    public String getSpeakerId() {
        MascotVoiceData voice = voice();
        return voice == null ? null : voice.getId();
    }

    public String getVoicePassword() {
        MascotVoiceData voice = voice();
        return voice == null ? null : voice.getPassword();
    }

    private static List<MascotVoiceDataFixedPhrase> orEmpty(final List<MascotVoiceDataFixedPhrase> list) {
        // A missing list becomes a new empty list, so callers can iterate without null checks;
        // changes made to it are not kept.
        return list == null ? new ArrayList<MascotVoiceDataFixedPhrase>() : list;
    }

    /** The interpreted phrases; a non-zero condition keeps the phrases of that condition id. */
    public List<MascotVoiceDataFixedPhrase> getFixedPhraseInterpretedList(final int condition) {
        MascotVoiceData voice = voice();
        List<MascotVoiceDataFixedPhrase> all = orEmpty(voice == null ? null : voice.getInterpreted());
        // Condition 0 returns the voice data's own list, unfiltered.
        if (condition == 0) {
            return all;
        }
        ArrayList<MascotVoiceDataFixedPhrase> result = new ArrayList<MascotVoiceDataFixedPhrase>();
        for (MascotVoiceDataFixedPhrase phrase : all) {
            // Compares the decimal text of the condition, so condition 2 keeps phrases with
            // condition id "2" but not "02".
            if (String.valueOf(condition).equals(phrase.getConditionId())) {
                result.add(phrase);
            }
        }
        return result;
    }

    public List<MascotVoiceDataFixedPhrase> getFixedPhraseStartupList() {
        MascotVoiceData voice = voice();
        return orEmpty(voice == null ? null : voice.getStartup());
    }

    public List<MascotVoiceDataFixedPhrase> getFixedPhraseReplaceStartupList() {
        MascotVoiceData voice = voice();
        return orEmpty(voice == null ? null : voice.getReplaceStartup());
    }

    public List<MascotVoiceDataFixedPhrase> getFixedPhraseLockscreenDisplayList() {
        MascotVoiceData voice = voice();
        return orEmpty(voice == null ? null : voice.getLockScreenDisplay());
    }

    public List<MascotVoiceDataFixedPhrase> getFixedPhraseUndetectedList() {
        MascotVoiceData voice = voice();
        return orEmpty(voice == null ? null : voice.getUndetected());
    }

    public List<MascotVoiceDataFixedPhrase> getFixedPhraseUnrecognizableList() {
        MascotVoiceData voice = voice();
        return orEmpty(voice == null ? null : voice.getUnrecognizable());
    }

    public List<MascotVoiceDataFixedPhrase> getFixedPhraseTimerExpireAnnouncement() {
        MascotVoiceData voice = voice();
        return orEmpty(voice == null ? null : voice.getTimerExpireAnnouncement());
    }

    public List<MascotVoiceDataFixedPhrase> getFixedPhraseTimerExpireRinging() {
        MascotVoiceData voice = voice();
        return orEmpty(voice == null ? null : voice.getTimerExpireRinging());
    }

    /** The mascot id of the event shown by the window of this number. */
    public String getCurrentMascotId(final int number) {
        PertinentEventData event = currentEvent(number);
        return event == null ? null : event.getMascotId();
    }

    /** Whether the loaded character is the personal (user-made) one. */
    public boolean isPersonalChar() {
        // Compares the loaded file name with the personal default content name ignoring case; with
        // no loaded content the answer is false.
        return mContent != null && MascotDataCore.MASCOT_DEFAULTCONTENTS_PERSONAL != null
                && MascotDataCore.MASCOT_DEFAULTCONTENTS_PERSONAL.equalsIgnoreCase(mContent.getLoadedFileName());
    }
}
