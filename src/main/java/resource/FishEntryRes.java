package resource;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class FishEntryRes {
    public static final int svgaFallback = R.drawable.svgaFallback;

    private FishEntryRes() {
    }
}
