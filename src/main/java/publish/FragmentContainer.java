package publish;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class FragmentContainer {
    public static final int c = R.drawable.c;
    public static final int i = R.drawable.i;
    public static final int o = R.drawable.o;

    private FragmentContainer() {
    }
}
