/*
 * Shows a full-width dialog pinned to the top that announces a charm level upgrade with the
 * avatar, nickname, icon, background and level label. newInstance stores the upgrade data as a
 * serializable argument; onCreate reads it back and onCreateView binds it to the view. Once the
 * view exists, the dialog plays a short scale pop and starts a timer that dismisses it after five
 * seconds. The timer is tied to the view lifecycle, so it stops when the view is destroyed.
 */
package com.cydanix.dranolor.dranolor_api.charm

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.cydanix.feature.common.bean.bean.CharmUpgradeMessage
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogCharmValueUpgradeBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import levelstyle.LevelStyle
import app.locale2.LocaleManager
import app.router2.Router

/**
 * 用于展示魅力值升级的动画弹窗。
 */
class CharmValueUpgradeDialog : BaseDialogFragment() {
    companion object {
        private const val ARG_LEVEL_INFO = "arg_level_info"

        /**
         * The data travels in arguments rather than the constructor, so the framework can recreate
         * the fragment with the same level info.
         */
        fun newInstance(levelInfo: CharmUpgradeMessage): CharmValueUpgradeDialog {
            val dialog = CharmValueUpgradeDialog()
            val args = Bundle()
            args.putSerializable(ARG_LEVEL_INFO, levelInfo)
            dialog.arguments = args
            return dialog
        }

    }

    /**
     * Null when the arguments are missing or hold another type; in that case initData returns
     * early and the layout stays unbound.
     */
    var mLevelInfo: CharmUpgradeMessage? = null
    private var mBinding: DialogCharmValueUpgradeBinding? = null
    private var autoCloseJob: Job? = null

    private var mVM: RoomCharmViewModel? = null

    override fun getTheme(): Int {
        return android.R.style.Theme_DeviceDefault_NoActionBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        mLevelInfo = arguments?.getSerializable(ARG_LEVEL_INFO) as? CharmUpgradeMessage
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogCharmValueUpgradeBinding.inflate(inflater, container, false)
        // Binding here depends on onCreate having already filled mLevelInfo, which the fragment
        // lifecycle runs first.
        initData()
        return mBinding?.root
    }

    private fun initData() {
        val binding = mBinding ?: return
        val levelInfo = mLevelInfo ?: return

        val style = LevelStyle.formatLabel(levelInfo.level, levelInfo.subLevel)

        ImageLoader.loadUrlWithOptions(binding.second, levelInfo.iconUrl)
        ImageLoader.loadUrlWithOptions(binding.third, levelInfo.bgUpUrl)
        ImageLoader.loadUrlWithOptions(binding.first, levelInfo.avatarUrl, isCircle = true)
        binding.tvMustChar.text = levelInfo.nickname
        binding.tvNextLevel.text = LocaleManager.getFormattedString(StringRes2.charm_upgrade_level_text, style)

        binding.tvCharmLevel.setLevel(levelInfo.level,levelInfo.subLevel)

    }

    override fun onDestroyView() {
        // Clearing the job lets onViewCreated start a fresh timer if the view is created again.
        autoCloseJob?.cancel()
        autoCloseJob = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window setup runs in onStart, when the dialog window exists. It strips the padding
        // and background and drops the translucent status flag so the content draws edge to edge
        // behind transparent system bars.
        dialog?.window?.apply {
            attributes?.gravity = Gravity.TOP
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawable(ColorDrawable(0x00000000))
            // 确保状态栏透明并覆盖
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = android.graphics.Color.TRANSPARENT
            navigationBarColor = android.graphics.Color.TRANSPARENT
            WindowCompat.setDecorFitsSystemWindows(this, false)
            // The dialog is full width and only as tall as its content, held at the top by the
            // gravity set above.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 使用 WindowInsetsControllerCompat 来控制状态栏字体颜色
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted so the animation starts only after the root has been laid out.
        mBinding?.root?.post {
            val targetView = mBinding?.root ?: return@post
            targetView.scaleX = 0.8f
            targetView.scaleY = 0.8f
            // The keyframes 0.8, 1, 1.2 and 1 are spread evenly over 600 ms, about 200 ms per
            // step: the dialog grows in, overshoots, then settles.
            ObjectAnimator.ofPropertyValuesHolder(
                targetView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f, 1f, 1.2f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f, 1f, 1.2f, 1f)
            ).apply {
                duration = 600L
            }.start()
        }

        autoCloseJob?.cancel()
        autoCloseJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(5000)
            // isAdded skips the dismiss if the fragment was already removed.
            // dismissAllowingStateLoss avoids the exception a normal dismiss throws after the
            // state has been saved.
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }
}
