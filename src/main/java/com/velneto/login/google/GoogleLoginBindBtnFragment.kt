/*
 * Shows one button that starts Google authentication in bind mode. onCreateView inflates the
 * layout, and onViewCreated then sets the label, the icon and the click handler, which calls
 * startGoogleAuth from GoogleAuthFragment; loginType reports GoogleBind to that base class.
 */
package com.velneto.login.google

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.alrivio.login.api.LoginResources
import cn.com.alrivio.login.api.databinding.LoginFragmentBindBtnBinding
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.feature.login.google.GoogleAuthFragment
import app.locale2.LocaleManager
import loginmodel.LoginTypeProvider

class GoogleLoginBindBtnFragment : GoogleAuthFragment() {

    override val loginType: LoginTypeProvider
        get() = LoginTypeProvider.GoogleBind

    /**
     * Assigned in onCreateView, so it is read only from onViewCreated onward.
     */
    private lateinit var binding: LoginFragmentBindBtnBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoginFragmentBindBtnBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label is read once here and is not refreshed if the language changes later.
        binding.button.text = LocaleManager.getString(LoginResources.string.login_bind_google).toString()
        val drawableIcon =
            resources.getDrawable(LoginResources.drawable.login_icon_bind_google, null)
        // The drawable goes in the top slot, so the icon sits above the text.
        binding.button.setCompoundDrawablesWithIntrinsicBounds(null, drawableIcon, null, null)

        // The no-double-click wrapper stops repeated taps from starting more than one auth flow.
        binding.button.setOnNoDoubleClickListener {
            startGoogleAuth()
        }

    }

}
