/*
 * Copies route parameters into a MomentPreviewFragment's fields, using the same pattern as the
 * detail injection. Each key is requested from the Injector with a type token and class, and is
 * assigned only when the result is non-null. The moment, video_info and meta_type keys are
 * requested with DataFormat.SERIALIZABLE, while the scalar and string keys use DataFormat.AUTO.
 * getType tags this injection for fragment routes.
 */
package com.alrivio.business.moment.ui.fragment

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.alrivio.business.moment.bean.ReplyNotification
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.VideoInfo
import route.RouteType
import injection.BaseInjection

@Keep
internal class MomentPreviewFragmentInjection :
    BaseInjection<MomentPreviewFragment>() {

    override fun getType(): RouteType = RouteType.FRAGMENT

    @Suppress("UNCHECKED_CAST")
    override fun inject(target: Any, injector: Injector) {
        // If target is some other type, _instance is null, so no field is written, but every key
        // is still requested.
        val _instance = target as? MomentPreviewFragment

        (injector.getVariable(this, _instance, "moment", object : TypeToken<Moment>() {}.type, Moment::class, DataFormat.SERIALIZABLE) as Moment?)?.let {
            // The moment key is read with SERIALIZABLE here, whereas the detail injection reads
            // the same key with AUTO.
            _instance?.moment = it
        }

        (injector.getVariable(this, _instance, "img_position", object : TypeToken<Int>() {}.type, Int::class, DataFormat.AUTO) as Int?)?.let {
            // Int and Boolean results come back boxed. A null result skips the assignment instead
            // of writing zero or false.
            _instance?.img_position = it
        }

        (injector.getVariable(this, _instance, "container_immersive", object : TypeToken<Boolean>() {}.type, Boolean::class, DataFormat.AUTO) as Boolean?)?.let {
            _instance?.container_immersive = it
        }

        (injector.getVariable(this, _instance, "container_status_color", object : TypeToken<Int>() {}.type, Int::class, DataFormat.AUTO) as Int?)?.let {
            _instance?.container_status_color = it
        }

        (injector.getVariable(this, _instance, "video_info", object : TypeToken<VideoInfo>() {}.type, VideoInfo::class, DataFormat.SERIALIZABLE) as VideoInfo?)?.let {
            _instance?.videoInfo = it
        }

        (injector.getVariable(this, _instance, "comment_id", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO) as String?)?.let {
            _instance?.commentId = it
        }

        (injector.getVariable(this, _instance, "meta_type", object : TypeToken<ReplyNotification.MetaType>() {}.type, ReplyNotification.MetaType::class, DataFormat.SERIALIZABLE) as ReplyNotification.MetaType?)?.let {
            // MetaType is a nested type of ReplyNotification and is requested in serializable
            // form.
            _instance?.metaType = it
        }

        (injector.getVariable(this, _instance, "moment_id", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO) as String?)?.let {
            _instance?.momentId = it
        }

        (injector.getVariable(this, _instance, "come_from", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO) as String?)?.let {
            _instance?.mComeFrom = it
        }

        (injector.getVariable(this, _instance, "width", object : TypeToken<Int>() {}.type, Int::class, DataFormat.AUTO) as Int?)?.let {
            // The width key, and the height key that follows, are set independently, so one can be
            // present without the other.
            _instance?.width = it
        }

        (injector.getVariable(this, _instance, "height", object : TypeToken<Int>() {}.type, Int::class, DataFormat.AUTO) as Int?)?.let {
            _instance?.height = it
        }

    }
}
