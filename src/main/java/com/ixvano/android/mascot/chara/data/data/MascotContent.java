/*
 * Holds one decoded character package in memory. loadData looks up the package's stored random
 * value, timestamp and content type through MascotDataCore, has SDContentData decode the file into
 * a zip buffer, parses the XML entry with MascotSettingDataXmlParser and keeps every other entry
 * as raw bytes keyed by entry name. The parsed header, events, data, content info and voice data
 * replace the current ones only after a successful parse, so a failed load leaves the previous
 * package in place. Images stay as bytes until getImageForBitmap decodes them; getHeaderList(true)
 * uses it to decode the header's background and thumbnail while the header's reference counter is
 * zero. Loading, the header accessors and image decoding are synchronized on the instance; the
 * other setters are not.
 */
package com.ixvano.android.mascot.chara.data.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvano.android.mascot.chara.data.parser.MascotSettingDataXmlParser;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.frameworks.io.ZipByteBuffer;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A loaded character package: header, events, data, content info and voice data parsed from the
 * package's setting XML, plus the package's images. The package is decoded with SDContentData
 * (as MascotDataCore does for the header) and parsed with MascotSettingDataXmlParser.
 * The chara-typed counterpart of com.ixvano.android.mascot.data.MascotContent, whose types
 * (data.MascotHeaderData, data.DataMascotData, ...) the chara parser does not produce.
 */
public class MascotContent extends MascotContentDetail {
    private final Context mContext;
    /**
     * Starts as an empty header, and setHeaderList ignores null, so callers get a header object
     * even before any load.
     */
    private MascotHeaderData mHeaderList = new MascotHeaderData();
    private ArrayList<MascotVariousEventData> mEventList = new ArrayList<MascotVariousEventData>();
    private MascotCorrespondData mData = new MascotCorrespondData();
    private MascotContentInfo mContentInfo;
    private MascotVoiceData mVoiceData;
    /**
     * Raw bytes of every non-directory, non-XML entry of the loaded package, keyed by the full
     * entry name inside the zip; they are decoded to bitmaps only on request.
     */
    private final HashMap<String, byte[]> mImages = new HashMap<String, byte[]>();
    /**
     * Empty until a load succeeds; loadData compares against it ignoring case to skip reloading
     * the same file.
     */
    private String mLoadedFileName = "";
    private int mLoadedCategory = 0;
    /**
     * Set only by enableCategory; loading another package does not reset it.
     */
    private boolean mCategoryEnabled = false;

    public MascotContent(final Context context) {
        mContext = context;
    }

    public final synchronized MascotHeaderData getHeaderList() {
        return getHeaderList(true);
    }

    /** With refCount the header's images are decoded on first use and the counter goes up. */
    public final synchronized MascotHeaderData getHeaderList(final boolean refCount) {
        if (!refCount || mHeaderList == null) {
            return mHeaderList;
        }
        // The counter works as a first-use flag: the background and thumbnail are decoded only
        // while it reads 0, and every counted call adds one, so later calls return the bitmaps
        // already set without decoding again.
        int refCounter = mHeaderList.getReferenceCounter();
        if (refCounter == 0) {
            ArrayList<Bitmap> bg = getImageForBitmap(mHeaderList.getHeaderBackgroundImage(), true);
            // Only the first decoded bitmap is kept; when the image is missing from the package,
            // the header keeps whatever image file it had before.
            if (bg != null && !bg.isEmpty()) {
                mHeaderList.setHeaderBackgroundImageFile(bg.get(0));
            }
            ArrayList<Bitmap> thumb = getImageForBitmap(mHeaderList.getHeaderThumbnailImage(), true);
            if (thumb != null && !thumb.isEmpty()) {
                mHeaderList.setHeaderThumbnailImageFile(thumb.get(0));
            }
        }
        mHeaderList.setReferenceCounter(refCounter + 1);
        return mHeaderList;
    }

    public final synchronized void setHeaderList(final MascotHeaderData header) {
        if (header != null) {
            mHeaderList = header;
        }
    }

    public final ArrayList<MascotVariousEventData> getEventList() {
        return mEventList;
    }

    public final void addEventList(final MascotVariousEventData data) {
        if (data != null) {
            mEventList.add(data);
        }
    }

    public final MascotCorrespondData getData() {
        return mData;
    }

    public final void setData(final MascotCorrespondData data) {
        if (data != null) {
            mData = data;
        }
    }

    public final MascotContentInfo getContentInfo() {
        return mContentInfo;
    }

    public final void setContentInfo(final MascotContentInfo info) {
        mContentInfo = info;
    }

    public final MascotVoiceData getVoiceData() {
        return mVoiceData;
    }

    public final void setVoiceData(final MascotVoiceData voiceData) {
        mVoiceData = voiceData;
    }

    public final String getLoadedFileName() {
        return mLoadedFileName;
    }

    public final int getLoadedCategory() {
        return mLoadedCategory;
    }

    /** Marks the loaded category as in use by the view. */
    public final void enableCategory() {
        mCategoryEnabled = true;
    }

    public final boolean isCategoryEnabled() {
        return mCategoryEnabled;
    }

    /**
     * Loads a character package. The same file name counts as already loaded.
     *
     * @return whether the package could be decoded and parsed
     */
    public final synchronized boolean loadData(final Context context, final String fileName, final int category) {
        if (fileName == null || fileName.length() == 0) {
            return false;
        }
        // Same file name, compared ignoring case: only the category changes and nothing is
        // decoded, e.g. with "Chara.zip" loaded, a request for "chara.ZIP" returns true at once.
        if (fileName.equalsIgnoreCase(mLoadedFileName)) {
            mLoadedCategory = category;
            return true;
        }
        MascotDataParam param = new MascotDataCore(context).getContent(fileName);
        MascotDataDbParam info = param == null ? null : param.getDbParam();
        String random = info == null ? null : info.getRandom();
        String timestamp = info == null ? null : info.getTimestamp();
        // The device's IMSI goes to the decoder only when the stored content type is 3; without
        // stored info the random value, timestamp and SIM info are all passed as null.
        String simInfo = info != null && info.getContentType() == 3 ? DeviceUtils.getImsi(context) : null;
        ByteBuffer zipData = new SDContentData(context, fileName, random, timestamp, simInfo).decode();
        if (zipData == null) {
            return false;
        }
        // The parse goes into locals first, so a decode or parse failure returns false and leaves
        // the previously loaded package untouched.
        MascotContent parsed = null;
        HashMap<String, byte[]> images = new HashMap<String, byte[]>();
        try {
            ZipByteBuffer zip = new ZipByteBuffer(zipData);
            ZipByteBuffer.Entry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                byte[] bytes = readAll(zip.getInputStream(entry));
                // Every XML entry is parsed, so if the package holds more than one, the last one
                // read wins; a package with no XML entry leaves parsed null and the load fails.
                if (CharaUtils.checkXmlFile(entry.getName())) {
                    parsed = new MascotSettingDataXmlParser().getXmlData(bytes, context);
                } else {
                    images.put(entry.getName(), bytes);
                }
            }
        } catch (IOException | org.xmlpull.v1.XmlPullParserException e) {
            return false;
        }
        if (parsed == null) {
            return false;
        }
        // The header is read with false, so taking it over neither bumps the parsed object's
        // reference counter nor decodes images.
        mHeaderList = parsed.getHeaderList(false);
        mEventList = parsed.getEventList();
        mData = parsed.getData();
        mContentInfo = parsed.getContentInfo();
        mVoiceData = parsed.getVoiceData();
        // Images are swapped only now, together with the parsed setting data, so that both come
        // from the same package.
        mImages.clear();
        mImages.putAll(images);
        mLoadedFileName = fileName;
        mLoadedCategory = category;
        return true;
    }

    /** Reloads when the file differs from the loaded one. */
    public final synchronized void loadUpdateData(final Context context, final String fileName) {
        // Blanking the loaded name defeats the same-file shortcut in loadData and forces a full
        // decode; when the name matches, loadData returns early and keeps the current category. If
        // the reload then fails, the name stays blank, so the next loadData decodes again whatever
        // file it is given.
        if (fileName != null && !fileName.equalsIgnoreCase(mLoadedFileName)) {
            mLoadedFileName = "";
        }
        loadData(context, fileName, mLoadedCategory);
    }

    /**
     * Decodes a package image. The name may carry the package's folder or not.
     *
     * @param outFlg unused by this form: every match is decoded
     * @return the decoded bitmaps, or null when the image is not in the package
     */
    public final synchronized ArrayList<Bitmap> getImageForBitmap(final String imageName, final boolean outFlg) {
        if (imageName == null || imageName.length() == 0) {
            return null;
        }
        // A name matches exactly or as the last path segment: "face.png" matches "face.png" and
        // "chara/face.png" but not "myface.png". Matches are visited in HashMap order, so with
        // several matches the list order is not fixed.
        ArrayList<Bitmap> result = new ArrayList<Bitmap>();
        for (String name : mImages.keySet()) {
            if (name.equals(imageName) || name.endsWith("/" + imageName)) {
                byte[] bytes = mImages.get(name);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // Bytes that BitmapFactory cannot decode are skipped; when nothing decodes, the
                // result is null, the same as for an image that is not in the package.
                if (bitmap != null) {
                    result.add(bitmap);
                }
            }
        }
        return result.isEmpty() ? null : result;
    }

    private static byte[] readAll(final InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Copies in 8 KB chunks until read stops returning data, then closes the entry's stream
        // itself.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
