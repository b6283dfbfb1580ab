/*
 * Gathers the content of a post being published: text, chosen local images or a video path,
 * members keyed by a string, a shared topic, a theme and a type code. It is Serializable, so
 * writing it out works only if each non-null field's type also serializes, and every field starts
 * null.
 */
package com.alrivio.business.moment.publish.ui.publish.bean

import com.luck.picture.lib.entity.LocalMedia
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.feature.moment.common.bean.MomentTheme
import com.alrivio.feature.moment.common.bean.RecommendEntity

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class PublishStorageBean : JsonBean(), Serializable {
    var recommendFriends: HashMap<String, Member>? = null
    var textContent: String? = null
    var imageLists: ArrayList<LocalMedia>? = null
    var videoPath: String? = null
    var shareTopic: RecommendEntity? = null
    var momentTheme: MomentTheme? = null
    var momentType: Int? = null
}
