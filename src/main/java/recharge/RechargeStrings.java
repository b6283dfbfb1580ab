/*
 * Holds fourteen string resource ids for the recharge screens as public static int constants set
 * from R.string at class initialization. Its first_recharge_title is the same R entry that
 * rechargeres.Strings exposes under the same field name.
 */
package recharge;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class RechargeStrings {
    public static final int bff_gift = R.string.bff_gift;
    public static final int coin = R.string.coin;
    public static final int cp_gift = R.string.cp_gift;
    public static final int first_recharge_title = R.string.first_recharge_title;
    public static final int frame_lv1 = R.string.frame_lv1;
    public static final int frame_lv2 = R.string.frame_lv2;
    public static final int mine_coin_count = R.string.mine_coin_count;
    public static final int mine_reach_level = R.string.mine_reach_level;
    public static final int mining_level_limit = R.string.mining_level_limit;
    public static final int mount_lv1 = R.string.mount_lv1;
    public static final int mount_lv2 = R.string.mount_lv2;
    public static final int playmate_card_count = R.string.playmate_card_count;
    public static final int purchase_success = R.string.purchase_success;
    public static final int rp_count = R.string.rp_count;

    /**
     * The private constructor allows no instances, so callers read these ids only as static
     * fields.
     */
    private RechargeStrings() {
    }
}
