/*
 * Backs a card list view: it takes a flat list of CardInfo, has GroupCardManager build a grouped
 * list from it, and serves that grouped list to the view by position. getView reuses a recycled
 * row when its card hash still matches. Otherwise it destroys the old BaseCardView, removes it
 * from the tracking maps, and builds or reattaches a card through setCardView. setCardView records
 * the card in maps keyed by card hash and by position. The public methods later use those maps to
 * route bitmap updates, clip-button state and removal to the cards now on screen.
 */
package com.ixvano.android.mascot.top.ui.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.card.view.BaseCardView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CardListAdapter extends BaseAdapter {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    /**
     * Used for both steps of the removal animation, which run one after the other, so a removal
     * lasts 150 + 150 = 300 ms.
     */
    private static final int CARD_CLOSE_ANIMATION_DURATION = 150;
    private Context mContext;
    private BaseCardView.CardOperationListener mListener;
    private GroupCardManager mGroupCardManager;
    /**
     * The list object passed to the constructor, not a copy, so removeItem also removes from the
     * caller's list.
     */
    private List<CardInfo> mCardInfoList;
    private List<CardInfo> mCardInfoGroupedList;
    /**
     * Card hash to the card view now bound on screen; group members are keyed by their own hash.
     */
    private Map<String, BaseCardView> mShowingCardViewMap = new HashMap<>();
    /**
     * Card hash to the row root view holding that card, used to find the group header area of a
     * row.
     */
    private Map<String, View> mShowingRootCardViewMap = new HashMap<>();
    /**
     * Row position to the main card view of that row; setCardView searches it by hash to reattach
     * an existing view instead of loading a new one.
     */
    private Map<Integer, BaseCardView> mPositionCardViewMap = new HashMap<>();
    private String mTabId;
    /**
     * Bottom gap in pixels for the last row only; setMargin truncates it to int, so 12.7 becomes
     * 12.
     */
    private double mBottomMargin;
    private double mNormalBottomMargin;

    public CardListAdapter(Context context, String tabId, List<CardInfo> cardInfoList, BaseCardView.CardOperationListener listener, double bottomMargin) {
        mContext = context;
        mTabId = tabId;
        mCardInfoList = cardInfoList;
        mListener = listener;
        mBottomMargin = bottomMargin;
        // Pixel gap below every row except the last.
        mNormalBottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.card_view_margin_bottom);
        mGroupCardManager = new GroupCardManager(context, GroupCardManager.StartFrom.NATIVE);
        // The grouped list is built only here; afterwards only removeItem changes it, so items
        // added to the source list later are not regrouped.
        mCardInfoGroupedList = mGroupCardManager.createGroupedList(mCardInfoList);
    }


    @Override
    public int getCount() {
        return mCardInfoGroupedList != null ? mCardInfoGroupedList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (mCardInfoGroupedList == null) {
            return null;
        }
        // Rejects out-of-range positions, e.g. with 3 items, position 3 gives 3 < 4 and returns
        // null.
        if (position < 0 || mCardInfoGroupedList.size() < position + 1) {
            return null;
        }
        return mCardInfoGroupedList.get(position);
    }

    public Object getItem(FocusInfo focusInfo) {
        return AdapterUtil.getCardInfo(focusInfo, mCardInfoList, mCardInfoGroupedList);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseCardView baseCardView = getBaseCardView(convertView);
        if (baseCardView != null) {
            // Same card as before, so the bound view is kept as is; only its margins change with
            // its new position.
            if (baseCardView.getCardHash().equals(mCardInfoGroupedList.get(position).getCardHash())) {
                // 流用なので再セットアップ
                setMargin(convertView, position);
                return convertView;
            }
            // 流用だけど別のカードなので完全解放
            baseCardView.destroy();
            // Drops the hash only when it still maps to this very view, so a hash that another row
            // now shows keeps its entry.
            if (baseCardView.equals(mShowingCardViewMap.get(baseCardView.getCardHash()))) {
                mShowingCardViewMap.remove(baseCardView.getCardHash());
                mShowingRootCardViewMap.remove(baseCardView.getCardHash());
            }
            if (mPositionCardViewMap.containsValue(baseCardView)) {
                // Finds and removes this view's position entry; the break ends iteration right
                // after the removal, so the map is not iterated after being modified.
                for (Map.Entry<Integer, BaseCardView> cardEntry : mPositionCardViewMap.entrySet()) {
                    if (cardEntry.getValue().equals(baseCardView)) {
                        mPositionCardViewMap.remove(cardEntry.getKey());
                        break;
                    }
                }
            }
        }

        CardInfo cardInfo = mCardInfoGroupedList.get(position);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (convertView == null) {
            // A fresh row has no card yet, so getBaseCardView returned null above and nothing was
            // released.
            convertView = inflater.inflate(R.layout.ui_card_preset_container, null);
        } else {
            // A recycled row may still carry the zero height left by the removal animation, so
            // height and alpha are restored before reuse.
            View cardContainer = convertView.findViewById(R.id.card_base);
            cardContainer.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            cardContainer.setAlpha(1.0f);
        }

        List<View> groupCardViewList = null;
        // スライドメニューグループカード
        if (!TextUtils.isEmpty(cardInfo.getGroupId())) {
            // For grouped cards, the manager adds the member views to the row and returns them for
            // setCardView to fill.
            groupCardViewList = mGroupCardManager.setGroupCard(inflater, convertView, cardInfo, mTabId);
        }
        setCardView(convertView, cardInfo, groupCardViewList, position);

        // Runs after setCardView so the group layout matches the row's current card.
        if (TextUtils.isEmpty(cardInfo.getGroupId())) {
            mGroupCardManager.removeGroupLayout(convertView);
        } else {
            mGroupCardManager.setGroupLayout(convertView, cardInfo, mTabId);
        }

        return convertView;
    }

    /**
     * Builds bit flags: 1 for the first row, 2 for the last, 4 for the second row when the first
     * is a NOTICE card. With one item, position 0 gives 1|2 = 3. With a NOTICE first and two
     * items, position 1 gives 2|4 = 6.
     */
    private int getPositionKind(int position) {
        int positionKind = 0;
        // 先頭
        if (position == 0) {
            positionKind |= 1;
        }
        // 末尾
        if (position == getCount() - 1) {
            positionKind |= 2;
        }
        // 先頭がお知らせカードの場合の2番目
        if (position == 1 && mCardInfoGroupedList.get(0).getType() == CardUtil.CardType.NOTICE) {
            positionKind |= 4;
        }
        return positionKind;
    }

    private void setCardView(View convertView, CardInfo cardInfo, List<View> groupViewList, int position) {
        // Looks for a view already created for this card hash, possibly in another row, so it can
        // be moved here instead of loaded again.
        Iterator<BaseCardView> it = mPositionCardViewMap.values().iterator();
        BaseCardView baseCardView = null;
        while (it.hasNext()) {
            BaseCardView card = it.next();
            if (card.getCardHash().equals(cardInfo.getCardHash())) {
                baseCardView = card;
                break;
            }
        }
        ViewGroup cardContarner = (ViewGroup) convertView.findViewById(R.id.content_container);
        cardContarner.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int positionFlag = getPositionKind(position);
        CardUtil.CardType cardType = cardInfo.getType();
        BaseCardView cardView = AdapterUtil.getCardView(mContext, cardType, mCardInfoGroupedList);
        boolean setItem = false;
        if (baseCardView != null) {
            // 既存の親から外してから追加する
            ViewGroup parent = (ViewGroup) baseCardView.getParent();
            if (parent != null) {
                parent.removeView(baseCardView);
            }
            cardContarner.addView(baseCardView, 0, layoutParams);
            baseCardView.setRootView(convertView);
            baseCardView.setCardInfo(cardInfo, positionFlag, convertView, false);
            // On reuse, the common bitmap is requested again only for the first row.
            if ((positionFlag & 1) != 0) {
                baseCardView.requestLoadCommonBitmap(cardInfo);
            }
            setItem = true;
        } else {
            cardContarner.addView(cardView, 0, layoutParams);
            cardView.setCardOperationListener(mListener);
            // loadLayout reports whether the card could be set up; if not, it is hidden and not
            // recorded as showing.
            boolean isInit = cardView.loadLayout(cardInfo, positionFlag, convertView);
            baseCardView = cardView;
            if (!isInit) {
                cardView.setVisibility(View.GONE);
            } else {
                cardView.requestLoadCommonBitmap(cardInfo);
                setItem = true;
            }
        }
        if (setItem) {
            setMargin(convertView, position);
            int transparentBackground
                    = baseCardView.getTransparentBackground(mTabId);
            // -1 means no transparent background; the color is applied only to cards that belong
            // to a group.
            if (transparentBackground != -1
                    && !TextUtils.isEmpty(cardInfo.getGroupId())) {
                baseCardView.setBackgroundColor(transparentBackground);
            }
            // カードハッシュとBaseCardViewを紐づけマップで管理
            String cardHash = baseCardView.getCardHash();
            mShowingCardViewMap.put(cardHash, baseCardView);
            mShowingRootCardViewMap.put(cardHash, convertView);
            if (groupViewList != null && !groupViewList.isEmpty()) {
                setGroupCardView(groupViewList, convertView, cardInfo, baseCardView, positionFlag);
            }
        }
        // Recorded even when setup failed, so the next call for this hash finds and reattaches
        // this view.
        mPositionCardViewMap.put(position, baseCardView);
    }

    /**
     * Loads each member view of a group row. Member n takes entry n of the group's card list,
     * starting at 1, so with two member views entries 1 and 2 are used. Loaded members are
     * registered as showing under the same row root.
     */
    private void setGroupCardView(List<View> groupViewList, View convertView, CardInfo cardInfo, BaseCardView baseCardView, int positionFlag) {
        int groupCardCount = 0;
        for (Object list : groupViewList) {
            BaseCardView groupCardView;
            ViewGroup groupCardLayout = (ViewGroup) ((View) list).findViewById(R.id.content_container);
            // A member row counts only if its content container holds a BaseCardView as its first
            // child; otherwise it is skipped.
            if (groupCardLayout != null && groupCardLayout.getChildAt(0) instanceof BaseCardView){
                groupCardView = (BaseCardView) groupCardLayout.getChildAt(0);
                groupCardView.setCardOperationListener(mListener);
                int transparentBackground = groupCardView.getTransparentBackground(mTabId);
                if (transparentBackground != -1) {
                    groupCardView.setBackgroundColor(transparentBackground);
                }
            } else {
                groupCardView = null;
            }
            List<CardInfo> groupList = mGroupCardManager.getGroupCardInfo(cardInfo.getGroupId());
            CardInfo item = groupList.get(++groupCardCount);

            if (groupCardView == null || groupList.isEmpty()) {
                continue;
            }
            boolean isInit = groupCardView.loadLayout(item, positionFlag, convertView);
            boolean setItem = false;
            if (!isInit) {
                // A member that fails to load is hidden and left out of the showing maps.
                groupCardView.setVisibility(View.GONE);
                continue;
            } else {
                groupCardView.requestLoadCommonBitmap(item);
                setItem = true;
            }
            if (setItem) {
                groupCardView.updateGroupCarouselState(true, groupCardView.isCarouselCard(),false,item);
                BaseCardView tmpCardview = getBaseCardView((View) list);
                // The map key is the hash of the view now in that member row, taken after
                // loadLayout has set it up.
                String cardHash = tmpCardview.getCardHash();
                // カードハッシュとBaseCardViewを紐づけマップで管理
                mShowingCardViewMap.put(cardHash, groupCardView);
                mShowingRootCardViewMap.put(cardHash, convertView);
            }
        }
    }

    /**
     * Returns the card view bound to a row, meaning the first child of its content container, or
     * null for a new row or a row without a card.
     */
    private BaseCardView getBaseCardView(View v) {
        if (v == null) {
            return null;
        }
        ViewGroup cardContainer = (ViewGroup) v.findViewById(R.id.content_container);
        if (cardContainer == null) {
            return null;
        }
        View cardView = cardContainer.getChildAt(0);
        if (cardView instanceof BaseCardView) {
            return (BaseCardView) cardView;
        }
        return null;
    }

    /**
     * カード同士の間に隙間を適用します。
     */
    private void setMargin(View convertView, int position) {
        // 一番上にmarginを適用する
        View topMergin = convertView.findViewById(R.id.top_margin);
        // Only the first row gets the top gap.
        if (position == 0) {
            topMergin.setVisibility(View.VISIBLE);
        } else {
            topMergin.setVisibility(View.GONE);
        }
        // 一番下にmarginを適用する
        View bottomMergin = convertView.findViewById(R.id.bottom_margin);
        ViewGroup.LayoutParams layoutParams = bottomMergin
                .getLayoutParams();
        // The last row gets the adjustable bottom gap; all other rows get the fixed dimension.
        if (position == getCount() - 1) {
            layoutParams.height = (int) mBottomMargin;
        } else {
            layoutParams.height = (int) mNormalBottomMargin;
        }
        bottomMergin.setLayoutParams(layoutParams);
    }

    public Bitmap getInteractiveCharaImage(String cardHash) {

        if (isShowingCard(cardHash)) {
            // Returns null when the card has no view on screen.
            return mShowingCardViewMap.get(cardHash).getInteractiveCharaImage();
        }
        return null;
    }

    /**
     * 表示中のカードかを返す
     */
    public boolean isShowingCard(String cardHash) {
        return mShowingCardViewMap.containsKey(cardHash);
    }

    /**
     * ビットマップ更新
     */
    public void onUpdateBitmap(String fileName, String cardHash, int resCode, String type) {
        // 特定のタイプの場合は、最上位カードのカードハッシュに差し替え
        if (XorStringDecoder.lastIndexOf(1221, "").equals(type) && getItem(0) instanceof CardInfo) {
            cardHash = ((CardInfo) getItem(0)).getCardHash();
        }
        // Updates for cards that are not on screen are dropped.
        if (isShowingCard(cardHash)) {
            BaseCardView cardView = mShowingCardViewMap.get(cardHash);
            cardView.requestLoadBitmap(fileName, resCode, type);
        }
    }

    /**
     * カード削除
     */
    public void removeItem(CardInfo cardInfo) {
        // Only a card now on screen is removed; for any other card both lists stay unchanged.
        BaseCardView baseCardView = getBaseCardViewFromCardHash(cardInfo.getCardHash());
        if(baseCardView == null){
            return;
        }
        mCardInfoList.remove(cardInfo);
        mCardInfoGroupedList.remove(cardInfo);
        int position = mCardInfoGroupedList.indexOf(cardInfo);
        mPositionCardViewMap.remove(position);
        // The map entries are cleared before the animation starts, so lookups by this hash stop
        // reaching the view while it fades out.
        mShowingCardViewMap.remove(baseCardView.getCardHash());
        mShowingRootCardViewMap.remove(baseCardView.getCardHash());
        setDeleteAnimation(baseCardView);
    }

    public BaseCardView getBaseCardViewFromCardHash(String cardHash) {
        return mShowingCardViewMap.get(cardHash);
    }

    /**
     * Runs two animators one after the other on the card_base view: first an ObjectAnimator from
     * 1.0 to 0.0, then a shrink from its measured height to 0. When both end, the card is
     * destroyed and the list refreshed so the row disappears. For example, a 300 px card shrinks
     * to 0 over the second 150 ms.
     */
    private void setDeleteAnimation(final BaseCardView baseCardView) {
        if (baseCardView == null) {
            return;
        }
        View cardBase = baseCardView.getRootView().findViewById(R.id.card_base);
        ObjectAnimator cardBaseAnimator = ObjectAnimator.ofFloat(cardBase, TimerTextHelper.insert("", 5), 1.0f, 0.0f);
        cardBaseAnimator.setDuration(CARD_CLOSE_ANIMATION_DURATION);
        // 縮小
        int initialHeight = cardBase.getMeasuredHeight();
        // The height animator's start and end values, e.g. {300, 0} for a 300 px card.
        int[] initialHeights = new int[2];
        int i = 0;
        initialHeights[i] = initialHeight;
        i++;
        initialHeights[i] = 0;
        ValueAnimator heightAnimator = ValueAnimator.ofInt(initialHeights);
        heightAnimator.setDuration(CARD_CLOSE_ANIMATION_DURATION);
        heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator()); //アニメーションがスムーズになるように処理

        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewGroup.LayoutParams lp = cardBase.getLayoutParams();
                lp.height = (Integer) valueAnimator.getAnimatedValue();
                // requestLayout is needed so the parent measures the row again with the new height
                // on each frame.
                cardBase.invalidate();
                cardBase.requestLayout();
            }
        });

        AnimatorSet deleteAnimatorSet = new AnimatorSet();
        deleteAnimatorSet.playSequentially(cardBaseAnimator, heightAnimator);
        deleteAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    // Destroy and refresh wait for the end of the animation so the card stays
                    // visible while it shrinks.
                    baseCardView.destroy();
                    notifyDataSetChanged();
                } catch (CardListAdapter.ArrayOutOfBoundsException e1) {
                }
            }
        });
        // アニメーション開始
        deleteAnimatorSet.start();
    }

    /**
     * Switches the clip button in a group header, but only when the hash belongs to a grouped card
     * now on screen whose row has a header area.
     */
    public void enableGroupClip(String cardhash) {
        try {
            String groupId = null;
            for (CardInfo info : mCardInfoGroupedList) {
                if (cardhash.equals(info.getCardHash())) {
                    groupId = info.getGroupId();
                    break;
                }
            }
            if (!isShowingCard(cardhash) || TextUtils.isEmpty(groupId)) {
                return;
            }
            View rootView = mShowingRootCardViewMap.get(cardhash);
            if (rootView == null) {
                return;
            }
            View groupHeaderArea = rootView.findViewById(R.id.group_header_area);
            if (groupHeaderArea == null) {
                return;
            }
            mGroupCardManager.setClipButtonEnabledSwitching(groupHeaderArea, mTabId, cardhash);
        } catch (CardListAdapter.ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Shows a clip-button state. A card outside any group sets it on its own view. A grouped card
     * sets it through the manager on its row's group header. Nothing happens if the card is not on
     * screen.
     */
    public void updateClipSuggestiveIndication(String cardHash, int indicationStatus) {
        try {
            String groupId = null;
            for (CardInfo info : mCardInfoGroupedList) {
                if (cardHash.equals(info.getCardHash())) {
                    groupId = info.getGroupId();
                    break;
                }
            }
            if (!isShowingCard(cardHash)) {
                return;
            }
            if (TextUtils.isEmpty(groupId)) {
                BaseCardView baseCardView = mShowingCardViewMap.get(cardHash);
                if (baseCardView == null) {
                    return;
                }
                baseCardView.setClipButton(indicationStatus);
            } else {
                View rootView = mShowingRootCardViewMap.get(cardHash);
                if (rootView == null) {
                    return;
                }
                View groupHeaderArea = rootView.findViewById(R.id.group_header_area);
                if (groupHeaderArea == null) {
                    return;
                }
                mGroupCardManager.setGroupClipButton(groupHeaderArea, indicationStatus, mTabId, cardHash);
            }
        } catch (CardListAdapter.ArrayOutOfBoundsException e) {
        }
    }

    public void updateBottomMargin(double bottomMargin) {
        // Only stored; it takes effect when setMargin runs again for the last row, i.e. on its
        // next getView.
        mBottomMargin = bottomMargin;
    }

    public class ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
    }
}
