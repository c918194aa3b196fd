/*
 * Loads the stored mascot setting and builds a content object from the chosen file, falling back
 * to the default file and saving that choice when the build fails. It then keeps the state one
 * wallpaper mascot draws from: movement pattern, speed, bitmap lists and frame counts for each
 * direction, site URL and background. The constructor ends in one of three states: no content,
 * content with the mascot switched off, or content switched on, where it calls changeBehavior.
 * changeBehavior releases the previous animation, lets getSuitablePertinentEventDataList pick a
 * pattern and a candidate list, picks one entry, and fills the bitmap and header fields. It
 * empties the animation data when the entry or its animation is missing. The public accessors and
 * changeBehavior synchronize on the instance, so an accessor never sees a selection that
 * changeBehavior is still filling in.
 */
package com.ixvano.android.mascot.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.data.DataMascotAnimation;
import com.ixvano.android.mascot.data.DataMascotDirection;
import com.ixvano.android.mascot.data.MascotContent;
import com.ixvano.android.mascot.data.MascotContentBuilder;
import com.ixvano.android.mascot.data.MascotHeaderData;
import com.ixvano.android.mascot.data.MascotSettingData;
import com.ixvano.android.mascot.data.PertinentEventData;
import com.ixvano.android.mascot.mascot.MascotParts;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * マスコットのコンテンツを保持するクラス.
 * 
 * 壁紙の各マスコットが内部データを共通に保持するためのクラス.
 * 下位インタフェースとして自分自身のみで管理するオブジェクト群を持っている.
 * 
 */
public class MascotContentWrapper {

	private Context			mContext;			// 自身のコンテキスト.
	/**
	 * Stays null when the setting names no content file; only the constructor assigns it.
	 */
	private MascotContent	mCore;				// 保持するコンテンツ.

	private ArrayList<String>	mHasMascotDataList;	// データタイプリスト.
	/**
	 * Id of the animation whose images are loaded now; destroyImages passes it to the content
	 * object to release them and then clears it.
	 */
	private String				mMascotId;			// 選択されたマスコットID.

	//==========================================================================
	// 動作設定や表示に関わるデータ. 
	// 現在の動作や表示に重要なもののみ.

	private MascotParts.Pattern 	mPattern;	// 移動パターン.
	/**
	 * Speed taken from the chosen event entry; MascotPartsWrapper treats it as dip and converts it
	 * to pixels. It is 0 when no animation is loaded.
	 */
	private int						mMoveSpeed;	// 移動速度.

	private String				mSiteUrl;	// 自身が所持するサイトアドレス.
	/**
	 * getBackgroundBitmap never returns this as null; it decodes the bundled default when the
	 * field is null or recycled.
	 */
	private Bitmap				mBackgroundBitmap;	// 自身が所持する背景画像.

	private List<Bitmap>		mFrontBitmaps;		// 自身が所持する前方画像.
	/**
	 * Equals the size of mFrontBitmaps, or 0 when that list is null; the left and right counts
	 * follow the same rule.
	 */
	private int					mFrontFrameNum;		// 前方画像数.
	private List<Bitmap>		mLeftBitmaps;		// 自身が左の画像を所持する場合.
	private int					mLeftFrameNum;		// 左の画像フレーム数.
	private List<Bitmap>		mRightBitmaps;		// 自身が右の画像を所持する場合.
	private int					mRightFrameNum;		// 右の画像フレーム数.

	//==========================================================================
	// その他
	private boolean				mHasMascotData;		// マスコットデータの有無.
	/**
	 * False when there is no content, or when the on/off value is empty or the off value; set true
	 * only after the constructor passes that check.
	 */
	private boolean				mHasMascotSetting;	// マスコット設定が有効か.

	private boolean				mCanOpenSite;	// サイトアドレスの有無.
	/**
	 * These three flags are recomputed on each selection by getSuitablePertinentEventDataList and
	 * record which behaviour types the content offers.
	 */
	private boolean				mIsHasMascotSlide; // スライドするマスコットを持つか.
	private boolean				mIsHasMascotFix;   // 固定するマスコットを持つか.
	private boolean				mIsHasMascotRandom;// ランダムに出現するかどうか.

	/**
	 * マスコットコンテントの設定を行う.
	 * @param context	自身のコンテキスト情報.
	 * @param handler	エラーメッセージを送るためのハンドラ.
	 */
	public MascotContentWrapper(Context context, Handler handler) {

		MascotLog.enter("MascotApplication.MascotContentWrapper.constructor");

		mContext = context;

		mHasMascotDataList = new ArrayList<String>();
		mPattern = MascotParts.Pattern.NONE;

		// マスコットデータ設定の取得.
		MascotSettingData msd = new MascotSettingData(context);
		msd.load();

		// ファイルを取得.
		String fileName = msd.getContentFileName();

		// Both flags start false, so each early return below leaves the matching state: no data at
		// all, or data with the setting off.
		mHasMascotSetting = false;
		mHasMascotData = false;

		// コンテントファイル名がない場合.
		if(fileName == null || fileName.length() == 0){
			// No content file: mCore stays null, and the animation fields are emptied with the
			// bundled background.
			initializeForOffMascotSetting(context);
			MascotLog.exit("MascotApplication.MascotContentWrapper.constructor: no mascot data.");
			return;
		}

		// マスコットコンテントを生成する.
		mCore = MascotContentBuilder.getInstance(context, fileName);

		// When the configured file cannot be built, the handler gets message 0 and the default
		// file is built instead. A freshly loaded setting, with only the file name replaced, is
		// saved so the next start loads the default directly. mHasMascotData then becomes true on
		// both paths.
		if(mCore == null){
			// マスコットの読み込みエラーを報告する.
			handler.sendEmptyMessage(0);

			// デフォルトのマスコットコンテントを生成する.
			fileName = msd.getDefaultContentFileName();
			mCore = MascotContentBuilder.getInstance(context, fileName);

			// 新しいマスコットデータ設定の読み込み.
			MascotSettingData newMsd = new MascotSettingData(context);
			newMsd.load();
			// データの更新.
			newMsd.setContentFileName(fileName);
			newMsd.save();
		}
		// マスコットコンテントがあった場合.
		mHasMascotData = true;

		MascotLog.info("MascotApplication.MascotContentWrapper.constructor: Has Mascot data");

		// マスコットのON/OFF設定を取得する.
		String onOffInfoStr = msd.getOnOffInfo();

		// マスコット設定がない場合.
		if(onOffInfoStr == null || onOffInfoStr.length() == 0 || onOffInfoStr.equals("mascotsettingdata off")){
			// An empty on/off value or the exact text "mascotsettingdata off" both count as off;
			// the content stays loaded, but all animation state is cleared and the bundled
			// background is used.
			initializeForOffMascotSetting(context);
			MascotLog.info("MascotApplication.MascotContentWrapper.constructor: off the mascot setting. "
					+ String.valueOf(mHasMascotSetting));
			MascotLog.exit("MascotApplication.MascotContentWrapper.constructor");
			return;
		}

		// マスコットのON/OFF設定は有効.
		mHasMascotSetting = true;

		MascotLog.info("MascotApplication.MascotContentWrapper.constructor: Has Mascot setting");

		// ------------------------------------------------------------

		// ランダムにマスコットデータを選ぶ.
		changeBehavior(context);

		// ここで選択されたファイルで様々な情報を作成する.
		MascotHeaderData header = mCore.getHeaderList();

		// Site availability comes from the header URL: null or empty means the site cannot be
		// opened.
		mCanOpenSite = true;
		mSiteUrl = header.getHeaderUrl();
		// サイトアドレスを持っているかチェックする.
		if(mSiteUrl == null || mSiteUrl.length() == 0){
			// サイトに登録されていない.
			mCanOpenSite = false;
		}

		MascotLog.exit("MascotApplication.MascotContentWrapper.constructor");
	}

	/**
	 * コンテキストを返す.
	 * @return コンテキストインスタンス.
	 */
	public synchronized Context getContext()
	{
		return mContext;
	}

	/**
	 * パターンの取得.
	 * @return パターン構造体.
	 */
	public final synchronized MascotParts.Pattern getPattern()
	{
		return mPattern;
	}

	/**
	 * 前方方向の画像のフレーム数を取得する.
	 * @return 前方方向の画像のフレーム数.
	 */
	public final synchronized int getFrontFrameNum()
	{
		return mFrontFrameNum;
	}

	/**
	 * 右方向の画像のフレーム数を取得する.
	 * @return 右方向の画像のフレーム数.
	 */
	public final synchronized int getRightFrameNum()
	{
		return mRightFrameNum;
	}

	/**
	 * 左方向の画像のフレーム数を取得する.
	 * @return 左方向の画像のフレーム数.
	 */
	public final synchronized int getLeftFrameNum()
	{
		return mLeftFrameNum;
	}

	/**
	 * 移動速度を取得する.
	 * @return 移動速度.
	 */
	public final synchronized int getMoveSpeed()
	{
		return mMoveSpeed;
	}

	/**
	 * サイトアドレスを開いて良いかどうか.
	 * @return サイトアドレスを開いて良いかどうか.
	 */
	public final synchronized boolean canOpenSite()
	{
		return mCanOpenSite;
	}

	/**
	 * サイトアドレスを払い出す.
	 * @return 外部サイトアドレス.
	 */
	public final synchronized String getSiteAddress()
	{
		return mSiteUrl;
	}

	/**
	 * マスコット設定がONかどうかを返す.
	 * @return マスコット設定がONかどうか.
	 */
	public final synchronized boolean hasMascotSetting()
	{
		return mHasMascotSetting;
	}

	/**
	 * マスコットのコンテントがあるかを返す.
	 * @return マスコットのコンテントがあるかどうか.
	 */
	public final synchronized boolean hasMascotData()
	{
		return mHasMascotData;
	}

	/**
	 * 背景画像を払い出す.
	 * @return 背景画像.
	 */
	public final synchronized Bitmap getBackgroundBitmap()
	{ // 画像がなければデフォルトの画像を用意する.
		// Lazily decodes the bundled default background and caches it in the field, so later calls
		// return the same object until it is recycled; inPurgeable false keeps the decoded pixels
		// from being purged.
		if(mBackgroundBitmap == null || mBackgroundBitmap.isRecycled() == true){
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPurgeable = false;

			mBackgroundBitmap = BitmapFactory.decodeResource(
					mContext.getResources(),
					R.drawable.mascot_application_default_background,
					opt
					);
		}

		return mBackgroundBitmap;
	}

	/**
	 * 前方向画像のシリアルNoの画像を返す.
	 * @param serialNo 取得する画像シリアルNo.
	 * @return 該当するシリアルNoの画像.
	 */
	public final synchronized Bitmap getFrontBitmap(int serialNo)
	{
		Bitmap bitmap = null;
		if(mFrontBitmaps != null){
			// Valid serial numbers run from 0 to size-1; an index at or past the end is logged and
			// answered with null, and null is also returned when no front images are loaded.
			if(mFrontBitmaps.size() <= serialNo){
				MascotLog.warning("MascotApplication.MascotContentWrapper.: getFrontBitmap size invalid");
				return null;
			}
			bitmap = mFrontBitmaps.get(serialNo);
		}
		return bitmap;
	}

	/**
	 * 左方向画像のシリアルNoの画像を返す.
	 * @param serialNo 取得する画像シリアルNo.
	 * @return 該当するシリアルNoの画像.
	 */
	public final synchronized Bitmap getLeftBitmap(int serialNo)
	{
		Bitmap bitmap = null;
		if(mLeftBitmaps != null){
			// Same bounds rule as getFrontBitmap, applied to the left images.
			if(mLeftBitmaps.size() <= serialNo){
				MascotLog.warning("MascotApplication.MascotContentWrapper.: getLeftBitmap size invalid");
				return null;
			}
			bitmap = mLeftBitmaps.get(serialNo);
		}
		return bitmap;
	}

	/**
	 * 右方向画像のシリアルNoの画像を返す.
	 * @param serialNo 取得する画像シリアルNo.
	 * @return 該当するシリアルNoの画像.
	 */
	public final synchronized Bitmap getRightBitmap(int serialNo)
	{
		Bitmap bitmap = null;
		if(mRightBitmaps != null){
			// Same bounds rule as getFrontBitmap, applied to the right images.
			if(mRightBitmaps.size() <= serialNo){
				MascotLog.warning("MascotApplication.MascotContentWrapper.: getRightBitmap size invalid");
				return null;
			}
			bitmap = mRightBitmaps.get(serialNo);
		}
		return bitmap;
	}

	/**
	 * マスコットの設定がOFFの場合のインスタンス初期化を行う.
	 * @param context コンテキスト.
	 */
	private final synchronized void initializeForOffMascotSetting(Context context)
	{
		// Clears every animation field so callers see zero frame counts and no pattern. Unlike
		// initializeForNotMascotData it reads no header, because mCore may be null here, and it
		// always uses the bundled background.
		mSiteUrl          = null;
		mFrontBitmaps     = null;
		mFrontFrameNum    = 0;
		mLeftBitmaps      = null;
		mLeftFrameNum     = 0;
		mRightBitmaps     = null;
		mRightFrameNum    = 0;
		mPattern          = MascotParts.Pattern.NONE;
		mMoveSpeed        = 0;

		mCanOpenSite      = false;

		// 事前に画像を用意しておく.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPurgeable = false;

		mBackgroundBitmap = BitmapFactory.decodeResource(
				context.getResources(),
				R.drawable.mascot_application_default_background,
				opt
				);
		return;
	}

	/**
	 * マスコットコンテントが抜けている状態の初期化を行う.
	 * @param context コンテキスト.
	 */
	private final void initializeForNotMascotData(Context context)
	{
		// Used by changeBehavior when the chosen entry has no id or no animation: animation state
		// is emptied, but the site URL and background still come from the content header, with the
		// bundled background as fallback.
		mSiteUrl          = null;
		mFrontBitmaps     = null;
		mFrontFrameNum    = 0;
		mLeftBitmaps      = null;
		mLeftFrameNum     = 0;
		mRightBitmaps     = null;
		mRightFrameNum    = 0;
		mPattern          = MascotParts.Pattern.NONE;
		mMoveSpeed        = 0;

		mCanOpenSite      = true;

		MascotHeaderData header = mCore.getHeaderList();
		// サイトアドレスを持っているかチェックする.
		mSiteUrl = header.getHeaderUrl();
		if(mSiteUrl == null || mSiteUrl.length() == 0){
			// サイトに登録されていなかった.
			mCanOpenSite = false;
		}

		mBackgroundBitmap = header.getHeaderBackgroundImageFile();

		if(mBackgroundBitmap == null || mBackgroundBitmap.isRecycled() == true){
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPurgeable = false;

			mBackgroundBitmap = BitmapFactory.decodeResource(
					context.getResources(),
					R.drawable.mascot_application_default_background,
					opt
					);
		}

		return;
	}

	/**
	 * このオブジェクトで確保したリソースを破棄する.
	 */
	public final void destroyImages()
	{
		// Releases the images of the animation last loaded for mMascotId and the header data;
		// clearing the id afterwards marks that no animation is loaded.
		mCore.destroyPertinentEventImage(mMascotId);
		mCore.destroyHeaderList();

		mMascotId = null;
	}

	/**
	 * 移動パターンを選び、該当するイベントデータのリストを返す.
	 * @return	該当するイベントデータのリスト.
	 */
	private final List<PertinentEventData> getSuitablePertinentEventDataList()
	{
		// Type names map to patterns this way: "slide" data gives FIXED, "fix" data gives NONE and
		// "random" data gives RANDOM. The choice depends on the previous mPattern, so after a
		// moving pattern (RANDOM or FIXED) the stationary fix data is chosen whenever it exists.
		MascotLog.enter("MascotApplication.MascotContentWrapper.getSuitablePertinentEventDataList");

		List<PertinentEventData> infoList = null;

		// Rebuilds the list of offered types; fix counts as offered if default fix data exists, or
		// data for missed calls, unread mail or received mail.
		mHasMascotDataList = new ArrayList<String>();
		mIsHasMascotSlide = mCore.isDefaultSlideDataCheck();
		if(mIsHasMascotSlide == true){
			mHasMascotDataList.add("slide");
			MascotLog.debug("MascotApplication.MascotContentWrapper.getSuitablePertinentEventDataList: List add Slide");
		}
		mIsHasMascotFix = mCore.isDefaultFixDataCheck();
		if(mIsHasMascotFix == false){
			mIsHasMascotFix = mCore.isMissedCallDataCheck();
		}
		if(mIsHasMascotFix == false){
			mIsHasMascotFix = mCore.isUnreadMailDataCheck();
		}
		if(mIsHasMascotFix == false){
			mIsHasMascotFix = mCore.isReceiveMailDataCheck();
		}
		if(mIsHasMascotFix == true){
			mHasMascotDataList.add("fix");
			MascotLog.debug("MascotApplication.MascotContentWrapper.getSuitablePertinentEventDataList: List add Fix");
		}
		mIsHasMascotRandom = mCore.isDefaultRandomDataCheck();
		if(mIsHasMascotRandom == true){
			mHasMascotDataList.add("random");
			MascotLog.debug("MascotApplication.MascotContentWrapper.getSuitablePertinentEventDataList: List add Random");
		}
		// An empty placeholder keeps the list non-empty, so Random.nextInt below gets a positive
		// bound; picking it matches no type and drops through to later branches.
		if(mHasMascotDataList.size() == 0){
			mHasMascotDataList.add("");
			MascotLog.debug("MascotApplication.MascotContentWrapper.getSuitablePertinentEventDataList: List nothing");
		}

		int index;
		switch(mPattern)
		{
		case RANDOM:
		case FIXED:
			MascotLog.debug("MascotApplication.MascotContentWrapper.getSuitablePertinentEventDataList: case cource");
			// Example: list [slide, fix] with previous pattern FIXED takes this branch and
			// switches to NONE with fix data; the next call then starts in the default case.
			if(mIsHasMascotFix == true){
				mPattern = MascotParts.Pattern.NONE;
				MascotLog.exit("MascotApplication.MascotContentWrapper.getSuitablePertinentEventDataList: Not move");
				infoList = mCore.getRandomData("fix");
				break;
			} else {
				// Without fix data, a random pick of slide or random decides; the placeholder
				// matches neither and falls into the default case.
				index = new Random().nextInt(mHasMascotDataList.size());
				if("slide".equals(mHasMascotDataList.get(index)) == true){
					mPattern = MascotParts.Pattern.FIXED;
					MascotLog.exit("MascotApplication.MascotContentWrapper.getSuitablePertinentEventDataList: Slide");
					infoList = mCore.getRandomData("slide");
					break;
				} else if("random".equals(mHasMascotDataList.get(index)) == true){
					mPattern = MascotParts.Pattern.RANDOM;
					MascotLog.exit("MascotApplication.MascotContentWrapper.getSuitablePertinentEventDataList: Random");
					infoList = mCore.getRandomData("random");
					break;
				}
			}
			// 該当しない場合はデフォルトの選択に移る.
		default:
			MascotLog.debug("MascotApplication.MascotContentWrapper.getSuitablePertinentEventDataList: default cource");

			// On a true coin, slide wins when offered. Otherwise slide is absent, a random pick
			// may choose fix or random, and picking the placeholder drops to the block below.
			if(getRandomBoolean() == true) {
				if(mIsHasMascotSlide == true){
					mPattern = MascotParts.Pattern.FIXED;
					MascotLog.exit("MascotApplication.MascotContentWrapper.getSuitablePertinentEventDataList: Slide");
					infoList = mCore.getRandomData("slide");
					break;
				} else {
					index = new Random().nextInt(mHasMascotDataList.size());
					if("fix".equals(mHasMascotDataList.get(index)) == true){
						mPattern = MascotParts.Pattern.NONE;
						MascotLog.exit("MascotApplication.MascotContentWrapper.getSuitablePertinentEventDataList: Not move");
						infoList = mCore.getRandomData("fix");
						break;
					} else if("random".equals(mHasMascotDataList.get(index)) == true){
						mPattern = MascotParts.Pattern.RANDOM;
						MascotLog.exit("MascotApplication.MascotContentWrapper.getSuitablePertinentEventDataList: Random");
						infoList = mCore.getRandomData("random");
						break;
					}
				}
			}

			// Last stage: random data wins whenever offered. Otherwise a pick of slide gives
			// FIXED, and anything else, including the placeholder, gives NONE with fix data; e.g.
			// the list [""] ends here with NONE.
			if(mIsHasMascotRandom == true){
				mPattern = MascotParts.Pattern.RANDOM;
				MascotLog.exit("MascotApplication.MascotContentWrapper.getSuitablePertinentEventDataList: Random");
				infoList = mCore.getRandomData("random");
			} else {
				index = new Random().nextInt(mHasMascotDataList.size());
				if("slide".equals(mHasMascotDataList.get(index)) == true){
					mPattern = MascotParts.Pattern.FIXED;
					MascotLog.exit("MascotApplication.MascotContentWrapper.getSuitablePertinentEventDataList: Slide");
					infoList = mCore.getRandomData("slide");
				} else if("fix".equals(mHasMascotDataList.get(index)) == true){
					mPattern = MascotParts.Pattern.NONE;
					MascotLog.exit("MascotApplication.MascotContentWrapper.getSuitablePertinentEventDataList: Not move");
					infoList = mCore.getRandomData("fix");
				} else {
					mPattern = MascotParts.Pattern.NONE;
					MascotLog.exit("MascotApplication.MascotContentWrapper.getSuitablePertinentEventDataList: Not move");
					infoList = mCore.getRandomData("fix");
				}
			}
		}
		return infoList;
	}

	/**
	 * イベントアニメーション内の方向別情報をセットする.
	 * @param pea イベントアニメーション構造体.
	 */
	private final void setDirectionFrameInfo(DataMascotAnimation pea)
	{
		MascotLog.enter("MascotApplication.MascotContentWrapper.setDirectionFrameInfo");

		// イベントタイプに対応するイベントアニメーション.
		DataMascotDirection dmd;

		// All six fields are cleared first so a direction missing from the new animation does not
		// keep the previous animation's bitmaps or counts.
		mFrontBitmaps = null;
		mFrontFrameNum = 0;
		mLeftBitmaps = null;
		mLeftFrameNum = 0;
		mRightBitmaps = null;
		mRightFrameNum = 0;

		// 正面画像の数.
		dmd = pea.getCenter();
		// Missing front images are logged as a warning; missing left or right images only at trace
		// level.
		if(dmd != null){
			mFrontBitmaps = dmd.getImage();
		} else {
			MascotLog.warning("MascotApplication.MascotContentWrapper.setDirectionFrameInfo"
							+ ": No front bitmaps");
		}
		if(mFrontBitmaps != null){
			mFrontFrameNum = mFrontBitmaps.size();
		}


		// 左側画像の数.
		dmd = pea.getLeft();
		if(dmd != null){
			mLeftBitmaps = dmd.getImage();
		} else {
			MascotLog.trace("MascotApplication.MascotContentWrapper.setDirectionFrameInfo"
					+ ": No left bitmaps");
		}
		if(mLeftBitmaps != null){
			mLeftFrameNum = mLeftBitmaps.size();
		}


		// 右側画像の数.
		dmd = pea.getRight();
		if(dmd != null){
			mRightBitmaps = dmd.getImage();
		} else {
			MascotLog.trace("MascotApplication.MascotContentWrapper.setDirectionFrameInfo"
					+ ": No right bitmaps");
		}
		if(mRightBitmaps != null){
			mRightFrameNum = mRightBitmaps.size();
		}

		MascotLog.exit("MascotApplication.MascotContentWrapper.setDirectionFrameInfo");

		return;
	}

	/**
	 * ランダムな真偽値を用意する.
	 * @return ランダムな真偽値.
	 */
	private final boolean getRandomBoolean()
	{
		// Each call builds a new Random seeded with the current free heap size in bytes, so the
		// result depends on the memory state at the call.
		long key = Runtime.getRuntime().freeMemory();
		boolean ret = new Random(key).nextBoolean();
		return ret;
	}

	/**
	 * 指定された数の間でランダムな数を用意する.
	 * @param max ランダムに出現する最大値.
	 * @return 指定された最大値のランダム.
	 */
	private final int getRandomIndex(int max)
	{
		MascotLog.enter("MascotApplication.MascotContentWrapper.getRandomIndex");

		// Returns 0 to max-1 from a Random seeded the same way as getRandomBoolean; max must be
		// positive or nextInt throws IllegalArgumentException.
		long key = Runtime.getRuntime().freeMemory();

		int index = new Random(key).nextInt(max);
		 MascotLog.trace("MascotApplication.MascotContentWrapper.getRandomIndex:max  = "
				 + String.valueOf(max));
		 MascotLog.trace("MascotApplication.MascotContentWrapper.getRandomIndex:index= "
				 + String.valueOf(index));

		MascotLog.exit("MascotApplication.MascotContentWrapper.getRandomIndex");
		return index;
	}

	/**
	 * マスコットの動作を選び直し、表示に使う情報を更新する.
	 * @param context コンテキスト.
	 */
	public final synchronized void changeBehavior(Context context)
	{
		MascotLog.enter("MascotApplication.MascotContentWrapper.changeBehavior");

		// 既にある場合は一旦破棄する.
		this.destroyImages();

		// The previous animation has been released; this call also updates mPattern, and one entry
		// of the returned list is then chosen at random, so the list must not be empty.
		List<PertinentEventData> infoList = getSuitablePertinentEventDataList();
		int index = getRandomIndex(infoList.size());

		mMascotId = infoList.get(index).getMascotId();
		// An entry without an id, or an id with no animation (checked below), leaves no animation
		// but keeps the header-based URL and background.
		if(mMascotId == null || mMascotId.length() == 0){
			initializeForNotMascotData(context);
			MascotLog.exit("MascotApplication.MascotContentWrapper.changeBehavior: couldn't get animation id.");
			return;
		}

		MascotLog.info("MascotApplication.MascotContentWrapper.changeBehavior: MascotId is " + mMascotId);

		// ここで選択されたプロファイルの移動スピードを取得する.

		mMoveSpeed = infoList.get(index).getSpeed();

		// 移動情報のセットを行う.
		DataMascotAnimation pea = mCore.getPertinentEventImage(mMascotId);

		if(pea == null){
			initializeForNotMascotData(context);
			MascotLog.exit("MascotApplication.MascotContentWrapper.changeBehavior: couldn't get animation info.");
			return;
		}

		// Fills the bitmaps and frame counts for each direction, which MascotPartsWrapper later
		// reads through the getters.
		setDirectionFrameInfo(pea);

		// ここで新しいデータの読み込みを行う.

		MascotHeaderData header = mCore.getHeaderList();

		// サイトが登録されているかチェックする.
		mCanOpenSite    = true;
		// Header data is requested again after destroyImages released it; URL and background are
		// refreshed as in the constructor.
		mSiteUrl = header.getHeaderUrl();
		if(mSiteUrl == null || mSiteUrl.length() == 0){
			// 登録されていなかった場合は.
			mCanOpenSite = false;
		}

		mBackgroundBitmap = header.getHeaderBackgroundImageFile();
		// Falls back to the bundled default background when the header has no usable image.
		if(mBackgroundBitmap == null || mBackgroundBitmap.isRecycled() == true){
			MascotLog.info("MascotApplication.MascotContentWrapper.changeBehavior: Using default background");
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPurgeable = false;

			mBackgroundBitmap = BitmapFactory.decodeResource(
					context.getResources(),
					R.drawable.mascot_application_default_background,
					opt
					);
		}

		MascotLog.exit("MascotApplication.MascotContentWrapper.changeBehavior");

		return;
	}
}
// class, MascotContentWrapper
