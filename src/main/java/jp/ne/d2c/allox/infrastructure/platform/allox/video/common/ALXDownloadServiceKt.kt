/*
 * Holds a file-private notification channel id under the JVM class name ALXDownloadServiceKt.
 */
@file:JvmName("ALXDownloadServiceKt")

package jp.ne.d2c.allox.infrastructure.platform.allox.video.common

private val NOTIFICATION_CHANNEL = "cache_notification"
