package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameterSendMessage;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterMemoEdit;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterMemoSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterScheduleEdit;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterScheduleSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.ShowKeyguardParameter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

final class CommandVisualizer {
    private static DateFormat sDateTimeFormatSeparated;

    /*
      {kind, kind label}
     */
    private static String visualize_schedule_registry(OrderParameter parameter) {
        OrderParameterScheduleEdit params = (OrderParameterScheduleEdit) parameter;
        int step;
        int divisor;
        if (Integer.parseInt("") != 0) {
            step = 8;
            divisor = 1;
        } else {
            divisor = params.getPattern();
            step = 9;
        }
        int key;
        int kind;
        if (step != 0) {
            key = TimerTextHelper.insert();
            kind = divisor;
            divisor = key;
        } else {
            key = 1;
            kind = 1;
        }
        // Labels are decoded at run time behind numeric checks.
        String header;
        if (key * 4 % divisor != 0) {
            header = XorStringDecoder.lastIndexOf(23, "");
        } else {
            header = "";
        }
        if (Integer.parseInt("") == 0) {
            header = TimerTextHelper.insert(header, 20);
        }
        String[] paramList = new String[2];
        int arrayStep;
        String[] target;
        int kindIndex;
        int kindValue;
        if (Integer.parseInt("") != 0) {
            arrayStep = 15;
            target = null;
            kindIndex = 1;
            kindValue = 1;
        } else {
            arrayStep = 5;
            kindValue = kind;
            kindIndex = 0;
            target = paramList;
        }
        if (arrayStep != 0) {
            target[kindIndex] = Integer.toString(kindValue);
            target = paramList;
        }
        String label;
        if (kind == 1) {
            int labelKey = TimerTextHelper.insert();
            label = TimerTextHelper.insert(labelKey * 5 % labelKey == 0 ? ""
                    : XorStringDecoder.lastIndexOf(123, ""), 171);
        } else {
            int labelKey = TimerTextHelper.insert();
            label = kind == 0
                    ? TimerTextHelper.insert(labelKey * 5 % labelKey != 0
                    ? XorStringDecoder.lastIndexOf(62,
                    "")
                    : "", 57)
                    : TimerTextHelper.insert(labelKey * 4 % labelKey != 0
                    ? XorStringDecoder.lastIndexOf(105, "") : "", -111);
        }
        target[1] = label;
        return buildParameter(header, paramList);
    }

    /*
      {kind, kind label, start, end, input kind}
     */
    private static synchronized String visualize_schedule_search(OrderParameter parameter) {
        OrderParameterScheduleSearch params = (OrderParameterScheduleSearch) parameter;
        int check = Integer.parseInt("");
        int appendStep = 12;
        StringBuilder builder = null;
        int inputKind = 1;
        int step;
        int divisor;
        if (check != 0) {
            step = 8;
            params = null;
            divisor = 1;
        } else {
            divisor = params.getPattern();
            step = 12;
        }
        int key;
        int kind;
        if (step != 0) {
            key = TimerTextHelper.insert();
            kind = divisor;
            divisor = key;
        } else {
            key = 1;
            kind = 1;
        }
        int startIndex = 2;
        String header;
        if (key * 2 % divisor != 0) {
            header = XorStringDecoder.lastIndexOf(124, "");
        } else {
            header = "";
        }
        String guard = "";
        int check1 = Integer.parseInt("");
        int multiplier = 4;
        int arrayStep;
        if (check1 != 0) {
            arrayStep = 6;
        } else {
            header = TimerTextHelper.insert(header, 31);
            guard = "";
            arrayStep = 4;
        }
        String[] paramList;
        String[] target;
        if (arrayStep != 0) {
            paramList = new String[5];
            guard = "";
            target = paramList;
        } else {
            target = null;
            paramList = null;
        }
        int check2 = Integer.parseInt(guard);
        int counter = 0;
        String kindText;
        int kindIndex;
        if (check2 != 0) {
            kindText = null;
            kindIndex = 1;
        } else {
            kindText = Integer.toString(kind);
            kindIndex = 0;
        }
        target[kindIndex] = kindText;
        int endIndex = 3;
        String label;
        if (kind == 1) {
            int labelKey = TimerTextHelper.insert();
            label = TimerTextHelper.insert(labelKey * 5 % labelKey == 0 ? ""
                    : TimerTextHelper.insert("", 19), 3);
        } else if (kind == 2) {
            int labelKey = TimerTextHelper.insert();
            label = TimerTextHelper.insert(labelKey * 5 % labelKey == 0 ? ""
                    : XorStringDecoder.lastIndexOf(114, ""), 21);
        } else {
            int labelKey = TimerTextHelper.insert();
            label = TimerTextHelper.insert(labelKey * 2 % labelKey != 0
                    ? XorStringDecoder.lastIndexOf(3, "") : "", -28);
        }
        paramList[1] = label;
        Calendar calendar;
        String dateGuard;
        int dateStep;
        DateFormat format;
        if (Integer.parseInt("") != 0) {
            calendar = null;
            startIndex = 1;
            dateGuard = "";
            dateStep = 13;
            format = null;
        } else {
            format = sDateTimeFormatSeparated;
            calendar = params.getStartDate();
            dateGuard = "";
            dateStep = 12;
        }
        if (dateStep != 0) {
            paramList[startIndex] = format.format(calendar.getTime());
            dateGuard = "";
            dateStep = 0;
        } else {
            dateStep += 14;
        }
        DateFormat endFormat;
        String[] endTarget;
        if (Integer.parseInt(dateGuard) != 0) {
            dateStep += 5;
            endFormat = null;
            endTarget = null;
            endIndex = 1;
        } else {
            endFormat = sDateTimeFormatSeparated;
            dateStep += 11;
            dateGuard = "";
            endTarget = paramList;
        }
        Date time;
        if (dateStep != 0) {
            time = params.getEndDate().getTime();
            dateGuard = "";
        } else {
            counter = dateStep + 4;
            time = null;
        }
        if (Integer.parseInt(dateGuard) != 0) {
            counter += 13;
        } else {
            endTarget[endIndex] = endFormat.format(time);
            counter += 11;
            dateGuard = "";
            endTarget = paramList;
        }
        int inputIndex;
        if (counter != 0) {
            builder = new StringBuilder();
            dateGuard = "";
            inputIndex = 4;
        } else {
            inputIndex = 1;
        }
        int prefixKey;
        int prefixDivisor;
        if (Integer.parseInt(dateGuard) != 0) {
            prefixKey = 1;
            prefixDivisor = 1;
            multiplier = 1;
        } else {
            prefixKey = TimerTextHelper.insert();
            prefixDivisor = prefixKey;
        }
        String prefix;
        if (prefixKey * multiplier % prefixDivisor == 0) {
            prefix = "";
        } else {
            prefix = XorStringDecoder.lastIndexOf(110, "");
        }
        if (Integer.parseInt("") != 0) {
            appendStep = 10;
        } else {
            prefix = TimerTextHelper.insert(prefix, 55);
        }
        if (appendStep != 0) {
            builder.append(prefix);
            inputKind = params.getInputKind();
        }
        endTarget[inputIndex] = builder.append(inputKind).toString();
        return buildParameter(header, paramList);
    }

    /*
      {message, history clear flag}
     */
    private static String visualize_send_message(GeneralParameter parameter) {
        GeneralParameterSendMessage params = (GeneralParameterSendMessage) parameter;
        int check = Integer.parseInt("");
        int arrayStep = 10;
        String guard = "";
        StringBuilder flagBuilder = null;
        String headerGuard;
        int step;
        String message;
        if (check != 0) {
            headerGuard = "";
            step = 10;
            params = null;
            message = null;
        } else {
            message = params.getMessage();
            headerGuard = "";
            step = 15;
        }
        int counter = 0;
        int multiplier = 2;
        int offset;
        int headerKey;
        if (step != 0) {
            offset = -43;
            headerGuard = "";
            headerKey = 2;
        } else {
            message = null;
            offset = 0;
            headerKey = 1;
        }
        int divisor;
        if (Integer.parseInt(headerGuard) != 0) {
            divisor = 1;
        } else {
            headerKey -= offset;
            divisor = XorStringDecoder.lastIndexOf();
        }
        String header = XorStringDecoder.lastIndexOf(headerKey,
                divisor * 5 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(37, ""));
        String[] target;
        String[] paramList;
        String arrayGuard;
        if (Integer.parseInt("") != 0) {
            arrayGuard = "";
            target = null;
            paramList = null;
        } else {
            target = new String[2];
            paramList = target;
            arrayGuard = "";
            arrayStep = 8;
        }
        StringBuilder messageBuilder;
        int messageIndex;
        if (arrayStep != 0) {
            messageBuilder = new StringBuilder();
            arrayGuard = "";
            arrayStep = 0;
            messageIndex = 0;
        } else {
            arrayStep += 4;
            messageIndex = 1;
            messageBuilder = null;
        }
        int prefixKey;
        if (Integer.parseInt(arrayGuard) != 0) {
            arrayStep += 8;
            prefixKey = 1;
        } else {
            arrayStep += 13;
            prefixKey = -19;
        }
        int seed;
        int seedDivisor;
        int seedMultiplier;
        if (arrayStep != 0) {
            seed = XorStringDecoder.lastIndexOf();
            seedDivisor = seed;
            seedMultiplier = 2;
        } else {
            seed = 1;
            seedDivisor = 1;
            seedMultiplier = 1;
        }
        String prefix = XorStringDecoder.lastIndexOf(prefixKey,
                seed * seedMultiplier % seedDivisor == 0 ? "" : XorStringDecoder.lastIndexOf(98, ""));
        String messageGuard;
        int messageStep;
        if (Integer.parseInt("") != 0) {
            messageGuard = "";
            messageStep = 15;
        } else {
            messageBuilder.append(prefix);
            messageBuilder.append(message);
            messageGuard = "";
            messageStep = 11;
        }
        if (messageStep != 0) {
            target[messageIndex] = messageBuilder.toString();
            messageGuard = "";
            target = paramList;
        } else {
            counter = messageStep + 14;
        }
        int flagStep;
        if (Integer.parseInt(messageGuard) != 0) {
            flagStep = counter + 11;
            guard = messageGuard;
        } else {
            flagBuilder = new StringBuilder();
            flagStep = counter + 8;
        }
        int flagKey;
        if (flagStep != 0) {
            flagKey = 88;
            guard = "";
        } else {
            flagKey = 1;
        }
        int flagSeed;
        int flagDivisor;
        if (Integer.parseInt(guard) != 0) {
            flagSeed = 1;
            flagDivisor = 1;
            multiplier = 1;
        } else {
            flagSeed = XorStringDecoder.lastIndexOf();
            flagDivisor = flagSeed;
        }
        String flagPrefix = XorStringDecoder.lastIndexOf(flagKey,
                flagSeed * multiplier % flagDivisor != 0 ? TimerTextHelper.insert("", 113)
                : "");
        int historyClearFlag;
        if (Integer.parseInt("") != 0) {
            historyClearFlag = 1;
        } else {
            flagBuilder.append(flagPrefix);
            historyClearFlag = params.getHistoryClearFlag();
        }
        target[1] = flagBuilder.append(historyClearFlag).toString();
        return buildParameter(header, paramList);
    }

    /*
      {kind, kind label}
     */
    private static String visualize_shopping_memo_registry(OrderParameter parameter) {
        OrderParameterMemoEdit params = (OrderParameterMemoEdit) parameter;
        String guard = "";
        int check = Integer.parseInt("");
        int arrayStep = 6;
        int step;
        int divisor;
        if (check != 0) {
            step = 6;
            divisor = 1;
        } else {
            divisor = params.getPattern();
            step = 5;
        }
        int key;
        int kind;
        if (step != 0) {
            key = TimerTextHelper.insert();
            kind = divisor;
            divisor = key;
        } else {
            kind = 1;
            key = 1;
        }
        String header;
        if (key * 3 % divisor == 0) {
            header = "";
        } else {
            header = XorStringDecoder.lastIndexOf(79, "");
        }
        String arrayGuard;
        if (Integer.parseInt("") != 0) {
            arrayGuard = "";
        } else {
            header = TimerTextHelper.insert(header, 2379);
            arrayStep = 7;
            arrayGuard = "";
        }
        String kindText = null;
        String[] paramList;
        if (arrayStep != 0) {
            paramList = new String[2];
        } else {
            guard = arrayGuard;
            paramList = null;
        }
        int kindIndex;
        if (Integer.parseInt(guard) != 0) {
            kindIndex = 1;
        } else {
            kindText = Integer.toString(kind);
            kindIndex = 0;
        }
        paramList[kindIndex] = kindText;
        String label;
        if (kind == 1) {
            int labelKey = TimerTextHelper.insert();
            label = TimerTextHelper.insert(labelKey * 4 % labelKey != 0
                    ? XorStringDecoder.lastIndexOf(124, "")
                    : "", -54);
        } else if (kind == 0) {
            int labelKey = TimerTextHelper.insert();
            label = TimerTextHelper.insert(labelKey * 2 % labelKey != 0
                    ? TimerTextHelper.insert("", 52) : "", 136);
        } else {
            int labelKey = TimerTextHelper.insert();
            label = TimerTextHelper.insert(labelKey * 4 % labelKey == 0 ? ""
                    : TimerTextHelper.insert("", 52), 4);
        }
        paramList[1] = label;
        return buildParameter(header, paramList);
    }

    /*
      {text, input kind}
     */
    private static String visualize_shopping_memo_search_all(OrderParameter parameter) {
        OrderParameterMemoSearch params = (OrderParameterMemoSearch) parameter;
        int step;
        String text;
        if (Integer.parseInt("") != 0) {
            step = 9;
            params = null;
            text = null;
        } else {
            text = params.getText();
            step = 4;
        }
        int key;
        int divisor;
        if (step != 0) {
            key = TimerTextHelper.insert();
            divisor = key;
        } else {
            key = 1;
            divisor = 1;
            text = null;
        }
        int multiplier = 5;
        String header;
        if (key * 5 % divisor == 0) {
            header = "";
        } else {
            header = XorStringDecoder.lastIndexOf(12, "");
        }
        int check = Integer.parseInt("");
        String inputGuard = "";
        int arrayStep;
        String arrayGuard;
        if (check != 0) {
            arrayStep = 14;
            arrayGuard = "";
        } else {
            header = TimerTextHelper.insert(header, 22);
            arrayStep = 12;
            arrayGuard = "";
        }
        int counter = 0;
        String[] target;
        String[] paramList;
        int textStep;
        if (arrayStep != 0) {
            target = new String[2];
            arrayGuard = "";
            paramList = target;
            textStep = 0;
        } else {
            target = null;
            textStep = arrayStep + 12;
            paramList = null;
        }
        int textIndex;
        StringBuilder textBuilder;
        if (Integer.parseInt(arrayGuard) != 0) {
            textStep += 10;
            textIndex = 1;
            textBuilder = null;
        } else {
            textBuilder = new StringBuilder();
            textStep += 7;
            textIndex = 0;
        }
        int textKey;
        int textMultiplier;
        int textDivisor;
        if (textStep != 0) {
            textKey = TimerTextHelper.insert();
            textMultiplier = 4;
            textDivisor = textKey;
        } else {
            textKey = 1;
            textDivisor = 1;
            textMultiplier = 1;
        }
        String textPrefix;
        if (textKey * textMultiplier % textDivisor == 0) {
            textPrefix = "";
        } else {
            textPrefix = XorStringDecoder.lastIndexOf(39, "");
        }
        int check1 = Integer.parseInt("");
        int inputStep = 13;
        int appendStep;
        String textGuard;
        if (check1 != 0) {
            appendStep = 8;
            textGuard = "";
        } else {
            textPrefix = TimerTextHelper.insert(textPrefix, 6);
            textGuard = "";
            appendStep = 13;
        }
        if (appendStep != 0) {
            textBuilder.append(textPrefix);
            textBuilder.append(text);
            textGuard = "";
        } else {
            counter = appendStep + 4;
        }
        if (Integer.parseInt(textGuard) != 0) {
            counter += 7;
            inputGuard = textGuard;
        } else {
            target[textIndex] = textBuilder.toString();
            counter += 3;
            target = paramList;
        }
        StringBuilder inputBuilder;
        if (counter != 0) {
            inputBuilder = new StringBuilder();
            inputGuard = "";
        } else {
            inputBuilder = null;
        }
        int inputKey;
        if (Integer.parseInt(inputGuard) != 0) {
            multiplier = 1;
            inputKey = 1;
        } else {
            inputKey = TimerTextHelper.insert();
        }
        String inputPrefix;
        if (inputKey * multiplier % inputKey != 0) {
            inputPrefix = TimerTextHelper.insert("",
                    97);
        } else {
            inputPrefix = "";
        }
        if (Integer.parseInt("") == 0) {
            inputPrefix = TimerTextHelper.insert(inputPrefix, 3);
            inputStep = 6;
        }
        int inputKind;
        if (inputStep != 0) {
            inputBuilder.append(inputPrefix);
            inputKind = params.getInputKind();
        } else {
            inputKind = 1;
        }
        target[1] = inputBuilder.append(inputKind).toString();
        return buildParameter(header, paramList);
    }

    /*
      {lock kind}
     */
    private static String visualize_show_keyguard(GeneralParameter parameter) {
        ShowKeyguardParameter params = (ShowKeyguardParameter) parameter;
        int check = Integer.parseInt("");
        StringBuilder builder = null;
        int lockKind = 1;
        int key;
        if (check != 0) {
            params = null;
            key = 1;
        } else {
            key = TimerTextHelper.insert();
        }
        String header;
        if (key * 3 % key != 0) {
            header = XorStringDecoder.lastIndexOf(34, "");
        } else {
            header = "";
        }
        int step;
        String guard;
        if (Integer.parseInt("") != 0) {
            step = 9;
            guard = "";
        } else {
            header = TimerTextHelper.insert(header, 63);
            guard = "";
            step = 10;
        }
        int lockIndex = 0;
        String[] target;
        String[] paramList;
        if (step != 0) {
            target = new String[1];
            guard = "";
            paramList = target;
            step = 0;
        } else {
            step += 15;
            paramList = null;
            target = null;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 10;
            lockIndex = 1;
        } else {
            builder = new StringBuilder();
            step += 7;
        }
        int prefixKey;
        int multiplier;
        int divisor;
        if (step != 0) {
            prefixKey = TimerTextHelper.insert();
            multiplier = 5;
            divisor = prefixKey;
        } else {
            prefixKey = 1;
            divisor = 1;
            multiplier = 1;
        }
        String prefix;
        if (prefixKey * multiplier % divisor == 0) {
            prefix = "";
        } else {
            prefix = XorStringDecoder.lastIndexOf(59, "");
        }
        int appendStep;
        if (Integer.parseInt("") != 0) {
            appendStep = 13;
        } else {
            prefix = TimerTextHelper.insert(prefix, 142);
            appendStep = 14;
        }
        if (appendStep != 0) {
            builder.append(prefix);
            lockKind = params.getLockKind();
        }
        target[lockIndex] = builder.append(Integer.toString(lockKind)).toString();
        return buildParameter(header, paramList);
    }
}
