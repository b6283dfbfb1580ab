/*
 * Toggles the guide fragment's loginFacebookBtn from a login-history list.
 */
package cn.com.alrivio.login.api.mvp.view

import com.cydanix.ViewUtils
import com.alrivio.login.common.bean.LoginHistoryBean

/**
 * Shows the button only when there is login history.
 */
internal class FacebookButtonVisibility(private val guideFragment: LoginGuideFragment) : Function1<List<LoginHistoryBean?>?, kotlin.Unit> {
	override fun invoke(it: List<LoginHistoryBean?>?) {
		// A null list and an empty list both hide the button; a single entry, even a null entry,
		// is enough to show it.
		if ((it != null && it.isNotEmpty())) {
			ViewUtils.show(guideFragment.binding.loginFacebookBtn)
		} else {
			ViewUtils.hide(guideFragment.binding.loginFacebookBtn)
		}
	}
}
