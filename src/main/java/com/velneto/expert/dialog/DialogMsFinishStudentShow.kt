/*
 * Shows a centered dialog that cannot be cancelled, with the mentor's and apprentice's avatars and
 * nicknames and a reward list built at runtime from a MentorApprenticeResultBean. newInstance puts
 * the bean in the arguments Bundle, and onCreate reads it back into mData. onCreateView then
 * inflates the binding once and calls initView, which fills the views and wires the two dismiss
 * buttons. onStart adjusts the dialog window before the dialog is shown.
 */
package com.velneto.expert.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.gift8.GiftResourceUtil
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.velneto.expert.bean.MentorApprenticeResultBean
import com.velneto.expert.bean.MSRewardBean
import com.velneto.expert.databinding.DialogMsFinishStudentShowBinding
import com.velneto.expert.databinding.ItemMentorStudentRewardBinding
import dialogs.initDialogStyle
import com.cydanix.dp
import image.loadImage

/**
 * 【出师成功-导师查看学生结果】弹窗
 */
class DialogMsFinishStudentShow : BaseDialogFragment() {

    companion object {
        /**
         * The bean travels in the arguments Bundle, so it is restored when the system recreates
         * the fragment; this requires it to be Serializable.
         */
        fun newInstance(data: MentorApprenticeResultBean): DialogMsFinishStudentShow {
            return DialogMsFinishStudentShow().apply {
                val args = Bundle()
                args.putSerializable("data", data)
                arguments = args
            }
        }
    }

    /**
     * Null until the first onCreateView, then kept so that later calls reuse the same filled
     * layout.
     */
    private var mBinding: DialogMsFinishStudentShowBinding? = null
    /**
     * Null if the argument is absent or of another type; initView then returns early and the
     * layout stays unfilled.
     */
    private var mData: MentorApprenticeResultBean? = null

    /**
     * 头像绑定
     */
    private fun bindAvatar(view: UiKitAvatarView, avatar: String?, path: String?) {
        // The block runs in the fragment's lifecycle scope; if the fragment has no context by
        // then, nothing is applied to the avatar view.
        lifecycleScope.launchSafe {
            val ctx = context ?: return@launchSafe
            view.setPadding(0.dp, 0.dp)
            view.setMargin(0.dp, 0.dp)
            view.setStaticAvatarBorder()
            // Both callers pass null for path, so getSvgaPath is not called and showAvatarWithPath
            // receives a null path.
            val avatarPath = path?.let { GiftResourceUtil.getSvgaPath(ctx, it) }
            view.showAvatarWithPath(avatar, avatarPath)
        }
    }

    /**
     * 动态添加无数个奖励
     */
    private fun bindRewards(rewardList: List<MSRewardBean>?) {
        // Each reward inflates one item view, adds it to binding.b and records its generated id;
        // after the loop binding.f gets all ids in list order, and a null or empty list gives it
        // an empty array.
        val binding = mBinding ?: return
        val idList = arrayListOf<Int>()
        // 奖励列表
        rewardList?.forEach {
            // 奖励图标
            val rewardBinding = ItemMentorStudentRewardBinding.inflate(
                LayoutInflater.from(binding.b.context), null, false
            )
            loadImage(rewardBinding.b, it.icon)
            // 名字
            rewardBinding.c.text = it.name
            // -2 is WRAP_CONTENT for both width and height.
            val params = ConstraintLayout.LayoutParams(-2, -2)
            rewardBinding.root.layoutParams = params

            // 需要设置一个ID，不设置后面的Constraint无法约束父布局
            rewardBinding.root.id = View.generateViewId()
            // 添加节点
            binding.b.addView(rewardBinding.root)
            idList.add(rewardBinding.root.id)
        }
        // 设置流式布局
        binding.f.referencedIds = idList.toIntArray()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Without data or binding nothing is bound and no click listeners are set.
        val data = mData ?: return
        val binding = mBinding ?: return

        val mentor = data.mentor
        val apprentice = data.apprentice

        // 导师头像
        bindAvatar(binding.c, mentor?.avatar, null)
        // 徒弟头像
        bindAvatar(binding.d, apprentice?.avatar, null)
        // 导师的名字
        binding.m.text = "${mentor?.nickname.orEmpty()}"
        // 导徒的名字
        binding.n.text = "${apprentice?.nickname.orEmpty()}"

        // 绑定所有的奖励
        bindRewards(apprentice?.apprenticeFinishAllTask?.rewards)
        //确定
        binding.e.setOnNoDoubleClickListener {
            // onStart turns off back-press and outside-touch cancelling, so these two listeners
            // are how the user closes the dialog.
            dismissAllowingStateLoss()
        }
        //关闭
        binding.h.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * mData must be read here because onCreateView calls initView, which depends on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 读取传参
        mData = arguments?.getSerializable("data") as? MentorApprenticeResultBean
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initDialogStyle(this)
        // Inflation and initView run only once, so a later onCreateView does not add reward views
        // or listeners a second time; the existing root is returned.
        if (mBinding == null) {
            mBinding = DialogMsFinishStudentShowBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        // Window attributes are changed before super.onStart shows the dialog; the null background
        // and WRAP_CONTENT width let the layout's own size and shape define the visible dialog.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.attributes?.dimAmount = 0.5f
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(false)
        // Turning off cancelable also blocks the back button, not only outside touches.
        isCancelable = false
        super.onStart()
    }
}
