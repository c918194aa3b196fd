/*
 * Holds the divisor that turns nanosecond differences into milliseconds for response-time logs.
 */
@file:JvmName("GetAdUseCaseImplKt")

package jp.ne.d2c.allox.application.usecase.impl

internal const val SECOND_TO_MICROSECOND = 1000 * 1000
