package extras

/** Posted on the event bus when the socket has opened. */
class SocketConnectedEvent
