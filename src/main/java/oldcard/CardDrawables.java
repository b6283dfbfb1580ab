package oldcard;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class CardDrawables {
    public static final int defaultBackground = R.drawable.defaultBackground;

    private CardDrawables() {
    }
}
