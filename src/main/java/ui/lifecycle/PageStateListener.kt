package ui.lifecycle

/** A component told when its page's data is reset (reloaded) and when it is released. */
interface PageStateListener {
    fun onReset()

    fun onRelease()
}
