package unnamed

/** A value that is handed out once, so a redelivered LiveData value does not act twice. */
class Event<out T>(val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}
