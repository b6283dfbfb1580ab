/*
 * Callback asking to load data for a target, with a refresh flag.
 */
package com.alrivio.business.gift.api.giftwall

interface GiftWallTargetListener {
    fun requestLoad(targetId: String?,isRefresh: Boolean)
}
