/*
 * Copies five route parameters into a FriendInviteShareDialog. inject looks up each key through
 * the Injector, passing a Gson TypeToken type and the matching Kotlin class, and writes a value to
 * the dialog field only when the lookup returned one. Keys are read one after another, each
 * independent of the others. getType marks the injection as a fragment route.
 */
package com.velneto.member.invite.dialog

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import java.lang.reflect.Type
import route.RouteType

@Keep
class FriendInviteShareDialogInjection : BaseInjection<FriendInviteShareDialog>() {
  override fun inject(target: Any, injector: Injector) {
    // Safe cast: a target of another type gives null, so every assignment below is skipped, but
    // the lookups still run with a null target.
    val t = target as? FriendInviteShareDialog

    val shareUrlType: Type = object : TypeToken<String>() {}.type
    val shareUrl = injector.getVariable(this, t,
            "share_url", shareUrlType, String::class,
            DataFormat.AUTO) as String?
    if (shareUrl != null && t != null){
      t.shareUrl = shareUrl
    }

    val onlyShowCopyType: Type = object : TypeToken<Boolean>() {}.type
    val onlyShowCopy = injector.getVariable(this, t,
            "share_only_show_copy", onlyShowCopyType, Boolean::class,
            DataFormat.AUTO) as Boolean?
    if (onlyShowCopy != null && t != null){
      t.onlyShowCopy = onlyShowCopy
    }

    val shareTextType: Type = object : TypeToken<String>() {}.type
    val shareText = injector.getVariable(this, t,
            "share_text", shareTextType, String::class,
            DataFormat.AUTO) as String?
    if (shareText != null && t != null){
      t.shareText = shareText
    }

    val rewardType: Type = object : TypeToken<String>() {}.type
    val reward = injector.getVariable(this, t,
            "reward", rewardType, String::class,
            DataFormat.AUTO) as String?
    if (reward != null && t != null){
      t.reward = reward
    }

    val shareCodeType: Type = object : TypeToken<String>() {}.type
    val shareCode = injector.getVariable(this, t,
            "share_code", shareCodeType, String::class,
            DataFormat.AUTO) as String?
    if (shareCode != null && t != null){
      t.shareCode = shareCode
    }

  }

  override fun getType() = RouteType.FRAGMENT
}
