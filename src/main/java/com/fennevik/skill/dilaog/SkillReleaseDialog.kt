/*
 * Shows a bottom-sheet dialog in which the signed-in member picks a skill, sees its level and hit
 * rate against a target member, chooses one of three payment options and releases the skill.
 * SkillViewModel LiveData drives it: the skill list fixes selectedSkillBean, which triggers a
 * preview and assets fetch, and their results fill the level, rate and cost views. The payment
 * option is an index into two parallel view lists built in initView, and doSkillRelease turns that
 * index into the pay method sent with the release. A release result, a flag update or a
 * SkillUpgradeEvent each trigger reloads, so the shown counts follow the latest fetched data.
 */
package com.fennevik.skill.dilaog

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.gift3.setMirroredBackground
import app.image2.ImageLoader
import app.image2.ScaleType
import app.locale2.LocaleManager
import app.queue.runOnMainDelayed
import app.router2.Router
import app.ui.SpannableTextRenderer
import app.util5.NumberFormatter
import com.fennevik.skill.adapter.SkillListAdapter
import com.fennevik.skill.bean.SelfAssetsBean
import com.fennevik.skill.bean.SkillBean
import com.fennevik.skill.bean.SkillResultBean
import com.fennevik.skill.bean.SkillWrapperBean
import com.fennevik.skill.event.SkillUpgradeEvent
import com.fennevik.skill.skill_main.databinding.FragmentSkillReleasePreviewBinding
import com.fennevik.skill.viewmodel.SkillViewModel
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import format.DataFormat
import res.DrawableIds
import res.StringIds
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkillReleaseDialog : BaseBottomDialogFragment() {

    companion object {
        const val TAG = "SkillReleaseDialog"

        const val TARGET_ROLE_NORMAL = 0
    }


    private var binding: FragmentSkillReleasePreviewBinding? = null
    /**
     * These public fields are read, not set, here; loadSkillList returns without fetching while
     * memberId is null, and targetId is passed to both the preview and the release calls.
     */
    var memberId: String? = null
    var targetId: String? = null

    private var upgradeDialog: DialogFragment? = null
    private var listAdapter: SkillListAdapter? = null
    private var selectedPayMethod = 0


    /**
     * The skill every view and request refers to; the list, a tap and an upgrade event can each
     * replace it, and preview results are copied into it in place.
     */
    private var selectedSkillBean: SkillBean? = null
    var targetNickname: String = ""

    private var currentSelfCpLv = 0

    /**
     * Index into the cost view lists in the order initView adds them: 0 card, 1 family coin, 2
     * coin.
     */
    private var selectIndex = 0

    /**
     * Kept parallel: position i in both lists belongs to the same payment option, and
     * costRootViewList is also the "views ready" check in select.
     */
    private val costRootViewList = ArrayList<View>()
    private val costSelectViewList = ArrayList<View>()

    var targetAvatar: String? = null
    var targetCountry: String? = null
    var targetRole: Int = 0


    private var skillViewModel: SkillViewModel? = null

    private var releaseCount: Int = 1

    /**
     * 选中物品变更消耗的状态样式
     */
    private fun changeCostViewSelected(selectIndex: Int) {
        // Stored so that doSkillRelease later sends the option chosen last.
        this.selectIndex = selectIndex
        costSelectViewList.forEachIndexed { index, view ->
            if (index == selectIndex) {
                view.show()
            } else {
                view.hide()
            }
        }
    }

    private fun doSkillRelease() {
        // Maps the option index to the pay method sent to the server, e.g. tapping coinRoot sets
        // index 2, which falls to the else branch and sends 0.
        selectedPayMethod = when (selectIndex) {
            0 -> -1
            1 -> 6
            else -> 0
        }
        skillViewModel?.releaseSkill(selectedSkillBean?.skillId, targetId, releaseCount, selectedPayMethod)
    }

    private fun initData() {
        val selfMember = AuthManager.getMemberManager().member
        binding?.run {
            // The self avatar and country_icon go into starIcon and priceText, and the target
            // avatar and country go into sparkIconOne and discountText.
            ImageLoader.loadUrlWithOptions(starIcon, selfMember.avatar, scaleType = ScaleType.CENTER_CROP)
            priceText.text = selfMember.country_icon
            ImageLoader.loadUrlWithOptions(sparkIconOne, targetAvatar, scaleType = ScaleType.CENTER_CROP)
            discountText.text = targetCountry
        }
    }

    private fun initView() {
        // Without an attached context none of the listeners or the adapter are set up.
        val context = context ?: return
        binding?.run {
            costRootViewList.clear()
            costRootViewList.add(clCardRoot)
            costRootViewList.add(familyCoinRoot)
            costRootViewList.add(coinRoot)

            costSelectViewList.clear()
            costSelectViewList.add(ivCardSelect)
            costSelectViewList.add(ivFamilyCoinSelect)
            costSelectViewList.add(ivCoinSelect)

            // Runs after both lists are filled, so the guard in select passes and the card option
            // starts selected.
            select(0)

            clCardRoot.setOnNoDoubleClickListener { select(0) }
            familyCoinRoot.setOnNoDoubleClickListener { select(1) }
            coinRoot.setOnNoDoubleClickListener { select(2) }

            iconEnd.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })

            titleArtistic.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    doSkillRelease()
                }
            })

            tvHitNeedCoin.setOnNoDoubleClickListener {
                Router.navigate2("/pay/buy_rose_dialog")
            }

            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rewardList.layoutManager = layoutManager
            // Taps on a list item are routed to onSelectedSkillChanged, which resets the preview
            // and fetches fresh data for that skill.
            val skillListAdapter = SkillListAdapter(pageType = 2).apply {
                clickListener = { skillBean, position ->
                    onSelectedSkillChanged(skillBean, position)
                }
            }

            listAdapter = skillListAdapter
            rewardList.setAdapter(skillListAdapter)
        }
    }

    private fun initViewModelObserver() {
        if (skillViewModel == null) {
            // Created once per fragment instance, so later calls reuse the same ViewModel and its
            // LiveData.
            skillViewModel = ViewModelProvider(this)[SkillViewModel::class.java]
        }
        skillViewModel?.skillWrapperLiveData?.observeSticky(false, viewLifecycleOwner) {
            // Each observer defers its work through runOnMainDelayed instead of binding inline.
            runOnMainDelayed {
                onBindSkillListView(it?.skillList, it?.currentCpLv)
            }
        }

        skillViewModel?.selfAssetsLiveData?.observeSticky(false, viewLifecycleOwner) {
            runOnMainDelayed {
                onBindSelfCoinAndPiggy()
            }
        }

        skillViewModel?.releasePreviewLiveData?.observeSticky(false, viewLifecycleOwner) {
            runOnMainDelayed {
                // Fields are copied only when the preview is for the current selection, so a late
                // response for a skill tapped earlier cannot overwrite the new skill's costs;
                // updateUpgradeCostInfo runs either way and repeats the id check.
                if (selectedSkillBean?.skillId == it?.skillId) {
                    selectedSkillBean?.hitCostGold = it?.hitCostGold
                    selectedSkillBean?.skillCardCount = it?.skillCardCount
                    selectedSkillBean?.skillCardUrl = it?.skillCardUrl
                    selectedSkillBean?.hitCostFamilyCoin = it?.hitCostFamilyCoin
                    onBindReleasePreviewView(it)
                }
                updateUpgradeCostInfo()
            }
        }

        skillViewModel?.releaseResultLiveData?.observeSticky(false, viewLifecycleOwner) {
            runOnMainDelayed {
                onSkillReleaseFinish(it)
            }
        }

        skillViewModel?.flagLiveData?.observeSticky(false, viewLifecycleOwner) {
            runOnMainDelayed {
                // A true flag also shows a success toast; any value reloads the preview and the
                // skill list.
                if (it == true) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringIds.actionSuccessText))
                }
                loadSkillReleasePreviewData()
                loadSkillList()
            }
        }
    }

    private fun loadSkillList() {
        val memberId = memberId ?: return
        skillViewModel?.fetchSkills(memberId)
    }

    private fun loadSkillReleasePreviewData() {
        // With no selected skill nothing is requested; otherwise the preview and the member's own
        // assets are fetched together.
        selectedSkillBean?.let {
            skillViewModel?.insertSkill(it, targetId)
            skillViewModel?.fetchSelfAssets()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onBindReleasePreviewView(skillBean: SkillBean?, resetView: Boolean = false) {
        binding?.run {

            val name = skillBean?.name ?: LocaleManager.getString2(StringIds.defaultSkillName)
            subtitleText.text = name

            // Prefers memberSkillLevel, then level, and shows Lv.1 when both are null.
            val level = skillBean?.memberSkillLevel ?: skillBean?.level ?: 1
            hintText.text = "Lv.$level"

            if (resetView) {
                tvLevelOther.text = ""
                timeText.text = ""
                dateText.text = ""
            } else {
                val targetLevel = skillBean?.targetSkillLevel ?: 1
                tvLevelOther.text = "Lv.$targetLevel"
                tvLevelOther.show()

                val hitRate = skillBean?.hitRate ?: 0
                timeText.text = "$hitRate%"

                // Shows the peer rate minus the own rate with a sign, e.g. peerHitRate 35 and
                // hitRate 30 give "+5%", 25 gives "-5%"; a null peerHitRate shows "+0%".
                dateText.text = skillBean?.peerHitRate?.let {
                    val rateAdd = it - hitRate
                    if (rateAdd >= 0) "+$rateAdd%" else "$rateAdd%"
                } ?: "+0%"
            }

            // The listener is rebound on every bind and reads selectedSkillBean at click time; the
            // isAdded check comes first because childFragmentManager needs an attached fragment,
            // and memberId is sent under the "target_id" key.
            nameArtistic.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (isAdded.not()) {
                        return
                    }
                    upgradeDialog = Router.route("route://skill/upgrade/preview")
                        .addParameter("skill_bean", selectedSkillBean, DataFormat.JSON)
                        .addParameter("target_id", memberId)
                        .build() as? DialogFragment

                    upgradeDialog?.show(childFragmentManager, "skill_upgrade")
                }
            })

            footnoteText.text = skillBean?.desc ?: ""
        }
    }

    private fun onBindSelfCoinAndPiggy() {
        updateUpgradeCostInfo()
    }

    private fun onBindSkillListView(skillList: ArrayList<SkillBean>?, selfCpLv: Int?) {
        // A null level from the server is stored as 0, while the adapter receives the raw value.
        currentSelfCpLv = selfCpLv ?: 0
        // The first list keeps its first skill as the selection; later lists keep the current
        // selection and only refresh its card count from the matching fresh item, which becomes
        // null if no item matches.
        if (this.selectedSkillBean == null) {
            this.selectedSkillBean = skillList?.getOrNull(0)
        } else {
            val skillBean = skillList?.firstOrNull { it.skillId == selectedSkillBean?.skillId }
            this.selectedSkillBean?.skillCardCount = skillBean?.skillCardCount
        }
        selectedSkillBean?.selected = true
        // Exactly one skill id is flagged selected, so the adapter can highlight it.
        skillList?.forEach {
            it.selected = it.skillId == selectedSkillBean?.skillId
        }

        listAdapter?.updateSkills(skillList, selfCpLv)
        // Each new list also refreshes the preview, which is how the first preview after opening
        // gets requested.
        loadSkillReleasePreviewData()
    }

    private fun onSelectedSkillChanged(skillBean: SkillBean?, position: Int) {
        selectedSkillBean = skillBean
        // Blanks the preview and shows "?" costs before fetching, so values of the previous skill
        // never stay visible.
        onBindReleasePreviewView(skillBean, true)
        updateUpgradeCostInfo(resetView = true)
        loadSkillReleasePreviewData()
    }

    private fun onSkillReleaseFinish(bean: SkillResultBean?) {
        // A null result counts as zero hits and shows the miss toast.
        val hitTimes = bean?.hitTimes ?: 0
        if (TextUtils.isEmpty(bean?.rewardInfo).not()) {
            ToastUtils.showTextToast(bean?.rewardInfo.orEmpty())
        }

        // Only a hit closes the dialog; on a miss it stays open for another try, and in both cases
        // the preview is reloaded to refresh the counts.
        if (hitTimes > 0) {
            ToastUtils.showTextToast("$targetNickname ${LocaleManager.getString2(StringIds.skillHitByText)} ${selectedSkillBean?.name ?: ""} ${LocaleManager.getString2(StringIds.skillHitCountPrefix)}$hitTimes${LocaleManager.getString2(StringIds.skillHitCountSuffix)}")
            dismissAllowingStateLoss()
        } else {
            ToastUtils.showTextToast(LocaleManager.getString2(StringIds.skillMissText))
        }

        loadSkillReleasePreviewData()
    }

    private fun select(index: Int) {
        // Before initView fills the lists a selection is ignored.
        if (costRootViewList.isEmpty()) return
        changeCostViewSelected(index)
    }

    @SuppressLint("SetTextI18n")
    private fun updateCostRichText(view: TextView, total: Long, count: Long) {
        val enoughColor = "#4CBF00"
        val notEnoughColor = "#FA1A1A"
        val enough = count >= total

        val totalText = NumberFormatter.formatWithSuffix(total)
        val countText = NumberFormatter.formatWithSuffix(count)
        val message = "[text_num]/$totalText"
        val colorReplacements = mapOf("[text_num]" to countText)
        val fontColorReplacements = mapOf("[text_num]" to (if (enough) enoughColor else notEnoughColor))

        SpannableTextRenderer.setColoredText(
            view.context,
            message,
            colorReplacements,
            fontColorReplacements,
            view
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateUpgradeCostInfo(resetView: Boolean = false) {
        // Reads whatever the preview and assets LiveData currently hold; a value of another type
        // is treated as null.
        updateUpgradeCostInfo(
            skillViewModel?.releasePreviewLiveData?.value as? SkillBean,
            skillViewModel?.selfAssetsLiveData?.value as? SelfAssetsBean,
            resetView
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateUpgradeCostInfo(previewSkillBean: SkillBean?, assets: SelfAssetsBean?, resetView: Boolean = false) {
        // Nothing is drawn until a preview and a selection both exist; outside a reset, a preview
        // for another skill is ignored.
        previewSkillBean ?: return

        val currentSkillBean = selectedSkillBean ?: return
        if (!resetView && previewSkillBean.skillId != currentSkillBean.skillId) return

        binding?.let {
            if (resetView) {
                // Placeholders shown while a newly tapped skill's costs are being fetched.
                it.tvHitSkillCard.text = "?"
                it.tvHitNeedCoin.text = "?"
                it.tvHitNeedFamilyCoin.text = "?"
                it.closeIcon.setImageResource(0)
            } else {
                // A release costs one skill card, so the card count is compared against 1.
                updateCostRichText(it.tvHitSkillCard, 1, previewSkillBean.skillCardCount ?: 0)
                updateCostRichText(it.tvHitNeedFamilyCoin, previewSkillBean.hitCostFamilyCoin ?: 0, assets?.familyCoin ?: 0)
                updateCostRichText(it.tvHitNeedCoin, previewSkillBean.hitCostGold ?: 0, assets?.totalCount ?: 0)

                // The old card image is cleared before loading, so a failed load shows no stale
                // image.
                it.closeIcon.setImageResource(0)
                ImageLoader.loadUrlWithOptions(it.closeIcon, previewSkillBean.skillCardUrl)
            }
        }
    }


    override fun dismissAllowingStateLoss() {
        // Dismisses only while attached to a fragment manager, so late result callbacks and the
        // close button can call this freely.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The EventBus registration made here is paired with the unregister in onDestroy.
        Router.inject2(this)
        EventBusHelper.register2(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated once and its root reused if the view is created again.
        if (binding == null) {
            binding = FragmentSkillReleasePreviewBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The child upgrade dialog is dismissed only when its dialog is currently showing.
        upgradeDialog?.takeIf {
            it.dialog?.isShowing ?: false
        }?.let {
            upgradeDialog?.dismissAllowingStateLoss()
        }
        EventBusHelper.unregister2(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkillUpgrade(event: SkillUpgradeEvent) {
        val skillId = event.skillId
        val skillBean = listAdapter?.findSkillById(skillId)
        skillBean?.let {
            selectedSkillBean = it
        }
        loadSkillList()
        loadSkillReleasePreviewData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are set first, then the views and adapter, so list results arriving later find
        // listAdapter set; the list fetch starts only after both.
        initViewModelObserver()
        initView()
        loadSkillList()
        initData()

        // Mirrored backgrounds are applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding?.descriptionText?.setMirroredBackground(DrawableIds.descriptionBackground)
            binding?.subtitleText?.setMirroredBackground(DrawableIds.skillNameBackground)
        }
    }
}
