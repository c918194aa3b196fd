/*
 * Binds one RecyclerView row that shows a grid of content menu icons and opens the tapped content.
 * A tap takes the grid position, finds the entry at that index in the shared menu response from
 * LeftMenuRequestHelper, and hands an Intent to the action listener to start either the tablet or
 * the phone contents activity. While the row is attached to a window, it subscribes to resource
 * updates, and matching updates refresh the grid icons. The subscription handle lives in
 * mResourceDisposable, which the observer sets and clears and which is disposed on detach. Taps do
 * nothing until setOnActionListener supplies a listener.
 */
package com.ixvano.android.mascot.top.ui.contentslist;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.view.ViewHolder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.LeftMenuListRequestResponse;
import com.ixvano.android.mascot.top.network.LeftMenuRequestHelper;
import com.ixvano.android.mascot.top.ui.NonTabContentsActivity;
import com.ixvano.android.mascot.top.ui.TabContentsActivity;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

/**
 * Contents Menu一覧.
 */
public class ContentsListViewHolder extends ViewHolder {
    /** Context of the item view. */
    final Context mContext = itemView.getContext();

    private static final String CLASS_NAME = "";

    /**
     * Null until setOnActionListener is called; launchContents returns early while it is null.
     */
    private ContentsListRecyclerAdapter.OnActionListener mOnActionListener;

    GridView mGridView;

    /**
     * Non-null only while a resource subscription is live: set in onSubscribe, cleared on
     * completion, error or detach.
     */
    Disposable mResourceDisposable;

    /**
     * Backs the grid; resource updates change its icons and onBind asks it to redraw.
     */
    private ContentsListAdapter mContentsListAdapter;

    /**
     * Wires the grid to its adapter, then registers the tap, attach/detach and layout listeners;
     * each listener reads the fields set here.
     */
    public ContentsListViewHolder(RecyclerView parent, @NonNull View itemView) {
        super(parent, itemView);
        int lastIndexOf = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(89, lastIndexOf * 3 % lastIndexOf == 0 ? ""
                : TimerTextHelper.insert("", 113));

        mGridView = itemView.findViewById(R.id.contents_list_view);
        mContentsListAdapter = new ContentsListAdapter(mContext);
        mGridView.setAdapter(mContentsListAdapter);

        // The grid position is used directly as an index into the response content list inside
        // launchContents.
        mGridView.setOnItemClickListener((parent1, view, position, id) -> {
            try {
                launchContents(position);
            } catch (ContentsListViewHolder$ArrayOutOfBoundsException e) {
            }
        });

        // Ties the subscription lifetime to window attachment, so a recycled row that is
        // reattached subscribes again with a fresh observer.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                try {
                    LeftMenuRequestHelper.getInstance()
                            .subscribeResourceListen(createResourceObserver());
                } catch (ContentsListViewHolder$ArrayOutOfBoundsException e) {
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The null check covers a detach with no live subscription or a second detach;
                // clearing the field prevents disposing the same handle twice.
                if (mResourceDisposable != null) {
                    mResourceDisposable.dispose();
                    mResourceDisposable = null;
                }
            }
        });

        mGridView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int gridViewWidth = mGridView.getWidth();
                        // Before the first layout pass the width is 0, so the listener stays
                        // registered until a real width is known.
                        if (gridViewWidth <= 0) {
                            return;
                        }
                        // Removing the listener makes the spacing a one-time calculation; later
                        // width changes are not recomputed.
                        mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        int columnWidth = mContext.getResources()
                                .getDimensionPixelSize(R.dimen.content_menu_grid_item_width);

                        int columnCount = mContext.getResources()
                                .getInteger(R.integer.content_menu_grid_column_num);

                        // Example: a grid width of 1000, a column width of 200 and 4 columns give
                        // requiredWidth 800 and spacing 200 / 5 = 40, so 40 + 4×200 + 3×40 + 40 =
                        // 1000; with width 1003 integer division still gives 40, and a grid
                        // narrower than 800 yields negative spacing.
                        int requiredWidth = columnWidth * columnCount;
                        // Spread the remaining width evenly between the columns and both sides
                        int spacing = (gridViewWidth - requiredWidth) / (columnCount + 1);
                        mGridView.setHorizontalSpacing(spacing);
                        mGridView.setPadding(spacing, mGridView.getPaddingTop(), spacing, mGridView.getPaddingBottom());
                    }
                }
        );
    }

    /**
     * Each call returns a new observer that records its Disposable in this holder's
     * mResourceDisposable, so only the latest subscription can be disposed on detach.
     */
    final Observer<LeftMenuRequestHelper.ResourceInfo> createResourceObserver() {
        int insert = TimerTextHelper.insert();
        String lastIndexOf = insert * 4 % insert != 0 ? XorStringDecoder.lastIndexOf(125, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(lastIndexOf, -69);
        }
        return new Observer<LeftMenuRequestHelper.ResourceInfo>() {
            @Override
            public void onComplete() {
                try {
                    // After the stream ends there is nothing to dispose, so detach later skips it.
                    mResourceDisposable = null;
                } catch (ContentsListViewHolder$ArrayOutOfBoundsException e) {
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    mResourceDisposable = null;
                } catch (ContentsListViewHolder$ArrayOutOfBoundsException e1) {
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                try {
                    // Kept so onViewDetachedFromWindow can cancel this subscription.
                    mResourceDisposable = d;
                } catch (ContentsListViewHolder$ArrayOutOfBoundsException e) {
                }
            }

            @Override
            public void onNext(@NonNull LeftMenuRequestHelper.ResourceInfo resourceInfo) {
                try {
                    View itemView = ContentsListViewHolder.this.itemView;
                    // Ignores updates that arrive after the row has left the window but before
                    // disposal takes effect.
                    if (itemView == null || !itemView.isAttachedToWindow()) {
                        return;
                    }

                    int typeIndex;
                    int typeKey;
                    if (Integer.parseInt("") != 0) {
                        typeIndex = 1;
                        typeKey = 1;
                    } else {
                        typeIndex = XorStringDecoder.lastIndexOf();
                        typeKey = 2915;
                    }
                    // Only resource updates of the matching type are handled
                    if (!XorStringDecoder.lastIndexOf(typeKey, typeIndex * 2 % typeIndex != 0
                            ? XorStringDecoder.lastIndexOf(126, "") : "")
                            .equals(resourceInfo.mType)) {
                        return;
                    }

                    // Applies the update's index as the icon selection, then forces the grid to
                    // redraw with it.
                    if (mContentsListAdapter != null) {
                        mContentsListAdapter.setContentsIcon(
                                Integer.parseInt("") != 0 ? null
                                        : resourceInfo.mIndex
                        );
                        mContentsListAdapter.notifyDataSetChanged();
                    }
                } catch (ContentsListViewHolder$ArrayOutOfBoundsException e) {
                }
            }
        };
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row itself; the catch branch
     * returns null instead of a view.
     */
    public static View inflateView(ViewGroup parent, LayoutInflater inflater) {
        try {
            int insert = TimerTextHelper.insert();
            String lastIndexOf = insert * 3 % insert == 0 ? ""
                    : XorStringDecoder.lastIndexOf(102, "");
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(lastIndexOf, 35);
            }
            return inflater.inflate(R.layout.contents_list_contents_item, parent, false);
        } catch (ContentsListViewHolder$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Builds and dispatches the launch Intent for the tapped grid cell; every missing precondition
     * (listener, response, entry) ends the method silently.
     */
    private void launchContents(int position) {
        int lastIndexOf;
        int decodeKey;
        if (Integer.parseInt("") != 0) {
            lastIndexOf = 1;
            decodeKey = 1;
        } else {
            lastIndexOf = XorStringDecoder.lastIndexOf();
            decodeKey = 6;
        }
        XorStringDecoder.lastIndexOf(decodeKey, lastIndexOf * 3 % lastIndexOf == 0 ? ""
                : XorStringDecoder.lastIndexOf(59, ""));
        if (mOnActionListener == null) {
            return;
        }

        // The response is shared state in the LeftMenuRequestHelper singleton, so taps before it
        // is loaded do nothing.
        LeftMenuListRequestResponse response = LeftMenuRequestHelper.getInstance()
                .getResponseData();
        if (response == null) {
            return;
        }

        ArrayList<LeftMenuListRequestResponse.ContentList> content = response.getContentList();
        // Guards the index: with 3 entries, position 3 or more returns instead of calling get.
        if (content == null || content.isEmpty() || content.size() <= position) {
            return;
        }

        LeftMenuListRequestResponse.ContentList info = content.get(position);
        String id = Integer.parseInt("") != 0 ? null : info.getId();

        Intent intent = new Intent();
        // Tablet mode picks TabContentsActivity and adds an extra with the value 2; otherwise
        // NonTabContentsActivity is used with no such extra.
        if (DeviceUtils.isTabletMode(mContext)) {
            intent.setClass(mContext, TabContentsActivity.class);
            int lastIndexOf2 = XorStringDecoder.lastIndexOf();
            intent.putExtra(XorStringDecoder.lastIndexOf(5, lastIndexOf2 * 2 % lastIndexOf2 != 0 ? XorStringDecoder.lastIndexOf(46, "") : ""),
                    2);
        } else {
            intent.setClass(mContext, NonTabContentsActivity.class);
        }

        // An entry without an id gets a fixed fallback string instead, so the id extra is never
        // empty.
        if (TextUtils.isEmpty(id)) {
            int lastIndexOf1;
            int idKey;
            if (Integer.parseInt("") != 0) {
                lastIndexOf1 = 1;
                idKey = 1;
            } else {
                lastIndexOf1 = XorStringDecoder.lastIndexOf();
                idKey = 110;
            }
            id = XorStringDecoder.lastIndexOf(idKey, lastIndexOf1 * 4 % lastIndexOf1 == 0 ? ""
                    : XorStringDecoder.lastIndexOf(12, ""));
        }

        // Adds the id extra, then a string extra and a boolean false; the listener then starts the
        // activity with the contents start-in and start-out animations.
        int lastIndexOf3 = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(22, lastIndexOf3 * 3 % lastIndexOf3 == 0 ? ""
                : XorStringDecoder.lastIndexOf(2, "")), id);
        int lastIndexOf4 = XorStringDecoder.lastIndexOf();
        String lastIndexOf5 = XorStringDecoder.lastIndexOf(455, lastIndexOf4 * 3 % lastIndexOf4 != 0 ? XorStringDecoder.lastIndexOf(54, "") : "");
        int lastIndexOf6 = XorStringDecoder.lastIndexOf();
        intent.putExtra(lastIndexOf5, XorStringDecoder.lastIndexOf(6, lastIndexOf6 * 4 % lastIndexOf6 != 0 ? TimerTextHelper.insert("", 22) : ""));
        int lastIndexOf7 = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(-95, lastIndexOf7 * 3 % lastIndexOf7 == 0 ? ""
                : XorStringDecoder.lastIndexOf(76, "")), false);
        (Integer.parseInt("") != 0 ? null : mOnActionListener)
                .startActivity(intent, R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
    }

    /**
     * Rebinds via the base class, then redraws the grid from the adapter's current data and moves
     * focus to the grid.
     */
    @Override
    public void onBind(int position) {
        int lastIndexOf;
        int decodeKey;
        if (Integer.parseInt("") != 0) {
            lastIndexOf = 1;
            decodeKey = 1;
        } else {
            lastIndexOf = XorStringDecoder.lastIndexOf();
            decodeKey = -54;
        }
        XorStringDecoder.lastIndexOf(decodeKey, lastIndexOf * 2 % lastIndexOf != 0 ? TimerTextHelper.insert("", 29)
                : "");
        super.onBind(Integer.parseInt("") != 0 ? 1 : position);
        mContentsListAdapter.notifyDataSetChanged();
        mGridView.requestFocus();
    }

    /**
     * Replaces any earlier listener; passing null disables launching again.
     */
    public void setOnActionListener(ContentsListRecyclerAdapter.OnActionListener listener) {
        int insert = TimerTextHelper.insert();
        String lastIndexOf = insert * 2 % insert == 0 ? ""
                : XorStringDecoder.lastIndexOf(105, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(lastIndexOf, 6);
        }
        mOnActionListener = listener;
    }
}
