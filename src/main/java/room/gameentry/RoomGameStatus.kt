package room.gameentry

/**
 * The stages run from GameStart through the page stages to GameEnd.
 */
enum class RoomGameStatus{
    Default,
    GameStart, // game is start
    PageShowBefore, // Room activity page  will show
    PageShowAfter, // Room activity page show has shown
    PageHide, // Room activity page hid
    PageClose, // Room activity page has closed
    GameEnd, // game end
}
