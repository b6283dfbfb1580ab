/*
 * Bottom dialog that shows the symbol tip layout; the close view and the OK button each dismiss it
 * and report the click to analytics.
 */
package com.alrodor.identity.platform.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alrodor.identity.platform.DialogViewIds;
import com.alrodor.identity.platform.LayoutIds;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class IdentitySymbolTipDialog extends BaseBottomDialog {

    public IdentitySymbolTipDialog(Context context) {
        super(context, LayoutIds.symbolTipLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Runs first so the layout is inflated before the views are looked up.
        super.onCreate(savedInstanceState);
        // The layout must contain both ids, because these lookups are used without a null check.
        View closeView = findViewById(DialogViewIds.closeButton);
        closeView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(DialogViewIds.okButton).setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
