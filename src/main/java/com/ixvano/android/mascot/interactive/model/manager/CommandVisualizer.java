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

}
