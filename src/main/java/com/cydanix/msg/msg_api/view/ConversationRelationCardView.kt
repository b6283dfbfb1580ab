/*
 * A FrameLayout card that shows how the signed-in member relates to the other user of a
 * conversation. It shows both avatars, then one of two panels: an intimacy panel when a relation
 * exists, or a label panel of interest tags and common points. An optional live-room hint may
 * follow. bindData is the only public entry point. It sets the card's visibility, chooses a panel
 * from relation.intimacy_relation, and for the label panel calls setInfoContent, which builds
 * two-colour text with generateSpannableString and listToString. Views are only shown or hidden,
 * never recreated, so each bind sets visibilities again and replaces click listeners.
 */
package com.cydanix.msg.msg_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.auth5.AuthManager
import com.cydanix.ViewUtils
import com.cydanix.msg.msg_api.databinding.ConversationRelationCardviewBinding
import com.cydanix.msg.msg_api.dialog.ChoiceRelationDialog
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.cydanix.msg.msg_common.msg.bean.HintCardMember
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import image.loadBackgroundWithDefaults
import image.loadUrlWithDefaults
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.msgapi.AppResIds
import app.msgapi.StringResIds
import app.router2.Router

/**
 * @Description 会话关系卡
 */
class ConversationRelationCardView : FrameLayout {

    /**
     * Inflated in the property initializer and attached to this layout, so both constructors get
     * the child views before any method runs; it is never reassigned, so every binding?.apply
     * block runs.
     */
    private var binding : ConversationRelationCardviewBinding? =
            ConversationRelationCardviewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Colours the prefix gray from offset 0 to prefix.length and the content dark from there to
     * the end; for prefix "2Common:" (8 chars) and content "A，B" (3 chars), gray covers 0–8 and
     * dark covers 8–11.
     */
    private fun generateSpannableString(prefix: String?, content: String?): SpannableString {
        val spannableString = SpannableString(prefix + content)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#7B7B7B")),
            0,
            if (prefix != null) prefix.length else 0,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#303030")),
            if (prefix != null) prefix.length else 0,
            (if (prefix != null) prefix.length else 0) + if (content != null) content.length else 0,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Joins names with a full-width comma and no trailing separator; the loop stops before the
     * last item, which is appended separately, so ["A","B","C"] gives "A，B，C" and a single item
     * gives just its name because 0..-1 is empty.
     */
    private fun listToString(list: List<HintCardMember.HobbyLabel>?): String {
        if (list.isNullOrEmpty()) return ""
        val sb = StringBuilder()
        for (i in 0..list.size-2) {
            sb.append(list[i].name).append("，")
        }
        sb.append(list.last().name)
        return sb.toString()
    }

    /**
     * Fills the label panel from the target member; each text row hides itself when its tag list
     * is null or empty, and when both are empty the card falls back to the relation layout.
     */
    private fun setInfoContent(member: HintCardMember?) {
        binding?.apply {
            // A transparent highlight colour keeps taps on these text views from showing a
            // highlight behind the spans.
            tvContent1.highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
            tvContent2.highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
            val commonTags = member?.getCommonPoint()
            val interestTags = member?.getInterestTags()
            if (!commonTags.isNullOrEmpty()) {
                // The prefix starts with the tag count, so two common points give "2" + label +
                // ":".
                tvContent2.text = generateSpannableString(commonTags.size.toString() +
                        LocaleManager.getString(StringResIds.commonPointsLabel) + ":", listToString(commonTags))
            } else {
                // INVISIBLE keeps the views in layout, and maxHeight 1 shrinks the space they
                // still take up; the interest row below uses GONE instead.
                tvContent2.visibility =View.INVISIBLE
                tvTitle2.visibility =View.INVISIBLE
                tvContent2.maxHeight = 1
                tvTitle2.maxHeight = 1
            }
            if (!interestTags.isNullOrEmpty()) {
                tvContent1.text = generateSpannableString(LocaleManager.getString(StringResIds.interestTagsLabel) + ":  ", listToString(interestTags))
            } else {
                tvContent1.visibility = View.GONE
                tvTitle1.visibility = View.GONE

            }
            // Only reached when both lists are empty: the label panel is swapped for the relation
            // layout, and the switch button keeps its space but is hidden.
            if (commonTags.isNullOrEmpty()&& interestTags.isNullOrEmpty()){
                cpLabelLayout.visibility = View.GONE
                relationLayout.visibility = View.VISIBLE
                switchBtn.visibility = View.INVISIBLE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(hintCard: HintCardApiResult?, conversation: ConversationBean?) {
        // The card is hidden when either argument is null, but the rest of the method still runs
        // through null-safe calls.
        this.visibility = if (hintCard != null && conversation!=null) View.VISIBLE else View.GONE
        setBackgroundColor(Color.TRANSPARENT)
        binding?.apply {
            //头像
            loadUrlWithDefaults(leftAvatar, conversation?.user?.avatar_url, rounded = true)
            // The right avatar always shows the signed-in member, taken from AuthManager rather
            // than from the arguments.
            loadUrlWithDefaults(rightAvatar, AuthManager.getMemberManager().currentMember.avatar, rounded = true)
            // Opens the other user's profile; the room section below may replace this listener
            // during the same bind.
            leftAvatar.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/member/info").addParameter("id", conversation?.user?.id).addParameter("from", "conversationRelation").addParameter("from_tag", "ConversationRelationCardView59")
                        .build()
                }
            })
            rightAvatar.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/member/info")
                        .addParameter("id", AuthManager.getUserId()).addParameter("from", "conversationRelation")
                        .addParameter("from_tag", "ConversationRelationCardView69")
                        .build()
                }
            })
            val relation = hintCard?.relation
            // Any intimacy_relation of 1 or more selects the intimacy panel; a null card, a null
            // relation or a value of 0 or less selects the label panel.
            if (hintCard != null && relation != null && relation.intimacy_relation >= 1){
                //亲密关系卡
                cpLabelLayout.visibility = View.GONE
                relationLayout.visibility = View.VISIBLE
                // The intimacy background is loaded at 360×142 dp, while the label panel below
                // uses 360×192 dp.
                loadBackgroundWithDefaults(
                    relationLayout,
                    AppResIds.intimacyCardBg, width = ViewUtils.dp2px(360), height = ViewUtils.dp2px(142)
                )
                switchBtn.visibility = View.GONE
                tvTitle1.visibility = View.GONE
                tvTitle2.visibility = View.GONE
                tvContent1.visibility = View.GONE
                tvContent2.visibility = View.GONE
                relationHot.visibility = View.INVISIBLE
                relationBtn.visibility = View.INVISIBLE
                tvRelationName.visibility = View.VISIBLE
                loadUrlWithDefaults(relationBt, relation.zalvonor?.zalvonor_connect_img)
                loadUrlWithDefaults(relationHot, relation.intimacy_score_icon)
                tvRelationName.text = relation.relationName ?: ""
                tvHotCount.visibility = View.VISIBLE
                tvHant.visibility = View.VISIBLE
                tvRelationValue.visibility = View.VISIBLE
                // A null total score is shown as "0".
                tvRelationValue.text = (relation.intimacy_score_total ?: 0).toString()
                relationBt.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // Reads hintCard.relation at click time rather than the captured relation.
                        // A value of exactly 1 opens the cp space; higher values open the zalvonor
                        // bind page.
                        val currentRelation = hintCard.relation
                        if (currentRelation != null && currentRelation.intimacy_relation == 1){
                            Router.route("/space/cp/main").addParameter("member_id",hintCard.relation?.self_user?.id).addParameter("target_id",hintCard.relation?.user?.id).build()
                        }else{
                            (Router.route("/zalvonor/relation/bind").addParameter("member_id",hintCard.relation?.user?.id).build() as? Fragment)?.let { fragment ->
                                NavigationManager.navigate(fragment)
                            }
                        }
                    }
                })
            }else{
                // Sets every panel view back to visible, because the intimacy branch or
                // setInfoContent may have hidden them in an earlier bind of this view.
                cpLabelLayout.visibility = View.VISIBLE
                relationLayout.visibility = View.GONE
                loadBackgroundWithDefaults(
                    cpLabelLayout,
                    AppResIds.relationLabelCardBg, width = ViewUtils.dp2px(360), height = ViewUtils.dp2px(192)
                )
                switchBtn.visibility = View.VISIBLE
                tvTitle2.visibility = View.VISIBLE
                tvTitle1.visibility = View.VISIBLE
                tvContent2.visibility = View.VISIBLE
                tvContent1.visibility = View.VISIBLE
                relationHot.visibility = View.GONE
                relationBtn.visibility = View.VISIBLE
                tvRelationName.visibility = View.GONE
                tvHotCount.visibility = View.GONE
                tvHant.visibility = View.GONE
                tvRelationValue.visibility = View.GONE
                relationBtn.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // When the conversation user or its id is missing, the dialog receives an
                        // empty id.
                        val dialog = ChoiceRelationDialog.newInstance(conversation?.user?.id ?: "")
                        NavigationManager.showDialog(dialog)
                    }
                })
                val targetMember = hintCard?.HintLabelCard?.target
                // Must run after the visibility resets above, since it hides the rows whose tag
                // lists are empty.
                setInfoContent(targetMember)
            }


            //所在房间
            if (hintCard?.room!=null){
                val room = hintCard.room!!
                // The voice hint needs three things: the module configuration flag new_switch2 set
                // to true, a non-null room_id, and a room_type of 20001 or 30001.
                val isShowVoiceLayout =  (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.room_scene_tag_tabs?.new_switch2 == true &&
                        room.room_id!=null&& (room.room_type == 20001 || room.room_type == 30001)
                if (isShowVoiceLayout){
                    talkAnimTv.visibility = View.VISIBLE
                    gifImage.visibility = View.VISIBLE
                    // The "set_color" tag marks the animation as already configured, so later
                    // binds skip the setup calls and only call start() again.
                    if (gifImage.tag != "set_color") {
                        gifImage.setAutoPlay(true)
                        gifImage.setColor(Color.parseColor("#B241FF"))
                        gifImage.setSpeed(800)
                        gifImage.setInitialRadius(ViewUtils.dp2px(20))
                        gifImage.setAlphaDiffValue(25)
                        gifImage.tag = "set_color"
                    }
                    gifImage.start()
                    if (room.lock_state==true){
                        // lock_state must be exactly true to pick the locked hint; false or null
                        // falls to the open hint, and each hint gets its own emoji appended.
                        talkAnimTv.text = LocaleManager.getString(StringResIds.roomLockedHint)+"\uD83C\uDF6D"
                    }else{
                        talkAnimTv.text = LocaleManager.getString(StringResIds.roomOpenHint)+"\uD83E\uDD73"
                    }
                    talkAnimTv.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            // Room id and type are read from hintCard.room when the click happens,
                            // not when bindData runs.
                            Router.route("/join/target").addParameter("live_params", LiveParamsBean().apply {
                                title = "msg_detail_page"
                                n_type = 1
                                room_id = hintCard.room?.room_id
                                room_type = hintCard.room?.room_type
                                enter_type = "message_avatar"
                                target_id = conversation?.user?.id
                                attachment_id =  conversation?.user?.member_id?.toString()
                            }).build()
                        }
                    })
                    // Replaces the profile listener set earlier in this call, so while the voice
                    // hint is shown, tapping the left avatar joins the room instead of opening the
                    // profile.
                    leftAvatar.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            Router.route("/join/target").addParameter("live_params", LiveParamsBean().apply {
                                title = "msg_detail_page"
                                n_type = 1
                                room_id = hintCard.room?.room_id
                                room_type = hintCard.room?.room_type
                                enter_type = "message_avatar"
                                target_id = conversation?.user?.id
                                attachment_id =  conversation?.user?.member_id?.toString()
                            }).build()
                        }
                    })
                }
            }else{
                // Only a null room reaches this branch; a room that fails the voice check leaves
                // the hint views as an earlier bind set them.
                talkAnimTv.visibility = View.GONE
                gifImage.visibility = View.GONE
                gifImage.stop()
            }
        }
    }
}
