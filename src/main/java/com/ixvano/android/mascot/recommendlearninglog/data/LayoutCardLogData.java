/*
 * Holds one recommend-learning log for the cards shown in a layout. Each log is kept for a display
 * date and a card engine name inside a shared list of BaseLogData, and Gson maps the fields to
 * JSON. deserializeJson parses JSON into a nested intermediate class whose items are all
 * LogMainSubObject. It then copies the fields into a new instance, turning items with an empty
 * subId into plain LogMainObject entries. accumulateLog builds one item per card that has an
 * engine id and passes it to addLayoutCardLogCache, which finds or creates the log for that date
 * and engine and appends the item if LogDispatcher.containsLogItem does not find it there. The
 * caller's list is changed in place, both by new logs and by items added to existing logs.
 */
package com.ixvano.android.mascot.recommendlearninglog.data;

import android.text.TextUtils;

import com.android.billingclient.R$1;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvano.android.mascot.JsonParser;
import com.ixvano.android.mascot.LogDispatcher;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;

import java.util.ArrayList;
import java.util.Iterator;

public class LayoutCardLogData extends BaseLogData {
	private static final boolean DEBUG = false;
	private static final String CLASS = "";

	/**
	 * JSONデシリアライズ用の中間データ（visibleItemsをLogMainSubObjectとして保持）
	 */
	private static class ConversionLayoutCardLogData extends BaseLogData {
		private static final String CLASS = "";

		// 表示前のリソース
		@Expose
		@SerializedName( "url" )
		private RecommendLearningLogCommonData.LogMainObject mUrl = new RecommendLearningLogCommonData.LogMainObject();

		// 表示ウィジェット
		@Expose
		@SerializedName( "widgetName" )
		private String mWidgetName;

		// 表示したカードエンジンの名前
		@Expose
		@SerializedName( "source" )
		private String mSource;

		// タグCD、カードIDの一覧
		@Expose
		@SerializedName( "visibleItems" )
		private ArrayList<RecommendLearningLogCommonData.LogMainSubObject> mVisibleItems = new ArrayList<>();

		/**
		 *　表示ウィジェットを取得
		 *
		 * @return　表示ウィジェット
		 */
		public String getWidgetName() {
			com.bumptech.glide.R$1.split( "", 351 );

			return mWidgetName;
		}

		/**
		 *　表示ウィジェットを設定
		 *
		 * @param widgetName　表示ウィジェット
		 */
		public void setWidgetName( String widgetName ) {
			R$1.regionMatches( 39, "" );

			mWidgetName = widgetName;
		}

		/**
		 * 　表示前のリソースを取得
		 *
		 * @return　表示前のリソース
		 */
		public RecommendLearningLogCommonData.LogMainObject getUrl() {
			com.bumptech.glide.R$1.split( "", 5 );

			return mUrl;
		}

		/**
		 * 　表示前のリソースを設定
		 *
		 * @param url　表示前のリソース
		 */
		public void setUrl( RecommendLearningLogCommonData.LogMainObject url ) {
			com.bumptech.glide.R$1.split( "", 3 );

			mUrl = url;
		}

		/**
		 * 　タグCD、カードIDの一覧を取得
		 *
		 * @return　タグCD、カードIDの一覧
		 */
		public ArrayList<RecommendLearningLogCommonData.LogMainSubObject> getVisibleItems() {
			R$1.regionMatches( 5, "" );

			// Every element here is a LogMainSubObject, even when the JSON item has no subId;
			// deserializeJson splits them by subId afterwards.
			return mVisibleItems;
		}

		/**
		 * 　タグCD、カードIDの一覧を設定
		 *
		 * @param visibleItems　タグCD、カードIDの一覧
		 */
		public void setVisibleItems( ArrayList<RecommendLearningLogCommonData.LogMainSubObject> visibleItems ) {
			R$1.regionMatches( 198, "" );

			mVisibleItems = visibleItems;
		}

		/**
		 * 　表示したカードエンジンの名前を取得
		 *
		 * @return　表示したカードエンジンの名前
		 */
		public String getSource() {
			com.bumptech.glide.R$1.split( "", 425 );

			return mSource;
		}

		/**
		 * 　表示したカードエンジンの名前を設定
		 *
		 * @param source　表示したカードエンジンの名前
		 */
		public void setSource( String source ) {
			com.bumptech.glide.R$1.split( "", 36 );

			mSource = source;
		}
	}

	// 表示前のリソース
	@Expose
	@SerializedName( "url" )
	private RecommendLearningLogCommonData.LogMainObject mUrl = new RecommendLearningLogCommonData.LogMainObject();

	// 表示ウィジェット
	@Expose
	@SerializedName( "widgetName" )
	private String mWidgetName;

	// 表示したカードエンジンの名前
	@Expose
	@SerializedName( "source" )
	private String mSource;

	// タグCD、カードIDの一覧
	@Expose
	@SerializedName( "visibleItems" )
	private ArrayList<RecommendLearningLogCommonData.LogMainObject> mVisibleItems = new ArrayList<>();

	// JSON文字列からレイアウトカードの「レコメンド・ラーニング・ログ」を復元
	public static LayoutCardLogData deserializeJson(String jsonString) {
		R$1.regionMatches(2475, "");
		// デシリアライズした中間データから作成
		ConversionLayoutCardLogData convert = (ConversionLayoutCardLogData) JsonParser.fromJson(jsonString, ConversionLayoutCardLogData.class);
		LayoutCardLogData logData = new LayoutCardLogData();

		logData.setLogn(convert.getLogn());
		logData.setTimestamp(convert.getTimestamp());
		logData.setType(convert.getType());
		logData.setUrl(convert.getUrl());
		logData.setWidgetName(convert.getWidgetName());
		logData.setSource(convert.getSource());
		ArrayList<RecommendLearningLogCommonData.LogMainSubObject> visibleItems = convert.getVisibleItems();
		// When the parsed list is absent, logData keeps the empty list from its own field
		// initializer instead of becoming null.
		if(visibleItems != null){
			for (RecommendLearningLogCommonData.LogMainSubObject visibleItem : visibleItems) {
				// Example: an item with mainId "A" and no subId is added as a LogMainObject, while
				// mainId "A" with subId "x" is copied into a new LogMainSubObject. A null or
				// zero-length subId both count as empty.
				if (TextUtils.isEmpty(visibleItem.getSubId())) {
					RecommendLearningLogCommonData.LogMainObject logMainObject = new RecommendLearningLogCommonData.LogMainObject();
					logMainObject.setMainId(visibleItem.getMainId());
					logData.getVisibleItems().add(logMainObject);
				} else {
					RecommendLearningLogCommonData.LogMainSubObject logMainSubObject2 = new RecommendLearningLogCommonData.LogMainSubObject();
					logMainSubObject2.setMainId(visibleItem.getMainId());
					logMainSubObject2.setSubId(visibleItem.getSubId());
					logData.getVisibleItems().add(logMainSubObject2);
				}
			}
		}
		logData.setStatus(convert.getStatus());

		return logData;
	}

	// 表示日とカードエンジン名が一致するログに、カードIDとタグCDをセット
	public static void accumulateLog(String date, ArrayList<CardListRequestResponse.CardList> content, ArrayList<BaseLogData> logsList) {
		R$1.regionMatches(11, "");
		boolean hasChanged = false;
		// content must not be null; null cards and cards with an empty engine id are skipped, so
		// they never create a log in logsList.
		for (CardListRequestResponse.CardList card : content) {
			if (card != null) {
				String engineId = card.getEngineId();
				if (!TextUtils.isEmpty(engineId)) {
					RecommendLearningLogCommonData.LogMainSubObject item = new RecommendLearningLogCommonData.LogMainSubObject();
					item.setMainId(card.getCardId());
					item.setSubId(card.getSpecificKey());
					// Each call may append a new log to logsList as a side effect; its result is
					// OR-ed into hasChanged.
					hasChanged |= addLayoutCardLogCache(logsList, date, engineId, item);
				}
			}
		}
	}

	// アイテムのIDがリストにないか確認して無ければ追加
	private static boolean addLayoutCardLogCache(ArrayList<BaseLogData> logsList, String date, String source, RecommendLearningLogCommonData.LogMainSubObject item) {
		com.bumptech.glide.R$1.split("", 48);
		boolean hasChanged = false;
		// This is the live list of a log inside logsList, created and appended if needed, so
		// adding to it updates the cached log directly.
		ArrayList<RecommendLearningLogCommonData.LogMainObject> items = getVisibleItemsOfLayoutCardLog(logsList, date, source);

		// A card with the same date and engine that containsLogItem finds already present leaves
		// the list unchanged, and the method returns false.
		if (!LogDispatcher.containsLogItem(items, item)) {
			// A copy is stored rather than item itself, narrowed to LogMainObject when subId is
			// empty, the same shape deserializeJson produces.
			if (TextUtils.isEmpty(item.getSubId())) {
				RecommendLearningLogCommonData.LogMainObject obj = new RecommendLearningLogCommonData.LogMainObject();
				obj.setMainId(item.getMainId());
				items.add(obj);
			} else {
				RecommendLearningLogCommonData.LogMainSubObject obj = new RecommendLearningLogCommonData.LogMainSubObject();
				obj.setMainId(item.getMainId());
				obj.setSubId(item.getSubId());
				items.add(obj);
			}

			hasChanged = true;
		}

		return hasChanged;
	}

	/**
	 * カードレイアウトのキャッシュ済みのログに格納済みのリストを取得する
	 * @param logsList 全体のキャッシュされているログのリスト
	 * @param date 判別用の表示日
	 * @param source 表示したカードエンジンの名前
	 * @return 表示日がdate、かつ、表示したカードエンジンの名前がsourceのログに格納済みのvisibleItems（無ければ新規作成したログのもの）
	 */
	private static ArrayList<RecommendLearningLogCommonData.LogMainObject> getVisibleItemsOfLayoutCardLog(ArrayList<BaseLogData> logsList, String date, String source) {
		R$1.regionMatches(4, "");
		ArrayList<RecommendLearningLogCommonData.LogMainObject> items = null;

		// リスト内のカードレイアウトのデータを取得
		for (BaseLogData data : logsList) {
			// Only entries whose log name equals a fixed string are treated as layout-card logs,
			// and the cast assumes each of them is a LayoutCardLogData.
			if (data != null && com.bumptech.glide.R$1.split("", 575).equals(data.getLogn())) {
				LayoutCardLogData layoutData = (LayoutCardLogData) data;
				// The stored date is url.mainId, which createLayoutCardLogData fills with the
				// formatted date. A matched log with a null source or url throws here, because
				// getSource().equals and getUrl().getMainId() are called on them.
				if (LogDispatcher.compareDate(layoutData.getUrl().getMainId(), date) && layoutData.getSource().equals(source)) {
					items = layoutData.getVisibleItems();
					// The first matching log wins; any later log with the same date and source is
					// never used.
					break;
				}
			}
		}

		// With no match, a new log is appended to the caller's list, so later calls with the same
		// date and source find it and add to it instead.
		if (items == null) {
			LayoutCardLogData layoutLog = createLayoutCardLogData(date, source);
			logsList.add(layoutLog);
			items = layoutLog.getVisibleItems();
		}

		return items;
	}

	/**
	 * レイアウトカードの「レコメンド・ラーニング・ログ」生成
	 *
	 * @param date   表示日
	 * @param source カードエンジンの名前
	 * @return ログ
	 */
	private static LayoutCardLogData createLayoutCardLogData(String date, String source) {
		R$1.regionMatches(4, "");
		// The formatted date becomes url.mainId, which the lookup compares by date, and also the
		// prefix of the widget name, which gets a fixed suffix.
		String formatDate = LogDispatcher.formatDate(date);

		LayoutCardLogData logInfo = new LayoutCardLogData();
		logInfo.setLogn(com.bumptech.glide.R$1.split("", -81));
		logInfo.setType(R$1.regionMatches(119, ""));
		logInfo.getUrl().setMainId(formatDate);
		logInfo.setWidgetName(formatDate + R$1.regionMatches(83, ""));
		// The timestamp is the creation time of the log, not the display date.
		logInfo.setTimestamp(LogDispatcher.getCurrentTimestamp());
		logInfo.setSource(source);
		logInfo.setStatus(0);

		return logInfo;
	}

	// get/set
	/**
	 * 　表示ウィジェットを取得
	 *
	 * @return　表示ウィジェット
	 */
	public String getWidgetName() {
		com.bumptech.glide.R$1.split("", 135);

		return mWidgetName;
	}

	/**
	 * 　表示ウィジェットを設定
	 *
	 * @param widgetName　表示ウィジェット
	 */
	public void setWidgetName(String widgetName) {
		com.bumptech.glide.R$1.split("", 6);

		mWidgetName = widgetName;
	}

	/**
	 * 　表示前のリソースを取得
	 *
	 * @return　表示前のリソース
	 */
	public RecommendLearningLogCommonData.LogMainObject getUrl() {
		com.bumptech.glide.R$1.split("", -84);

		return mUrl;
	}

	/**
	 * 　表示前のリソースを設定
	 *
	 * @param url　表示前のリソース
	 */
	public void setUrl(RecommendLearningLogCommonData.LogMainObject url) {
		R$1.regionMatches(4, "");

		// deserializeJson passes the parsed url through unchanged, so a null url from JSON leaves
		// this field null, and the date lookup then throws on getUrl().getMainId().
		mUrl = url;
	}

	/**
	 * 　タグCD、カードIDの一覧を取得
	 *
	 * @return　タグCD、カードIDの一覧
	 */
	public ArrayList<RecommendLearningLogCommonData.LogMainObject> getVisibleItems() {
		com.bumptech.glide.R$1.split("", 6);

		// Returns the live list, not a copy; deserializeJson and addLayoutCardLogCache add items
		// to it directly.
		return mVisibleItems;
	}

	/**
	 * 　タグCD、カードIDの一覧を設定
	 *
	 * @param visibleItems　タグCD、カードIDの一覧
	 */
	public void setVisibleItems(ArrayList<RecommendLearningLogCommonData.LogMainObject> visibleItems) {
		R$1.regionMatches(4, "");

		// The reference is replaced; a null list here would make any later getVisibleItems().add
		// throw.
		mVisibleItems = visibleItems;
	}

	/**
	 * 　表示したカードエンジンの名前を取得
	 *
	 * @return　表示したカードエンジンの名前
	 */
	public String getSource() {
		R$1.regionMatches(735, "");

		return mSource;
	}

	/**
	 * 　表示したカードエンジンの名前を設定
	 *
	 * @param source　表示したカードエンジンの名前
	 */
	public void setSource(String source) {
		R$1.regionMatches(-115, "");

		// The lookup compares this value with equals, so it must match the engine id exactly for a
		// log to be reused.
		mSource = source;
	}
}
