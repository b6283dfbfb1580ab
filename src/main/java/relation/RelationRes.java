package relation;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class RelationRes {
    public static final int bgGenderFemale = R.drawable.bgGenderFemale;
    public static final int bgGenderFemaleV2 = R.drawable.bgGenderFemaleV2;
    public static final int bgGenderMale = R.drawable.bgGenderMale;
    public static final int bgGenderMaleV2 = R.drawable.bgGenderMaleV2;
    public static final int icGenderFemale = R.drawable.icGenderFemale;
    public static final int icGenderFemaleV2 = R.drawable.icGenderFemaleV2;
    public static final int icGenderMale = R.drawable.icGenderMale;
    public static final int icGenderMaleV2 = R.drawable.icGenderMaleV2;

    private RelationRes() {
    }
}
