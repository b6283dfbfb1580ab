package gamematch;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableRes {
    public static final int settlementResultDefault = R.drawable.settlementResultDefault;
    public static final int settlementResultType1 = R.drawable.settlementResultType1;
    public static final int settlementResultType2 = R.drawable.settlementResultType2;

    private DrawableRes() {
    }
}
