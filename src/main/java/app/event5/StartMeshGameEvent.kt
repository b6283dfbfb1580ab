/*
 * Data-class event with a start flag and a non-null mesh game bean.
 */
package app.event5

import app.event.EventBase
import com.alrivio.core.common.data.game.mesh.MeshGameBean

data class StartMeshGameEvent(var start:Boolean, var meshGameBean: MeshGameBean):EventBase()
