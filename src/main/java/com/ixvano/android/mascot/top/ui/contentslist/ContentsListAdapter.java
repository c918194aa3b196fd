/*
 * Builds a list of content rows, each pairing a title with an icon, from the left-menu response
 * held by LeftMenuRequestHelper. The constructor reads that response once into two parallel lists,
 * skipping null entries and using a blank icon-sized bitmap wherever the image cache returns
 * nothing. getView binds a row from those lists and reuses recycled rows through ViewHolder tags.
 * setContentsIcon can later replace one row's icon with a newly loaded cached bitmap.
 */
package com.ixvano.android.mascot.top.ui.contentslist;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.top.ContentImageCache;
import com.ixvano.android.mascot.top.data.LeftMenuListRequestResponse;
import com.ixvano.android.mascot.top.network.LeftMenuRequestHelper;

import java.util.ArrayList;

class ContentsListAdapter extends BaseAdapter {
    private static final String CLASS_NAME = "ContentsListAdapter";
    private static final boolean DEBUG = false;
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    /**
     * Kept parallel to mIconArray: index n in both lists belongs to the n-th non-null response
     * entry, which setContentsIcon relies on when mapping positions to rows.
     */
    private final ArrayList<String> mTitleArray = new ArrayList<String>();
    private final ArrayList<Bitmap> mIconArray = new ArrayList<Bitmap>();

    /**
     * コンストラクタ。
     *
     * @param context コンテキスト
     */
    public ContentsListAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Runs only here; if the response or its content list is missing or empty, both lists stay
        // empty and getCount returns 0.
        setContentsList();
    }

    private void setContentsList() {
        LeftMenuListRequestResponse data = LeftMenuRequestHelper.getInstance().getResponseData();
        if (data == null) {
            return;
        }
        ArrayList<LeftMenuListRequestResponse.ContentList> list = data.getContentList();
        if (list == null || list.isEmpty()) {
            return;
        }
        mTitleArray.clear();
        mIconArray.clear();
        for (int i = 0; i < list.size(); i++) {
            LeftMenuListRequestResponse.ContentList contentList = list.get(i);
            // Null entries add no row, so later rows shift down; entries [A, null, B] give rows A
            // at 0 and B at 1.
            if (contentList == null) {
                continue;
            }
            mTitleArray.add(contentList.getName());
            Bitmap bitmap = ContentImageCache.getInstance().loadBitmap(mContext, contentList.getIconUrl());
            if (bitmap == null) {// アイコン未取得時はアイコンサイズの空ビットマップで代用
                bitmap = Bitmap.createBitmap(mContext.getResources().getDimensionPixelSize(R.dimen.menu_contents_icon_width),
                        mContext.getResources().getDimensionPixelSize(R.dimen.menu_contents_icon_height),
                        Bitmap.Config.ARGB_8888);
            }
            mIconArray.add(bitmap);
        }
    }

    @Override
    public int getCount()  {
        try {
            return mTitleArray.size();
        } catch (ContentsListAdapterException cla) {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        try {
            return getTitle(position);
        } catch (ContentsListAdapterException cla) {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {

            convertView = mLayoutInflater.inflate(R.layout.contentslist_adapter, null);
            holder = new ViewHolder();
            holder.mContentsIconView = (ImageView) convertView.findViewById(R.id.contents_icon_view);
            holder.mContentsTitleView = (TextView) convertView.findViewById(R.id.contents_title_view);
            // Storing the holder as the tag lets recycled rows skip the findViewById lookups on
            // later calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // These guards stop an out-of-range position from throwing; the recycled view then keeps
        // whatever it showed last.
        if (mIconArray.size() > position) {
            holder.mContentsIconView.setImageBitmap(mIconArray.get(position));
        }

        if (mTitleArray.size() > position) {
            holder.mContentsTitleView.setText(mTitleArray.get(position));
        }

        return convertView;
    }

    /**
     * コンテンツのアイコンセット
     *
     * @param position 番号
     */
    public void setContentsIcon(int position) {
        // Re-reads the current response instead of stored data, so it assumes the list still
        // matches the one read in the constructor.
        LeftMenuListRequestResponse data = LeftMenuRequestHelper.getInstance().getResponseData();
        if (data == null || data.getContentList() == null) {
            return;
        }
        ArrayList<LeftMenuListRequestResponse.ContentList> list = data.getContentList();
        // Here position indexes the response list, null entries included, not the adapter rows.
        if (list == null || list.size() < position + 1) {
            return;
        }
        LeftMenuListRequestResponse.ContentList contentList = list.get(position);
        if (contentList == null) {
            return;
        }
        // Counts the non-null entries before position to turn it into a row index; with [A, null,
        // B] and position 2, row becomes 1.
        int row = 0;
        for (int i = 0; i < position; i++) {
            if (list.get(i) != null) {
                row++;
            }
        }
        if (mIconArray.size() <= row) {
            return;
        }
        Bitmap bitmap = ContentImageCache.getInstance().loadBitmap(mContext, contentList.getIconUrl());
        // A null result leaves the existing icon, possibly the blank placeholder, in place; the
        // new bitmap appears only when the list redraws its rows.
        if (bitmap != null) {
            mIconArray.set(row, bitmap);
        }
    }

    /**
     * コンテンツのタイトル値取得
     *
     * @param position 番号
     * @return タイトル
     */
    public String getTitle(int position) {
        // Takes a row index, unlike setContentsIcon, which takes a response index.
        try {
            return mTitleArray.get(position);
        } catch (ContentsListAdapterException cla) {
            return null;
        }
    }

    /**
     * Holds one row's child views; the private constructor means only this adapter creates
     * holders, inside getView.
     */
    public static class ViewHolder {
        private ImageView mContentsIconView;
        private TextView mContentsTitleView;

        private ViewHolder() {
        }
    }
}
