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

/**
 * Shows up to five rewards: list items 0 and 1 go to the two large slots, items 2 to 4 to the
 * three small slots, and any further items are ignored.
 */
class FamilyRoomPermissionUnlockRewardDialog : BaseDialogFragment() {

    private var mData:List<CreateRoomRewardBean>? = null
    private var binding: FamilyDialogPermissionUnlockRewardBinding? = null

    /**
     * Call before the view is created; initView reads mData only once, so a later call does not
     * refresh the slots.
     */
    fun bindData(data:List<CreateRoomRewardBean>?) {
        this.mData = data
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept, so inflating and filling the slots happen once per instance even if
        // onCreateView runs again.
        if (this.binding == null) {
            binding = FamilyDialogPermissionUnlockRewardBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        applyScreenAdaptation()
        val binding = this.binding ?: return
        binding.badgeView.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.titleText.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // A null or short list leaves the missing slots with empty text and an empty image url.
        var reward = mData?.getOrNull(0)
        binding.largeItemOne.nameText.text = reward?.name?:""
        binding.largeItemOne.countTimeDescText.text = reward?.count_time_desc?:""
        ImageLoader.loadUrlWithDefaults(binding.largeItemOne.iconView, reward?.icon_url?:"")

        reward = mData?.getOrNull(1)
        binding.largeItemTwo.nameText.text = reward?.name?:""
        binding.largeItemTwo.countTimeDescText.text = reward?.count_time_desc?:""
        ImageLoader.loadUrlWithDefaults(binding.largeItemTwo.iconView, reward?.icon_url?:"")

        reward = mData?.getOrNull(2)
        binding.smallItemOne.nameText.text = reward?.name?:""
        binding.smallItemOne.countTimeDescText.text = reward?.count_time_desc?:""
        ImageLoader.loadUrlWithDefaults(binding.smallItemOne.iconView, reward?.icon_url?:"")

        reward = mData?.getOrNull(3)
        binding.smallItemTwo.nameText.text = reward?.name?:""
        binding.smallItemTwo.countTimeDescText.text = reward?.count_time_desc?:""
        ImageLoader.loadUrlWithDefaults(binding.smallItemTwo.iconView, reward?.icon_url?:"")

        reward = mData?.getOrNull(4)
        binding.smallItemThree.nameText.text = reward?.name?:""
        binding.smallItemThree.countTimeDescText.text = reward?.count_time_desc?:""
        ImageLoader.loadUrlWithDefaults(binding.smallItemThree.iconView, reward?.icon_url?:"")
    }

    /**
     * 屏幕适配
     */
    private fun applyScreenAdaptation() {
        // 延迟到视图布局完成后执行
        binding?.cardLayout?.post {
            // The dialog may be detached before the posted block runs, so no context means no
            // scaling.
            val context = context ?: return@post

            val metrics: DisplayMetrics = context.resources.displayMetrics
            // Width in dp. For example, 1080 px at density 3 is 360 dp, which gives a scale of 360
            // / 414 ≈ 0.87. Screens 414 dp or wider keep scale 1.
            val screenWidth = metrics.widthPixels / metrics.density

            if (screenWidth < 414f) {
                val scale = screenWidth / 414f
                binding?.cardLayout?.scaleX = scale
                binding?.cardLayout?.scaleY = scale

            }
        }
    }
}
