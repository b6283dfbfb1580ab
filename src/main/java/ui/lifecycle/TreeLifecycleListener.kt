package ui.lifecycle

/** A node of a component tree that passes each lifecycle step on to its children. */
interface TreeLifecycleListener {
    fun create2()

    fun start()

    fun resume()

    fun pause()

    fun stop()

    fun destroy2()
}
