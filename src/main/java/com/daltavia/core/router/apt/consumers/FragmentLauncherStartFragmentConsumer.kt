package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import launcher.FragmentLauncher
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

/**
 * Pattern ".+" matches any path of one or more characters under "fragment".
 */
@Keep
class FragmentLauncherStartFragmentConsumer : SchemaPatternConsumer("fragment", ".+") {

	override fun getPriority(): Int = Int.MAX_VALUE

	override fun consume(call: RoutingTask<*>): Any? {
		return FragmentLauncher.startFragment(call.requireRoute())
	}
}
