package loading

/**
 * Loading-state event posted on the class-keyed live data bus: true shows the loading state,
 * false leaves it.
 */
data class LoadingStateEvent(val isLoading: Boolean)
