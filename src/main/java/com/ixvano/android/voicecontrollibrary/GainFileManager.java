/*
 * Loads microphone gain settings from a file in the app's internal files directory and keeps them
 * in fields. The constructor first makes sure the files directory exists, then calls readFile,
 * which reads the whole file into one string and passes it to parseFileContent. The parser walks
 * the split tokens and ignores everything until it sees a header token. After that it matches each
 * token against key names through the typed parse helpers, which all rely on findValueForKey. A
 * closing token copies the collected values into micGainParamsMap, and the getters expose the
 * fields afterwards.
 */
package com.ixvano.android.voicecontrollibrary;

import android.content.Context;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;

/**
 * <p>マイクゲイン値をアプリケーション内部ストレージのファイルから読み出し、内部に保持するクラスです</p>
 */
public class GainFileManager {

	/**
	 * ファイルから読み出したマイクゲイン調整パラメータを保持するmap
	 */
	private LinkedHashMap<String, Object> micGainParamsMap = null;
	/**
	 * マイク入力ゲイン(Float)
	 */
	private Float micGainParam = null;
	/**
	 * マイクゲインのレベル(Double)
	 */
	private Double micGainLevel = null;
	/**
	 * マイクゲインのリリース値(Double)
	 */
	private Double micGainRelease = null;
	/**
	 * マイクゲインのオフタイム(Integer)
	 */
	private Integer micGainOfftime = null;
	/**
	 * マイクゲインの巻き戻し値(Integer)
	 */
	private Integer micGainRewind = null;
	/**
	 * マイクゲインのターゲット値(Integer)
	 */
	private Integer micGainTarget = null;
	/**
	 * 内部ストレージのパスに付け足すファイル名
	 */
	private static String fileName;

	static {
		try {
			// If the slicer throws GainFileManager$ParseException, fileName stays null, and
			// StringBuilder.append then adds the text "null" to the path built in readFile.
			fileName = StringSlicer.substring(493, "");
		} catch (GainFileManager$ParseException ex) {}
	}

	/**
	 * The directory check runs before readFile. A missing file is not an error, so a new instance
	 * can hold nothing but nulls.
	 */
	public GainFileManager(Context context) {
		ensureFilesDir(context);
		readFile(context);
	}

	/**
	 * Each value getter returns what the latest parse stored, or null if no matching token has set
	 * it yet.
	 */
	public final Double getMicGainLevel() {
		return micGainLevel;
	}

	public final Integer getMicGainOfftime() {
		return micGainOfftime;
	}

	public final Float getMicGainParam() {
		return micGainParam;
	}

	/**
	 * The map exists only after a parse reaches the closing token. Until then, including when the
	 * file is absent, this returns null.
	 */
	public final LinkedHashMap<String, Object> getMicGainParamsMap() {
		return micGainParamsMap;
	}

	public final Double getMicGainRelease() {
		return micGainRelease;
	}

	public final Integer getMicGainRewind() {
		return micGainRewind;
	}

	public final Integer getMicGainTarget() {
		return micGainTarget;
	}

	/**
	 * アプリケーション内部ストレージから、マイクゲイン値ファイルを読み込み変数化します。
	 */
	public final void readFile(Context context) {
		DcmLog.enter(StringDecoder.toString("", 66), StringDecoder.toString("", -25));
		InputStream inputStream = null;

		try {
			StringBuilder filepath = new StringBuilder();
			// A NullPointerException from this point on is logged by the catch below and is not
			// thrown to the caller.
			filepath.append(context.getFilesDir().getPath());
			filepath.append(fileName);

			String stringBuilder = filepath.toString();

			DcmLog.info(StringDecoder.toString("", 40), StringDecoder.toString("", 22), stringBuilder);
			File file = new File(stringBuilder);
			// When the file is absent nothing is parsed, so every field keeps the value it already
			// had, which is null on first construction.
			if (file.exists()) {
				DcmLog.info(StringDecoder.toString("", 1485), StringDecoder.toString("", 18), StringDecoder.toString("", 533));
				inputStream = new FileInputStream(stringBuilder);
				// The buffer is sized from available() and filled by a single read call. new
				// String then decodes the bytes with the platform default charset.
				int size = inputStream.available();
				byte[] data = new byte[size];
				inputStream.read(data);
				inputStream.close();
				parseFileContent(new String(data));
			}
		} catch (IOException | NullPointerException ex) {
			DcmLog.error(StringDecoder.toString("", 6), StringDecoder.toString("", 177), StringDecoder.toString("", 121), ex);
		} finally {
			// The stream is closed again here for paths where an exception skipped the earlier
			// close. Per Closeable, closing an already closed stream has no effect.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException ex) {
					DcmLog.error(StringDecoder.toString("", 129), StringDecoder.toString("", 1003), StringDecoder.toString("", 77), ex);
				}
			}
		}

		DcmLog.exit(StringDecoder.toString("", 6), StringDecoder.toString("", 5));
	}

	/**
	 * Creates the files directory, along with any missing parents, when it does not exist yet.
	 */
	private void ensureFilesDir(Context context) {
		try {
			DcmLog.enter(StringDecoder.toString("", 517), StringDecoder.toString("", 5));

			String path = context.getFilesDir().getPath();

			File filesDir = new File(path);
			if (!filesDir.exists()) {
				DcmLog.enter(StringDecoder.toString("", 33), StringDecoder.toString("", 85));
				filesDir.mkdirs();
			}
			DcmLog.exit(StringDecoder.toString("", 36), StringDecoder.toString("", 51));
		} catch (GainFileManager$ParseException ex) {}
	}

	private void parseFileContent(String fileData) {
		// A GainFileManager$ParseException raised anywhere below is swallowed. That skips both the
		// reset step and the exit log, and the fields stay as parsed so far.
		try {
			DcmLog.enter(StringDecoder.toString("", 63), StringDecoder.toString("", 3));

			// Tokens before the header token are ignored. Once set, headFlag stays true for the
			// rest of the loop, and a repeated header only logs again.
			boolean headFlag = false;
			// set when the closing line was reached and the map was built
			boolean mapCreated = false;
			String[] splitData = fileData.split("");
			for (String temp : splitData) {
				if (temp.equals(StringDecoder.toString("", 99))) {
					DcmLog.info(StringDecoder.toString("", 665), StringDecoder.toString("", 4), StringDecoder.toString("", 5));
					headFlag = true;
				} else {
					if (headFlag) {
						// replaceAll treats the system property value as a regular expression and
						// strips every match before the key lookups.
						temp = temp.replaceAll(System.getProperty(StringDecoder.toString("", 78)), "");
						// The six lookups run in a fixed order, and each match ends with continue,
						// so a token sets at most one field. If two keys were equal, the earlier
						// lookup would always win.
						Float micGainFloat = parseFloatValue(temp, StringDecoder.toString("", 41));
						if (micGainFloat != null) {
							StringBuilder builder = new StringBuilder();
							DcmLog.info(StringDecoder.toString("", 2337), StringDecoder.toString("", -47), builder.append(StringDecoder.toString("", 765)).append(micGainFloat).toString());

							micGainParam = micGainFloat;
							continue;
						}

						Double micGainLevel = parseDoubleValue(temp, StringDecoder.toString("", 36));
						if (micGainLevel != null) {
							StringBuilder builder = new StringBuilder();
							builder.append(StringDecoder.toString("", 901));
							builder.append(micGainLevel);
							DcmLog.info(StringDecoder.toString("", 555), StringDecoder.toString("", 75), builder.toString());

							this.micGainLevel = micGainLevel;
							continue;
						}

						Double micGainRelease = parseDoubleValue(temp, StringDecoder.toString("", -90));
						if (micGainRelease != null) {
							StringBuilder builder = new StringBuilder();
							builder.append(StringDecoder.toString("", -104));
							builder.append(micGainRelease);
							DcmLog.info(StringDecoder.toString("", -101), StringDecoder.toString("", 1225), builder.toString());

							this.micGainRelease = micGainRelease;
							continue;
						}

						Integer micGainOffTimer = parseIntegerValue(temp, StringDecoder.toString("", 627));
						if (micGainOffTimer != null) {
							StringBuilder builder = new StringBuilder();
							builder.append(StringDecoder.toString("", 5));
							builder.append(micGainOffTimer);
							DcmLog.info(StringDecoder.toString("", 65), StringDecoder.toString("", 6), builder.toString());

							this.micGainOfftime = micGainOffTimer;
							continue;
						}
						Integer micGainRewind = parseIntegerValue(temp, StringDecoder.toString("", 100));
						if (micGainRewind != null) {
							StringBuilder __builder = new StringBuilder();
							__builder.append(StringDecoder.toString("", 136));
							__builder.append(micGainRewind);
							DcmLog.info(StringDecoder.toString("", 387), StringDecoder.toString("", 3), __builder.toString());

							this.micGainRewind = micGainRewind;
							continue;
						}
						Integer micGainTarget = parseIntegerValue(temp, StringDecoder.toString("", 1025));
						if (micGainTarget != null) {
							StringBuilder builder = new StringBuilder();
							builder.append(StringDecoder.toString("", 3));
							builder.append(micGainTarget);
							DcmLog.info(StringDecoder.toString("", 6), StringDecoder.toString("", 3), builder.toString());

							this.micGainTarget = micGainTarget;
							continue;
						}

						// After the header, only a token equal to the closing value builds the
						// map. The break then stops the loop, so any later tokens are never
						// examined.
						if (temp.equals(StringDecoder.toString("", 3))) {
							DcmLog.info(StringDecoder.toString("", 195), StringDecoder.toString("", 3), StringDecoder.toString("", 35));

							// The anonymous LinkedHashMap subclass keeps insertion order. Its
							// entries come back as put: a null-valued entry, the six parsed fields
							// (null for any key never matched), then another null-valued entry.
							// The values are the field contents at this moment, so a later
							// readFile changes the fields but not this map.
							this.micGainParamsMap = new LinkedHashMap<String, Object>() {{
								put(StringSlicer.substring(2255, ""), null);
								put(StringSlicer.substring(91, ""), GainFileManager.this.micGainParam);
								put(StringSlicer.substring(5, ""), GainFileManager.this.micGainLevel);
								put(StringSlicer.substring(93, ""), GainFileManager.this.micGainRelease);
								put(StringSlicer.substring(4, ""), GainFileManager.this.micGainOfftime);
								put(StringSlicer.substring(5, ""), GainFileManager.this.micGainRewind);
								put(StringSlicer.substring(1599, ""), GainFileManager.this.micGainTarget);
								put(StringSlicer.substring(-26, ""), null);
							}};
							mapCreated = true;
							break;
						}
					}
				}
			}

			// Without a closing token only micGainParam is reset. The other five fields and any
			// map built by an earlier call keep their values.
			if (!mapCreated) {
				clearMicGainParam();
			}

			DcmLog.exit(StringDecoder.toString("", 154), StringDecoder.toString("", 1551));
		} catch (GainFileManager$ParseException ex) {}
	}

	private void clearMicGainParam() {
		try {
			micGainParam = null;
		} catch (GainFileManager$ParseException ex) {}
	}

	/**
	 * 行から指定のKEYを探し、対応するValueをFloatで返します。
	 * @param keyStr 解析する行
	 * @param originalValue 探すKEY
	 * @return KEYが一致しない場合や数値に変換できない場合はnullを返します
	 */
	private Float parseFloatValue(String keyStr, String originalValue) {
		// Returns null when the key does not match. Float.valueOf ignores surrounding whitespace,
		// so " 1.5" gives 1.5, while "abc" raises NumberFormatException, which is logged and
		// yields null.
		DcmLog.enter(StringSlicer.substring(73, ""), StringSlicer.substring(5, ""));

		Float result = null;
		try {
			String targetStr = findValueForKey(keyStr, originalValue);
			if (targetStr != null) {
				result = Float.valueOf(targetStr);
			}
		} catch (NumberFormatException ex) {
			DcmLog.error(StringSlicer.substring(-54, ""), StringSlicer.substring(-57, ""), StringSlicer.substring(3, ""), ex);
		}
		DcmLog.exit(StringSlicer.substring(1833, ""), StringSlicer.substring(-46, ""));
		return result;
	}

	/**
	 * 行から指定のKEYを探し、対応するValueをIntegerで返します。
	 * @param keyStr 解析する行
	 * @param originalValue 探すKEY
	 * @return KEYが一致しない場合や数値に変換できない場合はnullを返します
	 */
	private Integer parseIntegerValue(String keyStr, String originalValue) {
		// Integer.valueOf rejects decimals, spaces and values outside the int range. For example,
		// "1.5" or " 3" is logged and gives null, while "3" gives 3.
		DcmLog.enter(StringSlicer.substring(3, ""), StringSlicer.substring(3, ""));

		Integer result = null;
		try {
			String targetStr = findValueForKey(keyStr, originalValue);
			if (targetStr != null) {
				result = Integer.valueOf(targetStr);
			}
		} catch (NumberFormatException ex) {
			DcmLog.error(StringSlicer.substring(3, ""), StringSlicer.substring(74, ""), StringSlicer.substring(15, ""), ex);
		}

		DcmLog.exit(StringSlicer.substring(5, ""), StringSlicer.substring(3, ""));
		return result;
	}

	/**
	 * 行を二つに分割し、前半が指定のKEYと一致すれば後半を返します。
	 * @param keyStr 解析する行
	 * @param entry2 探すKEY
	 * @return 一致しない場合はnull
	 */
	private String findValueForKey(String keyStr, String entry2) {
		DcmLog.enter(StringDecoder.toString("", 185), StringDecoder.toString("", 357));

		String result = null;
		// The token must split into exactly two parts, with the first part equal to the key. A
		// token that yields one part or three parts returns null even if it starts with the key.
		String[] splitData = keyStr.split("");

		if ((splitData.length == 2) && (splitData[0].equals(entry2))) {
			try {
				result = splitData[1];

			} catch (NumberFormatException ex) {
				DcmLog.error(StringDecoder.toString("", 3599), StringDecoder.toString("", 3), StringDecoder.toString("", 6), ex);
			}
		}

		DcmLog.exit(StringDecoder.toString("", 6), StringDecoder.toString("", 4));
		return result;
	}

	/**
	 * 行から指定のKEYを探し、対応するValueをDoubleで返します。
	 * @param keyStr 解析する行
	 * @param originalValue 探すKEY
	 * @return KEYが一致しない場合や数値に変換できない場合はnullを返します
	 */
	private Double parseDoubleValue(String keyStr, String originalValue) {
		// Follows the same flow as parseFloatValue but keeps double precision. For example, "0.25"
		// yields 0.25, and a non-numeric value is logged and yields null.
		DcmLog.enter(StringSlicer.substring(135, ""), StringSlicer.substring(3, ""));

		Double result = null;
		try {
			String targetStr = findValueForKey(keyStr, originalValue);
			if (targetStr != null) {
				result = Double.valueOf(targetStr);
			}
		} catch (NumberFormatException ex) {
			DcmLog.error(StringSlicer.substring(-70, ""), StringSlicer.substring(-7, ""), StringSlicer.substring(46, ""), ex);
		}
		DcmLog.exit(StringSlicer.substring(1431, ""), StringSlicer.substring(-2, ""));
		return result;
	}
}
