/*
 * Banner activity kinds, each with a mutable sort value from 0 to 6.
 */
package room.gameentry

enum class RoomActivityType(var sort:Int) {
    RoomBoss(0),
    FamilyBoss(1),
    Caravan(2),
    Monopoly(3),
    Bingo(4),
    Quiz(5),
    RoomBoss2(6);
}
