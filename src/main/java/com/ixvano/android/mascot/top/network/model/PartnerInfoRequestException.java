/*
 * Unchecked exception with no members, named in PartnerInfoRequest setter catch clauses.
 */
package com.ixvano.android.mascot.top.network.model;

public class PartnerInfoRequestException extends RuntimeException {
}
