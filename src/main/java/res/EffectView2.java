package res;

import com.cydanix.R;

/**
 * Resource ids read by name (the dress-up mall's tab view). Each field points at the resource of the
 * same name in R.
 */
public final class EffectView2 {
    public static final int tabItem = R.layout.tab_item;

    private EffectView2() {
    }
}
