/*
 * Adds the previous role to a tracking map, as a decimal string under the old_role key.
 */
package com.alrivio.core.rtc.engine.zego

class ClientRoleTrack(private val oldRole: Int) : (HashMap<String, String>) -> Unit {
    override fun invoke(track: HashMap<String, String>) {
        track.put("old_role", oldRole.toString())
    }
}
