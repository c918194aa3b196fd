/*
 * Collects one operation-log entry for each distinct card shown, then sends them in a batch
 * through AppOperationLog. The state is static and kept in two independent pairs, one for MinusOne
 * cards and one for all other cards. Each pair holds a list of card hashes already recorded, used
 * to skip duplicates, and a list of per-card log data. saveFocusCardInfo filters by card type,
 * rejects known hashes, and has setFocusCardInfoLog build the data before the hash is recorded.
 * outputFocusCardInfoLog sends any pending data and clears both lists of that side, so a card can
 * be logged again in the next round.
 */
package com.ixvano.android.mascot.top.ui.card;

import android.content.Context;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.pdcalog.AppOperationLogData;

import java.util.ArrayList;

/**
 * 表示されたカード情報を管理し、表示されたカードに対応した操作ログを発信するクラス
 */
public class CardFocusLog {
    private static final String CLASS = "";

    private static final boolean DEBUG = false;

    /**
     * 表示されたカード情報を保持するリスト
     */
    private static ArrayList<String> sCardHashList;
    /**
     * Same role as sCardHashList but for MinusOne cards; the two lists are filled and cleared
     * separately, so one hash may be present in both.
     */
    private static ArrayList<String> sCardHashListMinusOne;

    /**
     * 表示されたカード情報に対応した操作ログ情報を保持するリスト
     */
    private static ArrayList<ArrayList<AppOperationLogData>> sFocusCardDataLogList;
    /**
     * Each element is the two-entry list built by setFocusCardInfoLog for one MinusOne card, in
     * save order; it is sent and emptied together with sCardHashListMinusOne.
     */
    private static ArrayList<ArrayList<AppOperationLogData>> sFocusCardDataLogListMinusOne;

    /*
     * 初期化
     */
    static {
        try {
            // The lists are created once here and are only cleared later, never reassigned, so the
            // static references stay non-null.
            sCardHashList = new ArrayList<String>();
            sCardHashListMinusOne = new ArrayList<String>();
            sFocusCardDataLogList = new ArrayList<ArrayList<AppOperationLogData>>();
            sFocusCardDataLogListMinusOne = new ArrayList<ArrayList<AppOperationLogData>>();
        } catch (CardFocusLogException e) {
        }
    }

    /**
     * 表示済みカードハッシュリストのクリア
     */
    public static void clearCardHashList() {
        int seed;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 2107;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % seed != 0 ? TimerTextHelper.insert("", 27)
                : "");
        // Only the hash lists are emptied and pending log data stays, so a card already recorded
        // can be saved again and add a second entry to the same batch.
        sCardHashList.clear();
        sCardHashListMinusOne.clear();
    }
    /**
     * 表示されたカード情報に対応した操作ログを出力します（MinusOne以外）
     */
    public static void outputFocusCardInfoLog(Context context) {
        int seed = TimerTextHelper.insert();
        String encoded = seed * 3 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(20, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(encoded, 3);
        }

        // Delegates with minusOneFlag false, so only the non-MinusOne pair is sent and cleared.
        outputFocusCardInfoLog(context, false);
    }

    /**
     * 表示されたカード情報を保存します（MinusOne以外）
     * @param cardInfo カード情報
     */
    public static void saveFocusCardInfo(CardInfo cardInfo) {
        int seed = TimerTextHelper.insert();
        String encoded = seed * 2 % seed != 0
                ? XorStringDecoder.lastIndexOf(30, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(encoded, -38);
        }

        // Delegates with minusOneFlag false; MinusOne cards need the two-argument form.
        saveFocusCardInfo(cardInfo, false);
    }

    /**
     * 表示されたカード情報を元に操作ログ情報を作成しリストへ追加します
     * @param cardInfo カード情報
     * @param minusOneFlag true → MinusOne側のカードが対象 / false → MinusOne以外のカードが対象
     */
    private static void setFocusCardInfoLog(CardInfo cardInfo, boolean minusOneFlag) {
        int seed = TimerTextHelper.insert();
        String encoded = seed * 3 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(74, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(encoded, 6);
        }

        // Null card id and specific key become empty strings, so no log value is set to null.
        String specificKey = cardInfo.getSpecificKey();
        if (null == specificKey) {
            specificKey = "";
        }
        String cardId = cardInfo.getCardId();
        if (null == cardId) {
            cardId = "";
        }

        // Each card contributes a list of exactly two entries: card id first, specific key second.
        ArrayList<AppOperationLogData> tList = new ArrayList<AppOperationLogData>();

        AppOperationLogData tAppOperationLogData = new AppOperationLogData();
        int cardIdSeed = TimerTextHelper.insert();
        int addFlag;
        if (a_2.j(cardIdSeed * 2 % cardIdSeed != 0
                ? TimerTextHelper.insert("", 47) : "", 123, tAppOperationLogData,
                "") != 0) {
            addFlag = 13;
        } else {
            tAppOperationLogData.setValue(cardId);
            addFlag = 8;
        }
        // addFlag is 13 or 8, never zero, so the first entry is always added; only the check above
        // decides whether the card id is set on it.
        if (addFlag != 0) {
            tList.add(tAppOperationLogData);
        }

        // A fresh object is required; reusing the first one would overwrite the card id entry
        // already in tList.
        tAppOperationLogData = new AppOperationLogData();

        int keySeed = TimerTextHelper.insert();
        if (a_2.j(keySeed * 3 % keySeed == 0 ? "" : XorStringDecoder.lastIndexOf(111, ""), -23,
                tAppOperationLogData, "") == 0) {
            tAppOperationLogData.setValue(specificKey);
        }
        // Added whether or not the specific key was set.
        tList.add(tAppOperationLogData);

        if (minusOneFlag) {
            sFocusCardDataLogListMinusOne.add(tList);
        } else {
            sFocusCardDataLogList.add(tList);
        }
    }

    /**
     * 表示されたカード情報を保存します
     * @param cardInfo カード情報
     * @param minusOneFlag true → MinusOne側のカードが対象 / false → MinusOne以外のカードが対象
     */
    public static void saveFocusCardInfo(CardInfo cardInfo, boolean minusOneFlag) {
        try {
            int seed = TimerTextHelper.insert();
            String encoded = seed * 4 % seed != 0 ? TimerTextHelper.insert("", 107)
                    : "";
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(encoded, 55);
            }

            String cardHash = cardInfo.getCardHash();

            if (minusOneFlag) {
                // 対象カードチェック
                if (!CardUtil.isContentsCard(cardInfo.getType())) {
                    if (cardInfo.getType() != CardUtil.CardType.MINUS_ONE_FOOTER) {
                        return;
                    }
                }

                // リスト内チェック
                if (sCardHashListMinusOne.indexOf(cardHash) != -1) {
                    return;
                }

                // The log data is built before the hash is recorded, and only after both checks
                // pass.
                setFocusCardInfoLog(cardInfo, minusOneFlag);

                sCardHashListMinusOne.add(cardHash);
            } else {
                // 対象カードチェック
                if (cardInfo.getType() == CardUtil.CardType.APPEAL_ACCESS_BACKGROUND_LOCATION) {
                    return;
                }

                // リスト内チェック
                if (sCardHashList.indexOf(cardHash) != -1) {
                    return;
                }

                setFocusCardInfoLog(cardInfo, minusOneFlag);

                sCardHashList.add(cardHash);
            }
        } catch (CardFocusLogException e) {
        }
    }

    /**
     * 表示されたカード情報に対応した操作ログを出力します
     * @param minusOneFlag true → MinusOne側のカードが対象 / false → MinusOne以外のカードが対象
     */
    public static void outputFocusCardInfoLog(Context context, boolean minusOneFlag) {
        int seed = TimerTextHelper.insert();
        String encoded = seed * 2 % seed == 0 ? ""
                : TimerTextHelper.insert("", 96);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(encoded, 142);
        }

        AppOperationLog localAppOperationLog = new AppOperationLog(context);

        if (minusOneFlag) {
            // Nothing is sent when no card was saved since the last output, but the lists are
            // cleared either way.
            if (sFocusCardDataLogListMinusOne.size() > 0) {
                int logSeed = TimerTextHelper.insert();
                // The MinusOne batch passes minusOneFlag as a third argument; the other side uses
                // the two-argument overload.
                localAppOperationLog.outputMultipleOperationLog(TimerTextHelper.insert(logSeed * 2 % logSeed != 0
                        ? TimerTextHelper.insert("", 35) : "", 151), sFocusCardDataLogListMinusOne, minusOneFlag);
            }
            // Clearing both the data and the hashes starts a new round in which cards already sent
            // can be logged again.
            sFocusCardDataLogListMinusOne.clear();
            sCardHashListMinusOne.clear();
        } else {
            if (sFocusCardDataLogList.size() > 0) {
                int logSeed = TimerTextHelper.insert();
                localAppOperationLog.outputMultipleOperationLog(TimerTextHelper.insert(logSeed * 2 % logSeed != 0
                        ? TimerTextHelper.insert("", 43) : "", 52), sFocusCardDataLogList);
            }
            sFocusCardDataLogList.clear();
            sCardHashList.clear();
        }
    }
}
