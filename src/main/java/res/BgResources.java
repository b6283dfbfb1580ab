package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class BgResources {
    public static final int constellation = R.drawable.constellation;
    public static final int game = R.drawable.game;
    public static final int interest = R.drawable.interest;
    public static final int life = R.drawable.life;

    private BgResources() {
    }
}
