/*
 * Selects mascot event data, tests date and time conditions, unpacks packaged content, and
 * releases Bitmaps under reference counts. getContentDataResolve reads a ZIP stream and returns
 * its XML settings bytes. It also packs PNG and GIF bytes end to end into a caller-supplied
 * ByteBuffer and records each file's byte range in a map keyed by the lowercase file name.
 * getImageForBitmapDetail later reads those ranges back, so both calls must use the same buffer
 * and map. The block methods pick event entries whose mascot has usable images, using
 * needImageCheck and isSerialNumberCheck, and the destroy methods recycle Bitmaps once a counter
 * drops to zero.
 */
package com.ixvano.android.mascot.data;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascotj;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Declares no fields, so every method works only on its arguments. Several methods are instance
 * methods even though they read no instance state, so callers need an object to reach them.
 */
public class MascotContentDetail {

	/**
	 * Releases one reference to the header images. With a counter of 2 it stores 1 and returns.
	 * With a counter of 1 it stores 0 and recycles the background and thumbnail Bitmaps. With 0 or
	 * less it changes nothing, and the counter never goes below zero here.
	 */
	public static final void destroyHeaderListDetail(MascotHeaderData headerListData) {
		MascotLog.enter("MascotContentDetail.destroyHeaderListDetail");

		//参照カウンタよりデータ未生成時は終了
		int maxCounter = headerListData.getReferenceCounter();
		// A counter of zero or less means the images were never built, so there is nothing to
		// release and no decrement is made.
		if (maxCounter <= 0) {
			MascotLog.exit("MascotContentDetail.destroyHeaderListDetail　noCreate");
			return;
		}
		MascotLog.info("MascotContentDetail.destroyHeaderListDetail:" + maxCounter);

		//参照カウンタを更新
		maxCounter--;
		// The decremented value is written back before the check below, so an early return still
		// leaves the counter one lower.
		headerListData.setReferenceCounter(maxCounter);

		//参照カウンタより未0時は終了
		if(maxCounter > 0){
			MascotLog.exit("MascotContentDetail.destroyHeaderListDetail reference");
			return;
		}

		//0の場合のみクリア実行
		//--１．背景画像
		Bitmap headerBackGroundImage = headerListData.getHeaderBackgroundImageFile();
		// A Bitmap is only nulled out when this call recycles it; an already recycled Bitmap keeps
		// its reference in the header.
		if (headerBackGroundImage != null) {
			if (!headerBackGroundImage.isRecycled()) {
				headerBackGroundImage.recycle();
				headerListData.setHeaderBackgroundImageFile(null);
			}
		}
		//--２．サムネイル画像
		Bitmap headerThumbnailImage = headerListData.getHeaderThumbnailImageFile();
		if (headerThumbnailImage != null) {
			if (!headerThumbnailImage.isRecycled()) {
				headerThumbnailImage.recycle();
				headerListData.setHeaderThumbnailImageFile(null);
			}
		}
		MascotLog.exit("MascotContentDetail.destroyHeaderListDetail");

	}

	/**
	 * キャラクタ情報の画像を破棄します。
	 */
	public static final void destroyImageDetail(DataMascotDirection dirData) {
		// Recycles every Bitmap of one direction and then empties its list, so the list must allow
		// removal. dirData itself must not be null, because getImage is called on it at once.
		MascotLog.enter("MascotContentDetail.destroyImage");

		// 画像リスト中のBitmapのリソースを破棄する。
		List<Bitmap> directionImageList = dirData.getImage();
		// A null or empty list is left as it is. The Bitmaps are recycled without an isRecycled
		// test, so each entry must still be live or at least safe to recycle again.
		if (directionImageList != null && directionImageList.size() > 0) {
			Iterator<Bitmap> itImage = directionImageList.iterator();
			while (itImage.hasNext()) {
				Bitmap image = itImage.next();
				image.recycle();
			}
			// Removing index 0 until the size is zero empties the list one element at a time,
			// leaving the same list object in place for later reloads.
			while(directionImageList.size() > 0){
				directionImageList.remove(0);
			}
		}
		MascotLog.exit("MascotContentDetail.destroyImage");

	}

	/**
	 * 対応データの画像を破棄します。
	 */
	public final void destroyImageDetail(MascotCorrespondData correspondData) {
		// Releases images for every mascot whose animation counter is zero or below, and then for
		// every popup. Unlike destroyPertinentImageDetail, this method never decrements a counter;
		// it only skips animations that are still referenced.
		MascotLog.enter("MascotContentDetail.destroyImageDetail");
		//-- 破棄クリア処理
		//-- 有効なマスコットID分確認
		Iterator<DataMascotData> itMascot = correspondData.getMascotDataList().iterator();
		while(itMascot.hasNext()){
			DataMascotData mascotData = itMascot.next();
			DataMascotAnimation mascotAnimation = mascotData.getAnimation();

			//参照カウンタを確認
			if(mascotAnimation.getReferenceCounter() > 0){
				MascotLog.info("MascotContentDetail.destroyImageDetail reference:" + mascotAnimation.getReferenceCounter() );
				continue;
			}

			// 画像リスト中のBitmapのリソースを破棄する。
			DataMascotDirection mascotDirection = mascotAnimation.getCenter();
			destroyImageDetail(mascotDirection);
			// 画像リスト中のBitmapのリソースを破棄する。
			mascotDirection = mascotAnimation.getLeft();
			destroyImageDetail(mascotDirection);
			// 画像リスト中のBitmapのリソースを破棄する。
			mascotDirection = mascotAnimation.getRight();
			destroyImageDetail(mascotDirection);

		}
		//-- 破棄クリア処理
		//-- 有効なポップアップ分確認
		Iterator<DataPopupData> itPopup = correspondData.getPopupDataList().iterator();
		// Popups carry no reference counter here, so every popup Bitmap is recycled and its field
		// set to null, whatever the mascot counters are.
		while(itPopup.hasNext()){
			DataPopupData popupData = itPopup.next();
			//-- クリア実行
			Bitmap popupImage = popupData.getImage();
			if(popupImage != null){
				popupImage.recycle();
				popupData.setImage(null);
			}
		}
		MascotLog.exit("MascotContentDetail.destroyImageDetail");

	}

	/**
	 * Walks each ZIP entry once. The returned stream holds the XML bytes with any leading UTF-8
	 * byte order mark removed, or is null if no XML entry was met. Image entries are appended to
	 * tmpbuf, and each file's byte range goes into eventPoint. Any IOException or OutOfMemoryError
	 * turns the result into null, but bytes and points already stored stay in tmpbuf and
	 * eventPoint.
	 */
	public static final ByteArrayOutputStream getContentDataResolve(mascotj setting,InputStream inputStream,ByteBuffer tmpbuf,HashMap<String,Point> eventPoint){
		MascotLog.enter("MascotContentDetail.getContentDataResolve");
		//decode
		ZipInputStream zipStream = new ZipInputStream(inputStream);
		ZipEntry zipEntry ;
		String filename;
		ByteArrayOutputStream settei = null;
		setting.j().indexOf(".");

		try{
			while ((zipEntry=zipStream.getNextEntry()) != null)
			{
				// Directory entries carry no data, so they are closed and skipped.
				if(zipEntry.isDirectory()){
					zipStream.closeEntry();
					continue;
				}

				filename = zipEntry.getName();

				// The match is case sensitive and may occur anywhere in the name.
				// "conf/setting.xml" matches, but "SETTING.XML" falls through to the image branch
				// and is skipped there as a non-image.
				int i = filename.indexOf(".xml");
				if(i != -1)
				{
					// Each XML entry gets a fresh stream, so when a ZIP has several, the one read
					// last is returned.
					settei = new ByteArrayOutputStream();
					byte[] b = new byte[1024 * 8];
					int l;

					byte header[] = new byte[3];
					// The first three bytes are read apart from the rest and compared with the
					// UTF-8 byte order mark EF BB BF, and they are written back only when they
					// differ. A read returning fewer than 3, including -1 for an empty entry,
					// makes the whole method return null; the finally block still runs.
					if(zipStream.read(header) < 3)
					{
						return null;
					}

					// ＢＯＭ判定
					if( !((header[0] & 0xff) == 0xef &&
							(header[1] & 0xff) == 0xbb &&
							(header[2] & 0xff) == 0xbf))
					{
						// ＢＯＭ無し
						settei.write(header);
					}

					// Copies the rest of the entry in chunks of up to 8 KiB until read reports end
					// of entry.
					while((l = zipStream.read(b)) > 0) {
						settei.write(b, 0 , l );
					}
				}
				else
				{
					// The extension starts at the last dot and the name starts after the last
					// slash. For "img/Walk01.PNG", start is 10, giving ".PNG", and end is 3,
					// giving "Walk01.PNG". That name is stored below as "walk01.png".
					int start = filename.lastIndexOf('.');
					int end = filename.lastIndexOf('/');
					String extension = start == -1 ? null : filename.substring(start, filename.length());
					String name = filename.substring(end + 1, filename.length());

					// A name with no dot at all has no extension and is skipped.
					if(extension==null){
						zipStream.closeEntry();
						continue;
					}else if (!(extension.equalsIgnoreCase(".png") || extension.equalsIgnoreCase(".gif"))){
						// 拡張子が.png/.gif以外は読み飛ばす
						zipStream.closeEntry();
						continue;
					}

					// With no buffer, image entries are skipped and only the XML is extracted;
					// images must then come from getImageForZipBitmap.
					if(tmpbuf == null)
					{
						zipStream.closeEntry();
						continue;
					}

					// The whole entry is buffered first, because its size must be known before
					// deciding whether it fits in tmpbuf.
					ByteArrayOutputStream work = new ByteArrayOutputStream();
					byte[] b = new byte[1024 * 8];
					int l;
					while((l = zipStream.read(b)) > 0) {
						work.write(b, 0, l);
					}
					// The point holds the start offset in x and the exclusive end in y. A buffer
					// at position 100 taking a 250-byte file gives (100, 350).
					Point pos = new Point();
					pos.x = tmpbuf.position();
					pos.y = tmpbuf.position() + work.size();

					// If the entry does not fit, the loop stops and no later entries are read,
					// including any XML entry not yet reached. No point is stored for this entry,
					// and the method goes on to return what it has.
					if(work.size() > tmpbuf.remaining())
					{//バッファオーバー：以降のエントリは読み込まない
						work.close();
						break;
					}
					byte[] workbuf = work.toByteArray();
					// put advances the buffer position by the entry size, so the next image starts
					// right after this one.
					tmpbuf.put(workbuf);

					// The key drops the folder path and is lowercased. Two files with the same
					// name in different folders share a key, and the later one's range replaces
					// the earlier one in the map.
					eventPoint.put(name.toLowerCase(),pos);
					work.close();
				}
				zipStream.closeEntry();
			}
			// Closing the input here ends the normal path; the finally block then closes the ZIP
			// wrapper as well.
			inputStream.close();
		}catch (OutOfMemoryError e) {
			MascotLog.error("MascotContentDetail.getContentDataResolve OutOfMemory error", e);
			return null;
		}catch (IOException e){
			MascotLog.error("MascotContentDetail.getContentDataResolve zipnoentry", e);
			return null;
		}finally{
			// A return inside finally replaces any value returned by the try or catch blocks, so a
			// failure on close makes the method return null.
			try {
				zipStream.close();
			} catch (IOException e) {
				MascotLog.error("MascotContentDetail.getContentDataResolve zipclose", e);
				return null;
			}
		}
		MascotLog.exit("MascotContentDetail.getContentDataResolve");

		// Null here means the archive held no entry whose name contains ".xml".
		return settei;
	}

	/**
	 * Decodes one image by name. With a buffer, it looks up the lowercase name in eventPoint and
	 * decodes that byte range. Without a buffer, it scans zipdata through getImageForZipBitmap. It
	 * returns null for a null name, an unknown name, null zipdata or a decode IOException.
	 */
	public static ArrayList<Bitmap> getImageForBitmapDetail(String imgaename,ByteBuffer buf,HashMap<String, Point> eventPoint,MascotHeaderData header,byte[] zipdata, boolean isGIFAnimation) {

		ArrayList<Bitmap> img = null;

		MascotLog.enter("MascotContentDetail.getImageForBitmapDetail");
		// A null name ends the method before any lookup, so the caller gets null.
		if(imgaename == null){
			//ファイル名パラメータチェック
			MascotLog.exit("MascotContentDetail.getImageForBitmapDetail null");
			return img;
		}
		String tmp = imgaename.toLowerCase();

		if(buf != null)
		{
			MascotLog.debug("MascotContentDetail.getPertinentEventImage getPoint :" + tmp);
			// A missing key means the image was not cached by getContentDataResolve, or the buffer
			// filled up before this file was reached.
			Point pos = eventPoint.get(tmp);
			if(pos == null){
				//PNGファイル無し
				MascotLog.exit("MascotContentDetail.getImageForBitmapDetail not point");
				return img;
			}
			// The array length is end minus start. For the point (100, 350) that gives 250 bytes,
			// which are then read from position 100.
			byte[] dat = new byte[(pos.y - pos.x)];
			((Buffer) buf).position(pos.x);
			buf.get(dat,0,dat.length);

			try {
				// The lowercase name and the header's format are passed to the decoder. After the
				// read, the buffer position sits at the range's end (350 in the example), so
				// callers must not count on the position they had before.
				img = MascotSettingDataXmlParser.getBitmap(tmp, dat, header.getHeaderFormat(), isGIFAnimation);
			} catch (IOException e) {
				MascotLog.error("MascotContentDetail.getImageForBitmapDetail", e);
				img = null;
			}
		}
		else
		{
			// With neither a buffer nor ZIP bytes there is no source to read, so null is returned.
			if(zipdata == null){
				return img;
			}
			ByteArrayInputStream inputStream = new ByteArrayInputStream(zipdata);
			ZipInputStream zipStream =  new ZipInputStream(inputStream);
			// Both the caller's name and its lowercase form are passed: the lowercase form for
			// matching entry names, the original form for the decoder.
			img = getImageForZipBitmap(imgaename, tmp, header, zipStream, isGIFAnimation);
		}
		MascotLog.exit("MascotContentDetail.getImageForBitmapDetail");
		return img;
	}

	/**
	 * zip形式情報からBitmap画像を取得します。
	 *
	 * @return Bitmapリスト
	 */
	public static final ArrayList<Bitmap> getImageForZipBitmap(String imgaename, String tmp,
			MascotHeaderData header,ZipInputStream zipStream
			, boolean isGIFAnimation){

		// Scans the archive for the first non-directory entry whose lowercase name contains tmp
		// and decodes only that entry. The match is by substring: tmp "a.png" matches the entry
		// "data.png". It returns null if nothing matches or an IOException occurs. The ZIP stream
		// is closed on every path.
		MascotLog.enter("MascotContentDetail.getImageForZipBitmap");
		ArrayList<Bitmap> returnBitmapData = null;
		try{
			ZipEntry zipEntry;
			while ((zipEntry=zipStream.getNextEntry()) != null)
			{
				if(zipEntry.isDirectory()){
					zipStream.closeEntry();
					continue;
				}

				// Lowercasing the entry name makes the match case insensitive, since tmp is
				// expected to be lowercase already.
				String zipEntryName = zipEntry.getName().toLowerCase();
				int intTmp = -1;
				if(zipEntryName != null){
					intTmp = zipEntryName.indexOf(tmp);
				}

				// An entry that does not contain the name is closed, so getNextEntry moves to the
				// next one.
				if(intTmp == -1){
					zipStream.closeEntry();
					continue;
				}
				// The matching entry is read fully into memory, because the decoder takes a byte
				// array.
				ByteArrayOutputStream work = new ByteArrayOutputStream();
				byte[] b = new byte[1024 * 8];
				int l;
				while((l = zipStream.read(b)) > 0) {
					work.write(b, 0, l);
				}
				byte[] dat = work.toByteArray();
				returnBitmapData = MascotSettingDataXmlParser.getBitmap(imgaename, dat, header.getHeaderFormat(), isGIFAnimation);
				work.close();
				// Only the first matching entry is decoded; later entries that would also match
				// are never read.
				break;
			}
			zipStream.close();
		}catch(IOException e){
			MascotLog.error("MascotContentDetail.getImageForZipBitmap", e);
			MascotLog.exit("MascotContentDetail.getImageForZipBitmap null");
			return null;
		}finally{
			try {
				zipStream.close();
			} catch (IOException e) {
				MascotLog.error("MascotContentDetail.decode zipnoentry",e);
			}
		}
		MascotLog.exit("MascotContentDetail.getImageForZipBitmap");
		return returnBitmapData;
	}

	/**
	 * 指定種別のAllEventデータを取得します。
	 * 複数該当する場合はリスト後方のデータを返します。
	 */
	public static final AllEvent getEventLevelAllDetail(String eventType, List<MascotVariousEventData> variousEventList) {
		// The type test sits inside the loop, so each element replaces the previous answer. The
		// result therefore comes from the last element, even when that element's getter returns
		// null. An empty list or an unrecognised type gives null, and eventType must not be null.
		MascotLog.enter("MascotContentDetail.getEventLevelAllDetail");
		AllEvent allEvent = null;
		for (MascotVariousEventData variousEvent : variousEventList) {
			if (eventType.equals("alarm")) {
				allEvent = variousEvent.getAlarmEventList();
			}
			else if (eventType.equals("today")) {
				allEvent = variousEvent.getTodayEventList();
			}
			else if (eventType.equals("missed_call")) {
				allEvent = variousEvent.getMissedCallEventList();
			}
			else if (eventType.equals("receive_mail")) {
				allEvent = variousEvent.getReceiveMailEventList();
			}
		}
		MascotLog.exit("MascotContentDetail.getEventLevelAllDetail");
		return allEvent;
	}

	/**
	 * インフォメーションイベントのリストを取得します。
	 */
	public static final List<InfomationEvent> getEventLevelInfoDetail(String eventType, List<MascotVariousEventData> variousEventList) {
		// Only the type "information" selects anything. Any other value, or an empty list, returns
		// null, and the last element in the list wins.
		MascotLog.enter("MascotContentDetail.getEventLevelInfoDetail");
		List<InfomationEvent> infoEventList = null;
		for (MascotVariousEventData variousEvent : variousEventList) {
			if (eventType.equals("information")) {
				infoEventList = variousEvent.getInformationEventList();
			}
		}
		MascotLog.exit("MascotContentDetail.getEventLevelInfoDetail");
		return infoEventList;
	}

	/**
	 * デフォルトイベントを取得します。
	 */
	public static final DefaultEvent getEventLevelDefaultDetail(String eventType, List<MascotVariousEventData> variousEventList) {
		// Only the type "default" selects anything. Otherwise null is returned, and the last
		// element wins when there are several.
		MascotLog.enter("MascotContentDetail.getEventLevelDefaultDetail");
		DefaultEvent defaultEvent = null;
		for (MascotVariousEventData variousEvent : variousEventList) {
			if (eventType.equals("default")) {
				defaultEvent = variousEvent.getDefaultEventList();
			}
		}
		MascotLog.exit("MascotContentDetail.getEventLevelDefaultDetail");
		return defaultEvent;
	}

	/**
	 * 未読メールイベントのリストを取得します。
	 */
	public static final List<UnReadMailEvent> getEventLevelUnReadDetail(String eventType, List<MascotVariousEventData> variousEventList) {
		// Only the type "unread_mail" selects anything. Otherwise null is returned, and the last
		// element wins when there are several.
		MascotLog.enter("MascotContentDetail.getEventLevelUnReadDetail");
		List<UnReadMailEvent> unReadEventList = null;
		for (MascotVariousEventData variousEvent : variousEventList) {
			if (eventType.equals("unread_mail")) {
				unReadEventList = variousEvent.getUnreadMailEventList();
			}
		}
		MascotLog.exit("MascotContentDetail.getEventLevelUnReadDetail");
		return unReadEventList;
	}


	/**
	 * 季節情報を比較します。
	 * ＜比較条件＞
	 * 　　条件情報内の季節情報が不正だった際、falseを返します。
	 * 　　条件情報内の季節情報と、処理対象日時の季節情報が一致した場合、trueを返します。
	 * 　　条件情報内の季節情報と、処理対象日時の季節情報が一致しなかった場合、falseを返します。
	 *
	 *
	 * @param cal 季節比較用データ
	 * @param cond 条件指定データ
	 * @return 判定結果
	 */
	public final static boolean isCompDateSeason(final Calendar cal, DataCondition cond) {

		// A null condition or an empty season passes. Otherwise the value must be 1 to 4, and the
		// calendar month must fall in that season's three months. Season 4 wraps across the year:
		// months 12, 1 and 2 all pass.
		MascotLog.enter("MascotContentDetail.isCompDateSeason");
		int intTmp = 0;

		if(cond != null){
			MascotLog.debug("Condition Season:" + cond.getSeason());

			if (cond.getSeason().length() == 0) {
				//条件に指定がなければ、無条件OK
				MascotLog.exit("MascotContentDetail.isCompDateSeason");
				return true;
			}
			MascotLog.debug("SearchKey Season:" + (((cal.get(Calendar.MONTH) + 1) / 3)));

			// Calendar.MONTH counts from 0, so adding 1 gives months 1 to 12. March is MONTH 2,
			// becomes 3, and passes season 1.
			int month = cal.get(Calendar.MONTH) + 1;

			try {
				// Text that is not a number becomes 0 and ends in the default branch. So "spring",
				// like "5", fails the condition instead of throwing.
				intTmp = Integer.parseInt(cond.getSeason());
			} catch (NumberFormatException e) {
				intTmp = 0;
			}
			switch (intTmp) {
			case 1: // 春(3月から5月)
				if (month != 3 && month != 4 && month != 5) {
					MascotLog.exit("MascotContentDetail.isCompDateSeason");
					return false;
				}
				break;
			case 2:// 夏(6月から8月)
				if (month != 6 && month != 7 && month != 8) {
					MascotLog.exit("MascotContentDetail.isCompDateSeason");
					return false;
				}
				break;
			case 3:// 秋 (9月から11月)
				if (month != 9 && month != 10 && month != 11){
					MascotLog.exit("MascotContentDetail.isCompDateSeason");
					return false;
				}
				break;
			case 4:// 冬(12月から 2月)
				if (month != 12 && month != 1 && month != 2){
					MascotLog.exit("MascotContentDetail.isCompDateSeason");
					return false;
				}
				break;
			default:
				// 季節情報不正の場合は条件チェックoutの為、処理評価対象外とする。
				MascotLog.exit("MascotContentDetail.isCompDateSeason");
				return false;
			}
		}
		MascotLog.exit("MascotContentDetail.isCompDateSeason");
		return true;
	}

	/**
	 * 処理対象の曜日情報を比較します。
	 * ＜比較条件＞
	 * 　　条件情報内の曜日情報が不正だった際、falseを返します。
	 * 　　条件情報内の曜日情報と、処理対象日時の曜日情報が一致した場合、trueを返します。
	 * 　　条件情報内の曜日情報と、処理対象日時の曜日情報が一致しなかった場合、falseを返します。
	 *
	 * @param cal 曜日比較用データ
	 * @param cond 条件指定データ
	 * @return 判定結果
	 */
	public final static boolean isCompDateWeek(final Calendar cal, DataCondition cond) {

		// The condition value is compared with Calendar.DAY_OF_WEEK, where Sunday is 1 and
		// Saturday is 7. Every case passes only when the two are equal, and any number outside 1
		// to 7 fails. A null condition or an empty week passes.
		MascotLog.enter("MascotContentDetail.isCompDateWeek");
		int intTmp = 0;

		if(cond != null){
			MascotLog.debug("Condition Week:" + cond.getWeek());

			if (cond.getWeek().length() == 0) {
				//条件に指定がなければ、無条件OK
				MascotLog.exit("MascotContentDetail.isCompDateWeek");
				return true;
			}
			MascotLog.debug("SearchKey Week:" + cal.get(Calendar.DAY_OF_WEEK));

			int week = cal.get(Calendar.DAY_OF_WEEK);

			// Unlike the season check, this parse is not guarded, so non-numeric text throws
			// NumberFormatException to the caller.
			intTmp = Integer.parseInt(cond.getWeek());
			switch (intTmp) {
			case 1:// java:1:日 event:1 日曜日
				if (week != 1){
					MascotLog.exit("MascotContentDetail.isCompDateWeek");
					return false;
				}
				break;
			case 2:// java:2:月 event:2 月曜日
				if (week != 2){
					MascotLog.exit("MascotContentDetail.isCompDateWeek");
					return false;
				}
				break;
			case 3:// java:3:火 event:3 火曜日
				if (week != 3){
					MascotLog.exit("MascotContentDetail.isCompDateWeek");
					return false;
				}
				break;
			case 4:// java:4:水 event:4 水曜日
				if (week != 4){
					MascotLog.exit("MascotContentDetail.isCompDateWeek");
					return false;
				}
				break;
			case 5:// java:5:木 event:5 木曜日
				if (week != 5){
					MascotLog.exit("MascotContentDetail.isCompDateWeek");
					return false;
				}
				break;
			case 6:// java:6:金 event:6 金曜日
				if (week != 6){
					MascotLog.exit("MascotContentDetail.isCompDateWeek");
					return false;
				}
				break;
			case 7:// java:7:土 event:7 土曜日
				if (week != 7){
					MascotLog.exit("MascotContentDetail.isCompDateWeek");
					return false;
				}
				break;
			default:
				MascotLog.exit("MascotContentDetail.isCompDateWeek");
				return false;
			}
		}
		MascotLog.exit("MascotContentDetail.isCompDateWeek");
		return true;
	}

	/**
	 * 処理対象の年月日情報を比較します。
	 * ＜比較条件＞
	 * 　　条件情報が未指定(null)の場合、trueを返します。
	 * 　　条件情報内の年情報もしくは月情報もしくは日情報と、処理対象日時の年情報もしくは月情報もしくは日情報が一致しない場合、はfalseを返します。
	 * 　　上記以外はtrueを返却します。
	 *
	 * @param cal 年月日比較用データ
	 * @param cond 条件指定データ
	 * @return 判定結果
	 */
	public final static boolean isCompDateYMD(final Calendar cal, DataCondition cond) {
		// Each non-empty field of year, month and day must equal the calendar value, and empty
		// fields act as wildcards. With year "", month "12" and day "25", any 25 December passes.
		// The fields are parsed without a guard, so non-numeric text throws NumberFormatException.
		MascotLog.enter("MascotContentDetail.isCompDateYMD");
		int intTmp = 0;
		int month = 0;
		if(cond != null){
			MascotLog.debug("Condition Year:" + cond.getYear());
			if (cond.getYear().length() != 0) {

				MascotLog.debug("SearchKey Year:" + cal.get(Calendar.YEAR));

				intTmp = Integer.parseInt(cond.getYear());
				if (intTmp != (cal.get(Calendar.YEAR))){
					MascotLog.exit("MascotContentDetail.isCompDateYMD");
					return false;
				}
			}
			MascotLog.debug("Condition Month:" + cond.getMonth());
			// The month is turned from Calendar's 0-based value into 1 to 12 before comparing, so
			// "1" means January.
			month = cal.get(Calendar.MONTH) + 1;
			if (cond.getMonth().length() != 0) {
				MascotLog.debug("SearchKey Month:" + month);

				intTmp = Integer.parseInt(cond.getMonth());
				if (intTmp != month){
					MascotLog.exit("MascotContentDetail.isCompDateYMD");
					return false;
				}
			}
			MascotLog.debug("Condition Day:" + cond.getDay());
			if (cond.getDay().length() != 0) {
				MascotLog.debug("SearchKey Day:" + cal.get(Calendar.DAY_OF_MONTH));
				intTmp = Integer.parseInt(cond.getDay());
				if (intTmp != (cal.get(Calendar.DAY_OF_MONTH))){
					MascotLog.exit("MascotContentDetail.isCompDateYMD");
					return false;
				}
			}
			MascotLog.exit("MascotContentDetail.isCompDateYMD");
			return true;
		}else{
			MascotLog.exit("MascotContentDetail.isCompDateYMD");
			return true;
		}
	}

	/**
	 * 処理対象時刻情報を比較する。
	 * ＜比較条件＞
	 * 　　条件情報が未指定(null)の場合は、trueを返します。
	 * 　　終了時刻が未設定の場合は、開始時刻のみ判定します。
	 * 　　開始時刻もしくは終了時刻の形式が不正な場合、または終了時刻のみ設定されている場合は、falseを返却します。
	 * 　　処理対象時刻が開始時刻より前（未満）の場合、falseを返します。
	 * 　　処理対象時刻が終了時刻より後（より大きい）の場合、falseを返却します。
	 * 　　上記以外の場合は、trueを返します。
	 *
	 * @param cal 時刻比較用データ
	 * @param cond 条件指定データ
	 * @return 判定結果
	 */
	public final static boolean isCompDateStartEnd(final Calendar cal, DataCondition cond) {
		// Times are four-character "HHmm" strings, and both bounds are inclusive. With start
		// "0900" and end "1730", 09:00 and 17:30 pass but 17:31 fails. Both bounds are compared
		// within the same day, so a range such as 2200 to 0200 matches no time. A null condition,
		// or both times empty, passes.
		MascotLog.enter("MascotContentDetail.isCompDateStartEnd");
		boolean result = false;
		int hour;
		int min;

		if(cond != null){

			MascotLog.debug("Condition StartTime:" + cond.getStartTime());
			if (cond.getStartTime().length() != 0)
			{
				MascotLog.debug("SearchKey StartTime:" + String.format("%02d",cal.get(Calendar.HOUR_OF_DAY)) + String.format("%02d", cal.get(Calendar.MINUTE)));

				String tmp = cond.getStartTime();
				// Only the length is checked. Text of length 4 that is not numeric, such as
				// "9:00", reaches parseInt and throws NumberFormatException.
				if(tmp.length() != 4)
				{
					MascotLog.warning("isCompDateStartEnd:The time format is not hhMM.");
					return result;
				}

				hour = Integer.parseInt(tmp.substring(0, 2));
				min = Integer.parseInt(tmp.substring(2, 4));

				int nhour = cal.get(Calendar.HOUR_OF_DAY);
				int nmin = cal.get(Calendar.MINUTE);

				// Comparing hours first and then minutes at an equal hour works as "start is later
				// than now". For a start of 09:30, 09:15 fails and 09:30 passes.
				if (hour > nhour){
					MascotLog.exit("MascotContentDetail.isCompDateStartEnd");
					return result;
				}

				if (hour == nhour) {
					if (min > nmin){
						MascotLog.exit("MascotContentDetail.isCompDateStartEnd");
						return result;
					}
				}

				// From here on, result being true records that a valid start time was given and
				// has passed; the end check relies on this.
				result = true;
			}

			MascotLog.debug("Condition EndTime:" + cond.getEndTime());
			if (cond.getEndTime().length() != 0)
			{
				MascotLog.debug("SearchKey EndTime:" + String.format("%02d", cal.get(Calendar.HOUR_OF_DAY)) + String.format("%02d", cal.get(Calendar.MINUTE)));

				// Every failed start check has already returned, so result can only be false here
				// when the start time is empty. An end time without a start time fails the
				// condition.
				if(result == false)
				{
					MascotLog.warning("isCompDateStartEnd:The start time is not set.");
					return result;
				}

				String tmp = cond.getEndTime();
				if(tmp.length() != 4)
				{
					MascotLog.warning("isCompDateStartEnd:The time format is not hhMM.");
					result = false;
					return result;
				}

				hour = Integer.parseInt(tmp.substring(0, 2));
				min = Integer.parseInt(tmp.substring(2, 4));

				int nhour = cal.get(Calendar.HOUR_OF_DAY);
				int nmin = cal.get(Calendar.MINUTE);

				// This mirrors the start check: the condition fails once the current time is past
				// the end, and equality passes.
				if (hour < nhour){
					result = false;
					MascotLog.exit("MascotContentDetail.isCompDateStartEnd");
					return result;
				}

				if (hour == nhour) {
					if (min < nmin){
						result = false;
						MascotLog.exit("MascotContentDetail.isCompDateStartEnd");
						return result;
					}
				}

				result = true;
			}
			else
			{
				// Reached when no end time is given. Either only a start was given and it passed,
				// or neither time was given.
				result = true;
			}
			MascotLog.exit("MascotContentDetail.isCompDateStartEnd");
			return result;
		}else{
			result = true;
		}
		MascotLog.exit("MascotContentDetail.isCompDateStartEnd");
		return result;
	}


	/**
	 * 条件指定データと日時を比較します。季節、曜日、年月日、時刻の順に判定します。
	 * @param cond 条件指定データ
	 * @param cal 時刻比較用データ
	 * @return 検索結果
	 */
	public static boolean compDate(Calendar cal, DataCondition cond) {
		// The four checks run in the order season, week, date, time, and the first failure stops
		// the chain. The log lines read cond.getConditionId(), so a condition object must be
		// supplied even though each check on its own accepts null.
		MascotLog.enter("MascotContentDetail.compDate");
		boolean tmp = false;

		tmp = isCompDateSeason(cal, cond);
		if (tmp == false)
		{
			MascotLog.debug("==================================");
			MascotLog.debug("compDate-CompDateSeason---false:"
					+ cond.getConditionId());
		}
		else
		{
			tmp = isCompDateWeek(cal, cond);
			if (tmp == false)
			{
				MascotLog.debug("==================================");
				MascotLog.debug("compDate-CompDateWeek-----false:"
						+ cond.getConditionId());
			}
			else
			{
				tmp = isCompDateYMD(cal, cond);
				if (tmp == false)
				{
					MascotLog.debug("==================================");
					MascotLog.debug("compDate-CompDateYMD------false:"
							+ cond.getConditionId());
				}
				else
				{
					tmp = isCompDateStartEnd(cal, cond);
					if (tmp == false)
					{
						MascotLog.debug("==================================");
						MascotLog.debug("compDate-CompDateStartEnd-false:"
								+ cond.getConditionId());
					}
					else
					{
						MascotLog.debug("==================================");
						MascotLog.debug("compDate-------------------true："
								+ cond.getConditionId());
						MascotLog.debug("SearchResult:true");
						MascotLog.exit("MascotContentDetail.compDate");
						return true;
					}
				}
			}
		}
		return false;
	}


	/**
	 * Collects an event for each usable basic entry, looking at no more than the first 100. An
	 * entry is kept only when its mascot has center images and its mascot ID passes
	 * isSerialNumberCheck. The result is never null, but it may be empty.
	 */
	public final ArrayList<PertinentEventData> getBaseDataBlock(AllEvent event,
			MascotCorrespondData corr) {
		MascotLog.enter("MascotContentDetail.getBaseData");
		ArrayList<PertinentEventData> retList = new ArrayList<PertinentEventData>(100);
		int baseCount = 0;

		for (AllEventBaseData basicData : event.getBasicData()) {
			// The counter goes up before the null test, so null entries also count toward the
			// limit of 100.
			if (baseCount >= 100){
				break;
			}
			baseCount++;
			if(basicData != null){
				if(true == needImageCheck(basicData.getMascotId(),"fix",corr)){
					PertinentEventData pertinentEventData = getBaseDataDetail(basicData);
					if(pertinentEventData != null){
						retList.add(pertinentEventData);
					}
				}
			}
		}
		MascotLog.debug("getBaseData：baseDataCount "+baseCount);
		MascotLog.exit("MascotContentDetail.getBaseData");
		return retList;
	}

	/**
	 * Returns the first change entry, in list order, that lists mascotStatus among its condition
	 * IDs and has a usable fixed mascot, or null. It checks at most 100 entries and 100 condition
	 * IDs per entry, and the condition count restarts for each entry.
	 */
	public final PertinentEventData getChangeDataBlock(AllEvent event,
			String mascotStatus, MascotCorrespondData corr) {
		MascotLog.enter("MascotContentDetail.getChangeData");
		int changeCount = 0;
		int condCount = 0;
		for (AllEventChangeData allEventChange : event.getChangeData()) {
			if (changeCount >= 100){
				break;
			}
			changeCount++;
			condCount = 0;
			for (String conditionId : allEventChange.getConditionId()) {
				if (condCount >= 100){
					break;
				}
				condCount++;
				// mascotStatus is the receiver, so it must not be null, while a null condition ID
				// simply fails to match.
				if (!mascotStatus.equals(conditionId)) {
					continue;
				}
				if(true == needImageCheck(allEventChange.getMascotId(),"fix",corr))
				{
					PertinentEventData pertinentEventData = getChangeDataDetail(allEventChange);
					if(pertinentEventData != null){
						MascotLog.debug("getChangeData：changeDataCondCount "+condCount);
						MascotLog.exit("MascotContentDetail.getChangeData");
						return pertinentEventData;
					}
				}

			}
			MascotLog.debug("MascotContentDetail：changeDataCondCount "+condCount);
		}
		MascotLog.debug("MascotContentDetail.getChangeData：changeDataCount "+changeCount);
		MascotLog.exit("MascotContentDetail.getChangeData");
		return null;
	}

	/**
	 * Works like getBaseDataBlock but builds each event with the info event's action ID. If that
	 * action ID fails isSerialNumberCheck, every detail is null and the list comes back empty.
	 */
	public final ArrayList<PertinentEventData> getInfoBaseDataBlock(
			InfomationEvent infoEvent, MascotCorrespondData corr) {
		MascotLog.enter("MascotContentDetail.getInfoBaseData");

		ArrayList<PertinentEventData> retList = new ArrayList<PertinentEventData>(100);
		int baseCount = 0;
		for (AllEventBaseData basicData : infoEvent.getBasicData()) {
			if (baseCount >= 100){
				break;
			}
			baseCount++;
			if(basicData == null){
				continue;
			}
			if(true == needImageCheck(basicData.getMascotId(),"fix",corr)){
				PertinentEventData pertinentEventData = getInfoBaseDataDetail(infoEvent, basicData);
				if(pertinentEventData != null){
					retList.add(pertinentEventData);
				}
			}
		}

		MascotLog.debug("MascotContentDetail.getInfoBaseData：informationBaseDataCount "+baseCount);
		MascotLog.exit("MascotContentDetail.getInfoBaseData");
		return retList;
	}

	/**
	 * Same search as getChangeDataBlock, also limited to 100 conditions per change entry. The
	 * action ID comes from infoEvent.
	 */
	public final PertinentEventData getInfoChangeDataBlock(
			InfomationEvent infoEvent, String mascotStatus,
			MascotCorrespondData corr) {
		// When the info event's action ID fails isSerialNumberCheck, every detail build gives
		// null, so the search ends by returning null even when a condition ID matches.
		MascotLog.enter("MascotContentDetail.getInfoChangeData");
		int changeDataCount = 0;
		int conditionCount = 0;
		for (AllEventChangeData changeData : infoEvent.getChangeData()) {
			if (changeDataCount >= 100){
				break;
			}
			changeDataCount++;
			conditionCount = 0;
			for (String conditionId : changeData.getConditionId()) {
				if (conditionCount >= 100){
					break;
				}
				conditionCount++;
				if (!mascotStatus.equals(conditionId)) {
					continue;
				}
				if(true == needImageCheck(changeData.getMascotId(),"fix",corr)){
					PertinentEventData pertinentEventData = getInfoChangeDataDetail(infoEvent, changeData);

					if(pertinentEventData != null){
						MascotLog.debug("getInfoChangeData：conditionCount "+conditionCount);
						MascotLog.exit("MascotContentDetail.getInfoChangeData");
						return pertinentEventData;
					}
				}

			}
			MascotLog.debug("MascotContentDetail：conditionCount "+conditionCount);
		}
		MascotLog.debug("MascotContentDetail：informationChangeDataCount "+changeDataCount);
		MascotLog.exit("MascotContentDetail.getInfoChangeData");
		return null;
	}

	/**
	 * The type names "slideData", "fixData" and "randomData" choose both the map read from each
	 * entry and the image check, which is "slide", "fix" or "random". Any other type still counts
	 * entries but adds nothing, so an empty list is returned. All three branches build their
	 * result through getBaseSlideDetail.
	 */
	public final List<PertinentEventData> getDefaultBaseDataBlock(
			DefaultEvent deaultEvent, String type, MascotCorrespondData corr) {
		MascotLog.enter("MascotContentDetail.getDefaultBaseData");
		List<PertinentEventData> retList = new ArrayList<PertinentEventData>(100);
		int basicDataCount = 0;

		for (DefaultEventBaseData dBasicData : deaultEvent.getBasicData()) {
			if (basicDataCount >= 100){
				break;
			}
			basicDataCount++;
			PertinentEventData defaultBaseDetail = new PertinentEventData();
			if ("slideData".equals(type)) {
				MascotLog.debug("getDefaultBaseData-SlideData");
				DefaultEventBaseSlideData dEBSlideSlideData = dBasicData.getSlideMap();
				if(dEBSlideSlideData != null){
					if(true == needImageCheck(dEBSlideSlideData.getMascotId(),"slide",corr)){
						defaultBaseDetail = getBaseSlideDetail(dEBSlideSlideData);
						if(defaultBaseDetail != null){
							retList.add(defaultBaseDetail);
						}

					}
				}

			}

			else if ("fixData".equals(type)) {
				MascotLog.debug("getDefaultBaseData-FixData");
				DefaultEventBaseSlideData dEBFixData = dBasicData.getFixMap();
				if(dEBFixData != null){
					if(true == needImageCheck(dEBFixData.getMascotId(),"fix",corr)){
						defaultBaseDetail = getBaseSlideDetail(dEBFixData);
						if(defaultBaseDetail != null){
							retList.add(defaultBaseDetail);
						}

					}
				}
			}
			else if ("randomData".equals(type)) {
				MascotLog.debug("getDefaultBaseData-RandomData");
				DefaultEventBaseSlideData dEBRandomData = dBasicData.getRandomMap();
				if(dEBRandomData != null){
					if(true == needImageCheck(dEBRandomData.getMascotId(),"random",corr)){
						defaultBaseDetail = getBaseSlideDetail(dEBRandomData);
						if(defaultBaseDetail != null){
							retList.add(defaultBaseDetail);
						}

					}
				}
			}
		}
		MascotLog.debug("getDefaultBaseData：defaultBaseDataCount "+basicDataCount);
		MascotLog.exit("MascotContentDetail.getDefaultBaseData");
		return retList;
	}

	/**
	 * Returns the first entry whose map for the chosen type lists mascotStatus and passes the
	 * image check, or null. Each change entry must have a non-null map for that type, because its
	 * condition IDs are read without a null test.
	 */
	public final PertinentEventData getDefaultChangeDataBlock(
			DefaultEvent deaultEvent, String mascotStatus, String type,
			MascotCorrespondData corr) {
		MascotLog.enter("MascotContentDetail.getDefaultChangeData");
		int changeDataCount = 0;
		int changeDataCondCount = 0;

		PertinentEventData defaultChangeDetail = new PertinentEventData();
		DefaultEventChangeSlideData dEBSlideSlideData;
		DefaultEventChangeSlideData dEBFixData;
		DefaultEventChangeSlideData dEBRandomData;
		for (DefaultEventChangeData changeData : deaultEvent.getChangeData()) {
			if (changeDataCount >= 100){
				break;
			}
			changeDataCount++;
			// The condition counter restarts for each change entry, so the limit of 100 applies
			// per entry, not across all entries.
			changeDataCondCount = 0;

			if ("slideData".equals(type)) {
				MascotLog.debug("getDefaultChangeData-SlideData");
				dEBSlideSlideData = changeData.getSlideMap();
				for (String conditionId : dEBSlideSlideData.getConditionId()) {
					if (changeDataCondCount >= 100){
						break;
					}
					changeDataCondCount++;
					if (!mascotStatus.equals(conditionId)) {
						continue;
					}
					if(true == needImageCheck(dEBSlideSlideData.getMascotId(),"slide",corr)){
						defaultChangeDetail = getChangeSlideDetail(dEBSlideSlideData);
						if(defaultChangeDetail != null){
							MascotLog.debug("getDefaultChangeData：defChgCondCount "+changeDataCondCount);
							MascotLog.debug("getDefaultChangeData：defChgCount "+changeDataCount);
							MascotLog.exit("MascotContentDetail.getDefaultChangeData");
							return defaultChangeDetail;
						}

					}
				}
				MascotLog.debug("MascotContent.getDefaultChangeData：defaultChangeDataCondCount "+changeDataCondCount);

			}

			else if ("fixData".equals(type)) {
				MascotLog.debug("getDefaultChangeData-FixData");
				dEBFixData = changeData.getFixMap();
				for (String conditionId : dEBFixData.getConditionId()) {
					if (changeDataCondCount >= 100){
						break;
					}
					changeDataCondCount++;
					if (!mascotStatus.equals(conditionId)) {
						continue;
					}
					if(true == needImageCheck(dEBFixData.getMascotId(),"fix",corr)){
						defaultChangeDetail = getChangeSlideDetail(dEBFixData);
						if(defaultChangeDetail != null){
							MascotLog.debug("getDefaultChangeData：defChgCondCount "+changeDataCondCount);
							MascotLog.debug("getDefaultChangeData：defChgDataCount "+changeDataCount);
							MascotLog.exit("MascotContentDetail.getDefaultChangeData");
							return defaultChangeDetail;
						}
					}
				}
				MascotLog.debug("getDefaultChangeData：defaultChangeDataCondCount "+changeDataCondCount);

			}
			else if ("randomData".equals(type)) {
				MascotLog.debug("getDefaultChangeData-RandomData");
				dEBRandomData = changeData.getRandomMap();
				for (String conditionId : dEBRandomData.getConditionId()) {
					if (changeDataCondCount >= 100){
						break;
					}
					changeDataCondCount++;
					if (!mascotStatus.equals(conditionId)) {
						continue;
					}
					if(true == needImageCheck( dEBRandomData.getMascotId(),"random",corr)){
						defaultChangeDetail = getChangeSlideDetail(dEBRandomData);
						if(defaultChangeDetail != null){
							MascotLog.debug("getDefaultChangeData：defChgCondCount "+changeDataCondCount);
							MascotLog.debug("getDefaultChangeData：defChgCount "+changeDataCount);
							MascotLog.exit("MascotContentDetail.getDefaultChangeData");
							return defaultChangeDetail;
						}

					}
				}
				MascotLog.debug("getDefaultChangeData：defaultChangeDataCondCount "+changeDataCondCount);
			}

		}
		MascotLog.debug("getDefaultChangeData：defaultChangeDataCount "+changeDataCount);
		MascotLog.exit("MascotContentDetail.getDefaultChangeData");
		return null;
	}

	/**
	 * The action ID comes from the info event and the mascot ID from the basic entry; both must
	 * pass isSerialNumberCheck or null is returned. The popup ID is optional and is set only when
	 * it passes. For example, action "03" with mascot "1" gives null, because "1" is not two
	 * digits.
	 */
	public static PertinentEventData getInfoBaseDataDetail(InfomationEvent infoEvent,AllEventBaseData basicData)
	{
		MascotLog.enter("MascotContentDetail.getInfoBaseDataDetail");
		PertinentEventData pertinentEventData = new PertinentEventData();

		MascotLog.debug("InfomationEventBase_ActionId:" + infoEvent.getActionId());
		if(isSerialNumberCheck(infoEvent.getActionId())){
			pertinentEventData.setActionId(infoEvent.getActionId());
		}else{
			MascotLog.exit("MascotContentDetail.getInfoBaseDataDetail");
			return null;
		}

		MascotLog.debug("AllEventBase_MascotId:" + basicData.getMascotId());
		if(isSerialNumberCheck(basicData.getMascotId())){
			pertinentEventData.setMascotId(basicData.getMascotId());
		}else{
			MascotLog.exit("MascotContentDetail.getInfoBaseDataDetail");
			return null;
		}

		MascotLog.debug("AllEventBase_PopupId:" + basicData.getPopupId());
		if(isSerialNumberCheck(basicData.getPopupId())){
			pertinentEventData.setPopupId(basicData.getPopupId());
		}
		MascotLog.exit("MascotContentDetail.getInfoBaseDataDetail");
		return pertinentEventData;
	}

	/**
	 * Has the same rules as getInfoBaseDataDetail, but the mascot and popup IDs come from a change
	 * entry.
	 */
	public static PertinentEventData getInfoChangeDataDetail(InfomationEvent infoEvent,AllEventChangeData changeData)
	{
		MascotLog.enter("MascotContentDetail.getInfoChangeDataDetail");
		PertinentEventData pertinentEventData = new PertinentEventData();

		MascotLog.debug("InfomationEventChange_ActionId:" + infoEvent.getActionId());
		if(isSerialNumberCheck(infoEvent.getActionId())){
			pertinentEventData.setActionId(infoEvent.getActionId());
		}else{
			MascotLog.exit("MascotContentDetail.getInfoChangeDataDetail");
			return null;
		}

		MascotLog.debug("InfomationEventChange_MascotId:" + changeData.getMascotId());
		if(isSerialNumberCheck(changeData.getMascotId())){
			pertinentEventData.setMascotId(changeData.getMascotId());
		}else{
			MascotLog.exit("MascotContentDetail.getInfoChangeDataDetail");
			return null;
		}

		MascotLog.debug("InfomationEventChange_PopupId:" + changeData.getPopupId());
		if(isSerialNumberCheck(changeData.getPopupId())){
			pertinentEventData.setPopupId(changeData.getPopupId());
		}
		MascotLog.exit("MascotContentDetail.getInfoChangeDataDetail");
		return pertinentEventData;
	}

	/**
	 * The mascot ID is required. The speed is set only when it is non-null, non-empty and accepted
	 * by MascotContent.isNumericCheck; otherwise it keeps the value of a new PertinentEventData.
	 */
	public static PertinentEventData getBaseSlideDetail(DefaultEventBaseSlideData baseSlideData)
	{
		MascotLog.enter("MascotContentDetail.getBaseSlideDetail");
		PertinentEventData pertinentEventData = new PertinentEventData();

		MascotLog.debug("DefaultEvent_Base_MascotId:" + baseSlideData.getMascotId());
		if(isSerialNumberCheck(baseSlideData.getMascotId())){
			pertinentEventData.setMascotId(baseSlideData.getMascotId());
		}else{
			MascotLog.exit("MascotContentDetail.getBaseSlideDetail");
			return null;
		}

		MascotLog.debug("DefaultEvent_Base_Speed:" + baseSlideData.getSpeed());
		if(baseSlideData.getSpeed() != null&& !"".equals(baseSlideData.getSpeed()))
		{
			if(MascotContent.isNumericCheck(baseSlideData.getSpeed()))
			{
				pertinentEventData.setSpeed(Integer.parseInt(baseSlideData.getSpeed()));
			}
		}

		MascotLog.exit("MascotContentDetail.getBaseSlideDetail");
		return pertinentEventData;
	}

	/**
	 * Has the same rules as getBaseSlideDetail, applied to change-side slide data.
	 */
	public static PertinentEventData getChangeSlideDetail(DefaultEventChangeSlideData changeSlideData)
	{
		MascotLog.enter("MascotContentDetail.getChangeSlideDetail");
		PertinentEventData pertinentEventData = new PertinentEventData();

		MascotLog.debug("DefaultEvent_Change_MascotId:" + changeSlideData.getMascotId());
		if(isSerialNumberCheck(changeSlideData.getMascotId())){
			pertinentEventData.setMascotId(changeSlideData.getMascotId());
		}else{
			MascotLog.exit("MascotContentDetail.getChangeSlideDetail");
			return null;
		}

		MascotLog.debug("DefaultEvent_Change_Speed:" + changeSlideData.getSpeed());
		if(changeSlideData.getSpeed() != null&& !"".equals(changeSlideData.getSpeed()))
		{
			if(MascotContent.isNumericCheck(changeSlideData.getSpeed()))
			{
				pertinentEventData.setSpeed(Integer.parseInt(changeSlideData.getSpeed()));
			}
		}
		MascotLog.exit("MascotContentDetail.getChangeSlideDetail");
		return pertinentEventData;
	}

	/**
	 * The mascot ID is required and a bad one gives null. A popup ID that fails the two-digit
	 * check is left unset without rejecting the entry.
	 */
	public static PertinentEventData getBaseDataDetail(AllEventBaseData basicData)
	{
		MascotLog.enter("MascotContentDetail.getBaseDataDetail");
		PertinentEventData pertinentEventData = new PertinentEventData();

		MascotLog.debug("BaseData_MascotId:" + basicData.getMascotId());
		if(isSerialNumberCheck(basicData.getMascotId())){
			pertinentEventData.setMascotId(basicData.getMascotId());
		}else{
			MascotLog.exit("MascotContentDetail.getBaseDataDetail");
			return null;
		}

		MascotLog.debug("BaseData_PopupId:" + basicData.getPopupId());
		if(isSerialNumberCheck(basicData.getPopupId())){
			pertinentEventData.setPopupId(basicData.getPopupId());
		}
		MascotLog.exit("MascotContentDetail.getBaseDataDetail");
		return pertinentEventData;
	}

	/**
	 * Has the same rules as getBaseDataDetail, applied to a change entry; condition IDs are not
	 * looked at here.
	 */
	public static PertinentEventData getChangeDataDetail(AllEventChangeData allEventChange)
	{
		MascotLog.enter("MascotContentDetail.getChangeDataDetail");
		PertinentEventData pertinentEventData = new PertinentEventData();

		MascotLog.debug("ChangeData_MascotId:" + allEventChange.getMascotId());
		if(isSerialNumberCheck(allEventChange.getMascotId())){
			pertinentEventData.setMascotId(allEventChange.getMascotId());
		}else{
			MascotLog.exit("MascotContentDetail.getChangeDataDetail");
			return null;
		}
		MascotLog.debug("ChangeData_PopupId:" + allEventChange.getPopupId());
		if(isSerialNumberCheck(allEventChange.getPopupId())){
			pertinentEventData.setPopupId(allEventChange.getPopupId());
		}
		MascotLog.exit("MascotContentDetail.getChangeDataDetail");
		return pertinentEventData;
	}

	/**
	 * [Default]ランダム抽出のデータを取得します。
	 *
	 * @param pertinentEvent Defaultデータ
	 * @param pertinentEventList 取得結果の格納先リスト
	 * @param type 対象画像種別
	 */
	public final void getRandomDefaultDetail(DefaultEvent pertinentEvent,
			List<PertinentEventData> pertinentEventList,MascotCorrespondData corr, String type) {
		// Appends candidates to the caller's list rather than returning them. The type names here
		// are "fix", "slide" and "random", unlike the "…Data" names used by the block methods.
		// Change entries are added without matching any status, so every usable entry from both
		// lists, up to 100 each, becomes a candidate.
		MascotLog.enter("MascotContentDetail.getRandomDefault");

		List<DefaultEventBaseData> baseDataList = pertinentEvent.getBasicData();
		if (baseDataList != null && !baseDataList.isEmpty()) {
			int baseCount = 0;
			for (DefaultEventBaseData baseData : baseDataList) {
				if (baseCount >= 100){
					break;
				}
				baseCount++;
				if ("fix".equals(type)) {
					DefaultEventBaseSlideData fixData = baseData.getFixMap();
					if (fixData != null) {
						if(true == needImageCheck(fixData.getMascotId(),type,corr)){
							MascotLog.debug("getRandomDefault-FixData");
							getRandomDefaultBaseDetail(fixData, pertinentEventList);
						}
					}

				}
				else if ("slide".equals(type)) {
					DefaultEventBaseSlideData slideData = baseData.getSlideMap();
					if (slideData != null) {
						if(true == needImageCheck(slideData.getMascotId(),type,corr)){
							MascotLog.debug("getRandomDefault-SlideData");
							getRandomDefaultBaseDetail(slideData, pertinentEventList);
						}
					}
				}
				else if ("random".equals(type)) {
					DefaultEventBaseSlideData randomData = baseData.getRandomMap();
					if (randomData !=  null) {
						if(true == needImageCheck(randomData.getMascotId(),type,corr)){
							MascotLog.debug("getRandomDefault-RandomData");
							getRandomDefaultBaseDetail(randomData,pertinentEventList);
						}
					}
				}
			}
			MascotLog.debug("getRandomDefault：randomDefaultBaseDataCount "+baseCount);
		}
		else
		{
			// With no basic entries, one PertinentEventData with no IDs set is appended in their
			// place, so the list gains at least one element from the base side.
			pertinentEventList.add(new PertinentEventData());
		}

		List<DefaultEventChangeData> changeDataList = pertinentEvent.getChangeData();
		if (changeDataList != null && !changeDataList.isEmpty())
		{
			int changeCount = 0;
			for (DefaultEventChangeData changeData : changeDataList) {
				if (changeCount >= 100){
					break;
				}
				changeCount++;
				if ("fix".equals(type)) {
					DefaultEventChangeSlideData fixData = changeData.getFixMap();
					if (fixData != null) {
						if(true == needImageCheck(fixData.getMascotId(),type,corr)){
							MascotLog.debug("getRandomDefault-FixData");
							getRandomDefaultChangeDetail(fixData,pertinentEventList);
						}
					}
				}
				else if ("slide".equals(type)) {
					DefaultEventChangeSlideData slideData = changeData.getSlideMap();
					if (slideData != null) {
						if(true == needImageCheck(slideData.getMascotId(),type, corr)){
							MascotLog.debug("getRandomDefault-SlideData");
							getRandomDefaultChangeDetail(slideData, pertinentEventList);
						}
					}
				}
				else if ("random".equals(type))
				{
					DefaultEventChangeSlideData randomData = changeData.getRandomMap();
					if (randomData != null) {
						if(true == needImageCheck(randomData.getMascotId(),type, corr)){
							MascotLog.debug("getRandomDefault-RandomData");
							getRandomDefaultChangeDetail(randomData, pertinentEventList);
						}
					}
				}
			}
			MascotLog.debug("getRandomDefault：randomDefaultChangeDataCount "+changeCount);
		}
		MascotLog.exit("MascotContentDetail.getRandomDefault");
		return;
	}

	/**
	 * [AllEvent_MissedCall]ランダム抽出のデータを取得します。
	 *
	 * @param pertinentEvent MissedCallデータ
	 * @param pertinentEventList 取得結果の格納先リスト
	 * @param type 対象画像種別
	 */
	public final void getRandomMissedCallDetail(AllEvent pertinentEvent,
			List<PertinentEventData> pertinentEventList, MascotCorrespondData corr, String type) {
		// Adds every usable basic entry and then every usable change entry, up to 100 of each,
		// with no status filtering. Both lists must be non-null, because they are iterated
		// directly. Each entry must pass needImageCheck for the given type and build a non-null
		// detail.
		MascotLog.enter("MascotContentDetail.getRandomMissedCall");

		int baseCount = 0;
		List<AllEventBaseData> baseDataList = pertinentEvent.getBasicData();
		for (AllEventBaseData baseData : baseDataList) {
			if (baseCount >= 100){
				break;
			}
			baseCount++;
			if(true==needImageCheck(baseData.getMascotId(),type,corr))
			{
				PertinentEventData baseDetail = getRandomBaseDataDetail(baseData);
				if(baseDetail != null)
				{
					pertinentEventList.add(baseDetail);
				}
			}
		}
		MascotLog.debug("getRandomMissedCall：randomMissedCallBaseDataCount "+baseCount);
		int changeCount = 0;
		List<AllEventChangeData> changeDataList = pertinentEvent.getChangeData();
		for (AllEventChangeData changeData : changeDataList) {
			if (changeCount >= 100){
				break;
			}
			changeCount++;
			if(true==needImageCheck(changeData.getMascotId(),type,corr)){
				PertinentEventData changeDetail = getRandomChangeDataDetail(changeData);
				if(changeDetail != null)
				{
					pertinentEventList.add(changeDetail);
				}
			}
		}
		MascotLog.debug("MascotContent.getRandomMissedCall：randomMissedCallChangeDataCount "+changeCount);
		MascotLog.exit("MascotContentDetail.getRandomMissedCall");
		return;
	}

	/**
	 * [AllEvent_UnReadMail]ランダム抽出のデータを取得します。
	 *
	 * @param pertinentEvent UnReadMailデータ
	 * @param pertinentEventList 取得結果の格納先リスト
	 * @param type 対象画像種別
	 */
	public final void getRandomUnReadDetail(UnReadMailEvent pertinentEvent,
			List<PertinentEventData> pertinentEventList, MascotCorrespondData corr, String type) {
		// Works like getRandomMissedCallDetail, but over an unread-mail event.
		MascotLog.enter("MascotContentDetail.getRandomUnRead");

		int baseCount = 0;
		List<AllEventBaseData> baseDataList = pertinentEvent.getBasicData();
		for (AllEventBaseData baseData : baseDataList) {
			if (baseCount >= 100){
				break;
			}
			baseCount++;
			if(true==needImageCheck(baseData.getMascotId(),type,corr))
			{
				PertinentEventData baseDetail = getRandomBaseDataDetail(baseData);
				if(baseDetail != null)
				{
					pertinentEventList.add(baseDetail);
				}
			}
		}
		MascotLog.debug("getRandomUnRead：randomUnReadBaseDataCount "+baseCount);
		int changeCount = 0;
		List<AllEventChangeData> changeDataList = pertinentEvent.getChangeData();
		for (AllEventChangeData changeData : changeDataList) {
			if (changeCount >= 100){
				break;
			}
			changeCount++;
			if(true==needImageCheck(changeData.getMascotId(),type,corr)){
				PertinentEventData changeDetail = getRandomChangeDataDetail(changeData);
				if(changeDetail != null)
				{
					pertinentEventList.add(changeDetail);
				}
			}
		}
		MascotLog.debug("MascotContentDetail.getRandomUnRead：randomUnReadChangeDataCount "+changeCount);
		MascotLog.exit("MascotContentDetail.getRandomUnRead");
		return;
	}

	/**
	 * [AllEvent_ReceiveMail]ランダム抽出のデータを取得します。
	 *
	 * @param pertinentEvent ReceiveMailデータ
	 * @param pertinentEventList 取得結果の格納先リスト
	 * @param type 対象画像種別
	 */
	public final void getRandomReceiveMailDetail(AllEvent pertinentEvent,
			List<PertinentEventData> pertinentEventList, MascotCorrespondData corr, String type) {
		// Works like getRandomMissedCallDetail, but over a receive-mail event.
		MascotLog.enter("MascotContentDetail.getRandomReceiveMail");

		int baseCount = 0;
		List<AllEventBaseData> baseDataList = pertinentEvent.getBasicData();
		for (AllEventBaseData baseData : baseDataList) {
			if (baseCount >= 100){
				break;
			}
			baseCount++;
			if(true==needImageCheck(baseData.getMascotId(),type,corr))
			{
				PertinentEventData baseDetail = getRandomBaseDataDetail(baseData);
				if(baseDetail != null)
				{
					pertinentEventList.add(baseDetail);
				}
			}
		}
		MascotLog.debug("getRandomReceiveMail：randomReceiveMailBaseDataCount "+baseCount);
		int changeCount = 0;
		List<AllEventChangeData> changeDataList = pertinentEvent.getChangeData();
		for (AllEventChangeData changeData : changeDataList) {
			if (changeCount >= 100){
				break;
			}
			changeCount++;
			if(true==needImageCheck(changeData.getMascotId(),type,corr))
			{
				PertinentEventData changeDetail = getRandomChangeDataDetail(changeData);
				if(changeDetail != null)
				{
					pertinentEventList.add(changeDetail);
				}
			}
		}
		MascotLog.debug("getRandomReceiveMail：randomReceiveMailChangeDataCount "+changeCount);
		MascotLog.exit("MascotContentDetail.getRandomReceiveMail");
		return;
	}

	/**
	 * [Default_Base]ランダム抽出のデータを取得します。
	 *
	 * @param baseSlideData ベーススライドイベントデータ情報
	 * @param pertinentEventList 取得結果の格納先リスト
	 */
	public static void getRandomDefaultBaseDetail(DefaultEventBaseSlideData baseSlideData,
			List<PertinentEventData> pertinentEventList)
	{
		// Appends the built event instead of returning it. An entry whose mascot ID fails
		// isSerialNumberCheck adds nothing, and the speed follows the same rules as in
		// getBaseSlideDetail.
		MascotLog.enter("MascotContentDetail.getRandomBaseDataDetail");
		PertinentEventData pertinentEventData = new PertinentEventData();

		MascotLog.debug("Random_DefaultEvent_Base_MascotId:" + baseSlideData.getMascotId());
		if(isSerialNumberCheck(baseSlideData.getMascotId())){
			pertinentEventData.setMascotId(baseSlideData.getMascotId());
		}else{
			MascotLog.exit("MascotContentDetail.getRandomBaseDataDetail");
			return;
		}

		MascotLog.debug("Random_DefaultEvent_Base_Speed:" + baseSlideData.getSpeed());
		if(baseSlideData.getSpeed() != null&& !"".equals(baseSlideData.getSpeed()))
		{
			if(MascotContent.isNumericCheck(baseSlideData.getSpeed()))
			{
				pertinentEventData.setSpeed(Integer.parseInt(baseSlideData.getSpeed()));
			}
		}

		pertinentEventList.add(pertinentEventData);

		MascotLog.exit("MascotContentDetail.getRandomBaseDataDetail");
		return;
	}

	/**
	 * [Default_Change]ランダム抽出のデータを取得します。
	 *
	 * @param changeSlideData チェンジスライドイベントデータ情報
	 * @param pertinentEventList 取得結果の格納先リスト
	 */
	public static void getRandomDefaultChangeDetail(DefaultEventChangeSlideData changeSlideData,
			List<PertinentEventData> pertinentEventList)
	{
		// Appends directly, like getRandomDefaultBaseDetail. An invalid mascot ID adds nothing.
		MascotLog.enter("MascotContentDetail.getRandomChangeDataDetail");
		PertinentEventData pertinentEventData = new PertinentEventData();

		MascotLog.debug("Random_DefaultEvent_Change_MascotId:" + changeSlideData.getMascotId());
		if(isSerialNumberCheck(changeSlideData.getMascotId())){
			pertinentEventData.setMascotId(changeSlideData.getMascotId());
		}else{
			MascotLog.exit("MascotContentDetail.getRandomChangeDataDetail");
			return;
		}

		MascotLog.debug("Random_DefaultEvent_Change_Speed:" + changeSlideData.getSpeed());
		if(changeSlideData.getSpeed() != null&& !"".equals(changeSlideData.getSpeed()))
		{
			if(MascotContent.isNumericCheck(changeSlideData.getSpeed()))
			{
				pertinentEventData.setSpeed(Integer.parseInt(changeSlideData.getSpeed()));
			}
		}

		pertinentEventList.add(pertinentEventData);

		MascotLog.exit("MascotContentDetail.getRandomChangeDataDetail");
		return;
	}

	/**
	 * [AllEvent_Base]ランダム抽出のデータを取得します。
	 *
	 * @param baseData ベースイベントデータ情報
	 */
	public static PertinentEventData getRandomBaseDataDetail(AllEventBaseData baseData)
	{
		// Returns null when the mascot ID is empty or fails the two-digit check. The popup ID is
		// optional, as in getBaseDataDetail.
		MascotLog.enter("MascotContentDetail.getRandomDataDetail");
		PertinentEventData pertinentEventData = new PertinentEventData();

		if( (baseData.getMascotId() != null) && (baseData.getMascotId().length() == 0) )
		{
			MascotLog.exit("MascotContentDetail.getRandomDataDetail");
			return null;
		}
		MascotLog.debug("Random_Random_Base_MascotId:" + baseData.getMascotId());
		if(isSerialNumberCheck(baseData.getMascotId())){
			pertinentEventData.setMascotId(baseData.getMascotId());
		}else{
			MascotLog.exit("MascotContentDetail.getRandomDataDetail");
			return null;
		}

		MascotLog.debug("Random_Random_Base_PopupId:" + baseData.getPopupId());
		if(isSerialNumberCheck( baseData.getPopupId())){
			pertinentEventData.setPopupId(baseData.getPopupId());
		}

		MascotLog.exit("MascotContentDetail.getRandomDataDetail");
		return pertinentEventData;
	}

	/**
	 * [AllEvent_Change]ランダム抽出のデータを取得します。
	 *
	 * @param changeData チェンジイベントデータ情報
	 */
	public static PertinentEventData getRandomChangeDataDetail(AllEventChangeData changeData)
	{
		// Returns null for a mascot ID that fails the two-digit check. The popup ID is set only
		// when it passes.
		MascotLog.enter("MascotContentDetail.getRandomDataDetail");
		PertinentEventData pertinentEventData = new PertinentEventData();

		MascotLog.debug("Random_Random_Change_MascotId:" + changeData.getMascotId());
		if(isSerialNumberCheck(changeData.getMascotId())){
			pertinentEventData.setMascotId(changeData.getMascotId());
		}else{
			return null;
		}

		MascotLog.debug("Random_Random_Change_PopupId:" + changeData.getPopupId());
		if(isSerialNumberCheck(changeData.getPopupId())){
			pertinentEventData.setPopupId(changeData.getPopupId());
		}

		MascotLog.exit("MascotContentDetail.getRandomDataDetail");
		return pertinentEventData;
	}



	/**
	 * 任意のキャラクタ情報のデータを破棄します。
	 */
	public static final synchronized void destroyPertinentImageDetail(String mascotId, MascotCorrespondData corr) {

		// Releases one reference to the first mascot with the given ID and recycles its center,
		// left and right Bitmaps when the count reaches zero. It is static synchronized, so calls
		// to it are serialised on the class lock; the other destroy methods here do not take that
		// lock. mascotId must not be null.
		MascotLog.enter("MascotContentDetail.destroyPertinentImageDetail");

		//マスコットデータループ
		Iterator<DataMascotData> itMascot = corr.getMascotDataList().iterator();
		while(itMascot.hasNext()){
			DataMascotData mascotData = itMascot.next();
			DataMascotAnimation mascotDtAnim = mascotData.getAnimation();

			//マスコットIDチェック
			if(!mascotId.equals(mascotData.getMascotId())){
				continue;
			}

			MascotLog.info("MascotContentDetail.destroyPertinentImageDetail:" + mascotId);

			//存在確認
			//参照カウンタより未生成判定
			int maxCounter = mascotDtAnim.getReferenceCounter();
			// Zero or less means the images were never built, so the method returns without
			// decrementing.
			if (maxCounter <= 0){
				MascotLog.exit("MascotContentDetail.destroyPertinentImageDetail noCreate");
				return;
			}
			MascotLog.info("MascotContentDetail.destroyPertinentImageDetail:" + mascotDtAnim.getReferenceCounter());
			//参照カウンタを更新
			maxCounter--;
			// The lower count is stored before the test, so a mascot referenced twice needs two
			// calls before its images are recycled.
			mascotDtAnim.setReferenceCounter(maxCounter);

			//参照カウンタより未0時は終了
			if(maxCounter > 0){
				MascotLog.exit("MascotContentDetail.destroyPertinentImageDetail reference");
				return;
			}

			//0の場合のみクリア実行

			//--１．正面画像
			//画像リスト中のBitmapのリソースを破棄する。
			List<Bitmap> directionImageList = mascotDtAnim.getCenter().getImage();
			if (directionImageList != null && directionImageList.size() > 0) {
				Iterator<Bitmap> itImage = directionImageList.iterator();
				while (itImage.hasNext()) {
					Bitmap image = itImage.next();
					image.recycle();
				}
				while(directionImageList.size() > 0){
					directionImageList.remove(0);
				}
			}
			//--２．左画像
			//画像リスト中のBitmapのリソースを破棄する。
			directionImageList = mascotDtAnim.getLeft().getImage();
			if (directionImageList != null && directionImageList.size() > 0) {
				Iterator<Bitmap> itImage = directionImageList.iterator();
				while (itImage.hasNext()) {
					Bitmap image = itImage.next();
					image.recycle();
				}
				while(directionImageList.size() > 0){
					directionImageList.remove(0);
				}
			}
			//--３．右画像
			//画像リスト中のBitmapのリソースを破棄する。
			directionImageList = mascotDtAnim.getRight().getImage();
			if (directionImageList != null && directionImageList.size() > 0) {
				Iterator<Bitmap> itImage = directionImageList.iterator();
				while (itImage.hasNext()) {
					Bitmap image = itImage.next();
					image.recycle();
				}
				while(directionImageList.size() > 0){
					directionImageList.remove(0);
				}
			}

			MascotLog.exit("MascotContentDetail.destroyPertinentImageDetail mascotid");
			return;
		}

		// No mascot had the given ID, so nothing changed.
		MascotLog.exit("MascotContentDetail.destroyPertinentImageDetail mascotid");
		return;

	}

	/**
	 * 任意のポップアップデータを破棄します。
	 */
	public static final void destroyPertinentPopupDetail(String popupId,MascotCorrespondData corr) {

		// Recycles the image of the first popup whose ID matches; popups have no reference
		// counter. A Bitmap that is already recycled is left in place instead of being nulled.
		// popupId must not be null.
		MascotLog.enter("MascotContentDetail.destroyPertinentEventPopup");

		//ポップアップデータループ
		Iterator<DataPopupData> itPopup = corr.getPopupDataList().iterator();
		while(itPopup.hasNext()){
			DataPopupData popupData = itPopup.next();

			//ポップアップIDチェック
			if(!popupId.equals(popupData.getPopupId())){
				continue;
			}

			//-- 破棄クリア処理
			//-- クリア実行
			Bitmap popupImage = popupData.getImage();
			if(popupImage != null){
				if(popupImage.isRecycled()==false){
					popupImage.recycle();
					popupData.setImage(null);
				}
			}

			MascotLog.exit("MascotContentDetail.destroyPertinentEventPopup");
			return;
		}

		MascotLog.exit("MascotContentDetail.destroyPertinentEventPopup");
		return;
	}

	/**
	 * Anything Double.parseDouble accepts counts as numeric, such as "1.5", "1e3", "NaN" and
	 * "Infinity", and surrounding whitespace is trimmed. A null string makes parseDouble throw
	 * NullPointerException, which is not caught here.
	 */
	public static boolean isNumericCheck(String str) {
		MascotLog.enter("MascotContentDetail.isNumericCheck");
		try {
			Double.parseDouble(str);
			MascotLog.exit("MascotContentDetail.isNumericCheck");
			return true;
		} catch (NumberFormatException e) {
			MascotLog.exit("MascotContentDetail.isNumericCheck");
			return false;
		}
	}

	/**
	 * Passes only strings of exactly two decimal digits. "07" passes, while "7", "123", "" and
	 * "a1" fail. A null string returns false before any exit log.
	 */
	public static boolean isSerialNumberCheck(String str) {
		MascotLog.enter("MascotContentDetail.isSerialNumberCheck");
		MascotLog.debug("SerialNumber："+str);

		if(str == null)
		{
			return false;
		}
		// Three or more characters fail at once. A shorter string can never hold two digits, so
		// only length 2 survives the pattern test below.
		if(str.length() > 2)
		{
			MascotLog.debug("The serial number digit number is illegal. ");
			MascotLog.exit("MascotContentDetail.isSerialNumberCheck");
			return false;
		}
		else
		{
			// The pattern is compiled again on every call; find looks for two consecutive ASCII
			// digits anywhere in the string.
			Pattern p = Pattern.compile("[0-9][0-9]");
		    Matcher m = p.matcher(str);

		    if(m.find()==true)
		    {
		    	MascotLog.debug("Serial number pattern agreement");
		    	MascotLog.exit("MascotContentDetail.isSerialNumberCheck");
		    	return true;
		    }
		    MascotLog.debug("The serial number pattern is illegal. ");
		    MascotLog.exit("MascotContentDetail.isSerialNumberCheck");
		    return false;
		}
	}

	/**
	 * 使用する画像かどうかを判定する。<br/>
	 * @param mascotId
	 * @param positType 対象画像種別
	 * @param corr マスコットデータ
	 * @return boolean true:使用する画像<br/>false:使用しない画像
	 */
	public static boolean needImageCheck(final String mascotId,final String positType,final MascotCorrespondData corr)
	{
		// A null or empty mascot ID never has images, so false is returned before the mascot list
		// is searched.
		MascotLog.enter("MascotContentDetail.needImageCheck");
		MascotLog.debug("MascotContentDetail.needImageCheck :positType " + positType);
		boolean returnValue = false;
		if((mascotId == null) || (mascotId.length() == 0))
		{
			//MascotID無し
			MascotLog.exit("MascotContentDetail.needImageCheck");
			return returnValue;
		}
		//マスコットIDで画像があるかチェック
		if(true == needImageCheckDetail(mascotId,positType,corr)){

			returnValue = true;
		}else{
			MascotLog.exit("MascotContentDetail.needImageCheck :mascotId not exist");
		}

		return returnValue;
	}

	/**
	 * 使用する画像かどうか(詳細)を判定する。<br/>
	 * @param mascotId
	 * @param positType
	 * @param corr
	 * @return boolean true:使用する画像<br/>false:使用しない画像
	 */
	public static final boolean needImageCheckDetail(final String mascotId,final String positType,final MascotCorrespondData corr)
	{
		// Only the first mascot with a matching ID decides the result for "slide", "fix" or
		// "random". Any other type name never returns from the loop, so the answer ends up false.
		// An ID that matches no mascot also gives false.
		MascotLog.enter("MascotContentDetail.needImageCheckDetail");
		boolean returnValue = false;
		//マスコットIDループ
		Iterator<DataMascotData> itMascot = corr.getMascotDataList().iterator();
		while(itMascot.hasNext()){
			DataMascotData mascotData = itMascot.next();
			DataMascotAnimation mascotDtAnim = mascotData.getAnimation();
			//マスコットIDチェック
			if(!mascotId.equals(mascotData.getMascotId())){
				continue;
			}
			//スライドデータ
			if("slide".equals(positType)){

				//判定
				returnValue = needImageCheckSlide(mascotDtAnim);
				return returnValue;
			}
			//固定データ
			else if("fix".equals(positType)){

				returnValue = needImageCheckFix(mascotDtAnim);
				return returnValue;
			}
			//ランダムデータ
			else if("random".equals(positType)){

				//判定
				returnValue = needImageCheckRandom(mascotDtAnim);
				return returnValue;
			}
		}
		MascotLog.exit("MascotContentDetail.needImageCheckDetail :mascotId not exist");
		return returnValue;
	}
	/**
	 * スライドデータについて使用する画像かを判定する。<br/>
	 * @param mascotDtAnim
	 * @return boolean true:使用する画像<br/>false:使用しない画像
	 */
	private static boolean needImageCheckSlide(final DataMascotAnimation mascotDtAnim){
		// Slide use needs both side directions, left and right, to be present with at least one
		// image name each. The center direction is not consulted.
		MascotLog.enter("MascotContentDetail.needImageCheckSlide");

		boolean returnValue = false;
		if(mascotDtAnim.getLeft() == null){

			MascotLog.exit("MascotContentDetail.needImageCheckSlide :leftImage is null");

		}else{

			DataMascotDirection leftDtDirection = mascotDtAnim.getLeft();

			// Only the image name list is checked, not loaded Bitmaps, so an entry can pass before
			// its images are decoded.
			if(leftDtDirection.getImageName().size() == 0){
				MascotLog.exit("MascotContentDetail.needImageCheckSlide :leftImageName is Empty");

			}else{

				MascotLog.exit("MascotContentDetail.needImageCheckDetail :leftImageName "
						+ leftDtDirection.getImageName());


				if(mascotDtAnim.getRight() == null){

					MascotLog.exit("MascotContentDetail.needImageCheckSlide :rightImage is null");

				}else{

					DataMascotDirection rightDtDirection = mascotDtAnim.getRight();

					if(rightDtDirection.getImageName().size() == 0){
						MascotLog.exit("MascotContentDetail.needImageCheckSlide :rightImageName is Empty");

					}else{


						MascotLog.exit("MascotContentDetail.needImageCheckSlide :rightImageName "
								+ rightDtDirection.getImageName());

						MascotLog.exit("MascotContentDetail.needImageCheckSlide :slideData exist");
						returnValue = true;
					}
				}
			}

		}

		return returnValue;
	}

	/**
	 * 固定データについて使用する画像かを判定する。<br/>
	 * @param mascotDtAnim 設定データ
	 * @return boolean true:使用する画像<br/>false:使用しない画像
	 */
	private static boolean needImageCheckFix(final DataMascotAnimation mascotDtAnim){
		// Fixed use needs only a center direction with at least one image name.
		MascotLog.enter("MascotContentDetail.needImageCheckFix");

		boolean returnValue = false;
		if(mascotDtAnim.getCenter() == null){
			MascotLog.exit("MascotContentDetail.needImageCheckFix :centerImage is null");
		}else{

			DataMascotDirection centerDtDirection = mascotDtAnim.getCenter();
			if(centerDtDirection.getImageName().size() == 0){
				MascotLog.exit("MascotContentDetail.needImageCheckFix :centerImageName is Empty");
			}else{

				MascotLog.exit("MascotContentDetail.needImageCheckFix :centerImageName "
						+ centerDtDirection.getImageName());

				MascotLog.exit("MascotContentDetail.needImageCheckFix :fixData exist");
				returnValue = true;
			}
		}

		return returnValue;
	}

	/**
	 * ランダムデータについて使用する画像を判定する。<br/>
	 * @param mascotDtAnim 設定データ
	 * @return boolean true:使用する画像<br/>false:使用しない画像
	 */
	private static boolean needImageCheckRandom(final DataMascotAnimation mascotDtAnim){
		// Applies the same left and right test as needImageCheckSlide, so a mascot is usable for
		// random placement exactly when it is usable for sliding.
		MascotLog.enter("MascotContentDetail.needImageCheckRandom");

		boolean returnValue = false;
		if(mascotDtAnim.getLeft() == null){

			MascotLog.exit("MascotContentDetail.needImageCheckRandom :leftImage is null");

		}else{

			DataMascotDirection leftDtDirection = mascotDtAnim.getLeft();

			if(leftDtDirection.getImageName().size() == 0){
				MascotLog.exit("MascotContentDetail.needImageCheckRandom :leftImageName is Empty");

			}else{

				MascotLog.exit("MascotContentDetail.needImageCheckRandom :leftImageName "
						+ leftDtDirection.getImageName());


				if(mascotDtAnim.getRight() == null){

					MascotLog.exit("MascotContentDetail.needImageCheckRandom :rightImage is null");

				}else{

					DataMascotDirection rightDtDirection = mascotDtAnim.getRight();

					if(rightDtDirection.getImageName().size() == 0){
						MascotLog.exit("MascotContentDetail.needImageCheckRandom :rightImageName is Empty");

					}else{

						MascotLog.exit("MascotContentDetail.needImageCheckRandom :rightImageName "
								+ rightDtDirection.getImageName());

						MascotLog.exit("MascotContentDetail.needImageCheckRandom :randomData exist");
						returnValue = true;
					}
				}
			}

		}

		return returnValue;
	}

}
