package com.ixvano.android.voicecontrollibrary;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class Util {

    static final long UNSET = -1;
    private static final String emptyText = "";
    private static final float UNITY_GAIN = 1.0f;
    private static final float MAX_GAIN = 10.0f;
    private static final float MIN_GAIN = 0.0f;
    private static final String blankLabel = "";
    private static final String blankTag = "";
    private static final String EMPTY = "";
    private static final String EMPTY_STRING = "";
    private static String decodedValue;

    static {
        try {
            int substring = StringSlicer.substring();
            decodedValue = StringSlicer.substring(3465,
                    substring * 3 % substring != 0 ? StringDecoder.toString("", 77)
                    : "");
        } catch (ArrayOutOfBoundsException arrayOutOfBoundsException) {
        }
    }

    private Util() {

    }

    // Reads the device identifier in the way the running Android version allows and logs it;
    // falls back to defaultId when no identifier can be read.
    public static String getDeviceId(Context context, String defaultId) {
        String parseText = "";
        int serviceSeed = StringDecoder.seed();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.toString(serviceSeed
                * 3 % serviceSeed == 0 ? "" : StringDecoder.toString("", 104), 5));
        int multiplier = 2;
        String deviceId;
        int builderState;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            String emptyLabel = "";
            String emptyTag = "";
            int logState = 14;
            if (sdkInt < 26) {
                deviceId = telephonyManager.getDeviceId();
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
                DcmLog.debug(tag, label,
                        StringDecoder.toString(messageSeed * 3 % messageSeed == 0 ? ""
                        : StringDecoder.toString("", 56), 4));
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
                        settingName = StringDecoder.toString(settingName, 66);
                        lookupState = 15;
                    }
                    int idTagSeed;
                    if (lookupState != 0) {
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
                    DcmLog.debug(idTag, idLabel,
                            builder.append(Integer.parseInt("") == 0
                            ? StringDecoder.toString(prefix, 1127) : prefix).append(deviceId).toString());
                    String endLabel = "";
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
                        int length = deviceId.length();
                        int offset = 0;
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
                                DcmLog.debug(longTag, longLabel, longBuilder.toString());
                                currentIdLength = deviceId.length();
                                trimState = offset + 3;
                            }
                            // Keeps only the last 15 characters of the identifier.
                            deviceId = deviceId.substring(trimState != 0 ? currentIdLength - 15 : 1);
                        }
                    }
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
        DcmLog.debug(tag, label,
                builder.append(Integer.parseInt("") == 0 ? StringDecoder.toString(prefix, 40) : prefix)
                .append(deviceId).toString());
        return deviceId;
    }
}
