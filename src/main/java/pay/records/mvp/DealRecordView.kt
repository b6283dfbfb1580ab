package pay.records.mvp

import com.cydanix.pay.api.bean.DealRecord

/**
 * 交易记录数据回调接口
 */
interface DealRecordView {
    /**
     * 展示加载指示器
     */
     fun showLoading()

    /**
     * 隐藏加载指示器
     */
     fun hideLoading()

    /**
     * 结束下拉刷新
     */
     fun finishRefresh()

    /**
     * 结束上拉加载
     */
     fun finishLoadMore()

    /**
     * 数据加载成功
     */
     fun showList(products: List<DealRecord>?, error: String?, page: Int)


    /**
     * 空数据
     * @param isEmpty false:隐藏空view
     * @param error 错误消息
     */
     fun showEmpty(isEmpty: Boolean = true, error: String? = "")
}
