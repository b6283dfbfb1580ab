/*
 * Wraps another socket factory, by default the platform one, and turns TCP_NODELAY on for every
 * socket it creates, whichever createSocket form is called.
 */
package socket

import java.net.InetAddress
import java.net.Socket
import javax.net.SocketFactory

/**
 * The default socket factory with Nagle's algorithm off (TCP_NODELAY), so the small socket frames
 * (heartbeats, acks) go out at once.
 */
class NoDelaySocketAppFactory(
    private val delegate: SocketFactory = SocketFactory.getDefault()
) : SocketFactory() {

    /**
     * Returns the same socket it was given, so each override can chain it after the delegate call.
     */
    private fun Socket.noDelay(): Socket = apply { tcpNoDelay = true }

    /**
     * Here the option is set before the socket is connected; in the other forms the delegate has
     * already connected it.
     */
    override fun createSocket(): Socket = delegate.createSocket().noDelay()

    override fun createSocket(host: String?, port: Int): Socket =
        delegate.createSocket(host, port).noDelay()

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        delegate.createSocket(host, port, localHost, localPort).noDelay()

    override fun createSocket(host: InetAddress?, port: Int): Socket =
        delegate.createSocket(host, port).noDelay()

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        delegate.createSocket(address, port, localAddress, localPort).noDelay()
}
