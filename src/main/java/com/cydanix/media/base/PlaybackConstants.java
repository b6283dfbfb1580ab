/*
 * Holds no members, and final prevents any subclass.
 */
package com.cydanix.media.base;

public final class PlaybackConstants {
}
