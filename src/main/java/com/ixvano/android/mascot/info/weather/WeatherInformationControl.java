/*
 * Turns one map of weather fields into WEATHER_INFO_COUNT daily records, stores them through
 * WeatherInfoDao and then notifies content observers. saveWeatherInformation is the entry point.
 * getWeatherInfoDtoList creates the empty records and passes the same list through one setter per
 * field, in a fixed order. Each setter cuts its own packed, fixed-width string into per-day
 * slices. Any setter that meets a missing or malformed value returns null, which ends the whole
 * build, so nothing is saved unless every field parses for every day. The context given to the
 * constructor serves both the DAO and the change notification.
 */
package com.ixvano.android.mascot.info.weather;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.weather.database.weatherInfo.WeatherInfoDao;
import com.ixvano.android.mascot.info.weather.database.weatherInfo.WeatherInfoDto;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 天気情報制御クラスです。
 * 
 * <p>
 * クライアント側の実行クラスは、本クラスをインスタンス化し
 * {@link #saveWeatherInformation(Map)}に取得した最新の天気情報を保存する
 * メソッドをコールしてください。本クラスが保持するContext、インスタンス中の
 * {@link WeatherInfoDao}に保存処理を委譲します。
 * </p>
 */ 

public class WeatherInformationControl {

	/**
	 * ログ
	 */
	public static final String TAG = "";

	/**
	 * クラス名
	 */
	private static final String CLASS = "";

	/**
	 * 天気情報のURI
	 */
	private static final String URI_WEATHER_INFORMATION = "";

	/**
	 * 天気情報の件数（1件につき1日）
	 */
	public static final int WEATHER_INFO_COUNT = 8;

	/**
	 * アイコン1件の文字数
	 */
	private static final int ICON_ELEMENT_LEN = 2;

	/**
	 * 気温（符号を除く）の桁数
	 */
	private static final int TEMP_LEN = 2;

	/**
	 * 降水量1件の文字数
	 */
	private static final int ELEMENT_LEN = 3;

	/**
	 * 符号の長さ
	 */
	private static final int SIGN_LEN = 1;

	/**
	 * 符号 プラス
	 */
	private static final String SIGN_PLUS = "";

	/**
	 * 符号 マイナス
	 */
	private static final String SIGN_MINUS = "";

	/**
	 * 降水量の最小値
	 */
	private static final int MIN_COR = 0;

	/**
	 * 降水量の最大値
	 */
	private static final int MAX_COR = 100;

	/**
	 * 気温エラー値
	 */
	private static final int TEMP_ERROR = -100;

	/**
	 * 整数エラー値
	 */
	private static final int INVALID_VALUE = -1;

	/**
	 * 天気情報DAO
	 */
	private WeatherInfoDao mWeatherInfoDao = null;

	/** コンテキスト */
	private Context mContext = null;

	/**
	 * コンストラクタ
	 * 
	 * @param context コンテキスト
	 */
	public WeatherInformationControl(Context context) {
		// コンテキスト
		this.mContext = context;
		// 天気情報DAO
		this.mWeatherInfoDao = new WeatherInfoDao(context);
	}

	/**
	 * 天気情報をDBへ保存します
	 * 
	 * 
	 * @param map 天気情報（項目名と値の組）
	 * @return 通常時は保存結果、天気情報を生成できない場合は0を返します。
	 */
	public long saveWeatherInformation(Map<String, String> map) {
		// Stays 0 when the list cannot be built, so 0 tells the caller that nothing was written.
		long row = 0;

		// 天気情報リストを生成する
		List<WeatherInfoDto> weatherInfoDto = this
				.getWeatherInfoDtoList(map);

		// 保存処理
		if (weatherInfoDto != null) {
			// The notification below is sent whenever a list was built, whatever value
			// verifyInsert returns.
			row = this.mWeatherInfoDao.verifyInsert(weatherInfoDto);

			// 更新通知を送ります。
			sendWeatherInfoUpdateNotify(this.mContext);
		}

		return row;
	}

	/**
	 * WeatherInfoDtoのリストを生成します。
	 * 
	 * 各項目のデータ生成はそれをサポートするメソッドに任せます。
	 * 
	 * 
	 * @param map 天気情報（項目名と値の組）
	 * @return 天気情報リスト、失敗時はnull
	 */
	private List<WeatherInfoDto> getWeatherInfoDtoList(Map<String, String> map) {
		// 戻り値
		List<WeatherInfoDto> list = new ArrayList<WeatherInfoDto>();

		// 件数分の空の天気情報を用意します
		for (int i = 0; i < WEATHER_INFO_COUNT; i++) {
			// The record count fixes how long every packed field string must be, because each
			// setter walks all records and takes one fixed-width slice per record.
			list.add(new WeatherInfoDto());
		}

		// null check
		if (map == null) {
			// The null map is checked only after the empty records exist; they are dropped here
			// because null is returned.
			DcmLog.warning(XorStringDecoder.lastIndexOf(1081, ""), XorStringDecoder.lastIndexOf(26, ""));
			return null;
		}

		// The start date is set first, and each later setter fills other fields of the same
		// records.
		String temp = map.get(XorStringDecoder.lastIndexOf(39, ""));

		// Every setter returns either the list it was given or null, so reassigning list and
		// testing it after each call is how one failure stops the remaining steps.
		list = setStartDate(list, temp);

		if (list == null) {
			// 開始日時の設定に失敗しました
			return null;
		}

		temp = map.get(XorStringDecoder.lastIndexOf(6, ""));
		list = setIconRow(list, temp);
		if (list == null) {
			// アイコンの設定に失敗しました
			return null;
		}

		temp = map.get(XorStringDecoder.lastIndexOf(1269, ""));
		list = setHTempRow(list, temp);
		if (list == null) {
			// 最高気温の設定に失敗しました
			return null;
		}

		temp = map.get(XorStringDecoder.lastIndexOf(323, ""));
		list = setLTempRow(list, temp);
		if (list == null) {
			// 最低気温の設定に失敗しました
			return null;
		}

		temp = map.get(XorStringDecoder.lastIndexOf(59, ""));
		list = setCorRow(list, temp);
		if (list == null) {
			// 降水量の設定に失敗しました
			return null;
		}

		temp = map.get(XorStringDecoder.lastIndexOf(6, ""));
		list = setArea(list, temp);
		if (list == null) {
			// エリアの設定に失敗しました
			return null;
		}

		return list;
	}

	/**
	 * 天気アイコン行を設定します。
	 * 
	 * 
	 * @param list 天気情報リスト
	 * @param str アイコンの列
	 * @return 天気情報リスト
	 */
	private List<WeatherInfoDto> setIconRow(List<WeatherInfoDto> list, String str) {
		// There is no partial result: a missing icon string fails the whole list.
		if (str == null) {
			// アイコンの列無し
			DcmLog.warning(
					XorStringDecoder.lastIndexOf(121, ""),
					XorStringDecoder.lastIndexOf(6, ""));
			return null;
		}

		int startIndex = 0;
		String icon = "";
		for (WeatherInfoDto weather : list) {
			// 1件分の範囲を求めます
			int endIndex = startIndex + ICON_ELEMENT_LEN;
			try {
				// substring throws when the string is shorter than the current slice end; for
				// example, a 15-character string fails on the eighth day.
				icon = str.substring(startIndex, endIndex);
			} catch (IndexOutOfBoundsException e) {
				// 不正なパターンもしくは漏れ
				DcmLog.warning(
						XorStringDecoder.lastIndexOf(78, ""),
						XorStringDecoder.lastIndexOf(273, "") + str);

				return null;
			}

			DcmLog.trace(
					XorStringDecoder.lastIndexOf(6, ""),
					XorStringDecoder.lastIndexOf(159, "") + icon);

			// アイコンを保存します
			weather.setIcon(icon);
			// 次回の更新位置を設定します
			startIndex = endIndex;
		}

		return list;
	}

	/**
	 * 最高気温を設定します。
	 * 
	 * 
	 * @param list 天気情報リスト
	 * @param str 最高気温の列
	 * @return 天気情報リスト
	 */
	private List<WeatherInfoDto> setHTempRow(List<WeatherInfoDto> list, String str) {
		if (str == null) {
			// 最高気温の列無し
			DcmLog.warning(
					XorStringDecoder.lastIndexOf(2679, ""),
					XorStringDecoder.lastIndexOf(-41, ""));
			return null;
		}

		int startIndex = 0;
		int tempInt = 0;
		for (WeatherInfoDto weather : list) {
			// Each day takes one sign character plus two digits, so day i reads characters 3i to
			// 3i+3, and 8 days need 24 characters. For example, the third day reads characters 6
			// to 9.
			tempInt = getTemp(str, startIndex, startIndex + SIGN_LEN + TEMP_LEN);

			// Valid results from getTemp stay within -99 to 99, so only TEMP_ERROR itself reaches
			// this branch.
			if (tempInt <= TEMP_ERROR) {
				DcmLog.warning(
						XorStringDecoder.lastIndexOf(2385, ""),
						XorStringDecoder.lastIndexOf(63, "") + str);
				return null;
			}

			DcmLog.trace(
					XorStringDecoder.lastIndexOf(1173, ""),
					XorStringDecoder.lastIndexOf(39, "") + tempInt);

			// 最高気温を保存します
			weather.setHighTemp(tempInt);
			// 次回更新位置を設定します
			startIndex += SIGN_LEN + TEMP_LEN;
		}

		return list;
	}

	/**
	 * 最低気温を設定します。
	 * 
	 * 
	 * @param list 天気情報リスト
	 * @param str 最低気温の列
	 * @return 天気情報リスト
	 */
	private List<WeatherInfoDto> setLTempRow(List<WeatherInfoDto> list, String str) {
		if (str == null) {
			// 最低気温の列無し
			DcmLog.warning(
					TimerTextHelper.insert("", 7),
					TimerTextHelper.insert("", 23));
			return null;
		}

		int startIndex = 0;
		int tempInt = 0;
		for (WeatherInfoDto weather : list) {
			// Uses the same three-character layout and error test as the high temperature row, but
			// stores through setMinTemp.
			tempInt = getTemp(str, startIndex, startIndex + SIGN_LEN + TEMP_LEN);

			if (tempInt <= TEMP_ERROR) {
				DcmLog.warning(
						TimerTextHelper.insert("", 151),
						TimerTextHelper.insert("", 4) + str);
				return null;
			}

			DcmLog.trace(
					TimerTextHelper.insert("", 6),
					TimerTextHelper.insert("", 6) + tempInt);

			// 最低気温を保存します
			weather.setMinTemp(tempInt);
			// 次回更新位置を設定します
			startIndex += SIGN_LEN + TEMP_LEN;
		}

		return list;
	}

	/**
	 * 気温を取り出します。符号SIGN_LEN文字と気温TEMP_LEN文字で1件とします。
	 * 
	 * 
	 * @param str 気温が含まれる文字列
	 * @param startIndex 取り出し開始インデックス
	 * @param endIndex 取り出し終わりインデックス
	 * @return 取り出した気温、不正時はTEMP_ERROR
	 */
	private int getTemp(String str, int startIndex, int endIndex) {

		int retInt = 0;
		String tempString;
		String sign;

		try {
			// Only this outer slice can throw, because the two inner substrings always fit inside
			// a three-character piece.
			tempString = str.substring(startIndex, endIndex);
			sign = tempString.substring(0, SIGN_LEN);
			tempString = tempString.substring(SIGN_LEN, TEMP_LEN + SIGN_LEN);
		} catch (IndexOutOfBoundsException e) {
			// 文字列が短いか読み込み区間が不正
			return TEMP_ERROR;
		}

		try {
			// Only the two digits are parsed here; the sign is applied afterwards.
			retInt = Integer.parseInt(tempString);
		} catch (NumberFormatException e) {
			// 文字列が数値で無い
			return TEMP_ERROR;
		}

		// A sign equal to SIGN_PLUS keeps the value, SIGN_MINUS negates it, and any other sign is
		// rejected. For example, the minus sign followed by 07 gives -7.
		if (!sign.equals(SIGN_PLUS)) {
			if (!sign.equals(SIGN_MINUS)) {
				// 符号が正しくない
				return TEMP_ERROR;
			}
			// マイナス点
			retInt *= -1;
		}

		return retInt;
	}

	/**
	 * 降水量を設定します。
	 * 
	 * 
	 * @param list 天気情報リスト
	 * @param str 降水量の列
	 * @return 天気情報リスト
	 */
	private List<WeatherInfoDto> setCorRow(List<WeatherInfoDto> list, String str) {
		try {
			if (str == null) {
				// 降水量の列無し
				DcmLog.warning(
						TimerTextHelper.insert("", 108),
						TimerTextHelper.insert("", 1239));
				return null;
			}

			int startIndex = 0;
			int corInt = 0;

			for (WeatherInfoDto weather : list) {
				// Three characters per day with no sign, so day i reads characters 3i to 3i+3, and
				// 8 days again need 24 characters.
				corInt = getCor(str, startIndex, startIndex + ELEMENT_LEN);

				// getCor signals failure with INVALID_VALUE, which is -1, while valid results run
				// from 0 to 100, so any negative result means an error.
				if (corInt < 0) {
					DcmLog.warning(
							TimerTextHelper.insert("", 195),
							TimerTextHelper.insert("", 6) + str);
					return null;
				}

				DcmLog.trace(
						TimerTextHelper.insert("", 132),
						TimerTextHelper.insert("", 1113) + corInt);

				// 降水量を保存します
				weather.setCorain(corInt);

				// 次回更新位置を設定します
				startIndex += ELEMENT_LEN;
			}

			return list;
		} catch (WeatherInformationControl$ParseException e) {
			return null;
		}
	}

	/**
	 * 降水量を取り出します。ELEMENT_LEN文字単位で降水量が入っていることとします。
	 * 
	 * 
	 * @param str 降水量が含まれる文字列
	 * @param startIndex 開始位置のインデックス
	 * @param endIndex 終了位置のインデックス
	 * @return 取り出した降水量、不正時はINVALID_VALUE
	 */
	private int getCor(String str, int startIndex, int endIndex) {
		int corInt = 0;
		String tempString = str;
		try {
			// tempString starts as the whole string but is used only after this slice succeeds.
			tempString = str.substring(startIndex, endIndex);
		} catch (IndexOutOfBoundsException ex) {
			// 読み出しエラー
			return INVALID_VALUE;
		}

		try {
			corInt = Integer.parseInt(tempString);
		} catch (NumberFormatException e) {
			return INVALID_VALUE;
		}

		// Values must lie in the inclusive range MIN_COR to MAX_COR. For example, 100 is accepted
		// and 101 returns INVALID_VALUE, as does -01, which parseInt reads as -1.
		if (corInt < MIN_COR) {
			return INVALID_VALUE;
		}

		if (MAX_COR < corInt) {
			return INVALID_VALUE;
		}

		return corInt;
	}

	/**
	 * エリアを設定します。
	 * 
	 * 
	 * @param list 天気情報リスト
	 * @param area エリアを表す文字列
	 * @return 天気情報リスト
	 */
	private List<WeatherInfoDto> setArea(List<WeatherInfoDto> list, String area) {
		if (area == null) {
			DcmLog.warning(XorStringDecoder.lastIndexOf(215, ""),
					XorStringDecoder.lastIndexOf(5, ""));
			return null;
		}

		// The area is a single value, not packed per day, so the same string is stored in every
		// record.
		for (WeatherInfoDto weather : list) {
			StringBuilder sb = new StringBuilder();
			sb.append(XorStringDecoder.lastIndexOf(6, ""));
			sb.append(area);
			DcmLog.trace(XorStringDecoder.lastIndexOf(41, ""),
					sb.toString());

			// エリアを保存します
			weather.setFreeword(area);
		}

		return list;
	}

	/**
	 * 開始日時を設定します。
	 * 
	 * 
	 * @param list 天気情報リスト
	 * @param dateString 時刻文字列
	 * @return 天気情報リスト
	 */
	private List<WeatherInfoDto> setStartDate(List<WeatherInfoDto> list,
			String dateString) {
		if (dateString == null) {
			// 日付文字列無し
			DcmLog.warning(
					XorStringDecoder.lastIndexOf(6, ""),
					XorStringDecoder.lastIndexOf(5, ""));
			return null;
		}
		// The same formatter parses the start date and formats every stored date, so stored dates
		// keep the input pattern.
		DateFormat sdFormatter = new SimpleDateFormat(XorStringDecoder.lastIndexOf(28, ""), Locale.JAPAN);

		Date initDate;
		try {
			// A date that does not match the pattern fails the whole list, as with the other
			// fields.
			initDate = sdFormatter.parse(dateString);
		} catch (ParseException e1) {
			DcmLog.warning(
					XorStringDecoder.lastIndexOf(4, ""),
					XorStringDecoder.lastIndexOf(9, ""));
			return null;
		}

		// The calendar starts at the parsed date in the default time zone and moves forward one
		// day after each record, so record i gets the start date plus i days.
		Calendar cal = Calendar.getInstance();
		cal.setTime(initDate);

		Iterator<WeatherInfoDto> it = list.iterator();
		// Adding to Calendar.DATE rolls over month and year ends. For example, a start on the last
		// day of a month gives the first day of the next month to the second record.
		while (it.hasNext()) {
			WeatherInfoDto weather = it.next();
			DcmLog.trace(XorStringDecoder.lastIndexOf(-8, ""), XorStringDecoder.lastIndexOf(1665, "") + sdFormatter.format(cal.getTime()));

			// 日時を保存します
			weather.setDate(sdFormatter.format(cal.getTime()));
			// 日付を1日／回ずつインクリメントします
			cal.add(Calendar.DATE, 1);
		}

		return list;
	}

	/**
	 * 更新通知を送ります。
	 * 
	 * @param context コンテキスト
	 */
	private static void sendWeatherInfoUpdateNotify(Context context) {
		try {
			// Passing a null observer to notifyChange tells every observer registered for this URI
			// that the stored weather data has changed.
			Uri uri = Uri.parse(TimerTextHelper.insert("", 6));
			ContentResolver resolver = context.getContentResolver();
			resolver.notifyChange(uri, null);
		} catch (WeatherInformationControl$ParseException e) {
			// 通知に失敗しても処理を続行します
		}
	}

}
