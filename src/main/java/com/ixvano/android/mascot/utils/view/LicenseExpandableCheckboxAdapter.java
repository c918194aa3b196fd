/*
 * Extends the one-section license adapter with a checkbox in the group row, and shows the supplied
 * SpannableStringBuilder as the child text. Because the group row swallows clicks, expanding and
 * collapsing happen only through the icon, with the state tracked in mOpenFlag. The checkbox value
 * is kept in mArgument, so each rebuilt group row starts from the last state. isChecked reads the
 * checkbox of the most recently built row.
 */
package com.ixvano.android.mascot.utils.view;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixvano.android.mascot.R;

public class LicenseExpandableCheckboxAdapter extends LicenseExpandableListAdapter {

    /**
     * Last checkbox state. It starts from the constructor argument and the listener updates it on
     * every change.
     */
    private boolean mArgument;
    private SpannableStringBuilder mSpannableStringBuffer;
    /**
     * Whether the icon last expanded the group. It flips only on icon taps handled below, not on
     * other expansion changes.
     */
    private boolean mOpenFlag;
    /**
     * Checkbox of the latest row built by getGroupView. It stays null until the first row is
     * built.
     */
    private CheckBox mCheckbox;

    private static final String CLASS_NAME = "LicenseExpandableCheckboxAdapter";

    public LicenseExpandableCheckboxAdapter(final Context context,
                                            final Activity activity,
                                            final String title,
                                            final int childResId,
                                            final int groupResourceId,
                                            final int childResourceId,
                                            final boolean argument,
                                            final SpannableStringBuilder stringBuilder) {
        super(context, activity, title, childResId, groupResourceId, childResourceId);
        mArgument = argument;
        mSpannableStringBuffer = stringBuilder;
        mOpenFlag = false;
    }

    @Override
    public View getChildView(final int groupPosition,
                             final int childPosition,
                             final boolean isLastChild,
                             final View convertView,
                             final ViewGroup parent) {

        // convertView is ignored, so every call inflates a fresh container and content. The
        // superclass's chapter link setup is not applied here.
        final ViewGroup parent_view = (ViewGroup) LayoutInflater.from(this.mContext).inflate(this.mChildResourceId, null);

        final Integer i = (Integer) getChild(groupPosition, childPosition);
        final View child_view = (View) LayoutInflater.from(this.mContext).inflate(i, null);

        final TextView checkTextView = (TextView) child_view.findViewById(R.id.checkbox_text);
        checkTextView.setText(mSpannableStringBuffer);

        parent_view.addView(child_view);
        return parent_view;

    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, final View convertView, final ViewGroup parent) {
        final View parent_view = LayoutInflater.from(this.mContext).inflate(this.mGroupResourceId, null);

        final TextView title = parent_view.findViewById(R.id.title);
        title.setText(getGroup(groupPosition).toString());

        final View icon = parent_view.findViewById(R.id.icon);
        icon.setSelected(isExpanded);

        // An empty listener makes the row consume taps, so tapping the row itself does not make
        // the list toggle the group.
        parent_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        parent_view.setSoundEffectsEnabled(false);
        parent_view.setHapticFeedbackEnabled(false);
        icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View onclickview) {
                // Toggling works only when the adapter is hosted in a
                // ScrollableExpandableListView; otherwise icon taps do nothing.
                if (parent instanceof ScrollableExpandableListView) {
                    ScrollableExpandableListView listview = (ScrollableExpandableListView) parent;
                    if (mOpenFlag) {
                        listview.collapseGroup(groupPosition);
                    } else {
                        listview.expandGroup(groupPosition);
                    }
                    mOpenFlag = !mOpenFlag;
                }
            }
        });

        mCheckbox = parent_view.findViewById(R.id.checkbox);

        // The listener is attached before setChecked, so restoring the value goes through it too.
        // Because it writes the same value back into mArgument, the stored state stays unchanged.
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    mArgument = isChecked;
                } catch (LicenseExpandableCheckboxAdapter$ParseException ex) {
                }
            }
        });
        mCheckbox.setChecked(mArgument);

        return parent_view;
    }

    /**
     * Returns false while no group row has been built yet.
     */
    public boolean isChecked() {
        boolean result = false;

        if (mCheckbox != null) {
            result = mCheckbox.isChecked();
        } else {
            result = false;
        }

        return result;
    }
}
