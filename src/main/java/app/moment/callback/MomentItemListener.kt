/*
 * Callbacks for click, share and delete actions on one list item.
 */
package app.moment.callback

import com.alrivio.business.moment.bean.PRItemBean

/**
 * @Description: Moment列表item回调
 */
interface MomentItemListener {
    fun onItemClick(bean: PRItemBean)
    fun onItemShare(bean: PRItemBean)
    fun onItemDelete(bean: PRItemBean)
}
