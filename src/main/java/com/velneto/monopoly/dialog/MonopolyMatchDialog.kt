/*
 * Shows a match dialog with a countdown, the user's own family, up to three other families, and
 * buttons to close, open the rule or rank dialog, or emit a join event. Match data comes from the
 * serialized bean in the arguments; when that is absent, it comes from the parent fragment's
 * shared MonopolyViewModel, which is asked to load the room's family info. onCreateView runs
 * initView (click wiring and slot list) before initData, so the slots exist before any family list
 * is drawn.
 */
package com.velneto.monopoly.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.event.FlowEventBus
import app.gift3.setMirroredBackground
import app.image2.ImageLoader
import app.router2.Router
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.monopoly.bean.MonopolyFamilyBean
import com.velneto.monopoly.bean.MonopolyMatchBean
import com.velneto.monopoly.databinding.DialogMonopolyMatchBinding
import com.velneto.monopoly.databinding.LayoutMonopolyFamilyItemBinding
import events.MonopolyEvent
import com.velneto.monopoly.vm.MonopolyViewModel
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.ArtisticTheme

class MonopolyMatchDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "MonopolyMatchDialog"
        private const val KEY_MONOPOLY_INFO_BEAN = "key_monopoly_info_bean"
        private const val KEY_MONOPOLY_ROOM_ID = "key_monopoly_room_id"
    }

    interface OuterListener

    private var mMatchBean: MonopolyMatchBean? = null

    var outerInterface: OuterListener?
        get() = null
        set(value) {}

    private var mBinding: DialogMonopolyMatchBinding? = null

    /**
     * Holds the three other-family slots in display order; it stays empty until initView fills it,
     * and list updates before then draw nothing.
     */
    private val familyViewBindingList: MutableList<LayoutMonopolyFamilyItemBinding> = mutableListOf()

    /**
     * The one running countdown; updateTimer cancels it before starting another so two loops never
     * tick the same view.
     */
    private var timerJob: Job? = null

    private var roomId: Int = 0 // 用于保存房间ID

    /**
     * Scoped to the parent fragment, so this dialog must be shown as a child of a fragment, since
     * requireParentFragment throws otherwise.
     */
    private val mMonopolyViewModel: MonopolyViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private fun getMonopolyFamilyBeanByIndex(familyInfoList: List<MonopolyFamilyBean>?, index: Int): MonopolyFamilyBean? {
        return familyInfoList?.getOrNull(index)
    }

    private fun getTimeString(timeRemaining: Long): String {
        val hours = timeRemaining % (24 * 60 * 60) / (60 * 60)
        val minutes = timeRemaining % (60 * 60) / 60
        val seconds = timeRemaining % 60
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    private fun initData(binding: DialogMonopolyMatchBinding) {
        // 如果 mMatchBean 不为空，就更新 UI
        mMatchBean?.let {
            updateTimer(it.timeRemaining)
            updateMyFamilyInfo(it.familyInfoList)
            updateFamilyInfoList(it.familyInfoList)
        } ?: run {
            // Collection runs in the fragment's lifecycleScope and lasts until the fragment is
            // destroyed; each emission is cached in mMatchBean, so a later onCreateView takes the
            // branch above instead of collecting again.
            lifecycleScope.launch {
                mMonopolyViewModel.monopolyMatchFlow.collect { matchBean ->
                    mMatchBean = matchBean
                    updateTimer(matchBean.timeRemaining)
                    updateMyFamilyInfo(matchBean.familyInfoList)
                    updateFamilyInfoList(matchBean.familyInfoList)
                }
            }
            // roomId is 0 here when no room id was passed in the arguments.
            mMonopolyViewModel.requestMonopolyFamilyInfo(roomId)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView(binding: DialogMonopolyMatchBinding) {
        binding.close.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
        binding.questionIcon.setOnNoDoubleClickListener {
            // 打开规则页面的 dialog
            parentFragment?.let { MonopolyRuleDialog.newInstance(mMatchBean).show(it.childFragmentManager, "MonopolyRuleDialog") }
        }

        binding.joinButton.setOnNoDoubleClickListener {
            // 加入家族
            FlowEventBus.tryEmit(MonopolyEvent(0))
            dismissAllowingStateLoss()
        }

        // Cleared first so a repeated call never leaves more than the three slots.
        familyViewBindingList.apply {
            clear()
            add(binding.familyTwo)
            add(binding.familyThird)
            add(binding.familyFourth)
        }

        binding.familyRankBottomBg.setOnNoDoubleClickListener {
            parentFragment?.let { MonopolyRankDialog.newInstance(roomId, null).show(it.childFragmentManager, "MonopolyRankDialog") }
        }
    }

    private fun updateFamilyInfo(binding :LayoutMonopolyFamilyItemBinding, monopolyFamilyBean: MonopolyFamilyBean?, isShowRank: Boolean) {
        // A null bean hides the whole slot, which is how slots beyond the number of other families
        // disappear.
        if (monopolyFamilyBean == null){
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE
        ImageLoader.loadUrlWithOptions(binding.familyIcon, monopolyFamilyBean.icon, isCircle = true)
        binding.familyName.text = monopolyFamilyBean.name
        binding.familyAsset.text = monopolyFamilyBean.assetCount.toString()
        binding.familyFrom.text = monopolyFamilyBean.from
    }

    /**
     * Fills slots with the families not marked as the user's own, in list order: four families
     * with one mine fill all three slots, two others hide the third slot, and a null list hides
     * every slot. Others beyond the third are not shown.
     */
    internal fun updateFamilyInfoList(allFamilyInfoList: List<MonopolyFamilyBean>?) {
        // 获取所有队伍信息列表 并过滤自己的队伍
        val otherFamilyInfoList = allFamilyInfoList?.filter { it.isMyFamily.not() }
        // 获取 otherFamilyInfoList 的元素个数
        val monopolyFormalPlayerNum = otherFamilyInfoList?.size ?: 0
        // isShowRank is true only for the slot of the last other family, e.g. index 1 with two
        // others; with none the target is -1 and no slot matches.
        familyViewBindingList.forEachIndexed { index, binding ->
            // 按下标获取家族数据
            val bean = getMonopolyFamilyBeanByIndex(otherFamilyInfoList, index)
            // 是否为最后一项
            val isShowRank = index == monopolyFormalPlayerNum - 1
            updateFamilyInfo(binding, bean, isShowRank)
        }
    }

    private var isTimerRunning = false

    internal fun updateMyFamilyInfo(familyInfoList: List<MonopolyFamilyBean>?) {
        // If no entry is marked isMyFamily or the view is gone, the previous values stay on
        // screen.
        familyInfoList?.firstOrNull { it.isMyFamily }?.let { myFamilyInfo ->
            mBinding?.let { binding ->
                ImageLoader.loadUrlWithOptions(binding.myFamilyIcon, myFamilyInfo.icon, isCircle = true)
                binding.myFamilyName.text = myFamilyInfo.name
                binding.myFamilyAsset.text = myFamilyInfo.assetCount.toString()
                binding.myFamilyFrom.text = myFamilyInfo.from
            }
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun updateTimer(timeRemaining: Long) {
        timerJob?.cancel()
        // 立即更新一次
        mBinding?.countDown?.updateCountDown(lifecycleScope, timeRemaining)
        // 再启动协程连续更新
        timerJob = lifecycleScope.launch {
            var t = timeRemaining
            while (t > 0) {
                mBinding?.countDown?.updateCountDown(lifecycleScope, t)
                delay(1000)
                t--
            }
            mBinding?.countDown?.updateCountDown(lifecycleScope, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // 读取传递的数据
        mMatchBean = arguments?.getSerializable(KEY_MONOPOLY_INFO_BEAN) as? MonopolyMatchBean
        roomId = arguments?.getInt(KEY_MONOPOLY_ROOM_ID) ?: 0 // 获取 roomId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept across view recreation, so initView runs once per instance while
        // initData runs on every onCreateView.
        val binding = (mBinding ?: run {
            DialogMonopolyMatchBinding.inflate(inflater, container, false).also {
                mBinding = it
                initView(it)
            }
        }).also {
            initData(it)
        }

        return binding.root
    }

    
    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists; wrap content plus 16 dp side padding
        // keeps the dialog off the screen edges.
        dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.decorView?.setPadding(ViewUtils.dpToPx(16), 0, ViewUtils.dpToPx(16), 0)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mirrored title background is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding?.titleText?.setMirroredBackground(ArtisticTheme.PRIMARY)
        }
    }
}
