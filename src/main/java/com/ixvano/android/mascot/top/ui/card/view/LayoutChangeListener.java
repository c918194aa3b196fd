/*
 * Reapplies a bitmap to an ImageView once that view's layout changes, through the card view's
 * setImageBitmapInner with the stored scale type and background colour id. It then unregisters
 * itself, so it acts on one layout pass only.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class LayoutChangeListener implements View.OnLayoutChangeListener{

    final BaseCardView cardView;
    final ImageView imageView;
    final Bitmap bitmap;
    final ImageView.ScaleType scaleType;
    final int backgroundColorId;

    public LayoutChangeListener(BaseCardView cardView, ImageView imageView, Bitmap bitmap,
                                ImageView.ScaleType scaleType, int backgroundColorId) {
        this.cardView = cardView;
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.scaleType = scaleType;
        this.backgroundColorId = backgroundColorId;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Viewのレイアウト完了のタイミングで画像を設定しなおす
        cardView.setImageBitmapInner(imageView, bitmap, scaleType, backgroundColorId);
        // 処理が完了したリスナーは破棄する
        imageView.removeOnLayoutChangeListener(this);
    }
}
