package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.ButtonParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ButtonViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.CloseButtonParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.InputSupportParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.InputSupportViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.MascotViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.PhoneHistoryViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.QuestionnaireViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ViewParameter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import java.util.ArrayList;

/**
 * コマンド文字列可視化機能.
 */
final class CommandVisualizer {

    // Command names and labels are decoded at run time from keyed strings.

    private static String visualize_view_button(ViewParameter viewParameter) {
        ArrayList<ButtonParameter> buttonParamterList = (ArrayList) ((ButtonViewParameter) viewParameter).getButtonParameterList();

        if( buttonParamterList == null ) {
            return null;
        }

        ArrayList<String> paramList = new ArrayList<>();
        for (ButtonParameter item : buttonParamterList) {
            ButtonParameter buttonParameter;
            if (Integer.parseInt("") != 0) {
                buttonParameter = null;
            } else {
                buttonParameter = item;
                paramList.add(buttonParameter.getText());
            }
            paramList.add(buttonParameter.getUrlScheme());
        }

        int key = TimerTextHelper.insert();
        String visualized = key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(108, "");
        if (Integer.parseInt("") == 0) {
            visualized = TimerTextHelper.insert(visualized, 1239);
        }

        return buildParameter(visualized, paramList.toArray(new String[0]));
    }

    private static String visualize_view_chara(ViewParameter viewParameter) {
        MascotViewParameter mascotViewParameter = ((MascotViewParameter) viewParameter);
        int displayInfo = 1;

        if (Integer.parseInt("") == 0) {
            displayInfo = mascotViewParameter.getDisplayInfo();
        }
        int targetInfo = mascotViewParameter.getTargetInfo();

        int key = 1;
        if (Integer.parseInt("") == 0) {
            key = TimerTextHelper.insert();
        }
        String visualized = key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(77, "") : "";
        if (Integer.parseInt("") == 0) {
            visualized = TimerTextHelper.insert(visualized, 5);
        }

        String[] paramList = new String[2];

        int infoKey = TimerTextHelper.insert();
        String infoLabel = infoKey * 4 % infoKey != 0 ? XorStringDecoder.lastIndexOf(67, "") : "";
        if (Integer.parseInt("") == 0) {
            infoLabel = TimerTextHelper.insert(infoLabel, 1443);
        }
        paramList[0] = new StringBuilder().append(infoLabel).append(displayInfo).toString();

        int targetKey = TimerTextHelper.insert();
        String targetLabel = targetKey * 2 % targetKey == 0 ? "" : TimerTextHelper.insert("", 105);
        if (Integer.parseInt("") == 0) {
            targetLabel = TimerTextHelper.insert(targetLabel, 3);
        }
        paramList[1] = new StringBuilder().append(targetLabel).append(targetInfo).toString();

        return buildParameter(visualized, paramList);
    }

    private static String visualize_view_close_button(ViewParameter viewParameter) {
        CloseButtonParameter closeButtonParameter = ((CloseButtonParameter) viewParameter);

        int key = 1;
        if (Integer.parseInt("") == 0) {
            key = TimerTextHelper.insert();
        }
        String visualized = key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(63, "") : "";
        if (Integer.parseInt("") == 0) {
            visualized = TimerTextHelper.insert(visualized, 99);
        }

        int buttonTap = 1;
        if (Integer.parseInt("") == 0) {
            buttonTap = closeButtonParameter.getButtonTap();
        }

        return buildParameter(visualized, Integer.toString(buttonTap));
    }

    private static String visualize_view_input_support(ViewParameter viewParameter) {
        ArrayList<InputSupportParameter> inputSupportParameterList = (ArrayList) ((InputSupportViewParameter) viewParameter).getInputSupportParameterList();

        if(inputSupportParameterList == null){
            return null;
        }

        ArrayList<String> paramList = new ArrayList<>();
        for (InputSupportParameter item : inputSupportParameterList) {
            InputSupportParameter inputSupportParameter;
            if (Integer.parseInt("") != 0) {
                inputSupportParameter = null;
            } else {
                inputSupportParameter = item;
                paramList.add(inputSupportParameter.getText());
            }
            paramList.add(inputSupportParameter.getUrlScheme());
        }

        int key = TimerTextHelper.insert();
        String visualized = key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(37, "");
        if (Integer.parseInt("") == 0) {
            visualized = TimerTextHelper.insert(visualized, 23);
        }

        return buildParameter(visualized, paramList.toArray(new String[0]));
    }

    private static String visualize_view_phone_history(ViewParameter viewParameter) {
        PhoneHistoryViewParameter phoneHistoryViewParameter = ((PhoneHistoryViewParameter) viewParameter);
        int invokeInfo = 1;

        if (Integer.parseInt("") == 0) {
            invokeInfo = phoneHistoryViewParameter.getInvokeInfo();
        }

        int key = 1;
        int keyOffset = 1;
        if (Integer.parseInt("") == 0) {
            keyOffset = 297;
            key = XorStringDecoder.lastIndexOf();
        }
        String visualized = XorStringDecoder.lastIndexOf(keyOffset,
                key * 3 % key != 0 ? TimerTextHelper.insert("", 34) : "");

        String[] paramList = new String[1];
        StringBuilder builder = new StringBuilder();

        int invokeKey = 1;
        int invokeOffset = 1;
        if (Integer.parseInt("") == 0) {
            invokeOffset = -19;
            invokeKey = XorStringDecoder.lastIndexOf();
        }
        String invokeLabel = XorStringDecoder.lastIndexOf(invokeOffset,
                invokeKey * 4 % invokeKey != 0 ? TimerTextHelper.insert("", 45) : "");
        if (Integer.parseInt("") == 0) {
            builder.append(invokeLabel);
            builder.append(invokeInfo);
        }
        paramList[0] = builder.toString();
        return buildParameter(visualized, paramList);
    }

    private static String visualize_view_questionnaire(ViewParameter viewParameter) {
        QuestionnaireViewParameter questionnaireViewParameter = ((QuestionnaireViewParameter) viewParameter);
        ArrayList<String> paramList = new ArrayList<>();

        int titleKey = XorStringDecoder.lastIndexOf();
        paramList.add(new StringBuilder().append(XorStringDecoder.lastIndexOf(2107,
                titleKey * 4 % titleKey != 0 ? TimerTextHelper.insert("", 76) : ""))
                .append(questionnaireViewParameter.getQuestionnaireTitle()).toString());
        int textKey = XorStringDecoder.lastIndexOf();
        paramList.add(new StringBuilder().append(XorStringDecoder.lastIndexOf(-10,
                textKey * 2 % textKey != 0 ? TimerTextHelper.insert("", 36) : ""))
                .append(questionnaireViewParameter.getQuestionnaireText()).toString());

        ArrayList<QuestionnaireViewParameter.Question> questionList = (ArrayList) questionnaireViewParameter.getQuestionsList();

        if(questionList != null){
            for(QuestionnaireViewParameter.Question question: questionList){
                if(question != null) {
                    int idKey = XorStringDecoder.lastIndexOf();
                    paramList.add(new StringBuilder().append(XorStringDecoder.lastIndexOf(221,
                            idKey * 4 % idKey == 0 ? "" : TimerTextHelper.insert("", 85)))
                            .append(question.getQuestionId()).toString());
                    int kindKey = XorStringDecoder.lastIndexOf();
                    paramList.add(new StringBuilder().append(XorStringDecoder.lastIndexOf(7,
                            kindKey * 2 % kindKey != 0 ? XorStringDecoder.lastIndexOf(66, "") : ""))
                            .append(question.getQuestionKind()).toString());
                    int requiredAnswerKey = XorStringDecoder.lastIndexOf();
                    paramList.add(new StringBuilder().append(XorStringDecoder.lastIndexOf(4,
                            requiredAnswerKey * 4 % requiredAnswerKey != 0 ? TimerTextHelper.insert("", 8) : ""))
                            .append(question.getQuestionRequiredAnswer()).toString());
                    int questionTitleKey = XorStringDecoder.lastIndexOf();
                    paramList.add(new StringBuilder().append(XorStringDecoder.lastIndexOf(4,
                            questionTitleKey * 2 % questionTitleKey != 0 ? XorStringDecoder.lastIndexOf(62, "") : ""))
                            .append(question.getQuestionTitle()).toString());
                    int questionTextKey = XorStringDecoder.lastIndexOf();
                    paramList.add(new StringBuilder().append(XorStringDecoder.lastIndexOf(19,
                            questionTextKey * 5 % questionTextKey != 0 ? TimerTextHelper.insert("", 78) : ""))
                            .append(question.getQuestionText()).toString());
                    int optionsKey = XorStringDecoder.lastIndexOf();
                    paramList.add(new StringBuilder().append(XorStringDecoder.lastIndexOf(4,
                            optionsKey * 4 % optionsKey != 0 ? TimerTextHelper.insert("", 16) : ""))
                            .append(question.getQuestionOptions()).toString());
                    int drumPickerKey = XorStringDecoder.lastIndexOf();
                    paramList.add(new StringBuilder().append(XorStringDecoder.lastIndexOf(48,
                            drumPickerKey * 2 % drumPickerKey != 0 ? TimerTextHelper.insert("", 41) : ""))
                            .append(question.getQuestionDrumPickerKind()).toString());
                    int urlKey = XorStringDecoder.lastIndexOf();
                    paramList.add(new StringBuilder().append(XorStringDecoder.lastIndexOf(80,
                            urlKey * 4 % urlKey != 0 ? TimerTextHelper.insert("", 86) : ""))
                            .append(question.getQuestionUrl()).toString());
                }
            }
        }

        int key = 1;
        int keyOffset = 1;
        if (Integer.parseInt("") == 0) {
            key = XorStringDecoder.lastIndexOf();
            keyOffset = 1989;
        }
        String visualized = XorStringDecoder.lastIndexOf(keyOffset,
                key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 119));

        return buildParameter(visualized, paramList.toArray(new String[0]));
    }
}
