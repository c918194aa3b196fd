/*
 * Acts as an invisible trampoline between notification taps and the app's screens. The static
 * factories build PendingIntents aimed at this activity, each carrying an action, a data URI
 * ending in a number and, for one kind, a serialized TalkAssistant extra. When a tap delivers one,
 * onCreate compares the intent's action against decoded values, starts a deep-linked screen or the
 * voice agent, logs analytics events, and then finishes. createSimpleVoiceIntent builds the
 * voice-agent intent for two of those branches and is public for other callers.
 */
package com.ixvano.android.mascot.info.resident.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.info.util.IntentUtils;
import com.ixvano.android.mascot.interactive.ui.SimpleVoiceAgentActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * プロキシーアクティビティ.
 */
public class ResidentNotificationProxyActivity extends Activity {
    /** クラス名 */
    private static final String CLASS_NAME = "";

    /** 情報画面起動時のaction名 */
    private static final String ACTION_TAP_INFORMATION = "";

    /** 話しかけ画面起動時のaction名 */
    private static final String ACTION_TAP_TALK = "";

    /** 話しかけ画面起動時のaction名(アシスタント用) */
    private static final String ACTION_TAP_TALK_ASSISTANT = "";

    /** 設定画面起動時のaction名 */
    private static final String ACTION_TAP_SETTING = "";

    /** スキーム・ホスト名(情報画面用) */
    private static final String SCHEME_HOST_TOP = "";

    /** スキーム・ホスト名(設定画面用) */
    private static final String SCHEME_HOST_SETTING = "";

    /** スキーム・パス(上記一覧以外の画面) */
    private static final String SCHEME_PATH_OTHERS = "";

    /** data Scheme :レイアウトIDの保持. */
    private static final String DATA_SCHEME_LAYOUT_ID  = "";

    /** TalkAssistantをIntentに紐づけて渡すときのキー. */
    private static final String EXTRA_TALK_ASSISTANT = "";

    /**
     * The data URI is a decoded prefix followed by requestCode in decimal, so requestCode 3 gives
     * prefix + "3". The number lives in the URI rather than the PendingIntent request code, so
     * notifications built with different values do not match and do not cancel each other.
     */
    public static PendingIntent createTapInformationIntent(Context context, int requestCode) {
        String uriString = TextUtils.concat(TimerTextHelper.decode("", 333), String.valueOf(requestCode)).toString();
        return createPendingIntent(context, TimerTextHelper.decode("", 220), uriString, null);
    }

    /**
     * Same pattern as above with a different decoded prefix and action; only the URI's trailing
     * requestCode tells instances apart.
     */
    public static PendingIntent createTapTalkIntent(Context context, int requestCode) {
        String uriString = TextUtils.concat(TimerTextHelper.decode("", 741), String.valueOf(requestCode)).toString();
        return createPendingIntent(context, TimerTextHelper.decode("", 43), uriString, null);
    }

    /**
     * Builds its prefix and action with XorStringDecoder instead of TimerTextHelper, but the URI
     * keeps the same prefix-plus-number layout.
     */
    public static PendingIntent createTapSettingIntent(Context context, int requestCode) {
        String uriString = TextUtils.concat(XorStringDecoder.decode(3, ""), String.valueOf(requestCode)).toString();
        return createPendingIntent(context, XorStringDecoder.decode(-50, ""), uriString, null);
    }

    /**
     * The id, text and both numbers travel in the TalkAssistant extra, while resId only sets the
     * URI suffix. Intent matching ignores extras, so two intents with the same resId replace each
     * other even when their texts differ.
     */
    public static PendingIntent createTapTalkAssistantIntent(Context context, String id,
                                                             String text, int resId, int talkAssistantPatternNo,
                                                             int talkAssistantAssistantNo) {
        TalkAssistant talkAssistant = new TalkAssistant(id, text, talkAssistantPatternNo, talkAssistantAssistantNo);
        String uriString = TextUtils.concat(XorStringDecoder.decode(6, ""), String.valueOf(resId)).toString();
        return createPendingIntent(context, XorStringDecoder.decode(1025, ""), uriString, talkAssistant);
    }

    /**
     * PendingIntentを生成する
     */
    private static PendingIntent createPendingIntent(Context context, String action, String uriString, @Nullable TalkAssistant talkAssistant) {
        // Returns null after logging a warning when context is null or action is empty, so callers
        // must handle a null PendingIntent.
        if (context == null || TextUtils.isEmpty(action)) {
            MascotLog.warning(TextUtils.concat(XorStringDecoder.decode(73, ""),
                    XorStringDecoder.decode(3591, "")).toString());
            return null;
        }

        // The application context is used for the intent, and the explicit class means only this
        // activity can receive it.
        Intent intent = new Intent(context.getApplicationContext(), ResidentNotificationProxyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.setAction(action);
        // An empty uriString leaves the intent without data, so such intents differ only by
        // action.
        if (!TextUtils.isEmpty(uriString)) {
            intent.setData(Uri.parse(uriString));
        }
        // The extra is attached only for the assistant variant; the other factories pass null.
        if (talkAssistant != null) {
            intent.putExtra(XorStringDecoder.decode(-2, ""), talkAssistant);
        }

        // The request code is always 0. FLAG_CANCEL_CURRENT cancels any matching earlier
        // PendingIntent, which invalidates older notifications that hold it. FLAG_IMMUTABLE stops
        // senders from filling in the intent.
        PendingIntent result = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // First branch: opens a deep link that has only a host, tags the launch with the
        // resident-notification-tap source, and logs a launch event with the tap trigger.
        if (TimerTextHelper.decode("", 5).equals(intent.getAction())) {
            Uri intentUri = IntentUtils.createDagUri(
                    TimerTextHelper.decode("", 6), null, null);
            IntentUtils.startActivity(this, intentUri, AnalyticsEnum.FromParam.FROM_PARAM_RESIDENT_NOTIFICATION_TAP.getName());
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEnum.ViewTransitionParam.TRIGGER.getName(),
                    AnalyticsEnum.ViewTransitionTrigger.TRIGGER_RESIDENT_NOTIFICATION_TAP.getName());
            StatisticsLog.getInstance(this).logEvent(AnalyticsEnum.Event.LAUNCH_FROM_RESIDENT_NOTIFICATION, bundle);
        } else if (TimerTextHelper.decode("", 945).equals(intent.getAction())) {
           String host = TimerTextHelper.decode("", 15);
           // Double-brace initialization creates an anonymous ArrayList subclass holding a single
           // path segment for the deep link.
           ArrayList path =  new ArrayList<String>() {{
                    add(XorStringDecoder.decode(5, ""));
                }
            };
            Uri uri = IntentUtils.createDagUri(host, path, null);
             IntentUtils.startActivity(this, uri);
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEnum.ViewTransitionParam.TRIGGER.getName(),
                    AnalyticsEnum.ViewTransitionTrigger.TRIGGER_RESIDENT_NOTIFICATION_SETTINGS_ICON.getName());
            StatisticsLog.getInstance(this).logEvent(AnalyticsEnum.Event.LAUNCH_FROM_RESIDENT_NOTIFICATION, bundle);
        } else if (TimerTextHelper.decode("", 113).equals(intent.getAction())) {
            // 録音の許諾済みなら音声エージェントを直接起動する
            if (VoiceAgentConfig.getInstance(this).getAgreement()) {
                Intent simpleVoiceIntent = createSimpleVoiceIntent(
                        this,
                        AppUtils.Trigger.RESIDENT_NOTIFICATION_MIC,
                        null,
                        null);
                IntentUtils.startActivity(this, simpleVoiceIntent);
            } else {
                // The fallback host is decoded with the same arguments as the second branch's
                // action check, so both produce the same value.
                Uri uri =  IntentUtils.createDagUri(TimerTextHelper.decode("", 945), null, null);
                IntentUtils.startActivity(this, uri);
            }
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEnum.ViewTransitionParam.TRIGGER.getName(),
                    AnalyticsEnum.ViewTransitionTrigger.TRIGGER_RESIDENT_NOTIFICATION_TALK_ICON.getName());
            StatisticsLog.getInstance(this).logEvent(AnalyticsEnum.Event.LAUNCH_FROM_RESIDENT_NOTIFICATION, bundle);
        } else if (TimerTextHelper.decode("", -41).equals(intent.getAction())) {
            // Reads back the TalkAssistant that createPendingIntent attached, then forwards its
            // scenario ID and text to the voice agent.
            TalkAssistant talkAssistant = (TalkAssistant)intent.getSerializableExtra(TimerTextHelper.decode("", -15));
            Intent simpleVoiceIntent = createSimpleVoiceIntent(this,
                    AppUtils.Trigger.RESIDENT_NOTIFICATION_ASSIST,
                    talkAssistant.getTalkScenarioId(),
                    talkAssistant.getText());
            IntentUtils.startActivity(this, simpleVoiceIntent);
            // Two events are logged in order. The first is a notification tap carrying the pattern
            // and assistant numbers as strings; the second is the shared launch event with the tap
            // trigger.
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEnum.Param.PATTERN_NO.getName(),
                    String.valueOf(talkAssistant.getPatternNo()));
            bundle.putString(AnalyticsEnum.Param.ASSISTANT_NO.getName(),
                    String.valueOf(talkAssistant.getAssistantNo()));
            StatisticsLog.getInstance(this)
                    .logEvent(AnalyticsEnum.Event.NOTIFICATION_TAP, bundle);

            bundle = new Bundle();
            bundle.putString(AnalyticsEnum.ViewTransitionParam.TRIGGER.getName(),
                    AnalyticsEnum.ViewTransitionTrigger.TRIGGER_RESIDENT_NOTIFICATION_TAP.getName());
            StatisticsLog.getInstance(this).logEvent(AnalyticsEnum.Event.LAUNCH_FROM_RESIDENT_NOTIFICATION, bundle);
        }
        // Runs after every branch, including an unrecognised action, so this activity never stays
        // visible.
        finish();
    }

    /**
     * The trigger and a boolean true are always set. The scenario ID and text are added only when
     * non-empty, so null and "" behave alike.
     */
    public static Intent createSimpleVoiceIntent(Context context,
                                                 AppUtils.Trigger trigger,
                                                 @Nullable String scenarioId,
                                                 @Nullable String text) {
        Intent simpleVoiceAgentIntent = new Intent(context, SimpleVoiceAgentActivity.class);
        simpleVoiceAgentIntent.putExtra(XorStringDecoder.decode(41, ""), trigger);
        simpleVoiceAgentIntent.putExtra(XorStringDecoder.decode(259, ""), true);
        if (!TextUtils.isEmpty(scenarioId)) {
            simpleVoiceAgentIntent.putExtra(XorStringDecoder.decode(100, ""), scenarioId);
        }
        if (!TextUtils.isEmpty(text)) {
            simpleVoiceAgentIntent.putExtra(XorStringDecoder.decode(6, ""), text);
        }
        // Switching on a null enum throws NullPointerException, so trigger must be non-null. Only
        // the two resident-notification triggers add an extra; every other trigger adds nothing.
        switch (trigger) {
            case RESIDENT_NOTIFICATION_MIC:
                simpleVoiceAgentIntent.putExtra(XorStringDecoder.decode(135, ""), XorStringDecoder.decode(4, ""));
                break;
            case RESIDENT_NOTIFICATION_ASSIST:
                simpleVoiceAgentIntent.putExtra(XorStringDecoder.decode(167, ""), XorStringDecoder.decode(-108, ""));
                break;
            default:
                break;
        }
        return simpleVoiceAgentIntent;
    }

    /**
     * 常駐の通知から音声エージェントへ渡すシナリオ情報を保持するクラス
     */
    public static class TalkAssistant implements Serializable {

        /**
         * All four fields are final and set once, so an instance cannot change after it is
         * serialized into an intent.
         */
        private final String mTalkScenarioId;
        private final String mText;
        private final int mPatternNo;
        private final int mAssistantNo;

        /**
         * @param talkScenarioId (talk scenario ID)
         * @param text (text)
         * @param patternNo (pattern No)
         * @param assitantNo (assitant No)
         */
       public TalkAssistant(String talkScenarioId,
                            String text,
                           int patternNo,
                           int assitantNo) {
           // Stores the arguments unchanged, with no validation; the notification tap later reads
           // them back through the getters.
           this.mTalkScenarioId = talkScenarioId;
           this.mText = text;
           this.mPatternNo = patternNo;
           this.mAssistantNo = assitantNo;
       }

        @NonNull
       public String getTalkScenarioId() {
           return mTalkScenarioId;
       }

        @NonNull
       public String getText() {
           return mText;
       }

       /**
        * These numbers are logged as decimal strings when the notification is tapped.
        */
       public int getPatternNo() {return mPatternNo; }

       public int getAssistantNo() { return mAssistantNo; }
    }
}
