/*
 * A full-screen dialog waits five seconds, fetches the red-packet rain rank list for the current
 * room and shows it together with the current member's own score. onCreateView inflates the
 * binding once and calls initView, which loads the background, wires the close button and starts
 * loadRankList. That method posts a delayed call on the main-thread handler to apiGetRankList. The
 * request runs in the lifecycle coroutine scope and reports to RankResultHandler, which hides the
 * loading view and, on success, fills the score text and the RecyclerView.
 */
package com.velneto.family.dialog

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
import app.auth5.AuthManager
import app.client.NetworkManager
import app.family.api.FamilyPkRainApi
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.pk.PKFamilyRedRainList
import com.cydanix.feature.common.bean.bean.pk.PKFamilyRedRainMemberItem
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.family.boss.databinding.DialogSkillBossRpRewardRecordsBinding
import familyboss.FamilyAnimationCallback
import familyboss.FamilyBossMessageIds
import familyboss.FamilyBossViewIds
import familyboss.FamilyBossLayouts
import live.packetrain.PacketRainItem

/**
 * 技能Boss红包雨奖励结果弹窗
 */
class SkillBossRpRainRewardResultDialog : BaseDialogFragment(){

    companion object {
        const val TAG = "SkillBossRpRainRewardResultDlg"
    }

    /**
     * Drives the delayed load; its whole queue is cleared in onDestroy.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Delay in milliseconds before the rank request is sent.
     */
    private val LOAD_RANK_DELAY = 5000L

    var mBinding: DialogSkillBossRpRewardRecordsBinding?=null
    private var content: String? = null

    /**
     * sceneType and sceneId are read only when the delayed request fires, so a caller must set
     * them within the five-second delay for them to be sent.
     */
    var sceneType: String? = null
    var sceneId: Int? = null

    private var mSelectDatas = mutableListOf<PacketRainItem>();

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so inflation, initView and the delayed load run
        // only once per dialog instance, not once per view.
        if (mBinding==null){
            mBinding= DialogSkillBossRpRewardRecordsBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Widens the dialog window to full screen on every start.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroy() {
        // A null token removes every pending post, including the delayed fetch, so the request is
        // not sent after destruction.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun initView() {
        // Without a context, nothing is bound and no load is scheduled.
        if (context==null) return
        mBinding?.let { binding ->
            //设置背景图
            ImageLoader.loadBackground(
                binding.ivBg, FamilyAnimationCallback.bgRewardRecords,
                ViewUtils.dpToPx(274), ViewUtils.dpToPx(190)
            )

            binding.ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
            loadRankList()
        }
    }

    private fun loadRankList() {
        // Stays visible through the delay and the request until RankResultHandler hides it, on
        // success or failure.
        mBinding?.loadingView?.show()
        //数据获取 延迟5秒
        mHandler.postDelayed({
            apiGetRankList(RankResultHandler(this))
        }, LOAD_RANK_DELAY)
    }

    private fun apiGetRankList(callback: (result: Boolean, data: PKFamilyRedRainList?) -> Unit){
        // Tied to the fragment lifecycle, so a request still in flight is cancelled when that
        // lifecycle is destroyed.
        lifecycle.coroutineScope.launchSafe{
            try {
                //第1步:构造rid
                val room_id = Router.navigate("/get/room_id") as? Int
                // A missing or non-Int route result becomes 0, so "0" is sent as the room id.
                val rid = room_id?:0

                //第2步:数据获取
                val apiService =
                    NetworkManager.createService(FamilyPkRainApi::class.java)
                val rankDataRst = apiService.fetchPkRainList(rid.toString(), sceneType, sceneId)
                callback.invoke(true, rankDataRst)
            } catch (e: Throwable) {
                e.handleError()
                // Failure reaches the handler as (false, null) after the error has been reported.
                callback.invoke(false, null)
            }
        }
    }

    /**
     * A missing item or value counts as 0. For example, a value of 120 shows "120" followed by the
     * localized suffix.
     */
    fun showMyData(myRankData: PKFamilyRedRainMemberItem?) {
        //显示我的战绩
        val curParagrapValue = myRankData?.value?:0L
        content =  curParagrapValue.toString() + LocaleManager.getString(FamilyBossMessageIds.rewardSuffix)
        mBinding?.tvMyData?.text =content
    }

    /**
     * 排行榜数据回调
     * */
    class RankResultHandler(dialog: SkillBossRpRainRewardResultDialog): (Boolean, PKFamilyRedRainList?) -> Unit{
        /**
         * Dialog reference that the callback writes results into; it is set from the constructor
         * argument.
         */
        private var dialog : SkillBossRpRainRewardResultDialog? = null

        init {
            this.dialog = dialog
        }

        override fun invoke(result: Boolean, data: PKFamilyRedRainList?) {
            onRankLoaded(result, data)
        }

        private fun onRankLoaded(result: Boolean, data: PKFamilyRedRainList?) {
            val binding = dialog?.mBinding;
            binding?.loadingView?.hide()
            // On failure only the loading view is hidden, and the score text and list are left
            // untouched.
            if (result!=true) return
            // 找到自己对应的昵称和id
            val myData = data?.member_list?.find { it.member_id == AuthManager.memberManager().currentMember.member_id};
            dialog?.showMyData(myData)

            // A new layout manager and adapter are created for every delivered result.
            dialog?.mBinding?.rvRank?.layoutManager = LinearLayoutManager(dialog?.context);
            //排行榜的效果展示
            val skillBossRpRedRainRewardResultRankAdapter = SkillBossRpRainRankAdapter();
            skillBossRpRedRainRewardResultRankAdapter.replaceItems(data?.member_list);
            dialog?.mBinding?.rvRank?.adapter = skillBossRpRedRainRewardResultRankAdapter;
        }
    }

    /**
     * 总榜排行
     */
    class SkillBossRpRainRankAdapter : RecyclerView.Adapter<SkillBossRpRainRankAdapter.ViewHolder>() {
        var items: MutableList<PKFamilyRedRainMemberItem> = mutableListOf()

        fun replaceItems(list: List<PKFamilyRedRainMemberItem>?) {
            // A null list leaves the current items and the display unchanged.
            if (list == null) return;
            items.clear()
            items.addAll(list);
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(FamilyBossLayouts.itemRankList, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val datas = items.get(position)
            // The rank is the 1-based position, padded to two digits: index 0 shows "01", index 9
            // shows "10" and index 99 shows "100".
            val temp_position = position + 1;
            val showPosition =
                if (temp_position < 10) "0" + temp_position.toString() else temp_position.toString()

            holder.rankView.text = showPosition
            holder.nameView.text = datas.nickname ?: ""
            // A null value shows empty text here, while showMyData shows 0.
            holder.scoreView.text = datas.value?.toString() ?: ""

            ImageLoader.loadUrlWithDefaults(holder.avatarView, datas.avatar, isCircle = true)
        }


        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Child views are looked up once per holder and reused on every bind.
         */
        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val rankView = itemView.findViewById<TextView>(FamilyBossViewIds.tvRank)
            val avatarView = itemView.findViewById<ImageView>(FamilyBossViewIds.ivAvatar)
            val nameView = itemView.findViewById<TextView>(FamilyBossViewIds.tvNickname)
            val scoreView = itemView.findViewById<TextView>(FamilyBossViewIds.tvValue)
        }
    }

}
