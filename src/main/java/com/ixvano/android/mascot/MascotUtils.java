/*
 * Reports whether screens must lock to portrait; it always returns false.
 */
package com.ixvano.android.mascot;

public final class MascotUtils
{
    public static boolean isPortraitOnlyAPILevel()
    {
		 return false;
    }
}
