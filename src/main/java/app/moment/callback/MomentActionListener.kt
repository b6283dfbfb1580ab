/*
 * Callback for page refresh and for a moment changed or deleted.
 */
package app.moment.callback

import com.alrivio.feature.moment.common.bean.Moment

/**
 * 动态页面刷新回调
 *
 */
interface MomentActionListener {
    fun onRefresh()
    fun onMomentChanged(moment: Moment?, isDelete: Boolean)
}
