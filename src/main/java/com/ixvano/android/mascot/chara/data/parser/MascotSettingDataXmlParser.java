/*
 * Reads a mascot character's XML settings and builds a MascotContent from them; it also turns
 * image bytes into lists of Bitmaps. getXmlData runs one pull parser over the whole document and
 * hands each top-level section to its own method. Each section method starts with the parser on
 * its start tag and calls next() until it meets the matching end tag. It returns with the parser
 * left on that end tag, so the caller's loop resumes right after the element; deeper levels nest
 * the same way, and the single XmlPullParser is the only state they share. A document lacking a
 * header, events or mascot data yields null, while getBitmap works apart from the parser and
 * decodes either one image or the frames that GifResolver splits out.
 */
package com.ixvano.android.mascot.chara.data.parser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.data.MascotContent;
import com.ixvano.android.mascot.chara.data.data.MascotContentInfo;
import com.ixvano.android.mascot.chara.data.data.MascotCorrespondData;
import com.ixvano.android.mascot.chara.data.data.MascotHeaderData;
import com.ixvano.android.mascot.chara.data.data.MascotVariousEventData;
import com.ixvano.android.mascot.chara.data.data.MascotVoiceData;
import com.ixvano.android.mascot.chara.data.data.MascotVoiceDataFixedPhrase;
import com.ixvano.android.mascot.chara.data.parser.data.DataCondition;
import com.ixvano.android.mascot.chara.data.parser.data.DataMascotAnimation;
import com.ixvano.android.mascot.chara.data.parser.data.DataMascotData;
import com.ixvano.android.mascot.chara.data.parser.data.DataMascotDirection;
import com.ixvano.android.mascot.chara.data.parser.event.AllEvent;
import com.ixvano.android.mascot.chara.data.parser.event.AllEventBaseData;
import com.ixvano.android.mascot.chara.data.parser.event.AllEventChangeData;
import com.ixvano.android.mascot.chara.data.parser.event.BatteryTemperatureEvent;
import com.ixvano.android.mascot.chara.data.parser.event.BatteryTemperatureEventBaseData;
import com.ixvano.android.mascot.chara.data.parser.event.BatteryTemperatureEventChangeData;
import com.ixvano.android.mascot.chara.data.parser.event.CategoryEvent;
import com.ixvano.android.mascot.chara.data.parser.event.ChargeEvent;
import com.ixvano.android.mascot.chara.data.parser.event.ChargeEventBaseData;
import com.ixvano.android.mascot.chara.data.parser.event.ChargeEventChangeData;
import com.ixvano.android.mascot.chara.data.parser.event.ConversationEvent;
import com.ixvano.android.mascot.chara.data.parser.event.DefaultEvent;
import com.ixvano.android.mascot.chara.data.parser.event.DefaultEventBaseData;
import com.ixvano.android.mascot.chara.data.parser.event.DefaultEventBaseSlideData;
import com.ixvano.android.mascot.chara.data.parser.event.DefaultEventChangeData;
import com.ixvano.android.mascot.chara.data.parser.event.DefaultEventChangeSlideData;
import com.ixvano.android.mascot.chara.data.parser.event.HeadSetEvent;
import com.ixvano.android.mascot.chara.data.parser.event.IlluminanceEvent;
import com.ixvano.android.mascot.chara.data.parser.event.IlluminanceEventBaseData;
import com.ixvano.android.mascot.chara.data.parser.event.IlluminanceEventChangeData;
import com.ixvano.android.mascot.chara.data.parser.event.InfomationEvent;
import com.ixvano.android.mascot.chara.data.parser.event.RecognizingEvent;
import com.ixvano.android.mascot.chara.data.parser.event.ShakeEvent;
import com.ixvano.android.mascot.chara.data.parser.event.ShakeEventBaseData;
import com.ixvano.android.mascot.chara.data.parser.event.ShakeEventChangeData;
import com.ixvano.android.mascot.chara.data.parser.event.ShakeEventExtraData;
import com.ixvano.android.mascot.chara.data.parser.event.ShakeEventIntentData;
import com.ixvano.android.mascot.chara.data.parser.event.StartupEvent;
import com.ixvano.android.mascot.chara.data.parser.event.WeatherEvent;
import com.ixvano.android.mascot.chara.data.parser.event.WeatherEventBaseData;
import com.ixvano.android.mascot.chara.data.parser.event.WeatherEventBaseDetailData;
import com.ixvano.android.mascot.chara.data.parser.event.WeatherEventChangeData;
import com.ixvano.android.mascot.chara.data.parser.event.WeatherEventChangeDetailData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.defines.MascotDefines;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * パラメータ格納のパースクラス
 *
 */
public class MascotSettingDataXmlParser {
	private static final String XML_GETENDTAG = "";
	/**
	 * Quality argument given to Bitmap.compress when getBitmap re-encodes each animation frame as
	 * PNG; 100 is the top of the 0 to 100 range that compress accepts.
	 */
	private static final int MASCOT_CONVERT_QUALITY = 100;

	/**
	 * パラメータ解析
	 *
	 * @param parser XMLデータ
	 * @param context コントロキスト
	 * @return キャラクターコンテント
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	public final MascotContent getXmlData(final byte[] parser, final Context context) throws IOException, XmlPullParserException {
		// Filled section by section during the single pass below, and returned only if the
		// required sections checked after the loop are present.
		final MascotContent MC = new MascotContent(context);

		final XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		// Namespace processing is switched on before the parser is created, so getName() gives
		// local element names and the Const comparisons below match unprefixed names.
		factory.setNamespaceAware(true);

		final SoftReference<XmlPullParser> softPull = Integer.parseInt("") != 0 ? null : new SoftReference<>(factory.newPullParser());
		// A SoftReference can already be cleared when it is read, so the parser is taken out once
		// and checked; a null parser ends the call with null, the same result as a document that
		// lacks required sections.
		final XmlPullParser xPull = softPull.get();
		if (xPull == null) {
			return null;
		}
		int seed;
		// The whole byte array is first turned into one String, using the charset name that
		// TimerTextHelper.insert builds, and then fed through a StringReader, so the parser reads
		// characters, never the raw bytes.
		xPull.setInput(new StringReader(
				new String(parser, TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(118, ""), 56))));

		//イベントコードの初期設定

		int ihType = xPull.getEventType();
		int countAttr = 0;

		//パース開始
		while (ihType != XmlPullParser.END_DOCUMENT) {
			// Only start tags at this level are dispatched; every section method consumes its
			// element up to its own end tag, so tags nested inside a section, such as a data
			// element inside an intent, never reach these checks.
			if (ihType == XmlPullParser.START_TAG) {
				countAttr = xPull.getAttributeCount();
				for (int idx = 0; idx < countAttr; idx++) {

				}
				// Each branch passes the parser while it sits on the section's start tag; the
				// called method moves it to the matching end tag, and the next() at the bottom of
				// the loop then steps past that tag.
				if (Const.HEAD.equals(xPull.getName())) {
					MC.setHeaderList(getXmlHeadData(xPull));
				} else if (Const.CONTENT.equals(xPull.getName())) {
					MC.setContentInfo( getXmlContentInfo(xPull));
				} else if (Const.EVENT.equals(xPull.getName())) {
					// Unlike the other sections, event sections are appended, so a document may
					// hold several of them and each becomes its own MascotVariousEventData in the
					// list.
					MC.addEventList(getXmlEventData(xPull));
				} else if (Const.DATA.equals(xPull.getName())) {
					// The data section supplies the mascot list that the last check after the loop
					// requires to be non-empty.
					MC.setData(getXmlConditionData(xPull));
				} else if (Const.VOICE_DATA.equals(xPull.getName())) {
					MC.setVoiceData(getXmlVoiceData(xPull));
				}
			}
			// next() runs after the dispatch, so the end tag a section method stopped on is
			// stepped over here and is not handled a second time.
			ihType = xPull.next();
		}

		//必須データを格納しているか確認。
		//格納していない場合にはnullを返す
		if (MC.getHeaderList(false) == null) {
			return null;
		}
		if (MC.getEventList() == null || MC.getEventList().size() == 0) {
			return null;
		}
		if (MC.getData().getMascotDataList() == null || MC.getData().getMascotDataList().size() == 0) {
			return null;
		}

		// Content info and voice data are not checked, so a document without those sections is
		// still accepted.
		return MC;
	}

	/**
	 * 音声データ解析
	 * @param xPull XmlPullParser
	 * @return 音声データ
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private MascotVoiceData getXmlVoiceData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		// Loop flag, set only when the voice-data end tag is read, so any number of children in
		// any order are accepted.
		boolean boolResult = false;
		
		MascotVoiceData voiceData = new MascotVoiceData();
		
		//パース開始
		while (boolResult == false) {
			boolResult = false;
			ihType = xPull.next();
			
			if (ihType == XmlPullParser.START_TAG) {
				if (Const.SPEED.equals(xPull.getName())) {
					String speed = "";
					// nextText() reads the element's text and leaves the parser on its end tag;
					// any exception from it is swallowed and the empty string stays, so an
					// unreadable child falls back exactly like an empty one.
					try {
						speed = xPull.nextText();
					} catch (final Exception e) {
					}
					// Empty text is stored as null, not as an empty string. Example: an empty
					// speed element and a speed element whose text cannot be read both end in
					// setSpeed(null).
					if (!"".equals(speed)) {
						voiceData.setSpeed(speed);
					} else {
						voiceData.setSpeed(null);
					}
				} else if (Const.PITCH.equals(xPull.getName())) {
					String pitch = "";
					try {
						pitch = xPull.nextText();
					} catch (final Exception e) {
					}
					// Pitch follows the same empty-to-null rule as speed.
					if (!"".equals(pitch)) {
						voiceData.setPitch(pitch);
					} else {
						voiceData.setPitch(null);
					}
				} else if (Const.VOLUME.equals(xPull.getName())) {
					String volume = "";
					try {
						volume = xPull.nextText();
					} catch (final Exception e) {
					}
					// Volume follows the same empty-to-null rule as speed and pitch.
					if (!"".equals(volume)) {
						voiceData.setVolume(volume);
					} else {
						voiceData.setVolume(null);
					}
				} else if (Const.ID.equals(xPull.getName())) {
					String id = "";
					try {
						id = xPull.nextText();
					} catch (final Exception e) {
					}
					// The id is the only voice child with a non-null fallback: empty or unreadable
					// text selects MascotDefines.SPEAKER_ID_DEFAULT instead of null.
					if (!"".equals(id)) {
						voiceData.setId(id);
					} else {
						voiceData.setId(MascotDefines.SPEAKER_ID_DEFAULT);
					}
				} else if (Const.PASSWORD.equals(xPull.getName())) {
					String password = "";
					try {
						password = xPull.nextText();
					} catch (final Exception e) {
					}
					// The password follows the same empty-to-null rule as speed, pitch and volume.
					if (!"".equals(password)) {
						voiceData.setPassword(password);
					} else {
						voiceData.setPassword(null);
					}
				} else {
					// Every other start tag is tried against the fixed-phrase names; the matching
					// name is kept in str and passed on, because getXmlVoiceDataFixedPhrase stops
					// at the end tag with that same name. A start tag matching none of them is
					// skipped, and its text and end tag pass through the loop with no effect.
					String str = "";
					if (Const.STARTUP.equals(str = xPull.getName())) {
						voiceData.setStartup(getXmlVoiceDataFixedPhrase(xPull, str));
					} else if (Const.UNDETECTED.equals(str = xPull.getName())) {
						voiceData.setUndetected(getXmlVoiceDataFixedPhrase(xPull, str));
					} else if (Const.UNRECOGNIZABLE.equals(str = xPull.getName()) ) {
						voiceData.setUnrecognizable(getXmlVoiceDataFixedPhrase(xPull, str));
					} else if (Const.INTERPRETED.equals(str = xPull.getName())) {
						voiceData.setInterpreted(getXmlVoiceDataFixedPhrase(xPull, str));
					} else if (Const.REPLACE_STARTUP.equals(str = xPull.getName())) {
						voiceData.setReplaceStartup(getXmlVoiceDataFixedPhrase(xPull, str));
					} else if (Const.LOCKSCREEN_DISPLAY.equals(str = xPull.getName())) {
						voiceData.setLockScreenDisplay(getXmlVoiceDataFixedPhrase(xPull, str));
					} else if (Const.TIMER_EXPIRE_ANNOUNCEMENT.equals(str = xPull.getName())) {
						voiceData.setTimerExpireAnnouncement(getXmlVoiceDataFixedPhrase(xPull, str));
					} else if (Const.TIMER_EXPIRE_RINGING.equals(str = xPull.getName())) {
						voiceData.setTimerExpireRinging(getXmlVoiceDataFixedPhrase(xPull, str));
					}
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				// Only the voice-data end tag ends the loop; end tags of children read with
				// nextText() or by the fixed-phrase parser have already been consumed at that
				// point.
				if (Const.VOICE_DATA.equals(xPull.getName())) {
					boolResult = true;
				}
			}
		}
		return voiceData;
	}

	/**
	 * 定型フレーズ解析
	 * @param xPull XmlPullParser
	 * @param strParents 親要素名
	 * @return 定型フレーズデータ
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private MascotVoiceDataFixedPhrase getXmlVoiceDataFixedPhrase(final XmlPullParser xPull, final String strParents) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		// Attributes can only be read while the parser sits on the start tag, so the count and
		// first value are taken here, before next() moves it.
		int countAttr = xPull.getAttributeCount();

		MascotVoiceDataFixedPhrase data = new MascotVoiceDataFixedPhrase();

		//属性値の取得
		if (countAttr > 0) {
			// Only the first attribute is read, whatever its name. Under the replace-startup
			// element it becomes a condition id; under every other fixed phrase it becomes an
			// event id. With no attributes, neither id is set.
			final String attrbute = xPull.getAttributeValue(0);
			if (Const.REPLACE_STARTUP.equals(strParents)) {
				data.setConditionId(attrbute);
			} else {
				data.setEventId(attrbute);
			}
		}

		//パース開始
		while (boolResult == false) {
			boolResult = false;
			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				// nextText() leaves the parser on the element's end tag, so the voice check just
				// below tests that end tag's name, and the next() at the top of the loop resumes
				// after it.
				if (Const.TEXT.equals(xPull.getName())) {
					data.setText(xPull.nextText());
				}
				if (Const.VOICE.equals(xPull.getName())) {
					data.setVoiceNm(xPull.nextText());
					continue;
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				// strParents is the name this element was dispatched under, so one method parses
				// every fixed phrase and stops at the right end tag.
				if (strParents.equals(xPull.getName())) {
					boolResult = true;
				}
			}
		}
		return data;
	}

	/**
	 * ヘッダー解析
	 * @param xPull XmlPullParser
	 * @return ヘッダーデータ
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	public static final MascotHeaderData getXmlHeadData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		// data is replaced with null if MascotSettingDataXmlParserIOException escapes the loop, so
		// the caller gets either the parsed header or null, never a partly filled one; IOException
		// and XmlPullParserException are not caught and propagate.
		MascotHeaderData data = null;
		try {
			int ihType;
			boolean boolResult = false;
			
			data = new MascotHeaderData();
			
			//イベントコードの初期設定
			ihType = xPull.getEventType();
			
			//パース開始
			while (!boolResult) {
				boolResult = false;
				// Each pass reads one event; text, comments and unlisted tags fall through both
				// branches unchanged.
				ihType = xPull.next();
				
				if (ihType == XmlPullParser.START_TAG) {
					if (Const.VERSION.equals(xPull.getName())) {
						// Plain header fields are stored as the raw text that nextText() returns,
						// with no validation.
						data.setHeaderVersion(xPull.nextText());
					} else if (Const.CONTENTS.equals(xPull.getName())) {
						data.setHeaderContents(xPull.nextText());
					} else if (Const.FILE.equals(xPull.getName())) {
						data.setHeaderFile(xPull.nextText());
					} else if (Const.TITLE.equals(xPull.getName())) {
						data.setHeaderTitle(xPull.nextText());
					} else if (Const.THUMBNAIL_IMAGE.equals(xPull.getName())) {
						data.setHeaderThumbnailImage(xPull.nextText());
					} else if (Const.BACKGROUND_IMAGE.equals(xPull.getName())) {
						data.setHeaderBackgroundImage(xPull.nextText());
					} else if (Const.FORMAT.equals(xPull.getName())) {
						data.setHeaderFormat(xPull.nextText());
					} else if (Const.URL.equals(xPull.getName())) {
						final String url = xPull.nextText();
						// The URL is stored only when CharaUtils.isInvalidProtocol reports false;
						// a rejected URL leaves the header URL unset, and parsing goes on.
						if (!CharaUtils.isInvalidProtocol(url)) {
							data.setHeaderUrl(url);
						}
					} else if (Const.RESTART_URL.equals(xPull.getName())) {
						// The restart URL gets the same single protocol check as the URL above.
						final String restartUrl = xPull.nextText();
						if (!CharaUtils.isInvalidProtocol(restartUrl)) {
							data.setHeaderRestartUrl(restartUrl);
						}
					} else if (Const.UPDATE_URL.equals(xPull.getName())) {
						// The update URL passes two checks. If the protocol check passes,
						// replaceFirst rewrites the first match of one pattern into another (its
						// first argument is a regular expression). The result, rewritten or not,
						// must then pass isInvalidMascotDownloadProtocol before it is stored.
						String updateUrl = xPull.nextText();
						if (!CharaUtils.isInvalidProtocol(updateUrl)) {
							int seed;
							updateUrl = updateUrl.replaceFirst(
									XorStringDecoder.lastIndexOf(28, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(83, "") : ""),
									XorStringDecoder.lastIndexOf(89, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(39, "")));
						}
						// A URL that failed the first check reaches this second check without the
						// rewrite.
						if (!CharaUtils.isInvalidMascotDownloadProtocol(updateUrl)) {
							data.setHeaderUpdateUrl(updateUrl);
						}
					} else if (Const.EXPANDABLE.equals(xPull.getName())) {
						// Only the presence of the expandable start tag matters; its content is
						// never read, and nothing here resets the flag to false.
						data.setExpandableFlg(true);
					}
				} else if (ihType == XmlPullParser.END_TAG) {
					if (Const.HEAD.equals(xPull.getName())) {
						boolResult = true;
					}
				}
			}
		} catch (MascotSettingDataXmlParserIOException e) {
			data = null;
		}
		return data;
	}

	/**
	 * コンテント解析
	 * @param xPull XmlPullParser
	 * @return コンテントインフォ
	 */
	@SuppressWarnings("boxing")
	public final MascotContentInfo getXmlContentInfo(final XmlPullParser xPull) {
		// IOException and XmlPullParserException are caught at the bottom and thrown on through
		// rethrow, so this public method declares no checked exceptions, yet callers still receive
		// the original exception objects.
		try {
			int ihType;
			boolean boolOuter;
			MascotContentInfo result = null;
			int seed;

			result = new MascotContentInfo();

			//イベントコードの初期設定
			ihType = xPull.getEventType();

			//パース開始
			boolOuter = false;
			while (boolOuter == false) {
				ihType = xPull.next();

				if (ihType == XmlPullParser.START_TAG) {
					final String parent = xPull.getName();
					// Only start tags whose name is a key of Const.CATEGORIES open a category; the
					// map's value for that name is the key under which the category is stored in
					// the result.
					if (Const.CATEGORIES.containsKey(parent)) {
						boolean boolInner = false;
						int size = 0;
						// The inner loop scans one category element up to its own end tag, found
						// by comparing against the saved parent name.
						while (boolInner == false) {
							ihType = xPull.next();

							if (ihType == XmlPullParser.START_TAG) {
								if (Const.SIZE.equals(xPull.getName())) {
									try {
										// A size that is not an integer is logged and treated as
										// 0. Example: text 12 stores a category of size 12, text
										// abc stores size 0, and text -1 fails the check below and
										// stores nothing.
										size = Integer.parseInt(xPull.nextText());
									} catch (final NumberFormatException e) {
										MascotLog.error(TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 33), 31), e);
										size = 0;
									}
									// Each size element creates a fresh Category and calls
									// setCategory again under the same key, so a category element
									// holding two size elements makes two calls.
									if (size >= 0) {
										final MascotContentInfo.Category category = new MascotContentInfo.Category();
										category.setSize(size);
										result.setCategory(Const.CATEGORIES.get(parent), category);
									}
								}
							} else if (ihType == XmlPullParser.END_TAG) {
								if (parent.equals(xPull.getName())) {
									boolInner = true;
								}
							} else if (ihType == XmlPullParser.END_DOCUMENT) {
								// Reaching the end of the document inside a category is turned
								// into an XmlPullParserException, so a truncated file fails
								// instead of returning a partial result.
								throw new XmlPullParserException(TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 107), -55));
							} else {
								//指定以外は読み飛ばし
							}
						}
					}
				} else if (ihType == XmlPullParser.END_TAG) {
					if (Const.CONTENT.equals(xPull.getName())) {
						boolOuter = true;
					}
				} else if (ihType == XmlPullParser.END_DOCUMENT) {
					// Likewise, running out of document before the content end tag raises an
					// XmlPullParserException.
					throw new XmlPullParserException(TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(104, "") : "", 16));
				} else {
					//指定以外は読み飛ばし
				}
			}

			return result;
		} catch (final IOException | XmlPullParserException e) {
			// 検査例外をthrows宣言なしでそのまま送出する
			throw rethrow(e);
		}
	}

	/**
	 * イベント解析
	 * @param xPull XmlPullParser
	 * @return イベントデータ
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private MascotVariousEventData getXmlEventData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		int seed;

		// One instance collects every event kind found in a single event section. Information,
		// conversation and shake events go through add methods and may repeat; the other kinds go
		// through set methods.
		MascotVariousEventData data = new MascotVariousEventData();

		//イベントコードの初期設定
		ihType = xPull.getEventType();

		//パース開始
		while (boolResult == false) {
			boolResult = false;
			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				//標準
				if (Const.DEFAULT.equals(xPull.getName())) {
					// Each branch hands the parser over on the child's start tag; the called
					// parser returns on that child's end tag, so this loop never sees the child's
					// inner elements.
					data.setDefaultEventList(getXmlDefaultEventData(xPull));
				}
				//お知らせ
				else if (Const.INFOMATION.equals(xPull.getName())) {
					data.addInformationEventList(getXmlInfomationEventData(xPull));
				}
				//起動時
				else if (Const.STARTUP.equals(xPull.getName())) {
					data.setStartupEventList(getXmlStartupData(xPull));
				}
				//認識中
				else if (Const.RECOGNIZING.equals(xPull.getName())) {
					data.setRecognizingEventList(getXmlRecognizingData(xPull));
				}
				//処理中
				else if (Const.PROCESSING.equals(xPull.getName())) {
					// Processing, evacuating, evacuated and screen-on all share
					// getXmlAllEventData, which accepts the end tag of any of the four as its own.
					data.setProcessingEventList(getXmlAllEventData(xPull));
				}
				//会話
				else if (Const.CONVERSATION.equals(xPull.getName())) {
					data.addConversationEventList(getXmlConversationData(xPull));
				}
				//退避中
				else if (Const.EVACUATING.equals(xPull.getName())) {
					data.setEvacuatingEventList(getXmlAllEventData(xPull));
				}
				//退避完了
				else if (Const.EVACUATED.equals(xPull.getName())) {
					data.setEvacuatedEventList(getXmlAllEventData(xPull));
				}
				//ヘッドセット
				else if (Const.HEADSET.equals(xPull.getName())) {
					data.setHeadsetEventList(getXmlHeadSetEventData(xPull));
				}
				//充電
				else if (Const.CHARGE.equals(xPull.getName())) {
					data.setChargeEventList(getXmlChargeEventtData(xPull));
				}
				//電池温度
				else if (Const.BATTERY_TEMPERATURE.equals(xPull.getName())) {
					data.setBatteryTemperatureEventList(getXmlBatteryTemperatureEventData(xPull));
				}
				//照度
				else if (Const.ILLUMINANCE.equals(xPull.getName())) {
					data.setIlluminanceEventList(getXmlIlluminanceEventData(xPull));
				}
				//画面ON
				else if (Const.SCREEN_ON.equals(xPull.getName())) {
					data.setScreenOnEventList(getXmlAllEventData(xPull));
				}
				//振る
				else if (Const.SHAKE.equals(xPull.getName())) {
					// The id attribute is looked up by name with no namespace. It has to be read
					// now, while the parser is on the shake start tag, because
					// getXmlShakeEventData moves the parser away from it.
					final String id = xPull.getAttributeValue(null, Const.ID);
					ShakeEvent event = null;
					if (Integer.parseInt("") == 0) {
						event = getXmlShakeEventData(xPull);
						event.setShakeId(id);
					}
					data.addShakeEventList(event);
				}
				//天気
				else if (XorStringDecoder.lastIndexOf(120, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(73, "") : "").equals(xPull.getName())) {
					data.setWeatherEventList(getXmlWeatherEventData(xPull));
				}
				//パターンイベント
				else if (Const.CATEGORY_EVENT.equals(xPull.getName())) {
					// Category events take their id from the first attribute and hold only base
					// data.
					data.setCategoryEventList(getXmlCategoryEventData(xPull));
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				// Only the event-section end tag closes it; end tags with shared names, such as
				// base or replace, have already been consumed by the child parsers.
				if (Const.EVENT.equals(xPull.getName())) {
					boolResult = true;
				}
			}
		}
		return data;
	}

	/**
	 * イベント解析
	 * @param xPull XmlPullParser
	 * @return 標準イベント
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private DefaultEvent getXmlDefaultEventData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		DefaultEvent result = null;
		// A MascotSettingDataXmlParserIOException escaping the loop makes the result null;
		// IOException and XmlPullParserException are not caught and reach the caller.
		try {
			result = new DefaultEvent();

			//イベントコードの初期設定
			ihType = xPull.getEventType();

			//パース開始
			while (boolResult == false) {
				boolResult = false;
				ihType = xPull.next();

				if (ihType == XmlPullParser.START_TAG) {
					if (Const.BASE.equals(xPull.getName())) {
						// Default events use getXmlBase and getXmlChange, which hold slide, fix
						// and random maps, rather than the id-only getXmlAllBase and
						// getXmlAllChange used by information, startup and similar events.
						result.addBasicData(getXmlBase(xPull));
					} else if (Const.REPLACE.equals(xPull.getName())) {
						result.addChangeData(getXmlChange(xPull));
					}
				}else if (ihType == XmlPullParser.END_TAG) {
					final String parent = xPull.getName();
					if (Const.DEFAULT.equals(parent)) {
						boolResult = true;
					}
				}
			}
		} catch (MascotSettingDataXmlParserIOException e) {
			result = null;
		}

		return result;
	}

	/**
	 * イベント解析
	 * @param xPull XmlPullParser
	 * @return お知らせイベント
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private InfomationEvent getXmlInfomationEventData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		InfomationEvent result = null;
		try {
			final String element = xPull.getName();

			result = new InfomationEvent();
			// The first attribute, whatever its name, becomes the action id; an element without
			// attributes leaves the action id unset.
			if (Const.INFOMATION.equals(element) && xPull.getAttributeCount() > 0) {
				result.setActionId(xPull.getAttributeValue(0));
			}

			//パース開始
			while (boolResult == false) {
				ihType = xPull.next();

				if (ihType == XmlPullParser.START_TAG) {
					if (Const.BASE.equals(xPull.getName())) {
						// Information events use the id-only base and change parsers, and any
						// number of each are added in document order.
						result.addBasicData(getXmlAllBase(xPull));
					} else if (Const.REPLACE.equals(xPull.getName())) {
						result.addChangeData(getXmlAllChange(xPull));
					}
				} else if (ihType == XmlPullParser.END_TAG) {
					if (Const.INFOMATION.equals(xPull.getName())) {
						boolResult = true;
					}
				}
			}
		} catch (MascotSettingDataXmlParserIOException e) {
			result = null;
		}

		return result;
	}

	/**
	 * 起動時イベント解析
	 * @param xPull XmlPullParser
	 * @return 起動時イベント
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private StartupEvent getXmlStartupData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType = 0;
		boolean boolResult = false;
		StartupEvent result = null;
		final String element = xPull.getName();

		result = new StartupEvent();
		// Same first-attribute rule as the information event, but the value is stored as an event
		// id.
		if (Const.STARTUP.equals(element) && xPull.getAttributeCount() > 0) {
			result.setEventId(xPull.getAttributeValue(0));
		}

		//パース開始
		while (boolResult == false) {
			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				if (Const.BASE.equals(xPull.getName())) {
					// Base and replace children are appended, so a startup element may carry
					// several of each.
					result.addBasicData(getXmlAllBase(xPull));
					continue;
				}
				if (Const.REPLACE.equals(xPull.getName())) {
					result.addChangeData(getXmlAllChange(xPull));
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				if (Const.STARTUP.equals(xPull.getName())) {
					boolResult = true;
				}
			}
		}

		return result;
	}

	/**
	 * 認識中イベント解析
	 * @param xPull XmlPullParser
	 * @return 認識中イベント
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private RecognizingEvent getXmlRecognizingData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType = 0;
		boolean boolResult = false;
		RecognizingEvent result = null;
		final String element = xPull.getName();

		result = new RecognizingEvent();
		// Parsed like the startup event: the first attribute becomes the event id, and the loop
		// ends on the recognizing end tag instead.
		if (Const.RECOGNIZING.equals(element) && xPull.getAttributeCount() > 0) {
			result.setEventId(xPull.getAttributeValue(0));
		}

		//パース開始
		while (boolResult == false) {
			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				if (Const.BASE.equals(xPull.getName())) {
					result.addBasicData(getXmlAllBase(xPull));
					continue;
				}
				if (Const.REPLACE.equals(xPull.getName())) {
					result.addChangeData(getXmlAllChange(xPull));
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				if (Const.RECOGNIZING.equals(xPull.getName())) {
					boolResult = true;
				}
			}
		}

		return result;
	}

	/**
	 * 会話イベント解析
	 * @param xPull XmlPullParser
	 * @return 会話イベントデータ
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private ConversationEvent getXmlConversationData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType = 0;
		boolean boolResult = false;
		ConversationEvent result = null;
		try {
			final String element = xPull.getName();

			result = new ConversationEvent();
			// Each conversation element becomes its own event with its own first-attribute id,
			// because getXmlEventData appends every one it meets; an escaping
			// MascotSettingDataXmlParserIOException yields null.
			if (Const.CONVERSATION.equals(element) && xPull.getAttributeCount() > 0) {
				result.setEventId(xPull.getAttributeValue(0));
			}

			//パース開始
			while (boolResult == false) {
				ihType = xPull.next();

				if (ihType == XmlPullParser.START_TAG) {
					if (Const.BASE.equals(xPull.getName())) {
						result.addBasicData(getXmlAllBase(xPull));
						continue;
					}
					if (Const.REPLACE.equals(xPull.getName())) {
						result.addChangeData(getXmlAllChange(xPull));
					}
				} else {
					if (ihType == XmlPullParser.END_TAG) {
						if (Const.CONVERSATION.equals(xPull.getName())) {
							boolResult = true;
						}
					}
				}

			}
		} catch (MascotSettingDataXmlParserIOException e) {
			result = null;
		}

		return result;
	}

	/**
	 * 全てで使用されるイベント解析
	 * @param xPull XmlPullParser
	 * @return 全てで使用されるイベントデータ
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private AllEvent getXmlAllEventData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		// The same method parses four different elements; the returned AllEvent does not record
		// which of them it came from, so the caller stores it under the right event kind.
		final AllEvent result = new AllEvent();

		//パース開始
		while (boolResult == false) {
			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				if (Const.BASE.equals(xPull.getName())) {
					result.addBasicData(getXmlAllBase(xPull));
				} else if (Const.REPLACE.equals(xPull.getName())) {
					result.addChangeData(getXmlAllChange(xPull));
				}
			} else {
				if (ihType == XmlPullParser.END_TAG) {
					// The end check accepts any of the four names because this one method parses
					// all four; the child base and replace parsers consume their own end tags, so
					// those are never taken for the element's end.
					if (Const.PROCESSING.equals(xPull.getName())
							|| Const.EVACUATING.equals(xPull.getName())
							|| Const.EVACUATED.equals(xPull.getName())
							|| Const.SCREEN_ON.equals(xPull.getName())) {
						boolResult = true;
					}
				}
			}
		}

		return result;
	}

	/**
	 * 全てで使用されるイベント解析
	 * @param xPull XmlPullParser
	 * @return 全てで使用されるイベントデータ
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private AllEventBaseData getXmlAllBase(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType = 0;
		boolean boolResult = false;
		// Records whether a popup id has already been taken, so that only the first popup id in
		// the element is kept.
		boolean boolId = false;
		final AllEventBaseData result = new AllEventBaseData();

		//パース開始
		while (boolResult == false) {

			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				if (Const.MASCOT_ID.equals(xPull.getName())) {
					result.setMascotId(xPull.nextText());
				} else if (Const.POPUP_ID.equals(xPull.getName())) {
					// A later popup id element is not read with nextText(); its text and end tag
					// then pass through the loop unused. Example: popup ids A then B leave A
					// stored.
					if (!boolId) {
						result.setPopupId(xPull.nextText());
						boolId = true;
					}
					continue;
				} else if (Const.PRIORITY.equals(xPull.getName())) {
					// Priority is a presence flag: an empty priority element is enough, and its
					// content is never read.
					result.setIsHighPriority(true);
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				// Besides base, the end check accepts remove, evacuating and evacuated, because
				// getXmlShakeEventBase also calls this method for those three elements.
				if (Const.BASE.equals(xPull.getName()) || Const.REMOVE.equals(xPull.getName())
						|| Const.EVACUATING.equals(xPull.getName()) || Const.EVACUATED.equals(xPull.getName())) {
					boolResult = true;
				}
			}
		}

		return result;
	}

	/**
	 * 全てで使用されるイベント解析
	 * @param xPull XmlPullParser
	 * @return 全てで使用されるイベントデータ
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private AllEventChangeData getXmlAllChange(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType = 0;
		boolean boolResult = false;
		// Same first-popup-id-wins rule as getXmlAllBase.
		boolean boolId = false;
		final AllEventChangeData result = new AllEventChangeData();

		//パース開始
		while (boolResult == false) {

			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				if (Const.MASCOT_ID.equals(xPull.getName())) {
					result.setMascotId(xPull.nextText());
				} else if (Const.POPUP_ID.equals(xPull.getName())) {
					if (!boolId) {
						result.setPopupId(xPull.nextText());
						boolId = true;
					}
					continue;
				} else if (Const.CONDITION_ID.equals(xPull.getName())) {
					// Condition ids accumulate: each condition id element adds one entry, in
					// document order.
					result.addConditionId(xPull.nextText());
					continue;
				} else if (Const.PRIORITY.equals(xPull.getName())) {
					result.setIsHighPriority(true);
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				// Ends on replace or on the three shake-only names, mirroring getXmlAllBase for
				// getXmlShakeEventChange.
				if (Const.REPLACE.equals(xPull.getName()) || Const.REMOVE.equals(xPull.getName())
						|| Const.EVACUATING.equals(xPull.getName()) || Const.EVACUATED.equals(xPull.getName())) {
					boolResult = true;
				}
			}
		}

		return result;
	}

	/**
	 * ヘッドセットイベント解析
	 * @param xPull XmlPullParser
	 * @return ヘッドセットイベント
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private HeadSetEvent getXmlHeadSetEventData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		// Headset events reuse the default base and change parsers; only the closing name differs.
		final HeadSetEvent result = new HeadSetEvent();

		//パース開始
		while (boolResult == false) {
			ihType = xPull.next();
			if (ihType == XmlPullParser.START_TAG) {
				if (Const.BASE.equals(xPull.getName())) {
					result.addBasicData(getXmlBase(xPull));
				} else if (Const.REPLACE.equals(xPull.getName())) {
					result.addChangeData(getXmlChange(xPull));
				}
			}else if (ihType == XmlPullParser.END_TAG) {
				final String parent = xPull.getName();

				if (Const.HEADSET.equals(parent)) {
					boolResult = true;
				}
			}
		}

		return result;
	}

	/**
	 * 電源状態イベント解析
	 * @param xPull XmlPullParser
	 * @return 電源状態イベント
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private ChargeEvent getXmlChargeEventtData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		final ChargeEvent result = new ChargeEvent();

		//パース開始
		while (boolResult == false) {
			ihType = xPull.next();
			if (ihType == XmlPullParser.START_TAG) {
				if (Const.BASE.equals(xPull.getName())) {
					// Charge base and replace elements go to charge-specific parsers, which sort
					// their children by battery level.
					result.addBasicData(getXmlChargeEventBase(xPull));
				} else if (Const.REPLACE.equals(xPull.getName())) {
					result.addChangeData(getXmlChargeEventChange(xPull));
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				final String parent = xPull.getName();

				if (Const.CHARGE.equals(parent)) {
					boolResult = true;
				}
			}
		}

		return result;
	}

	/**
	 * 電源状態イベントBase解析
	 * @param xPull XmlPullParser
	 * @return 電源状態イベントBase
	 */
	private ChargeEventBaseData getXmlChargeEventBase(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		ChargeEventBaseData data = null;
		int ihType;
		boolean boolResult = false;
		try {
			// Each level element is parsed by getXmlBase, which stops at that level's own end tag;
			// a level may appear several times, and each occurrence is added.
			data = new ChargeEventBaseData();

			//パース開始
			while (boolResult == false) {
				ihType = xPull.next();

				if (ihType == XmlPullParser.START_TAG) {
					if (Const.FULL.equals(xPull.getName())) {
						data.addBaseFull(getXmlBase(xPull));
					} else if (Const.SUFFICIENT.equals(xPull.getName())) {
						data.addBaseSufficient(getXmlBase(xPull));
					} else if (Const.MIDDLE.equals(xPull.getName())) {
						data.addBaseMiddle(getXmlBase(xPull));
					} else if (Const.LOW.equals(xPull.getName())) {
						data.addBaseLow(getXmlBase(xPull));
					} else if (Const.PRIORITY.equals(xPull.getName())) {
						data.setIsHighPriority(true);
					}
				} else if (ihType == XmlPullParser.END_TAG) {
					final String parent = xPull.getName();

					// The level end tags are consumed inside getXmlBase, so the first base end tag
					// seen here is the one that closes this element.
					if (Const.BASE.equals(parent)) {
						boolResult = true;
					}
				}
			}
		} catch (MascotSettingDataXmlParserIOException e) {
			// null replaces the partial data when MascotSettingDataXmlParserIOException escapes
			// the loop.
			data = null;
		}
		return data;
	}

	/**
	 * 電源状態イベントChange解析
	 * @param xPull XmlPullParser
	 * @return 電源状態イベントChange
	 */
	private ChargeEventChangeData getXmlChargeEventChange(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		ChargeEventChangeData result = null;
		int ihType;
		boolean boolResult = false;

		result = new ChargeEventChangeData();

		//パース開始
		while (boolResult == false) {
			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				if (Const.FULL.equals(xPull.getName())) {
					// Same level split as the base side, through getXmlChange, which stops at a
					// level's end tag as well as at replace.
					result.addChangeFull(getXmlChange(xPull));
				} else if (Const.SUFFICIENT.equals(xPull.getName())) {
					result.addChangeSufficient(getXmlChange(xPull));
				} else if (Const.MIDDLE.equals(xPull.getName())) {
					result.addChangeMiddle(getXmlChange(xPull));
				} else if (Const.LOW.equals(xPull.getName())) {
					result.addChangeLow(getXmlChange(xPull));
				} else if (Const.PRIORITY.equals(xPull.getName())) {
					result.setIsHighPriority(true);
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				final String parent = xPull.getName();
				if (Const.REPLACE.equals(parent)) {
					boolResult = true;
				}
			}
		}

		return result;
	}

	/**
	 * 電池温度イベント解析
	 * @param xPull XmlPullParser
	 * @return 電池温度イベント
	 */
	private BatteryTemperatureEvent getXmlBatteryTemperatureEventData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		final BatteryTemperatureEvent result = new BatteryTemperatureEvent();

		//パース開始
		while (boolResult == false) {
			ihType = xPull.next();
			if (ihType == XmlPullParser.START_TAG) {
				if (Const.BASE.equals(xPull.getName())) {
					// Battery temperature follows the charge layout, with its own base and change
					// parsers.
					result.addBasicData(getXmlBatteryTemperatureEventBase(xPull));
				} else if (Const.REPLACE.equals(xPull.getName())) {
					result.addChangeData(getXmlBatteryTemperatureEventChange(xPull));
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				final String parent = xPull.getName();

				if (Const.BATTERY_TEMPERATURE.equals(parent)) {
					boolResult = true;
				}
			}
		}

		return result;
	}

	/**
	 * 電池温度イベントBase解析
	 * @param xPull XmlPullParser
	 * @return 電池温度イベントBase解析
	 */
	private BatteryTemperatureEventBaseData getXmlBatteryTemperatureEventBase(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		final BatteryTemperatureEventBaseData result = new BatteryTemperatureEventBaseData();

		//パース開始
		while (boolResult == false) {

			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				// Only the low level is collected; any other level name is passed over, together
				// with its children.
				if (Const.LOW.equals(xPull.getName())) {
					result.addBaseLow(getXmlBase(xPull));
				} else if (Const.PRIORITY.equals(xPull.getName())) {
					result.setIsHighPriority(true);
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				final String parent = xPull.getName();
				if (Const.BASE.equals(parent)) {
					boolResult = true;
				}
			}
		}

		return result;
	}

	/**
	 * 電池温度イベントChange解析
	 * @param xPull XmlPullParser
	 * @return 電池温度イベントChange解析
	 */
	private BatteryTemperatureEventChangeData getXmlBatteryTemperatureEventChange(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		final BatteryTemperatureEventChangeData result = new BatteryTemperatureEventChangeData();

		//パース開始
		while (boolResult == false) {

			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				// Only the low level is collected on the change side as well.
				if (Const.LOW.equals(xPull.getName())) {
					result.addChangeLow(getXmlChange(xPull));
				} else if (Const.PRIORITY.equals(xPull.getName())) {
					result.setIsHighPriority(true);
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				final String parent = xPull.getName();

				if (Const.REPLACE.equals(parent)) {
					boolResult = true;
				}
			}
		}

		return result;
	}

	/**
	 * 照度イベント解析
	 * @param xPull XmlPullParser
	 * @return 照度イベント
	 */
	private IlluminanceEvent getXmlIlluminanceEventData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		final IlluminanceEvent result = new IlluminanceEvent();

		//パース開始
		while (boolResult == false) {
			ihType = xPull.next();
			if (ihType == XmlPullParser.START_TAG) {
				if (Const.BASE.equals(xPull.getName())) {
					// Illuminance base and replace elements go to parsers that split their
					// children into high and low levels.
					result.addBasicData(getXmlIlluminanceEventBase(xPull));
				} else if (Const.REPLACE.equals(xPull.getName())) {
					result.addChangeData(getXmlIlluminanceEventChange(xPull));
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				final String parent = xPull.getName();

				if (Const.ILLUMINANCE.equals(parent)) {
					boolResult = true;
				}
			}
		}

		return result;
	}

	/**
	 * 照度イベントBase解析
	 * @param xPull XmlPullParser
	 * @return 照度イベントBase
	 */
	private IlluminanceEventBaseData getXmlIlluminanceEventBase(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		final IlluminanceEventBaseData result = new IlluminanceEventBaseData();

		//パース開始
		while (boolResult == false) {

			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				// High and low are each added through getXmlBase, whose end check lists Const.HIGH
				// and Const.LOW for this reason.
				if (Const.HIGH.equals(xPull.getName())) {
					result.addBaseHigh(getXmlBase(xPull));
				} else if (Const.LOW.equals(xPull.getName())) {
					result.addBaseLow(getXmlBase(xPull));
				} else if (Const.PRIORITY.equals(xPull.getName())) {
					result.setIsHighPriority(true);
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				final String parent = xPull.getName();

				if (Const.BASE.equals(parent)) {
					boolResult = true;
				}
			}
		}

		return result;
	}

	/**
	 * 照度イベントChange解析
	 * @param xPull XmlPullParser
	 * @return 照度イベントChangeデータ
	 */
	private IlluminanceEventChangeData getXmlIlluminanceEventChange(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		final IlluminanceEventChangeData result = new IlluminanceEventChangeData();

		//パース開始
		while (boolResult == false) {
			ihType = xPull.next();
			if (ihType == XmlPullParser.START_TAG) {
				// High and low changes go through getXmlChange, which also ends on those level
				// names.
				if (Const.HIGH.equals(xPull.getName())) {
					result.addChangeHigh(getXmlChange(xPull));
				} else if (Const.LOW.equals(xPull.getName())) {
					result.addChangeLow(getXmlChange(xPull));
				} else if (Const.PRIORITY.equals(xPull.getName())) {
					result.setIsHighPriority(true);
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				final String parent = xPull.getName();

				if (Const.REPLACE.equals(parent)) {
					boolResult = true;
				}
			}
		}

		return result;
	}

	/**
	 * 天気イベント解析
	 * @param xPull XmlPullParser
	 * @return 天気イベントデータ
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private WeatherEvent getXmlWeatherEventData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		int seed;
		final WeatherEvent result = new WeatherEvent();
		// baseData and changeData only carry the element just parsed to its add call; each base or
		// replace is added as soon as it is parsed.
		WeatherEventBaseData baseData = null;
		WeatherEventChangeData changeData = null;

		//パース開始
		while (boolResult == false) {
			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				if (Const.BASE.equals(xPull.getName())) {
					baseData = getXmlWeatherEventBaseData(xPull);
					result.addBasicData(baseData);
				} else if (Const.REPLACE.equals(xPull.getName())) {
					changeData = getXmlWeatherEventChangeData(xPull);
					result.addChangeData(changeData);
				}
			} else {
				if (ihType == XmlPullParser.END_TAG) {
					// The weather element's closing name is also produced by
					// XorStringDecoder.lastIndexOf rather than taken from Const.
					if (XorStringDecoder.lastIndexOf(-49, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 65)).equals(xPull.getName())) {
						boolResult = true;
					}
				}
			}
		}
		return result;
	}

	/**
	 * 天気イベントBase解析
	 * @param xPull XmlPullParser
	 * @return 天気イベントBaseデータ
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private WeatherEventBaseData getXmlWeatherEventBaseData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		WeatherEventBaseData base = null;
		WeatherEventBaseDetailData sub = null;
		int ihType;
		boolean boolResult = false;
		int seed;
		base = new WeatherEventBaseData();

		//パース開始
		while (boolResult == false) {
			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				// The six branches route weather kinds to addBaseSunny, addBaseCloudy,
				// addBaseRain, addBaseHeavyRain, addBaseSnow and addBaseThunder. A detail that
				// comes back null is dropped instead of added.
				if (XorStringDecoder.lastIndexOf(113, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(96, "")).equals(xPull.getName())) {
					sub = getXmlWeatherEventBaseDetailData(xPull);
					if (sub != null) {
						base.addBaseSunny(sub);
					}
				} else if (XorStringDecoder.lastIndexOf(-16, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed != 0 ? TimerTextHelper.insert("", 62) : "").equals(xPull.getName())) {
					sub = getXmlWeatherEventBaseDetailData(xPull);
					if (sub != null) {
						base.addBaseCloudy(sub);
					}
				} else if (XorStringDecoder.lastIndexOf(41, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(11, "") : "").equals(xPull.getName())) {
					sub = getXmlWeatherEventBaseDetailData(xPull);
					if (sub != null) {
						base.addBaseRain(sub);
					}
				} else if (XorStringDecoder.lastIndexOf(119, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 9)).equals(xPull.getName())) {
					sub = getXmlWeatherEventBaseDetailData(xPull);
					if (sub != null) {
						base.addBaseHeavyRain(sub);
					}
				} else if (XorStringDecoder.lastIndexOf(1, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(27, "") : "").equals(xPull.getName())) {
					sub = getXmlWeatherEventBaseDetailData(xPull);
					if (sub != null) {
						base.addBaseSnow(sub);
					}
				} else if (XorStringDecoder.lastIndexOf(32, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 76)).equals(xPull.getName())) {
					sub = getXmlWeatherEventBaseDetailData(xPull);
					if (sub != null) {
						base.addBaseThunder(sub);
					}
				} else if (Const.PRIORITY.equals(xPull.getName())) {
					base.setIsHighPriority(true);
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				if (Const.BASE.equals(xPull.getName())) {
					boolResult = true;
				}
			}
		}

		return base;
	}

	/**
	 * Base解析
	 * @param xPull XmlPullParser
	 * @return Base解析
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private WeatherEventBaseDetailData getXmlWeatherEventBaseDetailData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		// Set once a mascot id has been read; a weather detail without one is thrown away by
		// returning null.
		boolean idFlag = false;
		int seed;
		final WeatherEventBaseDetailData result = new WeatherEventBaseDetailData();

		//パース開始
		while (boolResult == false) {
			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				if (Const.MASCOT_ID.equals(xPull.getName())) {
					result.setMascotId(xPull.nextText());
					idFlag = true;
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				final String parent = xPull.getName();

				// The detail ends at the first of six end tag names, one per weather kind, because
				// the same method parses every kind.
				if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 2 % seed != 0 ? TimerTextHelper.insert("", 84) : "", 5).equals(parent)) {
					boolResult = true;
				} else if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 5 % seed != 0 ? TimerTextHelper.insert("", 8) : "", -106).equals(parent)) {
					boolResult = true;
				} else if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(61, ""), 1591).equals(parent)) {
					boolResult = true;
				} else if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 4 % seed != 0 ? TimerTextHelper.insert("", 101) : "", 5).equals(parent)) {
					boolResult = true;
				} else if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 7), 109).equals(parent)) {
					boolResult = true;
				} else if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 116), 1035).equals(parent)) {
					boolResult = true;
				}
			}
		}
		// Example: a weather detail with no mascot-id child returns null, and
		// getXmlWeatherEventBaseData then leaves it out.
		if (!idFlag) {
			return null;
		}
		return result;
	}

	/**
	 * 天気イベントChange解析
	 * @param xPull XmlPullParser
	 * @return 天気イベントChangeデータ
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private WeatherEventChangeData getXmlWeatherEventChangeData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		WeatherEventChangeData result = null;
		int ihType;
		boolean boolResult = false;
		int seed;
		WeatherEventChangeDetailData sub = null;
		result = new WeatherEventChangeData();

		//パース開始
		while (boolResult == false) {
			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				// Same six-way weather split as the base side, using
				// getXmlWeatherEventChangeDetailData and dropping null details.
				if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 3), 41).equals(xPull.getName())) {
					sub = getXmlWeatherEventChangeDetailData(xPull);
					if (sub != null) {
						result.addChangeSunny(sub);
					}
				} else if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(11, "") : "", 319).equals(xPull.getName())) {
					sub = getXmlWeatherEventChangeDetailData(xPull);
					if (sub != null) {
						result.addChangeCloudy(sub);
					}
				} else if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(75, ""), 3).equals(xPull.getName())) {
					sub = getXmlWeatherEventChangeDetailData(xPull);
					if (sub != null) {
						result.addChangeRain(sub);
					}
				} else if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(42, ""), 54).equals(xPull.getName())) {
					sub = getXmlWeatherEventChangeDetailData(xPull);
					if (sub != null) {
						result.addChangeHeavyRain(sub);
					}
				} else if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(111, "") : "", 83).equals(xPull.getName())) {
					sub = getXmlWeatherEventChangeDetailData(xPull);
					if (sub != null) {
						result.addChangeSnow(sub);
					}
				} else if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 68), 31).equals(xPull.getName())) {
					sub = getXmlWeatherEventChangeDetailData(xPull);
					if (sub != null) {
						result.addChangeThunder(sub);
					}
				} else if (Const.PRIORITY.equals(xPull.getName())) {
					// Priority marks the whole weather change, not one weather kind.
					result.setIsHighPriority(true);
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				final String parent = xPull.getName();
				if (Const.REPLACE.equals(parent)) {
					boolResult = true;
				}
			}
		}

		return result;
	}

	/**
	 * Change解析
	 * @param xPull XmlPullParser
	 * @return Change解析
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private WeatherEventChangeDetailData getXmlWeatherEventChangeDetailData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		// A change detail needs both a mascot id and at least one condition id; if either is
		// missing, the method returns null.
		boolean boolIdFlag = false;
		boolean boolConditionFlag = false;
		int seed;
		WeatherEventChangeDetailData result = null;
		try {
			result = new WeatherEventChangeDetailData();

			//パース開始
			while (boolResult == false) {
				ihType = xPull.next();

				if (ihType == XmlPullParser.START_TAG) {
					if (Const.MASCOT_ID.equals(xPull.getName())) {
						result.setMascotId(xPull.nextText());
						boolIdFlag = true;
						continue;
					}
					if (Const.CONDITION_ID.equals(xPull.getName())) {
						// Condition ids accumulate, so several condition-id elements add several
						// entries.
						result.addConditionId(xPull.nextText());
						boolConditionFlag = true;
						continue;
					}
				} else if (ihType == XmlPullParser.END_TAG) {
					final String parent = xPull.getName();
					// Six end tag names, one per weather kind, close the detail.
					if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(88, ""), 123).equals(parent)) {
						boolResult = true;
					} else if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 40), 238).equals(parent)) {
						boolResult = true;
					} else if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 39), 3127).equals(parent)) {
						boolResult = true;
					} else if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 76), 999).equals(parent)) {
						boolResult = true;
					} else if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(68, ""), 3).equals(parent)) {
						boolResult = true;
					} else if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 27), 377).equals(parent)) {
						boolResult = true;
					}
				}
			}
			// Example: a mascot id with no condition id gives null, and the caller then leaves
			// that weather kind out of the change data.
			if (!boolIdFlag || !boolConditionFlag) {
				result = null;
			}
		} catch (MascotSettingDataXmlParserIOException e) {
			result = null;
		}
		return result;
	}

	/**
	 * 振るイベント解析
	 * @param xPull XmlPullParser
	 * @return 振るイベントデータ
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private ShakeEvent getXmlShakeEventData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		ShakeEvent result = null;
		try {
			// Besides base and replace data, a shake event may carry a browser URL, an intent and
			// an install URL; the shake id is set by the caller from the start tag's attribute.
			result = new ShakeEvent();

			//パース開始
			while (boolResult == false) {
				ihType = xPull.next();

				if (ihType == XmlPullParser.START_TAG) {
					if (Const.BASE.equals(xPull.getName())) {
						result.addBasicData(getXmlShakeEventBase(xPull));
					} else if (Const.REPLACE.equals(xPull.getName())) {
						result.addChangeData(getXmlShakeEventChange(xPull));
					} else if (Const.BROWSER_URL.equals(xPull.getName())) {
						// Browser and install URLs are stored as raw text, unlike the header URLs,
						// which pass protocol checks first.
						result.setBrowserUrl(xPull.nextText());
					} else if (Const.INTENT.equals(xPull.getName())) {
						result.setIntentData(getXmlShakeEventIntent(xPull));
					} else if (Const.INSTALL_URL.equals(xPull.getName())) {
						result.setInstallUrl(xPull.nextText());
					}
				} else if (ihType == XmlPullParser.END_TAG) {
					if (Const.SHAKE.equals(xPull.getName())) {
						boolResult = true;
					}
				}
			}
		} catch (MascotSettingDataXmlParserIOException e) {
			result = null;
		}

		return result;
	}

	/**
	 * Base解析
	 * @param xPull XmlPullParser
	 * @return ShakeEventBaseData
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private ShakeEventBaseData getXmlShakeEventBase(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		ShakeEventBaseData data = null;
		int ihType;
		boolean boolResult = false;
		try {
			data = new ShakeEventBaseData();

			//パース開始
			while (boolResult == false) {

				ihType = xPull.next();

				if (ihType == XmlPullParser.START_TAG) {
					if (Const.SLIDE.equals(xPull.getName())) {
						// Slide, fix and random children reuse the default slide parser, while
						// remove, evacuating and evacuated reuse getXmlAllBase, whose end check
						// includes those three names.
						data.setSlideMap(getXmlBaseSlide(xPull));
					} else if (Const.FIX.equals(xPull.getName())) {
						data.setFixMap(getXmlBaseSlide(xPull));
					} else if (Const.RANDOM.equals(xPull.getName())) {
						data.setRandomMap(getXmlBaseSlide(xPull));
					} else if (Const.REMOVE.equals(xPull.getName())) {
						data.setRemove(getXmlAllBase(xPull));
					} else if (Const.EVACUATING.equals(xPull.getName())) {
						data.setEvacuating(getXmlAllBase(xPull));
					} else if (Const.EVACUATED.equals(xPull.getName())) {
						data.setEvacuated(getXmlAllBase(xPull));
					}
				} else if (ihType == XmlPullParser.END_TAG) {
					final String parent = xPull.getName();
					if (Const.BASE.equals(parent)) {
						boolResult = true;
					}
				}
			}
		} catch (MascotSettingDataXmlParserIOException e) {
			data = null;
		}

		return data;
	}

	/**
	 * Change解析
	 * @param xPull XmlPullParser
	 * @return ShakeEventChangeData
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private ShakeEventChangeData getXmlShakeEventChange(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		ShakeEventChangeData result = null;
		int ihType;
		boolean boolResult = false;

		result = new ShakeEventChangeData();

		//パース開始
		while (boolResult == false) {

			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				if (Const.SLIDE.equals(xPull.getName())) {
					// Mirrors the base side with the change parsers: slide maps through
					// getXmlChangeSlide and the three id-only children through getXmlAllChange.
					result.setSlideMap(getXmlChangeSlide(xPull));
				} else if (Const.FIX.equals(xPull.getName())) {
					result.setFixMap(getXmlChangeSlide(xPull));
				} else if (Const.RANDOM.equals(xPull.getName())) {
					result.setRandomMap(getXmlChangeSlide(xPull));
				} else if (Const.REMOVE.equals(xPull.getName())) {
					result.setRemove(getXmlAllChange(xPull));
				} else if (Const.EVACUATING.equals(xPull.getName())) {
					result.setEvacuating(getXmlAllChange(xPull));
				} else if (Const.EVACUATED.equals(xPull.getName())) {
					result.setEvacuated(getXmlAllChange(xPull));
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				final String parent = xPull.getName();
				if (Const.REPLACE.equals(parent)) {
					boolResult = true;
				}
			}
		}
		return result;
	}

	/**
	 * インテント解析
	 * @param xPull XmlPullParser
	 * @return ShakeEventIntentData
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private ShakeEventIntentData getXmlShakeEventIntent(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		ShakeEventIntentData result = null;

		result = new ShakeEventIntentData();
		// extra holds only the element just parsed; every extra element is added, so an intent may
		// carry any number of them in document order.
		ShakeEventExtraData extra = null;

		//パース開始
		while (boolResult == false) {

			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				if (Const.PACKAGENAME.equals(xPull.getName())) {
					result.setPackageName(xPull.nextText());
				} else if (Const.CLASSNAME.equals(xPull.getName())) {
					result.setClassName(xPull.nextText());
				} else if (Const.ACTION.equals(xPull.getName())) {
					result.setAction(xPull.nextText());
				} else if (Const.DATA.equals(xPull.getName())) {
					// A data element inside the intent is consumed here by nextText(), so it never
					// reaches the top-level data check in getXmlData.
					result.setData(xPull.nextText());
				} else if (Const.CATEGORY.equals(xPull.getName())) {
					result.setCategory(xPull.nextText());
				} else if (Const.TYPE.equals(xPull.getName())) {
					result.setType(xPull.nextText());
				} else if (Const.EXTRA.equals(xPull.getName())) {
					extra = getXmlShakeEventExtraData(xPull);
					result.addExtra(extra);
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				final String parent = xPull.getName();
				if (Const.INTENT.equals(parent)) {
					boolResult = true;
				}
			}
		}
		return result;
	}

	/**
	 * 追加データ解析
	 * @param xPull XmlPullParser
	 * @return ShakeEventExtraData
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private ShakeEventExtraData getXmlShakeEventExtraData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		ShakeEventExtraData result = null;

		result = new ShakeEventExtraData();

		//パース開始
		while (boolResult == false) {
			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				// Key, value and format are kept as raw text; no conversion by format takes place
				// here.
				if (Const.KEY.equals(xPull.getName())) {
					result.setKey(xPull.nextText());
				} else if (Const.VALUE.equals(xPull.getName())) {
					result.setValue(xPull.nextText());
				} else if (Const.FORMAT.equals(xPull.getName())) {
					result.setFormat(xPull.nextText());
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				final String parent = xPull.getName();
				if (Const.EXTRA.equals(parent)) {
					boolResult = true;
				}
			}
		}
		return result;
	}

	/**
	 * パターンイベント解析
	 * @param xPull XmlPullParser
	 * @return CategoryEvent
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private CategoryEvent getXmlCategoryEventData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		CategoryEvent result = null;
		final String element = xPull.getName();

		result = new CategoryEvent();
		// The first attribute becomes the category id; only base children are collected, and any
		// other child is passed over.
		if (Const.CATEGORY_EVENT.equals(element) && xPull.getAttributeCount() > 0) {
			result.setCategoryId(xPull.getAttributeValue(0));
		}

		//パース開始
		while (boolResult == false) {
			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				if (Const.BASE.equals(xPull.getName())) {
					result.addBasicData(getXmlBase(xPull));
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				if (Const.CATEGORY_EVENT.equals(xPull.getName())) {
					boolResult = true;
				}
			}
		}

		return result;
	}

	/**
	 * Base解析
	 * @param xPull XmlPullParser
	 * @return DefaultEventBaseData
	 */
	private DefaultEventBaseData getXmlBase(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;

		// Shared by default, headset, category, charge, battery-temperature and illuminance
		// events, so it has to stop at several different end tags.
		final DefaultEventBaseData data = new DefaultEventBaseData();

		//パース開始
		while (boolResult == false) {
			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				if (Const.SLIDE.equals(xPull.getName())) {
					data.setSlideMap(getXmlBaseSlide(xPull));
				} else if (Const.FIX.equals(xPull.getName())) {
					data.setFixMap(getXmlBaseSlide(xPull));
				} else if (Const.RANDOM.equals(xPull.getName())) {
					data.setRandomMap(getXmlBaseSlide(xPull));
				} else if (Const.PRIORITY.equals(xPull.getName())) {
					// Priority is a presence flag here too; the element's content is not read.
					data.setIsHighPriority(true);
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				final String parent = xPull.getName();
				// Accepted end names are Const.BASE plus the level names FULL, SUFFICIENT, MIDDLE,
				// HIGH and LOW, because the level parsers call this method while the parser is on
				// a level start tag.
				if (Const.BASE.equals(parent)
						|| Const.FULL.equals(parent) || Const.SUFFICIENT.equals(parent)
						|| Const.MIDDLE.equals(parent) || Const.HIGH.equals(parent)
						|| Const.LOW.equals(parent)) {
					boolResult = true;
				}
			}
		}

		return data;
	}

	/**
	 * Change解析
	 * @param xPull XmlPullParser
	 * @return DefaultEventChangeData
	 */
	private DefaultEventChangeData getXmlChange(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;

		// Change counterpart of getXmlBase, used by the same callers for their replace elements
		// and replace-side levels.
		final DefaultEventChangeData data = new DefaultEventChangeData();

		//パース開始
		while (boolResult == false) {
			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				if (Const.SLIDE.equals(xPull.getName())) {
					data.setSlideMap(getXmlChangeSlide(xPull));
				} else if (Const.FIX.equals(xPull.getName())) {
					data.setFixMap(getXmlChangeSlide(xPull));
				} else if (Const.RANDOM.equals(xPull.getName())) {
					data.setRandomMap(getXmlChangeSlide(xPull));
				} else if (Const.PRIORITY.equals(xPull.getName())) {
					data.setIsHighPriority(true);
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				final String parent = xPull.getName();
				// Ends on Const.REPLACE or on a level name, for the same reason getXmlBase accepts
				// the level names.
				if (Const.REPLACE.equals(parent)
						|| Const.FULL.equals(parent) || Const.SUFFICIENT.equals(parent)
						|| Const.MIDDLE.equals(parent) || Const.HIGH.equals(parent) || Const.LOW.equals(parent)) {
					boolResult = true;
				}
			}
		}

		return data;
	}

	/**
	 * ベース部分Slide解析
	 * @param xPull XmlPullParser
	 * @return DefaultEventBaseSlideData
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private DefaultEventBaseSlideData getXmlBaseSlide(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;

		// Parses a slide, fix or random element; all three share one layout of a mascot id and a
		// speed, both kept as text.
		final DefaultEventBaseSlideData data = new DefaultEventBaseSlideData();

		//パース開始
		while (boolResult == false) {
			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				if (Const.MASCOT_ID.equals(xPull.getName())) {
					data.setMascotId(xPull.nextText());
					continue;
				}
				if (Const.SPEED.equals(xPull.getName())) {
					data.setSpeed(xPull.nextText());
					continue;
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				final String parent = xPull.getName();
				// Any of the three names ends the element, since the caller passes the parser on
				// whichever of them it met.
				if (Const.SLIDE.equals(parent) || Const.FIX.equals(parent) || Const.RANDOM.equals(parent)) {
					boolResult = true;
				}
			}
		}

		return data;
	}

	/**
	 * Change中のSlide解析
	 * @param xPull XmlPullParser
	 * @return DefaultEventChangeSlideData
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private DefaultEventChangeSlideData getXmlChangeSlide(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;

		final DefaultEventChangeSlideData data = new DefaultEventChangeSlideData();

		//パース開始
		while (boolResult == false) {
			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				if (Const.MASCOT_ID.equals(xPull.getName())) {
					data.setMascotId(xPull.nextText());
					continue;
				}
				if (Const.CONDITION_ID.equals(xPull.getName())) {
					// Condition ids accumulate in document order; the mascot id and speed are
					// single text values.
					data.addConditionId(xPull.nextText());
					continue;
				}
				if (Const.SPEED.equals(xPull.getName())) {
					data.setSpeed(xPull.nextText());
					continue;
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				final String parent = xPull.getName();
				if (Const.SLIDE.equals(parent) || Const.FIX.equals(parent) || Const.RANDOM.equals(parent)) {
					boolResult = true;
				}
			}
		}

		return data;
	}

	/**
	 * 条件データ解析
	 * @param xPull XmlPullParser
	 * @return マスコットDATA
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private MascotCorrespondData getXmlConditionData(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType = 0;
		boolean boolResult = false;
		MascotCorrespondData result = null;
		try {
			result = new MascotCorrespondData();

			//パース開始
			while (boolResult == false) {

				ihType = xPull.next();
				if (ihType == XmlPullParser.START_TAG) {
					// Mascot and condition entries are added in document order; getXmlData later
					// requires at least one mascot entry.
					if (Const.MASCOT.equals(xPull.getName())) {
						result.addMascotDataList(getXmlDataMascot(xPull));
					} else if (Const.CONDITION.equals(xPull.getName())) {
						result.addDataConditionList(getXmlDataCondition(xPull));
					}
				}else if (ihType == XmlPullParser.END_TAG) {
					if (Const.DATA.equals(xPull.getName())) {
						boolResult = true;
					}
				}
			}
		} catch (MascotSettingDataXmlParserIOException e) {
			result = null;
		}

		return result;
	}

	/**
	 * マスコット解析
	 * @param xPull XmlPullParser
	 * @return マスコットデータ
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private DataMascotData getXmlDataMascot(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		// The attribute count and first value are read while the parser is on the mascot start
		// tag; the first attribute becomes the mascot id.
		final int countAttr = xPull.getAttributeCount();
		DataMascotData result = null;

		result = new DataMascotData();
		if (Const.MASCOT.equals(xPull.getName()) && countAttr > 0) {
			final String elementValue = xPull.getAttributeValue(0);
			result.setMascotId(elementValue);
		}

		//パース開始
		ihType = xPull.getEventType();
		while (boolResult == false) {

			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				if (Const.ANIMATION.equals(xPull.getName())) {
					// Only the animation child is parsed; any other child is passed over.
					result.setAnimation(getXmlAnimation(xPull));
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				if (Const.MASCOT.equals(xPull.getName())) {
					boolResult = true;
				}
			}
		}

		return result;
	}

	/**
	 * Event共通アニメーション
	 * @param xPull XmlPullParser
	 * @return アニメーションデータ
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private DataMascotAnimation getXmlAnimation(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		DataMascotAnimation result = null;
		try {
			ihType = xPull.getEventType();
			result = new DataMascotAnimation();

			//パース開始
			while (boolResult == false) {

				ihType = xPull.next();

				if (ihType == XmlPullParser.START_TAG) {
					// Center, right and left each get one direction object holding image names.
					if (Const.CENTER.equals(xPull.getName())) {
						result.setCenter(getXmlDirection(xPull));
					} else if (Const.RIGHT.equals(xPull.getName())) {
						result.setRight(getXmlDirection(xPull));
					} else if (Const.LEFT.equals(xPull.getName())) {
						result.setLeft(getXmlDirection(xPull));
					}
				} else if (ihType == XmlPullParser.END_TAG) {
					if (Const.ANIMATION.equals(xPull.getName())) {
						boolResult = true;
					}
				}
			}
		} catch (MascotSettingDataXmlParserIOException e) {
			result = null;
		}
		return result;
	}

	/**
	 * コンディション解析
	 * @param xPull XmlPullParser
	 * @return コンディションデータ
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private DataCondition getXmlDataCondition(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		final int countAttr = xPull.getAttributeCount();
		DataCondition result = null;
		try {
			ihType = xPull.getEventType();
			result = new DataCondition();
			// The first attribute becomes the condition id; every other field is stored as its
			// element's raw text, so number and time formats are not checked here.
			if (Const.CONDITION.equals(xPull.getName()) && countAttr > 0) {
				final String elementValue = xPull.getAttributeValue(0);
				result.setConditionId(elementValue);
			}
			//パース開始
			while (boolResult == false) {
				ihType = xPull.next();

				if (ihType == XmlPullParser.START_TAG) {
					if (Const.YEAR.equals(xPull.getName())) {
						result.setYear(xPull.nextText());
					} else if (Const.MONTH.equals(xPull.getName())) {
						result.setMonth(xPull.nextText());
					} else if (Const.DAY.equals(xPull.getName())) {
						result.setDay(xPull.nextText());
					} else if (Const.SEASON.equals(xPull.getName())) {
						result.setSeason(xPull.nextText());
					} else if (Const.WEEK.equals(xPull.getName())) {
						result.setWeek(xPull.nextText());
					} else if (Const.START_TIME.equals(xPull.getName())) {
						result.setStartTime(xPull.nextText());
					} else if (Const.END_TIME.equals(xPull.getName())) {
						result.setEndTime(xPull.nextText());
					} else if (Const.MIN_LEVEL.equals(xPull.getName())) {
						result.setMinLevel(xPull.nextText());
					} else if (Const.MAX_LEVEL.equals(xPull.getName())) {
						result.setMaxLevel(xPull.nextText());
					}
				} else if (ihType == XmlPullParser.END_TAG) {
					if (Const.CONDITION.equals(xPull.getName())) {
						boolResult = true;
					}
				}
			}
		} catch (MascotSettingDataXmlParserIOException e) {
			result = null;
		}

		return result;
	}

	/**
	 * 方向の格納
	 * @param xPull XmlPullParser
	 * @return 方向のデータ設定
	 * @throws IOException IOException
	 * @throws XmlPullParserException XmlPullParserException
	 */
	private DataMascotDirection getXmlDirection(final XmlPullParser xPull) throws IOException, XmlPullParserException {
		int ihType;
		boolean boolResult = false;
		// Image names are collected in document order and handed over as one list after the loop.
		ArrayList<String> imagename = new ArrayList<>();
		DataMascotDirection result = null;

		ihType = xPull.getEventType();
		result = new DataMascotDirection();

		//パース開始
		while (boolResult == false) {

			ihType = xPull.next();

			if (ihType == XmlPullParser.START_TAG) {
				if (Const.IMAGE.equals(xPull.getName())) {
					imagename.add(xPull.nextText());
				}
			} else if (ihType == XmlPullParser.END_TAG) {
				// Any of the three direction names closes the element, because the same method
				// parses center, right and left.
				if (Const.CENTER.equals(xPull.getName())
						|| Const.RIGHT.equals(xPull.getName())
						|| Const.LEFT.equals(xPull.getName())) {
					boolResult = true;
				}
			}
		}

		// 画像名のみ格納し、画像自体は未設定とする
		result.addImageName(imagename);
		result.addImage(null);

		return result;
	}

	/**
	 * 画像データのBitmap化
	 * @param imgPath imgPath
	 * @param imgData imgData
	 * @param imgNm imgNm
	 * @param simple simple
	 * @return マスコット画像
	 * @throws IOException IOException
	 */
	public static final ArrayList<Bitmap> getBitmap(final String imgPath, final byte[] imgData, final String imgNm, final boolean simple) throws IOException {
		// No image data gives null. An empty array skips both decoding paths and returns the empty
		// list at the end, while non-empty data with a null name gives null.
		if (imgData == null) {
			return null;
		}
		String str = null;
		// str becomes the tail of imgPath from the position lastIndexOf returns; together with
		// imgNm and simple it chooses the decoding path.
		final int index = imgPath.lastIndexOf("");
		if (Integer.parseInt("") == 0) {
			str = imgPath.substring(index, imgPath.length());
		}

		ArrayList<Bitmap> bitmapArrayList = new ArrayList<>();
		BitmapFactory.Options op = new BitmapFactory.Options();

		// ARGB_8888
		if (Integer.parseInt("") == 0) {
			op.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}
		// Optionsのオブジェクトが解放可能に設定
		op.inPurgeable = true;

		// 画像バイナリがある場合のみ画像を取得して返却
		if (imgData.length != 0) {
			if (imgNm == null) {
				return null;
			}
			// Because && binds tighter than ||, the single-image test groups as (str match and
			// imgNm match) or (another str match and imgNm match) or (either of two str matches,
			// and simple).
			int seed;
			// 単一の画像としてデコードする場合
			if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(87, "") : "", 4).equals(str)
					&& TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 126), 651).equals(imgNm)
					|| TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(46, "") : "", 477).equals(str)
					&& TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 2 % seed != 0 ? TimerTextHelper.insert("", 31) : "", -37).equals(imgNm)
					|| (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(100, "") : "", 5).equals(str)
					|| TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(119, "") : "", 987).equals(str))
					&& simple) {
				SoftReference<Bitmap> bi = null;
				try {
					// Running out of memory while decoding is logged, and the whole call then
					// returns null; otherwise the single decoded bitmap is the list's only entry.
					bi = new SoftReference<>(BitmapFactory.decodeByteArray(imgData, 0, imgData.length, op));
				} catch (OutOfMemoryError e) {
					MascotLog.error(TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 5 % seed != 0 ? TimerTextHelper.insert("", 75) : "", 6));
					return null;
				}
				bitmapArrayList.add(bi.get());
				return bitmapArrayList;
			}
			// GIF構造を解析し、複数の画像を取得して返却
			if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 5 % seed != 0 ? TimerTextHelper.insert("", 74) : "", 3).equals(str)
					&& TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 61), -57).equals(imgNm)
					|| TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(77, "") : "", 20).equals(str)
					&& simple) {

				// The animation test groups the same way, as (str match and imgNm match) or
				// (another str match and simple); GifResolver.resolve then supplies the byte
				// arrays decoded one by one below.
				GifResolver resolver = new GifResolver();
				ArrayList<byte[]> byteArrayList = Integer.parseInt("") == 0 ? resolver.resolve(imgData) : null;

				// i counts the frames handled so far, including ones that failed to decode, so the
				// cap applies to frame positions, not to decoded bitmaps.
				int i = 0;
				for (final byte[] bytes : byteArrayList) {
					// 300フレームを超える分は読み込まない
					if (i >= 300) {
						// Frames past the cap are skipped without incrementing i, so the loop
						// still walks the remaining arrays but does no more work. Example: 450
						// frames give at most 300 decode attempts.
						continue;
					}

					// Each frame is decoded, written out as PNG, and decoded again with the same
					// options, so the list holds bitmaps rebuilt from PNG data rather than the
					// first decode.
					SoftReference<Bitmap> ref = new SoftReference<>(BitmapFactory.decodeByteArray(bytes, 0, bytes.length, op));
					SoftReference<Bitmap> softBy = null;
					ByteArrayOutputStream out = null;
					if (Integer.parseInt("") == 0) {
						// 本来のbytes配列サイズを下回らない容量で、確保する
						out = new ByteArrayOutputStream(bytes.length);
					}
					Bitmap bmp = ref.get();
					if (bmp != null) {
						// compress writes into out, whose starting capacity is the frame's byte
						// length; the stream grows if the PNG turns out larger.
						bmp.compress(Bitmap.CompressFormat.PNG, MASCOT_CONVERT_QUALITY, out);
						if (Integer.parseInt("") == 0) {
							softBy = new SoftReference<>(BitmapFactory.decodeByteArray(
									out.toByteArray(), 0, out.size(), op));
						}
						// The intermediate bitmap is recycled right after the re-decode, so only
						// the rebuilt copy stays in memory; bmp must not be used after this call.
						bmp.recycle();
						bitmapArrayList.add(softBy.get());
					}
					i++;
				}

				return bitmapArrayList;
			}
		}
		// Reached with an empty list when imgData is empty or when neither name test matches.
		return bitmapArrayList;
	}

	/**
	 * 検査例外を宣言なしで送出する
	 * @param thrown 送出する例外
	 * @return 戻らない
	 * @throws T 渡された例外
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		// At the call site T is inferred as RuntimeException, and the unchecked cast does nothing
		// after erasure, so the original checked exception is thrown unchanged. The
		// RuntimeException return type only lets callers write throw rethrow(e) so the compiler
		// sees the path end.
		throw (T) thrown;
	}
}
