/*
 * Shows a horizontal long-press menu for a chat message and carries out the chosen action.
 * showPopupMenu reuses one inflated binding, dismisses any open window, lets setupMenuItems fill a
 * RecyclerView with localized labels chosen by message type, then measures the content and places
 * a new PopupWindow centered above the anchor. ItemAdapter maps a tapped label back to copy,
 * delete, retreat or emoji collection by comparing its text with the same localized strings.
 * popupBinding and popupWindow are the state shared by showing, clicking and dismissPopup.
 */
package com.cydanix.msg.msg_api.manager

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.melsatia.CallbackBuilder
import network.ApiCall
import retrofit2.Response
import app.chat.net.ChatApi
import com.cydanix.msg.msg_api.databinding.MsgViewItemMenuPopupBinding
import com.cydanix.msg.msg_api.databinding.MsgViewPopupBinding
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.enqueue
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import app.util5.isContextAlive
import app.util5.dpToPx
import app.event.EventBusHelper
import app.locale2.LocaleManager
import app.msgapi.LayoutIds2
import app.msgapi.MsgApiModule2
import app.msgapi.StringResIds
import chat.ui.MsgListCallback
import app.msg.event.EmojiEvent
import app.msg.event.TypedMsgEvent
import app.badge2.ChatDbManager
import app.badge2.ChatParams
import app.badge2.MsgPullQueue
import app.navigation2.NavigationManager
import app.client.NetworkManager
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.common2.ToastUtils
import analytics.Analytics

/**
 * 消息弹出菜单管理类
 */
class MsgPopupMenuManager {

    private val TAG = MsgPopupMenuManager::class.java.simpleName

    /**
     * Inflated on the first show and reused for every later popup, so its RecyclerView receives a
     * fresh adapter each time.
     */
    private var popupBinding: MsgViewPopupBinding? = null
    /**
     * Replaced by a new PopupWindow on each show; the click handlers and retreat dismiss whichever
     * one is current.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Posts the URL as an EmojiEvent on the event bus; the context only gates the call, and a null
     * URL posts nothing.
     */
    fun openUrl(mContext: Context?, url: String?) {
        if (mContext == null) {
            return
        }
        url?.let {
            EventBusHelper.post2(EmojiEvent(it))
        }
    }

    // ClipboardManager 通过mContext参数获取
    private val copyLabel = "msg_copy"
    /**
     * Puts the text on the clipboard as a plain-text clip labelled copyLabel, then shows the
     * localized success toast; nullish text returns before the clipboard is touched.
     */
    fun copyText(mContext: Context?, copyText: String?) {
        if (copyText.isNullish()) {
            return
        }
        val clipboardManager =
            mContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(copyLabel, copyText)
        clipboardManager.setPrimaryClip(clipData)
        ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.copy_success).toString())
    }

    /**
     * Deletion does not run here: the id is captured in a callback handed to MsgPullQueue, and
     * only when that callback's onMessagesLoaded runs is the row deleted inside runWithDatabase, a
     * type_delete event posted and the click tracked. The loaded list itself is ignored.
     */
    fun showDeleteConfirm(messageId: String?) {
        if (messageId.isNullish()) {
            return
        }
        var params = ChatParams("0", "", object : MsgListCallback {
            override fun onMessagesLoaded(msgList: MutableList<MsgBean>?) {
                //删除消息
                AppDatabase.runWithDatabase {
                    ChatDbManager.deleteMsg(messageId)
                    EventBusHelper.post2(TypedMsgEvent(messageId, "type_delete"))
                    Analytics.instance().track("AppClickEvent") {
                        put("common_popup_type", "msg_delete")
                        put("element_content", messageId ?: "")
                    }
                }
            }

        }, null)
        MsgPullQueue.addRequest(params)
    }

    /**
     * Callback setup given to enqueue: it registers only an onResponse handler, so a reply is
     * consumed without touching the UI.
     */
    private object EnqueueRequestAction : (CallbackBuilder<ResponseBaseBean<Any>>) -> Unit {
        override fun invoke(p1: CallbackBuilder<ResponseBaseBean<Any>>) {
            p1.onResponse(EmptyResponseCallback)
        }

        private object EmptyResponseCallback :
            (ApiCall<ResponseBaseBean<Any>>, Response<ResponseBaseBean<Any>>) -> Unit {
            override fun invoke(
                p1: ApiCall<ResponseBaseBean<Any>>,
                p2: Response<ResponseBaseBean<Any>>
            ) {
                // Nothing is read from the reply; an error body is closed so the connection is freed.
                p2.errorBody()?.close()
            }
        }
    }

    /**
     * Sends the recall through ChatApi.recallMsg with EnqueueRequestAction as its handler; the id
     * is not checked here, and retreat screens nullish ids before calling.
     */
    fun requestRetreat(messageId: String?) {
        enqueue(
            NetworkManager.createService(ChatApi::class.java).recallMsg(messageId),
            true,
            EnqueueRequestAction
        )
    }

    fun retreat(messageId: String?) {
        if (messageId.isNullish()) {
            return
        }
        val key = "show_retreat_hint_count"
        // The hint shows only while the stored count is below 1; the count is bumped when the
        // dialog is shown, not when it is confirmed, so closing it without the button still makes
        // the next retreat recall at once.
        val count = StorageManager.getDefaultStorage().getInt(key, 0)
        if (count < 1) {
            // 显示弹窗
            var dialogFragment = hintDialog {
                setHint(LocaleManager.getString2(StringResIds.retreat_hint).toString())
                setSingleButton(LocaleManager.getString2(StringResIds.retreat_hint_confirm).toString()) {
                    requestRetreat(messageId)
                }
            }
            NavigationManager.showDialog(dialogFragment)
            popupWindow?.dismiss()
            StorageManager.getDefaultStorage().putInt(key, count + 1)
        } else {
            requestRetreat(messageId)
            popupWindow?.dismiss()
        }

    }

    /**
     * 描述：添加删除菜单项
     */
    private fun addDeleteItem(
        isSelfMessage: Boolean,
        msg: MsgBeanImpl?,
        arrayList: ArrayList<String>
    ) {
        arrayList.add(LocaleManager.getString2(StringResIds.delete).toString())
    }

    /**
     * Item order is display order, and the last item hides its divider. Example: TextDef gives
     * [copy, delete]; ImageDef gives [delete] plus collect emoji when the switch is on and the URL
     * passes isGifOrWeshineUrl; AudioDef gives [delete]; any other type or a null message leaves
     * the list empty.
     */
    private fun setupMenuItems(
        mContext: Context?,
        mPopupWindowContent: MsgViewPopupBinding?,
        msg: MsgBeanImpl?,
        conversation: ConversationBean?,
        isSelfMessage: Boolean
    ) {
        val arrayList = ArrayList<String>()
        // 根据进入条件判断是否显示某功能
        when (msg?.msgType) {
            "ImageDef" -> {
                addDeleteItem(isSelfMessage, msg, arrayList)
                val configuration =
                    ConfigManager.getModuleConfig().get() as AppConfiguration?
                val switch = configuration?.tt_ab_switch
                // A missing configuration or switch object skips the collect option, the same as a
                // false switch.
                switch?.let {
                    if (switch.emoji_collection_switch) {
                        // 是否是表情包
                        if (ImageUrlHelper.instance.isGifOrWeshineUrl(msg?.image?.getUrl())) {
                            val openEmojiGroup =
                                LocaleManager.getString2(StringResIds.collect_emoji).toString()
                            arrayList.add(openEmojiGroup)
                        }
                    }
                }
            }
            "TextDef" -> {
                arrayList.add(LocaleManager.getString2(StringResIds.copy).toString())
                addDeleteItem(isSelfMessage, msg, arrayList)
            }
            "AudioDef" -> {
                addDeleteItem(isSelfMessage, msg, arrayList)
            }
        }
        // A new adapter and layout manager replace the previous popup's ones on the reused
        // RecyclerView at every call.
        val adapter = ItemAdapter(mContext, arrayList, msg, conversation)
        // 将 Adapter 设置到 RecyclerView
        mPopupWindowContent?.recyclerView?.adapter = adapter
        // 配置 RecyclerView 的布局管理器
        var linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        mPopupWindowContent?.recyclerView?.layoutManager = linearLayoutManager
        // 通知适配器更新数据
        adapter.notifyDataSetChanged()
    }

    fun dismissPopup() {
        popupWindow?.dismiss()
    }

    fun showPopupMenu(
        mContext: Context?,
        anchorView: View?,
        msg: MsgBeanImpl?,
        conversation: ConversationBean?,
        isSelfMessage: Boolean
    ) {
        if (!isContextAlive(mContext)) {
            return
        }
        // 初始化 PopupWindow 的内容视图
        if (popupBinding == null) {
            popupBinding =
                MsgViewPopupBinding.bind(View.inflate(mContext, LayoutIds2.msg_view_popup, null))
        }
        // Dismissing first detaches the reused root view from the old window before it is handed
        // to the new PopupWindow below.
        popupWindow?.dismiss()
        setupMenuItems(mContext, popupBinding, msg, conversation, isSelfMessage)

        // 获取 PopupWindow 高度
        popupBinding?.root?.measure(0, 0)
        // measure(0, 0) passes UNSPECIFIED for both sides, so these are the content's natural
        // size; the width also becomes the window width.
        val popupWidth = popupBinding?.root?.measuredWidth ?: 0
        val popupHeight = popupBinding?.root?.measuredHeight ?: 0
        MsgApiModule2.logger.info(TAG, "showPopupMenu popupHeight = $popupHeight")
        // 获取锚点 View 的位置和尺寸
        val location = Rect()
        anchorView?.getGlobalVisibleRect(location)
        // 计算 PopupWindow 的目标位置
        val popupY = if (msg?.msgType == "TextDef") {
            location.top - popupHeight
        } else {
            location.top - popupHeight - 4f.dpToPx()
        }

        // Returns without showing when there is neither an anchor nor an Activity context, after
        // the items were already rebuilt. The x passed below centers the menu on the anchor:
        // center 540 px and width 300 px give 390.
        val parentView = anchorView?.rootView ?: (mContext as? Activity)?.window?.decorView ?: return
        // 创建 PopupWindow
        popupWindow = PopupWindow(popupBinding?.root, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // 显示 PopupWindow
        popupWindow?.showAtLocation(
            parentView,
            Gravity.NO_GRAVITY,
            location.centerX() - popupWidth / 2,
            popupY
        )
    }

    /**
     * Inner class so clicks reach the manager's popupWindow and action methods; each instance
     * holds the label list and message of one popup.
     */
    inner class ItemAdapter(
        private val context: Context?,
        private val lists: ArrayList<String>,
        private val message: MsgBeanImpl?,
        private val conversation: ConversationBean?
    ) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        inner class ItemViewHolder(val binding: MsgViewItemMenuPopupBinding) :
            RecyclerView.ViewHolder(binding.root)

        /**
         * View.inflate with a null parent means the item root's XML layout params are not resolved
         * against the RecyclerView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            // 加载菜单项布局
            val viewHolder = ItemViewHolder(
                MsgViewItemMenuPopupBinding.bind(
                    View.inflate(
                        context,
                        LayoutIds2.msg_view_item_menu_popup,
                        null
                    )
                )
            )

            return viewHolder
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = lists[position]
            // 设置文本内容
            holder.binding.label.text = item
            // 设置点击事件
            holder.binding.label.setOnClickListener {
                // 获取标签文本
                val labelText = holder.binding.label.text
                // The action is chosen by comparing the shown label with freshly resolved
                // localized strings, so it relies on setupMenuItems having used the same strings;
                // a label matching none does nothing, and each matched branch closes the popup.
                val copyStr = LocaleManager.getString2(StringResIds.copy).toString()
                // 处理点击事件
                if (labelText == copyStr) {
                    copyText(context, message?.text?.content)
                    popupWindow?.dismiss()
                } else if (labelText == LocaleManager.getString2(StringResIds.delete).toString()) {
                    showDeleteConfirm(message?.msgId)
                    popupWindow?.dismiss()
                } else if (labelText == LocaleManager.getString2(StringResIds.retreat).toString()) {
                    retreat(message?.msgId)
                    popupWindow?.dismiss()
                } else if (labelText == LocaleManager.getString2(StringResIds.collect_emoji).toString()) {
                    openUrl(context, message?.image?.getUrl())
                    popupWindow?.dismiss()
                }
            }

            // Dividers appear only between items: with two items, position 0 shows its divider and
            // position 1 hides it.
            if (position == lists.size - 1) {
                holder.binding.divider.visibility = View.GONE
            } else {
                holder.binding.divider.visibility = View.VISIBLE
            }
        }

        override fun getItemCount(): Int {
            return lists.size
        }
    }
}
