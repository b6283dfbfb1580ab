package view.refresh

/**
 * 定义一个可刷新的 View 接口。
 */
interface RefreshableView<in VIEW> {

    /**
     * 刷新 View
     */
    suspend fun loadData(isAsync: Boolean, isRefreshView: Boolean)

    /**
     * 从指定 View 中分离。
     */
    fun detach()
}
