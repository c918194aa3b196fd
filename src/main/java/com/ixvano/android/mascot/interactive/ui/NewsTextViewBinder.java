package com.ixvano.android.mascot.interactive.ui;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;

/**
 * Puts one news item into its views: title, time, thumbnail (when cached); the item read out
 * now is shown in bold.
 */
final class NewsTextViewBinder {
    private NewsTextViewBinder() {
    }

    static void bindView(View row, NewsPreviewInfo.NewsTextViewViewHolder holder) {
        holder.title.setText(holder.item.getNewsTitle());
        holder.title.setTypeface(null, holder.focused ? Typeface.BOLD : Typeface.NORMAL);
        holder.time.setText(holder.item.getNewsTimeStmp());
        Bitmap bitmap = holder.item.getNewsImageUrl() == null ? null
                : NewsInfo.getNewsImageCache(holder.item.getNewsImageUrl().toString());
        holder.image.setImageBitmap(bitmap);
        row.setSelected(holder.focused);
    }
}
