package styleable;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StyleableAttrs {
    public static final int[] giftSubPanel = R.styleable.giftSubPanel;
    public static final int giftSubPanelBlackBg = R.styleable.giftSubPanel_blackBg;

    private StyleableAttrs() {
    }
}
