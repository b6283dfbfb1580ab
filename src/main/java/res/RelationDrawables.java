package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class RelationDrawables {
    public static final int avatarPlaceholder = R.drawable.avatarPlaceholder;
    public static final int genderFemaleBg = R.drawable.genderFemaleBg;
    public static final int genderFemaleIcon = R.drawable.genderFemaleIcon;
    public static final int genderMaleBg = R.drawable.genderMaleBg;
    public static final int genderMaleIcon = R.drawable.genderMaleIcon;

    private RelationDrawables() {
    }
}
