/*
 * Holds the notification event the widget is handling: kind, action, text, link id and parameter,
 * information id, unread mail count, and a popup bitmap it owns. The has methods compare the kind
 * with the same strings MascotContentWrapper uses to choose event data.
 */
package com.ixvano.android.mascot.widget;

import android.graphics.Bitmap;

public final class MascotEventKeeper {

	private int mInfoId;

	private String mEventKind = "";
	private String mActionKind = "";
	private String mText = "";
	private String mLinkId = "";
	private String mLinkParam = "";

	private int mUnreadMailNum;

	private Bitmap mPopupBitmap;

	public MascotEventKeeper() {
	}

	public void setEventData(
		final String eventKind, final String actionKind
		, final String text, final String linkId, final String linkParam) {

		mEventKind = eventKind;
		mActionKind = actionKind;
		mText = text;
		mLinkId = linkId;
		mLinkParam = linkParam;

		return;
	}

	public void setInformationId(final int id) {

		mInfoId = id;

		return;
	}

	/**
	 * The keeper treats the popup bitmap as its own to release: it recycles it unless already
	 * recycled, then drops the reference.
	 */
	private final void removePopupBitmap() {

		if (mPopupBitmap != null) {

			if (mPopupBitmap.isRecycled()) {

				mPopupBitmap = null;

			}
			else {

				mPopupBitmap.recycle();
				mPopupBitmap = null;
			}
		}
	}

	/**
	 * Action, text, link and counts keep their old values, but hasEvent looks only at the kind, so
	 * they are ignored until the next setEventData.
	 */
	public void clearEventData() {

		mEventKind = "";

		removePopupBitmap();

		return;
	}

	/**
	 * The previous bitmap is recycled first, so a caller must not keep using a bitmap it has
	 * replaced.
	 */
	public void setPopupBitmap(final Bitmap bitmap) {

		removePopupBitmap();

		mPopupBitmap = bitmap;

		return;
	}

	public void setUnreadMailNum(final int unreadMailNum) {

		mUnreadMailNum = unreadMailNum;

		return;
	}

	public Bitmap getPopupBitmap() {

		return mPopupBitmap;
	}

	public String getEventKind() {

		return mEventKind;
	}

	public String getActionKind() {

		return mActionKind;
	}

	public String getText() {

		return mText;
	}

	public String getLinkId() {

		return mLinkId;
	}

	public String getLinkParam() {

		return mLinkParam;
	}

	public int getInfoId() {

		return mInfoId;
	}

	public int getUnreadMailNum() {

		return mUnreadMailNum;
	}

	public boolean hasEvent() {

		// True for any non-null, non-empty kind, whether or not it is one of the known kinds.
		return ((mEventKind != null)
			&& (!mEventKind.equals("")) && (!mEventKind.equals("")));

	}

	public boolean hasScheduleEvent() {

		return ((mEventKind != null)
			&& (!mEventKind.equals("")) && mEventKind.equals("schedule"));
	}

	public boolean hasAlarmEvent() {

		return ((mEventKind != null)
			&& (!mEventKind.equals("")) && mEventKind.equals("alarm"));
	}

	public boolean hasInformationEvent() {

		return ((mEventKind != null)
			&& (!mEventKind.equals("")) && mEventKind.equals("information"));
	}

	public boolean hasAbsentArrivingEvent() {

		return ((mEventKind != null)
			&& (!mEventKind.equals("")) && mEventKind.equals("absent arriving"));
	}

	public boolean hasMailArrivingEvent() {

		return ((mEventKind != null)
			&& (!mEventKind.equals("")) && mEventKind.equals("mail arriving"));
	}

	public boolean hasUnreadMailEvent() {

		return ((mEventKind != null)
			&& (!mEventKind.equals("")) && mEventKind.equals("unread mail"));
	}

}
