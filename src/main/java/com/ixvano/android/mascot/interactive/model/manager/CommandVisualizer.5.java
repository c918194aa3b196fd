package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.MicOnParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterMemoSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterPackageSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterPhoneCall;
import com.ixvano.android.mascot.interactive.model.interpretation.ReadOutPreViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ViewParameter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import java.util.ArrayList;
import java.util.List;

final class CommandVisualizer {

    /**
     * Visualize text of MEMO_SEARCH specific data
     * <p>
     * The guard values parsed below only steer which branch supplies the keys
     * for the decoded label texts.
     *
     * @param parameter object
     * @return visualized text
     */
    private static String visualize_memo_search(OrderParameter parameter) {
        OrderParameterMemoSearch search = (OrderParameterMemoSearch) parameter;
        int guard = Integer.parseInt("");
        StringBuilder builder = null;
        int kindState = 0;
        int statusState;
        int statusFactor;
        int statusMultiplier;
        if (guard != 0) {
            statusState = 14;
            search = null;
            statusFactor = 0;
            statusMultiplier = 0;
        } else {
            statusFactor = 15;
            statusMultiplier = 13;
            statusState = 10;
        }
        int inputKind = 1;
        int seed;
        int statusKey;
        int divisor;
        if (statusState != 0) {
            seed = XorStringDecoder.seed();
            statusKey = statusFactor * statusMultiplier;
            divisor = seed;
        } else {
            seed = 1;
            divisor = 1;
            statusKey = 1;
        }
        String textStatus = XorStringDecoder.decode(statusKey,
                seed * 3 % divisor != 0 ? XorStringDecoder.decode(29, "")
                : "");
        int valuesGuard = Integer.parseInt("");
        String builderGuardText = "";
        int valuesState;
        String guardText;
        String[] target;
        String[] values;
        if (valuesGuard != 0) {
            valuesState = 6;
            guardText = "";
            target = null;
            values = null;
        } else {
            values = new String[2];
            guardText = "";
            valuesState = 12;
            target = values;
        }
        String text;
        int textState;
        int textIndex;
        if (valuesState != 0) {
            text = search.getText();
            guardText = "";
            textState = 0;
            textIndex = 0;
        } else {
            textState = valuesState + 13;
            text = null;
            textIndex = 1;
        }
        int kindIndex;
        if (Integer.parseInt(guardText) != 0) {
            textState += 7;
            kindIndex = 0;
            builderGuardText = guardText;
        } else {
            target[textIndex] = text;
            textState += 3;
            kindIndex = 1;
            target = values;
        }
        if (textState != 0) {
            builder = new StringBuilder();
            builderGuardText = "";
        } else {
            kindState = textState + 7;
            kindIndex = 1;
        }
        int kindKey;
        if (Integer.parseInt(builderGuardText) != 0) {
            kindState += 10;
            kindKey = 1;
        } else {
            kindState += 3;
            kindKey = 94;
        }
        int kindSeed;
        int kindMultiplier;
        int kindDivisor;
        if (kindState != 0) {
            kindSeed = XorStringDecoder.seed();
            kindMultiplier = 4;
            kindDivisor = kindSeed;
        } else {
            kindSeed = 1;
            kindDivisor = 1;
            kindMultiplier = 1;
        }
        String textInputKind = XorStringDecoder.decode(kindKey,
                kindSeed * kindMultiplier % kindDivisor != 0
                ? XorStringDecoder.decode(88,
                "")
                : "");
        if (Integer.parseInt("") == 0) {
            builder.append(textInputKind);
            inputKind = search.getInputKind();
        }
        target[kindIndex] = builder.append(inputKind).toString();
        return buildParameter(textStatus, values);
    }

    /**
     * Visualize text of MIC_ON specific data
     *
     * @param parameter object
     * @return visualized text
     */
    private static String visualize_mic_on(ViewParameter parameter) {
        MicOnParameter micOnParameter = (MicOnParameter) parameter;
        int guard = Integer.parseInt("");
        int kindMultiplier = 4;
        int kindSeed = 1;
        int statusState;
        // holds the input kind until the seed takes its place as divisor
        int statusDivisor;
        if (guard != 0) {
            statusState = 7;
            statusDivisor = 1;
        } else {
            statusDivisor = micOnParameter.getInputKind();
            statusState = 4;
        }
        int seed;
        int inputKind;
        if (statusState != 0) {
            seed = TimerTextHelper.next();
            inputKind = statusDivisor;
            statusDivisor = seed;
        } else {
            seed = 1;
            inputKind = 1;
        }
        String textStatus;
        if (seed * 3 % statusDivisor == 0) {
            textStatus = "";
        } else {
            textStatus = XorStringDecoder.decode(99, "");
        }
        int builderState;
        String guardText;
        if (Integer.parseInt("") != 0) {
            builderState = 10;
            guardText = "";
        } else {
            textStatus = TimerTextHelper.shift(textStatus, -8);
            builderState = 12;
            guardText = "";
        }
        int index = 0;
        StringBuilder builder = null;
        String[] target;
        String[] values;
        if (builderState != 0) {
            target = new String[1];
            guardText = "";
            values = target;
            builderState = 0;
        } else {
            builderState += 8;
            target = null;
            values = null;
        }
        if (Integer.parseInt(guardText) != 0) {
            builderState += 13;
            index = 1;
        } else {
            builder = new StringBuilder();
            builderState += 2;
        }
        int kindDivisor;
        if (builderState != 0) {
            kindSeed = TimerTextHelper.next();
            kindDivisor = kindSeed;
        } else {
            kindDivisor = 1;
            kindMultiplier = 1;
        }
        String textInputKind;
        if (kindSeed * kindMultiplier % kindDivisor != 0) {
            textInputKind = TimerTextHelper.shift("", 5);
        } else {
            textInputKind = "";
        }
        int appendState;
        if (Integer.parseInt("") != 0) {
            appendState = 9;
        } else {
            textInputKind = TimerTextHelper.shift(textInputKind, 217);
            appendState = 15;
        }
        if (appendState != 0) {
            builder.append(textInputKind);
            builder.append(inputKind);
        }
        target[index] = builder.toString();
        return buildParameter(textStatus, values);
    }

    /**
     * Visualize text of PACKAGE_SEARCH specific data
     *
     * @param parameter object
     * @return visualized text
     */
    private static String visualize_package_search(OrderParameter parameter) {
        OrderParameterPackageSearch search = (OrderParameterPackageSearch) parameter;
        String keyGuardText = "";
        int guard = Integer.parseInt("");
        String fallbackGuardText = "";
        String versionCode = null;
        int listState;
        List<String> values;
        String guardText;
        if (guard != 0) {
            guardText = "";
            listState = 10;
            search = null;
            values = null;
        } else {
            values = new ArrayList<>();
            listState = 11;
            guardText = "";
        }
        String current;
        int state;
        if (listState != 0) {
            current = search.getPackageName();
            guardText = "";
            state = 0;
        } else {
            values = null;
            state = listState + 10;
            current = null;
        }
        String packageName;
        if (Integer.parseInt(guardText) != 0) {
            state += 12;
            packageName = null;
        } else {
            String fetchedVersionCode = search.getVersionCode();
            state += 8;
            guardText = "";
            packageName = current;
            current = fetchedVersionCode;
        }
        int seed = 1;
        int inputKind;
        int addState;
        if (state != 0) {
            inputKind = search.getInputKind();
            guardText = "";
            versionCode = current;
            addState = 0;
        } else {
            addState = state + 10;
            inputKind = 1;
        }
        if (Integer.parseInt(guardText) != 0) {
            addState += 9;
            inputKind = 1;
        } else {
            values.add(packageName);
            addState += 14;
            guardText = "";
        }
        if (addState != 0) {
            values.add(versionCode);
            guardText = "";
            addState = 0;
        } else {
            addState += 9;
        }
        if (Integer.parseInt(guardText) != 0) {
            addState += 4;
            fallbackGuardText = guardText;
        } else {
            values.add(Integer.toString(inputKind));
            addState += 2;
        }
        int keyBase;
        int keyOffset;
        if (addState != 0) {
            keyBase = -40;
            keyOffset = -24;
        } else {
            keyGuardText = fallbackGuardText;
            keyBase = 0;
            keyOffset = 0;
        }
        int divisor;
        int statusKey;
        if (Integer.parseInt(keyGuardText) != 0) {
            divisor = 1;
            statusKey = 1;
        } else {
            divisor = XorStringDecoder.seed();
            statusKey = keyBase - keyOffset;
            seed = divisor;
        }
        return buildParameter(XorStringDecoder.decode(statusKey,
                seed * 4 % divisor != 0 ? XorStringDecoder.decode(14, "")
                : ""),
                values.toArray(new String[0]));
    }

    /**
     * Visualize text of PHONE_CALL specific data
     *
     * @param parameter object
     * @return visualized text
     */
    private static String visualize_phone_call(OrderParameter parameter) {
        OrderParameterPhoneCall call = (OrderParameterPhoneCall) parameter;
        String guardText;
        int state;
        int callOn;
        if (Integer.parseInt("") != 0) {
            guardText = "";
            state = 5;
            callOn = 1;
        } else {
            callOn = call.getCallOn();
            state = 15;
            guardText = "";
        }
        int index = 0;
        int keyBase;
        int keyOffset;
        if (state != 0) {
            keyBase = -50;
            keyOffset = -40;
            guardText = "";
        } else {
            callOn = 1;
            keyBase = 0;
            keyOffset = 0;
        }
        int statusKey;
        int seed;
        if (Integer.parseInt(guardText) != 0) {
            statusKey = 1;
            seed = 1;
        } else {
            statusKey = keyBase - keyOffset;
            seed = XorStringDecoder.seed();
        }
        String textStatus = XorStringDecoder.decode(statusKey,
                seed * 2 % seed != 0 ? TimerTextHelper.shift("", 11)
                : "");
        int guard = Integer.parseInt("");
        String textCallOn = null;
        int arrayState;
        String[] target;
        String[] array;
        if (guard != 0) {
            arrayState = 6;
            target = null;
            array = null;
        } else {
            array = new String[2];
            arrayState = 14;
            target = array;
        }
        if (arrayState != 0) {
            textCallOn = Integer.toString(callOn);
        } else {
            index = 1;
        }
        target[index] = textCallOn;
        int resultKey;
        String fallback;
        String textResult;
        if (callOn == 1) {
            int resultSeed;
            int resultDivisor;
            if (Integer.parseInt("") != 0) {
                resultSeed = 1;
                resultDivisor = 1;
                resultKey = 1;
            } else {
                resultSeed = XorStringDecoder.seed();
                resultKey = 851;
                resultDivisor = resultSeed;
            }
            fallback = resultSeed * 2 % resultDivisor != 0 ? TimerTextHelper.shift("", 106) : "";
            textResult = XorStringDecoder.decode(resultKey, fallback);
        } else if (callOn == 0) {
            int resultSeed;
            int resultDivisor;
            int errorKey;
            if (Integer.parseInt("") != 0) {
                resultSeed = 1;
                resultDivisor = 1;
                errorKey = 1;
            } else {
                resultSeed = XorStringDecoder.seed();
                errorKey = -11;
                resultDivisor = resultSeed;
            }
            textResult = XorStringDecoder.decode(errorKey,
                    resultSeed * 5 % resultDivisor == 0 ? ""
                    : TimerTextHelper.shift("", 11));
        } else {
            int resultSeed;
            int resultDivisor;
            if (Integer.parseInt("") != 0) {
                resultSeed = 1;
                resultDivisor = 1;
                resultKey = 1;
            } else {
                resultSeed = XorStringDecoder.seed();
                resultKey = 18;
                resultDivisor = resultSeed;
            }
            fallback = resultSeed * 2 % resultDivisor != 0 ? TimerTextHelper.shift("", 39) : "";
            textResult = XorStringDecoder.decode(resultKey, fallback);
        }
        array[1] = textResult;
        return buildParameter(textStatus, array);
    }

    /**
     * Visualize text of READ_OUT specific data
     *
     * @param parameter object
     * @return visualized text
     */
    private static String visualize_read_out(ViewParameter parameter) {
        ReadOutPreViewParameter readOut = (ReadOutPreViewParameter) parameter;
        int guard = Integer.parseInt("");
        int voiceSeed = 1;
        int pewView;
        if (guard != 0) {
            pewView = 1;
            readOut = null;
        } else {
            pewView = readOut.getPewView();
        }
        int statusSeed;
        int statusDivisor;
        int statusKey;
        if (Integer.parseInt("") != 0) {
            statusSeed = 1;
            statusDivisor = 1;
            statusKey = 1;
        } else {
            statusSeed = XorStringDecoder.seed();
            statusKey = 1161;
            statusDivisor = statusSeed;
        }
        int voiceMultiplier = 2;
        String textPewViewStatus = XorStringDecoder.decode(statusKey,
                statusSeed * 2 % statusDivisor != 0 ? TimerTextHelper.shift("", 93)
                : "");
        int arrayGuard = Integer.parseInt("");
        String voiceGuardText = "";
        String guardText;
        int arrayState;
        String[] target;
        String[] valueArray;
        if (arrayGuard != 0) {
            guardText = "";
            arrayState = 14;
            target = null;
            valueArray = null;
        } else {
            target = new String[5];
            valueArray = target;
            arrayState = 7;
            guardText = "";
        }
        int voiceState = 0;
        StringBuilder stringBuilder;
        int textState;
        int textIndex;
        if (arrayState != 0) {
            stringBuilder = new StringBuilder();
            guardText = "";
            textState = 0;
            textIndex = 0;
        } else {
            textState = arrayState + 5;
            textIndex = 1;
            stringBuilder = null;
        }
        int keyGuard = Integer.parseInt(guardText);
        int fromState = 6;
        int fromIndex = 3;
        int textKey;
        if (keyGuard != 0) {
            textState += 6;
            textKey = 1;
        } else {
            textState += 3;
            textKey = 245;
        }
        int textSeed;
        int textDivisor;
        int textMultiplier;
        if (textState != 0) {
            textSeed = XorStringDecoder.seed();
            textDivisor = textSeed;
            textMultiplier = 3;
        } else {
            textSeed = 1;
            textDivisor = 1;
            textMultiplier = 1;
        }
        String textPart = XorStringDecoder.decode(textKey,
                textSeed * textMultiplier % textDivisor == 0 ? ""
                : XorStringDecoder.decode(36, ""));
        String appendGuardText;
        int appendState;
        if (Integer.parseInt("") != 0) {
            appendGuardText = "";
            appendState = 14;
        } else {
            stringBuilder.append(textPart);
            textPart = readOut.getText();
            appendState = 2;
            appendGuardText = "";
        }
        if (appendState != 0) {
            target[textIndex] = stringBuilder.append(textPart).toString();
            appendGuardText = "";
            appendState = 0;
        } else {
            appendState += 9;
        }
        int pewViewValue;
        String[] pewTarget;
        if (Integer.parseInt(appendGuardText) != 0) {
            appendState += 11;
            pewViewValue = 1;
            pewTarget = null;
        } else {
            appendState += 11;
            pewViewValue = pewView;
            pewTarget = valueArray;
        }
        if (appendState != 0) {
            pewTarget[1] = Integer.toString(pewViewValue);
            pewTarget = valueArray;
        }
        int voiceIndex = 4;
        String textCommaStatus;
        if (pewView == 50) {
            int commaSeed;
            int commaDivisor;
            int commaKey;
            if (Integer.parseInt("") != 0) {
                commaSeed = 1;
                commaDivisor = 1;
                commaKey = 1;
            } else {
                commaSeed = XorStringDecoder.seed();
                commaDivisor = commaSeed;
                commaKey = 4;
            }
            textCommaStatus = XorStringDecoder.decode(commaKey,
                    commaSeed * 4 % commaDivisor == 0 ? ""
                    : TimerTextHelper.shift("", 84));
        } else {
            textCommaStatus = "";
        }
        pewTarget[2] = textCommaStatus;
        String fromGuardText;
        StringBuilder stringBuilder2;
        if (Integer.parseInt("") != 0) {
            fromGuardText = "";
            fromIndex = 1;
            stringBuilder2 = null;
        } else {
            stringBuilder2 = new StringBuilder();
            fromState = 7;
            fromGuardText = "";
        }
        int fromKey;
        if (fromState != 0) {
            fromKey = 2565;
            fromGuardText = "";
        } else {
            fromKey = 1;
        }
        int fromSeed;
        int fromDivisor;
        int fromMultiplier;
        if (Integer.parseInt(fromGuardText) != 0) {
            fromSeed = 1;
            fromDivisor = 1;
            fromMultiplier = 1;
        } else {
            fromSeed = XorStringDecoder.seed();
            fromDivisor = fromSeed;
            fromMultiplier = 4;
        }
        String fromPart = XorStringDecoder.decode(fromKey,
                fromSeed * fromMultiplier % fromDivisor != 0
                ? XorStringDecoder.decode(109,
                "")
                : "");
        int fromAppendState;
        String fromAppendGuardText;
        if (Integer.parseInt("") != 0) {
            fromAppendState = 15;
            fromAppendGuardText = "";
        } else {
            stringBuilder2.append(fromPart);
            fromPart = readOut.getFrom();
            fromAppendState = 7;
            fromAppendGuardText = "";
        }
        if (fromAppendState != 0) {
            valueArray[fromIndex] = stringBuilder2.append(fromPart).toString();
            fromAppendGuardText = "";
        } else {
            voiceState = fromAppendState + 14;
        }
        String[] voiceTarget;
        StringBuilder stringBuilder3;
        if (Integer.parseInt(fromAppendGuardText) != 0) {
            voiceState += 7;
            voiceIndex = 1;
            voiceGuardText = fromAppendGuardText;
            voiceTarget = null;
            stringBuilder3 = null;
        } else {
            stringBuilder3 = new StringBuilder();
            voiceState += 13;
            voiceTarget = valueArray;
        }
        int voiceKey;
        if (voiceState != 0) {
            voiceKey = -39;
            voiceGuardText = "";
        } else {
            voiceKey = 1;
        }
        int voiceDivisor;
        if (Integer.parseInt(voiceGuardText) != 0) {
            voiceMultiplier = 1;
            voiceDivisor = 1;
        } else {
            voiceSeed = XorStringDecoder.seed();
            voiceDivisor = voiceSeed;
        }
        String voicePart = XorStringDecoder.decode(voiceKey,
                voiceSeed * voiceMultiplier % voiceDivisor != 0 ? XorStringDecoder.decode(21, "")
                : "");
        if (Integer.parseInt("") == 0) {
            stringBuilder3.append(voicePart);
            voicePart = readOut.getVoiceIdString();
        }
        voiceTarget[voiceIndex] = stringBuilder3.append(voicePart).toString();
        return buildParameter(textPewViewStatus, valueArray);
    }
}
