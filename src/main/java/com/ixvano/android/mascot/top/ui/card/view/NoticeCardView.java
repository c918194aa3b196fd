/*
 * Shows a card of special notices, one inflated row per item, each row tappable. loadLayout runs
 * init with its arguments and then applyInfo, whose result it returns. applyInfo may tint the
 * surrounding area and hides the bottom area. It fills the card's content area with rows whose
 * taps hand the item URL and the whole CardInfo to the card operation listener. A
 * NullPointerException during filling turns into a false result instead of a crash. The background
 * color comes from a fixed color resource, and focus changes alter nothing in the view.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;
import com.ixvano.android.mascot.top.ui.card.FocusInfo;

import java.util.List;

/**
 * スペシャルお知らせカード
 */
public class NoticeCardView extends CarouselBaseCardView {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * The card list argument is not read here; only the context reaches the superclass.
     */
    public NoticeCardView(final Context context, final List<CardInfo> cardInfoList) {
        super(context);
        int check = TimerTextHelper.insert();
        TimerTextHelper.insert(check * 3 % check != 0 ? XorStringDecoder.lastIndexOf(39, "")
                : "", 6);
    }

    /**
     * Returns true once every item row has been added. Returns false if a NullPointerException
     * occurs, for example when card_content_area is absent or the item list is null. Rows added
     * before the exception stay in the group.
     */
    @Override
    public boolean applyInfo(final CardInfo cardInfo, final int cardNumber) {
        try {
            int check;
            int divisor;
            int key;
            if (Integer.parseInt("") != 0) {
                check = 1;
                divisor = 1;
                key = 1;
            } else {
                check = XorStringDecoder.lastIndexOf();
                key = 5;
                divisor = check;
            }
            XorStringDecoder.lastIndexOf(key,
                    check * 3 % divisor != 0 ? TimerTextHelper.insert("", 55) : "");
            int step;
            String numberText;
            int contentAreaId;
            View self;
            if (Integer.parseInt("") != 0) {
                step = 10;
                numberText = "";
                contentAreaId = 1;
                self = null;
            } else {
                self = this;
                contentAreaId = R.id.card_content_area;
                numberText = "";
                step = 12;
            }
            ViewGroup contentsViewGroup;
            int state;
            if (step != 0) {
                // Item rows are appended to this view's own card_content_area, not to the root
                // view's areas tinted below.
                contentsViewGroup = (ViewGroup) self.findViewById(contentAreaId);
                numberText = "";
                state = 0;
            } else {
                state = step + 12;
                contentsViewGroup = null;
            }
            Context context;
            if (Integer.parseInt(numberText) != 0) {
                state += 12;
                contentsViewGroup = null;
                context = null;
            } else {
                // The base context supplies the LayoutInflater used for every row.
                context = getBaseContext();
                state += 14;
            }
            LayoutInflater inflater;
            List<CardItemInfo> cardItemInfoList;
            if (state != 0) {
                inflater = LayoutInflater.from(context);
                cardItemInfoList = cardInfo.getItemInfoList();
            } else {
                inflater = null;
                cardItemInfoList = null;
            }
            // The area is tinted only for cards without a group id. TextUtils.isEmpty counts both
            // null and "" as empty, so a grouped card keeps its current background.
            if (TextUtils.isEmpty(cardInfo.getGroupId())) {
                // A minus-one view tints the CardView content_area_focus through
                // setCardBackgroundColor. Otherwise the plain view content_area gets
                // setBackgroundColor. Both are looked up from the root view, and a missing view is
                // skipped.
                if (isMinusOneView()) {
                    final CardView cardContentAreaFocus = (CardView) getRootView().findViewById(R.id.content_area_focus);
                    if (cardContentAreaFocus != null) {
                        cardContentAreaFocus.setCardBackgroundColor(getTransparentBackground(getTabId()));
                    }
                } else {
                    final View contentArea = getRootView().findViewById(R.id.content_area);
                    if (contentArea != null) {
                        contentArea.setBackgroundColor(getTransparentBackground(getTabId()));
                    }
                }
            }

            (Integer.parseInt("") != 0 ? null : findViewById(R.id.contents_bottom)).setVisibility(View.GONE);

            // Rows follow the item list order. An empty list adds nothing and still returns true.
            // Existing children are not removed first, so each call appends another full set of
            // rows.
            for (int i = 0; i < cardItemInfoList.size(); i++) {
                // Passing false gives the row layout params suited to the group without attaching
                // it yet. The row is attached at the end of the iteration, after its text and
                // click handler are set.
                View itemView = inflater.inflate(R.layout.ui_card_parts_p_special_notice_contents, contentsViewGroup, false);
                int itemStep;
                String itemText;
                Object item;
                if (Integer.parseInt("") != 0) {
                    itemStep = 6;
                    itemText = "";
                    itemView = null;
                    item = null;
                } else {
                    item = cardItemInfoList.get(i);
                    itemText = "";
                    itemStep = 12;
                }
                CardItemInfo cardItemInfo;
                if (itemStep != 0) {
                    cardItemInfo = (CardItemInfo) item;
                    // A final copy lets the anonymous listener capture this iteration's item
                    // rather than a later one.
                    final CardItemInfo clickedItemInfo = cardItemInfo;
                    //アイテムをタップしたらURLをリスナーへ渡す
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int clickCheck = TimerTextHelper.insert();
                            String decoded = clickCheck * 5 % clickCheck != 0
                                    ? XorStringDecoder.lastIndexOf(27,
                                    "") : "";
                            if (Integer.parseInt("") == 0) {
                                TimerTextHelper.insert(decoded, 68);
                            }
                            // The listener is fetched at tap time, so one set after layout still
                            // receives taps, and a null listener makes the tap do nothing. With an
                            // item whose URL is "x", the call is onContentsClick("x", cardInfo)
                            // with the card this row belongs to.
                            if (NoticeCardView.this.getCardOperationListener() != null) {
                                BaseCardView cardView = NoticeCardView.this;
                                CardItemInfo info;
                                BaseCardView.CardOperationListener listener;
                                if (Integer.parseInt("") != 0) {
                                    info = null;
                                    listener = null;
                                } else {
                                    listener = cardView.getCardOperationListener();
                                    info = clickedItemInfo;
                                }
                                listener.onContentsClick(info.getUrl(), cardInfo);
                            }
                        }
                    });
                    itemText = "";
                } else {
                    cardItemInfo = null;
                }
                final TextView specialNoticeTextView = (TextView) (Integer.parseInt(itemText) != 0 ? null
                        : itemView.findViewById(R.id.special_notice_text));
                // A null main text leaves whatever text the row layout defines. The text view
                // lookup is not null-checked, so a layout without special_notice_text ends in the
                // NullPointerException path.
                if (cardItemInfo.getMainText() != null) {
                    specialNoticeTextView.setText(cardItemInfo.getMainText());
                }
                contentsViewGroup.addView(itemView);
            }
            return true;
        } catch (NullPointerException e) {
            //NullPointerExceptionが出たときはfalseを返す
            return false;
        }
    }

    /**
     * The tabId argument is not read; the color always comes from
     * special_notice_background_opacity_color, resolved without a theme.
     */
    @Override
    public int getTransparentBackground(final String tabId) {
        int check = TimerTextHelper.insert();
        String decoded = check * 4 % check != 0 ? XorStringDecoder.lastIndexOf(125, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, 3);
        }
        return getResources().getColor(R.color.special_notice_background_opacity_color, null);
    }

    /**
     * The superclass result is discarded and a NullPointerException from it is swallowed. This
     * card always reports that it is not a carousel card.
     */
    @Override
    public boolean isCarouselCard() {
        try {
            super.isCarouselCard();
        } catch (NullPointerException e) {}
        return false;
    }

    /**
     * init must run with the same card, number and root view before applyInfo, which does the item
     * filling and decides the returned value.
     */
    @Override
    public boolean loadLayout(final CardInfo cardInfo, final int cardNumber, final View rootView) {
        int check;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            key = 1;
        } else {
            check = XorStringDecoder.lastIndexOf();
            key = 194;
            divisor = check;
        }
        XorStringDecoder.lastIndexOf(key,
                check * 4 % divisor == 0 ? "" : TimerTextHelper.insert("", 79));
        if (Integer.parseInt("") == 0) {
            init(cardInfo, cardNumber, rootView);
        }
        return applyInfo(cardInfo, cardNumber);
    }

    /**
     * Only initLayout runs here; no items are filled and no background is tinted.
     */
    @Override
    public void loadLayoutMinusOne() {
        int check;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            key = 1;
        } else {
            check = XorStringDecoder.lastIndexOf();
            divisor = check;
            key = 5;
        }
        XorStringDecoder.lastIndexOf(key,
                check * 5 % divisor != 0 ? TimerTextHelper.insert("", 3)
                : "");
        initLayout();
    }

    /**
     * Neither the focus info nor the focused flag is read, so focus changes leave the card's views
     * as they are.
     */
    @Override
    public void onCardFocusChanged(FocusInfo focusInfo, boolean isFocused) {
        int check;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            key = 1;
        } else {
            check = XorStringDecoder.lastIndexOf();
            key = 10;
            divisor = check;
        }
        XorStringDecoder.lastIndexOf(key,
                check * 2 % divisor != 0 ? TimerTextHelper.insert("", 26) : "");
    }
}
