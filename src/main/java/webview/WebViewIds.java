package webview;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class WebViewIds {
    public static final int containerId = R.id.containerId;

    private WebViewIds() {
    }
}
