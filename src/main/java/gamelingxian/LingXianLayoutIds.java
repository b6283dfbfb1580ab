package gamelingxian;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LingXianLayoutIds {
    public static final int fragmentGameLingXianH5 = R.layout.fragmentGameLingXianH5;

    private LingXianLayoutIds() {
    }
}
