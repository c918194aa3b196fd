/*
 * Result codes made up of one success value and six error kinds.
 */
package jp.co.garrebex.vrg.local;

public enum Ret {
    OK,
    ERROR_OUT_OF_MEMORY,
    ERROR_INVALID_PARAMETER,
    ERROR_INVALID_STATE,
    ERROR_NO_RESOURCE,
    ERROR_INVALID_DATA,
    ERROR_ABNORMAL
}
