/*
 * Declares the two guard wall actions a presenter must provide.
 */
package com.alrivio.business.gift.guard

interface GuardWallPresenter {

    fun requestGuardList(targetId: String?, isRefresh: Boolean)
    fun showGuardWall(targetId: String)
}
