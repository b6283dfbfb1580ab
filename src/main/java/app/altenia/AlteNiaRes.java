package app.altenia;

import com.cydanix.R;

/**
 * Resource ids read by name (the interest-card route's texts). Each field points at the resource of
 * the same name in R.
 */
public final class AlteNiaRes {
    public static final int unsupportedTagTip = R.string.unsupportedTagTip;

    private AlteNiaRes() {
    }
}
