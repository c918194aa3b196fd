/*
 * Unchecked exception that RoomView methods catch to fall back on defaults.
 */
package com.ixvano.android.mascot.chara.room;

public class RoomViewException extends RuntimeException{
}
