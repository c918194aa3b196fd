/*
 * Writes SDK log lines to Android Log under one fixed tag, with each line prefixed by the simple
 * name of the calling class, which is found from the current stack trace. One level held in the
 * companion gates every call, and a message is printed only when its level number is at most that
 * level's number. The default, NONE, therefore silences everything until a caller raises the
 * level.
 */
package jp.ne.d2c.internal.common.logger

import android.util.Log

class AlloxSDKLogger(private val tag: String) {

    enum class AlloxLogLevel(val lvl: Int) {
        NONE(0),
        ERROR(1),
        WARN(2),
        INFO(3),
        DEBUG(4),
        VERBOSE(5);
        /**
         * For example, with level set to WARN (2), ERROR (1) and WARN (2) pass, while INFO (3) and
         * higher are dropped.
         */
        fun needLogSend() = lvl <= level.lvl
    }

    companion object {
        private const val TAG = "AlloxSDK"

        /**
         * Call only from the public level methods, since the logged class is the first frame
         * outside this logger.
         */
        private fun print(message: String, level: AlloxLogLevel, throwable: Throwable? = null) {
            // The first frame after this logger's own frames is the class that called the public logging method
            val loggerName = AlloxSDKLogger::class.java.name
            val stack = Thread.currentThread().stackTrace
            // Matches the logger class and its nested classes, such as the companion, whose names
            // carry a "$" suffix; the frames before it belong to the runtime and Thread.
            val start = stack.indexOfFirst { it.className == loggerName || it.className.startsWith("$loggerName$") }
            // first throws NoSuchElementException if no frame outside the logger remains.
            val thread = stack.drop(start).first { it.className != loggerName && !it.className.startsWith("$loggerName$") }
            val c = Class.forName(thread.className)

            val enclosingClass = c.enclosingClass
            val declaringClass = c.declaringClass

            // Anonymous classes and lambdas have an empty simple name, so an enclosing or
            // declaring class name takes priority; a lambda inside Foo logs as Foo. If no name is
            // found, the message is dropped.
            var className = if (c.simpleName.isEmpty()) null else c.simpleName
            if (enclosingClass != null) {
                className = enclosingClass.simpleName
            } else if (declaringClass != null) {
                className = declaringClass.simpleName
            } else if (className == null) {
                return
            }
            // Output looks like "Foo|message"; NONE reaches the else branch and prints nothing.
            when (level) {
                AlloxLogLevel.ERROR -> Log.e(TAG, "$className|$message", throwable)
                AlloxLogLevel.WARN -> Log.w(TAG, "$className|$message", throwable)
                AlloxLogLevel.INFO -> Log.i(TAG, "$className|$message", throwable)
                AlloxLogLevel.DEBUG -> Log.d(TAG, "$className|$message", throwable)
                AlloxLogLevel.VERBOSE -> Log.v(TAG, "$className|$message", throwable)
                else -> Unit
            }
        }

        /**
         * Shared by every caller, since it lives in the companion rather than in an instance.
         */
        var level: AlloxLogLevel = AlloxLogLevel.NONE

        /**
         * Each level method checks the gate before calling print, so the stack walk is skipped for
         * suppressed messages.
         */
        fun e(msg: String, throwable: Throwable? = null) = with(AlloxLogLevel.ERROR) {
            if (needLogSend()) print(msg, this, throwable)
        }

        fun i(msg: String, throwable: Throwable? = null) = with(AlloxLogLevel.INFO) {
            if (needLogSend()) print(msg, this, throwable)
        }

        fun w(msg: String, throwable: Throwable? = null) = with(AlloxLogLevel.WARN) {
            if (needLogSend()) print(msg, this, throwable)
        }

        fun d(msg: String, throwable: Throwable? = null) = with(AlloxLogLevel.DEBUG) {
            if (needLogSend()) print(msg, this, throwable)
        }

        fun v(msg: String, throwable: Throwable? = null) = with(AlloxLogLevel.VERBOSE) {
            if (needLogSend()) print(msg, this, throwable)
        }
    }
}
