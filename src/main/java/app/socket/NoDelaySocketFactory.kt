/*
 * Supplies sockets to code that takes a javax.net.SocketFactory. Only the no-argument createSocket
 * sets TCP_NODELAY, which sends small writes without batching them. The other overloads connect
 * inside the Socket constructor and keep the default options.
 */
package app.socket

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.net.SocketException
import java.net.UnknownHostException
import javax.net.SocketFactory

class NoDelaySocketFactory : SocketFactory() {
    @Throws(SocketException::class)
    override fun createSocket(): Socket {
        val socket = Socket()
        // Set while still unconnected, so the option applies from the first write after connect.
        socket.tcpNoDelay = true
        return socket
    }

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(host: String?, port: Int): Socket {
        return Socket(host, port)
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress?, port: Int): Socket {
        return Socket(host, port)
    }

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket {
        return Socket(host, port, localHost, localPort)
    }

    @Throws(IOException::class)
    override fun createSocket(
        address: InetAddress?,
        port: Int,
        localAddress: InetAddress?,
        localPort: Int
    ): Socket {
        return Socket(address, port, localAddress, localPort)
    }
}
