/*
 * A DefaultEvent with no added state or behaviour.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * イベントのヘッドセットクラスです.
 */
public class HeadSetEvent extends DefaultEvent {

    public HeadSetEvent() {
        super();
    }
}
