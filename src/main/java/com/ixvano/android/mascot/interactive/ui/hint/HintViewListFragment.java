/*
 * Shows a list of hint rows in a ListView and reports taps on rows of classification 1 to a
 * registered listener. newInstance stores the caller's list in mHintInfoList. onCreateView builds
 * a HintListAdapter over that list and wires the click handler, and both read the same field,
 * indexing it by row position. Accepted taps are throttled to one per second through mTapedTime.
 * Unless setIsAttachToViewPager(true) is called before the fragment resumes, onResume removes the
 * fragment from its manager.
 */
package com.ixvano.android.mascot.interactive.ui.hint;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;

/**
 * HintViewを一覧表示させるフラグメントクラス.
 */
public class HintViewListFragment extends Fragment {
    /**
     * Minimum gap in milliseconds between two accepted taps, measured against
     * SystemClock.elapsedRealtime.
     */
    private static final int TAP_DELAY_TIME = 1000;
    private static final String TAG = "mascot";
    private static final String CLASS = "HintViewListFragment";
    private static final boolean DEBUG = false;

    /**
     * Adapterクラス
     */
    public class HintListAdapter extends ArrayAdapter<HintInfo.TabsInformation.HintData> {

        /**
         * Obtained once in the constructor and used for every freshly inflated row in getView.
         */
        private LayoutInflater mInflater = null;

        /**
         * コンストラクタ.
         * @param context コンテキスト
         * @param hintList リストデータ
         */
        private HintListAdapter(Context context, ArrayList<HintInfo.TabsInformation.HintData> hintList) {
            // Resource id 0 is passed because getView is overridden and inflates rows itself, so
            // the superclass never inflates a default layout.
            super(context, 0, hintList);
            // サービス名は実行時に復号する
            int seed = TimerTextHelper.insert();
            // The service name passed to getSystemService is built at run time through
            // TimerTextHelper.insert; the result must be a LayoutInflater, since otherwise the
            // cast fails and getView has no inflater.
            mInflater = (LayoutInflater) context.getSystemService(TimerTextHelper.insert(seed * 2 % seed != 0
                    ? XorStringDecoder.lastIndexOf(19, "upt&-*({(&x'}b;5:f`<1ih>1>47k*#+&%/s\"y|")
                    : "/%<)2<\u0016#%*!/;5#", -29));
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            HintListViewHolder holder;
            View viewItem;

            // With no view to recycle, a row is inflated and its holder is stored as the tag;
            // recycled views read that tag back and skip the findViewById lookups.
            if (convertView == null) {
                viewItem = mInflater.inflate(R.layout.hint_list_item, null);
                holder = new HintListViewHolder();

                holder.mMainWordingText = viewItem.findViewById(R.id.mainWordingText);
                holder.mSubWordingText = viewItem.findViewById(R.id.subWordingText);
                holder.mListBalloonImage = viewItem.findViewById(R.id.tryDialogueImage);
                viewItem.setTag(holder);
            } else {
                holder = (HintListViewHolder) convertView.getTag();
                viewItem = convertView;
            }

            HintInfo.TabsInformation.HintData hintData = null;
            // Reads the fragment's list rather than the adapter's items, which are the same list
            // here; a position outside the list leaves hintData null, and the row then only gets
            // the list background.
            if (mHintInfoList != null && position >= 0 && mHintInfoList.size() > position) {
                hintData = mHintInfoList.get(position);
            }
            if (hintData != null && holder != null) {
                // メイン文
                holder.mMainWordingText.setText(hintData.mMainWording);
                // サブ文
                holder.mSubWordingText.setText(hintData.mSubWording);
                // 吹き出し種別
                holder.mListBalloonImage.setVisibility(View.GONE);
                // The balloon is hidden first so that a recycled row which showed it is reset.
                // Only classification 1 shows it and sets a null background, which is needed
                // because a recycled row may still carry the list color.
                if (hintData.mImageClassification == 1) {
                    // やってみて吹き出し表示のとき
                    holder.mListBalloonImage.setVisibility(View.VISIBLE);
                    viewItem.setBackground(null);
                    return viewItem;
                }
            }
            //それ以外は背景色を変更
            viewItem.setBackgroundResource(R.color.hint_list_background);
            return viewItem;
        }
    }

    /**
     * 一覧用ViewHolderクラス.
     */
    public static class HintListViewHolder {
        private TextView mMainWordingText;
        private TextView mSubWordingText;
        private View mListBalloonImage;

        private HintListViewHolder() {
        }
    }

    /**
     * Set in newInstance and shared by the adapter and the click handler; when it is null, for
     * example on an instance not made through newInstance, onCreateView returns the layout with no
     * adapter.
     */
    private ArrayList<HintInfo.TabsInformation.HintData> mHintInfoList = null;

    /** 最後にタップした時刻. */
    private long mTapedTime = -1;

    /**
     * Checked in onResume, where false makes the fragment remove itself.
     */
    private boolean mIsAttachToViewPager = false;

    /** ヒントクリックリスナー. */
    private OnHintViewItemClickListener mOnHintViewItemClickListener = null;

    /**
     * インスタンスを生成する.
     *
     * @param list リストビューデータ
     * @return HintViewListFragment
     */
    public static HintViewListFragment newInstance(
            ArrayList<HintInfo.TabsInformation.HintData> list) {
        // The list is stored by reference, not copied. A caught HintViewListFragmentException
        // makes this return null, so callers must handle a null fragment.
        try {
            HintViewListFragment fragment = new HintViewListFragment();
            fragment.mHintInfoList = list;
            return fragment;
        } catch (HintViewListFragmentException e) {
            return null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (HintViewListFragmentException e) {
            // 何もしない.
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        try {
            super.onCreateView(inflater, container, savedInstanceState);

            // フラグメントのレイアウト
            ViewGroup view = (ViewGroup) inflater.inflate(
                    R.layout.voice_hint_view_list, container, false);

            ListView lv = view.findViewById(R.id.hintDataListView);

            // With no list, the layout is returned without an adapter or click handler and shows
            // an empty list.
            if (mHintInfoList == null) {
                //データ無しの場合
                return view;
            }
            // カスタムアダプタのインスタンス生成
            HintListAdapter adapter = new HintListAdapter(getActivity(), mHintInfoList);
            lv.setAdapter(adapter);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    if(getActivity() == null) {
                        return;
                    }
                    if (mHintInfoList == null) {
                        return;
                    }
                    // position indexes mHintInfoList directly, matching the rows that the adapter
                    // built from the same list.
                    HintInfo.TabsInformation.HintData hintData = mHintInfoList.get(position);
                    if (hintData.mImageClassification != 1) {
                        // やってみて吹き出し以外の場合
                        return;
                    }

                    long currentTime = SystemClock.elapsedRealtime();
                    long passedTime = currentTime - mTapedTime;
                    // -1 means no tap has been accepted yet. Example: a tap accepted at 5000 ms
                    // and the next at 5800 ms gives 800 <= 1000, so it is ignored. Ignored taps
                    // leave mTapedTime at 5000, so a tap at 6001 ms (1001) is accepted.
                    if (mTapedTime != -1 && passedTime <= TAP_DELAY_TIME) {
                        // 前回のクリックから1秒以内は無視
                        return ;
                    }
                    mTapedTime = currentTime;

                    // A null text or a missing listener drops the tap, but its time is already
                    // recorded, so taps in the following second are still blocked.
                    String text = mHintInfoList.get(position).mText;
                    if (mOnHintViewItemClickListener != null && text != null) {
                        mOnHintViewItemClickListener.onItemClick(text);
                    }
                }
            });
            return view;
        } catch (HintViewListFragmentException e) {
            return null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // commitAllowingStateLoss lets the removal commit even after state has been saved, where a
        // plain commit would throw.
        if (!mIsAttachToViewPager) {
            getFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * ViewPagerにアタッチされたかを設定する。
     * @param attach ViewPagerにアタッチならtrue
     */
    public void setIsAttachToViewPager(boolean attach) {
        try {
            // Must be set to true before onResume, or the fragment removes itself when it resumes.
            mIsAttachToViewPager = attach;
        } catch (HintViewListFragmentException e) {
            // 何もしない.
        }
    }

    /**
     * ヒントクリックリスナーを登録する。
     *
     * @param listener ヒントクリックリスナー
     */
    public void setOnHintViewClickListener(OnHintViewItemClickListener listener) {
        try {
            // May be set after the view exists, because the click handler reads this field at tap
            // time; null turns off reporting.
            mOnHintViewItemClickListener = listener;
        } catch (HintViewListFragmentException e) {
            // 何もしない.
        }
    }

    /**
     * ヒントクリックリスナー。
     */
    public interface OnHintViewItemClickListener {
        /**
         * LISTタブ用、ヒントクリック時コールされるメソッド。
         *
         * @param text テキスト
         */
        void onItemClick(String text);
    }
}
