/*
 * Copies the router variables "game_ty", "bg_color" and "create_from_tag" into a
 * GmCreateSelectDialog's gameTy, bgColor and createFromTag, and reports the target as a fragment
 * route.
 */
package com.velneto.game.match.dialog

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

@Keep
class GmCreateSelectDialogInjection : BaseInjection<GmCreateSelectDialog>() {

    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(any: Any, injector: Injector) {
        // For an argument of any other type, target is null: the lookups still run but no field is
        // written.
        val target = if (any is GmCreateSelectDialog) any else null
        // A field is assigned only when the injector returns non-null, so a missing key keeps the
        // default (null for gameTy and bgColor, empty for createFromTag).
        injector.getVariable(this, target, "game_ty", object :
            TypeToken<Int>() {}.type, Int::class, DataFormat.AUTO)
            .let { if (it != null) target?.gameTy = it as Int }
        injector.getVariable(this, target, "bg_color", object :
            TypeToken<String>() {}.type, String::class, DataFormat.AUTO)
            .let { if (it != null) target?.bgColor = it as String }
        injector.getVariable(this, target, "create_from_tag", object :
            TypeToken<String>() {}.type, String::class, DataFormat.AUTO)
            .let { if (it != null) target?.createFromTag = it as String }
    }
}
