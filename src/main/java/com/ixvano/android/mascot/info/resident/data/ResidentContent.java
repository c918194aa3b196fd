/*
 * Turns a server JSON response into notification content that holds the raw text, one Weather
 * entry, a talk pattern number and a list of talk buttons. parseApiResponse rejects empty text and
 * converts the rest with Gson. It then looks up an array of content elements and scans them for
 * the first one with a weather key, mapping that value to Weather. On any failure it logs a
 * warning and returns null; otherwise it adds the pattern number and buttons from
 * RemoteConfigManager and calls the private constructor. The display time and the weather icon
 * file are attached afterward through the setters.
 */
package com.ixvano.android.mascot.info.resident.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.remoteconfig.NotificationAssistListInformation;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 常駐通知コンテンツデータ
 *
 */
public class ResidentContent {
	/** クラス名 */
	private static final String CLASS_NAME = "";
	/** JSONキー（天気） */
	private static final String JSON_KEY_WEATHER = "";
	/** JSONキー（コンテンツ一式） */
	private static final String JSON_KEY_CONTENTS = "";
	/** 元データ（サーバレスポンス） */
	private String mRawJson;
	/** 天気情報 */
	private Weather mWeather;
	/** 表示時刻 */
	private long mContentTime;
	/** 会話パターン番号 */
	private int mTalkPatternNo;
	/** 会話ボタンリスト */
	private List<NotificationAssistListInformation.TalkButton> mTalkButtons;
	
	/**
	 * コンストラクタ
	 * 
	 * @param rawGson       元データ（サーバレスポンス）
	 * @param weather       天気情報
	 * @param talkPatternNo 会話パターン番号
	 * @param talkButtons   会話ボタンリスト
	 */
	private ResidentContent(String rawGson, Weather weather, int talkPatternNo, List<NotificationAssistListInformation.TalkButton> talkButtons) {
		// Kept as the complete server text, not only the weather element, so getRawJson returns
		// exactly what parseApiResponse received.
		this.mRawJson = rawGson;
		this.mWeather = weather;
		this.mTalkPatternNo = talkPatternNo;
		// The constructor is private and the field is assigned nowhere else, so this substitution
		// means getTalkButtons never returns null.
		if (talkButtons == null) {
			/* 会話ボタンリストに "null" が指定された場合は空とする */
			this.mTalkButtons = new ArrayList<>();
		} else {
			// The caller's list is stored by reference, so later changes made through either
			// reference show in both.
			this.mTalkButtons = talkButtons;
		}
	}

	/**
	 * サーバレスポンスの解析
	 *
	 * @param context アプリケーションコンテキスト
	 * @param response レスポンス
	 */
	public static ResidentContent parseApiResponse(Context context, String response) {
		// Each rejected input (empty text, no content array, no weather entry, malformed JSON or a
		// wrong member type) ends in a logged warning and a null return, so callers must
		// null-check; only a located, non-null Weather produces an instance.
		String emptyStr = "";
		String numberStr = "";
		int step = 14;
		int factor = 3;
		int index = 0;
		int lastIndex = 2;
		// Default pattern number; on success it is overwritten by the remote-config value before
		// construction.
		int talkPatternNo = 1;
		List<NotificationAssistListInformation.TalkButton> talkButtons;
		Weather weather;
		try {
			talkButtons = null;
			/* 空チェック */
			boolean empty = TextUtils.isEmpty(response);
			String work = "";
			int state = 6;
			if (empty) {
				CharSequence[] messages = new CharSequence[2];
				int seed;
				int slot;
				CharSequence[] target;
				if (Integer.parseInt("") != 0) {
					seed = 1;
					slot = 1;
					target = null;
				} else {
					seed = TimerTextHelper.insert();
					target = messages;
					slot = 0;
				}
				if (seed * 2 % seed != 0) {
					work = XorStringDecoder.lastIndexOf(54, "");
				}
				target[slot] = Integer.parseInt("") == 0 ? TimerTextHelper.insert(work, 6) : work;
				int seed2;
				int divisor;
				int multiplier;
				if (Integer.parseInt("") != 0) {
					seed2 = 1;
					divisor = 1;
					multiplier = 1;
				} else {
					seed2 = TimerTextHelper.insert();
					multiplier = 5;
					divisor = seed2;
				}
				String second;
				if (seed2 * multiplier % divisor != 0) {
					second = XorStringDecoder.lastIndexOf(2, "");
				} else {
					second = "";
				}
				messages[1] = Integer.parseInt("") == 0 ? TimerTextHelper.insert(second, -69) : second;
				// The joined message parts form a single warning line before the method gives up.
				MascotLog.warning(TextUtils.concat(messages).toString());
				return null;
			}

			/* JSON変換 */
			Gson gson = new Gson();
			// Syntax errors in the text surface from Gson as a JsonParseException subtype and are
			// handled by the catch at the end of the try.
			JsonObject object = gson.fromJson(response, JsonObject.class);

			/* JSON解析 */
			int key = TimerTextHelper.insert();
			// JsonObject.getAsJsonArray casts the named member: it yields null when the member is
			// absent, handled just below, and throws ClassCastException when the member exists but
			// is not an array, handled by the catch.
			JsonArray contents = object.getAsJsonArray(TimerTextHelper.insert(key * 2 % key == 0 ? ""
					: TimerTextHelper.insert("", 95), 861));
			if (contents == null) {
				CharSequence[] messages = new CharSequence[2];
				int seed;
				int slot;
				CharSequence[] target;
				if (Integer.parseInt("") != 0) {
					seed = 1;
					slot = 1;
					target = null;
				} else {
					seed = TimerTextHelper.insert();
					target = messages;
					slot = 0;
				}
				String first;
				if (seed * 4 % seed != 0) {
					first = TimerTextHelper.insert("", 85);
				} else {
					first = "";
				}
				String parseText;
				if (Integer.parseInt("") != 0) {
					parseText = "";
				} else {
					first = TimerTextHelper.insert(first, 3339);
					parseText = "";
					state = 14;
				}
				int nextSlot;
				if (state != 0) {
					target[slot] = first;
					target = messages;
					parseText = "";
					nextSlot = 1;
				} else {
					nextSlot = 0;
				}
				int seed2;
				int divisor;
				int multiplier;
				if (Integer.parseInt(parseText) != 0) {
					nextSlot = 1;
					seed2 = 1;
					divisor = 1;
					multiplier = 1;
				} else {
					seed2 = TimerTextHelper.insert();
					multiplier = 2;
					divisor = seed2;
				}
				String second;
				if (seed2 * multiplier % divisor != 0) {
					second = XorStringDecoder.lastIndexOf(102, "");
				} else {
					second = "";
				}
				target[nextSlot] = Integer.parseInt("") == 0 ? TimerTextHelper.insert(second, 3) : second;
				MascotLog.warning(TextUtils.concat(messages).toString());
				return null;
			}

			/* コンテンツ一式から天気情報に該当するコンテンツを探す */
			Iterator<JsonElement> iterator = contents.iterator();
			while (true) {
				if (iterator.hasNext()) {
					JsonObject contentsData = iterator.next().getAsJsonObject();
					int contentsKey = TimerTextHelper.insert();
					if (!contentsData.has(TimerTextHelper.insert(contentsKey * 5 % contentsKey != 0
							? TimerTextHelper.insert("", 16) : "", 3233))) {
						continue;
					}
					int weatherKey = TimerTextHelper.insert();
					// Gson maps the member's fields onto Weather by field name. A JSON null here
					// yields a null Weather, which ends the method with a warning rather than
					// moving on to later elements.
					weather = gson.fromJson(contentsData.get(TimerTextHelper.insert(weatherKey * 3 % weatherKey == 0
							? ""
							: XorStringDecoder.lastIndexOf(40, ""), 1085)),
							Weather.class);
				} else {
					// Reaching the end of the array without a match is treated the same as a null
					// weather value.
					weather = null;
				}
				if (weather == null) {
					/* 天気情報が見つからない場合は警告を出力して終了 */
					CharSequence[] messages = new CharSequence[2];
					int seed;
					int slot;
					CharSequence[] target;
					if (Integer.parseInt("") != 0) {
						seed = 1;
						slot = 1;
						target = null;
					} else {
						seed = TimerTextHelper.insert();
						target = messages;
						slot = 0;
					}
					if (seed * 4 % seed != 0) {
						work = XorStringDecoder.lastIndexOf(39, "");
					}
					int flag;
					String parseText;
					if (Integer.parseInt("") != 0) {
						flag = 11;
						parseText = "";
					} else {
						work = TimerTextHelper.insert(work, 6);
						parseText = "";
						flag = 9;
					}
					int nextSlot;
					if (flag != 0) {
						target[slot] = work;
						target = messages;
						parseText = "";
						nextSlot = 1;
					} else {
						nextSlot = 0;
					}
					int seed2;
					int divisor;
					int multiplier;
					if (Integer.parseInt(parseText) != 0) {
						nextSlot = 1;
						seed2 = 1;
						divisor = 1;
						multiplier = 1;
					} else {
						seed2 = TimerTextHelper.insert();
						multiplier = 4;
						divisor = seed2;
					}
					String second;
					if (seed2 * multiplier % divisor == 0) {
						second = "";
					} else {
						second = TimerTextHelper.insert("", 111);
					}
					target[nextSlot] = Integer.parseInt("") == 0 ? TimerTextHelper.insert(second, 6) : second;
					MascotLog.warning(TextUtils.concat(messages).toString());
					return null;
				}
				// Only a non-null weather gets here; break leaves the loop with it set for the
				// constructor.
				break;
			}
		} catch (JsonParseException | ClassCastException error) {
			/* 解析エラーの内容を警告として出力 */
			int flag;
			// Builds a three-part warning whose final part carries the exception message, so the
			// log shows why parsing failed.
			CharSequence[] target;
			CharSequence[] messages;
			if (Integer.parseInt("") != 0) {
				flag = 14;
				target = null;
				messages = null;
			} else {
				target = new CharSequence[3];
				messages = target;
				flag = 12;
			}
			int seed;
			int divisor;
			int multiplier;
			int slot;
			if (flag != 0) {
				seed = TimerTextHelper.insert();
				divisor = seed;
				multiplier = 3;
				slot = 0;
			} else {
				seed = 1;
				divisor = 1;
				multiplier = 1;
				slot = 1;
			}
			String first;
			if (seed * multiplier % divisor == 0) {
				first = "";
			} else {
				first = TimerTextHelper.insert("", 93);
			}
			int flag2;
			String parseText;
			if (Integer.parseInt("") != 0) {
				flag2 = 13;
				parseText = "";
			} else {
				first = TimerTextHelper.insert(first, 60);
				parseText = "";
				flag2 = 9;
			}
			if (flag2 != 0) {
				target[slot] = first;
				parseText = "";
				index = 1;
				target = messages;
			}
			int divisor2;
			if (Integer.parseInt(parseText) != 0) {
				divisor2 = 1;
				factor = 1;
				index = 1;
			} else {
				talkPatternNo = TimerTextHelper.insert();
				divisor2 = talkPatternNo;
			}
			String second;
			if (talkPatternNo * factor % divisor2 == 0) {
				second = "";
			} else {
				second = TimerTextHelper.insert("", 28);
			}
			if (Integer.parseInt("") != 0) {
				emptyStr = "";
			} else {
				second = TimerTextHelper.insert(second, 629);
				step = 7;
			}
			if (step != 0) {
				target[index] = second;
				target = messages;
			} else {
				numberStr = emptyStr;
				lastIndex = index;
			}
			if (Integer.parseInt(numberStr) == 0) {
				// The exception's own message fills the final slot of the warning.
				target[lastIndex] = error.getMessage();
			}
			MascotLog.warning(TextUtils.concat(messages).toString());
			return null;
		}

		/* 会話パターン番号と会話ボタンリスト（空の場合でも作成） */
		RemoteConfigManager remoteConfig = RemoteConfigManager.getInstance(context);
		// Pattern number and button list come from remote configuration, not from the response;
		// only the weather is taken from the server text.
		int patternNo;
		int flag;
		if (Integer.parseInt("") != 0) {
			patternNo = 1;
			remoteConfig = null;
			flag = 12;
		} else {
			patternNo = remoteConfig.getNotificationAssistPatternNo();
			flag = 10;
		}
		if (flag != 0) {
			// If this list is null, the constructor replaces it with an empty list.
			talkButtons = remoteConfig.getNotificationAssistList();
			talkPatternNo = patternNo;
		}

		// Weather is non-null here because every null case returned earlier; this is the only
		// place an instance is created.
		return new ResidentContent(response, weather, talkPatternNo, talkButtons);
	}

	/**
	 * 表示時刻を設定
	 * 
	 * @param contentTime 表示時刻
	 */
	public void setContentTime(long contentTime) {
		try {
			// mContentTime stays 0 until this is called; parsing never sets it.
			this.mContentTime = contentTime;
		} catch (ResidentContentIOException error) {
		}
	}

	/**
	 * 天気アイコン画像ファイルを設定
	 * 
	 * @param imageFile 天気アイコン画像ファイル
	 */
	public void setWeatherIconImageFile(File imageFile) {
		try {
			// Mutates the Weather instance shared with getWeather callers. mWeather is non-null in
			// every instance, since parseApiResponse constructs only with a found weather.
			mWeather.iconImageFile = imageFile;
		} catch (ResidentContentIOException error) {
		}
	}

	/**
	 * 元データ（サーバレスポンス）を取得
	 * 
	 * @return 元データ（サーバレスポンス）
	 */
	public String getRawJson() {
		// Returns the whole response text, including array elements other than the weather one.
		return this.mRawJson;
	}

	/**
	 * 天気情報を取得
	 * 
	 * @return 天気情報
	 */
	public Weather getWeather() {
		// Returns the live object, so a later setWeatherIconImageFile is visible through a
		// reference obtained earlier.
		return this.mWeather;
	}

	/**
	 * 表示時刻を取得
	 * 
	 * @return 表示時刻
	 */
	public long getContentTime() {
		// Zero means no display time has been set yet.
		return this.mContentTime;
	}

	/**
	 * 会話パターン番号を取得
	 *
	 * @return 会話パターン番号
	 */
	public int getTalkPatternNo() {
		return this.mTalkPatternNo;
	}

	/**
	 * 会話ボタンリストを取得
	 *
	 * @return 会話ボタンリスト
	 */
	public List<NotificationAssistListInformation.TalkButton> getTalkButtons() {
		// Never null; the internal list itself is returned, so changes by the caller alter this
		// content.
		return this.mTalkButtons;
	}
}
