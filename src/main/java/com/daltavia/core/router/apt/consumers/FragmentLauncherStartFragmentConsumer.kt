/*
 * Takes routes under the "fragment" argument with the pattern ".+", which as a regular expression
 * matches any non-empty text, and returns ContainerLauncher.launchRoute's result.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.container.ContainerLauncher
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class FragmentLauncherStartFragmentConsumer : SchemaPatternConsumer("fragment", ".+") {

	override fun getPriority(): Int = Int.MAX_VALUE

	/**
	 * The Any? return type lets whatever the launcher returns, including null, pass back to the
	 * caller.
	 */
	override fun consume(call: RoutingTask<*>): Any? {
		return ContainerLauncher.launchRoute(call.requireRoute())
	}
}
