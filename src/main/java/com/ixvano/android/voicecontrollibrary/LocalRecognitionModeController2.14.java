package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.SpeechRecognitionResultEntity;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerResultDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.nio.charset.Charset;
import java.util.ArrayList;

/**「音声認識モードコントローラー抽象クラス」の実装です。
 */
public class LocalRecognitionModeController2 extends BaseRecognitionModeController implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {

    public ErrorInfoEntity errorInfo;

    /** 認識結果を音声認識結果エンティティのリストに変換する。
     * @return 変換したリスト。解析に失敗した場合は null を返す。
     */
    public static ArrayList<SpeechRecognitionResultEntity> parseResults(RecognizerResultDefault result, Charset charset) {
        try {
            RecognizerResultDefault.ResultInfo info = result.getResultInfo();
            int numberResult = info.getResultCount();
            DcmLog.debug(StringDecoder.toString("", 5), StringDecoder.toString("", 169), StringDecoder.toString("", 175) + info.getType());
            DcmLog.debug(StringDecoder.toString("", 126), StringDecoder.toString("", 6), StringDecoder.toString("", 35) + numberResult);
            DcmLog.debug(StringDecoder.toString("", 5), StringDecoder.toString("", 30), StringDecoder.toString("", 145) + info.getStartOfSpeech());
            DcmLog.debug(StringDecoder.toString("", 6), StringDecoder.toString("", 2091), StringDecoder.toString("", 3) + info.getSpeechTime());

            ArrayList<SpeechRecognitionResultEntity> resultsList = new ArrayList<>();
            for (int i = 1; i <= numberResult; i++) {
                RecognizerResultDefault.ResultData data = result.getResultData(i);
                String text = data.getText();
                int numberInfo = data.getNumber();

                DcmLog.debug(StringDecoder.toString("", 114), StringDecoder.toString("", 405),
                        StringDecoder.toString("", 1197) + i + StringDecoder.toString("", 5) + text);
                DcmLog.debug(StringDecoder.toString("", 5), StringDecoder.toString("", -46),
                        StringDecoder.toString("", 102) + i + StringDecoder.toString("", 84) + numberInfo);

                SpeechRecognitionResultEntity speechEntity = new SpeechRecognitionResultEntity();
                speechEntity.setText(text);
                speechEntity.setNumberInfo(numberInfo);
                //バイナリデータを指定の文字コードで文字列化
                String dataStr = new String(data.getBinary(), charset);
                speechEntity.setData(dataStr);
                resultsList.add(speechEntity);
            }
            return resultsList;
        } catch (VoiceRecognitionModeController.ParseException e) {
            return null;
        }
    }
}
