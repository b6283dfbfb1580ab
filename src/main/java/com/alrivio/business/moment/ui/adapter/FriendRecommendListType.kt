/*
 * A list row that shows a horizontal strip of recommended friends inside the moment list. The row
 * registers with the event bus when built and stays subscribed until its owner calls unregister.
 * Each bind creates or reuses one inner adapter, feeds it the shared bean list and adds one
 * spacing decoration. Tapping the close view sends a user-setting update, then posts a refresh
 * event and shows a toast on success. Apply-status events from elsewhere patch matching members in
 * place and redraw only their cards.
 */
package com.alrivio.business.moment.ui.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.MomentApi
import app.analytics3.AnalyticsSdk
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.event.EventBusHelper
import app.event7.IMSecondRecommendEvent
import app.event7.RecommendFriendRefreshEvent
import app.ids.group2.LayoutRes2
import app.ids.group2.StringRes2
import app.locale2.LocaleManager
import app.ui.recycler.RecyclerItem
import network.ApiCall
import retrofit2.Callback
import retrofit2.Response
import com.cydanix.dp
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.business.moment.bean.UserSetting
import com.alrivio.business.moment.databinding.MomentListFriendRecomendBinding
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import module.lifecycle.ModuleLifecycle
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statistics.BaseEvent

/**
 * Only existRecommend == true shows the close view; false or null hides it.
 */
class FriendRecommendListType(var context: Context, baseBeanList: ArrayList<JsonBean?>?, listener: MomentActionListener, var existRecommend: Boolean?): RecyclerItem<List<JsonBean?>?, RecyclerView.ViewHolder>(baseBeanList) {

    private val simpleName = FriendRecommendListType::class.java.simpleName
    /**
     * Holds the same list reference passed to the superclass; the spacing decoration also reads
     * its size to find the last card.
     */
    private var beanList: ArrayList<JsonBean?>? = baseBeanList
    private var adapter2: FriendRecommendListAdapter? = null
    private var listener =listener

    init {
        // Registering in init means every instance keeps receiving events until unregister is
        // called.
        EventBusHelper.register(this)
    }

    override fun getViewType(): Int {
        return LayoutRes2.momentListFriendRecommend
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // A null or empty list returns before any binding, so a recycled view keeps its previous
        // adapter and close-view state.
        if (beanList == null || beanList!!.isEmpty()) return

        var binding = MomentListFriendRecomendBinding.bind(holder.itemView)

        // The inner adapter is created only on the first bind, with that bind's position; later
        // binds reuse it, attach it to the current view when needed and push new data.
        if(adapter2==null){
            adapter2 = FriendRecommendListAdapter(position, listener)
        }
        // Skips reassigning the same adapter, which would make RecyclerView drop and rebind its
        // child views.
        if(binding.recyclerView?.adapter !== adapter2){
            binding.recyclerView?.adapter = adapter2
        }

        // A new horizontal layout manager is set on every bind, even when the adapter is
        // unchanged.
        binding.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        StringBuilder().append("getItemType, onBindData baseBeanList =").append(beanList?.size)
        adapter2?.updateData(beanList)
        // Adds the decoration only while the view has none, so offsets are not stacked on repeated
        // binds.
        if(binding.recyclerView?.itemDecorationCount==0) {
            binding.recyclerView?.addItemDecoration(SpaceItemDecoration())
        }

        var closeView = binding.closeView

        if(existRecommend == true){
            closeView?.show()
        }else{
            closeView?.hide()
        }

        // The click listener is replaced on each bind; NoDoubleClickListener filters out rapid
        // repeat taps.
        closeView?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                // The request is enqueued and runs asynchronously; the callbacks below handle its
                // result.
                NetworkManager.createService(MomentApi::class.java)
                    .updateUserDefineCall(1, "recommend_second_degree", 0)
                    .enqueue(object:Callback<ResponseBaseBean<UserSetting>>{
                        override fun onResponse(call: ApiCall<ResponseBaseBean<UserSetting>>, response: Response<ResponseBaseBean<UserSetting>>) {
                            // Success is judged by HTTP status only; the body's content is not
                            // checked before refreshing.
                            if(response.isSuccessful()){
                                EventBusHelper.post(RecommendFriendRefreshEvent())
                                ToastUtils.show(LocaleManager.getString2(StringRes2.closeRecommendSuccess))
                            }else{
                                ApiErrorHandler.handleResponse(AppState.getContext(), response)
                            }
                        }
                        // Transport errors and exceptions go here, with a generic request-failed
                        // message.
                        override fun onFailure(call: ApiCall<ResponseBaseBean<UserSetting>>, t: Throwable) {
                            ApiErrorHandler.handleException(
                                AppState.getContext(),
                                t,
                                LocaleManager.getString2(StringRes2.requestFailed)
                            )
                        }
                    })
                // Analytics is sent right after enqueueing, whatever the request's result; nothing
                // is sent if the plugin is absent.
                AnalyticsSdk.findPlugin(ModuleLifecycle::class.java)?.run {
                    handleEvent(
                        BaseEvent("app_click").put(
                            "\$title",
                            "friends_moment"
                        ).put("\$element_content", "close_recommend")
                    )
                }

            }
        })

    }

    fun getBeanList(): ArrayList<JsonBean?>? {
        return beanList
    }

    fun unregister() {
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshRecommendListApplyStatusEvent(event: IMSecondRecommendEvent?) {
        // Compares each member's id with the event's member id; on a match it copies the apply
        // status into the shared item and redraws only that index. A null event matches members
        // whose id is also null.
        adapter2?.items?.forEachIndexed { index, jsonBean ->

            if (jsonBean is Member) {
                val member = jsonBean as Member?
                if (member!!.member_id == event?.member?.member_id) {
                    member!!.apply_friend_status = event?.member?.apply_friend_status
                    adapter2?.notifyItemChanged(index)
                }
            }
        }
    }

    // Horizontal spacing between recommended cards, mirrored for RTL layouts.
    inner class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Example in LTR with three cards: lefts are 10, 8, 8 and the last card also gets
            // right 10; in RTL the sides swap.
            val childPosition = parent.getChildAdapterPosition(view)
            val count = parent.adapter?.itemCount
            // With no adapter or no items the rect is left unchanged.
            if(count == null || count == 0) return

            when {
                // A single card gets 10 on both sides, regardless of layout direction.
                count == 1 -> {
                    outRect.apply {
                        left = 10.dp()
                        right = 10.dp()
                    }
                }
                childPosition == 0 -> {
                    if (LocaleManager.isRtlLayout) {
                        outRect.right = 10.dp()
                    } else {
                        outRect.left = 10.dp()
                    }
                }
                // Reached only for positions above 0 when there are at least two cards; the last
                // index comes from beanList's size, not the adapter count.
                childPosition == beanList!!.size - 1 -> {
                    if (LocaleManager.isRtlLayout) {
                        outRect.apply {
                            right = 8.dp()
                            left = 10.dp()
                        }
                    } else {
                        outRect.apply {
                            left = 8.dp()
                            right = 10.dp()
                        }
                    }
                }
                else -> {
                    // Middle cards get only a leading gap of 8, so each gap between cards comes
                    // from the card after it.
                    if (LocaleManager.isRtlLayout) {
                        outRect.apply {
                            right = 8.dp()
                        }
                    } else {
                        outRect.apply {
                            left = 8.dp()
                        }
                    }
                }
            }
        }
    }
}
