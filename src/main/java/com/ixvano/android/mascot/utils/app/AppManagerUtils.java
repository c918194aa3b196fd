/*
 * Reads two content providers and turns their rows into results. The agreement query parses one
 * text column of the first row into an int, and yields -1 when there is no row, no text, or a
 * RuntimeException. The app list query deserializes JSON from the first row into
 * RecommendAppDataInfo, sorts its entries, drops app-type entries already installed on the device,
 * and keeps at most three. Both methods catch RuntimeException, log it, and return whatever they
 * held at that point.
 */
package com.ixvano.android.mascot.utils.app;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.PackageUtils;
import com.ixvano.android.mascot.home.data.RecommendAppData;
import com.ixvano.android.mascot.home.data.RecommendAppDataInfo;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.gson.GsonUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * インストールアプリDBより情報取得・ユーティリティクラス
 */
public class AppManagerUtils {
	private static final boolean DEBUG = false;
	private static final String CLASS_NAME = "";

	// サービス提供種別（アプリ）
	private static final String SERVICE_OFFER_TYPE_APP = "";

	private static final String COLUM_APP_SETTING = "";
	private static final String COLUM_APP_LIST = "";
	/**
	 * アプリ連携利用規約の同意状態（数値で同意状態を返す）
	 */
	private static final Uri APP_AGREEMENT_URI = Uri
			.parse(XorStringDecoder.lastIndexOf(4, ""));


	/**
	 * アプリ連携利用規約の同意状態（不同意）
	 */
	public static final int RESULT_DISAGREE = 0;
	/**
	 * アプリ連携利用規約の同意状態（エラー）
	 */
	private static final int RESULT_ERROR = -1;

	/**
	 * アプリ一覧情報URI
	 */
	private static final Uri APP_LIST_URI = Uri
			.parse(XorStringDecoder.lastIndexOf(41, ""));

	/**
	 * 表示数制限
	 */
	private static final int DISPLAY_LIMIT = 3;

	/**
	 * アプリ連携利用規約の同意状態を取得する。
	 *
	 * @param context コンテキスト
	 * @return アプリ連携利用規約の同意状態 取得できないときは-1を返す
	 */
	public static int getAgreementState(Context context) {

		// Stays -1 on a null or empty cursor or empty text; Integer.parseInt on non-numeric text
		// throws NumberFormatException, which the catch below also turns into -1.
		int recvData = RESULT_ERROR;

		String[] projection = new String[1];
		projection[0] = TimerTextHelper.insert("", -59);


		// try-with-resources closes the cursor, and a null cursor is allowed because close is
		// skipped for null resources.
		try (Cursor cur = context.getContentResolver()
				.query(APP_AGREEMENT_URI, projection, null, null, null)) {

			if (cur != null && cur.moveToFirst()) {
				String status = cur
						.getString(cur.getColumnIndex(TimerTextHelper.insert("", -105)));

				if (!TextUtils.isEmpty(status)) {
					recvData = Integer.parseInt(status);
				}
			}
		} catch (RuntimeException e) {
			MascotLog.warning(TimerTextHelper.insert("", -61) + e);
		}

		return recvData;
	}

	/**
	 * アプリ連携のアプリ情報を取得する。
	 *
	 * @param context
	 *            コンテキスト
	 * @return RecommendAppDataInfo オブジェクト
	 */
	public static RecommendAppDataInfo getRecommendInfo(Context context) {

		// Stays null when there is no first row, the column text is empty, or an exception occurs
		// before deserialization.
		RecommendAppDataInfo recvData = null;

		String[] projection = new String[1];
		projection[0] = TimerTextHelper.insert("", 6);


		try (Cursor cur = context.getContentResolver().query(APP_LIST_URI,
				projection, null, null, null)){

			if (cur != null && cur.moveToFirst()) {
				String status = cur.getString(cur
						.getColumnIndex(TimerTextHelper.insert("", 999)));

				if (!TextUtils.isEmpty(status)) {
					recvData = (RecommendAppDataInfo) GsonUtils.deserializeJson(status, RecommendAppDataInfo.class);
				}

				if (recvData != null) {
					ArrayList<RecommendAppData> serviceInfoCList = recvData
							.getServiceInfoCList();

					// A deserialized object whose list is null or empty is discarded, so the
					// caller gets null rather than an object with no entries.
					if (serviceInfoCList != null && !serviceInfoCList.isEmpty()) {
						// アプリ情報ソート
						Collections.sort(serviceInfoCList);

						// Sorting happens first, so the three kept entries come from the front of
						// the sorted order.
						ArrayList<RecommendAppData> storeList = new ArrayList<>();

						// アプリ以外、または未インストールのアプリを格納
						for (RecommendAppData targetInfo : serviceInfoCList) {
							boolean installedFlg = false;

							// Entries of any other offer type skip the install check and are
							// always kept.
							if (SERVICE_OFFER_TYPE_APP.equals(targetInfo
									.getServiceOfferType())) {
								// 端末上でのアプリ状態を確認
								installedFlg =
										PackageUtils.checkApplicationInstalled(
												context,
												targetInfo.getAppPackageName());
							}

							// 未インストール
							if (!installedFlg) {
								storeList.add(targetInfo);

							}

							// Example: five sorted entries where only the second is an installed
							// app; the first, third and fourth are kept and the loop stops.
							if (storeList.size() >= DISPLAY_LIMIT) {
								break;
							}

						}

						// Replaces the list on the same object that is returned.
						recvData.setServiceInfoCList(storeList);
					} else {
						// アプリ一覧が空の場合はnullを返す
						return null;
					}
				}
			}
		} catch (RuntimeException e) {
			// If the exception comes after deserialization, the object is still returned, with its
			// list not yet replaced by the filtered one.
			MascotLog.warning(TimerTextHelper.insert("", -56) + e);
		}

		return recvData;
	}
}
