/*
 * Turns incoming notification data and device read-aloud info into ReadAloudData messages for
 * speech. fixNotificationFormat joins the app name, title and text, caps the length at
 * NOTIFICATION_MAX, marks the result as type 3 and derives an id from the partner id.
 * fixedDeviceFormat joins the greeting with the event and weather, gated by isReadEvent and
 * isReadWeather. It caps the length at DEVICE_MAX, marks the result as type 2 when fixed or 1
 * otherwise, and returns null when neither the event nor the weather is to be read. The class
 * keeps no state, and every setting comes from VoiceAgentConfig or ReadAloudUtils.
 */
package com.ixvano.android.mascot.readaloud;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.defines.MascotDefines;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.model.synthesis.SpeechSynthesisUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.readaloud.data.CustomNotificationData;
import com.ixvano.android.mascot.utils.readaloud.ReadAloudUtils;

import java.util.regex.Pattern;

public class ReadAloudAdapter {

    private static final String CLASS_NAME = "";
    private static final String CFDID_FIRST_CHARACTER = "";
    private static final String READ_ALOUD_SOUNDLESS = "";

    /**
     * Only a partner id of exactly this length, and matching the pattern, gets a built id.
     */
    private static final int PARTNER_ID_FIRST_ELEVEN_CHARACTERS = 11;
    private static final int CFDID_BEFORE_ZERO_FILL_CHARACTERS = 13;
    private static final int CFDID_MAX_CHARACTERS = 64;
    private static final int DEVICE_MAX = 200;
    private static final int NOTIFICATION_MAX = 200;


    /**
     * When otherApp is true, the message starts with the app name only if one exists. Otherwise it
     * starts with the name, or the application_unknown string, followed by the notification tail
     * wording.
     */
    public ReadAloudData fixNotificationFormat(CustomNotificationData info, Context context, boolean otherApp) {
        String name = info.getName();
        CharSequence title = info.getTitle();
        CharSequence text = info.getText();
        StringBuilder message = new StringBuilder();
        if (otherApp) {
            if (name != null && !name.isEmpty()) {
                message.append(name);
            }
        } else {
            if (name != null && !name.isEmpty()) {
                message.append(name);
            } else {
                message.append(context.getString(R.string.application_unknown));
            }

            message.append(context.getString(R.string.readaloud_tail_wordings_notification));
        }
        if (!TextUtils.isEmpty(title)) {
            // A separator goes in only when text already precedes it, so the message never starts
            // with one. When the name and title are empty, the text stands alone.
            if (!TextUtils.isEmpty(message.toString())) {
                message.append(TimerTextHelper.insert("", 36));
            }
            message.append(title);
        }

        if (!TextUtils.isEmpty(text)) {
            if (!TextUtils.isEmpty(message.toString())) {
                message.append(TimerTextHelper.insert("", 91));
            }
            message.append(text);
        }
        // The message is cut to 200 characters. When otherApp is false, a separator and a tail
        // wording are then added, so the final length can exceed 200. For example, 250 characters
        // become 200 plus the separator plus the tail.
        if (message.length() > NOTIFICATION_MAX) {
            message.delete(NOTIFICATION_MAX, message.length());
            if (!otherApp) {
                message.append(TimerTextHelper.insert("", -111));
                message.append(context.getString(R.string.readaloud_tail_wordings_other_app_notification));
            }
        }

        ReadAloudData readAloudData = new ReadAloudData();
        readAloudData.setReadAloudData(message.toString());
        readAloudData.setPriority(info.getPriority());
        // Notification messages are type 3, while fixedDeviceFormat uses 1 or 2.
        readAloudData.setType(3);
        String partnerId = info.getId();
        String cfdId = null;
        String cfdIdPeas = null;
        // There are three cases. A null or empty id leaves cfdId null, and both values become
        // empty strings below. An 11-character id that matches the pattern gets a built id and a
        // pass from SpeechSynthesisUtils. Any other id gets CFDID_UNUSED, and cfdIdPeas stays
        // null.
        if (partnerId != null && !partnerId.isEmpty()) {
            if (partnerId.length() == PARTNER_ID_FIRST_ELEVEN_CHARACTERS && Pattern.matches(TimerTextHelper.insert("", 5), partnerId)) {
                StringBuilder caId = new StringBuilder(partnerId);
                caId.insert(0, TimerTextHelper.insert("", 2703));
                // The length is already fixed at 11, so this is 13 + 0 = 13, and the loop runs 64
                // - 13 = 51 times.
                int zeroFillCharactersMax = CFDID_BEFORE_ZERO_FILL_CHARACTERS + (partnerId.length() - PARTNER_ID_FIRST_ELEVEN_CHARACTERS);
                for (int i = 0; i < CFDID_MAX_CHARACTERS - zeroFillCharactersMax; i++) {
                    caId.append("");
                }
                cfdId = caId.toString();
                cfdIdPeas = SpeechSynthesisUtils.getPartnerIdVoicePass();
            } else {
                cfdId = MascotDefines.CFDID_UNUSED;
            }
        }
        // パートナーIDが無い場合は空文字を設定する
        if (cfdId == null) {
            cfdId = "";
            cfdIdPeas = "";
        }
        readAloudData.setId(cfdId);
        readAloudData.setIdPass(cfdIdPeas);
        return readAloudData;
    }

    /** Whether a device read-aloud reads the day's event (always for the sample, fixed, else once its least time passed). */
    static boolean isReadEvent(DeviceReadAloudInfo info, Context context, boolean fixed) {
        String event = info.getEvent();
        VoiceAgentConfig config = VoiceAgentConfig.getInstance(context);
        // fixed skips only the ReadAloudUtils rest check. The day-time setting must still be on
        // and the event non-empty, so a sample with no event text still reads no event.
        return config.getDeviceReadlroudDayTimeSetting() && (ReadAloudUtils.isUpdateEventRest(context) || fixed) && event != null && !event.isEmpty();
    }

    /** Whether a device read-aloud reads the weather (always for the sample, fixed, else once its least time passed). */
    static boolean isReadWeather(DeviceReadAloudInfo info, Context context, boolean fixed) {
        String weather = info.getWeather();
        VoiceAgentConfig config = VoiceAgentConfig.getInstance(context);
        // As with the event, fixed bypasses only the rest check, not the weather setting or the
        // empty-text test.
        return config.getDeviceReadAloudWeatherSetting() && (ReadAloudUtils.isUpdateWeatherRest(context) || fixed) && weather != null && !weather.isEmpty();
    }

    public ReadAloudData fixedDeviceFormat(DeviceReadAloudInfo info, Context context, boolean fixed) {
        String greeting = info.getGreeting();
        String event = info.getEvent();
        String weather = info.getWeather();

        boolean isUpdateEventRest = isReadEvent(info, context, fixed);
        boolean isUpdateWeatherRest = isReadWeather(info, context, fixed);

        // A greeting alone never produces a message. Callers must handle a null return.
        if (!isUpdateEventRest && !isUpdateWeatherRest) {
            return null;
        }

        StringBuilder message = new StringBuilder();
        if (greeting != null && !greeting.isEmpty()) {
            message.append(TimerTextHelper.insert("", -61));
            message.append(greeting);
        }

        // The event is non-null here because isReadEvent has already rejected null and empty text.
        if (isUpdateEventRest) {
            message.append(TimerTextHelper.insert("", 399));
            message.append(event);
        }

        if (isUpdateWeatherRest) {
            message.append(TimerTextHelper.insert("", 301));
            message.append(weather);
        }

        String readAloudData = message.toString();
        // The text is cut to 200 characters with no tail wording, unlike notification messages.
        if (readAloudData.length() > DEVICE_MAX) {
            readAloudData = readAloudData.substring(0, DEVICE_MAX);
        }

        ReadAloudData data = new ReadAloudData();
        data.setReadAloudData(readAloudData);
        data.setPriority(info.getPriority());
        if (fixed) {
            data.setType(2);
        } else {
            data.setType(1);
        }
        // Device messages always carry sequence 0.
        data.setSequence(0);
        return data;
    }
}
