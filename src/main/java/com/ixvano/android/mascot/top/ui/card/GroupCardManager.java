package com.ixvano.android.mascot.top.ui.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvano.android.mascot.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Group cards: cards of the server's list that share a group id are shown as one card (the first
 * of the group stands for it in the list) with a header, the member cards inside and a more button.
 */
public class GroupCardManager {

    /** Screen that shows the cards. */
    public enum StartFrom {
        NATIVE,
        MINUS_ONE,
        CUSTOMIZE
    }

    private final Context mContext;
    private final StartFrom mStartFrom;
    private final Map<String, List<CardInfo>> mGroups = new LinkedHashMap<>();

    public GroupCardManager(Context context, StartFrom startFrom) {
        mContext = context;
        mStartFrom = startFrom;
    }

    public StartFrom getStartFrom() {
        return mStartFrom;
    }

    /** The list with one entry per group (its first card); the groups are kept. */
    public List<CardInfo> createGroupedList(List<CardInfo> list) {
        mGroups.clear();
        return createGroupedListRemaining(list);
    }

    /** Like {@link #createGroupedList} but the groups already known are kept and added to. */
    public List<CardInfo> createGroupedListRemaining(List<CardInfo> list) {
        List<CardInfo> grouped = new ArrayList<>();
        if (list == null) {
            return grouped;
        }
        Map<String, List<CardInfo>> fresh = new LinkedHashMap<>();
        for (CardInfo info : list) {
            String groupId = info.getGroupId();
            if (TextUtils.isEmpty(groupId)) {
                grouped.add(info);
                continue;
            }
            List<CardInfo> members = fresh.get(groupId);
            if (members == null) {
                members = new ArrayList<>();
                fresh.put(groupId, members);
                grouped.add(info);
            }
            members.add(info);
        }
        mGroups.putAll(fresh);
        return grouped;
    }

    /** Cards of the group (empty when unknown). */
    public List<CardInfo> getGroupCardInfo(String groupId) {
        List<CardInfo> members = groupId == null ? null : mGroups.get(groupId);
        return members == null ? new ArrayList<>() : members;
    }

    public int getGroupCount(String groupId) {
        return getGroupCardInfo(groupId).size();
    }

    /** Puts one container per member card in the group area; gives them back for the cards. */
    public List<View> setGroupCard(LayoutInflater inflater, View rootView, CardInfo cardInfo, String tabId) {
        List<View> views = new ArrayList<>();
        ViewGroup area = rootView == null ? null : rootView.findViewById(R.id.group_card_area);
        if (area == null) {
            return views;
        }
        area.removeAllViews();
        for (int i = 0; i < getGroupCount(cardInfo.getGroupId()); i++) {
            FrameLayout container = new FrameLayout(mContext);
            area.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            views.add(container);
        }
        area.setVisibility(View.VISIBLE);
        return views;
    }

    /** Hides the group parts of a card container (it shows a single card). */
    public void removeGroupLayout(View rootView) {
        if (rootView == null) {
            return;
        }
        View header = rootView.findViewById(R.id.group_header_area);
        if (header != null) {
            header.setVisibility(View.GONE);
        }
        View area = rootView.findViewById(R.id.group_card_area);
        if (area instanceof ViewGroup) {
            ((ViewGroup) area).removeAllViews();
            area.setVisibility(View.GONE);
        }
        View more = rootView.findViewById(R.id.group_more_button_layout);
        if (more != null) {
            more.setVisibility(View.GONE);
        }
    }

    /** Shows the group header with its title and clip state. */
    public void setGroupLayout(View rootView, CardInfo cardInfo, String tabId) {
        if (rootView == null) {
            return;
        }
        View header = rootView.findViewById(R.id.group_header_area);
        if (header == null) {
            return;
        }
        header.setVisibility(View.VISIBLE);
        TextView title = header.findViewById(R.id.group_header_title);
        if (title != null) {
            title.setText(cardInfo.getGroupTitle());
        }
        setGroupClipButton(header, ClipManager.getInstance().getClipState(tabId, cardInfo.getCardHash()), tabId,
                cardInfo.getCardHash());
        setClipButtonEnabledSwitching(header, tabId, cardInfo.getCardHash());
    }

    /** Shows the more button when the group has more than one card. */
    public void setGroupMoreButton(View rootView, CardInfo cardInfo) {
        if (rootView == null) {
            return;
        }
        View more = rootView.findViewById(R.id.group_more_button_layout);
        if (more != null) {
            more.setVisibility(getGroupCount(cardInfo.getGroupId()) > 1 ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the clip state (1 = clipped) on the group's clip button. */
    public void setGroupClipButton(View headerArea, int clipState, String tabId, String cardHash) {
        View clip = headerArea == null ? null : headerArea.findViewById(R.id.group_clip_button);
        if (clip != null) {
            clip.setSelected(clipState == 1);
        }
    }

    /** The clip button can be used while no clip request of the card is running. */
    public void setClipButtonEnabledSwitching(View headerArea, String tabId, String cardHash) {
        View clip = headerArea == null ? null : headerArea.findViewById(R.id.group_clip_button);
        if (clip != null) {
            clip.setEnabled(!ClipManager.getInstance().isRequesting(tabId, cardHash));
        }
    }
}
