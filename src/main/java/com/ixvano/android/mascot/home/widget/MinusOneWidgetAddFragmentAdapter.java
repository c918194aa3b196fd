/*
 * Backs a RecyclerView of widget category rows plus a settings-anchor row, reading everything from
 * the MinusOneManager singleton on each call. An adapter position is an index into the manager's
 * show-index list, and the value found there is an index into the full widget customize list.
 * Sample-image updates locate a single card by URL: the row of the hidden entry that matches is
 * mapped to an adapter position, then the card is taken as a child of that row's root card view.
 * The image state set here is handed to each category holder when it is bound, so a rebind shows
 * the latest state.
 */
package com.ixvano.android.mascot.home.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.view.ViewHolder;
import com.ixvano.android.mascot.home.data.WidgetCustomizeListInfo;
import com.ixvano.android.mascot.home.manager.MinusOneManager;
import com.ixvano.android.mascot.top.ui.card.view.BaseCardView;
import com.ixvano.android.mascot.top.ui.card.view.WidgetSampleCardView;

import java.util.List;

/**
 * ウィジェットカスタマイズリストアダプター.
 */
public class MinusOneWidgetAddFragmentAdapter extends RecyclerView.Adapter {

    @SuppressWarnings("unused")
    private static final String CLASS = "";
    @SuppressWarnings("unused")
    private static final boolean DEBUG = false;

    private final FragmentActivity mActivity;
    /**
     * コンテキスト.
     */
    private final Context mContext;
    /**
     * レイアウトインフレータ.
     */
    private final LayoutInflater mInflater;
    /**
     * ウィジェットのタップリスナ.
     */
    private final MinusOneWidgetAddFragment.WidgetTapListener mWidgetTapListener;

    /**
     * アタッチしたRecyclerView.
     */
    private RecyclerView mAttachedRecyclerView;
    /**
     * Last sample-image state; it is only read in onBindViewHolder, so a change shows on screen
     * only after the affected rows are rebound.
     */
    private SampleImageState mSampleImageState;

    public MinusOneWidgetAddFragmentAdapter(Context context,
                                            MinusOneWidgetAddFragment.WidgetTapListener listener, FragmentActivity activity) {
        super();
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mWidgetTapListener = listener;
        mActivity = activity;
    }

    /**
     * Resolves a URL to a card view on screen, or null. It needs mAttachedRecyclerView, which is
     * set only while the adapter is attached. If the row is not laid out,
     * findViewHolderForAdapterPosition gives no holder, the instanceof check fails and the result
     * is null.
     */
    private BaseCardView getBaseCardView(String url) {
        CardPosition cardPosition = getCardPositionFromUrl(url);
        if (cardPosition == null) {
            return null;
        }
        RecyclerView.ViewHolder holder =
                mAttachedRecyclerView.findViewHolderForAdapterPosition(cardPosition.getParentPosition());
        if (!(holder instanceof WidgetCategoryViewHolder)) {
            return null;
        }
        ViewGroup view = (ViewGroup) ((WidgetCategoryViewHolder) holder).getRootCardView();
        if (view == null) {
            return null;
        }
        // The inner position is the entry's index among all entries of its row, hidden ones
        // included, and it is used directly as the child index.
        return (BaseCardView) view.getChildAt(cardPosition.getInnerPosition());
    }

    /**
     * サンプル画像URLからカードポジションを取得.
     *
     * @param url サンプル画像URL
     * @return カードポジション
     */
    private CardPosition getCardPositionFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        MinusOneManager manager = MinusOneManager.getInstance(mContext);
        if (manager == null) {
            return null;
        }
        boolean isFound = false;
        int rowIndex = 0;
        int colIndex = 0;
        // Only entries that are not visible can match. colIndex counts every entry in the row,
        // including visible ones that were skipped. Example: a match at the third entry of the
        // second row gives rowIndex 1 and colIndex 2.
        for (WidgetCustomizeListInfo info : manager.getWidgetCustomizeList()) {
            colIndex = 0;
            for (WidgetCustomizeListInfo.WidgetListData data : info.getWidgetInfoList()) {
                if (!data.isIsVisible() && url.equals(data.getSampleUrl())) {
                    isFound = true;
                    break;
                }
                colIndex++;
            }
            if (isFound) {
                break;
            }
            rowIndex++;
        }
        int index = rowIndex;
        boolean isConverted = false;
        // A row index that the manager cannot map to an adapter position yields null, even though
        // a match was found. Example: if row 1 maps to 0, the result is CardPosition(0, 2).
        if (isFound) {
            Integer addIndex = manager.convertPositionToAddFragmentIndex(rowIndex);
            if (addIndex != null) {
                index = addIndex;
                isConverted = true;
            }
        }
        CardPosition cardPosition = null;
        if (isConverted) {
            cardPosition = new CardPosition(index, colIndex);
        }
        return cardPosition;
    }

    /**
     * ウィジェットIDからカードポジションを取得.
     *
     * @param widgetId ウィジェットID
     * @return ポジション
     */
    public int getCardPositionFromWidgetId(String widgetId) {
        if (TextUtils.isEmpty(widgetId)) {
            return -1;
        }
        MinusOneManager manager = MinusOneManager.getInstance(mContext);
        if (manager == null) {
            return -1;
        }
        boolean isFound = false;
        int cardPosition = 0;
        for (WidgetCustomizeListInfo info : manager.getWidgetCustomizeList()) {
            for (WidgetCustomizeListInfo.WidgetListData data : info.getWidgetInfoList()) {
                if (data.isIsVisible()) {
                    continue;
                }
                if (widgetId.equals(data.getWidgetId())) {
                    isFound = true;
                    break;
                }
            }
            if (isFound) {
                break;
            }
            // cardPosition moves to the next row only after a row has been scanned without a
            // match, so when nothing matches it ends at the list size. That value is never
            // returned, because isConverted stays false.
            cardPosition++;
        }
        int position = cardPosition;
        boolean isConverted = false;
        if (isFound) {
            Integer addIndex = manager.convertPositionToAddFragmentIndex(cardPosition);
            if (addIndex != null) {
                position = addIndex;
                isConverted = true;
            }
        }
        if (!isConverted) {
            position = -1;
        }
        return position;
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the manager's show-index list, not the full customize list,
        // so rows the manager hides never reach the RecyclerView.
        MinusOneManager manager = MinusOneManager.getInstance(mContext);
        if (manager == null) {
            return 0;
        }
        return manager.getShowAddFragmentIndexList().size();
    }

    @Override
    public int getItemViewType(int position) {
        MinusOneManager manager = MinusOneManager.getInstance(mContext);
        if (manager == null) {
            return WidgetCustomizeListInfo.ViewType.UNKNOWN.ordinal();
        }
        // The adapter position is converted to a customize-list index first. An index past the end
        // of that list gives UNKNOWN, and UNKNOWN falls into the default category holder when the
        // view is created.
        List<WidgetCustomizeListInfo> mWidgetCustomizeList = manager.getWidgetCustomizeList();
        List<Integer> mShowAddFragmentIndexList = manager.getShowAddFragmentIndexList();
        int index = mShowAddFragmentIndexList.get(position);
        return (mWidgetCustomizeList != null && mWidgetCustomizeList.size() > index) ?
                mWidgetCustomizeList.get(index).getType().ordinal() : WidgetCustomizeListInfo.ViewType.UNKNOWN.ordinal();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mAttachedRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The generic callbacks cast to the project ViewHolder and delegate to the typed overloads
        // below. This assumes onCreateViewHolder_2 created every holder.
        onBindViewHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolder_2(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mAttachedRecyclerView = null;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        onViewRecycled((ViewHolder) holder);
    }

    /**
     * Changes the state only for later binds. Already bound rows keep their old state until they
     * are rebound.
     */
    public void setSampleImageState(SampleImageState state) {
        mSampleImageState = state;
    }

    /**
     * ウィジェットカード更新.
     *
     * @param state     状態
     * @param sampleUrl サンプル画像URL
     * @param bitmap    ビットマップ
     */
    public void updateWidgetCard(SampleImageState state, String sampleUrl, Bitmap bitmap) {
        // The state is stored before the lookup, so a row rebound later shows it even if the card
        // cannot be found now.
        mSampleImageState = state;
        BaseCardView baseCardView = getBaseCardView(sampleUrl);
        if (baseCardView == null) {
            return;
        }
        // A bitmap that arrived, or a card that is not a sample card, triggers a new load request
        // for the URL. A missing bitmap on a sample card marks that card as an error instead.
        if (bitmap != null || !(baseCardView instanceof WidgetSampleCardView)) {
            baseCardView.requestLoadBitmap(sampleUrl, 0, XorStringDecoder.lastIndexOf(4, ""));
        } else {
            ((WidgetSampleCardView) baseCardView).setError();
            CardPosition cardPosition = getCardPositionFromUrl(sampleUrl);
            if (cardPosition != null) {
                // Rebinding the parent row passes the stored mSampleImageState to its holder via
                // onBindViewHolder.
                notifyItemChanged(cardPosition.getParentPosition());
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only category holders take the image state, and it is set before onBind so that binding
        // can use it.
        if (holder instanceof WidgetCategoryViewHolder) {
            ((WidgetCategoryViewHolder) holder).setSampleImageState(mSampleImageState);
        }
        holder.onBind(position);
    }

    @NonNull
    @SuppressWarnings("WeakerAccess")
    public ViewHolder onCreateViewHolder_2(@NonNull ViewGroup parent, int viewType) {
        WidgetCustomizeListInfo.ViewType type = WidgetCustomizeListInfo.ViewType.getByViewType(viewType);
        // RecyclerView passes itself as the parent when creating holders, so this cast holds for
        // holders it creates.
        RecyclerView recyclerView = (RecyclerView) parent;
        ViewHolder holder;
        // Only SETTING_ANCHOR gets the anchor holder, which needs the activity. Every other type,
        // UNKNOWN included, gets a category holder wired to the tap listener.
        switch (type) {
            case SETTING_ANCHOR:
                holder = new SettingAnchorViewHolder(recyclerView, SettingAnchorViewHolder.inflateView(parent, mInflater), mActivity);
                break;
            default:
                holder = new WidgetCategoryViewHolder(recyclerView, WidgetCategoryViewHolder.inflateView(parent, mInflater) , mWidgetTapListener);
                break;
        }
        return holder;
    }

    @SuppressWarnings("WeakerAccess")
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Cards from the previous row are removed from the content area, so a recycled holder
        // starts empty and child indices match the new row when it is bound.
        ViewGroup cardContentArea = holder.getView().findViewById(R.id.card_content_area);
        if (cardContentArea != null) {
            cardContentArea.removeAllViews();
        }
    }

    /**
     * Pairs a row's adapter position with a card's child index inside that row. The constructor
     * takes the parent position first, the reverse of the field order.
     */
    public class CardPosition {

        /**
         * ウィジェットの列の位置.
         */
        private final int mInnerPosition;
        /**
         * ウィジェットの行の位置.
         */
        private final int mParentPosition;

        public CardPosition(int parentPosition, int innerPosition) {
            mParentPosition = parentPosition;
            mInnerPosition = innerPosition;
        }

        public int getInnerPosition() {
            return mInnerPosition;
        }

        public int getParentPosition() {
            return mParentPosition;
        }
    }

}
