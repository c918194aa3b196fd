/*
 * Holds one event's seven fields and stores them in the private SharedPreferences file EventData.
 * The constructor opens that file and resets the fields to empty strings and zero. load copies the
 * stored values over them, and save writes all seven back.
 */
package com.ixvano.android.mascot.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvano.android.mascot.MascotLog;

/**
 *
 * @class  MascotEventData
 */
public class MascotEventData {

	private String mEventKind;
	private String mActionKind;
	private String mText;
	private String mLinkId;
	private String mLinkParam;
	private int mInfoId;
	private int mUnreadMail;

	/**
	 * Set once in the constructor and needed by both load and save, so the context passed there
	 * must be non-null.
	 */
	private SharedPreferences mPref = null;

	public final String getEventKind()
	{
		return mEventKind;
	}
	public final void setEventKind(String t)
	{
		this.mEventKind = t;
	}

	public final String getActionKind()
	{
		return mActionKind;
	}
	public final void setActionKind(String t)
	{
		this.mActionKind = t;
	}

	public final String getText()
	{
		return mText;
	}
	public final void setText(String t)
	{
		this.mText = t;
	}

	public final String getLinkId()
	{
		return mLinkId;
	}
	public final void setLinkId(String t)
	{
		this.mLinkId = t;
	}

	public final String getLinkParam()
	{
		return mLinkParam;
	}
	public final void setLinkParam(String t)
	{
		this.mLinkParam = t;
	}

	public final int getInfoId()
	{
		return mInfoId;
	}
	public final void setInfoId(int t)
	{
		this.mInfoId = t;
	}

	public final int getUnreadMail()
	{
		return mUnreadMail;
	}
	public final void setUnreadMail(int t)
	{
		this.mUnreadMail = t;
	}

	/**
	 * The fields are reset right after the preferences are opened, so no getter returns null even
	 * before load.
	 */
	public MascotEventData(Context context)
	{
		this.mPref = context.getSharedPreferences("EventData", Context.MODE_PRIVATE);
		this.clear();
	}
	/**
	 * Uses the same defaults that load falls back on for missing keys, so a file that was never
	 * saved loads as a cleared object.
	 */
	public final void clear()
	{
		this.mEventKind = "";
		this.mActionKind = "";
		this.mText = "";
		this.mLinkId = "";
		this.mLinkParam = "";
		this.mInfoId = 0;
		this.mUnreadMail = 0;
	}

	public final void load()
	{
		//----- Logger -----
		MascotLog.enter("MascotEventData.load");

		this.setEventKind(this.mPref.getString("EVENT_KIND", ""));
		this.setActionKind(this.mPref.getString("ACTION_KIND", ""));
		this.setText(this.mPref.getString("TEXT", ""));
		this.setLinkId(this.mPref.getString("LINK_ID", ""));
		// The key LINK_PARAMD must match the one in save exactly, or the link parameter is lost
		// between runs.
		this.setLinkParam(this.mPref.getString("LINK_PARAMD", ""));
		this.setInfoId(this.mPref.getInt("INFO_ID", 0));
		this.setUnreadMail(this.mPref.getInt("UNREAD_MAIL", 0));

		//----- Logger -----
		MascotLog.exit("MascotEventData.load");
	}

	/**
	 * All seven values go through one editor and are committed together, synchronously on the
	 * calling thread; the boolean that commit returns is not checked.
	 */
	public final void save()
	{
		//----- Logger -----
		MascotLog.enter("MascotEventData.save");

		//----- Editor取得 -----
		SharedPreferences.Editor edit = this.mPref.edit();
		edit.putString("EVENT_KIND", this.getEventKind());
		edit.putString("ACTION_KIND", this.getActionKind());
		edit.putString("TEXT", this.getText());
		edit.putString("LINK_ID", this.getLinkId());
		edit.putString("LINK_PARAMD", this.getLinkParam());
		edit.putInt("INFO_ID", this.getInfoId());
		edit.putInt("UNREAD_MAIL", this.getUnreadMail());

		//----- 編集結果保存 -----
		edit.commit();

		//----- Logger -----
		MascotLog.exit("MascotEventData.save");
	}

}
