package com.ixvano.android.mascot.interactive.model.manager;

import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterIntent;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterMemoEdit;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * コマンドの可視化（パラメーターを解析して表示用のテキストを生成する）
 */
final class CommandVisualizer {

    /**
     * インテント開始パラメーターの可視化
     * @param result パラメーター
     * @return 可視化テキスト
     */
    private static String visualize_intent_start(final OrderParameter result) {
        OrderParameterIntent resultIntent = (OrderParameterIntent) result;
        int flag = Integer.parseInt("");
        Intent intent = null;
        int step;
        List<String> list;
        if (flag != 0) {
            step = 13;
            resultIntent = null;
            list = null;
        } else {
            list = new ArrayList<>();
            step = 12;
        }
        if (step != 0) {
            intent = resultIntent.getIntent();
        } else {
            list = null;
        }
        final int intentKind = resultIntent.getMethodKind();

        StringBuilder packageBuilder = new StringBuilder();
        int packageSeed = XorStringDecoder.lastIndexOf();
        list.add(packageBuilder.append(XorStringDecoder.lastIndexOf(3,
                packageSeed * 5 % packageSeed == 0 ? "" : XorStringDecoder.lastIndexOf(9, "")))
                .append(intent.getPackage()).toString());
        StringBuilder componentBuilder = new StringBuilder();
        int componentSeed = XorStringDecoder.lastIndexOf();
        list.add(componentBuilder.append(XorStringDecoder.lastIndexOf(144,
                componentSeed * 2 % componentSeed == 0 ? "" : TimerTextHelper.insert("", 55)))
                .append(intent.getComponent()).toString());
        StringBuilder actionBuilder = new StringBuilder();
        int actionSeed = XorStringDecoder.lastIndexOf();
        list.add(actionBuilder.append(XorStringDecoder.lastIndexOf(79,
                actionSeed * 5 % actionSeed == 0 ? "" : XorStringDecoder.lastIndexOf(74, "")))
                .append(intent.getAction()).toString());
        StringBuilder categoriesBuilder = new StringBuilder();
        int categoriesSeed = XorStringDecoder.lastIndexOf();
        list.add(categoriesBuilder.append(XorStringDecoder.lastIndexOf(4,
                categoriesSeed * 5 % categoriesSeed != 0 ? XorStringDecoder.lastIndexOf(111, "") : ""))
                .append(intent.getCategories()).toString());
        StringBuilder dataBuilder = new StringBuilder();
        int dataSeed = XorStringDecoder.lastIndexOf();
        list.add(dataBuilder.append(XorStringDecoder.lastIndexOf(84,
                dataSeed * 3 % dataSeed != 0 ? TimerTextHelper.insert("", 77) : ""))
                .append(intent.getDataString()).toString());
        StringBuilder typeBuilder = new StringBuilder();
        int typeSeed = XorStringDecoder.lastIndexOf();
        list.add(typeBuilder.append(XorStringDecoder.lastIndexOf(999,
                typeSeed * 4 % typeSeed == 0 ? "" : XorStringDecoder.lastIndexOf(76, "")))
                .append(intent.getType()).toString());
        StringBuilder extrasBuilder = new StringBuilder();
        int extrasSeed = XorStringDecoder.lastIndexOf();
        int extrasRemainder = extrasSeed * 5 % extrasSeed;
        int titleStep = 14;
        list.add(extrasBuilder.append(XorStringDecoder.lastIndexOf(399,
                extrasRemainder == 0 ? "" : TimerTextHelper.insert("", 14)))
                .append(intent.getExtras()).toString());
        StringBuilder flagsBuilder = new StringBuilder();
        int flagsSeed = XorStringDecoder.lastIndexOf();
        list.add(flagsBuilder.append(XorStringDecoder.lastIndexOf(897,
                flagsSeed * 3 % flagsSeed != 0 ? TimerTextHelper.insert("", 37) : ""))
                .append(intent.getFlags()).toString());
        StringBuilder kindBuilder = new StringBuilder();
        int kindSeed = XorStringDecoder.lastIndexOf();
        list.add(kindBuilder.append(XorStringDecoder.lastIndexOf(91,
                kindSeed * 5 % kindSeed == 0 ? "" : XorStringDecoder.lastIndexOf(26, "")))
                .append(intentKind).toString());

        int titleFactor1;
        int titleFactor2;
        if (Integer.parseInt("") != 0) {
            titleFactor1 = 0;
            titleFactor2 = 0;
        } else {
            titleFactor1 = 21;
            titleFactor2 = 49;
            titleStep = 15;
        }
        int titleKey;
        int titleSeed;
        if (titleStep != 0) {
            titleKey = titleFactor1 * titleFactor2;
            titleSeed = XorStringDecoder.lastIndexOf();
        } else {
            titleKey = 1;
            titleSeed = 1;
        }
        return buildParameter(XorStringDecoder.lastIndexOf(titleKey,
                titleSeed * 5 % titleSeed == 0 ? "" : XorStringDecoder.lastIndexOf(43, "")),
                list.toArray(new String[0]));
    }

    /**
     * 位置情報リクエストパラメーターの可視化
     * @param result パラメーター
     * @return 可視化テキスト
     */
    private static String visualize_location_request(final GeneralParameter result) {
        int flag = Integer.parseInt("");
        int readingIndex = 4;
        int titleStep;
        int titleKey;
        if (flag != 0) {
            titleStep = 6;
            titleKey = 1;
        } else {
            titleStep = 7;
            titleKey = 4;
        }
        int titleSeed;
        int titleDivisor;
        int titleFactor;
        if (titleStep != 0) {
            titleSeed = XorStringDecoder.lastIndexOf();
            titleDivisor = titleSeed;
            titleFactor = 4;
        } else {
            titleSeed = 1;
            titleDivisor = 1;
            titleFactor = 1;
        }
        String title = XorStringDecoder.lastIndexOf(titleKey,
                titleSeed * titleFactor % titleDivisor == 0 ? "" : TimerTextHelper.insert("", 44));
        int arrayFlag = Integer.parseInt("");
        String inscriptionDigits = "";
        StringBuilder inscriptionBuilder = null;
        int arrayStep;
        String[] lines;
        String patternDigits;
        if (arrayFlag != 0) {
            patternDigits = "";
            arrayStep = 8;
            lines = null;
        } else {
            lines = new String[6];
            arrayStep = 14;
            patternDigits = "";
        }
        int readingStep = 0;
        StringBuilder patternBuilder;
        int patternStep;
        int patternIndex;
        if (arrayStep != 0) {
            patternBuilder = new StringBuilder();
            patternDigits = "";
            patternStep = 0;
            patternIndex = 0;
        } else {
            patternStep = arrayStep + 7;
            patternIndex = 1;
            patternBuilder = null;
        }
        int patternFlag = Integer.parseInt(patternDigits);
        int scenarioStep = 10;
        int inscriptionFactor = 5;
        int patternKey;
        if (patternFlag != 0) {
            patternStep += 5;
            patternKey = 1;
        } else {
            patternStep += 10;
            patternKey = -12;
        }
        int infoStep = 2;
        int patternSeed;
        int patternDivisor;
        int patternFactor;
        if (patternStep != 0) {
            patternSeed = XorStringDecoder.lastIndexOf();
            patternDivisor = patternSeed;
            patternFactor = 2;
        } else {
            patternSeed = 1;
            patternDivisor = 1;
            patternFactor = 1;
        }
        String patternLabel = XorStringDecoder.lastIndexOf(patternKey,
                patternSeed * patternFactor % patternDivisor != 0 ? TimerTextHelper.insert("", 71) : "");
        String kindDigits;
        int kindStep;
        int pattern;
        if (Integer.parseInt("") != 0) {
            kindDigits = "";
            kindStep = 7;
            pattern = 1;
        } else {
            patternBuilder.append(patternLabel);
            pattern = result.getPattern();
            kindStep = 4;
            kindDigits = "";
        }
        String patternLine;
        if (kindStep != 0) {
            patternLine = patternBuilder.append(Integer.toString(pattern)).toString();
            kindDigits = "";
            kindStep = 0;
        } else {
            kindStep += 9;
            patternLine = null;
        }
        int lineIndex;
        if (Integer.parseInt(kindDigits) != 0) {
            kindStep += 11;
            lineIndex = 0;
        } else {
            lines[patternIndex] = patternLine;
            kindStep += 4;
            kindDigits = "";
            lineIndex = 1;
        }
        StringBuilder kindBuilder;
        int kindKeyStep;
        if (kindStep != 0) {
            kindBuilder = new StringBuilder();
            kindDigits = "";
            kindKeyStep = 0;
        } else {
            kindKeyStep = kindStep + 4;
            kindBuilder = null;
            lineIndex = 1;
        }
        int kindKey;
        if (Integer.parseInt(kindDigits) != 0) {
            kindKeyStep += 11;
            kindKey = 1;
        } else {
            kindKeyStep += 9;
            kindKey = 5;
        }
        int kindSeed;
        int kindFactor;
        int kindDivisor;
        if (kindKeyStep != 0) {
            kindSeed = XorStringDecoder.lastIndexOf();
            kindFactor = 4;
            kindDivisor = kindSeed;
        } else {
            kindSeed = 1;
            kindDivisor = 1;
            kindFactor = 1;
        }
        String kindLabel = XorStringDecoder.lastIndexOf(kindKey,
                kindSeed * kindFactor % kindDivisor == 0 ? "" : XorStringDecoder.lastIndexOf(126, ""));
        int inputKind;
        if (Integer.parseInt("") != 0) {
            inputKind = 1;
        } else {
            kindBuilder.append(kindLabel);
            inputKind = result.getInputKind();
        }
        String kindLine = kindBuilder.append(Integer.toString(inputKind)).toString();
        String infoDigits;
        if (Integer.parseInt("") != 0) {
            infoDigits = "";
            infoStep = 4;
        } else {
            lines[lineIndex] = kindLine;
            infoDigits = "";
            lineIndex = 2;
        }
        StringBuilder infoBuilder;
        if (infoStep != 0) {
            infoBuilder = new StringBuilder();
            infoStep = 0;
            infoDigits = "";
        } else {
            infoStep += 11;
            infoBuilder = null;
        }
        int infoKey;
        if (Integer.parseInt(infoDigits) != 0) {
            infoStep += 7;
            infoKey = 1;
        } else {
            infoStep += 11;
            infoKey = 115;
        }
        int infoSeed;
        int infoFactor;
        int infoDivisor;
        if (infoStep != 0) {
            infoSeed = XorStringDecoder.lastIndexOf();
            infoFactor = 3;
            infoDivisor = infoSeed;
        } else {
            infoSeed = 1;
            infoDivisor = 1;
            infoFactor = 1;
        }
        String infoText = XorStringDecoder.lastIndexOf(infoKey,
                infoSeed * infoFactor % infoDivisor == 0 ? "" : XorStringDecoder.lastIndexOf(124, ""));
        String scenarioDigits;
        int infoLineStep;
        if (Integer.parseInt("") != 0) {
            scenarioDigits = "";
            infoLineStep = 10;
        } else {
            infoBuilder.append(infoText);
            infoText = result.getInputInfo();
            scenarioDigits = "";
            infoLineStep = 3;
        }
        int scenarioBuilderStep;
        if (infoLineStep != 0) {
            lines[lineIndex] = infoBuilder.append(infoText).toString();
            scenarioDigits = "";
            scenarioBuilderStep = 0;
        } else {
            scenarioBuilderStep = infoLineStep + 4;
        }
        int scenarioKeyStep;
        StringBuilder scenarioBuilder;
        String[] scenarioLines;
        int scenarioIndex;
        if (Integer.parseInt(scenarioDigits) != 0) {
            scenarioKeyStep = scenarioBuilderStep + 12;
            scenarioBuilder = null;
            scenarioLines = null;
            scenarioIndex = 1;
        } else {
            scenarioBuilder = new StringBuilder();
            scenarioKeyStep = scenarioBuilderStep + 4;
            scenarioLines = lines;
            scenarioDigits = "";
            scenarioIndex = 3;
        }
        int scenarioKey;
        if (scenarioKeyStep != 0) {
            scenarioDigits = "";
            scenarioKey = 3;
        } else {
            scenarioKey = 1;
        }
        int scenarioSeed;
        int scenarioDivisor;
        int scenarioFactor;
        if (Integer.parseInt(scenarioDigits) != 0) {
            scenarioSeed = 1;
            scenarioDivisor = 1;
            scenarioFactor = 1;
        } else {
            scenarioSeed = XorStringDecoder.lastIndexOf();
            scenarioFactor = 3;
            scenarioDivisor = scenarioSeed;
        }
        String scenarioText = XorStringDecoder.lastIndexOf(scenarioKey,
                scenarioSeed * scenarioFactor % scenarioDivisor == 0 ? "" : TimerTextHelper.insert("", 118));
        String readingDigits;
        if (Integer.parseInt("") != 0) {
            readingDigits = "";
            scenarioStep = 11;
        } else {
            scenarioBuilder.append(scenarioText);
            scenarioText = result.getScenarioId();
            readingDigits = "";
        }
        if (scenarioStep != 0) {
            scenarioLines[scenarioIndex] = scenarioBuilder.append(scenarioText).toString();
            readingDigits = "";
        } else {
            readingStep = scenarioStep + 5;
        }
        StringBuilder readingBuilder;
        String[] readingLines;
        if (Integer.parseInt(readingDigits) != 0) {
            readingStep += 8;
            readingBuilder = null;
            readingLines = null;
            readingIndex = 1;
        } else {
            readingBuilder = new StringBuilder();
            readingStep += 13;
            readingLines = lines;
            readingDigits = "";
        }
        int readingKey;
        if (readingStep != 0) {
            readingKey = 119;
            readingDigits = "";
        } else {
            readingKey = 1;
        }
        int readingSeed;
        int readingDivisor;
        int readingFactor;
        if (Integer.parseInt(readingDigits) != 0) {
            readingSeed = 1;
            readingDivisor = 1;
            readingFactor = 1;
        } else {
            readingSeed = XorStringDecoder.lastIndexOf();
            readingFactor = 3;
            readingDivisor = readingSeed;
        }
        String readingText = XorStringDecoder.lastIndexOf(readingKey,
                readingSeed * readingFactor % readingDivisor == 0 ? "" : XorStringDecoder.lastIndexOf(91, ""));
        if (Integer.parseInt("") == 0) {
            readingBuilder.append(readingText);
            readingText = result.getReadingDelimited();
        }
        readingLines[readingIndex] = readingBuilder.append(readingText).toString();
        String[] inscriptionLines;
        int inscriptionStep;
        int inscriptionIndex;
        if (Integer.parseInt("") != 0) {
            inscriptionDigits = "";
            inscriptionLines = null;
            inscriptionStep = 12;
            inscriptionIndex = 1;
        } else {
            inscriptionBuilder = new StringBuilder();
            inscriptionLines = lines;
            inscriptionStep = 5;
            inscriptionIndex = 5;
        }
        int inscriptionKey;
        if (inscriptionStep != 0) {
            inscriptionKey = 18;
            inscriptionDigits = "";
        } else {
            inscriptionKey = 1;
        }
        int inscriptionSeed;
        int inscriptionDivisor;
        if (Integer.parseInt(inscriptionDigits) != 0) {
            inscriptionSeed = 1;
            inscriptionFactor = 1;
            inscriptionDivisor = 1;
        } else {
            inscriptionSeed = XorStringDecoder.lastIndexOf();
            inscriptionDivisor = inscriptionSeed;
        }
        String inscriptionText = XorStringDecoder.lastIndexOf(inscriptionKey,
                inscriptionSeed * inscriptionFactor % inscriptionDivisor == 0 ? "" : XorStringDecoder.lastIndexOf(16, ""));
        if (Integer.parseInt("") == 0) {
            inscriptionBuilder.append(inscriptionText);
            inscriptionText = result.getInscriptionDelimited();
        }
        inscriptionLines[inscriptionIndex] = inscriptionBuilder.append(inscriptionText).toString();
        return buildParameter(title, lines);
    }

    /**
     * メモ登録パラメーターの可視化
     * @param parameter パラメーター
     * @return 可視化テキスト
     */
    private static String visualize_memo_registry(final OrderParameter parameter) {
        final OrderParameterMemoEdit edit = (OrderParameterMemoEdit) parameter;
        String digits = "";
        int step;
        int divisor;
        if (Integer.parseInt("") != 0) {
            step = 13;
            divisor = 1;
        } else {
            divisor = edit.getPattern();
            step = 7;
        }
        int seed;
        int pattern;
        if (step != 0) {
            seed = TimerTextHelper.insert();
            pattern = divisor;
            divisor = seed;
        } else {
            seed = 1;
            pattern = 1;
        }
        String indent;
        if (seed * 5 % divisor == 0) {
            indent = "";
        } else {
            indent = TimerTextHelper.insert("", 110);
        }
        int arrayStep;
        String emptyDigits;
        if (Integer.parseInt("") != 0) {
            arrayStep = 11;
            emptyDigits = "";
        } else {
            indent = TimerTextHelper.insert(indent, 57);
            arrayStep = 9;
            emptyDigits = "";
        }
        String patternNumber = null;
        String[] list;
        if (arrayStep != 0) {
            list = new String[2];
        } else {
            digits = emptyDigits;
            list = null;
        }
        int index;
        if (Integer.parseInt(digits) != 0) {
            index = 1;
        } else {
            patternNumber = Integer.toString(pattern);
            index = 0;
        }
        list[index] = patternNumber;
        String patternName;
        if (pattern == 1) {
            int nameSeed = TimerTextHelper.insert();
            patternName = TimerTextHelper.insert(nameSeed * 4 % nameSeed == 0 ? ""
                    : TimerTextHelper.insert("", 79), 5);
        } else if (pattern == 0) {
            int nameSeed = TimerTextHelper.insert();
            patternName = TimerTextHelper.insert(nameSeed * 5 % nameSeed == 0 ? ""
                    : XorStringDecoder.lastIndexOf(112, ""), -102);
        } else {
            int nameSeed = TimerTextHelper.insert();
            patternName = TimerTextHelper.insert(nameSeed * 4 % nameSeed == 0 ? ""
                    : XorStringDecoder.lastIndexOf(10, ""), -76);
        }
        list[1] = patternName;
        return buildParameter(indent, list);
    }

}
