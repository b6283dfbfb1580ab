/*
 * Shows a red package progress dialog built from RedPackageProgressViewData: avatar, title, an
 * optional subtitle, a status line, min and max labels, a progress bar with a thumb, and rules
 * text. Data must be passed through bindData before the view is first created, because initView
 * reads it only once, on the first inflation. Later bindData calls change nothing on screen. The
 * status line and thumb image switch on whether the package is used out, and the thumb is placed
 * after layout so the measured widths of bar and thumb are known.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogMaleRedPackageProgressBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment
import kotlin.math.max
import kotlin.math.min

class PublicLiveMaleRedPackageProgressDialog : BaseDialogFragment() {

    private var mBinding: PublicLiveDialogMaleRedPackageProgressBinding? = null

    private var mViewData: RedPackageProgressViewData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation and initView happen together only while no binding exists, so a recreated view
        // reuses the binding filled in the first time.
        if (mBinding == null) {
            mBinding = PublicLiveDialogMaleRedPackageProgressBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.also { binding ->
            binding.closeButton.setOnClickListener {
                // dismissAllowingStateLoss lets the close button work even after the host's state
                // has been saved.
                dismissAllowingStateLoss()
            }
            binding.title.text = mViewData?.title
            // The subtitle is hidden when it is null or empty, which includes the case where no
            // data was bound.
            binding.subTitle.isVisible = !mViewData?.sub_title.isNullOrEmpty()
            binding.subTitle.text = mViewData?.sub_title
            val avatarUrl = mViewData?.member?.avatar_url
            ImageLoader.loadUrlWithDefaults(
                view = binding.avatar,
                url = avatarUrl,
                isCircle = true
            )

            // Only an explicit true selects the used-out look, and null data or a null flag falls
            // to the in-progress branch.
            if (mViewData?.isUseOut == true) {
                binding.statusText.text = LocaleManager.getString2(StringRes2.redPackageUsedOut)
                binding.statusText.setTextColor(Color.parseColor("#99000000"))
                binding.thumbImage.setImageResource(DrawableIds.redPackageProgressThumbUsedOut)
            } else {
                binding.statusText.text = mViewData?.progress_text
                binding.statusText.setTextColor(Color.parseColor("#9C24FF"))
                binding.thumbImage.setImageResource(DrawableIds.redPackageProgressThumb)
            }
            binding.minValueText.text = mViewData?.min_value_text
            binding.maxValueText.text = mViewData?.max_value_text
            // progress is read as a fraction and scaled by 100 for the bar, so 0.37 becomes 37,
            // and missing data gives 0.
            val progress = mViewData?.progress ?: 0f
            binding.progressBar.progress = (progress * 100).toInt()
            // Posting defers the positioning until the bar and thumb have been measured, since
            // before that their widths are 0.
            binding.progressBar.post {
                // Centre the thumb on the progress position, kept inside the bar
                val xPos = (binding.progressBar.width * progress).let {
                    // Example: bar 600, thumb 40, progress 0.5 gives 280. Progress 0 gives -20,
                    // clamped to 0. Progress 1 gives 580, clamped to the upper bound 560.
                    val value = max((it - binding.thumbImage.width / 2), 0f)
                    min(
                        value,
                        (binding.progressBar.width - binding.thumbImage.width).toFloat()
                    )
                }
                val layoutParams =
                    binding.thumbImage.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.marginStart = xPos.toInt()
                binding.thumbImage.layoutParams = layoutParams
            }
            binding.progressText.text = mViewData?.rules_content
        }
    }

    /**
     * Only stores the data, so call it before the dialog's view is created.
     */
    fun bindData(data: RedPackageProgressViewData) {
        mViewData = data
    }
}
