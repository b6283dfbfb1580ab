/*
 * Copies the injector's target_id and scene variables into a GiftWallFragment's mTargetId and
 * mScene fields.
 */
package com.alrivio.business.gift.api.giftwall

import injector.Injector
import format.DataFormat
import injection.BaseInjection
import route.RouteType

import androidx.annotation.Keep

import com.google.gson.reflect.TypeToken

@Keep
class GiftWallFragmentInjection : BaseInjection<GiftWallFragment>() {
    /**
     * Registers this injection as a fragment route.
     */
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // A target of any other type becomes null, so no field is written, although getVariable is
        // still called.
        val object_: GiftWallFragment? = if (target is GiftWallFragment) target else null

        run {
            val value = injector.getVariable(this, object_, "target_id", object : TypeToken<String?>() {}.type, String::class, DataFormat.AUTO)
            // A null value leaves the field's existing value unchanged.
            if (value != null && object_ != null) {
                object_.mTargetId = value
            }

        }
        run {
            val value = injector.getVariable(this, object_, "scene", object : TypeToken<String?>() {}.type, String::class, DataFormat.AUTO)
            if (value != null && object_ != null) {
                object_.mScene = value
            }

        }
    }


}
