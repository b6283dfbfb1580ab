package oldcard;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class CardViewIds {
    public static final int background = R.id.background;
    public static final int card = R.id.card;
    public static final int logo = R.id.logo;
    public static final int saying = R.id.saying;
    public static final int secondSubset = R.id.secondSubset;
    public static final int secondTagName = R.id.secondTagName;
    public static final int subset = R.id.subset;
    public static final int tagName = R.id.tagName;
    public static final int thumb = R.id.thumb;

    private CardViewIds() {
    }
}
