/*
 * Shows recommended members as cards with avatar, gendered nickname icon, saying, a horizontal tag
 * row and a follow button. Tapping follow sends a request through applyFollow, then passes the
 * member to the listener set with setOnItemSelectedListener. A successful request posts a
 * CloseEvent on the event bus. The context may start null, and onCreateViewHolder fills it so
 * binding can load drawables and build layout managers.
 */
package com.cydanix.feature.member.tags.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.tags.DrawableRes2
import com.cydanix.feature.member.tags.LogHolder
import com.cydanix.feature.member.tags.StringRes2
import com.cydanix.feature.member.tags.bean.RegisterRecomMember
import com.cydanix.feature.member.tags.databinding.LoginGuideItemRecomMemberBinding
import com.alrivio.core.common.api.request
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.util5.dpToPx
import chat.event.CloseEvent
import app.event.EventBusHelper
import image.loadUrlWithDefaults
import localization.locale2
import app.client.NetworkManager
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import member.tags.register.TagsApi
import app.common2.ToastUtils

class RecomMemberListAdapter constructor(var context: Context?, var members: List<RegisterRecomMember>?) :
    RecyclerView.Adapter<RecomMemberListAdapter.RecomMemberViewHolder>() {

    private val logTag = "RecomMemberListAdapter"
    private var itemSelectedListener: ((RegisterRecomMember) -> Unit)? = null

    fun applyFollow(targetId:String?) {
        // A null or blank id only shows a toast and logs an error; no request is sent.
        if (targetId.isNullOrBlank()) {
            ToastUtils.showTextToast(StringRes2.followTargetEmptyTip.locale2.toString())
            LogHolder.logger.error(logTag, "applyFollow failed, targetId id empty,return!")
            return
        }
        // JSONObject.quote adds the quotes and escapes the id, so id 42 gives {"target_id":"42",
        // "type":1,"scene":"reg_recom_match"}.
        val content = "{\"target_id\":" + JSONObject.quote(targetId) + ", \"type\":1,\"scene\":" + "\"reg_recom_match\"" + "}"
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content)

        NetworkManager.createService(TagsApi::class.java).follow(body).request {
            // The CloseEvent is posted only after the request succeeds, not at tap time.
            onSuccess = { _, _ -> EventBusHelper.post2(CloseEvent()) }
        }
    }

    override fun onBindViewHolder(holder: RecomMemberViewHolder, position: Int) {
        // getOrNull and the null-safe calls below let a missing list or position bind an empty
        // card instead of throwing.
        val member = members?.getOrNull(position)
        holder.binding.avatarImage.loadUrlWithDefaults(member?.avatar_url, isCircle = true)
        holder.binding.nicknameText.text = member?.nickname ?: ""
        holder.binding.nicknameText.compoundDrawablePadding = 3.dpToPx()
        // The icon sits at the end of the nickname, and anyone not reported male gets the female
        // icon.
        holder.binding.nicknameText
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, if (member?.isMale() == true) context?.getDrawable(DrawableRes2.maleIcon) else context?.getDrawable(
                    DrawableRes2.femaleIcon),
                null
            )
        holder.binding.sayingText.text = member?.saying ?: ""
        holder.binding.sayingText
            .setBackgroundResource(if (member?.isMale() == true) DrawableRes2.maleBackground else DrawableRes2.femaleBackground)

        holder.binding.followButton.text = StringRes2.followTextStart.locale2 + if (member?.isMale() == true) {
            StringRes2.followTextEnd.locale2
        } else {
            StringRes2.followTextEnd.locale2
        }
        holder.binding.tagsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // A fresh layout manager and adapter on every bind keep a recycled card from showing the
        // previous member's tags.
        holder.binding.tagsList.adapter = ColorTagListAdapter(member?.tags)

        holder.binding.followButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The listener runs right after the request is started and does not wait for its
                // result.
                member?.let {
                    applyFollow(it.user_id)
                    itemSelectedListener?.invoke(it)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecomMemberViewHolder {
        if (context == null) {
            this.context = parent.context
        }
        return RecomMemberViewHolder(LoginGuideItemRecomMemberBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        )
    }

    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    fun setOnItemSelectedListener(listener: ((RegisterRecomMember) -> Unit)?) {
        itemSelectedListener = listener
    }


    class RecomMemberViewHolder(val binding: LoginGuideItemRecomMemberBinding) :
        RecyclerView.ViewHolder(binding.root)
}
