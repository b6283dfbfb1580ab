package app.callback

class CallbackSlot<T> {

    /**
     * The registered callback. Only one is kept; registering again replaces it.
     */
    var callback: ((T) -> Unit)? = null
        @JvmName("callbackValue") get
        @JvmName("callbackValue") set

    /**
     * Only one callback is kept; registering again replaces it.
     */
    fun register(callback: (T) -> Unit) {
        this.callback = callback
    }

    /** The same as [register], under the names some callers use. */
    fun setCallback(callback: (T) -> Unit) = register(callback)

    fun callback(callback: (T) -> Unit) = register(callback)

    /**
     * Does nothing until a callback is registered.
     */
    fun dispatch(result: T) {
        callback?.invoke(result)
    }
}
