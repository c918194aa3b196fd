package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterAlarmRegistry;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterContactsDetail;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterMemoRegistry;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterMemoSearch;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

final class CommandVisualizer {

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
        } catch (CommandVisualizer.ParseException e) {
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
}
