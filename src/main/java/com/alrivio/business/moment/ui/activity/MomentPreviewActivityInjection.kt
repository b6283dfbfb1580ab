/*
 * Copies navigation arguments into a MomentPreviewActivity's properties. inject casts the target,
 * then handles each of eleven keys in turn. For each key it builds a Gson TypeToken of the
 * property's type and asks the injector for a value under that key, passing the matching class and
 * data format. Any non-null result is assigned to the property. Model objects (moment, video info,
 * meta type) are read as SERIALIZABLE, while numbers, flags and strings use AUTO, and no key
 * depends on another.
 */
package com.alrivio.business.moment.ui.activity

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@androidx.annotation.Keep
class MomentPreviewActivityInjection : injection.BaseInjection<MomentPreviewActivity>() {

    override fun getType(): route.RouteType = route.RouteType.FRAGMENT

    override fun inject(target: Any, injector: injector.Injector) {
        // A target of another type becomes null here: the injector is still queried for every key,
        // but no property is written.
        val obj = target as? MomentPreviewActivity
        run {
            // The anonymous TypeToken subclass captures the full type, generics included, which a
            // class literal alone cannot carry; both are handed to the injector.
            val type = object : com.google.gson.reflect.TypeToken<com.alrivio.feature.moment.common.bean.Moment>() {}.type
            // A null result leaves the property at its current value. The return only leaves this
            // run block, so the next key is read in every case.
            if (injector.getVariable(this, obj, "moment", type, com.alrivio.feature.moment.common.bean.Moment::class, format.DataFormat.SERIALIZABLE)?.let { if (obj != null) obj.moment = it }  != null)
                return@run
        }
        run {
            val type = object : com.google.gson.reflect.TypeToken<Int>() {}.type
            if (injector.getVariable(this, obj, "img_position", type, Int::class, format.DataFormat.AUTO)?.let { if (obj != null) obj.img_position = it }  != null)
                return@run
        }
        run {
            val type = object : com.google.gson.reflect.TypeToken<Boolean>() {}.type
            if (injector.getVariable(this, obj, "container_immersive", type, Boolean::class, format.DataFormat.AUTO)?.let { if (obj != null) obj.container_immersive = it }  != null)
                return@run
        }
        run {
            val type = object : com.google.gson.reflect.TypeToken<Int>() {}.type
            if (injector.getVariable(this, obj, "container_status_color", type, Int::class, format.DataFormat.AUTO)?.let { if (obj != null) obj.container_status_color = it }  != null)
                return@run
        }
        run {
            val type = object : com.google.gson.reflect.TypeToken<com.alrivio.feature.moment.common.bean.VideoInfo>() {}.type
            // The key string video_info, not the property name videoInfo, is what gets looked up.
            if (injector.getVariable(this, obj, "video_info", type, com.alrivio.feature.moment.common.bean.VideoInfo::class, format.DataFormat.SERIALIZABLE)?.let { if (obj != null) obj.videoInfo = it }  != null)
                return@run
        }
        run {
            val type = object : com.google.gson.reflect.TypeToken<String>() {}.type
            // Key come_from fills mComeFrom, so the two names differ here too.
            if (injector.getVariable(this, obj, "come_from", type, String::class, format.DataFormat.AUTO)?.let { if (obj != null) obj.mComeFrom = it }  != null)
                return@run
        }
        run {
            val type = object : com.google.gson.reflect.TypeToken<String>() {}.type
            if (injector.getVariable(this, obj, "comment_id", type, String::class, format.DataFormat.AUTO)?.let { if (obj != null) obj.commentId = it }  != null)
                return@run
        }
        run {
            val type = object : com.google.gson.reflect.TypeToken<com.alrivio.business.moment.bean.ReplyNotification.MetaType>() {}.type
            if (injector.getVariable(this, obj, "meta_type", type, com.alrivio.business.moment.bean.ReplyNotification.MetaType::class, format.DataFormat.SERIALIZABLE)?.let { if (obj != null) obj.metaType = it }  != null)
                return@run
        }
        run {
            val type = object : com.google.gson.reflect.TypeToken<String>() {}.type
            if (injector.getVariable(this, obj, "moment_id", type, String::class, format.DataFormat.AUTO)?.let { if (obj != null) obj.momentId = it }  != null)
                return@run
        }
        run {
            val type = object : com.google.gson.reflect.TypeToken<Int>() {}.type
            if (injector.getVariable(this, obj, "width", type, Int::class, format.DataFormat.AUTO)?.let { if (obj != null) obj.width = it }  != null)
                return@run
        }
        run {
            val type = object : com.google.gson.reflect.TypeToken<Int>() {}.type
            if (injector.getVariable(this, obj, "height", type, Int::class, format.DataFormat.AUTO)?.let { if (obj != null) obj.height = it }  != null)
                return@run
        }
    }
}
