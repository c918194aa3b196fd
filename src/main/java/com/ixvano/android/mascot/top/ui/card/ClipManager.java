/*
 * Keeps the clip state of each card in memory, keyed by a tab id and a card hash, with a flag that
 * tells whether a state request is pending. setClipState creates or updates an entry, and
 * requestClipState marks an existing entry as requesting. receivedClipState or receivedClipError
 * then end the request; receivedClipState applies the new state only while that flag is set.
 * Lookups take the first entry whose tab id matches under ContentsUtils.compareTabId and whose
 * hash is equal, and fall back to fixed defaults when none does. All callers share one instance
 * obtained through getInstance.
 */
package com.ixvano.android.mascot.top.ui.card;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.util.ContentsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * クリップ状態管理用
 */
public class ClipManager {
    private static final String CLASS = "";

    private static final boolean DEBUG = false;


    /**
     * Assigned on the first getInstance call and never reset in this class.
     */
    private static ClipManager sInstance;

    public static ClipManager getInstance() {
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 24), 3);

        if (sInstance == null) {
            sInstance = new ClipManager();
        }
        return sInstance;
    }


    /**
     * Entries are kept in insertion order and searched linearly; setClipState adds an entry only
     * when none matches.
     */
    private List<ClipInfo> mClipInfoList = new ArrayList<ClipInfo>();


    public void clear(String tabId) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 4;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(67, ""));

        // 削除対象のclipInfo保持用List
        List<ClipInfo> tBuf;
        if (Integer.parseInt("") != 0) {
            tBuf = null;
        } else {
            tBuf = new ArrayList<ClipInfo>();
        }

        // 削除対象を保持
        for (ClipInfo tClipInfo : mClipInfoList) {
            if (ContentsUtils.compareTabId(tClipInfo.mTabId, tabId)) {
                tBuf.add(tClipInfo);
            }
        }

        // 保持分を削除
        if (tBuf.size() > 0) {
            // ClipInfo does not override equals, so removeAll drops exactly the collected objects.
            mClipInfoList.removeAll(tBuf);
        }
    }

    public int getClipState(String tabId, String cardHash) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = -7;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 3 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(11, ""));

        // Returns the first match's state, or 0 when nothing matches. That 0 cannot be told apart
        // from a stored state of 0, so getClipStateSettingNecessity is the way to check whether an
        // entry exists.
        for (ClipInfo tClipInfo : mClipInfoList) {
            if (ContentsUtils.compareTabId(tClipInfo.mTabId, tabId) && tClipInfo.mCardHash.equals(cardHash)) {
                return tClipInfo.mClipState;
            }
        }
        return 0;
    }

    public boolean getClipStateSettingNecessity(String tabId, String cardHash) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            divisor = seed;
            key = 3;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 3 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(61, ""));

        // 一致するデータが存在しない場合、状態保存設定必要(true)
        for (ClipInfo tClipInfo : mClipInfoList) {
            if (ContentsUtils.compareTabId(tClipInfo.mTabId, tabId) && tClipInfo.mCardHash.equals(cardHash)) {
                return false;
            }
        }
        return true;
    }

    public boolean isRequesting(String tabId, String cardHash) {
        int parsed = Integer.parseInt("");
        boolean isRequesting = true;
        int seed;
        int divisor;
        int key;
        if (parsed != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 1197;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(39, ""));

        // 一致するデータが存在しない場合もfalse
        if (Integer.parseInt("") == 0) {
            isRequesting = false;
        }

        // The first match's flag is returned; later entries are not checked.
        for (ClipInfo tClipInfo : mClipInfoList) {
            if (ContentsUtils.compareTabId(tClipInfo.mTabId, tabId) && tClipInfo.mCardHash.equals(cardHash)) {
                isRequesting = tClipInfo.mRequesting;
                break;
            }
        }
        return isRequesting;
    }

    /**
     * クリップ状態を受信時に失敗を受けた場合の処理
     */
    public void receivedClipError(String tabId, String cardHash) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 3111;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(83, ""));

        // Only the flag is cleared and the stored state is kept, so getClipState still returns the
        // previous value after a failed request.
        for (ClipInfo tClipInfo : mClipInfoList) {
            if (ContentsUtils.compareTabId(tClipInfo.mTabId, tabId) && tClipInfo.mCardHash.equals(cardHash)) {
                tClipInfo.mRequesting = false;
                break;
            }
        }
    }

    public void receivedClipState(String tabId, String cardHash, int state) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 477;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(83, ""));

        for (ClipInfo tClipInfo : mClipInfoList) {
            if (ContentsUtils.compareTabId(tClipInfo.mTabId, tabId) && tClipInfo.mCardHash.equals(cardHash)) {
                // リクエスト中でなければ何もせずreturn
                if (!tClipInfo.mRequesting) {
                    return;
                }

                tClipInfo.mClipState = state;
                tClipInfo.mRequesting = false;
                break;
            }
        }
    }

    public void requestClipState(String tabId, String cardHash) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 103;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(56, "")
                : "");

        // Only an existing entry is marked. If setClipState has not created one for this pair, the
        // request is not tracked and a later receivedClipState for it is ignored.
        for (ClipInfo tClipInfo : mClipInfoList) {
            if (ContentsUtils.compareTabId(tClipInfo.mTabId, tabId) && tClipInfo.mCardHash.equals(cardHash)) {
                tClipInfo.mRequesting = true;
                break;
            }
        }
    }

    public void setClipState(String tabId, String cardHash, int clipState) {
        int parsed = Integer.parseInt("");
        int tabSeed = 1;
        int seed;
        int divisor;
        int key;
        if (parsed != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            divisor = seed;
            key = 3;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor != 0 ? TimerTextHelper.insert("", 88) : "");

        // 一致するものがあればクリップ状態を更新して終了
        for (ClipInfo tClipInfo : mClipInfoList) {
            // Updating in place leaves the requesting flag unchanged.
            if (ContentsUtils.compareTabId(tClipInfo.mTabId, tabId) && tClipInfo.mCardHash.equals(cardHash)) {
                tClipInfo.mClipState = clipState;
                return;
            }
        }

        // A null tab id is replaced by the result of XorStringDecoder.lastIndexOf before the entry
        // is stored.
        if (tabId == null) {
            int tabDivisor;
            int tabKey;
            if (Integer.parseInt("") != 0) {
                tabDivisor = 1;
                tabKey = 1;
            } else {
                tabSeed = XorStringDecoder.lastIndexOf();
                tabKey = 6;
                tabDivisor = tabSeed;
            }
            tabId = XorStringDecoder.lastIndexOf(tabKey,
                    tabSeed * 3 % tabDivisor != 0 ? XorStringDecoder.lastIndexOf(28, "") : "");
        }

        // ClipInfo生成とリスト追加
        ClipInfo tClipInfo = new ClipInfo(tabId, cardHash, clipState);
        List<ClipInfo> tList;
        if (Integer.parseInt("") != 0) {
            tClipInfo = null;
            tList = null;
        } else {
            tList = mClipInfoList;
        }
        // New entries start with mRequesting false, so requestClipState must come before
        // receivedClipState can apply a state to them.
        tList.add(tClipInfo);
    }

    /**
     * Mutable record for one tab and card pair; ClipManager reads and writes its private fields
     * directly, which the enclosing class is allowed to do.
     */
    public static class ClipInfo {
        private String mTabId;
        private String mCardHash;

        private int mClipState;
        private boolean mRequesting;

        public ClipInfo(String tabId, String cardHash, int clipState) {
            int seed = TimerTextHelper.insert();
            TimerTextHelper.insert(seed * 5 % seed != 0
                    ? XorStringDecoder.lastIndexOf(68, "") : "", 51);

            // Stores the arguments as given; every new entry starts as not requesting.
            mTabId = tabId;
            mCardHash = cardHash;
            mClipState = clipState;
            mRequesting = false;
        }
    }
}
