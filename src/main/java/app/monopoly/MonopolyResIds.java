package app.monopoly;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MonopolyResIds {
    public static final int assetNotEnoughButtonText = R.string.assetNotEnoughButtonText;
    public static final int endCountdownDes = R.string.endCountdownDes;
    public static final int endCountdownDesMyFamily = R.string.endCountdownDesMyFamily;
    public static final int notFamilyButtonText = R.string.notFamilyButtonText;

    private MonopolyResIds() {
    }
}
