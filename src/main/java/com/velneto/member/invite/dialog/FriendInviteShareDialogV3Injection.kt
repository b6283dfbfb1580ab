/*
 * Fills a FriendInviteShareDialogV3 from five route keys: share_url, share_only_show_copy,
 * share_text, reward and share_code. Each key is requested from the Injector with its Gson type,
 * Kotlin class and DataFormat.AUTO, then cast to a nullable type. A null result or a null target
 * leaves that field untouched. getType tags this as a fragment route.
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
class FriendInviteShareDialogV3Injection : BaseInjection<FriendInviteShareDialogV3>() {
  override fun inject(target: Any, injector: Injector) {
    // A target that is not a FriendInviteShareDialogV3 becomes null here, which disables every
    // assignment below.
    val t = target as? FriendInviteShareDialogV3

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

    // reward is requested as a String type, so the dialog receives it as text, not as a number.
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
