/*
 * Unchecked exception caught by AdvertisementData.compareTo(Object), which then returns 0.
 */
package com.ixvano.android.mascot.remoteconfig;

public class AdvertisementDataException extends RuntimeException {
}
