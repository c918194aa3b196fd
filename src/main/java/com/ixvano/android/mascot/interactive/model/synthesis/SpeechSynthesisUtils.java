/*
 * Static helpers for speech synthesis: one builds a voice pass through CryptUtils.decryptString,
 * one decides whether a speaker id counts as specified, and one builds a speaker id of fixed width
 * from an icon URL. The string values come from decoder helper calls, not from literals.
 */
package com.ixvano.android.mascot.interactive.model.synthesis;
import com.google.firebase.perf.transport.a_2;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.crypt.CryptUtils;

public class SpeechSynthesisUtils {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    private static final String PARTNER_VOICE_PASS = "";
    public static final String BACKUP_ICON_SPEAKER_ID = "";
    /**
     * Width that getPartnerIconSpeakerId pads toward. That method repeats the value in its own
     * local constant, so both must change together.
     */
    public static final int SPEAKER_ID_LENGTH = 64;
    public static String getPartnerIdVoicePass() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 88;
            divisor = seed;
        }
        return CryptUtils.decryptString(XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 97)));
    }
    /**
     * Returns true only for a non-null, non-empty id that equals neither of two helper-produced
     * strings. Both are compared with equals, so an id matching either one counts as unspecified.
     */
    public static boolean isSpeakerSpecified(String SpeakerId) {
        if (SpeakerId != null && !"".equals(SpeakerId)) {
            int seed = TimerTextHelper.insert();
            if (!TimerTextHelper.insert(seed * 2 % seed != 0
                    ? XorStringDecoder.lastIndexOf(110, "") : "", 3).equals(SpeakerId)) {
                int nextSeed = TimerTextHelper.insert();
                if (!TimerTextHelper.insert(nextSeed * 4 % nextSeed != 0
                        ? TimerTextHelper.insert("", 22) : "", 3465)
                        .equals(SpeakerId)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * For a non-empty URL, the builder is passed to a_2.f and the URL is appended only when that
     * call returns 0; then the padding loop runs.
     */
    public static String getPartnerIconSpeakerId(String Url) {
        if(Url != null && Url.isEmpty() == false) {
            final int LENGTH = 64;
            final StringBuilder BUILD = new StringBuilder();
            int seed = XorStringDecoder.lastIndexOf();
            if(a_2.f(3,
                    seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(84, ""),
                    BUILD, "") == 0) {
                BUILD.append(Url);
            }
            // pad up to LENGTH
            if(BUILD.length() != LENGTH) {
                // END goes negative when the builder is already longer than 64. For example, 70
                // characters gives END = -6, so the loop is skipped and nothing is trimmed.
                final int END = LENGTH - BUILD.length();
                for(int i = 0; i < END; i++) {
                    BUILD.append("");
                }
            }
            return BUILD.toString();
        }
        int seed = 1;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = -37;
            divisor = seed;
        }
        MascotLog.warning(XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(48, "")
                : ""));
        // Callers get null, after a logged warning, whenever the URL is null or empty.
        return null;
    }
}
