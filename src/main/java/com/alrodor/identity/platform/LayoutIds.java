package com.alrodor.identity.platform;

import com.cydanix.R;

/** Layout ids of the identity platform's dialogs. */
public final class LayoutIds {
    public static final int symbolTipLayout = R.layout.identity_symbol_tip_dialog;
    public static final int datePickerLayout = R.layout.identity_date_picker_dialog;

    private LayoutIds() {
    }
}
