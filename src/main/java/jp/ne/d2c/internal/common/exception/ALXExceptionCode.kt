/*
 * Contract pairing a numeric error code with a human-readable message.
 */
package jp.ne.d2c.internal.common.exception

interface ALXExceptionCode {
    val errorCode: Int
    val errorMessage: String
}
