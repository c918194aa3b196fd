/*
 * Requests the images that a card list or a minus-one widget list needs, and reports each one
 * after it has been fetched and cached. Each constructor keeps one of the two responses, and init
 * builds a ResourceAcquirer, the inner listener and a map from request id to CardListResourceInfo.
 * startAcquireResource or startAcquireResourceForWidget then walks that response and, for each
 * card's layout pattern, passes every non-empty image URL to callAcquireResource, which starts a
 * request and records the tab, card hash, list index and resource key it belongs to. When the
 * acquirer reports a bitmap, InnerResourceAcquireListener finds that record by request id, the
 * bitmap is saved to ContentImageCache, and the listener is told on the main thread. cancel stops
 * the outstanding requests and drops the map and the listener.
 */
package com.ixvano.android.mascot.top.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.home.data.MinusOneWidgetListRequestResponse;
import com.ixvano.android.mascot.home.data.RecommendAppData;
import com.ixvano.android.mascot.home.data.RecommendAppDataInfo;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ContentImageCache;
import com.ixvano.android.mascot.top.data.CardListRequestResponse.CardList;
import com.ixvano.android.mascot.top.data.CardListRequestResponse.DisplayIcons;
import com.ixvano.android.mascot.top.data.CardListRequestResponse.Icons;
import com.ixvano.android.mascot.top.data.CardListRequestResponse.LayoutPatternItem;
import com.ixvano.android.mascot.top.data.CardListRequestResponse.LeftLauncher;
import com.ixvano.android.mascot.top.data.CardListRequestResponse.LiveuxFooter;
import com.ixvano.android.mascot.top.data.CardListRequestResponse.RightLauncher;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;
import com.ixvano.android.mascot.top.network.core.ResourceAcquirer;
import com.ixvano.android.mascot.top.util.ContentsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * リソース取得リクエスト送信クラス
 */
public class CardListResourceRequester {
    /**
     * Card一覧リソースキー カード一覧画像.
     */
    public static final String CARD_LIST_RESOURCE_KEY_CATEGORY_IMAGE_URL = "";
    /**
     * Card一覧リソースキー カテゴリー画像 Hash
     */
    public static final String CARD_LIST_CARD_HASH_CATEGORY_IMAGE_URL = "";
    /**
     * Card一覧リソースキー フッターアイコン.
     */
    public static final String CARD_LIST_RESOURCE_KEY_FOOTER_IMAGE_URL = "";
    /**
     * フッター Hash
     */
    public static final String CARD_LIST_CARD_HASH_FOOTER_IMAGE_URL = "";
    /**
     * Card一覧カード内リソースキー 会話文キャラクターアイコン (共通).
     */
    public static final String CARD_LIST_RESOURCE_KEY_TALK_CHARACTER_ICON_URL = "";
    /**
     * Card一覧カード内リソースキー パターン A～Enq 画像.
     */
    public static final String CARD_LIST_RESOURCE_KEY_LAYOUT_PATTERN_A_TO_E_N_Q_IMAGE = "";
    /**
     * Card一覧カード内リソースキー パターン A～Enq タイトルアイコン.
     */
    public static final String CARD_LIST_RESOURCE_KEY_LAYOUT_PATTERN_TITLE_ICON = "";
    /**
     * Card一覧カード内リソースキー パターンF 画像.
     */
    public static final String CARD_LIST_RESOURCE_KEY_LAYOUT_PATTERN_F_IMAGE = "";
    /**
     * Card一覧カード内リソースキー パターンH 画像1.
     */
    public static final String CARD_LIST_RESOURCE_KEY_LAYOUT_PATTERN_H_IMAGE1 = "";
    /**
     * Card一覧カード内リソースキー パターンH 画像2.
     */
    public static final String CARD_LIST_RESOURCE_KEY_LAYOUT_PATTERN_H_IMAGE2 = "";
    /**
     * Card一覧カード内リソースキー パターンH 画像3.
     */
    public static final String CARD_LIST_RESOURCE_KEY_LAYOUT_PATTERN_H_IMAGE3 = "";

    /**
     * Card一覧カード内リソースキー パターンI 画像.
     */
    public static final String CARD_LIST_RESOURCE_KEY_LAYOUT_PATTERN_I_IMAGE = "";
    /**
     * Card一覧カード内リソースキー パターンK フキダシ画像.
     */
    public static final String CARD_LIST_RESOURCE_KEY_LAYOUT_PATTERN_K_IMAGE = "";
    /**
     * Card一覧カード内リソースキー パターンK アイコン 画像3.
     */
    public static final String CARD_LIST_RESOURCE_KEY_LAYOUT_PATTERN_K_R_IMAGE3 = "";
    /**
     * Card一覧カード内リソースキー パターンK アイコン 画像4.
     */
    public static final String CARD_LIST_RESOURCE_KEY_LAYOUT_PATTERN_K_R_IMAGE4 = "";
    /**
     * Card一覧カード内リソースキー パターンR 項目画像1.
     */
    public static final String CARD_LIST_RESOURCE_KEY_LAYOUT_PATTERN_R_IMAGE1 = "";
    /**
     * Card一覧カード内リソースキー パターンR 項目画像2.
     */
    public static final String CARD_LIST_RESOURCE_KEY_LAYOUT_PATTERN_R_IMAGE2 = "";
    /**
     * Card一覧カード内リソースキー パターンR 項目画像5.
     */
    public static final String CARD_LIST_RESOURCE_KEY_LAYOUT_PATTERN_R_IMAGE5 = "";
    /**
     * Card一覧カード内リソースキー パターンT 画像.
     */
    public static final String CARD_LIST_RESOURCE_KEY_LAYOUT_PATTERN_T_IMAGE = "";
    /**
     * Card一覧カード内リソースキー パターンV アプリ画像.
     */
    public static final String CARD_LIST_RESOURCE_KEY_LAYOUT_PATTERN_V_IMAGE = "";

    private static final String CLASS_NAME = "";

    private Context mContext = null;

    private CardListRequestResponse mCardListRequestResponse = null;
    private MinusOneWidgetListRequestResponse mMinusOneWidgetListRequestResponse = null;

    private ResourceAcquirer mResourceAcquirer = null;
    private InnerResourceAcquireListener mInnerResourceAcquireListener = null;

    /**
     * Maps each request id returned by ResourceAcquirer to the context of that request. Entries
     * are added in callAcquireResource and read in onAcquiredBitmap. It is null before init and
     * after cancel.
     */
    private Map<Integer, CardListResourceInfo> mCardListResourceInfoList = null;

    private static final String DPOINT_CARD = "";
    private static final String D_PAY = "";

    private ContentsCreateSupporterCallbackInterface.CardListResourceListener mCardListResourceListener = null;

    /**
     * Links ResourceAcquirer to this requester. It serves cached bitmaps to the acquirer, and it
     * maps each finished request back to the tab, card and key it was made for, using the map that
     * callAcquireResource filled.
     */
    public class InnerResourceAcquireListener implements ResourceAcquirer.ResourceAcquireListener {
        private static final String CLASS_NAME = "";

        /**
         * Private, so only the outer class creates it; init builds the one instance that every
         * request passes to the acquirer.
         */
        private InnerResourceAcquireListener() {}

        @Override
        public Bitmap getCachedBitmap(String url) {
            return ContentImageCache.getInstance().loadBitmap(mContext, url);
        }

        @Override
        public void onAcquiredBitmap(String url, int requestId, int status, Bitmap bitmap) {
            // A status of -1 ends the call with nothing cached and no notice sent; any other
            // status goes on to the lookup below.
            if (status == -1) {
                return;
            }
            // The map is null once cancel has run, so results that arrive after cancel are dropped
            // here.
            if (mCardListResourceInfoList != null) {
                CardListResourceInfo info = mCardListResourceInfoList.get(requestId);
                // The request id is not enough by itself: the reported URL must also equal the URL
                // recorded for that id, otherwise the result is ignored and nothing is cached.
                if ((info != null) && (url != null) && (url.equals(info.getUrl()))) {
                    storeCardListBitmapAndCallback(
                            info.getTabId(),
                            info.getCardHash(),
                            info.getListIndex(),
                            info.getResourceKey(),
                            url,
                            bitmap);
                }
            }
        }
    }

    /**
     * Card list source. Only startAcquireResource uses this response;
     * startAcquireResourceForWidget does nothing on an instance built this way, because the widget
     * response stays null.
     */
    public CardListResourceRequester(Context context
            , CardListRequestResponse cardListRequestResponse
            , ContentsCreateSupporterCallbackInterface.CardListResourceListener cardListResourceListener) {
        init(context, cardListResourceListener);
        mCardListRequestResponse = cardListRequestResponse;
    }

    /**
     * Widget source, the mirror case: only startAcquireResourceForWidget does any work, since the
     * card list response stays null and startAcquireResource returns at once.
     */
    public CardListResourceRequester(Context context
            , MinusOneWidgetListRequestResponse minusOneWidgetListRequestResponse
            , ContentsCreateSupporterCallbackInterface.CardListResourceListener cardListResourceListener) {
        init(context, cardListResourceListener);
        mMinusOneWidgetListRequestResponse = minusOneWidgetListRequestResponse;
    }

    /**
     * Asks the acquirer to remove its requests, then releases the state they use. With the
     * listener nulled, notices already posted to the main thread find no listener and do nothing.
     * With the card list response nulled, a later startAcquireResource does nothing.
     */
    public void cancel() {
        mCardListRequestResponse = null;

        if (mResourceAcquirer != null) {
            mResourceAcquirer.removeResourceRequest();
        }
        mResourceAcquirer = null;
        mInnerResourceAcquireListener = null;
        mCardListResourceInfoList.clear();
        mCardListResourceInfoList = null;
        mCardListResourceListener = null;
    }

    /**
     * Requests images in this order: the category image, then the footer icon when it applies,
     * then every card's images. All requests share the response's tab id. The category image and
     * the footer icon use list index 0, each with its own hash and key taken from
     * XorStringDecoder.
     */
    public void startAcquireResource() {
        if (mCardListRequestResponse != null) {
            String tabId = mCardListRequestResponse.getTabId();

            // カテゴリ画像取得
            String categoryCardHash = XorStringDecoder.lastIndexOf(-85, "");
            // A null or empty category URL starts no request, because callAcquireResource skips
            // it.
            String categoryResourceKey = XorStringDecoder.lastIndexOf(1131, "");
            String categoryImageUrl = mCardListRequestResponse.getCategoryImageUrl();

            if (mResourceAcquirer != null) {
                callAcquireResource(tabId, categoryCardHash, 0, categoryResourceKey, categoryImageUrl, mInnerResourceAcquireListener);
            }

            boolean specialTab = false;
            // The tab counts as special only when its id equals the result of
            // XorStringDecoder.lastIndexOf(150, ...); a null tab id is never special. The flag
            // adds the footer below and stops talk-character icons from being requested for the
            // cards.
            if ((tabId != null) && tabId.equals(XorStringDecoder.lastIndexOf(150, ""))) {
                specialTab = true;
            }

            // 特殊タブの場合はスペシャルフッターを取得する。
            if (specialTab || mCardListRequestResponse.getDisplayType() == 1) {
                // The footer is requested when the tab is special or the display type is 1, and
                // only when footer info exists with a non-empty icon URL.
                final LiveuxFooter liveuxFooterInfo = mCardListRequestResponse.getLiveuxFooterInfo();
                if (liveuxFooterInfo != null && !TextUtils.isEmpty(liveuxFooterInfo.getIconUrl())) {
                    String footerIconUrl = liveuxFooterInfo.getIconUrl();
                    String footerCardHash = XorStringDecoder.lastIndexOf(116, "");
                    String footerResourceKey = XorStringDecoder.lastIndexOf(-16, "");

                    callAcquireResource(tabId, footerCardHash, 0, footerResourceKey, footerIconUrl, mInnerResourceAcquireListener);
                }
            }

            // Card
            List<CardList> cardListArray = mCardListRequestResponse.getCardListArray();
            // Card images are requested after the category and footer images, in the order of the
            // card list.
            getAcquireResourceForCard(tabId, specialTab, cardListArray);

        }
    }

    /**
     * Widget version of startAcquireResource. It requests no category image, takes the footer from
     * the widget response, then requests the cards of every widget list followed by the special
     * notice cards. All of them share one tab id from TimerTextHelper.insert.
     */
    public void startAcquireResourceForWidget() {
        if (mMinusOneWidgetListRequestResponse != null) {
            String tabId = TimerTextHelper.insert("", 65);
            // フッター取得
            final LiveuxFooter liveuxFooterInfo = mMinusOneWidgetListRequestResponse.getWidgetFooter();
            // As with the card list footer, a missing footer or an empty icon URL means no footer
            // request.
            if (liveuxFooterInfo != null && !TextUtils.isEmpty(liveuxFooterInfo.getIconUrl())) {
                String footerIconUrl = liveuxFooterInfo.getIconUrl();
                String footerCardHash = TimerTextHelper.insert("", 44);
                String footerResourceKey = TimerTextHelper.insert("", 30);

                callAcquireResource(tabId, footerCardHash, 0, footerResourceKey, footerIconUrl, mInnerResourceAcquireListener);
            }

            // Flattens all widget items into one list. Widgets with null items are skipped, and
            // special notice cards come last; for example, two widgets with 3 and 2 items plus 1
            // notice give 6 cards in that order. The list is then passed with specialTab set to
            // true, so widget cards never request talk-character icons.
            List<CardList> cardListArray = new ArrayList<CardList>();
            if (mMinusOneWidgetListRequestResponse.getWidgetList() != null) {
                for (MinusOneWidgetListRequestResponse.WidgetList widget : mMinusOneWidgetListRequestResponse.getWidgetList()) {
                    if (widget.getWidgetItems() != null) {
                        cardListArray.addAll(widget.getWidgetItems());
                    }
                }
            }
            if (mMinusOneWidgetListRequestResponse.getSpecialNoticeInfo() != null) {
                cardListArray.addAll(mMinusOneWidgetListRequestResponse.getSpecialNoticeInfo());
            }

            // CardListResponseと同じなのでそのまま取得処理
            getAcquireResourceForCard(tabId, true, cardListArray);
        }
    }

    /**
     * Every request starts here. A null or empty URL is skipped without a request. Otherwise the
     * id returned by the acquirer becomes the key for the tab, card hash, list index, resource key
     * and URL that onAcquiredBitmap needs later. One card can therefore appear under many ids, one
     * per image.
     */
    private void callAcquireResource(String tabId, String cardHash,
                                     int listIndex, String resourceKey, String url,
                                     InnerResourceAcquireListener listener) {
        if (url != null && !url.isEmpty()) {
            int requestId = mResourceAcquirer.acquireResourceRequest(url, listener);

            CardListResourceInfo data = new CardListResourceInfo(tabId, cardHash, listIndex, resourceKey, url);
            if (mCardListResourceInfoList != null) {
                mCardListResourceInfoList.put(requestId, data);
            }
        }
    }

    /**
     * Requests each card's images according to its layout pattern id. A null list does nothing,
     * and null cards or cards without a layout id are skipped. Outside special tabs, every card
     * first gets its talk-character icon at list index 0.
     */
    private void getAcquireResourceForCard(String tabId, boolean specialTab, List<CardList> cardListArray) {
        if (cardListArray == null) {
            return;
        }
        for (CardList card : cardListArray) {
            if ((card != null) && (card.getLayoutPatternId() != null)) {
                // All images of one card share this hash, built by ContentsUtils.createCardHash
                // from the card id and specific key, and it is passed back with each notice for
                // that card.
                String cardHash = ContentsUtils.createCardHash(card.getCardId(), card.getSpecificKey());
                String layout = card.getLayoutPatternId();
                int listIndex = 0;
                //これ以後のコードは共通
                // コンテンツレイアウトパターン共通 会話文キャラクターアイコン
                if (!specialTab) {
                    if (mResourceAcquirer != null) {
                        String characterIconUrl = card.getTalkCharacterIconUrl();
                        String characterIconKey = TimerTextHelper.insert("", 3);
                        callAcquireResource(tabId, cardHash, listIndex, characterIconKey
                                , characterIconUrl, mInnerResourceAcquireListener);
                    }
                }

                // Layouts A, B, C, D, E, N and Q share one handler. J, P and any id not listed
                // request nothing beyond the talk-character icon above. For example, a card with
                // layout H and two items requests one title icon at index 0 plus three images for
                // each item, at indices 0 and 1: seven requests in all.
                switch (layout) {
                    case "A":
                        acquireResourcePatternAtoEnq(tabId, cardHash, card);
                        // A～ENQ
                        break;
                    case "B":
                        acquireResourcePatternAtoEnq(tabId, cardHash, card);
                        // A～ENQ
                        break;
                    case "C":
                        acquireResourcePatternAtoEnq(tabId, cardHash, card);
                        // A～ENQ
                        break;
                    case "D":
                        acquireResourcePatternAtoEnq(tabId, cardHash, card);
                        // A～ENQ
                        break;
                    case "E":
                        acquireResourcePatternAtoEnq(tabId, cardHash, card);
                        // A～ENQ
                        break;
                    case "N":
                        acquireResourcePatternAtoEnq(tabId, cardHash, card);
                        // A～ENQ
                        break;
                    case "Q":
                        acquireResourcePatternAtoEnq(tabId, cardHash, card);
                        // A～ENQ
                        break;
                    case "F":
                        acquireResourcePatternF(tabId, cardHash, card);
                        // F
                        break;
                    case "G":
                        acquireResourcePatternG(tabId, cardHash, card);
                        // G
                        break;
                    case "H":
                        acquireResourcePatternH(tabId, cardHash, card);
                        // H
                        break;
                    case "I":
                        acquireResourcePatternI(tabId, cardHash, card);
                        // I
                        break;
                    case "J":
                        // J
                        break;
                    case "K":
                        acquireResourcePatternK(tabId, cardHash, card);
                        // K
                        break;
                    case "P":
                        // P
                        break;
                    case "R":
                        acquireResourcePatternR(tabId, cardHash, card);
                        // R
                        break;
                    case "T":
                        acquireResourcePatternT(tabId, cardHash, card);
                        // T
                        break;
                    case "V":
                        acquireResourcePatternV(tabId, cardHash, card);
                        // V
                        break;
                    case "X":
                        acquireResourcePatternX(tabId, cardHash, card);
                        // X
                        break;
                    default:
                        break;
                }
            }
        }
    }

    //キャッシュ保存後にコールバック
    private void storeCardListBitmapAndCallback(String tabId, String cardHash
            , int listIndex, String resourceKey
            , String url, Bitmap bitmap) {
        //キャッシュ保存
        ContentImageCache.getInstance().saveBitmap(mContext, url, bitmap);

        //コールバック発火
        Handler mHandler = new Handler(Looper.getMainLooper());
        // The cache save runs on whichever thread delivered the result, before the notice. The
        // notice itself is posted to the main looper, so the listener always runs on the main
        // thread and can load the image from the cache by its URL.
        mHandler.post(() -> notifyAcquiredBitmap(tabId, cardHash, listIndex, resourceKey, url));
    }

    /**
     * Requests the title icon at index 0, then one image per layout item from getImage. The index
     * counts every position, null items included, so index n matches the nth entry of the list.
     */
    private void acquireResourcePatternAtoEnq(String tabId, String cardHash, CardList cardList) {
        //Aからエンクまで
        int listIndex = 0;
        if (mResourceAcquirer != null) {
            String TitleIconImageUrl = cardList.getTitleIcon();
            String TitleIconImageKey = XorStringDecoder.lastIndexOf(50, "");
            callAcquireResource(tabId, cardHash, 0, TitleIconImageKey
                    , TitleIconImageUrl, mInnerResourceAcquireListener);

            List<LayoutPatternItem> layoutPatternItemList = cardList.getLayoutPatternItemList();
            if (layoutPatternItemList != null) {
                for (LayoutPatternItem item : layoutPatternItemList) {
                    if (item != null) {
                        String AEnqImageUrl = item.getImage();
                        String AEnqImageKey = XorStringDecoder.lastIndexOf(3, "");
                        callAcquireResource(tabId, cardHash, listIndex,
                                AEnqImageKey, AEnqImageUrl, mInnerResourceAcquireListener);
                    }
                    listIndex++;
                }
            }
        }
    }

    /**
     * Same shape as the A–Enq handler, but item images come from getDisplayUrl, and both keys come
     * from their own XorStringDecoder arguments.
     */
    private void acquireResourcePatternF(String tabId, String cardHash, CardList cardList) {
        // F
        int listIndex = 0;
        if (mResourceAcquirer != null) {
            String TitleIconImageUrl = cardList.getTitleIcon();
            String TitleIconImageKey = XorStringDecoder.lastIndexOf(1403, "");
            callAcquireResource(tabId, cardHash, 0, TitleIconImageKey
                    , TitleIconImageUrl, mInnerResourceAcquireListener);

            List<LayoutPatternItem> layoutPatternItemList = cardList.getLayoutPatternItemList();
            if (layoutPatternItemList != null) {
                for (LayoutPatternItem item : layoutPatternItemList) {
                    if (item != null) {
                        String FImageUrl = item.getDisplayUrl();
                        String FImageKey = XorStringDecoder.lastIndexOf(105, "");
                        callAcquireResource(tabId, cardHash, listIndex, FImageKey
                                ,  FImageUrl, mInnerResourceAcquireListener);
                    }
                    listIndex++;
                }
            }
        }
    }

    /**
     * Requests only the title icon, at index 0; layout items are not read for this pattern.
     */
    private void acquireResourcePatternG(String tabId, String cardHash, CardList cardList) {
        // G
        int listIndex = 0;
        // タイトルアイコン画像
        if (mResourceAcquirer != null) {
            String GTitleIconImageUrl = cardList.getTitleIcon();
            String GTitleIconImageKey = TimerTextHelper.insert("", 57);
            callAcquireResource(tabId, cardHash, listIndex, GTitleIconImageKey
                    , GTitleIconImageUrl, mInnerResourceAcquireListener);
        }
    }

    /**
     * Requests the title icon at index 0, then up to three images for each item, all three sharing
     * that item's index. Empty image URLs are skipped one by one, and the index advances for null
     * items too.
     */
    private void acquireResourcePatternH(String tabId, String cardHash, CardList cardList) {
        // H
        int listIndex = 0;
        if (mResourceAcquirer != null) {

            // タイトルアイコン画像
            String HTitleIconImageUrl = cardList.getTitleIcon();
            String HTitleIconImageKey = TimerTextHelper.insert("", 35);
            callAcquireResource(tabId, cardHash, listIndex, HTitleIconImageKey
                    , HTitleIconImageUrl, mInnerResourceAcquireListener);

            List<LayoutPatternItem> layoutPatternItemList = cardList.getLayoutPatternItemList();
            if (layoutPatternItemList != null) {
                for (LayoutPatternItem item : layoutPatternItemList) {
                    if (item != null) {
                        //画像１
                        String H1ImageUrl = item.getImage1();
                        String H1ImageKey = TimerTextHelper.insert("", 3);
                        callAcquireResource(tabId, cardHash, listIndex, H1ImageKey
                                , H1ImageUrl, mInnerResourceAcquireListener);

                        //画像２
                        String H2ImageUrl = item.getImage2();
                        String H2ImageKey = TimerTextHelper.insert("", 2183);
                        callAcquireResource(tabId, cardHash, listIndex, H2ImageKey
                                , H2ImageUrl, mInnerResourceAcquireListener);

                        //画像３
                        String H3ImageUrl = item.getImage3();
                        String H3ImageKey = TimerTextHelper.insert("", -68);
                        callAcquireResource(tabId, cardHash, listIndex, H3ImageKey
                                , H3ImageUrl, mInnerResourceAcquireListener);
                    }
                    listIndex++;
                }
            }
        }
    }

    /**
     * Same shape as A–Enq: the title icon, then one getImage per item, with the index counting
     * every position.
     */
    private void acquireResourcePatternI(String tabId, String cardHash, CardList cardList) {
        // I
        int listIndex = 0;
        if (mResourceAcquirer != null) {
            String ITitleIconImageUrl = cardList.getTitleIcon();
            String ITitleIconImageKey = XorStringDecoder.lastIndexOf(153, "");
            callAcquireResource(tabId, cardHash, listIndex, ITitleIconImageKey
                    , ITitleIconImageUrl, mInnerResourceAcquireListener);

            List<LayoutPatternItem> layoutPatternItemList = cardList.getLayoutPatternItemList();
            if (layoutPatternItemList != null) {
                for (LayoutPatternItem item : layoutPatternItemList) {
                    if (item != null) {
                        String IImageUrl = item.getImage();
                        String IImageKey = XorStringDecoder.lastIndexOf(1829, "");
                        callAcquireResource(tabId, cardHash, listIndex, IImageKey
                                , IImageUrl, mInnerResourceAcquireListener);
                    }
                    listIndex++;
                }
            }
        }
    }

    /**
     * Requests the title icon, then for each item its speech-balloon image and the icons it
     * displays. Each display icon is matched by id against the card's icon list. Only two ids,
     * each with its own key, lead to a request; other matching ids are skipped.
     */
    private void acquireResourcePatternK(String tabId, String cardHash, CardList cardList) {
        // K
        int listIndex = 0;
        if (mResourceAcquirer != null) {
            String KTitleIconImageUrl = cardList.getTitleIcon();
            String KTitleIconImageKey = XorStringDecoder.lastIndexOf(-106, "");
            callAcquireResource(tabId, cardHash, listIndex, KTitleIconImageKey
                    , KTitleIconImageUrl, mInnerResourceAcquireListener);

            //フキダシ画像
            List<LayoutPatternItem> layoutPatternItemList = cardList.getLayoutPatternItemList();
            List<Icons> iconList = cardList.getIcons();

            if (layoutPatternItemList != null) {
                for (LayoutPatternItem item : layoutPatternItemList) {
                    if (item != null) {
                        //フキダシ
                        String KImageUrl = item.getImage();
                        // Same XorStringDecoder call that supplies both the id and the key in the
                        // first icon branch below.
                        String KImageKey = XorStringDecoder.lastIndexOf(3, "");
                        callAcquireResource(tabId, cardHash, listIndex, KImageKey
                                , KImageUrl, mInnerResourceAcquireListener);

                        //フキダシアイコン
                        List<DisplayIcons> displayIconsList = item.getDisplayIcons();
                        if (displayIconsList != null) {
                            for (DisplayIcons displayIcon : displayIconsList) {
                                // With no card icons there is nothing to match, so the loop stops
                                // at the first display icon.
                                if (iconList == null || iconList.isEmpty()) {
                                    break;
                                }
                                for (Icons icontArrayItem : iconList) {
                                    // Every card icon whose id matches is requested, so an id
                                    // repeated in the icon list gives one request for each repeat.
                                    String displayIconId = displayIcon.getIconId();
                                    if (!TextUtils.isEmpty(displayIconId)
                                            && displayIconId.equals(icontArrayItem.getIconId())) {

                                        String iconUrl = icontArrayItem.getImage();
                                        String Key;
                                        if (displayIconId.equals(XorStringDecoder.lastIndexOf(3, ""))) {
                                            Key = XorStringDecoder.lastIndexOf(3, "");
                                        } else if (displayIconId.equals(XorStringDecoder.lastIndexOf(52, ""))) {
                                            Key = XorStringDecoder.lastIndexOf(24, "");
                                        } else {
                                            // 対象外のアイコンIDは取得しない
                                            continue;
                                        }
                                        callAcquireResource(tabId, cardHash, listIndex, Key
                                                , iconUrl, mInnerResourceAcquireListener);
                                    }
                                }
                            }
                        }
                        // Here the index advances only for non-null items, unlike the other
                        // patterns, so after a null item the later items use an index one lower
                        // than their position.
                        listIndex++;
                    }
                }
            }
        }
    }

    /**
     * Requests the title icon, then the left and right launcher images when present, all at index
     * 0. Then, for each item, it requests the item image and up to two kinds of display icon,
     * matched against the card's icons as in pattern K.
     */
    private void acquireResourcePatternR(String tabId, String cardHash, CardList cardList) {
        // R
        int listIndex = 0;
        if (mResourceAcquirer != null) {
            String RTitleIconImageUrl = cardList.getTitleIcon();
            String RTitleIconImageKey = XorStringDecoder.lastIndexOf(7, "");
            callAcquireResource(tabId, cardHash, listIndex, RTitleIconImageKey
                    , RTitleIconImageUrl, mInnerResourceAcquireListener);

            //左アイコン画像
            LeftLauncher leftLauncher = cardList.getLeftLauncher();
            if (leftLauncher != null) {
                String leftKey = XorStringDecoder.lastIndexOf(429, "");
                String leftImageUrl = leftLauncher.getImage();
                callAcquireResource(tabId, cardHash, listIndex, leftKey
                        , leftImageUrl, mInnerResourceAcquireListener);
            }

            //右アイコン画像
            RightLauncher rightLauncher = cardList.getRightLauncher();
            if (rightLauncher != null) {
                String rightKey = XorStringDecoder.lastIndexOf(4, "");
                String rightImageUrl = rightLauncher.getImage();
                callAcquireResource(tabId, cardHash, listIndex, rightKey
                        , rightImageUrl, mInnerResourceAcquireListener);
            }

            List<LayoutPatternItem> layoutPatternItemList = cardList.getLayoutPatternItemList();
            List<Icons> iconList = cardList.getIcons();
            if (layoutPatternItemList != null) {
                for (LayoutPatternItem layoutPatternItem : layoutPatternItemList) {
                    if (layoutPatternItem != null) {
                        String RImageUrl = layoutPatternItem.getImage();
                        String RImageKey = XorStringDecoder.lastIndexOf(-77, "");
                        callAcquireResource(tabId, cardHash, listIndex, RImageKey
                                , RImageUrl, mInnerResourceAcquireListener);

                        //各項目のアイコン
                        List<DisplayIcons> displayIconsList = layoutPatternItem.getDisplayIcons();
                        if (displayIconsList != null) {
                            for (DisplayIcons displayIcon : displayIconsList) {
                                // No card icons means no match is possible, so the display icons
                                // of this item are not scanned.
                                if (iconList == null || iconList.isEmpty()) {
                                    break;
                                }
                                for (Icons iconsData : iconList) {
                                    String displayIconId = displayIcon.getIconId();
                                    if (!TextUtils.isEmpty(displayIconId)
                                            && displayIconId.equals(iconsData.getIconId())) {
                                        // Pattern R takes the icon address from getUrl, where
                                        // pattern K uses getImage.
                                        String icnoImageUrl = iconsData.getUrl();
                                        String iconKey;
                                        if (displayIconId.equals(XorStringDecoder.lastIndexOf(161, ""))) {
                                            iconKey = XorStringDecoder.lastIndexOf(111, "");
                                        } else if (displayIconId.equals(XorStringDecoder.lastIndexOf(-61, ""))) {
                                            iconKey = XorStringDecoder.lastIndexOf(191, "");
                                        } else {
                                            // 対象外のアイコンIDは取得しない
                                            continue;
                                        }
                                        callAcquireResource(tabId, cardHash, listIndex, iconKey
                                                , icnoImageUrl, mInnerResourceAcquireListener);
                                    }
                                }
                            }
                        }
                    }
                    // Counts every position, null items included, so the index stays aligned with
                    // the list.
                    ++listIndex;
                }
            }

        }
    }

    /**
     * Requests one image at index 0, taken from the card itself rather than from its items or its
     * title icon.
     */
    private void acquireResourcePatternT(String tabId, String cardHash, CardList cardList) {
        // T
        int listIndex = 0;
        if (mResourceAcquirer != null) {
            String TImageUrl = cardList.getImage();
            String TImageKey = XorStringDecoder.lastIndexOf(4, "");
            callAcquireResource(tabId, cardHash, listIndex, TImageKey
                    , TImageUrl, mInnerResourceAcquireListener);

        }
    }

    /**
     * Requests one image per recommended app, indexed from 0 in list order. The URL is the app's
     * expansion1 value when that is non-empty, and its download URL otherwise; for example, an app
     * with an empty expansion1 requests its download URL. An empty or missing app list requests
     * nothing.
     */
    private void acquireResourcePatternV(String tabId, String cardHash, CardList cardList) {
        // V
        int listIndex = 0;
        if (mResourceAcquirer != null) {
            RecommendAppDataInfo recommendAppDataInfo = cardList.getRecommendAppDataInfo();
            if (recommendAppDataInfo != null) {
                if (recommendAppDataInfo.getServiceInfoCList() != null
                        && !recommendAppDataInfo.getServiceInfoCList().isEmpty()) {
                    for (RecommendAppData appData : recommendAppDataInfo.getServiceInfoCList()) {
                        String VImageUrl = TextUtils.isEmpty(appData.getExpansion1())
                                ? appData.getImgDownloadUrl()
                                : appData.getExpansion1();
                        String VImageKey = TimerTextHelper.insert("", 165);
                        callAcquireResource(tabId, cardHash, listIndex, VImageKey
                                , VImageUrl, mInnerResourceAcquireListener);
                        ++listIndex;
                    }
                }
            }
        }
    }

    /**
     * Requests only the title icon, at index 0.
     */
    private void acquireResourcePatternX(String tabId, String cardHash, CardList cardList) {
        // X
        int listIndex = 0;
        if (mResourceAcquirer != null) {
            String XTitleIconImageUrl = cardList.getTitleIcon();
            String XTitleIconImageKey = TimerTextHelper.insert("", 6);
            callAcquireResource(tabId, cardHash, listIndex, XTitleIconImageKey
                    , XTitleIconImageUrl, mInnerResourceAcquireListener);
        }
    }

    /**
     * Setup shared by both constructors. The acquirer, inner listener and request map built here
     * must exist before a start method runs, because callAcquireResource uses the acquirer and the
     * map.
     */
    private void init(Context context, ContentsCreateSupporterCallbackInterface.CardListResourceListener cardListResourceListener) {
        mContext = context;
        mResourceAcquirer = new ResourceAcquirer(mContext);
        mInnerResourceAcquireListener = new InnerResourceAcquireListener();
        mCardListResourceInfoList = new HashMap<Integer, CardListResourceInfo>();
        mCardListResourceListener = cardListResourceListener;
    }

    /** DeferredRunnable's requester kind: the posted notice of an acquired card bitmap. */
    static void invokeAcquiredBitmapListener(CardListResourceRequester requester, String tabId, String cardHash,
                                             int listIndex, String resourceKey, String url) {
        // Runs the same null-checked notice as the lambda posted in
        // storeCardListBitmapAndCallback, on whatever thread calls it.
        requester.notifyAcquiredBitmap(tabId, cardHash, listIndex, resourceKey, url);
    }

    /**
     * Forwards to the listener given at construction, or does nothing once cancel has cleared it.
     */
    private void notifyAcquiredBitmap(String tabId, String cardHash, int listIndex, String resourceKey, String url) {
        if (mCardListResourceListener != null) {
            mCardListResourceListener.onAcquiredBitmap(tabId, cardHash, listIndex, resourceKey, url);
        }
    }

    /**
     * Context of one outstanding request. It is created in callAcquireResource and looked up by
     * request id when the bitmap arrives. Its fields are set once in the constructor and have no
     * setters.
     */
    public static class CardListResourceInfo {
        private static final String CLASS_NAME = "";

        private String mTabId = null;
        private String mCardHash = null;
        /**
         * Position within the list the image came from, or 0 for card-level images such as the
         * title icon, category image, footer and talk-character icon.
         */
        private int mListIndex = 0;
        private String mResourceKey = null;
        private String mUrl = null;


        public String getCardHash() {
            return mCardHash;
        }

        public int getListIndex() {
            return mListIndex;
        }

        public String getResourceKey() {
            return mResourceKey;
        }

        public String getTabId() {
            return mTabId;
        }

        public String getUrl() {
            return mUrl;
        }

        private CardListResourceInfo(String tabId, String cardHash, int listIndex, String resourceKey, String url) {
            mTabId = tabId;
            mCardHash = cardHash;
            mListIndex = listIndex;
            mResourceKey = resourceKey;
            mUrl = url;
        }
    }
}
