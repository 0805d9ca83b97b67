/*
 * Sends every log call through one installed tree: Logger's methods pick an Android priority and
 * pass the message to whatever Logs.tree holds, and LogTree writes it to the system log under one
 * tag. Until install is called, every logging call does nothing.
 */
package unnamed

import android.util.Log

/** The logging backend: App installs the tree that everything logged goes to. */
class Logs {
    abstract class Tree {
        abstract fun log(priority: Int, message: String, error: Throwable?)
    }

    companion object {
        /**
         * Volatile so a tree installed on one thread is seen by loggers on others; calling install
         * again replaces the previous tree.
         */
        @Volatile
        var tree: Tree? = null
            private set

        fun install(tree: Tree) {
            this.tree = tree
        }
    }
}

/** Writes to Android's log. */
class LogTree : Logs.Tree() {
    override fun log(priority: Int, message: String, error: Throwable?) {
        // When a throwable is given, its stack trace follows the message after a newline.
        Log.println(priority, "App", if (error == null) message else message + '\n' + Log.getStackTraceString(error))
    }
}

/** The app's logger, known to some callers under another name (AppLogger, EventLogger). */
object Logger {
    @JvmField
    val forest = this

    val instance get() = this

    fun debug(message: String) = log(Log.DEBUG, message)

    fun log(message: String) = debug(message)

    fun trace(message: String) = log(Log.VERBOSE, message)

    fun info(message: String) = log(Log.INFO, message)

    fun warn(message: String) = log(Log.WARN, message)

    fun logEvent(event: String) = info("event $event")

    /**
     * The throwable's toString becomes the message at ERROR priority, with its stack trace
     * attached.
     */
    fun error(error: Throwable) = log(Log.ERROR, error.toString(), error)

    fun logError(error: Throwable) = error(error)

    fun logException(error: Throwable) = error(error)

    fun recordException(error: Throwable) = error(error)

    fun exception(error: Throwable) = error(error)

    private fun log(priority: Int, message: String, error: Throwable? = null) {
        Logs.tree?.log(priority, message, error)
    }
}
