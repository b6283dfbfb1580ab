package app.monopoly;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MonopolyRes {
    public static final int progressDrawable = R.drawable.progressDrawable;

    private MonopolyRes() {
    }
}
