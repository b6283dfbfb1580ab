/*
 * Copies route parameters into a GMMatchingFragment opened as a fragment route: the game type,
 * match id and type, name and background colour, creation flag, source page and match start
 * timestamp. The injector resolves each key using its Gson type token and class. A value is
 * assigned only when the lookup returns non-null, so missing keys leave fields as they were.
 */
package com.velneto.game.match.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import injector.Injector
import format.DataFormat
import route.RouteType
import injection.BaseInjection

@Keep
class GMMatchingFragmentInjection : BaseInjection<GMMatchingFragment>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val t  = target as? GMMatchingFragment
        // Each variable is looked up even when the target is not a GMMatchingFragment
        injector.getVariable(this, t, "game_ty", (object : TypeToken<Int>() {}).type, Int::class, DataFormat.AUTO)?.let { t?.gameTy = it }
        // The route key game_match_id is stored in gmId, so here the key and the field name
        // differ.
        injector.getVariable(this, t, "game_match_id", (object : TypeToken<Long>() {}).type, Long::class, DataFormat.AUTO)?.let { t?.gmId = it }
        injector.getVariable(this, t, "match_type", (object : TypeToken<Int>() {}).type, Int::class, DataFormat.AUTO)?.let { t?.matchType = it }
        injector.getVariable(this, t, "bg_color", (object : TypeToken<String>() {}).type, String::class, DataFormat.AUTO)?.let { t?.bgColor = it }
        injector.getVariable(this, t, "game_name", (object : TypeToken<String>() {}).type, String::class, DataFormat.AUTO)?.let { t?.gameName = it }
        injector.getVariable(this, t, "is_create", (object : TypeToken<Boolean>() {}).type, Boolean::class, DataFormat.AUTO)?.let { t?.isCreate = it }
        injector.getVariable(this, t, "from_page", (object : TypeToken<String>() {}).type, String::class, DataFormat.AUTO)?.let { t?.fromPage = it }
        injector.getVariable(this, t, "match_start_ts", (object : TypeToken<Long>() {}).type, Long::class, DataFormat.AUTO)?.let { t?.matchStartTs = it }
    }
}
