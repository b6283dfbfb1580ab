package com.alrivio.business.gift.api.giftwall

import com.alrivio.core.common.data.gift.GiftWallWrapperBean

/**
 * The bean parameter is nullable; implementations must handle null alongside isSuccess.
 */
interface GiftWallListView {
    /**
     * 更新相应的ui数据
     * @param [giftWallWrapperBean] 数据源
     * @param [isRefresh] 是否刷新
     * @param [isSuccess] 是否请求成功
     */
    fun showGiftList(giftWallWrapperBean: GiftWallWrapperBean?, isRefresh: Boolean,isSuccess: Boolean)
}
