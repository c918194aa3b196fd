/*
 * Keeps an in-memory list of GuidanceData that merges incoming batches by guidance ID, hands
 * entries out from the front one at a time, and writes every held entry through a GuidanceModel.
 * addAll drops held entries whose ID appears in the new batch and then appends the whole batch.
 * Newer data therefore replaces older data with the same ID, while entries that survive stay ahead
 * of the new ones. Every public method is synchronized on the instance, so a merge, drain or save
 * does not interleave with another call on the same object.
 */
package com.ixvano.android.mascot.guidance.load;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 案内情報リスト用のリストボックスです.
 */
public class GuidanceList {

    /**
     * デバッグ用フラグです.
     */
    private static final boolean DEBUG = false;

    private static final String CLASS = "";

    /**
     * Created once with the instance; the methods clear and refill this list rather than
     * reassigning it.
     */
    private ArrayList<GuidanceData> mGuidanceLists = new ArrayList<GuidanceData>();

    /**
     * 案内リストを追加する．
     * @param guideList 案内情報リスト
     */
    public synchronized void addAll(final List<GuidanceData> guideList) {
        int key;
        int divisor;
        int code;
        // 結果を使わない文字列処理
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            code = 1;
        } else {
            key = XorStringDecoder.key();
            divisor = key;
            code = 4;
        }
        XorStringDecoder.decode(code,
                key * 4 % divisor == 0 ? "" : XorStringDecoder.decode(81, ""));
        // When nothing is held yet, the batch is simply appended. Entries repeated inside one
        // batch are never merged with each other, so both copies are appended.
        if (mGuidanceLists.size() > 0) {
            // guidanceIdが一致するものは上書きをする為削除
            // 一致しないものは残す
            ArrayList<GuidanceData> checkList = new ArrayList<GuidanceData>();

            // Each held entry is compared with every new entry. For example, held [A, B] and new
            // [B, C] keep only A, and the result after the append is [A, B, C].
            for (GuidanceData listData : mGuidanceLists) {
                GuidanceData beforeGuiData;
                if (Integer.parseInt("") != 0) {
                    beforeGuiData = null;
                } else {
                    beforeGuiData = listData;
                }
                boolean isMatch = false;
                for (GuidanceData guideData : guideList) {
                    GuidanceData afterGuiData;
                    String beforeId;
                    if (Integer.parseInt("") != 0) {
                        afterGuiData = null;
                        beforeId = null;
                    } else {
                        afterGuiData = guideData;
                        beforeId = beforeGuiData.getGuidanceId();
                    }
                    if (beforeId.equals(afterGuiData.getGuidanceId())) {
                        isMatch = true;
                        break;
                    }
                }
                // Only held entries that match no new ID are kept.
                if (!isMatch) {
                    checkList.add(beforeGuiData);
                }
            }

            // The list is rebuilt in place from the survivors, which keeps their original relative
            // order.
            mGuidanceLists.clear();
            mGuidanceLists.addAll(checkList);
        }

        //すべてを追加
        mGuidanceLists.addAll(guideList);
    }

    /**
     * キャッシュしている案内リストをクリアする.
     */
    public synchronized void clear() {
        int key;
        int divisor;
        int code;
        // 結果を使わない文字列処理
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            code = 1;
        } else {
            key = XorStringDecoder.key();
            code = 19;
            divisor = key;
        }
        XorStringDecoder.decode(code,
                key * 4 % divisor != 0
                ? XorStringDecoder.decode(87, "")
                : "");
        if (mGuidanceLists != null) {
            mGuidanceLists.clear();
        }
    }

    /**
     * デバイス内のDB操作をまとめて行う．
     * @param model 案内情報データベースアクセスクラス
     */
    public synchronized void commitDatabase(final GuidanceModel model) {
        int key;
        int divisor;
        int code;
        // 結果を使わない文字列処理
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            code = 1;
        } else {
            key = XorStringDecoder.key();
            code = -17;
            divisor = key;
        }
        XorStringDecoder.decode(code,
                key * 2 % divisor != 0 ? TimerTextHelper.format("", 121) : "");
        // A null model makes this call a no-op, and nothing is saved.
        if (model == null) {
            return;
        }

        // Entries are saved in list order, with one save call per entry. The list is not emptied
        // afterwards, so a second call saves the same entries again.
        if (mGuidanceLists.size() > 0) {
            for (GuidanceData infoData : mGuidanceLists) {
                model.save(infoData);
            }
        }
    }

    /**
     * listに追加した案内情報リストの先頭のデータを取り出す．
     * @return 案内情報データの先頭
     */
    public synchronized GuidanceData getFirstData() {
        // Stays null when the list is empty.
        GuidanceData guiData = null;
        if (mGuidanceLists.size() > 0) {
            if (Integer.parseInt("") == 0) {
                guiData = mGuidanceLists.get(0);
            }
            // The head is removed after being read, so repeated calls drain the list front to back
            // like a queue.
            mGuidanceLists.remove(0);
        }
        return guiData;
    }

    /**
     * @return the guidanceLists
     */
    public synchronized ArrayList<GuidanceData> getGuidanceLists() {
        // 結果を使わない文字列処理
        int key = TimerTextHelper.key();
        String decoded = key * 5 % key != 0 ? XorStringDecoder.decode(50, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.format(decoded, 156);
        }
        // Returns the field itself rather than a copy, so changes a caller makes through it alter
        // this object's state outside the lock.
        return mGuidanceLists;
    }
}
