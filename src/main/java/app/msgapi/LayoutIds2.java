package app.msgapi;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutIds2 {
    public static final int D0 = R.layout.D0;
    public static final int H0 = R.layout.H0;
    public static final int TOP_RECOM_CP_LIVE_ROOM = R.layout.TOP_RECOM_CP_LIVE_ROOM;
    public static final int choiceRelationDialog = R.layout.choiceRelationDialog;
    public static final int conversaitonHeaderView = R.layout.conversaitonHeaderView;
    public static final int conversationHeaderTaskView = R.layout.conversationHeaderTaskView;
    public static final int float_view_cp_achievement = R.layout.float_view_cp_achievement;
    public static final int item_cp_achievement_reward = R.layout.item_cp_achievement_reward;
    public static final int mentor_task_item = R.layout.mentor_task_item;
    public static final int mentor_task_reward = R.layout.mentor_task_reward;
    public static final int msgAudioLeft = R.layout.msgAudioLeft;
    public static final int msgAudioRight = R.layout.msgAudioRight;
    public static final int msgCaInvite = R.layout.msgCaInvite;
    public static final int msgCaPmt = R.layout.msgCaPmt;
    public static final int msgCaPmtV2 = R.layout.msgCaPmtV2;
    public static final int msgCaSendCAssets = R.layout.msgCaSendCAssets;
    public static final int msgChatInviteGameLeft = R.layout.msgChatInviteGameLeft;
    public static final int msgChatInviteGameRight = R.layout.msgChatInviteGameRight;
    public static final int msgCpFarewellLeft = R.layout.msgCpFarewellLeft;
    public static final int msgCpFarewellRight = R.layout.msgCpFarewellRight;
    public static final int msgEchoLeft = R.layout.msgEchoLeft;
    public static final int msgEchoRight = R.layout.msgEchoRight;
    public static final int msgFamilyInviteLeft = R.layout.msgFamilyInviteLeft;
    public static final int msgFamilyInviteRight = R.layout.msgFamilyInviteRight;
    public static final int msgFragmentConversation = R.layout.msgFragmentConversation;
    public static final int msgFragmentConversationList = R.layout.msgFragmentConversationList;
    public static final int msgFragmentGamePraiseList = R.layout.msgFragmentGamePraiseList;
    public static final int msgFragmentMediaPreviewItem = R.layout.msgFragmentMediaPreviewItem;
    public static final int msgHeartMatchLeft = R.layout.msgHeartMatchLeft;
    public static final int msgHeartMatchRight = R.layout.msgHeartMatchRight;
    public static final int msgHint = R.layout.msgHint;
    public static final int msgImageLeft = R.layout.msgImageLeft;
    public static final int msgImageRight = R.layout.msgImageRight;
    public static final int msgInitEnterRoomLeft = R.layout.msgInitEnterRoomLeft;
    public static final int msgInitEnterRoomRight = R.layout.msgInitEnterRoomRight;
    public static final int msgInviteIntimacyLeft = R.layout.msgInviteIntimacyLeft;
    public static final int msgInviteIntimacyRight = R.layout.msgInviteIntimacyRight;
    public static final int msgItemRecomGiftList = R.layout.msgItemRecomGiftList;
    public static final int msgMemberGroupLeft = R.layout.msgMemberGroupLeft;
    public static final int msgMemberGroupRight = R.layout.msgMemberGroupRight;
    public static final int msgMentorInviteLeft = R.layout.msg_item_holder_mentor_invite_left;
    public static final int msgMentorInviteRight = R.layout.msg_item_holder_mentor_invite_right;
    public static final int msgPrologueCard = R.layout.msgPrologueCard;
    public static final int msgRetreat = R.layout.msgRetreat;
    public static final int msgRiskHint = R.layout.msgRiskHint;
    public static final int msgSendGiftLeft = R.layout.msgSendGiftLeft;
    public static final int msgSendGiftRight = R.layout.msgSendGiftRight;
    public static final int msgSendRingLeft = R.layout.msgSendRingLeft;
    public static final int msgSendRingRight = R.layout.msgSendRingRight;
    public static final int msgSilverTransfer = R.layout.msgSilverTransfer;
    public static final int msgTaskLeft = R.layout.msgTaskLeft;
    public static final int msgTaskRight = R.layout.msgTaskRight;
    public static final int msgTextLeft = R.layout.msgTextLeft;
    public static final int msgTextRight = R.layout.msgTextRight;
    public static final int msgTipText = R.layout.msgTipText;
    public static final int msgViewItemAudioView = R.layout.msgViewItemAudioView;
    public static final int msgViewMessageInput = R.layout.msgViewMessageInput;
    public static final int msgZalvonorLeft = R.layout.msgZalvonorLeft;
    public static final int msgZalvonorRight = R.layout.msgZalvonorRight;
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

    private LayoutIds2() {
    }
}
