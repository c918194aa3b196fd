/*
 * Callback that receives a string together with a short array.
 */
package jp.co.garrebex.vrg.local;

public interface SimpleRecognizerEventListener {
    void notify(String str, short[] data);
}
