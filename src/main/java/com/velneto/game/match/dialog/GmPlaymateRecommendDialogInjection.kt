/*
 * Fills `GmPlaymateRecommendDialog.playmateBean` from the route variable "playmate_bean", read as
 * a `GmPlaymateBean` through a Gson `TypeToken`. When the target is not that dialog, the cast
 * yields null. When the variable yields null, nothing is assigned and the existing value stays.
 */
package com.velneto.game.match.dialog

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.alrivio.core.common.data.game_match.GmPlaymateBean
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class GmPlaymateRecommendDialogInjection :
    BaseInjection<GmPlaymateRecommendDialog>() {

    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val dialog = target as? GmPlaymateRecommendDialog
        injector.getVariable(
            this,
            dialog,
            "playmate_bean",
            object : TypeToken<GmPlaymateBean>() {}.type,
            GmPlaymateBean::class,
            DataFormat.AUTO
        )?.let {
            dialog?.playmateBean = it
        }
    }

}
