/*
 * Setup-stage error with a single case, Uncompleted, whose errorCode comes from
 * ALXSDKErrorCode.SETUP.
 */
package jp.ne.d2c.internal.common.exception

sealed class ALXSDKSetupError: ALXExceptionCode {
    object Uncompleted: ALXSDKSetupError() {
        override val errorMessage: String
            get() = "Setup is incomplete."
    }
    override val errorCode: Int
        get() = ALXSDKErrorCode.SETUP.code
}
