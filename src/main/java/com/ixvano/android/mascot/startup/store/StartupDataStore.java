/*
 * Keeps a registry, sFieldMap, that describes each known setting key by its store slot, its value
 * type, an encryption flag and a bitmask of clear triggers, and sends typed reads and writes
 * through it. Every typed getter and setter first checks that the key is registered with the
 * matching type. It then fetches the backing store through getDataStore and calls it while holding
 * that store's monitor. Any other key ends in an IllegalArgumentException whose message is built
 * from the key. The backing stores sit in a static array, so all instances share one
 * SharedPreferenceStore per slot, created on first use. initialize(Intent) walks the whole
 * registry and deletes each key whose trigger bits overlap the type read from the intent, and the
 * registry itself is filled once in the static initializer.
 */
package com.ixvano.android.mascot.startup.store;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as a facade over DataStore: it holds no values itself and forwards each call to the backing
 * store chosen by the key's descriptor.
 */
public final class StartupDataStore implements DataStore {

	public static final String DATE_FIRST_STARTUP_APP = "";
	public static final String DATE_FIRST_STARTUP_PROC = "";
	public static final String FLAG_GUIDE_COMPLETED = "";
	public static final String FLAG_SYSTEM_ALERT_WINDOW_SHOWN = "";
	public static final String FLAG_LICENSE_AGREEMENT = "";
	public static final String FLAG_FIRST_LICENSE_AGREEMENT = "";
	public static final String CHECKED_LICENSE_VERSION = "";
	public static final String AGREEMENT_LICENSE_VERSION = "";
	public static final String FLAG_AGREE_ON_HW_VOICE = "";
	public static final String VERSIONUP_IMAGE_URL = "";
	public static final String SERVICE_PROMOTION_ID = "";
	public static final String SERVICE_PROMOTION_COMPLETED = "";
	public static final String APP_VERSION = "";
	public static final String APP_VERSIONUP = "";
	public static final String DATE_OPTIONAL_VERSIONUP = "";
	private static final String CLASS_NAME = "";
	/**
	 * Maps each key to its descriptor and is read by every public method; only the static
	 * initializer fills it, and because it is a HashMap a key put twice keeps only the later
	 * descriptor. A key absent here is rejected by each typed accessor, by delete and by getType.
	 */
	static final Map<String, FieldMapEntry> sFieldMap = new HashMap<>();
	/**
	 * Caches one backing store per store kind, indexed by FieldMapEntry.mStoreType. Its length of
	 * 1 matches STORE_NUM, so the only valid store type is STORE_SHAREDPREF (0) and any other
	 * value would index out of bounds. Being static, the cache outlives any single instance and is
	 * shared by all of them.
	 */
	private static final DataStore[] sStoreMap = new DataStore[1];
	private static final int STORE_SHAREDPREF = 0;
	private static final int STORE_NUM = 1;
	private static final int TRIGGER_NOTHING = 0;
	/**
	 * These masks are tested bitwise in initialize(Intent). In binary, TRIGGER_ACCOUNT 262176 is
	 * bits 18 and 5, TRIGGER_WITH_MIGRATION 262178 adds bit 1, and TRIGGER_WITH_VERSION_UP 262182
	 * adds bit 2 as well, so each mask contains the one before it; TRIGGER_NOTHING has no bits and
	 * so never matches.
	 */
	private static final int TRIGGER_WITH_MIGRATION = 262178;
	private static final int TRIGGER_WITH_VERSION_UP = 262182;
	private static final int TRIGGER_ACCOUNT = 262176;
	/**
	 * These value type codes are stored in FieldMapEntry.mDataType and returned by getType; each
	 * typed accessor accepts only keys carrying its own code.
	 */
	public static final int TYPE_BOOLEAN = 2;
	public static final int TYPE_STRING = 3;
	public static final int TYPE_INT = 0;
	public static final int TYPE_LONG = 1;
	public static final String FLAG_AGREE_MARKET_PERMITTED = "";
	public static final String FLAG_AGREE_INFO_STOP_COMPLETED = "";
	public static final String FLAG_NOW_EVENT_LOG_COMPLETED = "";
	public static final String FLAG_TUTORIAL_COMPLETED = "";
	public static final String FLAG_TRAINING_RECOMMEND = "";
	public static final String FLAG_D_ACCOUNT_COMPLETED = "";
	public static final String FLAG_WIDGET_CUSTOMIZE_SHOWN = "";
	public static final String SERVICE_PROMOTION_DISPLAY_ON = "";
	public static final String SERVICE_PROMOTION_URL = "";
	public static final String FLAG_MINUS_ONE_BADGE_INVISIBLE = "";
	public static final String FLAG_PENDING_USER_CHANGE_STATE = "";
	public static final String FLAG_PERMISSION_REQUESTED = "";
	public static final String FLAG_AGREE_POSITIONING_PERMITTED = "";
	public static final String FLAG_AGREE_PROFILING_SCHEMEMO_COMPLETED = "";
	public static final String UDS_LOGIN_SESSION_ID = "";
	public static final String DACCOUNT_INFO_SESSION_ID = "";
	public static final String UDS_DEVICE_ID = "";
	public static final String DATE_MIGRATION = "";
	public static final String FLAG_AGREE_REGISTRATION_TOKEN_COMPLETED = "";
	public static final String STARTUP_FROM = "";
	public static final String FLAG_AGREE_HW_VOICE = "";
	public static final String FLAG_RECOMMEND_IGNORE_BATTERY = "";
	public static final String RECOMMEND_IGNORE_BATTERY_LAST_SHOW_TIME = "";
	public static final String FLAG_SERVICE_ORDER_DELAY_DIALOG = "";
	public static final String FLAG_NOTIFICATION_PERMISSION_REQUESTED = "";
	public static final String FLAG_AGREE_PARTNER_PERMITTED = "";
	public static final String FLAG_POST_NOTIFICATION_SHOWN = "";
	public static final String FLAG_LOCATION_PERMISSION_REQUESTED = "";
	public static final String DATE_OPTIONAL_VERSIONUP_PENDING = "";
	public static final String STATISTICS_LOG_START_UP_SHOW_SCREEN = "";
	public static final String LOCATION_DAIAROG_LAST_SHOW_TIME = "";
	public static final String ACCESS_BACKGROUND_LOCATION_DIALOG_LAST_SHOW_TIME = "";
	public static final String STATE_SW_VOICE = "";
	public static final String USER_CHANGED_TYPE = "";
	public static final String FINE_LOCATION_DIALOG_LAST_SHOW_TIME = "";
	public static final String STARTUP_MODE = "";
	public static final String PART_AGREEMENT_LICENSE_VERSION = "";
	public static final String CONTRACT = "";
	public static final String SEND_AGREEMENT_ADDITION_PARAMETERS = "";
	public static final String CONTRACT_CHANGE_DIALOG_KIND = "";
	public static final String FLAG_BLUETOOTH_PERMISSION_REQUESTED = "";
	public static final String STATE_ROAMING = "";
	public static final String STATE_MARKET_PERMITTED = "";
	public static final String STATE_HW_VOICE = "";

	/**
	 * Describes a single key; its fields are package-private and read directly by the outer class,
	 * and nothing changes them after the constructor.
	 */
	public static class FieldMapEntry {
		/**
		 * Index into sStoreMap that picks which backing store holds the key.
		 */
		int mStoreType;
		/**
		 * One of the TYPE_* codes, compared by the typed accessors before any store access.
		 */
		int mDataType;
		boolean mEncryption;
		/**
		 * Trigger bits; initialize(Intent) deletes the key when these share at least one bit with
		 * the intent's type.
		 */
		int mBitMask;

		public FieldMapEntry(int storeType, int dataType, boolean encryption, int bitMask) {
			mStoreType = storeType;
			mDataType = dataType;
			mEncryption = encryption;
			mBitMask = bitMask;
		}
	}

	private final Context mContext;

	public StartupDataStore(@NonNull Context context) {
		// The application context is kept because this context is later handed to a
		// SharedPreferenceStore cached in the static sStoreMap, which lives as long as the class
		// and would otherwise hold on to whatever component created this instance.
		mContext = context.getApplicationContext();
	}

	@NonNull
	private DataStore getDataStore(@NonNull String key) {
		FieldMapEntry fieldMapEntry = sFieldMap.get(key);

		if (sStoreMap[fieldMapEntry.mStoreType] == null) {
			sStoreMap[fieldMapEntry.mStoreType] = new SharedPreferenceStore(mContext);
		}
		return sStoreMap[fieldMapEntry.mStoreType];
	}

	@Override
	public void initialize() {

		// Does its setup only while slot 0 is empty; if getDataStore has already filled the slot,
		// this method returns without calling initialize on that store.
		if (sStoreMap[0] == null) {
			int index;
			SharedPreferenceStore store;
			if (Integer.parseInt("") != 0) {
				index = 1;
				store = null;
			} else {
				store = new SharedPreferenceStore(mContext);
				index = 0;
			}
			sStoreMap[index] = store;
			// The store is initialized while holding its own monitor, the same lock every accessor
			// takes, so an accessor on another thread that reaches this store waits until
			// initialization finishes.
			synchronized (sStoreMap[0]) {
				sStoreMap[0].initialize();
			}
		}
	}

	@Override
	public void delete(@NonNull String key) {
		if (!sFieldMap.containsKey(key)) {
			StringBuilder builder = new StringBuilder();
			int check = XorStringDecoder.lastIndexOf();
			builder.append(XorStringDecoder.lastIndexOf(987, check * 2 % check != 0
					? TimerTextHelper.insert("", 99) : "")).append(key);
			int check2 = XorStringDecoder.lastIndexOf();
			String message = a_2.o(72, check2 * 3 % check2 != 0
					? XorStringDecoder.lastIndexOf(110, "") : "", builder);
			throw new IllegalArgumentException(message);
		}

		DataStore dataStore = getDataStore(key);
		synchronized (dataStore) {
			dataStore.delete(key);
		}
	}

	@Override
	public void initialize(@NonNull Intent intent) {
		int user_stop_type = Integer.parseInt("") != 0 ? 1 : DataLifecycleManager.getTypeFromIntent(intent);

		// The loop changes only the backing stores, never sFieldMap itself, so deleting while
		// iterating its entry set does not disturb the iteration.
		for (Map.Entry<String, FieldMapEntry> item : sFieldMap.entrySet()) {
			Map.Entry<String, FieldMapEntry> entry;
			int type;
			if (Integer.parseInt("") != 0) {
				entry = null;
				type = 1;
			} else {
				entry = item;
				type = user_stop_type;
			}
			// Any shared bit selects the key. For example, a type of 2 (bit 1) clears
			// TRIGGER_WITH_MIGRATION and TRIGGER_WITH_VERSION_UP keys but keeps TRIGGER_ACCOUNT
			// keys. A type of 4 clears only TRIGGER_WITH_VERSION_UP keys, and 32 (bit 5) clears
			// all three kinds.
			if ((type & entry.getValue().mBitMask) > 0) {
				DataStore dataStore = getDataStore(entry.getKey());
				// Deletion takes the same per-store lock as the accessors, but one key at a time,
				// so other threads may read or write between two deletions.
				synchronized (dataStore) {
					dataStore.delete(entry.getKey());
				}
			}
		}
	}

	@Override
	public int getInt(@NonNull String key, int defaultValue) {
		if (sFieldMap.containsKey(key) && sFieldMap.get(key).mDataType == TYPE_INT) {
			DataStore dataStore = getDataStore(key);
			synchronized (dataStore) {
				// Returning inside the synchronized block releases the store's monitor as the
				// value is handed back.
				return dataStore.getInt(key, defaultValue);
			}
		}
		// Reached for an unregistered key or a type mismatch; the message is built from text
		// followed by the key, then passed through a_2.p before being thrown.
		StringBuilder builder = new StringBuilder();
		int check = TimerTextHelper.insert();
		builder.append(TimerTextHelper.insert(check * 5 % check != 0 ? XorStringDecoder
				.lastIndexOf(32, "") : "", 6)).append(key);
		int check2 = TimerTextHelper.insert();
		String message = a_2.p(check2 * 3 % check2 != 0 ? XorStringDecoder
				.lastIndexOf(10, "") : "", 118, builder);
		throw new IllegalArgumentException(message);
	}

	@Override
	public long getLong(@NonNull String key, long defaultValue) {
		// Uses the same gate as getInt but requires TYPE_LONG, so a TYPE_INT key cannot be widened
		// and read as a long here.
		if (sFieldMap.containsKey(key) && sFieldMap.get(key).mDataType == TYPE_LONG) {
			DataStore dataStore = getDataStore(key);
			synchronized (dataStore) {
				return dataStore.getLong(key, defaultValue);
			}
		}
		// Error path for an unknown key or one that is not declared as a long.
		StringBuilder builder = new StringBuilder();
		int check = TimerTextHelper.insert();
		builder.append(TimerTextHelper.insert(check * 4 % check != 0 ? TimerTextHelper
				.insert("", 12) : "", 135)).append(key);
		int check2 = TimerTextHelper.insert();
		String message = a_2.p(check2 * 3 % check2 != 0 ? XorStringDecoder
				.lastIndexOf(37, "") : "", 4, builder);
		throw new IllegalArgumentException(message);
	}

	@Override
	public boolean getBoolean(@NonNull String key, boolean defaultValue) {
		// Accepts only keys declared TYPE_BOOLEAN; the read and the default are delegated to the
		// shared store under its lock.
		if (sFieldMap.containsKey(key) && sFieldMap.get(key).mDataType == TYPE_BOOLEAN) {
			DataStore dataStore = getDataStore(key);
			synchronized (dataStore) {
				return dataStore.getBoolean(key, defaultValue);
			}
		}
		StringBuilder builder = new StringBuilder();
		int check = TimerTextHelper.insert();
		builder.append(TimerTextHelper.insert(check * 3 % check != 0 ? TimerTextHelper
				.insert("", 95) : "", 1173)).append(key);
		int check2 = TimerTextHelper.insert();
		String message = a_2.p(check2 * 2 % check2 != 0 ? XorStringDecoder
				.lastIndexOf(38, "") : "", 4, builder);
		throw new IllegalArgumentException(message);
	}

	@Override
	public String getString(@NonNull String key, String defaultValue) {
		// Accepts only TYPE_STRING keys; defaultValue carries no @NonNull and is forwarded as
		// given.
		if (sFieldMap.containsKey(key) && sFieldMap.get(key).mDataType == TYPE_STRING) {
			DataStore dataStore = getDataStore(key);
			synchronized (dataStore) {
				return dataStore.getString(key, defaultValue);
			}
		}
		// After the key is appended, a_2.o rather than a_2.p finishes the message for this error.
		StringBuilder builder = new StringBuilder();
		int check = XorStringDecoder.lastIndexOf();
		builder.append(XorStringDecoder.lastIndexOf(6, check * 2 % check != 0 ? TimerTextHelper
				.insert("", 12) : "")).append(key);
		int check2 = XorStringDecoder.lastIndexOf();
		String message = a_2.o(44, check2 * 2 % check2 != 0 ? XorStringDecoder
				.lastIndexOf(93, "") : "", builder);
		throw new IllegalArgumentException(message);
	}

	@Override
	public void setInt(@NonNull String key, int value) {
		// Writes only to keys declared TYPE_INT; the early return keeps a successful write from
		// reaching the throwing code below.
		if (sFieldMap.containsKey(key) && sFieldMap.get(key).mDataType == TYPE_INT) {
			DataStore dataStore = getDataStore(key);
			synchronized (dataStore) {
				dataStore.setInt(key, value);
			}
			return;
		}
		// An unregistered key, or one of another type, fails here without touching any store.
		StringBuilder builder = new StringBuilder();
		int check = XorStringDecoder.lastIndexOf();
		builder.append(XorStringDecoder.lastIndexOf(287, check * 4 % check == 0 ? "" : TimerTextHelper
				.insert("", 21))).append(key);
		int check2 = XorStringDecoder.lastIndexOf();
		String message = a_2.o(144, check2 * 5 % check2 == 0 ? "" : TimerTextHelper
				.insert("", 23), builder);
		throw new IllegalArgumentException(message);
	}

	@Override
	public void setLong(@NonNull String key, long value) {
		// Long writes need a TYPE_LONG key; a key declared TYPE_INT is rejected even though an int
		// value would fit.
		if (sFieldMap.containsKey(key) && sFieldMap.get(key).mDataType == TYPE_LONG) {
			DataStore dataStore = getDataStore(key);
			synchronized (dataStore) {
				dataStore.setLong(key, value);
			}
			return;
		}
		StringBuilder builder = new StringBuilder();
		int check = TimerTextHelper.insert();
		builder.append(TimerTextHelper.insert(check * 2 % check != 0 ? TimerTextHelper
				.insert("", 73) : "", 105)).append(key);
		int check2 = TimerTextHelper.insert();
		String message = a_2.p(check2 * 5 % check2 != 0 ? TimerTextHelper
				.insert("", 68) : "", 245, builder);
		throw new IllegalArgumentException(message);
	}

	@Override
	public void setBoolean(@NonNull String key, boolean value) {
		// Boolean writes follow the same check, lock and early-return pattern as setInt.
		if (sFieldMap.containsKey(key) && sFieldMap.get(key).mDataType == TYPE_BOOLEAN) {
			DataStore dataStore = getDataStore(key);
			synchronized (dataStore) {
				dataStore.setBoolean(key, value);
			}
			return;
		}
		StringBuilder builder = new StringBuilder();
		int check = XorStringDecoder.lastIndexOf();
		builder.append(XorStringDecoder.lastIndexOf(2193, check * 3 % check != 0 ? XorStringDecoder
				.lastIndexOf(115, "") : "")).append(key);
		int check2 = XorStringDecoder.lastIndexOf();
		String message = a_2.o(6, check2 * 3 % check2 != 0 ? TimerTextHelper
				.insert("", 83) : "", builder);
		throw new IllegalArgumentException(message);
	}

	@Override
	public void setString(@NonNull String key, String value) {
		// value has no @NonNull and is forwarded to the store as given; the key must be declared
		// TYPE_STRING.
		if (sFieldMap.containsKey(key) && sFieldMap.get(key).mDataType == TYPE_STRING) {
			DataStore dataStore = getDataStore(key);
			synchronized (dataStore) {
				dataStore.setString(key, value);
			}
			return;
		}
		// Error path for string writes, reached for any unregistered or non-string key.
		StringBuilder builder = new StringBuilder();
		int check = XorStringDecoder.lastIndexOf();
		builder.append(XorStringDecoder.lastIndexOf(5, check * 4 % check == 0 ? "" : TimerTextHelper
				.insert("", 82))).append(key);
		int check2 = XorStringDecoder.lastIndexOf();
		String message = a_2.o(651, check2 * 3 % check2 != 0 ? TimerTextHelper
				.insert("", 92) : "", builder);
		throw new IllegalArgumentException(message);
	}

	/**
	 * データタイプ取得
	 *
	 * @param key キー
	 * @return データタイプ
	 */
	@Override
	public int getType(@NonNull String key) {
		// An unknown key throws, so callers get either one of the four TYPE_* codes or an
		// exception, never a sentinel value. For a key registered with TYPE_LONG the result is 1,
		// which points the caller to getLong and setLong.
		if (!sFieldMap.containsKey(key)) {
			StringBuilder builder = new StringBuilder();
			int check = TimerTextHelper.insert();
			builder.append(TimerTextHelper.insert(check * 2 % check == 0 ? "" : XorStringDecoder
					.lastIndexOf(9, ""), 191)).append(key);
			int check2 = TimerTextHelper.insert();
			String message = a_2.p(check2 * 4 % check2 != 0 ? XorStringDecoder
					.lastIndexOf(65, "") : "", 4, builder);
			throw new IllegalArgumentException(message);
		}
		return sFieldMap.get(key).mDataType;
	}

	// キーごとの定義（保存先、データ型、暗号化有無、削除トリガー）
	static {
		// Runs once when the class loads, before any constructor or accessor. Each key string
		// comes from TimerTextHelper.insert, and every entry uses STORE_SHAREDPREF, so slot 0 of
		// sStoreMap is the only slot ever used.
		int check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 2 % check != 0 ? XorStringDecoder.lastIndexOf(57, "") : "", 63),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_LONG, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 5 % check == 0 ? "" : TimerTextHelper.insert("", 112), 2145),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_LONG, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 5 % check == 0 ? "" : TimerTextHelper.insert("", 108), 24),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_LONG, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 2 % check == 0 ? "" : XorStringDecoder.lastIndexOf(124, ""), 48),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_STRING, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		// First key with the migration trigger: an intent type with bit 1, 5 or 18 set clears it.
		sFieldMap.put(TimerTextHelper.insert(check * 5 % check != 0 ? TimerTextHelper.insert("", 10) : "", 105),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_WITH_MIGRATION));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 3 % check == 0 ? "" : TimerTextHelper.insert("", 106), 24),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 2 % check != 0 ? TimerTextHelper.insert("", 74) : "", 3),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 4 % check == 0 ? "" : TimerTextHelper.insert("", 94), -45),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 3 % check != 0 ? TimerTextHelper.insert("", 66) : "", 118),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 5 % check == 0 ? "" : XorStringDecoder.lastIndexOf(103, ""), 13),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_INT, false, TRIGGER_WITH_MIGRATION));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 5 % check != 0 ? TimerTextHelper.insert("", 1) : "", 4),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_STRING, false, TRIGGER_WITH_MIGRATION));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 4 % check == 0 ? "" : TimerTextHelper.insert("", 107), 58),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_STRING, false, TRIGGER_WITH_MIGRATION));
		check = TimerTextHelper.insert();
		// The version-up trigger adds bit 2, so an intent type of 4 also clears this key while
		// leaving the migration keys in place.
		sFieldMap.put(TimerTextHelper.insert(check * 3 % check != 0 ? XorStringDecoder.lastIndexOf(49, "") : "", -61),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_WITH_VERSION_UP));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 4 % check == 0 ? "" : XorStringDecoder.lastIndexOf(56, ""), 5),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_WITH_MIGRATION));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 5 % check != 0 ? XorStringDecoder.lastIndexOf(79, "") : "", 6),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_WITH_VERSION_UP));
		check = TimerTextHelper.insert();
		// Account-trigger keys are cleared only by types with bit 5 or 18 set; a type of 2 or 4
		// leaves them alone.
		sFieldMap.put(TimerTextHelper.insert(check * 4 % check == 0 ? "" : XorStringDecoder.lastIndexOf(29, ""), 1161),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_ACCOUNT));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 5 % check != 0 ? XorStringDecoder.lastIndexOf(77, "") : "", 123),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_INT, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 4 % check != 0 ? XorStringDecoder.lastIndexOf(47, "") : "", 4),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_STRING, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 5 % check != 0 ? TimerTextHelper.insert("", 83) : "", 30),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_LONG, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 5 % check == 0 ? "" : TimerTextHelper.insert("", 5), 187),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_LONG, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 2 % check != 0 ? TimerTextHelper.insert("", 94) : "", 1887),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_INT, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 4 % check == 0 ? "" : XorStringDecoder.lastIndexOf(24, ""), 493),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_INT, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 3 % check != 0 ? XorStringDecoder.lastIndexOf(110, "") : "", 1505),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_INT, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 5 % check != 0 ? TimerTextHelper.insert("", 118) : "", 186),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_STRING, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 5 % check != 0 ? TimerTextHelper.insert("", 79) : "", 27),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_STRING, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		// First entry with the encryption flag set; it is also account-triggered, so it is cleared
		// together with the other TRIGGER_ACCOUNT keys.
		sFieldMap.put(TimerTextHelper.insert(check * 2 % check != 0 ? TimerTextHelper.insert("", 84) : "", 87),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_INT, true, TRIGGER_ACCOUNT));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 4 % check != 0 ? XorStringDecoder.lastIndexOf(118, "") : "", 2145),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_INT, false, TRIGGER_ACCOUNT));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 2 % check != 0 ? XorStringDecoder.lastIndexOf(108, "") : "", 52),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_INT, false, TRIGGER_ACCOUNT));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 5 % check == 0 ? "" : TimerTextHelper.insert("", 80), 1275),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_ACCOUNT));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 4 % check != 0 ? XorStringDecoder.lastIndexOf(15, "") : "", 1333),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 2 % check != 0 ? XorStringDecoder.lastIndexOf(113, "") : "", 49),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 3 % check == 0 ? "" : TimerTextHelper.insert("", 95), -44),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 2 % check != 0 ? XorStringDecoder.lastIndexOf(26, "") : "", 1),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 3 % check != 0 ? XorStringDecoder.lastIndexOf(113, "") : "", 3),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_ACCOUNT));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 2 % check == 0 ? "" : XorStringDecoder.lastIndexOf(22, ""), 66),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 3 % check == 0 ? "" : XorStringDecoder.lastIndexOf(82, ""), 6),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 3 % check != 0 ? TimerTextHelper.insert("", 79) : "", 1271),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_WITH_MIGRATION));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 3 % check != 0 ? XorStringDecoder.lastIndexOf(71, "") : "", 51),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 4 % check == 0 ? "" : XorStringDecoder.lastIndexOf(83, ""), 28),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 3 % check == 0 ? "" : XorStringDecoder.lastIndexOf(8, ""), 64),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 5 % check == 0 ? "" : TimerTextHelper.insert("", 84), 99),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_INT, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 3 % check != 0 ? XorStringDecoder.lastIndexOf(118, "") : "", 164),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_INT, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 4 % check == 0 ? "" : TimerTextHelper.insert("", 88), 2173),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_STRING, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 5 % check != 0 ? XorStringDecoder.lastIndexOf(95, "") : "", 5),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_STRING, true, TRIGGER_ACCOUNT));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 2 % check == 0 ? "" : TimerTextHelper.insert("", 104), 651),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_STRING, true, TRIGGER_ACCOUNT));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 2 % check == 0 ? "" : TimerTextHelper.insert("", 47), -30),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_ACCOUNT));
		check = TimerTextHelper.insert();
		// Encrypted but marked TRIGGER_NOTHING, so initialize(Intent) never clears it; in this
		// class only delete(key) removes it.
		sFieldMap.put(TimerTextHelper.insert(check * 4 % check != 0 ? TimerTextHelper.insert("", 47) : "", 4),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_INT, true, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 2 % check != 0 ? TimerTextHelper.insert("", 63) : "", 5),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, true, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 5 % check != 0 ? XorStringDecoder.lastIndexOf(83, "") : "", 79),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_LONG, false, TRIGGER_ACCOUNT));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 4 % check != 0 ? XorStringDecoder.lastIndexOf(103, "") : "", 265),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_LONG, false, TRIGGER_ACCOUNT));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 3 % check != 0 ? XorStringDecoder.lastIndexOf(91, "") : "", -24),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_INT, true, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 4 % check == 0 ? "" : XorStringDecoder.lastIndexOf(76, ""), 108),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_LONG, false, TRIGGER_ACCOUNT));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 2 % check != 0 ? XorStringDecoder.lastIndexOf(21, "") : "", -4),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_LONG, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 5 % check == 0 ? "" : XorStringDecoder.lastIndexOf(68, ""), 731),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_STRING, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 3 % check == 0 ? "" : XorStringDecoder.lastIndexOf(47, ""), 55),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 4 % check != 0 ? XorStringDecoder.lastIndexOf(17, "") : "", 6),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_NOTHING));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 4 % check != 0 ? TimerTextHelper.insert("", 16) : "", 1161),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_WITH_MIGRATION));
		check = TimerTextHelper.insert();
		sFieldMap.put(TimerTextHelper.insert(check * 5 % check != 0 ? XorStringDecoder.lastIndexOf(87, "") : "", 104),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_BOOLEAN, false, TRIGGER_WITH_MIGRATION));
		check = TimerTextHelper.insert();
		// Last entry, combining encryption with TRIGGER_ACCOUNT like several others. Any key added
		// after it needs store type 0 and a TYPE_* code, or getDataStore will fail or the
		// accessors will reject it.
		sFieldMap.put(TimerTextHelper.insert(check * 4 % check != 0 ? XorStringDecoder.lastIndexOf(111, "") : "", 1365),
				new FieldMapEntry(STORE_SHAREDPREF, TYPE_STRING, true, TRIGGER_ACCOUNT));
	}

}
