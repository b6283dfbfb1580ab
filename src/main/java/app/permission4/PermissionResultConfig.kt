/*
 * Holds up to three optional result handlers, set through the DSL block or the setters and read
 * back by the request adapter. Setting a handler again replaces the previous one.
 */
package app.permission4

class PermissionResultConfig {

    /**
     * Each handler stays null until it is set, and a null handler is simply not called.
     */
    private var onGranted: ((List<String>) -> Unit)? = null
    private var onDenied: ((List<String>) -> Unit)? = null
    private var onResult: ((Boolean) -> Unit)? = null

    fun getOnGranted(): ((List<String>) -> Unit)? {
        return onGranted
    }

    fun getOnDenied(): ((List<String>) -> Unit)? {
        return onDenied
    }

    fun getOnResult(): ((Boolean) -> Unit)? {
        return onResult
    }

    fun setOnDenied(init: (List<String>) -> Unit) {
        this.onDenied = init
    }

    fun setOnGranted(init: (List<String>) -> Unit) {
        this.onGranted = init
    }

    fun setOnResult(init: (Boolean) -> Unit) {
        this.onResult = init
    }

    /** The DSL forms of setOnGranted/setOnDenied: onGranted { ... }, onDenied { ... }. */
    fun onGranted(init: (List<String>) -> Unit) = setOnGranted(init)

    fun onDenied(init: (List<String>) -> Unit) = setOnDenied(init)

    fun onResult(init: (Boolean) -> Unit) = setOnResult(init)
}
