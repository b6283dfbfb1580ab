/*
 * Shows a non-cancelable dialog fragment with up to two purchasable stone items for one skill, and
 * sends purchases through SkillViewModel. The skill comes from the skillBean field if it was set
 * before onCreate, otherwise from the serializable argument that newInstance stores. onCreateView
 * inflates the binding and wires the buttons once, then subscribes to the shop and purchase-result
 * live data and requests the shop for the skill's id. Shop data fills the rows and is cached for
 * the buy buttons. A null purchase result routes to "/pay/buy_rose_dialog"; a non-null one shows a
 * toast, calls the success listener and dismisses.
 */
package com.fennevik.skill.dilaog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.fennevik.skill.bean.SkillBean
import com.fennevik.skill.bean.SkillShop
import com.fennevik.skill.skill_main.databinding.DialogSkillStoneBinding
import com.fennevik.skill.viewmodel.SkillViewModel
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.live.WebRoomData
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.locale2.LocaleManager
import res.DrawableId
import res.LocaleId
import app.router2.Router
import skill.shop.SkillShopItem
import app.common2.ToastUtils

open class SkillStoneDialog : BaseDialogFragment() {

    private var mBinding: DialogSkillStoneBinding? = null
    private var skillViewModel: SkillViewModel? = null

    /**
     * Holds the last itemList received, which the buy buttons read at index 0 and 1. It is null
     * before the first shop emission or when itemList is null, so clicks then send nothing.
     */
    private var skillShopItems: List<SkillShopItem>? = null

    // 外部注入
    var skillBean: SkillBean? = null
    /**
     * Called only for a non-null purchase result, just before the dialog dismisses itself.
     */
    private var onPurchaseSuccessListener: (() -> Unit)? = null

    fun setOnPurchaseSuccessListener(listener: () -> Unit) {
        onPurchaseSuccessListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)
        // A bean already assigned before this point takes precedence over the argument bundle.
        if (skillBean == null) {
            skillBean = arguments?.getSerializable(KEY_SKILL_BEAN) as? SkillBean
        }
        skillViewModel = ViewModelProvider(this).get(SkillViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives view recreation, so listeners are attached only once, while
        // initData runs on every call and subscribes and fetches again.
        if (mBinding == null) {
            mBinding = DialogSkillStoneBinding.inflate(inflater, container, false)
            initView()
        }
        initData()
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Full screen width and height that wraps the content; set here because the dialog window
        // exists by onStart.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelObserver()
    }

    /**
     * When the fragment is not added or has no fragment manager, the call does nothing, so late
     * callbacks cannot dismiss a detached dialog.
     */
    override fun dismissAllowingStateLoss() {
        // 防止 Fragment 未 attach 时调用出错
        if (this.isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    private fun initViewModelObserver() {
    }

    private fun initData() {
        // 订阅数据
        skillViewModel?.shopLiveData?.observeSticky(false, this) { shopData: SkillShop? ->
            if (shopData != null){
                skillShopItems = shopData.itemList
                // A null or empty list leaves the rows as laid out, although the cached list is
                // still replaced.
                shopData.itemList?.takeIf { it.isNotEmpty() } ?.let { bindView(it) }
            }
        }

        // 订阅购买结果
        skillViewModel?.buyResultLiveData?.observeSticky(false, this) { data ->
            if(data == null){
                Router.navigate2("/pay/buy_rose_dialog")
            }else {
                val tips = LocaleManager.getString2(LocaleId.skill_purchase_success)
                ToastUtils.showTextToast(tips)
                onPurchaseSuccessListener?.invoke()
                dismissAllowingStateLoss()
            }
        }

        // No shop request is made when the bean or its skillId is null; the id is converted with
        // toInt before the request.
        skillBean?.skillId?.let {
            skillViewModel?.fetchShop(it.toInt())
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindView(items: List<SkillShopItem>) {
        val binding = mBinding ?: return
        val context = context ?: return

        // --- 绑定第一个道具 (Index 0) ---
        items.getOrNull(0)?.let { item0 ->
            val costText = LocaleManager.getFormattedString(LocaleId.skill_tip1, 1,item0.up2lv)
            binding.tvStone1Desc.text = createRichText(context, costText, item0.amount)
            binding.tvStone1Count.text = item0.costGold.toString()
        }

        // --- 绑定第二个道具 (Index 1) ---
        items.getOrNull(1)?.let { item1 ->
            val costText = LocaleManager.getFormattedString(LocaleId.skill_tip1, 2,item1.up2lv)
            binding.tvStone2Desc.text = createRichText(context, costText, item1.amount)
            binding.tvStone2Count.text = item1.costGold.toString()
            binding.llSecondStone.visibility = View.VISIBLE
            // The tip's ordinal follows the visible rows: "3." when both stones are shown, "2."
            // when only one is.
            binding.tvTip.text = "3." + LocaleManager.getString2(LocaleId.skill_tip2)
        }?:run{
            binding.llSecondStone.visibility = View.GONE
            binding.tvTip.text = "2." + LocaleManager.getString2(LocaleId.skill_tip2)
            // With one row the top area becomes 140dp and the bottom 332dp; at density 3.0 these
            // are 420px and 996px.
            val layoutParams = binding.layoutTop.getLayoutParams()
            layoutParams?.height = (140 * resources.displayMetrics.density).toInt()

            val layoutParams2 = binding.layoutBottom.getLayoutParams()
            layoutParams2?.let {
                it.height = (332 * resources.displayMetrics.density).toInt()
                binding.layoutBottom.layoutParams = it
            }
        }
    }

    /**
     * 辅助方法：生成带钻石图标的富文本
     */
    private fun createRichText(context: Context, baseText: String, count: Int): SpannableStringBuilder {
        // The result is baseText, then an icon or fallback text, then "x" and the count. For count
        // 5 it ends in " [icon] x5", or in " 💎 x5" when the drawable is null.
        val builder = SpannableStringBuilder()

        // 1. 基础文本
        builder.append(baseText)

        // 2. 图标 + 数字
        try {
            // 加载钻石图片资源
            val drawable = ContextCompat.getDrawable(context, DrawableId.icon_stone)
            if (drawable != null) {
                builder.append(" ")

                // 设置图标大小 20dp
                val size = ViewUtils.dpToPx(20)
                drawable.setBounds(0, 0, size, size)

                // 插入图标占位符
                val start = builder.length
                builder.append("I") // 任意占位字符
                // The span covers exactly the placeholder character, and EXCLUSIVE_EXCLUSIVE keeps
                // text appended later from joining it.
                builder.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                builder.append(" ")
            } else {
                // 降级方案：如果找不到图片，用 Emoji 代替
                builder.append(" 💎 ")
            }
        } catch (e: Exception) {
            // 异常降级
            builder.append(" [石] ")
        }

        // 3. 数量
        builder.append("x$count")

        return builder
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val binding = mBinding ?: return

        // 1. 关闭按钮
        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // 2. 点击购买第一个石头 (Index 0)
        binding.clBuyStoneRoot.setOnNoDoubleClickListener {
            // The request passes the item's amount, not its index or price, and is skipped when
            // the item is missing or the amount is zero or less.
            val item = skillShopItems?.getOrNull(0)
            val amount = item?.amount ?: 0
            if (amount > 0) {
                skillViewModel?.buyItem(amount)
            }
        }

        // 3. 点击购买第二个石头 (Index 1)
        binding.clBuyStoneRoot2.setOnNoDoubleClickListener {
            val item = skillShopItems?.getOrNull(1)
            val amount = item?.amount ?: 0
            if (amount > 0) {
                skillViewModel?.buyItem(amount)
            }
        }

        binding.tvRoomBossButton.setOnNoDoubleClickListener {
            // When "/in/live_room" returns true, the room info is fetched and passed to
            // "/friend/live"; a non-numeric room_id becomes null through toIntOrNull. Otherwise
            // the room list opens, and the dialog dismisses in both cases.
            if (Router.navigate2("/in/live_room") == true) {
                val room =(   Router.navigate2("/get/room/info") as? WebRoomData)
                Router.route("/friend/live")
                    .addParameter(
                        "live_params",
                        LiveParamsBean().apply {
                            room_id = room?.room_id?.toIntOrNull()
                            n_type = 1
                            enter_type = "family_boss_convene"
                        },
                    ).build()
            } else {
                Router.route("/home/tab/room/list").build()
            }
            dismissAllowingStateLoss()

        }
    }

    companion object {
        const val TAG = "SkillStoneDialog"
        const val KEY_SKILL_BEAN = "key_skill_bean"
        /**
         * The bean is stored under KEY_SKILL_BEAN, which onCreate reads back only if the field is
         * still null.
         */
        fun newInstance(info: SkillBean): SkillStoneDialog {
            return SkillStoneDialog().apply { arguments = Bundle().apply { putSerializable(KEY_SKILL_BEAN, info) } }
        }
    }
}
