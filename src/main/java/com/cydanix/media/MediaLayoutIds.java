package com.cydanix.media;

import com.cydanix.R;

/** Layouts of the player's gesture dialogs (brightness, seek, volume). */
public final class MediaLayoutIds {
    public static final int brightnessLayoutId = R.layout.dialog_brightness;
    public static final int seekLayoutId = R.layout.dialog_seek;
    public static final int volumeLayoutId = R.layout.dialog_volume;

    private MediaLayoutIds() {
    }
}
