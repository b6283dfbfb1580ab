package rechargeres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringIds {
    public static final int coin = R.string.coin;
    public static final int giftTitle = R.string.giftTitle;
    public static final int giftTitle2 = R.string.giftTitle2;
    public static final int mineCoin = R.string.mineCoin;
    public static final int mountTitle = R.string.mountTitle;
    public static final int mountTitle2 = R.string.mountTitle2;
    public static final int playmateCard = R.string.playmateCard;
    public static final int playmateTitle = R.string.playmateTitle;
    public static final int playmateTitle2 = R.string.playmateTitle2;
    public static final int reachLevel = R.string.reachLevel;
    public static final int rpCount = R.string.rpCount;

    private StringIds() {
    }
}
