/*
 * Creates full-screen ARGB_8888 bitmaps sized from DeviceUtils.getRealDisplaySize, either blank or
 * filled by drawing a View. screenShot can first measure and lay out the view at a size matched to
 * the current orientation, then draws it onto a canvas. On Android Q and later it shifts the
 * canvas right by the width of any left display cutout before drawing.
 */
package com.ixvano.android.mascot.utils.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowManager;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

/**
 * ビットマップの共通処理を提供するクラス
 */
public class BitmapUtils {
    private static final String CLASS_NAME = "";
    private static final boolean DEBUG = false;

    private BitmapUtils() {
    }

    /**
     * 中身が空のビットマップを生成する
     * @param context コンテキスト
     * @return 作成したビットマップ
     */
    public static Bitmap createBlankBitmap(Context context) {
        // 画面のwidth/heightを取得
        Point point = DeviceUtils.getRealDisplaySize(context);
        int width = point.x;
        int height = point.y;

        // 空のBitmapを生成
        Bitmap drawnBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Each call allocates a new bitmap of width × height × 4 bytes, so a 1080×2400 screen
        // costs about 10 MB.
        return drawnBitmap;
    }

    /**
     * 表示されたViewのスクリーンショットを作成する
     * @param context コンテキスト
     * @param targetView スクリーンショットのターゲットとなるView
     * @param isResizeSkip {@code true}の場合は計測済みのViewでもMeasure/Layoutをやり直す
     * @return 作成したビットマップ
     */
    public static Bitmap screenShot(Context context, View targetView, boolean isResizeSkip) {

        boolean isSkip = false;
        // Measure and layout are skipped only when the view already has a height and isResizeSkip
        // is false, so a view that has never been measured is always laid out before drawing.
        if (targetView.getMeasuredHeight() > 0 && isResizeSkip == false) {
            isSkip = true;
        }

        // 画面のwidth/heightを取得
        Point point = DeviceUtils.getRealDisplaySize(context);
        int width = point.x;
        int height = point.y;

        // デバイスの向きを判別、判別できたら向きに応じた
        // 幅、高さを取得する
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int orgWidth = dm.widthPixels;
        // The system width is paired with the real height and swapped when the pair contradicts
        // the orientation; for example, in landscape with widthPixels 1080 and height 2400, this
        // gives orgWidth 2400 and orgHeight 1080.
        int orgHeight = height;
        if (DeviceUtils.isLandscape(context)) {
            if (dm.widthPixels < height) {
                orgWidth = height;
                orgHeight = dm.widthPixels;
            }
        } else {
            if (dm.widthPixels > height) {
                orgWidth = height;
                orgHeight = dm.widthPixels;
            }
        }

        if (!isSkip) {
            // ViewのMeasureとLayoutを設定する
            targetView.measure(View.MeasureSpec.makeMeasureSpec(orgWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(orgHeight, View.MeasureSpec.EXACTLY));
            targetView.layout(0, 0, orgWidth, orgHeight);
        }

        // 画面全体を対象としたbitmapを用意
        Bitmap drawnBitmap = Bitmap.createBitmap(width, orgHeight, Bitmap.Config.ARGB_8888);

        // 描写先を作成して貼り付け
        Canvas canvas = new Canvas(drawnBitmap);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowManager wm = (WindowManager) context.getSystemService(TimerTextHelper.insert("", 315));
            DisplayCutout cutout = null;
            // Exactly on Q the cutout is read from the default display; later versions read it
            // from the current window metrics' insets.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                cutout = wm.getDefaultDisplay().getCutout();
            } else {
                cutout = wm.getCurrentWindowMetrics().getWindowInsets().getDisplayCutout();
            }
            if (cutout != null) {
                Rect leftRect = cutout.getBoundingRectLeft();
                if (leftRect.width() != 0) {
                    // Translating by the left cutout width moves the drawing right without
                    // widening the bitmap, so the view's rightmost columns of that width fall
                    // outside it.
                    canvas.translate(leftRect.width(), 0);
                }
            }
        }
        targetView.draw(canvas);
        return drawnBitmap;
    }

}
