/*
 * Static helpers for a voice-recognition library. They read device identity (an identifier and a
 * phone number) from telephony services or secure settings, and they resolve the folders and files
 * that hold microphone gain values. They also turn recognition, detection, roaming and error
 * entities into single log lines, map engine result codes to error entities, clamp a recorder
 * gain, write 16-bit samples to a stream, and check a server certificate over TLS with OCSP.
 * Nearly all log tags, labels, messages, format strings and file names come from keyed calls on
 * StringDecoder and StringSlicer, and each format helper fills an Object array slot by slot before
 * one String.format call with Locale.ENGLISH. The gain helpers stack: getRecordVolume asks the
 * cache through getCachedMicGain, which falls back to readMicGain and its default of 1, and
 * toRecordVolume passes a value through clampGain before it reaches a recorder.
 */
package com.ixvano.android.voicecontrollibrary;

import android.content.Intent;
import android.telephony.SubscriptionManager;
import com.ixvano.android.mascot.top.ui.menu.SystemApiHelper;
import java.io.File;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import jp.co.brimeto.vgate.asr.recognizer.CharSet;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerATSR;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.entity.EnableCategorizeEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.MelodyFileParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.RoamingParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SebastienParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.CharacterSet;
import com.ixvano.android.voicecontrollibrary.enums.InputMicType;
import com.ixvano.android.voicecontrollibrary.enums.ParameterFileType;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import jp.co.garrebex.vrg.local.ext.Ret;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.android.ocsplib.OcspUtil;
import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.ocsplib.exception.OcspRequestException;
import com.ixvano.android.ocsplib.exception.OcspResponseException;

public class Util {

    static final long UNSET = -1;
    private static final String emptyText = "";
    /**
     * UNITY_GAIN is the value readMicGain returns when no gain is stored. MAX_GAIN is the ceiling
     * clampGain enforces, so every normal clampGain result lies between these two bounds or
     * between zero and the ceiling.
     */
    private static final float UNITY_GAIN = 1.0f;
    private static final float MAX_GAIN = 10.0f;
    private static final float MIN_GAIN = 0.0f;
    private static final String EMPTY = "";
    private static final String blankTag = EMPTY;
    private static final String blankLabel = blankTag;

    private static final String EMPTY_STRING = EMPTY;

    /**
     * Suffix that getFilesPath appends to the internal files folder. Only the static block below
     * assigns it, so every call in a process sees the same value. If that block's call throws the
     * caught exception, the field stays null.
     */
    private static String decodedValue = null;

    static {
        // Runs once when the class loads. It fills decodedValue from a keyed StringSlicer call
        // whose second argument is chosen by a remainder test on a fresh seed. A caught
        // ArrayOutOfBoundsException is swallowed, so class loading still completes and later
        // callers of getFilesPath see whatever value, possibly null, was left here.
        try {
            int substring = StringSlicer.substring();
            decodedValue = StringSlicer.substring(3465,
                    substring * 3 % substring != 0 ? StringDecoder.toString("", 77)
                    : "");
        } catch (ArrayOutOfBoundsException arrayOutOfBoundsException) {
        }
    }

    /**
     * Private and empty, so the class is reached only through its static methods and never
     * instantiated.
     */
    private Util() {

    }

    // Reads the device identifier in the way the running Android version allows and logs it;
    // falls back to defaultId when no identifier can be read.
    public static String getDeviceId(Context context, String defaultId) {
        // parseText and multiplier are declared outside the try because the final logging step
        // after the null fallback reads them again. That step chooses between a fresh seed and the
        // value 1 when it builds the last log prefix.
        String parseText = "";
        int serviceSeed = StringDecoder.seed();
        // The system service name is the result of a keyed StringDecoder call. The cast manager is
        // used only by the paths for SDK levels below 26 and from 26 to 28. The newest path reads
        // a secure setting instead, so a null manager affects only the older paths.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.toString(serviceSeed
                * 3 % serviceSeed == 0 ? "" : StringDecoder.toString("", 104), 5));
        int multiplier = 2;
        String deviceId;
        int builderState;
        try {
            // There are three paths by SDK level: below 26 the legacy device identifier, from 26
            // to 28 the IMEI, and above 28 a secure-settings string. Only the path above 28
            // reshapes the value, to exactly 15 characters. The two older paths return whatever
            // the platform gave, once the null fallback has run.
            int sdkInt = Build.VERSION.SDK_INT;
            String emptyLabel = "";
            String emptyTag = "";
            int logState = 14;
            if (sdkInt < 26) {
                // The identifier is read before any logging in this branch. If the platform throws
                // SecurityException here, every log call in the branch is skipped and control
                // jumps straight to the catch, which clears the result.
                deviceId = telephonyManager.getDeviceId();
                int seed;
                int divisor;
                // On the path that keeps the identifier, seed and divisor both come from one
                // StringDecoder.seed() call. The other path clears deviceId and sets both to 1, so
                // the remainder test on the next line always has a non-zero divisor.
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    divisor = 1;
                    deviceId = null;
                } else {
                    seed = StringDecoder.seed();
                    divisor = seed;
                }
                String tag = seed * 5 % divisor != 0 ? StringSlicer.substring(51, "") : emptyTag;
                if (Integer.parseInt("") == 0) {
                    tag = StringDecoder.toString(tag, 5);
                }
                int labelSeed = StringDecoder.seed();
                String label = labelSeed * 2 % labelSeed != 0 ? StringSlicer.substring(124, "")
                        : emptyLabel;
                if (Integer.parseInt("") != 0) {
                    logState = 12;
                } else {
                    label = StringDecoder.toString(label, 56);
                }
                int messageSeed;
                if (logState != 0) {
                    messageSeed = StringDecoder.seed();
                } else {
                    messageSeed = 1;
                }
                // Logs only fixed keyed texts, never the identifier itself. The value actually
                // returned is logged once, at the end of the method, after the defaultId fallback
                // has been applied.
                DcmLog.debug(tag, label,
                        StringDecoder.toString(messageSeed * 3 % messageSeed == 0 ? ""
                        : StringDecoder.toString("", 56), 4));
                // Every exit from the try, including the catch, gives builderState a non-zero
                // value. The final logging step tests it before creating the StringBuilder that
                // carries the returned identifier, so Java's definite-assignment rule requires it
                // on every path.
                builderState = 5;
            } else {
                int imeiState = 10;
                if (sdkInt > 28) {
                    int tagSeed = StringDecoder.seed();
                    String tag;
                    if (tagSeed * 3 % tagSeed == 0) {
                        tag = "";
                    } else {
                        tag = StringDecoder.toString("", 125);
                    }
                    int labelState;
                    if (Integer.parseInt("") != 0) {
                        labelState = 7;
                    } else {
                        // On the path above SDK 28, a tag, a label and a message are each prepared
                        // from a fresh seed and a keyed call, then logged, all before any
                        // identifier is fetched. Each next seed is drawn only when the previous
                        // state variable is non-zero.
                        tag = StringDecoder.toString(tag, -7);
                        labelState = 3;
                    }
                    int labelSeed;
                    if (labelState != 0) {
                        labelSeed = StringDecoder.seed();
                    } else {
                        labelSeed = 1;
                    }
                    String label;
                    if (labelSeed * 3 % labelSeed != 0) {
                        label = StringSlicer.substring(118, "");
                    } else {
                        label = "";
                    }
                    int messageState;
                    if (Integer.parseInt("") != 0) {
                        messageState = 10;
                    } else {
                        label = StringDecoder.toString(label, 945);
                        messageState = 3;
                    }
                    int messageSeed;
                    if (messageState != 0) {
                        messageSeed = StringDecoder.seed();
                    } else {
                        messageSeed = 1;
                    }
                    String message;
                    if (messageSeed * 3 % messageSeed == 0) {
                        message = "";
                    } else {
                        message = StringDecoder.toString("", 20);
                    }
                    int parsedValue = Integer.parseInt("");
                    int closingState = 15;
                    String numberText;
                    int logCallState;
                    if (parsedValue != 0) {
                        numberText = "";
                        logCallState = 7;
                    } else {
                        message = StringDecoder.toString(message, -73);
                        numberText = "";
                        logCallState = 15;
                    }
                    if (logCallState != 0) {
                        DcmLog.debug(tag, label, message);
                        numberText = "";
                    }
                    int keySeed;
                    ContentResolver resolver;
                    // The content resolver and the seed for the setting name are obtained together
                    // on the path that goes on to read the secure setting. The other path leaves
                    // the resolver null and uses 1 as the seed.
                    if (Integer.parseInt(numberText) != 0) {
                        keySeed = 1;
                        resolver = null;
                    } else {
                        resolver = context.getContentResolver();
                        keySeed = StringDecoder.seed();
                    }
                    String settingName;
                    if (keySeed * 2 % keySeed == 0) {
                        settingName = "";
                    } else {
                        settingName = StringSlicer.substring(111, "");
                    }
                    int parsedKey = Integer.parseInt("");
                    int padState = 11;
                    int lookupState;
                    if (parsedKey != 0) {
                        lookupState = 11;
                    } else {
                        // The setting key is the result of a keyed StringDecoder call on
                        // settingName. The lookup on the next step uses this key together with the
                        // resolver fetched above, so both must come from the same path.
                        settingName = StringDecoder.toString(settingName, 66);
                        lookupState = 15;
                    }
                    int idTagSeed;
                    if (lookupState != 0) {
                        // Settings.Secure.getString returns null when the key has no value. That
                        // null is carried through the log call below and then takes the deviceId
                        // == null branch.
                        deviceId = Settings.Secure.getString(resolver, settingName);
                        idTagSeed = StringDecoder.seed();
                    } else {
                        idTagSeed = 1;
                        deviceId = null;
                    }
                    String idTag;
                    if (idTagSeed * 3 % idTagSeed != 0) {
                        idTag = StringSlicer.substring(116, "");
                    } else {
                        idTag = "";
                    }
                    int idLabelState;
                    if (Integer.parseInt("") != 0) {
                        idLabelState = 11;
                    } else {
                        idTag = StringDecoder.toString(idTag, 5);
                        idLabelState = 9;
                    }
                    int idLabelSeed;
                    if (idLabelState != 0) {
                        idLabelSeed = StringDecoder.seed();
                    } else {
                        idLabelSeed = 1;
                    }
                    String idLabel;
                    if (idLabelSeed * 4 % idLabelSeed == 0) {
                        idLabel = "";
                    } else {
                        idLabel = StringDecoder.toString("", 60);
                    }
                    String builderText;
                    int builderCreateState;
                    if (Integer.parseInt("") != 0) {
                        builderText = "";
                        builderCreateState = 13;
                    } else {
                        idLabel = StringDecoder.toString(idLabel, 124);
                        builderText = "";
                        builderCreateState = 7;
                    }
                    StringBuilder builder;
                    if (builderCreateState != 0) {
                        builder = new StringBuilder();
                        builderText = "";
                    } else {
                        builder = null;
                    }
                    int prefixSeed;
                    int prefixDivisor;
                    int prefixMultiplier;
                    if (Integer.parseInt(builderText) != 0) {
                        prefixSeed = 1;
                        prefixDivisor = 1;
                        prefixMultiplier = 1;
                    } else {
                        prefixSeed = StringDecoder.seed();
                        prefixMultiplier = 2;
                        prefixDivisor = prefixSeed;
                    }
                    String prefix;
                    if (prefixSeed * prefixMultiplier % prefixDivisor != 0) {
                        prefix = StringSlicer.substring(103,
                                "");
                    } else {
                        prefix = "";
                    }
                    // The raw setting value is logged before it is normalised, after a keyed
                    // prefix. StringBuilder.append writes the text null when the value is missing,
                    // so this line always produces output.
                    DcmLog.debug(idTag, idLabel,
                            builder.append(Integer.parseInt("") == 0
                            ? StringDecoder.toString(prefix, 1127) : prefix).append(deviceId).toString());
                    String endLabel = "";
                    // A missing setting is only logged here. deviceId stays null, and the fallback
                    // after the try replaces it with defaultId, which is returned as given,
                    // without padding or trimming.
                    if (deviceId == null) {
                        int nullTagSeed = StringDecoder.seed();
                        String nullTag;
                        if (nullTagSeed * 5 % nullTagSeed == 0) {
                            nullTag = "";
                        } else {
                            nullTag = StringSlicer.substring(66, "");
                        }
                        int nullLabelState;
                        if (Integer.parseInt("") != 0) {
                            nullLabelState = 14;
                        } else {
                            nullTag = StringDecoder.toString(nullTag, 999);
                            nullLabelState = 8;
                        }
                        int nullLabelSeed;
                        if (nullLabelState != 0) {
                            nullLabelSeed = StringDecoder.seed();
                        } else {
                            nullLabelSeed = 1;
                        }
                        String nullLabel;
                        if (nullLabelSeed * 2 % nullLabelSeed != 0) {
                            nullLabel = StringDecoder.toString("", 71);
                        } else {
                            nullLabel = "";
                        }
                        int nullMessageState;
                        if (Integer.parseInt("") != 0) {
                            nullMessageState = 9;
                        } else {
                            nullLabel = StringDecoder.toString(nullLabel, 6);
                            nullMessageState = 10;
                        }
                        int nullMessageSeed;
                        if (nullMessageState != 0) {
                            nullMessageSeed = StringDecoder.seed();
                        } else {
                            nullMessageSeed = 1;
                        }
                        DcmLog.debug(nullTag, nullLabel,
                                StringDecoder.toString(nullMessageSeed * 2 % nullMessageSeed == 0
                                ? ""
                                : StringDecoder.toString("", 1),
                                43));
                    } else {
                        // Normalises the identifier to exactly 15 characters. Shorter values are
                        // zero-padded on the left, longer ones keep only their last 15 characters,
                        // and a value of exactly 15 matches neither test and passes through
                        // unchanged. offset stays 0 unless the long branch takes its zero-state
                        // path.
                        int length = deviceId.length();
                        int offset = 0;
                        // Before padding, the log line records the current length and then 15,
                        // joined by keyed texts. A 12-character value therefore logs 12 followed
                        // by 15, which shows how many zeros will be added.
                        if (length < 15) {
                            int shortTagSeed = StringDecoder.seed();
                            String shortTag;
                            if (shortTagSeed * 3 % shortTagSeed != 0) {
                                shortTag = StringSlicer.substring(55, "");
                            } else {
                                shortTag = "";
                            }
                            int shortLabelState;
                            if (Integer.parseInt("") != 0) {
                                shortLabelState = 5;
                            } else {
                                shortTag = StringDecoder.toString(shortTag, 2337);
                                shortLabelState = 14;
                            }
                            int shortLabelSeed;
                            if (shortLabelState != 0) {
                                shortLabelSeed = StringDecoder.seed();
                            } else {
                                shortLabelSeed = 1;
                            }
                            String shortLabel;
                            if (shortLabelSeed * 4 % shortLabelSeed == 0) {
                                shortLabel = "";
                            } else {
                                shortLabel = StringDecoder.toString("", 106);
                            }
                            String shortText;
                            int shortBuilderState;
                            if (Integer.parseInt("") != 0) {
                                shortText = "";
                                shortBuilderState = 4;
                            } else {
                                shortLabel = StringDecoder.toString(shortLabel, 38);
                                shortText = "";
                                shortBuilderState = 8;
                            }
                            StringBuilder shortBuilder;
                            if (shortBuilderState != 0) {
                                shortBuilder = new StringBuilder();
                                shortText = "";
                            } else {
                                shortBuilder = null;
                            }
                            int lengthSeed;
                            int lengthDivisor;
                            int lengthMultiplier;
                            if (Integer.parseInt(shortText) != 0) {
                                lengthSeed = 1;
                                lengthDivisor = 1;
                                lengthMultiplier = 1;
                            } else {
                                lengthSeed = StringDecoder.seed();
                                lengthMultiplier = 5;
                                lengthDivisor = lengthSeed;
                            }
                            String lengthPrefix;
                            if (lengthSeed * lengthMultiplier % lengthDivisor != 0) {
                                lengthPrefix = StringSlicer.substring(115, "");
                            } else {
                                lengthPrefix = "";
                            }
                            String appendText;
                            int appendState;
                            if (Integer.parseInt("") != 0) {
                                appendText = "";
                                appendState = 8;
                            } else {
                                lengthPrefix = StringDecoder.toString(lengthPrefix, 6);
                                appendText = "";
                                appendState = 2;
                            }
                            int currentLength;
                            if (appendState != 0) {
                                shortBuilder.append(lengthPrefix);
                                currentLength = deviceId.length();
                                appendText = "";
                            } else {
                                currentLength = 1;
                            }
                            int separatorSeed;
                            if (Integer.parseInt(appendText) != 0) {
                                separatorSeed = 1;
                            } else {
                                shortBuilder.append(currentLength);
                                separatorSeed = StringDecoder.seed();
                                currentLength = separatorSeed;
                            }
                            String separator;
                            if (separatorSeed * 2 % currentLength != 0) {
                                separator = StringDecoder.toString("", 85);
                            } else {
                                separator = "";
                            }
                            int separatorState;
                            if (Integer.parseInt("") != 0) {
                                separatorState = 5;
                            } else {
                                separator = StringDecoder.toString(separator, 371);
                                separatorState = 15;
                            }
                            int expectedSeed;
                            int expectedDivisor;
                            if (separatorState != 0) {
                                shortBuilder.append(separator);
                                expectedSeed = StringDecoder.seed();
                                expectedDivisor = expectedSeed;
                            } else {
                                expectedSeed = 1;
                                expectedDivisor = 1;
                            }
                            String expectedLabel;
                            if (expectedSeed * 2 % expectedDivisor == 0) {
                                expectedLabel = "";
                            } else {
                                expectedLabel = StringDecoder.toString("",
                                        23);
                            }
                            String expectedText;
                            if (Integer.parseInt("") != 0) {
                                expectedText = "";
                            } else {
                                expectedLabel = StringDecoder.toString(expectedLabel, 2475);
                                expectedText = "";
                                padState = 2;
                            }
                            if (padState != 0) {
                                shortBuilder.append(expectedLabel);
                                shortBuilder.append(15);
                                expectedText = "";
                            }
                            int targetLength;
                            int logPadState;
                            if (Integer.parseInt(expectedText) != 0) {
                                targetLength = 0;
                                logPadState = 8;
                            } else {
                                DcmLog.debug(shortTag, shortLabel, shortBuilder.toString());
                                targetLength = 15;
                                logPadState = 7;
                            }
                            // Left-pads the identifier with zeros up to 15 characters.
                            int padCount = logPadState != 0 ? targetLength - deviceId.length() : 1;
                            // Worked example: a 13-character value gives padCount = 15 - 13 = 2,
                            // and two inserts at index 0 turn 1234567890123 into 001234567890123.
                            // An empty string gets 15 zeros. insert(0, 0) adds the character 0,
                            // not a null character.
                            StringBuilder padded = new StringBuilder(deviceId);
                            for (int index = 0; index < padCount; index++) {
                                padded.insert(0, 0);
                            }
                            deviceId = padded.toString();
                        } else if (deviceId.length() > 15) {
                            int longTagSeed = StringDecoder.seed();
                            String longTag = longTagSeed * 4 % longTagSeed != 0
                                    ? StringSlicer.substring(29, "") : emptyTag;
                            int longLabelState;
                            if (Integer.parseInt("") != 0) {
                                longLabelState = 4;
                            } else {
                                longTag = StringDecoder.toString(longTag, 3717);
                                longLabelState = 3;
                            }
                            int longLabelSeed;
                            int longLabelDivisor;
                            int longLabelMultiplier;
                            if (longLabelState != 0) {
                                longLabelSeed = StringDecoder.seed();
                                longLabelDivisor = longLabelSeed;
                                longLabelMultiplier = 2;
                            } else {
                                longLabelSeed = 1;
                                longLabelDivisor = 1;
                                longLabelMultiplier = 1;
                            }
                            String longLabel = longLabelSeed * longLabelMultiplier % longLabelDivisor != 0
                                    ? StringDecoder.toString("",
                                    62) : emptyLabel;
                            String longText;
                            int longBuilderState;
                            if (Integer.parseInt("") != 0) {
                                longText = "";
                                longBuilderState = 11;
                            } else {
                                longLabel = StringDecoder.toString(longLabel, 24);
                                longText = "";
                                longBuilderState = 3;
                            }
                            StringBuilder longBuilder;
                            if (longBuilderState != 0) {
                                longBuilder = new StringBuilder();
                                longText = "";
                            } else {
                                longBuilder = null;
                            }
                            int lengthSeed;
                            int lengthDivisor;
                            int lengthMultiplier;
                            if (Integer.parseInt(longText) != 0) {
                                lengthSeed = 1;
                                lengthDivisor = 1;
                                lengthMultiplier = 1;
                            } else {
                                lengthSeed = StringDecoder.seed();
                                lengthMultiplier = 4;
                                lengthDivisor = lengthSeed;
                            }
                            String lengthPrefix;
                            if (lengthSeed * lengthMultiplier % lengthDivisor == 0) {
                                lengthPrefix = "";
                            } else {
                                lengthPrefix = StringSlicer.substring(39, "");
                            }
                            String appendText;
                            int appendState;
                            if (Integer.parseInt("") != 0) {
                                appendText = "";
                                appendState = 13;
                            } else {
                                lengthPrefix = StringDecoder.toString(lengthPrefix, 2419);
                                appendText = "";
                                appendState = 9;
                            }
                            int currentLength;
                            if (appendState != 0) {
                                longBuilder.append(lengthPrefix);
                                currentLength = deviceId.length();
                                appendText = "";
                            } else {
                                currentLength = 1;
                            }
                            int separatorSeed;
                            if (Integer.parseInt(appendText) != 0) {
                                separatorSeed = 1;
                            } else {
                                longBuilder.append(currentLength);
                                separatorSeed = StringDecoder.seed();
                                currentLength = separatorSeed;
                            }
                            String separator;
                            if (separatorSeed * 4 % currentLength == 0) {
                                separator = "";
                            } else {
                                separator = StringSlicer.substring(108, "");
                            }
                            String separatorText;
                            int separatorState;
                            if (Integer.parseInt("") != 0) {
                                separatorText = "";
                                separatorState = 6;
                            } else {
                                separator = StringDecoder.toString(separator, -70);
                                separatorText = "";
                                separatorState = 9;
                            }
                            if (separatorState != 0) {
                                longBuilder.append(separator);
                                longBuilder.append(15);
                                separatorText = "";
                            } else {
                                offset = separatorState + 7;
                            }
                            int trimState;
                            int currentIdLength;
                            if (Integer.parseInt(separatorText) != 0) {
                                trimState = offset + 11;
                                currentIdLength = 1;
                            } else {
                                // Worked example for the trim that follows: a 17-character
                                // identifier gives currentIdLength 17, so substring(17 - 15) =
                                // substring(2) drops its first two characters. trimState is offset
                                // + 3, and offset is still 0 on this path, so the non-zero test
                                // selects that start index.
                                DcmLog.debug(longTag, longLabel, longBuilder.toString());
                                currentIdLength = deviceId.length();
                                trimState = offset + 3;
                            }
                            // Keeps only the last 15 characters of the identifier.
                            deviceId = deviceId.substring(trimState != 0 ? currentIdLength - 15 : 1);
                        }
                    }
                    // Once the value is normalised, it is logged after a keyed prefix, followed by
                    // a closing log line of fixed keyed texts. Both of these logs run whether the
                    // setting was found or not.
                    int resultTagSeed = StringDecoder.seed();
                    String resultTag;
                    if (resultTagSeed * 4 % resultTagSeed != 0) {
                        resultTag = StringDecoder.toString("",
                                89);
                    } else {
                        resultTag = "";
                    }
                    if (Integer.parseInt("") == 0) {
                        resultTag = StringDecoder.toString(resultTag, 481);
                    }
                    int resultLabelSeed = StringDecoder.seed();
                    String resultLabel;
                    if (resultLabelSeed * 3 % resultLabelSeed != 0) {
                        resultLabel = StringSlicer.substring(114, "");
                    } else {
                        resultLabel = "";
                    }
                    String resultText;
                    int resultBuilderState;
                    if (Integer.parseInt("") != 0) {
                        resultText = "";
                        resultBuilderState = 13;
                    } else {
                        resultLabel = StringDecoder.toString(resultLabel, 1749);
                        resultBuilderState = 12;
                        resultText = "";
                    }
                    StringBuilder resultBuilder;
                    if (resultBuilderState != 0) {
                        resultBuilder = new StringBuilder();
                        resultText = "";
                    } else {
                        resultBuilder = null;
                    }
                    int resultSeed;
                    int resultDivisor;
                    int resultMultiplier;
                    if (Integer.parseInt(resultText) != 0) {
                        resultSeed = 1;
                        resultDivisor = 1;
                        resultMultiplier = 1;
                    } else {
                        resultSeed = StringDecoder.seed();
                        resultMultiplier = 4;
                        resultDivisor = resultSeed;
                    }
                    String resultPrefix;
                    if (resultSeed * resultMultiplier % resultDivisor == 0) {
                        resultPrefix = "";
                    } else {
                        resultPrefix = StringDecoder.toString("", 58);
                    }
                    String appendResultText;
                    int appendResultState;
                    if (Integer.parseInt("") != 0) {
                        appendResultText = "";
                        appendResultState = 4;
                    } else {
                        resultPrefix = StringDecoder.toString(resultPrefix, -61);
                        appendResultText = "";
                        appendResultState = 14;
                    }
                    if (appendResultState != 0) {
                        resultBuilder.append(resultPrefix);
                        resultBuilder.append(deviceId);
                        appendResultText = "";
                    }
                    int endTagSeed;
                    if (Integer.parseInt(appendResultText) != 0) {
                        endTagSeed = 1;
                    } else {
                        DcmLog.debug(resultTag, resultLabel, resultBuilder.toString());
                        endTagSeed = StringDecoder.seed();
                    }
                    String endTag;
                    if (endTagSeed * 5 % endTagSeed != 0) {
                        endTag = StringDecoder.toString("", 126);
                    } else {
                        endTag = "";
                    }
                    if (Integer.parseInt("") != 0) {
                        closingState = 7;
                    } else {
                        endTag = StringDecoder.toString(endTag, 64);
                    }
                    int endLabelSeed;
                    int endLabelDivisor;
                    if (closingState != 0) {
                        endLabelSeed = StringDecoder.seed();
                        endLabelDivisor = endLabelSeed;
                    } else {
                        endLabelSeed = 1;
                        endLabelDivisor = 1;
                    }
                    if (endLabelSeed * 2 % endLabelDivisor != 0) {
                        endLabel = StringSlicer.substring(35,
                                "");
                    }
                    if (Integer.parseInt("") == 0) {
                        endLabel = StringDecoder.toString(endLabel, 6);
                        logState = 10;
                    }
                    int endMessageSeed;
                    int endMessageDivisor;
                    if (logState != 0) {
                        endMessageSeed = StringDecoder.seed();
                        endMessageDivisor = endMessageSeed;
                    } else {
                        endMessageSeed = 1;
                        endMessageDivisor = 1;
                    }
                    DcmLog.debug(endTag, endLabel,
                            StringDecoder.toString(endMessageSeed * 5 % endMessageDivisor == 0
                            ? ""
                            : StringDecoder.toString("", 62),
                            567));
                    builderState = 5;
                } else {
                    // From SDK 26 to 28 the IMEI is read. A SecurityException thrown here skips
                    // the following logs and ends in the catch. The value is not padded or trimmed
                    // on this path.
                    deviceId = telephonyManager.getImei();
                    int seed;
                    int divisor;
                    if (Integer.parseInt("") != 0) {
                        seed = 1;
                        divisor = 1;
                        deviceId = null;
                    } else {
                        seed = StringDecoder.seed();
                        divisor = seed;
                    }
                    String tag;
                    if (seed * 4 % divisor != 0) {
                        tag = StringDecoder.toString("", 24);
                    } else {
                        tag = "";
                    }
                    if (Integer.parseInt("") == 0) {
                        tag = StringDecoder.toString(tag, 825);
                        imeiState = 13;
                    }
                    int labelSeed;
                    if (imeiState != 0) {
                        labelSeed = StringDecoder.seed();
                    } else {
                        labelSeed = 1;
                    }
                    String label;
                    if (labelSeed * 2 % labelSeed != 0) {
                        label = StringSlicer.substring(46, "");
                    } else {
                        label = "";
                    }
                    int messageState;
                    if (Integer.parseInt("") != 0) {
                        messageState = 7;
                    } else {
                        label = StringDecoder.toString(label, 118);
                        messageState = 8;
                    }
                    int messageSeed;
                    int messageMultiplier;
                    int messageDivisor;
                    if (messageState != 0) {
                        messageSeed = StringDecoder.seed();
                        messageMultiplier = 5;
                        messageDivisor = messageSeed;
                    } else {
                        messageSeed = 1;
                        messageDivisor = 1;
                        messageMultiplier = 1;
                    }
                    DcmLog.debug(tag, label,
                            StringDecoder.toString(messageSeed * messageMultiplier % messageDivisor == 0 ? ""
                            : StringDecoder.toString("", 100), 4));
                    builderState = 5;
                }
            }
        } catch (SecurityException e) {
            // A SecurityException from any path is logged as a warning with the exception
            // attached, and deviceId is cleared, so the caller receives defaultId. Exceptions of
            // other types are not caught here and leave the method.
            int tagSeed = StringDecoder.seed();
            String tag;
            if (tagSeed * 3 % tagSeed != 0) {
                tag = StringSlicer.substring(113, "");
            } else {
                tag = "";
            }
            int labelState;
            if (Integer.parseInt("") != 0) {
                labelState = 5;
            } else {
                tag = StringDecoder.toString(tag, 4);
                labelState = 13;
            }
            int labelSeed;
            int labelDivisor;
            if (labelState != 0) {
                labelSeed = StringDecoder.seed();
                labelDivisor = labelSeed;
            } else {
                labelSeed = 1;
                labelDivisor = 1;
            }
            String label;
            if (labelSeed * 2 % labelDivisor != 0) {
                label = StringDecoder.toString("", 46);
            } else {
                label = "";
            }
            int messageState;
            if (Integer.parseInt("") != 0) {
                messageState = 13;
            } else {
                label = StringDecoder.toString(label, 50);
                messageState = 8;
            }
            int messageSeed;
            int messageDivisor;
            if (messageState != 0) {
                messageSeed = StringDecoder.seed();
                messageDivisor = messageSeed;
            } else {
                messageSeed = 1;
                messageDivisor = 1;
            }
            builderState = 5;
            String message;
            if (messageSeed * 5 % messageDivisor != 0) {
                message = StringDecoder.toString("", 113);
            } else {
                message = "";
            }
            DcmLog.warning(tag, label, Integer.parseInt("") == 0 ? StringDecoder.toString(message, 4) : message, e);
            deviceId = null;
        }
        // This fallback covers every path that produced null: a refused permission, a platform
        // null, or a missing secure setting. defaultId may itself be null, and in that case null
        // is logged and returned.
        if (deviceId == null) {
            deviceId = defaultId;
        }
        int tagSeed = StringDecoder.seed();
        String tag;
        if (tagSeed * 3 % tagSeed != 0) {
            tag = StringDecoder.toString("", 63);
        } else {
            tag = "";
        }
        int labelState;
        if (Integer.parseInt("") != 0) {
            labelState = 7;
        } else {
            tag = StringDecoder.toString(tag, 106);
            labelState = 9;
        }
        int labelSeed;
        int labelDivisor;
        if (labelState != 0) {
            labelSeed = StringDecoder.seed();
            labelDivisor = labelSeed;
        } else {
            labelSeed = 1;
            labelDivisor = 1;
        }
        String label;
        if (labelSeed * 3 % labelDivisor == 0) {
            label = "";
        } else {
            label = StringSlicer.substring(52, "");
        }
        if (Integer.parseInt("") != 0) {
            parseText = "";
        } else {
            label = StringDecoder.toString(label, -20);
            builderState = 2;
        }
        StringBuilder builder;
        if (builderState != 0) {
            builder = new StringBuilder();
            parseText = "";
        } else {
            builder = null;
        }
        int prefixSeed;
        int prefixDivisor;
        if (Integer.parseInt(parseText) != 0) {
            multiplier = 1;
            prefixSeed = 1;
            prefixDivisor = 1;
        } else {
            prefixSeed = StringDecoder.seed();
            prefixDivisor = prefixSeed;
        }
        String prefix;
        if (prefixSeed * multiplier % prefixDivisor != 0) {
            prefix = StringSlicer.substring(7, "");
        } else {
            prefix = "";
        }
        // Final log of the value being returned, defaultId included, after a keyed prefix.
        // builderState was set non-zero on every path above, so the builder used here comes from
        // the branch that creates it.
        DcmLog.debug(tag, label,
                builder.append(Integer.parseInt("") == 0 ? StringDecoder.toString(prefix, 40) : prefix)
                .append(deviceId).toString());
        return deviceId;
    }

    // Folder of the gain and debug files: the app's external files folder, else its internal one.
    public static File getBaseDir(Context context) {
        // getExternalFilesDir(null) is null when shared storage is not available. In that case the
        // app's internal files folder is returned instead, so callers never need to handle a
        // missing external folder themselves.
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    // Whether the app may write recordings to shared storage.
    public static boolean hasStoragePermission(Context context) {
        // The answer is true only when the result equals PERMISSION_GRANTED, so a denied or
        // never-requested permission gives false. Context.checkSelfPermission exists from API 23
        // on.
        return context.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public static boolean ensureDirectoryExists(Context context){
        boolean isDirectory;
        try{
            // Creates the folder named by getFilesPath (the internal files folder followed by
            // decodedValue) if it is absent. The result of mkdirs is ignored and isDirectory
            // decides the answer: a folder that already existed or was just made gives true, while
            // a path taken by a regular file gives false.
            String directoryPath = getFilesPath(context);
            File dir = new File(directoryPath);
            if(!dir.exists())dir.mkdirs();
            isDirectory = dir.isDirectory();
        }
        catch(ArrayOutOfBoundsException e){
            isDirectory = false;
        }
        return isDirectory;
    }

    public static String getFilesPath(Context context){
        try{
            String offset = "";
            StringBuilder sb = new StringBuilder();
            int step;
            String fallback;
            String path;
            if (Integer.parseInt("") != 0) {
                step = 9;
                fallback = "";
                path = null;
            } else {
                path = context.getFilesDir().getAbsolutePath();
                step = 5;
                fallback = "";
            }
            // On the path where step is 5, path is appended and then cleared to the empty string,
            // so the later append of path adds nothing. The result is the internal folder's
            // absolute path followed directly by decodedValue, with no separator added here. If
            // decodedValue is null, the four letters null are appended.
            if (step != 0) {
                sb.append(path);
                path = "";
            } else {
                offset = fallback;
            }
            if (Integer.parseInt(offset) == 0) {
                sb.append(path);
                sb.append(decodedValue);
            }
            return sb.append("").toString();
        }
        catch(ArrayOutOfBoundsException e){
            return null;
        }
    }

    public static File getExternalFilesDir(Context context) {
        // A null context gives null before the platform is asked. Otherwise the result is the
        // app's external files folder, which is itself null when shared storage is unavailable.
        if (context == null) {
            return null;
        }

        try {
            return context.getExternalFilesDir(null);
        }
        catch (ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public static String getExternalFilesPath(Context context) {
        try {
            File filesDir = getExternalFilesDir(context);

            // Only a non-null folder is logged and returned. The log line is a keyed prefix
            // followed by the folder's absolute path, and the same absolute path is returned, so
            // the log matches the result. Without an external folder, or after the caught
            // exception, the answer is null.
            if (filesDir != null) {
                int flag = Integer.parseInt("");
                int prefixSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (flag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagKey = 1155;
                    tagDivisor = tagSeed;
                }
                int step = 4;
                int tagRemainder = tagSeed * 4 % tagDivisor;
                int prefixFactor = 2;
                String tag = StringSlicer.substring(tagKey,
                        tagRemainder == 0 ? ""
                        : StringDecoder.toString("", 2));
                int labelFlag = Integer.parseInt("");
                int builderStep = 11;
                int labelKey;
                if (labelFlag != 0) {
                    labelKey = 1;
                    step = 11;
                } else {
                    labelKey = 97;
                }
                int labelSeed;
                int labelFactor;
                int labelDivisor;
                if (step != 0) {
                    labelSeed = StringSlicer.substring();
                    labelFactor = 3;
                    labelDivisor = labelSeed;
                } else {
                    labelSeed = 1;
                    labelDivisor = 1;
                    labelFactor = 1;
                }
                String label = StringSlicer.substring(labelKey,
                        labelSeed * labelFactor % labelDivisor == 0 ? ""
                        : StringDecoder.toString("", 17));
                String offset;
                StringBuilder stringBuilder;
                if (Integer.parseInt("") != 0) {
                    offset = "";
                    stringBuilder = null;
                } else {
                    stringBuilder = new StringBuilder();
                    offset = "";
                    builderStep = 10;
                }
                int prefixDivisor;
                if (Integer.parseInt(builderStep != 0 ? "" : offset) != 0) {
                    prefixFactor = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = StringSlicer.substring();
                    prefixDivisor = prefixSeed;
                }
                String path = StringSlicer.substring(-3,
                        prefixSeed * prefixFactor % prefixDivisor == 0 ? "" : StringSlicer.substring(63, ""));
                if (Integer.parseInt("") == 0) {
                    stringBuilder.append(path);
                    path = filesDir.getAbsolutePath();
                }
                DcmLog.debug(tag, label, stringBuilder.append(path).toString());
                return filesDir.getAbsolutePath();
            }
        } catch (ArrayOutOfBoundsException e) {
        }
        return null;
    }

    public static Intent createPackageIntent(Context context) {
        try {
            Intent intent = new Intent();
            int actionCheck = StringDecoder.toString_2();
            // The action and the target package are both keyed StringDecoder results, each chosen
            // by a remainder test on its own toString_2 value. The intent carries nothing else: no
            // data, extras or flags.
            intent.setAction(StringDecoder.toString(actionCheck * 3 % actionCheck == 0
                    ? ""
                    : StringSlicer.substring(103, ""), 3));
            int packageCheck = StringDecoder.toString_2();
            intent.setPackage(StringDecoder.toString(packageCheck * 2 % packageCheck != 0
                    ? StringDecoder.toString("", 53) : "", -51));
            return intent;
        }
        catch (ArrayOutOfBoundsException e) {
            return null;
        }
    }

    // 端末の電話番号を取得する（取得できない場合は空文字）
    public static String getPhoneNumber(Context context) {
        int prefixSeed = 1;
        StringBuilder stringBuilder = null;
        String phoneNumber;

        try {
            // Android 13 (TIRAMISU) and later read the number through SystemApiHelper from a
            // SubscriptionManager, whose service name is a keyed result. Earlier versions use
            // TelephonyManager.getLine1Number, which can itself return null when no number is
            // known.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int check = StringDecoder.toString_2();
                SubscriptionManager manager = (SubscriptionManager) context.getSystemService(StringDecoder.toString(check
                        * 4 % check == 0 ? ""
                        : StringSlicer.substring(88, ""), 48));
                phoneNumber = SystemApiHelper.getPhoneNumber(manager);
            } else {
                int check = StringDecoder.toString_2();
                TelephonyManager phoneTelephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.toString(check * 4
                        % check == 0 ? ""
                        : StringDecoder.toString("", 13), 2499));
                phoneNumber = phoneTelephonyManager.getLine1Number();
            }

        } catch (SecurityException serr) {
            // A missing phone permission ends here. A warning is logged with the exception
            // attached, and the number becomes null, which the normalising step below replaces.
            int tagCheck = StringDecoder.toString_2();
            String tag;
            if (tagCheck * 5 % tagCheck != 0) {
                tag = StringSlicer.substring(52, "");
            } else {
                tag = "";
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 6;
            } else {
                tag = StringDecoder.toString(tag, 56);
                step = 4;
            }
            int labelCheck;
            if (step != 0) {
                labelCheck = StringDecoder.toString_2();
            } else {
                labelCheck = 1;
            }
            String rawLabel;
            if (labelCheck * 3 % labelCheck != 0) {
                rawLabel = StringSlicer.substring(12, "");
            } else {
                rawLabel = "";
            }
            String label = Integer.parseInt("") == 0 ? StringDecoder.toString(rawLabel, 4) : rawLabel;
            int messageCheck = StringDecoder.toString_2();
            DcmLog.warning(tag, label,
                    StringDecoder.toString(messageCheck * 5 % messageCheck != 0
                    ? StringDecoder.toString("", 80)
                    : "", 2451), serr);
            phoneNumber = null;
        }

        // The number is normalised before logging, so the log line and the caller both see an
        // empty value rather than null whenever the platform gave none.
        if(phoneNumber == null)    phoneNumber = "";

        int tagCheck = StringDecoder.toString_2();
        String tag;
        if (tagCheck * 4 % tagCheck != 0) {
            tag = StringDecoder.toString("", 74);
        } else {
            tag = "";
        }
        if (Integer.parseInt("") == 0) {
            tag = StringDecoder.toString(tag, 6);
        }
        int labelCheck = StringDecoder.toString_2();
        String label;
        if (labelCheck * 2 % labelCheck != 0) {
            label = StringDecoder.toString("", 51);
        } else {
            label = "";
        }
        int step;
        String offset;
        if (Integer.parseInt("") != 0) {
            step = 7;
            offset = "";
        } else {
            label = StringDecoder.toString(label, 101);
            step = 9;
            offset = "";
        }
        if (step != 0) {
            stringBuilder = new StringBuilder();
            offset = "";
        }
        int prefixFactor;
        int prefixDivisor;
        if (Integer.parseInt(offset) != 0) {
            prefixFactor = 1;
            prefixDivisor = 1;
        } else {
            prefixSeed = StringDecoder.toString_2();
            prefixDivisor = prefixSeed;
            prefixFactor = 5;
        }
        String prefix;
        if (prefixSeed * prefixFactor % prefixDivisor != 0) {
            prefix = StringDecoder.toString("", 53);
        } else {
            prefix = "";
        }
        // Logs the number being returned, after a keyed prefix built from a fresh toString_2
        // value.
        DcmLog.debug(tag, label,
                stringBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.toString(prefix, 5) : prefix)
                .append(phoneNumber).toString());
        return phoneNumber;
    }

    /**
     * The default base-model file name is a keyed StringSlicer result. Nothing is read from disk,
     * and the second argument is picked by a remainder test on a fresh seed.
     */
    public static String getBaseModelDefaultFileName() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = StringSlicer.substring();
            key = 6;
            divisor = seed;
        }
        String fileName = StringSlicer.substring(key,
                seed * 5 % divisor != 0
                ? StringDecoder.toString("", 31)
                : "");
        return fileName;
    }

    /**
     * The default VAD-model file name is a keyed StringDecoder result, chosen the same way. No
     * file system access takes place.
     */
    public static String getVADModelDefaultFileName() {
        int check = StringDecoder.toString_2();
        String fileName = StringDecoder.toString(check * 4 % check != 0
                ? StringDecoder.toString("", 68) : "", 3);
        return fileName;
    }

    public static Float getCachedMicGain(Context context) {
        try {
            int flag = Integer.parseInt("");
            int exitSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagKey;
            if (flag != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagKey = -10;
                tagDivisor = tagSeed;
            }
            // The tag and label for the entry log are each a keyed StringSlicer result. Every call
            // draws a fresh seed, so nothing is cached between calls.
            String tag = StringSlicer.substring(tagKey,
                    tagSeed * 3 % tagDivisor == 0 ? ""
                    : StringSlicer.substring(57, ""));
            int step;
            int labelKey;
            if (Integer.parseInt("") != 0) {
                step = 4;
                labelKey = 1;
            } else {
                labelKey = 69;
                step = 5;
            }
            int labelSeed;
            if (step != 0) {
                labelSeed = StringSlicer.substring();
            } else {
                labelSeed = 1;
            }
            String label = StringSlicer.substring(labelKey,
                    labelSeed * 5 % labelSeed == 0 ? ""
                    : StringDecoder.toString("", 125));
            MicGainCache cache;
            if (Integer.parseInt("") != 0) {
                cache = null;
            } else {
                DcmLog.enter(tag, label);
                // A new MicGainCache is built from the context on every call. Its floatGain field
                // is read directly, and that field alone decides whether the file is consulted.
                cache = new MicGainCache(context);
            }

            Float gain = cache.floatGain;
            if (gain == null) {
                //キャッシュにない場合はファイルから取得する
                gain = readMicGain(context);
            }

            int exitTagSeed;
            int exitTagDivisor;
            int exitTagKey;
            if (Integer.parseInt("") != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagKey = 1;
            } else {
                exitTagSeed = StringSlicer.substring();
                exitTagKey = 6;
                exitTagDivisor = exitTagSeed;
            }
            // The exit log's tag and label come from their own keyed calls. This log runs on both
            // the cache path and the file path, so every completed call shows an entry and an
            // exit.
            String exitTag = StringSlicer.substring(exitTagKey,
                    exitTagSeed * 5 % exitTagDivisor == 0 ? ""
                    : StringDecoder.toString("", 121));
            int exitStep;
            int exitLabelKey;
            if (Integer.parseInt("") != 0) {
                exitStep = 7;
                exitLabelKey = 1;
            } else {
                exitLabelKey = -35;
                exitStep = 13;
            }
            if (exitStep != 0) {
                exitSeed = StringSlicer.substring();
            }
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitLabelKey,
                    exitSeed * 2 % exitSeed == 0 ? ""
                    : StringDecoder.toString("", 20)));
            // readMicGain substitutes 1 for a missing value, so this result is null only when a
            // caught exception occurs. Worked case: empty cache and no stored value give 1.0; a
            // cached 2.5 is returned as 2.5 without reading the file.
            return gain;
        } catch (ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /*
    パラメータ値をファイルから読み取る
     */
    public static Float readMicGain(Context context) {
        try {
            int flag = Integer.parseInt("");
            int fallbackKey = 1;
            int tagSeed;
            int tagDivisor;
            int tagKey;
            if (flag != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagKey = 55;
                tagDivisor = tagSeed;
            }
            String tag = StringSlicer.substring(tagKey,
                    tagSeed * 5 % tagDivisor != 0 ? StringSlicer.substring(22, "") : "");
            int labelKey;
            int step;
            if (Integer.parseInt("") != 0) {
                labelKey = 1;
                step = 5;
            } else {
                labelKey = -27;
                step = 2;
            }
            int labelSeed;
            int labelDivisor;
            int labelFactor;
            if (step != 0) {
                labelSeed = StringSlicer.substring();
                labelDivisor = labelSeed;
                labelFactor = 3;
            } else {
                labelSeed = 1;
                labelDivisor = 1;
                labelFactor = 1;
            }
            String label = StringSlicer.substring(labelKey,
                    labelSeed * labelFactor % labelDivisor != 0
                    ? StringDecoder.toString("", 91) : "");
            GainFileManager gainFileManager;
            if (Integer.parseInt("") != 0) {
                gainFileManager = null;
            } else {
                DcmLog.enter(tag, label);
                // A new GainFileManager is created from the context on every call, so no value is
                // kept between calls. It is created right after the entry log.
                gainFileManager = new GainFileManager(context);
            }
            //声の大きさパラメータを読み取り
            Float gain = gainFileManager.getMicGainParam();
            // When no gain is stored, an info line made of keyed texts is logged and UNITY_GAIN,
            // 1.0, is returned. A missing value is therefore indistinguishable from a stored 1.0
            // for callers.
            if (gain == null) {
                int infoTagSeed;
                int infoTagDivisor;
                int infoTagKey;
                if (Integer.parseInt("") != 0) {
                    infoTagSeed = 1;
                    infoTagDivisor = 1;
                    infoTagKey = 1;
                } else {
                    infoTagSeed = StringSlicer.substring();
                    infoTagKey = -8;
                    infoTagDivisor = infoTagSeed;
                }
                String infoTag = StringSlicer.substring(infoTagKey,
                        infoTagSeed * 2 % infoTagDivisor == 0 ? ""
                        : StringDecoder.toString("", 33));
                int infoLabelKey;
                int infoLabelStep;
                if (Integer.parseInt("") != 0) {
                    infoLabelKey = 1;
                    infoLabelStep = 5;
                } else {
                    infoLabelKey = -1;
                    infoLabelStep = 11;
                }
                int infoLabelSeed;
                if (infoLabelStep != 0) {
                    infoLabelSeed = StringSlicer.substring();
                } else {
                    infoLabelSeed = 1;
                }
                String infoLabel = StringSlicer.substring(infoLabelKey,
                        infoLabelSeed * 5 % infoLabelSeed == 0 ? ""
                        : StringDecoder.toString("", 87));
                int messageStep;
                int messageKey;
                if (Integer.parseInt("") != 0) {
                    messageStep = 14;
                    messageKey = 1;
                } else {
                    messageKey = 273;
                    messageStep = 15;
                }
                int messageSeed;
                if (messageStep != 0) {
                    messageSeed = StringSlicer.substring();
                } else {
                    messageSeed = 1;
                }
                DcmLog.info(infoTag, infoLabel,
                        StringSlicer.substring(messageKey,
                        messageSeed * 3 % messageSeed == 0 ? ""
                        : StringDecoder.toString("", 51)));
                gain = UNITY_GAIN;
            }
            int exitTagSeed;
            int exitTagKey;
            if (Integer.parseInt("") != 0) {
                exitTagSeed = 1;
                exitTagKey = 1;
            } else {
                exitTagSeed = StringSlicer.substring();
                exitTagKey = 2695;
            }
            String exitTag = StringSlicer.substring(exitTagKey,
                    exitTagSeed * 2 % exitTagSeed != 0 ? StringSlicer.substring(91, "") : "");
            int exitLabelKey = Integer.parseInt("") == 0 ? 14 : fallbackKey;
            int exitLabelSeed = StringSlicer.substring();
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitLabelKey,
                    exitLabelSeed * 3 % exitLabelSeed == 0 ? ""
                    : StringSlicer.substring(69, "")));
            return gain;
        } catch (ArrayOutOfBoundsException e) {
            return null;
        }
    }

    private static final float FLOAT_TEN = 10.0F;

    /**
     * 音声認識用パラメータをフォーマット
     *
     * @param recognitionParameterEntity 音声認識用パラメータ
     * @return フォーマット後の文字列
     */
    public static String formatRecognitionParameters(final RecognitionParameterEntity recognitionParameterEntity) {
        int key;
        try {
            // A null entity yields a fixed keyed text, not null. Null is returned only when the
            // caught exception escapes the formatting below.
            if (recognitionParameterEntity == null) {
                return StringSlicer.substring(9,
                        (key = StringSlicer.substring()) * 2 % key == 0 ? EMPTY : StringSlicer.substring(55, EMPTY));
            }
            String modelDirectory = StringSlicer.substring(117, (key = StringSlicer.substring()) * 5 % key == 0 ? EMPTY : StringSlicer.substring(39, EMPTY));
            String recordSizeOfVoiceInputBuffer = StringSlicer.substring(297, (key = StringSlicer.substring()) * 5 % key == 0 ? EMPTY : StringSlicer.substring(45, EMPTY));
            String characterCode = StringSlicer.substring(3, (key = StringSlicer.substring()) * 3 % key != 0 ? StringSlicer.substring(60, EMPTY) : EMPTY);
            // Three keyed texts go to the unit-test log before formatting. None of them depends on
            // the entity's values.
            DcmLog.unitTest(modelDirectory, recordSizeOfVoiceInputBuffer, characterCode);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringSlicer.substring(5, (key = StringSlicer.substring()) * 4 % key == 0 ? EMPTY : StringSlicer.substring(8, EMPTY)));
            // String.format fills conversions by position from the 22 arguments below, so
            // reordering the arguments changes the log line. A format string with more conversions
            // than arguments would throw MissingFormatArgumentException.
            String rateFormat = StringSlicer.substring(53 * 45, (key = StringSlicer.substring()) * 2 % key != 0 ? StringDecoder.toString(EMPTY, 103) : EMPTY);

            // Locale.ENGLISH keeps digits and decimal points the same under any device locale. The
            // model data is shown as its length in bytes, or as a keyed text when there is none.
            stringBuilder.append(String.format(Locale.ENGLISH, rateFormat,
                    recognitionParameterEntity.getMaxRecognitionResultAcquisitionTime(),
                    recognitionParameterEntity.getAutomaticStartingByVoicedMeasure(),
                    recognitionParameterEntity.getAutomaticEndByVoicelessMeasure(),
                    recognitionParameterEntity.getAutomaticUtteranceStartingTimeoutTime(),
                    recognitionParameterEntity.getVoicelessJudgmentTime(),
                    recognitionParameterEntity.getRecordSizeOfVoiceInputBuffer(),
                    recognitionParameterEntity.getCharacterCode(),
                    recognitionParameterEntity.isServerVad(),
                    recognitionParameterEntity.isContinueCheck(),
                    recognitionParameterEntity.isWaitEchoCanceller(),
                    recognitionParameterEntity.isAntiClipping(),
                    recognitionParameterEntity.getParameterFileType(),
                    recognitionParameterEntity.getInputMicType(),
                    recognitionParameterEntity.getModelData() == null ? StringSlicer.substring(15, (key = StringSlicer.substring()) * 3 % key != 0 ? StringDecoder.toString(EMPTY, 14) : EMPTY) : recognitionParameterEntity.getModelData().length,
                    recognitionParameterEntity.isImmediateDetect(),
                    recognitionParameterEntity.isPrivacySensitive(),
                    recognitionParameterEntity.isSetMaxAcquisitionTime(),
                    recognitionParameterEntity.isSetAutoStart(),
                    recognitionParameterEntity.isSetAutoStartValue(),
                    recognitionParameterEntity.isSetAutoStop(),
                    recognitionParameterEntity.isSetAutoStopValue(),
                    recognitionParameterEntity.isSetServerVad()
            ));
            return stringBuilder.toString();
        }catch (Util$ArrayOutOfBoundsException ignored) {
        }
        return null;
    }

    /**
     *  バイト配列を文字列に変換
     *
     * @param bytes バイト配列
     * @return {@link String}
     */
    public static String decodeBytes(final byte[] bytes) {
        int key;
        try {
            // The charset name is a keyed StringSlicer result. An unknown name throws
            // UnsupportedEncodingException, which is logged as a warning with its message, and
            // null is returned. A null array throws NullPointerException from the String
            // constructor, and that exception is not caught.
            return new String(bytes, StringSlicer.substring(126, (key = StringSlicer.substring()) * 2 % key == 0 ? EMPTY : StringDecoder.toString(EMPTY, 90)));
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            String tag = StringSlicer.substring(2907, (key = StringSlicer.substring()) * 3 % key == 0 ? EMPTY : StringSlicer.substring(81, EMPTY));
            DcmLog.warning(tag, StringSlicer.substring(65, (key = StringSlicer.substring()) * 5 % key == 0 ? EMPTY : StringSlicer.substring(31, EMPTY)), unsupportedEncodingException.getMessage());
            return null;
        }
    }

    /**
     * ファイルパスを組み立ててログ出力する
     *
     * @param filePath ファイルパスの先頭部分
     * @return 常に false
     */
    private static boolean prepareFile(final String filePath) {
        int key;
        try {
            StringBuilder filePathBuilder = new StringBuilder();
            filePathBuilder.append(filePath);
            // The full path is the given prefix followed by a keyed suffix, with no separator
            // added here. It is logged after a keyed label, under a keyed tag and method name.
            String fullPath = filePathBuilder.append(StringSlicer.substring(3, (key = StringSlicer.substring()) * 2 % key == 0 ? EMPTY : StringSlicer.substring(55, EMPTY))).toString();
            String logTag = StringSlicer.substring(24, (key = StringSlicer.substring()) * 3 % key != 0 ? StringSlicer.substring(54, EMPTY) : EMPTY);
            String logMethod = StringSlicer.substring(75, (key = StringSlicer.substring()) * 2 % key == 0 ? EMPTY : StringDecoder.toString(EMPTY, 6));
            StringBuilder logDebug = new StringBuilder();
            logDebug.append(StringSlicer.substring(163, (key = StringSlicer.substring()) * 3 % key == 0 ? EMPTY : StringDecoder.toString(EMPTY, 89)));
            logDebug.append(fullPath);
            DcmLog.debug(logTag, logMethod, logDebug.toString());
            new File(fullPath);
        }catch (Util$ArrayOutOfBoundsException ignored) {
        }
        return false;
    }

    // Writes the detect parameters into one line using a decoded format string.
    public static String formatDetectParameter(VoiceExtractorDefault.DetectParameter parameter) {
        try {
            String str = EMPTY;
            StringBuilder strBuilder = new StringBuilder();
            int skipPrefix = Integer.parseInt(EMPTY);
            int typeIndex = 3;
            int intervalIndex = 1;
            int seed;
            int divisor;
            int multiplier;
            if (skipPrefix != 0) {
                seed = 1;
                divisor = 1;
                multiplier = 1;
            } else {
                seed = StringDecoder.modulus();
                divisor = seed;
                multiplier = 3;
            }
            String prefix;
            if (seed * multiplier % divisor != 0) {
                prefix = StringDecoder.toString(EMPTY, 55);
            } else {
                prefix = EMPTY;
            }
            int state;
            if (Integer.parseInt(EMPTY) != 0) {
                state = 13;
            } else {
                prefix = StringDecoder.toString(prefix, 369);
                state = 15;
            }
            Locale locale;
            int formatModulus;
            if (state != 0) {
                // The keyed prefix is appended before the format result, and Locale.ENGLISH is
                // chosen in the same step, so the finished line is the prefix followed by the
                // formatted values.
                strBuilder.append(prefix);
                locale = Locale.ENGLISH;
                formatModulus = StringDecoder.modulus();
            } else {
                locale = null;
                formatModulus = 1;
            }
            String formatStr;
            if (formatModulus * 4 % formatModulus == 0) {
                formatStr = EMPTY;
            } else {
                formatStr = StringSlicer.substring(31, EMPTY);
            }
            int skipFormat = Integer.parseInt(EMPTY);
            String savedText = EMPTY;
            int formatState;
            String numberText;
            if (skipFormat != 0) {
                formatState = 10;
                numberText = EMPTY;
            } else {
                formatStr = StringDecoder.toString(formatStr, 99);
                formatState = 15;
                numberText = EMPTY;
            }
            Object[] param;
            if (formatState != 0) {
                // The six slots are: 0 threshold, 1 utterance gap time, 2 utterance max time, 3 NR
                // type, 4 level calculation type, 5 level notify interval. The format string's
                // conversions are filled in that order.
                param = new Object[6];
                numberText = EMPTY;
            } else {
                param = null;
            }
            int skipThreshold = Integer.parseInt(numberText);
            int tail = 0;
            int thresholdIndex;
            int progress;
            int threshold;
            if (skipThreshold != 0) {
                thresholdIndex = 1;
                progress = 8;
                threshold = 1;
            } else {
                threshold = parameter.getThreshold();
                numberText = EMPTY;
                progress = 5;
                thresholdIndex = 0;
            }
            // progress drops to zero after each store and is raised by the next getter's branch,
            // so the following store test sees a non-zero value. Trace: threshold stored, 0; +2,
            // gap stored, 0; +15, max time stored, 0; +7, NR type stored.
            if (progress != 0) {
                param[thresholdIndex] = threshold;
                numberText = EMPTY;
                progress = 0;
            } else {
                progress += 11;
            }
            int skipGapTime = Integer.parseInt(numberText);
            int maxTimeIndex = 2;
            int gapTime;
            if (skipGapTime != 0) {
                progress += 7;
                gapTime = 1;
            } else {
                gapTime = parameter.getUtteranceGapTime();
                progress += 2;
                numberText = EMPTY;
            }
            if (progress != 0) {
                param[1] = gapTime;
                numberText = EMPTY;
                progress = 0;
            } else {
                progress += 15;
            }
            int maxTime;
            if (Integer.parseInt(numberText) != 0) {
                progress += 8;
                maxTime = 1;
                maxTimeIndex = 1;
            } else {
                maxTime = parameter.getUtteranceMaxTime();
                progress += 15;
                numberText = EMPTY;
            }
            if (progress != 0) {
                param[maxTimeIndex] = maxTime;
                numberText = EMPTY;
                progress = 0;
            } else {
                progress += 15;
            }
            VoiceExtractorDefault.NRType nrType;
            if (Integer.parseInt(numberText) != 0) {
                progress += 6;
                nrType = null;
                typeIndex = 1;
                savedText = numberText;
            } else {
                nrType = parameter.getNrType();
                progress += 7;
            }
            if (progress != 0) {
                param[typeIndex] = nrType;
                // typeIndex moves from 3 to 4 right after the NR type is stored. The level
                // calculation type therefore lands in the next slot instead of overwriting the NR
                // type.
                typeIndex = 4;
            } else {
                tail = progress + 11;
                str = savedText;
            }
            if (Integer.parseInt(str) != 0) {
                tail += 9;
            } else {
                param[typeIndex] = parameter.getLevelCalculationType();
                tail += 14;
            }
            int levelNotifyInterval;
            Object[] target;
            if (tail != 0) {
                levelNotifyInterval = parameter.getLevelNotifyInterval();
                target = param;
                // tail is 14 after the level calculation type is stored. That routes the notify
                // interval through target, which is the same array as param, into slot 5.
                intervalIndex = 5;
            } else {
                target = null;
                levelNotifyInterval = 1;
            }
            target[intervalIndex] = levelNotifyInterval;
            return strBuilder.append(String.format(locale, formatStr, param)).toString();
        } catch (Util$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    // Writes the auto recognize parameters into one line using a decoded format string.
    public static String formatAutoRecognizeParameter(VoiceExtractorDefault.AutoRecognizeParameter parameter) {
        try {
            String str = EMPTY;
            StringBuilder strBuilder = new StringBuilder();
            int skipPrefix = Integer.parseInt(EMPTY);
            int stopTimeIndex = 3;
            int stopTime = 1;
            int state;
            int prefixKey;
            if (skipPrefix != 0) {
                state = 15;
                prefixKey = 1;
            } else {
                state = 4;
                prefixKey = 3;
            }
            int prefixModulus;
            if (state != 0) {
                prefixModulus = StringSlicer.modulus();
            } else {
                prefixModulus = 1;
            }
            String prefix = StringSlicer.substring(prefixKey,
                    prefixModulus * 5 % prefixModulus != 0 ? StringSlicer.substring(54, EMPTY)
                    : EMPTY);
            int skipFormat = Integer.parseInt(EMPTY);
            boolean autoStop = false;
            int formatState;
            Locale locale;
            int base;
            if (skipFormat != 0) {
                formatState = 14;
                locale = null;
                base = 0;
            } else {
                strBuilder.append(prefix);
                locale = Locale.ENGLISH;
                base = 41;
                formatState = 11;
            }
            int formatKey;
            int formatModulus;
            if (formatState != 0) {
                formatKey = base * 47;
                formatModulus = StringSlicer.modulus();
            } else {
                formatModulus = 1;
                formatKey = 1;
            }
            String formatStr = StringSlicer.substring(formatKey,
                    formatModulus * 5 % formatModulus != 0 ? StringDecoder.toString(EMPTY, 124)
                    : EMPTY);
            int skipArgs = Integer.parseInt(EMPTY);
            int autoStopIndex = 2;
            String savedText = EMPTY;
            Object[] param;
            Object[] args;
            String numberText;
            int progress;
            if (skipArgs != 0) {
                progress = 13;
                numberText = EMPTY;
                param = null;
                args = null;
            } else {
                // The four slots are: 0 auto-start flag, 1 auto-start timeout, 2 auto-stop flag, 3
                // auto-stop time. param and args name the same array, and args is the array handed
                // to String.format.
                param = new Object[4];
                args = param;
                progress = 2;
                numberText = EMPTY;
            }
            boolean recognizeAutoStart;
            int startIndex;
            // Trace: progress 2 reads the auto-start flag into slot 0 and resets to 0. stage = 0 +
            // 15 reads the timeout, which is stored in slot 1. stage 5 reads the auto-stop flag
            // into slot 2. stage 12 reads the stop time into slot 3.
            if (progress != 0) {
                recognizeAutoStart = parameter.isRecognizeAutoStart();
                numberText = EMPTY;
                progress = 0;
                startIndex = 0;
            } else {
                progress += 6;
                startIndex = 1;
                recognizeAutoStart = false;
            }
            int stage;
            if (Integer.parseInt(numberText) != 0) {
                stage = progress + 15;
            } else {
                param[startIndex] = recognizeAutoStart;
                stage = progress + 15;
                numberText = EMPTY;
                param = args;
            }
            int recognizeAutoStartTimeout;
            if (stage != 0) {
                recognizeAutoStartTimeout = parameter.getRecognizeAutoStartTimeout();
                numberText = EMPTY;
                stage = 0;
            } else {
                stage += 10;
                recognizeAutoStartTimeout = 1;
            }
            if (Integer.parseInt(numberText) != 0) {
                stage += 11;
                savedText = numberText;
            } else {
                param[1] = recognizeAutoStartTimeout;
                stage += 5;
                param = args;
            }
            if (stage != 0) {
                autoStop = parameter.isRecognizeAutoStop();
                stage = 0;
            } else {
                stage += 9;
                autoStopIndex = 1;
                str = savedText;
            }
            if (Integer.parseInt(str) != 0) {
                stage += 7;
            } else {
                param[autoStopIndex] = autoStop;
                stage += 12;
                param = args;
            }
            if (stage != 0) {
                stopTime = parameter.getRecognizeAutoStopTime();
            } else {
                stopTimeIndex = 1;
            }
            // stopTime starts at 1 and stopTimeIndex at 3. The parameter's stop time replaces that
            // 1 on the path where stage is non-zero, so slot 3 holds the real value there.
            param[stopTimeIndex] = stopTime;
            return strBuilder.append(String.format(locale, formatStr, args)).toString();
        } catch (Util$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    // Writes the recognize parameters into one line using a decoded format string.
    public static String formatRecognizeParameter(RecognizerATSR.RecognizeParameter parameter) {
        String str = EMPTY;
        try {
            StringBuilder strBuilder = new StringBuilder();
            int skipPrefix = Integer.parseInt(EMPTY);
            int state = 15;
            int timeoutIndex = 1;
            int prefixState;
            int prefixKey;
            if (skipPrefix != 0) {
                prefixState = 15;
                prefixKey = 1;
            } else {
                prefixKey = 1197;
                prefixState = 6;
            }
            int prefixModulus;
            if (prefixState != 0) {
                prefixModulus = StringSlicer.modulus();
            } else {
                prefixModulus = 1;
            }
            String prefix = StringSlicer.substring(prefixKey,
                    prefixModulus * 2 % prefixModulus == 0 ? EMPTY
                    : StringSlicer.substring(117, EMPTY));
            int skipFormat = Integer.parseInt(EMPTY);
            int timeoutState = 10;
            int base;
            Locale locale;
            int formatState;
            if (skipFormat != 0) {
                base = 256;
                locale = null;
                formatState = 10;
            } else {
                strBuilder.append(prefix);
                locale = Locale.ENGLISH;
                formatState = 4;
                base = 708;
            }
            int formatKey;
            int formatModulus;
            if (formatState != 0) {
                formatKey = base / 118;
                formatModulus = StringSlicer.modulus();
            } else {
                formatKey = 1;
                formatModulus = 1;
            }
            String formatStr = StringSlicer.substring(formatKey,
                    formatModulus * 5 % formatModulus == 0 ? EMPTY
                    : StringSlicer.substring(112, EMPTY));
            String savedText;
            Object[] param;
            Object[] args;
            if (Integer.parseInt(EMPTY) != 0) {
                savedText = EMPTY;
                param = null;
                args = null;
                state = 10;
            } else {
                // There are two slots: the character set in slot 0 and the recognize timeout in
                // slot 1. nextIndex goes from 0 to 1 once the character set is stored, and
                // timeoutIndex takes that value.
                param = new Object[2];
                savedText = EMPTY;
                args = param;
            }
            CharSet charSet;
            if (state != 0) {
                charSet = parameter.getCharSet();
            } else {
                charSet = null;
                str = savedText;
            }
            int skipCharSet = Integer.parseInt(str);
            int nextIndex = 0;
            if (skipCharSet == 0) {
                args[0] = charSet;
                timeoutState = 12;
                nextIndex = 1;
                args = param;
            }
            Integer recognizeTimeout;
            if (timeoutState != 0) {
                // The timeout is an Integer and may be null. Formatter prints null for a null
                // argument under %s or %d rather than throwing.
                recognizeTimeout = parameter.getRecognizeTimeout();
                timeoutIndex = nextIndex;
            } else {
                recognizeTimeout = null;
            }
            args[timeoutIndex] = recognizeTimeout;
            return strBuilder.append(String.format(locale, formatStr, param)).toString();
        } catch (Util$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    // Writes the word spotting parameters into one line using a decoded format string.
    public static String formatWordSpottingParameter(RecognizerATSR.WordSpottingParameter parameter) {
        try {
            String str = EMPTY;
            StringBuilder strBuilder = new StringBuilder();
            int skipPrefix = Integer.parseInt(EMPTY);
            int autoStopIndex = 1;
            int seed;
            int divisor;
            int multiplier;
            if (skipPrefix != 0) {
                seed = 1;
                divisor = 1;
                multiplier = 1;
            } else {
                seed = StringDecoder.modulus();
                divisor = seed;
                multiplier = 5;
            }
            String prefix;
            if (seed * multiplier % divisor != 0) {
                prefix = StringSlicer.substring(112, EMPTY);
            } else {
                prefix = EMPTY;
            }
            int state;
            if (Integer.parseInt(EMPTY) != 0) {
                state = 9;
            } else {
                prefix = StringDecoder.toString(prefix, 57);
                state = 15;
            }
            Locale locale;
            int formatModulus;
            if (state != 0) {
                strBuilder.append(prefix);
                locale = Locale.ENGLISH;
                formatModulus = StringDecoder.modulus();
            } else {
                locale = null;
                formatModulus = 1;
            }
            String formatStr;
            if (formatModulus * 3 % formatModulus != 0) {
                formatStr = StringDecoder.toString(EMPTY, 69);
            } else {
                formatStr = EMPTY;
            }
            int skipFormat = Integer.parseInt(EMPTY);
            int keywordAllIndex = 2;
            String savedText = EMPTY;
            int formatState;
            String numberText;
            if (skipFormat != 0) {
                numberText = EMPTY;
                formatState = 7;
            } else {
                formatStr = StringDecoder.toString(formatStr, 6);
                formatState = 2;
                numberText = EMPTY;
            }
            Object[] param;
            if (formatState != 0) {
                // The four boolean slots are: 0 word spotting enabled, 1 output with sentence, 2
                // keyword all, 3 auto stop. They are filled in that order by the reset-and-raise
                // progress steps below.
                param = new Object[4];
                numberText = EMPTY;
            } else {
                param = null;
            }
            int skipFlags = Integer.parseInt(numberText);
            boolean autoStop = false;
            int enableIndex;
            int progress;
            boolean enableWordSpotting;
            if (skipFlags != 0) {
                enableIndex = 1;
                progress = 10;
                enableWordSpotting = false;
            } else {
                enableWordSpotting = parameter.isEnableWordSpotting();
                progress = 5;
                numberText = EMPTY;
                enableIndex = 0;
            }
            if (progress != 0) {
                param[enableIndex] = enableWordSpotting;
                numberText = EMPTY;
                progress = 0;
            } else {
                progress += 7;
            }
            boolean outputWithSentence;
            if (Integer.parseInt(numberText) != 0) {
                progress += 5;
                outputWithSentence = false;
            } else {
                outputWithSentence = parameter.isOutputWithSentence();
                progress += 10;
                numberText = EMPTY;
            }
            if (progress != 0) {
                param[1] = outputWithSentence;
                numberText = EMPTY;
                progress = 0;
            } else {
                progress += 6;
            }
            boolean keywordAll;
            if (Integer.parseInt(numberText) != 0) {
                progress += 15;
                keywordAllIndex = 1;
                savedText = numberText;
                keywordAll = false;
            } else {
                keywordAll = parameter.isKeywordAll();
                progress += 7;
            }
            if (progress != 0) {
                param[keywordAllIndex] = keywordAll;
            } else {
                str = savedText;
            }
            // autoStop defaults to false and autoStopIndex to 1. On the parse-zero path the
            // parameter's auto-stop flag is read and routed to slot 3.
            if (Integer.parseInt(str) == 0) {
                autoStop = parameter.isAutoStop();
                autoStopIndex = 3;
            }
            param[autoStopIndex] = autoStop;
            return strBuilder.append(String.format(locale, formatStr, param)).toString();
        } catch (Util$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    // Log text of the melody file parameters; a fixed text when the entity is null.
    public static String describeMelodyFile(MelodyFileParameterEntity entity) {
        try {
            String fallbackText = "";
            // A null entity gives a fixed keyed text instead of null. Null comes back only through
            // the catch.
            if (entity == null) {
                int seed = StringDecoder.seed();
                return StringDecoder.toString(seed * 2 % seed == 0
                        ? "" : StringSlicer.substring(19, ""), 5);
            }
            StringBuilder builder = new StringBuilder();
            int flag = Integer.parseInt("");
            int lastIndex = 1;
            int dividend;
            int divisor;
            int factor;
            if (flag != 0) {
                dividend = 1;
                divisor = 1;
                factor = 1;
            } else {
                dividend = StringDecoder.seed();
                factor = 4;
                divisor = dividend;
            }
            String header;
            if (dividend * factor % divisor != 0) {
                header = StringSlicer.substring(89, "");
            } else {
                header = "";
            }
            int flag2 = Integer.parseInt("");
            int intervalStage = 7;
            int headerStage;
            if (flag2 != 0) {
                headerStage = 12;
            } else {
                header = StringDecoder.toString(header, 2209);
                headerStage = 7;
            }
            Locale locale;
            int seed;
            if (headerStage != 0) {
                builder.append(header);
                locale = Locale.ENGLISH;
                seed = StringDecoder.seed();
            } else {
                locale = null;
                seed = 1;
            }
            String format;
            if (seed * 3 % seed != 0) {
                format = StringSlicer.substring(112, "");
            } else {
                format = "";
            }
            int formatStage;
            String flagText;
            if (Integer.parseInt("") != 0) {
                formatStage = 10;
                flagText = "";
            } else {
                format = StringDecoder.toString(format, 114);
                formatStage = 14;
                flagText = "";
            }
            Object[] args;
            if (formatStage != 0) {
                // The three slots are: 0 melody path, 1 melody interval, 2 echo canceller level.
                // The path and interval are stored as returned, so a null path prints as null.
                args = new Object[3];
                flagText = "";
            } else {
                args = null;
            }
            int pathIndex;
            int pathStage;
            String melodyPath;
            if (Integer.parseInt(flagText) != 0) {
                pathIndex = 1;
                pathStage = 13;
                melodyPath = null;
            } else {
                melodyPath = entity.getMelodyPath();
                pathStage = 7;
                pathIndex = 0;
                flagText = "";
            }
            if (pathStage != 0) {
                args[pathIndex] = melodyPath;
                flagText = "";
            }
            Integer melodyInterval;
            if (Integer.parseInt(flagText) != 0) {
                melodyInterval = null;
            } else {
                melodyInterval = entity.getMelodyInterval();
                flagText = "";
                intervalStage = 8;
            }
            if (intervalStage != 0) {
                args[1] = melodyInterval;
                lastIndex = 2;
            } else {
                fallbackText = flagText;
            }
            // The echo canceller level is boxed with Integer.valueOf. lastIndex moved from 1 to 2
            // when the interval was stored, so the level takes the last slot.
            args[lastIndex] = Integer.parseInt(fallbackText) != 0 ? null : Integer.valueOf(entity.getEchoCancellerLevel());
            return builder.append(String.format(locale, format, args)).toString();
        } catch (Util$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    // Log text of the roaming parameters; when the entity is null a unit test log is written first.
    public static String describeRoaming(RoamingParameterEntity entity) {
        int messageStage = 14;
        int valueStage = 5;
        String flagText = "";
        int index = 1;
        try {
            // With a null entity, three keyed texts go to the unit-test log and then a fixed keyed
            // text is returned. index is replaced by a fresh seed only after that log call, and
            // the return test uses it.
            if (entity == null) {
                int seed = StringDecoder.seed();
                String tag;
                if (seed * 5 % seed != 0) {
                    tag = StringDecoder.toString("", 116);
                } else {
                    tag = "";
                }
                if (Integer.parseInt("") == 0) {
                    tag = StringDecoder.toString(tag, 24);
                }
                int messageSeed = StringDecoder.seed();
                String message;
                if (messageSeed * 4 % messageSeed != 0) {
                    message = StringSlicer.substring(51, "");
                } else {
                    message = "";
                }
                if (Integer.parseInt("") != 0) {
                    messageStage = 5;
                } else {
                    message = StringDecoder.toString(message, 183);
                }
                int valueSeed;
                if (messageStage != 0) {
                    valueSeed = StringDecoder.seed();
                } else {
                    valueSeed = 1;
                }
                String value;
                if (valueSeed * 2 % valueSeed != 0) {
                    value = StringSlicer.substring(118, "");
                } else {
                    value = "1235";
                }
                if (Integer.parseInt("") != 0) {
                    valueStage = 6;
                } else {
                    value = StringDecoder.toString(value, 1);
                }
                if (valueStage != 0) {
                    DcmLog.unitTest(tag, message, value);
                    index = StringDecoder.seed();
                }
                return StringDecoder.toString(index * 2 % index == 0
                        ? ""
                        : StringDecoder.toString("", 87), 2107);
            }
            StringBuilder builder = new StringBuilder();
            int headerSeed;
            if (Integer.parseInt("") != 0) {
                valueStage = 1;
                headerSeed = 1;
            } else {
                headerSeed = StringDecoder.seed();
            }
            String header;
            if (headerSeed * valueStage % headerSeed != 0) {
                header = StringSlicer.substring(40, "");
            } else {
                header = "";
            }
            int flag = Integer.parseInt("");
            int argsStage = 4;
            // append returns the same builder, so headerBuilder holds the keyed header, and the
            // formatted text is appended after it.
            StringBuilder headerBuilder = builder.append(flag == 0 ? StringDecoder.toString(header, 4) : header);
            Locale locale = Locale.ENGLISH;
            int formatSeed = StringDecoder.seed();
            String format;
            if (formatSeed * 4 % formatSeed != 0) {
                format = StringDecoder.toString("", 14);
            } else {
                format = "";
            }
            String argsFlagText;
            if (Integer.parseInt("") != 0) {
                argsStage = 15;
                argsFlagText = "";
            } else {
                format = StringDecoder.toString(format, 531);
                argsFlagText = "";
            }
            Object[] args;
            if (argsStage != 0) {
                args = new Object[1];
            } else {
                flagText = argsFlagText;
                args = null;
            }
            int flag2 = Integer.parseInt(flagText);
            boolean checkRoaming = false;
            Object[] target;
            if (flag2 != 0) {
                target = null;
            } else {
                checkRoaming = entity.isCheckInternationalRoaming();
                index = 0;
                target = args;
            }
            // There is only one slot: the international roaming check flag. On the entity path
            // index is reset to 0 and target points at args.
            target[index] = checkRoaming;
            return headerBuilder.append(String.format(locale, format, args)).toString();
        } catch (Util$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    // Log text of the Sebastien parameters; a fixed text when the entity is null.
    public static String describeSebastien(SebastienParameterEntity entity) {
        int seed = 1;
        try {
            // A null entity gives a fixed keyed text. Null is returned only through the catch.
            if (entity == null) {
                int divisor;
                int offset;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    offset = 1;
                } else {
                    seed = StringSlicer.substring();
                    offset = 3;
                    divisor = seed;
                }
                return StringSlicer.substring(offset,
                        seed * 3 % divisor == 0 ? ""
                        : StringDecoder.toString("", 42));
            }
            StringBuilder builder = new StringBuilder();
            int headerStage;
            int headerOffset;
            if (Integer.parseInt("") != 0) {
                headerStage = 9;
                headerOffset = 1;
            } else {
                headerStage = 12;
                headerOffset = 2;
            }
            int headerSeed;
            if (headerStage != 0) {
                headerSeed = StringSlicer.substring();
            } else {
                headerSeed = 1;
            }
            String header = StringSlicer.substring(headerOffset,
                    headerSeed * 3 % headerSeed == 0 ? ""
                    : StringSlicer.substring(113, ""));
            int formatStage;
            Locale locale;
            int base;
            if (Integer.parseInt("") != 0) {
                formatStage = 8;
                locale = null;
                base = 0;
            } else {
                builder.append(header);
                locale = Locale.ENGLISH;
                formatStage = 7;
                base = 61;
            }
            int formatOffset;
            int formatSeed;
            if (formatStage != 0) {
                formatOffset = base * 3;
                formatSeed = StringSlicer.substring();
            } else {
                formatSeed = 1;
                formatOffset = 1;
            }
            String format = StringSlicer.substring(formatOffset,
                    formatSeed * 2 % formatSeed != 0 ? StringSlicer.substring(2, "")
                    : "");
            int metaStage;
            Object[] args;
            Object[] target;
            if (Integer.parseInt("") != 0) {
                metaStage = 13;
                args = null;
                target = null;
            } else {
                target = new Object[1];
                metaStage = 11;
                args = target;
            }
            // The single slot holds the entity's meta value. target and args are the same
            // one-element array.
            target[0] = metaStage != 0 ? entity.getMeta() : null;
            return builder.append(String.format(locale, format, args)).toString();
        } catch (Util$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    // Log text of the enable-categorize flags; a fixed text when the entity is null.
    public static String describeEnableCategorize(EnableCategorizeEntity entity) {
        // result starts null and is assigned only after formatting succeeds, so a caught exception
        // returns null while a null entity returns a fixed keyed text.
        String result = null;
        try {
            int seed = 1;
            if (entity == null) {
                int divisor;
                int offset;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    offset = 1;
                } else {
                    seed = StringSlicer.substring();
                    offset = 112;
                    divisor = seed;
                }
                return StringSlicer.substring(offset,
                        seed * 2 % divisor != 0
                        ? StringDecoder.toString("", 87)
                        : "");
            }
            StringBuilder builder = new StringBuilder();
            int flag = Integer.parseInt("");
            int textStage = 14;
            int headerStage;
            int headerOffset;
            if (flag != 0) {
                headerStage = 8;
                headerOffset = 1;
            } else {
                headerOffset = 37;
                headerStage = 14;
            }
            int headerSeed;
            if (headerStage != 0) {
                headerSeed = StringSlicer.substring();
            } else {
                headerSeed = 1;
            }
            int argsStage = 5;
            String header = StringSlicer.substring(headerOffset,
                    headerSeed * 5 % headerSeed != 0
                    ? StringDecoder.toString("", 110)
                    : "");
            int flag2 = Integer.parseInt("");
            String swFlagText = "";
            boolean textDefault = false;
            Locale locale;
            String flagText;
            int formatStage;
            int base;
            if (flag2 != 0) {
                locale = null;
                flagText = "";
                formatStage = 13;
                base = 0;
            } else {
                builder.append(header);
                locale = Locale.ENGLISH;
                base = 11;
                formatStage = 2;
                flagText = "";
            }
            int formatOffset;
            if (formatStage != 0) {
                formatOffset = base * 57;
                flagText = "";
            } else {
                formatOffset = 1;
            }
            int dividend;
            int divisor;
            int factor;
            if (Integer.parseInt(flagText) != 0) {
                dividend = 1;
                divisor = 1;
                factor = 1;
            } else {
                dividend = StringSlicer.substring();
                factor = 2;
                divisor = dividend;
            }
            String format = StringSlicer.substring(formatOffset,
                    dividend * factor % divisor != 0
                    ? StringDecoder.toString("", 41)
                    : "");
            Object[] args;
            Object[] allArgs;
            String hwFlagText;
            if (Integer.parseInt("") != 0) {
                args = null;
                allArgs = null;
                hwFlagText = "";
            } else {
                // The four slots hold text booleans: 0 hardware, 1 software, 2 voice, 3 text. Each
                // flag becomes true or false through Boolean.toString before formatting.
                allArgs = new Object[4];
                hwFlagText = "";
                argsStage = 6;
                args = allArgs;
            }
            boolean hwEnabled;
            if (argsStage != 0) {
                hwEnabled = entity.isHWEnabled();
                hwFlagText = "";
            } else {
                hwEnabled = false;
            }
            int swStage;
            if (Integer.parseInt(hwFlagText) != 0) {
                swStage = 14;
                swFlagText = hwFlagText;
            } else {
                args[0] = Boolean.toString(hwEnabled);
                swStage = 13;
                args = allArgs;
            }
            boolean swEnabled;
            if (swStage != 0) {
                swEnabled = entity.isSWEnabled();
                swFlagText = "";
            } else {
                swEnabled = false;
            }
            if (Integer.parseInt(swFlagText) == 0) {
                args[1] = Boolean.toString(swEnabled);
                args = allArgs;
            }
            boolean voiceEnabled = entity.isVoiceEnabled();
            if (Integer.parseInt("") != 0) {
                textStage = 13;
            } else {
                args[2] = Boolean.toString(voiceEnabled);
                args = allArgs;
            }
            args[3] = Boolean.toString(textStage != 0 ? entity.isTextEnabled() : textDefault);
            result = builder.append(String.format(locale, format, allArgs)).toString();
        } catch (Util$ArrayOutOfBoundsException e) {}
        return result;
    }

    // Log text of the error info; a fixed text when the entity or its error type is null.
    public static String describeErrorInfo(ErrorInfoEntity entity) {
        String fallbackText = "";
        try {
            // A null entity gives a fixed keyed text. Null comes back only from the catch.
            if (entity == null) {
                int seed = StringDecoder.seed();
                return StringDecoder.toString(seed * 5 % seed != 0
                        ? StringSlicer.substring(109, "") : "", 6);
            }
            StringBuilder builder = new StringBuilder();
            int flag = Integer.parseInt("");
            int argsStage = 4;
            int detailIndex = 1;
            int dividend;
            int divisor;
            int factor;
            if (flag != 0) {
                dividend = 1;
                divisor = 1;
                factor = 1;
            } else {
                dividend = StringDecoder.seed();
                divisor = dividend;
                factor = 4;
            }
            String header;
            if (dividend * factor % divisor != 0) {
                header = StringDecoder.toString("", 46);
            } else {
                header = "";
            }
            int headerStage;
            if (Integer.parseInt("") != 0) {
                headerStage = 4;
            } else {
                header = StringDecoder.toString(header, 961);
                headerStage = 7;
            }
            Locale locale;
            int formatSeed;
            if (headerStage != 0) {
                builder.append(header);
                locale = Locale.ENGLISH;
                formatSeed = StringDecoder.seed();
            } else {
                locale = null;
                formatSeed = 1;
            }
            String format;
            if (formatSeed * 3 % formatSeed == 0) {
                format = "";
            } else {
                format = StringDecoder.toString("", 90);
            }
            if (Integer.parseInt("") == 0) {
                format = StringDecoder.toString(format, -18);
                argsStage = 15;
            }
            Object[] args;
            if (argsStage != 0) {
                args = new Object[3];
            } else {
                args = null;
            }
            String errorType;
            // A missing error type is replaced by a keyed text, so slot 0 is never null. The code
            // in slot 1 is converted with String.valueOf, and the detail in slot 2 may be null.
            if (entity.getErrorType() != null) {
                errorType = entity.getErrorType().toString();
            } else {
                int typeSeed = StringDecoder.seed();
                errorType = StringDecoder.toString(typeSeed * 4 % typeSeed != 0
                        ? StringSlicer.substring(64, "") : "", 112);
            }
            args[0] = errorType;
            int codeStage;
            String flagText;
            int errorCode;
            if (Integer.parseInt("") != 0) {
                codeStage = 9;
                flagText = "";
                errorCode = 1;
            } else {
                errorCode = entity.getErrorCode();
                codeStage = 11;
                flagText = "";
            }
            if (codeStage != 0) {
                args[1] = String.valueOf(errorCode);
            } else {
                fallbackText = flagText;
            }
            String errorDetail;
            if (Integer.parseInt(fallbackText) != 0) {
                errorDetail = null;
            } else {
                errorDetail = entity.getErrorDetail();
                detailIndex = 2;
            }
            args[detailIndex] = errorDetail;
            return builder.append(String.format(locale, format, args)).toString();
        } catch (Util$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    // True when a microphone gain value is stored.
    public static boolean hasMicGainParam(Context context) {
        Float micGainParam;
        try {
            int dividend;
            int divisor;
            int tagOffset;
            if (Integer.parseInt("") != 0) {
                dividend = 1;
                divisor = 1;
                tagOffset = 1;
            } else {
                dividend = StringSlicer.substring();
                tagOffset = 143;
                divisor = dividend;
            }
            String tag = StringSlicer.substring(tagOffset,
                    dividend * 5 % divisor == 0 ? "" : StringSlicer.substring(16, ""));
            int messageOffset;
            int messageStage;
            if (Integer.parseInt("") != 0) {
                messageOffset = 1;
                messageStage = 5;
            } else {
                messageOffset = 150;
                messageStage = 15;
            }
            int seed;
            if (messageStage != 0) {
                seed = StringSlicer.substring();
            } else {
                seed = 1;
            }
            String message = StringSlicer.substring(messageOffset,
                    seed * 5 % seed != 0 ? StringDecoder.toString("", 11)
                    : "");
            GainFileManager manager;
            if (Integer.parseInt("") != 0) {
                manager = null;
            } else {
                DcmLog.enter(tag, message);
                // This asks GainFileManager directly, not the MicGainCache that getCachedMicGain
                // reads first. A value held only in the cache therefore does not count here.
                manager = new GainFileManager(context);
            }
            micGainParam = manager.getMicGainParam();
        } catch (Util$ArrayOutOfBoundsException e) {
            return false;
        }
        // Unlike readMicGain, no default of 1 is applied here, so a missing stored value gives
        // false.
        return micGainParam != null;
    }

	/**
	 * 引数で渡されたshort配列データの情報をファイルに書き込みます.
	 *
	 * @param fileOutputStream      書き込み先
	 * @param data                  音声データ
	 *
	 * @return 書き込み先。未指定または書き込みに失敗した場合はnull
	 */
	public static FileOutputStream writeShortSamples(FileOutputStream fileOutputStream, short[] data) {
		if (fileOutputStream == null || data == null) {
			return null;
		}

		// Each sample takes two bytes, so the buffer is length * 2 bytes long. The order is set
		// before asShortBuffer because the view takes the byte order in force when it is created.
		final int length = data.length;
		final ByteBuffer buffer =
			ByteBuffer.allocate(length * 2).order(ByteOrder.LITTLE_ENDIAN);
		// Worked example: the sample 0x0102 is written as byte 0x02 and then 0x01, the
		// little-endian layout of 16-bit PCM. An empty array writes zero bytes and still returns
		// the stream.
		buffer.asShortBuffer().put(data);

		try {
			// The put above fills the whole backing array, and buffer.array() writes all of it in
			// one call.
			fileOutputStream.write(buffer.array());
		} catch (IOException e) {
			// On failure the error is logged and null is returned. The stream is neither flushed
			// nor closed here, on either path, so the caller keeps ownership of it.
			DcmLog.error(StringSlicer.substring(37, ""), StringSlicer.substring(113, ""),
				StringSlicer.substring(1, ""), e);
			return null;
		}

		return fileOutputStream;
	}

	/**
	 * 音声認識パラメータEntity関連処理.
	 */
	public static RecognitionParameterEntity copyRecognitionParameters(final RecognitionParameterEntity entity) {
		if (entity == null) {
			return null;
		}
		try {
			RecognitionParameterEntity returnEntity = new RecognitionParameterEntity();
			returnEntity.setMaxRecognitionResultAcquisitionTime(
				entity.getMaxRecognitionResultAcquisitionTime());
			returnEntity.setAutomaticStartingByVoicedMeasure(
				entity.getAutomaticStartingByVoicedMeasure());
			returnEntity.setAutomaticEndByVoicelessMeasure(
				entity.getAutomaticEndByVoicelessMeasure());
			returnEntity.setAutomaticUtteranceStartingTimeoutTime(
				entity.getAutomaticUtteranceStartingTimeoutTime());
			returnEntity.setVoicelessJudgmentTime(
				entity.getVoicelessJudgmentTime());
			returnEntity.setServerVad(entity.isServerVad());
			returnEntity.setRecordSizeOfVoiceInputBuffer(
				entity.getRecordSizeOfVoiceInputBuffer());
			// The three enum fields are carried over by name with valueOf, and .name() is called
			// on each source value. Each must therefore be non-null, or a NullPointerException
			// leaves the method uncaught.
			returnEntity.setCharacterCode(
				CharacterSet.valueOf(entity.getCharacterCode().name()));
			returnEntity.setContinueCheck(entity.isContinueCheck());
			returnEntity.setWaitEchoCanceller(entity.isWaitEchoCanceller());
			returnEntity.setAntiClipping(entity.isAntiClipping());
			returnEntity.setParameterFileType(
				ParameterFileType.valueOf(entity.getParameterFileType().name()));
			returnEntity.setInputMicType(
				InputMicType.valueOf(entity.getInputMicType().name()));
			returnEntity.setPrivacySensitive(entity.isPrivacySensitive());
			// Model data and the isSet flags are not among the copied fields. The VAD data is
			// passed straight from the source's getter to the new entity's setter.
			returnEntity.setVadData(entity.getVadData());
			returnEntity.setImmediateDetect(entity.isImmediateDetect());
			return returnEntity;
		} catch (ArrayOutOfBoundsException e) {
			return null;
		}
	}

	/**
	 * Server VAD適用判定.
	 * 
	 * 音声認識パラメータEntityのServer VADフラグと通信パラメータEntityの接続先中継点ホスト名が
	 * 対話サーバの場合にServer VADを有効にする。
	 *
	 * VADは、Voice Activity Detection(Voice Activation Detection)または、
	 * 音声区間検出の略で、音のある所とない所を区別するものだ。
	 *
	 * @param recogParam 音声認識パラメータEntity
	 * @param commParam 通信パラメータEntity
	 *
	 * @return Server VADが有効の場合にtrue
	 */
	public static boolean shouldUseServerVad(
		final RecognitionParameterEntity recogParam,
			final CommunicationParameterEntity commParam) {
		// 接続先が音声認識以外の場合は、Server VADを有効にする
		boolean result = false;
		try {
			// Server VAD follows the recognition flag only when there is no communication entity
			// or its access point is VOICE_RECOGNITION. Any other access point gives true without
			// reading recogParam, which must be non-null only on the first path. Worked case: null
			// commParam and a false flag give false.
			if (commParam == null || (
				commParam != null &&
					(commParam.getAccessPoint() == CommunicationParameterEntity.AccessPointType.VOICE_RECOGNITION)
				)) {
				result = recogParam.isServerVad();
			} else {
				result = true;
			}
		} catch (ArrayOutOfBoundsException e) {
			return false;
		}
		return result;
	}

	/**
	 * アンプゲインの数値調整.
	 *
	 * SDKでは最大アンプゲイン値は10となっています。
	 * そのためgain値が0以下の場合、10以上の場合には調整されます。
	 *
	 * @param gain 実際にセットするゲイン（ソフトウェアアンプゲイン値,実数）
	 *
	 * @return ゲイン値
	 */
	public static float clampGain(final Float gain) {
		float result = 0f;
		try {
			// The input is logged before the adjustment and the result after it. String
			// concatenation prints null for a null gain.
			DcmLog.debug(StringDecoder.toString("", 217), StringDecoder.toString("", 13),
				StringDecoder.toString("", 4) + gain);

			// Worked cases: 12.5 gives MAX_GAIN, 10; 10 gives 10; 3.2 stays 3.2; 0, -1 or null
			// give 1. NaN fails gain > 0 and also gives 1. Values between 0 and 10 are returned
			// unchanged, so 0.001 is not raised.
			if (gain != null && gain > 0) {
				if (gain >= MAX_GAIN) {
					result = MAX_GAIN;
				} else {
					result = gain;
				}
			} else {
				result = 1f;
			}

			DcmLog.debug(StringDecoder.toString("", -13), StringDecoder.toString("", 44),
				StringDecoder.toString("", 5) + result);
		} catch (ArrayOutOfBoundsException e) {
			// 0 comes back only from the catch. The normal paths return a value above 0 and at
			// most 10.
			return 0f;
		}
		return result;
	}

    // Each message is decoded from a key; the second argument only differs on an impossible branch.
    public static String getErrorMessage(int rawErrorCode) {
        try {
        String errorMessage;
        int seed = 1;
        // Codes fall into two bands: 0 and -100 to -106, and -201 to -207. Any other code,
        // positive or in a gap such as -107 or -200, takes the default case.
        switch (rawErrorCode) {
            case 0:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        divisor = seed;
                        key = 6;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 2 % divisor != 0 ? StringDecoder.toString("", 13) : "");
                    break;
                }
            case -100:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        key = 475;
                        divisor = seed;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 5 % divisor != 0 ? StringSlicer.substring(82, "") : "");
                    break;
                }
            case -101:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        divisor = seed;
                        key = 5;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 5 % divisor == 0 ? "" : StringSlicer.substring(1, ""));
                    break;
                }
            case -102:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        divisor = seed;
                        key = 5;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 5 % divisor != 0 ? StringSlicer.substring(25, "") : "");
                    break;
                }
            case -103:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        key = -38;
                        divisor = seed;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 4 % divisor == 0 ? "" : StringSlicer.substring(58, ""));
                    break;
                }
            case -104:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        divisor = seed;
                        key = 5;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 3 % divisor == 0 ? "" : StringDecoder.toString("", 44));
                    break;
                }
            case -105:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        key = 32;
                        divisor = seed;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 2 % divisor == 0 ? "" : StringDecoder.toString("", 20));
                    break;
                }
            case -106:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        divisor = seed;
                        key = 4;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 5 % divisor == 0 ? "" : StringDecoder.toString("", 63));
                    break;
                }
            case -201:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        key = 1003;
                        divisor = seed;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 2 % divisor != 0 ? StringDecoder.toString("", 25) : "");
                    break;
                }
            case -202:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        divisor = seed;
                        key = 3;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 4 % divisor != 0 ? StringSlicer.substring(50, "") : "");
                    break;
                }
            case -203:
                {
                    int key;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        key = 817;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 3 % seed == 0 ? "" : StringSlicer.substring(53, ""));
                    break;
                }
            case -204:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        divisor = seed;
                        key = 5;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 3 % divisor == 0 ? "" : StringSlicer.substring(3, ""));
                    break;
                }
            case -205:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        key = 3477;
                        divisor = seed;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 5 % divisor == 0 ? "" : StringDecoder.toString("", 78));
                    break;
                }
            case -206:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        divisor = seed;
                        key = 3;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 4 % divisor != 0 ? StringDecoder.toString("", 56) : "");
                    break;
                }
            case -207:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        key = 15;
                        divisor = seed;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 3 % divisor != 0 ? StringSlicer.substring(88, "") : "");
                    break;
                }
            default:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        divisor = seed;
                        key = 6;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 3 % divisor == 0 ? "" : StringSlicer.substring(118, ""));
                    break;
                }
        }

        // Every case assigns errorMessage before break, so it is definitely set here. Null comes
        // back only from the catch.
        return errorMessage;
        } catch (ArrayOutOfBoundsException ignored) {
            return null;
        }
    }

    public static ErrorInfoEntity createErrorInfo(
            String tag, Ret result, String errorMessage) {
        try {
        ErrorInfoEntity errorInfo = null;
        ErrorType errorType;
        int seed;

        // A null result throws NullPointerException at the switch. Resource and memory failures
        // get their own types with no detail text. Every other listed result, OK_ASYNC and CANCEL
        // included, maps to RECOGNITION_ENGINE_ABNORMALITY with a keyed detail. Unlisted results
        // such as OK return null.
        switch (result) {
            case OK_ASYNC:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(-57,
                        (seed = StringSlicer.substring()) * 2 % seed == 0
                        ? "" : StringDecoder.toString("", 62)));
                break;
            case CANCEL:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(149,
                        (seed = StringSlicer.substring()) * 3 % seed == 0
                        ? "" : StringSlicer.substring(26, "")));
                break;
            case ERROR_ABNORMAL:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(39,
                        (seed = StringSlicer.substring()) * 2 % seed == 0
                        ? "" : StringDecoder.toString("", 86)));
                break;
            case ERROR_AUTHENTICATION:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(5,
                        (seed = StringSlicer.substring()) * 2 % seed == 0
                        ? "" : StringSlicer.substring(74, "")));
                break;
            case ERROR_BUFFER_OVERFLOW:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(329,
                        (seed = StringSlicer.substring()) * 3 % seed != 0
                        ? StringDecoder.toString("", 112) : ""));
                break;
            case ERROR_INVALID_DATA:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(-40,
                        (seed = StringSlicer.substring()) * 3 % seed != 0
                        ? StringSlicer.substring(73, "rgb") : ""));
                break;
            case ERROR_INVALID_HANDLE:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(35,
                        (seed = StringSlicer.substring()) * 3 % seed == 0
                        ? "" : StringSlicer.substring(15, "")));
                break;
            case ERROR_INVALID_PARAMETER:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(5,
                        (seed = StringSlicer.substring()) * 3 % seed != 0
                        ? StringDecoder.toString("", 10) : ""));
                break;
            case ERROR_INVALID_STATE:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(6,
                        (seed = StringSlicer.substring()) * 4 % seed != 0
                        ? StringDecoder.toString("", 26) : ""));
                break;
            case ERROR_NETWORK:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(85,
                        (seed = StringSlicer.substring()) * 4 % seed != 0
                        ? StringSlicer.substring(12, "") : ""));
                break;
            case ERROR_NO_DATA:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(-75,
                        (seed = StringSlicer.substring()) * 3 % seed != 0
                        ? StringSlicer.substring(74, "") : ""));
                break;
            case ERROR_NO_RESOURCE:
                errorType = ErrorType.MICROPHONE_RESOURCE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, null);
                break;
            case ERROR_OUT_OF_MEMORY:
                errorType = ErrorType.MEMORY_FAULT;
                errorInfo = new ErrorInfoEntity(errorType, null);
                break;
            case ERROR_PERMISSION_DENIED:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(6,
                        (seed = StringSlicer.substring()) * 3 % seed == 0
                        ? "" : StringDecoder.toString("", 102)));
                break;
            case ERROR_TIMEOUT:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(125,
                        (seed = StringSlicer.substring()) * 5 % seed != 0
                        ? StringDecoder.toString("", 118) : ""));
                break;
            default:
                break;
        }
        return errorInfo;
        } catch (ArrayOutOfBoundsException ignored) {
            return null;
        }

    }

    public static ErrorInfoEntity createErrorInfoWithType(
            String tag, Ret result, ErrorType errorType, String errorMessage) {
        try {
        ErrorInfoEntity errorInfo = null;
        // OK and OK_ASYNC stop here and give null, so createErrorInfo's OK_ASYNC entry is not
        // reached from this method. ERROR_NETWORK uses the caller's message, with the type
        // defaulting to COMMUNICATION_ABNORMALITY.
        switch (result) {
            case OK:
            case OK_ASYNC:
                break;
            case ERROR_NETWORK:
                errorInfo = (errorType == null)
                        ? new ErrorInfoEntity(ErrorType.COMMUNICATION_ABNORMALITY, errorMessage)
                        : new ErrorInfoEntity(errorType, errorMessage);

                break;
            default:
                // Delegation drops errorType: the type then comes from createErrorInfo's own
                // mapping of the result.
                errorInfo = Util.createErrorInfo(tag, result, errorMessage);
        }
        return errorInfo;
        } catch (ArrayOutOfBoundsException ignored) {
            return null;
        }
    }

    /** Recording gain of this device: the cached mic gain, else the one in the gain file. */
    public static Float getRecordVolume(Context context) {
        // Worked case: an empty cache and no stored value give 1.0, because the fallback chain
        // ends at readMicGain's default. The value is not clamped here.
        return getCachedMicGain(context);
    }

    /** Recording gain set in the debug gain file, or null when that file gives none. */
    public static Float getDebugRecordVolume(Context context) {
        // A new GainDebugFileManager is created on every call. There is no default value, so a
        // null from it reaches the caller.
        return new GainDebugFileManager(context).getMicGainParam();
    }

    /** The gain handed to the recorder: the volume clamped to the SDK's range (1 when unset). */
    public static float toRecordVolume(Float volume) {
        // clampGain maps null to 1, so this never returns null. 0 comes only from clampGain's
        // catch.
        return clampGain(volume);
    }

    /** Recorder gain read from the gain file (no cache). */
    public static Float readFileRecorderGain(Context context) {
        // Gives the same value as readMicGain: 1.0 when nothing is stored, and null only from its
        // catch.
        return readMicGain(context);
    }

    /** Whether this device keeps debug recordings: the device's voice config file is present. */
    public static boolean isDeviceAllowed(Context context) {
        // A new CommonInfo is built on every call, and the answer is that instance's
        // isConfigFileFound.
        return new CommonInfo(context, false).isConfigFileFound();
    }

    /**
     * Whether recognition may go on as far as roaming is concerned: false only when the parameters ask for the
     * international roaming check and the phone is roaming.
     */
    public static boolean isRoaming(Context context, RoamingParameterEntity roamingParameter) {
        if (roamingParameter == null || !roamingParameter.isCheckInternationalRoaming()) {
            return true;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager counts as not roaming, so the answer is true. Worked case:
        // the check on and isNetworkRoaming true give false. The check off gives true without
        // touching the telephony service.
        return telephonyManager == null || !telephonyManager.isNetworkRoaming();
    }

    /**
     * Checks the recognition server's certificate: a TLS handshake with host:port that the platform's trust
     * managers accept, then the OCSP revocation check of the server's chain (OcspUtil). True when the chain is
     * GOOD, or when the OCSP responder can't be asked (a request error passes, as with OcspUtil's other callers);
     * false when the handshake fails, the status is not GOOD, or the answer or parameters are wrong.
     */
    public static boolean verifyOcspServer(String hostName, int port, Context context) {
        javax.net.ssl.SSLSocket socket = null;
        try {
            // A socket from the default factory connects as it is created. Unknown hosts and
            // refused connections throw IOException subclasses and end as false.
            socket = (javax.net.ssl.SSLSocket) javax.net.ssl.SSLSocketFactory.getDefault().createSocket(hostName, port);
            // The handshake runs before OCSP init. SSLHandshakeException is an IOException, so a
            // rejected certificate is logged and gives false.
            socket.startHandshake();
            OcspUtil.init(context);
            // getPeerCertificates returns the chain with the server's own certificate first. Any
            // status other than STATUS_GOOD returns false.
            return OcspUtil.verifyCert(socket.getSession().getPeerCertificates(), hostName, true) == OcspUtil.STATUS_GOOD;
        } catch (OcspRequestException e) {
            return true;
        } catch (IOException | OcspParameterException | OcspResponseException e) {
            DcmLog.error(StringDecoder.toString("", 6), StringDecoder.toString("", 5), String.valueOf(hostName), e);
            return false;
        } finally {
            // The socket is closed on every exit, including the true returns. A failure to close
            // is ignored, so it cannot change the answer.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** The communication parameters in one line, for the log. */
    public static String formatCommunicationParameters(final CommunicationParameterEntity entity) {
        if (entity == null) {
            // String.valueOf((Object) null) returns the text null. The cast picks the Object
            // overload; valueOf(char[]) with null would throw NullPointerException.
            return String.valueOf((Object) null);
        }
        // The layout is the backend type, a colon, the port, then the URL path with no separator,
        // followed by codec, access point, validate-cert flag and sequence value separated by
        // single spaces. Null object values appear as null.
        return new StringBuilder()
                .append(entity.getBackendType()).append(':').append(entity.getBackendPort())
                .append(entity.getBackendTypeURLPath()).append(' ').append(entity.getCodec())
                .append(' ').append(entity.getAccessPoint()).append(' ').append(entity.isValidateCert())
                .append(' ').append(entity.getSeqRecognition()).toString();
    }
}
