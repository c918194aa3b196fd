package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterTimerClear;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterTimerSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterTimerStart;
import com.ixvano.android.mascot.interactive.model.interpretation.SleepViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ViewParameter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * コマンドの可視化クラス
 */
final class CommandVisualizer {

    // スリープ時間をパラメータとしてコマンド文字列を組み立てる
    private static String visualize_sleep(ViewParameter parameter) {
        SleepViewParameter sleepParameter = (SleepViewParameter) parameter;
        int skip = Integer.parseInt("");
        int factor = 1;
        int branch;
        int divisor;
        if (skip != 0) {
            branch = 11;
            divisor = 1;
        } else {
            divisor = sleepParameter.getSleepTime();
            branch = 3;
        }
        int seed;
        int sleepTime;
        if (branch != 0) {
            seed = TimerTextHelper.insert();
            sleepTime = divisor;
            divisor = seed;
        } else {
            seed = 1;
            sleepTime = 1;
        }
        int multiplier = 2;
        String name;
        if (seed * 2 % divisor == 0) {
            name = "";
        } else {
            name = TimerTextHelper.insert("", 91);
        }
        int step;
        String text;
        if (Integer.parseInt("") != 0) {
            text = "";
            step = 5;
        } else {
            name = TimerTextHelper.insert(name, 2491);
            step = 12;
            text = "";
        }
        int index = 0;
        StringBuilder builder = null;
        String[] values;
        String[] params;
        if (step != 0) {
            values = new String[1];
            text = "";
            params = values;
            step = 0;
        } else {
            step += 9;
            values = null;
            params = null;
        }
        if (Integer.parseInt(text) != 0) {
            step += 13;
            index = 1;
        } else {
            builder = new StringBuilder();
            step += 5;
        }
        int modulus;
        if (step != 0) {
            factor = TimerTextHelper.insert();
            modulus = factor;
        } else {
            modulus = 1;
            multiplier = 1;
        }
        String prefix;
        if (factor * multiplier % modulus == 0) {
            prefix = "";
        } else {
            prefix = TimerTextHelper.insert("", 43);
        }
        int stage;
        if (Integer.parseInt("") != 0) {
            stage = 6;
        } else {
            prefix = TimerTextHelper.insert(prefix, -82);
            stage = 14;
        }
        if (stage != 0) {
            builder.append(prefix);
            builder.append(sleepTime);
        }
        values[index] = builder.toString();
        return buildParameter(name, params);
    }

    // 端末情報要求の5つの値をパラメータとしてコマンド文字列を組み立てる
    private static String visualize_terminal_info_request(GeneralParameter parameter) {
        int seed;
        int modulus;
        int factor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            modulus = 1;
            factor = 1;
        } else {
            seed = TimerTextHelper.insert();
            modulus = seed;
            factor = 4;
        }
        String name;
        if (seed * factor % modulus != 0) {
            name = XorStringDecoder.lastIndexOf(49, "");
        } else {
            name = "";
        }
        int skip = Integer.parseInt("");
        String inscriptionText = "";
        int step;
        String text;
        if (skip != 0) {
            step = 13;
            text = "";
        } else {
            name = TimerTextHelper.insert(name, 1083);
            step = 5;
            text = "";
        }
        StringBuilder inscriptionBuilder = null;
        String[] values;
        String[] params;
        if (step != 0) {
            values = new String[5];
            text = "";
            params = values;
            step = 0;
        } else {
            step += 7;
            values = null;
            params = null;
        }
        int patternSkip = Integer.parseInt(text);
        int readingIndex = 3;
        int patternStep;
        StringBuilder patternBuilder;
        int patternIndex;
        if (patternSkip != 0) {
            patternStep = step + 11;
            patternBuilder = null;
            patternIndex = 1;
        } else {
            patternBuilder = new StringBuilder();
            patternStep = step + 3;
            patternIndex = 0;
        }
        int patternSeed;
        int patternModulus;
        int patternFactor;
        if (patternStep != 0) {
            patternSeed = TimerTextHelper.insert();
            patternModulus = patternSeed;
            patternFactor = 5;
        } else {
            patternSeed = 1;
            patternModulus = 1;
            patternFactor = 1;
        }
        String patternPrefix;
        if (patternSeed * patternFactor % patternModulus == 0) {
            patternPrefix = "";
        } else {
            patternPrefix = XorStringDecoder.lastIndexOf(110, "");
        }
        int prefixSkip = Integer.parseInt("");
        int inscriptionStep = 15;
        String patternText;
        int patternStage;
        if (prefixSkip != 0) {
            patternText = "";
            patternStage = 6;
        } else {
            patternPrefix = TimerTextHelper.insert(patternPrefix, -6);
            patternText = "";
            patternStage = 15;
        }
        int pattern;
        int patternFlow;
        if (patternStage != 0) {
            patternBuilder.append(patternPrefix);
            pattern = parameter.getPattern();
            patternText = "";
            patternFlow = 0;
        } else {
            patternFlow = patternStage + 6;
            pattern = 1;
        }
        String patternValue;
        if (Integer.parseInt(patternText) != 0) {
            patternFlow += 11;
            patternValue = null;
        } else {
            patternValue = patternBuilder.append(Integer.toString(pattern)).toString();
            patternFlow += 10;
            patternText = "";
        }
        int valueIndex;
        int kindStep;
        if (patternFlow != 0) {
            values[patternIndex] = patternValue;
            patternText = "";
            values = params;
            valueIndex = 1;
            kindStep = 0;
        } else {
            kindStep = patternFlow + 4;
            valueIndex = 0;
        }
        StringBuilder kindBuilder;
        if (Integer.parseInt(patternText) != 0) {
            kindStep += 7;
            kindBuilder = null;
            valueIndex = 1;
        } else {
            kindBuilder = new StringBuilder();
            kindStep += 7;
        }
        int kindSeed;
        int kindFactor;
        int kindModulus;
        if (kindStep != 0) {
            kindSeed = TimerTextHelper.insert();
            kindFactor = 3;
            kindModulus = kindSeed;
        } else {
            kindSeed = 1;
            kindModulus = 1;
            kindFactor = 1;
        }
        String kindPrefix;
        if (kindSeed * kindFactor % kindModulus == 0) {
            kindPrefix = "";
        } else {
            kindPrefix = TimerTextHelper.insert("", 37);
        }
        int kindSkip = Integer.parseInt("");
        int readingStep = 8;
        String kindText;
        int kindStage;
        if (kindSkip != 0) {
            kindText = "";
            kindStage = 6;
        } else {
            kindPrefix = TimerTextHelper.insert(kindPrefix, 68);
            kindText = "";
            kindStage = 8;
        }
        int inputKind;
        if (kindStage != 0) {
            kindBuilder.append(kindPrefix);
            inputKind = parameter.getInputKind();
            kindText = "";
            kindStage = 0;
        } else {
            kindStage += 10;
            inputKind = 1;
        }
        String kindValue;
        if (Integer.parseInt(kindText) != 0) {
            kindStage += 12;
            kindValue = null;
        } else {
            kindValue = kindBuilder.append(Integer.toString(inputKind)).toString();
            kindStage += 3;
            kindText = "";
        }
        int inscriptionFactor = 2;
        if (kindStage != 0) {
            values[valueIndex] = kindValue;
            kindText = "";
            values = params;
            valueIndex = 2;
            kindStage = 0;
        } else {
            kindStage += 7;
        }
        StringBuilder infoBuilder;
        if (Integer.parseInt(kindText) != 0) {
            kindStage += 10;
            infoBuilder = null;
        } else {
            infoBuilder = new StringBuilder();
            kindStage += 9;
        }
        int infoSeed;
        int infoFactor;
        int infoModulus;
        if (kindStage != 0) {
            infoSeed = TimerTextHelper.insert();
            infoFactor = 4;
            infoModulus = infoSeed;
        } else {
            infoSeed = 1;
            infoModulus = 1;
            infoFactor = 1;
        }
        String info;
        if (infoSeed * infoFactor % infoModulus == 0) {
            info = "";
        } else {
            info = TimerTextHelper.insert("", 28);
        }
        String infoText;
        int infoStage;
        if (Integer.parseInt("") != 0) {
            infoText = "";
            infoStage = 10;
        } else {
            info = TimerTextHelper.insert(info, 3);
            infoText = "";
            infoStage = 15;
        }
        int infoFlow;
        if (infoStage != 0) {
            infoBuilder.append(info);
            info = parameter.getInputInfo();
            infoText = "";
            infoFlow = 0;
        } else {
            infoFlow = infoStage + 5;
        }
        if (Integer.parseInt(infoText) != 0) {
            infoFlow += 5;
        } else {
            values[valueIndex] = infoBuilder.append(info).toString();
            infoFlow += 7;
            infoText = "";
        }
        StringBuilder readingBuilder;
        String[] readingValues;
        if (infoFlow != 0) {
            readingBuilder = new StringBuilder();
            infoText = "";
            readingValues = params;
        } else {
            readingBuilder = null;
            readingValues = null;
            readingIndex = 1;
        }
        int readingSeed;
        int readingModulus;
        int readingFactor;
        if (Integer.parseInt(infoText) != 0) {
            readingSeed = 1;
            readingModulus = 1;
            readingFactor = 1;
        } else {
            readingSeed = TimerTextHelper.insert();
            readingFactor = 4;
            readingModulus = readingSeed;
        }
        String reading;
        if (readingSeed * readingFactor % readingModulus != 0) {
            reading = TimerTextHelper.insert("", 11);
        } else {
            reading = "";
        }
        String readingText;
        if (Integer.parseInt("") != 0) {
            readingText = "";
        } else {
            reading = TimerTextHelper.insert(reading, 6);
            readingText = "";
            readingStep = 12;
        }
        int readingFlow;
        if (readingStep != 0) {
            readingBuilder.append(reading);
            reading = parameter.getReadingDelimited();
            readingText = "";
            readingFlow = 0;
        } else {
            readingFlow = readingStep + 6;
        }
        if (Integer.parseInt(readingText) != 0) {
            readingFlow += 12;
            inscriptionText = readingText;
        } else {
            readingValues[readingIndex] = readingBuilder.append(reading).toString();
            readingFlow += 9;
        }
        int inscriptionIndex;
        String[] inscriptionValues;
        if (readingFlow != 0) {
            inscriptionBuilder = new StringBuilder();
            inscriptionText = "";
            inscriptionIndex = 4;
            inscriptionValues = params;
        } else {
            inscriptionValues = null;
            inscriptionIndex = 1;
        }
        int inscriptionModulus;
        int inscriptionSeed;
        if (Integer.parseInt(inscriptionText) != 0) {
            inscriptionModulus = 1;
            inscriptionFactor = 1;
            inscriptionSeed = 1;
        } else {
            inscriptionModulus = TimerTextHelper.insert();
            inscriptionSeed = inscriptionModulus;
        }
        String inscription;
        if (inscriptionSeed * inscriptionFactor % inscriptionModulus == 0) {
            inscription = "";
        } else {
            inscription = TimerTextHelper.insert("", 47);
        }
        if (Integer.parseInt("") == 0) {
            inscription = TimerTextHelper.insert(inscription, 4);
            inscriptionStep = 10;
        }
        if (inscriptionStep != 0) {
            inscriptionBuilder.append(inscription);
            inscription = parameter.getInscriptionDelimited();
        }
        inscriptionValues[inscriptionIndex] = inscriptionBuilder.append(inscription).toString();
        return buildParameter(name, params);
    }

    // タイマー解除のコマンド文字列を組み立てる
    private static String visualize_timer_clear(OrderParameter parameter) {
        OrderParameterTimerClear clear = (OrderParameterTimerClear) parameter;
        String text = "";
        int skip = Integer.parseInt("");
        int step = 15;
        int offset = 0;
        int branch;
        int left;
        int right;
        if (skip != 0) {
            branch = 15;
            left = 0;
            right = 0;
        } else {
            left = 43;
            right = 43;
            branch = 12;
        }
        int seed = 1;
        int key;
        int checkSeed;
        if (branch != 0) {
            key = left * right;
            checkSeed = XorStringDecoder.lastIndexOf();
        } else {
            key = 1;
            checkSeed = 1;
        }
        String name = XorStringDecoder.lastIndexOf(key,
                checkSeed * 5 % checkSeed != 0 ? TimerTextHelper.insert("", 12)
                : "");
        String emptyText;
        String[] values;
        if (Integer.parseInt("") != 0) {
            values = null;
            step = 11;
            emptyText = "";
        } else {
            values = new String[1];
            emptyText = "";
        }
        int delta;
        int index;
        if (step != 0) {
            delta = 8;
            index = 0;
            offset = -11;
        } else {
            text = emptyText;
            index = 1;
            delta = 0;
        }
        int modulus;
        int valueKey;
        if (Integer.parseInt(text) != 0) {
            modulus = 1;
            valueKey = 1;
        } else {
            modulus = XorStringDecoder.lastIndexOf();
            valueKey = offset - delta;
            seed = modulus;
        }
        values[index] = XorStringDecoder.lastIndexOf(valueKey,
                seed * 3 % modulus == 0 ? ""
                : XorStringDecoder.lastIndexOf(80,
                ""));
        return buildParameter(name, values);
    }

    // 検索種別とその名称をパラメータとしてタイマー検索のコマンド文字列を組み立てる
    private static String visualize_timer_search(OrderParameter parameter) {
        OrderParameterTimerSearch search = (OrderParameterTimerSearch) parameter;
        int branch;
        String text;
        int searchType;
        if (Integer.parseInt("") != 0) {
            branch = 13;
            text = "";
            searchType = 1;
        } else {
            searchType = search.getSearchType();
            text = "";
            branch = 9;
        }
        int index = 0;
        int left;
        int right;
        if (branch != 0) {
            left = 25;
            right = -29;
            text = "";
        } else {
            searchType = 1;
            left = 0;
            right = 0;
        }
        int key;
        int checkSeed;
        if (Integer.parseInt(text) != 0) {
            key = 1;
            checkSeed = 1;
        } else {
            key = left - right;
            checkSeed = XorStringDecoder.lastIndexOf();
        }
        String name = XorStringDecoder.lastIndexOf(key,
                checkSeed * 3 % checkSeed != 0 ? XorStringDecoder.lastIndexOf(29, "")
                : "");
        int skip = Integer.parseInt("");
        String typeText = null;
        int step;
        String[] values;
        String[] params;
        if (skip != 0) {
            step = 6;
            values = null;
            params = null;
        } else {
            params = new String[2];
            step = 14;
            values = params;
        }
        if (step != 0) {
            typeText = Integer.toString(searchType);
        } else {
            index = 1;
        }
        values[index] = typeText;
        int typeKey;
        String fallback;
        String typeName;
        if (searchType == 1) {
            int typeSeed;
            int typeModulus;
            if (Integer.parseInt("") != 0) {
                typeSeed = 1;
                typeModulus = 1;
                typeKey = 1;
            } else {
                typeSeed = XorStringDecoder.lastIndexOf();
                typeKey = 165;
                typeModulus = typeSeed;
            }
            fallback = typeSeed * 5 % typeModulus != 0 ? TimerTextHelper.insert("", 112)
                    : "";
            typeName = XorStringDecoder.lastIndexOf(typeKey, fallback);
        } else if (searchType == 0) {
            int typeSeed;
            int typeModulus;
            int zeroTypeKey;
            if (Integer.parseInt("") != 0) {
                typeSeed = 1;
                typeModulus = 1;
                zeroTypeKey = 1;
            } else {
                typeSeed = XorStringDecoder.lastIndexOf();
                typeModulus = typeSeed;
                zeroTypeKey = 5;
            }
            typeName = XorStringDecoder.lastIndexOf(zeroTypeKey,
                    typeSeed * 5 % typeModulus != 0 ? XorStringDecoder.lastIndexOf(114, "")
                    : "");
        } else {
            int typeSeed;
            int typeModulus;
            if (Integer.parseInt("") != 0) {
                typeSeed = 1;
                typeModulus = 1;
                typeKey = 1;
            } else {
                typeSeed = XorStringDecoder.lastIndexOf();
                typeKey = 1443;
                typeModulus = typeSeed;
            }
            fallback = typeSeed * 5 % typeModulus == 0 ? "" : TimerTextHelper.insert("", 23);
            typeName = XorStringDecoder.lastIndexOf(typeKey, fallback);
        }
        params[1] = typeName;
        return buildParameter(name, params);
    }

    // 時刻基準の種別とその名称をパラメータとしてタイマー開始のコマンド文字列を組み立てる
    private static String visualize_timer_start(OrderParameter parameter) {
        OrderParameterTimerStart start = (OrderParameterTimerStart) parameter;
        String text = "";
        int step;
        int modulus;
        if (Integer.parseInt("") != 0) {
            step = 12;
            modulus = 1;
        } else {
            modulus = start.getTimeReferenceType();
            step = 9;
        }
        int seed;
        int timeReferenceType;
        if (step != 0) {
            seed = TimerTextHelper.insert();
            timeReferenceType = modulus;
            modulus = seed;
        } else {
            seed = 1;
            timeReferenceType = 1;
        }
        String name;
        if (seed * 2 % modulus != 0) {
            name = XorStringDecoder.lastIndexOf(109, "");
        } else {
            name = "";
        }
        String emptyText;
        int stage;
        if (Integer.parseInt("") != 0) {
            emptyText = "";
            stage = 5;
        } else {
            name = TimerTextHelper.insert(name, 129);
            stage = 4;
            emptyText = "";
        }
        String typeText = null;
        String[] values;
        if (stage != 0) {
            values = new String[2];
        } else {
            text = emptyText;
            values = null;
        }
        int index;
        if (Integer.parseInt(text) != 0) {
            index = 1;
        } else {
            typeText = Integer.toString(timeReferenceType);
            index = 0;
        }
        values[index] = typeText;
        String typeName;
        if (timeReferenceType == 1) {
            int typeSeed = TimerTextHelper.insert();
            typeName = TimerTextHelper.insert(typeSeed * 3 % typeSeed != 0
                    ? XorStringDecoder.lastIndexOf(23, "")
                    : "", 138);
        } else if (timeReferenceType == 0) {
            int typeSeed = TimerTextHelper.insert();
            typeName = TimerTextHelper.insert(typeSeed * 4 % typeSeed == 0 ? ""
                    : XorStringDecoder.lastIndexOf(48, ""), 5);
        } else {
            int typeSeed = TimerTextHelper.insert();
            typeName = TimerTextHelper.insert(typeSeed * 3 % typeSeed != 0
                    ? TimerTextHelper.insert("", 117) : "",
                    58);
        }
        values[1] = typeName;
        return buildParameter(name, values);
    }
}
