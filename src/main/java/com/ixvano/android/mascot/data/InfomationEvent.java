/*
 * Event tag data that adds one action id string, which the constructor sets to an empty string.
 */
package com.ixvano.android.mascot.data;

/**
 *
 * @class  InfomationEvent
 * EventTagタグ(information).
 */
public class InfomationEvent extends AllEvent
{
    private String mActionId;

	public final String getActionId()
	{
		return mActionId;
	}
	public final void setActionId(String t)
	{
		this.mActionId = t;
	}
	public InfomationEvent()
	{
		setActionId("");
	}

}
