/*
 * Holds layout resource ids as int fields copied from R.layout. Many field names differ from the
 * layouts they read: the message-row fields map camelCase names onto msg_item_holder_... files.
 * Renaming a layout file therefore means changing the right-hand side here, while callers keep the
 * field name.
 */
package app.msgapi;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R; the chat's
 * message rows (msgAudioLeft...) point at the layout their holder's binding reads.
 */
public final class LayoutIds2 {
    public static final int D0 = R.layout.D0;
    public static final int H0 = R.layout.H0;
    /**
     * TOP_RECOM_CP_LIVE_ROOM and top_cp_match_live_room are separate layouts, even though both
     * name a live room.
     */
    public static final int TOP_RECOM_CP_LIVE_ROOM = R.layout.TOP_RECOM_CP_LIVE_ROOM;
    public static final int choiceRelationDialog = R.layout.choiceRelationDialog;
    public static final int conversaitonHeaderView = R.layout.conversaitonHeaderView;
    public static final int conversationHeaderTaskView = R.layout.conversationHeaderTaskView;
    public static final int float_view_cp_achievement = R.layout.float_view_cp_achievement;
    public static final int item_cp_achievement_reward = R.layout.item_cp_achievement_reward;
    public static final int mentor_task_item = R.layout.mentor_task_item;
    public static final int mentor_task_reward = R.layout.mentor_task_reward;
    /**
     * Message rows come as Left and Right pairs with one layout each; for example, msgAudioLeft
     * reads msg_item_holder_audio_left and msgAudioRight reads msg_item_holder_audio_right. A new
     * row type needs a field and a layout for each side.
     */
    public static final int msgAudioLeft = R.layout.msg_item_holder_audio_left;
    public static final int msgAudioRight = R.layout.msg_item_holder_audio_right;
    /**
     * The msgCa fields read ca_msg_item_... layouts instead; msgCaPmt and msgCaPmtV2 are two
     * distinct layouts, confirm_pmt and confirm_pmt_v2.
     */
    public static final int msgCaInvite = R.layout.ca_msg_item_invite;
    public static final int msgCaPmt = R.layout.ca_msg_item_confirm_pmt;
    public static final int msgCaPmtV2 = R.layout.ca_msg_item_confirm_pmt_v2;
    public static final int msgCaSendCAssets = R.layout.ca_msg_item_send_c_assets;
    public static final int msgChatInviteGameLeft = R.layout.msg_item_holder_chat_invite_game_left;
    public static final int msgChatInviteGameRight = R.layout.msg_item_holder_chat_invite_game_right;
    public static final int msgCpFarewellLeft = R.layout.msg_item_holder_cp_farewell_left;
    public static final int msgCpFarewellRight = R.layout.msg_item_holder_cp_farewell_right;
    public static final int msgEchoLeft = R.layout.msg_item_holder_echo_left;
    public static final int msgEchoRight = R.layout.msg_item_holder_echo_right;
    /**
     * Field and file names part ways here: msgFamilyInvite reads invite_join_family,
     * msgInitEnterRoom reads enter_room, msgInviteIntimacy reads invite_intimacy_friend and
     * msgMemberGroup reads invite_or_join_group. To find a layout's users, search by the field
     * name rather than the file name.
     */
    public static final int msgFamilyInviteLeft = R.layout.msg_item_holder_invite_join_family_left;
    public static final int msgFamilyInviteRight = R.layout.msg_item_holder_invite_join_family_right;
    /**
     * msgFragment..., msgItemRecomGiftList, msgSilverTransfer, msgTextLeft/Right,
     * msgViewItemAudioView and msgViewMessageInput read layouts of the same name as the field,
     * unlike the rows around them.
     */
    public static final int msgFragmentConversation = R.layout.msgFragmentConversation;
    public static final int msgFragmentConversationList = R.layout.msgFragmentConversationList;
    public static final int msgFragmentGamePraiseList = R.layout.msgFragmentGamePraiseList;
    public static final int msgFragmentMediaPreviewItem = R.layout.msgFragmentMediaPreviewItem;
    public static final int msgHeartMatchLeft = R.layout.msg_item_holder_heart_match_left;
    public static final int msgHeartMatchRight = R.layout.msg_item_holder_heart_match_right;
    public static final int msgHint = R.layout.msg_item_holder_hint;
    public static final int msgImageLeft = R.layout.msg_item_holder_image_left;
    public static final int msgImageRight = R.layout.msg_item_holder_image_right;
    public static final int msgInitEnterRoomLeft = R.layout.msg_item_holder_enter_room_left;
    public static final int msgInitEnterRoomRight = R.layout.msg_item_holder_enter_room_right;
    public static final int msgInviteIntimacyLeft = R.layout.msg_item_holder_invite_intimacy_friend_left;
    public static final int msgInviteIntimacyRight = R.layout.msg_item_holder_invite_intimacy_friend_right;
    public static final int msgItemRecomGiftList = R.layout.msgItemRecomGiftList;
    public static final int msgMemberGroupLeft = R.layout.msg_item_holder_invite_or_join_group_left;
    public static final int msgMemberGroupRight = R.layout.msg_item_holder_invite_or_join_group_right;
    public static final int msgMentorInviteLeft = R.layout.msg_item_holder_mentor_invite_left;
    public static final int msgMentorInviteRight = R.layout.msg_item_holder_mentor_invite_right;
    /**
     * msgPrologueCard reads msg_item_holder_prologue_card, a different layout from
     * msg_item_prologue_card further down.
     */
    public static final int msgPrologueCard = R.layout.msg_item_holder_prologue_card;
    public static final int msgRetreat = R.layout.msg_item_holder_retreat;
    public static final int msgRiskHint = R.layout.msg_item_holder_risk_hint;
    public static final int msgSendGiftLeft = R.layout.msg_item_holder_send_gift_left;
    public static final int msgSendGiftRight = R.layout.msg_item_holder_send_gift_right;
    public static final int msgSendRingLeft = R.layout.msg_item_holder_send_ring_left;
    public static final int msgSendRingRight = R.layout.msg_item_holder_send_ring_right;
    public static final int msgSilverTransfer = R.layout.msgSilverTransfer;
    public static final int msgTaskLeft = R.layout.msg_item_holder_task_left;
    public static final int msgTaskRight = R.layout.msg_item_holder_task_right;
    public static final int msgTextLeft = R.layout.msgTextLeft;
    public static final int msgTextRight = R.layout.msgTextRight;
    /**
     * msgTipText reads msg_item_view_holder_tip_text, with view_holder in the file name where the
     * other rows have holder.
     */
    public static final int msgTipText = R.layout.msg_item_view_holder_tip_text;
    public static final int msgViewItemAudioView = R.layout.msgViewItemAudioView;
    public static final int msgViewMessageInput = R.layout.msgViewMessageInput;
    public static final int msgZalvonorLeft = R.layout.msg_item_holder_zalvonor_left;
    public static final int msgZalvonorRight = R.layout.msg_item_holder_zalvonor_right;
    /**
     * From here on, each field carries the layout's own name, so field and file match one to one.
     */
    public static final int msg_item_prologue_card = R.layout.msg_item_prologue_card;
    public static final int msg_view_audio_record_btn = R.layout.msg_view_audio_record_btn;
    public static final int msg_view_follow_float = R.layout.msg_view_follow_float;
    public static final int msg_view_item_menu_popup = R.layout.msg_view_item_menu_popup;
    public static final int msg_view_popup = R.layout.msg_view_popup;
    public static final int msg_view_title_bar = R.layout.msg_view_title_bar;
    public static final int msg_view_top_follow = R.layout.msg_view_top_follow;
    public static final int popupMenuItem = R.layout.popupMenuItem;
    public static final int top_cp_match_live_room = R.layout.top_cp_match_live_room;
    public static final int top_float_boss_ling = R.layout.top_float_boss_ling;
    public static final int top_float_join_family_request = R.layout.top_float_join_family_request;
    public static final int top_follow_me = R.layout.top_follow_me;
    public static final int top_recom_encounter_dialog = R.layout.top_recom_encounter_dialog;

    /**
     * No instances: the class only carries its static fields.
     */
    private LayoutIds2() {
    }
}
