/*
 * Shows a full-screen ranking of members fetched for the current room and scene, together with the
 * signed-in member's own value, after a fixed delay. onCreateView inflates the binding and calls
 * initView, which sets backgrounds and click handlers and starts loadRankList. loadRankList posts
 * apiGetRankList on a main-looper handler, and its callback fills the value text through
 * showMyData and attaches the nested adapter. The action stored by bindData runs on dismissal, and
 * the content-text click runs and clears it first so onDismiss does not run it again.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog

import android.annotation.SuppressLint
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
import com.cydanix.feature.common.bean.bean.pk.PKFamilyRedRainList
import com.cydanix.feature.common.bean.bean.pk.PKFamilyRedRainMemberItem
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveFamilyGamePkDialogPacketRainRewardRankBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.uikit.containers.BaseDialogFragment

class PKFamilyGamePublicLivePacketRainRewardRankDialog : BaseDialogFragment() {
    private val TAG = PKFamilyGamePublicLivePacketRainRewardRankDialog::class.java.simpleName
    private var mBinding: PublicLiveFamilyGamePkDialogPacketRainRewardRankBinding? = null
    /**
     * Callback set through bindData; cleared after the content-text click so it fires only once on
     * that path.
     */
    private var mPositiveAction: (() -> Unit)? = null
    /**
     * Holds the delayed rank request; onDismiss removes anything still pending.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    // Delay in milliseconds before the rank list is requested
    private val LOAD_RANK_DELAY = 5000L
    private var content:String?=null

    /**
     * sceneType and sceneId are read only when the delayed request is built, so values set before
     * the delay ends are used.
     */
    var sceneType: String?=null
    var sceneId: Int?=null

    /**
     * Collapses the three request outcomes into a flag: success passes the data through, while
     * failure and error both report (false, null).
     */
    private fun apiGetRankList(cb: (Boolean, PKFamilyRedRainList?) -> Unit) {
        val dranoLor = NetworkManager.createService(DranoLorApi::class.java)
        enqueueApi(dranoLor.getPkRainList(
            DranoLorState.currentRoom?.id,
            sceneType,
            sceneId),false
        ) {
            onSuccess { call, data ->
                cb.invoke(true, data)
            }
            onFailure { call, result ->
                cb.invoke(false, null)
            }
            onError { call, throwable ->
                cb.invoke(false, null)
            }
        }
    }

    /**
     * The loading view stays visible through the delay and is hidden whatever the outcome; on
     * failure the list and value text are left as they were.
     */
    private fun loadRankList() {
        mBinding?.rankLoadingView?.show()
        mHandler.postDelayed({
            apiGetRankList { success, list ->
                mBinding?.rankLoadingView?.hide()
                if (success) {
                    // Finds the signed-in member by member_id; with no match or no list, null is
                    // passed on and the value shows as zero.
                    val myData = list?.member_list?.find { rain->
                        rain.member_id == AuthManager.getInstance().getCurrentMember().member_id
                    }
                    showMyData(myData)
                    // A new layout manager and adapter are attached each time a successful result
                    // arrives.
                    mBinding?.rankRecyclerView?.layoutManager = LinearLayoutManager(context)
                    mBinding?.rankRecyclerView?.adapter = FamilyGamePKPacketRainRankAdapter().apply {
                        setItems(list?.member_list)
                    }
                }
            }
        }, LOAD_RANK_DELAY)
    }

     fun showMyData(myRankData: PKFamilyRedRainMemberItem?) {
        // A value of 120 gives "120" followed by the localized suffix; a missing item gives "0"
        // plus the suffix.
        content = "${myRankData?.value ?: 0}" + LocaleManager.getString(StringRes2.rankValueSuffix)
        mBinding?.rankValueText?.text = content
    }

    fun bindData(action: (() -> Unit)?) {
        mPositiveAction = action
    }


    fun initView() {
        // Back press and outside touches do not close the dialog, so the two click handlers below
        // are the ways the user can close it here.
        setCancelable(false)
        // Sizes are given in dp and converted to pixels.
        ImageLoader.loadBackgroundWithDefaults(mBinding?.rankContentLayout, DrawableIds.rankContentBackground, ViewUtils.dpToPx(344), ViewUtils.dpToPx(431))
        ImageLoader.loadBackgroundWithDefaults(mBinding?.rankTopLayout, DrawableIds.rankFooterBackground, ViewUtils.dpToPx(218), ViewUtils.dpToPx(190))

        mBinding?.rankImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.contentText?.setOnClickListener {
            mPositiveAction?.invoke()
            mPositiveAction = null
            dismissAllowingStateLoss()
        }
        loadRankList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created only while mBinding is null, so a recreated view reuses it and
        // initView, including the delayed load, does not run again.
        if (mBinding == null) {
            mBinding = PublicLiveFamilyGamePkDialogPacketRainRewardRankBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen; done in onStart because the window
        // exists by then.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mPositiveAction?.invoke()
        // Drops the delayed request if it has not fired yet.
        mHandler.removeCallbacksAndMessages(null)
    }

    class FamilyGamePKPacketRainRankAdapter : RecyclerView.Adapter<FamilyGamePKPacketRainRankAdapter.PacketRainRankViewHolder>() {
        @JvmField
        var items = mutableListOf<PKFamilyRedRainMemberItem>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PacketRainRankViewHolder {
            return PacketRainRankViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    LiveResourceIds.itemPacketRainRank, parent, false
                )
            )
        }

        /**
         * A null list leaves the current items untouched; a non-null list replaces them all and
         * redraws.
         */
        fun setItems(list: List<PKFamilyRedRainMemberItem>?) {
            list?.let {
                items.clear()
                items.addAll(it)
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = items.size

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: PacketRainRankViewHolder, position: Int) {
            val item = items?.get(position)
            val rank = position + 1
            // Ranks below ten get a leading zero: position 0 shows "01", position 9 shows "10".
            val rankStr = if (rank < 10) "0$rank" else "$rank"
            holder.rankText.text = rankStr
            holder.nicknameView.text = "${item?.nickname}"
            holder.valueView.text = "${item?.value}"
            ImageLoader.loadUrlWithDefaults(holder.avatarView, item?.avatar, isCircle = true)
        }

        /**
         * Looks up the row views once per holder so binding does not search the layout again.
         */
        class PacketRainRankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val rankText: TextView = itemView.findViewById(ViewIds2.rankText)
            val avatarView: ImageView = itemView.findViewById(ViewIds2.avatarImage)
            val nicknameView: TextView = itemView.findViewById(ViewIds2.nicknameText)
            val valueView: TextView = itemView.findViewById(ViewIds2.valueText)
        }
    }
}
