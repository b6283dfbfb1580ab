/*
 * Shows a full-screen packet rain reward and rank dialog that the user cannot cancel by back press
 * or outside tap. When its view is first created, it groups and counts the items passed to
 * bindData, reports them to the server, and then waits five seconds before fetching the room's
 * rank list. A successful fetch puts the current user's totals in the title and fills a
 * RecyclerView with the ranking. Call bindData before the view is created, because the report
 * reads mSelectDatas at that moment. The stored action runs from the reward button or, if still
 * set, from onDismiss, which also cancels the delayed rank load.
 */
package com.cydanix.dranolor.dranolor_api.dialog.packetrain

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainRankItem
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainRankList
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogPacketRainRewardRankBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.uikit.containers.BaseDialogFragment
import live.packetrain.PacketRainItem

class PublicLivePacketRainRewardRankDialog : BaseDialogFragment() {

    /**
     * Kept across onCreateView calls, so the layout is inflated and initView runs only once per
     * dialog instance.
     */
    var mBinding: PublicLiveDialogPacketRainRewardRankBinding? = null
    private var mPositiveAction: (() -> Unit)? = null

    private val mSelectDatas = mutableListOf<PacketRainItem>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding =
                PublicLiveDialogPacketRainRewardRankBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // -1 is MATCH_PARENT, so the window fills the screen in both dimensions.
        dialog?.window?.setLayout(-1, -1)
    }

    /**
     * Missing user data prints zeros for gold, piglet and frame instead of leaving the title
     * empty.
     */
    internal fun showMyData(myRankData: PacketRainRankItem?) {
        val content = LocaleManager.getFormattedString(
            StringRes2.packet_rain_my_reward,
            myRankData?.gold ?: 0,
            myRankData?.piglet ?: 0,
            myRankData?.frame ?: 0
        )
        this.content = content
        mBinding?.titleText?.text = content
    }

    /**
     * A null list keeps the previous selection, while the action is always replaced, even by null.
     */
    fun bindData(datas: List<PacketRainItem>?, action: (() -> Unit)?) {
        mPositiveAction = action
        if (datas != null) {
            mSelectDatas.clear()
            mSelectDatas.addAll(datas)
        }
    }

    fun initView() {
        // Back presses and outside taps no longer dismiss the dialog, so only the close image and
        // the reward text close it.
        isCancelable = false

        ImageLoader.loadBackground(mBinding?.bodyLayout, DrawableIds.packet_rain_rank_bg, ViewUtils.dp(344), ViewUtils.dp(431))
        ImageLoader.loadBackground(mBinding?.footerLayout, DrawableIds.packet_rain_rank_footer_bg, ViewUtils.dp(218), ViewUtils.dp(190))

        mBinding?.closeImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The action is cleared before dismissing, so onDismiss does not run it a second time. The
        // close image leaves it set, so onDismiss runs it there.
        mBinding?.rewardText?.setOnClickListener {
            mPositiveAction?.invoke()
            mPositiveAction = null
            dismissAllowingStateLoss()
        }

        // The report is sent once, right away, before the rank list loads, and its result is
        // ignored.
        calculateAndReportReward()

        loadRankList()
    }

    /**
     * Success, failure and error are folded into one boolean, and data is null whenever it is
     * false. The room id sent is null if no room is current.
     */
    private fun apiGetRankList(cb: (success: Boolean, data: PacketRainRankList?) -> Unit) {
        val apiServices = NetworkManager.createService(DranoLorApi::class.java)
        val room = DranoLorState.currentRoom
        apiServices.getRedPacketRainRank(room?.id).enqueueApi {
            onSuccess { _, data ->
                cb.invoke(true, data)
            }
            onFailure { _, _ ->
                cb.invoke(false, null)
            }
            onError { _, _ ->
                cb.invoke(false, null)
            }
        }
    }

    /**
     * The count argument is the total number of selected items, not the number of grouped entries
     * in rewardList.
     */
    private fun apiReportReward(rewardList: List<String>, cb: (success: Boolean) -> Unit) {
        val apiServices = NetworkManager.createService(DranoLorApi::class.java)
        val room = DranoLorState.currentRoom
        apiServices.claimRedPacketRainReward(room?.id, mSelectDatas.size, rewardList)
            .enqueueApi {
                onSuccess { _, _ ->
                    cb.invoke(true)
                }
                onFailure { _, _ ->
                    cb.invoke(false)
                }
                onError { _, _ ->
                    cb.invoke(false)
                }
            }
    }

    private var content: String? = null

    /**
     * Each group becomes a "type-num-value" string. For example, two items of type 1 and value 50
     * give "1-2-50". Note that num sits in the middle, unlike the "type-value" grouping key.
     */
    private fun calculateAndReportReward() {
        val list = mutableListOf<String>()
        val datas = calculateRewardRequestMap(mSelectDatas)
        for ((_, v) in datas) {
            val type = v.type
            val num = v.num
            val value = v.value
            list.add(type.toString() + "-" + num + "-" + value)
            if (v.type == 1) {
                val count = v.num
                val amount = v.value
            }
            if (v.type == 2) {
                val count = v.num
                val amount = v.value
            }
            if (v.type == 3) {
                val count = v.num
                val amount = v.value
            }
        }

        apiReportReward(list) {

        }

    }

    // Groups the selected items by "type-value" and counts how many of each were picked
    private fun calculateRewardRequestMap(list: MutableList<PacketRainItem>?): HashMap<String, RewardRequestItem> {
        val map = HashMap<String, RewardRequestItem>()
        list?.forEach {
            val type = it.type
            val value = it.value
            // A null type or value becomes the text "null" in the key, so null fields group
            // together.
            val key = "$type-$value"
            if (!map.containsKey(key)) {
                map[key] = RewardRequestItem(type, value, 1)
            } else {
                map[key]?.apply {
                    // For three items with type 2 and value 10, num goes from 1 to 2 to 3.
                    this.num = (map[key]?.num ?: 1) + 1
                }
            }
        }
        return map
    }

    /**
     * A JSON bean that holds one group. Only its fields are read when the report strings are
     * built.
     */
    class RewardRequestItem(
        var type: Int? = 0,
        var value: Int? = 0,
        var num: Int? = 0,
    ) : JsonBean() {
    }

    private val TAG = PublicLivePacketRainRewardRankDialog::class.java.simpleName
    /**
     * Bound to the main looper, so the delayed load and its view updates run on the UI thread.
     * onDismiss removes all of its pending callbacks.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private fun loadRankList() {
        mBinding?.loadingView?.show()
        // The loading view stays visible during the LOAD_RANK_DELAY wait and the request. It is
        // hidden on both success and failure.
        mHandler.postDelayed({
            apiGetRankList { success2, data ->
                mBinding?.loadingView?.hide()
                if (success2) {
                    val items = data?.rank_list
                    // Finds the current user by comparing member id with AuthManager.userId. If
                    // the user is absent, the result is null and the title shows zeros.
                    val myRankData = items?.firstOrNull { it.member?.id == AuthManager.userId }
                    showMyData(myRankData)

                    // A new layout manager and adapter are attached only on success. On failure
                    // the list stays empty and the title keeps its layout text.
                    mBinding?.rankList?.layoutManager = LinearLayoutManager(context)
                    val adapter = PacketRainRankAdapter()
                    adapter.setItems(data?.rank_list)
                    mBinding?.rankList?.adapter = adapter
                }
            }
        }, LOAD_RANK_DELAY)
    }

    class PacketRainRankAdapter : RecyclerView.Adapter<PacketRainRankAdapter.PacketRainRankViewHolder>() {
        class PacketRainRankViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val rankView: TextView = view.findViewById(ViewIds2.tv_rank)
            val avatarView: ImageView = view.findViewById(ViewIds2.iv_avatar)
            val nicknameView: TextView = view.findViewById(ViewIds2.tv_nickname)
            val goldView: TextView = view.findViewById(ViewIds2.tv_gold)
            val pigletView: TextView = view.findViewById(ViewIds2.tv_piglet)
            val frameView: TextView = view.findViewById(ViewIds2.tv_frame)
        }

        @JvmField
        var items: MutableList<PacketRainRankItem> = mutableListOf()

        /**
         * A null list leaves the current items and does not refresh the view.
         */
        fun setItems(list: List<PacketRainRankItem>?) {
            list?.let {
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PacketRainRankViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(LiveResourceIds.item_packet_rain_rank, parent, false)
            return PacketRainRankViewHolder(view)
        }

        override fun onBindViewHolder(holder: PacketRainRankViewHolder, position: Int) {
            val rankData = items[position]
            holder.rankView.text =
                (position + 1).let { if (it < 10) "0$it" else it.toString() }
            // Calling toString on a nullable value shows the text "null" when the member or
            // nickname is missing.
            holder.nicknameView.text = rankData.member?.nickname.toString()
            holder.goldView.text = rankData.gold.toString()
            holder.pigletView.text = rankData.piglet.toString()
            holder.frameView.text = rankData.frame.toString()

            // Uses avatar first and falls back to avatar_url only when avatar is null.
            val avatar = rankData.member?.avatar ?: rankData.member?.avatar_url
            ImageLoader.loadUrl(holder.avatarView, avatar)
        }
    }

    /**
     * Runs the action on every dismissal where the reward text has not already cleared it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mPositiveAction?.invoke()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Five seconds, in milliseconds, passed to postDelayed before the rank request starts.
     */
    private val LOAD_RANK_DELAY = 5000L
}
