/*
 * Builds the news preview once and caches it with setPreview: an optional provider line, then one
 * row per item made by NewsListAdapter, stacked in a plain vertical LinearLayout. The adapter
 * serves only as a row factory and change notifier; its observer rebinds the existing rows in
 * place whenever the focused item changes or a thumbnail arrives. Thumbnails missing from the
 * NewsInfo cache load on the io scheduler, are delivered on the main thread, and stop() disposes
 * any loads still pending.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.frameworks.util.HttpURLUtils;
import com.ixvano.android.mascot.interactive.model.manager.NewsEntity;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * News preview (view type 24): the provider and a list of news items (thumbnail, title, time);
 * tapping an item opens it in the browser. The item read out now is highlighted.
 */
public class NewsPreviewInfo extends PreviewInfo {
    private final PreviewInfo.OnPreviewClickListener mPreviewListener;
    private NewsListAdapter mAdapter;
    /**
     * Matches the adapter position of the highlighted row; -1 matches no row.
     */
    private int mFocusedNews = -1;

    public NewsPreviewInfo(PreviewEntity previewEntity, UIViewControl.UIEventListener listener,
                           PreviewInfo.OnPreviewClickListener previewListener, LayoutInflater inflater,
                           StatusCallback callback) {
        super(previewEntity, null, listener, inflater, callback);
        mPreviewListener = previewListener;
    }

    @Override
    public ViewGroup getView(ViewGroup parent) {
        // The cached view is returned as it is, so repeated calls neither rebuild rows nor
        // register a second observer.
        ViewGroup preview = getPreview();
        if (preview != null) {
            return preview;
        }
        preview = inflatePreviewBaseLayout(R.layout.voice_preview_root, parent, false);
        preview.setBackgroundResource(R.drawable.voice_preview_common_background);
        setPreview(preview);
        NewsEntity news = mPreviewEntity == null ? null : (NewsEntity) mPreviewEntity.getPreviewData(null);
        // Without news data only the empty background is shown and mAdapter stays null, so
        // onFocusNewsChanged and stop then do nothing.
        if (news == null) {
            return preview;
        }
        LinearLayout column = new LinearLayout(mInflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        if (news.getProvider() != null) {
            TextView provider = new TextView(mInflater.getContext());
            provider.setText(news.getProvider());
            column.addView(provider);
        }
        mAdapter = new NewsListAdapter(this, news.getNewsViewData());
        // Every row is created up front with a null convertView, so each gets its own holder and
        // is never recycled.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            column.addView(mAdapter.getView(i, null, column));
        }
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // The rows are the last getCount children, since the provider text may come first:
                // with a provider and 3 items, childCount is 4, offset is 1 and rows sit at 1 to
                // 3.
                int offset = column.getChildCount() - mAdapter.getCount();
                for (int i = 0; i < mAdapter.getCount(); i++) {
                    View row = column.getChildAt(offset + i);
                    NewsTextViewViewHolder holder = (NewsTextViewViewHolder) row.getTag();
                    // Only the focus flag changes and the binder is reapplied; getView is not
                    // called again, so click listeners and thumbnail loads are not repeated.
                    holder.focused = i == mFocusedNews;
                    NewsTextViewBinder.bindView(row, holder);
                }
            }
        });
        preview.addView(column);
        return preview;
    }

    /** The item read out now (-1: none). */
    public void onFocusNewsChanged(int index) {
        mFocusedNews = index;
        if (mAdapter != null) {
            // This fires the observer registered in getView, which rebinds every row with the new
            // focus.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean canHoldOnHistory() {
        return true;
    }

    @Override
    public boolean canMultipleShowOnHistory() {
        return false;
    }

    @Override
    public void stop() {
        if (mAdapter != null) {
            // clear disposes the pending thumbnail loads but leaves the container usable for later
            // adds.
            mAdapter.mDisposables.clear();
        }
    }

    /** Holds the views of one news item. */
    public static class NewsTextViewViewHolder {
        ImageView image;
        TextView title;
        TextView time;
        NewsEntity.NewsViewEntity item;
        boolean focused;
    }

    /** The news items as views; thumbnails load in the background. */
    public static class NewsListAdapter extends BaseAdapter {
        private final NewsPreviewInfo mOwner;
        private final List<NewsEntity.NewsViewEntity> mItems;
        final CompositeDisposable mDisposables = new CompositeDisposable();
        /**
         * Counts loads in flight: raised for each load started in getView, lowered in
         * onLoadFinished.
         */
        private int mLoading;

        NewsListAdapter(NewsPreviewInfo owner, List<NewsEntity.NewsViewEntity> items) {
            mOwner = owner;
            mItems = items == null ? new ArrayList<>() : items;
        }

        /** A thumbnail is there (NewsListAction kind 0). */
        static void onLoadCompleted(NewsListAdapter adapter) {
            // Fires the owner's observer, so all rows rebind once a thumbnail has been cached.
            adapter.notifyDataSetChanged();
        }

        /** A thumbnail load ended, with or without image (NewsListAction, other kinds). */
        static void onLoadFinished(NewsListAdapter adapter) {
            // Clamped at 0 so extra finish calls can never drive the count negative.
            adapter.mLoading = Math.max(0, adapter.mLoading - 1);
        }

        /** Loads a thumbnail into the cache (WebPreviewSubscriber, kinds other than 0). */
        static void fetchFromUrl(NewsListAdapter adapter, String url, ObservableEmitter emitter) throws MalformedURLException {
            // A disposed emitter means the load was cancelled, for instance by stop(), so no
            // download is made.
            if (emitter.isDisposed()) {
                return;
            }
            // Parsing the string as a URL first throws MalformedURLException for an unparsable
            // address before any download.
            Bitmap bitmap = HttpURLUtils.getUrlImage(adapter.mOwner.mInflater.getContext(), new URL(url).toString());
            if (bitmap == null) {
                // A failed download surfaces as an error, which the subscriber in getView ignores;
                // doFinally still runs.
                emitter.onError(new MalformedURLException(url));
                return;
            }
            // The bitmap is cached before onNext, so it is already there when onLoadCompleted
            // triggers the rebind.
            NewsInfo.setNewsImageCache(url, bitmap);
            emitter.onNext(bitmap);
            emitter.onComplete();
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NewsTextViewViewHolder holder;
            View view = convertView;
            // A new row holds a 96 by 96 pixel image beside a title/time column; the holder goes
            // into the tag so the focus observer can find it.
            if (view == null) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                holder = new NewsTextViewViewHolder();
                holder.image = new ImageView(parent.getContext());
                row.addView(holder.image, new LinearLayout.LayoutParams(96, 96));
                LinearLayout texts = new LinearLayout(parent.getContext());
                texts.setOrientation(LinearLayout.VERTICAL);
                holder.title = new TextView(parent.getContext());
                holder.time = new TextView(parent.getContext());
                texts.addView(holder.title);
                texts.addView(holder.time);
                row.addView(texts);
                row.setTag(holder);
                view = row;
            } else {
                holder = (NewsTextViewViewHolder) view.getTag();
            }
            holder.item = mItems.get(position);
            holder.focused = position == mOwner.mFocusedNews;
            NewsTextViewBinder.bindView(view, holder);
            // The link is captured per bind; a null link makes the tap do nothing, and
            // FLAG_ACTIVITY_NEW_TASK lets the view's context start the browser.
            final String link = holder.item.getNewsUrl();
            view.setOnClickListener(v -> {
                if (link != null) {
                    v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });
            URL image = holder.item.getNewsImageUrl();
            // A load starts only for an image URL that is not yet cached, so a thumbnail already
            // fetched is reused instead of downloaded again.
            if (image != null && NewsInfo.getNewsImageCache(image.toString()) == null) {
                mLoading++;
                // The subscription is kept in mDisposables so stop() can cancel it; the empty
                // error consumer keeps a failed load from crashing.
                mDisposables.add(Observable.create(new WebPreviewSubscriber(this, image.toString(), 1))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new NewsListAction(this, 1))
                        .subscribe(bitmap -> onLoadCompleted(this), error -> { }));
            }
            return view;
        }
    }
}
