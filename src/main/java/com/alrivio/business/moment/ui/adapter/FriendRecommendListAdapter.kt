/*
 * Turns a list of mixed beans into recommendation cards. A Member becomes a friend card with a
 * dismiss control, an add-friend button, a tip control and an avatar that opens the member's
 * profile. A FriendNotifyBean in state "state_not_notify" becomes a card inviting the user to
 * notify friends. The list is shared state: updateData replaces it, onBindViewHolder reads it, and
 * DeleteCallback removes from it after a successful dismiss, then calls listener.onDelete once it
 * is empty. Clicks start network calls whose results come back through DeleteCallback,
 * ApplyFriendCallback or the Retrofit ShieldCallback, and each of these updates the row or the
 * button it was given.
 */
package com.alrivio.business.moment.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import analytics.AnalyticsApi
import api.MomentApi
import app.client.NetworkManager
import app.common2.ToastUtils
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.router2.Router
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ViewUtils
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.moment.common.bean.FriendNotifyBean
import com.alrivio.mvvm.ViewModelObserver
import app.analytics3.AnalyticsSdk
import res.Ids
import res.Layouts
import res.Strings
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rx.schedule.IoMainTransformer
import statistics.BaseEvent

/**
 * itemTypePosition is used only as the argument to listener.onDelete when the list becomes empty.
 * A null listener means tip taps and an emptied list go unreported.
 */
class FriendRecommendListAdapter(val itemTypePosition: Int, val listener: MomentActionListener?) : RecyclerView.Adapter<FriendRecommendListAdapter.FriendRecommendViewHolder>() {
    /**
     * This is the log tag for the adapter and for the nested callbacks, which read it through the
     * adapter reference.
     */
    private var tag = FriendRecommendListAdapter::class.java.simpleName
    /**
     * This holds the very list passed to updateData, not a copy, so removals done by
     * DeleteCallback also show in the caller's list. Null counts as zero rows.
     */
    var items: ArrayList<JsonBean?>? = null
        private set
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendRecommendViewHolder {
        return FriendRecommendViewHolder(LayoutInflater.from(parent.context).inflate(Layouts.itemFriendRecommend, parent, false))
    }

    /**
     * Every visible row is rebound. Passing null clears the adapter.
     */
    fun updateData(data: ArrayList<JsonBean?>?) {
        items = data
        notifyDataSetChanged()
    }

    @SuppressLint("DifferentMethodCall", "CheckResult", "SetTextI18n")
    override fun onBindViewHolder(holder: FriendRecommendViewHolder, position: Int) {
        items?.let {
            // A null entry binds nothing, so the recycled row keeps whatever views and listeners
            // it last had.
            var data = it[position]
            data?.let {
                var target = data is Member
                LogFacade.logI(tag, "FriendRecommendListAdapter data is Member =${target}, data =${data}")
                val combineTipView = holder.itemView.findViewById<View>(Ids.cancelView)
                val avatar: ImageView = holder.itemView.findViewById(Ids.avatar)
                val badge: ImageView = holder.itemView.findViewById<ImageView>(Ids.badge)
                val sameFriendsTv: TextView = holder.itemView.findViewById(Ids.sameFriends)
                val applyTv: TextView = holder.itemView.findViewById(Ids.applyButton)
                val showTipView: View = holder.itemView.findViewById(Ids.showTip)
                // This branch sets the visibility of every view it uses, because a holder may have
                // been bound to a notify card before.
                if (data is Member) {
                    ViewUtils.gone(badge)
                    ViewUtils.visible(combineTipView)
                    // The comparison with true makes a null flag hide the tip.
                    if (data.show_recommend_tip_flag == true) {
                        ViewUtils.visible(showTipView)
                    } else {
                        ViewUtils.gone(showTipView)
                    }
                    ViewUtils.visible(avatar)
                    ImageLoader.loadUrlWithDefaults(avatar, data.avatar_url, isCircle = true)
                    // The shared-friend count, for example 3, is formatted into the
                    // sameFriendsCount string.
                    sameFriendsTv.text = LocaleManager.getFormattedString(Strings.sameFriendsCount, data.same_friends)
                    // Listeners are reassigned on every bind so they capture this row's bean and
                    // holder rather than those of a recycled row.
                    combineTipView.setOnClickListener(object : NoDoubleClickListener() {
                        @SuppressLint("UseCompatLoadingForDrawables", "CheckResult")
                        override fun onNoDoubleClick(v: View?) {
                            val t = (data as Member).member_id
                            LogFacade.logI(tag, "cancelView shieldUser t =${t}")
                            // The bean is handed to DeleteCallback so the row can be found by
                            // identity when the response arrives.
                            NetworkManager.createService(MomentApi::class.java)
                                    .getBlockedMember((data as Member).id)
                                    .compose(IoMainTransformer())
                                    .subscribe(DeleteCallback(this@FriendRecommendListAdapter, holder).apply { this.member = data })
                        }
                    })

                    // Only status 1 counts as applied. Any other value shows the enabled
                    // add-friend button.
                    if (data.apply_friend_status == 1) {
                        applyTv.text = LocaleManager.getString(Strings.applied)
                        ViewUtils.setDisabledStyle(applyTv)
                    } else {
                        applyTv.text = LocaleManager.getString(Strings.addFriend)
                        ViewUtils.setEnabledStyle(applyTv)
                    }

                    applyTv.setOnClickListener(object : NoDoubleClickListener() {
                        @SuppressLint("CheckResult")
                        override fun onNoDoubleClick(v: View?) {
                            // ApplyFriendCallback keeps the bean and this button, so a success
                            // disables the button and also marks the bean for later binds.
                            NetworkManager.createService(MomentApi::class.java)
                                    .applyFriend((data as Member).id, "1", "")
                                    .compose(IoMainTransformer())
                                    .subscribe(ApplyFriendCallback(this@FriendRecommendListAdapter, data, applyTv))
                        }
                    })

                    showTipView.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            listener?.onShowTip()
                        }
                    })
                    avatar.setOnClickListener(object : NoDoubleClickListener() {
                        @SuppressLint("CheckResult")
                        override fun onNoDoubleClick(v: View?) {
                            // The event is skipped if the analytics service is not available. An
                            // avatar tap always reports mutual_click_is_success as false.
                            val analytics = AnalyticsSdk.getService(AnalyticsApi::class.java)
                            analytics?.track(BaseEvent("mutual_click_template")
                                    .put("\$title", "friends_moment")
                                    .put("\$element_content", "recommend_card")
                                    .put("mutual_click_is_success", false)
                                    .put("mutual_object_id", (data as Member).id))
                            // Opens the member info route, passing the member's id.
                            Router.route("/member/info")
                                    .withParam("id", (data as Member).id)
                                    .withParam("from_tag", "FriendRecommendListAdapter167")
                                    .build()
                        }
                    })
                } else if (data is FriendNotifyBean) {
                    LogFacade.logI(tag, "getDataObservable data state = ${(data as FriendNotifyBean).state}")
                    // Notify beans in any other state bind nothing and leave the recycled views
                    // unchanged.
                    if ((data as FriendNotifyBean).state == "state_not_notify") {
                        ViewUtils.gone(combineTipView)
                        ViewUtils.gone(showTipView)
                        ViewUtils.gone(badge)
                        ViewUtils.visible(avatar)
                        // The avatar comes from the first entry of the friend list. A missing or
                        // empty list passes a null URL to the loader.
                        ImageLoader.loadUrlWithDefaults(avatar, (data as FriendNotifyBean).friendListBean?.list?.firstOrNull()?.avatar_url, isCircle = true)
                        sameFriendsTv.text = LocaleManager.getString(Strings.notifyFriendsTip)
                        applyTv.text = LocaleManager.getString(Strings.notifyFriends)
                        applyTv.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                shieldUser(applyTv)
                            }
                        })
                    }
                }
            }
        }
    }

    // Sends the friend invitation; the button switches to its done state once the server confirms.
    private fun shieldUser(tv: TextView) {
        // The call is enqueued to run asynchronously, and its result arrives in ShieldCallback.
        val t = NetworkManager.createService(MomentApi::class.java).publishInvitation()
        t.enqueue(ShieldCallback(tv))
    }

    /**
     * This holds the button to update. A failed request leaves the button as it was.
     */
    class ShieldCallback(tv: TextView) : Callback<ResponseBaseBean<ApiResult>> {
        var view: TextView = tv
        override fun onFailure(call: Call<ResponseBaseBean<ApiResult>>, t: Throwable) {
        }

        /**
         * The request must succeed at the HTTP level and the body must report isSuccess. Only then
         * are the toast, the notified text and the disabled style applied.
         */
        override fun onResponse(call: Call<ResponseBaseBean<ApiResult>>, response: Response<ResponseBaseBean<ApiResult>>) {
            if (response.isSuccessful) {
                val body = response.body()
                if (null != body && body.isSuccess) {
                    ToastUtils.showTextToast(LocaleManager.getString(Strings.notifySent))
                    view.text = LocaleManager.getString(Strings.notified)
                    ViewUtils.setDisabledStyle(view)
                }
            }
        }
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    class FriendRecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Removes a dismissed row once the server answers. The member field must be set before
     * subscribing, as the click handler does through apply; otherwise no row matches.
     */
    class DeleteCallback(private val adapter: FriendRecommendListAdapter, private val holder: FriendRecommendViewHolder) : ViewModelObserver<ResponseBaseBean<JsonBean>>(null) {
        /**
         * The row is matched by reference (===), not by equals.
         */
        var member: JsonBean? = null
        @SuppressLint("SetTextI18n")
        override fun onSuccess(t: ResponseBaseBean<JsonBean>) {
            super.onSuccess(t)
            LogFacade.logI(adapter.tag, "onDelete t =${t.code}, position1 = ${holder.adapterPosition}")
            // The row is looked up by its bean when the response arrives, not at bind time, so rows
            // removed or rebound in the meantime are accounted for. Both calls use the same index.
            val position = adapter.items?.indexOfFirst { it === member } ?: -1
            // The index is -1 when the bean is no longer in the list, for example after updateData
            // replaced it. Nothing is removed then, but the success toast still shows.
            if (position >= 0) {
                adapter.items?.removeAt(position)
                adapter.notifyItemRemoved(position)
            }
            ToastUtils.showTextToast(LocaleManager.getString(Strings.deleteSuccess))
            // isNullOrEmpty is also true for a null list, so the listener is told in that case
            // too.
            if (adapter.items.isNullOrEmpty() == true) {
                adapter.listener?.onDelete(adapter.itemTypePosition)
            }
        }
    }

    /**
     * Handles the add-friend result and tracks the outcome whether or not the request succeeded.
     */
    class ApplyFriendCallback(private val adapter: FriendRecommendListAdapter, private val data: JsonBean, private val tv: TextView) : ViewModelObserver<ResponseBaseBean<JsonBean>>(null) {
        @SuppressLint("SetTextI18n")
        override fun onNext(t: ResponseBaseBean<JsonBean>) {
            super.onNext(t)
            // Setting the status on the bean keeps the button in its applied state when the row is
            // rebound later.
            if (t.isSuccess) {
                LogFacade.logI(adapter.tag, "applyBeFriend t =${t}")
                (data as Member).apply_friend_status = 1
                tv.text = LocaleManager.getString(Strings.applied)
                ViewUtils.setDisabledStyle(tv)
            }
            // This event is sent on every response, with mutual_click_is_success taken from
            // t.isSuccess.
            val analytics = AnalyticsSdk.getService(AnalyticsApi::class.java)
            analytics?.track(BaseEvent("mutual_click_template")
                    .put("\$title", "friends_moment")
                    .put("\$element_content", "add_friend_recommend")
                    .put("mutual_click_is_success", t.isSuccess)
                    .put("mutual_object_id", (data as Member).id))
        }

        /**
         * A failed request is tracked with mutual_click_is_success false, and the button stays
         * enabled.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            val analytics = AnalyticsSdk.getService(AnalyticsApi::class.java)
            analytics?.track(BaseEvent("mutual_click_template")
                    .put("\$title", "friends_moment")
                    .put("\$element_content", "add_friend_recommend")
                    .put("mutual_click_is_success", false)
                    .put("mutual_object_id", (data as Member).id))
        }
    }
}
