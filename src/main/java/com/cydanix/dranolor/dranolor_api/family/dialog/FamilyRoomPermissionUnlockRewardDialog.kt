/*
 * Shows a dialog of up to five room-unlock rewards, filling two large slots and three small slots
 * from a list passed to bindData before the view is created. onCreateView inflates the binding
 * once and runs initView. initView wires both close controls and writes a name, a time text and an
 * icon into each slot by list index. applyScreenAdaptation posts a uniform scale-down of the
 * content so that it fits narrow screens.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogPermissionUnlockRewardBinding
import com.alrivio.core.common.data.zalvonor.CreateRoomRewardBean
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader

class FamilyRoomPermissionUnlockRewardDialog : BaseDialogFragment() {

    /**
     * Rewards in display order. Indices 0 and 1 fill the large slots and 2 to 4 fill the small
     * ones; any entries past index 4 are not shown.
     */
    private var mData:List<CreateRoomRewardBean>? = null
    private var binding: FamilyDialogPermissionUnlockRewardBinding? = null

    /**
     * Must be called before the view is first created, because initView reads mData only once.
     */
    fun bindData(data:List<CreateRoomRewardBean>?) {
        this.mData = data
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreations, so initView and its data binding run only
        // the first time.
        if (this.binding == null) {
            binding = FamilyDialogPermissionUnlockRewardBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        applyScreenAdaptation()
        val binding = this.binding ?: return
        binding.imageView.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.textView.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // getOrNull gives an empty title, value text and icon URL when the list is null or shorter
        // than the index. For example, a list of 3 fills three slots and leaves secondSmallItem
        // and thirdSmallItem blank.
        var reward = mData?.getOrNull(0)
        binding.firstLargeItem.titleText.text = reward?.name?:""
        binding.firstLargeItem.valueText.text = reward?.count_time_desc?:""
        ImageLoader.loadUrlWithDefaults(binding.firstLargeItem.iconView, reward?.icon_url?:"")

        reward = mData?.getOrNull(1)
        binding.secondLargeItem.titleText.text = reward?.name?:""
        binding.secondLargeItem.valueText.text = reward?.count_time_desc?:""
        ImageLoader.loadUrlWithDefaults(binding.secondLargeItem.iconView, reward?.icon_url?:"")

        reward = mData?.getOrNull(2)
        binding.firstSmallItem.titleText.text = reward?.name?:""
        binding.firstSmallItem.valueText.text = reward?.count_time_desc?:""
        ImageLoader.loadUrlWithDefaults(binding.firstSmallItem.iconView, reward?.icon_url?:"")

        reward = mData?.getOrNull(3)
        binding.secondSmallItem.titleText.text = reward?.name?:""
        binding.secondSmallItem.valueText.text = reward?.count_time_desc?:""
        ImageLoader.loadUrlWithDefaults(binding.secondSmallItem.iconView, reward?.icon_url?:"")

        reward = mData?.getOrNull(4)
        binding.thirdSmallItem.titleText.text = reward?.name?:""
        binding.thirdSmallItem.valueText.text = reward?.count_time_desc?:""
        ImageLoader.loadUrlWithDefaults(binding.thirdSmallItem.iconView, reward?.icon_url?:"")
    }

    /**
     * 屏幕适配
     */
    private fun applyScreenAdaptation() {
        // 延迟到视图布局完成后执行
        binding?.contentLayout?.post {
            // The posted block can run after the fragment has lost its context, and in that case
            // scaling is skipped.
            val context = context ?: return@post

            val metrics: DisplayMetrics = context.resources.displayMetrics
            // Width in dp. For example, 1080 px at density 3.0 gives 360, so both axes are scaled
            // by 360/414 ≈ 0.87; at 414 dp or wider the scale stays at 1.
            val screenWidth = metrics.widthPixels / metrics.density

            if (screenWidth < 414f) {
                val scale = screenWidth / 414f
                binding?.contentLayout?.scaleX = scale
                binding?.contentLayout?.scaleY = scale

            }
        }
    }
}
