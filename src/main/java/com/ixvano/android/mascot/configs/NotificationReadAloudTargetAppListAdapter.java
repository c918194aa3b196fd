/*
 * Adapter for a list of target apps. Each row is bound through the base adapter, and a tap on any
 * row goes to one click listener set from outside. Every row is greyed out unless two boolean
 * flags are both true. The two setters each store one flag and call notifyDataSetChanged, so all
 * visible rows are rebound and updateAppView applies the enabled or disabled look again.
 */
package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.ixvano.android.mascot.R;

import java.util.ArrayList;

public class NotificationReadAloudTargetAppListAdapter extends BaseReadAloudAppListAdapter {
    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    private boolean mIsNotificationReadAloud;
    private boolean mIsAccessNotification;
    private View.OnClickListener mListener;

    public NotificationReadAloudTargetAppListAdapter(final Context context, final ArrayList<TargetApp> targetAppInfoList) {
        super(context, targetAppInfoList);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because the list attaches the inflated row itself.
        final View targetAppListItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_read_aloud_target_app_list_item, parent, false); 

        return new ViewHolder(targetAppListItem);
    }

    /**
     * アプリケーション情報表示の更新
     * @param holder 表示対象のViewHolder
     */
    public void updateAppView(final ViewHolder holder) {
        // Rows show as enabled only when both flags are true, so with their default false values
        // every row starts disabled.
        if (mIsAccessNotification && mIsNotificationReadAloud) {
            //通知アクセス許可＆読み上げ許可の状態の場合は有効表示にする
            holder.mAppNameView.setTextColor(getContext().getColor(R.color.config_label_text_color));
            holder.mAppIconView.clearColorFilter();
            // The filter is cleared on both the view and its drawable, so a recycled row that was
            // greyed before shows normally again; getDrawable can be null when no image is set.
            if (null != holder.mAppIconView.getDrawable()) {
                holder.mAppIconView.getDrawable().clearColorFilter();
            }
        } else {
            //無効表示にする
            holder.mAppNameView.setTextColor(getContext().getColor(R.color.config_title_text_color_disable));
            // MULTIPLY scales each icon pixel by dark gray, so a white pixel becomes that gray and
            // black stays black, which darkens the whole icon.
            holder.mAppIconView.setColorFilter(ContextCompat.getColor(getContext(), android.R.color.darker_gray), PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * 通知アクセス許可状態設定
     * @param isAccessNotification 通知アクセス許可状態
     */
    public void setAllowAccessNotification(final boolean isAccessNotification) {
        // The value is stored in mIsNotificationReadAloud; because updateAppView only checks that
        // both flags are true, each setter supplies one half of that check.
        mIsNotificationReadAloud = isAccessNotification;
        notifyDataSetChanged();
    }

    /**
     * 通知読み上げ設定状態
     * @param readAloudSetting 通知読み上げ設定状態
     */
    public void setNotificationReaedAloudSetting(final boolean readAloudSetting) {
        mIsAccessNotification = readAloudSetting;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(final View.OnClickListener listener) {
        // A null argument is ignored, so any listener set earlier stays in place.
        if (null != listener) {
            mListener = listener;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // 行がタップされた際の動作を追加する
        holder.mTargetAppListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row forwards to the same listener with the tapped row view, and no
                // position is passed along.
                mListener.onClick(v);
            }
        });
        // This runs after the base bind on every bind or rebind, so the colours always match the
        // current flags.
        updateAppView(holder);
    }
}
