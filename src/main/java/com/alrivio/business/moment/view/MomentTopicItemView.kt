/*
 * Shows one topic name from a RecommendEntity in a TextView inflated from moment_topic_item and
 * looked up once in init.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import app.ids.group2.LayoutRes2
import app.ids.group2.ResourceIdsGroup2
import com.alrivio.feature.moment.common.bean.RecommendEntity

class MomentTopicItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tv_topic_item_content: TextView

    init {
        inflate(context, LayoutRes2.moment_topic_item, this)
        // The !! throws during construction if the inflated layout lacks that id.
        tv_topic_item_content = findViewById<TextView>(ResourceIdsGroup2.tv_topic_item_content)!!
    }

    fun bindData(data: RecommendEntity?) {
        // A null entity or a null name clears the text to an empty string.
        tv_topic_item_content.text = data?.name ?: ""
    }
}
