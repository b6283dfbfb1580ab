/*
 * A side panel that slides in and out, where a mentor picks one of three star types and sees
 * matching members, then accepts or rejects each of them. It asks the talent API for the online
 * check list of the current room's mic members and keeps only those whose talent type equals the
 * selected tab. Accept, reject, the panel toggle event and every MIC_CHANGE socket message all
 * lead back to refreshData. Nothing works until setLifecycle runs, because it supplies the
 * coroutine scope and builds the list adapter.
 */
package com.cydanix.dranolor.dranolor_api.mentor.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.NetworkManager
import app.event.FlowEventBus
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.wss2.WssMessageManager
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.mentor.view.adapter.StarSelectionAdapter
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.expert.bean.MentorMember
import com.velneto.expert.databinding.ViewMentorStarSelectionPanelBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.talent.TalentApi

/**
 * 标签选明星
 * @property coroutineScope LifecycleCoroutineScope?
 * @property mBinding ViewMentorStarSelectionPanelBinding?
 * @property mAdapter StarSelectionAdapter?
 */
class MentorStarSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), LifecycleEventObserver {

    /**
     * Stays null until setLifecycle, and every launch is written as coroutineScope?.launchSafe, so
     * earlier calls to refreshData or the handlers start nothing.
     */
    private var coroutineScope: LifecycleCoroutineScope? = null
    private var mBinding: ViewMentorStarSelectionPanelBinding? = null
    /**
     * Created in initView, so a refresh that finishes before initView has run drops its result
     * through mAdapter?.setItems.
     */
    private var mAdapter: StarSelectionAdapter? = null

    // 当前选中的星类型
    private var currentStarType: Int = -1

    /**
     * These values are compared directly with talentInfo.talentType in refreshData and also choose
     * which tab images are marked selected.
     */
    companion object {
        const val STAR_TYPE_SOCIAL = 1 //交友
        const val STAR_TYPE_GAME = 2 // 游戏
        const val STAR_TYPE_NEW_BEE = 3
        const val TAG = "MentorStarSelection"
    }

    /**
     * Attaches the inflated layout to this LinearLayout, so the binding's root is a child of the
     * panel.
     */
    init {
        mBinding = ViewMentorStarSelectionPanelBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Passes the status code straight to updateTalentFirst. A refresh follows only when the call
     * succeeds, and a failure goes to handleError with the list left as it was.
     */
    private fun handlerWantStarMember(member: MentorMember, status: Int){
        coroutineScope?.launchSafe {
            try {
                val api = NetworkManager.createService(TalentApi::class.java)
                api.updateTalentFirst(member.apprenticeApplicantId, status)
                refreshData()
            } catch (t: Throwable) {
                t.handleError()
            }
        }
    }

    private fun initListener() {
        coroutineScope?.launchSafe {
            // Each ViewEventStarSelection flips the panel, sliding it out when it is VISIBLE and
            // in otherwise. The switch to Main is needed because the animation reads and changes
            // view properties.
            FlowEventBus.subscribe(ViewEventStarSelection::class.java).collect {
                withContext(Dispatchers.Main){
                    if (this@MentorStarSelectionView.visibility == View.VISIBLE){
                        showSlideInOrOutAnim(this@MentorStarSelectionView, false)
                    }else{
                        showSlideInOrOutAnim(this@MentorStarSelectionView, true)
                    }
                }
            }
        }

        // The query in refreshData is built from the current mic members, so any MIC_CHANGE
        // message makes the shown list stale and triggers a refetch.
        coroutineScope?.launchSafe {
            WssMessageManager.subscribe<DranoLorRoomMsg>(
                "MIC_CHANGE"
            ).collect {
                refreshData()
            }
        }
    }

    private fun initView() {
        val context = context ?: return
        mBinding?.run {
            // The background is chosen once here, so a layout direction change after setLifecycle
            // is not reflected in the panel background.
            if (LocaleManager.isRtlLayout){
                panelBg.setBackgroundResource(DrawableIds.bgRtl)
            }else{
                panelBg.setBackgroundResource(DrawableIds.bgLtr)
            }
            // 空点击事件
            llRoot.setOnNoDoubleClickListener { }
            ivStarSocialBg.setOnNoDoubleClickListener {
                selectStarType(STAR_TYPE_SOCIAL)

            }

            ivStarGameBg.setOnNoDoubleClickListener {
                selectStarType(STAR_TYPE_GAME)
            }

            ivStarNewbeeBg.setOnNoDoubleClickListener {
                selectStarType(STAR_TYPE_NEW_BEE)
            }

            ivClose.setOnNoDoubleClickListener {
                showSlideInOrOutAnim(this@MentorStarSelectionView, false)
            }

            // 配置 RecyclerView
            rvStarList.layoutManager = LinearLayoutManager(context)
            mAdapter = StarSelectionAdapter()
            // Accept sends status 5 and reject sends status 1 for the same member.
            mAdapter?.setListener(object : StarSelectionAdapter.SelectionListener{
                override fun onAccept(member: MentorMember) {
                    handlerWantStarMember(member, 5)
                }

                override fun onReject(member: MentorMember) {
                    handlerWantStarMember(member, 1)
                }

            })

            rvStarList.adapter = mAdapter
        }
    }

    /**
     * 刷新 Adapter 数据
     */
    internal fun refreshData() {
        coroutineScope?.launchSafe {
            // 1. 安全地获取当前房间信息
            val room = DranoLorState.currentRoom ?: return@launchSafe
            // With no current room or no room id the refresh ends silently and the adapter keeps
            // its old items.
            val roomId = room.id ?: return@launchSafe
            val micMembers = room.getMicMembers()

            // 2. 拼接麦上成员ID
            val micUserIds = buildString {
                // For mic users with ids "a", a null id and "b", this builds "a,b," and the
                // trimEnd gives "a,b". With no mic members the string is empty.
                micMembers?.forEach { user ->
                    user.id?.let { append("$it,") }
                }
            }.trimEnd(',')

            try {
                // 3. 使用 try-catch 包装网络请求
                val api = NetworkManager.createService(TalentApi::class.java)
                val memberStatus = api.getOnlineCheckList(micUserIds, roomId)

                // 4. 安全处理 API 返回的数据
                val successList = memberStatus?.users?.filter { member ->
                    member.talentInfo?.talentType == currentStarType
                }

                // 5. 使用安全调用操作符 (?.) 来更新UI
                mAdapter?.setItems(successList)

            } catch (t: Throwable) {
                // 6. 捕获并处理网络或API错误
                t.handleError()
            }
        }
    }

    /**
     * 选择星类型
     */
    private fun selectStarType(starType: Int) {
        mBinding?.run {
            // Set before the images change and before the refresh, so refreshData filters by the
            // new type. A value outside the three constants would still be stored but would change
            // no image.
            currentStarType = starType
            when (starType) {
                STAR_TYPE_SOCIAL -> {
                    // 选中交友 Tab
                    ivStarSocialBg.setImageResource(DrawableIds.bgSelected)
                    ivStarGameBg.setImageResource(DrawableIds.bgUnselected)
                    ivStarNewbeeBg.setImageResource(DrawableIds.bgUnselected)
                    ivStarSocialIcon.setImageResource(DrawableIds.iconSelected)
                    ivStarGameIcon.setImageResource(DrawableIds.iconUnselected)
                    ivStarNewbeeIcon.setImageResource(DrawableIds.iconUnselected)
                }

                STAR_TYPE_GAME -> {
                    ivStarSocialBg.setImageResource(DrawableIds.bgUnselected)
                    ivStarGameBg.setImageResource(DrawableIds.bgSelected)
                    ivStarNewbeeBg.setImageResource(DrawableIds.bgUnselected)
                    ivStarSocialIcon.setImageResource(DrawableIds.iconUnselected)
                    ivStarGameIcon.setImageResource(DrawableIds.iconSelected)
                    ivStarNewbeeIcon.setImageResource(DrawableIds.iconUnselected)
                }

                STAR_TYPE_NEW_BEE -> {
                    ivStarSocialBg.setImageResource(DrawableIds.bgUnselected)
                    ivStarGameBg.setImageResource(DrawableIds.bgUnselected)
                    ivStarNewbeeBg.setImageResource(DrawableIds.bgSelected)
                    ivStarSocialIcon.setImageResource(DrawableIds.iconUnselected)
                    ivStarGameIcon.setImageResource(DrawableIds.iconUnselected)
                    ivStarNewbeeIcon.setImageResource(DrawableIds.iconSelected)
                }
            }

            // 刷新列表数据
            refreshData()
        }
    }

    /**
     * 显示水平滑入/滑出动画
     * @param targetView View，执行动画的View
     * @param shown `true`（滑入）；`false`（滑出）
     * @return 返回`ObjectAnimator`动画对象
     */
    internal fun showSlideInOrOutAnim(targetView: View, shown: Boolean): ObjectAnimator {
        // Only slide-in refetches, so the list is current each time the panel opens.
        if (shown){
            refreshData()
        }
        // 计算当前view宽度
        targetView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val shutViewHide = targetView.measuredWidth.toFloat()
        // Puts the view at the animation's start point before it is shown, at ±width for slide-in
        // and at 0 for slide-out, so no frame appears at the wrong offset.
        targetView.translationX =
            shutViewHide.takeIf { shown }?.let { if (LocaleManager.isRtlLayout) -it else it } ?: 0.0F

        // 显示目标View
        ViewUtils.showMicContainer(targetView)

        val animator: ObjectAnimator = if (shown) {
            // 滑入：从屏幕外移动到原位
            if (LocaleManager.isRtlLayout){
                ObjectAnimator.ofFloat(targetView, "translationX", -shutViewHide, 0.0F)
            }else {
                ObjectAnimator.ofFloat(targetView, "translationX", shutViewHide, 0.0F)
            }
        } else {
            // 滑出：从原位移动到屏幕外
            if (LocaleManager.isRtlLayout){
                ObjectAnimator.ofFloat(targetView, "translationX", 0.0F, -shutViewHide)
            }else{
                ObjectAnimator.ofFloat(targetView, "translationX", 0.0F, shutViewHide)
            }
        }

        // The animation takes 500 ms. Cancelling it runs neither the hide nor anything else, so a
        // cancelled slide-out leaves the container shown at its current offset.
        animator.apply {
            duration = 500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    if (shown) ViewUtils.showMicContainer(this@MentorStarSelectionView)
                }

                override fun onAnimationEnd(animator: Animator) {
                    if (!shown) ViewUtils.hideMicContainer(this@MentorStarSelectionView)
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
            // 启动
            start()
        }
        return animator
    }

    /**
     * ON_DESTROY is the only event forwarded, and every other lifecycle event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {}
        }
    }

    private fun log(msg: String) {
    }

    private fun onDestroy() {
    }

    /**
     * The order matters here: the panel is hidden first, then the scope is stored before
     * initListener and initView launch work with it. Each further call adds another observer,
     * another pair of subscriptions and a new adapter.
     */
    fun setLifecycle(lifecycleOwner: Lifecycle) {
        ViewUtils.hideMicContainer(this)
        lifecycleOwner.addObserver(this)
        coroutineScope = lifecycleOwner.coroutineScope
        // 初始化监听
        initListener()
        // 初始化View
        initView()
    }
}
