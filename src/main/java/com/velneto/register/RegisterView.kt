/*
 * Callbacks the register presenter uses to drive the screen: loading state, suggested nickname,
 * server avatar and invite details.
 */
package com.velneto.register

interface RegisterView {
    fun setLoading(isLoading: Boolean)

    fun showNickname(nickname: String)

    fun showServerAvatar(url: String)

    /**
     * 展示邀请码 （填充）
     */
    fun showInviteCode(code: String)

    /**
     * 展示邀请奖励金额
     */
    fun showInviteReward(price: String?)
}
