/*
 * Shows a dialog built from a BindFriendBean: two bordered avatars, a title, a result text and an
 * on/off status icon. Tapping the confirm view runs clickEnterAction and then closes the dialog.
 * The binding is inflated once and filled in onViewCreated. On every onStart the window is made
 * transparent, dimmed and sized to the display. As a DialogControllable it reports a fixed
 * priority and its class name, always allows showing, shows a fresh copy through NavigationManager
 * and dismisses by popping navigation to the root.
 */
package com.alrivio.feature.moment.friend.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cydanix.feature.common.bean.bean.BindFriendBean
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.moment.friend.databinding.MomentDialogBecomCloseFriendBinding

import app.dialog.DialogControllable
import app.navigation2.NavigationManager
import app.util5.dpToPx
import resource.DrawableIds
import transform.BorderTransformation

class BecomeCloseFriendDialog(var bindFriendData: BindFriendBean?, var clickEnterAction: () -> Unit) : BaseDialogFragment(), DialogControllable {
    /**
     * Kept across calls, so a repeated onCreateView on this instance returns the existing root
     * instead of inflating again.
     */
    private var mBinding: MomentDialogBecomCloseFriendBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = MomentDialogBecomCloseFriendBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        // Runs before the superclass teardown, so dismissal is reported however the dialog closes,
        // not only from the button.
        notifyDismiss()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }

    override fun onStart() {
        super.onStart()
        setDialogTheme()
        setDialogWidthAndHeight()
    }

    private fun initView() {
        // The Glide calls use requireContext, which throws without an attached context; this check
        // skips both image loads then, while the text and the icon are still set.
        if (context != null) {
            //头像
            mBinding?.c?.let {
                // Uses the default avatar as placeholder, adds a 2 dp white border and caches the
                // transformed result on disk; the view below uses the same pipeline with
                // self_avatar_url.
                Glide.with(requireContext()).load(bindFriendData?.target_avatar_url).placeholder(DrawableIds.defaultAvatar)
                    .transform(BorderTransformation(2.dpToPx, Color.parseColor("#FFFFFF"))).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(it)
            }
            //头像
            mBinding?.d?.let {
                Glide.with(requireContext()).load(bindFriendData?.self_avatar_url).placeholder(DrawableIds.defaultAvatar)
                    .transform(BorderTransformation(2.dpToPx, Color.parseColor("#FFFFFF"))).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(it)
            }
        }

        //标题
        mBinding?.h?.text = bindFriendData?.title ?: ""

        //说明文字
        mBinding?.g?.text = bindFriendData?.apply_result_text ?: ""


        //成为密友的状态图标
        mBinding?.e?.setImageResource(if (bindFriendData?.status == true) DrawableIds.closeFriendStatusOn else DrawableIds.closeFriendStatusOff)


        mBinding?.b?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The order is: the caller's action runs, then dismissal is reported, then the
                // dialog closes without needing saved state.
                clickEnterAction.invoke()
                notifyDismiss()
                dismissAllowingStateLoss()
            }
        })
    }
    /**
     * 设置dialog为透明
     */
    private fun setDialogTheme() {
        val window: Window? = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }


    private fun setDialogWidthAndHeight() {
        val window = dialog?.window
        val param = window?.attributes
        val dm = context?.resources?.displayMetrics
        // Uses the display size in pixels, or 0 if there is no context; the attributes are
        // assigned back below so the window applies them.
        param?.width = dm?.widthPixels ?: 0
        param?.height = dm?.heightPixels ?: 0
        window?.attributes = param
    }

    override fun getPriority(): Int {
        return 6
    }

    override fun getUniqueName(): String {
        // The fully qualified class name is the identity, so every instance shares one name.
        return BecomeCloseFriendDialog::class.java.name
    }

    override fun canShow(): Boolean {
        return true
    }

    override fun doDismiss() {
        // Dismissal through the controller pops navigation to the root instead of calling dismiss
        // on this fragment.
        NavigationManager.popToRoot()

    }

    override fun doShow() {
        // Shows a new instance with the same bean; its lambda forwards to this instance's
        // clickEnterAction.
        NavigationManager.showDialog(BecomeCloseFriendDialog(bindFriendData) { clickEnterAction.invoke() })

    }
}
