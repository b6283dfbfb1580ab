/*
 * Answers "/check/member/in_mic" with the Boolean from DranoLorModule.checkMemberIsMicOpen, so
 * whoever starts this route gets a yes-or-no result.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

/**
 * 检查用户是否在麦上
 */
@Keep
class DranoLorModuleCheckMemberIsMicOpenConsumer : SchemaPatternConsumer("", "/check/member/in_mic") {

	/**
	 * Int.MAX_VALUE is the same priority every consumer in this package reports.
	 */
	override fun getPriority(): Int = Int.MAX_VALUE

	/**
	 * Returns the module's Boolean unchanged.
	 */
	override fun consume(call: RoutingTask<*>): Boolean {
		return DranoLorModule.checkMemberIsMicOpen(call.requireRoute())
	}
}
