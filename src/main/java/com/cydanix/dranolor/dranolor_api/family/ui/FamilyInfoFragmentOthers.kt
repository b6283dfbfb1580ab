/*
 * Shows another family's profile to the current user, with a join button and a row of task reward
 * boxes for users who have no family. onCreateView inflates the binding once, creates the
 * presenter with this fragment as its callback, and lays out every section from whatever family
 * data is held. Each call then asks for fresh family info and tasks. When the presenter answers
 * through onFetchFamilyInfo, the stored bean is replaced and every section is rebuilt from it, and
 * join results come back through onApplyJoin. The box pulse animators go into a shared list so
 * they can be cancelled before a redraw and on destroy.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import app.auth5.AuthManager
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.decoration.LinearSpacingItemDecoration
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyInfoOthersBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyInfoMemberListAvatarAdapter
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyRoomListAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyRoomListWrapper
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTask
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTaskListData
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyTaskRewardJoinFamilyDialog
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.util5.dpToPx
import family.FamilyApi
import family2.FamilyInfoCallback
import family2.FamilyRoomActions
import family.scene.FamilyBadgeHelper
import family.presenter.FamilyMemberMinePresenter
import app.image2.ImageLoader
import kotlin.math.max
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.router2.Router
import app.text.span.TextStyleSpan

class FamilyInfoFragmentOthers : BaseImmersiveFragment(), FamilyInfoCallback {

    private val TAG = FamilyInfoFragmentOthers::class.java.simpleName

    /**
     * Kept across view re-creation. When it is non-null the views are already built, so
     * onCreateView returns the same root instead of inflating again.
     */
    private var mBinding: FragmentFamilyInfoOthersBinding? = null
    /**
     * Stays null until the first successful fetch. Every init method reads it through safe calls
     * and falls back to defaults such as grade 0, fighting level 1 or an empty member list.
     */
    private var mFamilyInfoBean: FamilyInfoBean? = null

    /**
     * Sent to the presenter's fetch and to the rank route, and forwarded as null if it was never
     * set.
     */
    var mFamilyId: String? = null

    private var mPresenter: FamilyRoomActions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On the first build initView runs before any family data exists, so the sections start
        // from their defaults until onFetchFamilyInfo rebuilds them.
        if (mBinding == null) {
            mBinding = FragmentFamilyInfoOthersBinding.inflate(inflater, container, false)
            mPresenter = FamilyMemberMinePresenter(this)
            initView()

        }
        // Runs on every onCreateView, including when the binding is reused, so coming back to the
        // page fetches the data again.
        refreshInfo()
        return mBinding?.root
    }

    private fun refreshInfo() {
        // The answer arrives asynchronously in onFetchFamilyInfo.
        mPresenter?.fetchFamilyInfo(mFamilyId)
        loadFamilyTasks(mFamilyId)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDestroy()
        mBinding?.apply {
            ivBox1.clearAnimation()
            ivBox2.clearAnimation()
            ivBox3.clearAnimation()
            // clearAnimation only removes view Animation objects, so the property AnimatorSets
            // that pulse the boxes are cancelled separately here.
            clearBoxAnim()
        }
    }

    /**
     * Called again after every successful fetch, so each init step must tolerate running more than
     * once; click listeners are simply replaced, and the room list guards its adapter setup.
     */
    private fun initView() {
        initTitleBar()
        initBg()
        initFamilyInfo()
        initMemberList()
        initRoomList()
        initApplyJoin()
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.setMiddleTitle(LocaleManager.getString(StringRes.familyInfoTitle))
        mBinding?.titleBar?.leftImg?.setImageResource(DrawableIds.backIcon)
        mBinding?.titleBar?.setBarBackgroundColor(android.R.color.transparent)
        mBinding?.titleBar?.middleTxt?.typeface = Typeface.DEFAULT_BOLD
        mBinding?.titleBar?.setBottomDivideWithVisibility(View.GONE)
        mBinding?.titleBar?.leftImg?.setOnClickListener {
            // The back icon returns to the navigation root rather than going back a single step.
            NavigationManager.popToRoot()
        }
    }

    private fun initBg() {
        // The fighting level is used as a string key into the config map, so level 3 looks up the
        // entry "3". The fixed URL is used when the config, the map or that entry is missing.
        val fightLevel = mFamilyInfoBean?.room?.ext?.family_grade?.fighting_level ?: 1
        val config = ConfigManager.getActiveConfigPref().get()
        val bgUrl =
            config?.family_app_config?.family_fighting_level_res?.get(fightLevel.toString())?.family_bg
                ?: "https://img.assets.example/upload/files/202305/2023050516012138299679.png"
        ImageLoader.loadUrlWithOptions(
            mBinding?.ivBg,
            bgUrl,
            Router.route("/cydanix/top/bg").build() as? Int ?: 0
        )
    }

    /**
     * Holds the running pulse sets of the reward boxes so that clearBoxAnim can stop them.
     */
    private lateinit var animatorSets: ArrayList<AnimatorSet>

    init {
        animatorSets = ArrayList()
    }

    /**
     * Cancels every set and empties the list, so the next setBoxStyle round starts with no pulses
     * running.
     */
    private fun clearBoxAnim() {
        for (animatorSet in animatorSets) {
            animatorSet.cancel()
        }
        animatorSets.clear()
    }


    /**
     * Fills the reward text and, after a short delay, places up to three task boxes along the
     * progress bar.
     */
    private fun initActivenessProgress(
        activeness: Int?,
        sortedWith: List<FamilyTask>?,
        total_coin: Int
    ) {
        // Sorts in ascending order, so box 1 gets the task with the smallest total_progress. Tasks
        // with a null progress sort first.
        val sortedTasks = sortedWith?.sortedBy { it.total_progress }
        mBinding?.apply {
            // For example, 110 coins becomes "110" followed by the localized unit, and this is the
            // substring that gets highlighted.
            val coinText = "${total_coin}${LocaleManager.getString(StringRes.familyCoinUnit)}"
            val rewardText = LocaleManager.getFormattedString(StringRes.dailyRewardCoinFormat, coinText)
            // The span covers the first place where coinText appears in the formatted sentence.
            val spannable = SpannableString(rewardText)
            //高亮金币数
            spannable.setSpan(
                object : TextStyleSpan(Color.parseColor("#FF4D72"), true, dpToPx(14).toFloat()) {
                    override fun onClick(widget: View) {
                    }
                },
                rewardText.indexOf(coinText),
                rewardText.indexOf(coinText) + coinText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A movement method is needed for the clickable span to receive touches.
            tvDailyReward.movementMethod = LinkMovementMethod.getInstance()
            tvDailyReward.setText(spannable, TextView.BufferType.SPANNABLE)
            val task1 = sortedTasks?.getOrNull(0)
            val task2 = sortedTasks?.getOrNull(1)
            val task3 = sortedTasks?.getOrNull(2)
            // endProgress is the largest threshold among the boxes that exist. For tasks at 20, 50
            // and 100 it is 100, and with a single task at 40 it is 40.
            var i = task1?.total_progress ?: 0
            i = max(i, task2?.total_progress ?: 0)
            val endProgress = max(i, task3?.total_progress ?: 0)
            progressActiveness.setProgress(100)
            // setBoxStyle reads the bar's width to place the boxes. The 200 ms delay gives the bar
            // time to be laid out, because before layout the width reads 0.
            clActiveness.postDelayed({
                // Old pulses are stopped before new ones start, so repeated task loads do not
                // stack animations on the same box.
                ivBox1.clearAnimation()
                ivBox2.clearAnimation()
                ivBox3.clearAnimation()
                clearBoxAnim()
                setBoxStyle(ivBox1, DrawableIds.box1Normal, DrawableIds.box1Received, tvBox1Value, endProgress, task1)
                setBoxStyle(ivBox2, DrawableIds.box2Normal, DrawableIds.box2Received, tvBox2Value, endProgress, task2)
                setBoxStyle(ivBox3, DrawableIds.box3Normal, DrawableIds.box3Received, tvBox3Value, endProgress, task3)

            }, 200)
            mBinding?.clActiveness?.show()


        }
    }

    /**
     * A task that is absent hides both views. Otherwise the box is placed at the task's share of
     * endProgress along the bar, its image is chosen from the task status, and it is given a click
     * dialog and a pulse.
     */
    private fun setBoxStyle(
        ivBox: ImageView?,
        resN: Int,
        resP: Int,
        tvBox: TextView,
        endProgress: Int,
        task: FamilyTask?
    ) {
        if (task == null) {
            ivBox?.hide()
            tvBox.hide()
            return
        }
        ivBox?.show()
        tvBox.show()

        tvBox.text = "${task?.total_progress ?: 0}"

        // Dividing by 0 is avoided: if endProgress is 0, every box sits at the start of the bar.
        val progress =
            if (endProgress == 0) 0f else ((task.total_progress ?: 0).toFloat()) / endProgress
        val totalWidth: Int = mBinding?.progressActiveness?.width ?: 0
        val boxWidth = dpToPx(30)
        // Example: with a 600 px bar and progress 0.5 the margin is 300. A 30 dp box is 90 px at
        // density 3, so for progress 1.0 the margin 600 is clamped to 510 to keep the box inside
        // the bar.
        var marginStart: Int = (totalWidth * progress).toInt()
        if (marginStart + boxWidth > totalWidth) {
            marginStart = totalWidth - boxWidth
        }

        LogFacade.info(
            TAG,
            "setBoxStyle::progress=$progress, totalWidth=$totalWidth, boxWidth=$boxWidth, marginStart=$marginStart"
        )

        // The margin is applied only when the box sits in a ConstraintLayout, because the cast
        // yields null otherwise.
        val param = (ivBox?.layoutParams as? ConstraintLayout.LayoutParams)
        param?.marginStart = marginStart
        ivBox?.layoutParams = param
        ivBox?.alpha = 1f
        // Status 2 shows the received image, and every other status shows the normal one.
        if (task.status == 2) {
            ivBox?.setImageResource(resP)
            ivBox?.alpha = 1f
        } else {
            ivBox?.setImageResource(resN)
        }
        ivBox?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val dialog = FamilyTaskRewardJoinFamilyDialog()
                dialog.bindData(task)
                dialog.setOnClickSubmitListener {
                    // Anchors get a toast and no join request is sent, which is the same rule the
                    // join button applies.
                    if (AuthManager.getMemberManager().getCurrentMember()?.isAnchor() == true) {
                        ToastUtils.showTextToast(LocaleManager.getString(StringRes.anchorCannotJoinFamily))
                        return@setOnClickSubmitListener
                    }
                    mPresenter?.applyJoin(
                        mFamilyInfoBean?.room?.id
                    )
                }
                NavigationManager.showDialog(dialog)
            }
        })
        ivBox?.let { showBoxAnimation(it) }
    }

    /**
     * Pulses the view from scale 1 to 1.3 and back on both axes over one second, repeating in
     * reverse forever until the set is cancelled.
     */
    private fun showBoxAnimation(v: View) {
        val animatorX = ObjectAnimator.ofFloat(v, "scaleX", 1f, 1.3f, 1f)
        animatorX?.duration = 1000
        animatorX?.repeatCount = ObjectAnimator.INFINITE
        animatorX?.repeatMode = ObjectAnimator.REVERSE

        val animatorY = ObjectAnimator.ofFloat(v, "scaleY", 1f, 1.3f, 1f)
        animatorY?.duration = 1000
        animatorY?.repeatCount = ObjectAnimator.INFINITE
        animatorY?.repeatMode = ObjectAnimator.REVERSE

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorX, animatorY)
        val interpolate = LinearInterpolator()
        animatorSet.interpolator = interpolate
        animatorSet.start()

        // Registered so that clearBoxAnim and onDestroy can stop it, since an infinite set would
        // otherwise keep running.
        animatorSets.add(animatorSet)
    }

    /**
     * Fills the header: avatar, name, ID, grade badge, nameplate and weekly rank.
     */
    private fun initFamilyInfo() {
        mBinding?.apply {
            ImageLoader.loadUrlWithOptions(ivFamilyAvatar, mFamilyInfoBean?.room?.family_avatar_url)
            tvFamilyName.text = mFamilyInfoBean?.room?.title_theme
            tvCountry.text = mFamilyInfoBean?.room?.ext?.leader?.country_icon
            tvFamilyId.text = "ID:${mFamilyInfoBean?.room?.id}"
            val familyGrade = mFamilyInfoBean?.room?.ext?.family_grade?.grade ?: 0
            val familySign = FamilyBadgeHelper.getLevelImageRes(familyGrade)
            ivFamilyGrade.setImageResource(familySign)
            tvNameplate.text = mFamilyInfoBean?.room?.ext?.family_nameplates

            ///名牌
            //1.拿到对应的战力等级
            val fightLevel = mFamilyInfoBean?.room?.ext?.family_grade?.fighting_level ?: 1
            //2.获取config的配置信息
            val config = ConfigManager.getActiveConfigPref().get()
            val plateUrl =
                config?.family_app_config?.family_fighting_level_res?.get(fightLevel.toString())?.name_plate
            //2.获取阿拉伯配置
            val plateUrlAr =
                config?.family_app_config?.family_fighting_level_res?.get(fightLevel.toString())?.name_plate_ar
            // The bundled nameplate is set first, and the remote plate for the fighting level is
            // then loaded into the same view.
            ivNameplate.setImageResource(DrawableIds.defaultNameplate)

            // RTL layouts use the Arabic plate URL and all other layouts use the default one.
            if (LocaleManager.isRtlLayout) {
                ImageLoader.loadUrlWithOptions(ivNameplate, plateUrlAr)
            } else {
                ImageLoader.loadUrlWithOptions(ivNameplate, plateUrl)
            }

            // A weekly rank of 0, or a missing one, is shown as the not-ranked text, and any other
            // value is shown as its number after a space.
            var rank = mFamilyInfoBean?.room?.ext?.family_rank_week ?: 0
            tvWeekRank.text = " ${
                if (rank == 0) LocaleManager.getString(
                    StringRes.notRanked
                ) else rank.toString()
            }"
            layoutWeekRank.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Builds the route to the family rank list for this family's id.
                    Router.route("/rank/list/main")
                        .addParameter("rank_name", "family")
                        .addParameter("room_id", mFamilyId)
                        .build()
                }

            })
        }
    }

    private fun initMemberList() {
        mBinding?.let {
            it.tvMemberTitle.text = LocaleManager.getString(StringRes.familyMembers)
            val cur = mFamilyInfoBean?.room?.ext?.family_grade?.cur_member_count ?: 0
            val max = mFamilyInfoBean?.room?.ext?.family_grade?.up_member_count ?: 0
            // Shows the current and maximum member counts as, for example, "12/50", and "0/0"
            // before any data has loaded.
            it.tvMemberCount.text = "$cur/$max"

            it.rvMembers.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val mutableList = mFamilyInfoBean?.member_list?.toMutableList()
            val adapter = FamilyInfoMemberListAvatarAdapter(mutableList)
            it.rvMembers.adapter = adapter
            adapter.updateMembers(mFamilyInfoBean?.member_list)
            adapter.setListener(object : FamilyInfoMemberListAvatarAdapter.OnMemberClickListener {
                override fun onMemberClick(member: Member) {
                    Router.route("/member/info")
                        .addParameter("id", member.id)
                        .addParameter("from_tag", "FamilyInfoFragmentOthers175")
                        .build()
                }
            })

            // The count text and the more icon both open the full member list for this room id.
            it.tvMemberCount.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/public/live/family/member_list")
                        .addParameter("room_id", mFamilyInfoBean?.room?.id)
                        .build()
                }
            })
            it.ivMemberMore.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/public/live/family/member_list")
                        .addParameter("room_id", mFamilyInfoBean?.room?.id)
                        .build()
                }
            })
        }
    }

    private fun initRoomList() {
        mBinding?.let {
            it.rvRooms.apply {
                layoutManager = LinearLayoutManager(context)
                // initView runs again after each fetch, so the decoration and the adapter are
                // added only once; otherwise the item spacing would stack on every refresh.
                if (adapter == null) {
                    addItemDecoration(LinearSpacingItemDecoration(dpToPx(8)))
                    val familyRoomListAdapter = FamilyRoomListAdapter()
                    familyRoomListAdapter?.listener = { room ->
                        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().also { bean ->
                            bean.room_id = room.id
                            bean.n_type = 1
                            bean.enter_type = "family_list"
                            bean.come_from = "family_room_list"
                        }).build()
                    }
                    adapter = familyRoomListAdapter
                }
                // Shows the empty view at once, before the room request returns.
                setEmptyView()
            }
        }
        // Requests page 1 of rooms for the family's room id. The empty view is re-evaluated
        // whether or not the request succeeds.
        FamilyApi.api().getFamilyMemberPage(mFamilyInfoBean?.room?.id, 1) { success, data ->
            if (success) {
                val dataWrapper: FamilyRoomListWrapper? = data as? FamilyRoomListWrapper
                (mBinding?.rvRooms?.adapter as? FamilyRoomListAdapter)?.setItems(dataWrapper?.list)
            }
            setEmptyView()
        }
    }

    /**
     * The empty view is shown when the adapter is missing or has no items, and hidden otherwise.
     */
    private fun setEmptyView() {
        val itemCount = (mBinding?.rvRooms?.adapter as? FamilyRoomListAdapter)?.items?.size ?: 0
        if (itemCount == 0) mBinding?.emptyView?.visibility = View.VISIBLE else mBinding?.emptyView?.visibility = View.GONE
    }

    /**
     * The join area appears only when the current member has no family.
     */
    private fun initApplyJoin() {
        if (AuthManager.getMemberManager().getCurrentMember().family == null) {
            val requestJoinId = mFamilyInfoBean?.room?.ext?.request_join_id
            // A non-null request_join_id means an application is already pending, so the button is
            // disabled and shows the pending text.
            if (requestJoinId != null) {
                //申请过
                mBinding?.tvApplyJoin?.isEnabled = false
                mBinding?.tvApplyJoin?.text = LocaleManager.getString(StringRes.applyJoinPending)
            } else {
                //未申请过
                mBinding?.tvApplyJoin?.isEnabled = true
                mBinding?.tvApplyJoin?.text = LocaleManager.getString(StringRes.applyJoin)
            }
            mBinding?.layoutApplyJoin?.visibility = View.VISIBLE
            mBinding?.tvApplyJoin?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (AuthManager.getMemberManager().getCurrentMember()?.isAnchor() == true) {
                        ToastUtils.showTextToast(LocaleManager.getString(StringRes.anchorCannotJoinFamily))
                        return
                    }
                    mPresenter?.applyJoin(mFamilyInfoBean?.room?.id)
                }
            })
        } else {
            mBinding?.layoutApplyJoin?.visibility = View.GONE
        }
    }

    /**
     * Reward tasks are loaded only for users without a family, and the activeness block is hidden
     * for everyone else or when the request fails.
     */
    private fun loadFamilyTasks(familyId: String?) {
        //我有家族，不显示
        if (AuthManager.getMemberManager().getCurrentMember().family != null) {
            mBinding?.clActiveness?.hide()
        } else {
            FamilyApi.api().getFamilyConfig { success, data ->
                if (success) {
                    val familyTaskListData = data as? FamilyTaskListData//接口返回的数据
                    // Tab 3 tasks become the boxes, while tab 1 tasks only add to the coin total.
                    val finishedCountTabTasks =
                        familyTaskListData?.tabs?.firstOrNull { it.task_tab == 3 }?.tasks
                    val achievedCountTabTasks =
                        familyTaskListData?.tabs?.firstOrNull { it.task_tab == 1 }?.tasks
                    //可以领的总家族币
                    var total_coin =
                        finishedCountTabTasks?.sumOf { it.award_family_coin ?: 0 } ?: 0
                    total_coin += achievedCountTabTasks?.sumOf { it.award_family_coin ?: 0 } ?: 0

                    initActivenessProgress(familyTaskListData?.activeness,
                        familyTaskListData?.tabs?.firstOrNull { it.task_tab == 3 }?.tasks,
                        total_coin)
                } else {
                    mBinding?.clActiveness?.hide()
                }
            }
        }
    }

    /**
     * A failed fetch keeps the previous bean and the views built from it.
     */
    override fun onFetchFamilyInfo(familyInfoBean: FamilyInfoBean?, success: Boolean) {
        if (success) {
            mFamilyInfoBean = familyInfoBean
            initView()
        }
    }

    override fun onSummonMembers(success: Boolean) {
    }

    /**
     * On success the button switches to pending, and request_join_id is marked locally so that a
     * rerun of initApplyJoin on this bean keeps the pending state. The member is then refreshed.
     */
    override fun onApplyJoin(success: Boolean, code: Int) {
        if (success) {
            mBinding?.tvApplyJoin?.isEnabled = false
            mBinding?.tvApplyJoin?.text = LocaleManager.getString(StringRes.applyJoinPending)
            ToastUtils.showTextToast(LocaleManager.getString(StringRes.applyJoinSuccess))
            mFamilyInfoBean?.room?.ext?.request_join_id = 1

            AuthManager.getMemberManager().refreshMember { }
        } else {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes.applyJoinFailed))
        }
    }

    /**
     * After a successful quit the member is refreshed, the screen pops to the root only while the
     * app is in the background, and the quit is reported.
     */
    override fun onQuitFamily(success: Boolean, isOpenCreateFra: Boolean) {
        ToastUtils.showTextToast(if (success) LocaleManager.getString(StringRes.quitFamilySuccess) else LocaleManager.getString(StringRes.quitFamilyFailed))
        if (success) {
            //退出成功，刷新可以加入家族了
            AuthManager.getMemberManager().refreshMember { }
            if (AppState.isInBackground){
                NavigationManager.popToRoot()
            }
            //退出家族
            LiveEventReporter.reportElementClick("family_manage", "click_family_exit_success")
        }
    }

    override fun onHandleApplyJoin(
        memberId: String?,
        uniqueId: String?,
        isAgree: Boolean,
        success: Boolean
    ) {
    }
}
