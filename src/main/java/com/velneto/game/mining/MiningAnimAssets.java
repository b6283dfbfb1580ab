/*
 * Collects the mining game's raw and anim resource ids as static constants, copied from R.raw and
 * R.anim when the class loads. Fields follow character-code order, which puts uppercase names
 * first and tier10 before tier1; a new field keeps that order.
 */
package com.velneto.game.mining;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MiningAnimAssets {
    /**
     * The resource type varies by field, so each id must be loaded as the type it is. This
     * uppercase group and names such as butler, miningAnim and the notify ids are raw resources.
     */
    public static final int EQUIPMENT_BOX = R.raw.EQUIPMENT_BOX;
    public static final int EQUIPMENT_TIPS = R.raw.EQUIPMENT_TIPS;
    public static final int LOCK_ANIM = R.raw.LOCK_ANIM;
    public static final int MOUSE_IDLE = R.raw.MOUSE_IDLE;
    public static final int UNLOCK_ANIM = R.raw.UNLOCK_ANIM;
    public static final int Y = R.anim.Y;
    public static final int b = R.raw.b;
    public static final int butler = R.raw.butler;
    public static final int butlerAnim = R.raw.butlerAnim;
    /**
     * carFullAnim is a raw resource while sixRoomCarFullAnim is an anim one, so a shared part of a
     * name does not mean a shared loader.
     */
    public static final int carFullAnim = R.raw.carFullAnim;
    /**
     * countDownAnim and sixRoomCountDownAnim are both anim resources.
     */
    public static final int countDownAnim = R.anim.countDownAnim;
    public static final int miningAnim = R.raw.miningAnim;
    public static final int mining_game_light = R.raw.mining_game_light;
    public static final int mining_game_red_packet = R.raw.mining_game_red_packet;
    public static final int notifyCarFull = R.raw.notifyCarFull;
    public static final int notifyIdle = R.raw.notifyIdle;
    public static final int notifyUpgrade = R.raw.notifyUpgrade;
    public static final int sixRoomCarFullAnim = R.anim.sixRoomCarFullAnim;
    public static final int sixRoomCountDownAnim = R.anim.sixRoomCountDownAnim;
    /**
     * Each tier from 1 to 10 has four anim ids: the tier animation plus its High, Low and Mid
     * progress variants. In this order tier10 comes before tier1.
     */
    public static final int tier10Anim = R.anim.tier10Anim;
    public static final int tier10ProgressHigh = R.anim.tier10ProgressHigh;
    public static final int tier10ProgressLow = R.anim.tier10ProgressLow;
    public static final int tier10ProgressMid = R.anim.tier10ProgressMid;
    /**
     * The tier 1 group; the same four-name pattern repeats through tier9, so a new tier needs all
     * four names.
     */
    public static final int tier1Anim = R.anim.tier1Anim;
    public static final int tier1ProgressHigh = R.anim.tier1ProgressHigh;
    public static final int tier1ProgressLow = R.anim.tier1ProgressLow;
    public static final int tier1ProgressMid = R.anim.tier1ProgressMid;
    public static final int tier2Anim = R.anim.tier2Anim;
    public static final int tier2ProgressHigh = R.anim.tier2ProgressHigh;
    public static final int tier2ProgressLow = R.anim.tier2ProgressLow;
    public static final int tier2ProgressMid = R.anim.tier2ProgressMid;
    public static final int tier3Anim = R.anim.tier3Anim;
    public static final int tier3ProgressHigh = R.anim.tier3ProgressHigh;
    public static final int tier3ProgressLow = R.anim.tier3ProgressLow;
    public static final int tier3ProgressMid = R.anim.tier3ProgressMid;
    public static final int tier4Anim = R.anim.tier4Anim;
    public static final int tier4ProgressHigh = R.anim.tier4ProgressHigh;
    public static final int tier4ProgressLow = R.anim.tier4ProgressLow;
    public static final int tier4ProgressMid = R.anim.tier4ProgressMid;
    public static final int tier5Anim = R.anim.tier5Anim;
    public static final int tier5ProgressHigh = R.anim.tier5ProgressHigh;
    public static final int tier5ProgressLow = R.anim.tier5ProgressLow;
    public static final int tier5ProgressMid = R.anim.tier5ProgressMid;
    public static final int tier6Anim = R.anim.tier6Anim;
    public static final int tier6ProgressHigh = R.anim.tier6ProgressHigh;
    public static final int tier6ProgressLow = R.anim.tier6ProgressLow;
    public static final int tier6ProgressMid = R.anim.tier6ProgressMid;
    public static final int tier7Anim = R.anim.tier7Anim;
    public static final int tier7ProgressHigh = R.anim.tier7ProgressHigh;
    public static final int tier7ProgressLow = R.anim.tier7ProgressLow;
    public static final int tier7ProgressMid = R.anim.tier7ProgressMid;
    public static final int tier8Anim = R.anim.tier8Anim;
    public static final int tier8ProgressHigh = R.anim.tier8ProgressHigh;
    public static final int tier8ProgressLow = R.anim.tier8ProgressLow;
    public static final int tier8ProgressMid = R.anim.tier8ProgressMid;
    public static final int tier9Anim = R.anim.tier9Anim;
    public static final int tier9ProgressHigh = R.anim.tier9ProgressHigh;
    public static final int tier9ProgressLow = R.anim.tier9ProgressLow;
    public static final int tier9ProgressMid = R.anim.tier9ProgressMid;

    /**
     * Private, so the class only holds these constants and is never instantiated.
     */
    private MiningAnimAssets() {
    }
}
