/*
 * Navigates to a newly created registration screen for the partition it is given, filled from the
 * stored login bean's auth id, default nickname and default avatar.
 */
package cn.com.alrivio.login.api.mvp.view

import app.navigation2.NavigationManager
import com.alrivio.core.common.data.login.LoginPartition
import com.alrivio.login.common.bean.LoginBean
import com.velneto.register.RegisterMainFragment

/**
 * Opens the registration screen for the chosen partition.
 */
internal class RegisterLoginPartitionAction(private val register: LoginBean) : Function1<LoginPartition, kotlin.Unit> {
	override fun invoke(it: LoginPartition) {
		// A null auth_id is passed as an empty string, the second argument is always empty, and
		// false is the second argument to NavigationManager.navigate.
		NavigationManager
			.navigate(RegisterMainFragment.newInstance(
				register.auth_id?:"",
				"",
				register.default_nickname,
				register.default_avatar,
				it),
				false)
	}
}
