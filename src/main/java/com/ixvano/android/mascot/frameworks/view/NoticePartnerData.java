package com.ixvano.android.mascot.frameworks.view;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// パートナーID お知らせのJSONデータ
class NoticePartnerData {
	// 追加
	public static final int DATA_NOTICE_TYPE_ADD = 1;
	// 削除
	public static final int DATA_NOTICE_TYPE_DELETE = 2;

	// パートナーID お知らせ情報リスト
	@SerializedName("partnerList")
	private List<PartnerInformation> mPartnerInformationList;

	/**
	 * コンストラクタ.
	 */
	public NoticePartnerData() {
		// 何もしない
	}

	/**
	 * パートナーID お知らせ情報のリスト を返します。
	 * @return マッピングしたList
	 */
	public List<PartnerInformation> getPartnerInformationList() {
		return mPartnerInformationList;
	}

	/**
	 * パートナー情報 の 内部クラス.
	 */
	public class PartnerInformation {
		// 通知種別
		@SerializedName("noticeType")
		private int mNoticeType;
		// パートナーID
		@SerializedName("partnerId")
		private String mPartnerId;

		/**
		 * 通知種別 を返します。
		 * @return mNoticeType：通知種別
		 */
		public int getNoticeType() {
			return mNoticeType;
		}
		/**
		 * パートナーID を返します。
		 * @return mPartnerId：パートナーID
		 */
		public String getPartnerId() {
			return mPartnerId;
		}
	}
}
