/*
 * Exposes string resource ids as int constants. Each one is taken from the same-named field of
 * com.cydanix.R, so other code reads them through this class.
 */
package com.alrivio.zalvonor;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ZalvonorStrings {
    /**
     * Each constant keeps its R.string name exactly, so upper-case and camel-case names sit side
     * by side. The list is sorted by character code, which puts the upper-case names first.
     */
    public static final int CONFIRM_CONTENT = R.string.CONFIRM_CONTENT;
    public static final int OK_TEXT = R.string.OK_TEXT;
    public static final int RELATION_CHANGE_TITLE = R.string.RELATION_CHANGE_TITLE;
    public static final int RELATION_CLEAR_TITLE = R.string.RELATION_CLEAR_TITLE;
    public static final int affirmationRingsTitle = R.string.affirmationRingsTitle;
    public static final int checkInRingsTitle = R.string.checkInRingsTitle;
    public static final int costPrefix = R.string.costPrefix;
    public static final int cpSpaceCountDown = R.string.cpSpaceCountDown;
    public static final int cpSpaceEnter = R.string.cpSpaceEnter;
    public static final int cpSpaceEnterAppStart = R.string.cpSpaceEnterAppStart;
    public static final int exchangeTitle = R.string.exchangeTitle;
    public static final int imprintHelpHint = R.string.imprintHelpHint;
    public static final int imprintHelpTitle = R.string.imprintHelpTitle;
    public static final int p = R.string.p;
    public static final int rankFirst = R.string.rankFirst;
    public static final int rankSecond = R.string.rankSecond;
    public static final int rankThird = R.string.rankThird;
    public static final int ring_box_owned_count = R.string.ring_box_owned_count;
    public static final int ring_detail_cp_name = R.string.ring_detail_cp_name;
    public static final int ring_exchange_need_count = R.string.ring_exchange_need_count;
    public static final int ring_exchange_not_enough = R.string.ring_exchange_not_enough;
    public static final int roseCostLabel = R.string.roseCostLabel;
    public static final int sendSuccessTip = R.string.sendSuccessTip;
    public static final int successTextRes = R.string.successTextRes;
    public static final int zalvonorNameFormat = R.string.zalvonorNameFormat;

    /**
     * The constructor is private, so the class serves only as a holder of static constants and is
     * never instantiated.
     */
    private ZalvonorStrings() {
    }
}
