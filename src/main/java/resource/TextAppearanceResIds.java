package resource;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class TextAppearanceResIds {
    public static final int tabText = R.style.tabText;

    private TextAppearanceResIds() {
    }
}
