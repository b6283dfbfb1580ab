package com.cydanix.media.base;

/**
 * Listener handed to a player through {@link PlayerOptions.Builder#setListener}; it is kept on the
 * options for the player to report to.
 */
public interface PlayerListener {
}
