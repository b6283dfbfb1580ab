package app.msgapi;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AnimResIds {
    public static final int panelEnter = R.anim.panelEnter;
    public static final int panelExit = R.anim.panelExit;
    public static final int slide_in = R.anim.slide_in;
    public static final int slide_out = R.anim.slide_out;

    private AnimResIds() {
    }
}
