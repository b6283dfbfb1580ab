package app.preheat.banner

import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityBean

/**
 * 预热活动 Banner 行为回调。
 *
 * 三种点击事件：
 * - [onSubscribeClick] — 未订阅卡片，点击订阅按钮
 * - [onEnterRoomClick] — 直播中，点击订阅按钮或整卡
 * - [onItemClick] — 未直播时点击卡片本体
 */
interface PreHeatBannerListener {
    fun onSubscribeClick(bean: PreHeatActivityBean)
    fun onEnterRoomClick(bean: PreHeatActivityBean)
    /**
     * Only non-live cards call this; taps on a live card go to onEnterRoomClick.
     */
    fun onItemClick(bean: PreHeatActivityBean)
}
