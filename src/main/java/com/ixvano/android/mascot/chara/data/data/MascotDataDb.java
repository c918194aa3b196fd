/*
 * Keeps a single SQLite table of mascot content records and converts its rows to and from
 * MascotDataDbParam objects, each carrying a MascotHeaderData. Public methods build a selection as
 * raw SQL text and hand it to one of four inner helpers for select, insert, update or delete. Each
 * helper opens the database, runs one statement and closes it again, so no connection is held
 * between calls. Every public instance method is synchronized on the one instance that getInstance
 * hands out, so mDataBase is not swapped by another caller mid-operation. The nested helper
 * creates the table, imports rows from ContentInfoDataStore on first creation, and runs a
 * migration whenever the schema version rises.
 */
package com.ixvano.android.mascot.chara.data.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.chara.utils.MascotUpdateChecker;
import com.ixvano.android.mascot.frameworks.util.SDCard;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MascotDataDb {
	private static final String CLASS_TAG                       = "";

	public static final int CONTENT_TYPE_PRE_IN                 = 0; /** PRE_IN(プリインコンテンツ) */
	public static final int CONTENT_TYPE_MAKER_PRE_IN           = 1; /** MAKER_PRE_IN(メーカープリインコンテンツ) */
	public static final int CONTENT_TYPE_NO_DRM                 = 2; /** NO_DRM(DRMなし配信) */
	public static final int CONTENT_TYPE_DRM                    = 3; /** DRM(DRMあり配信) */
	/**
	 * Types 5, 6 and 7 form the group that isUpdatePreInstallContent tests for. The same three
	 * values are special-cased by the helper's migration and file cleanup, and by the record
	 * pickers when a query matches several rows. No constant here has the value 4.
	 */
	public static final int CONTENT_TYPE_UPDATE_HITSUJINOSHITSUJI = 5;
	public static final int CONTENT_TYPE_UPDATE_MEIDONOMEI      = 6;
	public static final int CONTENT_TYPE_UPDATE_PERSONAL        = 7;
	public static final int CONTENT_TYPE_UNKNOWN                = -1;

	/**
	 * The state values 0 to 4 double as row and column indexes into CONTENT_STATE_CHECK_TABLE, so
	 * adding a state means adding both a row and a column there.
	 */
	public static final int CONTENT_STATE_DEFAULT               = 0;
	public static final int CONTENT_STATE_UPDATE_REQUESTED      = 1;
	public static final int CONTENT_STATE_UPDATE_OR_NEW_DOWNLOAD_COMPLETE = 2;
	public static final int CONTENT_STATE_STOP_REQUESTED        = 3;
	public static final int CONTENT_STATE_STOP_COMPLETE         = 4;

	public static final int DECODABLE_INFO_UNKNOWN              = 0;
	public static final int DECODABLE_INFO_ENABLE               = 1;
	public static final int DECODABLE_INFO_DISABLE              = 2;


	private static final String DB_NAME                         = "";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases, which runs
	 * migrationData.
	 */
	private static final int DB_VERSION                         = 3;

	private static final String TABLE_MASCOT                    = "";

	/* カラム */
	private static final String COL_RECORD_ID                   = "";
	private static final String COL_FILE_NAME                   = "";
	private static final String COL_CONTENT_TYPE                = "";
	private static final String COL_DEFAULT_FLAG                = "";
	private static final String COL_CURRENT_FLAG                = "";
	private static final String COL_STATE                       = "";
	private static final String COL_DECODABLE                   = "";
	private static final String COL_SIM_INFO                    = "";
	private static final String COL_RANDOM                      = "";
	private static final String COL_TIMESTAMP                   = "";
	private static final String COL_CONTENT_UPDATE_PARAM        = "";
	private static final String COL_PARTNER_ID                  = "";
	private static final String COL_TITLE                       = "";
	private static final String COL_VOICE_FLG                   = "";
	private static final String COL_THUMBNAIL                   = "";
	private static final String COL_UPDATE_URL                  = "";
	private static final String COL_CP_URL                      = "";
	private static final String COL_RESTART_URL                 = "";
	private static final String COL_CFD_CONTENT_ID              = "";
	private static final String COL_CFD_FILE_ID                 = "";

	// rows: requested state, columns: current state
	private final static boolean[][] CONTENT_STATE_CHECK_TABLE = {
		{false, false, true, false, false},     /* default */
		{true, false, true, false, false},      /* update requested */
		{true, true, false, false, false},      /* update or new dl complete */
		{true, true, true, false, false},       /* stop requested */
		{false, false, false, true, false},     /* stop complete */
	};

	/**
	 * Created once in the constructor. closeDataBase closes this helper, which also closes the
	 * connection that openDataBase handed out.
	 */
	private MascotDataDbHelper mHelper = null;
	/**
	 * Replaced on every openDataBase call and used only between that call and the next
	 * closeDataBase in the same inner helper.
	 */
	private SQLiteDatabase mDataBase = null;

	private static MascotDataDb sMascotDataDb = null;
	/**
	 * Stored from the first getInstance caller and used by getRecordList to read the device IMSI.
	 */
	private Context mContext = null;

	/**
	 * input is the stored current state and target is the requested one, so target picks the row
	 * and input the column. Example: current 3 and requested 4 reads row 4, column 3, which is
	 * true. Any index of 5 or more on either side falls through to false.
	 */
	private boolean checkContentState(final int input, final int target) {
		MascotLog.debug(TimerTextHelper.insert("", 144) + TimerTextHelper.insert("", 54) + input
				+ TimerTextHelper.insert("", 5) + target);
		if (target < CONTENT_STATE_CHECK_TABLE.length) {
			boolean[] row = CONTENT_STATE_CHECK_TABLE[target];
			if (input < row.length) return row[input];
		}
		return false;
	}
	private void closeDataBase() {
		mHelper.close();
	}
	/**
	 * Returns null for a null param. Plain fields are always put, so an update through this map
	 * overwrites them. Optional fields are put only when non-null, and because update only writes
	 * keys present in the map, a null optional leaves the stored value untouched. Encrypted values
	 * are turned into bytes with the platform default charset, matching the new String(...) used
	 * when selectRecordInner decrypts them.
	 */
	private ContentValues convertFromDbParamToContentValues(final MascotDataDbParam dbParam) {
		if (dbParam == null) return null;

		ContentValues columns = new ContentValues();
		columns.put(XorStringDecoder.lastIndexOf(4, ""), dbParam.getFilename());
		columns.put(XorStringDecoder.lastIndexOf(3, ""), dbParam.getContentType());
		columns.put(XorStringDecoder.lastIndexOf(209, ""), dbParam.isDefaultContent());
		columns.put(XorStringDecoder.lastIndexOf(6, ""), dbParam.isCurrentContent());
		columns.put(XorStringDecoder.lastIndexOf(3, ""), dbParam.getContentState());
		columns.put(XorStringDecoder.lastIndexOf(41, ""), dbParam.getDecodableInfo());
		columns.put(XorStringDecoder.lastIndexOf(5, ""), dbParam.getSimInfo());

		String random = dbParam.getRandom();
		if (random != null) {
			columns.put(XorStringDecoder.lastIndexOf(91, ""), DrmUtils.encryptVal(random.getBytes()));
		}

		String timestamp = dbParam.getTimestamp();
		if (timestamp != null) {
			columns.put(XorStringDecoder.lastIndexOf(20, ""), DrmUtils.encryptVal(timestamp.getBytes()));
		}

		String contentUpdateParam = dbParam.getContentUpdateParam();
		if (contentUpdateParam != null) {
			columns.put(XorStringDecoder.lastIndexOf(1749, ""), DrmUtils.encryptVal(contentUpdateParam.getBytes()));
		}

		if (dbParam.getPartnerId() != null) {
			columns.put(XorStringDecoder.lastIndexOf(185, ""), dbParam.getPartnerId());
		}

		/** header Data  */
		MascotHeaderData headerData = dbParam.getHeaderData();
		// Without header data no header column is written, so on update the stored header values
		// stay in place.
		if (headerData != null) {
			columns.put(XorStringDecoder.lastIndexOf(1763, ""), headerData.getHeaderContents());
			columns.put(XorStringDecoder.lastIndexOf(1071, ""), headerData.getHeaderFile());
			columns.put(XorStringDecoder.lastIndexOf(-98, ""), headerData.getHeaderTitle());
			// The thumbnail Bitmap is stored as a byte array; selectRecordInner rebuilds it with
			// the matching CharaUtils conversion.
			columns.put(XorStringDecoder.lastIndexOf(45, ""), CharaUtils.convertFromBitmapToByteArray(headerData.getHeaderThumbnailImageFile()));
			columns.put(XorStringDecoder.lastIndexOf(5, ""), headerData.getHeaderUrl());
			columns.put(XorStringDecoder.lastIndexOf(90, ""), headerData.getHeaderRestartUrl());
			columns.put(XorStringDecoder.lastIndexOf(58, ""), headerData.getHeaderUpdateUrl());
			columns.put(XorStringDecoder.lastIndexOf(92, ""), headerData.isVoiceDataFlg());
		}

		return columns;
	}
	/**
	 * The where clause is used as raw SQL with no bound arguments. If the database cannot be
	 * opened the call returns quietly, and the number of deleted rows is not reported.
	 */
	private void deleteRecordInner(String whereClause) {
		XorStringDecoder.lastIndexOf(88, "");
		if (openDataBase(true) == false) return;
		mDataBase.delete(XorStringDecoder.lastIndexOf(6, ""), whereClause, null);
		closeDataBase();
	}
	/**
	 * Lazily creates the single instance under the class lock. The context passed on the first
	 * call is kept for the life of the process, and contexts passed later are ignored.
	 */
	public synchronized static MascotDataDb getInstance(final Context context) {
		XorStringDecoder.lastIndexOf(-34, "");
		if (sMascotDataDb == null) {
			sMascotDataDb = new MascotDataDb(context);
		}
		return sMascotDataDb;
	}
	public static boolean isUpdatePreInstallContent(final int contentType) {
		if (contentType == MascotDataDb.CONTENT_TYPE_UPDATE_HITSUJINOSHITSUJI
			|| contentType == MascotDataDb.CONTENT_TYPE_UPDATE_MEIDONOMEI
			|| contentType == MascotDataDb.CONTENT_TYPE_UPDATE_PERSONAL)
			return true;
		return false;
	}
	/**
	 * SQLiteDatabase.insert returns -1 on failure, which is mapped to false. A null map coming
	 * from a null param reaches insert as it is.
	 */
	private boolean insertRecordInner(final ContentValues dbColums) {
		TimerTextHelper.insert("", 175);
		if (openDataBase(true) == false) return false;

		long result = mDataBase.insert(TimerTextHelper.insert("", 4), null, dbColums);

		closeDataBase();
		return result == -1 ? false : true;
	}
	/**
	 * An SQLiteException while opening is swallowed and reported as false, so callers treat an
	 * unavailable database the same as an empty result.
	 */
	private boolean openDataBase(boolean openWritable) {
		XorStringDecoder.lastIndexOf(145, "");
		try {
			if (openWritable) {
				mDataBase = (SQLiteDatabase)mHelper.getWritableDatabase(); 
			}else{
				mDataBase = (SQLiteDatabase)mHelper.getReadableDatabase();
			}
		} catch( SQLiteException e) {
			return false;
		}
		return true;
	}
	/**
	 * Returns null both when the database cannot be opened and when no row matches, so a returned
	 * list always holds at least one record. Callers rely on this when they call get(0) after only
	 * a null check.
	 */
	private ArrayList<MascotDataDbParam> selectRecordInner(String whereClause) {
		XorStringDecoder.lastIndexOf(-83, "");
		if (openDataBase(false) == false) return null;
		StringBuffer selectQuery = new StringBuffer();
		selectQuery.append(XorStringDecoder.lastIndexOf(-49, ""));

		// The where clause, when present, is spliced into the query text as is, so quoting any
		// values is up to the caller.
		if (whereClause != null) {
			StringBuilder sbWhereClause = new StringBuilder();
			sbWhereClause.append(XorStringDecoder.lastIndexOf(124, ""));
			sbWhereClause.append(whereClause);
			selectQuery.append(sbWhereClause.toString());
		}
		selectQuery.append(XorStringDecoder.lastIndexOf(1369, ""));
		Cursor cursor = mDataBase.rawQuery(selectQuery.toString(), null);

		ArrayList<MascotDataDbParam> bins = new ArrayList<MascotDataDbParam>();
		try {
			if (cursor.moveToFirst()) {
				do {
					/* 各要素の設定 */
					int recordId = 0;
					// Numeric and flag columns are read only when not NULL, otherwise a default is
					// kept: record id 0, type UNKNOWN, flags false, state DEFAULT, decodable
					// UNKNOWN. A flag counts as true only when the stored integer is exactly 1.
					if(cursor.isNull( cursor.getColumnIndex( XorStringDecoder.lastIndexOf(6, "")))==false){
						recordId = cursor.getInt(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(13, "")));
					}
					String filename = cursor.getString(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(35, "")));
					int contentType = CONTENT_TYPE_UNKNOWN;
					if(cursor.isNull( cursor.getColumnIndex( XorStringDecoder.lastIndexOf(405, "")))==false){
						contentType = cursor.getInt(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(1221, "")));
					}
					boolean defaultFlag = false;
					if(cursor.isNull( cursor.getColumnIndex( XorStringDecoder.lastIndexOf(8, "")))==false){
						defaultFlag = cursor.getInt(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(3, "")))==1?true:false;
					}
					boolean currentFlag = false;
					if(cursor.isNull( cursor.getColumnIndex( XorStringDecoder.lastIndexOf(3, "")))==false){
						currentFlag = cursor.getInt(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(3717, "")))==1?true:false;
					}
					int state = CONTENT_STATE_DEFAULT;
					if(cursor.isNull( cursor.getColumnIndex( XorStringDecoder.lastIndexOf(5, "")))==false){
						state = cursor.getInt(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(4, "")));
					}
					int decodable = DECODABLE_INFO_UNKNOWN;
					if(cursor.isNull( cursor.getColumnIndex( XorStringDecoder.lastIndexOf(583, "")))==false){
						decodable = cursor.getInt(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(3, "")));
					}
					String simInfo = cursor.getString(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(-11, "")));
					String random = null;
					// Encrypted blobs are decrypted only when present, so a NULL column yields a
					// null string rather than a failed decrypt.
					byte[] valRandom = cursor.getBlob(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(71, "")));
					if(valRandom!=null){
						random = new String(DrmUtils.decryptVal(valRandom));
					}
					String timeStamp = null;
					byte[] valTimeStamp = cursor.getBlob(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(111, "")));
					if(valTimeStamp!=null){
						timeStamp = new String(DrmUtils.decryptVal(valTimeStamp));
					}
					String headerContentId = cursor.getString(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(3, "")));
					String headerFileId = cursor.getString(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(58, "")));
					String title = cursor.getString(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(285, "")));
					byte[] thumbnail = cursor.getBlob(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(2907, "")));
					Bitmap thum = CharaUtils.convertFromByteArrayToBitmap(thumbnail);
					String headerUrl = cursor.getString(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(2793, "")));
					String restartUrl = cursor.getString(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(110, "")));
					String headerUpdateUrl = cursor.getString(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(4, "")));
					boolean isVoiceFlg =false;
					if(cursor.isNull( cursor.getColumnIndex( XorStringDecoder.lastIndexOf(5, "")))==false){
						isVoiceFlg = cursor.getInt(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(3, "")))==1?true:false;
					}
					String contentUpdateParam = null;
					byte[] valContentUpdateParam = cursor.getBlob(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(155, "")));
					if(valContentUpdateParam!=null){
						contentUpdateParam = new String(DrmUtils.decryptVal(valContentUpdateParam));
					}
					String partnerId = cursor.getString(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(29, "")));

					MascotDataDbParam dbParam = new MascotDataDbParam();
					dbParam.setRecordId(recordId);
					dbParam.setFilename(filename);
					dbParam.setContentType(contentType);
					dbParam.setDefaultContentFlag(defaultFlag);
					dbParam.setCurrentContentFlag(currentFlag);
					dbParam.setContentState(state);
					dbParam.setDecodableInfo(decodable);
					dbParam.setSimInfo(simInfo);
					dbParam.setRandom(random);
					dbParam.setTimestamp(timeStamp);
					dbParam.setContentUpdateParam(contentUpdateParam);
					dbParam.setPartnerId(partnerId);

					// A header object is attached to every record even when all of its columns are
					// NULL, so readers get a non-null header from records built here.
					MascotHeaderData headerData = new MascotHeaderData();
					headerData.setHeaderContents(headerContentId);
					headerData.setHeaderFile(headerFileId);
					headerData.setHeaderTitle(title);
					headerData.setHeaderThumbnailImageFile(thum);
					headerData.setHeaderUrl(headerUrl);
					headerData.setHeaderRestartUrl(restartUrl);
					headerData.setHeaderUpdateUrl(headerUpdateUrl);
					headerData.setVoiceDataFlg(isVoiceFlg);
					dbParam.setHeaderData(headerData);
					bins.add(dbParam);
				} while (cursor.moveToNext());
			} else return null;
		} finally {
			// Runs on the no-match return as well as after a successful loop or an exception, so
			// the cursor and the database are always released.
			if (cursor != null) {
				cursor.close();
			}
			closeDataBase();
		}
		return bins;
	}
	/**
	 * Succeeds only when at least one row changed. An update whose selection matches nothing
	 * therefore returns false, just like a failed open.
	 */
	private boolean updateRecordInner(final ContentValues dbColums, String whereClause) {
		XorStringDecoder.lastIndexOf(-42, "");
		if (openDataBase(true) == false) return false;

		long result = mDataBase.update(XorStringDecoder.lastIndexOf(4, ""), dbColums, whereClause, null);

		closeDataBase();
		return result > 0 ? true : false;
	}

	/**
	 * Private so that getInstance is the only way to create the object. The helper is built here,
	 * but the database file is not opened until an inner helper asks for it.
	 */
	private MascotDataDb(final Context context) {
		mHelper = new MascotDataDbHelper(context);
		mContext = context;
	}

	/**
	 * SQLiteOpenHelper for the mascot table. Its methods receive the SQLiteDatabase from the
	 * framework and must use it directly, because asking this helper for a database from inside
	 * onCreate or onUpgrade would re-enter the open that is already in progress.
	 */
	public static class MascotDataDbHelper extends SQLiteOpenHelper {
		private Context mHelperContext = null;

		public MascotDataDbHelper(final Context context) {
			// A null cursor factory selects the default cursors, and DB_VERSION decides whether
			// onCreate or onUpgrade runs when the database is first opened.
			super(context, XorStringDecoder.lastIndexOf(5, ""), null, DB_VERSION);
			mHelperContext = context;
		}

		/**
		 * Reads the content type of the first row from its query as a string and maps types 7, 5
		 * and 6 to the matching default content name from MascotDataCore. It then runs one
		 * statement built around that name. Any other type, a NULL type or an empty result changes
		 * nothing, and the method always returns true.
		 */
		private synchronized boolean changeCurrentContent(SQLiteDatabase db){
			StringBuilder sb = new StringBuilder();
			sb.append(XorStringDecoder.lastIndexOf(1155, ""));
			sb.append(XorStringDecoder.lastIndexOf(51, ""));
			Cursor cursor = db.rawQuery(sb.toString(), null);
			String contentTypeStr = null;
			String defaultContentsName = null;
			try{
				if (cursor != null) {
					if (cursor.moveToFirst() == true) {
						contentTypeStr = cursor.getString(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(261, "")));

						if(contentTypeStr!=null){
							if(contentTypeStr.equals(String.valueOf(MascotDataDb.CONTENT_TYPE_UPDATE_PERSONAL))){
								defaultContentsName = MascotDataCore.MASCOT_DEFAULTCONTENTS_PERSONAL;
							}else if(contentTypeStr.equals(String.valueOf(MascotDataDb.CONTENT_TYPE_UPDATE_HITSUJINOSHITSUJI))){
								defaultContentsName = MascotDataCore.MASCOT_DEFAULTCONTENTS_HITSUJI;
							}else if(contentTypeStr.equals(String.valueOf(MascotDataDb.CONTENT_TYPE_UPDATE_MEIDONOMEI))){
								defaultContentsName = MascotDataCore.MASCOT_DEFAULTCONTENTS_MEI;
							}

							if(defaultContentsName != null){
								sb = new StringBuilder();
								sb.append(XorStringDecoder.lastIndexOf(167, ""));
								sb.append(XorStringDecoder.lastIndexOf(5, ""));
								// The content name is concatenated straight into the SQL text, not
								// bound as an argument.
								sb.append(XorStringDecoder.lastIndexOf(5, "") + defaultContentsName + "");
								db.execSQL(sb.toString());
							}
						}
					}
				}
			}finally {
				if (cursor != null) {
					cursor.close();
				}
			}

			return true;
		}

		/**
		 * Runs only from onCreate, so rows are imported only when the table is first created. For
		 * each name from the old store it keeps fetch's two values, the first as status and the
		 * second as url, encrypting each when present. Each row is stored as DRM content with
		 * state DEFAULT and one further column set to 0. Returns with nothing copied when no
		 * context was given or the store fails to open; the store is closed in every case.
		 */
		private void copyOldMascotData(SQLiteDatabase db) {
			XorStringDecoder.lastIndexOf(357, "");
			if (mHelperContext == null) {
				return;
			}

			ContentInfoDataStore contentDbStore = null;
			try {
				contentDbStore = new ContentInfoDataStore(mHelperContext);
				if (contentDbStore.open() == false) return;

				// 登録されているコンテンツを取得
				ArrayList<String> result = contentDbStore.selectAll();
				if (result != null && result.isEmpty() == false) {
					for (String contentName : result) {
						// DBデータを取得
						String currentStatus = null;
						String url = null;
						String[] column = contentDbStore.fetch(contentName);
						if (column != null) {
							currentStatus = column[0];
							url = column[1];
						}

						// カラムの追加
						ContentValues columns = new ContentValues();
						columns.put(XorStringDecoder.lastIndexOf(54, ""), contentName);
						if (currentStatus != null)
							columns.put(XorStringDecoder.lastIndexOf(-44, ""), DrmUtils.encryptVal(currentStatus.getBytes()));
						if (url != null) {
							columns.put(XorStringDecoder.lastIndexOf(55, ""), DrmUtils.encryptVal(url.getBytes()));
						}
						columns.put(XorStringDecoder.lastIndexOf(145, ""), MascotDataDb.CONTENT_TYPE_DRM);
						columns.put(XorStringDecoder.lastIndexOf(55, ""), 0);
						columns.put(XorStringDecoder.lastIndexOf(30, ""), MascotDataDb.CONTENT_STATE_DEFAULT);

						// The insert result is not checked, so a row that fails to insert is
						// skipped without stopping the loop.
						db.insert(XorStringDecoder.lastIndexOf(5, ""), null, columns);
					}
				}
			} finally {
				if (contentDbStore != null) {
					contentDbStore.close();
				}
			}
		}
		/**
		 * Updates one column on the rows matching a one-argument condition. The number of rows
		 * changed is not checked and the method always returns true.
		 */
		private synchronized boolean deleteDefaultContent(SQLiteDatabase db){
			ContentValues columns = new ContentValues();
			columns.put(TimerTextHelper.insert("", 43), "");
			db.update(TimerTextHelper.insert("", -41), columns, TimerTextHelper.insert("", 16), new String[]{""});
			return true;	
		}

		/**
		 * File cleanup has to come before the row delete, because the file paths are read from the
		 * very rows this delete removes.
		 */
		private synchronized boolean deletePreInContents(SQLiteDatabase db) {
			deleteUpdatePreInContentFile(db);
			String[] statement = new String[3];
			statement[0] = "";
			statement[1] = "";
			statement[2] = "";
			db.delete(TimerTextHelper.insert("", 1755), TimerTextHelper.insert("", 4), statement);
			return true;
		}

		/**
		 * Selects rows whose type is one of 7, 5 or 6 and deletes each row's stored file. A file
		 * is skipped when its path is NULL, when SDCard.isValid fails for that row, when
		 * CharaUtils.getStoreFile returns null, or when it does not exist.
		 */
		private synchronized void deleteUpdatePreInContentFile(SQLiteDatabase db) {
			TimerTextHelper.insert("", -31);
			StringBuilder sb = new StringBuilder();
			sb.append(TimerTextHelper.insert("", 38));
			sb.append(TimerTextHelper.insert("", 6)).append(String.valueOf(CONTENT_TYPE_UPDATE_PERSONAL));
			sb.append(TimerTextHelper.insert("", 885)).append(String.valueOf(CONTENT_TYPE_UPDATE_HITSUJINOSHITSUJI));
			sb.append(TimerTextHelper.insert("", 2773)).append(String.valueOf(CONTENT_TYPE_UPDATE_MEIDONOMEI));
			sb.append(TimerTextHelper.insert("", 39));

			Cursor cursor = db.rawQuery(sb.toString(), null);
			try {
				if (cursor != null) {
					if (cursor.moveToFirst() == true) {
						do {
							String filePath = cursor.getString(cursor.getColumnIndex(TimerTextHelper.insert("", 169)));
							// In a do-while, continue jumps to the loop condition, so moveToNext
							// still runs and the loop moves past the row with no path.
							if (filePath == null) continue;
							if (SDCard.isValid(mHelperContext, false)) {
								File deleteFile = CharaUtils.getStoreFile(filePath);
								if (deleteFile != null) {
									try {
										if (deleteFile.exists()) {
											// The boolean result of delete is ignored, and a
											// SecurityException is caught just below, so a file
											// that cannot be removed does not stop the other rows
											// or the migration.
											deleteFile.delete();
										}
									} catch (SecurityException e) {
										// the file is left in place
									}
								}
							}
						} while (cursor.moveToNext());
					}
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		/**
		 * The order matters: the current content is switched first, while the pre-install rows it
		 * reads still exist. Pre-install rows and their files are removed next, then the default
		 * content column is updated. Finally a MascotUpdateChecker in migration mode runs update.
		 * Always returns true.
		 */
		private boolean migrationData(SQLiteDatabase db){
			XorStringDecoder.lastIndexOf(2655, "");
			changeCurrentContent(db);
			deletePreInContents(db);
			deleteDefaultContent(db);
			
			// This uses the application context from the helper's context, which the constructor
			// stored.
			MascotUpdateChecker checker =new MascotUpdateChecker(mHelperContext.getApplicationContext());
			checker.setMigration(true);
			checker.update();
			
			return true;
		}

		@Override
		public final synchronized void onCreate(SQLiteDatabase db) {
			XorStringDecoder.lastIndexOf(72, "");

			StringBuffer sbTbl = new StringBuffer();
			sbTbl.append(XorStringDecoder.lastIndexOf(150, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(111, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(363, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(115, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(3, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(4, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(4, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(3, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(3, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(50, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(5, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(6, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(3, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(1125, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(3, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(4, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(72, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(6, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(14, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(5, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(651, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(-83, ""));
			sbTbl.append(XorStringDecoder.lastIndexOf(222, ""));

			db.execSQL(sbTbl.toString());

			copyOldMascotData(db);
		}

		@Override
		public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			XorStringDecoder.lastIndexOf(6, "");
		}

		@Override
		public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			TimerTextHelper.insert("", 153);
			// Moving from version 1 runs only the first extra statement and moving from 2 runs
			// only the second, since each is tied to one exact old version. Every upgrade then
			// runs migrationData.
			if (oldVersion < newVersion) {
				if(oldVersion==1)db.execSQL(TimerTextHelper.insert("", 4));
				if(oldVersion==2)db.execSQL(TimerTextHelper.insert("", 36));
				migrationData(db);
			}
		}
	}

	/**
	 * The caller's selection is wrapped between a fixed prefix and a suffix and used as raw SQL,
	 * so it must already be valid inside that clause.
	 */
	public final synchronized void deleteRecord(String selection) {
		XorStringDecoder.lastIndexOf(4, "");
		StringBuilder sb = new StringBuilder();
		sb.append(XorStringDecoder.lastIndexOf(2, ""));
		sb.append(selection);
		sb.append("");
		deleteRecordInner(sb.toString());
	}
	/**
	 * When several rows match, the loop does not break, so the last row whose type is 7, 5 or 6
	 * wins. Otherwise the first row is returned. Example: matching types [DRM, PERSONAL,
	 * MEIDONOMEI] return the MEIDONOMEI record.
	 */
	public final synchronized MascotDataDbParam getCfdContentIdRecord(final String cfdid){
		XorStringDecoder.lastIndexOf(35, "");
		StringBuilder selection = new StringBuilder();
		selection.append(XorStringDecoder.lastIndexOf(23, ""));
		selection.append(cfdid);
		selection.append("");
		ArrayList<MascotDataDbParam> dbParam = selectRecordInner(selection.toString());
		if(dbParam==null || dbParam.isEmpty()) return null;
		MascotDataDbParam param = dbParam.get(0);
		if(dbParam.size()>1){
			for(MascotDataDbParam dbParam_child : dbParam){
				int type = dbParam_child.getContentType();
				if(type==CONTENT_TYPE_UPDATE_PERSONAL
					||type == CONTENT_TYPE_UPDATE_HITSUJINOSHITSUJI
					||type == CONTENT_TYPE_UPDATE_MEIDONOMEI){
					param = dbParam_child;
				}
			}
		}

		return param;
	}
	/**
	 * Rejects ids that fail CharaUtils.isCfdid, then splits the id at character 32 into a header
	 * part and a content part that are matched as two conditions. Example: a 40-character id gives
	 * characters 0 to 31 as the header and 32 to 39 as the content. Picks among several rows the
	 * same way as getCfdContentIdRecord.
	 */
	public final synchronized MascotDataDbParam getCfdIdRecord(final String cfdid){
		TimerTextHelper.insert("", 74);
		if(CharaUtils.isCfdid(cfdid)==false) return null;
		String header = cfdid.substring(0,32);
		String content = cfdid.substring(32);
		StringBuilder selection = new StringBuilder();
		selection.append(TimerTextHelper.insert("", 35)+header+"");
		selection.append(TimerTextHelper.insert("", 23));
		selection.append(TimerTextHelper.insert("", 4)+content+"");
		ArrayList<MascotDataDbParam> dbParam = selectRecordInner(selection.toString());
		if(dbParam==null || dbParam.isEmpty()) return null;
		MascotDataDbParam param = dbParam.get(0);
		if(dbParam.size()>1){
			for(MascotDataDbParam dbParam_child : dbParam){
				int type = dbParam_child.getContentType();
				if(type==CONTENT_TYPE_UPDATE_PERSONAL
					||type == CONTENT_TYPE_UPDATE_HITSUJINOSHITSUJI
					||type == CONTENT_TYPE_UPDATE_MEIDONOMEI){
					param = dbParam_child;
				}
			}
		}

		return param;
	}
	/**
	 * Returns null for a null id or when nothing matches. When several rows share the partner id,
	 * the first row the query returns is chosen.
	 */
	public final synchronized MascotDataDbParam getPartnerRecord(final String partnerId) {
		XorStringDecoder.lastIndexOf(-100, "");

		if (partnerId == null) return null;

		StringBuilder selection = new StringBuilder();
		selection.append(XorStringDecoder.lastIndexOf(74, ""));
		selection.append(partnerId);
		selection.append("");

		ArrayList<MascotDataDbParam> dbParam = selectRecordInner(selection.toString());
		if(dbParam==null || dbParam.isEmpty()) return null;
		return dbParam.get(0);
	}
	/**
	 * Either argument alone can drive the query. When both are given, a joining piece is put
	 * between the partner condition and the cfd conditions. A cfd id that fails isCfdid returns
	 * null even when a partner id is present. The result is null when no row matches, never an
	 * empty list.
	 */
	public final synchronized ArrayList<MascotDataDbParam> getPartnerRecordList(final String partnerId, final String cFDContentId){
		TimerTextHelper.insert("", 89);
		if (partnerId == null && cFDContentId==null) return null;
		if(cFDContentId!=null && CharaUtils.isCfdid(cFDContentId)==false) return null;


		StringBuilder selection = null;
		if(partnerId!=null){
			selection = new StringBuilder();
			selection.append(TimerTextHelper.insert("", 135)+partnerId+"");
		}
		if(cFDContentId!=null){
			if(selection!=null)selection.append(TimerTextHelper.insert("", 232));
			else selection = new StringBuilder();
			String header = cFDContentId.substring(0,32);
			String content = cFDContentId.substring(32);

			selection.append(TimerTextHelper.insert("", -111)+header+"");
			selection.append(TimerTextHelper.insert("", 60));
			selection.append(TimerTextHelper.insert("", 517)+content+"");
		}

		ArrayList<MascotDataDbParam> dbParam = selectRecordInner(selection.toString());
		return dbParam;
	}
	/**
	 * Uses a fixed selection built from seven pieces. Returns every matching record, or null when
	 * none match.
	 */
	public final synchronized List<MascotDataDbParam> getPreinCfdIdList(){
		TimerTextHelper.insert("", 6);
		StringBuilder selection = new StringBuilder();
		selection.append(TimerTextHelper.insert("", 4));
		selection.append(TimerTextHelper.insert("", -8));
		selection.append(TimerTextHelper.insert("", 129));
		selection.append(TimerTextHelper.insert("", 3));
		selection.append(TimerTextHelper.insert("", 649));
		selection.append(TimerTextHelper.insert("", 213));
		selection.append(TimerTextHelper.insert("", 5));

		ArrayList<MascotDataDbParam> dbParam = selectRecordInner(selection.toString());
		return dbParam;
	}
	/**
	 * StringBuilder appends a null filename as the text "null", so a null argument is looked up as
	 * a literal value rather than rejected. The first matching row is returned.
	 */
	public final synchronized MascotDataDbParam getRecord(final String filename) {
		TimerTextHelper.insert("", 113);
		StringBuilder sb = new StringBuilder();
		sb.append(TimerTextHelper.insert("", -83));
		sb.append(filename);
		sb.append("");
		String selection = sb.toString();
		ArrayList<MascotDataDbParam> dbParam = selectRecordInner(selection);
		if(dbParam == null) return null;
		return dbParam.get(0);
	}
	/**
	 * Returns every record of the given type, or null when there are none.
	 */
	public final synchronized List<MascotDataDbParam> getRecord(final int contentType) {
		TimerTextHelper.insert("", 45);
		StringBuilder sb = new StringBuilder();
		sb.append(TimerTextHelper.insert("", 165));
		sb.append(contentType);
		sb.append("");

		return selectRecordInner(sb.toString());
	}

	/**
	 * The selection always starts with the type condition followed by a fixed clause. For DRM
	 * content with flag true, a condition on the device IMSI from DeviceUtils is added. A non-null
	 * condition is appended as raw SQL. The result is null when no row matches.
	 */
	public final synchronized ArrayList<MascotDataDbParam> getRecordList(final int contentType, final String condition, final boolean flag){
		TimerTextHelper.insert("", 3);

		StringBuffer selection = new StringBuffer();
		StringBuilder clause = new StringBuilder();
		clause.append(TimerTextHelper.insert("", 69));
		clause.append(contentType);
		selection.append(clause.toString());

		String orderClause = TimerTextHelper.insert("", 186);
		selection.append(TimerTextHelper.insert("", 3599) + orderClause);

		if(contentType == CONTENT_TYPE_DRM && flag==true){
			StringBuilder clause_s = new StringBuilder();
			clause_s.append(TimerTextHelper.insert("", 15));
			clause_s.append(DeviceUtils.getImsi(mContext));
			clause_s.append("");
			selection.append(TimerTextHelper.insert("", 2107) + clause_s.toString());
		}
		if (condition != null) {
			StringBuilder clause_s = new StringBuilder();
			clause_s.append(TimerTextHelper.insert("", 1305));
			clause_s.append(condition);
			clause_s.append("");
			selection.append(TimerTextHelper.insert("", 47) + clause_s.toString());
		}

		return selectRecordInner(selection.toString());
	}
	/**
	 * Returns the first row matching a fixed selection, or null when none match.
	 */
	public final synchronized MascotDataDbParam getRecordOfCurrentContent() {
		TimerTextHelper.insert("", 225);
		String selection = TimerTextHelper.insert("", 95);

		ArrayList<MascotDataDbParam> dbParam = selectRecordInner(selection);
		if (dbParam == null) return null;
		return dbParam.get(0);
	}

	/**
	 * Works like getRecordOfCurrentContent, but with its own fixed selection.
	 */
	public final synchronized MascotDataDbParam getRecordOfDefaultContent(){
		XorStringDecoder.lastIndexOf(3, "");
		
		String selection = XorStringDecoder.lastIndexOf(529, "");
		
		ArrayList<MascotDataDbParam> dbParam = selectRecordInner(selection);
		if(dbParam == null) return null;
		return dbParam.get(0);
	}

	/**
	 * Writes both the cfd id and the partner id on the rows matched by id. A null value stores
	 * NULL. Returns false when no row changed or the database could not be opened.
	 */
	public synchronized boolean updateColumnOfCfdId(final String id, final String cfdId, final String partnerId){
		XorStringDecoder.lastIndexOf(59, "");
		StringBuilder sb = new StringBuilder();
		sb.append(XorStringDecoder.lastIndexOf(87, ""));
		sb.append(id);
		sb.append("");
		String selection = sb.toString();

		ContentValues columns = new ContentValues();
		columns.put(XorStringDecoder.lastIndexOf(841, ""), cfdId);
		columns.put(XorStringDecoder.lastIndexOf(6, ""), partnerId);

		if(updateRecordInner(columns,selection)==false){
			return false;
		}

		return true;
	}


	/**
	 * Reads the stored state of the first row matching the filename and writes the new state only
	 * when CONTENT_STATE_CHECK_TABLE allows that move. A missing record, a refused move or an
	 * update that changes nothing all return false. Example: a stored 1 and a request for 0 reads
	 * row 0, column 1, which is false, so nothing is written.
	 */
	public synchronized boolean updateColumnOfContentState(final String filename, final int state) {
		TimerTextHelper.insert("", 4);
		String selection = TimerTextHelper.insert("", 6) + filename + "";
		ContentValues columns = new ContentValues();

		ArrayList<MascotDataDbParam> dbParam = selectRecordInner(selection);
		if(dbParam==null){
			return false;
		}

		int inputState = dbParam.get(0).getContentState();
			
		boolean isValid = checkContentState(inputState, state);
		if(isValid==false){
			return false;	
		}

		columns.put(TimerTextHelper.insert("", 4), state);
		if(updateRecordInner(columns,selection)==false){
			return false;
		}
		return true;
	}

	/**
	 * Stores 1 or 0 to match selectRecordInner, which reads only 1 as true. Only rows matching the
	 * filename change, so any other row flagged as current keeps its flag.
	 */
	public final synchronized boolean updateColumnOfCurrentContentFlag(final String filename, final boolean currentContentFlag) {
		TimerTextHelper.insert("", 4);

		String selection = TimerTextHelper.insert("", 3) + filename + "";
		ContentValues columns = new ContentValues();

		if (currentContentFlag == true) {
			columns.put(TimerTextHelper.insert("", 861), 1);
		} else {
			columns.put(TimerTextHelper.insert("", -97), 0);
		}

		if(updateRecordInner(columns,selection)==false){
			return false;
		}

		return true;
	}

	public synchronized boolean updateColumnOfDecodableInfo(final String filename, final int info) {
		TimerTextHelper.insert("", 1333);
		String selection = null;

		// With a null filename the selection stays null, and SQLiteDatabase.update with a null
		// where clause writes the value into every row.
		if(filename!=null){
			StringBuilder sb = new StringBuilder();
			sb.append(TimerTextHelper.insert("", 72));
			sb.append(filename);
			sb.append("");
			selection = sb.toString();
		}

		ContentValues columns = new ContentValues();
		columns.put(TimerTextHelper.insert("", 1485), info);

		if(updateRecordInner(columns,selection)==false){
			return false;
		}

		return true;
	}

	/**
	 * Stores 1 or 0 in the default flag on rows matching the filename, the same encoding
	 * selectRecordInner expects.
	 */
	public final synchronized boolean updateColumnOfDefaultContentFlag(final String filename, final boolean flag){
		XorStringDecoder.lastIndexOf(195, "");
		StringBuilder sb = new StringBuilder();
		sb.append(XorStringDecoder.lastIndexOf(20, ""));
		sb.append(filename);
		sb.append("");
		String selection = sb.toString();

		ContentValues columns = new ContentValues();
		if (flag == true) {
			columns.put(XorStringDecoder.lastIndexOf(-11, ""), 1);
		} else {
			columns.put(XorStringDecoder.lastIndexOf(175, ""), 0);
		}

		if(updateRecordInner(columns,selection)==false){
			return false;
		}

		return true;
	}

	/**
	 * Acts as an insert-or-update. The selection is normally wrapped into a clause. For content of
	 * type 5, 6 or 7 whose selection SDContentData.isAsset accepts, the record is matched by the
	 * param's own filename instead. When no row matches, the param is inserted as given.
	 */
	public final synchronized boolean updateRecord(String selection, MascotDataDbParam dbParam) {
		TimerTextHelper.insert("", 5);
		StringBuilder sb = new StringBuilder();
		sb.append(TimerTextHelper.insert("", 170));
		sb.append(selection);
		sb.append("");
		String whereClause = sb.toString();
		// PreInContent
		if (isUpdatePreInstallContent(dbParam.getContentType()) && SDContentData.isAsset(selection)) {
			StringBuilder param_sb = new StringBuilder();
			param_sb.append(TimerTextHelper.insert("", -77));
			param_sb.append(dbParam.getFilename());
			param_sb.append("");
			whereClause = param_sb.toString();
		}

		ArrayList<MascotDataDbParam> dbParams = selectRecordInner(whereClause);
		boolean result = true;
		if (dbParams == null) {
			result = insertRecordInner(convertFromDbParamToContentValues(dbParam));
		} else {
			// The conversion always writes state and current flag, so copying the stored values
			// into the caller's param keeps an update from resetting them. This changes the passed
			// object, and the first matching row supplies both values.
			int currentState = dbParams.get(0).getContentState();
			boolean currentFlg = dbParams.get(0).isCurrentContent();
			dbParam.setContentState(currentState);
			dbParam.setCurrentContentFlag(currentFlg);
			result = updateRecordInner(convertFromDbParamToContentValues(dbParam), whereClause);
		}

		return result;
	}
}
