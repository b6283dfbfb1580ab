package rechargeres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Drawables {
    public static final int ic_coin = R.drawable.ic_coin;

    private Drawables() {
    }
}
