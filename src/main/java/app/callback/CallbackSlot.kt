package app.callback

class CallbackSlot<T> {

    private var callback: ((T) -> Unit)? = null

    /**
     * Only one callback is kept; registering again replaces it.
     */
    fun register(callback: (T) -> Unit) {
        this.callback = callback
    }

    /**
     * Does nothing until a callback is registered.
     */
    fun dispatch(result: T) {
        callback?.invoke(result)
    }
}
