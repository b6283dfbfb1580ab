/*
 * Holds view ids as int fields copied from R.id, for findViewById calls.
 */
package app.monopoly;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MonopolyEnterViewIds {
    /**
     * R.id names are shared by every layout of the module, so a field such as icon is the same int
     * wherever an element declares that id; a lookup only finds it inside the view it is called
     * on.
     */
    public static final int constraintLayout = R.id.constraintLayout;
    public static final int contentGroup = R.id.contentGroup;
    public static final int firstBarrier = R.id.firstBarrier;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
    public static final int labelText = R.id.labelText;
    public static final int primaryText = R.id.primaryText;
    public static final int progressBar = R.id.progressBar;
    public static final int ruleText = R.id.ruleText;
    public static final int secondBarrier = R.id.secondBarrier;
    public static final int secondaryText = R.id.secondaryText;
    public static final int spacer = R.id.spacer;
    public static final int svgaImage = R.id.svgaImage;

    private MonopolyEnterViewIds() {
    }
}
