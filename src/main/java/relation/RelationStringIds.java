package relation;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class RelationStringIds {
    public static final int default2 = R.string.default2;

    private RelationStringIds() {
    }
}
