/*
 * Holds one weather entry in public, mutable fields: icon name, high and low temperature, address
 * and chance of rain. ResidentContent fills the text fields through Gson from the server response
 * and later attaches a downloaded icon file to iconImageFile, which neither Gson nor the
 * constructor sets. toDisplayStringTemperature turns a temperature string into text for display.
 * It substitutes a hyphen resource string when the value is missing and logs a warning. When no
 * context or Resources are available, it logs a warning and yields an empty string.
 */
package com.ixvano.android.mascot.info.resident.data;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.File;

/**
 * 天気情報
 *
 */
public class Weather {
	/** クラス名 */
	private static final String CLASS_NAME = "";
	/** アイコン画像 */
	public String iconImage;
	/** 最高気温 */
	public String high;
	/** 最低気温 */
	public String low;
	/** 天気アイコン画像ファイル */
	public File iconImageFile;
	/** 住所 */
	public String address;
	/** 雨の確率 */
	public String rainPercent;

	/**
	 * コンストラクタ
	 * 
	 * @param iconImage   アイコン画像
	 * @param high        最高気温
	 * @param low         最低気温
	 * @param address     住所
	 * @param rainPercent 雨の確率
	 */
	public Weather(String iconImage, String high, String low, String address, String rainPercent) {
		// iconImageFile is not a parameter and stays null until
		// ResidentContent.setWeatherIconImageFile assigns it; the same holds for instances Gson
		// creates.
		this.iconImage = iconImage;
		this.high = high;
		this.low = low;
		this.address = address;
		this.rainPercent = rainPercent;
	}
	/**
	 * 表示用の気温情報を作成
	 *
	 * @param context    アプリケーションコンテキスト
	 * @param temperature 気温
	 * @return 表示用気温
	 */
	@NonNull
	public static String toDisplayStringTemperature(Context context, String temperature) {
		// With a usable context, a null or empty temperature yields the hyphen resource string and
		// a non-empty one yields the temperature text; without a context, a warning is logged and
		// an empty string returned.
		int step = 5;
		int state = 12;
		int factor = 4;
		int index = 0;
		String logMessage = null;
		String numberStr = "";
		int seed = 1;
		// Both the context and its Resources are checked because the placeholder is read from
		// resources; failing either check skips to the warning at the end.
		if (context != null && context.getResources() != null) {
			// TextUtils.isEmpty covers both null and a zero-length value, so a missing temperature
			// never reaches the replace call below.
			if (TextUtils.isEmpty(temperature)) {
				/* 気温が空の場合はハイフン表示用の文字列を返す */
				Resources resources = context.getResources();
				int flag = Integer.parseInt("");
				String emptyStr = "";
				String displayString;
				String parseText;
				int counter;
				if (flag != 0) {
					displayString = null;
					parseText = "";
					counter = 11;
				} else {
					// Hyphen placeholder read from R.string.info_resident_two_hyphen, shown in
					// place of an unknown temperature.
					displayString = resources.getString(R.string.info_resident_two_hyphen);
					counter = 9;
					parseText = "";
				}
				CharSequence[] messages;
				if (counter != 0) {
					messages = new CharSequence[2];
					counter = 0;
					parseText = "";
				} else {
					counter += 10;
					displayString = null;
					messages = null;
				}
				CharSequence[] target;
				int slot;
				int base;
				if (Integer.parseInt(parseText) != 0) {
					counter += 14;
					target = null;
					slot = 1;
					base = 0;
				} else {
					counter += 13;
					base = 25;
					target = messages;
					slot = 0;
				}
				int decodeKey;
				int decoderSeed;
				if (counter != 0) {
					decodeKey = base * 53;
					decoderSeed = XorStringDecoder.lastIndexOf();
				} else {
					decoderSeed = 1;
					decodeKey = 1;
				}
				String first = XorStringDecoder.lastIndexOf(decodeKey,
						decoderSeed * 4 % decoderSeed != 0
						? TimerTextHelper.insert("", 47) : "");
				if (Integer.parseInt("") != 0) {
					step = 12;
					emptyStr = "";
				} else {
					target[slot] = first;
					target = messages;
					index = 1;
				}
				int secondKey;
				if (step != 0) {
					secondKey = 6;
				} else {
					numberStr = emptyStr;
					secondKey = 1;
					index = 1;
				}
				int divisor;
				if (Integer.parseInt(numberStr) != 0) {
					divisor = 1;
					factor = 1;
				} else {
					seed = XorStringDecoder.lastIndexOf();
					divisor = seed;
				}
				target[index] = XorStringDecoder.lastIndexOf(secondKey,
						seed * factor % divisor != 0
						? XorStringDecoder.lastIndexOf(11, "")
						: "");
				// The warning is logged before the placeholder is returned, so each empty
				// temperature leaves one log line.
				MascotLog.warning(TextUtils.concat(messages).toString());
				return displayString;
			}
			/* 表示文字列を作成 */
			return temperature.replace("", "");
		}
		/* コンテキストが取得できない場合は警告を出力して空文字を返す */
		CharSequence[] messages = new CharSequence[2];
		// Fallback for a missing context or Resources: a two-part warning is assembled here and
		// logged below.
		int base;
		CharSequence[] target;
		int slot;
		if (Integer.parseInt("") != 0) {
			base = 256;
			target = null;
			slot = 1;
		} else {
			base = 571;
			target = messages;
			state = 4;
			slot = 0;
		}
		int decodeKey;
		int decoderSeed;
		if (state != 0) {
			decodeKey = base / 115;
			decoderSeed = XorStringDecoder.lastIndexOf();
		} else {
			decodeKey = 1;
			decoderSeed = 1;
		}
		String first = XorStringDecoder.lastIndexOf(decodeKey,
				decoderSeed * 3 % decoderSeed != 0
				? XorStringDecoder.lastIndexOf(62, "") : "");
		if (Integer.parseInt("") == 0) {
			target[slot] = first;
			target = messages;
			index = 1;
		}
		int divisor;
		int secondKey;
		if (Integer.parseInt("") != 0) {
			divisor = 1;
			secondKey = 1;
		} else {
			seed = XorStringDecoder.lastIndexOf();
			secondKey = 120;
			divisor = seed;
		}
		String second = XorStringDecoder.lastIndexOf(secondKey,
				seed * 5 % divisor == 0 ? ""
				: TimerTextHelper.insert("", 109));
		if (Integer.parseInt("") == 0) {
			target[index] = second;
			logMessage = TextUtils.concat(messages).toString();
		}
		// An empty string rather than null is returned, keeping the @NonNull contract of this
		// method.
		MascotLog.warning(logMessage);
		return "";
	}
}
