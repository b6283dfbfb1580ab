/*
 * Room game kinds numbered 0 to 10. The number is only a constructor argument and is not kept as a
 * property.
 */
package room.gameentry

 enum class RoomGameType(type: Int) {
    RoomBoss(0),
    FamilyBoss(1),
    Caravan(2),
    Monopoly(3),
    Bingo(4),
    Quiz(5),
    H5(6),
    Mesh(7),
    Sub(8),
    TT(9),
    Unity(10);

}
