package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers

/** MutableLiveData under its obfuscated name: m = postValue, f = getValue. */
class ro1<T> : MutableLiveData<T>() {
    fun m(value: T?) = postValue(value)

    fun f(): T? = value
}

/** Dispatchers under its obfuscated name: b = IO. */
object b80 {
    fun b() = Dispatchers.IO
}
