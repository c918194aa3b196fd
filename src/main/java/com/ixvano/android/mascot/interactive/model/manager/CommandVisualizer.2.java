package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.AudioControlViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.AudioStreamViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterContactsDetail;
import com.ixvano.android.mascot.interactive.model.interpretation.SystemSettingParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ViewParameter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

// Private static helpers that turn audio control, audio stream, system setting and
// contacts detail parameters into display strings.
final class CommandVisualizer {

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


}
