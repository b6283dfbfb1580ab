/*
 * Contract through which the avatar upload presenter drives its screen: closing, two loading
 * indicators, the avatar list and messages.
 */
package com.cydanix.feature.member.avatar.upload

interface AvatarUploadView {

    fun close()

    fun setLoading(isLoading: Boolean)

    fun setAvatarLoading(isLoading: Boolean)

    fun loadAvatars(list: List<String>)

    fun showMessage(msg: String)
}
