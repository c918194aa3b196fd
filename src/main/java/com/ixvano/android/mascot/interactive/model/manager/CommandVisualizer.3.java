package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterContactsSearch;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

final class CommandVisualizer {

    /**
     * 連絡先検索コマンドを文字列化します
     * キーワードが無い場合は各名前項目が空文字になります
     */
    private static String visualize_contacts_search(
            final OrderParameter orderParameter) {

        final OrderParameterContactsSearch parameter = (OrderParameterContactsSearch) orderParameter;

        String inscription = "";
        String reading = "";

        String lastNameInscription = "";
        String lastNameReading = "";

        String firstNameInscription = "";
        String firstNameReading = "";

        if (parameter.getKeyWord1() != null) {
            inscription = parameter.getKeyWord1().getInscription();
            reading = parameter.getKeyWord1().getReading();

            lastNameInscription = parameter.getKeyWord1().getLastNameInscription();
            lastNameReading = parameter.getKeyWord1().getLastNameReading();

            firstNameInscription = parameter.getKeyWord1().getFirstNameInscription();
            firstNameReading = parameter.getKeyWord1().getFirstNameReading();

        }

        final String commandName = TimerTextHelper.insert("", -32);
        final String[] parameterStrings = new String[9];

        int index = 0;
        final StringBuilder inscriptionParameter = new StringBuilder();
        inscriptionParameter
                .append(TimerTextHelper.insert("", 4))
                .append(inscription);

        parameterStrings[index++] = inscriptionParameter.toString();

        final StringBuilder readingParameter = new StringBuilder();
        readingParameter
                .append(TimerTextHelper.insert("", 14))
                .append(reading);

        parameterStrings[index++] = readingParameter.toString();

        final StringBuilder lastNameInscriptionParameter = new StringBuilder();
        lastNameInscriptionParameter
                .append(TimerTextHelper.insert("", 52))
                .append(lastNameInscription);

        parameterStrings[index++] = lastNameInscriptionParameter.toString();

        final StringBuilder lastNameReadingParameter = new StringBuilder();
        lastNameReadingParameter
                .append(TimerTextHelper.insert("", 5))
                .append(lastNameReading);

        parameterStrings[index++] = lastNameReadingParameter.toString();

        final StringBuilder firstNameInscriptionParameter = new StringBuilder();
        firstNameInscriptionParameter
                .append(TimerTextHelper.insert("", 81))
                .append(firstNameInscription);

        parameterStrings[index++] = firstNameInscriptionParameter.toString();

        final StringBuilder firstNameReadingParameter = new StringBuilder();
        firstNameReadingParameter
                .append(TimerTextHelper.insert("", 2961))
                .append(firstNameReading);

        parameterStrings[index++] = firstNameReadingParameter.toString();

        final StringBuilder patternParameter = new StringBuilder();
        patternParameter
                .append(TimerTextHelper.insert("", 6))
                .append(parameter.getPattern());

        parameterStrings[index++] = patternParameter.toString();

        final StringBuilder attributeParameter = new StringBuilder();
        attributeParameter
                .append(TimerTextHelper.insert("", 8))
                .append(parameter.getAttribute());

        parameterStrings[index++] = attributeParameter.toString();

        final StringBuilder inputKindParameter = new StringBuilder();
        inputKindParameter
                .append(TimerTextHelper.insert("", 11))
                .append(parameter.getInputKind());

        parameterStrings[index] = inputKindParameter.toString();

        return buildParameter(commandName, parameterStrings);
    }

    /**
     * アプリ終了コマンドを文字列化します
     * 2番目の項目はパターン値(1、0、それ以外)で切り替えます
     */
    private static String visualize_finish_application(
            final GeneralParameter parameter) {

        final int pattern = parameter.getPattern();
        final String commandName = TimerTextHelper.insert("", 4);
        final String[] parameterStrings = new String[2];

        parameterStrings[0] = Integer.toString(pattern);

        if (pattern == 1) {
            parameterStrings[1] = TimerTextHelper.insert("", 3);
        } else if (pattern != 0) {
            parameterStrings[1] = TimerTextHelper.insert("", 319);
        } else {
            parameterStrings[1] = TimerTextHelper.insert("", 62);
        }
        return buildParameter(commandName, parameterStrings);
    }
}
