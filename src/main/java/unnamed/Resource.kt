package unnamed

/** A load's state: loading, its data, or the error it failed with (Failure is billing's name for it). */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()

    class Success<out T>(val data: T) : Resource<T>()

    open class Error(val error: Throwable) : Resource<Nothing>()

    class Failure(error: Throwable) : Error(error)
}
