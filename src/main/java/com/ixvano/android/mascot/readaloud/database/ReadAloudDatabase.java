/*
 * Keeps one writable SQLite connection, opened in the constructor through
 * ReadAloudDatabaseOpenHelper, and runs insert, row count, read and delete against a table of
 * package names. Every method uses that shared connection field without a null check, so closeDB
 * must be the last call made on an instance. insert writes a whole list inside one transaction
 * with a single compiled statement. read returns names, filtered by one bound argument or
 * unfiltered when given null. delete empties the table and then runs a filtered delete.
 */
package com.ixvano.android.mascot.readaloud.database;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;

/**
 * データベースをReadAloud機能がアクセスしやすくするためのクラス<br>
 *<br>
 * <b>機能</b><br>
 * &nbsp; &nbsp; ・データベース操作(insert, count, read, delete)の実装<br>
 * <b>使用方法</b><br>
 * &nbsp; &nbsp; ・insertする場合はArrayList<String>にPackageNameを入れてinsertを呼び出す。<br>
 * &nbsp; &nbsp; ・countする場合はcountを呼び出す。<br>
 * &nbsp; &nbsp; ・deleteする場合はdeleteを呼び出す。<br>
 *<br>
 */
public class ReadAloudDatabase extends ContextWrapper {

	/**
	 * The only connection the methods use; set once in the constructor and cleared only by
	 * closeDB.
	 */
	private SQLiteDatabase mReadAloudDb = null;
	
	public static final String DB_NAME = "";
	
	//データベースに存在するテーブル
	public static final String DB_TABLE = "";
	
	//データベースカラム情報
	public static final String DB_KEY_PACKAGENAME = "";
	public static final String DB_KEY_APPID = "";
	
	//DBのバージョン
	public static final int DB_VERSION  = 1;

	private static final String CLASS_NAME = "";
	
	/**
	 * コンストラクタ<br>
	 * @param context コンテキスト<br>
	 */
	public ReadAloudDatabase ( final Context context )
	{
		super( context );
		int key = XorStringDecoder.key();
		XorStringDecoder.decode(6, key * 3 % key != 0 ? XorStringDecoder.decode(35, "") : "");
		// Opening here means no other method has to open the connection before using it.
		mReadAloudDb = ReadAloudDatabaseOpenHelper.getInstance(context).getWritableDatabase();
	}
	/**
	 * closeDB
	 * 
	 * <b>機能</b><br>
	 * &nbsp; &nbsp; DBのコネクションをcloseする<br>
	 * <b>処理</b><br>
	 * &nbsp; &nbsp; ・mReadAloudDbがnullではないか判定してnullでなければcloseする<br>
	 */
	public void closeDB()
	{
		int key = XorStringDecoder.key();
		XorStringDecoder.decode(121, key * 5 % key == 0 ? "" : TimerTextHelper.decode("", 104));
		// The null check plus the reset below make a second closeDB call do nothing.
		if(mReadAloudDb != null)
		{
			mReadAloudDb.close();
			mReadAloudDb = null;
		}
	}
	/**												
	 * count
	 * 
	 * <b>機能</b><br>
	 * &nbsp; &nbsp; テーブルの行数を取得する<br>
	 * 
	 * @return テーブルの行数<br>
	 */
	public long count()
	{	
		int key = XorStringDecoder.key();
		XorStringDecoder.decode(-97, key * 2 % key == 0 ? "" : TimerTextHelper.decode("", 19));
		int tableKey = XorStringDecoder.key();
		// queryNumEntries counts the rows of the table and returns them as a long, so an empty
		// table gives 0.
		return DatabaseUtils.queryNumEntries(mReadAloudDb,
				XorStringDecoder.decode(-54, tableKey * 2 % tableKey == 0 ? "" : XorStringDecoder.decode(17, "")));
	}
	
	/**
	 * delete
	 * 
	 * <b>機能</b><br>
	 *  &nbsp; &nbsp; DBのテーブルに格納されているPackageNameを削除する<br>
	 * <b>処理</b><br>
	 *  &nbsp; &nbsp; ・テーブルの全行を削除した後、条件に一致する行を削除する。<br>
	 */
	public void delete()
	{
		int key = TimerTextHelper.key();
		TimerTextHelper.decode(key * 4 % key == 0 ? "" : XorStringDecoder.decode(92, ""), -100);

		int tableKey = TimerTextHelper.key();
		String table = TimerTextHelper.decode(tableKey * 4 % tableKey == 0 ? "" : XorStringDecoder.decode(11, ""), 7);
		// A null where clause removes every row of the table.
		mReadAloudDb.delete(table,null,null);

		int whereTableKey = TimerTextHelper.key();
		String whereTable = TimerTextHelper.decode(whereTableKey * 3 % whereTableKey != 0 ? TimerTextHelper.decode("", 43) : "", -42);
		int whereKey = TimerTextHelper.key();
		String where = TimerTextHelper.decode(whereKey * 5 % whereKey != 0 ? TimerTextHelper.decode("", 14) : "", 5);
		String[] whereArgs = new String[1];
		int argKey = TimerTextHelper.key();
		whereArgs[0] = TimerTextHelper.decode(argKey * 5 % argKey == 0 ? "" : XorStringDecoder.decode(46, ""), 6);
		// Runs after the full clear; the single argument fills the one placeholder expected in
		// where.
		mReadAloudDb.delete(whereTable, where, whereArgs);
	}
	/**
	 * insert
	 * 
	 * <b>機能</b><br>
	 *  &nbsp; &nbsp; DBに渡されたpackageNameを追加する<br>
	 * <b>処理</b><br>
	 *  &nbsp; &nbsp; ・packageNameListの要素数分だけInsertする。<br>
	 * <br>
	 * 
	 * @param packageNameList DBに登録するパッケージ名<br>
	 */
	public void insert(final ArrayList<String> packageNameList)
	{
		int logKey = XorStringDecoder.key();
		XorStringDecoder.decode(87, logKey * 5 % logKey != 0 ? XorStringDecoder.decode(77, "") : "");
		// An empty list returns before beginTransaction, so no transaction is opened or ended; a
		// null list is not allowed because size() is called on it directly.
		if(packageNameList.size() == 0)
		{
			return;
		}
		// All inserts share this transaction and are committed together in endTransaction.
		mReadAloudDb.beginTransaction();
		try {
			final StringBuilder insertSql = new StringBuilder();

			int key1 = XorStringDecoder.key();
			insertSql.append(XorStringDecoder.decode(5, key1 * 3 % key1 == 0 ? "" : TimerTextHelper.decode("", 16)));
			int key2 = XorStringDecoder.key();
			insertSql.append(XorStringDecoder.decode(1485, key2 * 2 % key2 == 0 ? "" : XorStringDecoder.decode(110, ""))).append("");
			int key3 = XorStringDecoder.key();
			insertSql.append(XorStringDecoder.decode(69, key3 * 3 % key3 == 0 ? "" : XorStringDecoder.decode(85, ""))).append("");
			int key4 = XorStringDecoder.key();
			insertSql.append(XorStringDecoder.decode(6, key4 * 3 % key4 == 0 ? "" : TimerTextHelper.decode("", 6)));

			// Compiled once and reused, with parameter 1 rebound for each name.
			final SQLiteStatement statement = mReadAloudDb.compileStatement(insertSql.toString());

			try {
				for (int i = 0; i < packageNameList.size(); i++) {
					// bindString rejects a null element with an IllegalArgumentException, caught
					// below: for a list of three names whose second is null, the first is inserted
					// and the third is skipped.
					statement.bindString(1, packageNameList.get(i));
					statement.executeInsert();
				}
			} catch (final RuntimeException e) {
				int key = XorStringDecoder.key();
				MascotLog.warning(XorStringDecoder.decode(3233, key * 4 % key == 0 ? "" : XorStringDecoder.decode(58, "")), e);
			} finally {
				// Closed in finally, so the compiled statement is released even when an insert
				// fails.
				statement.close();
			}
			mReadAloudDb.setTransactionSuccessful();
		} catch (final SQLException e) {
			int key = XorStringDecoder.key();
			MascotLog.warning(XorStringDecoder.decode(153, key * 5 % key == 0 ? "" : XorStringDecoder.decode(41, "")), e);
		} finally {
			// Commits if the transaction was marked successful, and otherwise rolls back.
			mReadAloudDb.endTransaction();
		}
	}
		
	/**
	 * read
	 * <b>機能</b><br>
	 * &nbsp; &nbsp; DBに追加されたPackageNameを取得する<br>
	 * <b>処理</b><br>
	 * &nbsp; &nbsp; ・引数がnullの場合は条件なしで取得する。<br>
	 * <br>
	 * 
	 * @return 読み上げに登録されたパッケージ名の一覧<br>
	 */
	public ArrayList<String> read(final String packageName)
	{
		int logKey = TimerTextHelper.key();
		TimerTextHelper.decode(logKey * 5 % logKey != 0 ? XorStringDecoder.decode(82, "") : "", 663);

		String[] columns = new String[2];
		int column0Key = TimerTextHelper.key();
		columns[0] = TimerTextHelper.decode(column0Key * 5 % column0Key == 0 ? "" : XorStringDecoder.decode(8, ""), 2);
		int column1Key = TimerTextHelper.key();
		columns[1] = TimerTextHelper.decode(column1Key * 2 % column1Key != 0 ? TimerTextHelper.decode("", 93) : "", 6);

		String where = null;
		
		// Builds a clause with one ? placeholder so packageName is bound as an argument, not
		// pasted into the SQL.
		StringBuffer buffer = new StringBuffer();
		buffer.append(" ");
		int whereKey = TimerTextHelper.key();
		buffer.append(TimerTextHelper.decode(whereKey * 2 % whereKey != 0 ? TimerTextHelper.decode("", 99) : "", 59));
		buffer.append("");
		buffer.append("?");
		buffer.append("");
		// 引数がnullの場合は条件なし
		where = packageName == null ? null : buffer.toString();
		final String[] whereArgs = packageName == null ? null : new String[] { packageName };
		
		Cursor mCursor = null;
		
		final ArrayList<String> mDBPackageNames = new ArrayList<String>();
		
		try {
			int tableKey = TimerTextHelper.key();
			mCursor = mReadAloudDb.query(TimerTextHelper.decode(tableKey * 5 % tableKey != 0 ? TimerTextHelper.decode("", 26) : "", 22),
					columns, where, whereArgs, null, null, null);
			
			if (mCursor != null) {
				// The cursor starts before the first row, so moveToNext visits each row once; no
				// rows leaves the list empty.
				while (mCursor.moveToNext()) {
					int columnKey = TimerTextHelper.key();
					mDBPackageNames.add(mCursor.getString(mCursor.getColumnIndex(
							TimerTextHelper.decode(columnKey * 5 % columnKey != 0 ? XorStringDecoder.decode(116, "") : "", 21))));
				}
			}
		} catch (final RuntimeException e) {
			int key = TimerTextHelper.key();
			MascotLog.warning(TimerTextHelper.decode(key * 2 % key == 0 ? "" : XorStringDecoder.decode(122, ""), 3), e);
		} finally {
			// Closed in finally whether or not the loop finished.
			if (mCursor != null) {
				mCursor.close();
			}
		}
		// Never null; empty when nothing matched or the query failed.
		return mDBPackageNames;
	}
}
