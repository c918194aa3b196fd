/*
 * Backs an expandable list with exactly one group and one child. The group is the title, and the
 * child is a layout resource id inflated into a container layout. getChildView also wires up links
 * for four known chapter layouts through LicenseExpandableUtils. getGroupView marks the icon
 * selected while the group is expanded. Position arguments are ignored when returning data, since
 * only position zero exists.
 */
package com.ixvano.android.mascot.utils.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ixvano.android.mascot.R;

public class LicenseExpandableListAdapter extends BaseExpandableListAdapter {
    private static final String CLASS_NAME = "LicenseExpandableListAdapter";
    /**
     * Layout id of the chapter content returned by getChild. The constructor always sets it from
     * an int, so the unboxing in getChildView does not meet null after construction.
     */
    Integer mChildResId = null;
    protected Activity mActivity;
    protected Context mContext;
    protected String mTitle;
    /**
     * Both -1 defaults are overwritten by the constructor.
     */
    int mGroupResourceId = -1;
    int mChildResourceId = -1;

    public LicenseExpandableListAdapter(final Context context, final Activity activity, final String title, final int childResId, final int groupResourceId, final int childResourceIid) {
        this.mContext = context;
        this.mActivity = activity;
        this.mTitle = title;
        this.mChildResId = childResId;
        this.mGroupResourceId = groupResourceId;
        this.mChildResourceId = childResourceIid;
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        return this.mChildResId;
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.mTitle;
    }

    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    /**
     * Ids are the positions themselves, which stay fixed because both counts are always one.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        return false;
    }

    @Override
    public View getChildView(final int groupPosition,
                             final int childPosition,
                             final boolean isLastChild,
                             final View convertView,
                             final ViewGroup parent) {

        // A new container and content view are inflated on each call, since convertView is not
        // reused.
        final ViewGroup parent_view = (ViewGroup) LayoutInflater.from(this.mContext).inflate(this.mChildResourceId, null);

        final Integer i = (Integer) getChild(groupPosition, childPosition);
        final View child_view = (View) LayoutInflater.from(this.mContext).inflate(i, null);
        parent_view.addView(child_view);
        // Only these four chapter layouts get links; any other layout id is shown as inflated.
        // Switching on R.layout values needs them to be compile-time constants, as they are in an
        // application module.
        switch (i) {
        case R.layout.license_expandable_chapter1:
            LicenseExpandableUtils.createLinkChapter1(this.mContext, mActivity, child_view);
            break;
        case R.layout.license_expandable_chapter2_2_2:
            LicenseExpandableUtils.createLinkChapter2_2_2(this.mContext, mActivity, child_view);
            break;
        case R.layout.license_expandable_chapter3_3_3:
            LicenseExpandableUtils.createLinkChapter3_3_3(this.mContext, mActivity, child_view);
            break;
        case R.layout.license_expandable_chapter3_7_1:
            LicenseExpandableUtils.createLinkChapter3_7_1(this.mContext, mActivity, child_view);
            break;
        }
        return parent_view;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, final View convertView, final ViewGroup parent) {
        final View parent_view = LayoutInflater.from(this.mContext).inflate(this.mGroupResourceId, null);

        final TextView title = parent_view.findViewById(R.id.title);
        title.setText(getGroup(groupPosition).toString());

        // Mirrors the expansion state onto the icon's selected state.
        parent_view.findViewById(R.id.icon).setSelected(isExpanded);
        return parent_view;
    }
}
