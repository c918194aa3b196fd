package com.ixvano.android.mascot.utils.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ViewUtils {

    private static final String CLASS = "ViewUtils.";

    public static final int WEBVIEW_FONT_SIZE_DEFAULT = 100;

    private static final int POPUP_ICON_SHRINK_DEFAULT_RATIO = 1;

    // Device models whose text gets cut off at the default size.
    private static final List<String> CHANGE_TEXT_SIZE_BY_TEXT_CUT_OFF_DEVICE_NAME_LIST;

    static {
        int key = TimerTextHelper.opaqueKey();
        String firstModel = TimerTextHelper.decode(key * 4 % key != 0
                ? TimerTextHelper.decode("zy{{zw{%v\u007fwv{,pr\u007f,xu47afn0ab9coj9kdf#t!", 60) : "\u0013\tovu\u0003",
                -64);
        int secondKey = TimerTextHelper.opaqueKey();
        CHANGE_TEXT_SIZE_BY_TEXT_CUT_OFF_DEVICE_NAME_LIST = Arrays.asList(new String[]{firstModel,
                TimerTextHelper.decode(secondKey * 5 % secondKey == 0 ? "RJ.17@"
                        : TimerTextHelper.decode("041123kl'?>n>\"$(sq9,$/y4*xy-{{ur'q%'", 34), 3233)});
    }

    private ViewUtils() {
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int key = TimerTextHelper.opaqueKey();
        String tag = key * 5 % key == 0 ? "`,1=1&84\"2\u00117\t:1-2:\u0013(8&"
                : XorStringDecoder.decode(57, "(#)2,('nsswjwuw");
        int height = 0;
        int width = 1;
        if (Integer.parseInt("0") == 0) {
            // The decoded value is not used.
            TimerTextHelper.decode(tag, 78);
            height = options.outHeight;
            width = options.outWidth;
        }
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Integer.parseInt("0") != 0 ? 1 : Math.round(((float) height) / ((float) reqHeight));
            int widthRatio = Math.round(((float) width) / ((float) reqWidth));
            inSampleSize = heightRatio < widthRatio ? widthRatio : heightRatio;
        }
        return inSampleSize;
    }

    public static void changeTextSizeByTextCutOffDevice(Context context, TextView textView, int dimenId) {
        int key = TimerTextHelper.opaqueKey();
        String tag = key * 5 % key == 0 ? "-gmgiol^nty]fjtPj@pnc[lnTz{Zzvhaf"
                : XorStringDecoder.decode(38, "75;=?=;57");
        String str = null;
        if (Integer.parseInt("0") == 0) {
            TimerTextHelper.decode(tag, 3);
            str = Build.MODEL;
        }
        if (CHANGE_TEXT_SIZE_BY_TEXT_CUT_OFF_DEVICE_NAME_LIST.contains(str)) {
            textView.setTextSize(0, context.getResources().getDimensionPixelSize(dimenId));
        }
    }

    public static void clearView(View view) {
        if (view != null) {
            Drawable bg = view.getBackground();
            if (bg != null) {
                bg.setCallback(null);
            }
            view.setBackgroundDrawable(null);
            if (Build.VERSION.SDK_INT < 28) {
                Bitmap bitmap = view.getDrawingCache();
                if (bitmap != null) {
                    bitmap.recycle();
                    view.destroyDrawingCache();
                }
            }
            view.clearAnimation();
            if (view instanceof ImageButton) {
                ((ImageButton) view).setImageDrawable(null);
            } else if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(null);
            } else if (view instanceof WebView) {
                clearWebView((WebView) view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    clearView(group.getChildAt(i));
                }
                if (!(view instanceof AdapterView)) {
                    group.removeAllViews();
                }
            }
        }
    }

    public static void clearWebView(WebView webView) {
        webView.stopLoading();
        if (Integer.parseInt("0") == 0) {
            webView.setWebChromeClient(null);
        }
        webView.setWebViewClient(null);
        webView.clearHistory();
        webView.clearView();
        webView.freeMemory();
        webView.destroy();
    }

    private static int convertPx2Dp(int px, Context context) {
        int key = XorStringDecoder.opaqueKey();
        XorStringDecoder.decode(35, key * 3 % key == 0 ? "-gjhqm{~[t?J\u007f"
                : TimerTextHelper.decode("1<amadkkk:8c`4?4?kj0;8l:5&'pu.'p!y#.*,\u007f", 119));
        DisplayMetrics metrics = null;
        if (Integer.parseInt("0") == 0) {
            metrics = context.getResources().getDisplayMetrics();
        }
        return (int) (px / metrics.density);
    }

    public static ViewGroup.MarginLayoutParams getLayoutParamTablet(Activity activity, View layoutView) {
        int key = XorStringDecoder.opaqueKey();
        XorStringDecoder.decode(3, key * 4 % key == 0 ? "-c`rKipe~x]o}q|Frvysc"
                : TimerTextHelper.decode("\ud870\udecd", 77));
        int layoutWidth;
        int bottomMargin;
        if (DeviceUtils.isLandscape(activity)) {
            layoutWidth = activity.getResources().getDimensionPixelOffset(R.dimen.tablet_usual_contents_layout_landscape_width);
            bottomMargin = activity.getResources().getDimensionPixelOffset(R.dimen.tablet_contents_layout_margin_bottom_landscape);
        } else {
            layoutWidth = activity.getResources().getDimensionPixelOffset(R.dimen.tablet_usual_contents_layout_portrait_width);
            bottomMargin = activity.getResources().getDimensionPixelOffset(R.dimen.tablet_contents_layout_margin_bottom_portrait);
        }
        ViewGroup.MarginLayoutParams marginParams = Integer.parseInt("0") == 0 ? (ViewGroup.MarginLayoutParams) layoutView.getLayoutParams() : null;
        marginParams.setMargins(0, (int) (Integer.parseInt("0") != 0 ? 1.0f : activity.getResources().getDimension(R.dimen.tablet_contents_layout_margin_top)), 0, bottomMargin);
        marginParams.width = layoutWidth;
        return marginParams;
    }

    public static int getPreviewWidth(Context context) {
        int width;
        int width2 = 1;
        if (DeviceUtils.isTabletUi(context)) {
            width = context.getResources().getDimensionPixelSize(R.dimen.tablet_ui_width);
        } else {
            width = DeviceUtils.getDisplayShortSize(context);
        }
        if ((context instanceof Activity) && !DeviceUtils.isTabletMode(context) && context.getResources().getConfiguration().orientation == 2) {
            width = DeviceUtils.getDisplayLongSize(context);
        }
        Resources resources = context.getResources();
        if (Integer.parseInt("0") == 0) {
            width2 = width - resources.getDimensionPixelSize(R.dimen.voice_preview_margin_horz) * 2;
        }
        return width2;
    }

    public static Bitmap shrinkBitmap(Context context, String iconFilePath) {
        int key = TimerTextHelper.opaqueKey();
        String tag = key * 2 % key == 0 ? "3mwrhlhFlrjiy" : XorStringDecoder.decode(125, "/10t");
        if (Integer.parseInt("0") == 0) {
            TimerTextHelper.decode(tag, 285);
        }
        if (TextUtils.isEmpty(iconFilePath)) {
            return null;
        }
        Bitmap bitmap = null;
        if ((Integer.parseInt("0") != 0 ? null : new File(iconFilePath)).exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the image bounds.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(iconFilePath, options);
            Resources resources = context.getResources();
            int reqWidth = resources.getDimensionPixelSize(R.dimen.lockscreen_popup_icon_shrink_width);
            int reqHeight = context.getResources().getDimensionPixelSize(R.dimen.lockscreen_popup_icon_shrink_heigh);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(iconFilePath, options);
        }
        return bitmap;
    }
}
