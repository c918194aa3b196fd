/*
 * Adapts TestScenarios.appendMetaData to an RxJava Consumer. For each Integer index it receives,
 * the array element at that index is appended as text to the shared queue.
 */
package com.ixvano.android.mascot.test;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayDeque;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * シナリオ各エントリ適用 Consumer
 *
 */
public final class ScenarioEntryConsumer implements Consumer {
    public final JSONArray array;
    public final Queue queue;

    /**
     * コンストラクタ
     *
     * @param queue 追加先の構造体
     * @param array 構造体から各要素を取得するデータ元
     */
    public ScenarioEntryConsumer(final ArrayDeque queue, final JSONArray array) {
        this.queue = queue;
        this.array = array;
    }

    @Override
    public final void accept(final Object value) throws JSONException {
        // Values must be Integers, as emitted by Observable.range; any other type fails this cast.
        final Integer index = (Integer) value;
        TestScenarios.appendMetaData(this.queue, this.array, index);
    }
}
