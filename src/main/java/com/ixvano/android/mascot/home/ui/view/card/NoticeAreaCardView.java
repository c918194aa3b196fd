/*
 * Shows a vertically paging, looping carousel of notice items inside a minus-one card. applyInfo
 * takes the list from CardInfo and sizes an adapter that repeats the list over 100 extra
 * positions. It then starts near the middle, and the adapter maps each position back to an item
 * with a modulo. A Handler message drives auto-scroll one item at a time; it is rescheduled after
 * each step and removed on pause, detach or some touch states. Listener classes in this package
 * share mRecyclerView, mLastPosition and mNoticeAreaList to move a custom scrollbar, re-centre the
 * list and time view impressions of items that are over half visible.
 */
package com.ixvano.android.mascot.home.ui.view.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.google.android.material.card.MaterialCardView;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.home.data.MinusOneWidgetListRequestResponse.CharacterIcon;
import com.ixvano.android.mascot.home.data.MinusOneWidgetListRequestResponse.NoticeAreaList;
import com.ixvano.android.mascot.home.ui.MinusOneActionInterface;
import com.ixvano.android.mascot.home.ui.view.MinusOneBaseCardView;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;
import com.ixvano.android.mascot.top.ui.card.MinusOneViewImpressionHandler;
import com.ixvano.android.mascot.top.ui.card.MinusOneViewImpressionLog;
import com.ixvano.android.mascot.top.util.ContentsUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeAreaCardView extends MinusOneBaseCardView implements MinusOneActionInterface {

    /**
     * デバッグフラグ
     */
    private static final boolean DEBUG = false;

    /**
     * クラス名
     */
    private static final String CLASS = "";
    /**
     * Extra adapter positions added when there are two or more items, so the list can scroll a
     * long way in both directions from the middle; for example, 3 items give 103 positions.
     */
    private static final int OVER_NOTICE_AREA_LIST_SIZE = 100;
    /**
     * Horizontal text scale restored on every bind before any shrinking, because view holders are
     * reused.
     */
    private static final int CHARACTER_ICON_TEXT_SCALE_DEFAULT = 1;
    private static final String CHARACTER_ICON_BORDER_TRANSPARENT_CODE = "";
    /**
     * The only message type the handler acts on; its presence in the queue also marks an
     * auto-scroll step as pending.
     */
    private static final int MESSAGE_AUTO_SCROLL = 0;
    /**
     * Set by onMinusOnePause and cleared by onMinusOneResume; while it is true, startAutoScroll
     * schedules nothing.
     */
    private boolean mIsPausing = false;
    /**
     * Package-visible so the attach, click and scroll listeners can reach it; assigned in
     * loadLayoutMinusOne.
     */
    RecyclerView mRecyclerView;
    /**
     * Adapter position to restore; 0 means not yet set, and applyInfo then replaces it with
     * getStartPosition.
     */
    int mLastPosition = 0;
    /**
     * Assigned by applyInfo and null until then.
     */
    ArrayList<NoticeAreaList> mNoticeAreaList;
    /**
     * Adapter item count: the list size plus OVER_NOTICE_AREA_LIST_SIZE for two or more items,
     * otherwise just the list size.
     */
    private int mTorusListSize = 0;
    /**
     * Built on the first applyInfo and kept, so it is added to the RecyclerView only once.
     */
    private RecyclerView.OnItemTouchListener mOnItemTouchListener = null;
    /**
     * Runs on the looper of the thread that constructs the view. Each auto-scroll message moves
     * one item past the first visible position and then schedules the next step with the feeding
     * delay. This loop continues until stopAutoScroll removes the pending message or a guard in
     * startAutoScroll declines to schedule.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            if (msg.what == MESSAGE_AUTO_SCROLL) {
                RecyclerView.LayoutManager manager
                        = mRecyclerView.getLayoutManager();
                if (manager == null) {
                    return;
                }
                LinearLayoutManager linearLayoutManager
                        = (LinearLayoutManager) manager;
                // Holds the first visible position; scrolling to it plus one advances by one item,
                // for example from 51 to 52.
                int lastItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                mRecyclerView.smoothScrollToPosition(lastItemPosition + 1);
                // false selects the feeding delay, not the resume delay, for the following step.
                startAutoScroll(false);
            }
        }
    };
    /**
     * One running timer per card hash; startNoticeAreaViewImpressionTimer skips hashes already
     * present here.
     */
    private final List<MinusOneViewImpressionHandler> mViewImpressionHandlerList
            = new ArrayList<>();

    /**
     * コンストラクタ
     *
     * @param context context
     */
    public NoticeAreaCardView(final Context context) {
        super(context);
    }

    /**
     * Returns false when no holder is bound at that adapter position, for example when it is off
     * screen. Otherwise it asks MinusOneViewImpressionLog whether the item view is more than half
     * visible within the root view.
     */
    private boolean checkViewImpression(final int selectPosition) {
        boolean impression = false;
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(selectPosition);
        if (holder != null) {
            NoticeAreaListAdapter.ViewHolder cardHolder
                    = (NoticeAreaListAdapter.ViewHolder) holder;
            impression = MinusOneViewImpressionLog.checkOverHalfVisible(getRootView(),
                    cardHolder.mItemView);
        }
        return impression;
    }

    /**
     * Each listener getter returns a new listener bound to this view, or null if constructing it
     * throws NullPointerException.
     */
    private View.OnAttachStateChangeListener getOnAttachStateChangeListener() {
        try {
            return new NoticeAreaAttachListener(this);
        } catch (NullPointerException e) {
        }
        return null;
    }

    private NoticeAreaItemClickListener.OnItemClickListener getOnItemClickListener(
            final CardInfo cardInfo) {
        try {
            return new NoticeAreaItemClickHandler(this, cardInfo);
        } catch (NullPointerException e) {
        }
        return null;
    }

    private RecyclerView.OnScrollListener getOnScrollListener() {
        try {
            return new NoticeAreaScrollListener(this);
        } catch (NullPointerException e) {
        }
        return null;
    }

    /**
     * Only clears the destroyed flag, stores the root view and sets the background; the notice
     * list is read later in applyInfo.
     */
    @Override
    public void setCardInfo(final CardInfo cardInfo, final int position, final View rootView, final boolean isWidget) {
        try {
            setIsDestroyed(false); // disableフラグを解除
            setRootView(rootView);
            setContentBackGround();
        } catch(final NullPointerException e) {
        }
    }

    @Override
    public boolean applyInfo(final CardInfo cardInfo, final int position) {
        // 透過背景を設定
        CardView focusLineView = getRootView().findViewById(R.id.content_area_focus);
        if (focusLineView != null) {
            focusLineView.setCardBackgroundColor(getTransparentBackground(getTabId()));
        }

        mNoticeAreaList = cardInfo.getNoticeArealist();
        // Example: 3 items give mTorusListSize 103 and start position 51, while a single item
        // gives 1 and is shown once without looping.
        int listSize = mNoticeAreaList.size();
        if (listSize > 1) {
            mTorusListSize = listSize + OVER_NOTICE_AREA_LIST_SIZE;
        } else {
            mTorusListSize = listSize;
        }
        // The adapter keeps this same list reference and reads mTorusListSize from this view for
        // its count, so both are set before the adapter is attached.
        NoticeAreaListAdapter adapter = new NoticeAreaListAdapter(getBaseContext(), mNoticeAreaList);
        mRecyclerView.setAdapter(adapter);
        // Only the first call builds the touch listener, so it keeps that call's CardInfo and list
        // size; the click handler reads mNoticeAreaList each time it runs.
        if (mOnItemTouchListener == null) {
            mOnItemTouchListener =
                    new NoticeAreaItemClickListener(getContext(),
                            getOnItemClickListener(cardInfo),
                            mRecyclerView,
                            getRootView(),
                            listSize);
            mRecyclerView.addOnItemTouchListener(mOnItemTouchListener);
        }
        // A position saved by pause or detach is kept; only the initial 0 is replaced by the
        // centred start position.
        if (mLastPosition == 0) {
            mLastPosition = getStartPosition();
        }
        mRecyclerView.scrollToPosition(mLastPosition);
        // With one item or none there is nothing to scroll, so the scrollbar is hidden; that also
        // turns moveScrollBarNode into a no-op.
        if (mNoticeAreaList.size() <= 1) {
            View scroll = findViewById(R.id.scrollbar);
            scroll.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void loadLayoutMinusOne() {
        // Must run before applyInfo, which uses mRecyclerView and its layout manager.
        initLayout(R.layout.minus_one_notice_area_view);
        mRecyclerView = findViewById(R.id.notice_list_view);
        // Vertical linear layout whose smooth scroll, used by auto-scroll, moves at a custom
        // speed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, int position) {

                LinearSmoothScroller linearSmoothScroller =
                        new LinearSmoothScroller(recyclerView.getContext()){
                            @Override
                            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                try {
                                    // Milliseconds per pixel: at density 3 this is about 0.67 ms,
                                    // so a 300 px item takes about 200 ms.
                                    return 2 / displayMetrics.density;
                                } catch (RuntimeException e) {
                                    return 0;
                                }
                            }
                        };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addOnScrollListener(getOnScrollListener());
        // Snaps to a whole item after a fling, so when scrolling settles the first child's top
        // lines up with the list.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        // Restores the saved position and restarts auto-scroll whenever the card is attached to a
        // window again.
        addOnAttachStateChangeListener(getOnAttachStateChangeListener());
    }

    @Override
    public boolean loadLayout(final CardInfo cardInfo, final int position, final View rootView) {
        return true;
    }

    @Override
    public int getTransparentBackground(final String tabId) {
        // Ignores tabId and returns the notice area background color resource for every tab.
        int color = getResources().getColor(R.color.minus_one_notice_area_background_color, null);
        return color;
    }

    /**
     * スクロール位置に合わせてスクロールバーのノードを移動し、
     * 末尾から先頭へ回り込む部分はループ用スクロールバーで表示する
     */
    final void moveScrollBarNode() {
        View scrollBar = findViewById(R.id.scrollbar);
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
        if (scrollBar.getVisibility() == View.VISIBLE && linearLayoutManager != null) {
            View firstTopView = linearLayoutManager.getChildAt(0);
            if (firstTopView != null) {
                int torusPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // Maps the adapter position to an item index; for example, 52 with 3 items gives
                // 1.
                int listPosition = torusPosition % mNoticeAreaList.size();
                int viewHeight = getResources().getDimensionPixelSize(R.dimen.minus_one_notice_area_height);
                // Distance from the first item's top to the last item's top; the node's travel
                // range is mapped onto this span.
                int totalListHeight = viewHeight * (mNoticeAreaList.size() - 1);
                // Offset within one pass of the list: the item index times the item height, plus
                // how far the first child has scrolled above the top.
                int firstViewPosition = viewHeight * listPosition - firstTopView.getTop();
                int scrollbarSize = getResources().getDimensionPixelSize(R.dimen.minus_one_notice_area_scrollbar_height);
                int scrollbarNodeSize = getResources().getDimensionPixelSize(R.dimen.minus_one_notice_area_scrollbar_node_height);
                int scrollbarRange = scrollbarSize - scrollbarNodeSize;
                // The product is computed in int. Example: height 100, 3 items, bar 60, node 20
                // give a range of 40 and a total of 200; item 1 scrolled 30 px gives 130 × 40 /
                // 200 = 26 px.
                float scrollbarNodePoint = firstViewPosition * scrollbarRange;
                float scrollbarNodePointEnd = scrollbarNodePoint / (float) totalListHeight;
                View scrollbarNode = findViewById(R.id.scrollbar_node);
                ViewGroup.LayoutParams scrollbarNodeLayoutParams = scrollbarNode.getLayoutParams();
                View scrollbarLoop = findViewById(R.id.loop_scrollbar);
                // The point exceeds the range only while the last item scrolls toward the repeated
                // first item; item 2 scrolled 30 px gives 46, which takes the else branch.
                if (scrollbarNodePointEnd <= (float) scrollbarRange) {
                    scrollbarNode.setTranslationY(scrollbarNodePointEnd);
                    scrollbarNodeLayoutParams.height = scrollbarNodeSize;
                    scrollbarNode.setLayoutParams(scrollbarNodeLayoutParams);
                    scrollbarLoop.setVisibility(View.GONE);
                } else {
                    // Part of the node height matching the top child's scroll: 30 of 100 px with a
                    // 20 px node gives 6, so the node shrinks to 14 px at the bottom and the loop
                    // bar gets a height of 6.
                    float translationY = (float) (-firstTopView.getTop() * scrollbarNodeSize) / (float) viewHeight;
                    int scrollbarViewNodeHeight = (int) ((float) scrollbarNodeSize - translationY);
                    scrollbarNode.setTranslationY((float) scrollbarRange + translationY);
                    scrollbarNodeLayoutParams.height = scrollbarViewNodeHeight;
                    scrollbarNode.setLayoutParams(scrollbarNodeLayoutParams);
                    ViewGroup.LayoutParams scrollbarLoopLayoutParams = scrollbarLoop.getLayoutParams();
                    scrollbarLoopLayoutParams.height = (int) translationY;
                    scrollbarLoop.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onMinusOnePause() {
        // Saves the last visible position so that onMinusOneResume can return to it.
        stopAutoScroll();
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
        if (linearLayoutManager != null) {
            mLastPosition = linearLayoutManager.findLastVisibleItemPosition();
        }
        // Set after stopping, so that no new step is scheduled until resume.
        mIsPausing = true;
    }

    @Override
    public void onMinusOneResume() {
        mIsPausing = false;
        // Jumps without animation; the resume delay then passes before the first auto-scroll step.
        mRecyclerView.scrollToPosition(mLastPosition);
        startAutoScroll(true);
    }

    @Override
    public void onMinusOneTouch(final int state) {
        // States 1, 3 and 4 restart auto-scroll with the resume delay; any other state stops it.
        switch (state) {
            case 1:
            case 3:
            case 4:
                startAutoScroll(true);
                break;
            default:
                stopAutoScroll();
                break;
        }
    }

    /**
     * true selects the resume delay and false the feeding delay, both read from
     * RemoteConfigManager. Nothing is scheduled while paused or detached, when a step is already
     * pending (so steps never stack) or with one item or fewer. A NullPointerException, such as
     * one raised before applyInfo sets the list, is caught and likewise schedules nothing.
     */
    public void startAutoScroll(final boolean status) {
        try {
            if (mIsPausing) {
                return;
            }
            if (!isAttachedToWindow()) {
                return;
            }
            if (mHandler.hasMessages(MESSAGE_AUTO_SCROLL)) {
                return;
            }
            if (mNoticeAreaList.size() <= 1) {
                return;
            }
            RemoteConfigManager config = RemoteConfigManager.getInstance(getContext());
            long delayTime = status ? config.getNoticeAreaResumeTime() : config.getNoticeAreaFeedingTime();
            mHandler.sendEmptyMessageDelayed(MESSAGE_AUTO_SCROLL, delayTime);
        } catch(final NullPointerException e) {
        }
    }

    public void stopAutoScroll() {
        // Removes only the pending message; a smooth scroll already under way finishes.
        if (mHandler.hasMessages(MESSAGE_AUTO_SCROLL)) {
            mHandler.removeMessages(MESSAGE_AUTO_SCROLL);
        }
    }

    @Override
    public boolean isCarouselCard() {
        return false;
    }

    /**
     * Starts a timer for the item unless one already runs for its card hash or
     * MinusOneViewImpressionLog reports that hash as already logged.
     */
    private void startNoticeAreaViewImpressionTimer(final NoticeAreaList noticeAreaList) {
        String contentsId = noticeAreaList.getContentsId();
        String specificKey = noticeAreaList.getSpecificKey();
        String cardHash = noticeAreaList.getCardHash();
        for (MinusOneViewImpressionHandler impressionHandler : mViewImpressionHandlerList) {
            if (impressionHandler.getCardHash().equals(cardHash)) {
                return;
            }
        }
        if (!MinusOneViewImpressionLog.isAlreadyOutputViewImpressionLog(cardHash)) {
            MinusOneViewImpressionHandler timer = new MinusOneViewImpressionHandler(getContext());
            timer.start(contentsId, specificKey, cardHash, CardUtil.CardType.NOTICE_AREA);
            mViewImpressionHandlerList.add(timer);
        }
    }

    /**
     * Matches on a hash rebuilt from the contents id and specific key, then stops and removes the
     * first match; with no match the list is left unchanged.
     */
    private void stopNoticeAreaViewImpressionTimer(final NoticeAreaList noticeAreaList) {
        MinusOneViewImpressionHandler foundHandler = null;
        String targetCardHash = ContentsUtils.createCardHash(noticeAreaList.getContentsId(), noticeAreaList.getSpecificKey());
        for (MinusOneViewImpressionHandler impressionHandler : mViewImpressionHandlerList) {
            String cardHash = impressionHandler.getCardHash();
            if (cardHash.equals(targetCardHash)) {
                foundHandler = impressionHandler;
                impressionHandler.stop();
                break;
            }
        }
        mViewImpressionHandlerList.remove(foundHandler);
    }

    /**
     * Stops every running timer and empties the list; used when a reset is requested.
     */
    private void allStopNoticeAreaViewImpressionTimer() {
        for (MinusOneViewImpressionHandler viewImpressionHandler : mViewImpressionHandlerList) {
            viewImpressionHandler.stop();
        }
        mViewImpressionHandlerList.clear();
    }

    /**
     * Called with reset false on every scroll. It checks the items at the first and last visible
     * positions and starts or stops each one's timer according to whether it is over half visible.
     * With a single item on screen, both checks land on the same position.
     */
    public void switchNoticeViewImpressionTimer(final boolean reset) {
        if (reset) {
            allStopNoticeAreaViewImpressionTimer();
        } else {
            RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
            if (manager == null) {
                return;
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
            int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int listPosition = firstPosition % mNoticeAreaList.size();
            NoticeAreaList noticeAreaList = mNoticeAreaList.get(listPosition);
            if (noticeAreaList != null) {
                if (checkViewImpression(firstPosition)) {
                    startNoticeAreaViewImpressionTimer(noticeAreaList);
                } else {
                    stopNoticeAreaViewImpressionTimer(noticeAreaList);
                }
            }
            int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
            listPosition = lastPosition % mNoticeAreaList.size();
            noticeAreaList = mNoticeAreaList.get(listPosition);
            if (noticeAreaList != null) {
                if (checkViewImpression(lastPosition)) {
                    startNoticeAreaViewImpressionTimer(noticeAreaList);
                } else {
                    stopNoticeAreaViewImpressionTimer(noticeAreaList);
                }
            }
        }
    }

    /**
     * トーラスリストの中央付近で、リスト先頭の要素に当たる位置を返す
     */
    final int getStartPosition() {
        // Half the torus size, rounded down to a multiple of the list size, so the result maps to
        // item 0: 103 with 3 items gives 51, 105 with 5 items gives 52 − 2 = 50, and one item
        // gives 0.
        return mTorusListSize / 2 - mTorusListSize / 2 % mNoticeAreaList.size();
    }

    /**
     * Adapter that repeats the list: it reports the enclosing view's mTorusListSize as its count
     * and binds position p to item p modulo the list size.
     */
    public class NoticeAreaListAdapter extends RecyclerView.Adapter {

        private final LayoutInflater mInflater;
        /**
         * The same list reference as the enclosing view's field, passed in by applyInfo.
         */
        private final ArrayList<NoticeAreaList> mNoticeAreaList;
        private static final String INNER_CLASS = "";

        /**
         * 生成されるViewHolderクラス
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private final View mItemView;
            private static final String INNER_CLASS = "";

            /**
             * コンストラクタ
             *
             * @param itemView itemView
             */
            public ViewHolder(final View itemView) {
                super(itemView);
                this.mItemView = itemView;
            }

            /**
             * Fills the icon from the item's CharacterIcon, using color resources wherever a value
             * is null or empty; a null icon is handled as one with every field null.
             */
            private void setCharacterIcon(final CharacterIcon characterIcon) {
                MaterialCardView iconCardView = mItemView.findViewById(R.id.character_icon);
                CharacterIcon info = (characterIcon != null) ? characterIcon : new CharacterIcon(null, null, null, null);
                String bgColor = info.getBgColor();
                if ((bgColor != null) && !bgColor.isEmpty()) {
                    // A malformed color string makes Color.parseColor throw
                    // IllegalArgumentException.
                    int color = Color.parseColor(bgColor);
                    iconCardView.setCardBackgroundColor(color);
                } else {
                    int color = getResources().getColor(R.color.minus_one_notice_area_character_icon_background_color);
                    iconCardView.setCardBackgroundColor(color);
                }
                String borderColor = info.getBorderColor();
                if ((borderColor != null) && !borderColor.isEmpty()) {
                    int insertIndex = borderColor.indexOf("");
                    StringBuilder sb = new StringBuilder();
                    sb.append(borderColor);
                    // Inserts a decoded fragment into the border color just after the found index,
                    // before the color is parsed.
                    sb.insert(insertIndex + 1, XorStringDecoder.decode(111, ""));
                    int borderWidth = getContext().getResources().getDimensionPixelSize(R.dimen.minus_one_notice_area_character_icon_border);
                    iconCardView.setStrokeWidth(borderWidth);
                    iconCardView.setStrokeColor(Color.parseColor(sb.toString()));
                } else {
                    // Clears any stroke left by an earlier bind of this reused holder.
                    iconCardView.setStrokeWidth(0);
                    iconCardView.setStrokeColor(null);
                }
                TextView iconCardViewText = mItemView.findViewById(R.id.character_icon_text);
                String textColor = info.getTextColor();
                if ((textColor != null) && !textColor.isEmpty()) {
                    int color = Color.parseColor(textColor);
                    iconCardViewText.setTextColor(color);
                } else {
                    int color = getResources().getColor(R.color.minus_one_notice_area_character_icon_text_color);
                    iconCardViewText.setTextColor(color);
                }
                // Reset first because a reused holder may still carry a previous item's shrink.
                iconCardViewText.setTextScaleX(CHARACTER_ICON_TEXT_SCALE_DEFAULT);
                String text = info.getText();
                if ((text != null) && !text.isEmpty()) {
                    Paint paint = iconCardViewText.getPaint();
                    float textSize = paint.measureText(text);
                    float maxTextSize = getContext().getResources().getDimensionPixelSize(R.dimen.minus_one_notice_area_character_icon_text_width);
                    if (textSize > maxTextSize) {
                        // Shrinks the text horizontally to fit: a measured 120 px against an 80 px
                        // maximum gives a scale of about 0.67.
                        float scaleX = CHARACTER_ICON_TEXT_SCALE_DEFAULT * maxTextSize / textSize;
                        iconCardViewText.setTextScaleX(scaleX);
                    }
                }
                iconCardViewText.setInputType(InputType.TYPE_CLASS_TEXT);
                // Null or empty text is still set, which clears text from an earlier bind.
                iconCardViewText.setText(text);
            }

            /**
             * Viewにセットするデータを設定
             *
             * @param noticeAreaList noticeAreaList
             */
            public void setItemInfo(final NoticeAreaList noticeAreaList) {
                setCharacterIcon(noticeAreaList.getCharacterIcon());

                TextView mainTextView = mItemView.findViewById(R.id.main_text);
                mainTextView.setText(noticeAreaList.getMainText());

                TextView subTextView = mItemView.findViewById(R.id.sub_text);
                subTextView.setText(noticeAreaList.getSubText());
            }
        }

        /**
         * コンストラクタ
         *
         * @param context  context
         * @param pushList pushList
         */
        public NoticeAreaListAdapter(final Context context, final ArrayList<NoticeAreaList> pushList) {
            mInflater = LayoutInflater.from(context);
            mNoticeAreaList = pushList;
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            try {
                return onCreateViewHolder_2(parent, viewType);
            } catch (NullPointerException e) {
                return null;
            }
        }

        @NonNull
        public ViewHolder onCreateViewHolder_2(@NonNull final ViewGroup parent, final int viewType) {
            View parentView = mInflater.inflate(R.layout.minus_one_notice_area_info_view, parent, false);
            return new ViewHolder(parentView);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            try {
                // Casts to the holder type built by onCreateViewHolder_2 and delegates to the
                // typed overload.
                onBindViewHolder((ViewHolder) holder, position);
            } catch (NullPointerException e) {
            }
        }

        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            // For example, position 52 with 3 items binds item 1.
            int index = position % mNoticeAreaList.size();
            holder.setItemInfo(mNoticeAreaList.get(index));
        }

        @Override
        public int getItemCount() {
            // Uses the enclosing view's torus size, not this adapter's list size.
            return mTorusListSize;
        }
    }
}
