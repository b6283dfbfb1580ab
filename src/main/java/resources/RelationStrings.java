package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class RelationStrings {
    public static final int agree = R.string.agree;
    public static final int agreed = R.string.agreed;
    public static final int playmateRequestDesc = R.string.playmateRequestDesc;

    private RelationStrings() {
    }
}
