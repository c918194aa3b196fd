/*
 * Builds the list of mascot contents as MascotListData items, each holding file time, size, name,
 * header data and a thumbnail bitmap. getList gathers three sources in order: the two bundled .mcc
 * files, the files in an SD card folder, and the names returned by a mascoti object. It passes
 * each one to decode. When imgDatabase.y(name) is true, decode turns the bytes from
 * imgDatabase.s(name) into the thumbnail; otherwise it unzips the content, reads the header XML
 * through getHeadData and decodes the image entry that the header names. Entries for which decode
 * returns null are left out of the list.
 */
package com.ixvano.android.mascot.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascoti;
import com.ixvano.android.mascotj;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MascotContentsList
{
	private static final String MASCOT_DEFAULTCONTENTS_HITSUJI =
			mascotj.l + "hitsujinoshitsuji.mcc";
	private static final String MASCOT_DEFAULTCONTENTS_MEI =
			mascotj.l + "meidonomei.mcc";

	/**
	 * Bundled contents, decoded first and in this order; each name is also passed to decode as the
	 * package argument, with a null path.
	 */
	private static final String [] DEFAULT_CONTENTS = {
		MascotContentsList.MASCOT_DEFAULTCONTENTS_HITSUJI, MascotContentsList.MASCOT_DEFAULTCONTENTS_MEI,
	};
	/**
	 * Refreshed from Utils.getIMSI at the start of every getList and passed to each mascotj built
	 * in decode; when it is null, getList skips its third source.
	 */
	private String mImsi = null;

	/***********************************************************/
	// Data member
	/**********************************************************/
	public static class MascotListData{
		/** ファイルタイム **/
		private long mFileTime = 0;
		/** Headerデータ **/
		private MascotHeaderData mHeaderData = null;
		/** パッケージ名 **/
		private String mPackageName = "";
		/** ファイル名称 **/
		private String mFileName = "";
		/** 画像 **/
		private Bitmap mImage = null;
		/** ファイルサイズ **/
		private long mFileSize = 0;

		public final String getPackageName(){
			return mPackageName;
		}
		public final MascotHeaderData getHeaderData(){
			return mHeaderData;
		}
		public final void setHeaderData(MascotHeaderData HeaderData){
			this.mHeaderData = HeaderData;
		}
		public final long getFileTime(){
			return mFileTime;
		}
		public final void setFileTime(long FileTime){
			this.mFileTime = FileTime;
		}
		public final String getFileName(){
			return mFileName;
		}
		public final void setFileName(String FileName){
			this.mFileName = FileName;
		}
		public final Bitmap getImage(){
			return mImage;
		}
		public final void setImage(Bitmap tImage){
			this.mImage = tImage;
		}
		public final long getFileSize(){
			return mFileSize;
		}
		public final void setFileSize(long FileSize){
			this.mFileSize = FileSize;
		}
		/**
		 * Resets every field to its default and recycles the bitmap first, so the old image must
		 * not be drawn after clear; a second call is harmless because mImage is already null.
		 */
		public final void clear(){
			this.mFileTime = 0;
			this.mHeaderData = null;
			this.mPackageName = "";
			this.mFileName = "";
			if (this.mImage != null) {
				this.mImage.recycle();
				this.mImage = null;
			}
			this.mFileSize = 0;
		}
	}
	/***********************************************************/
	// Constructor
	/**********************************************************/
	public MascotContentsList()
	{
	}
	/**
	 * コンテンツリストを取得する<br>
	 * メソッドの処理概要：<br>
	 * 同梱領域、SDカード上のコンテンツリストを作成する<br>
	 * @return コンテンツリスト
	 */
	/***********************************************************/
	// Common method
	/**********************************************************/
	public final ArrayList<MascotListData> getList(Context context)
	{
		MascotListData dList;
		ArrayList<MascotListData> dataList = new ArrayList<MascotListData>();
		mImsi = Utils.getIMSI(context);
		for (int listcount = 0; listcount < DEFAULT_CONTENTS.length; listcount++) {
			// mcc を読み込む。
			dList	= decode(context, DEFAULT_CONTENTS[listcount], DEFAULT_CONTENTS[listcount], null);
			if (dList != null) {
				dataList.add(dList);
			}
		}

		// SDカードが有効の場合
		if (SDCard.isValid()) {
			// The folder path is the SD card root, a slash, then this string; any child name it
			// lists is passed to decode as it stands.
			String[] noContentsList = getNoDRMContentList("dcm_kknmc_downloader/nmc/");
			if (noContentsList != null) {
				// ファイルが存在する場合
				for(int listcount = 0; listcount < noContentsList.length; listcount++)  {
					// Folder files get a null package and a null path, unlike the bundled ones.
					dList	= decode(context, "dcm_kknmc_downloader/nmc/" + noContentsList[listcount], null, null);
					if (dList != null) {
						dataList.add(dList);
					}
				}
			}

			// DrmデータからDrm解除したデータを取得する
			if (mImsi != null) {
				// Database初期化
				mascoti imgDatabase = new mascoti(context);
				// 取得できる場合
				ArrayList<String> filenames = imgDatabase.v();
				// imgDatabase.m() is called on both branches, only after the loop has finished
				// using the object.
				if (filenames != null && filenames.size() > 0) {
					// ファイルの数繰り返し
					for (int i=0; i<filenames.size(); i++) {
						String tmpFileName = filenames.get(i);
						// ファイル名からParamを取得する
						String[] packageParam = imgDatabase.v( tmpFileName );
						// packageParam[0] and packageParam[1] go to decode as package and path; a
						// null array skips that name.
						if (packageParam != null) {
							// Parameterがある場合リストに追加する
							dList	= decode(context, tmpFileName, packageParam[0], packageParam[1]);
							if (dList != null) {
								dataList.add(dList);
							}
						}
					}
					imgDatabase.m();
				} else {
					// データが存在しない場合
					imgDatabase.m();
				}
			}
		}
		// Items appear in source order, bundled first, then the SD card folder, then the mascoti
		// names; a failed decode leaves no placeholder.
		return dataList;
	}
	/**
	 * MascotコンテンツのXMLをデコードする<br>
	 * メソッドの処理概要：<br>
	 * コンテンツのヘッダ情報とサムネイル画像を取得する<br>
	 * @param context コンテキスト
	 * @param mcxml コンテンツファイル名
	 * @param strpackage パッケージ
	 * @param path パス
	 * @return コンテンツオブジェクト
	 */
	private final MascotListData decode(Context context, String mcxml, String strpackage, String path) {
		// Returned as is, possibly without header or image, unless one of the failures below
		// returns null instead.
		MascotListData dataList = new MascotListData();
		mascotj content = new mascotj(context, mcxml, strpackage, path, mImsi);
		// Time, size and name are set before any branch, so even an entry with no thumbnail
		// carries them.
		dataList.setFileTime(content.r());
		dataList.setFileSize(content.n());
		dataList.setFileName(mcxml);
		// create database
		mascoti imgDatabase = new mascoti(context);
		// In this branch the zip is never opened, so the header data stays null; a null byte array
		// from s still returns the entry, just without an image.
		if ( imgDatabase.y( mcxml ) ) {
			// DBにデータが存在する場合
			byte[] stream = imgDatabase.s( mcxml );
			if (stream == null) {
				imgDatabase.m();
				return dataList;
			} else {
				// databaseから場合 option設定
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inDither = false;
				options.inPurgeable = true;
				// ARGB_4444 takes two bytes per pixel instead of four, halving the memory each
				// thumbnail needs; dithering is turned off and the pixels are marked purgeable.
				options.inPreferredConfig = Bitmap.Config.ARGB_4444;
				// Bitmap変換
				SoftReference<Bitmap> bitmaps;
				try {
					Bitmap tbitmap = BitmapFactory.decodeByteArray(stream, 0, stream.length, options);
					bitmaps = new SoftReference<Bitmap>(tbitmap);
				} catch (OutOfMemoryError e) {
					MascotLog.error("MascotListData:getList OutOfMemoryError");
					imgDatabase.m();
					return null;
				}
				dataList.setImage(bitmaps.get());
			}
			imgDatabase.m();
		} else {
			// ファイル解凍・XMLデコード
			ZipInputStream zipin = null;
			InputStream in = null;
			MascotHeaderData header = null;
			boolean bImageOut = false;
			boolean bRetried = false;
			String thumbnail = null;
			String tmptitle = null;
			// zipファイルから画像データを読み込む
			ByteArrayOutputStream bufferStream = content.u();
			// A null stream from content.u() drops the entry.
			if (bufferStream == null) {
				imgDatabase.m();
				return null;
			} else {
				byte[] outData = null;
				try {
					outData = bufferStream.toByteArray();
					bufferStream.close();
				} catch (OutOfMemoryError e) {
					MascotLog.error("MascotContentList.decode OutOfMemory", e);
					outData = null;
				} catch (IOException e) {
					MascotLog.error("MascotContentList.decode", e);
				}
				if ( outData == null ) {
					imgDatabase.m();
					return null;
				}
				// Runs at most two passes over the same bytes, each with a fresh
				// ByteArrayInputStream, because a ZipInputStream reads forward only.
				while(bImageOut == false)
				{
					try{
						in = new ByteArrayInputStream(outData);
						zipin = new ZipInputStream(in);
						ZipEntry zip = null;
						while((zip = zipin.getNextEntry()) != null)
						{
							// 解凍対象にディレクトリがある場合は無視する
							if (!zip.isDirectory())
							{
								String extractFileName = zip.getName();
								// Any entry whose name contains .xml is parsed as a header; every
								// other entry is checked against the thumbnail name.
								if (extractFileName.indexOf(".xml") == -1) {
									// Matches when the entry name contains the thumbnail string,
									// so thumb.png matches img/thumb.png; before a header is read,
									// thumbnail is null and no image entry matches.
									if (thumbnail!=null &&
											extractFileName.indexOf(thumbnail) != -1 &&
											!thumbnail.equalsIgnoreCase("")) {
										// 画像取得
										ByteArrayOutputStream bufferDataStream = new ByteArrayOutputStream();
										byte[] buffer = new byte[8192];
										int size = 0;
										// Copies the current entry 8 KB at a time until read
										// reports its end.
										while((size = zipin.read(buffer)) > 0)
										{
											// 画像バイナリを作成する
											bufferDataStream.write(buffer, 0, size);
										}
										byte[] outBuff = bufferDataStream.toByteArray();
										// The raw bytes go to b with the header title before
										// decoding, so they are handed over even if decoding then
										// runs out of memory.
										imgDatabase.b(mcxml, tmptitle, outBuff);
										bufferDataStream.close();
										// option設定
										BitmapFactory.Options options = new BitmapFactory.Options();
										options.inDither = false;
										options.inPurgeable = true;
										options.inPreferredConfig = Bitmap.Config.ARGB_4444;
										// Bitmap変換
										SoftReference<Bitmap> bitmaps;
										try {
											Bitmap tbitmap = BitmapFactory.decodeByteArray(outBuff, 0, outBuff.length, options);
											bitmaps = new SoftReference<Bitmap>(tbitmap);
										} catch (OutOfMemoryError e) {
											MascotLog.error("MascotListData:getList OutOfMemoryError");
											imgDatabase.m();
											return null;
										}
										dataList.setImage(bitmaps.get());
										bImageOut = true;
										// Leaves the entry loop at once, so no later entries are
										// read.
										break;
									}
								} else {
									// 解凍対象がxmlファイルの場合
									header = getHeadData(zipin);
									if (header != null) {
										thumbnail = header.getHeaderThumbnailImage();
										dataList.setHeaderData(header);
										tmptitle = dataList.getHeaderData().getHeaderTitle();
									}
								}
							}
							// Moves past the rest of the entry so that the next getNextEntry
							// starts at the following one.
							zipin.closeEntry();
						}
						// 画像が見つからない場合は、取得済みのヘッダ情報をもとにもう一度だけ走査する
						if (!bImageOut && !bRetried) {
							bRetried = true;
							continue;
						}
						// xmlデータがない場合 終了処理
						if ( header == null ) {
							MascotLog.error("decode no xml");
							bImageOut = true;
							imgDatabase.m();
							return null;
						} else {
							// 画像データベース未登録
							if (!imgDatabase.y( mcxml )) {
								// データベースに登録 dataList.getImage() == NULL
								imgDatabase.b(mcxml, tmptitle, null);
								imgDatabase.m();
							}
							bImageOut = true;
						}
					} catch (ZipException e) {
						MascotLog.error("decode zip can't open");
						imgDatabase.m();
						return null;
					} catch (IOException e) {
						MascotLog.error("decode zipnoentry");
						imgDatabase.m();
						return null;
					} catch (XmlPullParserException e) {
						e.printStackTrace();
						imgDatabase.m();
						return null;
					} finally {
						try {
							zipin.close();
						} catch (IOException e) {
							MascotLog.error("decode zipnoentry");
							return null;
						}
					}
				}
			}
			imgDatabase.m();
		}
		return dataList;
	}

	/**
	 * Returns null for a null stream or one shorter than three bytes. Otherwise it returns a
	 * MascotHeaderData that is empty when no header tag comes before an event or data tag, and
	 * built by MascotSettingDataXmlParser when one does; with several header tags, the last one
	 * read wins.
	 */
	public final MascotHeaderData getHeadData(InputStream in) throws XmlPullParserException, IOException
	{
		MascotHeaderData dataList = new MascotHeaderData();
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser parser = new SoftReference<XmlPullParser>(factory.newPullParser()).get();
		if (in != null)
		{
			BufferedInputStream bin = new BufferedInputStream(in);
			int len = 3;
			// mark(3) lets reset return to the first byte when those three bytes are not the UTF-8
			// byte order mark EF BB BF, so the mark is skipped only when present.
			bin.mark(len);
			byte[] bds = new byte[len];
			int rlen = bin.read(bds);
			if(rlen < len)
			{
				return null;
			}
			// UTF-8のBOMがない場合は先頭に戻す
			if((0xff&bds[0]) == 0xef && (0xff&bds[1]) == 0xbb && (0xff&bds[2]) == 0xbf)
			{
			}
			else
			{
				bin.reset();
			}
			parser.setInput(bin, "utf-8");
			int eventType= parser.getEventType();
			// The loop ends at the first event or data start tag, so anything after it, a later
			// header included, is ignored.
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if(eventType == XmlPullParser.START_TAG)
				{
					if (parser.getName().equals("header"))
					{
						dataList =  MascotSettingDataXmlParser.getXmlHeadData(parser);
					}
					else if (parser.getName().equals("event"))
					{
						break;
					}
					else if (parser.getName().equals("data"))
					{
						break;
					}
				}
				eventType = parser.next();
			}
			return dataList;
		}
		return null;
	}
	/**
	 * ＤＲＭフリーコンテンツファイルリストを取得する<br>
	 * メソッドの処理概要：<br>
	 * SDカード上の指定されたフォルダより<br>
	 * 待受ファイルリストを取得する<br>
	 * @param String ディレクトリ
	 * @return ファイル名の配列
	 */
	private final String[] getNoDRMContentList(String dir) {
		String[] contentsids = null;
	     try
	     {
	         File cardFolder = new File(SDCard.getRootPath() + "/" + dir);
	         if(cardFolder.isDirectory())
	         {
	             contentsids = cardFolder.list();  // 待受フォルダ内の子ファイル取得
	         }
	     }
	     catch(Exception e)
	     {
	         e.printStackTrace();
	     }
	    // Null when the path is not a directory or an exception was thrown; an empty array for an
	    // empty folder.
	    return contentsids;
	}
}
