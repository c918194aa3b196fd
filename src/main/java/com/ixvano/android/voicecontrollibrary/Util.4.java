package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.CharSet;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerATSR;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import java.util.Locale;

public class Util {
    private static final String EMPTY = "";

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
                param = new Object[4];
                args = param;
                progress = 2;
                numberText = EMPTY;
            }
            boolean recognizeAutoStart;
            int startIndex;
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
}
