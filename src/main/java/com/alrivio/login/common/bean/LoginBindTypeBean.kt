/*
 * Defines a closed set of account types that a login can be bound to, each with a display label
 * and an icon drawable. Each label is looked up through LocaleManager once, when its object is
 * first accessed, and is kept from then on. Because the class is sealed, a when over it can cover
 * every type without an else branch.
 */
package com.alrivio.login.common.bean

import androidx.annotation.DrawableRes

import app.locale2.LocaleManager

import com.alrivio.core.common.bean.JsonBean

import cn.com.alrivio.login.common.R

sealed class LoginBindTypeBean(val name: String, @DrawableRes val drawableId: Int) : JsonBean() {

    data object Google :
        LoginBindTypeBean(LocaleManager.getString2(R.string.login_bind_google), R.drawable.login_icon_bind_google)

    data object Huawei : LoginBindTypeBean(LocaleManager.getString2(R.string.login_bind_google), R.drawable.login_icon_bind_google)

    data object Tiktok : LoginBindTypeBean(LocaleManager.getString2(R.string.login_bind_tiktok), R.drawable.login_icon_bind_tiktok)

    data object Facebook :
        LoginBindTypeBean(LocaleManager.getString2(R.string.login_bind_facebook), R.drawable.login_icon_bind_facebook)
}
