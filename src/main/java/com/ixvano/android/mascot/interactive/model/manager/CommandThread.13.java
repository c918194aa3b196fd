package com.ixvano.android.mascot.interactive.model.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.ActionParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.CommandParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.IntendedInterpretationEntity;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderInfo;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterIntent;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterTimerSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.ReadOutPreViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ViewParameter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.scheme.UrlSchemeParseUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * It is a thread to process a sequence of commands taken from the intended interpretation.
 */
class CommandThread extends Thread {
    /**
     * VoiceAgentManager.
     *
     */
    VoiceAgentManager mManager = null;

    /**
     * Context.
     */
    Context mContext = null;

    /**
     * Assumed translation table.
     */
    private IntendedInterpretationEntity mTable = null;

    /**
     * Processing completion status.
     */
    private Integer mStatus = 0;

    /**
     * True if speech was read out or false if not read out.
     */
    private boolean mDoneReadOut = false;

    /**
     * Command last executed.
     */
    private String mLastCommand = "";

    /**
     * Instance of the listener to be notified of reaching the end of the thread.
     */
    private CommandThreadListener mCommandThreadListener;


    /**
     * Sets the listener to be notified of reaching the end of the thread.
     *
     * @param listener listener to set
     */
    public void setCommandThreadListener(CommandThreadListener listener) {
        mCommandThreadListener = listener;
    }

    /**
     * Sets whether speech was read out.
     *
     * @param mDoneReadOut true if speech was read out
     */
    public synchronized void setDoneReadOut(boolean mDoneReadOut) {
        this.mDoneReadOut = mDoneReadOut;
    }

    /**
     * Sets the processing completion status.
     *
     * @param i status to set
     */
    public synchronized void setRunningState(int i) {
        mStatus = i;
    }

    /**
     * Timer search process (processing division purpose).
     *
     * @param parameter for timer search
     */
    public void searchTimer(OrderParameter parameter) {
        OrderParameterTimerSearch timerParameter = (OrderParameterTimerSearch) parameter;
        List<CommandParameter> nextParameter = null;
        if (Integer.parseInt("") == 0 && timerParameter.getSearchType() != 1) {
            int key = TimerTextHelper.insert();
            throw new FailureException(TimerTextHelper.insert(key * 3 % key != 0
                    ? XorStringDecoder.lastIndexOf(115, "")
                    : "", 13));
        }
        int state = getTimerState();
        switch (state) {
            case 0:
                nextParameter = getBranch(mTable, 28);
                break;
            case 1:
                nextParameter = getBranch(mTable, 29);
                break;
            case 2:
                nextParameter = getBranch(mTable, 30);
                break;
            case 3:
                // No branch for this state, only a warning is logged.
                int tagKey = TimerTextHelper.insert();
                String tag = tagKey * 2 % tagKey != 0 ? XorStringDecoder.lastIndexOf(30, "") : "";
                if (Integer.parseInt("") == 0) {
                    tag = TimerTextHelper.insert(tag, 28);
                }
                int messageKey = TimerTextHelper.insert();
                DcmLog.warning(tag, TimerTextHelper.insert(messageKey * 3 % messageKey == 0
                        ? ""
                        : TimerTextHelper.insert("", 13), 37));
                break;
            default:
                break;
        }
        if (nextParameter != null) {
            runCommands(nextParameter);
        }

    }

    /**
     * Application Booting Processing (Processing Division Purpose).
     *
     * @param parameter Application Booting Parameters
     */
    public void startApplication(OrderParameter parameter) {
        OrderParameterIntent mascotParameter = (OrderParameterIntent) parameter;
        Intent intent = null;
        int append = 1;
        if (Integer.parseInt("") == 0) {
            intent = mascotParameter.getIntent();
            append = mascotParameter.getMethodKind();
        }
        boolean finished = append == 1 || append == 2;
        if (intent == null) {
            int tagKey = XorStringDecoder.lastIndexOf();
            String tag = XorStringDecoder.lastIndexOf(6, tagKey * 5 % tagKey == 0
                    ? ""
                    : XorStringDecoder.lastIndexOf(64, ""));
            int messageKey = XorStringDecoder.lastIndexOf();
            DcmLog.error(tag, XorStringDecoder.lastIndexOf(21, messageKey * 5 % messageKey != 0
                    ? XorStringDecoder.lastIndexOf(91, "")
                    : ""));
            int errorKey = XorStringDecoder.lastIndexOf();
            throw new FailureException(XorStringDecoder.lastIndexOf(5, errorKey * 3 % errorKey != 0
                    ? XorStringDecoder.lastIndexOf(106, "")
                    : ""));
        }
        Uri uri = intent.getData();
        if (uri != null) {
            if (UrlSchemeParseUtils.isChangeInteractiveAgentUri(mContext, uri)) {
                int packageKey = XorStringDecoder.lastIndexOf();
                String agentPackage = uri.getQueryParameter(XorStringDecoder.lastIndexOf(4, packageKey * 3 % packageKey != 0
                        ? TimerTextHelper.insert("", 126)
                        : ""));
                int apiKey = XorStringDecoder.lastIndexOf();
                String agentApi = uri.getQueryParameter(XorStringDecoder.lastIndexOf(663, apiKey * 2 % apiKey == 0
                        ? ""
                        : XorStringDecoder.lastIndexOf(114, "")));
                if (changeInteractiveAgent(agentPackage, agentApi)) {
                    return;
                }
            }
        }
        Runnable task = new MascotCommandTask(this, intent, append);
        if (finished && mManager.isMute()) {
            runOnMainThreadDelayed(task, 2000);
        } else {
            runOnMainThread(task);
        }
        try {
            waitComplete();
        } catch (FailureException e) {
            notFailed();
            int errorKey = XorStringDecoder.lastIndexOf();
            throw new FailureException(XorStringDecoder.lastIndexOf(455, errorKey * 2 % errorKey == 0
                    ? ""
                    : TimerTextHelper.insert("", 99)), 8);
        }
    }

    /**
     * Timer startup process (process division purpose).
     *
     * @param parameter parameter for timer startup
     */
    public void startTimer(OrderParameter parameter) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mManager.startTimer();
                complete();
            }
        });
        waitComplete();
    }

    /**
     * Waits until the running command is completed.
     *
     * @return the processing completion status
     */
    public synchronized int waitComplete() {
        while (getRunningState() == 1) {
            try {
                wait();
            } catch (InterruptedException e) {
                int tagKey = TimerTextHelper.insert();
                String tag = tagKey * 3 % tagKey == 0 ? "" : XorStringDecoder.lastIndexOf(43, "");
                if (Integer.parseInt("") == 0) {
                    tag = TimerTextHelper.insert(tag, 24);
                }
                int messageKey = TimerTextHelper.insert();
                String message = messageKey * 4 % messageKey == 0 ? "" : TimerTextHelper.insert("", 119);
                if (Integer.parseInt("") == 0) {
                    message = TimerTextHelper.insert(message, 25);
                }
                DcmLog.debug(tag, message);
                setRunningState(0);
            }
        }
        if (getRunningState() == 3) {
            int key = TimerTextHelper.insert();
            throw new CancelException(TimerTextHelper.insert(key * 3 % key != 0
                    ? XorStringDecoder.lastIndexOf(49, "")
                    : "", 1961) + mLastCommand);
        }
        if (getRunningState() == 4) {
            int key = TimerTextHelper.insert();
            throw new FailureException(TimerTextHelper.insert(key * 5 % key == 0
                    ? ""
                    : XorStringDecoder.lastIndexOf(121, ""), 5) + mLastCommand);
        }
        return getRunningState();
    }


    /**
     * 発話処理(処理分岐用).
     *
     * @param info 発話パラメータ
     */
    public void readOut(ViewParameter info, boolean doStart) {
        ReadOutPreViewParameter readOutPreViewParameter = (ReadOutPreViewParameter) info;
        String str = null;
        boolean isStr = false;
        boolean isNews = false;
        ArrayList<String> news = Integer.parseInt("") == 0 ? new ArrayList<>() : null;
        if (readOutPreViewParameter.getText() != null) {
            str = Integer.parseInt("") == 0 ?
                    readOutPreViewParameter.getText() : null;
            isStr = true;
        } else if (readOutPreViewParameter.getPewView() != 0) {
            str = getReadOutScheduleString();
            if (str == null) {
                str = getReadOutMemoString();
            }
            if (str == null) {
                news = getReadOutNewsString();
                isNews = true;
            } else {
                isStr = true;
            }
        } else if (readOutPreViewParameter.getPhoneBookName() != null) {
            str = Integer.parseInt("") == 0 ?
                    getPhoneBookNameText(readOutPreViewParameter.getPhoneBookName()) : null;
            isStr = true;
        } else if (readOutPreViewParameter.getTimerCount() != null) {
            str = getTimerCountText(readOutPreViewParameter.getTimerCount());
            isStr = true;
        }
        if (isStr) {
            if (str == null) {
                int tagKey = TimerTextHelper.insert();
                String tag = tagKey * 3 % tagKey == 0 ? "" : TimerTextHelper.insert("", 118);
                if (Integer.parseInt("") == 0) {
                    tag = TimerTextHelper.insert(tag, 3);
                }
                int messageKey = TimerTextHelper.insert();
                DcmLog.error(tag, TimerTextHelper.insert(messageKey * 4 % messageKey != 0
                        ? TimerTextHelper.insert("", 40)
                        : "", 149));
                int errorKey = TimerTextHelper.insert();
                throw new FailureException(TimerTextHelper.insert(errorKey * 4 % errorKey != 0
                        ? TimerTextHelper.insert("", 26)
                        : "", 3));
            }
            readOutText(str, doStart);
        } else if (isNews) {
            if (news == null) {
                int tagKey = TimerTextHelper.insert();
                String tag = tagKey * 5 % tagKey != 0 ? XorStringDecoder.lastIndexOf(85, "") : "";
                if (Integer.parseInt("") == 0) {
                    tag = TimerTextHelper.insert(tag, 6);
                }
                int messageKey = TimerTextHelper.insert();
                DcmLog.error(tag, TimerTextHelper.insert(messageKey * 4 % messageKey == 0
                        ? ""
                        : XorStringDecoder.lastIndexOf(15, ""), -16));
                int errorKey = TimerTextHelper.insert();
                throw new FailureException(TimerTextHelper.insert(errorKey * 4 % errorKey != 0
                        ? TimerTextHelper.insert("", 21)
                        : "", 123));

            }
            try {
                setReadNews(true);
                for (int i = 0; i < news.size(); i++) {
                    if (mManager.isMute()) {
                        break;
                    }
                    mManager.onFocusNewsChanged(i);
                    readOutText(news.get(i), doStart);
                }
            } catch (CommandException e) {
                setReadNews(false);
                throw e;
            }
            mManager.onFocusNewsChanged(-1);
            setReadNews(false);
        } else {
            readOutVoiceId(readOutPreViewParameter, doStart);
        }
    }

    /**
     * View display processing.
     *
     * @param param View Display Parameter
     */
    public void showButton(ViewParameter param) {
        ButtonEntity bt = createButtonEntity(param);
        showButton(bt);
    }


    /**
     * View display processing.
     * @param param View Display Parameters
     */
    public void showNewsView(ViewParameter param) {
        PreviewEntity entity = createPreviewEntity(param);
        showPreview(entity, null);
    }


    /**
     * View display processing.
     *
     * @param param View Display Parameters
     */
    public void showPhoneHistoryView(ViewParameter param) {
        PreviewEntity entity = createPreviewEntity(param);
        showPreview(entity, null);
    }

    /**
     * View display processing.
     *
     * @param param View Display Parameters
     */
    public void showPreview(ViewParameter param, ViewParameter btn) {
        PreviewEntity preview = (Integer.parseInt("") != 0 ? null : this).createPreviewEntity(param);
        ButtonEntity button = null;
        if (preview == null) {
            if (param.getCommandId() == 12) {
                return;
            } else {
                int key = TimerTextHelper.insert();
                throw new FailureException(TimerTextHelper.insert(key * 2 % key == 0
                        ? ""
                        : XorStringDecoder.lastIndexOf(12, ""), -45));
            }
        }
        if (btn != null) {
            if (isPhoneHistoryViewCommand(btn)) {
                preview.setExistPhoneHistoryView(true);
            } else {
                button = createButtonEntity(btn);
            }
        }
        showPreview(preview, button);
    }
    /**
     * View display processing.
     *
     * @param param View Display Parameters
     */
    public void showWebview(ViewParameter param) {
        PreviewEntity entity = createPreviewEntity(param);
        showPreview(entity, null);
    }

    /**
     * アニメーション更新処理(処理分岐用).
     *
     * @param param アニメーション更新パラメータ
     */
    public void updateAnimation(final ViewParameter param) {
        final ActionParameter cmd = (ActionParameter) param;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                int eventId = Integer.parseInt("") == 0 ? cmd.getEventId() : 1;
                int type = 1;
                if (Integer.parseInt("") == 0) {
                    type = 3;
                }
                mManager.updateAnimation(type, eventId);
                complete();
            }
        });
        waitComplete();
    }

    /**
     * 選択肢ボタンを表示
     *
     * @param buttonlist 設定するボタン情報
     */
    public void showButton(final ButtonEntity buttonlist) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mManager.showButton(Integer.parseInt("") == 0 ? buttonlist : null);
                complete();
            }
        });
        waitComplete();
    }
    /**
     * 後続する分岐処理設定取得（処理分岐用）
     *
     * @param table 想定台詞
     * @param index 後続する分岐処理インデックス
     * @return 後続する分岐処理設定取得
     */

    public static List<CommandParameter> getBranch(final OrderInfo table, final int index) {
        if (table == null) {
            return null;
        }
        if (table.getBranchInfo() == null) {
            return null;
        }
        return table.getBranchInfo(index);
    }

    /**
     * Requests speech synthesis of the given text.
     *
     * @param s text to read out
     * @param z flag passed on to the speech synthesis request
     */
    private void readOutText(String s, boolean z) {
        requestSpeechSynthesis(s, z);
    }
}
