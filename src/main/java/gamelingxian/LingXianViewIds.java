package gamelingxian;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LingXianViewIds {
    public static final int backgroundImage = R.id.backgroundImage;
    public static final int gameTokenDisplay = R.id.gameTokenDisplay;
    public static final int h5WebView = R.id.h5WebView;
    public static final int jackpotView = R.id.jackpotView;
    public static final int linearContainer = R.id.linearContainer;
    public static final int spacerView = R.id.spacerView;
    public static final int statusText = R.id.statusText;

    private LingXianViewIds() {
    }
}
