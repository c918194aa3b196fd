/*
 * Takes the finished card info list and merges it into the manager's state and screen. It first
 * builds a response from the manager's widget-list and card-list responses. It then lets the
 * manager decide whether to skip the batch. On a first request it empties the cache, then adds the
 * cards and any notice-area cards. After that it updates request and card status. Finally it
 * either shows the cards and clears the request, or shows them and asks for the remaining ones.
 * The method is synchronized and works only through the outer manager's shared fields.
 */
package com.ixvano.android.mascot.home.manager;

import com.ixvano.android.mascot.home.data.CardDataListRequestResponse;
import com.ixvano.android.mascot.home.data.MinusOneWidgetListRequestResponse;
import com.ixvano.android.mascot.top.ui.card.CardDataGenerator;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

class MinusOneManagerCardInfoListener implements CardDataGenerator.OnCreateCardInfoListCompletedListener {
    final MinusOneManager outer;
    public MinusOneManagerCardInfoListener(MinusOneManager manager) {
        outer = manager;
    }
    @Override
    public synchronized void onCreateCardInfoListCompleted(List<CardInfo> list) {
        try {

            CardDataListRequestResponse response = null;
            // The reset runs before the response is built from the manager's fields, so the
            // response sees whatever the reset leaves.
            MinusOneManager.resetCardListRequestResponse(outer, null);
            response = new CardDataListRequestResponse(outer.mMinusOneWidgetListRequestResponse, outer.mCardListRequestResponse);

            // A true result drops this batch before anything is cached or shown.
            boolean skip = MinusOneManager.handleRequestResult(outer, outer.mRequestStatus, list, response);
            if (skip) {
                return;
            }
            boolean isGetFirst = false;
            if (outer.mRequestStatus.equals(MinusOneManager.RequestStatus.GET_FIRST)) {
                // first request: start over with an empty cache
                isGetFirst = true;
                outer.mCardCache.clearCardCache();
                outer.mInsertedAdverstimendIds.clear();
                MinusOneManager.setCardCount(outer, 0);
            }
            // The customize button is updated from every response, not only the first.
            outer.mCardCache.updateCustomizeButton(response.isEnableCustomize());
            outer.mCardCache.addCardCache(list);
            MinusOneManager.updateRequestState(outer, outer.mRequestStatus, response);

            MinusOneManager.applyCardListResponse(outer, response);

            if (outer.mMinusOneWidgetListRequestResponse != null) {
                ArrayList<MinusOneWidgetListRequestResponse.NoticeAreaList> noticeAreaList = outer.mMinusOneWidgetListRequestResponse.getNoticeAreaList();
                if (noticeAreaList != null && noticeAreaList.size() != 0) {
                    for (MinusOneWidgetListRequestResponse.NoticeAreaList noticeArea : noticeAreaList) {
                        // Hashes are created before the notice areas go into the cache alongside
                        // the cards.
                        noticeArea.createCardHash();
                    }
                    outer.mCardCache.addNoticeAreaCardInfo(list, noticeAreaList);
                }
            }


            // The third argument is the finished flag: true when the response reports no remaining
            // cards.
            MinusOneManager.updateCardStatus(outer, isGetFirst, !response.isRemaining(), list.size());


            if (isGetFirst) {
                outer.checkRequiredPermission();
                outer.checkSystemAlertWindow();
                if (!DeviceUtils.isTabletMode(outer.getContext())) {
                    outer.checkWidgetCustomize();
                }
                // The count is reset to 0 above and taken from the cache's size here, after this
                // batch was added.
                MinusOneManager.setCardCount(outer, outer.mCardCache.getCardCache().size());

            }

            // A first request with nothing remaining finishes at once. A response under
            // GET_REMAINING also finishes. Otherwise the cards shown so far stay on screen and the
            // rest are requested.
            if (isGetFirst && !response.isRemaining()) {
                MinusOneManager.showCardInfo(outer, true, true);
                MinusOneManager.setRemainingFlag(outer, false);

                outer.clearRequestState();
            } else if (outer.mRequestStatus.equals(MinusOneManager.RequestStatus.GET_REMAINING)){
                MinusOneManager.showCardInfo(outer, true, true);
                outer.clearRequestState();
            } else {
                MinusOneManager.showCardInfo(outer, true, false);
                // more cards are left: request the rest
                outer.getRemainingCardInfoList();
            }
        } catch (MinusOneManagerParseException mME) {
            // A parse exception stops processing at the step that threw; steps already done stay
            // applied.
            return;
        }
    }
}
