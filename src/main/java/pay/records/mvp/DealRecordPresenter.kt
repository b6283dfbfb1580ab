package pay.records.mvp

/**
 * 交易记录业务接口
 */
interface DealRecordPresenter {
    /**
     * 下拉刷新
     */
     fun refresh()

    /**
     * 上拉加载更多
     * @param page 页码
     */
     fun loadPage(page: Int)

    /**
     * 释放资源
     */
     fun release()
}
