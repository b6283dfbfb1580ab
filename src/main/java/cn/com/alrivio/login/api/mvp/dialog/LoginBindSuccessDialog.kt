/*
 * A bottom dialog that reports a successful bind for one LoginBindTypeBean. show stores the bean
 * in the fragment's arguments under "type" and hands the fragment to NavigationManager;
 * onCreateView inflates the layout and initView reads the bean back to fill the label and its
 * icon.
 */
package cn.com.alrivio.login.api.mvp.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.alrivio.login.api.LoginResources
import cn.com.alrivio.login.api.databinding.LoginDialogBindSuccessBinding
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.alrivio.login.common.bean.LoginBindTypeBean
import app.navigation2.NavigationManager
import app.image2.ImageLoader

class LoginBindSuccessDialog : BaseBottomDialogFragment() {

    companion object {

        fun show(tiktok: LoginBindTypeBean) {
            NavigationManager.showDialog(LoginBindSuccessDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("type", tiktok)
                }
            })
        }
    }

    /**
     * Null until the first onCreateView call.
     */
    private var binding: LoginDialogBindSuccessBinding? = null

    private fun initView() {
        binding?.apply {
            // The background is loaded at 360 by 246 dp, converted to pixels.
            ImageLoader.loadBackgroundWithDefaults(
                rootBg,
                LoginResources.drawable.login_bg_dialog_bind,
                ViewUtils.dp2px(360),
                ViewUtils.dp2px(246)
            )
            close.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
            (arguments?.getSerializable("type") as? LoginBindTypeBean).let { tiktok ->
                type.text = tiktok?.name
                // The bean's drawableId becomes the label's top icon; with no bean it falls back
                // to 0, which clears the icon.
                type.setCompoundDrawablesWithIntrinsicBounds(0, tiktok?.drawableId ?: 0, 0, 0)
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        // Dismissal is skipped when the fragment is detached or has no fragment manager.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only once, so a later onCreateView call reuses the same views.
        if (binding == null) binding = LoginDialogBindSuccessBinding.inflate(inflater, container, false)
        initView()
        return binding?.root
    }
}
