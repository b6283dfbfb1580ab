package server;

import com.google.protobuf.ByteString;
import game.proto.GameProto.Envelope;
import game.proto.GameProto.JoinRoomRs;
import game.proto.GameProto.LeaveRoomRs;
import game.proto.GameProto.PackageType;
import game.proto.GameProto.RsBeat;
import game.proto.GameProto.SendMsgRq;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the app's real-time socket server (the host that the WSS domain setting names),
 * for runs on this machine: a WebSocket server on the loopback address (Java-WebSocket does the
 * handshake and the framing) that speaks the app's GameProto envelopes from its own state.
 *
 * State: each connection's member and device (the handshake's MemberId and DeviceId headers), the
 * room channels each has joined, and the SendMsg frames it has not acknowledged yet. It answers a
 * heartbeat with an RsBeat (and sends again what is still unacknowledged), a JoinRoom/LeaveRoom
 * request with its JoinRoomRs/LeaveRoomRs (same room and unique id) after changing the channel,
 * and takes an AckMsg off the unacknowledged frames. A run pushes messages with {@link #push},
 * {@link #pushToRoom} and {@link #send}; a frame for a member with no open connection waits for the
 * member's next one. {@link #events()} tells what happened, in order.
 */
public final class ReplacementSocketServer {

    private static final class Client {
        final String memberId;
        final Set<String> rooms = new LinkedHashSet<>();
        final Map<String, Envelope> unacked = new LinkedHashMap<>();

        Client(String memberId) {
            this.memberId = memberId;
        }
    }

    private final Map<WebSocket, Client> clients = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /** Frames for a member that had no open connection, sent when the member's next one opens. */
    private final Map<String, List<byte[]>> waiting = new LinkedHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private final WebSocketServer server;

    private ReplacementSocketServer(int port) {
        server = new WebSocketServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), port)) {
            @Override
            public void onStart() {
                started.countDown();
            }

            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                Client client = new Client(handshake.getFieldValue("MemberId"));
                List<byte[]> queued;
                synchronized (clients) {
                    clients.put(conn, client);
                    queued = waiting.remove(client.memberId);
                }
                event("open " + conn.getResourceDescriptor() + " member=" + client.memberId
                        + " device=" + handshake.getFieldValue("DeviceId")
                        + " auth=" + !handshake.getFieldValue("Authorization").isEmpty());
                if (queued != null) for (byte[] frame : queued) conn.send(frame);
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                Client client = clients.remove(conn);
                event("close member=" + (client == null ? "" : client.memberId) + " code=" + code);
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                event("text " + message);
            }

            @Override
            public void onMessage(WebSocket conn, ByteBuffer message) {
                Client client = clients.get(conn);
                if (client == null) return;
                try {
                    handle(conn, client, Envelope.parseFrom(ByteString.copyFrom(message)));
                } catch (Exception e) {
                    event("bad frame " + e.getMessage());
                }
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
                event("error " + ex);
            }
        };
        server.setReuseAddr(true);
    }

    /** Starts a server on 127.0.0.1 at this port (0: a free one) and waits until it listens. */
    public static ReplacementSocketServer start(int port) throws InterruptedException {
        ReplacementSocketServer socket = new ReplacementSocketServer(port);
        socket.server.start();
        if (!socket.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("socket server did not start");
        return socket;
    }

    /** The domain the app's socket URL is pointed at: "ws://127.0.0.1:PORT". */
    public String url() {
        return "ws://127.0.0.1:" + server.getPort();
    }

    public void stop() throws InterruptedException {
        server.stop(1000);
    }

    /** What happened so far, one line each: open, beat, join, leave, ack, push, text, close. */
    public List<String> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** The members whose connections have joined the room's channel. */
    public Set<String> roomMembers(String roomId) {
        Set<String> out = new LinkedHashSet<>();
        synchronized (clients) {
            for (Client c : clients.values()) if (c.rooms.contains(roomId)) out.add(c.memberId);
        }
        return out;
    }

    /** The unique ids of SendMsg frames that no connection has acknowledged yet. */
    public Set<String> unacked() {
        Set<String> out = new LinkedHashSet<>();
        synchronized (clients) {
            for (Client c : clients.values()) out.addAll(c.unacked.keySet());
        }
        return out;
    }

    /**
     * An S2C_SendMsg frame (the interactive messages: the app hands them to its message handlers by
     * type and msgType, and sends no ack) to each connection of the member. Returns its unique id.
     */
    public String push(String memberId, String msgType, String json) {
        return deliver(PackageType.S2C_SendMsg, memberId, null, msgType, json);
    }

    /** The same, to each connection that has joined the room's channel. */
    public String pushToRoom(String roomId, String msgType, String json) {
        return deliver(PackageType.S2C_SendMsg, null, roomId, msgType, json);
    }

    /**
     * A SendMsg frame to each connection of the member: the app acknowledges it (AckMsg with its
     * unique id) and hands it to its socket observers; until then it is sent again on each heartbeat.
     */
    public String send(String memberId, String msgType, String json) {
        return deliver(PackageType.SendMsg, memberId, null, msgType, json);
    }

    private String deliver(PackageType type, String memberId, String roomId, String msgType, String json) {
        String uniqueId = UUID.randomUUID().toString();
        SendMsgRq.SendMsgRqBuilder msg = SendMsgRq.newBuilder()
                .setMsgType(msgType)
                .setUniqueId(uniqueId)
                .setTimestampMils(System.currentTimeMillis())
                .setData(ByteString.copyFrom(json, StandardCharsets.UTF_8));
        if (roomId != null) msg.setBelongRoomId(roomId);
        Envelope frame = envelope(type).setSendMsgRq(msg.build()).build();
        int count = 0;
        synchronized (clients) {
            for (Map.Entry<WebSocket, Client> e : clients.entrySet()) {
                Client c = e.getValue();
                if (roomId != null ? !c.rooms.contains(roomId) : !c.memberId.equals(memberId)) continue;
                // A connection that the app is closing (a new start replaces it) takes no frame.
                if (!e.getKey().isOpen()) continue;
                if (type == PackageType.SendMsg) c.unacked.put(uniqueId, frame);
                e.getKey().send(frame.toByteArray());
                count++;
            }
            if (count == 0 && memberId != null) waiting.computeIfAbsent(memberId, k -> new ArrayList<>()).add(frame.toByteArray());
        }
        event(type.name() + " " + msgType + " id=" + uniqueId + " to=" + (roomId != null ? "room " + roomId : memberId) + " connections=" + count);
        return uniqueId;
    }

    private void handle(WebSocket conn, Client client, Envelope in) {
        switch (in.getPackageType()) {
            case HeartBeat: {
                event("beat member=" + client.memberId + " room=" + in.getRqBeat().getRoomId()
                        + " foreground=" + in.getRqBeat().getIsForeground());
                reply(conn, envelope(PackageType.HeartBeat)
                        .setRsBeat(RsBeat.newBuilder().setSecond(System.currentTimeMillis() / 1000).build()));
                List<Envelope> again;
                synchronized (clients) {
                    again = new ArrayList<>(client.unacked.values());
                }
                for (Envelope e : again) conn.send(e.toByteArray());
                break;
            }
            case JoinRoom: {
                String room = in.getJoinRoomRq().getRoomId();
                synchronized (clients) {
                    client.rooms.add(room);
                }
                event("join member=" + client.memberId + " room=" + room);
                reply(conn, envelope(PackageType.JoinRoom).setJoinRoomRs(JoinRoomRs.newBuilder()
                        .setRoomId(room).setUniqueId(in.getJoinRoomRq().getUniqueId()).build()));
                break;
            }
            case LeaveRoom: {
                String room = in.getLeaveRoomRq().getRoomId();
                synchronized (clients) {
                    client.rooms.remove(room);
                }
                event("leave member=" + client.memberId + " room=" + room);
                reply(conn, envelope(PackageType.LeaveRoom).setLeaveRoomRs(LeaveRoomRs.newBuilder()
                        .setRoomId(room).setUniqueId(in.getLeaveRoomRq().getUniqueId()).build()));
                break;
            }
            case AckMsg: {
                String id = in.getAckMsgReq().getUniqueId();
                synchronized (clients) {
                    client.unacked.remove(id);
                }
                event("ack member=" + client.memberId + " id=" + id);
                break;
            }
            default:
                event(in.getPackageType().name() + " member=" + client.memberId);
        }
    }

    private static Envelope.EnvelopeBuilder envelope(PackageType type) {
        return Envelope.newBuilder().setPackageType(type).setMsgSentMs(System.currentTimeMillis());
    }

    private static void reply(WebSocket conn, Envelope.EnvelopeBuilder frame) {
        conn.send(frame.build().toByteArray());
    }

    private void event(String line) {
        events.add(line);
    }
}
