package unnamed

import java.net.HttpURLConnection

object Utils {
    /** Runs the block on the connection; the connection is dropped when the block fails. */
    fun <T> useConnection(connection: HttpURLConnection, block: (HttpURLConnection) -> T): T = try {
        block(connection)
    } catch (e: Throwable) {
        connection.disconnect()
        throw e
    }

    fun logException(error: Throwable) = Logger.error(error)
}
