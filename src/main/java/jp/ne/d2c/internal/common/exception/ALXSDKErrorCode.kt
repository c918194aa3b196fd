/*
 * Category codes that sealed error families return as their errorCode.
 */
package jp.ne.d2c.internal.common.exception

internal enum class ALXSDKErrorCode(val code: Int) {
    REQUEST(0x000000C9),
    RESPONSE(0x000000CA),
    SETUP(0x000000CB),
    OTHER_SDK(0x000000CC),
    LOCAL_DATA(0x000000CD)
}
