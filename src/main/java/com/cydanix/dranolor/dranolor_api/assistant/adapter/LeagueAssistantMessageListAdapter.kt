/*
 * Shows LeagueFormBean messages as a chat-style RecyclerView list, with the current member's own
 * messages on the right and all others on the left. getItemViewType compares each message's
 * user_id, as a string, with the member id read from AuthManager, and onCreateViewHolder inflates
 * the matching layout and holder. onBindViewHolder fills title, content, date and an optional
 * horizontal image strip, and right rows also get notify users and a status badge from bindStatus.
 * Callers replace or append the backing list with setMessages or addMessages, each of which
 * redraws the whole list, and get row taps through the item click listener.
 */
package com.cydanix.dranolor.dranolor_api.assistant.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.auth5.AuthManager
import app.locale2.LocaleManager

class LeagueAssistantMessageListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * onCreateViewHolder builds a left holder for any type other than rightViewType, so if
     * leftViewType were set equal to rightViewType every row would become a right row.
     */
    var leftViewType = 0
    val rightViewType = 1
    /**
     * Called from each row's container click, with false for right rows and true for left rows.
     */
    private var itemClickListener: ((data: LeagueFormBean, isAdmin: Boolean) -> Unit)? = null
    private val messages = mutableListOf<LeagueFormBean>()
    /**
     * Read once, on the first getItemViewType call, and cached for the life of this adapter.
     */
    private val currentMemberId by lazy { AuthManager.memberManager.getMember().member_id }

    /**
     * Appends to the current list; a null argument adds nothing but the whole list is still
     * redrawn.
     */
    fun addMessages(messages: List<LeagueFormBean>?) {
        messages?.let {
            this.messages.addAll(it)
        }
        this@LeagueAssistantMessageListAdapter.notifyDataSetChanged()
    }

    /**
     * Hands back the adapter's own backing list, so it reflects later add and set calls.
     */
    fun getMessages(): List<LeagueFormBean>? {
        return messages
    }

    fun getItemClickListener(): ((data: LeagueFormBean, isAdmin: Boolean) -> Unit)? {
        return itemClickListener
    }

    fun setItemClickListener(listener: ((data: LeagueFormBean, isAdmin: Boolean) -> Unit)?) {
        this.itemClickListener = listener
    }

    /**
     * Replaces the whole list; passing null leaves it empty.
     */
    fun setMessages(messages: List<LeagueFormBean>?) {
        this.messages.clear()
        messages?.let {
            this.messages.addAll(it)
        }
        this@LeagueAssistantMessageListAdapter.notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        // For example, a user_id of 42 becomes "42", and if the member id is "42" the row goes on
        // the right.
        return if (message.user_id.toString() == currentMemberId) {
            rightViewType // 用户自己的消息，设置为右侧
        } else {
            leftViewType // 其他用户的消息，设置为左侧
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == rightViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(LiveResourceIds.rightMessageItem, parent, false)
            LeagueAssistantMessageListRightHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(LiveResourceIds.leftMessageItem, parent, false)
            LeagueAssistantMessageListLeftHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = messages[position] ?: return
        if (holder is LeagueAssistantMessageListRightHolder) {
            holder.titleView.text = item.title
            holder.contentView.text = item.content
            holder.dateView.text = item.getPublishDateStr()
            holder.notifyUsersView.text = item.getNotifyUsersStr()
            bindStatus(holder.statusView, item)
            // Both branches set visibility and maxLines because holders are recycled and would
            // otherwise keep the previous row's settings: with images, content is cut to one line,
            // and without them it gets four.
            if (item.images.isNullOrEmpty() == false) {
                holder.imageList.visibility = View.VISIBLE
                holder.contentView.maxLines = 1
                // The layout manager and image adapter are created once per holder and reused on
                // later binds; only the items change.
                if (holder.imageList.adapter == null) {
                    holder.imageList.layoutManager =
                        LinearLayoutManager(holder.imageList.context, RecyclerView.HORIZONTAL, false)
                    holder.imageList.adapter = LeagueAssistantImageListAdapter<String>(false)
                }
                // Touches on the image strip are passed to the container, so tapping an image
                // still reaches the container's click listener.
                holder.imageList.setOnTouchListener { _, event ->
                    return@setOnTouchListener holder.container.onTouchEvent(event)
                }
                val adapter = holder.imageList.adapter
                // setItems runs only when the strip holds the image adapter type that this method
                // installs.
                if (adapter is LeagueAssistantImageListAdapter<*>) {
                    (adapter as LeagueAssistantImageListAdapter<String>).setItems(item.images)
                }
            } else {
                holder.imageList.visibility = View.GONE
                holder.contentView.maxLines = 4
            }

            // A new listener is set on each bind and captures this item, so a recycled holder
            // reports the item it was last bound to.
            holder.container.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    itemClickListener?.invoke(item, false)
                }
            })
        } else if (holder is LeagueAssistantMessageListLeftHolder) {
            // Left rows bind the same fields as right rows except status and notify users, which
            // the left holder does not look up.
            holder.titleView.text = item.title
            holder.contentView.text = item.content
            holder.dateView.text = item.getPublishDateStr()
            if (item.images.isNullOrEmpty() == false) {
                holder.imageList.visibility = View.VISIBLE
                holder.contentView.maxLines = 1
                if (holder.imageList.adapter == null) {
                    holder.imageList.layoutManager =
                        LinearLayoutManager(holder.imageList.context, RecyclerView.HORIZONTAL, false)
                    holder.imageList.adapter = LeagueAssistantImageListAdapter<String>(false)
                }
                holder.imageList.setOnTouchListener { _, event ->
                    return@setOnTouchListener holder.container.onTouchEvent(event)
                }
                val adapter = holder.imageList.adapter
                if (adapter is LeagueAssistantImageListAdapter<*>) {
                    (adapter as LeagueAssistantImageListAdapter<String>).setItems(item.images)
                }
            } else {
                holder.imageList.visibility = View.GONE
                holder.contentView.maxLines = 4
            }

            holder.container.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Left rows report true as the second argument, whereas right rows report
                    // false.
                    itemClickListener?.invoke(item, true)
                }
            })
        }
    }

    /**
     * Views are looked up once when the holder is created, and the rightMessageItem layout must
     * contain every one of these ids.
     */
    class LeagueAssistantMessageListRightHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ViewGroup = view.findViewById(ViewIds2.messageContainer)
        val dateView: TextView = view.findViewById(ViewIds2.dateText)
        val statusView: TextView = view.findViewById(ViewIds2.statusText)
        val titleView: TextView = view.findViewById(ViewIds2.titleText)
        val contentView: TextView = view.findViewById(ViewIds2.contentText)
        val imageList: RecyclerView = view.findViewById(ViewIds2.imageList)
        val notifyUsersView: TextView = view.findViewById(ViewIds2.notifyUsersText)
    }
    /**
     * Holds the views for leftMessageItem, which has no status or notify users fields.
     */
    class LeagueAssistantMessageListLeftHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ViewGroup = view.findViewById(ViewIds2.messageContainer)
        val dateView: TextView = view.findViewById(ViewIds2.dateText)
        val titleView: TextView = view.findViewById(ViewIds2.titleText)
        val contentView: TextView = view.findViewById(ViewIds2.contentText)
        val imageList: RecyclerView = view.findViewById(ViewIds2.imageList)
    }

    /**
     * Status 2 and 3 get their own label, text color and background, while status 1 and any other
     * value share the default set. Every branch sets all three so a recycled view never keeps an
     * earlier style.
     */
    fun bindStatus(tv: TextView, data: LeagueFormBean) {
        when (data.status) {
            1 -> {
                tv.setText(LocaleManager.getString2(StringRes2.statusDefaultLabel))
                tv.setTextColor(Color.parseColor("#792B00"))
                tv.setBackgroundResource(DrawableIds.statusDefaultBackground)
            }
            2 -> {
                tv.setText(LocaleManager.getString2(StringRes2.status2Label))
                tv.setTextColor(Color.parseColor("#006840"))
                tv.setBackgroundResource(DrawableIds.status2Background)

            }
            3 -> {
                tv.setText(LocaleManager.getString2(StringRes2.status3Label))
                tv.setTextColor(Color.parseColor("#871212"))
                tv.setBackgroundResource(DrawableIds.status3Background)
            } else -> {
                tv.setText(LocaleManager.getString2(StringRes2.statusDefaultLabel))
                tv.setTextColor(Color.parseColor("#792B00"))
                tv.setBackgroundResource(DrawableIds.statusDefaultBackground)
            }
        }
    }
}
