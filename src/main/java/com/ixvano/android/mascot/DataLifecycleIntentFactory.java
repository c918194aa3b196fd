/*
 * Builds and reads data-lifecycle intents. A static table maps trigger bit masks to category
 * strings and is filled once in the static initializer, before either method can run.
 * createDataLifecycleIntent turns a trigger that hits exactly one mask into an intent with that
 * category and the trigger stored as an int extra. createDataLifecycleType checks an incoming
 * intent's action and categories and returns an int extra, or -1.
 */
package com.ixvano.android.mascot;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * データライフサイクル用のIntentを生成・解析するFactoryクラス。
 */
class DataLifecycleIntentFactory {

    @SuppressLint("all")
    private static final Map<Integer, String> TRIGGER_CATEGORY_MAP =
        new HashMap<>();
    static {
        // トリガーのビットごとに、復号したカテゴリ名を登録する
        int seed = TimerTextHelper.insert();
        TRIGGER_CATEGORY_MAP.put(
            31,
            TimerTextHelper.insert(seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(70, "") : "", 5)
        );
        seed = TimerTextHelper.insert();
        TRIGGER_CATEGORY_MAP.put(
            262624,
            TimerTextHelper.insert(seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(56, "") : "", 4)
        );
        seed = TimerTextHelper.insert();
        TRIGGER_CATEGORY_MAP.put(
            65024,
            TimerTextHelper.insert(seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(98, ""), 465)
        );
        seed = TimerTextHelper.insert();
        TRIGGER_CATEGORY_MAP.put(
            65536,
            TimerTextHelper.insert(seed * 5 % seed != 0 ? TimerTextHelper.insert("", 42) : "", 2173)
        );
        seed = TimerTextHelper.insert();
        TRIGGER_CATEGORY_MAP.put(
            131072,
            TimerTextHelper.insert(seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(120, "") : "", -56)
        );
    }

    private static final String CLASS_NAME = "";

    public DataLifecycleIntentFactory() {
    }

    /**
     * 指定されたtriggerに対応するカテゴリを持つIntentを生成する。
     * <ul>
     *     <li>triggerに該当するカテゴリをIntentに設定する。</li>
     *     <li>複数のカテゴリに該当する場合はnullを返す。</li>
     *     <li>optionalDataが指定された場合はIntentのEXTRAに追加する。</li>
     * </ul>
     * @param action Intentのアクション
     * @param trigger トリガー種別のビットフラグ
     * @param optionalData 追加するEXTRAデータ。null可。
     * @return 生成Intent。該当なし、または複数該当の場合はnull
     */
    @Nullable
    public static Intent createDataLifecycleIntent(@NonNull String action, int trigger, Bundle optionalData) {
        try {
            Intent intent = null;
            // HashMap order is unspecified, but the result does not depend on it. No match gives
            // null, one match gives its intent, and a second match returns null at once. For
            // example, trigger 32 matches only 262624, while trigger 33 also matches 31 and yields
            // null.
            for (Integer key : TRIGGER_CATEGORY_MAP.keySet()) {
                // Every key is positive, so the AND is above zero exactly when the trigger shares
                // at least one bit with the mask.
                if ((key & trigger) > 0) {
                    if (intent != null) {
                        // 複数のトリガーに該当する場合はnullを返す
                        return null;
                    }
                    intent = new Intent(action);
                    intent.addCategory(TRIGGER_CATEGORY_MAP.get(key));
                    int seed = XorStringDecoder.lastIndexOf();
                    intent.putExtra(XorStringDecoder.lastIndexOf(765,
                        seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 107)), trigger);
                    if (optionalData != null) {
                        // putExtras runs after the trigger extra is stored, so an optionalData
                        // entry under the same key replaces it.
                        intent.putExtras(optionalData);
                    }
                }
            }
            return intent;
        } catch (DataLifecycleIntentException ignore) {
            return null;
        }
    }

    /**
     * Intentに設定されているデータライフサイクル種別を取得する。該当しない場合は-1を返す。
     */
    public static int createDataLifecycleType(@NonNull Intent intent) {
        String action = intent.getAction();
        if (action == null) return -1;
        int seed = XorStringDecoder.lastIndexOf();
        // Two accepted actions are checked in turn. A missing or different action is rejected
        // before categories or extras are looked at.
        if (!action.equals(XorStringDecoder.lastIndexOf(3,
            seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(12, "") : ""))) {
            int otherSeed = XorStringDecoder.lastIndexOf();
            if (!action.equals(XorStringDecoder.lastIndexOf(61,
                otherSeed * 5 % otherSeed != 0 ? XorStringDecoder.lastIndexOf(93, "") : ""))) return -1;
        }
        // Only the presence of a category set is required; which category it holds is not checked.
        if (intent.getCategories() == null) return -1;
        try {
            int extraSeed = XorStringDecoder.lastIndexOf();
            if (intent.hasExtra(XorStringDecoder.lastIndexOf(113,
                extraSeed * 3 % extraSeed != 0 ? TimerTextHelper.insert("", 58) : ""))) {
                int valueSeed = XorStringDecoder.lastIndexOf();
                // The extra is read with -1 as its default, so callers cannot tell a missing value
                // from a rejected intent.
                return intent.getIntExtra(XorStringDecoder.lastIndexOf(377,
                    valueSeed * 4 % valueSeed == 0 ? "" : XorStringDecoder.lastIndexOf(79, "")), -1);
            }
        } catch (RuntimeException ignore) {
            return -1;
        }
        return -1;
    }
}
