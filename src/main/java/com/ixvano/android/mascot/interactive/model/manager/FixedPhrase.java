/*
 * Builds the phrase the mascot shows and speaks for events such as startup, interpreting speech,
 * undetected or unrecognized speech, the lock screen and timer expiry. Each phrase pairs display
 * text with either downloaded voice bytes or a bundled raw voice resource ID. Most factories fetch
 * a candidate list from MascotContentManager and hand it to create, which picks one entry at
 * random with a shared, lazily created Random and falls back to bundled resources when the picked
 * text is null or empty. The lock-screen and timer factories bypass create and return voice bytes
 * only. A null result means there is no phrase to play.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import android.content.Context;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.chara.data.data.MascotVoiceDataFixedPhrase;

import java.util.List;
import java.util.Random;

/**
 * 定型文を作成するクラス
 */
public final class FixedPhrase {
    /**
     * Bundled fallbacks, one string resource and one raw voice resource per category; create
     * receives each pair as presetText and presetVoiceId.
     */
    private static final int STARTUP_TEXT = R.string.voice_fixed_phrase_default_startup;
    private static final int STARTUP_VOICE = R.raw.voice_default_startup;
    private static final int INTERPRETED_TEXT = R.string.voice_fixed_phrase_default_interpreted;
    private static final int INTERPRETED_VOICE = R.raw.voice_default_interpreted;
    private static final int UNDETECTED_TEXT = R.string.voice_fixed_phrase_default_undetected;
    private static final int UNDETECTED_VOICE = R.raw.voice_default_undetected;
    private static final int UNRECOGNIZABLE_TEXT = R.string.voice_fixed_phrase_default_unrecognizable;
    private static final int UNRECOGNIZABLE_VOICE = R.raw.voice_default_unrecognizable;

    /** ランダム再生用 */
    private static Random sRandom = null;

    /** 表示メッセージ */
    private String mText = null;

    /** 再生音声データ */
    private byte[] mVoiceData = null;

    /** 再生音声ID */
    private int mVoiceId = 0;

    /**
     * コンストラクタ
     */
    private FixedPhrase() {
    }

    /**
     * Picks one candidate and fills text and voice bytes from it. If the text is missing, the
     * bundled string is used, and the voice follows this rule: downloaded bytes are dropped, and
     * the bundled voice ID is set only when there were no bytes. Examples: an empty list gives
     * bundled text, null bytes and presetVoiceId; an entry with empty text but voice bytes gives
     * bundled text, null bytes and ID 0, so nothing is left to play; an entry with text keeps its
     * own bytes (possibly null) and ID 0.
     */
    private static FixedPhrase create(final Context context, final List<MascotVoiceDataFixedPhrase> dataList,
            final int presetText, final int presetVoiceId) {
        try {
            final FixedPhrase instance = new FixedPhrase();

            // A null or empty list skips selection and leaves mText null, so the bundled fallback
            // below always runs.
            if (null != dataList && dataList.size() > 0) {
                // ランダム再生用のオブジェクトを初期化
                if (null == sRandom) {
                    sRandom = new Random();
                }

                // nextInt(size) returns 0 to size-1; for a list of 3, indexes 0, 1 and 2 are
                // equally likely.
                MascotVoiceDataFixedPhrase data = dataList.get(sRandom.nextInt(dataList.size()));
                instance.mText = data.getText();
                instance.mVoiceData = data.getVoice();
            }

            // データが取得できない場合は端末内のデフォルトを利用する
            if (null == instance.mText || instance.mText.length() <= 0) {
                instance.mText = context.getString(presetText);

                // voiceデータは取得できなかった場合は音声のIDをから作成し、voiceデータは取得できた場合は存在しないものとする
                if (null != instance.mVoiceData) {
                    instance.mVoiceData = null;
                } else {
                    instance.mVoiceId = presetVoiceId;
                }
            }
            return instance;
        } catch (FixedPhraseException e) {
            return null;
        }
    }

    /**
     * デフォルトの起動メッセージを取得
     * @param context コンテキスト
     * @return 起動メッセージ
     */
    public static String getDefaultStartup(final Context context) {
        try {
            // Returns only the bundled startup string, not a FixedPhrase, so no voice comes with
            // it.
            return context.getResources().getString(R.string.voice_fixed_phrase_default_startup);
        } catch (FixedPhraseException e) {
            return null;
        }
    }

    /**
     * デフォルトの音声認識未検出メッセージを取得
     * @param context コンテキスト
     * @return 音声認識未検出メッセージ
     */
    public static FixedPhrase getDefaultUndetected(final Context context) {
        try {
            // Passing a null list forces the bundled text and bundled voice ID.
            return create(context, null, UNDETECTED_TEXT, UNDETECTED_VOICE);
        } catch (FixedPhraseException e) {
            return null;
        }
    }

    /**
     * デフォルトの音声認識未対応メッセージを取得
     * @param context コンテキスト
     * @return 音声認識未対応メッセージ
     */
    public static FixedPhrase getDefaultUnrecognized(final Context context) {
        try {
            return create(context, null, UNRECOGNIZABLE_TEXT, UNRECOGNIZABLE_VOICE);
        } catch (FixedPhraseException e) {
            return null;
        }
    }

    /**
     * 音声認識結果を解釈中に再生する定型文を取得
     * @param context コンテキスト
     * @param manager データ取得に使用するコンテンツマネージャ
     * @param characterUpdate キャラクター更新フラグ
     * @return 音声認識解釈中の定型文
     */
    public static FixedPhrase getInterpreted(final Context context, final MascotContentManager manager,
            final int characterUpdate) {
        // With a null manager the list stays null and create falls back to the bundled interpreted
        // phrase.
        List<MascotVoiceDataFixedPhrase> dataList = null;

        if (null != manager) {
            dataList = manager.getFixedPhraseInterpretedList(characterUpdate);
            // When the list for the requested characterUpdate is empty, the lookup is retried with
            // 0; for example, 5 with no entries retries with 0. A request for 0 is not repeated.
            if ((null == dataList || 0 == dataList.size()) && 0 != characterUpdate) {
                dataList = manager.getFixedPhraseInterpretedList(0);
            }
        }

        return create(context, dataList, INTERPRETED_TEXT, INTERPRETED_VOICE);
    }

    /**
     * ロック画面でつぶやく定型文を取得
     * @param context
     * @param manager データ取得に使用するコンテンツマネージャ
     * @return ロック画面でつぶやく定型文
     */
    public static FixedPhrase getLockscreenDisplay(final Context context, final MascotContentManager manager) {
        FixedPhrase instance = null;

        // Unlike getInterpreted, a missing context or manager yields no phrase at all rather than
        // a bundled default.
        if (context == null || manager == null) {
            return instance;
        }

        List<MascotVoiceDataFixedPhrase> dataList = manager.getFixedPhraseLockscreenDisplayList();

        // 抽選対象がない場合はロック画面でつぶやく定型文なしとする
        if (dataList == null || dataList.isEmpty()) {
            return instance;
        }

        // 抽選対象から1つ取得
        if (sRandom == null) {
            sRandom = new Random();
        }

        instance = new FixedPhrase();
        // Only voice bytes are set, so getText returns null and getVoiceId returns 0 for this
        // phrase.
        instance.mVoiceData = dataList.get(sRandom.nextInt(dataList.size())).getVoice();

        return instance;
    }


    /**
     * 起動時に再生するメッセージの取得
     * @param context コンテキスト
     * @param manager データ取得に使用するコンテンツマネージャ
     * @return 起動時再生話しかけ文
     */
    public static FixedPhrase getReplaceStartup(final Context context, final MascotContentManager manager) {
        // The manager is dereferenced without a null check. An empty replacement list returns
        // null, which lets getStartupPhrase fall through to the regular startup list.
        final List<MascotVoiceDataFixedPhrase> dataList = manager.getFixedPhraseReplaceStartupList();
        if (dataList == null || dataList.isEmpty()) {
            return null;
        }

        // The list is non-empty here, so the bundled startup text is used only if the picked entry
        // has no text.
        return create(context, dataList, STARTUP_TEXT, STARTUP_VOICE);
    }

    /**
     * 通常の起動時再生メッセージの取得
     * @param context コンテキスト
     * @param manager データ取得に使用するコンテンツマネージャ
     * @return 起動時再生話しかけ文
     */
    public static FixedPhrase getStartup(final Context context, final MascotContentManager manager) {
        try {
            // A null or empty startup list still produces a phrase, made from the bundled startup
            // text and voice ID.
            return create(context, manager.getFixedPhraseStartupList(), STARTUP_TEXT, STARTUP_VOICE);
        } catch (FixedPhraseException e) {
            return null;
        }
    }

    /**
     * 起動時に再生するメッセージの取得
     * @param context コンテキスト
     * @param manager データ取得に使用するコンテンツマネージャ
     * @return 起動時再生話しかけ文
     */
    public static FixedPhrase getStartupPhrase(final Context context, final MascotContentManager manager) {
        // Replacement startup phrases take priority; the regular startup phrase is used only when
        // none exist.
        FixedPhrase phrase = getReplaceStartup(context, manager);
        if (phrase == null) {
            phrase = getStartup(context, manager);
        }
        return phrase;
    }

    /**
     * クエリーセミナークライアントタイマーアラームアナウンス再生話しかけ文の取得
     * @param context コンテキスト
     * @param manager データ取得に使用するコンテンツマネージャ
     * @return クエリーセミナークライアントタイマーアラームアナウンス再生話しかけ文
     */
    public static FixedPhrase getTimerExpireAnnouncement(
            final Context context, final MascotContentManager manager) {

        if (context == null || manager == null) {
            return null;
        }

        try {
            // Yields a voice-only phrase like getLockscreenDisplay; null context, null manager or
            // no candidates give null.
            final List<MascotVoiceDataFixedPhrase> dataList = manager.getFixedPhraseTimerExpireAnnouncement();

            // 抽選対象がない場合、当該定型文なしとする
            if (dataList == null || dataList.isEmpty()) {
                return null;
            }

            // 抽選対象から1つ取得
            MascotVoiceDataFixedPhrase voiceDataFixedPhrase;
            FixedPhrase phrase;
            if(Integer.parseInt("0")!=0){voiceDataFixedPhrase=null;
            phrase=null;}else{if (sRandom == null) {
                                    sRandom = new Random();
                                }

                                voiceDataFixedPhrase = dataList.get(sRandom.nextInt(dataList.size()));
                                phrase = new FixedPhrase();}
            // Only the voice bytes are copied, leaving the text null and the voice ID 0.
            phrase.mVoiceData = voiceDataFixedPhrase.getVoice();

            return phrase;
        } catch (FixedPhraseException e) {
            return null;
        }
    }

    /**
     * クエリーセミナークライアントタイマー受信_Ringing再生話しかけ文の取得
     * @param context コンテキスト
     * @param manager データ取得に使用するコンテンツマネージャ
     * @return クエリーセミナークライアントタイマー受信_Ringing再生話しかけ文
     */
    public static FixedPhrase getTimerExpireRinging(final Context context, final MascotContentManager manager) {

        FixedPhrase phrase = null;

        if (context == null || manager == null) {
            return phrase;
        }

        // Uses the same voice-only selection as the announcement phrase, but draws from the
        // ringing list.
        final List<MascotVoiceDataFixedPhrase> dataList = manager.getFixedPhraseTimerExpireRinging();

        // 抽選対象がない場合、当該定型文なしとする
        if (dataList == null || dataList.isEmpty()) {
            return phrase;
        }

        // 抽選対象から1つ取得
        MascotVoiceDataFixedPhrase voiceDataFixedPhrase;if(Integer.parseInt("0")!=0){voiceDataFixedPhrase=null;}else{if (sRandom == null) {
            sRandom = new Random();
        }

        phrase = new FixedPhrase();voiceDataFixedPhrase = dataList.get(sRandom.nextInt(dataList.size()));
        }
        phrase.mVoiceData = voiceDataFixedPhrase.getVoice();

        return phrase;
    }

    /**
     * 音声認識が検出できなかった場合に再生するメッセージの取得
     * @param context コンテキスト
     * @param manager データ取得に使用するコンテンツマネージャ
     * @return 音声認識未検出時再生定型文
     */
    public static FixedPhrase getUndetected(final Context context, final MascotContentManager manager) {
        try {
            // The manager must be non-null; a null or empty list falls back to the bundled
            // undetected phrase.
            return create(context, manager.getFixedPhraseUndetectedList(), UNDETECTED_TEXT, UNDETECTED_VOICE);
        } catch (FixedPhraseException e) {
            return null;
        }
    }

    /**
     * 音声認識が取れたが解釈できない場合に再生するメッセージの取得
     * @param context コンテキスト
     * @param manager データ取得に使用するコンテンツマネージャ
     * @return 音声認識未対応時再生定型文
     */
    public static FixedPhrase getUnrecognized(final Context context, final MascotContentManager manager) {
        try {
            // The manager must be non-null; a null or empty list falls back to the bundled
            // unrecognizable phrase.
            return create(context, manager.getFixedPhraseUnrecognizableList(), UNRECOGNIZABLE_TEXT, UNRECOGNIZABLE_VOICE);
        } catch (FixedPhraseException e) {
            return null;
        }
    }

    /**
     * 表示メッセージを取得
     * @return 表示メッセージ
     */
    public String getText() {
        // Null for voice-only phrases from the lock-screen and timer factories.
        return mText;
    }

    /**
     * 再生する音声データの取得
     * @return 再生音声データ
     */
    public byte[] getVoiceData() {
        // Null when the phrase relies on the bundled voice ID or has no voice.
        return mVoiceData;
    }

    /**
     * 再生する音声IDの取得
     * @return 再生音声ID
     */
    public int getVoiceId() {
        // Stays 0 except when create fell back to bundled text and the chosen entry had no voice
        // bytes.
        return mVoiceId;
    }
}
