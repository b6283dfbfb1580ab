/*
 * Copies route parameters into a NewPublishFragment, registered as a fragment-type injection. For
 * each known key, inject asks the injector for a value, passing a Gson TypeToken type, the Kotlin
 * class and automatic format. It assigns the value to the matching fragment property only when the
 * result is non-null, so a missing key leaves that field as it was. Key and property names do not
 * always match. If target is not a NewPublishFragment, realTarget is null: the lookups still run
 * but nothing is assigned.
 */
package com.alrivio.business.moment.publish.ui.publish

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

@Keep
internal class NewPublishFragmentInjection : BaseInjection<NewPublishFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // The as? cast yields null for any other type, and every ?. assignment below then does
        // nothing.
        val realTarget = target as? NewPublishFragment
        // The anonymous TypeToken subclass keeps the generic type at runtime so the injector can
        // convert to it.
        injector.getVariable<String>(this, realTarget, "image_url", object : TypeToken<String>() {

        }.type, String::class, DataFormat.AUTO)?.let {
            realTarget?.imageUrl = it
        }
        injector.getVariable<String>(this, realTarget, "video_url", object : TypeToken<String>() {

        }.type, String::class, DataFormat.AUTO)?.let {
            realTarget?.videoUrl = it
        }
        injector.getVariable<Boolean>(this, realTarget, "is_live_shot", object : TypeToken<Boolean>() {

        }.type, Boolean::class, DataFormat.AUTO)?.let {
            realTarget?.isLiveShot = it
        }
        injector.getVariable<Boolean>(this, realTarget, "skin_car", object : TypeToken<Boolean>() {

        }.type, Boolean::class, DataFormat.AUTO)?.let {
            realTarget?.skin_car = it
        }
        injector.getVariable<String>(this, realTarget, "member_id", object : TypeToken<String>() {

        }.type, String::class, DataFormat.AUTO)?.let {
            realTarget?.memberId = it
        }
        injector.getVariable<String>(this, realTarget, "moment_id", object : TypeToken<String>() {

        }.type, String::class, DataFormat.AUTO)?.let {
            realTarget?.momentId = it
        }
        // The image_url_old key fills reply_url rather than an image field.
        injector.getVariable<String>(this, realTarget, "image_url_old", object : TypeToken<String>() {

        }.type, String::class, DataFormat.AUTO)?.let {
            realTarget?.reply_url = it
        }
        injector.getVariable<String>(this, realTarget, "avatar_url", object : TypeToken<String>() {

        }.type, String::class, DataFormat.AUTO)?.let {
            realTarget?.avatarUrl = it
        }
        injector.getVariable<String>(this, realTarget, "nick_name", object : TypeToken<String>() {

        }.type, String::class, DataFormat.AUTO)?.let {
            realTarget?.nickNme = it
        }
    }
}
