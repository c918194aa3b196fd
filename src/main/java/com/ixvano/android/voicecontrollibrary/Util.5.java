package com.ixvano.android.voicecontrollibrary;

import android.content.Context;
import com.ixvano.android.voicecontrollibrary.entity.EnableCategorizeEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.MelodyFileParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.RoamingParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SebastienParameterEntity;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import java.util.Locale;

// Methods that turn parameter entities into readable text for logging,
// and the check for a stored microphone gain value.
public class Util {
    private static final String EMPTY = "";

    // Log text of the melody file parameters; a fixed text when the entity is null.
    public static String describeMelodyFile(MelodyFileParameterEntity entity) {
        try {
            String fallbackText = "";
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
            target[0] = metaStage != 0 ? entity.getMeta() : null;
            return builder.append(String.format(locale, format, args)).toString();
        } catch (Util$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    // Log text of the enable-categorize flags; a fixed text when the entity is null.
    public static String describeEnableCategorize(EnableCategorizeEntity entity) {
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
                manager = new GainFileManager(context);
            }
            micGainParam = manager.getMicGainParam();
        } catch (Util$ArrayOutOfBoundsException e) {
            return false;
        }
        return micGainParam != null;
    }
}
