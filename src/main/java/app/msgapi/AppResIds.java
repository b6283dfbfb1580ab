/*
 * Holds drawable and color resource ids as int fields, each copied from R when the class is first
 * loaded. Most fields are R.drawable ids, but online_state_color and recent_online_color are
 * R.color ids. Several fields look alike yet read different resources, so each one must be picked
 * by its exact name.
 */
package app.msgapi;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AppResIds {
    public static final int accompany_you_bg = R.drawable.accompany_you_bg;
    public static final int ai_conversation_background = R.drawable.ai_conversation_background;
    /**
     * Each side has three numbered drawables, and each number is its own resource, so a fourth
     * icon would need both a new resource and a new field here.
     */
    public static final int audioLeftIcon1 = R.drawable.audioLeftIcon1;
    public static final int audioLeftIcon2 = R.drawable.audioLeftIcon2;
    public static final int audioLeftIcon3 = R.drawable.audioLeftIcon3;
    public static final int audioRightIcon1 = R.drawable.audioRightIcon1;
    public static final int audioRightIcon2 = R.drawable.audioRightIcon2;
    public static final int audioRightIcon3 = R.drawable.audioRightIcon3;
    public static final int bgCardNoPhotos = R.drawable.bgCardNoPhotos;
    public static final int bgCardWithPhotos = R.drawable.bgCardWithPhotos;
    /**
     * The bgIntegral and bgRisk fields come in named states: gray, highlight and pink, and contact
     * and dismiss each enabled or disabled. Nothing here chooses among them; the caller does.
     */
    public static final int bgIntegralGray = R.drawable.bgIntegralGray;
    public static final int bgIntegralHighlight = R.drawable.bgIntegralHighlight;
    public static final int bgIntegralPink = R.drawable.bgIntegralPink;
    public static final int bgRiskContactDisabled = R.drawable.bgRiskContactDisabled;
    public static final int bgRiskContactEnabled = R.drawable.bgRiskContactEnabled;
    public static final int bgRiskDismissDisabled = R.drawable.bgRiskDismissDisabled;
    public static final int bgRiskDismissEnabled = R.drawable.bgRiskDismissEnabled;
    public static final int bg_reward_icon = R.drawable.bg_reward_icon;
    /**
     * btnBg, buttonBackground, ca_btn_bg and ca_btn_..._bg each come as an enabled and a disabled
     * drawable, eight separate resources in all. ca_btn_bg_enabled and ca_btn_enabled_bg differ
     * only in word order yet are two entries.
     */
    public static final int btnBgDisabled = R.drawable.btnBgDisabled;
    public static final int btnBgEnabled = R.drawable.btnBgEnabled;
    public static final int buttonDisabledBackground = R.drawable.buttonDisabledBackground;
    public static final int buttonEnabledBackground = R.drawable.buttonEnabledBackground;
    public static final int ca_btn_bg_disabled = R.drawable.ca_btn_bg_disabled;
    public static final int ca_btn_bg_enabled = R.drawable.ca_btn_bg_enabled;
    public static final int ca_btn_disabled_bg = R.drawable.ca_btn_disabled_bg;
    public static final int ca_btn_enabled_bg = R.drawable.ca_btn_enabled_bg;
    public static final int cardBackground = R.drawable.cardBackground;
    public static final int coinAskBg = R.drawable.coinAskBg;
    public static final int coinAskCountingBg = R.drawable.coinAskCountingBg;
    public static final int cp_achievement_bg = R.drawable.cp_achievement_bg;
    /**
     * defaultAvatar and default_avatar are two different resources, as are defaultImage and
     * defaultResourceId; swapping one for the other reads a different resource.
     */
    public static final int defaultAvatar = R.drawable.defaultAvatar;
    public static final int defaultImage = R.drawable.defaultImage;
    public static final int defaultResourceId = R.drawable.defaultResourceId;
    public static final int default_avatar = R.drawable.default_avatar;
    public static final int dialogBackground = R.drawable.dialogBackground;
    public static final int emojiIcon = R.drawable.emojiIcon;
    public static final int encounter_background = R.drawable.encounter_background;
    public static final int encounter_frame = R.drawable.encounter_frame;
    public static final int expressLoveBg = R.drawable.expressLoveBg;
    public static final int express_love_gold_icon = R.drawable.express_love_gold_icon;
    /**
     * The female and male fields come in four pairs: femaleIcon/maleIcon, genderFemale/genderMale,
     * icFemale/icMale and icon_gender_female/icon_gender_male. Each pair has its own resources.
     */
    public static final int femaleIcon = R.drawable.femaleIcon;
    public static final int femaleTagBackground = R.drawable.femaleTagBackground;
    public static final int finishAllTaskBg = R.drawable.finishAllTaskBg;
    public static final int genderFemale = R.drawable.genderFemale;
    public static final int genderMale = R.drawable.genderMale;
    /**
     * giftItemNormalBg and giftItemSelectedBg, like recordBgNormal and recordBgPressed, are two
     * separate drawables that the caller switches between.
     */
    public static final int giftItemNormalBg = R.drawable.giftItemNormalBg;
    public static final int giftItemSelectedBg = R.drawable.giftItemSelectedBg;
    public static final int icFemale = R.drawable.icFemale;
    public static final int icMale = R.drawable.icMale;
    public static final int ic_add_photo = R.drawable.ic_add_photo;
    public static final int ic_reward_placeholder = R.drawable.ic_reward_placeholder;
    /**
     * iconMineGold and mineGoldIcon are separate resources despite the shared words, and the same
     * holds for iconRedPacket and redPacketIcon.
     */
    public static final int iconMineGold = R.drawable.iconMineGold;
    public static final int iconRecord = R.drawable.iconRecord;
    public static final int iconRecordCancel = R.drawable.iconRecordCancel;
    public static final int iconRedPacket = R.drawable.iconRedPacket;
    public static final int iconTranslate = R.drawable.iconTranslate;
    /**
     * iconTranslationFolded and iconTranslationUnfolded form one pair; iconTranslate and
     * msg_translate_icon are two further, separate resources.
     */
    public static final int iconTranslationFolded = R.drawable.iconTranslationFolded;
    public static final int iconTranslationUnfolded = R.drawable.iconTranslationUnfolded;
    public static final int icon_gender_female = R.drawable.icon_gender_female;
    public static final int icon_gender_male = R.drawable.icon_gender_male;
    public static final int intimacyCardBg = R.drawable.intimacyCardBg;
    public static final int keyboardIcon = R.drawable.keyboardIcon;
    public static final int loveNoticeBackground = R.drawable.loveNoticeBackground;
    public static final int maleIcon = R.drawable.maleIcon;
    public static final int maleTagBackground = R.drawable.maleTagBackground;
    public static final int message_push_bg = R.drawable.message_push_bg;
    public static final int mineGoldIcon = R.drawable.mineGoldIcon;
    public static final int moment_action_bg = R.drawable.moment_action_bg;
    public static final int msg_translate_icon = R.drawable.msg_translate_icon;
    /**
     * These two are R.color ids, unlike the drawable fields around them; a color setter needs them
     * resolved first, for example through ContextCompat.getColor.
     */
    public static final int online_state_color = R.color.online_state_color;
    public static final int recent_online_color = R.color.recent_online_color;
    public static final int recordBgNormal = R.drawable.recordBgNormal;
    public static final int recordBgPressed = R.drawable.recordBgPressed;
    public static final int redPacketIcon = R.drawable.redPacketIcon;
    public static final int relationLabelCardBg = R.drawable.relationLabelCardBg;
    public static final int rewardGoldIcon = R.drawable.rewardGoldIcon;
    public static final int rewardRedPacketIcon = R.drawable.rewardRedPacketIcon;
    public static final int system_action_bg = R.drawable.system_action_bg;
    public static final int system_push_bg = R.drawable.system_push_bg;
    /**
     * The task fields are six separate drawables; none of them is derived from another.
     */
    public static final int taskBtnClaimBg = R.drawable.taskBtnClaimBg;
    public static final int taskBtnGoBg = R.drawable.taskBtnGoBg;
    public static final int taskButtonBackground = R.drawable.taskButtonBackground;
    public static final int taskButtonTodoBackground = R.drawable.taskButtonTodoBackground;
    public static final int taskHeaderBg = R.drawable.taskHeaderBg;
    public static final int taskTipBackground = R.drawable.taskTipBackground;
    public static final int top_boss_ling_image = R.drawable.top_boss_ling_image;
    public static final int top_cp_match_image = R.drawable.top_cp_match_image;

    /**
     * No instances: the class only carries its static fields.
     */
    private AppResIds() {
    }
}
