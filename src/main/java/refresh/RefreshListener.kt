package refresh

/** Told when the user pulls a page down to refresh it. */
interface RefreshListener {
    fun onPullToRefreshView()
}
