/*
 * Turns server card-list responses into CardInfo display models and hands them to a listener on
 * the thread that called createData. createData makes a Handler on the caller's looper and starts
 * a worker thread. On that thread, getCardInfo maps each response card through its layout pattern
 * id to a CardType, builds its items, launchers, icons and buttons, and drops or flags cards.
 * getCardInfoForMinusOne merges special notices, widget groups and line-order cards into one
 * ordering. Schedule data is requested on the Handler thread while the worker polls the shared
 * mScheduleMemoDataList field, so the caller's looper must stay free to run that request. Finished
 * lists are posted back through the same Handler.
 */
package com.ixvano.android.mascot.top.ui.card;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.AlarmInfoDbHelper;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.felica.FelicaManager;
import com.ixvano.android.mascot.externals.schedulememo.manager.ScheduleEntity;
import com.ixvano.android.mascot.externals.schedulememo.manager.ScheduleMemoController;
import com.ixvano.android.mascot.home.data.MinusOneWidgetListRequestResponse;
import com.ixvano.android.mascot.home.data.RecommendAppData;
import com.ixvano.android.mascot.home.data.RecommendAppDataInfo;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.ui.card.view.WalletCardView;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.app.HomeUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/********************************************/
/* CARD DATA GENERATOR */
/********************************************/
public class CardDataGenerator {
	private static final String CLASS_NAME = "";
	private static final boolean DEBUG = false;

	/**
	 * Exclusive upper bound, in minutes, for a notice area schedule window; loadScheduleInfo
	 * applies the same bound as the literal 10000.
	 */
	private static final int SCHEDULE_TIME_MAX = 10000;
	/**
	 * Positions of the start and end strings in the two-element lists built by the
	 * get*ScheduleTimeInfo methods.
	 */
	private static final int TIME_INFO_INDEX_START = 0;
	private static final int TIME_INFO_INDEX_END = 1;
	/**
	 * Together with the 10 ms interval, the polling loop runs at most 3001 sleeps, so a schedule
	 * request is waited on for about 30 seconds before the worker gives up.
	 */
	private static final int GET_SCHEDULE_DATA_MAX_COUNT = 3000;
	private static final int GET_SCHEDULE_DATA_INTERVAL = 10;

	public static final String ACCESS_BACKGROUND_LOCATION_CARD_LAST_REMOVE_TIME = "";
	public static final String ACCESS_BACKGROUND_LOCATION_CARD_LAST_SHOW_TIME = "";
	public static final String ACCESS_BACKGROUND_LOCATION_CARD_ID = "";
	/**
	 * 1 * 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int.
	 */
	private static final int ACCESS_BACKGROUND_LOCATION_CARD_REMOVE_INTERVAL =
			1 * 24 * 60 * 60 * 1000; // 24(hours)
	/**
	 * 14 * 24 * 60 * 60 * 1000 = 1,209,600,000 ms, still below Integer.MAX_VALUE (about 2.147e9),
	 * so the int arithmetic does not overflow.
	 */
	private static final int ACCESS_BACKGROUND_LOCATION_CARD_SHOW_INTERVAL =
			14 * 24 * 60 * 60 * 1000; // 14(days)

	/**
	 * Set by the six-argument createData before the worker thread starts; the worker's loaders
	 * read it.
	 */
	private Context mContext;
	/**
	 * Result slot for one schedule request: cleared to null before a request, written by the
	 * listener on the Handler thread, and polled by the worker until it is non-null.
	 */
	private List<ScheduleEntity> mScheduleMemoDataList;
	/**
	 * Bound to the looper of whichever thread last called createData; schedule requests and
	 * listener deliveries are posted to it.
	 */
	private Handler mHandler;

	/**
	 * Reference time captured at the start of each schedule load; the window builders and the
	 * 19:00 threshold are derived from it.
	 */
	private Calendar mToday;

	/****************************************/
	/* INTERFACE */
	/****************************************/
	/**
	 * CreateCardInfoListCompletedListener class.
	 */
	public interface OnCreateCardInfoListCompletedListener {
		/**
		 * Callback Method if CardInfoList Creation is Completed.
		 * @param cardInfoList List<CardInfo>
		 */
		void onCreateCardInfoListCompleted(List<CardInfo> cardInfoList);
	}

	/***************************************/
	/* PUBLIC METHOD */
	/***************************************/
	/**
	 * addAppealBackgroundLocationCardInfo Method.
	 *
	 * @param context Context
	 * @param cardInfoList List<CardInfo>
	 * @param tabId String
	 */
	public void addAppealBackgroundLocationCardInfo(final
	Context context, List<CardInfo> cardInfoList, final String tabId) {
		// Appends the background-location appeal card and stamps preference timestamps. A stored
		// value of -1 means the key has never been written.
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		long lastRemoveTime = sharedPreferences.getLong(
				TimerTextHelper.insert("", 5), -1);
		long lastShowTime = sharedPreferences.getLong(
				TimerTextHelper.insert("", 83), -1);
		long now = System.currentTimeMillis();
		// The show decision is delegated; the timestamps read above only decide which preference
		// writes follow.
		if (shouldShowAccessBackgroundLocationCard(context)) {
			// Most fields are null and clipFlag is 0; the only values set are the tab id, the
			// appeal card type and the card id from the helper.
			CardInfo cardInfo = new CardInfo(tabId,
					CardUtil.CardType.APPEAL_ACCESS_BACKGROUND_LOCATION, null, null,
					null, TimerTextHelper.insert("", 5), null, null, null, 0,
					null, null, null, null, null, null, null, null, null, null, null
					, 0, null, null);
			// A null or empty list is left untouched and no timestamp is written, so the appeal
			// card is only ever appended after existing cards.
			if (cardInfoList == null || cardInfoList.size() <= 0) {
				return;
			}
			cardInfoList.add(cardInfo);
			// Once a remove time has been stored, showing the card again does not change
			// preferences.
			if (lastRemoveTime != -1) {
				return;
			}
			editor.putLong(TimerTextHelper.insert("", 39), now);
			editor.remove(TimerTextHelper.insert("", 3));
			// apply() queues the write and returns without waiting for it to reach disk.
			editor.apply();
		} else if (lastRemoveTime != -1 && lastShowTime == -1) {
			editor.putLong(TimerTextHelper.insert("", 5), now);
			editor.remove(TimerTextHelper.insert("", 4));
			editor.apply();
		}
	}

	/**
	 * createData Method.
	 *
	 * @param context Context
	 * @param requestResponse CardListRequestResponse
	 * @param listener OnCreateCardInfoListCompletedListener
	 */
	public void createData(final Context context, final CardListRequestResponse requestResponse,
							final OnCreateCardInfoListCompletedListener listener) {
		// A null response returns without calling the listener, unlike the other overload, which
		// posts an empty list when both of its inputs are null.
		if (requestResponse == null) {
			return;
		}
		// Passing a null minus-one response makes the worker take the plain getCardInfo path.
		createData(context, requestResponse.getCardListArray(), null, requestResponse.getTabId()
				, requestResponse.getCategoryImageUrl(), listener);
	}

	/**
	 * shouldShowAccessBackgroundLocationCard Method.
	 *
	 * @param context Context
	 * @return boolean
	 */
	public boolean shouldShowAccessBackgroundLocationCard(final
														  Context context) {
		// Three checks decide in order: a granted permission hides the card; a stored remove time
		// at least 24 hours old hides it; otherwise the card shows when no show time is stored or
		// the last one is at least 14 days old. Example: last show 15 days ago gives 15 >= 14, so
		// true; 3 days ago gives false.
		if (AppUtils.isGrantedPermissionAccessBackgroundLocation(context)) {
			// 権限があれば表示しない
			return false;
		}
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		long now = System.currentTimeMillis();
		long lastRemoveTime = sharedPreferences.getLong(
				XorStringDecoder.lastIndexOf(33, ""), -1);
		// A remove time younger than 24 hours does not hide the card by itself; control falls
		// through to the show-time check.
		if (lastRemoveTime != -1
				&& now - lastRemoveTime >= ACCESS_BACKGROUND_LOCATION_CARD_REMOVE_INTERVAL) {
			return false;
		}
		long lastShowTime = sharedPreferences.getLong(
				XorStringDecoder.lastIndexOf(19, ""), -1);
		if (lastShowTime == -1 || now - lastShowTime
				>= ACCESS_BACKGROUND_LOCATION_CARD_SHOW_INTERVAL) {
			// ShowTimeが2週間以上経過してれば trueを返す
			return true;
		}
		// ShowTimeが2週間未満ならなにもしない
		return false;
	}

	/***************************************/
	/* PRIVATE METHOD */
	/***************************************/
	// convert string of pattern to cardType enum
	private CardUtil.CardType changeFromLayoutPatternIdToCardType(final String layoutPatternId) {
		// Maps a one-letter layout pattern id to its card type, for example "J" to SCHEDULE and
		// "U" to WALLET. A null or unlisted id yields null, and getCardInfo skips such cards.
		// APPEAL_ACCESS_BACKGROUND_LOCATION has no id here and is only built by
		// addAppealBackgroundLocationCardInfo.
		CardUtil.CardType cardType;

		if (layoutPatternId == null) {
			return null;
		}

		switch (layoutPatternId) {
			case "A":
				cardType = CardUtil.CardType.LIST_TEXT;
				break;
			case "C":
				cardType = CardUtil.CardType.LIST_ICON;
				break;
			case "J":
				cardType = CardUtil.CardType.SCHEDULE;
				break;
			case "Q":
				cardType = CardUtil.CardType.LIST_ICON_DATA_USAGE;
				break;
			case "I":
				cardType = CardUtil.CardType.TRANSIT_ROUTE;
				break;
			case "N":
				cardType = CardUtil.CardType.CAROUSEL_BANNER;
				break;
			case "V":
				cardType = CardUtil.CardType.RECOMMEND_APP_CARD;
				break;
			case "X":
				cardType = CardUtil.CardType.ALARM;
				break;
			case "E":
				cardType = CardUtil.CardType.CAROUSEL_ICON;
				break;
			case "T":
				cardType = CardUtil.CardType.COMPACT;
				break;
			case "G":
				cardType = CardUtil.CardType.WEATHER_FORECAST;
				break;
			case "H":
				cardType = CardUtil.CardType.ALARM_WARNING;
				break;
			case "U":
				cardType = CardUtil.CardType.WALLET;
				break;
			case "K":
				cardType = CardUtil.CardType.FLYER_LIST_THUMBNAIL;
				break;
			case "R":
				cardType = CardUtil.CardType.DPOINT_DPAY;
				break;
			case "B":
				cardType = CardUtil.CardType.LIST_THUMBNAIL;
				break;
			case "D":
				cardType = CardUtil.CardType.CAROUSEL;
				break;
			case "F":
				cardType = CardUtil.CardType.IMAGE;
				break;

			case "P":
				cardType = CardUtil.CardType.NOTICE;
				break;
			default:
				cardType = null;
				break;
		}
		return cardType;
	}

	/**
	 * Returns true only when the item carries a device id contained in this device's Android ID
	 * and its alarm id exists in the local alarm database. The containment test is a substring
	 * match, so an exact match also passes.
	 */
	private boolean checkFastAlarmCardDisplay(CardItemInfo itemInfo) {
		String androidId = DeviceUtils.getAndroidId(mContext);
		String deviceId = itemInfo.getDeviceId();
		if(deviceId == null) {
			return false;
		}

		if (!androidId.contains(deviceId)) {
			return false;
		}

		AlarmInfoDbHelper mAlarmInfoDbHelper = new AlarmInfoDbHelper(mContext);
		// The int[] is boxed into Integer[] so that Arrays.asList yields a List<Integer>; asList
		// on the int[] itself would give a one-element List<int[]>, and contains would never
		// match.
		int [] getIds = mAlarmInfoDbHelper.findAllAlarmId();
		Integer alarmId = itemInfo.getAlarmId();
		Integer[] ids = new Integer[getIds.length];
		for(int n=0; n<getIds.length; n++){
			ids[n] = getIds[n];
		}
		List<Integer> list =  Arrays.asList(ids);
		// A null alarm id never matches, because every boxed database id is non-null.
		if(list.contains(alarmId)){
			return true;
		}

		return false;
	}

	/**
	 * Returns null when the card has no button object or when both button names are null; one name
	 * is enough to build button data.
	 */
	private LinkAreaButtonData createButtonData(final CardListRequestResponse.CardList cardList) {
		CardListRequestResponse.Button button = cardList.getButton();
		if (button == null) {
			return null;
		}
		String leftButtonName = button.getLeftButtonName();
		String rightButtonName = button.getRightButtonName();
		if (leftButtonName == null && rightButtonName == null) {
			return null;
		}
		LinkAreaButtonData buttonData = new LinkAreaButtonData(
				leftButtonName,
				button.getLeftButtonColor(),
				button.getLeftButtonUrl(),
				rightButtonName,
				button.getRightButtonUrl());
		return buttonData;
	}

	/**
	 * Builds the item list for one card by type. List-style types return an empty list when the
	 * response has no item list and skip any item whose factory returns null. SCHEDULE, NOTICE,
	 * COMPACT, WEATHER_FORECAST and ALARM build at most one item from card-level fields. The
	 * returned list is never null.
	 */
	private List<CardItemInfo> createCardItemInfoList
			(final CardUtil.CardType cardType, final CardListRequestResponse.CardList
					cardList) {
		CardItemInfo itemInfo;
		List<CardListRequestResponse.LayoutPatternItem> layoutPatternItemList = cardList
				.getLayoutPatternItemList();
		List<CardItemInfo> cardItemInfoList = new ArrayList<>();

		// cardType must be non-null here; getCardInfo skips cards whose type is null before
		// calling this method.
		switch (cardType) {
			case LIST_TEXT:
				if (layoutPatternItemList == null) {
					return cardItemInfoList;
				}
				for (CardListRequestResponse.LayoutPatternItem item : layoutPatternItemList) {
					String mainText = item.getMainText();
					String subText = item.getSubText();
					String adjustText = item.getAdjustText();
					String adjustTextColor = item.getAdjustTextColor();
					String itemId = item.getItemId();
					String engineId = item.getEngineId();
					String url = item.getUrl();
					itemInfo
							= CardItemInfo.createListTextInfo(mainText, subText, adjustText,
							adjustTextColor, itemId, engineId, url);
					if (itemInfo == null) {
						continue;
					}
					cardItemInfoList.add(itemInfo);
				}
				break;
			case LIST_ICON:
				if (layoutPatternItemList == null) {
					return cardItemInfoList;
				}
				for (CardListRequestResponse.LayoutPatternItem item : layoutPatternItemList) {
					String mainText = item.getMainText();
					String subText = item.getSubText();
					String adjustText = item.getAdjustText();
					String adjustTextColor = item.getAdjustTextColor();
					String itemId = item.getItemId();
					String engineId = item.getEngineId();
					String url = item.getUrl();
					String image = item.getImage();
					itemInfo
							= CardItemInfo.createListIconInfo(mainText, subText, adjustText,
							adjustTextColor, itemId, engineId, url, image);
					if (itemInfo == null) {
						continue;
					}
					cardItemInfoList.add(itemInfo);
				}
				break;
			// The single item only records the window length in minutes; loadScheduleInfo later
			// reads it to build the query range.
			case SCHEDULE:
				int scheduleTime = cardList.getScheduleTime();
				itemInfo = CardItemInfo.createScheduleInfo(scheduleTime);
				if (itemInfo == null) {
					break;
				}
				cardItemInfoList.add(itemInfo);
				break;
			case FLYER_LIST_THUMBNAIL:
				if (layoutPatternItemList == null) {
					return cardItemInfoList;
				}
				for (CardListRequestResponse.LayoutPatternItem item : layoutPatternItemList) {
					String mainText = item.getMainText();

					String subText = item.getSubText();
					String adjustText1 = item.getAdjustText1();
					String adjustText2 = item.getAdjustText2();
					String adjustText2Color = item.getAdjustText2Color();
					String adjustText3 = item.getAdjustText3();
					String adjustText3Color = item.getAdjustText3Color();
					String adjustText4 = item.getAdjustText4();
					String adjustText4Color = item.getAdjustText4Color();
					String adjustText5 = item.getAdjustText5();
					String adjustText5Color = item.getAdjustText5Color();
					String adjustText6 = item.getAdjustText6();
					String adjustText6Color = item.getAdjustText6Color();

					String itemId = item.getItemId();
					String engineId = item.getEngineId();
					String url = item.getUrl();
					String image = item.getImage();
					String itemTypeFlag = item.getItemTypeFlag();
					String shoppingMemoFlg = item.getShoppingMemoFlg();

					itemInfo = CardItemInfo.createFlyerListThumbnailInfo(mainText, subText,
							adjustText1,
							adjustText2, adjustText2Color, adjustText3, adjustText3Color,
							adjustText4,
							adjustText4Color, adjustText5, adjustText5Color, adjustText6,
							adjustText6Color,
							itemId, engineId, url, image, itemTypeFlag, shoppingMemoFlg
							, item.getFavoriteShopFlg(), item.getDisplayIcons());
					if (itemInfo == null) {
						continue;
					}
					// Items are kept only when the card itself has icons; with no card-level icons
					// every item is skipped and the list stays empty.
					if (cardList.getIcons() == null || cardList.getIcons().isEmpty()) {
						continue;
					}
					cardItemInfoList.add(itemInfo);
				}
				break;
			case LIST_THUMBNAIL:
				if (layoutPatternItemList == null) {
					return cardItemInfoList;
				}
				for (CardListRequestResponse.LayoutPatternItem item : layoutPatternItemList) {
					String mainText = item.getMainText();
					String subText = item.getSubText();
					String adjustText = item.getAdjustText();
					String adjustTextColor = item.getAdjustTextColor();
					String itemId = item.getItemId();
					String engineId = item.getEngineId();
					String url = item.getUrl();
					String image = item.getImage();
					itemInfo
							= CardItemInfo.createListThumbnailInfo(mainText, subText, adjustText,
							adjustTextColor, itemId, engineId, url, image);
					if (itemInfo == null) {
						continue;
					}
					cardItemInfoList.add(itemInfo);
				}
				break;
			case NOTICE: {
				String mainText = cardList.getMainText();
				String url = cardList.getUrl();
				itemInfo = CardItemInfo.createNoticeInfo(mainText, url);
				if (itemInfo == null) {
					break;
				}
				cardItemInfoList.add(itemInfo);
				break;
			}

			// Title, subtitle, adjust text, image and URL come from the card; only the engine id
			// and item id are taken from the item.
			case COMPACT: {
				if (layoutPatternItemList == null) {
					return cardItemInfoList;
				}
				// only the first item is used
				CardListRequestResponse.LayoutPatternItem item = layoutPatternItemList.get(0);
				String image = cardList.getImage();
				String title = cardList.getMainText();
				String subtitle = cardList.getSubText();
				String adjustText = cardList.getAdjustText();
				String adjustTextColor = cardList.getAdjustTextColor();
				String cardUrl = cardList.getUrl();
				String engineId = item.getEngineId();
				String itemId = item.getItemId();

				itemInfo = CardItemInfo.createCompactInfo(image, title, subtitle,
						adjustText, adjustTextColor, cardUrl, engineId, itemId);
				if (itemInfo == null) {
					break;
				}
				cardItemInfoList.add(itemInfo);
				break;
			}

			// The web view URL is passed as the header text and the web view height as the maximum
			// height; both forecaster texts stay null when there is no comment.
			case WEATHER_FORECAST:
				String weatherMainText = null;
				String weatherSubText = null;
				CardListRequestResponse.ForecasterComment comment =
						cardList.getForecasterComment();
				if (comment != null) {
					weatherMainText = comment.getTitle();
					weatherSubText = comment.getBody();
				}
				String headerText = cardList.getWebViewUrl();
				int maximumHeight = cardList.getWebViewHeight();
				String url2 = cardList.getUrl();
				itemInfo = CardItemInfo.createWeatherForecastInfo(headerText, maximumHeight, url2
						, weatherMainText, weatherSubText, cardList.getHeaderOverlayFlag());
				if (itemInfo == null) {
					break;
				}
				cardItemInfoList.add(itemInfo);
				break;
			// Each item describes one region with up to three text and image pairs.
			case ALARM_WARNING:
				if (layoutPatternItemList == null) {
					return cardItemInfoList;
				}
				for (CardListRequestResponse.LayoutPatternItem item : layoutPatternItemList) {
					String region = item.getAddress();
					String weatherText1 = item.getMainText1();
					String weatherText2 = item.getMainText2();
					String weatherText3 = item.getMainText3();
					String weatherImage1 = item.getImage1();
					String weatherImage2 = item.getImage2();
					String weatherImage3 = item.getImage3();
					String warningUrl = item.getUrl();
					itemInfo = CardItemInfo.createAlarmWarningInfo(region, weatherText1,
							weatherText2, weatherText3,
							weatherImage1, weatherImage2, weatherImage3, warningUrl);
					if (itemInfo == null) {
						continue;
					}
					cardItemInfoList.add(itemInfo);
				}
				break;

			case IMAGE:
				if (layoutPatternItemList == null) {
					return cardItemInfoList;
				}
				for (CardListRequestResponse.LayoutPatternItem item : layoutPatternItemList) {
					String mainText1 = item.getMainText();
					String subText1 = item.getSubText();
					String adjustText1 = item.getAdjustText();
					String adjustTextColor1 = item.getAdjustTextColor();
					String url1 = item.getUrl();
					String displayUrl = item.getDisplayUrl();
					itemInfo
							= CardItemInfo.createImageHtmlInfo(mainText1, subText1, adjustText1,
							adjustTextColor1, url1, displayUrl);
					if (itemInfo == null) {
						continue;
					}
					cardItemInfoList.add(itemInfo);
				}
				break;

			case TRANSIT_ROUTE:
				if (layoutPatternItemList == null) {
					return cardItemInfoList;
				}
				for (CardListRequestResponse.LayoutPatternItem item : layoutPatternItemList) {
					String startTime = item.getStartTime();
					String startPlace = item.getStartStation();
					String endTime = item.getEndTime();
					String endPlace = item.getEndStation();
					String time = item.getTime();
					String cost = item.getPrice();
					String statusText = item.getInformation();
					String statusTextColor = item.getInformationTextColor();
					String url1 = item.getUrl();
					String image = item.getImage();
					itemInfo
							= CardItemInfo.createTransitRouteInfo(startTime, startPlace, endTime,
							endPlace,
							time, cost, statusText, statusTextColor, url1, image);
					if (itemInfo == null) {
						continue;
					}
					cardItemInfoList.add(itemInfo);
				}
				break;

			case DPOINT_DPAY:
				if (layoutPatternItemList == null) {
					return cardItemInfoList;
				}
				for (CardListRequestResponse.LayoutPatternItem item : layoutPatternItemList) {
					itemInfo = CardItemInfo.createDpoitPayListInfo(
							item.getMainText(),
							item.getSubText(),
							item.getDisplayIcons(),
							item.getUrl(),
							item.getImage(),
							item.getEngineId(),
							item.getItemId());
					if (itemInfo == null) {
						continue;
					}

					// Same card-level icon requirement as the flyer case: without icons every item
					// is dropped.
					if (cardList.getIcons() == null || cardList.getIcons().isEmpty()) {
						continue;
					}

					cardItemInfoList.add(itemInfo);
				}

				break;
			case CAROUSEL_BANNER:
				if (layoutPatternItemList == null) {
					return cardItemInfoList;
				}
				for (CardListRequestResponse.LayoutPatternItem item : layoutPatternItemList) {
					String cardUrl = item.getUrl();
					String cardImage = item.getImage();
					itemInfo
							= CardItemInfo.createCarouselBannerInfo(cardUrl, cardImage);
					if (itemInfo == null) {
						continue;
					}
					cardItemInfoList.add(itemInfo);
				}
				break;

			// One item is built from card-level alarm fields; getCardInfo's card-id branches then
			// decide whether the card is kept.
			case ALARM:
				String deviceId = cardList.getDeviceId();
				int alarmId = cardList.getAlarmId();
				String weatherName = cardList.getWeatherName();
				String stTime = cardList.getStTime();
				int recommendTime = cardList.getRecommendTime();
				String centerUrl = cardList.getUrl();
				List<CardListRequestResponse.RecAlarmData> recAlarmDataList = cardList.getRecAlarmDataList();
				itemInfo = CardItemInfo.createAlarmListInfo(deviceId, alarmId,
						weatherName, stTime, recommendTime, recAlarmDataList, centerUrl);
				if (itemInfo == null) {
					break;
				}
				cardItemInfoList.add(itemInfo);
				break;

			// Items are built only for the NORMAL display type; any other type, or missing data,
			// leaves the list empty. Factory results are added without a null check.
			case RECOMMEND_APP_CARD:
				RecommendAppDataInfo dataInfo = cardList.getRecommendAppDataInfo();
				if (dataInfo != null && CardConst.RecommendAppDisplayType.NORMAL
						.equals(dataInfo.getRecommendAppDisplayType())) {
					for (RecommendAppData appData : dataInfo.getServiceInfoCList()) {
						// The first expansion field replaces the image download URL when it is
						// non-empty; for example an empty string there falls back to
						// getImgDownloadUrl().
						String url = TextUtils.isEmpty(appData.getExpansion1())
								? appData.getImgDownloadUrl() : appData.getExpansion1();
						itemInfo = CardItemInfo.createRecommendItemInfo(
								appData.getAppName(), appData.getIntroduction()
								, url, appData.getAppDownloadUrl(), appData.getAppPackageName());
						cardItemInfoList.add(itemInfo);
					}
				}
				break;

			case CAROUSEL:
				if (layoutPatternItemList == null) {
					return cardItemInfoList;
				}
				for (CardListRequestResponse.LayoutPatternItem item : layoutPatternItemList) {
					String mainText1 = item.getMainText();
					String subText1 = item.getSubText();
					String adjustText1 = item.getAdjustText();
					String adjustTextColor1 = item.getAdjustTextColor();
					String itemId = item.getItemId();
					String engineId = item.getEngineId();
					String url1 = item.getUrl();
					String image1 = item.getImage();
					itemInfo
							= CardItemInfo.createCarouselInfo(mainText1, subText1, adjustText1,
							adjustTextColor1, itemId, engineId, url1, image1);
					if (itemInfo == null) {
						continue;
					}
					cardItemInfoList.add(itemInfo);
				}
				break;

			case CAROUSEL_ICON:
				if (layoutPatternItemList == null) {
					return cardItemInfoList;
				}
				for (CardListRequestResponse.LayoutPatternItem item : layoutPatternItemList) {
					String mainText1 = item.getMainText();
					String subText1 = item.getSubText();
					String adjustText1 = item.getAdjustText();
					String adjustTextColor1 = item.getAdjustTextColor();
					String url1 = item.getUrl();
					String image1 = item.getImage();
					itemInfo
							= CardItemInfo.createCarouselIconInfo(mainText1, subText1, adjustText1,
							adjustTextColor1, url1, image1);
					if (itemInfo == null) {
						continue;
					}
					cardItemInfoList.add(itemInfo);
				}
				break;

			// This card type carries no items.
			case APPEAL_ACCESS_BACKGROUND_LOCATION:
				break;

			// The factory's parameters are filled by position from getters with different names:
			// numerator title and text, denominator title and text, then the sub text, URL and
			// image, in that order.
			case LIST_ICON_DATA_USAGE:
				if (layoutPatternItemList == null) {
					return cardItemInfoList;
				}
				for (CardListRequestResponse.LayoutPatternItem item : layoutPatternItemList) {
					String mainText1 = item.getNumerTitle();
					String subText1 = item.getNumerText();
					String adjustText1 = item.getDenomTitle();
					String adjustTextColor1 = item.getDenomText();
					String itemId = item.getSubText();

					String engineId = item.getUrl();
					String url1 = item.getImage();
					itemInfo
							= CardItemInfo.createListIconDataUsageInfo(mainText1, subText1
							, adjustText1,
							adjustTextColor1, itemId, engineId, url1);
					if (itemInfo == null) {
						continue;
					}
					cardItemInfoList.add(itemInfo);
				}
				break;

			// Any type without a case, including WALLET from the pattern mapper, logs an error
			// with the type appended and yields an empty item list.
			default:
				StringBuilder sb = new StringBuilder();
				MascotLog.error(sb.append(XorStringDecoder.lastIndexOf(715, "")).append(cardType).toString());
				break;
		}
		return cardItemInfoList;
	}

	/**
	 * Builds one IconsInfo per response icon. The second argument is the icon's image or URL,
	 * chosen by comparing layoutPatternId with two constants; when neither matches, null is
	 * passed. The caller has already checked that getIcons() is non-null, and null results are
	 * skipped.
	 */
	private List<IconsInfo> createIcons(final CardListRequestResponse.CardList cardList,
										final String layoutPatternId) {
		if (layoutPatternId == null) {
			return null;
		}
		List<IconsInfo> iconsInfoList = new ArrayList<>();
		// セットする
		for (int index = 0; index < cardList.getIcons().size(); index++) {
			IconsInfo iconsInfo = IconsInfo.createIconsInfo(
					cardList.getIcons().get(index).getIconId(),
					((layoutPatternId.equals(""))
							? cardList.getIcons().get(index).getImage() :
							((layoutPatternId.equals("")) ?
									cardList.getIcons().get(index).getUrl() : null)));
			if (iconsInfo == null) {
				continue;
			}
			iconsInfoList.add(iconsInfo);
		}
		return iconsInfoList;
	}

	/**
	 * The caller calls this only after checking that getLeftLauncher() is non-null.
	 */
	private LeftLauncherInfo createLeftLauncher(final CardListRequestResponse.CardList cardList) {
		String leftmainText = cardList.getLeftLauncher().getText();
		String leftsubText = cardList.getLeftLauncher().getSubText();
		String leftimage = cardList.getLeftLauncher().getImage();
		String leftUrl = cardList.getLeftLauncher().getUrl();
		return LeftLauncherInfo.createLeftLauncherInfo
				(leftmainText, leftsubText, leftimage, leftUrl);
	}

	/**
	 * The caller calls this only after checking that getRightLauncher() is non-null.
	 */
	private RightLauncherInfo createRightLauncher(final CardListRequestResponse.CardList cardList) {
		String rightmainText = cardList.getRightLauncher().getText();
		String rightsubText = cardList.getRightLauncher().getSubText();
		String rightimageText = cardList.getRightLauncher().getImage();
		String rightUrl = cardList.getRightLauncher().getUrl();
		return RightLauncherInfo.createRightLauncherInfo
				(rightmainText, rightsubText, rightimageText, rightUrl);
	}

	/**
	 * Converts response cards to CardInfo. widgetid is null for tab lists and set for minus-one
	 * widgets. Cards are skipped when null, when the id is empty, when the type is unknown, or
	 * when a type check below uses continue. Kept cards carry a validity flag rather than being
	 * removed. minusOneCardCategory labels every kept card, defaulting to CATEGORY_OTHER.
	 */
	private List<CardInfo> getCardInfo(ArrayList<CardListRequestResponse.CardList> cardListArray,
									   String tabId
			, String categoryImageUrl, String widgetid, String title,
									   CardUtil.MinusOneCardCategory minusOneCardCategory) {
		List<CardInfo> cardInfoList = new ArrayList<>();
		CardInfo cardInfo;
		// With no cards, a widget-category request still yields one sample widget card; every
		// other request yields an empty list.
		if (cardListArray == null) {
			if (minusOneCardCategory
					== CardUtil.MinusOneCardCategory.CATEGORY_WIDGET) {
				cardInfo = CardUtil.createSampleWidgetCardInfo(widgetid);
				cardInfoList.add(cardInfo);
			}
			return cardInfoList;
		}

		for (CardListRequestResponse.CardList cardList : cardListArray) {
			if (cardList == null) {
				continue;
			}
			String insertType = cardList.getInsertType();
			String insertWidgetId = cardList.getInsertWidgetId();
			Integer insertOrder = cardList.getInsertOrder();
			String cardId = cardList.getCardId();
			if (TextUtils.isEmpty(cardId)) {
				continue;
			}
			String specificKey = cardList.getSpecificKey();
			String layoutPatternId = cardList.getLayoutPatternId();
			String titleText = cardList.getTitle();
			String titleIcon = cardList.getTitleIcon();
			Integer clipFlag = cardList.getClipFlag();
			CardUtil.CardType cardType = changeFromLayoutPatternIdToCardType(layoutPatternId);
			// wallet カード 対象外のカードを消す
			if (cardType == CardUtil.CardType.WALLET) {
				// Wallet cards are dropped when the manager singleton reports that its data is not
				// needed on this device.
				if (!FelicaManager.getInstance(mContext).isNeedFelicaData()) {
					continue;
				}
			}
			// A missing clip flag is stored as 0.
			if (clipFlag == null) {
				clipFlag = 0;
			}
			String engineId = cardList.getEngineId();

			if (cardType == null) {
				continue;
			}
			List<CardItemInfo> cardItemInfoList =
					createCardItemInfoList(cardType, cardList);
			LeftLauncherInfo leftLauncherInfo = null;
			if (cardList.getLeftLauncher() != null) {
				leftLauncherInfo = createLeftLauncher(cardList);
			}
			RightLauncherInfo rightLauncherInfo = null;
			if (cardList.getRightLauncher() != null) {
				rightLauncherInfo = createRightLauncher(cardList);
			}
			List<IconsInfo> iconsInfoList = null;
			if (cardList.getIcons() != null) {
				iconsInfoList = createIcons(cardList, layoutPatternId);
			}
			LinkAreaButtonData buttonData = createButtonData(cardList);
			boolean isValidCard = true;
			// A card with a title, at least one item, or a button starts as valid. Otherwise
			// widget cards and recommend cards are kept, valid only if the type is WALLET, and any
			// other card is dropped. Example: a widget LIST_TEXT card with none of the three is
			// kept but invalid. The type branches below can override this.
			if (titleText != null
					|| (cardItemInfoList != null && cardItemInfoList.size() > 0)
					|| buttonData != null) {
				isValidCard = true;
			} else if (widgetid != null ||
					CardUtil.CardType.RECOMMEND_APP_CARD.equals(cardType)) {
				isValidCard = CardUtil.CardType.WALLET.equals(cardType);
			} else {
				continue;
			}

			String widgetOrGroupId = cardList.getGroupId();
			String widgetOrGroupTitle = cardList.getGroupTitle();
			// When a widget holds more than one card, every card takes the widget's id and title
			// as its group; a lone widget card keeps the group fields from the response.
			if (widgetid != null && cardListArray.size() > 1) {
				widgetOrGroupTitle = title;
				widgetOrGroupId = widgetid;
			}
			CardConst.RecommendAppDisplayType recommendAppDisplayType = null;
			if (cardList.getRecommendAppDataInfo() != null) {
				recommendAppDisplayType = cardList.getRecommendAppDataInfo()
						.getRecommendAppDisplayType();
			}
			cardInfo = new CardInfo(tabId,
					cardType,
					insertType,
					insertWidgetId,
					insertOrder,
					cardId,
					specificKey,
					titleText, titleIcon, clipFlag,
					cardItemInfoList,
					buttonData,
					leftLauncherInfo,
					rightLauncherInfo,
					iconsInfoList,
					categoryImageUrl, engineId,
					cardList.getTalkCharacterIconUrl(),
					cardList.getPartnerId(),
					widgetOrGroupId,
					widgetOrGroupTitle, cardList.getDontShowAgainFlag(),
					cardList.getDontShowAgainToastText(), recommendAppDisplayType);
			if (widgetid != null) {
				cardInfo.setWidgetId(widgetid);
			}
			// Scheduleカード、Walletカードの場合にはデータを取得して格納する
			if (CardUtil.CardType.SCHEDULE == cardType) {
				// This call blocks the worker for up to about 30 seconds while it waits for
				// schedule data.
				int scheduleCount = loadScheduleInfo(cardInfo);
				// With no schedules, a tab card is dropped, while a widget card stays in the list
				// but is flagged invalid.
				if (scheduleCount <= 0) {
					if (widgetid == null) {
						continue;
					}
					// Schedule表示したくないWidgetで、表示データがない場合はカードリストに表示しないようにする
					isValidCard = false;
				}
			} else if (CardUtil.CardType.WALLET == cardType) {
				// Wallet cards survive only inside widgets on API 29 (Q) or later; everywhere else
				// they are dropped.
				if (widgetid != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					loadWalletInfo(cardInfo);
				} else {
					// Walletは非表対応のcontextでは表示しないようにする
					continue;
				}
			} else if (CardUtil.CardType.ALARM == cardType) {
				String cardIdStr = cardInfo.getCardId();
				// The card id selects the alarm behaviour. One id loads the alarm list from the
				// database. Three ids require every item to pass checkFastAlarmCardDisplay. One
				// more id is kept unchanged. Any other id drops the card.
				if (cardIdStr.equals(TimerTextHelper.insert("", 1281))) {
					if (loadAlarmInfo(cardInfo) <= 0) {
						if (widgetid == null) {
							continue;
						}
						isValidCard = false;
					}
				} else if (cardIdStr.equals(TimerTextHelper.insert("", 134))
						|| cardIdStr.equals(TimerTextHelper.insert("", 19))
						|| cardIdStr.equals(TimerTextHelper.insert("", 17))) {
					boolean allDisplayable = true;
					// An empty item list leaves allDisplayable true, so the card stays valid.
					for (CardItemInfo itemInfo : cardInfo.getItemInfoList()) {
						if (!checkFastAlarmCardDisplay(itemInfo)) {
							allDisplayable = false;
							break;
						}
					}
					if (!allDisplayable) {
						if (widgetid == null) {
							// 時短アラーム非表示（通常タブ）
							continue;
						}
						isValidCard = false;
					}
				} else if (!cardIdStr.equals(TimerTextHelper.insert("", 26))) {
					continue;
				}
			} else if (cardType == CardUtil.CardType.RECOMMEND_APP_CARD) {
				// This overrides the validity computed earlier: the card is invalid when the home
				// check fails or the display type is NONE, and otherwise gets a title and link
				// button and is valid.
				if (!HomeUtils.isValidHome2020(mContext)
						|| CardConst.RecommendAppDisplayType.NONE
						.equals(cardInfo.getRecommendAppDisplayType())) {
					isValidCard = false;
				} else {
					setRecommendAppCardInfo(cardInfo);
					isValidCard = true;
				}
			}
			cardInfo.setIsValidCard(isValidCard);
			// A null category is stored as CATEGORY_OTHER, so every card leaves here with a
			// category.
			if (minusOneCardCategory == null) {
				cardInfo.setMinusOneCardCategory
						(CardUtil.MinusOneCardCategory.CATEGORY_OTHER);
			} else {
				cardInfo.setMinusOneCardCategory(minusOneCardCategory);
			}
			cardInfoList.add(cardInfo);
		}
		return cardInfoList;
	}

	/**
	 * Orders minus-one cards. Output is fixed list-top notices, then other list-top notices, then
	 * the widget groups with line-order cards spliced in. Special notices are sorted by insert
	 * type. Notices with other types, or line order 0, are dropped.
	 */
	private List<CardInfo> getCardInfoForMinusOne(String tabId, String categoryImageUrl,
												  MinusOneWidgetListRequestResponse
														  minusOneWidgetListRequestResponse) {
		List<CardInfo> fixedCardInfoList = new ArrayList<>();
		List<CardInfo> normalCardInfoList = new ArrayList<>();

		// TreeMap keeps line orders ascending, so lower orders are inserted first in the splicing
		// loop below.
		Map<Integer, List<CardInfo>> lineCardMap = new TreeMap<>();
		Map<String, List<CardInfo>> widgetCardMap = new HashMap<>();
		List<CardInfo> workCardInfoList = new ArrayList<>(getCardInfo(minusOneWidgetListRequestResponse
				.getSpecialNoticeInfo(), tabId, categoryImageUrl, null, null, CardUtil.MinusOneCardCategory.CATEGORY_SPECIAL));
		for (CardInfo workCardInfo : workCardInfoList) {
			if (CardUtil.NoticeType.LIST_TOP.getNoticeType()
					.equals(workCardInfo.getInsertType())) {
				// Only NOTICE cards whose id starts with a decoder-produced prefix go to the fixed
				// list at the very top.
				if (CardUtil.CardType.NOTICE.equals(workCardInfo.getType())
						&& workCardInfo.getCardId() != null && workCardInfo.getCardId()
						.startsWith(XorStringDecoder.lastIndexOf(-61, ""))) {
					// 上部固定カードの場合は先頭に配置
					fixedCardInfoList.add(workCardInfo);
				} else {
					normalCardInfoList.add(workCardInfo);
				}
			} else if (CardUtil.NoticeType.WIDGET_TOP.getNoticeType()
					.equals(workCardInfo.getInsertType())
					|| CardUtil.NoticeType.WIDGET_BOTTOM.getNoticeType()
					.equals(workCardInfo.getInsertType())){
				// The key is the target widget id followed by the insert type, so each widget has
				// separate top and bottom notice lists; the lookups below rebuild keys the same
				// way.
				String key = workCardInfo.getInsertWidgetId() + workCardInfo.getInsertType();
				List<CardInfo> widgetCardList = widgetCardMap.get(key);
				if (widgetCardList == null) {
					widgetCardList = new ArrayList<>();
					widgetCardMap.put(key, widgetCardList);
				}
				widgetCardList.add(workCardInfo);
			} else if (CardUtil.NoticeType.LINE_ORDER.getNoticeType()
					.equals(workCardInfo.getInsertType())
					&& workCardInfo.getInsertOrder() != 0) {
				// 行目フローティングカード
				List<CardInfo> lineCardList = lineCardMap.get
						(workCardInfo.getInsertOrder());
				if (lineCardList == null) {
					lineCardList = new ArrayList<>();
					lineCardMap.put(workCardInfo.getInsertOrder(), lineCardList);
				}
				lineCardList.add(workCardInfo);
			}
		}

		// Holds one entry per widget group, and each group is itself a List. Line-order cards are
		// spliced in as single CardInfo entries, so insert positions count groups and earlier
		// inserted cards, not flattened cards.
		List<Object> checkedCardList = new ArrayList<>();
		List<MinusOneWidgetListRequestResponse.WidgetList> widgetList =
				minusOneWidgetListRequestResponse.getWidgetList();
		if (widgetList != null) {
			// ウォレットカードのチェック
			final boolean needShowWalletCard = WalletCardView
					.needShowWalletCard(mContext, false);
			List<CardInfo> noWidgetCardInfoList = new ArrayList<>();
			for (MinusOneWidgetListRequestResponse.WidgetList widget : widgetList) {
				String widgetId = widget.getWidgetId();
				ArrayList<CardListRequestResponse.CardList> widgetCardList
						= widget.getWidgetItems();
				workCardInfoList = getCardInfo(widgetCardList, tabId,
						categoryImageUrl, widgetId, widget.getWidgetTitle()
						, CardUtil.MinusOneCardCategory.CATEGORY_WIDGET);
				boolean displayCard = false;
				for (CardInfo workCardInfo : workCardInfoList) {
					// A widget counts as displayable when at least one card is valid and is either
					// not a wallet card or the wallet card is allowed.
					if (workCardInfo.isValidCard()
							&& (!CardUtil.CardType.WALLET.equals(workCardInfo.getType())
							|| needShowWalletCard)) {
						displayCard = true;
						break;
					}
				}
				// Cards of a widget with nothing displayable are held back and placed at the front
				// of the next displayable widget's group, or become a final group if no such
				// widget follows.
				if (!displayCard) {
					// 有効なWidgetカード がない場合 -> Floatingカード で表示
					noWidgetCardInfoList.addAll(workCardInfoList);
					continue;
				}
				// Group order: held-back cards, widget-top notices, the widget's own cards, then
				// widget-bottom notices.
				List<CardInfo> combinedList = new ArrayList<>();
				// Widgetなしカードがある場合は先にセット
				if (!noWidgetCardInfoList.isEmpty()) {
					combinedList.addAll(noWidgetCardInfoList);
					noWidgetCardInfoList.clear();
				}
				// Widget Noticeを先頭にセット
				List<CardInfo> workList = widgetCardMap
						.get(widgetId + CardUtil.NoticeType.WIDGET_TOP.getNoticeType());
				if (workList != null) {
					combinedList.addAll(workList);
				}
				// Widgetカードをセット
				combinedList.addAll(workCardInfoList);
				// WidgetNoticeをセット
				workList = widgetCardMap
						.get(widgetId + CardUtil.NoticeType.WIDGET_BOTTOM.getNoticeType());
				if (workList != null) {
					combinedList.addAll(workList);
				}
				checkedCardList.add(combinedList);
			}
			// Widgetなしのカードがあれば追加
			if (!noWidgetCardInfoList.isEmpty()) {
				checkedCardList.add(noWidgetCardInfoList);
			}
		}

		// 行のfloatingカード挿入処理
		for (Integer lineOrder : lineCardMap.keySet()) {
			List<CardInfo> lineCardList = lineCardMap.get(lineOrder);
			if (lineCardList != null) {
				// Order n inserts before the nth entry (index n - 1) and appends when there are
				// fewer than n entries. Example: three groups with two cards at order 1 give [c1,
				// c2, g1, g2, g3]; a card at order 3 then lands at index 2, before g1.
				if (checkedCardList.size() < lineOrder) {
					checkedCardList.addAll(lineCardList);
				} else {
					checkedCardList.addAll(lineOrder - 1, lineCardList);
				}
			}
		}

		List<CardInfo> cardInfoList = new ArrayList<>();
		cardInfoList.addAll(fixedCardInfoList);
		cardInfoList.addAll(normalCardInfoList);

		// Flattens the groups back to cards while keeping their order; single CardInfo entries
		// come from line-order insertion.
		for (Object cardListInfo : checkedCardList) {
			if (cardListInfo instanceof CardInfo) {
				cardInfoList.add((CardInfo) cardListInfo);
			} else if (cardListInfo instanceof List) {
				for (CardInfo cardInfo : (List<CardInfo>) cardListInfo) {
					cardInfoList.add(cardInfo);
				}
			}
		}

		return cardInfoList;
	}

	/**
	 * Builds the range from mToday to nextMinute minutes later, each formatted with the same
	 * pattern plus a suffix. Example: nextMinute 90 makes the end string 90 minutes after the
	 * start. Working on a clone leaves mToday unchanged for later callers.
	 */
	private List<String> getNextScheduleTimeInfo(final int nextMinute) {
		List<String> timeDataList = new ArrayList<>();

		Calendar showToday = (Calendar) mToday.clone();
		SimpleDateFormat sdf1 = new SimpleDateFormat(TimerTextHelper.insert("", 2491), Locale.JAPAN);
		String str1 = sdf1.format(showToday.getTime()) + TimerTextHelper.insert("", 22);
		timeDataList.add(TIME_INFO_INDEX_START, str1);
		showToday.add(Calendar.MINUTE, nextMinute);
		String str2 = sdf1.format(showToday.getTime()) + TimerTextHelper.insert("", 81);
		timeDataList.add(TIME_INFO_INDEX_END, str2);

		return timeDataList;
	}

	/**
	 * Posts the request to the Handler thread, then polls from the worker every 10 ms. It stops as
	 * soon as the field is non-null or after 3001 polls, about 30 seconds, and on timeout the
	 * field is still null. It must not run on the Handler's own thread, because the posted request
	 * could not run while that thread sleeps.
	 */
	private void getScheduleMemoDataList(final List<String> timeDataList) {
		ScheduleMemoController scheduleMemoController
				= new ScheduleMemoController(mContext);
		mHandler.post(
				() -> doRequestScheduleList(scheduleMemoController, timeDataList));

		// wait until the result arrives or the retry limit is reached
		int count = 0;
		do {
			try {
				Thread.sleep(GET_SCHEDULE_DATA_INTERVAL);
			} catch (InterruptedException e) {
			}
			count++;
		} while (mScheduleMemoDataList == null && count <= GET_SCHEDULE_DATA_MAX_COUNT);
	}

	/**
	 * Returns today at exactly 19:00:00.000, the point after which the tomorrow schedule card may
	 * load.
	 */
	private Calendar getShowScheduleCardThreshold() {
		Calendar showTomorrow = (Calendar) mToday.clone();
		showTomorrow.set(Calendar.HOUR_OF_DAY, 19);
		showTomorrow.set(Calendar.MINUTE, 0);
		showTomorrow.set(Calendar.SECOND, 0);
		showTomorrow.set(Calendar.MILLISECOND, 0);
		return showTomorrow;
	}

	/**
	 * Both strings are formatted from mToday, with two different patterns; only the end string
	 * gets a suffix.
	 */
	private List<String> getTodayScheduleTimeInfo() {
		List<String> timeDataList = new ArrayList<>();

		SimpleDateFormat sdf1 = new SimpleDateFormat(TimerTextHelper.insert("", 145), Locale.JAPAN);
		SimpleDateFormat sdf2 = new SimpleDateFormat(TimerTextHelper.insert("", 134), Locale.JAPAN);

		String str1 = sdf1.format(mToday.getTime());
		String str2 = sdf2.format(mToday.getTime()) + TimerTextHelper.insert("", 225);

		timeDataList.add(TIME_INFO_INDEX_START, str1);
		timeDataList.add(TIME_INFO_INDEX_END, str2);

		return timeDataList;
	}

	/**
	 * Starts from a fresh Calendar.getInstance() and sets its day to mToday's day plus one.
	 * Because Calendar is lenient by default, day 32 rolls over, so January 31 becomes February 1.
	 * Start and end share the date and differ only in their suffixes.
	 */
	private List<String> getTomorrowScheduleTimeInfo() {
		List<String> timeDataList = new ArrayList<>();
		Calendar tomorrow = Calendar.getInstance();
		SimpleDateFormat sdf1 = new SimpleDateFormat(TimerTextHelper.insert("", 23), Locale.JAPAN);

		tomorrow.set(Calendar.DAY_OF_MONTH, mToday.get(Calendar.DAY_OF_MONTH) + 1);
		String str1 = sdf1.format(tomorrow.getTime()) + TimerTextHelper.insert("123456", 129);
		String str2 = sdf1.format(tomorrow.getTime()) + TimerTextHelper.insert("", 4);

		timeDataList.add(TIME_INFO_INDEX_START, str1);
		timeDataList.add(TIME_INFO_INDEX_END, str2);

		return timeDataList;
	}

	// mHandlerのスレッドで実行する分
	private void doRequestScheduleList(final ScheduleMemoController controller,
									   final List<String> timeList) {
		// Runs on the Handler thread. Both the error path and a null result store an empty list,
		// so the polling worker ends at once with a count of zero instead of waiting out the 30
		// seconds.
		controller.getScheduleList(1, timeList.get(TIME_INFO_INDEX_START),
				timeList.get(TIME_INFO_INDEX_END), null,
				new ScheduleMemoController.OnResultListListener() {
					@Override
					public void onError(int errorCode, String errorMessage) {
						mScheduleMemoDataList = new ArrayList<>();
					}

					@Override
					public void onSearchResult(List<ScheduleEntity> result) {
						if (result == null) {
							mScheduleMemoDataList = new ArrayList<>();
							return;
						}
						mScheduleMemoDataList = result;
					}
				});
	}

	/**
	 * Attaches the database's alarm list to the card only when it is non-empty and returns its
	 * size; otherwise returns 0 and leaves the card unchanged.
	 */
	private int loadAlarmInfo(final CardInfo cardInfo) {
		AlarmInfoDbHelper mAlarmInfoDbHelper = new AlarmInfoDbHelper(mContext);
		List<com.ixvano.android.mascot.alarm.AlarmListData> mAlarmListDatatList =
				mAlarmInfoDbHelper.findAlarmListCardData();
		if (mAlarmListDatatList != null && mAlarmListDatatList.size() > 0) {
			cardInfo.setAlarmListInfo(mAlarmListDatatList);
			return mAlarmListDatatList.size();
		}
		return 0;
	}

	// Scheduleカードのデータを取得して格納する
	private int loadScheduleInfo(final CardInfo cardInfo) {
		if (mContext == null) {
			return 0;
		}
		if (mHandler == null) {
			return 0;
		}
		if (cardInfo == null) {
			return 0;
		}
		// mToday and the result slot are reset here; the window builders read mToday, and the poll
		// loop waits for the slot to become non-null.
		mToday = Calendar.getInstance();
		mScheduleMemoDataList = null;

		String cardId = cardInfo.getCardId();
		List<String> scheduleTimeDataList = null;
		if (XorStringDecoder.lastIndexOf(621, "").equals(cardId)) {
			List<CardItemInfo> cardItemInfoList = cardInfo.getItemInfoList();
			// The SCHEDULE branch of createCardItemInfoList yields at most one item, and that item
			// carries the minute count.
			CardItemInfo itemInfo = cardItemInfoList.get(0);
			int scheduleTime = itemInfo.getScheduleTime();

			if (scheduleTime <= 0 || 10000 <= scheduleTime) {
				return 0;
			}

			scheduleTimeDataList = getNextScheduleTimeInfo(scheduleTime);
		} else if (XorStringDecoder.lastIndexOf(54, "").equals(cardId)
				|| XorStringDecoder.lastIndexOf(-93, "").equals(cardId)) {
			scheduleTimeDataList = getTodayScheduleTimeInfo();
		} else if (XorStringDecoder.lastIndexOf(561, "").equals(cardId)) {
			// At 18:30 the comparison is negative and nothing loads; at 19:00:00.000 exactly it is
			// zero and the tomorrow window is used.
			if (mToday.compareTo(getShowScheduleCardThreshold()) < 0) {
				return 0;
			}
			scheduleTimeDataList = getTomorrowScheduleTimeInfo();
		} else {
			return 0;
		}

		getScheduleMemoDataList(scheduleTimeDataList);

		// For one card id the results are narrowed to entries starting at or after the window
		// start; this is skipped after a timeout.
		if (mScheduleMemoDataList != null &&
				XorStringDecoder.lastIndexOf(861, "")
						.equals(cardId)) {
			setNextScheduleCheckedList(scheduleTimeDataList.get(TIME_INFO_INDEX_START));
		}

		cardInfo.setTodayWhenLoadSchedule(mToday);
		// The card receives the same list object the field refers to; a later load replaces the
		// field, not this list.
		cardInfo.setScheduleMemoDataList(mScheduleMemoDataList);

		return mScheduleMemoDataList != null ? mScheduleMemoDataList.size() : 0;
	}

	/**
	 * Only a wallet card with one specific id gets the header title from resources; other wallet
	 * cards keep their response title.
	 */
	private void loadWalletInfo(final CardInfo cardInfo) {
		final String cardId = cardInfo.getCardId();
		if (!TimerTextHelper.insert("", 3717).equals(cardId)) {
			return;
		}
		cardInfo.setTitle(mContext.getString(R.string.wallet_card_header_title_text));
	}

	/**
	 * Replaces the result slot with the entries whose parsed start is at or after startInfo. A
	 * null entry ends the scan, so later entries are ignored, and entries with data type 3 are
	 * skipped. If startInfo cannot be parsed, nothing is kept and the slot becomes an empty list.
	 */
	private void setNextScheduleCheckedList(final String startInfo) {
		List<ScheduleEntity> nextScheduleList = new ArrayList<>();

		Calendar startCalendar = toCalendar(startInfo);
		for (int i = 0; i < mScheduleMemoDataList.size(); i++) {
			ScheduleEntity entity = mScheduleMemoDataList.get(i);
			if (entity == null) {
				break;
			}
			if (entity.getDataType() == 3) {
				continue;
			}
			Calendar cal = toCalendar(entity.getDtstartStr());
			if (startCalendar != null && cal != null
					&& cal.compareTo(startCalendar) >= 0) {
				nextScheduleList.add(entity);
			}
		}
		mScheduleMemoDataList = nextScheduleList;
	}

	/**
	 * Sets the resource title and a right-side link button with resource text and an empty URL;
	 * the left button fields are null.
	 */
	private void setRecommendAppCardInfo(CardInfo cardInfo) {
		cardInfo.setTitle(mContext.getString(R.string.recommend_app_title));
		LinkAreaButtonData linkAreaButtonData = new LinkAreaButtonData(
				null, null, null, mContext.getString(R.string.recommend_app_link_button_text), ""
		);
		cardInfo.setLinkAreaButtonData(linkAreaButtonData);
	}

	/**
	 * Parses with one decoder-supplied pattern in the Japanese locale. A null input, or a parse
	 * failure, which is logged as a warning, returns null. A new formatter is made on each call,
	 * so no formatter is shared across threads.
	 */
	private Calendar toCalendar(final String dateStr) {
		if (dateStr == null) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(XorStringDecoder.lastIndexOf(6, ""), Locale.JAPAN);
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(sdf.parse(dateStr));
			return calendar;
		} catch (ParseException pe) {
			MascotLog.warning(XorStringDecoder.lastIndexOf(87, ""), pe);
		}
		return null;
	}

	private static void deliverEmptyCardInfoList(final
												 OnCreateCardInfoListCompletedListener listener) {
		// A null listener is ignored; createData posts these helpers so they run on the Handler's
		// looper.
		if (listener != null) {
			listener.onCreateCardInfoListCompleted(new ArrayList<>());
		}
	}

	private static void deliverCardInfoList(final
											OnCreateCardInfoListCompletedListener listener,
											final List cardInfoList) {
		if (listener != null) {
			listener.onCreateCardInfoListCompleted(cardInfoList);
		}
	}

	/**
	 * Expands each matching notice entry into one notice per upcoming schedule. It iterates a
	 * shallow clone, so inserting into and removing from noticeAreaLists does not disturb the
	 * loop. The first entry that matches a second id and has no main text is removed, and the new
	 * notices take its position.
	 */
	private void addScheduleToNoticeArea(ArrayList<MinusOneWidgetListRequestResponse.NoticeAreaList> noticeAreaLists) {

		ArrayList<MinusOneWidgetListRequestResponse.NoticeAreaList> noticeAreaListsCount =
				(ArrayList<MinusOneWidgetListRequestResponse.NoticeAreaList>) noticeAreaLists.clone();

		for (MinusOneWidgetListRequestResponse.NoticeAreaList noticeAreaList : noticeAreaListsCount) {
			if (noticeAreaList.getContentsId().equals(XorStringDecoder.lastIndexOf(53, ""))) {

				// get list
				String contentsId = noticeAreaList.getContentsId();
				String specificKey = noticeAreaList.getSpecificKey();
				MinusOneWidgetListRequestResponse.CharacterIcon characterIcon = null;
				String text = null;
				String bgColor = null;
				String textColor = null;
				String borderColor = null;
				if(noticeAreaList.getCharacterIcon() != null) {
					text = noticeAreaList.getCharacterIcon().getText();
					bgColor = noticeAreaList.getCharacterIcon().getBgColor();
					textColor = noticeAreaList.getCharacterIcon().getTextColor();
					borderColor = noticeAreaList.getCharacterIcon().getBorderColor();
				}
				String mainText = noticeAreaList.getSubText();
				String url = noticeAreaList.getUrl();
				int scheduleTime = noticeAreaList.getScheduleTime();

				// remove the first matching entry without main text; new entries go to its position
				int targetScheduleCounter = 0;
				Iterator<MinusOneWidgetListRequestResponse.NoticeAreaList> iterator = noticeAreaLists.iterator();
				while (iterator.hasNext()) {
					MinusOneWidgetListRequestResponse.NoticeAreaList target = iterator.next();
					if (target.getContentsId().equals(XorStringDecoder.lastIndexOf(139, ""))
							&& target.getMainText() == null) {
						iterator.remove();
						break;
					}
					targetScheduleCounter++;
				}

				// add schedule to noticeArea
				mToday = Calendar.getInstance();
				mScheduleMemoDataList = null;
				// A minute count outside 1 to 9999 returns from the whole method, so any later
				// matching entries are not processed.
				if (scheduleTime <= 0 || SCHEDULE_TIME_MAX <= scheduleTime) {
					return;
				}
				List<String> scheduleTimeDataList = getNextScheduleTimeInfo(scheduleTime);
				getScheduleMemoDataList(scheduleTimeDataList);
				if (mScheduleMemoDataList != null) {
					setNextScheduleCheckedList(scheduleTimeDataList.get(TIME_INFO_INDEX_START));
				}
				int scheduleNum = 0;
				String dateStr = "";
				for (ScheduleEntity entity : mScheduleMemoDataList) {
					// Only schedules sharing the first entry's start string become notices.
					// Example: starts of 10:00, 10:00 and 11:00 produce two notices.
					if (0 < scheduleNum && !entity.getDtstartStr().equals(dateStr)) {
						break;
					}
					String timeStr = ContentsUtils.changeFormatForShowDate(entity.getDtstartStr());
					// A non-empty description follows the formatted time; otherwise a resource
					// placeholder for an untitled schedule is used.
					if (entity.getInvokeDescription() != null && !entity.getInvokeDescription().equals("")) {
						mainText = timeStr + "" + entity.getInvokeDescription();
					} else {
						mainText = timeStr + "" + mContext.getString(R.string.card_schedule_not_title_setting);
					}
					if (noticeAreaList.getCharacterIcon() != null) {
						characterIcon = new MinusOneWidgetListRequestResponse.CharacterIcon(
								text, bgColor, textColor, borderColor);
					}
					MinusOneWidgetListRequestResponse.NoticeAreaList newNoticeAreaList =
							new MinusOneWidgetListRequestResponse.NoticeAreaList(
									contentsId, specificKey, characterIcon, mainText, null, url, scheduleTime, entity);
					// The post-increment places each new notice after the previous one, keeping
					// schedule order.
					noticeAreaLists.add(targetScheduleCounter++, newNoticeAreaList);
					dateStr = entity.getDtstartStr();
					scheduleNum++;
				}
			}
		}
	}

	/***************************************/
	/* PUBLIC METHOD */
	/***************************************/
	/**
	 * createData Method.
	 * @param context Context
	 * @param cardListArray ArrayList &lt; CardListRequestResponse.CardList &gt;
	 * @param tabId String
	 * @param categoryImageUrl String
	 * @param listener OnCreateCardInfoListCompletedListener
	 */
	public void createData(final Context context, final
							ArrayList<CardListRequestResponse.CardList> cardListArray, final
							MinusOneWidgetListRequestResponse minusOneWidgetListRequestResponse,
							final String tabId, final String categoryImageUrl,
							final OnCreateCardInfoListCompletedListener listener) {

		// A null context returns without notifying the listener.
		if (context == null) {
			return;
		}
		// Built on the caller's looper, so the caller must have one; deliveries and schedule
		// requests run there.
		mHandler = new Handler(Looper.myLooper());
		// With both inputs null, an empty list is still posted. mContext is not set on this path.
		if (cardListArray == null && minusOneWidgetListRequestResponse == null) {
			mHandler.post(() -> deliverEmptyCardInfoList(listener));
			return;
		}

		mContext = context;
		// All card building runs on this new thread, including the blocking schedule waits.
		Thread thread = new Thread(() -> {
			List<CardInfo> cardInfoList;
			if (minusOneWidgetListRequestResponse != null) {
				cardInfoList = getCardInfoForMinusOne(tabId, categoryImageUrl, minusOneWidgetListRequestResponse);
				ArrayList<MinusOneWidgetListRequestResponse.NoticeAreaList> noticeAreaList = minusOneWidgetListRequestResponse.getNoticeAreaList();
				if(noticeAreaList != null) {
					// The response's notice area list is changed in place after the card list is
					// built; callers see the result through the response object, not through
					// cardInfoList.
					addScheduleToNoticeArea(noticeAreaList);
				}
			} else {
				cardInfoList = getCardInfo(cardListArray, tabId, categoryImageUrl, null, null, null);
			}
			// The appeal card is considered only for the add-on application reported by AppUtils
			// and only when tabId is the current tab.
			if (AppUtils.isDocomoAddonApplication(context)
					&& ContentsUtils.isNowTab(tabId)) {
				addAppealBackgroundLocationCardInfo(context, cardInfoList, tabId);
			}
			// Delivery is posted to the Handler, so the listener runs on the thread that created
			// it, not on the worker.
			mHandler.post(() -> deliverCardInfoList(listener, cardInfoList));
		});
		thread.start();
	}
}
