/*
 * Error codes for local-data failures such as missing manifest keys, assets, package names or
 * unsupported platforms. Every subtype returns LOCAL_DATA's code as its errorCode and differs only
 * in errorMessage, which the objects keep constant and the classes build from their constructor
 * values on each read.
 */
package jp.ne.d2c.internal.common.exception

import android.os.Build

internal sealed class ALXSDKLocalError : ALXExceptionCode {
    override val errorCode: Int
        get() = ALXSDKErrorCode.LOCAL_DATA.code

    object ServerUrl : ALXSDKLocalError() {
        override val errorMessage: String
            get() = "Server url is not found."
    }

    /**
     * The message names the missing key and points to AndroidManifest.xml.
     */
    class AmazonKey(val amazonKey: String) : ALXSDKLocalError() {
        override val errorMessage: String
            get() = "The keyname $amazonKey is not found. check AndroidManifest.xml"
    }

    class Mraid(val assetName: String) : ALXSDKLocalError() {
        override val errorMessage: String
            get() = "Failed to load assets/$assetName"
    }

    object UnmatchPlatformId : ALXSDKLocalError() {
        override val errorMessage: String
            get() = "any platform id is not match"
    }

    class PackageNameNotFound(val packageName: String) : ALXSDKLocalError() {
        override val errorMessage: String
            get() = "PackageName not found. packageName=$packageName"
    }

    class UnsupportedPlatform(private val platformName: String) : ALXSDKLocalError() {
        override val errorMessage: String
            get() = "$platformName is not supported"
    }

    /**
     * With the default empty message, the text ends in "failed. " with a trailing space.
     */
    class PlatformRenderError(private val message: String = "") : ALXSDKLocalError() {
        override val errorMessage: String
            get() = "Banner Ad render failed. $message"
    }

    /**
     * The message is built on each read from the running device's API level and
     * Build.VERSION_CODES.O.
     */
    object NotAllowedSdkVersion : ALXSDKLocalError() {
        override val errorMessage: String
            get() = "Current Sdk version(${Build.VERSION.SDK_INT}) is too low to not allowed to show a video Ad." +
                 "Minimum required is ${Build.VERSION_CODES.O}"
    }

    object ActivityAlreadyDestroyed : ALXSDKLocalError() {
        override val errorMessage: String
            get() = "Activity is already destroyed"
    }
}
