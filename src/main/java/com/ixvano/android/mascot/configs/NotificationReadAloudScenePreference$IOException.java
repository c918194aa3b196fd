/*
 * Unchecked, so throwing it needs no throws clause; it declares nothing itself.
 */
package com.ixvano.android.mascot.configs;

public class NotificationReadAloudScenePreference$IOException extends RuntimeException {
}
