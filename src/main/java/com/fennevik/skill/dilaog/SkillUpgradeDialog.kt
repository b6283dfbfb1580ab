/*
 * Shows a bottom dialog with the skills of the user in targetId, the selected skill's details, an
 * attack and HP preview, and three cost options, and sends upgrade requests through
 * SkillViewModel. onViewCreated attaches LiveData observers first and then calls loadData, which
 * fetches the skill list and the user's own assets. The skill list result picks the selected
 * skill, binds its details and fetches its upgrade preview. The preview and asset results fill in
 * the attribute and cost views. An upgrade result shows a toast, plays a slide-in, count-up,
 * slide-out animation, and reloads everything. selectedSkillBean and selectIndex are shared across
 * these steps, and a queue makes overlapping animations play one after another.
 */
package com.fennevik.skill.dilaog

import app.router2.Router
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.gift3.setMirroredBackground
import image.handleImage
import locale.getString2
import app.queue.ThreadUtils
import app.text.isNullish
import app.ui.SpannableTextRenderer
import app.util5.NumberFormatter
import com.fennevik.skill.adapter.SkillListAdapter
import com.fennevik.skill.bean.SelfAssetsBean
import com.fennevik.skill.bean.SkillBean
import com.fennevik.skill.bean.SkillResultBean
import com.fennevik.skill.event.SkillUpgradeEvent
import com.fennevik.skill.skill_main.R
import com.fennevik.skill.skill_main.databinding.DialogSkillUpgradePreviewBinding
import com.fennevik.skill.viewmodel.SkillViewModel
import com.cydanix.gone
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment

/**
 * The public fields targetId and selectedSkillId need their values by the time onViewCreated runs:
 * loadData reads targetId there, and the first skill list binding falls back to selectedSkillId.
 */
open class SkillUpgradeDialog : BaseBottomDialogFragment() {
    companion object {
        /**
         * Also used as the log tag for preview values in the preview observer.
         */
        const val TAG = "SkillUpgradeDialog"
    }

    // 当前选中的技能
    var selectedSkillBean:SkillBean? = null

    /**
     * The binding is kept across view recreation and is never reset here, so later onCreateView
     * calls return the same root and initView runs only once.
     */
    private var mBinding: DialogSkillUpgradePreviewBinding? = null
    private var skillListAdapter: SkillListAdapter? = null

    /**
     * Index of the chosen cost option: 0 is familyCoinRoot, 1 is coinRoot and 2 is
     * clSkillStoneRoot. doSkillUpgrade turns it into a cost type.
     */
    private var selectIndex = 0
    /**
     * Parallel to costSelectViewList: position i in both lists refers to the same cost option.
     * initView fills both.
     */
    private val costRootViewList = mutableListOf<View>()
    private val costSelectViewList = mutableListOf<View>()

    /**
     * The user whose skills are fetched. If it is null or nullish, a toast is shown and no skill
     * list is requested.
     */
    var targetId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    // 初始选中的技能id，-1 表示未指定
    var selectedSkillId: Int = -1

    // 升级动画队列管理
    private val animationQueue = mutableListOf<() -> Unit>()
    /**
     * True from the start of executeUpgradeAnimation until onAnimationComplete or
     * stopAllAnimations. While it is true, new animations wait in animationQueue.
     */
    private var isAnimationRunning = false
    /**
     * Kept so that stopAllAnimations can cancel the running sequence.
     */
    private var currentAnimatorSet: AnimatorSet? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating only once keeps the adapter, click listeners and cost view lists wired to the
        // same views.
        if (mBinding == null) {
            mBinding = DialogSkillUpgradePreviewBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        // 处理过程中关闭，停止任何正在进行的动画
        stopAllAnimations()
        super.onDestroyView()
    }

    /**
     * Also called from onDestroyView. A second call finds an empty queue and a null set, so it
     * only resets the animation view again.
     */
    override fun onDestroy() {
        // 处理过程中关闭，停止任何正在进行的动画
        stopAllAnimations()
        super.onDestroy()
    }

    private fun stopAllAnimations(){
        // cancel() runs the set's cancel listeners, which hide the view and call
        // onAnimationComplete. The queue is cleared first and the fields are reset afterwards.
        animationQueue.clear()
        currentAnimatorSet?.cancel()
        currentAnimatorSet = null
        isAnimationRunning = false

        // 隐藏动画UI
        mBinding?.animationView?.animationRoot?.apply {
            visibility = View.GONE
            translationX = 0f
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered before loadData starts the fetches whose results they bind.
        initViewModelObserver()
        // setMirroredBackground is applied only on API 23 and above. On older versions bgSvga
        // keeps its background from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding?.bgSvga?.apply {
                setMirroredBackground(R.drawable.skill_upgrade_bg_svga)
            }
        }
        //数据加载
        loadData()
    }


    override fun dismissAllowingStateLoss() {
        // Dismissing only while the fragment is added and has a fragment manager. Otherwise the
        // call does nothing.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }


    private var skillViewModel: SkillViewModel? = null

    private fun initViewModelObserver() {
        // The ViewModel is scoped to this fragment, created once and reused by every later call.
        if (skillViewModel == null) {
            skillViewModel = ViewModelProvider(this).get(SkillViewModel::class.java)
        }
        skillViewModel?.apply {
            // 技能列表
            skillWrapperLiveData.observeSticky(false, viewLifecycleOwner) {
                // Binding is posted through ThreadUtils.runOnMainDelayed instead of running inside
                // the observer callback. A null wrapper passes a null list and a null level.
                ThreadUtils.runOnMainDelayed {
                    onBindSkillListView(
                        it?.skillList ,
                        it?.currentCpLv,
                    )
                }
            }
            // 自己的资产
            selfAssetsLiveData.observeSticky(false, viewLifecycleOwner) { it ->
                onBindSelfCoinAndFamilyCoin()
            }
            // 技能效果预览
            upgradePreviewLiveData.observeSticky(false, viewLifecycleOwner) { it ->
                ThreadUtils.runOnMainDelayed {
                    // The attribute rows are updated first. updateUpgradeCostInfo then reads the
                    // same preview back from upgradePreviewLiveData.value.
                    updateSelectedPreviewSkillBean(it)
                    this@SkillUpgradeDialog.updateUpgradeCostInfo()
                    skillViewModel?.logWithTag(TAG , it?.toString().toString())
                }
            }
            // Both result LiveData are nullable, so when one is null its observer is not attached.
            upgradeResultLiveData?.observeSticky(false, viewLifecycleOwner) { it ->
                ThreadUtils.runOnMainDelayed {
                    onBindUpgradeStateView(it)
                }
            }
            upgradeStoneResultLiveData?.observeSticky(false, viewLifecycleOwner) { it ->
                ThreadUtils.runOnMainDelayed {
                    onBindSkillStoneUpgradeStateView(it)
                }
            }

        }
    }

    /**
     * 数据加载
     */
    private fun loadData() {
        // Called on view creation, after every upgrade result and after a stone purchase, so the
        // list, the preview and the balances are all refetched.
        loadSkillListData()
        loadSelfCoinAndPiggy()
    }

    /*
     * 加载自己光币 猪仔等数据
     */
    private fun loadSelfCoinAndPiggy() {
        skillViewModel?.fetchSelfAssets()
    }

    private fun loadSkillListData() {
        val toUserId = targetId
        // isNullish also rejects a non-null string by its content. In either case no skill list is
        // requested.
        if (toUserId == null || isNullish(toUserId)) {
            ToastUtils.showTextToast("")
            return
        }
        // The result comes back through skillWrapperLiveData to onBindSkillListView.
        skillViewModel?.fetchSkills(toUserId)
    }

    private fun loadSkillPreviewData() {
        // selectedSkillBean can be null here, for example after an empty list, and it is passed on
        // as it is.
        skillViewModel?.fetchUpgradePreview(selectedSkillBean)
    }

    /**
     * 初始化View
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        val context = context ?: return
        mBinding?.apply {
            // 初始SkillListView
            skillListView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                isNestedScrollingEnabled = false
            }

            // SkillListAdapter is created with the argument 1. A click on an item switches the
            // selection without refetching the list.
            skillListAdapter = SkillListAdapter(1)
            skillListAdapter?.clickListener = listener@{ skill, position ->
                if (skill == null) {
                    return@listener
                }
                onSelectedSkillChanged(skill)
            }
            skillListView.adapter = skillListAdapter

            // Clearing before adding keeps exactly three entries in each list, matching the
            // indexes 0 to 2 used by select.
            costRootViewList.clear()
            costRootViewList.add(familyCoinRoot)
            costRootViewList.add(coinRoot)
            costRootViewList.add(clSkillStoneRoot)

            costSelectViewList.clear()
            costSelectViewList.add(ivFamilyCoinSelect)
            costSelectViewList.add(ivCoinSelect)
            costSelectViewList.add(ivSkillStoneSelect)

            // 初始化道具消耗选择状态
            select(0)

            // 道具消耗选择 event
            familyCoinRoot.setOnNoDoubleClickListener {
                select(0)
            }

            coinRoot.setOnNoDoubleClickListener {
                select(1)
            }

            clSkillStoneRoot.setOnNoDoubleClickListener {
                select(2)
            }

            ivClose.setOnClickListener (object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })

            // 打开充值弹窗
            tvNeedCoin.setOnNoDoubleClickListener {
                // Tapping the coin count opens a route in the shown app's payment module.
                Router.navigate("/pay/buy_rose_dialog")
            }

            btnUpgrade.setOnClickListener (object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    handleUpgradeClick()
                }
            })
        }
    }

    private fun handleUpgradeClick() {
        // Nothing happens without a selection. At max level, for example level 5 with maxLevel 5,
        // the click is also ignored, although updateUpgradeButton already hides the button then.
        val skillBean = selectedSkillBean ?: return

        val skillLevel = skillBean.level
        val hasArriveMaxLevel: Boolean = skillLevel >= skillBean.maxLevel
        if (hasArriveMaxLevel) {
            return
        }

        doSkillUpgrade()
    }


    /**
     * 显示道具消耗类型
     */
    private fun select(index: Int) {
        // If initView has not filled the lists yet, selectIndex and the marks stay unchanged.
        if (costRootViewList.isEmpty()) {
            return
        }
        // 显示道具消耗选择状态
        changeCostViewSelected(index)
    }

    /**
     * 改变道具消耗选择状态
     */
    private fun changeCostViewSelected(index: Int) {
        // selectIndex is stored before the marks are updated, so the next upgrade click uses the
        // option just tapped.
        selectIndex = index

        costSelectViewList.forEachIndexed { i, view ->
            if (i == index) {
                view.show()
            } else {
                view.hide()
            }
        }
    }

    // 升级功能
    private fun doSkillUpgrade() {
        val skillBean = selectedSkillBean
        if (skillBean == null){
            return
        }

        // A skill without an id cannot be upgraded, and a toast with skill_id_invalid is shown.
        val skillId = skillBean.skillId
        if (skillId == null) {
            ToastUtils.showTextToast(getString2(R.string.skill_id_invalid))
            return
        }
        // selectIndex 0 becomes cost type 6 and index 2 becomes 8. Index 1 and any other value
        // leave 0, which is passed to useSkill as it is.
        var selectedCostType = 0
        when (selectIndex) {
            0 -> {
                // 猪仔
                selectedCostType = 6
            }
            2 -> {
                // 技能石
                selectedCostType = 8
            }
            else -> {

            }
        }

        // 技能石道具升级
        if (selectedCostType == 8) {
            // The stone check reads the latest preview rather than selectedSkillBean. When there
            // is no preview for the selected skill yet, the click does nothing.
            val targetSkillBean: SkillBean? = skillViewModel?.upgradePreviewLiveData?.value?.takeIf { it.skillId == skillId }

            // The counts come from the preview. For example, with skillStoneNum 3 and
            // upgradeCostSkillStone 2, useSkillDirect is called; with 1 stone, SkillStoneDialog
            // opens instead.
            targetSkillBean?.also {
                if (it.skillStoneNum >= it.upgradeCostSkillStone) {
                    // 道具足够时直接升级，否则弹出补充道具弹窗
                    skillViewModel?.useSkillDirect(skillId)
                }else{
                    val skillStoneDialog = SkillStoneDialog.newInstance(it)
                    // Reloading after a purchase refetches the list and then the preview, so the
                    // new stone count is there for the next click.
                    skillStoneDialog.setOnPurchaseSuccessListener {
                        //购买成功刷新整个list列表数据，更新数量，以便于购买成功后，可以立刻使用道具进行升级
                        loadData()//刷新数据
                    }
                    skillStoneDialog.show(parentFragmentManager , "SkillStoneDialog")
                }

            }
            // The stone path always ends here, so useSkill never receives cost type 8.
            return
        }

        // 升级
        skillViewModel?.useSkill(skillId, selectedCostType)
    }

    /**
     * 刷新技能列表数据
     */
    private fun onBindSkillListView(
        skillList: ArrayList<SkillBean>?,
        selfCpLvl: Int?
    ) {
        // 新数据源中匹配旧的选中
        var newSelectedSkillBean: SkillBean? = null
        // The selection is kept by id across reloads. The id comes from the current selection, or
        // from selectedSkillId when nothing is selected or the skill has no id; -1 means no id.
        val selectedId = selectedSkillBean?.skillId ?: selectedSkillId
        if (selectedId != -1 && skillList != null) {
            // For example, if the selected id is 7 and the new list contains id 7, that new object
            // becomes the selection. If 7 is missing, the first item is chosen below.
            newSelectedSkillBean = skillList.firstOrNull { it.skillId == selectedId }
        }
        // 当旧的未选中的时候默认选择第一个
        if (newSelectedSkillBean == null){
            // A null or empty list leaves the selection null. updateSelectedSkillBean then returns
            // early and the preview is requested with null.
            newSelectedSkillBean = skillList?.firstOrNull()
        }
        // 展示效果
        newSelectedSkillBean?.apply {
            // Only the newly selected item gets selected set to true here. The other items keep
            // the flags they arrived with.
            selected = true
        }

        // 更新升级技能
        selectedSkillBean = newSelectedSkillBean

        // The adapter is updated after the flag is set, so the list it shows already contains the
        // marked item.
        skillListAdapter?.updateSkills(skillList, selfCpLvl)

        // 刷新当前正在升级的技能数据
        updateSelectedSkillBean(newSelectedSkillBean)

        // 加载当前正在升级的技能效果预览
        loadSkillPreviewData()
    }

    /**
     * 切换选中的技能
     */
    private fun onSelectedSkillChanged(
        skillBean: SkillBean
    ) {
        // Unlike a reload, a click does not touch the selected flags or the adapter. It only
        // rebinds the details and refetches the preview.
        selectedSkillBean = skillBean

        // 刷新当前正在升级的技能数据
        updateSelectedSkillBean(skillBean = skillBean)

        // 加载当前正在升级的技能效果预览
        loadSkillPreviewData()
    }

    /**
     * 刷新当前技能的属性预览
     */
    private fun updateSelectedPreviewSkillBean(previewSkillBean: SkillBean?) {
        // A preview for a different skill, such as a late response after the user switched skills,
        // is ignored and leaves the rows unchanged.
        if (previewSkillBean == null) {
            return
        }
        val skillBean = selectedSkillBean ?: return
        if (previewSkillBean.skillId != skillBean.skillId) {
            return
        }

        mBinding?.apply {
            // Max level is taken from the selected skill, not from the preview.
            val hasArriveMaxLevel: Boolean = skillBean.level >= skillBean.maxLevel
            val currAddAttack = previewSkillBean.currAddAttack
            val currAddHp = previewSkillBean.currAddHp
            // 升级后属性值
            val upgradeAddAttack = currAddAttack + previewSkillBean.addAttack
            val upgradeAddHp = currAddHp + previewSkillBean.addHp

            if (hasArriveMaxLevel) {
                // 已满级只展示当前属性
                ivAddArrow1.gone()
                tvAddAttack.gone()
                ivAddArrow2.gone()
                tvAddHp.gone()
                // At max level a row is shown only when its current value is positive, and the
                // arrow and upgraded value are gone.
                if (currAddAttack > 0) {
                    clAttackRoot.show()
                    tvCurrentAttack.text = currAddAttack.toString()
                } else {
                    clAttackRoot.hide()
                }
                if (currAddHp > 0) {
                    clHpRoot.show()
                    tvCurrentHp.text = currAddHp.toString()
                } else {
                    clHpRoot.hide()
                }
            } else {
                // A row is hidden only when both the current and the upgraded value are 0 or less.
                // For example, 0 with addAttack 10 shows 0 → 10.
                if (currAddAttack <= 0 && upgradeAddAttack <= 0L) {
                    clAttackRoot.hide()
                } else {
                    clAttackRoot.show()
                    ivAddArrow1.show()
                    tvAddAttack.show()
                    tvCurrentAttack.text = currAddAttack.toString()
                    tvAddAttack.text = upgradeAddAttack.toString()
                }
                if (currAddHp <= 0 && upgradeAddHp <= 0L) {
                    clHpRoot.hide()
                } else {
                    clHpRoot.show()
                    ivAddArrow2.show()
                    tvAddHp.show()
                    tvCurrentHp.text = currAddHp.toString()
                    tvAddHp.text = upgradeAddHp.toString()
                }
            }
        }
    }

    /**
     * 刷新当前正在升级的技能数据
     */
    @SuppressLint("SetTextI18n")
    private fun updateSelectedSkillBean(
        skillBean: SkillBean?
    ) {
        if (skillBean == null) {
            return
        }
        val level = skillBean.level
        val hasArriveMaxLevel: Boolean = level >= skillBean.maxLevel

        mBinding?.apply {
            // 设置技能 icon
            handleImage(ivSkillItem, skillBean.skillIcon)

            // A null name or description is shown as empty text.
            val skillBeanName = skillBean.name ?: ""
            tvSkillMaxName.text = skillBeanName

            // 设置技能等级 max
            if (hasArriveMaxLevel) {
                // For example, level 5 with maxLevel 5 shows MAX, and level 3 with maxLevel 5
                // shows Lv.3.
                tvSkillMaxLevel.text = "MAX"
            } else {
                tvSkillMaxLevel.text = "Lv." + level
            }
            tvSkillDescription.text = skillBean.desc ?: ""
            // 设置滚动
            tvSkillDescription.movementMethod = ScrollingMovementMethod.getInstance()

            // At max level the upgrade button is gone, which also stops handleUpgradeClick from
            // being reached through it.
            updateUpgradeButton(hasArriveMaxLevel)
        }
    }

    /**
     * 更新升级按钮
     */
    private fun updateUpgradeButton(hasArriveMaxLevel: Boolean) {
        mBinding?.apply {
            if (hasArriveMaxLevel) {
                btnUpgrade.gone()
            } else {
                btnUpgrade.show()
            }
        }
    }

    /**
     * 刷新升级结果
     */
    private fun onBindUpgradeStateView(skillResultBean: SkillResultBean?) {
        val result = skillResultBean
        // A null result counts as a failure and shows the failure toast.
        if (result != null && result.successFlag) {
            ToastUtils.showTextToast(getString2(R.string.skill_upgrade_success))
            // 升级成功
            doUpgradeSuccessAnimation()
        } else {
            ToastUtils.showTextToast(getString2(R.string.skill_upgrade_failed))
        }

        // 刷新列表数据
        loadData()

        // 通知技能升级
        EventBusHelper.post2(SkillUpgradeEvent(selectedSkillBean?.skillId))
    }

    /**
     * 刷新道具消耗升级结果
     */
    private fun onBindSkillStoneUpgradeStateView(skillResultBean: SkillResultBean?) {
        val result = skillResultBean
        if (result != null && result.successFlag) {
            ToastUtils.showTextToast(getString2(R.string.skill_upgrade_success))
            // 升级成功
            doUpgradeSuccessAnimation()
        } else {
            ToastUtils.showTextToast(getString2(R.string.skill_upgrade_failed))
        }

        // 刷新列表数据
        loadData()
    }



    /**
     * 获取升级消耗描述
     */
    @SuppressLint("SetTextI18n")
    private fun updateUpgradeCostInfo(){
        // This method is called from both the preview observer and the assets observer, so the
        // cost views refresh when either arrives. Each call uses the latest values of both.
        val previewSkillBean = skillViewModel?.upgradePreviewLiveData?.value
        val selfSkillBean = skillViewModel?.selfAssetsLiveData?.value
        updateUpgradeCostInfo(previewSkillBean,selfSkillBean)

    }

    /**
     * 刷新升级消耗描述
     */
    @SuppressLint("SetTextI18n")
    private fun updateUpgradeCostInfo(previewSkillBean: SkillBean?, selfAssets: SelfAssetsBean?) {
        // The same guards as the attribute preview apply: the preview must exist and belong to the
        // selected skill.
        if (previewSkillBean == null) {
            return
        }
        val skillBean = selectedSkillBean ?: return
        if (previewSkillBean.skillId != skillBean.skillId) {
            return
        }

        val level = skillBean.level
        val hasArriveMaxLevel: Boolean = level >= skillBean.maxLevel

        mBinding?.apply {
            // At max level the whole cost block is gone.
            if(hasArriveMaxLevel){
                clUpgradeCostRoot.gone()
            }else{
                clUpgradeCostRoot.show()
                //猪仔
                val pigletRate = previewSkillBean.upgradeCostPigletRate ?: 0
                tvContentPiggy.text = pigletRate.toString() + "%"
                val piggyLimitRate = if(pigletRate>=100)Color.parseColor("#4CBF00") else Color.parseColor("#450082")
                tvContentPiggy.setTextColor(piggyLimitRate)

                // The family coin cost is compared with the user's familyCoin, and a missing value
                // on either side counts as 0.
                updateCostRichText(
                    textView = tvNeedFamilyCoinCount,
                    costNum = previewSkillBean.upgradeCostFamilyCoin ?: 0L,
                    selfHas = selfAssets?.familyCoin ?: 0L
                )

                // 光币
                val goldRate = previewSkillBean.upgradeCostGoldRate ?: 0
                tvContentGold.text = goldRate.toString() + "%"
                val goldLimitRate = if(goldRate>=100)Color.parseColor("#4CBF00") else Color.parseColor("#450082")
                tvContentGold.setTextColor(goldLimitRate)
                // The gold cost is compared with the user's totalCount.
                updateCostRichText(
                    textView = tvNeedCoin,
                    costNum = previewSkillBean.upgradeCostGold ?: 0L,
                    selfHas = selfAssets?.totalCount ?: 0L
                )

                //技能碎片
                tvContentSkillStone.text = "100%"
                // Both stone numbers come from the preview rather than from the user's assets, and
                // they are widened from Int to Long.
                updateCostRichText(
                    textView = tvNeedSkillStoneCount,
                    costNum = previewSkillBean.upgradeCostSkillStone.toLong(),
                    selfHas = previewSkillBean.skillStoneNum.toLong()
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCostRichText(textView: TextView, costNum:Long, selfHas:Long) {
        // The user has enough when selfHas is at least costNum. For example, selfHas 500 and
        // costNum 800 pick colorA, and 800 and 800 pick colorB.
        val checkResult = selfHas >= costNum

        val colorA = "#FA1A1A"
        val colorB = "#4CBF00"
        val colorSuggest = if (checkResult) colorB else colorA

        val formattedCostNum = NumberFormatter.formatWithSuffix(costNum)
        val formattedSelfAssetsHas = NumberFormatter.formatWithSuffix(selfHas)

        // The text reads "[text_num]/cost". keyNumStyle replaces the placeholder with the user's
        // formatted amount, and keyNumValue gives that amount the chosen color.
        val richText = "[text_num]/" + formattedCostNum
        val keyNumStyle = mapOf("[text_num]" to formattedSelfAssetsHas)
        val keyNumValue = mapOf("[text_num]" to colorSuggest)
        SpannableTextRenderer.setColoredText(textView.context,richText,keyNumStyle,keyNumValue,textView)
    }

    /**
     * 刷新猪仔光币余额
     */
    private fun onBindSelfCoinAndFamilyCoin() {
        updateUpgradeCostInfo()
    }

    /**
     * 处理升级成功动画效果（支持多次升级的队列管理）
     */
    private fun doUpgradeSuccessAnimation() {
        // Without a preview no animation plays. The preview still holds the values from before the
        // upgrade, so currAddAttack is the old value.
        val previewSkillBean = skillViewModel?.upgradePreviewLiveData?.value?:return
        // 升级前属性值
        val originalAttack = previewSkillBean.currAddAttack
        val originalHp = previewSkillBean.currAddHp
        // 升级后属性值
        val upgradeAddAttack = originalAttack.toLong() + previewSkillBean.addAttack
        val upgradeAddHp = originalHp.toLong() + previewSkillBean.addHp

        // Attack takes precedence. For example, currAddAttack 100 and addAttack 20 give 120 > 100,
        // so only the attack animation plays even if HP also grows.
        if (upgradeAddAttack > 0  && upgradeAddAttack > originalAttack) {
            // 攻击力动画
            doAttackUpgradeAnimation()
        } else if (upgradeAddHp>0  && upgradeAddHp > originalHp) {
            // 生命值动画
            doHpUpgradeAnimation()
        }
        // 两项都没有增长时，不触发任何动画效果
    }

    private fun doAttackUpgradeAnimation() {
        val previewSkillBean = skillViewModel?.upgradePreviewLiveData?.value
        if (previewSkillBean == null) {
            return
        }
        // The sum is done in Long and cut back to Int for the animation.
        val originalAttack = previewSkillBean.currAddAttack.toLong()
        val newAttack = originalAttack + previewSkillBean.addAttack

        startUpgradeAnimation(
            currentValue = originalAttack.toInt(),
            newValue = newAttack.toInt(),
            isAttack = true
        )
    }

    private fun doHpUpgradeAnimation() {
        val previewSkillBean = skillViewModel?.upgradePreviewLiveData?.value
        if (previewSkillBean == null) {
            return
        }
        val originalHp = previewSkillBean.currAddHp.toLong()
        val newHp = originalHp + previewSkillBean.addHp

        startUpgradeAnimation(
            currentValue = originalHp.toInt(),
            newValue = newHp.toInt(),
            isAttack = false
        )
    }
    /**
     * 开始升级动画（队列管理）
     */
    private fun startUpgradeAnimation(currentValue: Int, newValue: Int, isAttack: Boolean) {
        // While an animation plays, the request is stored as a closure and runs later from
        // onAnimationComplete.
        if (isAnimationRunning) {
            // 如果动画正在播放，将动画加入队列
            animationQueue.add {
                executeUpgradeAnimation(currentValue, newValue, isAttack)
            }
            return
        }

        executeUpgradeAnimation(currentValue, newValue, isAttack)
    }
    /**
     * 执行升级动画
     */
    private fun executeUpgradeAnimation(currentValue: Int, newValue: Int, isAttack: Boolean) {
        // Without a context nothing is played, and isAnimationRunning stays unchanged.
        val resumedContext = context ?: return

        // The flag is set before the animators are built, so a call arriving during this sequence
        // is queued.
        isAnimationRunning = true

        mBinding?.apply {
            animationView.animationRoot.apply {
                // 更新动画内容
                animationView.ivSkillIcon.apply {
                    if (isAttack) {
                        setImageResource(R.drawable.skill_attack_icon)
                    } else {
                        setImageResource(R.drawable.skill_hp_icon)
                    }
                }
                animationView.tvCurrentValue.text = currentValue.toString()
                // The new value counts up from 0 to newValue, not from currentValue.
                animationView.tvNewValue.text = "0" // 初始显示0
                animationView.tvNewValue.textSize = 42f

                // 显示动画容器
                visibility = View.VISIBLE

                // 计算屏幕宽度用于滑动动画
                val screenWidth = resumedContext.resources.displayMetrics.widthPixels

                // 初始位置：屏幕左侧外
                translationX = -screenWidth.toFloat()

                // 创建动画集合
                val animatorSet = AnimatorSet()
                // Stored so that stopAllAnimations can cancel the sequence. onAnimationComplete
                // clears it again.
                currentAnimatorSet = animatorSet

                // 第一阶段：从左侧滑入屏幕中央
                val slideInAnimator = ObjectAnimator.ofFloat(
                    this@apply,
                    "translationX",
                    -screenWidth.toFloat(),
                    0f
                ).apply {
                    // The full sequence runs 300 ms slide-in, 800 ms count, a 200 ms delay and a
                    // 250 ms slide-out, 1550 ms in total.
                    duration = 300 // 滑入时间
                    interpolator = DecelerateInterpolator()
                }

                // 第二阶段：数值动画
                val numberAnimator = ValueAnimator.ofInt(0, newValue).apply {
                    duration = 800 // 数字增长时间
                    interpolator = DecelerateInterpolator()
                    addUpdateListener { animator ->
                        val value = animator.animatedValue as Int
                        animationView.tvNewValue.text = value.toString()
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                        }
                    })
                }

                // 第三阶段：滑回左侧消失
                val slideOutAnimator = ObjectAnimator.ofFloat(
                    this@apply,
                    "translationX",
                    0f,
                    -screenWidth.toFloat()
                ).apply {
                    duration = 250 // 滑出时间
                    interpolator = AccelerateInterpolator(2f)
                    // Within the sequential set this delay adds a pause after the count finishes,
                    // before the panel slides out.
                    startDelay = 200 // 数值动画完成后稍等一下
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            skillViewModel?.logWithTag("SkillUpgradeDialog", "slideOutAnimator onAnimationStart")
                        }
                        // The normal end hides the panel, resets its offset and starts the next
                        // queued animation.
                        override fun onAnimationEnd(animation: Animator) {
                            skillViewModel?.logWithTag("SkillUpgradeDialog", "slideOutAnimator onAnimationEnd")
                            // 动画完成，隐藏动画容器并重置位置
                            visibility = View.GONE
                            translationX = 0f
                            // 动画结束后处理队列中的下一个动画
                            onAnimationComplete()
                        }
                        override fun onAnimationCancel(animation: Animator) {
                            skillViewModel?.logWithTag("SkillUpgradeDialog", "slideOutAnimator onAnimationCancel")
                            // 动画被取消时也要隐藏动画容器并重置位置
                            visibility = View.GONE
                            translationX = 0f
                            onAnimationComplete()
                        }
                    })
                }

                // 播放动画序列
                animatorSet.playSequentially(slideInAnimator, numberAnimator, slideOutAnimator)
                // The set-level cancel listener hides the panel and advances the queue even when
                // the cancel happens during the slide-in or the count.
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        // 动画被取消时也要隐藏动画容器并重置位置
                        visibility = View.GONE
                        translationX = 0f
                        onAnimationComplete()
                    }
                })
                animatorSet.start()
            }
        }

    }

    /**
     * 动画完成回调
     */
    private fun onAnimationComplete() {
        // Both fields are cleared before the next entry runs, so executeUpgradeAnimation starts it
        // right away inside this callback.
        isAnimationRunning = false
        currentAnimatorSet = null

        // 处理队列中的下一个动画
        if (animationQueue.isNotEmpty()) {
            // Entries are taken from the front, so queued upgrades play in the order they arrived.
            val nextAnimation = animationQueue.removeAt(0)
            nextAnimation.invoke()
        }
    }
}
