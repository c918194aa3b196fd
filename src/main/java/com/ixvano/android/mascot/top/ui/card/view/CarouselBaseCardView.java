package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;
import com.ixvano.android.mascot.top.util.ContentsUtils;

import java.util.List;

/**
 * Base of the cards whose items can be folded: only {@link #getAlwaysVisibleItemCount()} items show
 * while the card is closed, all of them (up to the card's maximum) while it is open. Item lists are
 * either plain child views of {@code R.id.card_content_area} or a RecyclerView fed by
 * {@link CarouselAdapter}.
 */
public abstract class CarouselBaseCardView extends BaseCardView {

    private int mCardMaxItemCount = Integer.MAX_VALUE;

    public CarouselBaseCardView(Context context) {
        super(context);
    }

    /** Largest number of items the card shows even when open. */
    public void setCardMaxItemCount(int count) {
        mCardMaxItemCount = count <= 0 ? Integer.MAX_VALUE : count;
    }

    public int getCardMaxItemCount() {
        return mCardMaxItemCount;
    }

    /** Columns of the item grid: the items of one row, 0 when the card has no items. */
    public int getSpanCountFromCardInfo(CardInfo cardInfo) {
        List<CardItemInfo> items = cardInfo == null ? null : cardInfo.getItemInfoList();
        if (items == null || items.isEmpty()) {
            return 0;
        }
        int always = getAlwaysVisibleItemCount();
        int count = Math.min(items.size(), mCardMaxItemCount);
        return always <= 0 ? count : Math.min(count, always);
    }

    /** Shows the items of {@code R.id.card_content_area} for the open or closed state. */
    @Override
    public void updateCarouselState(boolean isOpenCard) {
        View area = findViewById(R.id.card_content_area);
        if (!(area instanceof ViewGroup) || area instanceof RecyclerView) {
            return;
        }
        ViewGroup group = (ViewGroup) area;
        int visible = visibleItemCount(group.getChildCount(), isOpenCard);
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setVisibility(i < visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void updateGroupCarouselState(boolean isOpenCard, boolean isBaseView, boolean isGroup, CardInfo item) {
        if (item != null) {
            item.setCarouselOpenStates(isOpenCard);
        }
        updateCarouselState(isOpenCard);
    }

    /** Open or close the items of a RecyclerView card. */
    public void updateRecyclerCarouselState(CarouselAdapter adapter, CardInfo cardInfo) {
        if (adapter == null) {
            return;
        }
        adapter.setOpen(cardInfo != null && cardInfo.isOpenCarousel());
    }

    int visibleItemCount(int itemCount, boolean isOpen) {
        int max = Math.min(itemCount, mCardMaxItemCount);
        int always = getAlwaysVisibleItemCount();
        if (isOpen || always <= 0) {
            return max;
        }
        return Math.min(max, always);
    }

    /** Side margins of the item list so that the columns are centred in the card. */
    public void setRecyclerViewMargin(RecyclerView recyclerView, int itemWidthResId, String tabId) {
        if (recyclerView == null || !(recyclerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        if (ContentsUtils.isSupportMutil(getContext(), tabId)) {
            return;
        }
        int span = 1;
        if (recyclerView.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager) {
            span = ((androidx.recyclerview.widget.GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        }
        int itemWidth = getResources().getDimensionPixelSize(itemWidthResId);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int margin = Math.max(0, (screenWidth - span * itemWidth) / (span + 1));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        params.leftMargin = margin / 2;
        params.rightMargin = margin / 2;
        recyclerView.setLayoutParams(params);
    }

    @Override
    public int getTransparentBackground(String tabId) {
        return -1;
    }

    /** True when the first item asks the header to lie over its image. */
    @Override
    public boolean isHeaderOverlay(CardInfo item) {
        if (item == null || item.getItemInfoList() == null || item.getItemInfoList().isEmpty()) {
            return false;
        }
        return item.getItemInfoList().get(0).getHeaderOverlayFlag() == 1;
    }

    /** Items of a RecyclerView card: an image and a text each; a tap opens the item's link. */
    public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.ItemHolder> {

        final CardInfo mCardInfo;
        private final Context mContext;
        private final SparseArray<Bitmap> mBitmaps = new SparseArray<>();
        private boolean mOpen;

        public CarouselAdapter(Context context, CardInfo cardInfo) {
            mContext = context;
            mCardInfo = cardInfo;
            mOpen = cardInfo != null && cardInfo.isOpenCarousel();
        }

        /** The card view that shows these items. */
        public CarouselBaseCardView getCardView() {
            return CarouselBaseCardView.this;
        }

        public CardInfo getCardInfo() {
            return mCardInfo;
        }

        void setOpen(boolean open) {
            if (mOpen != open) {
                mOpen = open;
                notifyDataSetChanged();
            }
        }

        public void updateBitmap(int position, Bitmap bitmap) {
            mBitmaps.put(position, bitmap);
            if (position >= 0 && position < getItemCount()) {
                notifyItemChanged(position);
            }
        }

        public void destroy() {
            mBitmaps.clear();
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.ui_card_parts_carousel_item, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            CardItemInfo itemInfo = mCardInfo.getItemInfoList().get(position);
            holder.text.setText(itemInfo.getMainText());
            holder.image.setImageBitmap(mBitmaps.get(position));
            holder.itemView.setOnClickListener(new CarouselBaseCardView$CarouselAdapter$1(this, position, itemInfo));
            getItemViewMap().put(holder.itemView, false);
        }

        @Override
        public int getItemCount() {
            if (mCardInfo == null || mCardInfo.getItemInfoList() == null) {
                return 0;
            }
            return visibleItemCount(mCardInfo.getItemInfoList().size(), mOpen);
        }

        /** Views of one item. */
        public class ItemHolder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final TextView text;

            ItemHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.carousel_item_image);
                text = itemView.findViewById(R.id.carousel_item_text);
            }
        }
    }
}
