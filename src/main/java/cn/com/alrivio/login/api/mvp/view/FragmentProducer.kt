/*
 * Wraps a fragment in a no-argument function that returns that same fragment on every call.
 */
package cn.com.alrivio.login.api.mvp.view

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies the fragment itself.
 */
class FragmentProducer(
	private val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
	override fun invoke(): Fragment {
		return fragment
	}
}
