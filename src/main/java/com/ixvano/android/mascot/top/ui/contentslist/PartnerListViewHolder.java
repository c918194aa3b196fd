/*
 * Shows one partner entry, with its name, overview and icon, taken from the left-menu response
 * cached by LeftMenuRequestHelper. Adapter positions are turned into partner-list indexes by
 * subtracting the PARTNER_ITEM ordinal. While the row is attached to a window, it subscribes to
 * resource updates and redraws its icon when an update matches its index. A click opens
 * NonTabContentsActivity for the bound partner through the action listener, so onBind and
 * setOnActionListener must both have run before a click does anything.
 */
package com.ixvano.android.mascot.top.ui.contentslist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.ViewClickDispatcher;
import com.ixvano.android.mascot.frameworks.view.ViewHolder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.LeftMenuListRequestResponse;
import com.ixvano.android.mascot.top.network.LeftMenuRequestHelper;
import com.ixvano.android.mascot.top.network.database.PartnerInfoAccessor;
import com.ixvano.android.mascot.top.ui.NonTabContentsActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class PartnerListViewHolder extends ViewHolder {
    /** Context of the item view. */
    final Context mContext = itemView.getContext();
    private static final String CLASS_NAME = "";
    private TextView mTitle;
    private TextView mDescription;
    private ImageView mIcon;
    /**
     * Adapter position from the latest onBind; the resource observer turns it into the
     * partner-list index whose updates it accepts.
     */
    private int mPosition;
    /**
     * Set at the end of a successful onBind; while it is null or empty, clicks open nothing.
     */
    private String mPartnerId;
    /**
     * Host that starts activities; until setOnActionListener supplies one, row clicks are ignored.
     */
    private ContentsListRecyclerAdapter.OnActionListener mOnActionListener;
    /**
     * Subscription handed to the current observer in onSubscribe; it is cleared when the stream
     * errors or completes.
     */
    Disposable mResourceDisposable;

    public PartnerListViewHolder(RecyclerView parent, @NonNull View itemView) {
        super(parent, itemView);

        itemView.setOnClickListener(new ViewClickDispatcher(this, 12));
        mIcon = itemView.findViewById(R.id.partner_icon);
        mTitle = itemView.findViewById(R.id.partner_content_title);
        mDescription = itemView.findViewById(R.id.partner_content_description);


        // add a listener
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                LeftMenuRequestHelper.getInstance().registerResourceUpdateObserver(createResourceObserver());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                try {
                    LeftMenuRequestHelper.getInstance().unregisterResourceUpdateObserverWait(createResourceObserver());
                } catch ( PartnerListViewHolderException ignore ){

                }

            }
        });
    }

    // Called by ViewClickDispatcher when the item view is clicked.
    public static void onItemViewClick(PartnerListViewHolder holder, View view) {
        // Runs for a click anywhere on the row, not only on the icon.
        holder.handleIconClick(view);
    }

    /**
     * Each call returns a fresh observer, so no state is shared between observers except this
     * holder's fields.
     */
    final Observer<LeftMenuRequestHelper.ResourceInfo> createResourceObserver() {
        return new Observer<LeftMenuRequestHelper.ResourceInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                try {
                    mResourceDisposable = d;
                } catch ( PartnerListViewHolderException ignore ){

                }

            }


            @Override
            public void onNext(LeftMenuRequestHelper.ResourceInfo resourceInfo) {
                // The row's partner-list index is its adapter position minus the PARTNER_ITEM
                // ordinal; for example, position 5 with ordinal 2 gives index 3.
                int position = Integer.parseInt("") != 0 ? 0 : mPosition - ContentsListRecyclerAdapter.FixedItemPosition.PARTNER_ITEM.ordinal();
                View itemView = PartnerListViewHolder.this.itemView;
                // Updates that arrive after the row has left the window are dropped, so a detached
                // row never reloads its icon.
                if (itemView == null || !itemView.isAttachedToWindow()) {
                    return;
                }
                // The expected resource type is decoded at runtime.
                int key = TimerTextHelper.key();
                String encodedType = key * 4 % key != 0 ? TimerTextHelper.decode("", 126) : "";
                String partnerType = Integer.parseInt("") == 0 ? TimerTextHelper.decode(encodedType, 41) : encodedType;
                // Updates for any other resource type are ignored.
                if (!partnerType.equals(resourceInfo.mType)) {
                    return;
                }
                // Each row refreshes only its own icon, and the matched index is passed straight
                // to buildPartnerIcon.
                if (resourceInfo.mIndex != position) {
                    return;
                }

                buildPartnerIcon(resourceInfo.mIndex);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // After an error or completion the stored subscription no longer applies, so
                    // it is dropped.
                    mResourceDisposable = null;
                } catch ( PartnerListViewHolderException ignore ){

                }

            }

            @Override
            public void onComplete() {
                try {
                    mResourceDisposable = null;
                } catch ( PartnerListViewHolderException ignore ){

                }
            }
        };
    }

    public static View inflateView(ViewGroup parent, LayoutInflater inflater) {
        try {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            return inflater.inflate(R.layout.contents_list_partner_item, parent, false);
        } catch ( PartnerListViewHolderException ignore ){

        }
        return null;
    }

    /**
     * Nothing happens until setOnActionListener has supplied a host.
     */
    private void handleIconClick(View view) {
        if (null!=mOnActionListener) {
            launchNonTabActivity(mPartnerId);
        }
    }

    private void launchNonTabActivity(String partnerId) {
        // With no partner bound, either before onBind or for an entry without an id, there is
        // nothing to open.
        if (TextUtils.isEmpty(partnerId)) {
            return;
        }
        if (null == mOnActionListener) {
            return;
        }
        // The intent carries the partner id, a second string value and a false flag, each under
        // its own extra key.
        Intent intent = new Intent(mContext.getApplicationContext(), NonTabContentsActivity.class);
        // Extra keys and values are decoded at runtime.
        int key1 = TimerTextHelper.key();
        intent.putExtra(TimerTextHelper.decode(key1 * 3 % key1 != 0 ? XorStringDecoder.decode(66, "") : "", 6), partnerId);
        int key2 = TimerTextHelper.key();
        String extraKey = TimerTextHelper.decode(key2 * 2 % key2 == 0 ? "" : XorStringDecoder.decode(109, ""), 357);
        int key3 = TimerTextHelper.key();
        intent.putExtra(extraKey, TimerTextHelper.decode(key3 * 5 % key3 != 0 ? TimerTextHelper.decode("", 4) : "", 3));
        int key4 = TimerTextHelper.key();
        intent.putExtra(TimerTextHelper.decode(key4 * 2 % key4 == 0 ? "" : XorStringDecoder.decode(90, ""), 413), false);
        // The host starts the activity, so this holder needs only the application context.
        mOnActionListener.startActivity(intent);
    }

    @Override
    public void onBind(int position) {
        super.onBind(position);
        // Stored before any early return so the resource observer always compares against the
        // newest position.
        mPosition = position;
        LeftMenuListRequestResponse response = LeftMenuRequestHelper.getInstance().getResponseData();
        if (null == response) {
            return;
        }
        ArrayList<LeftMenuListRequestResponse.PartnerList> partnerList = response.getPartnerList();
        if (null == partnerList) {
            return;
        }
        // Adapter positions before the partner rows belong to fixed items; with an ordinal of 3,
        // position 4 selects partner index 1.
        int position2 = Integer.parseInt("") != 0 ? 1 : position - ContentsListRecyclerAdapter.FixedItemPosition.PARTNER_ITEM.ordinal();
        // An index at or past the end of the list leaves the row as it was.
        if (partnerList.size() <= position2) {
            return;
        }
        int parseInt = Integer.parseInt("") != 0 ? 1 : 0;
        LeftMenuListRequestResponse.PartnerList partnerContent = partnerList.get(position2);
        String title = partnerContent.getName();
        mTitle.setText(title);
        String description = partnerContent.getOverview();
        mDescription.setText(description);
        if (parseInt == 0) {
            buildPartnerIcon(position2);
        }
        // Set after the views are filled, so a click opens the partner that is now shown.
        mPartnerId = partnerContent.getId();
    }

    /**
     * Takes a partner-list index, not an adapter position, and reloads the icon from the cached
     * response. It is called from onBind and by the observer on a matching update; missing data or
     * an out-of-range index leaves the current image unchanged.
     */
    public void buildPartnerIcon(int position) {
        LeftMenuListRequestResponse response = LeftMenuRequestHelper.getInstance().getResponseData();
        if (null == response) {
            return;
        }
        ArrayList<LeftMenuListRequestResponse.PartnerList> partnerList = response.getPartnerList();
        if (null == partnerList) {
            return;
        }
        if (partnerList.size() <= position) {
            return;
        }
        LeftMenuListRequestResponse.PartnerList partnerContent = partnerList.get(position);
        PartnerInfoAccessor partnerInfoAccessorImpl = PartnerInfoAccessor.getInstance(mContext.getApplicationContext());
        // The bitmap comes from PartnerInfoAccessor by the entry's icon URL; if the result is
        // null, setImageBitmap clears the image.
        Bitmap icon = Integer.parseInt("") != 0 ? null : partnerInfoAccessorImpl.loadIcon(partnerContent.getIconUrl());
        mIcon.setImageBitmap(icon);
    }

    /**
     * The adapter must call this before row clicks do anything; passing null turns clicks off
     * again.
     */
    public void setOnActionListener(ContentsListRecyclerAdapter.OnActionListener listener) {
        mOnActionListener = listener;
    }

}
