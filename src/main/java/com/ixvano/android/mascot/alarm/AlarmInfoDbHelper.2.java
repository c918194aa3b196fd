package com.ixvano.android.mascot.alarm;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class AlarmInfoDbHelper {
    private static final String[] FROM_ALARM_DATA;
    private static final String[] FROM_EARLY_ALARM_DATA;
    private static final String[] FROM_ALARM_REPEAT_DATA;
    private static final String[] FROM_ALARM_LIST_DATA;
    private static final String[] FROM_ALARM_SEND_DATA;

    // String tables decoded at class load.
    static {
        int alarmGuard0 = TimerTextHelper.insert();
        String alarmColumn0 = TimerTextHelper.insert(alarmGuard0 * 3 % alarmGuard0 == 0 ? ""
                : XorStringDecoder.lastIndexOf(26, ""), 5);
        int alarmGuard1 = TimerTextHelper.insert();
        String alarmColumn1 = TimerTextHelper.insert(alarmGuard1 * 5 % alarmGuard1 == 0 ? ""
                : XorStringDecoder.lastIndexOf(117, ""), -32);
        int alarmGuard2 = TimerTextHelper.insert();
        String alarmColumn2 = TimerTextHelper.insert(alarmGuard2 * 3 % alarmGuard2 == 0 ? "" : TimerTextHelper.insert("", 98),
                4);
        int alarmGuard3 = TimerTextHelper.insert();
        int alarmRemainder3 = alarmGuard3 * 3 % alarmGuard3;
        String emptyText = "";
        String alarmColumn3 = TimerTextHelper.insert(alarmRemainder3 == 0 ? ""
                : TimerTextHelper.insert("", 108), 289);
        int alarmGuard4 = TimerTextHelper.insert();
        String alarmColumn4 = TimerTextHelper.insert(alarmGuard4 * 4 % alarmGuard4 != 0 ? TimerTextHelper.insert("", 72)
                : "", -6);
        int alarmGuard5 = TimerTextHelper.insert();
        String alarmColumn5 = TimerTextHelper.insert(alarmGuard5 * 4 % alarmGuard5 != 0 ? TimerTextHelper.insert("", 109)
                : "", 46);
        int alarmGuard6 = TimerTextHelper.insert();
        String alarmColumn6 = TimerTextHelper.insert(alarmGuard6 * 2 % alarmGuard6 != 0
                ? TimerTextHelper.insert("", 91) : "", 62);
        int alarmGuard7 = TimerTextHelper.insert();
        String alarmColumn7 = TimerTextHelper.insert(alarmGuard7 * 4 % alarmGuard7 == 0 ? ""
                : TimerTextHelper.insert("", 96), 4);
        int alarmGuard8 = TimerTextHelper.insert();
        String alarmColumn8 = TimerTextHelper.insert(alarmGuard8 * 3 % alarmGuard8 == 0 ? ""
                : XorStringDecoder.lastIndexOf(51,
                ""),
                54);
        int alarmGuard9 = TimerTextHelper.insert();
        String alarmColumn9 = TimerTextHelper.insert(alarmGuard9 * 5 % alarmGuard9 != 0
                ? TimerTextHelper.insert("", 108) : "", 3);
        int alarmGuard10 = TimerTextHelper.insert();
        String alarmColumn10 = TimerTextHelper.insert(alarmGuard10 * 5 % alarmGuard10 != 0
                ? XorStringDecoder.lastIndexOf(54, "")
                : "", -33);
        int alarmGuard11 = TimerTextHelper.insert();
        String alarmColumn11 = TimerTextHelper.insert(alarmGuard11 * 3 % alarmGuard11 != 0 ? TimerTextHelper.insert("", 57)
                : "", 15);
        int alarmGuard12 = TimerTextHelper.insert();
        String alarmColumn12 = TimerTextHelper.insert(alarmGuard12 * 5 % alarmGuard12 == 0 ? ""
                : TimerTextHelper.insert("", 30), 5);
        int alarmGuard13 = TimerTextHelper.insert();
        String alarmColumn13 = TimerTextHelper.insert(alarmGuard13 * 5 % alarmGuard13 == 0 ? ""
                : XorStringDecoder.lastIndexOf(101, ""), 5);
        int alarmGuard14 = TimerTextHelper.insert();
        String alarmColumn14 = TimerTextHelper.insert(alarmGuard14 * 4 % alarmGuard14 != 0
                ? TimerTextHelper.insert("", 126) : "", 25);
        int alarmGuard15 = TimerTextHelper.insert();
        String alarmColumn15 = TimerTextHelper.insert(alarmGuard15 * 3 % alarmGuard15 != 0
                ? TimerTextHelper.insert("", 64) : "", 1519);
        int alarmGuard16 = TimerTextHelper.insert();
        String alarmColumn16 = TimerTextHelper.insert(alarmGuard16 * 3 % alarmGuard16 == 0 ? ""
                : TimerTextHelper.insert("", 119), 1311);
        int alarmGuard17 = TimerTextHelper.insert();
        String alarmColumn17 = TimerTextHelper.insert(alarmGuard17 * 2 % alarmGuard17 != 0
                ? XorStringDecoder.lastIndexOf(90, "")
                : "", 2331);
        int alarmGuard18 = TimerTextHelper.insert();
        String alarmColumn18 = TimerTextHelper.insert(alarmGuard18 * 5 % alarmGuard18 != 0
                ? XorStringDecoder.lastIndexOf(24, "")
                : "", 5);
        int alarmGuard19 = TimerTextHelper.insert();
        String alarmColumn19 = TimerTextHelper.insert(alarmGuard19 * 3 % alarmGuard19 != 0
                ? XorStringDecoder.lastIndexOf(87, "") : "", -8);
        int alarmGuard20 = TimerTextHelper.insert();
        String encodedAlarmColumn20 = alarmGuard20 * 3 % alarmGuard20 != 0
                ? XorStringDecoder.lastIndexOf(112, "")
                : "";
        String[] alarmColumns = new String[21];
        alarmColumns[0] = alarmColumn0;
        alarmColumns[1] = alarmColumn1;
        alarmColumns[2] = alarmColumn2;
        alarmColumns[3] = alarmColumn3;
        alarmColumns[4] = alarmColumn4;
        alarmColumns[5] = alarmColumn5;
        alarmColumns[6] = alarmColumn6;
        alarmColumns[7] = alarmColumn7;
        alarmColumns[8] = alarmColumn8;
        String alarmColumn20 = TimerTextHelper.insert(encodedAlarmColumn20, 105);
        alarmColumns[9] = alarmColumn9;
        alarmColumns[10] = alarmColumn10;
        alarmColumns[11] = alarmColumn11;
        alarmColumns[12] = alarmColumn12;
        alarmColumns[13] = alarmColumn13;
        alarmColumns[14] = alarmColumn14;
        alarmColumns[15] = alarmColumn15;
        alarmColumns[16] = alarmColumn16;
        alarmColumns[17] = alarmColumn17;
        alarmColumns[18] = alarmColumn18;
        alarmColumns[19] = alarmColumn19;
        alarmColumns[20] = alarmColumn20;
        FROM_ALARM_DATA = alarmColumns;

        int earlyGuard0 = TimerTextHelper.insert();
        String earlyColumn0 = TimerTextHelper.insert(earlyGuard0 * 2 % earlyGuard0 != 0
                ? TimerTextHelper.insert("", 74) : "", 60);
        int earlyGuard1 = TimerTextHelper.insert();
        String earlyColumn1 = TimerTextHelper.insert(earlyGuard1 * 5 % earlyGuard1 == 0 ? ""
                : XorStringDecoder.lastIndexOf(115, ""), 3);
        int earlyGuard2 = TimerTextHelper.insert();
        String earlyColumn2 = TimerTextHelper.insert(earlyGuard2 * 2 % earlyGuard2 != 0 ? TimerTextHelper.insert("", 62)
                : emptyText, 1);
        int earlyGuard3 = TimerTextHelper.insert();
        String earlyColumn3 = TimerTextHelper.insert(earlyGuard3 * 2 % earlyGuard3 == 0 ? ""
                : XorStringDecoder.lastIndexOf(124, ""), 5);
        int earlyGuard4 = TimerTextHelper.insert();
        String earlyColumn4 = TimerTextHelper.insert(earlyGuard4 * 5 % earlyGuard4 == 0 ? ""
                : XorStringDecoder.lastIndexOf(26, ""), 4);
        int earlyGuard5 = TimerTextHelper.insert();
        String earlyColumn5 = TimerTextHelper.insert(earlyGuard5 * 3 % earlyGuard5 == 0 ? ""
                : XorStringDecoder.lastIndexOf(123, ""), -49);
        int earlyGuard6 = TimerTextHelper.insert();
        String earlyColumn6 = TimerTextHelper.insert(earlyGuard6 * 4 % earlyGuard6 != 0 ? TimerTextHelper.insert("", 105)
                : "", 455);
        int earlyGuard7 = TimerTextHelper.insert();
        String earlyColumn7 = TimerTextHelper.insert(earlyGuard7 * 4 % earlyGuard7 != 0
                ? TimerTextHelper.insert("", 32)
                : "", 91);
        int earlyGuard8 = TimerTextHelper.insert();
        String earlyColumn8 = TimerTextHelper.insert(earlyGuard8 * 5 % earlyGuard8 != 0
                ? XorStringDecoder.lastIndexOf(94, "") : "",
                4);
        int earlyGuard9 = TimerTextHelper.insert();
        FROM_EARLY_ALARM_DATA = new String[]{earlyColumn0, earlyColumn1, earlyColumn2, earlyColumn3, earlyColumn4,
                earlyColumn5, earlyColumn6, earlyColumn7, earlyColumn8,
                TimerTextHelper.insert(earlyGuard9 * 2 % earlyGuard9 != 0
                ? XorStringDecoder.lastIndexOf(79, "")
                : "", 1089)};

        int repeatGuard0 = TimerTextHelper.insert();
        String repeatColumn0 = TimerTextHelper.insert(repeatGuard0 * 4 % repeatGuard0 != 0
                ? XorStringDecoder.lastIndexOf(121,
                "") : "",
                65);
        int repeatGuard1 = TimerTextHelper.insert();
        String repeatColumn1 = TimerTextHelper.insert(repeatGuard1 * 3 % repeatGuard1 != 0
                ? TimerTextHelper.insert("", 86) : "", 75);
        int repeatGuard2 = TimerTextHelper.insert();
        String repeatColumn2 = TimerTextHelper.insert(repeatGuard2 * 2 % repeatGuard2 != 0
                ? XorStringDecoder.lastIndexOf(58, "") : "", 1225);
        int repeatGuard3 = TimerTextHelper.insert();
        String repeatColumn3 = TimerTextHelper.insert(repeatGuard3 * 5 % repeatGuard3 == 0 ? ""
                : XorStringDecoder.lastIndexOf(103,
                ""), -71);
        int repeatGuard4 = TimerTextHelper.insert();
        String repeatColumn4 = TimerTextHelper.insert(repeatGuard4 * 2 % repeatGuard4 == 0 ? ""
                : TimerTextHelper.insert("", 33), 767);
        int repeatGuard5 = TimerTextHelper.insert();
        String repeatColumn5 = TimerTextHelper.insert(repeatGuard5 * 5 % repeatGuard5 != 0 ? TimerTextHelper.insert("", 122)
                : "", 15);
        int repeatGuard6 = TimerTextHelper.insert();
        String repeatColumn6 = TimerTextHelper.insert(repeatGuard6 * 3 % repeatGuard6 != 0
                ? XorStringDecoder.lastIndexOf(19, "") : "", 3);
        int repeatGuard7 = TimerTextHelper.insert();
        String repeatColumn7 = TimerTextHelper.insert(repeatGuard7 * 5 % repeatGuard7 == 0 ? ""
                : XorStringDecoder.lastIndexOf(122, ""), 855);
        int repeatGuard8 = TimerTextHelper.insert();
        String repeatColumn8 = TimerTextHelper.insert(repeatGuard8 * 2 % repeatGuard8 == 0 ? ""
                : XorStringDecoder.lastIndexOf(25, ""), 6);
        int repeatGuard9 = TimerTextHelper.insert();
        String repeatColumn9 = TimerTextHelper.insert(repeatGuard9 * 3 % repeatGuard9 == 0 ? ""
                : TimerTextHelper.insert("", 96), 145);
        int repeatGuard10 = TimerTextHelper.insert();
        String encodedRepeatColumn10 = repeatGuard10 * 3 % repeatGuard10 == 0 ? "" : TimerTextHelper.insert("", 84);
        String[] repeatColumns = new String[11];
        repeatColumns[0] = repeatColumn0;
        repeatColumns[1] = repeatColumn1;
        repeatColumns[2] = repeatColumn2;
        repeatColumns[3] = repeatColumn3;
        repeatColumns[4] = repeatColumn4;
        repeatColumns[5] = repeatColumn5;
        repeatColumns[6] = repeatColumn6;
        repeatColumns[7] = repeatColumn7;
        repeatColumns[8] = repeatColumn8;
        String repeatColumn10 = TimerTextHelper.insert(encodedRepeatColumn10, 6);
        repeatColumns[9] = repeatColumn9;
        repeatColumns[10] = repeatColumn10;
        FROM_ALARM_REPEAT_DATA = repeatColumns;

        int listGuard0 = TimerTextHelper.insert();
        String listColumn0 = TimerTextHelper.insert(listGuard0 * 2 % listGuard0 != 0 ? TimerTextHelper.insert("", 100)
                : "", 48);
        int listGuard1 = TimerTextHelper.insert();
        String listColumn1 = TimerTextHelper.insert(listGuard1 * 4 % listGuard1 != 0
                ? TimerTextHelper.insert("", 29) : "", 1525);
        int listGuard2 = TimerTextHelper.insert();
        String listColumn2 = TimerTextHelper.insert(listGuard2 * 3 % listGuard2 != 0
                ? TimerTextHelper.insert("", 106) : "", 517);
        int listGuard3 = TimerTextHelper.insert();
        String listColumn3 = TimerTextHelper.insert(listGuard3 * 4 % listGuard3 != 0
                ? XorStringDecoder.lastIndexOf(5, "") : "", 539);
        int listGuard4 = TimerTextHelper.insert();
        String listColumn4 = TimerTextHelper.insert(listGuard4 * 2 % listGuard4 == 0 ? ""
                : TimerTextHelper.insert("", 115), 6);
        int listGuard5 = TimerTextHelper.insert();
        String listColumn5 = TimerTextHelper.insert(listGuard5 * 2 % listGuard5 != 0
                ? XorStringDecoder.lastIndexOf(29, "") : "", 2907);
        int listGuard6 = TimerTextHelper.insert();
        String listColumn6 = TimerTextHelper.insert(listGuard6 * 4 % listGuard6 != 0
                ? XorStringDecoder.lastIndexOf(15, "") : "", 21);
        int listGuard7 = TimerTextHelper.insert();
        String listColumn7 = TimerTextHelper.insert(listGuard7 * 4 % listGuard7 == 0 ? ""
                : TimerTextHelper.insert("", 16), 87);
        int listGuard8 = TimerTextHelper.insert();
        FROM_ALARM_LIST_DATA = new String[]{listColumn0, listColumn1, listColumn2, listColumn3, listColumn4,
                listColumn5, listColumn6, listColumn7,
                TimerTextHelper.insert(listGuard8 * 3 % listGuard8 != 0
                ? XorStringDecoder.lastIndexOf(81, "")
                : "", 969)};

        int sendGuard0 = TimerTextHelper.insert();
        String sendColumn0 = TimerTextHelper.insert(sendGuard0 * 4 % sendGuard0 == 0 ? ""
                : XorStringDecoder.lastIndexOf(119, ""), 145);
        int sendGuard1 = TimerTextHelper.insert();
        String sendColumn1 = TimerTextHelper.insert(sendGuard1 * 2 % sendGuard1 != 0
                ? TimerTextHelper.insert("", 12) : "", -5);
        int sendGuard2 = TimerTextHelper.insert();
        String sendColumn2 = TimerTextHelper.insert(sendGuard2 * 4 % sendGuard2 != 0 ? TimerTextHelper.insert("", 38)
                : "", 325);
        int sendGuard3 = TimerTextHelper.insert();
        String sendColumn3 = TimerTextHelper.insert(sendGuard3 * 5 % sendGuard3 == 0 ? ""
                : TimerTextHelper.insert("",
                106), 3);
        int sendGuard4 = TimerTextHelper.insert();
        String sendColumn4 = TimerTextHelper.insert(sendGuard4 * 3 % sendGuard4 == 0 ? ""
                : TimerTextHelper.insert("", 106), 218);
        int sendGuard5 = TimerTextHelper.insert();
        String sendColumn5 = TimerTextHelper.insert(sendGuard5 * 4 % sendGuard5 != 0
                ? TimerTextHelper.insert("", 25) : "", 13);
        int sendGuard6 = TimerTextHelper.insert();
        String sendColumn6 = TimerTextHelper.insert(sendGuard6 * 4 % sendGuard6 == 0 ? ""
                : XorStringDecoder.lastIndexOf(6, ""), 667);
        int sendGuard7 = TimerTextHelper.insert();
        String sendColumn7 = TimerTextHelper.insert(sendGuard7 * 2 % sendGuard7 == 0 ? ""
                : TimerTextHelper.insert("", 89), -36);
        int sendGuard8 = TimerTextHelper.insert();
        String sendColumn8 = TimerTextHelper.insert(sendGuard8 * 5 % sendGuard8 != 0
                ? TimerTextHelper.insert("", 59) : "", 56);
        int sendGuard9 = TimerTextHelper.insert();
        String sendColumn9 = TimerTextHelper.insert(sendGuard9 * 2 % sendGuard9 != 0
                ? XorStringDecoder.lastIndexOf(5, "")
                : "", 369);
        int sendGuard10 = TimerTextHelper.insert();
        FROM_ALARM_SEND_DATA = new String[]{sendColumn0, sendColumn1, sendColumn2, sendColumn3, sendColumn4,
                sendColumn5, sendColumn6, sendColumn7, sendColumn8, sendColumn9,
                TimerTextHelper.insert(sendGuard10 * 2 % sendGuard10 == 0 ? ""
                : XorStringDecoder.lastIndexOf(52, ""), -62)};
    }
}
