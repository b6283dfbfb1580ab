package app.ids.group1;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ViewIds {
    public static final int dialog_content = R.id.dialog_content;

    private ViewIds() {
    }
}
