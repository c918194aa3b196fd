/*
 * Unchecked exception with no members, built only through its default constructor.
 */
package com.ixvano.android.mascot.configs;

public class PartnerConfigException extends RuntimeException {
}
