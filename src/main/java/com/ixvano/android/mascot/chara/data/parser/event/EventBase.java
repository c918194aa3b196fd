/*
 * Empty common parent of the event classes; it holds no state.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * イベントの基底クラスです.
 */
public class EventBase {

    public EventBase() {
        super();
    }
}
