package resource;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AvatarDrawables {
    public static final int avatarPlaceholder = R.drawable.avatarPlaceholder;
    public static final int selectorIcon = R.drawable.selectorIcon;

    private AvatarDrawables() {
    }
}
