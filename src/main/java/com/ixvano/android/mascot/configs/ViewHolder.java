/*
 * Holds the views of one app list row for a RecyclerView adapter. The icon, name, checkbox and the
 * two row containers are looked up once when the holder is built, and a field is null if the row
 * layout lacks its id.
 */
package com.ixvano.android.mascot.configs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.R;

public class ViewHolder extends RecyclerView.ViewHolder {
    protected LinearLayout mAppListItem;
    
    protected ImageView mAppIconView;
    protected TextView mAppNameView;
    protected LinearLayout mTargetAppListItem;
    protected CheckBox mCheckBox;

    /**
     * root should be the inflated row; doing the lookups here spares each bind from repeating
     * them.
     */
    public ViewHolder(View root) {
        super(root);

        mAppIconView = root.findViewById(R.id.app_list_icon);
        mAppNameView = root.findViewById(R.id.app_list_name);
        mTargetAppListItem = root.findViewById(R.id.target_app_list_item);
        mCheckBox = root.findViewById(R.id.app_list_check);
        mAppListItem = root.findViewById(R.id.app_list_item);
    }
}
