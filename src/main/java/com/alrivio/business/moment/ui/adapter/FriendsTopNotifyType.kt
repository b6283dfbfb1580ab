/*
 * Renders the top notice card of the friends moment list from the bean's state string. Three
 * states are shown, and "state_close" or any other value hides the card. In the not-notified state
 * the button nudges friends: it enqueues publishInvitation, and a successful reply shows a toast
 * and moves the bean to the has-notify state through markHasNotify. The no-friend state routes to
 * the invite page. Exposure and click analytics go to the AnalyticsApi plugin found through
 * AnalyticsSdk, each guarded by a flag held on the item instance.
 */
package com.alrivio.business.moment.ui.adapter

import network.ApiCall
import retrofit2.Callback
import retrofit2.Response
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.client.NetworkManager
import app.common2.ToastUtils
import app.ids.group2.DrawableRes2
import app.ids.group2.LayoutRes2
import app.ids.group2.StringRes2
import app.locale2.LocaleManager
import app.router2.Router
import api.MomentApi
import app.ui.recycler.RecyclerItem
import statistics.PopupClickEvent
import statistics.PopupExposeEvent

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alrivio.business.moment.databinding.MomentFriendTopNotifyBinding
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.moment.common.bean.FriendNotifyBean

class FriendsTopNotifyType(
    var context: Context,
    var notifyBean: FriendNotifyBean?,
    var listener: NotifyListener?
) : RecyclerItem<FriendNotifyBean, RecyclerView.ViewHolder>(notifyBean) {
    /**
     * These per-instance flags are never reset, so rebinding the same item after scrolling does
     * not report again; only a new FriendsTopNotifyType starts with both false.
     */
    private var popupExposed = false
    private var buttonClicked = false


    // Reported at most once per item.
    private fun reportPopupShown(popupType: String) {
        // The flag is set before the plugin lookup, so if no AnalyticsApi plugin is found the
        // exposure still counts as reported and is not retried.
        if (popupExposed) return
        popupExposed = true
        val plugin = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        plugin?.let {
            val event = PopupExposeEvent()
            event.put("\$title", "friends_moment")
            event.put("common_popup_type", popupType)
            it.handleEvent(event)
        }
    }

    // Reported at most once per item.
    private fun reportPopupButton(popupType: String, buttonType: String) {
        // One flag covers both the nudge and the add-friends buttons, so only the first button
        // click of either kind on this item is reported.
        if (buttonClicked) return
        buttonClicked = true
        val plugin = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        plugin?.let {
            val event = PopupClickEvent()
            event.put("\$title", "friends_moment")
            event.put("common_popup_type", popupType)
            event.put("common_popup_button_content", buttonType)
            it.handleEvent(event)
        }
    }

    override fun getViewType(): Int {
        return LayoutRes2.moment_friend_top_notify
    }

    private var boundItemView: View? = null
    private var position: Int? = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = MomentFriendTopNotifyBinding.bind(holder.itemView)

        // Set defaults
        holder.itemView.visibility = View.VISIBLE
        // Views are recycled across states, so the colors, icon visibility and start drawable are
        // reset before the branch runs. The no-friend branch depends on these defaults because it
        // sets no drawable or colors of its own.
        binding.notifyLayout?.setNormalBackgroundColor(Color.WHITE)
        binding.notifyButton?.apply {
            setTextColor(Color.parseColor("#FFFFFF"))
            setNormalBackgroundColor(Color.parseColor("#B241FF"))
        }
        binding.notifyIcon?.visibility = View.GONE
        binding.notifyButton?.setCompoundDrawablesRelative(null, null, null, null)
        boundItemView = holder.itemView
        // The qualifier is needed because the bind parameter named position shadows the field.
        this@FriendsTopNotifyType.position = position

        // A null bean or a null state falls into else and hides the view, just like "state_close".
        when (notifyBean?.state) {
            "state_has_notify" -> {
                binding.notifyButton?.apply {
                    setNormalBackgroundColor(Color.parseColor("#8000BF8F"))
                    // Bounds are set from the minimum size because setCompoundDrawablesRelative,
                    // unlike its WithIntrinsicBounds variant, draws nothing for a drawable that
                    // has no bounds.
                    val drawable = this@FriendsTopNotifyType.context.resources.getDrawable(
                        DrawableRes2.ic_top_ring, null
                    )
                    drawable.setBounds(
                        0, 0, drawable.minimumWidth, drawable.minimumHeight
                    )
                    setCompoundDrawablesRelative(
                        drawable, null, null, null
                    )
                }
                binding.notifyText?.text =
                    context.getString(StringRes2.friends_notify_tip, buildNameList())
                binding.notifyButton?.text =
                    context.getString(StringRes2.friends_notified)
                // This replaces the listener left by an earlier bind, so a recycled view that was
                // in the not-notify state stops sending nudges.
                binding.notifyButton?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                    }
                })
            }

            "state_not_notify" -> {
                binding.notifyButton?.apply {
                    val drawable = this@FriendsTopNotifyType.context.resources.getDrawable(
                        DrawableRes2.ic_top_ring, null
                    )
                    drawable.setBounds(
                        0, 0, drawable.minimumWidth, drawable.minimumHeight
                    )
                    setCompoundDrawablesRelative(
                        drawable, null, null, null
                    )
                }
                binding.notifyText?.text =
                    context.getString(StringRes2.friends_notify_tip, buildNameList())
                binding.notifyButton?.text =
                    context.getString(StringRes2.friends_nudge)
                binding.notifyButton?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        sendNudgeRequest()
                        reportPopupButton("nudge", "nudge")
                    }
                })
                // Exposure is counted when the card is bound in this state, not when it is
                // clicked.
                reportPopupShown("nudge")
            }

            "state_no_friend" -> {
                binding.notifyText?.text = context.getString(StringRes2.no_friends_tip)
                binding.notifyButton?.text =
                    context.getString(StringRes2.add_friends)
                binding.notifyButton?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        openInvitePage()
                        reportPopupButton("add_moment", "add_friends")
                    }
                })
                reportPopupShown("add_moment")
            }

            "state_close" -> {
                holder.itemView.visibility = View.GONE
            }

            else -> {
                holder.itemView.visibility = View.GONE
            }
        }

    }

    // Quotes each name; after the third one, if more follow, appends the overflow text and stops.
    fun buildNameList(): String {
        // For names A, B, C, D the loop yields 「A」、「B」、「C」 followed by the overflow text. For
        // exactly A, B, C it yields 「A」、「B」、「C」 with no trailing separator. A null or empty list
        // gives an empty string.
        val sb = StringBuilder()
        notifyBean?.nameList?.let { nameList ->
            for ((index, name) in nameList.withIndex()) {
                sb.append("「").append(name).append("」")

                val size = notifyBean?.nameList?.size ?: 0
                // This is true only when another name follows the current one.
                if (index < size - 1) {
                    if (index >= 2) {
                        sb.append(LocaleManager.getString(StringRes2.name_list_more))
                        break
                    } else {
                        sb.append("、")
                    }
                }
            }
        }
        return sb.toString()
    }

    interface NotifyListener

    /**
     * Called after a successful nudge. It sets the state that the first when branch in
     * onBindViewHolder matches, then calls notifyItemChanged.
     */
    fun markHasNotify() {
        notifyBean?.state = "state_has_notify"
        notifyItemChanged()
    }

    fun openInvitePage() {
        Router.route("/moment/close_friend/invite").build()
    }

    fun sendNudgeRequest() {
        // The call is enqueued, so the callbacks run asynchronously. The UI changes only when the
        // HTTP status is successful, the body is non-null and its isSuccess flag is true.
        NetworkManager.createService(MomentApi::class.java)
            .publishInvitation().enqueue(object : Callback<ResponseBaseBean<ApiResult>> {
                override fun onResponse(
                    call: ApiCall<ResponseBaseBean<ApiResult>>, response: Response<ResponseBaseBean<ApiResult>>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            if (it.isSuccess) {
                                ToastUtils.showTextToast(LocaleManager.getString(StringRes2.nudge_success))
                                markHasNotify()
                            }
                        }
                    }
                }

                // A failure shows no toast and leaves the state as not-notified, so the nudge
                // button stays available.
                override fun onFailure(call: ApiCall<ResponseBaseBean<ApiResult>>, t: Throwable) {

                }
            })
    }
}
