/*
 * Copies only share_url and share_only_show_copy into a FriendInviteShareDialogOld. It uses the
 * same pattern of looking up a key and assigning it only when both the value and the target are
 * non-null, and it reports a fragment route type.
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
class FriendInviteShareDialogOldInjection : BaseInjection<FriendInviteShareDialogOld>() {
  override fun inject(target: Any, injector: Injector) {
    // When the cast fails, t is null and neither field is written.
    val t = target as? FriendInviteShareDialogOld

    val shareUrlType: Type = object : TypeToken<String>() {}.type
    val shareUrl = injector.getVariable(this, t,
            "share_url", shareUrlType, String::class,
            DataFormat.AUTO) as String?
    if (shareUrl != null && t != null){
      t.shareUrl = shareUrl
    }

    // Passes the Boolean type and class, so this key is requested as a Boolean rather than as a
    // String.
    val onlyShowCopyType: Type = object : TypeToken<Boolean>() {}.type
    val onlyShowCopy = injector.getVariable(this, t,
            "share_only_show_copy", onlyShowCopyType, Boolean::class,
            DataFormat.AUTO) as Boolean?
    if (onlyShowCopy != null && t != null){
      t.onlyShowCopy = onlyShowCopy
    }

  }

  override fun getType() = RouteType.FRAGMENT
}
