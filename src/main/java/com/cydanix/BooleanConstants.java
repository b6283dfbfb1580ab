package com.cydanix;

public final class BooleanConstants {
    /**
     * This is always the cached Boolean.TRUE instance, so using it never allocates a new Boolean.
     */
    public static final Boolean trueValue = Boolean.TRUE;

    /** Whether this is the guest-only (tourist) build; this build is the full app. */
    public static final boolean TOURIST_BUILD = false;
}
