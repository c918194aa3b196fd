/*
 * Static file helpers for the mascot app: copying without overwriting, measuring and pruning
 * directories, finding the oldest file, reading and writing text, bytes, streams and bitmaps, and
 * hashing strings. The methods share no state. readFileFromStream writes through the stream
 * overload of writeToFile, and readStringFromFile reads through readStringFromStream. Failures are
 * logged through MascotLog and then either returned as false, null or zero, or rethrown, depending
 * on the method. The methods that take an InputStream also close it once they finish normally.
 */
package com.ixvano.android.mascot.utils.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ファイル操作ユーティリティ
 *
 */
public class FileUtils {

	private static final String CLASS_NAME = "";

	private static final String TEMP_FILE_FORMAT = "";

	public static final String PATH_DELIMITER = "";

	public static final String CHARSET_UTF8 = "";

	/**
	 * ファイルをコピーする
	 * コピー先が既に存在する場合はコピーしない
	 *
	 * @param src コピー元ファイル
	 * @param dest コピー先ファイル
	 * @return true:成功 false:失敗
	 */
	public static boolean copy(File src, File dest) {

		// An existing destination is never overwritten: the method logs and returns false before
		// opening anything, so callers must delete the target first to replace it.
		if (dest != null && dest.exists()) {
			MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 693),
					TimerTextHelper.insert("", 3)).toString());
			return false;
		}

		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			try {
				in = new FileInputStream(src);
				out = new FileOutputStream(dest);
				FileChannel inChannel = in.getChannel();
				FileChannel outChannel = out.getChannel();
				// transferTo may move fewer bytes than asked, so position advances by each call's
				// return value until it reaches the source size; a 10-byte source copied in one
				// call ends with position 10 and the loop stops.
				for (long position = 0L; position < inChannel.size();
						position += inChannel.transferTo(position, inChannel.size(), outChannel)) {
				}
			} catch (IOException | RuntimeException e) {
				// I/O and runtime failures are logged and turned into a false result after closing
				// whatever was already opened; this includes a null src or dest, which makes a
				// stream constructor throw NullPointerException.
				MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 16),
						TimerTextHelper.insert("", -6), e.getMessage()).toString());
				if (in != null) {
					try {
						in.close();
					} catch (IOException e1) {
						MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 138),
								TimerTextHelper.insert("", 6), e1.getMessage()).toString());
					}
				}
				if (out != null) {
					try {
						out.close();
					} catch (IOException e1) {
						MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 4),
								TimerTextHelper.insert("", 427), e1.getMessage()).toString());
					}
				}
				return false;
			}
		} catch (Throwable t) {
			// 想定外の例外でもストリームを閉じてから再送出する
			if (in != null) {
				try {
					in.close();
				} catch (IOException e1) {
					MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 69),
							TimerTextHelper.insert("", -38), e1.getMessage()).toString());
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e1) {
					MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 4),
							TimerTextHelper.insert("", 935), e1.getMessage()).toString());
				}
			}
			throw t;
		}

		// On this success path both streams were opened, so out is closed without a null check;
		// close failures are only logged and do not change the true result.
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 705),
						TimerTextHelper.insert("", 9), e.getMessage()).toString());
			}
		}
		try {
			out.close();
		} catch (IOException e) {
			MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 3),
					TimerTextHelper.insert("", 1595), e.getMessage()).toString());
		}
		return true;
	}

	/**
	 * ディレクトリサイズを取得
	 *
	 * @param file ディレクトリ
	 * @return ファイルサイズ（取得できない場合は0）
	 */
	public static long getDirectorySize(File file) {

		// Returns 0 for a null, missing or non-directory argument; the recursion below relies on
		// this, so entries that are neither regular files nor directories add nothing.
		if (file == null || !file.exists() || !file.isDirectory()) {
			MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 549),
					TimerTextHelper.insert("", 14)).toString());
			return 0;
		}

		long size = 0;
		File[] list = file.listFiles();
		// listFiles returns null on an I/O or permission error, and that subtree then contributes
		// 0 to its parent's total apart from the log line.
		if (list == null) {
			MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 173),
					TimerTextHelper.insert("", 4)).toString());
			return 0;
		}

		// Regular file lengths are summed and everything else is recursed into; a directory
		// holding a 100-byte file and a subdirectory with a 50-byte file gives 100 + 50 = 150.
		for (File f : list) {
			if (f.isFile()) {
				size += f.length();
			} else {
				size += getDirectorySize(f);
			}
		}
		return size;
	}

	/**
	 * 更新日時の一番古いファイルを取得する
	 *
	 * @param directory 検索対象のパス
	 * @return 更新日時の一番古いファイル
	 */
	public static File getOldestFile(String directory) {

		// Returns null for an empty path, a path that is not an existing directory, a failed
		// listing, or a directory with no regular files.
		if (TextUtils.isEmpty(directory)) {
			MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 5),
					TimerTextHelper.insert("", 253)).toString());
			return null;
		}

		File directoryFile = new File(directory);
		if (!directoryFile.exists() || !directoryFile.isDirectory()) {
			MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 6),
					TimerTextHelper.insert("", -62)).toString());
			return null;
		}

		File[] list = directoryFile.listFiles();
		if (list == null) {
			MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 134),
					TimerTextHelper.insert("", 205)).toString());
			return null;
		}

		File oldest = null;
		for (File f : list) {
			// Only direct regular files are compared; subdirectories are skipped, not searched.
			if (!f.isFile()) {
				continue;
			}
			// The strict comparison keeps the earliest listed file among equal timestamps; with
			// times 300, 100, 100 in listing order, the second entry is returned.
			if (oldest == null || oldest.lastModified() > f.lastModified()) {

				oldest = f;
			}
		}
		return oldest;
	}

	/**
	 * ファイルが存在するかどうか
	 *
	 *  @param filePath ファイルパス
	 *  @return 存在するかどうか
	 */
	public static boolean isExistFile(String filePath){
		try{
			// ファイル判定
			File file = new File(filePath);
			// exists() is true for directories as well as files, so any existing path counts.
			if ( (file != null) && file.exists() ) {
				return true;
			}else{
				return false;
			}
		}catch(FileUtils$Exception e){
			// 例外が発生しました
			return false;
		}
	}

	/**
	 * ディレクトリ作成処理
	 *
	 * @param filePath ディレクトリ名
	 * @return true:成功 false:失敗
	 */
	public static boolean makeDirectory(final String filePath) {

		if (TextUtils.isEmpty(filePath)) {
			return false;
		}

		File directoryFile = new File(filePath);
		// Returns false when the path already exists, even as a directory, so false does not mean
		// the directory is missing; mkdirs also creates missing parent directories.
		return !directoryFile.exists() && directoryFile.mkdirs();
	}

	/**
	 * ディレクトリ削除処理
	 *
	 * @param path 消したいディレクトリ
	 */
	public static void removeDirectory( final String path ) {
		try {
			// Deletes the path and everything below it, and also works on a plain file; exceptions
			// caught here are discarded, so the caller learns nothing about failures.
			FileUtils.recursiveDeleteFile(new File(path));
		} catch (FileUtils$Exception ex) {}
	}

	/**
	 * ディレクトリ削除処理 再帰削除
	 *
	 * @param file ファイルインスタンス
	 */
	public static void recursiveDeleteFile(final File file) {

		if (file == null || !file.exists()) {
			MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(31, ""),
					XorStringDecoder.lastIndexOf(5, "")).toString());
			return;
		}
		// フォルダ、ファイルを再帰的に
		if (file.isDirectory()) {
			// Children are deleted first because File.delete fails on a non-empty directory.
			File[] list = file.listFiles();
			// When the listing fails, the method returns without trying to delete this directory.
			if (list == null) {
				MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(27, ""),
						XorStringDecoder.lastIndexOf(925, "")).toString());
				return;
			}
			for (File f : list) {
				recursiveDeleteFile(f);
			}
		}
		// 削除
		if (!file.delete()) {
			// A failed delete is only logged, so the caller's loop continues with the sibling
			// entries.
			MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(2255, ""),
					XorStringDecoder.lastIndexOf(17, "")).toString());
		}
	}

	/**
	 * ストリームの内容をキャッシュディレクトリ内のファイルに書き込み、
	 * そのファイルを返却する。
	 *
	 * @param context コンテキスト
	 * @param in 書き込むデータのストリーム
	 * @return 書き込み先のファイルインスタンス
	 * @exception IOException
	 */
	public static File readFileFromStream(Context context, final InputStream in) throws IOException {
		// The file name is the current time formatted with a TimerTextHelper pattern in the
		// Japanese locale, so two calls that format to the same string write the same cache file
		// and the later one replaces the earlier.
		DateFormat sdf = new SimpleDateFormat(TimerTextHelper.insert("", -49), Locale.JAPANESE);
		Date date = new Date();
		String data;
		try {
			String dateString = sdf.format(date);
			// The formatted name is joined to the app cache directory with PATH_DELIMITER to form
			// the target path.
			data = TextUtils.join(PATH_DELIMITER,
					new String[]{context.getCacheDir().getPath(), dateString});

			writeToFile(in, data);
			// writeToFile already closes in on its normal path, so this closes the same stream a
			// second time.
			in.close();
		} catch (IOException | RuntimeException e) {
			MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", -63),
					TimerTextHelper.insert("", 113), e.getMessage()).toString());
			throw e;
		}
		return new File(data);
	}

	/**
	 * 指定されたファイルの情報を読み込み文字列で返す。
	 *
	 * @param path ファイルパス
	 * @return ファイルの情報
	 */
	public static String readStringFromFile(String path) {

		// Returns null for an empty path or when the file cannot be opened or read;
		// readStringFromStream closes the FileInputStream created here.
		if (TextUtils.isEmpty(path)) {
			return null;
		}

		String ret = null;
		File file = new File(path);
		try {
			ret = readStringFromStream(new FileInputStream(file));
		} catch (IOException e) {
			MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(24, ""),
					XorStringDecoder.lastIndexOf(174, ""), e.getMessage()).toString());
		}
		return ret;
	}

	/**
	 * ファイル情報の読み込み
	 *
	 * @param in InputStreamクラス
	 * @return ファイルの読み込み情報
	 * @exception IOException
	 */
	public static String readStringFromStream(InputStream in) throws IOException {

		StringBuilder builder = new StringBuilder();
		// Characters are decoded with the charset name from XorStringDecoder, not the platform
		// default.
		BufferedReader br = new BufferedReader(new InputStreamReader(in,
				XorStringDecoder.lastIndexOf(5, "")));
		String buffer;
		// readLine strips line terminators and lines are appended with no separator, so content
		// "a\nb" comes back as "ab".
		while ((buffer = br.readLine()) != null) {
			builder.append(buffer);
		}
		// A failure to close is logged and rethrown, so the text already read is discarded.
		try {
			in.close();
		} catch (IOException e) {
			MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(22, ""),
					XorStringDecoder.lastIndexOf(49, ""), e.getMessage()).toString());
			throw e;
		}
		return builder.toString();
	}

	/**
	 * byte形式のデータをファイルに書き込む。
	 *
	 * @param data ファイルデータ
	 * @param path 書き込み先のファイルパス
	 * @exception IOException
	 */
	public static void writeToFile(final byte[] data, final String path)
			throws IOException {

		OutputStream fileOutputStream = null;

		try {
			// FileOutputStream creates or truncates the target, so any existing content is
			// replaced.
			fileOutputStream = new FileOutputStream(path);
			fileOutputStream.write(data, 0, data.length);
			fileOutputStream.close();
		} catch (IOException | RuntimeException e) {
			// The stream is closed if it was opened and the original exception is rethrown; a null
			// data array fails at data.length with a NullPointerException.
			MascotLog.warning(new StringBuilder().append(XorStringDecoder.lastIndexOf(176, ""))
					.append(e).toString());
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e1) {
					MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(81, ""),
							XorStringDecoder.lastIndexOf(6, ""), e1.getMessage()).toString());
				}
			}
			throw e;
		}
	}

	/**
	 * stream形式でファイルの情報を取得し別のファイルに書き込む。
	 *
	 * @param in 読み込み元のストリーム
	 * @param path 書き込み先のファイルパス
	 * @exception IOException
	 */
	public static void writeToFile(final InputStream in, final String path)
			throws IOException {

		// A null stream or empty path is only logged and the method returns normally, so callers
		// get no exception and no file is written.
		if (in == null || TextUtils.isEmpty(path)) {
			MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(133, ""),
					XorStringDecoder.lastIndexOf(4, "")).toString());
			return;
		}

		DataInputStream dataInputStream = null;
		OutputStream fileOutputStream = null;
		DataOutputStream dataOutputStream = null;
		try {
			try {
				// The copy uses 4 KiB chunks and writes only the count each read returned; a
				// 10000-byte stream is written as 4096 + 4096 + 1808.
				byte[] buffer = new byte[ 4 * 1024];
				int size;

				dataInputStream = new DataInputStream(in);
				fileOutputStream = new FileOutputStream(path);
				dataOutputStream = new DataOutputStream(fileOutputStream);

				while ((size = dataInputStream.read(buffer)) != -1) {

					dataOutputStream.write(buffer, 0, size);
				}
			} catch (IOException | RuntimeException e) {
				MascotLog.warning(XorStringDecoder.lastIndexOf(3, ""), e);
				throw e;
			}
		} catch (Throwable t) {
			// 例外時もストリームを閉じてから再送出する
			try {
				if (dataOutputStream != null) {
					dataOutputStream.close();
				}
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
				if (dataInputStream != null) {
					dataInputStream.close();
				}
				in.close();
			} catch (IOException e) {
				MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(4, ""),
						XorStringDecoder.lastIndexOf(224, ""), e.getMessage()).toString());
			}
			throw t;
		}

		// On success all wrappers and the caller's stream are closed; closing dataOutputStream
		// already closes fileOutputStream beneath it, and close failures are only logged.
		try {
			dataOutputStream.close();

			if (fileOutputStream != null) {
				fileOutputStream.close();
			}

			dataInputStream.close();

			in.close();
		} catch (IOException e) {
			MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(-76, ""),
					XorStringDecoder.lastIndexOf(533, ""), e.getMessage()).toString());
		}
	}

	/**
	 * Bitmapをファイルに書き込む。
	 *
	 * @param bitmap 書き込むBitmap
	 * @param path 書き込み先のファイルパス
	 * @exception IOException
	 */
	public static void writeToFile(final Bitmap bitmap, final String path) throws IOException {
		OutputStream fileOutputStream = null;
		try {
			// A null path makes new File throw NullPointerException, which is logged and rethrown
			// like an I/O error.
			fileOutputStream = new BufferedOutputStream(new FileOutputStream(new File(path)));
			// The bitmap is encoded as PNG; the finally block closes the buffered stream on
			// success and failure, which flushes the buffered bytes to the file.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
		} catch (IOException | RuntimeException e) {
			MascotLog.warning(XorStringDecoder.lastIndexOf(1089, ""), e);
			throw e;
		} finally {
			if (fileOutputStream != null) {
				fileOutputStream.close();
			}
		}
	}

	/**
	 * 文字列のハッシュ値を文字列で返す
	 *
	 * @param str ハッシュ化する文字列
	 * @return ハッシュ値の文字列（失敗した場合はnull）
	 */
	public static String toHash(String str) {

		// Returns null for an empty string and for any digest or encoding failure.
		if (TextUtils.isEmpty(str)) {
			MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 6),
					TimerTextHelper.insert("", 507)).toString());
			return null;
		}
		MessageDigest digester;
		try {
			// The algorithm name and the charset both come from TimerTextHelper, so the result
			// depends on those values as well as on the input.
			digester = MessageDigest.getInstance(TimerTextHelper.insert("", 120));
			digester.update(str.getBytes(TimerTextHelper.insert("", 6)));
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException | RuntimeException e) {
			MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 6),
					TimerTextHelper.insert("", 1131), e.getMessage()).toString());
			return null;
		}
		// digest() is called once, after the single update with the whole string, and finishes the
		// computation.
		byte[] digest = digester.digest();
		// 各バイトを書式化して連結する
		StringBuilder builder = new StringBuilder();
		for (byte b : digest) {
			builder.append(String.format(TimerTextHelper.insert("", 141), b));
		}
		return builder.toString();
	}
}
