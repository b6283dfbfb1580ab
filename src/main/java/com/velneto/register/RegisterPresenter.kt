package com.velneto.register

import androidx.lifecycle.Lifecycle

interface RegisterPresenter {
    /**
     * Defaults to false; pass true to force a random nickname and avatar.
     */
    fun loadData(forceRandomNameAndAvatar: Boolean = false)

    fun uploadAvatar(path: String);

    /**
     * 三方填充资料
     */
    fun fillThirdPartyInfo(thirdPartyAvatar: String?, inviteCode: String)

    fun setAvatar(avatar:String?)
    fun chooseAvatar()

    fun getGender(): Int
    fun setGender(gender: Int)
    fun setNickname(name: String?)
    fun setBirthday(year: Int, month: Int, day: Int)
    fun bindLifecycle(lifecycle:Lifecycle)
    fun finishRegister()
}
