/*
 * Mixes four resource kinds as static int constants: drawables, raw resources, strings and
 * layouts, ordered by name rather than by kind. R.raw ids name files kept unprocessed in the raw
 * resource folder, which are opened as streams rather than decoded like drawables. As elsewhere,
 * the plain int type does not show which kind a field is, so check its initializer before passing
 * it to an API.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GuideTask {
    public static final int backIcon = R.drawable.backIcon;
    /**
     * camelDaijiLottie1 to 3 and camelWalkLottie1 to 3 are six separate R.raw ids, with
     * catDaijiLottie and catWalkLottie as a seventh and eighth. Pick them through these fields,
     * since nothing here orders their values.
     */
    public static final int camelDaijiLottie1 = R.raw.camelDaijiLottie1;
    public static final int camelDaijiLottie2 = R.raw.camelDaijiLottie2;
    public static final int camelDaijiLottie3 = R.raw.camelDaijiLottie3;
    public static final int camelWalkLottie1 = R.raw.camelWalkLottie1;
    public static final int camelWalkLottie2 = R.raw.camelWalkLottie2;
    public static final int camelWalkLottie3 = R.raw.camelWalkLottie3;
    public static final int catDaijiLottie = R.raw.catDaijiLottie;
    public static final int catWalkLottie = R.raw.catWalkLottie;
    public static final int costTypeOneIcon = R.drawable.costTypeOneIcon;
    public static final int costTypeOtherIcon = R.drawable.costTypeOtherIcon;
    public static final int dayUnit = R.string.dayUnit;
    public static final int expireCountdown = R.string.expireCountdown;
    /**
     * fragment_select_country and the three item_select_country_ entries below are R.layout ids,
     * used for inflation.
     */
    public static final int fragment_select_country = R.layout.fragment_select_country;
    public static final int guideHighlight = R.drawable.guideHighlight;
    public static final int item_select_country_location = R.layout.item_select_country_location;
    public static final int item_select_country_normal = R.layout.item_select_country_normal;
    public static final int item_select_country_title = R.layout.item_select_country_title;
    public static final int levelReached = R.string.levelReached;
    public static final int maxLevel = R.string.maxLevel;
    public static final int powerProgress = R.string.powerProgress;
    public static final int redPacket = R.string.redPacket;
    /**
     * A layout id sorted among string ids. Its initializer, not its neighbours, gives its kind.
     */
    public static final int reportCenterItem = R.layout.reportCenterItem;
    public static final int signIn = R.string.signIn;
    public static final int signSuccess = R.string.signSuccess;
    public static final int signedIn = R.string.signedIn;
    public static final int superstarIcon = R.drawable.superstarIcon;
    public static final int traineeIcon = R.drawable.traineeIcon;
    public static final int upgradeNeeded = R.string.upgradeNeeded;
    public static final int vipPrefix = R.string.vipPrefix;

    private GuideTask() {
    }
}
