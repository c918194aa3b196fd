package com.ixvano.android.mascot.chara.change;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.activity.result.b;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.data.MascotDataCore;

import java.util.ArrayList;

/**
 * The type Mascot change mascot list data.
 */
public class MascotChangeMascotListData{

	private int mResourceId = 0;		/* リソースID */
	private Drawable mResourceIcon = null;		/* ドローブルアイコン*/
	private String mMascotName = "";	/* マスコット名 */
	private String mFilePath = "";		/* ファイルパス */
	private boolean mSetMascotData = false;		/* マスコット設定データフラグ */
	private boolean mVoiceDataFlg = false;		/* 音声データありフラグ */
	private int mContentState = MascotChangeMascotListData.CONTENT_STATE_NORMAL; /* コンテンツ状態 */
	private int mContentType = -1;		/* コンテンツタイプ */
	private ArrayList<String> mMagicWordList = null;	/* マジックワード */
	private String mCfdid;		/* CFDID */
	private boolean mIsEnabled = true;	/* 表示可否フラグ */
	private String mResumeUrl = null;
	private String mUpdateUrl = null;

	// 表示用状態保存パラメータ
	private boolean mIsLoadingFlg = false;	/* ローディング状態フラグ */

	/* コンテンツ状態 */
	/** The constant CONTENT_STATE_NORMAL. */
	public static final int CONTENT_STATE_NORMAL          = 0;	// 通常状態
	/** The constant CONTENT_STATE_UPDATE. */
	public static final int CONTENT_STATE_UPDATE          = 1;	// アップデート可
	/** The constant CONTENT_STATE_NEW. */
	public static final int CONTENT_STATE_NEW             = 2;	// 新着
	/** The constant CONTENT_STATE_SUSPENSION_NOTICE. */
	public static final int CONTENT_STATE_SUSPENSION_NOTICE    = 3;
	/** The constant CONTENT_STATE_SUSPENSION. */
	public static final int CONTENT_STATE_SUSPENSION    = 4;	// 利用停止

	private boolean mIsFromHa = false;
	private String mPartnerId = null;

	private Context mContext;

	/**
	 * Instantiates a new Mascot change mascot list data.
	 *
	 * @param context       the context
	 * @param mascotName    the mascot name
	 * @param filePath      the file path
	 * @param icon          the icon
	 * @param isSet         the is set
	 * @param isVoice       the is voice
	 * @param contentState  the content state
	 * @param isEnabled     the is enabled
	 * @param resumeUrl     the resume url
	 * @param updateUrl     the update url
	 * @param loading       the loading
	 * @param contentType   the content type
	 * @param magicWordList the magic word list
	 * @param isFromHa      the is from ha
	 * @param partnerId     the partner id
	 * @param ccontentId    the ccontent id
	 * @param productCode   the product code
	 */
	public  MascotChangeMascotListData(Context context,String mascotName,String filePath,Bitmap icon,boolean isSet,boolean isVoice,
	 								   int contentState,boolean isEnabled,String resumeUrl,String updateUrl,boolean loading,int contentType,
									   ArrayList<String> magicWordList, boolean isFromHa, String partnerId, String ccontentId, String productCode ) {
		// Keeping the application context stops this list item from holding on to an Activity. The
		// context must not be null.
		mContext = context.getApplicationContext();
		mResourceId = 0;
		// A built-in thumbnail resource is chosen only for items with isFromHa set. In every other
		// case mResourceId stays 0.
		if (isFromHa) {
			// For content type 0 the thumbnail depends on the file path, so filePath must not be
			// null here. A path matching neither default leaves the id at 0.
			if (contentType == 0 ) {
				if ( filePath.equals( MascotDataCore.MASCOT_DEFAULTCONTENTS_HITSUJI )) {
					mResourceId = R.drawable.img_shitsuji_thumb;
				} else if( filePath.equals( MascotDataCore.MASCOT_DEFAULTCONTENTS_MEI ) ) {
					mResourceId = R.drawable.img_mei_thumb;
				}
			} else {
				/* コンテンツタイプに応じたデフォルトアイコンのリソースIDを設定 */
				switch ( contentType ) {
					// Types 5 and 6 reuse the two default thumbnails. Any other type keeps 0.
					case 5:
						mResourceId = R.drawable.img_shitsuji_thumb;
						break;
					case 6:
						mResourceId = R.drawable.img_mei_thumb;
						break;
					default:
						break;
				}
			}
		}

		// With no bitmap the drawable icon is null, and only mResourceId, which may be 0,
		// describes the icon.
		if ( icon != null ) {
			this.mResourceIcon = new BitmapDrawable( icon );
			this.mResourceIcon.setCallback(null);
		} else {
			this.mResourceIcon = null;
		}
		this.mMascotName = mascotName;
		this.mFilePath = filePath;
		this.mSetMascotData = isSet;
		this.mVoiceDataFlg = isVoice;
		// The state is stored as given. It is not checked against the CONTENT_STATE_ constants.
		this.mContentState = contentState;
		this.mResumeUrl = resumeUrl;
		this.mUpdateUrl = updateUrl;
		this.mIsEnabled = isEnabled;
		this.mIsLoadingFlg = loading;

		this.mContentType = contentType;
		// The list is kept by reference, so later changes the caller makes to it show up here.
		this.mMagicWordList = magicWordList;

		this.mIsFromHa = isFromHa;
		this.mPartnerId = partnerId;

		this.mCfdid = b.h(ccontentId, productCode);
	}


	/**
	 * 保持データを初期化する
	 * 
	 */
	public final void clear () {
		// Resets fields to their initial defaults, with enabled set back to true. mContentType and
		// mContext keep their current values.
		mFilePath = "";
		mMascotName = "";
		if(mResourceIcon != null){
			mResourceIcon = null;
		}
		mResourceId = 0;
		mSetMascotData = false;
		mVoiceDataFlg = false;
		mIsEnabled = true;
		mIsLoadingFlg = false;
		mContentState = MascotChangeMascotListData.CONTENT_STATE_NORMAL;
		mResumeUrl = null;
		mUpdateUrl = null;
		mMagicWordList = null;
		mIsFromHa = false;
		mPartnerId = null;
		mCfdid = null;
	}

	/**
	 * 引数で指定したMascotChangeMascotListDataインスタンスから変数値をコピーする。
	 * 
	 * @param object
	 *            コピー元となるMascotChangeMascotListDataインスタンス
	 */
	public final void copy(MascotChangeMascotListData object) {
		// This is a shallow copy. The icon drawable and the magic word list end up shared between
		// both instances. mContext is not copied, and a null argument throws NullPointerException.
		this.mFilePath = object.mFilePath;
		this.mMascotName = object.mMascotName;
		this.mResourceIcon = object.mResourceIcon;
		this.mResourceId = object.mResourceId;
		this.mSetMascotData = object.mSetMascotData;
		this.mVoiceDataFlg = object.mVoiceDataFlg;
		this.mIsEnabled = object.mIsEnabled;
		this.mIsLoadingFlg = object.mIsLoadingFlg;
		this.mContentState = object.mContentState;
		this.mResumeUrl = object.mResumeUrl;
		this.mUpdateUrl = object.mUpdateUrl;
		this.mMagicWordList = object.mMagicWordList;
		this.mIsFromHa = object.mIsFromHa;
		this.mContentType = object.mContentType;
		this.mPartnerId = object.mPartnerId;

		this.mCfdid = object.mCfdid;
	}

	/**
	 * Get resource icon drawable.
	 *
	 * @return the drawable
	 */
	public final Drawable getResourceIcon() {
		return mResourceIcon;
	}
	/**
	 * Get resource id int.
	 *
	 * @return the int
	 */
	public final int getResourceId() {
		return mResourceId;
	}

	/**
	 * Set resource icon.
	 *
	 * @param resourceIcon the resource icon
	 */
	public final void setResourceIcon(Drawable resourceIcon) {
		try {
			this.mResourceIcon = resourceIcon;
		}
		catch(MascotChangeMascotListDataError error) {
			// 例外を吸収
		}
	}
	/**
	 * Set resource id.
	 *
	 * @param resourceId the resource id
	 */
	public final void setResourceId(int resourceId) {
		try {
			this.mResourceId = resourceId;
		}
		catch(MascotChangeMascotListDataError error) {
			// 例外を吸収
		}
	}
	/**
	 * Gets magic word text list.
	 *
	 * @return the magic word text list
	 */
	public final ArrayList<String> getMagicWordTextList() {
		return mMagicWordList;
	}

	/**
	 * Gets Cfdid.
	 *
	 * @return cfdid
	 */
	public final String getCfdid() {
		return mCfdid;
	}

	/**
	 * Gets mascot name.
	 *
	 * @return the mascot name
	 */
	public final String getMascotName() {
		return mMascotName;
	}
	/**
	 * Sets mascot name.
	 *
	 * @param mascotName the mascot name
	 */
	public final void setMascotName(String mascotName) {
		try {
			this.mMascotName = mascotName;
		}
		catch(MascotChangeMascotListDataError error) {
			// 例外を吸収
		}
	}
	/**
	 * Gets file path.
	 *
	 * @return the file path
	 */
	public final String getFilePath() {
		return mFilePath;
	}
	/**
	 * Sets file path.
	 *
	 * @param filePath the file path
	 */
	public final void setFilePath(String filePath) {
		try {
			this.mFilePath = filePath;
		}
		catch(MascotChangeMascotListDataError error) {
			// 例外を吸収
		}
	}
	/**
	 * Gets is set mascot data.
	 *
	 * @return the is set mascot data
	 */
	public final boolean isSetMascotData() {
		return mSetMascotData;
	}
	/**
	 * Sets is set mascot data.
	 *
	 * @param setMascotdata the set mascotdata
	 */
	public final void setSetMascotData(boolean setMascotdata) {
		try {
			this.mSetMascotData = setMascotdata;
		}
		catch(MascotChangeMascotListDataError error) {
			// 例外を吸収
		}
	}
	/**
	 * Gets is necessary talk icon.
	 *
	 * @return the is necessary talk icon
	 */
	public final boolean isNecessaryTalkIcon() {
		return mVoiceDataFlg;
	}
	/**
	 * Sets is necessary talk icon.
	 *
	 * @param isVoiceDataFlg the is voice data flg
	 */
	public final void setVoiceDataFlg(boolean isVoiceDataFlg) {
		try {
			this.mVoiceDataFlg = isVoiceDataFlg;
		}
		catch(MascotChangeMascotListDataError error) {
			// 例外を吸収
		}
	}

	/**
	 * Is preinChar boolean. プレインチャーかを判断
	 *
	 * @return the boolean
	 */
	public boolean isPreinChar() {
		// Content types 0, 5, 6 and 7 count as preinstalled. Type 7 has no built-in thumbnail in
		// the constructor.
		try {
			int contentType = getContentType();
			return contentType == 0
					|| contentType == 5
					|| contentType == 6
					|| contentType == 7;
		}
		catch(MascotChangeMascotListDataError error){
			return false;
		}
	}

	/**
	 * Get content type int. コンテンツ種別を取得
	 *
	 * @return the int
	 */
	public final int getContentType() {
		return mContentType;
	}

	/**
	 * Gets is enabled.
	 *
	 * @return the is enabled
	 */
	public final boolean isEnabled() {
		return mIsEnabled;
	}
	/**
	 * Sets is enabled.
	 *
	 * @param isEnabled the is enabled
	 */
	public final void setEnabled(boolean isEnabled) {
		try {
			this.mIsEnabled = isEnabled;
		}
		catch(MascotChangeMascotListDataError error) {
			// 例外を吸収
		}
	}
	/**
	 * Gets is loading.
	 *
	 * @return the is loading
	 */
	public final boolean isLoading() {
		try {
			// Preinstalled items never report loading, whatever setLoading stored.
			if( isPreinChar() ) {
				return false;
			}
			return mIsLoadingFlg;
		}
		catch(MascotChangeMascotListDataError error) {
			// 例外を吸収
			return false;
		}
	}
	/**
	 * Sets is loading.
	 *
	 * @param isLoading the is loading
	 */
	public final void setLoading(boolean isLoading) {
		try {
			this.mIsLoadingFlg = isLoading;
		}
		catch(MascotChangeMascotListDataError error) {
			// 例外を吸収
		}
	}
	/**
	 * Gets content state.
	 *
	 * @return the content state
	 */
	public final int getContentState() {
		return mContentState;
	}
	
	/**
	 * Sets content state.
	 *
	 * @param isContentState the content state
	 */
	public final void setContentState(int isContentState) {
		try {
			this.mContentState = isContentState;
		}
		catch(MascotChangeMascotListDataError error) {
			// 例外を吸収
		}
	}

	/**
	 * Gets resume url.
	 *
	 * @return the resume url
	 */
	public final String getResumeUrl() {
		return mResumeUrl;
	}
	/**
	 * Sets resume url.
	 *
	 * @param isResumeUrl the is resume url
	 */
	public final void setResumeUrl(String isResumeUrl) {
		try {
			this.mResumeUrl = isResumeUrl;
		}
		catch(MascotChangeMascotListDataError error) {
			// 例外を吸収
		}
	}

	/**
	 * Gets update url.
	 *
	 * @return the update url
	 */
	public final String getUpdateUrl() {
		return mUpdateUrl;
	}
	/**
	 * Sets update url.
	 *
	 * @param isUpdateUrl the is update url
	 */
	public final void setUpdateUrl(String isUpdateUrl) {
		try {
			this.mUpdateUrl = isUpdateUrl;
		}
		catch(MascotChangeMascotListDataError error) {
			// 例外を吸収
		}
	}

	/**
	 * Gets partner id.
	 *
	 * @return the partner id
	 */
	public final String getPartnerId() {
		return mPartnerId;
	}

}
