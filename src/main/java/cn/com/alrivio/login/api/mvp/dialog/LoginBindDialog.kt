package cn.com.alrivio.login.api.mvp.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.event.FlowEventBus
import app.navigation2.NavigationManager
import cn.com.alrivio.login.api.LoginResources
import cn.com.alrivio.login.api.databinding.LoginDialogBindBinding
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.velneto.feature.login.facebook.FacebookAuthViewModel
import kotlinx.coroutines.flow.take
import com.velneto.login.facebook.FacebookLoginBtnFragment
import com.velneto.login.google.GoogleLoginBindBtnFragment
import loginmodel.LoginBindEvent
import loginmodel.LoginTypeProvider

/**
 * The bottom dialog that binds a sign-in provider to the signed-in account: the Google bind
 * button and the Facebook button, each in its own container, and a close button
 * (route /login/open/bind/dialog, through LoginModule.openBindDialog). An accepted bind closes it
 * and shows the success dialog for the bound provider.
 */
class LoginBindDialog : BaseBottomDialogFragment() {

    companion object {

        /** Shows a new bind dialog and returns it (LoginModule keeps it to avoid a second one). */
        fun show(): LoginBindDialog {
            val dialog = LoginBindDialog()
            NavigationManager.showDialog(dialog)
            return dialog
        }
    }

    private var binding: LoginDialogBindBinding? = null

    /** The Facebook button's view model, which it takes from this dialog. */
    private val facebookAuth by viewModels<FacebookAuthViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) binding = LoginDialogBindBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.rootBg.setBackgroundResource(LoginResources.drawable.login_bg_dialog_bind)
        binding.close.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
        // The Facebook button shares this dialog's view model and names its use as it creates its
        // view; here that use is binding.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is FacebookLoginBtnFragment) facebookAuth.authType = LoginTypeProvider.Binding
            }
        }, false)
        viewLifecycleOwner.lifecycleScope.launchSafe {
            FlowEventBus.subscribe(LoginBindEvent::class).take(1).collect {
                dismissAllowingStateLoss()
                LoginBindSuccessDialog.show(it.loginType)
            }
        }
        // The provider buttons are added once; after a re-creation the fragment manager restores them.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.google.id, GoogleLoginBindBtnFragment())
                .replace(binding.facebook.id, FacebookLoginBtnFragment())
                .commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
