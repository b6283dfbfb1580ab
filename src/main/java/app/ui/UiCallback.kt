package app.ui

/**
 * Handed to a list data source with each page request: the source gives it an action, and the
 * list runs that action on the main thread.
 */
typealias UiCallback<T> = ((() -> T)?) -> Unit
