package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class RelationStringIds {
    public static final int relationName2 = R.string.relationName2;
    public static final int relationName3 = R.string.relationName3;
    public static final int relationName4 = R.string.relationName4;

    private RelationStringIds() {
    }
}
