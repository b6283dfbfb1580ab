// Stand-in for the SensorsFocus SDK (com.sensorsdata.sf): campaign pop-ups come from a SensorsFocus
// server that the stand-in does not reach, so no plan is ever loaded or shown.
package com.sensorsdata.sf.core;

import android.content.Context;

public final class SensorsFocusAPI {
    private static volatile SFConfigOptions options;

    private SensorsFocusAPI() {
    }

    /** Keeps the options; there are no plans to fetch, so the listener is never called. */
    public static void startWithConfigOptions(Context context, SFConfigOptions configOptions) {
        options = configOptions;
    }

    public static SFConfigOptions getConfigOptions() {
        return options;
    }
}
