/*
 * Collects usage events (app startup, card taps, header and option-menu taps, card impressions)
 * into ordered lists of AppOperationLogData param/value entries and hands each list to a new
 * AppOperationLog for output. Every public method is static and builds its own list and log
 * object, so no state is shared between calls. For most entries the value is set only when the
 * preceding a_2 call returns zero, yet the entry object is still added to the list. The receiving
 * log gets the entries in the order the code adds them, so reordering statements changes the
 * logged record.
 */
package com.ixvano.android.mascot.home.util;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.home.ui.view.DPointView;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.pdcalog.AppOperationLogData;
import com.ixvano.android.mascot.pdcalog.OperationLogDefines;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.scheme.CooperationUtil;

import java.util.ArrayList;

/**
 * PDCAログに関してのユーティリティ。
 */
public class PdcaLogUtil {

    /** デバッグログ用 クラス名 定数 */
    private static final String CLASS =
            "";
    /** デバッグログスイッチ */
    private static final boolean DEBUG = false;

    private static final String DATA_MASCOT_TAP =
            "";
    private static final String DATA_D_POINT_TAP =
            "";

    // 起動時PDCAログに項目を設定し出力する。
    public static void outputStartUpPdcaLog(final Activity activity) {
        int seed = TimerTextHelper.seed();
        // 復号結果は使用しない
        TimerTextHelper.decode(seed * 2 % seed == 0 ? ""
                : TimerTextHelper.decode("", 94), 3);
        // A null activity logs nothing and raises no error; the log object and list are only built
        // inside this branch.
        if (activity != null) {
            AppOperationLog log = new AppOperationLog(activity);
            ArrayList<AppOperationLogData> logDataList;
            if (Integer.parseInt("") != 0) {
                logDataList = null;
                log = null;
            } else {
                logDataList = new ArrayList<>();
            }

            final String screenType;
            // The first entry's value records orientation, picking one of two decoded strings from
            // DeviceUtils.isLandscape at call time, so a rotation between calls yields different
            // values.
            if (DeviceUtils.isLandscape(activity)) {
                int landscapeSeed = TimerTextHelper.seed();
                screenType = TimerTextHelper.decode(landscapeSeed * 2 % landscapeSeed == 0 ? ""
                        : XorStringDecoder.decode(10, ""), 203);
            } else {
                int portraitSeed = TimerTextHelper.seed();
                screenType = TimerTextHelper.decode(portraitSeed * 3 % portraitSeed == 0 ? ""
                        : XorStringDecoder.decode(21, ""), 153);
            }
            AppOperationLogData operationLogData = new AppOperationLogData();
            int paramSeed = TimerTextHelper.seed();
            int addState;
            // Both branches leave addState non-zero (7 or 4), so the screen-type entry is always
            // added; the returned status only decides whether its value is filled in.
            if (a_2.j(paramSeed * 5 % paramSeed == 0 ? ""
                    : XorStringDecoder.decode(93, ""), 6, operationLogData, "") != 0) {
                addState = 7;
            } else {
                operationLogData.setValue(screenType);
                addState = 4;
            }
            if (addState != 0) {
                logDataList.add(operationLogData);
            }
            AppOperationLogData operationLogData2 = new AppOperationLogData();
            int paramSeed2 = TimerTextHelper.seed();
            // The second entry carries DeviceUtils.getPdcaScreenType, set only on a zero return
            // but added to the list either way, so startup always logs two entries.
            if (a_2.j(paramSeed2 * 3 % paramSeed2 != 0 ? XorStringDecoder.decode(87, "")
                    : "", 3339, operationLogData2, "") == 0) {
                operationLogData2.setValue(DeviceUtils.getPdcaScreenType(activity));
            }
            logDataList.add(operationLogData2);
            int keySeed = TimerTextHelper.seed();
            // The third argument is always true on this path; the card-tap path passes isTapClick
            // in the same position.
            log.outputOperationLog(TimerTextHelper.decode(keySeed * 5 % keySeed != 0
                    ? XorStringDecoder.decode(43, "") : "", 6), logDataList, true);
        }
    }

    /**
     * Logs a card tap only for content cards, the minus-one footer and the notice area; any other
     * type or a null info produces no output. Entries are added in a fixed order: a first entry,
     * the card id, the specific key, then an optional kind entry.
     */
    public static void setCardTapOutputOperationLog(Context context, CardInfo info, boolean isTapClick) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.seed();
            key = 7;
            divisor = seed;
        }
        // 復号結果は使用しない
        XorStringDecoder.decode(key, seed * 3 % divisor == 0 ? ""
                : XorStringDecoder.decode(31, ""));
        if (info != null) {
            if (CardUtil.isContentsCard(info.getType()) || info.getType() == CardUtil.CardType.MINUS_ONE_FOOTER || info.getType() == CardUtil.CardType.NOTICE_AREA) {
                String specificKey = info.getSpecificKey();
                // A null specific key or card id becomes an empty string, so setValue never
                // receives null on this path.
                if (specificKey == null) {
                    specificKey = "";
                }
                String cardId = info.getCardId();
                String str = cardId != null ? cardId : "";
                ArrayList<AppOperationLogData> arrayList = new ArrayList<>();
                AppOperationLogData appOperationLogData = new AppOperationLogData();
                int seed1 = XorStringDecoder.seed();
                String paramKey = seed1 * 4 % seed1 == 0 ? ""
                        : XorStringDecoder.decode(14, "");
                // secondAddState starts at 6 and is only ever reassigned to 13, so the card-id
                // entry is added whatever the a_2.d call returns.
                int secondAddState = 6;
                int addState;
                // addState ends as 10 or 15, never zero, so the first entry is always added.
                if (a_2.d(6, paramKey, appOperationLogData, "") != 0) {
                    addState = 10;
                } else {
                    appOperationLogData.setValue("");
                    addState = 15;
                }
                if (addState != 0) {
                    arrayList.add(appOperationLogData);
                }
                AppOperationLogData appOperationLogData2 = new AppOperationLogData();
                int seed2 = XorStringDecoder.seed();
                if (a_2.d(1175, seed2 * 2 % seed2 != 0 ? XorStringDecoder.decode(117, "")
                        : "", appOperationLogData2, "") != 0) {
                    secondAddState = 13;
                } else {
                    appOperationLogData2.setValue(str);
                }
                if (secondAddState != 0) {
                    arrayList.add(appOperationLogData2);
                }
                AppOperationLogData appOperationLogData3 = new AppOperationLogData();
                int seed3 = XorStringDecoder.seed();
                if (a_2.d(75, seed3 * 5 % seed3 == 0 ? "" : TimerTextHelper.decode("", 121),
                        appOperationLogData3, "") == 0) {
                    appOperationLogData3.setValue(specificKey);
                }
                // The specific-key entry is added unconditionally, giving three entries before the
                // optional kind entry.
                arrayList.add(appOperationLogData3);
                // The kind entry is left out for non-click calls and in tablet mode. NOTICE_AREA
                // maps to KIDUKI and both other allowed types to MIDASHI, so a footer click on a
                // phone logs MIDASHI as the fourth entry.
                if (isTapClick && !DeviceUtils.isTabletMode(context)) {
                    AppOperationLogData appOperationLogData4 = new AppOperationLogData();
                    int seed4 = XorStringDecoder.seed();
                    // Unlike the other entries, this one gets its param directly through setParam
                    // with a decoded string rather than through a_2.d.
                    appOperationLogData4.setParam(XorStringDecoder.decode(-72,
                            seed4 * 3 % seed4 != 0 ? XorStringDecoder.decode(98, "") : ""));
                    appOperationLogData4.setValue(info.getType() == CardUtil.CardType.NOTICE_AREA ? OperationLogDefines.MinusOneKinds.KIDUKI.getValue() : OperationLogDefines.MinusOneKinds.MIDASHI.getValue());
                    arrayList.add(appOperationLogData4);
                }
                // A new AppOperationLog is built from the given context on each call, and
                // isTapClick is forwarded unchanged as the third output argument.
                AppOperationLog appOperationLog = new AppOperationLog(context);
                int seed5 = XorStringDecoder.seed();
                appOperationLog.outputOperationLog(XorStringDecoder.decode(4,
                        seed5 * 2 % seed5 != 0 ? TimerTextHelper.decode("", 118) : ""),
                        arrayList, isTapClick);
            }
        }
    }

    // ヘッダーがタップされた場合のPDCAログを出力する。
    public static void setHeaderTapOutputOperationLog(final Context context, final OperationLogDefines.MinusOneHeaderTap minusOneHeaderTap) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.seed();
            divisor = seed;
            key = 3;
        }
        // 復号結果は使用しない
        XorStringDecoder.decode(key, seed * 3 % divisor != 0 ? XorStringDecoder.decode(13, "")
                : "");
        // Both context and the tap kind are required; otherwise nothing is logged and the else
        // branch only writes an exit trace through MascotLog.
        if (context != null && minusOneHeaderTap != null) {
            AppOperationLog log = new AppOperationLog(context);
            ArrayList<AppOperationLogData> dataList = null;
            if (Integer.parseInt("") != 0) {
                log = null;
            } else {
                dataList = new ArrayList<>();
            }
            AppOperationLogData data1 = new AppOperationLogData();
            int seed1 = XorStringDecoder.seed();
            int addState;
            // addState ends as 6 or 14, never zero, so the tap-kind entry is always first in the
            // list.
            if (a_2.d(5, seed1 * 5 % seed1 == 0 ? ""
                    : XorStringDecoder.decode(13, ""), data1, "") != 0) {
                addState = 6;
            } else {
                data1.setValue(minusOneHeaderTap.getValue());
                addState = 14;
            }
            if (addState != 0) {
                dataList.add(data1);
            }
            final OperationLogDefines.AppStatus status;
            // The status tells whether the app behind the tapped item is present. D_POINT_CLUB and
            // D_POINT both use DPointView.isDPointApplicationInstalled, D_PAY uses
            // CooperationUtil.isDPayApplicationInstalled, and every other value logs OTHER without
            // any install check.
            switch (minusOneHeaderTap) {
                case D_POINT_CLUB:
                case D_POINT:
                    status = DPointView.isDPointApplicationInstalled(context) ? OperationLogDefines.AppStatus.INSTALLED : OperationLogDefines.AppStatus.NOT_INSTALLED;
                    break;
                case D_PAY:
                    status = CooperationUtil.isDPayApplicationInstalled(context) ? OperationLogDefines.AppStatus.INSTALLED : OperationLogDefines.AppStatus.NOT_INSTALLED;
                    break;
                default:
                    status = OperationLogDefines.AppStatus.OTHER;
                    break;
            }
            AppOperationLogData data2 = new AppOperationLogData();
            int seed2 = XorStringDecoder.seed();
            if (a_2.d(765, seed2 * 5 % seed2 == 0 ? ""
                    : XorStringDecoder.decode(85, ""), data2, "") == 0) {
                data2.setValue(status.getValue());
            }
            // data2 is added even when its value was not set, so a header tap always logs exactly
            // two entries.
            dataList.add(data2);
            int seed3 = XorStringDecoder.seed();
            log.outputOperationLog(XorStringDecoder.decode(112, seed3 * 5 % seed3 == 0 ? ""
                    : XorStringDecoder.decode(124, "")), dataList, true);
        } else {
            int failSeed = 1;
            int failDivisor;
            int failKey;
            if (Integer.parseInt("") != 0) {
                failDivisor = 1;
                failKey = 1;
            } else {
                failSeed = XorStringDecoder.seed();
                failKey = 73;
                failDivisor = failSeed;
            }
            MascotLog.exit(XorStringDecoder.decode(failKey, failSeed * 3 % failDivisor == 0 ? ""
                    : TimerTextHelper.decode("", 78)));
        }
    }

    // オプションメニュー項目がタップされた場合のPDCAログを出力する。
    public static void setOptionMenuItemTapOutputOperationLog(final Context context, final OperationLogDefines.MinusOneOptionMenuTap optionMenuTap) {
        int seed = TimerTextHelper.seed();
        // 復号結果は使用しない
        TimerTextHelper.decode(seed * 2 % seed != 0 ? TimerTextHelper.decode("", 8)
                : "", 4);
        // A null context or tap kind skips logging and writes an exit trace instead. Otherwise one
        // entry holding optionMenuTap.getValue() is logged with the output flag true.
        if (context != null && optionMenuTap != null) {
            AppOperationLog log = new AppOperationLog(context);
            ArrayList<AppOperationLogData> dataList;
            if (Integer.parseInt("") != 0) {
                dataList = null;
                log = null;
            } else {
                dataList = new ArrayList<>();
            }
            AppOperationLogData logData = new AppOperationLogData();
            int seed1 = TimerTextHelper.seed();
            if (a_2.j(seed1 * 5 % seed1 == 0 ? "" : TimerTextHelper.decode("", 54), 559, logData, "") == 0) {
                logData.setValue(optionMenuTap.getValue());
            }
            // The entry is added whether or not its value was set, so the list always has one
            // element.
            dataList.add(logData);
            int seed2 = TimerTextHelper.seed();
            log.outputOperationLog(TimerTextHelper.decode(seed2 * 2 % seed2 == 0 ? ""
                    : XorStringDecoder.decode(46, ""), 1911), dataList, true);
        } else {
            int seed3 = TimerTextHelper.seed();
            MascotLog.exit(TimerTextHelper.decode(seed3 * 5 % seed3 != 0 ? TimerTextHelper.decode("", 38)
                    : "", 1827));
        }
    }

    /**
     * Unpacks the CardInfo into id, specific key and type for the overload below. A
     * PdcaLogException from that call is caught and dropped, so the caller never sees it.
     */
    public static void setViewImpressionOperationLog(Context context, CardInfo info) {
        try {
            setViewImpressionOperationLog(context, info.getCardId(), info.getSpecificKey(), info.getType());
        } catch (PdcaLogException e) {
        }
    }

    /**
     * Logs a card impression with three entries: card id, unique id and card kind. Unlike the tap
     * path there is no card-type filter, null ids are passed to setValue as they are, and the
     * output flag is always true.
     */
    public static void setViewImpressionOperationLog(Context context, String cardId, String cardUniqueId, CardUtil.CardType cardType) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.seed();
            key = -113;
            divisor = seed;
        }
        // 復号結果は使用しない
        XorStringDecoder.decode(key, seed * 5 % divisor == 0 ? ""
                : TimerTextHelper.decode("", 96));
        ArrayList<AppOperationLogData> arrayList;
        if (Integer.parseInt("") != 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<>();
        }
        AppOperationLogData appOperationLogData2 = new AppOperationLogData();
        int seed1 = XorStringDecoder.seed();
        int addState;
        // Both outcomes leave addState non-zero (12 or 13), so the card-id entry is always added
        // first.
        if (a_2.d(66, seed1 * 5 % seed1 != 0
                ? TimerTextHelper.decode("", 73) : "", appOperationLogData2, "") != 0) {
            addState = 12;
        } else {
            appOperationLogData2.setValue(cardId);
            addState = 13;
        }
        if (addState != 0) {
            arrayList.add(appOperationLogData2);
        }
        AppOperationLogData appOperationLogData3 = new AppOperationLogData();
        int seed2 = XorStringDecoder.seed();
        int secondAddState;
        // secondAddState ends as 9 or 6, so the unique-id entry is always added second.
        if (a_2.d(187, seed2 * 5 % seed2 == 0 ? "" : TimerTextHelper.decode("", 126),
                appOperationLogData3, "") != 0) {
            secondAddState = 9;
        } else {
            appOperationLogData3.setValue(cardUniqueId);
            secondAddState = 6;
        }
        if (secondAddState != 0) {
            arrayList.add(appOperationLogData3);
        }
        AppOperationLogData appOperationLogData4 = new AppOperationLogData();
        int seed3 = XorStringDecoder.seed();
        appOperationLogData4.setParam(XorStringDecoder.decode(4, seed3 * 3 % seed3 != 0
                ? TimerTextHelper.decode("", 107) : ""));
        // The comparison is written as NOTICE_AREA.equals(cardType), so a null cardType logs
        // MIDASHI rather than throwing.
        appOperationLogData4.setValue((CardUtil.CardType.NOTICE_AREA.equals(cardType) ? OperationLogDefines.MinusOneKinds.KIDUKI : OperationLogDefines.MinusOneKinds.MIDASHI).getValue());
        if (Integer.parseInt("") == 0) {
            arrayList.add(appOperationLogData4);
        }
        // A fresh AppOperationLog is created from the context for each impression, as on the tap
        // path.
        AppOperationLog appOperationLog = new AppOperationLog(context);
        int seed4 = XorStringDecoder.seed();
        appOperationLog.outputOperationLog(XorStringDecoder.decode(60, seed4 * 5 % seed4 == 0 ? ""
                : TimerTextHelper.decode("", 37)), arrayList, true);
    }
}
