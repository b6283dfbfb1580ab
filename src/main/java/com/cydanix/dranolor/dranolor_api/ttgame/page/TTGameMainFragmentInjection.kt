/*
 * Reads the route variable "game_id" through the Injector as a String and, when it is non-null and
 * the target is a TTGameMainFragment, writes it into gameId. A null value or another target type
 * leaves the fragment's default untouched. getType reports a fragment route.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.page

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection
import injector.Injector
import format.DataFormat

@Keep
class TTGameMainFragmentInjection : BaseInjection<TTGameMainFragment>() {

    override fun inject(target: Any, injector: Injector) {
        val instance: TTGameMainFragment? = target as? TTGameMainFragment
        val gameIdType = object : TypeToken<String>() {}.type
        val gameId = injector.getVariable(this, instance, "game_id", gameIdType, String::class, DataFormat.AUTO) as String?
        (if (gameId != null) instance?.apply {
            this.gameId =gameId
        } else null)
    }

    /**
     * 获取注入器的类型。
     */
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }
}
