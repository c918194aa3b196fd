/*
 * Holds one row of the mascot list that MascotSettingMascotListAdapter shows. The row has an icon,
 * given as either a resource id or a drawable, plus a name, a display date, a package name, a file
 * path, a size string ready for display, and two flags that control whether the size and the
 * selection mark are shown. The fuller constructors turn raw epoch milliseconds and byte counts
 * into text once, so the adapter only reads prepared strings. clear() empties the entry back to
 * its defaults.
 */
package com.ixvano.android.mascot.setting;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * マスコット関連の情報を保持するデータ<br>
 *
 */
public class MascotSettingMascotListData {
	/**
	 * Zero means there is no resource id, and the adapter then falls back to mResourceIcon.
	 */
	private int    mResourceId     		= 0;
	private Drawable mResourceIcon     	= null;
	private String mMascotName   		= "";
	private String mDate				= "";
	private String mPackagename			= "";
	private String mFileSize			= "";
	private String mFilePath 			= "";
	private boolean	mSetMascotData		= false;
	/**
	 * Only the Bitmap constructor and setmSizeDisp change this flag, so entries from every other
	 * constructor keep the size hidden.
	 */
	private boolean mSizeDisp			= false;

	public MascotSettingMascotListData( final int resourceId, final String mascotName, final String date ) {
		mResourceId		= resourceId;
		mMascotName		= mascotName;
		mDate			= date;
	}

	public MascotSettingMascotListData( final Drawable resourceIcon, final String mascotName ) {
		mResourceIcon	= resourceIcon;
		mMascotName		= mascotName;
		mDate			= "";
	}

	public MascotSettingMascotListData( final Drawable resourceIcon, final String mascotName, final String packagename ) {
		mResourceIcon	= resourceIcon;
		mMascotName		= mascotName;
		mDate			= "";
		mPackagename 	= packagename;
	}

	/**
	 * The date is read as epoch milliseconds and formatted as yyyy/MM/dd HH:mm in the default time
	 * zone. The size becomes the bare byte count as text, with no unit, and it stays hidden
	 * because mSizeDisp remains false.
	 */
	public MascotSettingMascotListData( final Drawable resourceIcon, final String mascotName, final long date, final long fileSize, final String packagename ) {
		mResourceIcon	= resourceIcon;
		mMascotName		= mascotName;

		final Date dateObj = new Date( date );
		final DateFormat df = new SimpleDateFormat( "yyyy/MM/dd HH:mm" );
		mDate 			= df.format( dateObj );
		mFileSize 		= String.valueOf( fileSize );
		mPackagename 	= packagename;
	}

	public MascotSettingMascotListData( final String mascotName,final String filePath,final Bitmap resourceIcon, final long date, final long fileSize, final String packagename,
										final boolean setMascotData) {
		mResourceId		= 0;
		if( resourceIcon != null ) {
			// The bitmap is wrapped without a Resources object, so the drawable uses a default
			// density rather than the screen's.
			mResourceIcon = new BitmapDrawable( resourceIcon );
			mResourceIcon.setCallback( null );
		} else {
			mResourceIcon = null;
		}

		mMascotName		= mascotName;
		mFilePath		= filePath;

		final Date dateObj = new Date( date );
		// A zero or negative size hides the size text, but the size string below is still built.
		if( fileSize <= 0 ){
			setmSizeDisp( false );
		}else{
			setmSizeDisp( true );
		}

		// Units are decimal. For example, 2500 bytes becomes 2500/1000 = 2 by integer division and
		// prints as "  2 KB", padded to width 3; 999999 prints as "999 KB"; 1500000 becomes
		// 1500000/1000000.0 = 1.5 and prints as "1.50 MB", using the decimal mark of the default
		// locale.
		if( fileSize < 1000000 ) {
			mFileSize 		= String.format( "%3d KB", fileSize / 1000 );
		} else {
			mFileSize 		= String.format( "%.2f MB", fileSize / 1000000.0 );
		}
		final DateFormat df = new SimpleDateFormat( "yyyy/MM/dd HH:mm" );

		mDate 			= df.format( dateObj );
		mPackagename 	= packagename;
		mSetMascotData 	= setMascotData;
	}

	/**
	 * @return the fileSize
	 */
	public final String getFileSize() {
		return mFileSize;
	}

	/**
	 * @param fileSize the fileSize to set
	 */
	public final void setFileSize( final String fileSize ) {
		mFileSize = fileSize;
	}

	/**
	 * @return the package
	 */
	public final String getPackagename() {
		return mPackagename;
	}

	/**
	 * @param packagename the packagename to set
	 */
	public final void setPackagename( final String packagename ) {
		mPackagename = packagename;
	}

	/**
	 * @return the mResourceIcon
	 */
	public final Drawable getmResourceIcon() {
		return mResourceIcon;
	}

	/**
	 * @param resourceIcon the mResourceIcon to set
	 */
	public final void setmResourceIcon( final Drawable resourceIcon ) {
		mResourceIcon = resourceIcon;
	}

	/**
	 * @return the resourceId
	 */
	public final int getResourceId() {
		return mResourceId;
	}

	/**
	 * @param resourceId the resourceId to set
	 */
	public final void setResourceId( final int resourceId ) {
		mResourceId = resourceId;
	}

	/**
	 * @return the mascotName
	 */
	public final String getMascotName() {
		return mMascotName;
	}

	/**
	 * @param mascotName the mascotName to set
	 */
	public final void setMascotName( final String mascotName ) {
		mMascotName = mascotName;
	}

	/**
	 * @return the date
	 */
	public final String getDate() {
		return mDate;
	}

	/**
	 * @param date the date to set
	 */
	public final void setDate( final String date ) {
		mDate = date;
	}

	/**
	 * @return the mSetMascotData
	 */
	public final boolean isSetMascotData() {
		return mSetMascotData;
	}

	/**
	 * @param setMascotData the mSetMascotData to set
	 */
	public final void setSetMascotData( final boolean setMascotData ) {
		mSetMascotData = setMascotData;
	}

	/**
	 * @return the filePath
	 */
	public final String getFilePath() {
		return mFilePath;
	}

	/**
	 * @param filePath the filePath to set
	 */
	public final void setFilePath( final String filePath ) {
		mFilePath = filePath;
	}

	/**
	 * @return the mSizeDisp
	 */
	public final boolean isSizeDisp() {
		return mSizeDisp;
	}

	/**
	 * @param sizeDisp the mSizeDisp to set
	 */
	public final void setmSizeDisp( final boolean sizeDisp ) {
		mSizeDisp = sizeDisp;
	}

	/**
	 * Resets every field to its constructor default and drops the icon reference, except
	 * mSizeDisp, which keeps its last value.
	 */
	public final void clear(){
		mDate 			= "";
		mFilePath 		= "";
		mFileSize 		= "";
		mMascotName 	= "";
		mPackagename 	= "";
		if ( mResourceIcon != null ) {
			mResourceIcon = null;
		}
		mResourceId 	= 0;
		mSetMascotData 	= false;
	}

}
