/*
 * Observes a tab content request for one tab id and routes its outcome back to
 * TabContentsFragment. On subscribe it stores the Disposable in mRequestTabDisposableMap under
 * that tab id and posts a call to access$1400 onto the main thread. A response goes to access$1100
 * with the tab's flags. For the first tab, a response also switches the current page if needed and
 * triggers access$1300 for every other tab. Responses not marked as cached are saved through
 * AdvancedTabContentRequester. Errors either set voice to gone on the interactive activity or are
 * reported through notifyContentLoadFailed.
 */
package com.ixvano.android.mascot.top.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.data.TabListRequestResponse;
import com.ixvano.android.mascot.top.network.AdvancedTabContentRequester;
import com.ixvano.android.mascot.top.util.ContentsUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

class TabContentsFragment$4 implements Observer {
    final /* synthetic */ TabContentsFragment this$0;
    final /* synthetic */ String val$tabId;
    /**
     * Decides whether a response also moves the current page and fans out to the other tabs, and
     * whether an error may be silenced.
     */
    final /* synthetic */ boolean val$isFirstTab;
    final /* synthetic */ boolean val$needStartAnimation;
    /**
     * When false, the response is stored through AdvancedTabContentRequester after handling; when
     * true that store is skipped.
     */
    final /* synthetic */ boolean val$usesCache;

    /**
     * Parameter names differ from the fields: contentsDecisionIsSupportTheme fills
     * val$needStartAnimation and isExistCacheData fills val$usesCache.
     */
    public TabContentsFragment$4(TabContentsFragment tabContentsFragment, String str, boolean isFirstTab, boolean contentsDecisionIsSupportTheme, boolean isExistCacheData) {
        this.this$0 = tabContentsFragment;
        this.val$tabId = str;
        this.val$isFirstTab = isFirstTab;
        this.val$needStartAnimation = contentsDecisionIsSupportTheme;
        this.val$usesCache = isExistCacheData;
    }

    @Override
    public void onSubscribe(Disposable d) {
        TabContentsFragment fragment = this$0;
        String flag = "";
        int parseInt = Integer.parseInt("");
        String tabId = null;
        int step;
        String emptyText;
        Map map;
        String key;
        if (parseInt != 0) {
            step = 6;
            emptyText = "";
            map = null;
            key = null;
        } else {
            map = fragment.mRequestTabDisposableMap;
            key = this.val$tabId;
            emptyText = "";
            step = 11;
        }
        int offset;
        if (step != 0) {
            // Keyed by tab id, so a second request for the same tab replaces the earlier
            // Disposable in the map.
            map.put(key, d);
            offset = 0;
        } else {
            offset = step + 11;
            flag = emptyText;
        }
        Handler handler;
        if (Integer.parseInt(flag) != 0) {
            offset += 12;
            handler = null;
        } else {
            // The handler targets the main looper, so access$1400 runs on the main thread after
            // onSubscribe returns, not inside it.
            handler = new Handler(Looper.getMainLooper());
            offset += 13;
        }
        TabContentsFragment$4 observer;
        if (offset != 0) {
            tabId = this.val$tabId;
            observer = this;
        } else {
            observer = null;
        }

        final TabContentsFragment$4 target = observer;
        final String targetTabId = tabId;
        // A TabContentsFragment$NullPointerException from access$1400 is caught and dropped inside
        // the posted task.
        handler.post(() -> {
            try {
                TabContentsFragment.access$1400(target.this$0, targetTabId);
            } catch (TabContentsFragment$NullPointerException e) {
            }
        });
    }

    /** WebViewRunnable's other kind: the subscribed tab's content is loaded on the main thread. */
    static void loadTabContent(TabContentsFragment$4 observer, String tabId) {
        TabContentsFragment.access$1400(observer.this$0, tabId);
    }

    @Override
    public void onError(Throwable e) {
        String data = e.getMessage();
        // Only non-first tabs can be silenced. When the error message equals a string from
        // XorStringDecoder, voice is set to gone and no failure is reported. A null message never
        // matches, because equals is called on the decoded string. First-tab errors always reach
        // notifyContentLoadFailed.
        if (!this.val$isFirstTab) {
            int seed;
            int divisor;
            int cipherKey;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                cipherKey = 1;
            } else {
                seed = XorStringDecoder.seed();
                cipherKey = 16;
                divisor = seed;
            }
            if (XorStringDecoder.decode(cipherKey,
                    seed * 3 % divisor == 0 ? ""
                    : TimerTextHelper.decode("", 101)).equals(data)) {
                FragmentActivity activity = this$0.getActivity();
                if (activity instanceof InteractiveInterface) {
                    ((InteractiveInterface)activity).showInteractive(InteractiveInterface.ShowingMode.VOICE_GONE, null, false, false, 1);
                }
                return;
            }
        }

        // Receives the tab id, whether it was the first tab, and the raw message, which may be
        // null.
        this$0.notifyContentLoadFailed(this.val$tabId, val$isFirstTab, data);
    }

    @Override
    public void onComplete() {

    }

    /**
     * RxJava hands values in untyped. The cast routes them to the typed overload, and a
     * TabContentsFragment$NullPointerException from that handling is caught here.
     */
    @Override
    public void onNext(Object value) {
        try {
            onNext((CardListRequestResponse) value);
        } catch (TabContentsFragment$NullPointerException e) {
        }
    }

    public void onNext(CardListRequestResponse cardListRequestResponse) {
        TabContentsFragment fragment = this$0;
        String flag;
        int step;
        String tabId;
        TabContentsFragment$4 observer;
        if (Integer.parseInt("") != 0) {
            flag = "";
            step = 5;
            tabId = null;
            observer = null;
        } else {
            tabId = this.val$tabId;
            step = 8;
            flag = "";
            observer = this;
        }
        boolean isFirstTab;
        boolean needStartAnimation;
        if (step != 0) {
            isFirstTab = observer.val$isFirstTab;
            needStartAnimation = this.val$needStartAnimation;
            flag = "";
        } else {
            isFirstTab = false;
            needStartAnimation = false;
        }
        int seed;
        int multiplier;
        int divisor;
        if (Integer.parseInt(flag) != 0) {
            seed = 1;
            multiplier = 1;
            divisor = 1;
        } else {
            divisor = TimerTextHelper.seed();
            multiplier = 5;
            seed = divisor;
        }
        String text;
        if (seed * multiplier % divisor != 0) {
            text = TimerTextHelper.decode("", 69);
        } else {
            text = "";
        }
        // The response is passed on, but replaced by null when ContentsUtils.compareTabId finds
        // val$tabId equal to a fixed id from TimerTextHelper. val$needStartAnimation is forwarded
        // unchanged.
        TabContentsFragment.access$1100(fragment, tabId, isFirstTab, needStartAnimation,
                ContentsUtils.compareTabId(Integer.parseInt("") == 0 ? TimerTextHelper.decode(text, 779) : text,
                this.val$tabId) ? null : cardListRequestResponse);

        if (this.val$isFirstTab) {
            // setCurrentPage runs only when the first tab differs from mCurrentTabId, so an
            // already selected tab is not selected again.
            if (!ContentsUtils.compareTabId(this.val$tabId, this$0.mCurrentTabId)) {
                this$0.setCurrentPage(this.val$tabId);
            }

            // Every other tab in mTabList gets access$1300 with all four flags false; the first
            // tab itself is skipped. Example: with tabs A, B, C and first tab B, access$1300 runs
            // for A and C only.
            for (TabListRequestResponse.TabList tab : this$0.mTabList) {
                String targetId;
                if (Integer.parseInt("") != 0) {
                    targetId = null;
                } else {
                    targetId = tab.getTabId();
                }
                if (!ContentsUtils.compareTabId(this.val$tabId, targetId)) {
                    TabContentsFragment.access$1300(this$0, targetId, false, false, false, false);
                }
            }
        }

        // The full response is stored under val$tabId even when access$1100 was given null for it.
        if (!this.val$usesCache) {
            // レスポンス結果をキャッシュ
            AdvancedTabContentRequester.getInstance(this$0.getContext()).updateResponseData(cardListRequestResponse, this.val$tabId);
        }
    }
}
