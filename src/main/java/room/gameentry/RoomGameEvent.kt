/*
 * Pairs a room game type with an integer event code.
 */
package room.gameentry

data class RoomGameEvent(val roomGameType: RoomGameType,val event:Int){
    companion object{
    }
}
