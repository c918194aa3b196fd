package com.ixvano.android.mascot.interactive.model.manager;
import android.os.Handler;
import android.os.Looper;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.CommandParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ViewParameter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * コマンドスレッド.<br>
 *
 */
class CommandThread extends Thread {

    private List<Runnable> mHandlerPool = new ArrayList<Runnable>();
    private Handler mHandler = new Handler(Looper.myLooper());
    List<CommandParameter> mExecutingCommands;

    private String mLastCommand = "";
    private boolean mExistMicOn;

    /**
     * コマンドをプロパティ種別ごとに実行する.<br>
     *
     * @param parameter コマンド
     */
    public void runCommand(CommandParameter parameter) {
        try {
            checkCancel();
            int guard = Integer.parseInt("");
            int factor = 1;
            int propertyId;
            if (guard != 0) {
                propertyId = 1;
            } else {
                propertyId = parameter.getPropertyId();
            }
            if (propertyId == 1129335896) {
                changeStateRunning();
            }
            switch (propertyId) {
                case 0:
                    runOrder(parameter);
                    break;
                case 3:
                    runGeneral(parameter);
                    break;
                case 1:
                    runView(parameter);
                    break;
                case 1129335896:
                    ((CompositeCommand) parameter).run(this);
                    break;
                default: {
                    int tagDivisor = TimerTextHelper.insert();
                    String tag;
                    if (tagDivisor * 4 % tagDivisor != 0) {
                        tag = XorStringDecoder.lastIndexOf(69, "");
                    } else {
                        tag = "";
                    }
                    int tagGuard = Integer.parseInt("");
                    int multiplier = 4;
                    int builderStep;
                    String guardText;
                    if (tagGuard != 0) {
                        builderStep = 14;
                        guardText = "";
                    } else {
                        tag = TimerTextHelper.insert(tag, -39);
                        guardText = "";
                        builderStep = 4;
                    }
                    StringBuilder builder;
                    if (builderStep != 0) {
                        builder = new StringBuilder();
                        guardText = "";
                    } else {
                        builder = null;
                    }
                    int divisor;
                    if (Integer.parseInt(guardText) != 0) {
                        multiplier = 1;
                        divisor = 1;
                    } else {
                        factor = TimerTextHelper.insert();
                        divisor = factor;
                    }
                    String message;
                    if (factor * multiplier % divisor == 0) {
                        message = "";
                    } else {
                        message = TimerTextHelper.insert("", 76);
                    }
                    DcmLog.error(tag,
                            builder.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message, -75) : message)
                            .append(propertyId).toString());
                    break;
                }
                }
            checkCancel();
        } catch (CommandInterruptedException e) {
            // 処理中断
        }
    }

    /**
     * コマンド列を順に実行する.<br>
     *
     * @param list コマンド列
     */
    public void runCommands(List<CommandParameter> list) {
        if (list == null) {
            return;
        }
        list = adjustmentCommand(list);
        mExistMicOn = existMicOnCommand(list);
        while (isCompositeCommandEnabled()) {
            // コマンド列からCompositeCommandに出来る部分を検出する
            CompositeCommand composite = new CompositeCommand(this);
            List<CommandParameter> compositeCommands = composite.detect(list);
            if (compositeCommands == null) {
                // まとめられるコマンドがなければいったん終了する
                break;
            }
            list = compositeCommands;
        }
        mExecutingCommands = list;
        int size = mExecutingCommands.size();
        for (int i = 0; i < size; i++) {
            String guardText = "";
            int guard = Integer.parseInt("");
            List<CommandParameter> executing = null;
            int step;
            String stepText;
            CommandParameter command;
            if (guard != 0) {
                step = 15;
                stepText = "";
                command = null;
            } else {
                command = mExecutingCommands.get(0);
                stepText = "";
                step = 12;
            }
            if (step != 0) {
                executing = mExecutingCommands;
            } else {
                command = null;
                guardText = stepText;
            }
            if (Integer.parseInt(guardText) == 0) {
                executing.remove(0);
            }
            runCommand(command);
        }
        handleDelayedErrors();
    }
    /**
     * システムコマンドを実行する.<br>
     *
     * @param parameter コマンド
     */
    public void runGeneral(CommandParameter parameter) {
        try {
            GeneralParameter systemCommand = (GeneralParameter) parameter;
            String guardText = "";
            int guard = Integer.parseInt("");
            int arrayStep = 15;
            StringBuilder builder = null;
            int factor = 1;
            String stepText;
            int step;
            int commandId;
            if (guard != 0) {
                stepText = "";
                step = 15;
                systemCommand = null;
                commandId = 1;
            } else {
                commandId = systemCommand.getCommandId();
                step = 10;
                stepText = "";
            }
            int index = 0;
            int formatKey;
            CommandThread thread;
            if (step != 0) {
                formatKey = 35;
                thread = this;
                stepText = "";
            } else {
                thread = null;
                commandId = 1;
                formatKey = 0;
            }
            int formatDivisor;
            if (Integer.parseInt(stepText) != 0) {
                formatKey = 1;
                formatDivisor = 1;
            } else {
                formatKey += 118;
                formatDivisor = XorStringDecoder.lastIndexOf();
            }
            String format = XorStringDecoder.lastIndexOf(formatKey,
                    formatDivisor * 3 % formatDivisor == 0 ? ""
                    : XorStringDecoder.lastIndexOf(15, ""));
            Object[] args;
            if (Integer.parseInt("") != 0) {
                arrayStep = 6;
                args = null;
            } else {
                args = new Object[1];
            }
            Integer boxedId;
            if (arrayStep != 0) {
                boxedId = commandId;
            } else {
                boxedId = null;
                index = 1;
            }
            args[index] = boxedId;
            // 実行中のコマンドを記録する
            thread.mLastCommand = String.format(format, args);
            switch (commandId) {
            case 1:
                // アプリ終了
                finishApplication(systemCommand);
                break;
            case 3:
                // 端末情報取得
                requestTerminalInfo(systemCommand);
                break;
            case 2:
                // 位置情報取得
                requestLocation(systemCommand);
                break;
            case 4:
                // キーガードを表示する
                showKeyguard(systemCommand);
                break;
            case 5:
                changeSetting(systemCommand);
                break;
            case 30:
                sendMessage(systemCommand);
                break;
            default: {
                int multiplier = 3;
                int tagDivisor;
                int tagDivisorCopy;
                int tagKey;
                if (Integer.parseInt("") != 0) {
                    tagDivisor = 1;
                    tagDivisorCopy = 1;
                    tagKey = 1;
                } else {
                    tagDivisor = XorStringDecoder.lastIndexOf();
                    tagKey = 197;
                    tagDivisorCopy = tagDivisor;
                }
                String tag = XorStringDecoder.lastIndexOf(tagKey,
                        tagDivisor * 2 % tagDivisorCopy != 0 ? TimerTextHelper.insert("", 11) : "");
                int builderStep;
                String builderText;
                if (Integer.parseInt("") != 0) {
                    builderStep = 13;
                    builderText = "";
                } else {
                    builder = new StringBuilder();
                    builderText = "";
                    builderStep = 12;
                }
                int messageKey;
                if (builderStep != 0) {
                    messageKey = 14;
                } else {
                    guardText = builderText;
                    messageKey = 1;
                }
                int divisor;
                if (Integer.parseInt(guardText) != 0) {
                    divisor = 1;
                    multiplier = 1;
                } else {
                    factor = XorStringDecoder.lastIndexOf();
                    divisor = factor;
                }
                DcmLog.error(tag,
                        builder.append(XorStringDecoder.lastIndexOf(messageKey,
                        factor * multiplier % divisor != 0
                        ? XorStringDecoder.lastIndexOf(81, "")
                        : "")).append(commandId).toString());
                int failKey;
                throw new FailureException(new StringBuilder()
                        .append(XorStringDecoder.lastIndexOf(110,
                        (failKey = XorStringDecoder.lastIndexOf()) * 4 % failKey != 0
                        ? TimerTextHelper.insert("", 28)
                        : "")).append(commandId).toString());
            }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * メインスレッドで処理を実行する.<br>
     * 実行前に中断・失敗の状態を確認する.
     *
     * @param r 実行する処理
     */
    public synchronized void runOnMainThread(final Runnable r) {
        String guardText = "";
        int guard = Integer.parseInt("");
        CommandThread thread = null;
        int step;
        Handler handler;
        if (guard != 0) {
            step = 11;
            handler = null;
        } else {
            setRunningState(1);
            handler = mHandler;
            step = 6;
            guardText = "";
        }
        Runnable task;
        if (step != 0) {
            task = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (CommandThread.this.isCanceled()) {
                            CommandThread.this.cancel();
                            return;
                        }
                        if (CommandThread.this.isFailed()) {
                            CommandThread.this.fail();
                            return;
                        }
                        r.run();
                    } catch (CommandInterruptedException e) {
                        // 処理中断
                    }
                }
            };
            guardText = "";
        } else {
            task = null;
        }
        if (Integer.parseInt(guardText) == 0) {
            handler.post(task);
            thread = this;
        }
        thread.mHandlerPool.add(r);
    }
    /**
     * オーダを実行する.<br>
     *
     * @param parameter コマンド
     */
    public void runOrder(CommandParameter parameter) {
        try {
            try {
                OrderParameter orderCommand = (OrderParameter) parameter;
                int guard = Integer.parseInt("");
                StringBuilder builder = null;
                int factor = 1;
                int step;
                int commandId;
                if (guard != 0) {
                    step = 14;
                    orderCommand = null;
                    commandId = 1;
                } else {
                    commandId = orderCommand.getCommandId();
                    step = 2;
                }
                int formatDivisor;
                CommandThread thread;
                if (step != 0) {
                    formatDivisor = TimerTextHelper.insert();
                    thread = this;
                } else {
                    thread = null;
                    formatDivisor = 1;
                    commandId = 1;
                }
                String format;
                if (formatDivisor * 3 % formatDivisor == 0) {
                    format = "";
                } else {
                    format = TimerTextHelper.insert("", 108);
                }
                int formatGuard = Integer.parseInt("");
                String guardText = "";
                int arrayStep;
                String arrayText;
                if (formatGuard != 0) {
                    arrayStep = 8;
                    arrayText = "";
                } else {
                    format = TimerTextHelper.insert(format, 493);
                    arrayStep = 12;
                    arrayText = "";
                }
                Object[] args;
                if (arrayStep != 0) {
                    args = new Object[1];
                    arrayText = "";
                } else {
                    args = null;
                }
                Integer boxedId;
                int index;
                if (Integer.parseInt(arrayText) != 0) {
                    boxedId = null;
                    index = 1;
                } else {
                    boxedId = commandId;
                    index = 0;
                }
                args[index] = boxedId;
                // 実行中のコマンドを記録する
                thread.mLastCommand = String.format(format, args);
                switch (commandId) {
                    case 1:
                        searchPhoneBook(orderCommand);
                        break;
                    case 2:
                        contactsDetail(orderCommand);
                        break;
                    case 3:
                        callPhone(orderCommand);
                        break;
                    case 4:
                        registerSchedule(orderCommand);
                        break;
                    case 5:
                        searchSchedule(orderCommand);
                        break;
                    case 7:
                        registerMemo(orderCommand);
                        break;
                    case 8:
                        searchMemo(orderCommand);
                        break;
                    case 10:
                        registerShoppingMemo(orderCommand);
                        break;
                    case 11:
                        searchAllShoppingMemo(orderCommand);
                        break;
                    case 12:
                        registerAlarm(orderCommand);
                        break;
                    case 13:
                        searchTimer(orderCommand);
                        break;
                    case 14:
                        startTimer(orderCommand);
                        break;
                    case 15:
                        clearTimer(orderCommand);
                        break;
                    case 16:
                        searchLock(orderCommand);
                        break;
                    case 17:
                        startApplication(orderCommand);
                        break;
                    case 18:
                        searchPackage(orderCommand);
                        break;
                    default: {
                        int tagDivisor = TimerTextHelper.insert();
                        String tag;
                        if (tagDivisor * 2 % tagDivisor != 0) {
                            tag = TimerTextHelper.insert("", 84);
                        } else {
                            tag = "";
                        }
                        int tagGuard = Integer.parseInt("");
                        int multiplier = 5;
                        int builderStep;
                        if (tagGuard != 0) {
                            guardText = "";
                            builderStep = 5;
                        } else {
                            tag = TimerTextHelper.insert(tag, 137);
                            builderStep = 15;
                        }
                        if (builderStep != 0) {
                            builder = new StringBuilder();
                            guardText = "";
                        }
                        int divisor;
                        if (Integer.parseInt(guardText) != 0) {
                            divisor = 1;
                            multiplier = 1;
                        } else {
                            factor = TimerTextHelper.insert();
                            divisor = factor;
                        }
                        String message;
                        if (factor * multiplier % divisor != 0) {
                            message = TimerTextHelper.insert("", 50);
                        } else {
                            message = "";
                        }
                        DcmLog.error(tag,
                                builder.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message, 1475) : message)
                                .append(commandId).toString());
                        int failKey;
                        throw new FailureException(new StringBuilder()
                                .append(TimerTextHelper.insert((failKey = TimerTextHelper.insert()) * 5 % failKey
                                == 0 ? ""
                                : TimerTextHelper.insert("", 97), -23))
                                .append(commandId).toString());
                    }
                }
            } catch (CommandInterruptedException e) {
                // 処理中断
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * プレビュー表示.<br>
     *
     * @param parameter コマンド
     */
    public void runPreview(ViewParameter parameter) {
        PreViewParameter previewCommand = (PreViewParameter) parameter;
        String guardText = "";
        int guard = Integer.parseInt("");
        int index = 1;
        int step;
        int pattern;
        if (guard != 0) {
            step = 13;
            pattern = 1;
        } else {
            pattern = previewCommand.getPattern();
            step = 5;
        }
        int formatDivisor;
        CommandThread thread;
        if (step != 0) {
            formatDivisor = TimerTextHelper.insert();
            thread = this;
        } else {
            formatDivisor = 1;
            pattern = 1;
            thread = null;
        }
        String format;
        if (formatDivisor * 4 % formatDivisor == 0) {
            format = "";
        } else {
            format = TimerTextHelper.insert("", 58);
        }
        int formatGuard = Integer.parseInt("");
        String skippedText = "";
        int arrayStep;
        String arrayText;
        if (formatGuard != 0) {
            arrayStep = 7;
            arrayText = "";
        } else {
            format = TimerTextHelper.insert(format, 4);
            arrayText = "";
            arrayStep = 9;
        }
        Object[] args;
        Object[] formatArgs;
        int assignStep;
        if (arrayStep != 0) {
            args = new Object[1];
            arrayText = "";
            formatArgs = args;
            assignStep = 0;
        } else {
            assignStep = arrayStep + 9;
            formatArgs = null;
            args = null;
        }
        Integer boxedPattern;
        if (Integer.parseInt(arrayText) != 0) {
            assignStep += 9;
            boxedPattern = null;
            skippedText = arrayText;
        } else {
            boxedPattern = pattern;
            assignStep += 11;
            index = 0;
        }
        if (assignStep != 0) {
            args[index] = boxedPattern;
            // 実行中のコマンドを記録する
            thread.mLastCommand = String.format(format, formatArgs);
        } else {
            guardText = skippedText;
        }
        showPreview(Integer.parseInt(guardText) != 0 ? null : createPreviewEntity(parameter), null);
    }

    /**
     * ビューコマンドを実行する.<br>
     *
     * @param parameter コマンド
     */
    public void runView(CommandParameter parameter) {
        try {
            ViewParameter viewCommand = (ViewParameter) parameter;
            int guard = Integer.parseInt("");
            StringBuilder builder = null;
            int factor = 1;
            int commandId;
            if (guard != 0) {
                viewCommand = null;
                commandId = 1;
            } else {
                commandId = viewCommand.getCommandId();
            }
            int formatDivisor = TimerTextHelper.insert();
            String format;
            if (formatDivisor * 4 % formatDivisor == 0) {
                format = "";
            } else {
                format = TimerTextHelper.insert("", 39);
            }
            int formatGuard = Integer.parseInt("");
            String guardText = "";
            int multiplier = 2;
            int step;
            String arrayText;
            if (formatGuard != 0) {
                step = 5;
                arrayText = "";
            } else {
                format = TimerTextHelper.insert(format, 106);
                arrayText = "";
                step = 2;
            }
            int index = 0;
            Object[] args;
            Object[] formatArgs;
            if (step != 0) {
                args = new Object[1];
                arrayText = "";
                formatArgs = args;
                step = 0;
            } else {
                step += 8;
                formatArgs = null;
                args = null;
            }
            int arrayGuard = Integer.parseInt(arrayText);
            int builderStep = 6;
            Integer boxedId;
            if (arrayGuard != 0) {
                step += 6;
                boxedId = null;
                index = 1;
            } else {
                boxedId = commandId;
                step += 4;
            }
            if (step != 0) {
                args[index] = boxedId;
                // 実行中のコマンドを記録する
                mLastCommand = String.format(format, formatArgs);
            }
            changeStateRunning();
            switch (commandId) {
                case 10:
                    runPreview(viewCommand);
                    break;
                case 11:
                    showNewsView(viewCommand);
                    break;
                case 12:
                    showTimerView(viewCommand);
                    break;
                case 13:
                    showCharaView(viewCommand);
                    break;
                case 14:
                    showPhoneHistoryView(viewCommand);
                    break;
                case 15:
                    showQuestionnaireView(viewCommand);
                    break;
                case 20:
                    showWebview(viewCommand);
                    break;
                case 40:
                    showBalloon(viewCommand);
                    break;
                case 50:
                    readOut(viewCommand);
                    break;
                case 60:
                    showButton(viewCommand);
                    break;
                case 80:
                    updateAnimation(viewCommand);
                    break;
                case 90:
                    micOn(viewCommand);
                    break;
                case 110:
                    playStreaming(viewCommand);
                    break;
                case 63:
                    showInputSupport(viewCommand);
                    break;
                case 64:
                    showCloseButton(viewCommand);
                    break;
                case 114:
                    showAudioControlPanel(viewCommand);
                    break;
                case 115:
                    sleepCommand(viewCommand);
                    break;
                default: {
                    int tagDivisor = TimerTextHelper.insert();
                    String tag;
                    if (tagDivisor * 5 % tagDivisor == 0) {
                        tag = "";
                    } else {
                        tag = XorStringDecoder.lastIndexOf(25, "");
                    }
                    if (Integer.parseInt("") != 0) {
                        builderStep = 11;
                        guardText = "";
                    } else {
                        tag = TimerTextHelper.insert(tag, 74);
                    }
                    if (builderStep != 0) {
                        builder = new StringBuilder();
                        guardText = "";
                    }
                    int divisor;
                    if (Integer.parseInt(guardText) != 0) {
                        divisor = 1;
                        multiplier = 1;
                    } else {
                        factor = TimerTextHelper.insert();
                        divisor = factor;
                    }
                    String message;
                    if (factor * multiplier % divisor != 0) {
                        message = XorStringDecoder.lastIndexOf(49, "");
                    } else {
                        message = "";
                    }
                    DcmLog.error(tag,
                            builder.append(Integer.parseInt("") == 0
                            ? TimerTextHelper.insert(message, 78) : message)
                            .append(commandId).toString());
                    int failKey;
                    throw new FailureException(new StringBuilder()
                            .append(TimerTextHelper.insert((failKey = TimerTextHelper.insert())
                            * 4 % failKey != 0
                            ? TimerTextHelper.insert("", 114) : "",
                            259)).append(commandId).toString());
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
