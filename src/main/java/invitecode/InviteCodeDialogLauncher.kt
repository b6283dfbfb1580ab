package invitecode

import android.content.Context
import app.client.NetworkManager
import app.friend.api.FriendApi
import com.alrivio.core.common.api.request
import com.cydanix.ClipboardUtils
import com.cydanix.feature.common.bean.bean.BindFriendBean

/**
 * Binds the user to the friend whose invite code ("tt" + 8 characters) is on the clipboard, and
 * hands the bound friend to [onBound], which shows the "you are close friends now" dialog.
 * Nothing happens when the clipboard holds no code or the server refuses it.
 */
object InviteCodeDialogLauncher {

    fun show(context: Context, onBound: (BindFriendBean?) -> Unit) {
        val code = InviteCodeValidator.extractInviteCode(ClipboardUtils.getClipboardText(context)) ?: return
        NetworkManager.createService(FriendApi::class.java).bindFriend(code, null).request(true) {
            onSuccess = { _, bean -> onBound(bean) }
        }
    }
}
