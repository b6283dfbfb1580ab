/*
 * Holds thirteen string resource ids as public static int constants set from R.string at class
 * initialization. Every field and the resource it reads carry the first_recharge_ prefix.
 */
package rechargeres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Strings {
    public static final int first_recharge_bff_gift = R.string.first_recharge_bff_gift;
    public static final int first_recharge_coin = R.string.first_recharge_coin;
    public static final int first_recharge_cp_gift = R.string.first_recharge_cp_gift;
    public static final int first_recharge_frame_lv1 = R.string.first_recharge_frame_lv1;
    public static final int first_recharge_frame_lv2 = R.string.first_recharge_frame_lv2;
    public static final int first_recharge_mine_coin_count = R.string.first_recharge_mine_coin_count;
    public static final int first_recharge_mine_reach_level = R.string.first_recharge_mine_reach_level;
    public static final int first_recharge_mining_limit = R.string.first_recharge_mining_limit;
    public static final int first_recharge_mount_lv1 = R.string.first_recharge_mount_lv1;
    public static final int first_recharge_mount_lv2 = R.string.first_recharge_mount_lv2;
    public static final int first_recharge_playmate_card_count = R.string.first_recharge_playmate_card_count;
    public static final int first_recharge_rp_count = R.string.first_recharge_rp_count;
    /**
     * This resource is also exposed as RechargeStrings.first_recharge_title in the recharge
     * package, so both fields hold the same id and either can be read.
     */
    public static final int first_recharge_title = R.string.first_recharge_title;

    /**
     * The private constructor allows no instances, so the fields are read only statically, as
     * Strings.first_recharge_coin and the like.
     */
    private Strings() {
    }
}
