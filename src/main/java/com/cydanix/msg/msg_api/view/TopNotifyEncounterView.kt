/*
 * Shows a card recommending an encounter with another member: gender icon, avatar, nickname, age
 * and up to three tags, over fixed frame and background images. bindData hides the whole card for
 * null input. Otherwise it shows the card, refills every field, and wires the close and join
 * buttons to the callbacks stored by setListener. The join callback receives the same bean that
 * was bound.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import app.image2.ImageLoader
import app.msgapi.AppResIds
import app.msgapi.LayoutIds2
import com.cydanix.msg.msg_api.databinding.TopRecomEncounterDialogBinding
import com.cydanix.msg.msg_common.bean.TopEncounterBean
import com.alrivio.core.common.listeners.NoDoubleClickListener

/**
 *@ClassName:TopNotifyEncounterView
 *@Description：顶部的推荐邂逅弹窗
 */
class TopNotifyEncounterView @JvmOverloads constructor(context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0) : CardView(context, attrs, defStyleAttr) {

    private var binding : TopRecomEncounterDialogBinding? = null

    private var close : (() -> Unit)? = null
    private var join : ((data : TopEncounterBean) -> Unit)? = null

    init {
        binding = TopRecomEncounterDialogBinding.bind(inflate(context, LayoutIds2.top_recom_encounter_dialog, this))
        setBackgroundColor(Color.TRANSPARENT)

        // The frame and background do not depend on bound data, so they load once, at
        // construction.
        ImageLoader.loadResourceWithDefaults(binding?.frameImage, AppResIds.encounter_frame)
        ImageLoader.loadResourceWithDefaults(binding?.backgroundImage,AppResIds.encounter_background)
    }

    fun bindData(info : TopEncounterBean?) {
        // Returning early leaves click listeners from any earlier bind in place.
        info ?: run {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // Any bean for which isMale is false gets the female icon.
        if (info.isMale()) {
            binding?.genderIcon?.setImageResource(AppResIds.icon_gender_male)
        } else {
            binding?.genderIcon?.setImageResource(AppResIds.icon_gender_female)
        }
        ImageLoader.loadUrlWithDefaults(binding?.avatar, info.avatar_url, isCircle = true)
        binding?.nicknameText?.text = info.nickname ?: ""
        binding?.ageText?.text = info.age_str ?: ""
        // All tags are hidden first so that a rebind with fewer tags does not keep old ones
        // visible. With two tags, tagOne and tagTwo show and tagThree stays hidden.
        binding?.tagOne?.visibility = View.GONE
        binding?.tagTwo?.visibility = View.GONE
        binding?.tagThree?.visibility = View.GONE
        // take(3) drops extra tags because there are only three slots; a null list leaves all
        // three hidden.
        info.tags?.take(3)?.forEachIndexed { index, tag ->
            if (index == 0) {
                binding?.tagOne?.visibility = View.VISIBLE
                binding?.tagOne?.text = tag
            }
            if (index == 1) {
                binding?.tagTwo?.visibility = View.VISIBLE
                binding?.tagTwo?.text = tag
            }
            if (index == 2) {
                binding?.tagThree?.visibility = View.VISIBLE
                binding?.tagThree?.text = tag
            }
        }

        binding?.closeButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v : View?) {
                close?.invoke()
            }
        })

        binding?.joinButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v : View?) {
                // info is the non-null bean captured at this bind, so each bind replaces the bean
                // that join receives.
                join?.invoke(info)
            }
        })
    }

    fun setListener(close : () -> Unit, join : (data : TopEncounterBean) -> Unit) {
        this.close = close
        this.join = join
    }
}
