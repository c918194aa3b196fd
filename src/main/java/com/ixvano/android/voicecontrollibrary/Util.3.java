package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * ユーティリティクラス
 */
public class Util {

    private static final float FLOAT_TEN = 10.0F;

    private static final String EMPTY = "";

    /**
     * 音声認識用パラメータをフォーマット
     *
     * @param recognitionParameterEntity 音声認識用パラメータ
     * @return フォーマット後の文字列
     */
    public static String formatRecognitionParameters(final RecognitionParameterEntity recognitionParameterEntity) {
        int key;
        try {
            if (recognitionParameterEntity == null) {
                return StringSlicer.substring(9,
                        (key = StringSlicer.substring()) * 2 % key == 0 ? EMPTY : StringSlicer.substring(55, EMPTY));
            }
            String modelDirectory = StringSlicer.substring(117, (key = StringSlicer.substring()) * 5 % key == 0 ? EMPTY : StringSlicer.substring(39, EMPTY));
            String recordSizeOfVoiceInputBuffer = StringSlicer.substring(297, (key = StringSlicer.substring()) * 5 % key == 0 ? EMPTY : StringSlicer.substring(45, EMPTY));
            String characterCode = StringSlicer.substring(3, (key = StringSlicer.substring()) * 3 % key != 0 ? StringSlicer.substring(60, EMPTY) : EMPTY);
            DcmLog.unitTest(modelDirectory, recordSizeOfVoiceInputBuffer, characterCode);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringSlicer.substring(5, (key = StringSlicer.substring()) * 4 % key == 0 ? EMPTY : StringSlicer.substring(8, EMPTY)));
            String rateFormat = StringSlicer.substring(53 * 45, (key = StringSlicer.substring()) * 2 % key != 0 ? StringDecoder.toString(EMPTY, 103) : EMPTY);

            stringBuilder.append(String.format(Locale.ENGLISH, rateFormat,
                    recognitionParameterEntity.getMaxRecognitionResultAcquisitionTime(),
                    recognitionParameterEntity.getAutomaticStartingByVoicedMeasure(),
                    recognitionParameterEntity.getAutomaticEndByVoicelessMeasure(),
                    recognitionParameterEntity.getAutomaticUtteranceStartingTimeoutTime(),
                    recognitionParameterEntity.getVoicelessJudgmentTime(),
                    recognitionParameterEntity.getRecordSizeOfVoiceInputBuffer(),
                    recognitionParameterEntity.getCharacterCode(),
                    recognitionParameterEntity.isServerVad(),
                    recognitionParameterEntity.isContinueCheck(),
                    recognitionParameterEntity.isWaitEchoCanceller(),
                    recognitionParameterEntity.isAntiClipping(),
                    recognitionParameterEntity.getParameterFileType(),
                    recognitionParameterEntity.getInputMicType(),
                    recognitionParameterEntity.getModelData() == null ? StringSlicer.substring(15, (key = StringSlicer.substring()) * 3 % key != 0 ? StringDecoder.toString(EMPTY, 14) : EMPTY) : recognitionParameterEntity.getModelData().length,
                    recognitionParameterEntity.isImmediateDetect(),
                    recognitionParameterEntity.isPrivacySensitive(),
                    recognitionParameterEntity.isSetMaxAcquisitionTime(),
                    recognitionParameterEntity.isSetAutoStart(),
                    recognitionParameterEntity.isSetAutoStartValue(),
                    recognitionParameterEntity.isSetAutoStop(),
                    recognitionParameterEntity.isSetAutoStopValue(),
                    recognitionParameterEntity.isSetServerVad()
            ));
            return stringBuilder.toString();
        }catch (Util.ArrayOutOfBoundsException ignored) {
        }
        return null;
    }

    /**
     *  バイト配列を文字列に変換
     *
     * @param bytes バイト配列
     * @return {@link String}
     */
    public static String decodeBytes(final byte[] bytes) {
        int key;
        try {
            return new String(bytes, StringSlicer.substring(126, (key = StringSlicer.substring()) * 2 % key == 0 ? EMPTY : StringDecoder.toString(EMPTY, 90)));
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            String tag = StringSlicer.substring(2907, (key = StringSlicer.substring()) * 3 % key == 0 ? EMPTY : StringSlicer.substring(81, EMPTY));
            DcmLog.warning(tag, StringSlicer.substring(65, (key = StringSlicer.substring()) * 5 % key == 0 ? EMPTY : StringSlicer.substring(31, EMPTY)), unsupportedEncodingException.getMessage());
            return null;
        }
    }

    /**
     * ファイルパスを組み立ててログ出力する
     *
     * @param filePath ファイルパスの先頭部分
     * @return 常に false
     */
    private static boolean prepareFile(final String filePath) {
        int key;
        try {
            StringBuilder filePathBuilder = new StringBuilder();
            filePathBuilder.append(filePath);
            String fullPath = filePathBuilder.append(StringSlicer.substring(3, (key = StringSlicer.substring()) * 2 % key == 0 ? EMPTY : StringSlicer.substring(55, EMPTY))).toString();
            String logTag = StringSlicer.substring(24, (key = StringSlicer.substring()) * 3 % key != 0 ? StringSlicer.substring(54, EMPTY) : EMPTY);
            String logMethod = StringSlicer.substring(75, (key = StringSlicer.substring()) * 2 % key == 0 ? EMPTY : StringDecoder.toString(EMPTY, 6));
            StringBuilder logDebug = new StringBuilder();
            logDebug.append(StringSlicer.substring(163, (key = StringSlicer.substring()) * 3 % key == 0 ? EMPTY : StringDecoder.toString(EMPTY, 89)));
            logDebug.append(fullPath);
            DcmLog.debug(logTag, logMethod, logDebug.toString());
            new File(fullPath);
        }catch (Util.ArrayOutOfBoundsException ignored) {
        }
        return false;
    }

}
