/*
 * ListView that measures itself a second time so that its height fits all of its rows rather than
 * the height the parent offers.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * ニュースリストのレイアウトView
 */
public class NewsListView extends ListView {


    private static final String TAG = "ui";
    private static final boolean UI_LOG = false;
    private static final String CLASS = "NewsListView";

    /**
     * ニュース画面のレイアウト
     * @param context コンテキスト
     * @param attrs アトリビュート
     */
    public NewsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 全項目が収まる高さまで広げて再計測する
        int expandSpec = MeasureSpec.makeMeasureSpec(
                0x00FFFFFF, MeasureSpec.AT_MOST);
        // Repeats the measure pass with an AT_MOST spec and a large bound, so that the rows limit
        // the height instead of the parent, then writes that height into the layout params.
        super.onMeasure(widthMeasureSpec, expandSpec);
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = getMeasuredHeight();
    }
}
