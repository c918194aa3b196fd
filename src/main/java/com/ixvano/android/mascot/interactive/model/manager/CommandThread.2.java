package com.ixvano.android.mascot.interactive.model.manager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.BalloonViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.CommandParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameterSendMessage;
import com.ixvano.android.mascot.interactive.model.interpretation.IntendedInterpretationEntity;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.QuestionnaireViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ViewParameter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.timer.TimerUtils;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * コマンドの実行を行うスレッドクラス.
 *
 */
class CommandThread extends Thread {
    /**
     * 音声エージェント管理クラスオブジェクト
     */
    VoiceAgentManager mManager = null;
    /**
     * コンテキストオブジェクト
     */
    Context mContext = null;
    /**
     * 音声認識サーバー接続エラーフラグ
     */
    private boolean mRecognitionServerConnectionFailed = false;
    /**
     * キャンセルフラグ
     */
    private boolean mCanceled = false;
    /**
     * 失敗フラグ
     */
    private boolean mFailed = false;
    /**
     * 読み上げの末尾に付加するテキスト
     */
    private String mReadOutOver = "";
    /**
     * スケジュール読み上げ時に時刻の後に付加するテキスト
     */
    private String mReadOutFrom = "";
    /**
     * タイトルのないスケジュールの読み上げ用テキスト
     */
    private String mReadOutScheduleNoTitle = "";

    /**
     * アンケート表示用のプレビュー情報を生成するメソッド.<br>
     *
     * @param parameter :画面表示用パラメータ
     * @return アンケート用 PreviewEntity を返す.（失敗時はnull）
     */
    private PreviewEntity createQuestionnaireView(ViewParameter parameter) {
        QuestionnaireViewParameter viewParam = (QuestionnaireViewParameter) parameter;
        List<QuestionnaireViewParameter.Question> questions = viewParam.getQuestionsList();

        if (questions != null && questions.size() != 0) {
            PreviewEntity questionnaireView;

            List<PreviewEntity> subViews = new ArrayList<PreviewEntity>();

            // --------------------------------------------------
            // アンケート画面のタイトルの表示
            // --------------------------------------------------
            {
                String title = viewParam.getQuestionnaireTitle();
                String text = viewParam.getQuestionnaireText();
                if (title != null || text != null) {

                    QuestionnaireEntity questionData = new QuestionnaireEntity();
                    questionData.setQuestionTitle(title);

                    questionData.setQuestionText(text);

                    questionData.setQuestionKind(QuestionnaireViewParameter.QuestionnairePreviewType.QUESTIONNAIRE_START.ordinal());

                    PreviewEntity titleView = new PreviewEntity(null);
                    titleView.setViewType(30);
                    titleView.setViewSubType(QuestionnaireViewParameter.QuestionnairePreviewType.QUESTIONNAIRE_START.ordinal());
                    int status = viewParam.getStatus();
                    titleView.setFixView(isFixPreView(status));
                    titleView.setPreviewData(createPreviewMap(questionData));
                    titleView.setInvokable(false);
                    subViews.add(titleView);

                }

            }

            // --------------------------------------------------
            // 設問の表示
            // --------------------------------------------------
            int questions_num = questions.size();
            int num = 0;
            for (QuestionnaireViewParameter.Question question : questions) {
                num++;

                QuestionnaireEntity questionData = new QuestionnaireEntity();
                int questionKind = question.getQuestionKind();
                questionData.setQuestionId(question.getQuestionId());
                questionData.setQuestionKind(questionKind);
                //WebView種別の場合
                if (questionKind == QuestionnaireViewParameter.QuestionnairePreviewType.SETTINGS_WEBVIEW.ordinal()) {
                    questionData.setQuestionRequiredAnswer(QuestionnaireViewParameter.QuestionnaireAnswerType.OPTIONAL_ANSWER.ordinal());
                } else {
                    questionData.setQuestionRequiredAnswer(question.getQuestionRequiredAnswer());
                }
                questionData.setQuestionTitle(question.getQuestionTitle());
                questionData.setQuestionText(question.getQuestionText());

                questionData.setQuestionOptions(question.getQuestionOptions());
                questionData.setQuestionDrumPickerKind(question.getQuestionDrumPickerKind());
                questionData.setQuestionUrl(question.getQuestionUrl());
                questionData.setFinalQuestionFlag(num >= questions_num);

                PreviewEntity questionView = new PreviewEntity(null);
                questionView.setViewType(30);
                questionView.setViewSubType(question.getQuestionKind());
                questionView.setFixView(isFixPreView(viewParam.getStatus()));
                questionView.setPreviewData(createPreviewMap(questionData));
                questionView.setInvokable(false);
                subViews.add(questionView);
            }

            // --------------------------------------------------
            // アンケートの表示
            // --------------------------------------------------
            {
                questionnaireView = new PreviewEntity(null);
                questionnaireView.setViewType(30);
                questionnaireView.setFixView(isFixPreView(viewParam.getStatus()));
                questionnaireView.setPreviewData(createQuestionnairePreviewMap(subViews));
                questionnaireView.setInvokable(false);
            }

            return questionnaireView;

        } else {
            int seed = TimerTextHelper.insert();
            String tag = TimerTextHelper.insert(seed * 5 % seed == 0 ? ""
                    : TimerTextHelper.insert("", 57), 115);
            int seed2 = TimerTextHelper.insert();
            String message = TimerTextHelper.insert(seed2 * 2 % seed2 == 0 ? ""
                    : TimerTextHelper.insert("", 71), 5);
            DcmLog.error(tag, message);
        }

        fail();
        return null;

    }

    /**
     * 親アプリ終了処理を呼び出す.
     *
     * @param thread :対象スレッド
     */
    public static void runFinishApplication(CommandThread thread) {
        thread.doFinishApplication();
    }

    /**
     * パースした情報のリストにマイクONのコマンドが含まれているかどうか判断する.
     *
     * @param list :パースした情報のリスト
     * @return マイクONのコマンドが含まれている場合にtrue、含まれていない場合はfalseを返す
     */
    public static boolean existMicOnCommand(List<CommandParameter> list) {
        try {
            for (int i = 0; i < list.size(); i++) {
                CommandParameter param = list.get(i);
                if (param.getPropertyId() == 1129335896) {
                    CompositeCommand com = (CompositeCommand) param;
                    if (com.getCommands().containsKey(90)) {
                        return true;
                    }
                } else if (isMicOnCommand(param)) {
                    return true;
                }
            }
        } catch (CommandThread$IOException e) {
            return false;
        }

        return false;
    }

    /**
     * メッセージ送信処理を呼び出す.
     *
     * @param thread  :対象スレッド
     * @param text    :送信する文字列
     * @param message :送信メッセージのパラメータ
     */
    public static void runSendMessage(CommandThread thread, String text, GeneralParameterSendMessage message) {
        thread.doSendMessage(text, message);
    }

    /**
     * 実行中状態に変更し、終了の例外を送出する.
     *
     * @param text :例外に設定する文字列
     */
    private void finish(String text) {
        try {
            try {
                changeStateRunning();
                throw new FinishException(text);
            } catch (CommandThread$IOException e) {
                return;
            }
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    /**
     * 命令解析情報から特定のコマンドリストを取得する.
     *
     * @param obj    :インテント解析オブジェクト
     * @param cmd_id :取得したいコマンドID
     * @return 一致するコマンドリスト
     */
    public static List<CommandParameter> getBranch(IntendedInterpretationEntity obj, int cmd_id) {
        if (obj == null) {
            return null;
        }
        try {
            return getBranch(obj.getOrderInfo(), cmd_id);
        } catch (CommandThread$IOException e) {
            return null;
        }
    }

    /**
     * コマンドIDを取得する.
     *
     * @param param :インテント解析パラメータ
     * @return コマンドID. 該当する種別でない場合は -1 を返す.
     */
    public static int getCommandId(CommandParameter param) {
        try {
            if (param.getPropertyId() == 1) {
                return ((ViewParameter) param).getCommandId();
            } else if (param.getPropertyId() == 0) {
                return ((OrderParameter) param).getCommandId();
            } else if (param.getPropertyId() == 3) {
                return ((GeneralParameter) param).getCommandId();
            } else {
                return -1;
            }
        } catch (CommandThread$IOException e) {
            return 0;
        }
    }

    private String getPhoneBookName(List<PhoneBookEntity> pList) {

        if (null == pList) {
            return null;
        }

        String pName = "";
        if (null != pList.get(0).getLastName()) {
            pName = pList.get(0).getLastName();
        }
        if (null != pList.get(0).getFirstName()) {
            pName = pName + pList.get(0).getFirstName();
        }

        return pName;
    }

    /**
     * 音声再生 メモプレビュー用
     *
     * @return 読み上げ用文字列(複数メモを結合)
     */
    private String getReadOutMemoString() {
        int readLimit;
        String memoDescription;
        int viewType;
        PreviewEntity entity = mManager.getPreviewInfo();
        if (entity == null) {
            return null;
        }
        viewType = entity.getViewType();
        // 対象のプレビュー種別以外は読み上げない
        if (viewType != 6
                && viewType != 10) {
            return null;
        }
        if (mManager.getPreviewInfo().getPreviewData() == null
                || mManager.getPreviewInfo().getPreviewData().size() <= 0) {
            return null;
        }
        // 読み上げの項目数
        if (viewType == 10) {
            readLimit = 5;
        } else {
            readLimit = 0;
        }
        // 結合して読み上げるテキスト
        StringBuilder readStr = new StringBuilder();
        int readCnt = 0;
        for (Object obj : mManager.getPreviewInfo().getPreviewData().values()) {
            memoDescription = ((MemoEntity) obj).getInvokeDescription();
            if (memoDescription != null && !memoDescription.isEmpty()) {
                readStr.append(memoDescription);
                int seed = XorStringDecoder.lastIndexOf();
                readStr.append(XorStringDecoder.lastIndexOf(4,
                        seed * 4 % seed != 0 ? TimerTextHelper.insert("", 61) : ""));
                // 結合する件数を制限
                readCnt++;
                if (readLimit > 0 && readLimit <= readCnt) {
                    break;
                }
            }
        }
        // 文をまとめる
        if (readStr.length() > 0) {
            readStr.append(mReadOutOver);
        }
        return readStr.toString();
    }

    /**
     * 音声再生 ニュースプレビュー用
     *
     * @return 読み上げ用文字列のリスト(ニュースのタイトル)
     */
    private ArrayList<String> getReadOutNewsString() {
        NewsEntity newsEntity;
        String newsTitle;
        List<NewsEntity.NewsViewEntity> newsList;
        Object key;
        if (mManager.getPreviewInfo() == null
                || mManager.getPreviewInfo().getViewType() != 24
                || mManager.getPreviewInfo().getPreviewData() == null
                || mManager.getPreviewInfo().getPreviewData().size() <= 0) {
            return null;
        }
        // 読み上げるテキスト
        ArrayList<String> readStrList = new ArrayList<>();
        // 先頭のニュースデータのみ取得
        key = mManager.getPreviewInfo().getPreviewData().keySet().toArray()[0];
        newsEntity = (NewsEntity) mManager.getPreviewInfo().getPreviewData().get(key);
        newsList = newsEntity.getNewsViewData();
        for (int i = 0; i < newsList.size(); i++) {
            newsTitle = newsList.get(i).getNewsTitle();
            readStrList.add(new StringBuilder().append(newsTitle).toString());
        }

        return readStrList;
    }

    /**
     * 音声再生 スケジュールプレビュー用
     *
     * @return 読み上げ用文字列(複数スケジュールを結合)
     */
    private String getReadOutScheduleString() {
        ScheduleEntity scheduleEntity;
        String description;
        Calendar calendar;
        if (mManager.getPreviewInfo() == null
                || mManager.getPreviewInfo().getViewType() != 4
                || mManager.getPreviewInfo().getPreviewData() == null
                || mManager.getPreviewInfo().getPreviewData().size() <= 0) {
            return null;
        }
        // スケジュールの時刻フォーマットのタイプ
        int seed = TimerTextHelper.insert();
        DateFormat presentDateFormat = new SimpleDateFormat(TimerTextHelper.insert(seed * 5 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(98, ""), 22), Locale.JAPAN);
        int seed1 = TimerTextHelper.insert();
        DateFormat partTimeDateFormat = new SimpleDateFormat(TimerTextHelper.insert(seed1 * 3 % seed1 == 0 ? ""
                : XorStringDecoder.lastIndexOf(94, ""), -36), Locale.JAPAN);
        int seed2 = TimerTextHelper.insert();
        DateFormat hourDateFormat = new SimpleDateFormat(TimerTextHelper.insert(seed2 * 5 % seed2 == 0 ? ""
                : TimerTextHelper.insert("", 6), 305), Locale.JAPAN);
        // 結合して読み上げるテキスト
        StringBuilder readStr = new StringBuilder();
        for (Object obj : mManager.getPreviewInfo().getPreviewData().values()) {
            scheduleEntity = (ScheduleEntity) obj;
            description = scheduleEntity.getInvokeDescription();
            calendar = scheduleEntity.getInvokeDtstart();
            // スケジュールの時刻(日付)を追加
            if (calendar != null) {
                readStr.append(presentDateFormat.format(calendar.getTime()));
                readStr.append("");
            }
            // スケジュールの時刻(時分)を追加
            if (calendar != null
                    && scheduleEntity.getDataType() != 3
                    && !scheduleEntity.isAllDay()) {
                // スケジュールの時刻のフォーマットを変更
                if (calendar.get(Calendar.MINUTE) == 0) { // 分が"0"の場合は変更する
                    readStr.append(hourDateFormat.format(calendar.getTime()));
                } else {
                    readStr.append(partTimeDateFormat.format(calendar.getTime()));
                }
                readStr.append(mReadOutFrom);
                readStr.append("");
            }
            // スケジュールのタイトル
            if (description != null && !description.isEmpty()) {
                readStr.append(description);
            } else {
                readStr.append(mReadOutScheduleNoTitle);
            }
            int seed3 = TimerTextHelper.insert();
            readStr.append(TimerTextHelper.insert(seed3 * 5 % seed3 == 0 ? ""
                    : XorStringDecoder.lastIndexOf(9, "888888"), 49));
        }
        // 文をまとめる
        if (readStr.length() > 0) {
            readStr.append(mReadOutOver);
        }
        return readStr.toString();
    }

    /**
     * 文字列中のタイマー表示部分を、現在のタイマーカウントの表示文字列に置き換える.
     *
     * @param srcText :置き換え対象の文字列
     * @return 変換後テキスト
     */
    private String getTimerCountText(String srcText) {
        final long[] time = new long[1];
        time[0] = 0;

        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                time[0] = mManager.getTimerCount();
                complete();
            }
        });
        waitComplete();
        int seed = XorStringDecoder.lastIndexOf();
        String forpattern = XorStringDecoder.lastIndexOf(493,
                seed * 5 % seed != 0 ? TimerTextHelper.insert("", 50) : "");
        srcText = srcText.replaceAll(forpattern, TimerUtils.formatMillsTimeToDisplayText(time[0], mContext));
        return srcText;
    }

    /**
     * アラーム登録処理を呼び出す.
     *
     * @param thread :対象スレッド
     */
    public static void runRegisterAlarm(CommandThread thread) {
        thread.doRegisterAlarm();
    }

    /**
     * 保留しているエラーを処理する.<br>
     * 音声認識サーバーへの接続に失敗していた場合は例外を送出する.
     */
    private void handleDelayedErrors() {
        try {
            try {
                if (mRecognitionServerConnectionFailed) {
                    int seed = TimerTextHelper.insert();
                    throw new FailureException(TimerTextHelper.insert(seed * 4 % seed == 0 ? ""
                            : TimerTextHelper.insert("", 97), 5),
                            mManager.getRecognitionConnectError());
                }
            } catch (CommandThread$IOException e) {
            }
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    /**
     * 親アプリ起動処理を呼び出す.
     *
     * @param thread :対象スレッド
     * @param intent :親アプリを起動する為のインテント
     * @param code   :起動処理に渡す値
     */
    public static void runStartApplication(CommandThread thread, Intent intent, int code) {
        thread.doStartApplication(intent, code);
    }

    /**
     * ボタンの表示コマンドかどうか判断する.
     *
     * @param param :インテント解析パラメータ
     * @return ボタンの表示コマンド
     */
    public static boolean isButtonCommand(CommandParameter param) {
        try {
            if (param.getPropertyId() == 1
                    && ((ViewParameter) param).getCommandId() == 60) {
                return true;
            }
        } catch (CommandThread$IOException e) {
        }

        return false;
    }

    /**
     * キャンセル状態を返す.
     *
     * @return true=キャンセルあり, false=キャンセルなし
     */
    private synchronized boolean isCanceled() {
        return mCanceled;
    }

    /**
     * クローズボタンの表示コマンドかどうか判断する.
     *
     * @param param :インテント解析パラメータ
     * @return クローズボタンの表示コマンド
     */
    public static boolean isCloseButtonCommand(CommandParameter param) {
        return param.getPropertyId() == 1
                && ((ViewParameter) param).getCommandId() == 64;
    }

    /**
     * このスレッドが実行結果として失敗しているかを判断する.
     *
     * @return true=失敗 false=失敗していない
     */
    private synchronized boolean isFailed() {
        return mFailed;
    }

    /**
     * FEELパラメータを持つ吹き出し表示コマンドかどうかを判断する.
     *
     * @param param :インテント解析パラメータ
     * @return 吹き出し表示コマンドでFEELデータが存在する場合にtrue
     */
    public static boolean isFeelingBalloonCommand(CommandParameter param) {
        return (param.getPropertyId() == 1
                && ((ViewParameter) param).getCommandId() == 40
                && ((BalloonViewParameter) param).getFeelings() != 0);
    }

    /**
     * 固定文言かどうか判断する.
     *
     * @param data :音声合成するデータ
     * @return 固定文言の場合にtrue
     */
    public static boolean isFixedPhrase(BalloonViewParameter data) {
        if (data == null) {
            return false;
        }
        try {
            if (data.getText() == null && data.getPhoneBookName() == null && data.getTimerCount() == null) {
                return true;
            }
        } catch (CommandThread$IOException e) {
        }

        return false;
    }
}
