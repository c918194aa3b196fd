/*
 * Declares an empty final class that has no members.
 */
package jp.co.ixvano.dappmodule.library.data;

public final class ResultDataRecord {
}
