package com.cydanix.dranolor.dranolor_api;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LiveLayoutIds {
    public static final int public_live_password_edit = R.layout.public_live_password_edit;
    public static final int public_live_pk_family_count_down_view = R.layout.public_live_pk_family_count_down_view;
    public static final int public_live_pk_family_game_operation_view = R.layout.public_live_pk_family_game_operation_view;
    public static final int public_live_red_envelope_view = R.layout.public_live_red_envelope_view;
    public static final int public_live_red_package_view = R.layout.public_live_red_package_view;
    public static final int public_live_relation_bind_float_view = R.layout.public_live_relation_bind_float_view;

    private LiveLayoutIds() {
    }
}
