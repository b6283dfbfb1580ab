/*
 * Mutable holder for an optional friend user with selected and pending flags.
 */
package app.ralrirel

import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean

class RalrirelFriendState {
    var user: RalrirelFriendBean.User? = null
    var selected = false
    var pending = false
}
