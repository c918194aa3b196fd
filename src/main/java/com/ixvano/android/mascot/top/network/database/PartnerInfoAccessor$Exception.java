/*
 * Unchecked exception adding nothing to RuntimeException.
 */
package com.ixvano.android.mascot.top.network.database;

public class PartnerInfoAccessor$Exception extends RuntimeException {
}
