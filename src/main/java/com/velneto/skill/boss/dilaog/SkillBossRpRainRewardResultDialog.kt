/*
 * Shows a full-screen dialog that, five seconds after its view is first built, fetches a red-rain
 * ranking for the current room and the scene set in sceneType and sceneId. It then fills a member
 * list and a line showing the signed-in member's value. onCreateView inflates the binding once and
 * calls initView, which wires the close button and calls loadRankList. loadRankList posts a
 * delayed task on a main-thread Handler; that task runs apiGetRankList in the lifecycle coroutine
 * scope and, on success, builds the nested adapter and calls showMyData. onDestroy clears the
 * Handler so a pending load does not run after the dialog is destroyed.
 */
package com.velneto.skill.boss.dilaog

import app.router2.Router
import account.AccountManager
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.SkillBossApi
import com.cydanix.feature.common.bean.bean.pk.PKFamilyRedRainList
import com.cydanix.feature.common.bean.bean.pk.PKFamilyRedRainMemberItem
import com.alrivio.core.common.api.handleApiError
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.skill.boss.databinding.DialogSkillBossRpRewardRecordsBinding
import app.image2.ImageLoader
import model.SelectData
import network.ApiClient
import res.Ids
import res.Layouts
import res.Strings
import resource.ResourceHelper as ResUtil

class SkillBossRpRainRewardResultDialog:BaseDialogFragment() {

    /**
     * In this file sceneType and sceneId are read only inside apiGetRankList, so values set before
     * the delayed load fires are the ones sent.
     */
    var sceneType:String? = null
    var sceneId:Int? = null

    var mBinding: DialogSkillBossRpRewardRecordsBinding? = null
    private var mSelectDatas:MutableList<SelectData> = mutableListOf()
    private var mHandler = Handler(Looper.getMainLooper())
    private var content:String? = null
    /**
     * Delay in milliseconds before the request is sent; the loading view stays visible for this
     * time.
     */
    private val LOAD_RANK_DELAY = 5000L

    companion object {
        const val TAG: String ="SkillBossRpRainRewardResultDlg"

        fun createInstance(): SkillBossRpRainRewardResultDialog {
            val fragment = SkillBossRpRainRewardResultDialog()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The binding is inflated and initialized only when none is held, so a later onCreateView
        // reuses the same root and does not schedule a second load.
        if (mBinding == null) {
            mBinding = DialogSkillBossRpRewardRecordsBinding.inflate(inflater,container,false)
            initView()
        }
        return mBinding?.root
    }


    private fun initView() {
        context ?: return
        mBinding?.apply {
             ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
            loadRankList()
        }
    }


    override fun onDestroy() {
        // Passing null removes every pending callback, including the delayed rank load, so it
        // cannot touch the binding after destroy.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
        )
    }

    private fun loadRankList(){
        mBinding?.loadingView?.show()
        mHandler.postDelayed({
            // On failure only the loading view is hidden; the list and the own-value line keep
            // whatever they showed before.
            apiGetRankList() { isSuc,rankS ->
                mBinding?.loadingView?.hide()
                if (isSuc) {
                    // Entry of the signed-in member, if present in the list
                    var myRank = rankS?.member_list?.firstOrNull { it.member_id == AccountManager.getInstance().getMember().member_id }
                    showMyData(myRank)

                    // Each successful load installs a new layout manager and a fresh adapter, not
                    // an update of the old one.
                    mBinding?.rvRank?.layoutManager = LinearLayoutManager(context)
                    mBinding?.rvRank?.adapter = SkillBossRpRainRankAdapter().apply {
                        setItems(rankS?.member_list)
                    }
                }
            }
        }, LOAD_RANK_DELAY)


    }
    private fun apiGetRankList(callBack:(isSuc:Boolean, rankList: PKFamilyRedRainList?)->Unit) {
        lifecycle.coroutineScope.launchSafe {
            try {
                // A null or non-Int router result falls back to 0, which is sent to the API as the
                // string "0".
                val roomId = Router.navigate("/get/room_id") as? Int ?: 0
                val response = ApiClient.create(SkillBossApi::class.java).getRedRainRankList(roomId.toString(), sceneType, sceneId)
                callBack.invoke(true, response)
            } catch (e: Throwable) {
                e.handleApiError()
                callBack.invoke(false,null)
            }
        }
    }

    /**
     * Rows are shown in the order the response lists them, and the rank number is derived from the
     * position, not from any field of the item.
     */
    class  SkillBossRpRainRankAdapter ()   : RecyclerView.Adapter<SkillBossRpRainRankAdapter.ViewHolder>() {

        var memberItems: MutableList<PKFamilyRedRainMemberItem> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(Layouts.item_skill_boss_rp_rain_rank, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return  memberItems.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val memberItem  = memberItems[position]
            // Ranks are padded to two digits: position 0 shows "01", position 9 shows "10",
            // position 99 shows "100".
            holder.rankText.text = if((position + 1) < 10) "0${position + 1}" else "${position + 1}"
            // A null nickname or value shows as empty text instead of "null".
            holder.nicknameText.text = memberItem.nickname?:""
            holder.valueText.text = memberItem.value?.toString()?:""
            ImageLoader.loadUrlWithOptions(holder.avatarImage, memberItem.avatar, isCircle = true)
        }

        class ViewHolder(view: View) :  RecyclerView.ViewHolder(view) {
            val rankText: TextView = view.findViewById(Ids.tv_rank)
            val avatarImage: ImageView = view.findViewById(Ids.iv_avatar)
            val nicknameText: TextView = view.findViewById(Ids.tv_nickname)
            val valueText: TextView = view.findViewById(Ids.tv_value)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(items: List<PKFamilyRedRainMemberItem>?) {
            if(items != null){
                memberItems.clear()
                memberItems.addAll(items)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * If the member is missing from the list or has no value, the line shows 0; for example, a
     * value of 120 shows "120" followed by the unit string.
     */
    fun showMyData(myRank: PKFamilyRedRainMemberItem?) {
        val valueNum = myRank?.value ?:0L
        content = valueNum.toString() + ResUtil.getString(Strings.rp_rain_reward_unit)
        mBinding?.tvMyValue?.text = content
    }
}
