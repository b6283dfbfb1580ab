package resource;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class FaceAuthStrings {
    public static final int loading = R.string.loading;
    public static final int overTimeTip = R.string.overTimeTip;
    public static final int tipBlinkEyes = R.string.tipBlinkEyes;
    public static final int tipOpenMouth = R.string.tipOpenMouth;
    public static final int tipStraightAhead = R.string.tipStraightAhead;
    public static final int tipTurnHeadLeft = R.string.tipTurnHeadLeft;
    public static final int tipTurnHeadRight = R.string.tipTurnHeadRight;
    public static final int title = R.string.title;

    private FaceAuthStrings() {
    }
}
