package com.ixvano.android.mascot.dream;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.ciel.CielMonitorReceiver;
import com.ixvano.android.mascot.configs.DAgentConfigActivity;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.configs.utils.DAgentConfigConstants;
import com.ixvano.android.mascot.devicestate.RoamingStateObserver;
import com.ixvano.android.mascot.dream.config.DreamSwVoiceDescriptionActivity;
import com.ixvano.android.mascot.interactive.ui.SimpleVoiceAgentActivity;
import com.ixvano.android.mascot.top.ui.TabContentsActivity;
import com.ixvano.android.mascot.utils.voiceassist.VoiceAssistUtils;

import java.util.Calendar;

/**
 * Helpers of the two screen savers: what the device and the settings allow, the weather and
 * sky images of a weather code (its first digit: 1 sunny, 2 cloudy, 3 rain, 4 snow), and the
 * screens a tap on the screen saver opens.
 */
public final class DreamUtil {
    /** Temperatures the weather server can give, in degrees Celsius. */
    private static final int TEMPERATURE_MIN = -99;
    private static final int TEMPERATURE_MAX = 99;
    /** Hours of daylight for the room window. */
    private static final int DAY_START_HOUR = 6;
    private static final int NIGHT_START_HOUR = 18;

    private DreamUtil() {
    }

    /** A device with the hardware always-on voice recognition. */
    public static boolean isHwVoiceDevice(final Context context) {
        return VoiceAssistUtils.isSupportHwAlwaysRecognition(context);
    }

    /** Always-on voice is switched on (hardware or software). */
    public static boolean isEnableAlwaysVoiceConfig(final Context context) {
        VoiceAgentConfig config = VoiceAgentConfig.getInstance(context);
        return config.getAlwaysVoiceSetting() || config.getSoftwareAlwaysVoiceSetting();
    }

    /** The user agreed to the terms (weather and voice need it). */
    public static boolean isAgreement(final Context context) {
        return VoiceAgentConfig.getInstance(context).getAgreement();
    }

    public static boolean isRoaming(final Context context) {
        return RoamingStateObserver.getInstance(context).isRoaming();
    }

    public static boolean isCielConnected() {
        return CielMonitorReceiver.isCielConnected();
    }

    /** Only the digits 0-9 (as the weather server writes hours). */
    public static boolean isHalfNumeric(final String value) {
        return value != null && value.length() > 0 && value.matches("[0-9]+");
    }

    /** A temperature the server can give: an optionally signed whole number in range. */
    public static boolean isValidTemperature(final String temperature) {
        if (temperature == null || !temperature.matches("-?[0-9]+")) {
            return false;
        }
        int value = Integer.parseInt(temperature);
        return value >= TEMPERATURE_MIN && value <= TEMPERATURE_MAX;
    }

    private static int weatherKind(final String weatherCode) {
        if (weatherCode == null || weatherCode.length() == 0 || !Character.isDigit(weatherCode.charAt(0))) {
            return 0;
        }
        return weatherCode.charAt(0) - '0';
    }

    /** The weather icon of a weather code. */
    public static int getWeatherIcon(final Context context, final String weatherCode) {
        switch (weatherKind(weatherCode)) {
            case 1:
                return R.drawable.dream_weather_sunny;
            case 3:
                return R.drawable.dream_weather_rain;
            case 4:
                return R.drawable.dream_weather_snow;
            default:
                return R.drawable.dream_weather_cloudy;
        }
    }

    /** The sky background of a weather code; without agreement or weather the plain sky. */
    public static int getSkyBackgroundResource(final String weatherCode, final boolean isAgreement, final int orientation) {
        if (!isAgreement || weatherCode == null) {
            return R.drawable.dream_sky_default;
        }
        switch (weatherKind(weatherCode)) {
            case 1:
                return R.drawable.dream_sky_sunny;
            case 2:
                return R.drawable.dream_sky_cloudy;
            case 3:
                return R.drawable.dream_sky_rain;
            case 4:
                return R.drawable.dream_sky_snow;
            default:
                return R.drawable.dream_sky_default;
        }
    }

    /** The room window by the time of day. */
    public static int getRoomWindowResource() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= DAY_START_HOUR && hour < NIGHT_START_HOUR
                ? R.drawable.dream_room_window_day : R.drawable.dream_room_window_night;
    }

    private static void start(final Context context, final Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startSimpleVoice(final Context context) {
        start(context, new Intent(context, SimpleVoiceAgentActivity.class));
    }

    public static void startDAgentNowTop(final Context context) {
        start(context, new Intent(context, TabContentsActivity.class));
    }

    /** The settings top. */
    public static void startConfig(final Context context) {
        Intent intent = new Intent(context, DAgentConfigActivity.class);
        start(context, intent);
    }

    /** The always-on voice settings. */
    public static void startHwAlwaysVoiceConfig(final Context context) {
        Intent intent = new Intent(context, DAgentConfigActivity.class);
        intent.putExtra(DAgentConfigConstants.EXTRA_CONFIG_SCREEN_ID, DAgentConfigConstants.EXTRA_CONFIG_ALWAYS);
        start(context, intent);
    }

    public static void startSwVoiceDescription(final Context context) {
        start(context, new Intent(context, DreamSwVoiceDescriptionActivity.class));
    }
}
