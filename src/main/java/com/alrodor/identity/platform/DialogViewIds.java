/*
 * Holds view ids from R for the identity dialogs: close and ok for the symbol tip, and the date
 * picker with its confirm and cancel buttons. The private constructor stops instances.
 */
package com.alrodor.identity.platform;

import com.cydanix.R;

/** View ids of the identity platform's dialogs. */
public final class DialogViewIds {
    public static final int closeButton = R.id.identity_symbol_tip_close;
    public static final int okButton = R.id.identity_symbol_tip_ok;
    public static final int datePicker = R.id.identity_date_picker;
    public static final int confirmButton = R.id.identity_date_picker_confirm;
    public static final int cancelButton = R.id.identity_date_picker_cancel;

    private DialogViewIds() {
    }
}
