package com.ixvano.android.mascot.interactive.model.manager;
import androidx.activity.result.b;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.ActionParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.CommandParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterAlarmRegistry;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterLockSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ViewParameter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import com.ixvano.android.mascot.interactive.model.interpretation.AudioControlViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.AudioStreamViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterContactsDetail;
import com.ixvano.android.mascot.interactive.model.interpretation.SystemSettingParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterContactsSearch;
import android.content.Intent;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterIntent;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterMemoEdit;
import java.util.ArrayList;
import java.util.List;
import com.ixvano.android.mascot.interactive.model.interpretation.MicOnParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterMemoSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterPackageSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterPhoneCall;
import com.ixvano.android.mascot.interactive.model.interpretation.ReadOutPreViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameterSendMessage;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterScheduleEdit;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterScheduleSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.ShowKeyguardParameter;
import java.util.Calendar;
import java.util.Date;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterTimerClear;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterTimerSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterTimerStart;
import com.ixvano.android.mascot.interactive.model.interpretation.SleepViewParameter;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.WaitingDestroyStatus$1;
import com.ixvano.android.mascot.interactive.model.interpretation.BalloonViewParameter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatus$1;
import com.ixvano.android.mascot.interactive.model.interpretation.ButtonParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ButtonViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.CloseButtonParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.InputSupportParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.InputSupportViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.MascotViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.PhoneHistoryViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.QuestionnaireViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.TimerViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.WebViewParameter;
import java.net.URL;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterAlarmRegistry;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterContactsDetail;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterMemoRegistry;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterMemoSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterPhoneCall;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterScheduleRegistry;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterScheduleSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterShoppingMemoRegistry;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterShoppingMemoSearchAll;

/**
 * コマンドデータを表示用に変換するクラス。
 */
final class CommandVisualizer {

    private static DateFormat sDateTimeFormatSeparated = new SimpleDateFormat( TimerTextHelper.decode( "", -60 ), Locale.JAPAN );
    private static DateFormat sTimeFormatSeparated = new SimpleDateFormat( TimerTextHelper.decode( "", -8 ), Locale.JAPAN );

    // 隠蔽コンストラクタ
    private CommandVisualizer() {
    }

    /**
     * 書式文字列とパラメータ群から表示用文字列を組み立てる。
     *
     * @param env_text 先頭に付ける文字列
     * @param parameters 連結するパラメータ
     * @return 表示用文字列
     */
    private static String buildParameter( String env_text, String... parameters ) {
        String joined = "";
        for( String parameter : parameters ) {
            // 2つ目以降のパラメータの前には区切りを入れる
            if( !joined.equals( "" ) ) {
                joined = new StringBuilder().append( joined ).append( "" ).toString();
            }
            joined = new StringBuilder().append( joined ).append( parameter ).toString();
        }
        joined = new StringBuilder().append( joined ).append( "" ).toString();
        return b.m( new StringBuilder(), env_text, joined );
    }

    public static String visualize( CommandParameter command_data ) {
        final int id = CommandThread.getCommandId( command_data );
        final int property_id = command_data.getPropertyId();
        switch( property_id ) {
            // 命令系
            case 0:
                switch( id ) {
                    case 1:
                        return visualize_contacts_search( (OrderParameter) command_data );
                    case 2:
                        return visualize_contacts_detail( (OrderParameter) command_data );
                    case 3:
                        return visualize_phone_call( (OrderParameter) command_data );
                    case 4:
                        return visualize_schedule_registry( (OrderParameter) command_data );
                    case 5:
                        return visualize_schedule_search( (OrderParameter) command_data );
                    case 7:
                        return visualize_memo_registry( (OrderParameter) command_data );
                    case 8:
                        return visualize_memo_search( (OrderParameter) command_data );
                    case 10:
                        return visualize_shopping_memo_registry( (OrderParameter) command_data );
                    case 11:
                        return visualize_shopping_memo_search_all( (OrderParameter) command_data );
                    case 12:
                        return visualize_alarm_registry( (OrderParameter) command_data );
                    case 13:
                        return visualize_timer_search( (OrderParameter) command_data );
                    case 14:
                        return visualize_timer_start( (OrderParameter) command_data );
                    case 15:
                        return visualize_timer_clear( (OrderParameter) command_data );
                    case 16:
                        return visualizeLockSearch((OrderParameter)command_data);
                    case 17:
                        return visualize_intent_start( (OrderParameter) command_data );
                    case 18:
                        return visualize_package_search( (OrderParameter) command_data );
                }
                return String.format( XorStringDecoder.decode( 4, "" ), id );
            // 表示系
            case 1:
                switch( id ) {
                    // プレビュー
                    case 10: {
                        PreViewParameter preview_data = (PreViewParameter) command_data;
                        final int pattern = preview_data.getPattern();
                        switch( pattern ) {
                            case 1:
                                return visualizepreview_contacts_detail( preview_data );
                            case 2:
                                return visualizepreview_phone_call( preview_data );
                            case 3:
                                return visualizepreview_schedule_registry( preview_data );
                            case 4:
                                return visualizepreview_schedule_search( preview_data );
                            case 5:
                                return visualizepreview_memo_registry( preview_data );
                            case 6:
                                return visualizepreview_memo_search( preview_data );
                            case 11:
                                return visualizepreview_alarm_registry( preview_data );
                            case 12:
                                return visualizepreview_shopping_memo_registry( preview_data );
                            case 13:
                                return visualizepreview_shopping_memo_search_all( preview_data );
                        }
                        return String.format( XorStringDecoder.decode( 3, "" ), pattern );
                    }
                    case 20:
                        return visualize_view_webview( (ViewParameter) command_data );
                    case 40:
                        return visualize_view_balloon( (ViewParameter) command_data );
                    case 50:
                        return visualize_read_out( (ViewParameter) command_data );
                    case 60:
                        return visualize_view_button( (ViewParameter) command_data );
                    case 63:
                        return visualize_view_input_support( (ViewParameter) command_data );
                    case 64:
                        return visualize_view_close_button( (ViewParameter) command_data );
                    case 80:
                        return visualize_action( (ViewParameter) command_data );
                    case 90:
                        return visualize_mic_on( (ViewParameter) command_data );
                    case 110:
                        return visualize_audio_stream( (ViewParameter) command_data );
                    case 114:
                        return visualize_audio_control( (ViewParameter) command_data );
                    case 115:
                        return visualize_sleep( (ViewParameter) command_data );
                    case 12:
                        return visualize_view_timer( (ViewParameter) command_data );
                    case 13:
                        return visualize_view_chara( (ViewParameter) command_data );
                    case 14:
                        return visualize_view_phone_history( (ViewParameter) command_data );
                    case 15:
                        return visualize_view_questionnaire( (ViewParameter) command_data );
                }
                return String.format( XorStringDecoder.decode( 141, "" ), id );
            // 汎用系
            case 3:
                switch( id ) {
                    case 1:
                        return visualize_finish_application( (GeneralParameter) command_data );
                    case 2:
                        return visualize_location_request( (GeneralParameter) command_data );
                    case 3:
                        return visualize_terminal_info_request( (GeneralParameter) command_data );
                    case 4:
                        return visualize_show_keyguard( (GeneralParameter) command_data );
                    case 5:
                        return visualize_change_setting( (GeneralParameter) command_data );
                    case 30:
                        return visualize_send_message( (GeneralParameter) command_data );
                }
                return String.format( XorStringDecoder.decode( 6, "" ), id );
        }
        return String.format( XorStringDecoder.decode( 6, "" ), property_id );
    }

    /**
     * コマンドデータ(ロック検索)の内容を表示用に変換する。
     * @param command_data 変換対象のコマンドデータ
     * @return 表示用文字列
     */
    private static String visualizeLockSearch(OrderParameter command_data) {
        OrderParameterLockSearch lockSearch = (OrderParameterLockSearch)command_data;
        final int pattern = lockSearch.getPattern();
        String env_text = TimerTextHelper.decode( "", 21 );
        String[] parameters = {Integer.toString(pattern), (pattern==1 ? TimerTextHelper.decode( "", 22 ) : TimerTextHelper.decode( "", 57 ))};
        return buildParameter((env_text), parameters);
    }

    /**
     * コマンドデータ(アクション)の内容を表示用に変換する。
     *
     * @param command_data 変換対象のコマンドデータ
     * @return 表示用文字列
     */
    private static String visualize_action( ViewParameter command_data ) {
        try {
            ActionParameter action_data = (ActionParameter)command_data;
            String env_text = XorStringDecoder.decode( 58, "" );
            String[] parameters = { Integer.toString( action_data.getEventId() ) };
            return buildParameter( env_text, parameters );
        } catch( ParseException e ) {
            return null;
        }
    }

    /**
     * コマンドデータ(アラーム登録)の内容を表示用に変換する。
     *
     * @param command_data 変換対象のコマンドデータ
     * @return 表示用文字列
     */
    private static String visualize_alarm_registry( OrderParameter command_data ) {
        OrderParameterAlarmRegistry alarm_data = (OrderParameterAlarmRegistry) command_data;
        final int content = alarm_data.getContent();
        String env_text = TimerTextHelper.decode( "", 51 );
        String content_text;
        if( content == 1 ) {
            content_text = TimerTextHelper.decode( "", 1209 );
        } else if( content == 0 ) {
            content_text = TimerTextHelper.decode( "", 4 );
        } else {
            content_text = TimerTextHelper.decode( "", 3355 );
        }
        String[] parameters = { Integer.toString( content ), content_text };
        return buildParameter( env_text, parameters );
    }

    private static String visualize_audio_control(final ViewParameter param) {
        AudioControlViewParameter param1 = (AudioControlViewParameter) param;

        String copyRight = param1.getCopyRight();
        String smallThumbnail = param1.getSmallThumbnail();
        String largeThumbnail = param1.getLargeThumbnail();

        String title = XorStringDecoder.decode(32, "");

        // 0: CopyRight, 1: SmallThumbnail, 2: LargeThumbnail
        String[] strings = new String[3];

        StringBuilder builder = new StringBuilder();
        builder.append(XorStringDecoder.decode(273, ""));
        builder.append(copyRight);
        strings[0] = builder.toString();

        builder = new StringBuilder();
        builder.append(XorStringDecoder.decode(-74, ""));
        builder.append(smallThumbnail);
        strings[1] = builder.toString();

        builder = new StringBuilder();
        builder.append(XorStringDecoder.decode(5, ""));
        builder.append(largeThumbnail);
        strings[2] = builder.toString();

        return buildParameter(title, strings);
    }


    private static String visualize_audio_stream(final ViewParameter param) {
        AudioStreamViewParameter param1 = (AudioStreamViewParameter) param;

        String url = param1.getUrl();
        int playposition = param1.getPlayPosition();
        boolean saveposition = param1.isSavePosition();

        String title = XorStringDecoder.decode(1, "");

        // 0: URL, 1: PlayPosition, 2: SavePosition.
        String[] strings = new String[3];

        StringBuilder builder = new StringBuilder();
        builder.append(XorStringDecoder.decode(93, ""));
        builder.append(url);
        strings[0] = builder.toString();

        builder = new StringBuilder();
        builder.append(XorStringDecoder.decode(2115, ""));
        builder.append(playposition);
        strings[1] = builder.toString();

        builder = new StringBuilder();
        builder.append(XorStringDecoder.decode(4, ""));
        builder.append(saveposition);
        strings[2] = builder.toString();

         return buildParameter(title, strings);
    }




    private static String visualize_change_setting(final GeneralParameter general) {
        SystemSettingParameter setting = (SystemSettingParameter) general;

        String title = TimerTextHelper.decode("", 91);

        // 0: 설정의 종류 value, 1: 설정 값
        String[] strings = new String[2];

        StringBuilder builder = new StringBuilder();
        builder.append(TimerTextHelper.decode("", 6));

        int kind = setting.getSettingKind();
        strings[0] = builder.append(Integer.toString(kind)).toString();

        builder = new StringBuilder();
        builder.append(TimerTextHelper.decode("", 6));

        int value = setting.getSettingValue();
        strings[1] = builder.append(Integer.toString(value)).toString();

        return buildParameter(title, strings);
    }

    private static String visualize_contacts_detail(final OrderParameter order) {

        OrderParameterContactsDetail param = (OrderParameterContactsDetail) order;

        int detail = param.getDetail();

        String title = XorStringDecoder.decode(22, "");

        // 0 : detail 값.
        String[] strings = new String[2];

        strings[0] = Integer.toString(detail);

        String value;

        if (detail == 1) {
            value = XorStringDecoder.decode(102, "");
        } else if (detail == 0) {
            value = XorStringDecoder.decode(84, "");
        } else {
            value = XorStringDecoder.decode(729, "");
        }

        strings[1] = value;

        return buildParameter(title, strings);
    }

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

    // Builds the text lines (text, phone book name, voice id, pattern, read out, feelings)
    // of a balloon view command and joins them with the command name.
    private static String visualize_view_balloon(ViewParameter parameter) {
        BalloonViewParameter balloon = (BalloonViewParameter) parameter;
        int guardValue = Integer.parseInt("");
        String feelingsGuard = "";
        int defaultKey = 1;
        int step;
        int value;
        String guard;
        if (guardValue != 0) {
            guard = "";
            step = 6;
            value = 1;
            balloon = null;
        } else {
            value = balloon.getPattern();
            guard = "";
            step = 2;
        }
        int offset;
        int pattern;
        if (step != 0) {
            int readOutValue = balloon.getReadOut();
            guard = "";
            offset = 0;
            pattern = value;
            value = readOutValue;
        } else {
            offset = step + 13;
            pattern = 1;
        }
        int feelingsStep;
        int readOut;
        if (Integer.parseInt(guard) != 0) {
            feelingsStep = offset + 6;
            readOut = 1;
        } else {
            int feelingsValue = balloon.getFeelings();
            readOut = value;
            value = feelingsValue;
            feelingsStep = offset + 12;
        }
        int key;
        int feelings;
        if (feelingsStep != 0) {
            key = AbsTimerStatus$1.insert();
            feelings = value;
            value = key;
        } else {
            feelings = 1;
            key = 1;
        }
        String commandName;
        if (key * 3 % value == 0) {
            commandName = "";
        } else {
            commandName = WaitingDestroyStatus$1.lastIndexOf(108, "");
        }
        int arrayStep;
        String arrayGuard;
        if (Integer.parseInt("") != 0) {
            arrayGuard = "";
            arrayStep = 9;
        } else {
            commandName = AbsTimerStatus$1.insert(commandName, 5);
            arrayGuard = "";
            arrayStep = 7;
        }
        String[] params;
        String[] paramList;
        int builderStep;
        if (arrayStep != 0) {
            params = new String[6];
            arrayGuard = "";
            paramList = params;
            builderStep = 0;
        } else {
            builderStep = arrayStep + 15;
            params = null;
            paramList = null;
        }
        int textStep;
        int textIndex;
        StringBuilder textBuilder;
        if (Integer.parseInt(arrayGuard) != 0) {
            textStep = builderStep + 13;
            textIndex = 1;
            textBuilder = null;
        } else {
            textBuilder = new StringBuilder();
            textStep = builderStep + 9;
            textIndex = 0;
        }
        int textKey;
        int textModulus;
        int textFactor;
        if (textStep != 0) {
            textKey = AbsTimerStatus$1.insert();
            textModulus = textKey;
            textFactor = 5;
        } else {
            textKey = 1;
            textModulus = 1;
            textFactor = 1;
        }
        String textLabel;
        if (textKey * textFactor % textModulus == 0) {
            textLabel = "";
        } else {
            textLabel = WaitingDestroyStatus$1.lastIndexOf(124, "");
        }
        String textGuard;
        int appendStep;
        if (Integer.parseInt("") != 0) {
            textGuard = "";
            appendStep = 9;
        } else {
            textLabel = AbsTimerStatus$1.insert(textLabel, 78);
            textGuard = "";
            appendStep = 15;
        }
        int textEndStep;
        if (appendStep != 0) {
            textBuilder.append(textLabel);
            textLabel = balloon.getText();
            textGuard = "";
            textEndStep = 0;
        } else {
            textEndStep = appendStep + 15;
        }
        int nameStep;
        if (Integer.parseInt(textGuard) != 0) {
            nameStep = textEndStep + 6;
        } else {
            params[textIndex] = textBuilder.append(textLabel).toString();
            nameStep = textEndStep + 12;
            textGuard = "";
        }
        StringBuilder nameBuilder;
        String[] nameParams;
        if (nameStep != 0) {
            nameBuilder = new StringBuilder();
            textGuard = "";
            nameParams = paramList;
        } else {
            nameBuilder = null;
            nameParams = null;
        }
        int nameKey;
        int nameModulus;
        int nameFactor;
        if (Integer.parseInt(textGuard) != 0) {
            nameKey = 1;
            nameModulus = 1;
            nameFactor = 1;
        } else {
            nameKey = AbsTimerStatus$1.insert();
            nameModulus = nameKey;
            nameFactor = 3;
        }
        String nameLabel;
        if (nameKey * nameFactor % nameModulus != 0) {
            nameLabel = AbsTimerStatus$1.insert("", 47);
        } else {
            nameLabel = "";
        }
        StringBuilder nameLine = nameBuilder.append(Integer.parseInt("") == 0 ? AbsTimerStatus$1.insert(nameLabel, 97) : nameLabel);
        String phoneBookName = balloon.getPhoneBookName();
        String voiceGuard;
        int voiceStep;
        if (Integer.parseInt("") != 0) {
            voiceGuard = "";
            voiceStep = 10;
        } else {
            nameParams[1] = nameLine.append(phoneBookName).toString();
            voiceGuard = "";
            voiceStep = 4;
        }
        StringBuilder voiceBuilder;
        String[] voiceParams;
        int voiceIndex;
        if (voiceStep != 0) {
            voiceBuilder = new StringBuilder();
            voiceGuard = "";
            voiceParams = paramList;
            voiceIndex = 2;
        } else {
            voiceIndex = 1;
            voiceBuilder = null;
            voiceParams = null;
        }
        int voiceKey;
        int voiceModulus;
        int voiceFactor;
        if (Integer.parseInt(voiceGuard) != 0) {
            voiceKey = 1;
            voiceModulus = 1;
            voiceFactor = 1;
        } else {
            voiceKey = AbsTimerStatus$1.insert();
            voiceModulus = voiceKey;
            voiceFactor = 4;
        }
        String voiceLabel;
        if (voiceKey * voiceFactor % voiceModulus != 0) {
            voiceLabel = WaitingDestroyStatus$1.lastIndexOf(38, "");
        } else {
            voiceLabel = "";
        }
        String voiceIdGuard;
        int voiceAppendStep;
        if (Integer.parseInt("") != 0) {
            voiceIdGuard = "";
            voiceAppendStep = 10;
        } else {
            voiceLabel = AbsTimerStatus$1.insert(voiceLabel, 38);
            voiceIdGuard = "";
            voiceAppendStep = 12;
        }
        int voiceId;
        int voiceEndStep;
        if (voiceAppendStep != 0) {
            voiceBuilder.append(voiceLabel);
            voiceId = balloon.getVoiceId();
            voiceIdGuard = "";
            voiceEndStep = 0;
        } else {
            voiceEndStep = voiceAppendStep + 12;
            voiceId = 1;
        }
        if (Integer.parseInt(voiceIdGuard) != 0) {
            voiceEndStep += 7;
        } else {
            voiceParams[voiceIndex] = voiceBuilder.append(voiceId).toString();
            voiceEndStep += 8;
            voiceIdGuard = "";
        }
        StringBuilder patternBuilder;
        String[] lineParams;
        int lineIndex;
        if (voiceEndStep != 0) {
            patternBuilder = new StringBuilder();
            voiceIdGuard = "";
            lineParams = paramList;
            lineIndex = 3;
        } else {
            lineIndex = 1;
            patternBuilder = null;
            lineParams = null;
        }
        if (Integer.parseInt(voiceIdGuard) == 0) {
            patternBuilder.append(Integer.toString(pattern));
        }
        StringBuilder patternLine = patternBuilder.append("");
        String patternName;
        if (pattern == 1) {
            int code = AbsTimerStatus$1.insert();
            patternName = AbsTimerStatus$1.insert(code * 4 % code != 0 ? AbsTimerStatus$1.insert("", 16)
                    : "", 1995);
        } else if (pattern == 2) {
            int code = AbsTimerStatus$1.insert();
            patternName = AbsTimerStatus$1.insert(code * 3 % code == 0 ? ""
                    : AbsTimerStatus$1.insert("", 79), 188);
        } else {
            int code = AbsTimerStatus$1.insert();
            patternName = AbsTimerStatus$1.insert(code * 4 % code == 0 ? ""
                    : WaitingDestroyStatus$1.lastIndexOf(24, ""), 101);
        }
        String patternText = patternLine.append(patternName).toString();
        String readOutGuard;
        int readOutStep;
        if (Integer.parseInt("") != 0) {
            readOutGuard = "";
            readOutStep = 12;
        } else {
            lineParams[lineIndex] = patternText;
            readOutGuard = "";
            lineParams = paramList;
            lineIndex = 4;
            readOutStep = 15;
        }
        StringBuilder readOutBuilder;
        if (readOutStep != 0) {
            readOutBuilder = new StringBuilder();
            readOutGuard = "";
        } else {
            readOutBuilder = null;
        }
        if (Integer.parseInt(readOutGuard) == 0) {
            readOutBuilder.append(Integer.toString(readOut));
        }
        StringBuilder readOutLine = readOutBuilder.append("");
        String readOutName;
        if (readOut == 1) {
            int code = AbsTimerStatus$1.insert();
            readOutName = AbsTimerStatus$1.insert(code * 2 % code == 0 ? ""
                    : WaitingDestroyStatus$1.lastIndexOf(43, ""), 5);
        } else {
            int code = AbsTimerStatus$1.insert();
            readOutName = AbsTimerStatus$1.insert(code * 2 % code == 0 ? ""
                    : WaitingDestroyStatus$1.lastIndexOf(18, ""), 2109);
        }
        String readOutText = readOutLine.append(readOutName).toString();
        int feelingsLineStep;
        if (Integer.parseInt("") != 0) {
            feelingsLineStep = 11;
            feelingsGuard = "";
        } else {
            lineParams[lineIndex] = readOutText;
            lineParams = paramList;
            feelingsLineStep = 3;
            lineIndex = 5;
        }
        StringBuilder feelingsBuilder;
        if (feelingsLineStep != 0) {
            feelingsBuilder = new StringBuilder();
            feelingsGuard = "";
        } else {
            feelingsBuilder = null;
        }
        int feelingsKey;
        int feelingsModulus;
        int feelingsFactor;
        if (Integer.parseInt(feelingsGuard) != 0) {
            feelingsKey = 1;
            feelingsModulus = 1;
            feelingsFactor = 1;
        } else {
            feelingsKey = AbsTimerStatus$1.insert();
            feelingsModulus = feelingsKey;
            feelingsFactor = 4;
        }
        String feelingsLabel;
        if (feelingsKey * feelingsFactor % feelingsModulus == 0) {
            feelingsLabel = "";
        } else {
            feelingsLabel = AbsTimerStatus$1.insert("", 97);
        }
        StringBuilder feelingsLine = feelingsBuilder.append(Integer.parseInt("") == 0 ? AbsTimerStatus$1.insert(feelingsLabel, 2091) : feelingsLabel);
        String feelingsName;
        if (feelings == 2049) {
            int code = AbsTimerStatus$1.insert();
            feelingsName = AbsTimerStatus$1.insert(code * 3 % code == 0 ? ""
                    : AbsTimerStatus$1.insert("", 123), 4);
        } else {
            String nameSource;
            int nameShift;
            if (feelings != 1) {
                if (feelings == 2050) {
                    int code = AbsTimerStatus$1.insert();
                    feelingsName = AbsTimerStatus$1.insert(code * 3 % code != 0
                            ? AbsTimerStatus$1.insert("", 67)
                            : "", 4);
                } else {
                    int defaultFactor = 2;
                    String altSource;
                    int altShift;
                    if (feelings != 2) {
                        if (feelings == 2051) {
                            int code = AbsTimerStatus$1.insert();
                            feelingsName = AbsTimerStatus$1.insert(code * 5 % code != 0
                                    ? WaitingDestroyStatus$1.lastIndexOf(60,
                                    "")
                                    : "", -8);
                        } else if (feelings == 3) {
                            int code = AbsTimerStatus$1.insert();
                            feelingsName = AbsTimerStatus$1.insert(code * 3 % code != 0
                                    ? AbsTimerStatus$1.insert("", 6)
                                    : "", 3481);
                        } else if (feelings == 2052) {
                            int code = AbsTimerStatus$1.insert();
                            feelingsName = AbsTimerStatus$1.insert(code * 3 % code != 0
                                    ? AbsTimerStatus$1.insert("", 9)
                                    : "", 15);
                        } else {
                            String otherSource;
                            int otherShift;
                            if (feelings == 4) {
                                int code = AbsTimerStatus$1.insert();
                                otherSource = code * 3 % code != 0
                                        ? WaitingDestroyStatus$1.lastIndexOf(99,
                                        "")
                                        : "";
                                otherShift = 3;
                                feelingsName = AbsTimerStatus$1.insert(otherSource, otherShift);
                            } else if (feelings == 2053) {
                                int code = AbsTimerStatus$1.insert();
                                feelingsName = AbsTimerStatus$1.insert(code * 4 % code == 0
                                        ? ""
                                        : AbsTimerStatus$1.insert("", 27), 6);
                            } else if (feelings == 5) {
                                int code = AbsTimerStatus$1.insert();
                                nameSource = code * 2 % code == 0 ? ""
                                        : AbsTimerStatus$1.insert("", 21);
                                nameShift = 6;
                                feelingsName = AbsTimerStatus$1.insert(nameSource, nameShift);
                            } else if (feelings == 2054) {
                                int code = AbsTimerStatus$1.insert();
                                feelingsName = AbsTimerStatus$1.insert(code * 5 % code == 0
                                        ? ""
                                        : AbsTimerStatus$1.insert("", 56), -35);
                            } else if (feelings == 6) {
                                int code = AbsTimerStatus$1.insert();
                                nameSource = code * 4 % code == 0
                                        ? ""
                                        : AbsTimerStatus$1.insert("",
                                        10);
                                nameShift = 713;
                                feelingsName = AbsTimerStatus$1.insert(nameSource, nameShift);
                            } else if (feelings == 2055) {
                                int code = AbsTimerStatus$1.insert();
                                feelingsName = AbsTimerStatus$1.insert(code * 3 % code == 0
                                        ? ""
                                        : AbsTimerStatus$1.insert("", 79), 4);
                            } else if (feelings == 7) {
                                int code = AbsTimerStatus$1.insert();
                                feelingsName = AbsTimerStatus$1.insert(code * 5 % code != 0
                                        ? AbsTimerStatus$1.insert("", 10)
                                        : "", 78);
                            } else if (feelings != 2056) {
                                if (feelings == 8) {
                                    int code = AbsTimerStatus$1.insert();
                                    feelingsName = AbsTimerStatus$1.insert(code * 4 % code == 0
                                            ? ""
                                            : WaitingDestroyStatus$1.lastIndexOf(83, ""), 77);
                                } else if (feelings == 2057) {
                                    int code = AbsTimerStatus$1.insert();
                                    feelingsName = AbsTimerStatus$1.insert(code * 3 % code != 0
                                            ? AbsTimerStatus$1.insert("", 28)
                                            : "", 213);
                                } else if (feelings == 9) {
                                    int code = AbsTimerStatus$1.insert();
                                    feelingsName = AbsTimerStatus$1.insert(code * 2 % code != 0
                                            ? WaitingDestroyStatus$1.lastIndexOf(13,
                                            "")
                                            : "", 4);
                                } else if (feelings == 2058) {
                                    int code = AbsTimerStatus$1.insert();
                                    feelingsName = AbsTimerStatus$1.insert(code * 4 % code == 0
                                            ? ""
                                            : AbsTimerStatus$1.insert("", 35), 4);
                                } else if (feelings == 10) {
                                    int code = AbsTimerStatus$1.insert();
                                    feelingsName = AbsTimerStatus$1.insert(code * 5 % code != 0
                                            ? WaitingDestroyStatus$1.lastIndexOf(38,
                                            "")
                                            : "", 6);
                                } else if (feelings == 0) {
                                    int code = AbsTimerStatus$1.insert();
                                    altSource = code * 2 % code != 0 ? AbsTimerStatus$1.insert("", 58)
                                            : "";
                                    altShift = 407;
                                    feelingsName = AbsTimerStatus$1.insert(altSource, altShift);
                                } else {
                                    // Unknown feelings value: label followed by the raw number.
                                    StringBuilder defaultBuilder = new StringBuilder();
                                    int defaultModulus;
                                    if (Integer.parseInt("") != 0) {
                                        defaultFactor = 1;
                                        defaultModulus = 1;
                                    } else {
                                        defaultKey = AbsTimerStatus$1.insert();
                                        defaultModulus = defaultKey;
                                    }
                                    String defaultLabel;
                                    if (defaultKey * defaultFactor % defaultModulus == 0) {
                                        defaultLabel = "";
                                    } else {
                                        defaultLabel = WaitingDestroyStatus$1.lastIndexOf(33, "");
                                    }
                                    feelingsName = defaultBuilder.append(Integer.parseInt("") == 0 ? AbsTimerStatus$1.insert(defaultLabel, 3)
                                            : defaultLabel).append(Integer.toString(feelings)).toString();
                                }
                            } else {
                                int code = AbsTimerStatus$1.insert();
                                otherSource = code * 5 % code != 0 ? AbsTimerStatus$1.insert("", 62)
                                        : "";
                                otherShift = 57;
                                feelingsName = AbsTimerStatus$1.insert(otherSource, otherShift);
                            }
                        }
                    } else {
                        int code = AbsTimerStatus$1.insert();
                        altSource = code * 2 % code == 0 ? ""
                                : AbsTimerStatus$1.insert("", 90);
                        altShift = 23;
                        feelingsName = AbsTimerStatus$1.insert(altSource, altShift);
                    }
                }
            } else {
                int code = AbsTimerStatus$1.insert();
                nameSource = code * 5 % code != 0 ? WaitingDestroyStatus$1.lastIndexOf(25, "")
                        : "";
                nameShift = 4;
                feelingsName = AbsTimerStatus$1.insert(nameSource, nameShift);
            }
        }
        lineParams[lineIndex] = feelingsLine.append(feelingsName).toString();
        return buildParameter(commandName, paramList);
    }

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

    private static String visualize_view_timer(ViewParameter parameter) {
        final TimerViewParameter param = (TimerViewParameter) parameter;
        final TimerViewParameter.TimerContentParameter displayContent = param.getDisplayContentParameter();
        final TimerViewParameter.TimerContentParameter coopContent = param.getCooperationContentParameter();

        int key = XorStringDecoder.lastIndexOf();
        String outerTag = XorStringDecoder.lastIndexOf(5,
                key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 82));
        String[] innerTagList = new String[4];

        StringBuilder sb = new StringBuilder();
        key = XorStringDecoder.lastIndexOf();
        sb.append(XorStringDecoder.lastIndexOf(1785,
                key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(28, "") : ""));
        sb.append(displayContent.getReferenceType());
        innerTagList[0] = sb.toString();

        sb = new StringBuilder();
        key = XorStringDecoder.lastIndexOf();
        sb.append(XorStringDecoder.lastIndexOf(26,
                key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(104, "") : ""));
        sb.append(displayContent.getSpecifiedTime());
        innerTagList[1] = sb.toString();

        sb = new StringBuilder();
        key = XorStringDecoder.lastIndexOf();
        sb.append(XorStringDecoder.lastIndexOf(1947,
                key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(70, "")));
        sb.append(coopContent.getReferenceType());
        innerTagList[2] = sb.toString();

        sb = new StringBuilder();
        key = XorStringDecoder.lastIndexOf();
        sb.append(XorStringDecoder.lastIndexOf(-16,
                key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(44, "") : ""));
        sb.append(coopContent.getSpecifiedTime());
        innerTagList[3] = sb.toString();

        return buildParameter(outerTag, innerTagList);
    }

    private static String visualize_view_webview(ViewParameter parameter) {
        final WebViewParameter param = (WebViewParameter) parameter;

        int key = TimerTextHelper.insert();
        String outerTag = key * 3 % key != 0 ? TimerTextHelper.insert("", 25) : "";
        outerTag = TimerTextHelper.insert(outerTag, 21);
        String[] innerTagList = new String[4];

        StringBuilder sb = new StringBuilder();
        key = TimerTextHelper.insert();
        String tag = key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(79, "");
        tag = TimerTextHelper.insert(tag, 149);
        sb.append(tag);
        URL url = param.getUrl();
        innerTagList[0] = sb.append(url).toString();

        sb = new StringBuilder();
        key = TimerTextHelper.insert();
        tag = key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 122);
        tag = TimerTextHelper.insert(tag, -18);
        sb.append(tag);
        int contentID = param.getContentID();
        innerTagList[1] = sb.append(Integer.toString(contentID)).toString();

        sb = new StringBuilder();
        key = TimerTextHelper.insert();
        tag = key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(118, "");
        sb.append(TimerTextHelper.insert(tag, 5));
        final String linkUrl = param.getLinkUrl();
        innerTagList[2] = sb.append(linkUrl).toString();

        sb = new StringBuilder();
        key = TimerTextHelper.insert();
        tag = key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(15, "");
        tag = TimerTextHelper.insert(tag, 31);
        sb.append(tag);
        int taskId = param.getTaskId();
        innerTagList[3] = sb.append(Integer.toString(taskId)).toString();

        return buildParameter(outerTag, innerTagList);
    }

    /**
     * 実行内容プレビューのアラーム登録
     * @param viewParam プレビュー表示パラメータ情報
     * @return 実行内容プレビュー用文字列
     **/
    private static String visualizepreview_alarm_registry(PreViewParameter viewParam) {
        PreViewParameterAlarmRegistry param = (PreViewParameterAlarmRegistry) viewParam;
        int check = Integer.parseInt("");
        int tailIndex = 6;
        int state;
        int numerator;
        int denominator;
        if (check != 0) {
            state = 6;
            param = null;
            numerator = 256;
            denominator = 256;
        } else {
            numerator = 699;
            denominator = 187;
            state = 8;
        }
        int statusSeed = 1;
        int titleKey;
        int titleSeed;
        if (state != 0) {
            titleKey = numerator / denominator;
            titleSeed = XorStringDecoder.lastIndexOf();
        } else {
            titleKey = 1;
            titleSeed = 1;
        }
        String title = XorStringDecoder.lastIndexOf(titleKey,
                titleSeed * 2 % titleSeed != 0
                ? XorStringDecoder.lastIndexOf(39, "")
                : "");
        int arrayCheck = Integer.parseInt("");
        String invokeTitleGuard = "";
        int arrayState;
        String timeGuard;
        String[] cursor;
        String[] items;
        if (arrayCheck != 0) {
            arrayState = 12;
            timeGuard = "";
            cursor = null;
            items = null;
        } else {
            cursor = new String[9];
            items = cursor;
            arrayState = 2;
            timeGuard = "";
        }
        int timeKeyBase;
        int timeKeyOffset;
        int timeLabelIndex;
        if (arrayState != 0) {
            timeKeyBase = 97;
            timeKeyOffset = -85;
            timeLabelIndex = 0;
            timeGuard = "";
        } else {
            timeLabelIndex = 1;
            timeKeyBase = 0;
            timeKeyOffset = 0;
        }
        int timeKey;
        int timeSeed;
        if (Integer.parseInt(timeGuard) != 0) {
            timeKey = 1;
            timeSeed = 1;
        } else {
            timeKey = timeKeyBase + timeKeyOffset;
            timeSeed = XorStringDecoder.lastIndexOf();
        }
        int timeCheck = timeSeed * 2 % timeSeed;
        int tailState = 10;
        String timeLabel = XorStringDecoder.lastIndexOf(timeKey,
                timeCheck != 0 ? TimerTextHelper.insert("", 10) : "");
        String timeValueGuard;
        int timeState;
        int timeValueIndex;
        if (Integer.parseInt("") != 0) {
            timeValueGuard = "";
            timeState = 9;
            timeValueIndex = 0;
        } else {
            cursor[timeLabelIndex] = timeLabel;
            timeState = 10;
            timeValueIndex = 1;
            timeValueGuard = "";
            cursor = items;
        }
        if (timeState != 0) {
            cursor[timeValueIndex] = param.getViewTime();
            timeValueGuard = "";
            timeState = 0;
        } else {
            timeState += 4;
        }
        int titleIndex;
        int titleKeyBase;
        String[] titleCursor;
        if (Integer.parseInt(timeValueGuard) != 0) {
            timeState += 13;
            titleIndex = 1;
            titleKeyBase = 256;
            titleCursor = null;
        } else {
            timeState += 11;
            titleKeyBase = 319;
            titleIndex = 2;
            titleCursor = items;
        }
        int titleLabelKey;
        int titleLabelSeed;
        if (timeState != 0) {
            titleLabelKey = titleKeyBase / 61;
            titleLabelSeed = XorStringDecoder.lastIndexOf();
        } else {
            titleLabelSeed = 1;
            titleLabelKey = 1;
        }
        String titleLabel = XorStringDecoder.lastIndexOf(titleLabelKey,
                titleLabelSeed * 5 % titleLabelSeed == 0 ? ""
                : TimerTextHelper.insert("", 93));
        int titleState;
        String titleGuard;
        if (Integer.parseInt("") != 0) {
            titleGuard = "";
            titleState = 8;
        } else {
            titleCursor[titleIndex] = titleLabel;
            titleState = 15;
            titleGuard = "";
            titleIndex = 3;
            titleCursor = items;
        }
        int invokeTimeState;
        if (titleState != 0) {
            titleCursor[titleIndex] = param.getViewTitle();
            titleGuard = "";
            invokeTimeState = 0;
        } else {
            invokeTimeState = titleState + 10;
        }
        int invokeTimeStep;
        int invokeTimeIndex;
        int invokeTimeKey;
        String[] invokeTimeCursor;
        if (Integer.parseInt(titleGuard) != 0) {
            invokeTimeStep = invokeTimeState + 13;
            invokeTimeIndex = 1;
            invokeTimeKey = 0;
            invokeTimeCursor = null;
        } else {
            invokeTimeStep = invokeTimeState + 10;
            invokeTimeKey = 59;
            titleGuard = "";
            invokeTimeCursor = items;
            invokeTimeIndex = 4;
        }
        if (invokeTimeStep != 0) {
            invokeTimeKey -= 17;
            titleGuard = "";
        } else {
            invokeTimeKey = 1;
        }
        int invokeTimeSeed;
        int invokeTimeDivisor;
        int invokeTimeFactor;
        if (Integer.parseInt(titleGuard) != 0) {
            invokeTimeSeed = 1;
            invokeTimeDivisor = 1;
            invokeTimeFactor = 1;
        } else {
            invokeTimeSeed = XorStringDecoder.lastIndexOf();
            invokeTimeFactor = 2;
            invokeTimeDivisor = invokeTimeSeed;
        }
        String invokeTimeLabel = XorStringDecoder.lastIndexOf(invokeTimeKey,
                invokeTimeSeed * invokeTimeFactor % invokeTimeDivisor != 0 ? TimerTextHelper.insert("", 94)
                : "");
        String invokeTimeGuard;
        int invokeState;
        if (Integer.parseInt("") != 0) {
            invokeTimeGuard = "";
            invokeState = 10;
        } else {
            invokeTimeCursor[invokeTimeIndex] = invokeTimeLabel;
            invokeState = 14;
            invokeTimeIndex = 5;
            invokeTimeGuard = "";
            invokeTimeCursor = items;
        }
        int invokeStep;
        if (invokeState != 0) {
            invokeTimeCursor[invokeTimeIndex] = param.getInvokeTime();
            invokeTimeGuard = "";
            invokeStep = 0;
        } else {
            invokeStep = invokeState + 9;
        }
        int invokeTitleKey;
        String[] tailCursor;
        if (Integer.parseInt(invokeTimeGuard) != 0) {
            invokeStep += 4;
            invokeTitleGuard = invokeTimeGuard;
            invokeTitleKey = 1;
            tailIndex = 0;
            tailCursor = null;
        } else {
            invokeStep += 6;
            invokeTitleKey = 5;
            tailCursor = items;
        }
        if (invokeStep != 0) {
            invokeTitleKey *= 49;
            invokeTitleGuard = "";
        }
        int invokeTitleSeed;
        int invokeTitleDivisor;
        int invokeTitleFactor;
        if (Integer.parseInt(invokeTitleGuard) != 0) {
            invokeTitleSeed = 1;
            invokeTitleDivisor = 1;
            invokeTitleFactor = 1;
        } else {
            invokeTitleSeed = XorStringDecoder.lastIndexOf();
            invokeTitleDivisor = invokeTitleSeed;
            invokeTitleFactor = 5;
        }
        String invokeTitleLabel = XorStringDecoder.lastIndexOf(invokeTitleKey,
                invokeTitleSeed * invokeTitleFactor % invokeTitleDivisor != 0 ? XorStringDecoder.lastIndexOf(3, "")
                : "");
        if (Integer.parseInt("") != 0) {
            tailState = 13;
        } else {
            tailCursor[tailIndex] = invokeTitleLabel;
            tailIndex = 7;
            tailCursor = items;
        }
        if (tailState != 0) {
            tailCursor[tailIndex] = param.getInvokeTitle();
        }
        String statusLabel;
        if (param.getStatus() == 0) {
            statusLabel = "";
        } else {
            int statusDivisor;
            int statusKey;
            if (Integer.parseInt("") != 0) {
                statusDivisor = 1;
                statusKey = 1;
            } else {
                statusSeed = XorStringDecoder.lastIndexOf();
                statusKey = 41;
                statusDivisor = statusSeed;
            }
            statusLabel = XorStringDecoder.lastIndexOf(statusKey,
                    statusSeed * 5 % statusDivisor != 0 ? XorStringDecoder.lastIndexOf(48, "")
                    : "");
        }
        items[8] = statusLabel;
        return buildParameter(title, items);
    }

    /**
     * 実行内容プレビューの連絡先詳細表示
     * @param viewParam プレビュー表示パラメータ情報
     * @return 実行内容プレビュー用文字列
     **/
    private static String visualizepreview_contacts_detail(PreViewParameter viewParam) {
        try {
            PreViewParameterContactsDetail param = (PreViewParameterContactsDetail) viewParam;
            int check = Integer.parseInt("");
            String viewGuard = "";
            String infoGuard;
            int info;
            int state;
            if (check != 0) {
                infoGuard = "";
                param = null;
                info = 1;
                state = 12;
            } else {
                info = param.getInvokeInfo();
                state = 7;
                infoGuard = "";
            }
            int invokeInfo;
            if (state != 0) {
                int viewInfo = param.getViewInfo();
                infoGuard = "";
                invokeInfo = info;
                info = viewInfo;
            } else {
                invokeInfo = 1;
            }
            int viewInfoValue;
            int titleSeed;
            if (Integer.parseInt(infoGuard) != 0) {
                viewInfoValue = 1;
                titleSeed = 1;
            } else {
                titleSeed = TimerTextHelper.insert();
                viewInfoValue = info;
                info = titleSeed;
            }
            int factor = 5;
            String title;
            if (titleSeed * 5 % info == 0) {
                title = "";
            } else {
                title = TimerTextHelper.insert("", 93);
            }
            int arrayState;
            String arrayGuard;
            if (Integer.parseInt("") != 0) {
                arrayGuard = "";
                arrayState = 10;
            } else {
                title = TimerTextHelper.insert(title, 1209);
                arrayGuard = "";
                arrayState = 15;
            }
            int viewState = 2;
            int viewStep = 0;
            String[] cursor;
            String[] items;
            int builderState;
            if (arrayState != 0) {
                cursor = new String[2];
                arrayGuard = "";
                items = cursor;
                builderState = 0;
            } else {
                cursor = null;
                builderState = arrayState + 7;
                items = null;
            }
            int builderCheck = Integer.parseInt(arrayGuard);
            int invokeFactor = 3;
            StringBuilder builder;
            int viewIndex;
            if (builderCheck != 0) {
                builderState += 5;
                builder = null;
                viewIndex = 1;
            } else {
                builder = new StringBuilder();
                builderState += 3;
                viewIndex = 0;
            }
            int viewSeed;
            if (builderState != 0) {
                viewSeed = TimerTextHelper.insert();
            } else {
                factor = 1;
                viewSeed = 1;
            }
            String viewLabel;
            if (viewSeed * factor % viewSeed == 0) {
                viewLabel = "";
            } else {
                viewLabel = XorStringDecoder.lastIndexOf(68, "");
            }
            int labelCheck = Integer.parseInt("");
            int invokeState = 4;
            String viewValueGuard;
            if (labelCheck != 0) {
                viewValueGuard = "";
                viewState = 4;
            } else {
                viewLabel = TimerTextHelper.insert(viewLabel, 1107);
                viewValueGuard = "";
            }
            if (viewState != 0) {
                builder.append(viewLabel);
                viewLabel = Integer.toString(viewInfoValue);
                viewValueGuard = "";
            } else {
                viewStep = viewState + 13;
            }
            int invokeStep;
            if (Integer.parseInt(viewValueGuard) != 0) {
                invokeStep = viewStep + 15;
                viewGuard = viewValueGuard;
            } else {
                cursor[viewIndex] = builder.append(viewLabel).toString();
                invokeStep = viewStep + 10;
            }
            StringBuilder invokeBuilder;
            String[] invokeCursor;
            if (invokeStep != 0) {
                invokeBuilder = new StringBuilder();
                viewGuard = "";
                invokeCursor = items;
            } else {
                invokeBuilder = null;
                invokeCursor = null;
            }
            int invokeSeed;
            int invokeDivisor;
            if (Integer.parseInt(viewGuard) != 0) {
                invokeSeed = 1;
                invokeDivisor = 1;
                invokeFactor = 1;
            } else {
                invokeSeed = TimerTextHelper.insert();
                invokeDivisor = invokeSeed;
            }
            String invokeLabel;
            if (invokeSeed * invokeFactor % invokeDivisor != 0) {
                invokeLabel = TimerTextHelper.insert("", 81);
            } else {
                invokeLabel = "";
            }
            if (Integer.parseInt("") == 0) {
                invokeLabel = TimerTextHelper.insert(invokeLabel, 131);
                invokeState = 12;
            }
            if (invokeState != 0) {
                invokeBuilder.append(invokeLabel);
                invokeLabel = Integer.toString(invokeInfo);
            }
            invokeCursor[1] = invokeBuilder.append(invokeLabel).toString();
            return buildParameter(title, items);
        } catch (ParseException e) {
            return null;
        }
    }


    /**
     * 実行内容プレビューのメモ登録
     * @param viewParam プレビュー表示パラメータ情報
     * @return 実行内容プレビュー用文字列
     **/
    private static String visualizepreview_memo_registry(PreViewParameter viewParam) {
        PreViewParameterMemoRegistry memoRegistry = (PreViewParameterMemoRegistry) viewParam;
        String invokeGuard = "";
        int check = Integer.parseInt("");
        String[] invokeCursor = null;
        int invokeSeed = 1;
        int titleSeed;
        if (check != 0) {
            memoRegistry = null;
            titleSeed = 1;
        } else {
            titleSeed = TimerTextHelper.insert();
        }
        int titleCheck = titleSeed * 4 % titleSeed;
        int viewState = 10;
        String title;
        if (titleCheck != 0) {
            title = XorStringDecoder.lastIndexOf(10, "");
        } else {
            title = "";
        }
        int arrayCheck = Integer.parseInt("");
        String invokeLabelGuard = "";
        int invokeState = 5;
        int arrayState;
        String arrayGuard;
        if (arrayCheck != 0) {
            arrayGuard = "";
            arrayState = 5;
        } else {
            title = TimerTextHelper.insert(title, 5);
            arrayGuard = "";
            arrayState = 6;
        }
        String[] items;
        if (arrayState != 0) {
            items = new String[5];
            arrayGuard = "";
        } else {
            items = null;
        }
        int labelCheck = Integer.parseInt(arrayGuard);
        int viewIndex = 0;
        int viewSeed;
        int viewDivisor;
        int viewLabelIndex;
        if (labelCheck != 0) {
            viewSeed = 1;
            viewDivisor = 1;
            viewLabelIndex = 1;
        } else {
            viewSeed = TimerTextHelper.insert();
            viewDivisor = viewSeed;
            viewLabelIndex = 0;
        }
        String viewLabel;
        if (viewSeed * 5 % viewDivisor == 0) {
            viewLabel = "";
        } else {
            viewLabel = XorStringDecoder.lastIndexOf(28, "");
        }
        String viewGuard;
        if (Integer.parseInt("") != 0) {
            viewState = 11;
            viewGuard = "";
        } else {
            viewLabel = TimerTextHelper.insert(viewLabel, 93);
            viewGuard = "";
        }
        if (viewState != 0) {
            items[viewLabelIndex] = viewLabel;
            viewGuard = "";
            viewState = 0;
            viewIndex = 1;
        } else {
            viewState += 12;
        }
        if (Integer.parseInt(viewGuard) == 0) {
            items[viewIndex] = memoRegistry.getViewDetail();
        }
        int invokeIndex;
        if (viewState + 6 != 0) {
            invokeSeed = TimerTextHelper.insert();
            invokeIndex = 2;
            invokeCursor = items;
        } else {
            invokeIndex = 1;
        }
        String invokeLabel;
        if (invokeSeed * 2 % invokeSeed == 0) {
            invokeLabel = "";
        } else {
            invokeLabel = XorStringDecoder.lastIndexOf(73, "");
        }
        if (Integer.parseInt("") != 0) {
            invokeState = 14;
            invokeLabelGuard = "";
        } else {
            invokeLabel = TimerTextHelper.insert(invokeLabel, 6);
        }
        if (invokeState != 0) {
            invokeCursor[invokeIndex] = invokeLabel;
            invokeIndex = 3;
            invokeCursor = items;
        } else {
            invokeGuard = invokeLabelGuard;
        }
        if (Integer.parseInt(invokeGuard) == 0) {
            invokeCursor[invokeIndex] = memoRegistry.getInvokeDetail();
        }
        String statusLabel;
        if (memoRegistry.getStatus() == 0) {
            statusLabel = "";
        } else {
            int statusSeed = TimerTextHelper.insert();
            statusLabel = TimerTextHelper.insert(statusSeed * 3 % statusSeed != 0
                    ? XorStringDecoder.lastIndexOf(66,
                    "") : "", 56);
        }
        items[4] = statusLabel;
        return buildParameter(title, items);
    }

    /**
     * 実行内容プレビューのメモ検索
     * @param viewParam プレビュー表示パラメータ情報
     * @return 実行内容プレビュー用文字列
     **/
    private static String visualizepreview_memo_search(PreViewParameter viewParam) {
        PreViewParameterMemoSearch param = (PreViewParameterMemoSearch) viewParam;
        int check = Integer.parseInt("");
        int labelSeed = 1;
        int state;
        String guard;
        int viewInfo;
        if (check != 0) {
            state = 8;
            guard = "";
            viewInfo = 1;
        } else {
            viewInfo = param.getViewInfo();
            guard = "";
            state = 6;
        }
        int labelStep = 0;
        int keyBase;
        int keyOffset;
        if (state != 0) {
            keyBase = 12;
            guard = "";
            keyOffset = 1;
        } else {
            viewInfo = 1;
            keyBase = 0;
            keyOffset = 0;
        }
        int titleKey;
        int titleSeed;
        if (Integer.parseInt(guard) != 0) {
            titleKey = 1;
            titleSeed = 1;
        } else {
            titleKey = keyBase + keyOffset;
            titleSeed = XorStringDecoder.lastIndexOf();
        }
        String title = XorStringDecoder.lastIndexOf(titleKey,
                titleSeed * 4 % titleSeed != 0
                ? TimerTextHelper.insert("",
                74) : "");
        int arrayCheck = Integer.parseInt("");
        StringBuilder builder = null;
        int arrayState;
        String arrayGuard;
        String[] result;
        String[] items;
        if (arrayCheck != 0) {
            arrayState = 10;
            arrayGuard = "";
            result = null;
            items = null;
        } else {
            items = new String[1];
            arrayGuard = "";
            arrayState = 14;
            result = items;
        }
        int infoIndex;
        if (arrayState != 0) {
            builder = new StringBuilder();
            arrayGuard = "";
            infoIndex = 0;
        } else {
            labelStep = arrayState + 4;
            infoIndex = 1;
        }
        int labelKey;
        if (Integer.parseInt(arrayGuard) != 0) {
            labelStep += 4;
            labelKey = 1;
        } else {
            labelStep += 3;
            labelKey = -51;
        }
        int labelFactor;
        int labelDivisor;
        if (labelStep != 0) {
            labelSeed = XorStringDecoder.lastIndexOf();
            labelFactor = 5;
            labelDivisor = labelSeed;
        } else {
            labelFactor = 1;
            labelDivisor = 1;
        }
        String label = XorStringDecoder.lastIndexOf(labelKey,
                labelSeed * labelFactor % labelDivisor != 0 ? TimerTextHelper.insert("", 85)
                : "");
        if (Integer.parseInt("") == 0) {
            builder.append(label);
            label = Integer.toString(viewInfo);
        }
        items[infoIndex] = builder.append(label).toString();
        return buildParameter(title, result);
    }

	/* **************************************************
	 * Builds the preview text for a phone call
	 * **************************************************
	 */
	private static String visualizepreview_phone_call(PreViewParameter spVParam) {
		PreViewParameterPhoneCall phoneCall = (PreViewParameterPhoneCall) spVParam;

		int invokeinfo = phoneCall.getInvokeInfo();
		int viewinfo = phoneCall.getViewInfo();

		// Labels are stored encoded and decoded at runtime
		int titleKey = XorStringDecoder.lastIndexOf();
		String title = XorStringDecoder.lastIndexOf(-41 - 49,
				titleKey * 3 % titleKey != 0 ? TimerTextHelper.insert("\ud822\udf72", 31)
						: "PD88:I,\u96f6\u8a7f\u7675\u4ff1");

		String[] params = new String[2];

		int viewKey = XorStringDecoder.lastIndexOf();
		String viewLabel = XorStringDecoder.lastIndexOf(-53,
				viewKey * 3 % viewKey == 0 ? "\u8823\u7976\u51c8\u5bf7r"
						: XorStringDecoder.lastIndexOf(78, "(+cbhj6g3ma:h=f<?ou{{%| |\u007f.+,qx,+yji362"));
		params[0] = viewLabel + Integer.toString(viewinfo);

		int invokeKey = XorStringDecoder.lastIndexOf();
		String invokeLabel = XorStringDecoder.lastIndexOf(162,
				invokeKey * 2 % invokeKey != 0 ? XorStringDecoder.lastIndexOf(121, "hjunliq225-56>")
						: "\u9021\u6439\u5181\u5bbc;");
		params[1] = invokeLabel + Integer.toString(invokeinfo);

		return buildParameter(title, params);
	}

	/* **************************************************
	 * Builds the preview text for a schedule registration
	 * **************************************************
	 */
	private static synchronized String visualizepreview_schedule_registry(PreViewParameter spVParam) {
		PreViewParameterScheduleRegistry schedule = (PreViewParameterScheduleRegistry) spVParam;

		int titleKey = TimerTextHelper.insert();
		String title = titleKey * 4 % titleKey == 0
				? "\u001f\t{}}\to\u30e9\u30e0\u30ea\u30b6\u30a8\u30be\u762d\u9365"
				: TimerTextHelper.insert("\ud872\udf5d", 111);
		title = TimerTextHelper.insert(title, 713);

		String[] params = new String[11];

		int viewKey = TimerTextHelper.insert();
		String viewLabel = viewKey * 3 % viewKey == 0 ? "\u886b\u793e\u5180\u5bbf"
				: TimerTextHelper.insert("\ud86a\udf3f", 119);
		params[0] = TimerTextHelper.insert(viewLabel, 3);
		params[1] = schedule.getViewStartDateStr();
		params[2] = schedule.getViewEndDateStr();
		params[3] = schedule.getViewDetail();

		int invokeKey = TimerTextHelper.insert();
		String invokeLabel = invokeKey * 2 % invokeKey != 0 ? TimerTextHelper.insert("!& =%-8&-+4*(-", 16)
				: "\u9076\u646c\u51d2\u5be1";
		params[4] = TimerTextHelper.insert(invokeLabel, 117);
		params[5] = sDateTimeFormatSeparated.format(schedule.getInvokeStartDate().getTime());
		params[6] = sDateTimeFormatSeparated.format(schedule.getInvokeEndDate().getTime());
		params[7] = schedule.getInvokeDetail();

		String isAllDayStr;
		if (schedule.getIsAllDay() == 1) {
			int key = TimerTextHelper.insert();
			isAllDayStr = TimerTextHelper.insert(key * 5 % key == 0 ? "\u7d44\u65e2"
					: TimerTextHelper.insert("kkrllq54,160", 122), 38);
		} else {
			int key = TimerTextHelper.insert();
			isAllDayStr = TimerTextHelper.insert(key * 3 % key != 0
					? XorStringDecoder.lastIndexOf(41, "\ud834\ude24") : "\u65fe\u665e\u631a\u5b84", 59);
		}
		params[8] = isAllDayStr;

		String statusStr;
		if (schedule.getStatus() == 0) {
			statusStr = "-";
		} else {
			int key = TimerTextHelper.insert();
			statusStr = TimerTextHelper.insert(key * 3 % key == 0 ? "[wg"
					: TimerTextHelper.insert("y$rwyw&#\u007fr*))uw/}bahj7fbmn8<8fd8;w{rurv", 63), 29);
		}
		params[9] = statusStr;

		String overlapStr;
		if (schedule.getRedundancy() == 1) {
			int key = TimerTextHelper.insert();
			overlapStr = TimerTextHelper.insert(key * 2 % key == 0 ? "\u91d6\u891bRP"
					: TimerTextHelper.insert("\u000f( ,'=", 74), -101);
		} else {
			int key = TimerTextHelper.insert();
			overlapStr = TimerTextHelper.insert(key * 4 % key == 0 ? "\u91c9\u8902IAN"
					: XorStringDecoder.lastIndexOf(126, "8;7g8625e==9=j6>;?#+w\"w&,ty{#!-%(/:e06b"), 4);
		}
		params[10] = overlapStr;

		return buildParameter(title, params);
	}

	/* **************************************************
	 * Builds the preview text for a schedule search
	 * **************************************************
	 */
	private static String visualizepreview_schedule_search(PreViewParameter spVParam) {
		PreViewParameterScheduleSearch schedule = (PreViewParameterScheduleSearch) spVParam;

		int viewinfo = schedule.getViewInfo();

		int titleKey = XorStringDecoder.lastIndexOf();
		String title = XorStringDecoder.lastIndexOf(110 + -47,
				titleKey * 5 % titleKey == 0 ? "I\u0003qss\fe\u30ff\u30f6\u30f0\u30ac\u30b6\u30a0\u6950\u7d6f"
						: XorStringDecoder.lastIndexOf(20, "|abgk#54pr}~limpp*#t"));

		String[] params = new String[1];

		int viewKey = XorStringDecoder.lastIndexOf();
		String viewLabel = XorStringDecoder.lastIndexOf(5,
				viewKey * 3 % viewKey != 0
						? XorStringDecoder.lastIndexOf(81,
								"\u001b7s7:8$9:(>|(0\u007f\"$.c,<+)-i\u0089\u00ebl.+;$4r<=&?!=-\u0099\u00f2")
						: "\u886d\u793c\u5182\u5bb14");
		params[0] = viewLabel + Integer.toString(viewinfo);

		return buildParameter(title, params);
	}

	/* **************************************************
	 * Builds the preview text for a shopping memo registration
	 * **************************************************
	 */
	private static String visualizepreview_shopping_memo_registry(PreViewParameter spVParam) {
		PreViewParameterShoppingMemoRegistry shoppingMemo = (PreViewParameterShoppingMemoRegistry) spVParam;

		int titleKey = XorStringDecoder.lastIndexOf();
		String title = XorStringDecoder.lastIndexOf(61 * 55,
				titleKey * 2 % titleKey != 0
						? TimerTextHelper.insert("G\u00cf\u00ad\"/cp|`4xs7kvoxuxl?ddq#cpcuzly+h\u00ef\u20a2\u212dYes\u007f}p:",
								11)
						: "M_-//V!\u8cb5\u3047\u726d\u30e4\u30e4\u767c\u933a");

		String[] params = new String[5];

		int viewKey = XorStringDecoder.lastIndexOf();
		params[0] = XorStringDecoder.lastIndexOf(62 + -49,
				viewKey * 2 % viewKey != 0 ? TimerTextHelper.insert("415&;;%=>=!%!", 5) : "\u8865\u7934\u518a\u5ba9");
		params[1] = shoppingMemo.getViewDetail();

		int invokeKey = XorStringDecoder.lastIndexOf();
		params[2] = XorStringDecoder.lastIndexOf(693 / 170,
				invokeKey * 5 % invokeKey != 0
						? TimerTextHelper.insert("`b7;oi98 <7t)?'-\"t:!,(\"1{'+eda6372e8", 5) : "\u9027\u643f\u5183\u5bbe");
		params[3] = shoppingMemo.getInvokeDetail();

		String statusStr;
		if (shoppingMemo.getStatus() == 0) {
			statusStr = "-";
		} else {
			int key = XorStringDecoder.lastIndexOf();
			statusStr = XorStringDecoder.lastIndexOf(3,
					key * 3 % key == 0 ? "Em}" : TimerTextHelper.insert("#*&;'! 7+#+3,,0", 18));
		}
		params[4] = statusStr;

		return buildParameter(title, params);
	}
    private static String visualizepreview_shopping_memo_search_all(PreViewParameter preViewParameter) {
        // Throws ClassCastException unless the caller passes a
        // PreViewParameterShoppingMemoSearchAll.
        PreViewParameterShoppingMemoSearchAll preViewParameterShoppingMemoSearchAll = (PreViewParameterShoppingMemoSearchAll) preViewParameter;

        // Both strings are stored encoded and decoded at run time
        int firstKey = XorStringDecoder.lastIndexOf();
        // A zero key makes the remainder test throw ArithmeticException; otherwise the test picks
        // which encoded literal is decoded.
        String first = XorStringDecoder.lastIndexOf(-92, firstKey * 5 % firstKey == 0 ? "RF668^*\u8cbc\u3048\u7264\u30ef\u30ed\u5178\u4ee7\u690e\u7d31" : TimerTextHelper.insert("cT12`(k~", 19));
        int prefixKey = XorStringDecoder.lastIndexOf();
        String prefix = XorStringDecoder.lastIndexOf(5, prefixKey * 4 % prefixKey == 0 ? "\u886d\u793c\u5182\u5bb14" : XorStringDecoder.lastIndexOf(92, "8hn;# u'iw%%~d~\u007f/+cwhce~7f46<;<c?ill"));

        // The decoded prefix and the view info are joined into the single array element passed to
        // buildParameter.
        return buildParameter(first, new String[]{new StringBuilder().append(prefix).append(preViewParameterShoppingMemoSearchAll.getViewInfo()).toString()});
    }

}
