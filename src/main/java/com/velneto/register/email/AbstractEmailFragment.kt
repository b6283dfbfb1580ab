/*
 * Shared base for the email login screens. A subclass supplies its outer layout through
 * createWrapperBinding, and onCreateView binds the shared content layout onto that same root.
 * onViewCreated restores the EmailLoginBean, preferring saved state over arguments and falling
 * back to a new bean, and onSaveInstanceState writes it back under EXTRAS_PARMA. Subclasses drive
 * the confirm button and loading overlay through switchBtnEnableStatus and switchLoadingStatus,
 * which only work once onCreateView has set the lateinit bindings.
 */
package com.velneto.register.email

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util5.dpToPx
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.UiKitLoadingView
import com.velneto.register.email.bean.EmailLoginBean
import com.velneto.register.email.databinding.LoginEmailViewContentBinding
import app.image2.ImageLoader
import app.util5.KeyboardUtils
import app.navigation2.NavigationManager

/*
*  Fragment基类
* */
abstract class AbstractEmailFragment<T : ViewBinding> : BaseFragment() {
    /**
     * Null only until onViewCreated runs, because the restore chain there always ends in a new
     * EmailLoginBean.
     */
    internal var mEmailRegisterBean: EmailLoginBean? = null
    internal lateinit var mWrapperBinding: T
    internal lateinit var mContentBinding: LoginEmailViewContentBinding
    internal val mEmailViewModel: EmailLoginViewModel by viewModels()

    // 加载状态
    internal abstract val loginLoadingView: UiKitLoadingView

    /**
     * Both colours are assigned in onViewCreated, so reading either one earlier throws for an
     * uninitialised lateinit.
     */
    internal lateinit var enableColor: ColorStateList
    internal lateinit var disableColor: ColorStateList


    /**
     * 创建外层布局的 binding
     */
    abstract fun createWrapperBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): T


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The wrapper has to exist first, because the content binding below is bound onto its
        // root, so the wrapper layout must contain the content views.
        mWrapperBinding = createWrapperBinding(inflater, container, savedInstanceState)
        //内容布局
        mContentBinding = LoginEmailViewContentBinding.bind(
            mWrapperBinding.getRoot()
        )
        setImmersive(true);
        return mWrapperBinding.getRoot()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen leaves the foreground, for example when another
        // screen is pushed on top.
        KeyboardUtils.hideKeyboard(activity, null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        FirebaseCrashlytics.getInstance()
            .log("com.velneto.register.email.AbstractEmailFragment.onSaveInstanceState---ts=" + System.currentTimeMillis())
        // This can store null if state is saved before onViewCreated assigns the bean; on restore
        // the chain then falls through to the arguments.
        outState.putParcelable(
            EXTRAS_PARMA,
            mEmailRegisterBean
        )
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //背景图片
        ImageLoader.loadBackgroundWithDefaults(
            mWrapperBinding.getRoot(),
            R.drawable.login_email_bg,
            360.dpToPx(),
            720.dpToPx()
        )

        // Saved state wins over arguments, so after rotation the bean saved by onSaveInstanceState
        // is used rather than the one first passed in.
        mEmailRegisterBean =
            savedInstanceState?.getParcelable<EmailLoginBean>(EXTRAS_PARMA)
                ?: arguments?.getParcelable<EmailLoginBean>(EXTRAS_PARMA)
                ?: EmailLoginBean()

        //按钮可用/不可用颜色
        enableColor = ColorStateList.valueOf(resources.getColor(R.color.login_email_btn_enable))
        disableColor = ColorStateList.valueOf(resources.getColor(R.color.login_email_btn_disable))

        //返回
        mContentBinding.backButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Leaves the whole email flow at once instead of stepping back one screen.
                NavigationManager.popToRoot()
            }
        })
        mContentBinding.subtitleText.setText(R.string.login_email_subtitle)
    }

    /**
     * 按钮状态切换
     * @enable: 是否可用
     */
    internal fun switchBtnEnableStatus(enable: Boolean) {
        mContentBinding.confirmButton.setEnabled(enable)
        // A disabled button is also drawn at half alpha, and an enabled one at full alpha.
        if (enable) {
            mContentBinding.confirmButton.alpha = 1.0F
        } else {
            mContentBinding.confirmButton.alpha = 0.5F
        }
    }

    /**
     * 控制loading的显隐
     * @isShown: 是否显示
     */
    internal fun switchLoadingStatus(isShown: Boolean) {
        val loadingView: UiKitLoadingView = loginLoadingView
        // Visibility and the view's own show or hide are always changed together, on whichever
        // loading view the subclass exposes.
        if (isShown) {
            loadingView.setVisibility(View.VISIBLE)
            loadingView.show()
        } else {
            loadingView.setVisibility(View.GONE)
            loadingView.hide()
        }
    }

    /**
     * 显示密码切换
     * @iv:ImageView
     * @et:EditText
     */
    internal fun switchPwdMode(iv: ImageView, et: EditText) {
        // Toggles between the two RegisterCodes input types: any type other than secondCode,
        // including the field's initial one, switches to secondCode.
        if (et.getInputType() == RegisterCodes.secondCode) {
            et.setInputType(RegisterCodes.firstCode)
            iv.setImageResource(R.drawable.login_email_ic_pwd_visibility)
        } else {
            et.setInputType(RegisterCodes.secondCode)
            iv.setImageResource(R.drawable.login_email_ic_pwd_visibility)
        }
    }

    companion object {
        const val EXTRAS_PARMA: String = "AbstractEmailFragment.EXTRAS_PARMA"
    }
}
