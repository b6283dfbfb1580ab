package io;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class CoreStrings {
    public static final int common_res_not_found = R.string.common_res_not_found;
    public static final int common_server_error = R.string.common_server_error;
    public static final int common_unknown_mistake = R.string.common_unknown_mistake;
    public static final int core_insufficient_permission = R.string.core_insufficient_permission;
    public static final int core_network_disconnect = R.string.core_network_disconnect;
    public static final int core_network_mistake = R.string.core_network_mistake;
    public static final int core_timeout = R.string.core_timeout;

    private CoreStrings() {
    }
}
