/*
 * Handles a tap on a notice item by mapping the tapped adapter position to an item with a modulo,
 * for example 52 with 3 items gives 1. It copies that item's contents id, specific key and card
 * hash into the CardInfo it was built with, then calls the card's operation listener. Schedule
 * memo items go to the schedule detail transition; all others go to a contents click with the
 * item's URL. Nothing is dispatched when the card has no operation listener.
 */
package com.ixvano.android.mascot.home.ui.view.card;

import android.view.View;

import com.ixvano.android.mascot.externals.schedulememo.manager.ScheduleEntity;
import com.ixvano.android.mascot.home.data.MinusOneWidgetListRequestResponse.NoticeAreaList;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.card.CardInfo;

class NoticeAreaItemClickHandler implements NoticeAreaItemClickListener.OnItemClickListener {
    final NoticeAreaCardView cardView;
    final CardInfo cardInfo;

    public NoticeAreaItemClickHandler(final NoticeAreaCardView cardView, final CardInfo cardInfo) {
        this.cardView = cardView;
        this.cardInfo = cardInfo;
    }


    @Override
    public void onItemClick(final View cardView, final int selectPosition) {
        final int index = selectPosition % this.cardView.mNoticeAreaList.size();
        if (this.cardView.getCardOperationListener() != null) {
            NoticeAreaList noticeAreaList = this.cardView.mNoticeAreaList.get(index);
            cardInfo.setCardId(noticeAreaList.getContentsId());
            cardInfo.setSpecificKey(noticeAreaList.getSpecificKey());
            cardInfo.setCardHash(noticeAreaList.getCardHash());
            // Items whose card id equals the decoded identifier must carry schedule memo data,
            // because its fields are read directly.
            if (TimerTextHelper.decode("", 119).equals(cardInfo.getCardId())) {
                ScheduleEntity entity = noticeAreaList.getScheduleMemoData();
                int scheduleId = entity.getId();
                int scheduleCalendarId = entity.getCalendarId();
                int scheduleType = entity.getDataType();
                this.cardView.getCardOperationListener().onTransitionScheduleDetailCardClick(scheduleId, scheduleCalendarId, scheduleType, cardInfo);
            } else {
                this.cardView.getCardOperationListener().onContentsClick(noticeAreaList.getUrl(), cardInfo);
            }
        }
    }
}
