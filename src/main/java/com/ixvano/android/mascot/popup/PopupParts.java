/*
 * Builds a speech-bubble image for the mascot from an inflated layout holding a frame, a
 * background image view and a text view. Callers set the background and coloured text, then
 * getPopupBitmap measures, lays out and renders the frame into a bitmap. Before display the text
 * is wrapped by getFixedText, which calls makeTextForALine for up to five lines of at most 24
 * Shift_JIS bytes (12 full-width characters), counting width with getSjisLen. With a null context
 * all three views stay null, so the setters do nothing and getPopupBitmap returns null.
 */
package com.ixvano.android.mascot.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;

import java.io.UnsupportedEncodingException;

public class PopupParts {
	private final FrameLayout	mFrameLayout;
	private final ImageView		mImageView;
	private final TextView		mTextView;

	private static final String LF = System.getProperty("line.separator");

	public PopupParts(final Context pContext) {
		MascotLog.enter("PopupParts.PopupParts");
		if(pContext == null) {
			MascotLog.trace("PopupParts.PopupParts: context is null");
			mFrameLayout =null;
			mImageView = null;
			mTextView = null;
		}
		else {
			// レイアウトインフレータを取得
			LayoutInflater layoutInflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// 吹き出し(レイアウトファイルからViewを作成)
			View view = layoutInflater.inflate(R.layout.mascot_popup_parts, null, false);
			mFrameLayout = (FrameLayout) view.findViewById(R.id.popupFrameLayout);
			mImageView = (ImageView) view.findViewById(R.id.popupImageView);
			mTextView = (TextView) view.findViewById(R.id.popupTextView);
			MascotLog.exit("PopupParts.PopupParts");

		}
	}

	public final void setBackground(final int pResourceId) {
		MascotLog.enter("PopupParts.setBackground");
		if(mImageView != null) {
			MascotLog.trace("PopupParts.setBackground: mImageView is not nul");
			mImageView.setImageResource(pResourceId);
		}

		MascotLog.exit("PopupParts.setBackground");
	}

	public final void setBackground(final Bitmap pBitMap) {
		MascotLog.enter("PopupParts.setBackground");
		if(pBitMap == null) {
			MascotLog.trace("PopupParts.setBackground: bitmap is nul");
			return;
		}

		if(mImageView != null) {
			MascotLog.trace("PopupParts.setBackground: mImageView is not nul");
			mImageView.setImageBitmap(pBitMap);
		}

		MascotLog.exit("PopupParts.setBackground");
	}

	public final void setTextWithColor(final int pColorResourcesId, final String pText) {
		MascotLog.enter("PopupParts.setTextWithColor");
		if(pText == null) {
			MascotLog.trace("PopupParts.setTextWithColor: text is nul");
			return;
		}

		if (mTextView != null) {
			MascotLog.trace("PopupParts.setBackground: mTextView is not nul");
			// 吹き出しテキスト貼り付け
			mTextView.setTextColor(0xff000000 | pColorResourcesId);
			// The text is wrapped to the five-line bubble format before display.
			mTextView.setText(getFixedText(pText));
		}

		MascotLog.exit("PopupParts.setTextWithColor");
	}

	//吹き出しのBitMapを取得
	public final Bitmap getPopupBitmap() {
		MascotLog.enter("PopupParts.getPopupBitmap");
		Bitmap ret = null;
		if (this.mFrameLayout == null) {
			MascotLog.trace("PopupParts.getPopupBitmap: mFrameLayout is null");
			MascotLog.exit("PopupParts.getPopupBitmap");
			return ret;
		}

		if (this.mTextView == null) {
			MascotLog.trace("PopupParts.getPopupBitmap: mTextView is null");
			MascotLog.exit("PopupParts.getPopupBitmap");
			return ret;
		}
		
		if (this.mImageView == null) {
			MascotLog.trace("PopupParts.getPopupBitmap: mImageView is null");
			MascotLog.exit("PopupParts.getPopupBitmap");
			return ret;
		}

		// UNSPECIFIED lets the frame take its natural size; layout at the origin then gives it
		// bounds, which the drawing cache needs to have a size.
		this.mFrameLayout.measure(
				View.MeasureSpec.makeMeasureSpec(
						0 /* any */, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(
						0 /* any */, View.MeasureSpec.UNSPECIFIED));

		// Draw at the origin:
		this.mFrameLayout.layout(0, 0, mFrameLayout.getMeasuredWidth(),
				mFrameLayout.getMeasuredHeight());

		// Draw view into a bitmap:
		this.mFrameLayout.setDrawingCacheEnabled(false);
		// Turning the cache off and on again drops any earlier snapshot, so the bitmap reflects
		// the current image and text.
		this.mFrameLayout.setDrawingCacheEnabled(true);
		this.mFrameLayout.buildDrawingCache(true);
		if (this.mFrameLayout.getDrawingCache() == null) {
			MascotLog.trace("PopupParts.getPopupBitmap: getDrawingCache is null");
			} else {
				MascotLog.trace("PopupParts.getPopupBitmap: getDrawingCache is not null");
				Bitmap bitmap = Bitmap.createBitmap(this.mFrameLayout.getDrawingCache());
				MascotLog.info("PopupParts.getPopupBitmap: bitmap w = " + bitmap.getWidth());
				MascotLog.info("PopupParts.getPopupBitmap: bitmap h = " + bitmap.getHeight());
				ret = bitmap;
			}
			// The cache is disabled and destroyed on both branches, after the bitmap has been
			// taken from it.
			this.mFrameLayout.setDrawingCacheEnabled(false);
			this.mFrameLayout.destroyDrawingCache();
			MascotLog.exit("PopupParts.getPopupBitmap");
		return ret;
	}

	//1行全角12文字で最大5行の形に文字列を成形
	public static String getFixedText(final String pText) {
		MascotLog.enter("PopupParts.getFixedText");

		if (pText == null ) {
			return "";
		}

		StringBuilder stringBuilder;

		try {
			stringBuilder = new StringBuilder(245);
		} catch (final NegativeArraySizeException e) {
			MascotLog.debug("PopupParts.getFixedText:" + e.toString());
			MascotLog.exit("PopupParts.getFixedText");
			return pText;
		}

		//CRを除去
		String fixedText = pText.replace("\r", "");



		int rawStartIndex = 0;
		int i = 0;
		// At most five lines are built; any text left after the fifth is dropped.
		for (i = 1; i <= 5; i++) {
			String line = makeTextForALine(fixedText.
					substring(rawStartIndex));
	       	// Advancing by the returned length also skips a line break that makeTextForALine
	       	// appended after a full line.
	       	rawStartIndex += line.length();
	       	stringBuilder.append(line);
	       	
	       	if(rawStartIndex >= fixedText.length()) {
	       		break;
	       	}
	       	else if (i != 5) {
				// A line ending in a break already has one, so a second would leave a blank line.
				if(line.lastIndexOf(LF) == -1) {
					stringBuilder.append(LF);
				}
			}
		}
		MascotLog.exit("PopupParts.getFixedText");
		return stringBuilder.toString();
	}

	public static String makeTextForALine(final String pStr) {
		MascotLog.enter("PopupParts.makeTextForALine");
		String ret;

		StringBuilder stringBuilder;

		try {
			stringBuilder = new StringBuilder(48);
		} catch (final NegativeArraySizeException e) {
			MascotLog.debug("PopupParts.makeTextForALine:" + e.toString());
			MascotLog.exit("PopupParts.makeTextForALine");
			return pStr;
		}

		String getStr;
		// Width is measured in Shift_JIS bytes: 1 for half-width, 2 for full-width, with 24 per
		// line.
		final int len = pStr.length();
		int allSjisLength = 0;

		int rawIndex = 0;
		try {
			while (allSjisLength < 24
					&& rawIndex < len) {
				int endIndex = rawIndex + 2;

				if(endIndex > len) {
					endIndex = len;
				}

				getStr = pStr.substring(rawIndex, endIndex);
	
				//絵文字検出
				if(MascotEmoji.isEmoji(getStr)) {
					MascotLog.debug("PopupParts:char[" + rawIndex + "] is emoji");
					// With one unit of width left an emoji no longer fits and moves to the next
					// line.
					if(allSjisLength == 24 -1) {
						break;
					}
	
					allSjisLength +=2;
					stringBuilder.append(getStr);
					rawIndex += 2;
				}
				else {
					MascotLog.debug("PopupParts:char[" + rawIndex + "] is not emoji");
					getStr = pStr.substring(rawIndex, rawIndex + 1);
					int sjisLen= getSjisLen(getStr);
					
					// A full-width character does not fit in the last unit, e.g. after 23
					// half-width characters it goes to the next line.
					if(allSjisLength == 24 -1 && sjisLen == 2) {
						break;
					}
					

					//1行の全角換算文字列長を計算
					allSjisLength += sjisLen;
	
					//1行分の文字列を作成
					stringBuilder.append(getStr);
					rawIndex++;
	
					// A line break is kept in the line and ends it.
					if (LF.equals(getStr)) {
						break;
					}
				}

			}
		} catch (IndexOutOfBoundsException e) {
			MascotLog.debug("PopupParts.makeTextForALine:" + e.toString());
		}
		// A line filled to exactly 24 that is followed by a break takes that break, so the next
		// line does not start empty.
		if(allSjisLength == 24 &&
				rawIndex < len) {
			String addStr = pStr.substring(rawIndex, rawIndex + 1);

			if (addStr.equals(LF)) {
				stringBuilder.append(addStr);
			}
		}
		MascotLog.exit("PopupParts.makeTextForALine");
		ret = stringBuilder.toString();
		return ret;
	}

	public static int getSjisLen(final String pStr) {
		int ret=0;

		try {
			// The Shift_JIS byte count gives the display width, e.g. 1 for "A" and 2 for "あ".
			byte[] sjisBytes = pStr.getBytes("SJIS");
			int sjisLength = sjisBytes.length;

			ret = sjisLength;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// If the encoding is unavailable, every character counts as full-width.
			ret = 2;
		}
		return ret;
	}



}
