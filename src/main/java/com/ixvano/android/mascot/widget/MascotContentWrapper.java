/*
 * Wraps a loaded MascotContent and tracks the one animation and popup the widget currently shows.
 * init loads the content named in the settings, falling back to the default name and saving it,
 * and then getEvent picks an event list, either for a named notification kind or for one of the
 * slide, fix and random basic sets. getEvent chooses one entry of that list at random, and
 * updateAnimationId and updatePopupId release the previous images before loading that entry's
 * images. The getters below read frames, the popup image, text and color from this current state,
 * while the set availability is kept in static fields shared by all instances.
 */
package com.ixvano.android.mascot.widget;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.data.DataMascotAnimation;
import com.ixvano.android.mascot.data.DataMascotDirection;
import com.ixvano.android.mascot.data.DataPopupData;
import com.ixvano.android.mascot.data.MascotContent;
import com.ixvano.android.mascot.data.MascotContentBuilder;
import com.ixvano.android.mascot.data.MascotHeaderData;
import com.ixvano.android.mascot.data.MascotSettingData;
import com.ixvano.android.mascot.data.PertinentEventData;
import com.ixvano.android.mascot.mascot.MascotParts;
import com.ixvano.android.mascot.service.MascotService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public final class MascotContentWrapper {

	/**
	 * Null until init loads a content; the methods that read it return empty, zero or disabled
	 * results while it is null.
	 */
	private MascotContent mContent;
	/**
	 * Id of the currently loaded animation, with the empty string meaning none; a new id equal to
	 * it is not reloaded.
	 */
	private String mAnimationId = "";
	private String mPopupId = "";
	/**
	 * When true, getPopupText returns an empty string even if the popup data has text.
	 */
	private boolean mPopupFlg = false;
	/**
	 * Set from the last basic pick in getEvent, or NONE after a notification event.
	 */
	private MascotParts.Pattern mPattern = MascotParts.Pattern.NONE;
	private int mAnimationFrameLimit = 15;
	private int mMoveSpeed = 1;
	private DataMascotAnimation mMascotAnimation = null;
	private DataPopupData mPopupData = null;

	/**
	 * Which default sets the content has; getBasicDataList rewrites these on every call, and being
	 * static they are shared by all instances.
	 */
	private static boolean mIsHasMascotSlide;
	private static boolean mIsHasMascotFix;
	private static boolean mIsHasMascotRandom;
	/**
	 * Holds a single empty string when no set exists, so the random index below always has a bound
	 * of at least one.
	 */
	private static ArrayList<String> mHasMascotDataList =
		new ArrayList<String>();


	/**
	 * Releases the current images and popup, resets every per-event field, reloads the content and
	 * at once selects a basic event starting from NONE. Returns true only when a content was
	 * loaded; otherwise the wrapper stays unloaded.
	 */
	public boolean init(final Context context) {

		// 画像、ポップアップテキスト情報の解放
		// 画像、ポップアップテキスト情報を解放するのみ。ロードはしない
		if ((mContent != null) && (!mAnimationId.equals(""))) {
			// Releasing must come before the ids are cleared below, because the ids are the keys
			// the content releases by.
			mContent.destroyPertinentEventImage(mAnimationId);
		}
		if ((mContent != null) && (!mPopupId.equals(""))) {
			mContent.destroyPertinentEventPopup(mPopupId);
		}

		// Mascotコンテントデータを読み込みなおす
		mAnimationId = "";
		mPopupId = "";
		mPopupFlg = false;
		mPattern = MascotParts.Pattern.NONE;
		mAnimationFrameLimit = 15;
		mMoveSpeed = 1;
		mMascotAnimation = null;
		mPopupData = null;
		mContent = loadContent(context);
		boolean isContentNull = false;
		if (mContent != null) {
			// With an empty kind, getEvent goes to getBasicDataList, and NONE makes it prefer fix
			// data.
			getEvent("", "", 0, MascotParts.Pattern.NONE);
			isContentNull = true;
		}

		return isContentNull;
	}

	/**
	 * If the content saved in the settings cannot be built, the default file name is tried and
	 * written back. That name is saved whether or not its content builds, so the result may still
	 * be null.
	 */
	private final MascotContent loadContent(final Context context) {

		MascotSettingData settingData = new MascotSettingData(context);
		settingData.load();
		String contentFileName = settingData.getContentFileName();
		MascotContent content = MascotContentBuilder.getInstance(context, contentFileName);

		if (content == null) {
			// 取得失敗の場合、デフォルトのコンテントに切り替えて設定に保存する
			contentFileName = settingData.getDefaultContentFileName();
			content = MascotContentBuilder.getInstance(context, contentFileName);
			settingData = new MascotSettingData(context);
			settingData.load();
			settingData.setContentFileName(contentFileName);
			settingData.save();
		}

		return content;
	}

	// 指定されたイベント種別に応じて、マスコットイベントデータ一覧を取得する
	private static List<PertinentEventData> getEventDataList(
		final MascotContent content
		, final String eventKind
		, final String actionKind
		, final int unreadMailNum) {

		// Maps the event kind to the matching content query at the current time, for example
		// "unread mail" with unreadMailNum 3 passes 3 to getUnreadMailData. actionKind is used
		// only for information, and any unrecognized kind yields the default slide data.
		List<PertinentEventData> list = null;

		Calendar currentDate = Calendar.getInstance();

		if (eventKind.equals("information")) {
			list = content.getInfomationData(currentDate, actionKind);
		}
		else if (eventKind.equals("schedule")) {
			list = content.getTodayData(currentDate);
		}
		else if (eventKind.equals("absent arriving")) {
			list = content.getMissedCallData(currentDate);
		}
		else if (eventKind.equals("mail arriving")) {
			list = content.getReceiveMailData(currentDate);
		}
		else if (eventKind.equals("unread mail")) {
			list = content.getUnreadMailData(currentDate, unreadMailNum);
		}
		else if (eventKind.equals("alarm")) {
			list = content.getAlermEventData(currentDate);
		}
		else {
			// デフォルト表示の設定
			list = content.getDefaultSlideData(currentDate);
		}

		return list;
	}

	/**
	 * Records which default sets exist, then prefers the set tied to patternType: NONE prefers
	 * fix, FIXED prefers slide and RANDOM prefers random. If that set is missing, an available
	 * name is drawn at random. The chosen name is appended to patternName; when no set exists
	 * nothing is appended and slide data is returned.
	 */
	private static List<PertinentEventData> getBasicDataList(
		final MascotContent content
		, final MascotParts.Pattern patternType
		, final ArrayList<String> patternName) {

		List<PertinentEventData> list = null;

		Calendar currentDate = Calendar.getInstance();

		//	Mascot Data check
		mHasMascotDataList =
			new ArrayList<String>();
		mIsHasMascotSlide =
			content.isDefaultSlideDataCheck();
		if (mIsHasMascotSlide) {
			mHasMascotDataList.add(
				"slide");
			MascotLog.debug(
				"getBasicDataList: List add Slide");
		}
		mIsHasMascotFix =
			content.isDefaultFixDataCheck();
		if (mIsHasMascotFix) {
			mHasMascotDataList.add(
				"fix");
			MascotLog.debug(
				"getBasicDataList: List add Fix");
		}
		mIsHasMascotRandom =
			content.isDefaultRandomDataCheck();
		if (mIsHasMascotRandom) {
			mHasMascotDataList.add("random");
			MascotLog.debug(
				"getBasicDataList: List add Random");
		}
		// The placeholder matches none of the names below, so a draw that lands on it falls
		// through to the final slide default.
		if (mHasMascotDataList.size() == 0) {
			mHasMascotDataList.add("");
			MascotLog.debug(
				"getBasicDataList: List nothing");
		}

		// 現在のパターンに応じて次のパターンのデータを選ぶ
		if (patternType == MascotParts.Pattern.NONE) {

			if (mIsHasMascotFix) {
				patternName.add("fix");
				list = content.getDefaultFixData(currentDate);
				return list;
			}
			// Fix is missing here, so the draw lands on slide, random or the placeholder; with
			// slide and random both present the list is [slide, random] and each has an equal
			// chance.
			Random rand = new Random();
			int num =
				rand.nextInt(mHasMascotDataList.size());
			if ("slide".equals(
				mHasMascotDataList.get(num))) {
				patternName.add("slide");
				list = content.getDefaultSlideData(currentDate);
				return list;
			}
			if ("random".equals(
				mHasMascotDataList.get(num))) {
				patternName.add("random");
				list =
					content.getDefaultRandomData(currentDate);
				return list;
			}
		}
		if (patternType == MascotParts.Pattern.FIXED) {

			if (mIsHasMascotSlide) {
				patternName.add(
					"slide");
				list = content.getDefaultSlideData(currentDate);
				return list;
			}
			// Slide is missing here, so the draw lands on fix, random or the placeholder.
			Random rand = new Random();
			int num =
				rand.nextInt(mHasMascotDataList.size());
			if ("fix".equals(
				mHasMascotDataList.get(num))) {
				patternName.add("fix");
				list = content.getDefaultFixData(currentDate);
				return list;
			}
			if ("random".equals(
				mHasMascotDataList.get(num))) {
				patternName.add("random");
				list =
					content.getDefaultRandomData(currentDate);
				return list;
			}
		}
		if (patternType == MascotParts.Pattern.RANDOM) {

			if (mIsHasMascotRandom) {
				patternName.add("random");
				list = content.getDefaultRandomData(currentDate);
				return list;
			}
			// Random is missing here, so the draw lands on slide, fix or the placeholder.
			Random rand = new Random();
			int num =
				rand.nextInt(mHasMascotDataList.size());
			if ("slide".equals(
				mHasMascotDataList.get(num))) {
				patternName.add("slide");
				list = content.getDefaultSlideData(currentDate);
				return list;
			}
			if ("fix".equals(
				mHasMascotDataList.get(num))) {
				patternName.add("fix");
				list = content.getDefaultFixData(currentDate);
				return list;
			}
		}
		// デフォルト表示の設定
		list = content.getDefaultSlideData(currentDate);

		return list;
	}

	/**
	 * An empty eventKind selects basic data and maps the picked name to the next mPattern: slide
	 * gives FIXED, fix gives NONE and random gives RANDOM. Any other kind selects notification
	 * data and resets mPattern to NONE. One entry of the list is then chosen at random, and its
	 * ids and speed become current.
	 */
	public void getEvent(
		final String eventKind
		, final String actionKind
		, final int unreadMailNum
		, final MascotParts.Pattern patternType) {


		MascotLog.enter("MascotContentWrapper getEvent");

		if (mContent == null) {
			return;
		}

		ArrayList<String> patternName = null;
		List<PertinentEventData> eventList = null;

		// 引数のイベント種別に応じて、イベントデータのリストを特定する
		if (eventKind.equals("")) {
			patternName = new ArrayList<String>();
			eventList = getBasicDataList(mContent, patternType, patternName);
			
			// When getBasicDataList appends no name, mPattern keeps its previous value.
			if ((patternName != null) && (patternName.size() != 0)) {
				if ("slide".equals(
					patternName.get(0))) {
					mPattern = MascotParts.Pattern.FIXED;
				}
				else if ("fix".equals(
					patternName.get(0))) {
					mPattern = MascotParts.Pattern.NONE;
				}
				else if ("random".equals(
					patternName.get(0))) {
					mPattern = MascotParts.Pattern.RANDOM;
				}
				else {
					mPattern = patternType;
				}
			}
		}
		else {
			eventList =
				getEventDataList(mContent, eventKind, actionKind, unreadMailNum);
			mPattern = MascotParts.Pattern.NONE;
		}

		// randomでイベントデータを取得する
		Random rand = new Random();
		// The list must be non-null and non-empty, since nextInt throws IllegalArgumentException
		// for a zero bound. The one index num is reused so every field comes from the same entry.
		int num = rand.nextInt(eventList.size());
		MascotLog.debug("animationId: " + eventList.get(num).getMascotId());
		final String animationId = eventList.get(num).getMascotId();
		final String popupId = eventList.get(num).getPopupId();
		final boolean popupFlg = eventList.get(num).isPopupFlg();
		updateAnimationId(animationId);
		updatePopupId(popupId, popupFlg);
		// Speed is taken from the entry even when its animation id was rejected or unchanged.
		mMoveSpeed = eventList.get(num).getSpeed();

		MascotLog.exit("MascotContentWrapper getEvent");
	}

	/**
	 * A null, empty or identical id keeps the current images, which avoids releasing and reloading
	 * the same data. Otherwise the old images are destroyed before the new ones are loaded.
	 */
	private final void updateAnimationId(final String animationId) {

		if (mContent == null) {
			MascotLog.info("MascotContentWrapper mContent == null");
			return;
		}
		else if (animationId == null) {
			MascotLog.info("MascotContentWrapper animationId == null");
			return;
		}
		else if (animationId.equals("")) {
			MascotLog.info("MascotContentWrapper animationId.equals(\"\")");
			return;
		}
		else if (mAnimationId.equals(animationId)) {
			MascotLog.info("MascotContentWrapper animationId is not changed.");
			return;
		}
		else {
			mContent.destroyPertinentEventImage(mAnimationId);
			mAnimationId = animationId;
			mMascotAnimation = mContent.getPertinentEventImage(mAnimationId);
		}
	}

	/**
	 * Follows the animation swap rule, except that only null is rejected, so an empty id replaces
	 * the current popup. The flag is stored only with a changed id, so a repeated id with a
	 * different flag leaves mPopupFlg as it was.
	 */
	private final void updatePopupId(
		final String popupId, final boolean popupFlg) {

		if (mContent == null) {
			MascotLog.info("MascotContentWrapper mContent == null");
			return;
		}
		else if (popupId == null) {
			MascotLog.info("MascotContentWrapper popupId == null");
			return;
		}
		else if (mPopupId.equals(popupId)) {
			MascotLog.info("MascotContentWrapper popupId is not changed.");
			return;
		}
		else {
			mContent.destroyPertinentEventPopup(mPopupId);
			mPopupId = popupId;
			mPopupFlg = popupFlg;
			mPopupData = mContent.getPertinentEventPopup(mPopupId);
		}
	}

	/**
	 * Turns each notification kind on in the service exactly when the content reports data for it.
	 * With no content, all six kinds are disabled. The unread mail threshold is passed only when
	 * that kind is enabled.
	 */
	public void setServiceEvent(final MascotService service) {

		if (mContent == null) {
			service.setScheduleEventEnable(false);
			service.setInformationEventEnable(false);
			service.setAlarmEventEnable(false);
			service.setAbsentArrivingEventEnable(false);
			service.setMailArrivingEventEnable(false);
			service.setUnreadMailEventEnable(false);

			return;
		}

		// スケジュールイベント
		if (mContent.isTodayDataCheck()) {
			service.setScheduleEventEnable(true);
		}
		else {
			service.setScheduleEventEnable(false);
		}

		// インフォメーションイベント
		if (mContent.isInfomationDataCheck()) {
			service.setInformationEventEnable(true);
		}
		else {
			service.setInformationEventEnable(false);
		}

		// アラームイベント
		if (mContent.isAlermDataCheck()) {
			service.setAlarmEventEnable(true);
		}
		else {
			service.setAlarmEventEnable(false);
		}

		// 不在着信の通知イベント
		if (mContent.isMissedCallDataCheck()) {
			service.setAbsentArrivingEventEnable(true);
		}
		else {
			service.setAbsentArrivingEventEnable(false);
		}

		// メール着信の通知イベント
		if (mContent.isReceiveMailDataCheck()) {
			service.setMailArrivingEventEnable(true);
		}
		else {
			service.setMailArrivingEventEnable(false);
		}

		// メール未読の通知イベント
		if (mContent.isUnreadMailDataCheck()) {
			service.setUnreadMailEventEnable(true);
			service.setUnreadMailThreshold(mContent.getUnreadMailThreshold());
		}
		else {
			service.setUnreadMailEventEnable(false);
		}

		return;
	}

	/**
	 * Returns 0 when no content is loaded.
	 */
	public int getUnreadMailThreshold() {

		int unreadMailThreshold = 0;

		if (mContent != null) {

			unreadMailThreshold = mContent.getUnreadMailThreshold();

		}

		return unreadMailThreshold;
	}

	/**
	 * With no content, a new empty MascotHeaderData is returned instead of null.
	 */
	public MascotHeaderData getHeaderList() {

		MascotHeaderData data = null;

		if (mContent == null) {

			data = new MascotHeaderData();

		}
		else {

			data = mContent.getHeaderList();

		}

		return data;
	}

	public void destroyHeaderList() {

		if (mContent != null) {

			mContent.destroyHeaderList();

		}
	}

	public MascotParts.Pattern getPattern() {

		return mPattern;
	}

	public void setAnimationFrameLimit(final int frameLimit) {

		mAnimationFrameLimit = frameLimit;
	}

	public int getAnimationFrameLimit() {

		return mAnimationFrameLimit;
	}

	public int getMoveSpeed() {

		return mMoveSpeed;
	}

	/**
	 * Returns 0 if the animation, its center direction or the image list is missing; the left and
	 * right counters below follow the same rule. MascotPartsWrapper passes these counts on to
	 * MascotParts.
	 */
	public int getFrontFrameNum() {

		int frameNum = 0;

		if (mMascotAnimation != null) {

			DataMascotDirection direction = mMascotAnimation.getCenter();
			if (direction != null) {

				ArrayList<Bitmap> bitmaps = direction.getImage();
				if (bitmaps != null) {

					frameNum = bitmaps.size();
				}
			}
		}

		return frameNum;
	}

	public int getLeftFrameNum() {

		int frameNum = 0;

		if (mMascotAnimation != null) {

			DataMascotDirection direction = mMascotAnimation.getLeft();
			if (direction != null) {

				ArrayList<Bitmap> bitmaps = direction.getImage();
				if (bitmaps != null) {

					frameNum = bitmaps.size();
				}
			}
		}

		return frameNum;
	}

	public int getRightFrameNum() {

		int frameNum = 0;

		if (mMascotAnimation != null) {

			DataMascotDirection direction = mMascotAnimation.getRight();
			if (direction != null) {

				ArrayList<Bitmap> bitmaps = direction.getImage();
				if (bitmaps != null) {

					frameNum = bitmaps.size();
				}
			}
		}

		return frameNum;
	}

	/**
	 * Returns null with a warning when the animation, the direction or its list is missing, when
	 * pos is at or past the list size, or when the bitmap is recycled. Only the upper bound is
	 * checked, so pos must be non-negative. Example: with 4 front frames, pos 3 gives the last
	 * frame and pos 4 gives null.
	 */
	public Bitmap getMascotBitmap(final MascotParts.Direction direction, final int pos) {

		Bitmap bitmap = null;

		if (mMascotAnimation == null) {

			bitmap = null;

			MascotLog.warning("[getMascotBitmap]DataMascotAnimation is null.");

		}
		else {

			DataMascotDirection data = null;

			switch (direction) {
			case FRONT:
				data = mMascotAnimation.getCenter();
				break;
			case LEFT:
				data = mMascotAnimation.getLeft();
				break;
			case RIGHT:
				data = mMascotAnimation.getRight();
				break;
			default:
				data = mMascotAnimation.getCenter();
			}

			if (data == null) {

				bitmap = null;

				MascotLog.warning("[getMascotBitmap]DataMascotDirection is null.");

			}
			else {

				ArrayList<Bitmap> bitmaps = data.getImage();
				if (bitmaps == null) {

					bitmap = null;

					MascotLog.warning("[getMascotBitmap]bimaps is null.");

				}
				else if (bitmaps.size() <= pos) {

					bitmap = null;

					MascotLog.warning("[getMascotBitmap]bitmaps size error.");

				}
				else if (bitmaps.get(pos).isRecycled()) {

					bitmap = null;

					MascotLog.warning("[getMascotBitmap]bimaps is recycled.");

				}
				else {

					bitmap = bitmaps.get(pos);
				}
			}
		}

		return bitmap;
	}

	public String getPopupId() {

		return mPopupId;
	}

	/**
	 * Returns null rather than a missing or recycled image.
	 */
	public Bitmap getPopupBitmap() {

		Bitmap bitmap = null;

		if (mPopupData != null) {

			if (mPopupData.getImage() == null) {

				bitmap = null;

				MascotLog.warning("[getPopupBitmap]mPopupData.getImage() is null.");

			}
			else if (mPopupData.getImage().isRecycled()) {

				bitmap = null;

				MascotLog.warning("[getPopupBitmap]mPopupData.getImage() is recycled.");

			}
			else {

				bitmap = mPopupData.getImage();
			}
		}

		return bitmap;
	}

	/**
	 * Returns an empty string when there is no popup data, no text, or mPopupFlg is set.
	 */
	public String getPopupText() {

		String text = "";

		if (mPopupData == null) {

			text = "";

		}
		else if (mPopupData.getText() == null) {

			text = "";

		}
		else if (mPopupFlg) {

			text = "";

		}
		else {

			text = mPopupData.getText();
		}

		return text;
	}

	/**
	 * Integer.decode accepts decimal, 0x, # and leading-zero octal, so "#FF0000" gives 16711680.
	 * Missing or unparseable values give 0, and so does "0xFF000000", because it exceeds
	 * Integer.MAX_VALUE and decode throws NumberFormatException.
	 */
	public int getPopupTextColor() {

		int color = 0;

		if (mPopupData == null) {

			color = 0;
		}
		else if (mPopupData.getColor() == null) {

			color = 0;
		}
		else {

			try {
				color = Integer.decode(mPopupData.getColor()).intValue();
			}
			catch(NumberFormatException e) {

				color = 0;
			}
		}

		return color;
	}

}
