/*
 * Unchecked exception with no members of its own, caught by RoomMascotView.
 */
package com.ixvano.android.mascot.chara.room;

@SuppressWarnings("serial")
public class RoomMascotViewException extends RuntimeException {
}
