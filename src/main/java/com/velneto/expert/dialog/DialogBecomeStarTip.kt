/*
 * A centered dialog that cannot be cancelled by an outside tap or the back key. It reads a
 * serialized MentorApprenticeResultBean from its arguments, but only checks that it is there. It
 * inflates its binding once, shows the current member's avatar, and scales itself down on narrow
 * screens. Its button tries one route and, unless that route returns true, refreshes the member
 * and then tries a second route; the dialog is dismissed right away in both cases.
 */
package com.velneto.expert.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.auth5.AuthManager
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.router2.Router
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.velneto.expert.bean.MentorApprenticeResultBean
import com.velneto.expert.databinding.DialogBecomeStarTipBinding

class DialogBecomeStarTip : BaseDialogFragment() {

    private var mBinding: DialogBecomeStarTipBinding? = null

    private var mData: MentorApprenticeResultBean? = null

    //屏幕宽度小于414dp时按比例缩小整个弹框
    private fun applyScreenAdaptation() {
        // Posted to the root view, so the scaling runs in a later message and not inside
        // onCreateView.
        mBinding?.root?.post {
            val context = context ?: return@post
            val adaptWidth = 414
            val screenWidth = context.resources.displayMetrics.run { widthPixels / density }
            if (screenWidth < adaptWidth) {
                // Both sides are in dp and the division is a Float division. For example, a 360 dp
                // wide screen gives 360 / 414 ≈ 0.87; screens 414 dp or wider are not scaled.
                val scale = screenWidth / adaptWidth
                mBinding?.root?.scaleX = scale
                mBinding?.root?.scaleY = scale
            }
        }
    }

    private fun bindAvatar(view: UiKitAvatarView, avatar: String?, path: String?) {
        // Runs in the fragment's lifecycle scope and stops if the fragment is no longer attached
        // to a context.
        lifecycleScope.launchSafe {
            val context = context ?: return@launchSafe
            view.setPadding(0.dpToPx(), 0.dpToPx())
            view.setMargin(0.dpToPx(), 0.dpToPx())
            view.setStaticAvatarBorder()
            // A null path skips the SVGA lookup, and initView always passes null here.
            val result: String? = path?.let { GiftResourceUtil.getSvgaPath(context, it) }
            view.showAvatarWithPath(avatar, result)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Without the bean, nothing is bound: no avatar, no clicks, and the dialog can then only
        // be dismissed from code.
        mData ?: return
        val binding = mBinding ?: return
        applyScreenAdaptation()
        //使用用户自己的头像
        val member = AuthManager.memberManager.currentMember
        bindAvatar(binding.flAvatar, member.avatar, null)

        //查看主播等级
        binding.tvBtn.setOnNoDoubleClickListener {
            val result = Router.route("/room/level/desc").go()
            // Any result other than a Boolean true, including null, takes the fallback.
            if (result as? Boolean != true) {
                // The second route starts only after the member refresh calls back.
                AuthManager.memberManager.refreshMember {
                    Router.route("/check/can/create/room").go()
                }
            }
            // Dismisses at once, without waiting for the refresh or the fallback route.
            dismissAllowingStateLoss()
        }

        //关闭按钮
        binding.ivClose.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mData = arguments?.getSerializable("data") as? MentorApprenticeResultBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // Keeps the binding across calls, so initView and its click listeners are set up only once
        // per instance.
        if (mBinding == null) {
            mBinding = DialogBecomeStarTipBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        // These window settings are made before super.onStart, which is where DialogFragment shows
        // the dialog.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.attributes?.dimAmount = 0.5f
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        //防止外部点击关闭
        dialog?.setCanceledOnTouchOutside(false)
        //防止返回键关闭
        isCancelable = false
        super.onStart()
    }

    companion object {
        /**
         * Stores the bean under "data", the key onCreate reads back.
         */
        fun newInstance(data: MentorApprenticeResultBean): DialogBecomeStarTip {
            return DialogBecomeStarTip().apply {
                arguments = Bundle().apply {
                    putSerializable("data", data)
                }
            }
        }
    }
}
