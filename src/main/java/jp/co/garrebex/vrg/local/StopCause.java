/*
 * Three stop causes: API, ERROR and END_OF_DATA.
 */
package jp.co.garrebex.vrg.local;

public enum StopCause {
    API,
    ERROR,
    END_OF_DATA
}
