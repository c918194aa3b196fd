/*
 * Recognizer states, listed in the order of the integer codes 0 to 6 that
 * SimpleRecognizer.getState maps onto them.
 */
package jp.co.garrebex.vrg.local;

public enum State {
    STATE_NONE,
    STATE_IDLE,
    STATE_READY,
    STATE_START,
    STATE_LISTENING,
    STATE_STOP,
    STATE_CANCEL
}
