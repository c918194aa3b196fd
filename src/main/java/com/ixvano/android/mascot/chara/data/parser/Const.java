/*
 * Gathers the constants of the parser package: int and byte codes, sizes, calendar numbers and
 * literal strings fixed at compile time, plus many String fields that get their values only when
 * the class is initialized. The static initializer fills those fields one at a time, each from its
 * own XorStringDecoder.seed() call and a XorStringDecoder.decode call. It then builds the combined
 * CHARGE_*, BATTERY_TEMPERATURE_LOW and ILLUMINANCE_* values through b.w and fills CATEGORIES from
 * fields already assigned. The class has only a private constructor and no methods, so its
 * behavior is that initializer's order of steps.
 */
package com.ixvano.android.mascot.chara.data.parser;

import androidx.activity.result.b;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * constant
 */
public final class Const {

	/**
	 * コンストラクタ
	 */
	private Const() {
	}

	/**
	 * Compile-time int constants: javac copies these values into every class that reads them, so a
	 * changed value takes effect there only after those classes are recompiled, and reading them
	 * never triggers this class's static initializer. The digits in the names do not follow the
	 * order of the values.
	 */
	public static final int CONTROL_CODE_01 = 10;
	public static final int CONTROL_CODE_02 = 0;
	public static final int CONTROL_CODE_03 = 7;
	public static final int CONTROL_CODE_04 = 13;
	public static final int CONTROL_CODE_05 = 8;
	public static final int CONTROL_CODE_06 = 9;
	public static final int CONTROL_CODE_07 = 24;
	public static final int CONTROL_CODE_08 = 3;
	public static final int CONTROL_CODE_09 = 14;
	/**
	 * 224 lies above the signed byte maximum of 127, so it can equal a byte only after masking:
	 * (byte) 224 is -32, while (b & 0xFF) for that byte gives back 224.
	 */
	public static final int CONTROL_CODE_10 = 224;
	public static final int CONTROL_CODE_11 = 28;
	public static final int CONTROL_CODE_12 = 2;
	public static final int CONTROL_CODE_13 = 15;

	/**
	 * 128 is also above 127 and needs the same 0xFF masking to match a byte; the other three
	 * values fit a signed byte as they are.
	 */
	public static final int CHAR_CODE_01 = 128;
	public static final int CHAR_CODE_02 = 112;
	public static final int CHAR_CODE_03 = 64;
	public static final int CHAR_CODE_04 = 32;

	public static final int INITIAL_CAPACITY = 100; // 初期格納量
	/**
	 * 262144 is 256 × 1024, that is 2^18; as a byte count it is 256 KiB.
	 */
	public static final int BUFFER_SIZE = 262144; // バッファサイズ

	public static final int IMAGE_CAPACITY = 300;
	public static final int SECOND = 59;
	public static final int SUBSTRING_MINUTE = 4;
	public static final int SPEED_NUM = 10;
	public static final int TIME_DIGIT = 4;
	public static final int RETURN_CAPACITY = 1;

	public static final int EVENT_CAPACITY = 10;

	public static final int MAX_PREINCONTENT = 10;
	/**
	 * TRR_CODE and TRL_CODE hold the same value 0x3B (59) in byte and int form; because 59 is
	 * below 0x80, it compares the same against a signed byte and against an int from
	 * InputStream.read().
	 */
	public static final byte TRR_CODE = 0x3b;
	public static final int TRL_CODE = 0x3B;
	/**
	 * These three bytes form the UTF-8 byte order mark. Cast to byte they are negative (0xEF is
	 * -17, 0xBB is -69, 0xBF is -65), so they match elements of a byte[] directly, but
	 * InputStream.read() returns 239, 187 or 191 for the same bytes, and those results must be
	 * cast to byte before comparing.
	 */
	public static final byte BOM_ONE = (byte) 0xEF;
	public static final byte BOM_TWO = (byte) 0xBB;
	public static final byte BOM_THREE = (byte) 0xBF;

    /**
     * Both values are below 0x80, so the byte form equals the unsigned int form and no masking is
     * needed when comparing.
     */
    public static final byte EXT_CODE = 0x21;
    public static final byte IMG_CODE = 0x2C;

    /**
     * As signed bytes 0xF9 is -7, 0xFF is -1 and 0xFE is -2, so these labels only equal a value
     * that is still a byte; TXT_EXT (1) is positive either way.
     */
    public static final byte GC_EXT = (byte) 0xF9; // GraphicsControlExtension
    public static final byte TXT_EXT = (byte) 0x01; // PlainTextExtension
    public static final byte APP_EXT = (byte) 0xFF; // ApplicationExtension
    public static final byte CMT_EXT = (byte) 0xFE; // CommentExtension

    /**
     * ESC_CODE is the int 255, while APP_EXT is the byte -1 built from the same bits; ESC_CODE
     * matches a read() result or (b & 0xFF), and APP_EXT matches a raw byte.
     */
    public static final int ESC_CODE = 0xFF;

    /**
     * Plain named integers. Several serve as the first argument to XorStringDecoder.decode in the
     * static initializer; as constant variables they are inlined there, so their place in the file
     * has no effect on that code.
     */
    public static final int NUMBER_001 = 1;
    public static final int NUMBER_002 = 2;
    public static final int NUMBER_003 = 3;
    public static final int NUMBER_004 = 4;
    public static final int NUMBER_005 = 5;
    public static final int NUMBER_006 = 6;
    public static final int NUMBER_007 = 7;
    public static final int NUMBER_008 = 8;
    public static final int NUMBER_009 = 9;
    public static final int NUMBER_010 = 10;
    public static final int NUMBER_011 = 11;
    public static final int NUMBER_012 = 12;
    public static final int NUMBER_013 = 13;
    public static final int NUMBER_014 = 14;
    public static final int NUMBER_015 = 15;
    public static final int NUMBER_016 = 16;
    public static final int NUMBER_017 = 17;

	/**
	 * The Constant HEAD.
	 */
	public static final String HEAD;

	/**
	 * The Constant EVENT.
	 */
	public static final String EVENT;

	/**
	 * The Constant DATA.
	 */
	public static final String DATA;

	/**
	 * The Constant VERSION.
	 */
	public static final String VERSION;

	/**
	 * The Constant CFDID.
	 */
	public static final String CFDID;

	/**
	 * The Constant CONTENTS.
	 */
	public static final String CONTENTS;

	/**
	 * The Constant FILE.
	 */
	public static final String FILE;

	/**
	 * The Constant TITLE.
	 */
	public static final String TITLE;

	/**
	 * The Constant THUMBNAIL_IMAGE.
	 */
	public static final String THUMBNAIL_IMAGE;

	/**
	 * The Constant BACKGROUND_IMAGE.
	 */
	public static final String BACKGROUND_IMAGE;

	/**
	 * The Constant FORMAT.
	 */
	public static final String FORMAT;

	/**
	 * The Constant URL.
	 */
	public static final String URL;

	/**
	 * The Constant RESTART_URL.
	 */
	public static final String RESTART_URL;

	/**
	 * The Constant UPDATE_URL.
	 */
	public static final String UPDATE_URL;

	/**
	 * The Constant DEFAULT.
	 */
	public static final String DEFAULT;

	/**
	 * The Constant ALARM.
	 */
	public static final String ALARM;

	/**
	 * The Constant FCM_INFORMATION.
	 */
	public static final String FCM_INFORMATION;

	/**
	 * The Constant INFOMATION.
	 */
	public static final String INFOMATION;

	/**
	 * The Constant TODAY.
	 */
	public static final String TODAY;

	/**
	 * The Constant MISSED_CALL.
	 */
	public static final String MISSED_CALL;

	/**
	 * The Constant UNREAD_MAIL.
	 */
	public static final String UNREAD_MAIL;

	/**
	 * The Constant RECEIVE_MAIL.
	 */
	public static final String RECEIVE_MAIL;

	/**
	 * The Constant CONTACTS.
	 */
	public static final String CONTACTS;

	/**
	 * The Constant UPDATED_LIBRARY.
	 */
	public static final String UPDATED_LIBRARY;

	/**
	 * The Constant EVACUATING.
	 */
	public static final String EVACUATING;

	/**
	 * The Constant EVACUATED.
	 */
	public static final String EVACUATED;

	/**
	 * The Constant BASE.
	 */
	public static final String BASE;

	/**
	 * The Constant REPLACE.
	 */
	public static final String REPLACE;

	/**
	 * The Constant PRIORITY.
	 */
	public static final String PRIORITY;

	/**
	 * The Constant MASCOT_ID.
	 */
	public static final String MASCOT_ID;

	/**
	 * The Constant POPUP_ID.
	 */
	public static final String POPUP_ID;

	/**
	 * The Constant CONDITION_ID.
	 */
	public static final String CONDITION_ID;

	/**
	 * The Constant SPEED.
	 */
	public static final String SPEED;

	/**
	 * The Constant THRESHOLD.
	 */
	public static final String THRESHOLD;

	/**
	 * The Constant MASCOT.
	 */
	public static final String MASCOT;

	/**
	 * The Constant POPUP.
	 */
	public static final String POPUP;

	/**
	 * The Constant CONDITION.
	 */
	public static final String CONDITION;

	/**
	 * The Constant ANIMATION.
	 */
	public static final String ANIMATION;

	/**
	 * The Constant CENTER.
	 */
	public static final String CENTER;

	/**
	 * The Constant RIGHT.
	 */
	public static final String RIGHT;

	/**
	 * The Constant LEFT.
	 */
	public static final String LEFT;

	/**
	 * The Constant IMAGE.
	 */
	public static final String IMAGE;

	/**
	 * The Constant COLOR.
	 */
	public static final String COLOR;

	/**
	 * The Constant TEXT.
	 */
	public static final String TEXT;

	/**
	 * The Constant YEAR.
	 */
	public static final String YEAR;

	/**
	 * The Constant MONTH.
	 */
	public static final String MONTH;

	/**
	 * The Constant DAY.
	 */
	public static final String DAY;

	/**
	 * The Constant SEASON.
	 */
	public static final String SEASON;

	/**
	 * The Constant WEEK.
	 */
	public static final String WEEK;

	/**
	 * The Constant START_TIME.
	 */
	public static final String START_TIME;

	/**
	 * The Constant END_TIME.
	 */
	public static final String END_TIME;

	/**
	 * The Constant MIN_LEVEL.
	 */
	public static final String MIN_LEVEL;

	/**
	 * The Constant MAX_LEVEL.
	 */
	public static final String MAX_LEVEL;

	/**
	 * The Constant VOICE_DATA.
	 */
	public static final String VOICE_DATA;

	/**
	 * The Constant VOICE.
	 */
	public static final String VOICE;

	/**
	 * The Constant STARTUP.
	 */
	public static final String STARTUP;

	/**
	 * The Constant RECOGNIZING.
	 */
	public static final String RECOGNIZING;

	/**
	 * The Constant PROCESSING.
	 */
	public static final String PROCESSING;

	/**
	 * The Constant CONVERSATION.
	 */
	public static final String CONVERSATION;

	/**
	 * The Constant PITCH.
	 */
	public static final String PITCH;

	/**
	 * The Constant VOLUME.
	 */
	public static final String VOLUME;

	/**
	 * The Constant ID.
	 */
	public static final String ID;

	/**
	 * The Constant PASSWORD.
	 */
	public static final String PASSWORD;

	/**
	 * The Constant UNDETECTED.
	 */
	public static final String UNDETECTED;

	/**
	 * The Constant UNRECOGNIZABLE.
	 */
	public static final String UNRECOGNIZABLE;

	/**
	 * The Constant INTERPRETED.
	 */
	public static final String INTERPRETED;

	/**
	 * The Constant REPLACE_STARTUP.
	 */
	public static final String REPLACE_STARTUP;

	/**
	 * The Constant LOCKSCREEN_DISPLAY.
	 */
	public static final String LOCKSCREEN_DISPLAY;

	/**
	 * The Constant TIMER_EXPIRE_ANNOUNCEMENT.
	 */
	public static final String TIMER_EXPIRE_ANNOUNCEMENT;

	/**
	 * The Constant TIMER_EXPIRE_RINGING.
	 */
	public static final String TIMER_EXPIRE_RINGING;

	/**
	 * The Constant CONTENT.
	 */
	public static final String CONTENT;

	/**
	 * The Constant COMMON.
	 */
	public static final String COMMON;

	/**
	 * The Constant MACHICHARA.
	 */
	public static final String MACHICHARA;

	/**
	 * The Constant VOICEAGENT.
	 */
	public static final String VOICEAGENT;

	/**
	 * The Constant SIZE.
	 */
	public static final String SIZE;

	/**
	 * The Constant CATEGORY_COMMON.
	 */
	public static final String CATEGORY_COMMON;

	/**
	 * The Constant CATEGORY_MASCOT.
	 */
	public static final String CATEGORY_MASCOT;

	/**
	 * The Constant CATEGORY_VOICE.
	 */
	public static final String CATEGORY_VOICE;

	/**
	 * The Constant EXPANDABLE.
	 */
	public static final String EXPANDABLE;

	/**
	 * The Constant HEADSET.
	 */
	public static final String HEADSET;

	/**
	 * The Constant CHARGE.
	 */
	public static final String CHARGE;

	/**
	 * The Constant FULL.
	 */
	public static final String FULL;

	/**
	 * The Constant SUFFICIENT.
	 */
	public static final String SUFFICIENT;

	/**
	 * The Constant MIDDLE.
	 */
	public static final String MIDDLE;

	/**
	 * The Constant LOW.
	 */
	public static final String LOW;

	/**
	 * The Constant BATTERY_TEMPERATURE.
	 */
	public static final String BATTERY_TEMPERATURE;

	/**
	 * The Constant HIGH.
	 */
	public static final String HIGH;

	/**
	 * The Constant ILLUMINANCE.
	 */
	public static final String ILLUMINANCE;

	/**
	 * The Constant SCREEN_ON.
	 */
	public static final String SCREEN_ON;

	/**
	 * The Constant CATEGORY_EVENT.
	 */
	public static final String CATEGORY_EVENT;

	/**
	 * The Constant SHAKE.
	 */
	public static final String SHAKE;

	/**
	 * The Constant REMOVE.
	 */
	public static final String REMOVE;

	/**
	 * The Constant BROWSER_URL.
	 */
	public static final String BROWSER_URL;

	/**
	 * The Constant INTENT.
	 */
	public static final String INTENT;

	/**
	 * The Constant INSTALL_URL.
	 */
	public static final String INSTALL_URL;

	/**
	 * The Constant PACKAGENAME.
	 */
	public static final String PACKAGENAME;

	/**
	 * The Constant CLASSNAME.
	 */
	public static final String CLASSNAME;

	/**
	 * The Constant ACTION.
	 */
	public static final String ACTION;

	/**
	 * The Constant CATEGORY.
	 */
	public static final String CATEGORY;

	/**
	 * The Constant TYPE.
	 */
	public static final String TYPE;

	/**
	 * The Constant EXTRA.
	 */
	public static final String EXTRA;

	/**
	 * The Constant KEY.
	 */
	public static final String KEY;

	/**
	 * The Constant VALUE.
	 */
	public static final String VALUE;

	/**
	 * The Constant BOOLEAN.
	 */
	public static final String BOOLEAN;

	/**
	 * The Constant BYTE.
	 */
	public static final String BYTE;

	/**
	 * The Constant CHAR.
	 */
	public static final String CHAR;

	/**
	 * The Constant DOUBLE.
	 */
	public static final String DOUBLE;

	/**
	 * The Constant FLOAT.
	 */
	public static final String FLOAT;

	/**
	 * The Constant INT.
	 */
	public static final String INT;

	/**
	 * The Constant LONG.
	 */
	public static final String LONG;

	/**
	 * The Constant SHORT.
	 */
	public static final String SHORT;

	/**
	 * The Constant STRING.
	 */
	public static final String STRING;

	/**
	 * The Constant CHARGE_FULL.
	 */
	public static final String CHARGE_FULL;

	/**
	 * The Constant CHARGE_SUFFICIENT.
	 */
	public static final String CHARGE_SUFFICIENT;

	/**
	 * The Constant CHARGE_MIDDLE.
	 */
	public static final String CHARGE_MIDDLE;

	/**
	 * The Constant CHARGE_LOW.
	 */
	public static final String CHARGE_LOW;

	/**
	 * The Constant BATTERY_TEMPERATURE_LOW.
	 */
	public static final String BATTERY_TEMPERATURE_LOW;

	/**
	 * The Constant ILLUMINANCE_HIGH.
	 */
	public static final String ILLUMINANCE_HIGH;

	/**
	 * The Constant ILLUMINANCE_LOW.
	 */
	public static final String ILLUMINANCE_LOW;

	/**
	 * The Constant CATEGORIES.
	 */
	public static final Map<String, String> CATEGORIES;
	/**
	 * Seasons numbered 1 to 4; as compile-time constants they are inlined into callers like the
	 * other literals.
	 */
	public static final int SPRING = 1;
	public static final int SUMMER = 2;
	public static final int AUTUMN = 3;
	public static final int WINTER = 4;
	public static final int SEASON_CALCULATE = 3;
	/**
	 * These String fields are set from literals, so they are constant variables: javac inlines and
	 * interns them, and reading them neither runs the static initializer nor depends on
	 * XorStringDecoder.
	 */
	public static final String SUNNY = "";
	public static final String CLOUDY = "";
	public static final String RAIN = "";
	public static final String THUNDER = "";
	public static final String HEAVY_RAIN = "";
	public static final String SNOW = "";
	public static final String WEATHER = "";
	/**
	 * Months run from 1 for January to 12 for December, whereas java.util.Calendar.MONTH counts
	 * from 0, so a Calendar month needs 1 added before it is compared with these; for example
	 * Calendar.MARCH is 2 while MARCH here is 3.
	 */
	public static final int JANUARY = 1;
	public static final int FEBRUARY = 2;
	public static final int MARCH = 3;
	public static final int APRIL = 4;
	public static final int MAY = 5;
	public static final int JUNE = 6;
	public static final int JULY = 7;
	public static final int AUGUST = 8;
	public static final int SEPTEMBER = 9;
	public static final int OCTOBER = 10;
	public static final int NOVEMBER = 11;
	public static final int DECEMBER = 12;
	/**
	 * Weekdays use the numbering of java.util.Calendar.DAY_OF_WEEK, where SUNDAY is 1 and SATURDAY
	 * is 7, so Calendar values compare directly.
	 */
	public static final int SUNDAY = 1;
	public static final int MONDAY = 2;
	public static final int TUESDAY = 3;
	public static final int WEDNESDAY = 4;
	public static final int THURSDAY = 5;
	public static final int FRIDAY = 6;
	public static final int SATURDAY = 7;
	/**
	 * A single space. The static initializer passes its own " " literal to b.w instead of this
	 * field, so changing this value leaves CHARGE_FULL and the other combined fields as they are.
	 */
	public static final String SUBEVENT_SEPARATOR = " ";
	public static final String I_CONCIERI_ACTION_ID = "";
	/**
	 * Blank finals: like the string fields declared above, they have no value until the static
	 * block runs, and Java requires the block to assign each exactly once.
	 */
	public static final String SLIDE_DATA;
	public static final String FIX_DATA;
	public static final String RANDOM_DATA;
	public static final String TAG_START_MACHI_CHAR;
	public static final String TAG_START_DEFAULT;

	/**
	 * The Constant SLIDE.
	 */
	public static final String SLIDE;

	/**
	 * The Constant FIX.
	 */
	public static final String FIX;

	/**
	 * The Constant RANDOM.
	 */
	public static final String RANDOM;
	/**
	 * Assigned at the very end of the static block, directly from decode with no new String
	 * wrapper.
	 */
	public static final String PREIN_SYSTEM_FILEPATH_PRIMARY;
	public static final String PREIN_SYSTEM_FILEPATH_SECONDARY;

	// Every string constant is decoded when the class is loaded.
	static {
		// Each decoded field follows one pattern. It fetches a fresh seed and computes seed * k %
		// seed in int arithmetic. It passes "" as decode's second argument when that remainder is
		// 0, or the result of another decode call otherwise. The == and != forms put "" in
		// opposite branches, yet both choose it exactly when the remainder is 0. A seed of 0 makes
		// % throw ArithmeticException, which surfaces as ExceptionInInitializerError on first use
		// of the class and as NoClassDefFoundError on later uses.
		int seed = XorStringDecoder.seed();
		// Worked case with seed = 7: 7 * 3 is 21 and 21 % 7 is 0, so the condition holds and ""
		// goes to decode. Wrapping new String(...) around the decoded String makes a distinct
		// object, so these fields must be compared with equals, not ==.
		HEAD = new String(XorStringDecoder.decode(NUMBER_009,
				seed * 3 % seed == 0 ? "" : XorStringDecoder.decode(30, "")));
		int seed1 = XorStringDecoder.seed();
		// With seed1 = 5: 5 * 2 % 5 is 0, so the != test fails and "" is again the chosen
		// argument; TimerTextHelper.decode runs only when the remainder is nonzero.
		EVENT = new String(XorStringDecoder.decode(52,
				seed1 * 2 % seed1 != 0 ? TimerTextHelper.decode("", 34) : ""));
		int seed2 = XorStringDecoder.seed();
		DATA = new String(XorStringDecoder.decode(197,
				seed2 * 3 % seed2 == 0 ? "" : TimerTextHelper.decode("", 66)));
		int seed3 = XorStringDecoder.seed();
		// The first argument may be negative, as here; it is passed to decode unchanged.
		VERSION = new String(XorStringDecoder.decode(-10,
				seed3 * 5 % seed3 != 0 ? XorStringDecoder.decode(116, "") : ""));
		int seed4 = XorStringDecoder.seed();
		CFDID = new String(XorStringDecoder.decode(49,
				seed4 * 4 % seed4 == 0 ? "" : TimerTextHelper.decode("", 99)));
		int seed5 = XorStringDecoder.seed();
		CONTENTS = new String(XorStringDecoder.decode(NUMBER_006,
				seed5 * 2 % seed5 == 0 ? "" : TimerTextHelper.decode("", 29)));
		int seed6 = XorStringDecoder.seed();
		FILE = new String(XorStringDecoder.decode(NUMBER_003,
				seed6 * 3 % seed6 != 0 ? XorStringDecoder.decode(86, "") : ""));
		int seed7 = XorStringDecoder.seed();
		// For k = 3 the product wraps once a positive seed passes 715827882. With seed7 =
		// 1073741825 the product becomes -1073741821, whose remainder by seed7 is itself, so
		// XorStringDecoder.decode(104, "") supplies the argument instead of "".
		TITLE = new String(XorStringDecoder.decode(369,
				seed7 * 3 % seed7 == 0 ? "" : XorStringDecoder.decode(104, "")));
		int seed8 = XorStringDecoder.seed();
		THUMBNAIL_IMAGE = new String(XorStringDecoder.decode(-44,
				seed8 * 2 % seed8 != 0 ? TimerTextHelper.decode("", 11) : ""));
		int seed9 = XorStringDecoder.seed();
		BACKGROUND_IMAGE = new String(XorStringDecoder.decode(2655,
				seed9 * 4 % seed9 != 0 ? TimerTextHelper.decode("", 108) : ""));
		int seed10 = XorStringDecoder.seed();
		FORMAT = new String(XorStringDecoder.decode(NUMBER_004,
				seed10 * 5 % seed10 != 0 ? TimerTextHelper.decode("", 77) : ""));
		int seed11 = XorStringDecoder.seed();
		// With k = 2, seeds from 1 to 1073741823 give a remainder of 0. With seed11 = 1073741825,
		// seed11 * 2 overflows to -2147483646, the remainder is -1073741821, and the
		// TimerTextHelper.decode branch is taken instead of "".
		URL = new String(XorStringDecoder.decode(-68,
				seed11 * 2 % seed11 == 0 ? "" : TimerTextHelper.decode("", 74)));
		int seed12 = XorStringDecoder.seed();
		RESTART_URL = new String(XorStringDecoder.decode(NUMBER_005,
				seed12 * 4 % seed12 != 0 ? TimerTextHelper.decode("", 72) : ""));
		int seed13 = XorStringDecoder.seed();
		UPDATE_URL = new String(XorStringDecoder.decode(1521,
				seed13 * 4 % seed13 != 0 ? TimerTextHelper.decode("", 123) : ""));
		int seed14 = XorStringDecoder.seed();
		DEFAULT = new String(XorStringDecoder.decode(77,
				seed14 * 2 % seed14 == 0 ? "" : TimerTextHelper.decode("", 120)));
		int seed15 = XorStringDecoder.seed();
		ALARM = new String(XorStringDecoder.decode(141,
				seed15 * 3 % seed15 == 0 ? "" : XorStringDecoder.decode(74, "")));
		int seed16 = XorStringDecoder.seed();
		FCM_INFORMATION = new String(XorStringDecoder.decode(96,
				seed16 * 2 % seed16 != 0 ? XorStringDecoder.decode(79, "") : ""));
		int seed17 = XorStringDecoder.seed();
		INFOMATION = new String(XorStringDecoder.decode(201,
				seed17 * 4 % seed17 != 0 ? XorStringDecoder.decode(14, "") : ""));
		int seed18 = XorStringDecoder.seed();
		TODAY = new String(XorStringDecoder.decode(NUMBER_006,
				seed18 * 3 % seed18 != 0 ? XorStringDecoder.decode(68, "") : ""));
		int seed19 = XorStringDecoder.seed();
		MISSED_CALL = new String(XorStringDecoder.decode(NUMBER_004,
				seed19 * 2 % seed19 != 0 ? TimerTextHelper.decode("", 58) : ""));
		int seed20 = XorStringDecoder.seed();
		UNREAD_MAIL = new String(XorStringDecoder.decode(891,
				seed20 * 3 % seed20 != 0 ? TimerTextHelper.decode("", 99) : ""));
		int seed21 = XorStringDecoder.seed();
		RECEIVE_MAIL = new String(XorStringDecoder.decode(429,
				seed21 * 4 % seed21 == 0 ? "" : TimerTextHelper.decode("", 30)));
		int seed22 = XorStringDecoder.seed();
		CONTACTS = new String(XorStringDecoder.decode(144,
				seed22 * 3 % seed22 == 0 ? "" : TimerTextHelper.decode("", 1)));
		// None of these assignments reads another field of this class; their only links are the
		// calls into XorStringDecoder and TimerTextHelper, so reordering them changes results only
		// through whatever state those calls keep between calls.
		int seed23 = XorStringDecoder.seed();
		UPDATED_LIBRARY = new String(XorStringDecoder.decode(81,
				seed23 * 3 % seed23 != 0 ? XorStringDecoder.decode(67, "") : ""));
		int seed24 = XorStringDecoder.seed();
		EVACUATING = new String(XorStringDecoder.decode(118,
				seed24 * 2 % seed24 == 0 ? "" : XorStringDecoder.decode(91, "")));
		int seed25 = XorStringDecoder.seed();
		EVACUATED = new String(XorStringDecoder.decode(NUMBER_006,
				seed25 * 2 % seed25 != 0 ? XorStringDecoder.decode(17, "") : ""));
		int seed26 = XorStringDecoder.seed();
		BASE = new String(XorStringDecoder.decode(NUMBER_005,
				seed26 * 4 % seed26 != 0 ? XorStringDecoder.decode(126, "") : ""));
		int seed27 = XorStringDecoder.seed();
		REPLACE = new String(XorStringDecoder.decode(-20,
				seed27 * 2 % seed27 == 0 ? "" : TimerTextHelper.decode("", 27)));
		int seed28 = XorStringDecoder.seed();
		PRIORITY = new String(XorStringDecoder.decode(329,
				seed28 * 2 % seed28 != 0 ? XorStringDecoder.decode(87, "") : ""));
		int seed29 = XorStringDecoder.seed();
		MASCOT_ID = new String(XorStringDecoder.decode(18,
				seed29 * 3 % seed29 != 0 ? XorStringDecoder.decode(45, "") : ""));
		int seed30 = XorStringDecoder.seed();
		POPUP_ID = new String(XorStringDecoder.decode(-4,
				seed30 * 3 % seed30 != 0 ? TimerTextHelper.decode("", 98) : ""));
		int seed31 = XorStringDecoder.seed();
		CONDITION_ID = new String(XorStringDecoder.decode(-17,
				seed31 * 4 % seed31 == 0 ? "" : TimerTextHelper.decode("", 84)));
		int seed32 = XorStringDecoder.seed();
		SPEED = new String(XorStringDecoder.decode(47,
				seed32 * 3 % seed32 == 0 ? "" : XorStringDecoder.decode(97, "")));
		int seed33 = XorStringDecoder.seed();
		// With k = 4 wrapping starts above 536870911. seed33 = 536870913 gives a product of
		// -2147483644 and a remainder of -536870905, which selects the XorStringDecoder.decode(86,
		// "") branch.
		THRESHOLD = new String(XorStringDecoder.decode(178,
				seed33 * 4 % seed33 == 0 ? "" : XorStringDecoder.decode(86, "")));
		int seed34 = XorStringDecoder.seed();
		MASCOT = new String(XorStringDecoder.decode(NUMBER_005,
				seed34 * 3 % seed34 != 0 ? TimerTextHelper.decode("", 41) : ""));
		int seed35 = XorStringDecoder.seed();
		POPUP = new String(XorStringDecoder.decode(NUMBER_004,
				seed35 * 5 % seed35 != 0 ? TimerTextHelper.decode("", 42) : ""));
		int seed36 = XorStringDecoder.seed();
		CONDITION = new String(XorStringDecoder.decode(44,
				seed36 * 3 % seed36 == 0 ? "" : TimerTextHelper.decode("", 56)));
		int seed37 = XorStringDecoder.seed();
		ANIMATION = new String(XorStringDecoder.decode(731,
				seed37 * 2 % seed37 == 0 ? "" : TimerTextHelper.decode("", 39)));
		int seed38 = XorStringDecoder.seed();
		CENTER = new String(XorStringDecoder.decode(NUMBER_005,
				seed38 * 3 % seed38 == 0 ? "" : XorStringDecoder.decode(89, "")));
		int seed39 = XorStringDecoder.seed();
		RIGHT = new String(XorStringDecoder.decode(NUMBER_006,
				seed39 * 2 % seed39 != 0 ? TimerTextHelper.decode("", 116) : ""));
		int seed40 = XorStringDecoder.seed();
		LEFT = new String(XorStringDecoder.decode(135,
				seed40 * 3 % seed40 != 0 ? XorStringDecoder.decode(45, "") : ""));
		int seed41 = XorStringDecoder.seed();
		IMAGE = new String(XorStringDecoder.decode(-103,
				seed41 * 2 % seed41 == 0 ? "" : XorStringDecoder.decode(57, "")));
		int seed42 = XorStringDecoder.seed();
		COLOR = new String(XorStringDecoder.decode(NUMBER_006,
				seed42 * 3 % seed42 != 0 ? TimerTextHelper.decode("", 71) : ""));
		int seed43 = XorStringDecoder.seed();
		TEXT = new String(XorStringDecoder.decode(245,
				seed43 * 4 % seed43 != 0 ? XorStringDecoder.decode(33, "") : ""));
		int seed44 = XorStringDecoder.seed();
		YEAR = new String(XorStringDecoder.decode(29,
				seed44 * 3 % seed44 == 0 ? "" : XorStringDecoder.decode(8, "")));
		int seed45 = XorStringDecoder.seed();
		MONTH = new String(XorStringDecoder.decode(125,
				seed45 * 2 % seed45 != 0 ? TimerTextHelper.decode("", 106) : ""));
		int seed46 = XorStringDecoder.seed();
		DAY = new String(XorStringDecoder.decode(105,
				seed46 * 4 % seed46 == 0 ? "" : XorStringDecoder.decode(116, "")));
		int seed47 = XorStringDecoder.seed();
		SEASON = new String(XorStringDecoder.decode(-30,
				seed47 * 4 % seed47 == 0 ? "" : XorStringDecoder.decode(37, "")));
		int seed48 = XorStringDecoder.seed();
		WEEK = new String(XorStringDecoder.decode(-39,
				seed48 * 3 % seed48 == 0 ? "" : TimerTextHelper.decode("", 82)));
		int seed49 = XorStringDecoder.seed();
		START_TIME = new String(XorStringDecoder.decode(NUMBER_004,
				seed49 * 4 % seed49 == 0 ? "" : TimerTextHelper.decode("", 38)));
		int seed50 = XorStringDecoder.seed();
		END_TIME = new String(XorStringDecoder.decode(NUMBER_006,
				seed50 * 4 % seed50 != 0 ? TimerTextHelper.decode("", 26) : ""));
		int seed51 = XorStringDecoder.seed();
		MIN_LEVEL = new String(XorStringDecoder.decode(1225,
				seed51 * 4 % seed51 == 0 ? "" : TimerTextHelper.decode("", 13)));
		int seed52 = XorStringDecoder.seed();
		MAX_LEVEL = new String(XorStringDecoder.decode(-47,
				seed52 * 4 % seed52 != 0 ? XorStringDecoder.decode(68, "") : ""));
		int seed53 = XorStringDecoder.seed();
		VOICE_DATA = new String(XorStringDecoder.decode(104,
				seed53 * 2 % seed53 == 0 ? "" : TimerTextHelper.decode("", 4)));
		int seed54 = XorStringDecoder.seed();
		// For k = 5, any seed from 1 to 429496729 keeps the remainder at 0. seed54 = 429496730
		// wraps to -2147483646 with remainder -429496726, so XorStringDecoder.decode(38, "") is
		// used instead.
		VOICE = new String(XorStringDecoder.decode(NUMBER_005,
				seed54 * 5 % seed54 == 0 ? "" : XorStringDecoder.decode(38, "")));
		int seed55 = XorStringDecoder.seed();
		STARTUP = new String(XorStringDecoder.decode(NUMBER_017,
				seed55 * 2 % seed55 != 0 ? TimerTextHelper.decode("", 27) : ""));
		int seed56 = XorStringDecoder.seed();
		RECOGNIZING = new String(XorStringDecoder.decode(-57,
				seed56 * 3 % seed56 == 0 ? "" : XorStringDecoder.decode(122, "")));
		int seed57 = XorStringDecoder.seed();
		PROCESSING = new String(XorStringDecoder.decode(-39,
				seed57 * 4 % seed57 != 0 ? TimerTextHelper.decode("", 96) : ""));
		int seed58 = XorStringDecoder.seed();
		CONVERSATION = new String(XorStringDecoder.decode(147,
				seed58 * 2 % seed58 == 0 ? "" : XorStringDecoder.decode(32, "")));
		int seed59 = XorStringDecoder.seed();
		PITCH = new String(XorStringDecoder.decode(1421,
				seed59 * 3 % seed59 == 0 ? "" : TimerTextHelper.decode("", 18)));
		int seed60 = XorStringDecoder.seed();
		VOLUME = new String(XorStringDecoder.decode(NUMBER_003,
				seed60 * 4 % seed60 != 0 ? TimerTextHelper.decode("", 61) : ""));
		int seed61 = XorStringDecoder.seed();
		ID = new String(XorStringDecoder.decode(NUMBER_006,
				seed61 * 3 % seed61 != 0 ? TimerTextHelper.decode("", 123) : ""));
		int seed62 = XorStringDecoder.seed();
		PASSWORD = new String(XorStringDecoder.decode(NUMBER_003,
				seed62 * 3 % seed62 == 0 ? "" : TimerTextHelper.decode("", 71)));
		int seed63 = XorStringDecoder.seed();
		UNDETECTED = new String(XorStringDecoder.decode(-11,
				seed63 * 5 % seed63 != 0 ? XorStringDecoder.decode(86, "") : ""));
		int seed64 = XorStringDecoder.seed();
		UNRECOGNIZABLE = new String(XorStringDecoder.decode(NUMBER_003,
				seed64 * 5 % seed64 == 0 ? "" : XorStringDecoder.decode(24, "")));
		int seed65 = XorStringDecoder.seed();
		INTERPRETED = new String(XorStringDecoder.decode(NUMBER_003,
				seed65 * 5 % seed65 == 0 ? "" : XorStringDecoder.decode(95, "")));
		int seed66 = XorStringDecoder.seed();
		REPLACE_STARTUP = new String(XorStringDecoder.decode(NUMBER_004,
				seed66 * 5 % seed66 == 0 ? "" : TimerTextHelper.decode("", 6)));
		int seed67 = XorStringDecoder.seed();
		LOCKSCREEN_DISPLAY = new String(XorStringDecoder.decode(130,
				seed67 * 5 % seed67 == 0 ? "" : XorStringDecoder.decode(107, "")));
		int seed68 = XorStringDecoder.seed();
		TIMER_EXPIRE_ANNOUNCEMENT = new String(XorStringDecoder.decode(21,
				seed68 * 5 % seed68 == 0 ? "" : TimerTextHelper.decode("", 61)));
		int seed69 = XorStringDecoder.seed();
		TIMER_EXPIRE_RINGING = new String(XorStringDecoder.decode(975,
				seed69 * 5 % seed69 == 0 ? "" : TimerTextHelper.decode("", 87)));
		int seed70 = XorStringDecoder.seed();
		CONTENT = new String(XorStringDecoder.decode(987,
				seed70 * 3 % seed70 != 0 ? XorStringDecoder.decode(32, "") : ""));
		int seed71 = XorStringDecoder.seed();
		// COMMON, and MACHICHARA and VOICEAGENT just below, become the keys of CATEGORIES at the
		// end of the block, so they must be assigned before those put calls.
		COMMON = new String(XorStringDecoder.decode(629,
				seed71 * 3 % seed71 != 0 ? XorStringDecoder.decode(71, "") : ""));
		int seed72 = XorStringDecoder.seed();
		MACHICHARA = new String(XorStringDecoder.decode(75,
				seed72 * 5 % seed72 != 0 ? XorStringDecoder.decode(55, "") : ""));
		int seed73 = XorStringDecoder.seed();
		VOICEAGENT = new String(XorStringDecoder.decode(70,
				seed73 * 5 % seed73 != 0 ? TimerTextHelper.decode("", 125) : ""));
		int seed74 = XorStringDecoder.seed();
		SIZE = new String(XorStringDecoder.decode(19,
				seed74 * 5 % seed74 == 0 ? "" : XorStringDecoder.decode(25, "")));
		int seed75 = XorStringDecoder.seed();
		CATEGORY_COMMON = new String(XorStringDecoder.decode(759,
				seed75 * 5 % seed75 != 0 ? TimerTextHelper.decode("", 75) : ""));
		int seed76 = XorStringDecoder.seed();
		// CATEGORY_MASCOT, like CATEGORY_COMMON and CATEGORY_VOICE around it, is read again only
		// when CATEGORIES is filled near the end of the block.
		CATEGORY_MASCOT = new String(XorStringDecoder.decode(52,
				seed76 * 5 % seed76 == 0 ? "" : XorStringDecoder.decode(3, "")));
		int seed77 = XorStringDecoder.seed();
		CATEGORY_VOICE = new String(XorStringDecoder.decode(51,
				seed77 * 5 % seed77 != 0 ? TimerTextHelper.decode("", 115) : ""));
		int seed78 = XorStringDecoder.seed();
		EXPANDABLE = new String(XorStringDecoder.decode(111,
				seed78 * 3 % seed78 != 0 ? XorStringDecoder.decode(106, "") : ""));
		int seed79 = XorStringDecoder.seed();
		HEADSET = new String(XorStringDecoder.decode(NUMBER_003,
				seed79 * 3 % seed79 == 0 ? "" : XorStringDecoder.decode(31, "")));
		int seed80 = XorStringDecoder.seed();
		// CHARGE, FULL, SUFFICIENT, MIDDLE, LOW, BATTERY_TEMPERATURE, HIGH and ILLUMINANCE are
		// inputs to the combined fields built after STRING, so they must stay ahead of that step.
		CHARGE = new String(XorStringDecoder.decode(86,
				seed80 * 5 % seed80 == 0 ? "" : TimerTextHelper.decode("", 121)));
		int seed81 = XorStringDecoder.seed();
		FULL = new String(XorStringDecoder.decode(28,
				seed81 * 3 % seed81 != 0 ? TimerTextHelper.decode("", 63) : ""));
		int seed82 = XorStringDecoder.seed();
		SUFFICIENT = new String(XorStringDecoder.decode(1517,
				seed82 * 4 % seed82 == 0 ? "" : XorStringDecoder.decode(107, "")));
		int seed83 = XorStringDecoder.seed();
		MIDDLE = new String(XorStringDecoder.decode(84,
				seed83 * 3 % seed83 != 0 ? TimerTextHelper.decode("", 84) : ""));
		int seed84 = XorStringDecoder.seed();
		LOW = new String(XorStringDecoder.decode(NUMBER_004,
				seed84 * 4 % seed84 != 0 ? TimerTextHelper.decode("", 12) : ""));
		int seed85 = XorStringDecoder.seed();
		BATTERY_TEMPERATURE = new String(XorStringDecoder.decode(NUMBER_003,
				seed85 * 2 % seed85 != 0 ? XorStringDecoder.decode(60, "") : ""));
		int seed86 = XorStringDecoder.seed();
		HIGH = new String(XorStringDecoder.decode(NUMBER_005,
				seed86 * 3 % seed86 == 0 ? "" : XorStringDecoder.decode(109, "")));
		int seed87 = XorStringDecoder.seed();
		ILLUMINANCE = new String(XorStringDecoder.decode(NUMBER_003,
				seed87 * 2 % seed87 != 0 ? XorStringDecoder.decode(97, "") : ""));
		int seed88 = XorStringDecoder.seed();
		SCREEN_ON = new String(XorStringDecoder.decode(29,
				seed88 * 5 % seed88 == 0 ? "" : TimerTextHelper.decode("", 101)));
		int seed89 = XorStringDecoder.seed();
		CATEGORY_EVENT = new String(XorStringDecoder.decode(NUMBER_006,
				seed89 * 3 % seed89 != 0 ? TimerTextHelper.decode("", 126) : ""));
		int seed90 = XorStringDecoder.seed();
		SHAKE = new String(XorStringDecoder.decode(20,
				seed90 * 5 % seed90 == 0 ? "" : XorStringDecoder.decode(114, "")));
		int seed91 = XorStringDecoder.seed();
		REMOVE = new String(XorStringDecoder.decode(169,
				seed91 * 4 % seed91 != 0 ? TimerTextHelper.decode("", 44) : ""));
		int seed92 = XorStringDecoder.seed();
		BROWSER_URL = new String(XorStringDecoder.decode(170,
				seed92 * 2 % seed92 != 0 ? TimerTextHelper.decode("", 106) : ""));
		int seed93 = XorStringDecoder.seed();
		INTENT = new String(XorStringDecoder.decode(NUMBER_003,
				seed93 * 2 % seed93 != 0 ? TimerTextHelper.decode("", 65) : ""));
		int seed94 = XorStringDecoder.seed();
		INSTALL_URL = new String(XorStringDecoder.decode(124,
				seed94 * 4 % seed94 == 0 ? "" : XorStringDecoder.decode(69, "")));
		int seed95 = XorStringDecoder.seed();
		PACKAGENAME = new String(XorStringDecoder.decode(477,
				seed95 * 5 % seed95 != 0 ? TimerTextHelper.decode("", 43) : ""));
		int seed96 = XorStringDecoder.seed();
		CLASSNAME = new String(XorStringDecoder.decode(-44,
				seed96 * 5 % seed96 == 0 ? "" : TimerTextHelper.decode("", 77)));
		int seed97 = XorStringDecoder.seed();
		ACTION = new String(XorStringDecoder.decode(897,
				seed97 * 5 % seed97 == 0 ? "" : TimerTextHelper.decode("", 121)));
		int seed98 = XorStringDecoder.seed();
		CATEGORY = new String(XorStringDecoder.decode(NUMBER_005,
				seed98 * 4 % seed98 == 0 ? "" : TimerTextHelper.decode("", 65)));
		int seed99 = XorStringDecoder.seed();
		TYPE = new String(XorStringDecoder.decode(539,
				seed99 * 5 % seed99 == 0 ? "" : XorStringDecoder.decode(76, "")));
		int seed100 = XorStringDecoder.seed();
		EXTRA = new String(XorStringDecoder.decode(735,
				seed100 * 2 % seed100 != 0 ? XorStringDecoder.decode(45, "") : ""));
		int seed101 = XorStringDecoder.seed();
		KEY = new String(XorStringDecoder.decode(NUMBER_003,
				seed101 * 4 % seed101 == 0 ? "" : XorStringDecoder.decode(64, "")));
		int seed102 = XorStringDecoder.seed();
		VALUE = new String(XorStringDecoder.decode(231,
				seed102 * 5 % seed102 != 0 ? XorStringDecoder.decode(67, "") : ""));
		int seed103 = XorStringDecoder.seed();
		BOOLEAN = new String(XorStringDecoder.decode(3843,
				seed103 * 2 % seed103 != 0 ? XorStringDecoder.decode(119, "") : ""));
		int seed104 = XorStringDecoder.seed();
		BYTE = new String(XorStringDecoder.decode(1537,
				seed104 * 3 % seed104 == 0 ? "" : XorStringDecoder.decode(34, "")));
		int seed105 = XorStringDecoder.seed();
		CHAR = new String(XorStringDecoder.decode(NUMBER_005,
				seed105 * 2 % seed105 == 0 ? "" : TimerTextHelper.decode("", 3)));
		int seed106 = XorStringDecoder.seed();
		DOUBLE = new String(XorStringDecoder.decode(101,
				seed106 * 4 % seed106 != 0 ? XorStringDecoder.decode(121, "") : ""));
		int seed107 = XorStringDecoder.seed();
		FLOAT = new String(XorStringDecoder.decode(1377,
				seed107 * 4 % seed107 != 0 ? TimerTextHelper.decode("", 106) : ""));
		int seed108 = XorStringDecoder.seed();
		INT = new String(XorStringDecoder.decode(NUMBER_005,
				seed108 * 5 % seed108 != 0 ? TimerTextHelper.decode("", 102) : ""));
		int seed109 = XorStringDecoder.seed();
		LONG = new String(XorStringDecoder.decode(1551,
				seed109 * 3 % seed109 == 0 ? "" : TimerTextHelper.decode("", 101)));
		int seed110 = XorStringDecoder.seed();
		SHORT = new String(XorStringDecoder.decode(73,
				seed110 * 3 % seed110 != 0 ? XorStringDecoder.decode(24, "") : ""));
		int seed111 = XorStringDecoder.seed();
		// STRING is the last field of the first run; the lines after it either combine fields
		// already set or resume decoding.
		STRING = new String(XorStringDecoder.decode(48,
				seed111 * 2 % seed111 == 0 ? "" : XorStringDecoder.decode(54, "")));
		// The first step that reads decoded fields: CHARGE and FULL must already be assigned,
		// which Java enforces for blank finals read by simple name inside the initializer. Each
		// combined field passes the two values and a " " argument to b.w.
		CHARGE_FULL = b.w(CHARGE, " ", FULL);
		CHARGE_SUFFICIENT = b.w(CHARGE, " ", SUFFICIENT);
		CHARGE_MIDDLE = b.w(CHARGE, " ", MIDDLE);
		CHARGE_LOW = b.w(CHARGE, " ", LOW);
		// BATTERY_TEMPERATURE_LOW and ILLUMINANCE_LOW take the same LOW value as CHARGE_LOW, so a
		// change to LOW shows up in all three.
		BATTERY_TEMPERATURE_LOW = b.w(BATTERY_TEMPERATURE, " ", LOW);
		ILLUMINANCE_HIGH = b.w(ILLUMINANCE, " ", HIGH);
		ILLUMINANCE_LOW = b.w(ILLUMINANCE, " ", LOW);
		// The map starts empty here and receives its entries only further down, after the extra
		// decoded fields. As a plain HashMap it is unsynchronized, and any code holding the
		// reference can change its contents.
		CATEGORIES = new HashMap<>();
		int seed112 = XorStringDecoder.seed();
		// The same seed-and-decode pattern resumes for the fields declared after CATEGORIES.
		SLIDE_DATA = new String(XorStringDecoder.decode(1665,
				seed112 * 5 % seed112 == 0 ? "" : TimerTextHelper.decode("", 120)));
		int seed113 = XorStringDecoder.seed();
		FIX_DATA = new String(XorStringDecoder.decode(NUMBER_004,
				seed113 * 3 % seed113 == 0 ? "" : TimerTextHelper.decode("", 125)));
		int seed114 = XorStringDecoder.seed();
		RANDOM_DATA = new String(XorStringDecoder.decode(61,
				seed114 * 3 % seed114 == 0 ? "" : TimerTextHelper.decode("", 5)));
		int seed115 = XorStringDecoder.seed();
		TAG_START_MACHI_CHAR = new String(XorStringDecoder.decode(NUMBER_005,
				seed115 * 5 % seed115 == 0 ? "" : TimerTextHelper.decode("", 51)));
		int seed116 = XorStringDecoder.seed();
		TAG_START_DEFAULT = new String(XorStringDecoder.decode(NUMBER_004,
				seed116 * 5 % seed116 == 0 ? "" : TimerTextHelper.decode("", 56)));
		int seed117 = XorStringDecoder.seed();
		// SLIDE, FIX and RANDOM take decode's String directly with no new String copy, so unlike
		// the fields above they hold exactly the object decode returns.
		SLIDE = XorStringDecoder.decode(NUMBER_007,
				seed117 * 5 % seed117 != 0 ? XorStringDecoder.decode(19, "") : "");
		int seed118 = XorStringDecoder.seed();
		FIX = XorStringDecoder.decode(-51,
				seed118 * 4 % seed118 == 0 ? "" : XorStringDecoder.decode(25, ""));
		int seed119 = XorStringDecoder.seed();
		RANDOM = XorStringDecoder.decode(NUMBER_004,
				seed119 * 5 % seed119 == 0 ? "" : TimerTextHelper.decode("", 79));
		// Keys are COMMON, MACHICHARA and VOICEAGENT, and the values are the matching CATEGORY_*
		// strings; all six are assigned above. If two keys are equal strings, the later put
		// replaces the earlier entry and the map ends with fewer than three entries.
		CATEGORIES.put(COMMON, CATEGORY_COMMON);
		CATEGORIES.put(MACHICHARA, CATEGORY_MASCOT);
		CATEGORIES.put(VOICEAGENT, CATEGORY_VOICE);
		int seed120 = XorStringDecoder.seed();
		// The two file-path fields come last and, like SLIDE, hold decode's result object itself.
		PREIN_SYSTEM_FILEPATH_PRIMARY = XorStringDecoder.decode(NUMBER_015,
				seed120 * 4 % seed120 == 0 ? "" : TimerTextHelper.decode("", 9));
		int seed121 = XorStringDecoder.seed();
		// Last step of the initializer. Once it returns without throwing, every blank final has
		// its value. The JVM completes class initialization before any other thread can use the
		// class, so other threads see this finished state.
		PREIN_SYSTEM_FILEPATH_SECONDARY = XorStringDecoder.decode(NUMBER_004,
				seed121 * 2 % seed121 == 0 ? "" : TimerTextHelper.decode("", 67));
	}
}
