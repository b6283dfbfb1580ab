package com.cydanix.media;

import com.cydanix.R;

/** Views of the player's gesture dialogs (brightness, seek, volume). */
public final class MediaViewIds {
    public static final int brightnessProgressBarId = R.id.brightnessProgressBar;
    public static final int seekTextId = R.id.seekText;
    public static final int volumeProgressBarId = R.id.volumeProgressBar;

    private MediaViewIds() {
    }
}
