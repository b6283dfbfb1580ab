/*
 * Exposes the mining game's string resource ids as static constants taken from R.string when the
 * class loads. They cover guide tips, level and VIP labels, and butler, car-full and playmate
 * messages. Fields are in character-code order, with uppercase names before lowercase ones, and
 * the private constructor allows no instances.
 */
package com.velneto.game.mining;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MiningStrings {
    /**
     * Names starting with capitals sort first, so the capitalised constants form the opening
     * block.
     */
    public static final int ADD_PLAYMATE_FAILED = R.string.ADD_PLAYMATE_FAILED;
    public static final int ADD_PLAYMATE_SUCCESS = R.string.ADD_PLAYMATE_SUCCESS;
    public static final int CP_MANAGE = R.string.CP_MANAGE;
    public static final int CP_TOAST_FORMAT = R.string.CP_TOAST_FORMAT;
    public static final int K = R.string.K;
    public static final int MINE_LEVEL = R.string.MINE_LEVEL;
    public static final int P = R.string.P;
    public static final int addPlaymateGuideTip = R.string.addPlaymateGuideTip;
    public static final int anchorPlanTipsDefault = R.string.anchorPlanTipsDefault;
    public static final int anchorTaskTip = R.string.anchorTaskTip;
    public static final int b = R.string.b;
    public static final int butlerHireDays = R.string.butlerHireDays;
    public static final int butlerHireSuccess = R.string.butlerHireSuccess;
    public static final int butlerRemainingTime = R.string.butlerRemainingTime;
    public static final int carFull = R.string.carFull;
    public static final int carFullTip = R.string.carFullTip;
    public static final int claimGuideTips = R.string.claimGuideTips;
    public static final int collectGuide = R.string.collectGuide;
    public static final int d = R.string.d;
    public static final int daysSuffix = R.string.daysSuffix;
    public static final int enterRoomFailed = R.string.enterRoomFailed;
    public static final int farmQuizTips = R.string.farmQuizTips;
    public static final int g = R.string.g;
    public static final int garteViaGuideDesc = R.string.garteViaGuideDesc;
    public static final int garteViaTip = R.string.garteViaTip;
    /**
     * guideAcceptText and guide_accept_text are two separate string resources; editing the text of
     * one does not change the other.
     */
    public static final int guideAcceptText = R.string.guideAcceptText;
    public static final int guide_accept_text = R.string.guide_accept_text;
    /**
     * The first and repeat guide titles are distinct ids, one for each case.
     */
    public static final int guide_title_first = R.string.guide_title_first;
    public static final int guide_title_repeat = R.string.guide_title_repeat;
    public static final int joinFamilyGuide = R.string.joinFamilyGuide;
    public static final int joinMicTip = R.string.joinMicTip;
    /**
     * levelFormat, mineLevelFormat, unlockLevelFormat, upgrade_level_format and vipLevelFormat are
     * five separate ids, as are levelLabel and MINE_LEVEL.
     */
    public static final int levelFormat = R.string.levelFormat;
    public static final int levelLabel = R.string.levelLabel;
    public static final int mineLevelFormat = R.string.mineLevelFormat;
    public static final int mineral = R.string.mineral;
    public static final int mining_game_lock_tip = R.string.mining_game_lock_tip;
    /**
     * mining_upgrade_guide_tips, upgradeGuideTip, upgradeGuideTips and upgrade_guide_tips are four
     * different ids despite their near-identical names, so pick each by its exact name.
     */
    public static final int mining_upgrade_guide_tips = R.string.mining_upgrade_guide_tips;
    public static final int noBossRoomTip = R.string.noBossRoomTip;
    public static final int noButlerText = R.string.noButlerText;
    public static final int noRecommendRoom = R.string.noRecommendRoom;
    public static final int notifyCanUpgrade = R.string.notifyCanUpgrade;
    /**
     * Has the same name as the raw resource notifyCarFull in MiningAnimAssets, but this one is a
     * string id.
     */
    public static final int notifyCarFull = R.string.notifyCarFull;
    public static final int onMicEntry = R.string.onMicEntry;
    public static final int onMicEntryText = R.string.onMicEntryText;
    public static final int redPackageMatch = R.string.redPackageMatch;
    public static final int stealGuide = R.string.stealGuide;
    public static final int stealTitle = R.string.stealTitle;
    public static final int tramcarFullCountdown = R.string.tramcarFullCountdown;
    public static final int unlockLevelFormat = R.string.unlockLevelFormat;
    public static final int upgradeGuideTip = R.string.upgradeGuideTip;
    public static final int upgradeGuideTips = R.string.upgradeGuideTips;
    public static final int upgradeMineralLabel = R.string.upgradeMineralLabel;
    public static final int upgradeTitle = R.string.upgradeTitle;
    public static final int upgrade_guide_tips = R.string.upgrade_guide_tips;
    public static final int upgrade_level_format = R.string.upgrade_level_format;
    public static final int vipLevelFormat = R.string.vipLevelFormat;
    public static final int vipLockPrefix = R.string.vipLockPrefix;
    public static final int withdrawGuideTips = R.string.withdrawGuideTips;
    public static final int withdrawTipsPrefix = R.string.withdrawTipsPrefix;

    private MiningStrings() {
    }
}
