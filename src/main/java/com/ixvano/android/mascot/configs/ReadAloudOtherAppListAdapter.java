/*
 * Shows apps as checkable rows, keeping each row's tick in step with the check flag on its
 * TargetApp item; getSelectedAppList reads those flags back as package names.
 */
package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvano.android.mascot.R;

import java.util.ArrayList;

public class ReadAloudOtherAppListAdapter extends BaseReadAloudAppListAdapter {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    public ReadAloudOtherAppListAdapter(final Context context, final ArrayList<TargetApp> items) {
        super(context, items);
    }

    /**
     * 選択されているアプリのパッケージ名一覧取得 該当が無い場合、empty状態のリストを返す
     */
    public ArrayList<String> getSelectedAppList() {
        // Names follow item order; with nothing ticked the list is empty, not null.
        ArrayList<String> selectedList = new ArrayList<String>();

        for (final TargetApp targetApp : getItems()) {
            if (targetApp.isCheck()) {
                selectedList.add(targetApp.getPackageName());
            }
        }
        return selectedList;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        /**
         * 表示対象のアプリ情報からチェック状態をセットし、項目タップでチェックを切り替える。
         */
        final TargetApp targetApp = getItems().get(position);
        holder.mCheckBox.setChecked(targetApp.isCheck());
        ((View) holder.mAppListItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The box takes the negated flag before the flag flips, so both end equal;
                // swapping these lines would leave them opposite.
                holder.mCheckBox.setChecked(!targetApp.isCheck());
                targetApp.setCheck(!targetApp.isCheck());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.read_aloud_app_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onViewRecycled(final androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        ((ViewHolder) holder).mCheckBox.setOnCheckedChangeListener(null);
    }
}
