package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.CharacterSet;
import com.ixvano.android.voicecontrollibrary.enums.InputMicType;
import com.ixvano.android.voicecontrollibrary.enums.ParameterFileType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * ユーティリティークラス.
 *
 * SDK内で共通に利用する処理をまとめている。
 * 
 * @see RecognitionParameterEntity
 * @see CommunicationParameterEntity
 */
public class Util {

	/**
	 * 定数.
	 */
	private static final float MAX_GAIN = 10f;
	private static final String EMPTY = "";

	/**
	 * 引数で渡されたshort配列データの情報をファイルに書き込みます.
	 *
	 * @param fileOutputStream      書き込み先
	 * @param data                  音声データ
	 *
	 * @return 書き込み先。未指定または書き込みに失敗した場合はnull
	 */
	public static FileOutputStream writeShortSamples(FileOutputStream fileOutputStream, short[] data) {
		if (fileOutputStream == null || data == null) {
			return null;
		}

		final int length = data.length;
		final ByteBuffer buffer =
			ByteBuffer.allocate(length * 2).order(ByteOrder.LITTLE_ENDIAN);
		buffer.asShortBuffer().put(data);

		try {
			fileOutputStream.write(buffer.array());
		} catch (IOException e) {
			DcmLog.error(StringSlicer.substring(37, ""), StringSlicer.substring(113, ""),
				StringSlicer.substring(1, ""), e);
			return null;
		}

		return fileOutputStream;
	}

	/**
	 * 音声認識パラメータEntity関連処理.
	 */
	public static RecognitionParameterEntity copyRecognitionParameters(final RecognitionParameterEntity entity) {
		if (entity == null) {
			return null;
		}
		try {
			RecognitionParameterEntity returnEntity = new RecognitionParameterEntity();
			returnEntity.setMaxRecognitionResultAcquisitionTime(
				entity.getMaxRecognitionResultAcquisitionTime());
			returnEntity.setAutomaticStartingByVoicedMeasure(
				entity.getAutomaticStartingByVoicedMeasure());
			returnEntity.setAutomaticEndByVoicelessMeasure(
				entity.getAutomaticEndByVoicelessMeasure());
			returnEntity.setAutomaticUtteranceStartingTimeoutTime(
				entity.getAutomaticUtteranceStartingTimeoutTime());
			returnEntity.setVoicelessJudgmentTime(
				entity.getVoicelessJudgmentTime());
			returnEntity.setServerVad(entity.isServerVad());
			returnEntity.setRecordSizeOfVoiceInputBuffer(
				entity.getRecordSizeOfVoiceInputBuffer());
			returnEntity.setCharacterCode(
				CharacterSet.valueOf(entity.getCharacterCode().name()));
			returnEntity.setContinueCheck(entity.isContinueCheck());
			returnEntity.setWaitEchoCanceller(entity.isWaitEchoCanceller());
			returnEntity.setAntiClipping(entity.isAntiClipping());
			returnEntity.setParameterFileType(
				ParameterFileType.valueOf(entity.getParameterFileType().name()));
			returnEntity.setInputMicType(
				InputMicType.valueOf(entity.getInputMicType().name()));
			returnEntity.setPrivacySensitive(entity.isPrivacySensitive());
			returnEntity.setVadData(entity.getVadData());
			returnEntity.setImmediateDetect(entity.isImmediateDetect());
			return returnEntity;
		} catch (ArrayOutOfBoundsException e) {
			return null;
		}
	}

	/**
	 * Server VAD適用判定.
	 * 
	 * 音声認識パラメータEntityのServer VADフラグと通信パラメータEntityの接続先中継点ホスト名が
	 * 対話サーバの場合にServer VADを有効にする。
	 *
	 * VADは、Voice Activity Detection(Voice Activation Detection)または、
	 * 音声区間検出の略で、音のある所とない所を区別するものだ。
	 *
	 * @param recogParam 音声認識パラメータEntity
	 * @param commParam 通信パラメータEntity
	 *
	 * @return Server VADが有効の場合にtrue
	 */
	public static boolean shouldUseServerVad(
		final RecognitionParameterEntity recogParam,
			final CommunicationParameterEntity commParam) {
		// 接続先が音声認識以外の場合は、Server VADを有効にする
		boolean result = false;
		try {
			if (commParam == null || (
				commParam != null &&
					(commParam.getAccessPoint() == CommunicationParameterEntity.AccessPointType.VOICE_RECOGNITION)
				)) {
				result = recogParam.isServerVad();
			} else {
				result = true;
			}
		} catch (ArrayOutOfBoundsException e) {
			return false;
		}
		return result;
	}

	/**
	 * アンプゲインの数値調整.
	 *
	 * SDKでは最大アンプゲイン値は10となっています。
	 * そのためgain値が0以下の場合、10以上の場合には調整されます。
	 *
	 * @param gain 実際にセットするゲイン（ソフトウェアアンプゲイン値,実数）
	 *
	 * @return ゲイン値
	 */
	public static float clampGain(final Float gain) {
		float result = 0f;
		try {
			DcmLog.debug(StringDecoder.toString("", 217), StringDecoder.toString("", 13),
				StringDecoder.toString("", 4) + gain);

			if (gain != null && gain > 0) {
				if (gain >= MAX_GAIN) {
					result = MAX_GAIN;
				} else {
					result = gain;
				}
			} else {
				result = 1f;
			}

			DcmLog.debug(StringDecoder.toString("", -13), StringDecoder.toString("", 44),
				StringDecoder.toString("", 5) + result);
		} catch (ArrayOutOfBoundsException e) {
			return 0f;
		}
		return result;
	}

}
