/*
 * Copies route parameters into a GMMatchSelectFragment opened as a fragment route. The injector
 * reads each key using its Gson type token and expected class, and a field is assigned only when
 * the lookup returns non-null, so a missing key leaves that field unchanged.
 */
package com.velneto.game.match.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import injector.Injector
import format.DataFormat
import route.RouteType
import injection.BaseInjection

@Keep
class GMMatchSelectFragmentInjection : BaseInjection<GMMatchSelectFragment>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val t  = target as? GMMatchSelectFragment
        // Each variable is looked up even when the target is not a GMMatchSelectFragment
        injector.getVariable(this, t, "game_ty", (object : TypeToken<Int>() {}).type, Int::class, DataFormat.AUTO)?.let { t?.gameTy = it }
        injector.getVariable(this, t, "bg_color", (object : TypeToken<String>() {}).type, String::class, DataFormat.AUTO)?.let { t?.bgColor = it }
        injector.getVariable(this, t, "game_name", (object : TypeToken<String>() {}).type, String::class, DataFormat.AUTO)?.let { t?.gameName = it }
        injector.getVariable(this, t, "from_sensor_tag", (object : TypeToken<String>() {}).type, String::class, DataFormat.AUTO)?.let { t?.fromSensorTag = it }
    }
}
