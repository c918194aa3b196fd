/*
 * Holds one loaded mascot content package: header data, an event list and control data (date
 * conditions, mascot animations, popups), parsed from an XML definition that is unpacked from a
 * zip payload. It also keeps the direct ByteBuffer or fallback byte array and the image position
 * map that later bitmap decoding reads from. loadData chooses key material, getContentData unpacks
 * and parses into a second MascotContent, and loadData then adopts that instance's header, events
 * and control data. Most event queries scan up to 100 date conditions with compDate, take change
 * data for the first matching condition, otherwise fall back to base data, and resolve popups
 * through isPopupCheck. Header and animation getters keep reference counters so bitmaps are
 * decoded only on the first reference.
 */
package com.ixvano.android.mascot.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascoti;
import com.ixvano.android.mascotj;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.xmlpull.v1.XmlPullParserException;

/** マスコットコンテンツ制御データ */
public class MascotContent extends MascotContentDetail {
	
	/** ZIPイメージデータ */
	private byte[] mZipData = null;
	/** ByteBufferイメージデータ */
	private ByteBuffer mByteBuffer = null;
	/** 読み込み済みイメージマップ */
	private HashMap<String, Point> mImagePos = new HashMap<String, Point>();
	
	/** 読み込み済みファイル名 */
	private String mLoadFile = "";
	/** データ読み込み状態 */
	private boolean mLoadData = false;
	
	/** ヘッダー情報データ */
	private MascotHeaderData mHeaderList = new MascotHeaderData();
	/** イベント定義リスト */
	private ArrayList<MascotVariousEventData> mEventList = new ArrayList<MascotVariousEventData>();
	/** コントロール定義リスト */
	private MascotCorrespondData mData = new MascotCorrespondData();
	

	
	/**
	 * MascotHeaderDataインスタンス取得
	 *
	 * @return MascotHeaderDataインスタンス
	 */
	public final synchronized MascotHeaderData getHeaderList(){
		// Delegates with refCount set to true, so every call through this overload increments the
		// header's reference counter and may trigger the first decode of its images.
		return getHeaderList(true);
	}
	
	/**
	 * MascotHeaderDataインスタンス取得
	 * @param refCount 参照カウント対象フラグ
	 *
	 * @return MascotHeaderDataインスタンス
	 */
	public final synchronized MascotHeaderData getHeaderList(boolean refCount){
		MascotLog.enter("MascotContet.getHeaderList:"+refCount);
		
		// With refCount false the instance is returned untouched: no decoding and no counter
		// change. loadData relies on this to take over a freshly parsed header without decoding
		// its images into the parsed instance.
		if(!refCount){
			return mHeaderList;
		}
		
		// 参照カウンタ取得
		int refCounter = mHeaderList.getReferenceCounter();
		
		// 画像取得済み
		if (refCounter > 0){
			// 参照カウンタ更新
			mHeaderList.setReferenceCounter(refCounter+1);
			
			// A positive counter means an earlier counted call already ran the decode below, so
			// only the count grows. Example: a counter of 2 becomes 3 and the same instance comes
			// back with no new bitmaps.
			MascotLog.exit("MascotContet.getHeaderList Already");
			return mHeaderList;
		}
		
		// 復元データ取得
		String bgImage = mHeaderList.getHeaderBackgroundImage();
		// Both names come from the header itself; a null or empty name skips decoding for that
		// image, leaving its current bitmap field unchanged.
		String tImage = mHeaderList.getHeaderThumbnailImage();
		
		// 復元データよりBitmapデータ取得
		ArrayList<Bitmap> bgbitmap = null;
		ArrayList<Bitmap> tbitmap = null;
		
		// Only the first decoded bitmap becomes the background image; any further bitmaps the
		// decode returned are recycled at once so their pixel memory is released. This path passes
		// true as outFlg, whereas the animation and popup loads pass false.
		if(bgImage != null && bgImage.length() > 0){
			bgbitmap = getImageForBitmap(bgImage,true);
			if(bgbitmap!=null && bgbitmap.size()>0){
				mHeaderList.setHeaderBackgroundImageFile(bgbitmap.get(0));
				for(int i=1; i<bgbitmap.size();i++){
					bgbitmap.get(i).recycle();
				}
			}
		}
		// Same rule as the background: the first bitmap is kept as the thumbnail and the remaining
		// ones are recycled.
		if(tImage != null && tImage.length() > 0){
			tbitmap = getImageForBitmap(tImage,true);
			if(tbitmap!=null && tbitmap.size()>0){
				mHeaderList.setHeaderThumbnailImageFile(tbitmap.get(0));
				for(int i=1; i<tbitmap.size();i++){
					tbitmap.get(i).recycle();
				}
			}
		}
		
		// 参照カウンタ更新
		mHeaderList.setReferenceCounter(refCounter+1);
		
		// The counter goes from 0 to 1 even if neither image name was present or decoding returned
		// nothing, so later counted calls take the early return and never retry the decode.
		MascotLog.exit("MascotContet.getHeaderList");
		
		return mHeaderList;
	}
	
	/**
	 * MascotHeaderDataインスタンス解放
	 */
	public final synchronized void destroyHeaderList(){
		MascotLog.enter("MascotContent.destroyHeaderList");
		
		// The release work is done by the parent class helper on the current header instance; this
		// wrapper only adds locking and logging.
		destroyHeaderListDetail(mHeaderList);
		
		MascotLog.exit("MascotContent.destroyHeaderList");
	}
	
	/**
	 * MascotHeaderDataインスタンスセット
	 * @param ht MascotHeaderDataインスタンス
	 */
	public final synchronized void setHeaderList(MascotHeaderData ht){
		// A null argument is ignored, so this setter can never leave mHeaderList null.
		if(ht!=null){
			mHeaderList = ht;
		}
	}
	
	/**
	 * ArrayList<MascotVariousEventData>インスタンス取得
	 *
	 * @return ArrayList<MascotVariousEventData>インスタンス
	 */
	public final ArrayList<MascotVariousEventData> getEventList(){
		// Returns the field itself, so changes made by a caller are seen by every event lookup;
		// loadData and initContentData replace the field, and a reference held across those calls
		// then points to the old list.
		return mEventList;
	}
	
	/**
	 * ArrayList<MascotVariousEventData>インスタンスへ追加実施
	 * @param data ArrayList<MascotVariousEventData>インスタンス
	 */
	public final void addEventList(MascotVariousEventData data){
		// Null entries are dropped here, so this method only ever adds non-null events.
		if(data != null){
			mEventList.add(data);
		}
	}
	
	/**
	 * MascotCorrespondDataインスタンス取得
	 *
	 * @return MascotCorrespondDataインスタンス
	 */
	public final MascotCorrespondData getData(){
		// loadData, loadUpdateData and updateData replace this field, so callers should fetch it
		// again after a reload rather than keep an earlier reference.
		return mData;
	}
	
	/**
	 * MascotCorrespondDataインスタンスセット
	 * @param data MascotCorrespondDataインスタンス
	 */
	public final void setData(MascotCorrespondData data){
		// A null argument is ignored, leaving the current control data in place.
		if(data!=null){
			mData = data;
		}
	}
	
	/**
	 * イメージ開放
	 */
	public final void destroyImage(){
		MascotLog.enter("MascotContent.destroyImage");
		
		// Image release is delegated to the parent class helper with the control data current at
		// the time of the call.
		destroyImageDetail(getData());
		
		MascotLog.exit("MascotContent.destroyImage");
	}
	
	
	/**
	 * マスコットコンテンツデータ取得
	 * @param context コンテキスト
	 * @param path コントロールファイルのパス
	 * @return 取得可否
	 */
	public final boolean loadData(Context context, String path){
		// Returns true when the content for path is loaded, either now or by an earlier call; the
		// result mirrors mLoadData except on the early-return paths noted below.
		MascotLog.enter("MascotContent.loadData");
		String key = "";
		String vector = "";
		String imsi = "";
		
		//パスチェック
		if(path == null || "".equals(path)){
			// A null or empty path returns false without touching mLoadFile or mLoadData, so
			// content loaded earlier stays in place.
			return false;
		}
		
		//読み込み済みチェック
		if(!mLoadFile.equals("") && mLoadFile.equalsIgnoreCase(path)){
			// The match is case-insensitive: after a successful load of "A/b", a call with "a/B"
			// returns true without reading anything. updateData clears mLoadFile first precisely
			// to get past this check.
			return true;
		}
		
		MascotContent mc = null;
		// Two sources: when mascotj.f(path) is true the content is read with empty key, vector and
		// tag; otherwise the SD card must be valid and the tag comes from Utils.getIMSI.
		if(mascotj.f(path)) {
			imsi = "";
			mc = getContentData(context,  path, key, vector, imsi);
		} else {
			
			// SD初期化チェック
			if(!SDCard.isValid()){
				// Clearing mLoadFile here means a later call with the same path retries the load
				// instead of taking the already-loaded shortcut.
				mLoadFile = "";
				mLoadData = false;
				return mLoadData;
			}
			
			// 認証情報を取得します。
			imsi = Utils.getIMSI(context);
			
			// key and vector stay empty unless mascotj.y returns false for the file under the SD
			// root; only then are they taken from the helper.
			if(!mascotj.y(new File(SDCard.getRootPath()+"/"+path))){
				mascoti mascotiHelper = new mascoti(context);
				
				ArrayList<String> fileNames = mascotiHelper.v();
				if(fileNames == null || fileNames.size() <= 0) {	
					mascotiHelper.m();
					// Returns the flag as it stands, so a previous successful load still reports
					// true here, and mLoadFile is left unchanged.
					return mLoadData;
				}	
				
				String[] str = mascotiHelper.v(path);
				if(str == null){
					// Returns false without resetting mLoadFile or mLoadData.
					return false;
				}
				
				// The helper's result must hold at least two elements: index 0 is used as the key
				// and index 1 as the vector.
				key = str[0];
				vector = str[1];
				mascotiHelper.m();
			}
			
			
			// コンテンツデータ取得
			mc = getContentData(context, path, key, vector, imsi);
		}
		
		
		if(mc != null){
			// The parsed instance only supplies these three members; the image buffer, zip array
			// and position map were filled on this instance by getContentData, so later image
			// decodes combine this instance's buffers with the adopted data. refCount false keeps
			// the parsed header's counter and images untouched.
			mHeaderList = mc.getHeaderList(false);
			mEventList = mc.getEventList();
			mData = mc.getData();
			MascotLog.exit("MascotContent.getData");
			
			// The path is recorded only on success, so the same-path shortcut can only fire for
			// content that really loaded.
			mLoadFile = path;
			mLoadData = true;
		} else {
			MascotLog.exit("MascotContent.getData");
			
			// On failure only the file name and flag are reset; header, events and control data
			// keep whatever they held before the call.
			mLoadFile = "";
			mLoadData = false;
		}
		return mLoadData;
		
	}
	
	
	
	/**
	 * マスコットコンテンツデータ取得(ZIP解凍)
	 * @param context コンテキスト
	 * @param path コントロールファイルのパス
	 * @param key マスコット認証キー
	 * @param vector マスコット認証キー(ベクター)
	 * @param mp_app_tag サーバ通信時のIMSI
	 * @return MascotContentインスタンス
	 */
	public final MascotContent getContentData(Context context, String path, String key, String vector, String mp_app_tag){
		MascotLog.enter("MascotContent.getContentData");
		
		// mascotjのインスタンス生成
		mascotj mem = new mascotj(context, path, key, vector, mp_app_tag);
		
		// zipデータを解凍してByteArrayOutputStreamを取得
		ByteArrayOutputStream baos = mem.u();
		
		if(baos==null){
			// A null payload returns before any buffer is touched, so mByteBuffer and mZipData
			// keep their previous contents.
			return null;
		}
		
		ByteArrayOutputStream baosData = null;
		ByteArrayInputStream bais = null;
		
		// The direct buffer is reused across loads and replaced only when the payload is larger
		// than its current limit. Example: limit 4096 and a 5000-byte payload give a new 5000-byte
		// buffer; a 3000-byte payload keeps the old one, merely cleared. clear resets position to
		// 0 and limit to capacity without erasing bytes.
		if(mByteBuffer != null){
			// BufferSizeがinflateData未満の場合再度作成
			if(baos.size() > mByteBuffer.limit()){
				((Buffer) mByteBuffer).clear();
				mByteBuffer = null;
				mByteBuffer = ByteBuffer.allocateDirect(baos.size());
				// A newly allocated buffer starts in big-endian order, so little-endian order has
				// to be set again on every replacement.
				mByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
			} else {
				((Buffer) mByteBuffer).clear();
			}
			
			bais = new ByteArrayInputStream(baos.toByteArray());
			// mZipData is dropped whenever a direct buffer exists, so later image decoding has
			// exactly one source: the buffer or the byte array.
			mZipData = null;
		} else {
			try{
				// The first allocation is the one guarded against OutOfMemoryError, since a direct
				// buffer the size of the whole payload may not fit.
				mByteBuffer = ByteBuffer.allocateDirect(baos.size());
				mByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
				bais = new ByteArrayInputStream(baos.toByteArray());
				mZipData = null;
			}catch(OutOfMemoryError oome){
				// On allocation failure the payload is kept as a heap byte array instead;
				// mByteBuffer is null from then on, and getImageForBitmap passes both fields so
				// the decode helper can use whichever is set.
				MascotLog.error("MascotContent.getContentData allocate error");
				mByteBuffer = null;
				mZipData = baos.toByteArray();
				bais = new ByteArrayInputStream(mZipData);
			}
			
		}
		
		// ZIPデータクローズ
		try {
			// toByteArray has already copied the payload into the input stream, so closing baos
			// here does not affect the resolve step that follows.
			baos.close();
		} catch (IOException e2) {
			MascotLog.error("MascotContent.getContentData:",e2);
		}
		
		// 定義ファイルをカレントのByteBufferに読み込み
		baosData = getContentDataResolve(mem, bais, mByteBuffer, mImagePos);
		// The resolve step receives the mascotj, the payload stream, the shared buffer (possibly
		// null) and the position map it may fill; a null result means no definition bytes,
		// reported as null.
		if(baosData == null){
			MascotLog.exit("MascotContent.getContentData null");
			return null;
		} else {
		
			MascotContent content = null;
			// MascotContentインスタンス取得
			MascotSettingDataXmlParser mXmlParser =
				new MascotSettingDataXmlParser();
			try{
				// The definition bytes are parsed into a separate MascotContent; loadData then
				// copies that instance's header, events and control data into this one.
				content = mXmlParser.getXmlData(
						baosData.toByteArray());
				baosData.close();
			}catch(XmlPullParserException e){
				MascotLog.error("MascotContent.getContentData",e);
				
				MascotLog.exit("MascotContent.getContentData null");
				return null;
			}catch(IOException e){
				MascotLog.error("MascotContent.getContentData",e);
				MascotLog.exit("MascotContent.getContentData null");
				return null;
			}catch(Exception e){
				MascotLog.error("MascotContent.getContentData",e);
				MascotLog.exit("MascotContent.getContentData null");
				return null;
			}
			
			MascotLog.exit("MascotContent.getContentData");
			return content;
		}
	}
	
	/**
	 * 画像イメージを取得します
	 * @param fileName
	 * @return Bitmapを返します。
	 */
	private final synchronized ArrayList<Bitmap> getImageForBitmap(String fileName, boolean outFlg) {
		// Synchronized because the buffer, zip array and position map are shared state; the helper
		// receives this instance's copies of all of them.
		MascotLog.enter("MascotContent.getImageForBitmap");
		
		ArrayList<Bitmap> bitmap = getImageForBitmapDetail(fileName, mByteBuffer,
				mImagePos, mHeaderList, mZipData,outFlg);
		
		// A null result is passed straight back; callers treat null and an empty list alike as a
		// failed decode.
		if(bitmap == null){
			return null;
		}
		
		MascotLog.exit("MascotContent.getImageForBitmap");
		return bitmap;
	}

	/**
	 * コントロールデータ更新処理を行います。
	 * @param context アプリケーションコンテキスト
	 * @param path コントロールファイルのパス
	 */
	public final synchronized void loadUpdateData(Context context, String path) {
		MascotLog.enter("MascotContent.loadUpdateData");
		
		// Content is reset only when the path differs case-insensitively from the loaded one; for
		// the same path loadData returns early and nothing is read again. A null path skips the
		// reset and loadData then returns false.
		if(path != null && !path.equalsIgnoreCase(mLoadFile)){
			initContentData();
		}
		
		loadData(context,path);
		
		MascotLog.exit("MascotContent.loadUpdateData");
	}
	
	/**
	 * コントロールデータ更新処理を行います。
	 * @param context アプリケーションコンテキスト
	 * @param path コントロールファイルのパス
	 */
	public final synchronized void updateData(Context context, String path) {
		MascotLog.enter("MascotContent.updateData");
		
		// Resetting and clearing mLoadFile forces loadData past its same-path shortcut, so even
		// the current file is read again. If that read fails, the content stays empty rather than
		// returning to the previous data.
		initContentData();
		
		mLoadFile = "";
		
		loadData(context,path);
		MascotLog.exit("MascotContent.updateData");
	}
	
	/**
	 * コンテントデータの生成を実施
	 */
	private final void initContentData(){
		// Only header, events and control data are replaced; mByteBuffer, mImagePos and mZipData
		// stay until the next getContentData reuses or replaces them.
		mHeaderList = new MascotHeaderData();
		mEventList = new ArrayList<MascotVariousEventData>(10);
		mData = new MascotCorrespondData();
	}
	
	/**
	 * 全てのイベント種別からマッチするAllEventを取得します
	 * @param event イベント種別
	 * @return AllEvent
	 */
	public final AllEvent getEventLevelAll(String event){
		MascotLog.enter("MascotContent.getEventLevelAll");
		
		ArrayList<MascotVariousEventData> data = getEventList();
		
		MascotLog.exit("MascotContent.getEventLevelAll");
		// The match is done by the static parent helper over the live event list; callers treat a
		// null result as the event type not being defined.
		return MascotContentDetail.getEventLevelAllDetail(event, data);
	}
	
	/**
	 * 全てのイベント種別からマッチするInfomationEventを取得します
	 * @param event イベント種別
	 * @return InfomationEventリスト
	 */
	public final List<InfomationEvent> getEventLevelInfo(String event){
		MascotLog.enter("MascotContent.getEventLevelInfo");
		
		ArrayList<MascotVariousEventData> data = getEventList();
		
		MascotLog.exit("MascotContent.getEventLevelInfo");
		// Callers treat a null list as no information events at all.
		return MascotContentDetail.getEventLevelInfoDetail(event, data);
	}
	
	/**
	 * 全てのイベント種別からマッチするDefaultEventを取得します
	 * @param event イベント種別
	 * @return DefaultEvent
	 */
	public final DefaultEvent getEventLevelDefault(String event){
		MascotLog.enter("MascotContent.getEventLevelDefault");
		
		ArrayList<MascotVariousEventData> data = getEventList();
		
		MascotLog.exit("MascotContent.getEventLevelDefault");
		// A null result means no default event; the default getters then fall back to a single
		// blank entry.
		return MascotContentDetail.getEventLevelDefaultDetail(event, data);
	}
	
	/**
	 * 全てのイベント種別からマッチするUnReadMailEventを取得します
	 * @param event イベント種別
	 * @return UnReadMailEventリスト
	 */
	public final List<UnReadMailEvent> getEventLevelUnRead(String event){
		MascotLog.enter("MascotContent.getEventLevelUnRead");
		
		ArrayList<MascotVariousEventData> data = getEventList();
		
		MascotLog.exit("MascotContent.getEventLevelUnRead");
		// Callers treat a null list as no unread-mail events.
		return MascotContentDetail.getEventLevelUnReadDetail(event, data);
	}
	
	/**
	 * AllEventよりイベント対象マスコットデータ一覧を取得します
	 * @param eventData AllEvent
	 * @return PertinentEventDataリスト
	 */
	public final ArrayList<PertinentEventData> getBaseData(AllEvent eventData){
		MascotLog.enter("MascotContent.getBaseData");
		
		ArrayList<PertinentEventData> evData = new ArrayList<PertinentEventData>(100);
		PertinentEventData data = new PertinentEventData();

		// The returned list is never empty: a null event or an empty block result both give one
		// blank PertinentEventData. Callers detect this placeholder as a single entry whose mascot
		// id is empty.
		if(eventData == null){
			evData.add(data);
		} else {
			evData = getBaseDataBlock(eventData, getData());
			
			if(evData.size()==0){
				evData.add(new PertinentEventData());
			} else {
				MascotLog.exit("MascotContent.getBaseData");
			}
		}
		
		return evData;
	}
	
	/**
	 * AllEventよりイベント対象マスコットデータを取得します
	 * @param eventData AllEvent
	 * @param conditionId 条件ID
	 * @return PertinentEventData
	 */
	public final PertinentEventData getChangeData(AllEvent eventData, String conditionId){
		MascotLog.enter("MascotContent.getChangeData");
		
		PertinentEventData data = new PertinentEventData();
		
		if(eventData != null){
			// A null event returns a fresh blank object rather than null, while the block helper
			// may itself return null, which every caller checks before use.
			return getChangeDataBlock(eventData, conditionId, getData());
		}
		
		return data;
	}
	
	/**
	 * InfomationEventよりイベント対象マスコットデータ一覧を取得します
	 * @param infoEventData InfomationEvent
	 * @return PertinentEventDataリスト
	 */
	public final ArrayList<PertinentEventData> getInfoBaseData(InfomationEvent infoEventData){
		MascotLog.enter("MascotContent.getInfoBaseData");
		
		ArrayList<PertinentEventData> evData = new ArrayList<PertinentEventData>(100);
		PertinentEventData data = new PertinentEventData();
		
		if(infoEventData == null){
			evData.add(data);
		} else {
			// Same placeholder rule as getBaseData: the list always holds at least one entry.
			evData = getInfoBaseDataBlock(infoEventData, getData());
			
			if(evData.size()==0){
				evData.add(new PertinentEventData());
			} else {
				MascotLog.exit("MascotContent.getInfoBaseData");
			}
		}
		return evData;
	}
	
	/**
	 * InfomationEventよりイベント対象マスコットデータを取得します
	 * @param infoEventData InfomationEvent
	 * @param conditionId 条件ID
	 * @return PertinentEventData
	 */
	public final PertinentEventData getInfoChangeData(InfomationEvent infoEventData, String conditionId){
		MascotLog.enter("MascotContent.getInfoChangeData");
		
		PertinentEventData data = new PertinentEventData();
		
		if(infoEventData != null){
			// As with getChangeData, only a null event yields the blank object; the block helper
			// may return null.
			return getInfoChangeDataBlock(infoEventData, conditionId, getData());
		}
		return data;
		
	}
	
	/**
	 * DefaultEventよりイベント対象マスコットデータ一覧を取得します
	 * @param defEventData DefaultEvent
	 * @param eventType イベント種別（slideData, fixData, randomData）
	 * @return PertinentEventDataリスト
	 */
	public final List<PertinentEventData> getDefaultBaseData(DefaultEvent defEventData, String eventType){
		MascotLog.enter("MascotContent.getDefaultBaseData");
		
		List<PertinentEventData> evData = new ArrayList<PertinentEventData>(100);
		
		// Three cases produce the single blank entry: a null event, an event without basic data,
		// or an empty block result. eventType selects which of the slide, fix or random lists the
		// block helper reads.
		if(defEventData==null){
			evData.add(new PertinentEventData());
		} else if(defEventData.getBasicData().isEmpty()){
			evData.add(new PertinentEventData());
		} else {
			evData = getDefaultBaseDataBlock(defEventData, eventType, getData());
			
			if(evData.size()==0){
				evData.add(new PertinentEventData());
			} else {
				MascotLog.exit("MascotContent.getDefaultBaseData");
			}
		}
		return evData;
	}
	
	/**
	 * DefaultEventよりイベント対象マスコットデータを取得します
	 * @param defEventData DefaultEvent
	 * @param conId 条件ID
	 * @param eventType イベント種別（slideData, fixData, randomData）
	 * @return PertinentEventData
	 */
	public final PertinentEventData getDefaultChangeData(DefaultEvent defEventData, String conId, String eventType){
		MascotLog.enter("MascotContent.getDefaultChangeData");
		
		PertinentEventData data = new PertinentEventData();
		
		if(defEventData !=null){
			// The conditionId and eventType pair is passed through unchanged; a null result means
			// no change data for that condition.
			return getDefaultChangeDataBlock(defEventData, conId, eventType, getData());
		}
		return data;
		
	}
	
	/**
	 * UnReadMailEventよりイベント対象マスコットデータを取得します
	 * @param mailEventData UnReadMailEvent
	 * @return PertinentEventDataリスト
	 */
	public final ArrayList<PertinentEventData> getUnReadBaseData(UnReadMailEvent mailEventData){
		MascotLog.enter("MascotContent.getUnReadBaseData");
		
		ArrayList<PertinentEventData> evData = new ArrayList<PertinentEventData>(100);
		PertinentEventData data = new PertinentEventData();
		
		if(mailEventData == null){
			evData.add(data);
		} else {
			
			MascotCorrespondData mcorData = getData();
			
			int unreadmailBaseDataCount = 0;
			// 未読メールベースデータのチェック
			for(AllEventBaseData ad : mailEventData.getBasicData()){
				// At most 100 basic entries are examined, and the count grows before the null
				// check, so null entries also use up the limit. Example: with 120 entries only the
				// first 100 are considered.
				if(unreadmailBaseDataCount>=100) break;
				unreadmailBaseDataCount++;
				
				if(ad==null){
					continue;
				}
				// An entry is kept only when its mascot id passes needImageCheck with "fix" and
				// its detail is non-null.
				if(needImageCheck(ad.getMascotId(), "fix", mcorData)){
					// 初期データ取得
					PertinentEventData evDataDetail = getBaseDataDetail(ad);
					if(evDataDetail!=null){
						evData.add(evDataDetail);
					}
				}
			}
			MascotLog.debug("getUnReadBaseData：unReadmailBaseDataCount "+unreadmailBaseDataCount);
			
			if(evData.size()==0){
				evData.add(new PertinentEventData());
			} else {
				MascotLog.exit("MascotContent.getUnReadBaseData");
			}
		}
		return evData;
	}
	
	/**
	 * UnReadMailEventよりイベント対象マスコットデータを取得します
	 * @param mailEventData UnReadMailEvent
	 * @param conditionId 条件ID
	 * @return PertinentEventData
	 */
	public final PertinentEventData getUnReadChangeData(UnReadMailEvent mailEventData, String conditionId){
		MascotLog.enter("MascotContent.getUnReadChangeData");
		
		PertinentEventData data = new PertinentEventData();
		PertinentEventData evData = null;
		
		if(mailEventData != null){
			
			MascotCorrespondData mcorData = getData();
			// Returns null when the event exists but nothing matches, and a blank object only when
			// the event itself is null; callers must check for null. conditionId must not be null
			// because equals is called on it.
			int unReadMailChangeCount = 0;
			
			// 未読メールチェンジデータのチェック
			changeLoop:
			for(AllEventChangeData ad : mailEventData.getChangeData()){
				if(unReadMailChangeCount>=100) break changeLoop;
				unReadMailChangeCount++;
				
				int unreadmailChgCondCount = 0;
				conLoop:
				for(String condId : ad.getConditionId()){
					if(unreadmailChgCondCount>=100) break conLoop;
					unreadmailChgCondCount++;
					
					// Change entries and their condition ids are each capped at 100; the first
					// entry in list order that lists conditionId, passes needImageCheck and yields
					// non-null detail wins.
					if(conditionId.equals(condId)){
						if(needImageCheck(ad.getMascotId(), "fix", mcorData)){
							// 変化データ取得
							evData = getChangeDataDetail(ad);
							if(evData!=null){
								MascotLog.debug("getUnReadChangeData：unReadmailChgCondCount "+unreadmailChgCondCount);
								MascotLog.exit("MascotContent.getUnReadChangeData");
								return evData;
							}
						}
					}
				}
				MascotLog.debug("getUnReadChangeData：unReadmailChgCondCount "+unreadmailChgCondCount);
			}
			
			MascotLog.debug("getUnReadChangeData：unReadmailChangeDataCount "+unReadMailChangeCount);
			MascotLog.exit("MascotContent.getUnReadChangeData");
			
			// Reached after every allowed change entry was examined without a match.
			return null;
		}
		return data;
	}
	
	/**
	 * スライドデータ用取得処理
	 * @param cal カレンダー
	 * @return PertinentEventDataリスト
	 */
	public final List<PertinentEventData> getDefaultSlideData(Calendar cal){
		MascotLog.enter("MascotContent.getDefaultSlideData");
		
		List<PertinentEventData> evData = new ArrayList<PertinentEventData>(100);
		PertinentEventData data = new PertinentEventData();
		PertinentEventData evDataDetail = null;
		
		String eventLevel = "default";
		// Conditions are scanned in list order, up to 100; the first one matching the calendar
		// date with non-null slide change data ends the scan, so the result holds exactly one
		// entry. Otherwise the slide base data is used, which is never empty.
		DefaultEvent defEventData = getEventLevelDefault(eventLevel);
		
		if(defEventData != null){
			int conditionCount = 0;
			MascotCorrespondData mcorData = getData();
			
			conLoop:
			for(DataCondition cond : mcorData.getDataConditionList()){
				if(conditionCount>=100) break conLoop;
				conditionCount++;
				
				// 月日判定
				if(compDate(cal, cond)){
					// 月日に合致したデータを取得
					evDataDetail = getDefaultChangeData(defEventData, cond.getConditionId(), "slideData");
					if(evDataDetail != null){
						evData.add(evDataDetail);
						break conLoop;
					}
				}
			}
			
			MascotLog.debug("getDefaultSlideData：conditionCount "+conditionCount);
			
			if(evData.size()>0){
				MascotLog.exit("MascotContent.getDefaultSlideData");
				return evData;
			} else {
				evData = getDefaultBaseData(getEventLevelDefault(eventLevel), "slideData");
				MascotLog.exit("MascotContent.getDefaultSlideData");
				
				return evData;
			}
			
		}
		// Without a default event the result is a single blank entry, not the information fallback
		// used by the alarm and today getters.
		evData.add(data);
		MascotLog.info("The defaultslide event doesn't exist.");
		MascotLog.exit("MascotContent.getDefaultRandomData");
		
		return evData;
	}
	
	/**
	 * フィックスデータ用取得処理
	 * @param cal カレンダー
	 * @return PertinentEventDataリスト
	 */
	public final List<PertinentEventData> getDefaultFixData(Calendar cal){
		MascotLog.enter("MascotContent.getDefaultFixData");
		
		List<PertinentEventData> evData = new ArrayList<PertinentEventData>(100);
		PertinentEventData data = new PertinentEventData();
		PertinentEventData evDataDetail = null;
		
		String eventLevel = "default";
		// Same selection as the slide getter but reading the fix lists: one dated change entry if
		// any condition matches, else the fix base data.
		DefaultEvent defEventData = getEventLevelDefault(eventLevel);
		
		if(defEventData != null){
			int conditionCount = 0;
			MascotCorrespondData mcorData = getData();
			
			conLoop:
			for(DataCondition cond : mcorData.getDataConditionList()){
				if(conditionCount>=100) break conLoop;
				conditionCount++;
				
				// 月日判定
				if(compDate(cal, cond)){
					// 月日に合致したデータを取得
					evDataDetail = getDefaultChangeData(defEventData, cond.getConditionId(), "fixData");
					if(evDataDetail != null){
						evData.add(evDataDetail);
						break conLoop;
					}
				}
			}
			
			MascotLog.debug("getDefaultFixData：conditionCount "+conditionCount);
			
			if(evData.size()>0){
				MascotLog.exit("MascotContent.getDefaultFixData");
				return evData;
			} else {
				evData = getDefaultBaseData(getEventLevelDefault(eventLevel), "fixData");
				MascotLog.exit("MascotContent.getDefaultFixData");
				return evData;
			}
		}
		// A missing default event yields one blank entry.
		evData.add(data);
		MascotLog.info("The defaultfix event doesn't exist.");
		MascotLog.exit("MascotContent.getDefaultRandomData");
		
		return evData;
	}
	
	/**
	 * ランダム（絞込み）データ用取得処理
	 * @param cal カレンダー
	 * @return PertinentEventDataリスト
	 */
	public final List<PertinentEventData> getDefaultRandomData(Calendar cal){
		MascotLog.enter("MascotContent.getDefaultRandomData");
		
		List<PertinentEventData> evData = new ArrayList<PertinentEventData>(100);
		PertinentEventData data = new PertinentEventData();
		PertinentEventData evDataDetail = null;
		
		String eventLevel = "default";
		// Same selection again for the random lists: the first date-matching condition with random
		// change data wins, otherwise the random base data.
		DefaultEvent defEventData = getEventLevelDefault(eventLevel);
		
		if(defEventData != null){
			int conditionCount = 0;
			MascotCorrespondData mcorData = getData();
			
			conLoop:
			for(DataCondition cond : mcorData.getDataConditionList()){
				if(conditionCount>=100) break conLoop;
				conditionCount++;
				
				// 月日判定
				if(compDate(cal, cond)){
					// 月日に合致したデータを取得
					evDataDetail = getDefaultChangeData(defEventData, cond.getConditionId(), "randomData");
					if(evDataDetail != null){
						evData.add(evDataDetail);
						break conLoop;
					}
				}
			}
			
			MascotLog.debug("getDefaultRandomData：conditionCount "+conditionCount);
			
			if(evData.size()>0){
				MascotLog.exit("MascotContent.getDefaultRandomData");
				return evData;
			} else {
				evData = getDefaultBaseData(getEventLevelDefault(eventLevel), "randomData");
				MascotLog.exit("MascotContent.getDefaultRandomData");
				
				return evData;
			}
			
		}
		// A missing default event yields one blank entry.
		evData.add(data);
		MascotLog.info("The defaultrandom event doesn't exist.");
		MascotLog.exit("MascotContent.getDefaultRandomData");
		
		return evData;
	}
	
	/**
	 * アラームイベント用取得処理
	 * @param cal カレンダー
	 * @return PertinentEventDataリスト
	 */
	public final List<PertinentEventData> getAlermEventData(Calendar cal){
		MascotLog.enter("MascotContent.getAlermEventData");
		
		List<PertinentEventData> evData = new ArrayList<PertinentEventData>(1);
		String eventLevel = "alarm";
		// AllEvent単位のリストを取得（イベント種別：alarm）
		AllEvent allEventData = getEventLevelAll(eventLevel);
		
		// Flow: first date-matching condition with non-null change data, then the event's base
		// data, and finally the information events with action id "00" when the base data holds
		// only the placeholder. A missing alarm event goes straight to that "00" fallback.
		if(allEventData != null){
			
			int conditionCount = 0;
			MascotCorrespondData mcorData = getData();

			conLoop:
			for(DataCondition cond : mcorData.getDataConditionList()){
				if(conditionCount>=100) break conLoop;
				conditionCount++;
				
				// 月日判定
				if(compDate(cal, cond)){
					// 月日に合致したデータを取得
					PertinentEventData changedata = getChangeData(allEventData, cond.getConditionId());
					if(changedata == null) continue conLoop;
					
					// isPopupCheck returns a separate object; only its popup id and flag are
					// copied, so the mascot and other fields of the change data stay as found.
					PertinentEventData pData = isPopupCheck(changedata.getPopupId(), cal);
					changedata.setPopupId(pData.getPopupId());
					changedata.setPopupFlg(pData.isPopupFlg());
					
					evData.add(changedata);
					break conLoop;
				}
			}
			
			MascotLog.debug("getAlermEventData：conditionCount "+conditionCount);
			
			// 合致したデータがない
			if(evData.size() > 0)
			{
				MascotLog.exit("MascotContent.getAlermEventData");
				return evData;
			}
			else
			{
				evData = getBaseData(allEventData);
				// A single entry with an empty mascot id is the placeholder from getBaseData.
				// Example: an alarm event with no base entries yields that placeholder, and the
				// "00" information content is returned in its place.
				if(evData.size() == 1 && "".equals(evData.get(0).getMascotId())) {
					MascotLog.exit("MascotContent.getAlermEventData");
					return getInformationZeroEvent(cal);
				}
				
				// Every base entry gets its popup resolved, since several may be returned, unlike
				// the single change entry.
				for(PertinentEventData pd : evData){
					PertinentEventData pData = isPopupCheck(pd.getPopupId(), cal);
					pd.setPopupId(pData.getPopupId());
					pd.setPopupFlg(pData.isPopupFlg());
				}
				
				MascotLog.exit("MascotContent.getAlermEventData");
				return evData;
			}
		}
		
		MascotLog.info("The alerm event doesn't exist.");
		MascotLog.exit("MascotContent.getAlermEventData");
		evData = getInformationZeroEvent(cal);
		return evData;
	}
	
	/**
	 * インフォメーションイベント用取得処理
	 * @param cal カレンダー
	 * @param fwVer ActionID
	 * @return PertinentEventDataリスト
	 */
	public final List<PertinentEventData> getInfomationData(Calendar cal, String fwVer){
		MascotLog.enter("MascotContent.getInfomationData");
		
		PertinentEventData data = new PertinentEventData();
		List<PertinentEventData> evData = new ArrayList<PertinentEventData>(100);
		
		PertinentEventData changedata = null;
		String eventLevel = "information";
		// InfomationEvent単位のリストを取得（イベント種別：information）
		List<InfomationEvent> infoEventDatas = getEventLevelInfo(eventLevel);
		
		// A null information list yields one blank entry; the "00" fallback is used only when the
		// list exists but no event matches fwVer.
		if(infoEventDatas != null){
			String conditionId = "";
			
			// マスコットコントロールデータリストを取得
			MascotCorrespondData mcorData = getData();
			List<DataCondition> dcList = mcorData.getDataConditionList();
			
			int informationActionCount = 0;
			int ConditionCount = 0;
			
			actLoop:
			for(InfomationEvent infm : infoEventDatas){
				if(informationActionCount>=100) break actLoop;
				informationActionCount++;
				
				// fwVer is compared with each event's action id, so fwVer must not be null; only
				// the first event whose action id matches reaches the condition scan, because
				// every path after it returns.
				if(!fwVer.equals(infm.getActionId())){
					continue actLoop;
				}
				
				conLoop:
				for(DataCondition dcond : dcList){
					if(ConditionCount>=100) break conLoop;
					ConditionCount++;
					
					// 月日判定
					if(compDate(cal, dcond)){
						// 月日に合致したデータを取得
						conditionId = dcond.getConditionId();
						changedata = getInfoChangeData(infm, conditionId);
						
						// A matching date without change data does not stop the scan; later
						// conditions are still tried.
						if(changedata == null) continue conLoop;
						
						PertinentEventData pData = isPopupCheck(changedata.getPopupId(), cal);
						changedata.setPopupId(pData.getPopupId());
						changedata.setPopupFlg(pData.isPopupFlg());
						
						evData.add(changedata);
						break conLoop;
					}
					
				}
				
				MascotLog.debug("getInfomationData：ConditionCount "+ConditionCount);
				
				// 結果数チェック
				if (evData.size() > 0){
					MascotLog.debug("getInfomationData：informationActionCount "+informationActionCount);
					MascotLog.exit("MascotContent.getInfomationData");
					return evData;
				}
				
				// 合致したデータがない
				evData = getInfoBaseData(infm);
				if(evData.size() == 1 && "".equals(evData.get(0).getMascotId())) {
					MascotLog.exit("MascotContent.getInfomationData");
					return getInformationZeroEvent(cal);
				}
				
				for(PertinentEventData pd : evData){
					PertinentEventData pData = isPopupCheck(pd.getPopupId(), cal);
					pd.setPopupId(pData.getPopupId());
					pd.setPopupFlg(pData.isPopupFlg());
				}
				
				MascotLog.debug("getInfomationData：informationActionCount "+informationActionCount);
				MascotLog.exit("MascotContent.getInfomationData");
				
				return evData;
				
			}
			
			MascotLog.debug("getInfomationData：informationActionCount "+informationActionCount);
			
			// 合致したデータがない
			return getInformationZeroEvent(cal);
			
		}
		evData.add(data);
		MascotLog.info("The information event doesn't exist.");
		
		MascotLog.exit("MascotContent.getInfomationData");
		
		return evData;
		
	}
	
	/**
	 * トゥデイデータ用取得処理
	 * @param cal カレンダー
	 * @return PertinentEventDataリスト
	 */
	public final List<PertinentEventData> getTodayData(Calendar cal){
		MascotLog.enter("MascotContent.getTodayData");
		
		List<PertinentEventData> evData = new ArrayList<PertinentEventData>(1);
		String eventLevel = "today";
		// AllEvent単位のリストを取得（イベント種別：today）
		AllEvent allEventData = getEventLevelAll(eventLevel);
		
		// Same flow as the alarm getter with the "today" event, including the "00" information
		// fallback for both a missing event and a placeholder-only base list.
		if(allEventData != null){
			int conditionCount = 0;
			MascotCorrespondData mcorData = getData();

			conLoop:
			for(DataCondition cond : mcorData.getDataConditionList()){
				if(conditionCount>=100) break conLoop;
				conditionCount++;
				
				// 月日判定
				if(compDate(cal, cond)){
					// 月日に合致したデータを取得
					PertinentEventData changedata = getChangeData(allEventData, cond.getConditionId());

					if(changedata == null) continue conLoop;
					PertinentEventData pData = isPopupCheck(changedata.getPopupId(), cal);
					changedata.setPopupId(pData.getPopupId());
					changedata.setPopupFlg(pData.isPopupFlg());
					
					evData.add(changedata);
					break conLoop;
				}
			}
			
			MascotLog.debug("getTodayData：conditionCount "+conditionCount);
			
			// 合致したデータがない
			if(evData.size() > 0)
			{
				MascotLog.exit("MascotContent.getTodayData");
				return evData;
			}
			else
			{
				// The event is looked up again rather than reusing allEventData; both come from
				// the same list, so the result is the same.
				evData = getBaseData(getEventLevelAll(eventLevel));
				if(evData.size() == 1 && "".equals(evData.get(0).getMascotId())) {
					MascotLog.exit("MascotContent.getTodayData");
					return getInformationZeroEvent(cal);
				}
				
				for(PertinentEventData pd : evData){
					PertinentEventData pData = isPopupCheck(pd.getPopupId(), cal);
					pd.setPopupId(pData.getPopupId());
					pd.setPopupFlg(pData.isPopupFlg());
				}
				
				MascotLog.exit("MascotContent.getTodayData");
				return evData;
			}
		}
		
		MascotLog.info("The today event doesn't exist.");

		MascotLog.exit("MascotContent.getTodayData");
		evData = getInformationZeroEvent(cal);
		return evData;
		
	}
	
	/**
	 * ミスドコールデータ用取得処理
	 * @param cal カレンダー
	 * @return PertinentEventDataリスト
	 */
	public final List<PertinentEventData> getMissedCallData(Calendar cal){
		MascotLog.enter("MascotContent.getMissedCallData");
		
		List<PertinentEventData> evData = new ArrayList<PertinentEventData>(1);
		PertinentEventData changedata = null;
		String conditionId = "";
		
		MascotCorrespondData mcorData = getData();
		List<DataCondition> dcList = mcorData.getDataConditionList();
		
		PertinentEventData data = new PertinentEventData();
		
		String eventLevel = "missed_call";
		// AllEvent単位のリストを取得（イベント種別：missed_call）
		AllEvent allEventData = getEventLevelAll(eventLevel);
		
		// Change data and popups work as in the alarm getter, but the fallbacks differ, as noted
		// below.
		if(allEventData != null){
			int conditionCount = 0;
			conLoop:
			for(DataCondition cond : dcList){
				if(conditionCount>=100) break conLoop;
				conditionCount++;
				
				// 月日判定
				if(compDate(cal, cond)){
					// 月日に合致したデータを取得
					conditionId = cond.getConditionId();
					
					changedata = getChangeData(allEventData, conditionId);
					
					if(changedata == null) continue conLoop;
					PertinentEventData pData = isPopupCheck(changedata.getPopupId(), cal);
					changedata.setPopupId(pData.getPopupId());
					changedata.setPopupFlg(pData.isPopupFlg());
					
					evData.add(changedata);
					
					break conLoop;
				}
				
			}
			
			MascotLog.debug("getMissedCallData：conditionCount "+conditionCount);
			
			// 合致したデータがない
			if(evData.size() > 0)
			{
				MascotLog.exit("MascotContent.getMissedCallData");
				return evData;
			}
			else
			{
				// ミスドコールベースデータのチェック
				evData = getBaseData(getEventLevelAll(eventLevel));
				// Unlike the alarm and today getters, the placeholder is returned as is, with no
				// information fallback.
				if(evData.size() == 1 && "".equals(evData.get(0).getMascotId())) {
					MascotLog.exit("MascotContent.getMissedCallData");
					return evData;
				}
				
				for(PertinentEventData pd : evData){
                    PertinentEventData pData = isPopupCheck(pd.getPopupId(), cal);
                    pd.setPopupId(pData.getPopupId());
                    pd.setPopupFlg(pData.isPopupFlg());
                }
				      
				MascotLog.exit("MascotContent.getMissedCallData");
				return evData;
			}
		}
		
		// A missing missed-call event yields one blank entry.
		evData.add(data);
		MascotLog.info("The missedcall event doesn't exist.");
		MascotLog.exit("MascotContent.getMissedCallData");
		
		return evData;
	}
	
	/**
     * 未読メールデータ用取得処理
     *
     * @param cal カレンダー
     * @param count 未読件数
     * @return PertinentEventDataリスト
     */
    public final List<PertinentEventData> getUnreadMailData(Calendar cal, int count){
        MascotLog.enter("MascotContent.getUnreadMailData");

        List<PertinentEventData> evData = new ArrayList<PertinentEventData>(1);

        int evDataCount = count;

        PertinentEventData changedata = null;
        PertinentEventData data = new PertinentEventData();
        
        String conditionId = "";
        int thresNum = 0;
        int numCheck = 0;
        
        MascotCorrespondData mcorData = getData();
        List<DataCondition> dcList = mcorData.getDataConditionList();
        // Events are visited in list order, capped at 100, and change data is taken only from
        // events whose numeric threshold is at most count.
        List<UnReadMailEvent> unReadMailEventDatas = getEventLevelUnRead("unread_mail");
        
        int unreadmailChangeCount = 0;
        
        if(unReadMailEventDatas != null) {
            // 未読件数以下の閾値を持つ未読メールイベントから、閾値の大きい順に変化データを抽出
            actLoop:
            for(UnReadMailEvent unm : unReadMailEventDatas){
                if(unreadmailChangeCount>=100) break actLoop;
                unreadmailChangeCount++;
                
                if(unm.getThreshold()==null || "".equals(unm.getThreshold())){
                    continue actLoop;
                }
                
                if(!isNumericCheck(unm.getThreshold())){
                    continue actLoop;
                }
                
                if(Integer.parseInt(unm.getThreshold())>evDataCount){
                    continue actLoop;
                }
                
                thresNum = Integer.parseInt(unm.getThreshold());
                
                // An event is scanned only when its threshold exceeds the largest threshold
                // scanned so far. With count 6, thresholds 2 then 5 are both scanned and may add
                // two entries, while 5 then 2 scans only the 5 event. A threshold of 0 is never
                // scanned because the running maximum starts at 0.
                if(thresNum>numCheck){
                    int ConditionCount = 0;
                    conLoop:
                    for(DataCondition cond : dcList){
                        if(ConditionCount>=100) break conLoop;
                        ConditionCount++;
                        
                        // 月日判定
                        if(compDate(cal, cond)){
                            // 月日に合致したデータを取得
                            conditionId = cond.getConditionId();
                            changedata = getUnReadChangeData(unm, conditionId);
                            
                            if(changedata == null) continue conLoop;
                            
                            PertinentEventData pData = isPopupCheck(changedata.getPopupId(), cal);
                            changedata.setPopupId(pData.getPopupId());
                            changedata.setPopupFlg(pData.isPopupFlg());
                            
                            evData.add(changedata);
                            break conLoop;
                        }
                    }
                    
                    MascotLog.debug("getUnreadMailData：conditionCount "+ConditionCount);
                    
                    // The running maximum moves even when this event produced no change data, so a
                    // later event with a lower threshold is never tried.
                    numCheck = thresNum;
                }
            }
            
            MascotLog.debug("getUnreadMailData：unreadMailChangeCount "+unreadmailChangeCount);
            
            // 合致したデータがない
            if(evData.size() > 0)
            {
                MascotLog.exit("MascotContent.getUnreadMailData");
                return evData;
            }
            else
            {
                // 未読件数以下で最大の閾値を持つイベントのベースデータを取得
                int baseNumCheck = 0;
                int unreadMailBaseCount = 0;
                actLoop2:
                for(UnReadMailEvent unm : unReadMailEventDatas){
                    if(unreadMailBaseCount>=100) break actLoop2;
                    unreadMailBaseCount++;
                    
                    if(unm.getThreshold()==null || "".equals(unm.getThreshold())){
                        continue actLoop2;
                    }
                    
                    if(!isNumericCheck(unm.getThreshold())){
                        continue actLoop2;
                    }
                    
                    if(Integer.parseInt(unm.getThreshold())>evDataCount){
                        continue actLoop2;
                    }
                    
                    thresNum = Integer.parseInt(unm.getThreshold());
                    
                    if(thresNum>baseNumCheck){
                        evData = getUnReadBaseData(unm);
                        baseNumCheck = thresNum;
                    }
                }
                
                MascotLog.debug("getUnreadMailData：unreadMailBaseCount "+unreadMailBaseCount);
                
                // 合致したデータがない
                if(evData.size()<=0)
                {
                    evData.add(data);
                    MascotLog.exit("MascotContent.getUnreadMailData");
                    return evData;
                }
                else
                {
                    // The placeholder from getUnReadBaseData is returned without popup resolution.
                    if(evData.size() == 1 && "".equals(evData.get(0).getMascotId())) {
                        MascotLog.exit("MascotContent.getMissedCallData");
                        return evData;
                    }
                    
                    for(PertinentEventData pd : evData){
                        PertinentEventData pData = isPopupCheck(pd.getPopupId(), cal);
                        pd.setPopupId(pData.getPopupId());
                        pd.setPopupFlg(pData.isPopupFlg());
                    }
                    
                    MascotLog.exit("MascotContent.getUnreadMailData");
                    return evData;
                }
                
            }
        }
        else
        {
            evData.add(data);
            MascotLog.info("The unreadmail event doesn't exist.");
            MascotLog.exit("MascotContent.getUnreadMailData");
            return evData;
        }
    }
	
	/**
	 * 着信メールデータ用取得処理
	 * @param cal カレンダー
	 * @return PertinentEventDataリスト
	 */
	public final List<PertinentEventData> getReceiveMailData(Calendar cal){
		MascotLog.enter("MascotContent.getReceiveMailData");
		
		List<PertinentEventData> evData = new ArrayList<PertinentEventData>(1);
		PertinentEventData changedata = null;
		String conditionId = "";
		
		MascotCorrespondData mcorData = getData();
		List<DataCondition> dcList = mcorData.getDataConditionList();
		
		PertinentEventData data = new PertinentEventData();
		
		String eventLevel = "receive_mail";
		// AllEvent単位のリストを取得（イベント種別：receive_mail）
		AllEvent allEventData = getEventLevelAll(eventLevel);
		
		// Same flow as the missed-call getter with the "receive_mail" event: a dated change entry,
		// else base data, and the placeholder or a blank entry when nothing exists.
		if(allEventData != null){
			int conditionCount = 0;
			conLoop:
			for(DataCondition cond : dcList){
				if(conditionCount>=100) break conLoop;
				conditionCount++;
				
				// 月日判定
				if(compDate(cal, cond)){
					// 月日に合致したデータを取得
					conditionId = cond.getConditionId();
					
					changedata = getChangeData(allEventData, conditionId);
					
					if(changedata == null) continue conLoop;
					PertinentEventData pData = isPopupCheck(changedata.getPopupId(), cal);
					changedata.setPopupId(pData.getPopupId());
					changedata.setPopupFlg(pData.isPopupFlg());
					
					evData.add(changedata);
					break conLoop;
				}
			}
			
			MascotLog.debug("MascotContent.getReceiveMailData：conditionCount "+conditionCount);
			// 合致したデータがない
			if(evData.size() > 0)
			{
				MascotLog.exit("MascotContent.getReceiveMailData");
				return evData;
			}
			else
			{
				// 着信メールベースデータのチェック
				evData = getBaseData(getEventLevelAll(eventLevel));
				// As with missed calls, the placeholder is returned directly with no information
				// fallback.
				if(evData.size() == 1 && "".equals(evData.get(0).getMascotId())) {
					MascotLog.exit("MascotContent.getReceiveMailData");
					return evData;
				}
				
				for(PertinentEventData pd : evData){
                    PertinentEventData pData = isPopupCheck(pd.getPopupId(), cal);
                    pd.setPopupId(pData.getPopupId());
                    pd.setPopupFlg(pData.isPopupFlg());
                }
				
				MascotLog.exit("MascotContent.getReceiveMailData");
				return evData;
			}
		}
		
		evData.add(data);
		MascotLog.info("The receivemail event doesn't exist.");
		MascotLog.exit("MascotContent.getReceiveMailData");
		
		return evData;
	}
	
	/**
	 * タッチ用ランダムデータ取得処理
	 * @param eventType フィックスorランダム
	 * @return PertinentEventDataリスト
	 */
	public final List<PertinentEventData> getRandomData(String eventType){
		MascotLog.enter("MascotContent.getRandomData");
		
		// Results from four sources are appended to one shared list in a fixed order: default,
		// missed call, every unread-mail event, then receive mail. Each helper adds to evData in
		// place, and a source whose event is missing is skipped.
		List<PertinentEventData> evData = new ArrayList<PertinentEventData>(10);
		// Defaultデータ
		{
			String eventLevel = "default";
			DefaultEvent defEventData = getEventLevelDefault(eventLevel);
			
			if(defEventData != null){
				getRandomDefault(defEventData, evData, eventType);
			}
		}
		
		// ミスドデータ
		{
			String eventLevel = "missed_call";
			// AllEvent単位のリストを取得（イベント種別：missed_call）
			AllEvent allEventData = getEventLevelAll(eventLevel);
			if(allEventData != null){
				getRandomMissedCall(allEventData, evData, eventType);
			}
		}
		
		// 未読メールデータ
		{
			String eventLevel = "unread_mail";
			List<UnReadMailEvent> undEventData = getEventLevelUnRead(eventLevel);
			if(undEventData != null && undEventData.size() > 0){
				for(UnReadMailEvent un : undEventData){
					getRandomUnRead(un, evData, eventType);
				}
			}
		}
		
		// 着信メールデータ
		{
			String eventLevel = "receive_mail";
			// AllEvent単位のリストを取得（イベント種別：receive_mail）
			AllEvent allEventData = getEventLevelAll(eventLevel);
			if(allEventData != null){
				getRandomReceiveMail(allEventData, evData, eventType);
			}
		}
		
		// The blank entry is added only when no source appended anything.
		if(evData.size() == 0){
			evData.add(new PertinentEventData());
			MascotLog.info("The random event doesn't exist.");
		}
		MascotLog.exit("MascotContent.getRandomData");
		
		return evData;
	}
	
	/**
	 * タッチ用ランダムデータ取得処理（日替わりフィックスデータ）
	 * @param defEventData イベントデータ
	 * @param evData PertinentEventDataリスト
	 * @param eventType フィックスorランダム
	 */
	public final void getRandomDefault(DefaultEvent defEventData,List<PertinentEventData> evData,String eventType){
		MascotLog.enter("MascotContent.getRandomDefault");
		
		// getRandomData only passes a non-null event, so this blank branch is reached only by
		// other callers.
		if(defEventData == null){
			evData.add(new PertinentEventData());
		} else {
			// 初期データ取得
			getRandomDefaultDetail(defEventData, evData, getData(), eventType);
			
			MascotLog.exit("MascotContent.getRandomDefault");
		}
	}
	
	/**
	 * タッチ用ランダムデータ取得処理（ミスドデータ）
	 * @param allEventData イベントデータ
	 * @param evData PertinentEventDataリスト
	 * @param eventType フィックスorランダム
	 */
	public final void getRandomMissedCall(AllEvent allEventData,List<PertinentEventData> evData,String eventType){
		MascotLog.enter("MascotContent.getRandomMissedCall");
		
		// The event is passed on without a null check; getRandomData calls this only with a
		// non-null event.
		getRandomMissedCallDetail(allEventData, evData, getData(), eventType);
		
		MascotLog.exit("MascotContent.getRandomMissedCall");
	}
	
	/**
	 * タッチ用ランダムデータ取得処理（未読メールデータ）
	 * @param undEventData イベントデータ
	 * @param evData PertinentEventDataリスト
	 * @param eventType フィックスorランダム
	 */
	public final void getRandomUnRead(UnReadMailEvent undEventData,List<PertinentEventData> evData,String eventType){
		MascotLog.enter("MascotContent.getRandomUnRead");
		
		// Called once per unread-mail event by getRandomData, so several events can all add to the
		// same list.
		getRandomUnReadDetail(undEventData, evData, getData(), eventType);
		
		MascotLog.exit("MascotContent.getRandomUnRead");
	}
	
	/**
	 * タッチ用ランダムデータ取得処理（着信メールデータ）
	 * @param mailEventData イベントデータ
	 * @param evData PertinentEventDataリスト
	 * @param eventType フィックスorランダム
	 */
	public final void getRandomReceiveMail(AllEvent mailEventData,List<PertinentEventData> evData,String eventType){
		MascotLog.enter("MascotContent.getRandomReceiveMail");
		
		// Appends to evData in place, like the other touch helpers.
		getRandomReceiveMailDetail(mailEventData, evData, getData(), eventType);
		
		MascotLog.exit("MascotContent.getRandomReceiveMail");
	}
	
	/**
	 * デフォルトスライドデータ存在チェック
	 * @return 判定結果
	 */
	public final boolean isDefaultSlideDataCheck(){
		MascotLog.enter("MascotContent.isDefaultSlideDataCheck");
		boolean flg = false;
		String eventLevel = "default";
		
		// True as soon as one base entry has a non-empty mascot id that passes
		// isSerialNumberCheck; the blank placeholder is skipped by its empty id. Only base data is
		// inspected, not change data.
		List<PertinentEventData> list = getDefaultBaseData(getEventLevelDefault(eventLevel), "slideData");
		Iterator<PertinentEventData> itr = list.iterator();
		while(itr.hasNext()){
			PertinentEventData data = itr.next();
			if("".equals(data.getMascotId())){
				continue;
			} else {
				if(isSerialNumberCheck(data.getMascotId())){
					flg = true;
					break;
				}
			}
		}
		MascotLog.exit("MascotContent.isDefaultSlideDataCheck");
		return flg;
	}
	
	/**
	 * デフォルトフィックスデータ存在チェック
	 * @return 判定結果
	 */
	public final boolean isDefaultFixDataCheck(){
		MascotLog.enter("MascotContent.isDefaultFixDataCheck");
		boolean flg = false;
		String eventLevel = "default";
		
		// Same check over the fix base data.
		List<PertinentEventData> list = getDefaultBaseData(getEventLevelDefault(eventLevel), "fixData");
		Iterator<PertinentEventData> itr = list.iterator();
		while(itr.hasNext()){
			PertinentEventData data = itr.next();
			if("".equals(data.getMascotId())){
				continue;
			} else {
				if(isSerialNumberCheck(data.getMascotId())){
					flg = true;
					break;
				}
			}
		}
		MascotLog.exit("MascotContent.isDefaultFixDataCheck");
		return flg;
	}
	
	/**
	 * デフォルトランダムデータ存在チェック
	 * @return 判定結果
	 */
	public final boolean isDefaultRandomDataCheck(){
		MascotLog.enter("MascotContent.isDefaultRandomDataCheck");
		boolean flg = false;
		String eventLevel = "default";
		
		// Same check over the random base data.
		List<PertinentEventData> list = getDefaultBaseData(getEventLevelDefault(eventLevel), "randomData");
		Iterator<PertinentEventData> itr = list.iterator();
		while(itr.hasNext()){
			PertinentEventData data = itr.next();
			if("".equals(data.getMascotId())){
				continue;
			} else {
				if(isSerialNumberCheck(data.getMascotId())){
					flg = true;
					break;
				}
			}
		}
		MascotLog.exit("MascotContent.isDefaultRandomDataCheck");
		return flg;
	}
	
	/**
	 * アラームデータ存在チェック
	 * @return 判定結果
	 */
	public final boolean isAlermDataCheck(){
		MascotLog.enter("MascotContent.isAlermDataCheck");
		boolean flg = false;
		String eventLevel = "alarm";
		

		// Returns true on the first valid alarm base entry; otherwise the result of
		// isInfomationDataCheck, so this check also succeeds when only information data exists.
		ArrayList<PertinentEventData> list = getBaseData(getEventLevelAll(eventLevel));
		Iterator<PertinentEventData> itr = list.iterator();
		while(itr.hasNext()){
			PertinentEventData data = itr.next();
			if("".equals(data.getMascotId())){
				continue;
			} else {
				if(isSerialNumberCheck(data.getMascotId())){
					flg = true;
					return flg;
				}
			}
		}
		
		flg = isInfomationDataCheck();
		
		MascotLog.exit("MascotContent.isAlermDataCheck");
		return flg;
	}
	
	/**
	 * インフォメーションデータ存在チェック
	 * @return 判定結果
	 */
	public final boolean isInfomationDataCheck(){
		MascotLog.enter("MascotContent.isInfomationDataCheck");
		boolean flg = false;
		String eventLevel = "information";
		

		// False for a null or empty event list. Events whose action id is empty or fails
		// isSerialNumberCheck are skipped, although their base data is fetched first.
		List<InfomationEvent> ilist = getEventLevelInfo(eventLevel);
		if(ilist != null && !ilist.isEmpty()){
			Iterator<InfomationEvent> ii = ilist.iterator();
			
			while(ii.hasNext()){
				ArrayList<PertinentEventData> list = null;
				InfomationEvent ievent = ii.next();
				list = getInfoBaseData(ievent);
				if(!isSerialNumberCheck(ievent.getActionId()) || "".equals(ievent.getActionId())){
					continue;
				}
				Iterator<PertinentEventData> itr = list.iterator();
				while(itr.hasNext()){
					PertinentEventData data = itr.next();
					if("".equals(data.getMascotId())){
						continue;
					} else {
						if(isSerialNumberCheck(data.getMascotId())){
							flg = true;
							// This break leaves only the entry loop; the outer loop goes on, but
							// flg stays true once set.
							break;
						}
					}
				}
			}
			MascotLog.exit("MascotContent.isInfomationDataCheck");
		}

		return flg;
	}
	
	/**
	 * トゥデイデータ存在チェック
	 * @return 判定結果
	 */
	public final boolean isTodayDataCheck(){
		MascotLog.enter("MascotContent.isAlermDataCheck");
		boolean flg = false;
		String eventLevel = "today";
		
		
		// Like the alarm check, a missing valid today entry falls back to isInfomationDataCheck.
		ArrayList<PertinentEventData> list = getBaseData(getEventLevelAll(eventLevel));
		Iterator<PertinentEventData> itr = list.iterator();
		while(itr.hasNext()){
			PertinentEventData data = itr.next();
			if("".equals(data.getMascotId())){
				continue;
			} else {
				if(isSerialNumberCheck(data.getMascotId())){
					flg = true;
					return flg;
				}
			}
		}
		
		flg = isInfomationDataCheck();
		
		MascotLog.exit("MascotContent.isAlermDataCheck");
		return flg;
	}
	
	/**
	 * ミスドコールデータ存在チェック
	 * @return 判定結果
	 */
	public final boolean isMissedCallDataCheck(){
		MascotLog.enter("MascotContent.isMissedCallDataCheck");
		boolean flg = false;
		String eventLevel = "missed_call";
		
		// No information fallback here: only missed-call base data counts.
		List<PertinentEventData> list = getBaseData(getEventLevelAll(eventLevel));
		Iterator<PertinentEventData> itr = list.iterator();
		while(itr.hasNext()){
			PertinentEventData data = itr.next();
			if("".equals(data.getMascotId())){
				continue;
			} else {
				if(isSerialNumberCheck(data.getMascotId())){
					flg = true;
					break;
				}
			}
		}
		MascotLog.exit("MascotContent.isMissedCallDataCheck");
		return flg;
	}
	
	/**
	 * 未読メールデータ存在チェック
	 * @return 判定結果
	 */
	public final boolean isUnreadMailDataCheck(){
		MascotLog.enter("MascotContent.isUnreadMailDataCheck");
		boolean flg = false;
		String eventLevel = "unread_mail";
		
		// Every unread-mail event is checked, and one valid base entry in any of them makes the
		// result true.
		List<UnReadMailEvent> ulist = getEventLevelUnRead(eventLevel);
		if(ulist != null && !ulist.isEmpty()){
			Iterator<UnReadMailEvent> iu = ulist.iterator();
			
			ArrayList<PertinentEventData> list = null;
			while(iu.hasNext()){
				list = null;
				UnReadMailEvent uevent = iu.next();
				list = getUnReadBaseData(uevent);
				
				Iterator<PertinentEventData> itr = list.iterator();
				while(itr.hasNext()){
					PertinentEventData data = itr.next();
					if("".equals(data.getMascotId())){
						continue;
					} else {
						if(isSerialNumberCheck(data.getMascotId())){
							flg = true;
							break;
						}
					}
				}
			}
			MascotLog.exit("MascotContent.isUnreadMailDataCheck");
		}
		
		return flg;
	}
	
	/**
	 * 着信メールデータ存在チェック
	 * @return 判定結果
	 */
	public final boolean isReceiveMailDataCheck(){
		MascotLog.enter("MascotContent.isReceiveMailDataCheck");
		boolean flg = false;
		String eventLevel = "receive_mail";

		// Only receive-mail base data counts.
		List<PertinentEventData> list = getBaseData(getEventLevelAll(eventLevel));
		Iterator<PertinentEventData> itr = list.iterator();
		while(itr.hasNext()){
			PertinentEventData data = itr.next();
			if("".equals(data.getMascotId())){
				continue;
			} else {
				if(isSerialNumberCheck(data.getMascotId())){
					flg = true;
					break;
				}
			}
		}
		MascotLog.exit("MascotContent.isReceiveMailDataCheck");
		return flg;
	}
	
	/**
	 * 未読メールサービス呼び出し閾値取得
	 * @return 閾値
	 */
	
	public final int getUnreadMailThreshold(){
		MascotLog.enter("MascotContent.getUnreadMailThreshold");
		int ret = 0;
		int result = 0;
		// 直前に判定した閾値
		int saveResult = 0;
		int chkCount = 0;
		String eventLevel = "unread_mail";
		// Returns 0 when the list is null or empty. The result starts as the first event's
		// threshold and is replaced by any threshold smaller than the one checked just before it:
		// thresholds 3, 5, 2 give 2, and 3, 5, 4 give 4.
		List<UnReadMailEvent> ulist = getEventLevelUnRead(eventLevel);
		
		if(ulist != null && !ulist.isEmpty()){
			Iterator<UnReadMailEvent> iu = ulist.iterator();
			
			while(iu.hasNext()){
				UnReadMailEvent uevent = iu.next();
				
				if(uevent.getThreshold() == null 
						|| "".equals(uevent.getThreshold())){
					// Empty and non-numeric thresholds still count as visited, so with thresholds
					// "" then "3" the "3" is not first, saveResult is still 0, and the result
					// stays 0.
					chkCount++;
					continue;
				}
				
				if(isNumericCheck(uevent.getThreshold())){
					if(chkCount == 0){
						result = Integer.parseInt(uevent.getThreshold());
					}
					
					int mathResult = Integer.parseInt(uevent.getThreshold());
					if(chkCount > 0 && (saveResult > mathResult)){
						result = mathResult;
					}
					saveResult = mathResult;
				}
				chkCount++;
			}
			MascotLog.debug("UnreadMailThreshold:"+result);
			ret =  (int) result;
			MascotLog.exit("MascotContent.getUnreadMailThreshold");
		}
		return ret;
	}
	
	/**
	 * 各イベントのイメージ複合用
	 * @param mascotId イメージ取得対象のマスコットID
	 * @return DataMascotAnimation
	 */
	public final DataMascotAnimation getPertinentEventImage(String mascotId){
		// The flag is passed as false; the two-argument variant does not read it.
		return getPertinentEventImage(mascotId, false);
	}
	
	/**
	 * 各イベントのイメージ複合用
	 * @param mascotId イメージ取得対象のマスコットID
	 * @param flg フラグ（未使用）
	 * @return DataMascotAnimation
	 */
	public final synchronized DataMascotAnimation getPertinentEventImage(String mascotId, boolean flg){
		MascotLog.enter("MascotContent.getPertinentEventImage");
		
		DataMascotDirection dmd = null;
		DataMascotAnimation da = null;
		
		MascotCorrespondData mcorData = getData();
		List<DataMascotData> mascotDataList = mcorData.getMascotDataList();
		ArrayList<Bitmap> bitmap = null;
		ArrayList<Bitmap> bitmaplist = null;
		
		int refCounter = 0;

		
		// mascotIDに対する画像イメージを取得
		for(DataMascotData mascotData : mascotDataList){
			da = mascotData.getAnimation();
			
			// The first entry whose mascot id equals mascotId is used, so mascotId must not be
			// null; without a match the method returns null and no counter changes.
			if(!mascotId.equals(mascotData.getMascotId())){
				continue;
			}
			MascotLog.info("MascotContent.getPertinentEventImage:"+mascotId);
			
			// 参照カウンタ取得
			refCounter = da.getReferenceCounter();
			// リファレンスチェック
			if(refCounter > 0){
				// 参照カウンタ更新
				da.setReferenceCounter(refCounter+1);
				// Animation data already decoded by an earlier call is shared; only its reference
				// counter grows.
				MascotLog.exit("MascotContent.getPertinentEventImage:"+da.getReferenceCounter());
				
				return da;
			}
			
			// リファレンスゼロの場合は新たに生成
			bitmaplist = new ArrayList<Bitmap>(30);
			
			// center animation
			String image = "";
			// Center, left and right directions are filled the same way, each into its own new
			// list, and a direction that is null is skipped.
			dmd = da.getCenter();

			if(dmd != null){
				Iterator<String> itr = dmd.getImageName().iterator();
				bitmap = null;
				int imageCount = 0;
				while(itr.hasNext()){
					image = itr.next();
					// At most 30 image names are decoded per direction: from the 31st on, bitmap
					// stays null and the loop ends. A null name or a failed decode also ends the
					// loop, so later names in that direction are never loaded.
					if(image != null
							&& imageCount<30){
						bitmap = getImageForBitmap(image, false);
					}
					if(bitmap==null || bitmap.size()<=0){
						break;
					}
					imageCount++;
					
					// One name may decode into several bitmaps, and all of them are added in
					// order.
					bitmaplist.addAll(bitmap);
					bitmap = null;
				}
				
				// A direction where nothing decoded gets null instead of an empty list.
				if(bitmaplist.size()==0){
					MascotLog.info("MascotContent.getPertinentEventImage center image null");
					dmd.addImage(null);
				} else {
					MascotLog.info("MascotContent.getPertinentEventImage set center image");
					dmd.addImage(bitmaplist);
				}
			}
			
			// left animation
			bitmaplist = new ArrayList<Bitmap>(30);
			// Left direction, with the same 30-name limit and stop-on-failure rule as the center.
			dmd = da.getLeft();

			if(dmd != null){
				Iterator<String> itr = dmd.getImageName().iterator();
				bitmap = null;
				int imageCount = 0;
				while(itr.hasNext()){
					image = itr.next();
					if(image != null
							&& imageCount<30){
						bitmap = getImageForBitmap(image, false);
					}
					if(bitmap==null || bitmap.size()<=0){
						break;
					}
					bitmaplist.addAll(bitmap);
					
					imageCount++;
					bitmap = null;
				}
				
				if(bitmaplist.size()==0){
					MascotLog.info("MascotContent.getPertinentEventImage left image null");
					dmd.addImage(null);
				} else {
					MascotLog.info("MascotContent.getPertinentEventImage set left image");
					dmd.addImage(bitmaplist);
				}
			}
			
			// right animation
			bitmaplist = new ArrayList<Bitmap>(30);
			// Right direction, same rules as center and left.
			dmd = da.getRight();
			if(dmd != null){
				Iterator<String> itr = dmd.getImageName().iterator();
				bitmap = null;
				int imageCount = 0;
				while(itr.hasNext()){
					image = itr.next();
					if(image != null
							&& imageCount<30){
						bitmap = getImageForBitmap(image, false);
					}
					if(bitmap==null || bitmap.size()<=0){
						break;
					}
					bitmaplist.addAll(bitmap);
					imageCount++;
					
					bitmap = null;
				}
				
				if(bitmaplist.size()==0){
					MascotLog.info("MascotContent.getPertinentEventImage right image null");
					dmd.addImage(null);
				} else {
					MascotLog.info("MascotContent.getPertinentEventImage set right image");
					dmd.addImage(bitmaplist);
				}
			}
			
			// 参照カウンタ更新
			da.setReferenceCounter(refCounter+1);
			// The counter goes from 0 to 1 after all three directions are filled, even if some of
			// them got null images.
			MascotLog.exit("MascotContent.getPertinentEventImage:"+da.getReferenceCounter());
			
			return da;
		}
		MascotLog.exit("MascotContent.getPertinentEventImage");
		
		return null;
	}
	
	/**
	 * イメージ開放
	 * @param mascotid mascotID
	 */
	public final synchronized void destroyPertinentEventImage(String mascotid){
		
		MascotLog.enter("MascotContent.destroyPertinentEventImage　mascotid");
		
		// A null or empty id returns without calling the release helper.
		if(mascotid == null || mascotid.length() == 0){
			MascotLog.exit("MascotContent.destroyImage　empty");
			
			return;
		}
		destroyPertinentImageDetail(mascotid, getData());
		
		MascotLog.exit("MascotContent.destroyPertinentEventImage mascotid");

	}
	
	/**
	 * ポップアップデータ複合用
	 * @param popupId ポップアップ取得対象のポップアップID
	 * @return DataPopupData
	 */
	public final DataPopupData getPertinentEventPopup(String popupId){
		// The flag is passed as false; the two-argument variant does not read it.
		return getPertinentEventPopup(popupId, false);
	}
	
	/**
	 * 各ポップアップデータ複合用
	 * @param popupId ポップアップ取得対象のポップアップID
	 * @param flg フラグ（未使用）
	 * @return DataPopupData
	 */
	public final synchronized DataPopupData getPertinentEventPopup(String popupId, boolean flg){
		MascotLog.enter("MascotContent.getPertinentEventPopup");
		
		DataPopupData pd = null;
		
		MascotCorrespondData mcorData = getData();
		List<DataPopupData> mascotDataList = mcorData.getPopupDataList();
		Bitmap bitmap = null;

		// popupIdに対する画像イメージを取得
		for(DataPopupData popupData : mascotDataList){
			// The first popup whose id equals popupId is used, so popupId must not be null;
			// without a match the method returns null.
			if(!popupId.equals(popupData.getPopupId())){
				continue;
			}
			if(popupData.getImageName() == null){
				popupData.setImage(null);
			}
			// 先頭イメージのみ使用し、残りは解放
			ArrayList<Bitmap> popupBitmap = getImageForBitmap(popupData.getImageName(),false);
			// Only the first decoded bitmap becomes the popup image, and extra ones that are not
			// yet recycled are recycled. If decoding fails, an existing image is kept unless the
			// name was null. No reference counter is kept for popups.
			if(popupBitmap != null && popupBitmap.size() > 0){
				popupData.setImage(popupBitmap.get(0));
				for(int j=1;j<popupBitmap.size();j++){
					bitmap = popupBitmap.get(j);
					if(bitmap!=null && !bitmap.isRecycled()){
						bitmap.recycle();
					}
				}
			}
			
			MascotLog.exit("MascotContent.getPertinentEventPopup");
			
			pd = popupData;
			// The shared popup entry from the control data is returned, not a copy.
			return pd;
		}
		MascotLog.exit("MascotContent.getPertinentEventPopup");
		return null;
	}
	
	/**
	 * ポップアップイメージ開放
	 * @param popupId popapId
	 */
	public final void destroyPertinentEventPopup(String popupId){
		
		MascotLog.enter("MascotContent.destroyPertinentEventPopup");
		

		// The id is handed to the parent class helper as given, together with the current control
		// data.
		destroyPertinentPopupDetail(popupId, getData());
	}
	
	/**
	 * 日替わりデータ取得処理
	 * @param cal カレンダー
	 * @return PertinentEventDataリスト
	 */
	private final List<PertinentEventData> getInformationZeroEvent(Calendar cal){
		// Only information events with action id "00" are used, and the first such event decides:
		// change data for the first date-matching condition, otherwise its base data. These scans
		// have no 100-item cap, and popups are not resolved here.
		PertinentEventData data = new PertinentEventData();
		PertinentEventData changedata = null;
		String conditionId = "";
		
		List<PertinentEventData> evData = new ArrayList<PertinentEventData>(100);
		
		// InfomationEvent単位のリストを取得（イベント種別：information）
		String eventLevel = "information";
		List<InfomationEvent> infoEventDatas = getEventLevelInfo(eventLevel);
		
		if(infoEventDatas != null){
			// マスコットコントロールデータリストを取得
			MascotCorrespondData mcorData = getData();
			List<DataCondition> dcList = mcorData.getDataConditionList();
			
			for(InfomationEvent infm : infoEventDatas){
				if(!"00".equals(infm.getActionId())){
					continue;
				}
				
				for(DataCondition dcond : dcList){
					// 月日判定
					if(compDate(cal, dcond)){
						// 月日に合致したデータを取得
						conditionId = dcond.getConditionId();
						changedata = getInfoChangeData(infm, conditionId);
						if(changedata == null) continue;
						evData.add(changedata);
						break;
					}
					
				}
				
				// 結果数チェック
				if (evData.size() > 0){
					MascotLog.exit("MascotContent.getInformationZeroEvent");
					return evData;
				}
				
				// 合致したデータがない
				evData = getInfoBaseData(infm);
				MascotLog.exit("MascotContent.getInformationZeroEvent");
				// getInfoBaseData always holds at least one entry, so its result is returned even
				// if it is only the placeholder.
				return evData;
			}
			// Reached when information events exist but none has action id "00"; the result is one
			// blank entry.
			evData.add(data);
			MascotLog.info("The information(actionID=00) event doesn't exist.");
			MascotLog.exit("MascotContent.getInformationZeroEvent");
			return evData;
		}
		
		evData.add(data);
		MascotLog.info("The information event doesn't exist.");
		MascotLog.exit("MascotContent.getInformationZeroEvent");
		
		return evData;
	}
	
	/**
	 * 画像の保持有無を確認する
	 * @param popupId
	 * @return 画像を保持するポップアップIDを持つデータ、無い場合は日替わりポップアップデータ
	 */
	private final PertinentEventData isPopupCheck(String popupId, Calendar cal){
		MascotCorrespondData mcorData = getData();
    	// popupId must not be null: an empty id goes to the daily popup, and otherwise
    	// popupId.equals is called. A popup found with a non-empty image name yields a new object
    	// carrying only that id; a popup without one, or an unknown id, falls back to
    	// getInformationZeroPopup.
    	if(!"".equals(popupId)){
    		for(DataPopupData dpop : mcorData.getPopupDataList()){
    			if(popupId.equals(dpop.getPopupId())){
    				MascotLog.exit("MascotContent.isPopupCheck");
    				// Only the first popup entry with the id counts; a later duplicate is never
    				// checked.
    				if (dpop.getImageName() != null && !"".equals(dpop.getImageName())) {
        				 PertinentEventData data = new PertinentEventData();
        				 data.setPopupId(popupId);
                         return data;
    				} else {
    					return getInformationZeroPopup(cal);
    				}
    			}
    		}
    	}else{
			 MascotLog.exit("MascotContent.isPopupCheck");
			 return getInformationZeroPopup(cal);
		 }
    	
    	MascotLog.exit("MascotContent.isPopupCheck");
    	return getInformationZeroPopup(cal);
	}
	
	/**
	 * 日替わりポップアップデータ取得処理
	 * @param cal カレンダー
	 * @return PertinentEventData
	 */
	private final PertinentEventData getInformationZeroPopup(Calendar cal){
		// Returns a single entry, not a list. The first "00" information event supplies it: change
		// data for the first date-matching condition with its popup flag set, otherwise a random
		// base entry.
		PertinentEventData data = new PertinentEventData();
		PertinentEventData changedata = null;
		List<PertinentEventData> evData = new ArrayList<PertinentEventData>(100);
		
		// InfomationEvent単位のリストを取得（イベント種別：information）
		String eventLevel = "information";
		List<InfomationEvent> infoEventDatas = getEventLevelInfo(eventLevel);
		
		if(infoEventDatas != null){
			// マスコットコントロールデータリストを取得
			MascotCorrespondData mcorData = getData();
			List<DataCondition> dcList = mcorData.getDataConditionList();
			
			for(InfomationEvent infm : infoEventDatas){
				if(!"00".equals(infm.getActionId())){
					continue;
				}
				
				for(DataCondition dcond : dcList){
					// 月日判定
					if(compDate(cal, dcond)){
						// 月日に合致したデータを取得
						changedata = getInfoChangeData(infm, dcond.getConditionId());
						if(changedata == null) continue;
						// The flag is set on the change data itself, which becomes the returned
						// object.
						changedata.setPopupFlg(true);
						data = changedata;
						evData.add(changedata);
						break;
					}
				}
				
				// 結果数チェック
				if (evData.size() > 0){
					MascotLog.exit("MascotContent.getInformationZeroPopup");
					return data;
				}
				
				// 合致したデータがない
				evData = getInfoBaseData(infm);
				// getInfoBaseData never returns an empty list, so this branch always runs for the
				// first "00" event, and every base entry is flagged, the placeholder included.
				// Example: three base entries make nextInt(3) pick index 0, 1 or 2.
				if(evData.size() > 0){
					for(PertinentEventData pData : evData){
						pData.setPopupFlg(true);
					}
					Random random = new Random();
					int index = random.nextInt(evData.size());
					MascotLog.exit("MascotContent.getInformationZeroPopup");
					return evData.get(index);
				}
			}
			
			
			// Reached when no event has action id "00"; the returned object is the blank one
			// created at the start, with its popup flag never set here.
			MascotLog.info("The information(actionID=00) popup doesn't exist.");
			MascotLog.exit("MascotContent.getInformationZeroPopup");
			return data;
		}
		
		// Without information events a blank object is returned; evData is filled here but not
		// used.
		evData.add(data);
		MascotLog.info("The information event doesn't exist.");
		MascotLog.exit("MascotContent.getInformationZeroPopup");
		
		return data;
	}
	
}
