/*
 * Turns a file-picker result into an image send: reads the FileItems stored under the request key,
 * keeps usable paths and passes them to the presenter.
 */
package com.cydanix.msg.msg_api.conversation

import android.os.Bundle
import app.locale2.LocaleManager
import media.FileItem
import app.msgapi.MsgApiModule2
import app.msgapi.StringResIds
import app.text.isNullish
import app.common2.ToastUtils

/** 选择文件结果监听：发送所选图片 */
class ChooseFilesResultListener(private val fragment: ConversationFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val paths = bundle.getParcelableArrayList<FileItem>(requestKey)
        // A null or empty selection shows a toast and sends nothing.
        if (paths.isNullOrEmpty()) {
            ToastUtils.showResToast(StringResIds.chooseFileEmpty)
            return
        }
        val pathList = ArrayList<String>()
        for (path in paths) {
            val value = path.path
            // Skips null or nullish paths; the filtered list may end up empty and is still passed
            // on.
            if (value != null && !isNullish(value)) pathList.add(value)
        }
        MsgApiModule2.logger.debug(ConversationFragment.TAG, "onActivityResult :: CHOOSE : path = $paths")
        fragment.conversationPresenter?.sendImageFiles(fragment.conversation?.user_id, pathList, fragment.conversation?.conversation_type)
    }
}
