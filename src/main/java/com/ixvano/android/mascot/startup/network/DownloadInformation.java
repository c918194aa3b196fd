/*
 * Describes a download request that streams an HTTP response body into a named file of a
 * FileStore. The URL, store and file name are fixed at construction. parse(HttpURLConnection)
 * reads the status, writes the body to the file, and records the outcome in the inherited
 * mParseResult and mHttpResponseCode. The request sends no parameters.
 */
package com.ixvano.android.mascot.startup.network;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.startup.StartupUseCase;
import com.ixvano.android.mascot.startup.store.FileStore;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("squid:S101")
public class DownloadInformation extends InformationForRx {
	private static final String CLASS_NAME = DownloadInformation.class.getSimpleName();

	private final String mUrl;
	private final FileStore mFileStore;
	private final String mFileName;

	/**
	 * コンストラクタ
	 * @param url ダウンロードURL
	 * @param store 保存先のFileStore
	 * @param fileName 保存するファイル名
	 */
	public DownloadInformation(@NonNull String url, @NonNull FileStore store, @NonNull String fileName) {
		mUrl = url;
		mFileStore = store;
		mFileName = fileName;
	}

	@Override
	@NonNull
	public Information createReplyInformation() {
		// The reply copies only the URL, store and file name; its response state is filled in
		// later by parse.
		return new DownloadInformation(mUrl, mFileStore, mFileName);
	}

	/**
	 * ダウンロードするファイル名を取得する.
	 * @return ファイル名
	 */
	@NonNull
	public String getFileName() {
		return mFileName;
	}

	/**
	 * 保存先のFileStoreを取得する.
	 * @return Storeのインスタンス
	 */
	@NonNull
	public FileStore getFileStore() {
		return mFileStore;
	}

	/**
	 * ダウンロードするURLを取得する.
	 * @return URL文字列
	 */
	@NonNull
	public String getUrl() {
		return mUrl;
	}

	/**
	 * HttpURLConnectionのレスポンスからオブジェクトを生成する
	 * @param connection HttpURLConnection
	 * @return 処理結果のオブジェクト
	 * @throws IOException 通信又はファイル書き込みエラー
	 */
	@Override
	public Object parse(@NonNull HttpURLConnection connection) throws IOException {
		// Reset first so that a reused instance never reports an earlier success when this attempt
		// throws.
		mParseResult = false;
		OutputStream os = null;

		try {
			int responseCode = connection.getResponseCode();
			// Stored before the body is read, so the status is kept even when the copy fails.
			mHttpResponseCode = responseCode;
			os = mFileStore.openFileOutput(mFileName, Context.MODE_PRIVATE);
			StartupUseCase.copyToOutputStream(connection.getInputStream(), os);
			mParseResult = true;
		} catch (IOException exception) {
			// For an error status getInputStream throws, so this branch also removes the file that
			// was just opened before the exception is rethrown.
			mFileStore.deleteFile(mFileName);
			throw exception;
		} finally {

			if (os != null) {
				os.close();
			}
			if (connection != null) {
				connection.getInputStream().close();
			}
		}

		// The returned object carries no data; the outcome is held in mParseResult and
		// mHttpResponseCode.
		return new Object();
	}

	@Override
	public boolean hasRequestParameters() {
		return false;
	}

	@Override
	@NonNull
	public Map<String, String> toParameterMap() {
		return new HashMap<>();
	}
}
