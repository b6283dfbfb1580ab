/*
 * Copies route arguments into a PublishMomentFragment when it is opened through the routing layer.
 * inject asks the Injector for one typed value per known key and assigns it only when the value is
 * non-null, so an absent key leaves that field's default as it is. Every value goes straight into
 * a field, except the selected media list, which goes through a setter.
 */
package com.alrivio.business.moment.publish.ui.publish

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia
import com.alrivio.feature.moment.common.bean.MomentTheme
import com.alrivio.feature.moment.common.bean.RecommendEntity
import route.RouteType
import injection.BaseInjection

@Keep
class PublishMomentFragmentInjection : BaseInjection<PublishMomentFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    /**
     * If target is not a PublishMomentFragment, fragment is null: each getVariable call still
     * runs, but every assignment is skipped by the safe call.
     */
    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? PublishMomentFragment
        // Each lookup passes the key, the full generic Type from an anonymous TypeToken and the
        // raw KClass.
        val photographyPictureVar = injector.getVariable<String>(this, fragment, "photography_picture", object : TypeToken<String?>() {}.type, String::class, DataFormat.AUTO)
        photographyPictureVar?.let {
            fragment?.mPicturePath = it
        }
        val photographyVideoVar = injector.getVariable<String>(this, fragment, "photography_video", object : TypeToken<String?>() {}.type, String::class, DataFormat.AUTO)
        photographyVideoVar?.let {
            fragment?.mVideoPath = it
        }
        val typeVar = injector.getVariable<String>(this, fragment, "type", object : TypeToken<String?>() {}.type, String::class, DataFormat.AUTO)
        typeVar?.let {
            fragment?.mType = it
        }
        val dataVar = injector.getVariable<RecommendEntity>(this, fragment, "share_topic_data", object : TypeToken<RecommendEntity?>() {}.type, RecommendEntity::class, DataFormat.AUTO)
        dataVar?.let {
            fragment?.mRecommendEntity = it
        }
        val stringSelectDataVar = injector.getVariable<String>(this, fragment, "string_select_data", object : TypeToken<String?>() {}.type, String::class, DataFormat.AUTO)
        stringSelectDataVar?.let {
            fragment?.mStringSelectData = it
        }
        val momentThemeDataVar = injector.getVariable<MomentTheme>(this, fragment, "moment_theme", object : TypeToken<MomentTheme?>() {}.type, MomentTheme::class, DataFormat.AUTO)
        momentThemeDataVar?.let {
            fragment?.mMomentTheme = it
        }
        // Keys must match the caller's keys character for character; if a key differs, the field
        // is silently left unset.
        val referTitle = injector.getVariable<String>(this, fragment, "creat_moment_refer_page", object : TypeToken<String?>() {}.type, String::class, DataFormat.AUTO)
        referTitle?.let {
            fragment?.referTitle = it
        }
        // An absent flag gives null here, so hasMeishe keeps its default rather than becoming
        // false.
        val hasMeishe = injector.getVariable<Boolean>(this, fragment, "has_meishe", object : TypeToken<Boolean?>() {}.type, Boolean::class, DataFormat.AUTO)
        hasMeishe?.let {
            fragment?.hasMeishe = it
        }
        val mOpenPictures = injector.getVariable<String>(this, fragment, "open_pictures", object : TypeToken<String?>() {}.type, String::class, DataFormat.AUTO)
        mOpenPictures?.let {
            fragment?.mOpenPictures = it
        }
        // The TypeToken carries the LocalMedia element type, which the erased ArrayList KClass
        // cannot express; the unchecked cast only satisfies the generic parameter.
        val selectedMediasFromPhotoAlbum = injector.getVariable<ArrayList<LocalMedia>>(this, fragment, "selected_medias", object : TypeToken<ArrayList<LocalMedia?>?>() {}.type, @Suppress("UNCHECKED_CAST") (ArrayList::class as kotlin.reflect.KClass<ArrayList<LocalMedia>>), DataFormat.AUTO)
        selectedMediasFromPhotoAlbum?.let {
            fragment?.setSelectedMediasFromPhotoAlbum(it)
        }
    }
}
