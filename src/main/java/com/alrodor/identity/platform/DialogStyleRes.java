package com.alrodor.identity.platform;

import com.cydanix.R;

/** Style ids of the identity platform's dialogs: the bottom sheet slides in and out from below. */
public final class DialogStyleRes {
    public static final int windowAnimationStyle = R.style.bottomDialogAnim;

    private DialogStyleRes() {
    }
}
