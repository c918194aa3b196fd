/*
 * Fetches an image from a URL on a background thread and hands a bitmap of exactly width by height
 * to the activity's ShowUrlImageRunnable, posted through mListHandler. If the fetch gives no
 * bitmap, a transparent placeholder is posted with the error flag true. A fetched image is scaled
 * to fit inside the target box, centred on a transparent canvas and posted with the flag false,
 * unless the activity's load thread has been interrupted. IllegalArgumentException,
 * OutOfMemoryError and NullPointerException are caught and logged through MascotLog instead of
 * leaving run().
 */
package com.ixvano.android.mascot.chara.change;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.util.HttpURLUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

class UrlImageLoadRunnable implements Runnable {
    private final MascotChangeActivity activity;
    private final String imageUrl;
    private final int width;
    private final int height;

    public UrlImageLoadRunnable(final MascotChangeActivity activity, final String imageUrl, final int width,
                                final int height) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        try {
            // Bitmap取得
            Bitmap bmp = HttpURLUtils.getUrlImage(activity.getApplicationContext(), imageUrl);
            Bitmap dstBmp = null;
            // A null bitmap from HttpURLUtils.getUrlImage takes this placeholder branch, so the
            // view still receives a result.
            if (bmp == null) {
                Canvas canvas;
                Bitmap.Config config;
                int h;
                if (Integer.parseInt("") != 0) {
                    h = 1;
                    config = null;
                } else {
                    h = height;
                    config = Bitmap.Config.ARGB_8888;
                }
                dstBmp = Bitmap.createBitmap(width, h, config);
                canvas = new Canvas(dstBmp);
                // drawColor(0) fills every pixel with fully transparent black, so the placeholder
                // shows as empty space.
                canvas.drawColor(0);
                final MascotChangeActivity.ShowUrlImageRunnable showUrlImageRunnable =
                        activity.new ShowUrlImageRunnable(dstBmp, true);
                // The runnable is stored in mShowUrlImageRunnable before it is posted, so
                // RecommendTimerChangeListener can remove it from mListHandler when it hides the
                // banner.
                activity.mShowUrlImageRunnable = showUrlImageRunnable;
                //画像を表示するRunnableを実行(エラー)
                activity.mListHandler.post(activity.mShowUrlImageRunnable);
            } else {
                // 大きい画像の場合、指定サイズにUrlImageが内包されるように縮小表示になるようにする。
                Matrix matrix = new Matrix();
                float scaleHeight;
                float  scaleWidh;
                if (Integer.parseInt("") != 0) {
                    matrix = null;
                    scaleHeight = 1.0F;
                    scaleWidh = 1.0F;
                } else {
                    // Both ratios are target size over source size. For example, a 400x200 image
                    // in a 100x100 box gives 0.25 and 0.5, and the smaller value, 0.25, scales
                    // both axes to 100x50, keeping the aspect ratio. An image smaller than the box
                    // gets a factor above 1 and is enlarged.
                    scaleWidh = width / (float) bmp.getWidth();
                    scaleHeight = height / (float) bmp.getHeight();
                }
                matrix.postScale(Math.min(scaleWidh, scaleHeight), Math.min(scaleWidh, scaleHeight));

                // Matrixを使ってBitmapの縮小を行う
                dstBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix,
                        true);
                //縮小されたBitmapが異なる場合Recycle
                if (bmp != dstBmp) {
                    // Bitmap.createBitmap can return the source itself when no change is needed,
                    // so the original is recycled only when a separate bitmap was produced.
                    bmp.recycle();
                    bmp = null;
                }

                //中央に縮小されたBitmapが表示されるように調整し、表示する
                Bitmap ret = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(ret);
                canvas.drawColor(0);
                // Centring offsets are half the leftover space. For example, the 100x50 result in
                // a 100x100 box is drawn at (0, 25), leaving transparent bands above and below.
                canvas.drawBitmap(dstBmp, ((float) width - dstBmp.getWidth()) / 2.0F,
                        ((float) height - dstBmp.getHeight()) / 2.0F, null);
                // The canvas is detached from ret before the scaled intermediate is recycled and
                // ret takes its place as the result.
                canvas.setBitmap(null);
                dstBmp.recycle();
                dstBmp = ret;
                // The post is skipped when the load thread is interrupted, so a cancelled load
                // does not replace the banner image. The placeholder branch above makes no such
                // check.
                if (!activity.mUrlImageLoadThread.isInterrupted()) {
                    final MascotChangeActivity.ShowUrlImageRunnable showUrlImageRunnable =
                            activity.new ShowUrlImageRunnable(ret, false);
                    activity.mShowUrlImageRunnable = showUrlImageRunnable;
                    //画像を表示するRunnableを実行(成功)
                    activity.mListHandler.post(activity.mShowUrlImageRunnable);
                }
            }
        } catch (IllegalArgumentException e) {
            // Each handler builds its log line from a prefix returned by XorStringDecoder followed
            // by the exception message, and posts nothing further.
            StringBuilder stringBuilder = new StringBuilder();
            int key;
            if (Integer.parseInt("") != 0) {
                key = 1;
            } else {
                key = 31;
            }
            final int check = XorStringDecoder.lastIndexOf();
            String message = XorStringDecoder.lastIndexOf(key,
                    (check * 3) % check != 0 ? XorStringDecoder.lastIndexOf(12, "") : "");
            if (Integer.parseInt("") == 0) {
                stringBuilder.append(message);
                message = e.getMessage();
            }
            MascotLog.error(stringBuilder.append(message).toString());
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError, which an oversized image can cause while bitmaps are created, is
            // logged here instead of propagating out of run().
            StringBuilder stringBuilder = new StringBuilder();
            int key;
            if (Integer.parseInt("") != 0) {
                key = 1;
            } else {
                key = 4;
            }
            final int check = XorStringDecoder.lastIndexOf();
            String part1 = XorStringDecoder.lastIndexOf(key,
                    (check * 2) % check != 0 ? XorStringDecoder.lastIndexOf(39, "") : "");
            if (Integer.parseInt("") == 0) {
                stringBuilder.append(part1);
                part1 = e.getMessage();
            }
            MascotLog.error(stringBuilder.append(part1).toString());
        } catch (NullPointerException e) {
            // A NullPointerException gets the same treatment: the prefix and message are written
            // to MascotLog.error and the thread ends.
            StringBuilder stringBuilder = new StringBuilder();
            int key = Integer.parseInt("") != 0 ? 1 : 5;
            final int check = XorStringDecoder.lastIndexOf();
            String part1 = XorStringDecoder.lastIndexOf(key,
                    (check * 2) % check == 0 ? "" : TimerTextHelper.insert("", 80));
            stringBuilder.append(part1);
            stringBuilder.append(e.getMessage());
            MascotLog.error(stringBuilder.toString());
        }
    }
}
