package game.proto;

import java.io.IOException;

/**
 * The wss game protocol messages, on the protobuf-javalite runtime: each message reads and writes
 * its fields with CodedInputStream / CodedOutputStream, and unknown fields are skipped.
 */
public final class GameProto {
    private GameProto() {
    }

    public static enum BusinessLineType
            implements com.google.protobuf.Internal.EnumLite {
        BusinessLineTypeDef(0),
        CydaNix(1),
        UNRECOGNIZED(-1),
        ;

        public static final int BusinessLineTypeDef_VALUE = 0;
        public static final int CydaNix_VALUE = 1;

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static BusinessLineType valueOf(int value) {
            return forNumber(value);
        }

        public static BusinessLineType forNumber(int value) {
            switch (value) {
                case 0:
                    return BusinessLineTypeDef;
                case 1:
                    return CydaNix;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<BusinessLineType>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                BusinessLineType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<BusinessLineType>() {
                    @Override
                    public BusinessLineType findValueByNumber(int number) {
                        return BusinessLineType.forNumber(number);
                    }
                };

        private final int value;

        private BusinessLineType(int value) {
            this.value = value;
        }

    }

    public static enum PackageType
            implements com.google.protobuf.Internal.EnumLite {
        TransferTypeDef(0),
        HeartBeat(1),
        SendMsg(2),
        JoinRoom(3),
        LeaveRoom(4),
        AckMsg(5),
        C2S_SendTTMsg(6),
        S2C_SendMsg(7),
        JoinGame(8),
        LeaveGame(9),
        UNRECOGNIZED(-1),
        ;

        public static final int TransferTypeDef_VALUE = 0;
        public static final int HeartBeat_VALUE = 1;
        public static final int SendMsg_VALUE = 2;
        public static final int JoinRoom_VALUE = 3;
        public static final int LeaveRoom_VALUE = 4;
        public static final int AckMsg_VALUE = 5;
        public static final int C2S_SendTTMsg_VALUE = 6;
        public static final int S2C_SendMsg_VALUE = 7;
        public static final int JoinGame_VALUE = 8;
        public static final int LeaveGame_VALUE = 9;

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static PackageType valueOf(int value) {
            return forNumber(value);
        }

        public static PackageType forNumber(int value) {
            switch (value) {
                case 0:
                    return TransferTypeDef;
                case 1:
                    return HeartBeat;
                case 2:
                    return SendMsg;
                case 3:
                    return JoinRoom;
                case 4:
                    return LeaveRoom;
                case 5:
                    return AckMsg;
                case 6:
                    return C2S_SendTTMsg;
                case 7:
                    return S2C_SendMsg;
                case 8:
                    return JoinGame;
                case 9:
                    return LeaveGame;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<PackageType>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                PackageType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<PackageType>() {
                    @Override
                    public PackageType findValueByNumber(int number) {
                        return PackageType.forNumber(number);
                    }
                };

        private final int value;

        private PackageType(int value) {
            this.value = value;
        }

    }

    public static enum GameRouteType
            implements com.google.protobuf.Internal.EnumLite {
        GAME_LOGIC(0),
        GAME_ROOM(1),
        UNRECOGNIZED(-1),
        ;

        public static final int GAME_LOGIC_VALUE = 0;
        public static final int GAME_ROOM_VALUE = 1;

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static GameRouteType valueOf(int value) {
            return forNumber(value);
        }

        public static GameRouteType forNumber(int value) {
            switch (value) {
                case 0:
                    return GAME_LOGIC;
                case 1:
                    return GAME_ROOM;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<GameRouteType>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                GameRouteType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<GameRouteType>() {
                    @Override
                    public GameRouteType findValueByNumber(int number) {
                        return GameRouteType.forNumber(number);
                    }
                };

        private final int value;

        private GameRouteType(int value) {
            this.value = value;
        }

    }

    public static enum GameType
            implements com.google.protobuf.Internal.EnumLite {
        InputData(0),
        RefreshRoleInfo(1),
        UNRECOGNIZED(-1),
        ;

        public static final int InputData_VALUE = 0;
        public static final int RefreshRoleInfo_VALUE = 1;

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static GameType valueOf(int value) {
            return forNumber(value);
        }

        public static GameType forNumber(int value) {
            switch (value) {
                case 0:
                    return InputData;
                case 1:
                    return RefreshRoleInfo;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<GameType>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                GameType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<GameType>() {
                    @Override
                    public GameType findValueByNumber(int number) {
                        return GameType.forNumber(number);
                    }
                };

        private final int value;

        private GameType(int value) {
            this.value = value;
        }

    }

    public static final class Envelope extends
            com.google.protobuf.AbstractMessageLite<Envelope, Envelope.EnvelopeBuilder> {

        public enum ContentReqCase
                implements com.google.protobuf.Internal.EnumLite {
            RQ_BEAT(101),
            SEND_MSG_RQ(102),
            JOIN_ROOM_RQ(103),
            LEAVE_ROOM_RQ(104),
            ACK_MSG(105),
            C2S_SEND_TT_MSG(106),
            CONTENTREQ_NOT_SET(0);
            private final int value;

            private ContentReqCase(int value) {
                this.value = value;
            }

            @Deprecated
            public static ContentReqCase valueOf(int value) {
                return forNumber(value);
            }

            public static ContentReqCase forNumber(int value) {
                switch (value) {
                    case 101:
                        return RQ_BEAT;
                    case 102:
                        return SEND_MSG_RQ;
                    case 103:
                        return JOIN_ROOM_RQ;
                    case 104:
                        return LEAVE_ROOM_RQ;
                    case 105:
                        return ACK_MSG;
                    case 106:
                        return C2S_SEND_TT_MSG;
                    case 0:
                        return CONTENTREQ_NOT_SET;
                    default:
                        return null;
                }
            }

            @Override
            public int getNumber() {
                return this.value;
            }
        }

        public enum ContentRespCase
                implements com.google.protobuf.Internal.EnumLite {
            RS_BEAT(201),
            ACK(202),
            JOIN_ROOM_RS(203),
            LEAVE_ROOM_RS(204),
            CONTENTRESP_NOT_SET(0);
            private final int value;

            private ContentRespCase(int value) {
                this.value = value;
            }

            @Deprecated
            public static ContentRespCase valueOf(int value) {
                return forNumber(value);
            }

            public static ContentRespCase forNumber(int value) {
                switch (value) {
                    case 201:
                        return RS_BEAT;
                    case 202:
                        return ACK;
                    case 203:
                        return JOIN_ROOM_RS;
                    case 204:
                        return LEAVE_ROOM_RS;
                    case 0:
                        return CONTENTRESP_NOT_SET;
                    default:
                        return null;
                }
            }

            @Override
            public int getNumber() {
                return this.value;
            }
        }

        private int msgType_ = 0;
        private int packageType_ = 0;
        private long msgSentMs_ = 0L;
        private int contentReqCase_ = 0;
        private Object contentReq_;
        private int contentRespCase_ = 0;
        private Object contentResp_;

        private Envelope() {
        }

        public ContentReqCase getContentReqCase() {
            return ContentReqCase.forNumber(contentReqCase_);
        }

        public ContentRespCase getContentRespCase() {
            return ContentRespCase.forNumber(contentRespCase_);
        }

        public int getMsgTypeValue() {
            return msgType_;
        }

        public int getPackageTypeValue() {
            return packageType_;
        }

        public PackageType getPackageType() {
            PackageType result = PackageType.forNumber(packageType_);
            return result == null ? PackageType.UNRECOGNIZED : result;
        }

        public long getMsgSentMs() {
            return msgSentMs_;
        }

        public boolean hasRqBeat() {
            return contentReqCase_ == 101;
        }

        public AppForegroundRq getRqBeat() {
            if (contentReqCase_ == 101) {
                return (AppForegroundRq) contentReq_;
            }
            return AppForegroundRq.getDefaultInstance();
        }

        public boolean hasSendMsgRq() {
            return contentReqCase_ == 102;
        }

        public SendMsgRq getSendMsgRq() {
            if (contentReqCase_ == 102) {
                return (SendMsgRq) contentReq_;
            }
            return SendMsgRq.getDefaultInstance();
        }

        public boolean hasJoinRoomRq() {
            return contentReqCase_ == 103;
        }

        public JoinRoomRq getJoinRoomRq() {
            if (contentReqCase_ == 103) {
                return (JoinRoomRq) contentReq_;
            }
            return JoinRoomRq.getDefaultInstance();
        }

        public boolean hasLeaveRoomRq() {
            return contentReqCase_ == 104;
        }

        public LeaveRoomRq getLeaveRoomRq() {
            if (contentReqCase_ == 104) {
                return (LeaveRoomRq) contentReq_;
            }
            return LeaveRoomRq.getDefaultInstance();
        }

        public boolean hasAckMsgReq() {
            return contentReqCase_ == 105;
        }

        public AckMsg getAckMsgReq() {
            if (contentReqCase_ == 105) {
                return (AckMsg) contentReq_;
            }
            return AckMsg.getDefaultInstance();
        }

        public boolean hasS2CTransferTtMsg() {
            return contentReqCase_ == 106;
        }

        public TransferTtMsg getS2CTransferTtMsg() {
            if (contentReqCase_ == 106) {
                return (TransferTtMsg) contentReq_;
            }
            return TransferTtMsg.getDefaultInstance();
        }

        public boolean hasRsBeat() {
            return contentRespCase_ == 201;
        }

        public RsBeat getRsBeat() {
            if (contentRespCase_ == 201) {
                return (RsBeat) contentResp_;
            }
            return RsBeat.getDefaultInstance();
        }

        public boolean hasAckMsgResp() {
            return contentRespCase_ == 202;
        }

        public AckMsg getAckMsgResp() {
            if (contentRespCase_ == 202) {
                return (AckMsg) contentResp_;
            }
            return AckMsg.getDefaultInstance();
        }

        public boolean hasJoinRoomRs() {
            return contentRespCase_ == 203;
        }

        public JoinRoomRs getJoinRoomRs() {
            if (contentRespCase_ == 203) {
                return (JoinRoomRs) contentResp_;
            }
            return JoinRoomRs.getDefaultInstance();
        }

        public boolean hasLeaveRoomRs() {
            return contentRespCase_ == 204;
        }

        public LeaveRoomRs getLeaveRoomRs() {
            if (contentRespCase_ == 204) {
                return (LeaveRoomRs) contentResp_;
            }
            return LeaveRoomRs.getDefaultInstance();
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (msgType_ != 0) {
                output.writeEnum(1, msgType_);
            }
            if (packageType_ != 0) {
                output.writeEnum(2, packageType_);
            }
            if (msgSentMs_ != 0L) {
                output.writeInt64(3, msgSentMs_);
            }
            if (contentReqCase_ == 101) {
                output.writeMessage(101, (AppForegroundRq) contentReq_);
            }
            if (contentReqCase_ == 102) {
                output.writeMessage(102, (SendMsgRq) contentReq_);
            }
            if (contentReqCase_ == 103) {
                output.writeMessage(103, (JoinRoomRq) contentReq_);
            }
            if (contentReqCase_ == 104) {
                output.writeMessage(104, (LeaveRoomRq) contentReq_);
            }
            if (contentReqCase_ == 105) {
                output.writeMessage(105, (AckMsg) contentReq_);
            }
            if (contentReqCase_ == 106) {
                output.writeMessage(106, (TransferTtMsg) contentReq_);
            }
            if (contentRespCase_ == 201) {
                output.writeMessage(201, (RsBeat) contentResp_);
            }
            if (contentRespCase_ == 202) {
                output.writeMessage(202, (AckMsg) contentResp_);
            }
            if (contentRespCase_ == 203) {
                output.writeMessage(203, (JoinRoomRs) contentResp_);
            }
            if (contentRespCase_ == 204) {
                output.writeMessage(204, (LeaveRoomRs) contentResp_);
            }
        }

        private int memoizedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (msgType_ != 0) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, msgType_);
            }
            if (packageType_ != 0) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(2, packageType_);
            }
            if (msgSentMs_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, msgSentMs_);
            }
            if (contentReqCase_ == 101) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(101, (AppForegroundRq) contentReq_);
            }
            if (contentReqCase_ == 102) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(102, (SendMsgRq) contentReq_);
            }
            if (contentReqCase_ == 103) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(103, (JoinRoomRq) contentReq_);
            }
            if (contentReqCase_ == 104) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(104, (LeaveRoomRq) contentReq_);
            }
            if (contentReqCase_ == 105) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(105, (AckMsg) contentReq_);
            }
            if (contentReqCase_ == 106) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(106, (TransferTtMsg) contentReq_);
            }
            if (contentRespCase_ == 201) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(201, (RsBeat) contentResp_);
            }
            if (contentRespCase_ == 202) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(202, (AckMsg) contentResp_);
            }
            if (contentRespCase_ == 203) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(203, (JoinRoomRs) contentResp_);
            }
            if (contentRespCase_ == 204) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(204, (LeaveRoomRs) contentResp_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Envelope)) {
                return false;
            }
            Envelope other = (Envelope) obj;
            if (msgType_ != other.msgType_) {
                return false;
            }
            if (packageType_ != other.packageType_) {
                return false;
            }
            if (msgSentMs_ != other.msgSentMs_) {
                return false;
            }
            if (contentReqCase_ != other.contentReqCase_) {
                return false;
            }
            if (contentReqCase_ != 0 && !contentReq_.equals(other.contentReq_)) {
                return false;
            }
            if (contentRespCase_ != other.contentRespCase_) {
                return false;
            }
            if (contentRespCase_ != 0 && !contentResp_.equals(other.contentResp_)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (37 * hash) + 1;
            hash = (53 * hash) + msgType_;
            hash = (37 * hash) + 2;
            hash = (53 * hash) + packageType_;
            hash = (37 * hash) + 3;
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(msgSentMs_);
            if (contentReqCase_ != 0) {
                hash = (37 * hash) + contentReqCase_;
                hash = (53 * hash) + contentReq_.hashCode();
            }
            if (contentRespCase_ != 0) {
                hash = (37 * hash) + contentRespCase_;
                hash = (53 * hash) + contentResp_.hashCode();
            }
            memoizedHashCode = hash;
            return hash;
        }

        private static Envelope parsePartialFromStream(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            Envelope result = new Envelope();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            result.msgType_ = input.readEnum();
                            break;
                        case 16:
                            result.packageType_ = input.readEnum();
                            break;
                        case 24:
                            result.msgSentMs_ = input.readInt64();
                            break;
                        case 810: {
                            AppForegroundRq.AppForegroundRqBuilder subBuilder = result.contentReqCase_ == 101
                                    ? ((AppForegroundRq) result.contentReq_).toBuilder() : AppForegroundRq.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            result.contentReq_ = subBuilder.buildPartial();
                            result.contentReqCase_ = 101;
                            break;
                        }
                        case 818: {
                            SendMsgRq.SendMsgRqBuilder subBuilder = result.contentReqCase_ == 102
                                    ? ((SendMsgRq) result.contentReq_).toBuilder() : SendMsgRq.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            result.contentReq_ = subBuilder.buildPartial();
                            result.contentReqCase_ = 102;
                            break;
                        }
                        case 826: {
                            JoinRoomRq.JoinRoomRqBuilder subBuilder = result.contentReqCase_ == 103
                                    ? ((JoinRoomRq) result.contentReq_).toBuilder() : JoinRoomRq.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            result.contentReq_ = subBuilder.buildPartial();
                            result.contentReqCase_ = 103;
                            break;
                        }
                        case 834: {
                            LeaveRoomRq.LeaveRoomRqBuilder subBuilder = result.contentReqCase_ == 104
                                    ? ((LeaveRoomRq) result.contentReq_).toBuilder() : LeaveRoomRq.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            result.contentReq_ = subBuilder.buildPartial();
                            result.contentReqCase_ = 104;
                            break;
                        }
                        case 842: {
                            AckMsg.AckMsgBuilder subBuilder = result.contentReqCase_ == 105
                                    ? ((AckMsg) result.contentReq_).toBuilder() : AckMsg.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            result.contentReq_ = subBuilder.buildPartial();
                            result.contentReqCase_ = 105;
                            break;
                        }
                        case 850: {
                            TransferTtMsg.TransferTtMsgBuilder subBuilder = result.contentReqCase_ == 106
                                    ? ((TransferTtMsg) result.contentReq_).toBuilder() : TransferTtMsg.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            result.contentReq_ = subBuilder.buildPartial();
                            result.contentReqCase_ = 106;
                            break;
                        }
                        case 1610: {
                            RsBeat.RsBeatBuilder subBuilder = result.contentRespCase_ == 201
                                    ? ((RsBeat) result.contentResp_).toBuilder() : RsBeat.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            result.contentResp_ = subBuilder.buildPartial();
                            result.contentRespCase_ = 201;
                            break;
                        }
                        case 1618: {
                            AckMsg.AckMsgBuilder subBuilder = result.contentRespCase_ == 202
                                    ? ((AckMsg) result.contentResp_).toBuilder() : AckMsg.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            result.contentResp_ = subBuilder.buildPartial();
                            result.contentRespCase_ = 202;
                            break;
                        }
                        case 1626: {
                            JoinRoomRs.JoinRoomRsBuilder subBuilder = result.contentRespCase_ == 203
                                    ? ((JoinRoomRs) result.contentResp_).toBuilder() : JoinRoomRs.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            result.contentResp_ = subBuilder.buildPartial();
                            result.contentRespCase_ = 203;
                            break;
                        }
                        case 1634: {
                            LeaveRoomRs.LeaveRoomRsBuilder subBuilder = result.contentRespCase_ == 204
                                    ? ((LeaveRoomRs) result.contentResp_).toBuilder() : LeaveRoomRs.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            result.contentResp_ = subBuilder.buildPartial();
                            result.contentRespCase_ = 204;
                            break;
                        }
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(result);
            } catch (IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(result);
            }
            return result;
        }

        private static final Envelope DEFAULT_INSTANCE = new Envelope();

        public static Envelope getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Envelope getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.Parser<Envelope> PARSER =
                new com.google.protobuf.AbstractParser<Envelope>() {
                    @Override
                    public Envelope parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return parsePartialFromStream(input, extensionRegistry);
                    }
                };

        public static com.google.protobuf.Parser<Envelope> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<Envelope> getParserForType() {
            return PARSER;
        }

        public static Envelope parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Envelope parseFrom(com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Envelope parseFrom(java.io.InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public EnvelopeBuilder newBuilderForType() {
            return newBuilder();
        }

        public static EnvelopeBuilder newBuilder() {
            return new EnvelopeBuilder();
        }

        public static EnvelopeBuilder newBuilder(Envelope prototype) {
            return new EnvelopeBuilder().mergeEnvelope(prototype);
        }

        @Override
        public EnvelopeBuilder toBuilder() {
            return new EnvelopeBuilder().mergeEnvelope(this);
        }

        public static final class EnvelopeBuilder extends
                com.google.protobuf.AbstractMessageLite.Builder<Envelope, EnvelopeBuilder> {
            private int msgType_ = 0;
            private int packageType_ = 0;
            private long msgSentMs_ = 0L;
            private int contentReqCase_ = 0;
            private Object contentReq_;
            private int contentRespCase_ = 0;
            private Object contentResp_;

            private EnvelopeBuilder() {
            }

            @Override
            public EnvelopeBuilder clear() {
                msgType_ = 0;
                packageType_ = 0;
                msgSentMs_ = 0L;
                contentReqCase_ = 0;
                contentReq_ = null;
                contentRespCase_ = 0;
                contentResp_ = null;
                return this;
            }

            @Override
            public Envelope getDefaultInstanceForType() {
                return Envelope.getDefaultInstance();
            }

            @Override
            public Envelope build() {
                Envelope result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Envelope buildPartial() {
                Envelope result = new Envelope();
                result.msgType_ = msgType_;
                result.packageType_ = packageType_;
                result.msgSentMs_ = msgSentMs_;
                result.contentReqCase_ = contentReqCase_;
                result.contentReq_ = contentReq_;
                result.contentRespCase_ = contentRespCase_;
                result.contentResp_ = contentResp_;
                return result;
            }

            @Override
            public EnvelopeBuilder clone() {
                return new EnvelopeBuilder().mergeEnvelope(buildPartial());
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            protected EnvelopeBuilder internalMergeFrom(Envelope message) {
                return mergeEnvelope(message);
            }

            public EnvelopeBuilder mergeEnvelope(Envelope other) {
                if (other == Envelope.getDefaultInstance()) {
                    return this;
                }
                if (other.msgType_ != 0) {
                    msgType_ = other.msgType_;
                }
                if (other.packageType_ != 0) {
                    packageType_ = other.packageType_;
                }
                if (other.msgSentMs_ != 0L) {
                    msgSentMs_ = other.msgSentMs_;
                }
                switch (other.contentReqCase_) {
                    case 101:
                        mergeRqBeat(other.getRqBeat());
                        break;
                    case 102:
                        mergeSendMsgRq(other.getSendMsgRq());
                        break;
                    case 103:
                        mergeJoinRoomRq(other.getJoinRoomRq());
                        break;
                    case 104:
                        mergeLeaveRoomRq(other.getLeaveRoomRq());
                        break;
                    case 105:
                        mergeAckMsgReq(other.getAckMsgReq());
                        break;
                    case 106:
                        mergeS2CTransferTtMsg(other.getS2CTransferTtMsg());
                        break;
                    default:
                        break;
                }
                switch (other.contentRespCase_) {
                    case 201:
                        mergeRsBeat(other.getRsBeat());
                        break;
                    case 202:
                        mergeAckMsgResp(other.getAckMsgResp());
                        break;
                    case 203:
                        mergeJoinRoomRs(other.getJoinRoomRs());
                        break;
                    case 204:
                        mergeLeaveRoomRs(other.getLeaveRoomRs());
                        break;
                    default:
                        break;
                }
                return this;
            }

            @Override
            public EnvelopeBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeEnvelope(parsePartialFromStream(input, extensionRegistry));
            }

            public int getMsgTypeValue() {
                return msgType_;
            }

            public EnvelopeBuilder setMsgTypeValue(int value) {
                msgType_ = value;
                return this;
            }

            public EnvelopeBuilder clearMsgType() {
                msgType_ = 0;
                return this;
            }

            public int getPackageTypeValue() {
                return packageType_;
            }

            public EnvelopeBuilder setPackageTypeValue(int value) {
                packageType_ = value;
                return this;
            }

            public PackageType getPackageType() {
                PackageType result = PackageType.forNumber(packageType_);
                return result == null ? PackageType.UNRECOGNIZED : result;
            }

            public EnvelopeBuilder setPackageType(PackageType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                packageType_ = value.getNumber();
                return this;
            }

            public EnvelopeBuilder clearPackageType() {
                packageType_ = 0;
                return this;
            }

            public long getMsgSentMs() {
                return msgSentMs_;
            }

            public EnvelopeBuilder setMsgSentMs(long value) {
                msgSentMs_ = value;
                return this;
            }

            public EnvelopeBuilder clearMsgSentMs() {
                msgSentMs_ = 0L;
                return this;
            }

            public ContentReqCase getContentReqCase() {
                return ContentReqCase.forNumber(contentReqCase_);
            }

            public EnvelopeBuilder clearContentReq() {
                contentReqCase_ = 0;
                contentReq_ = null;
                return this;
            }

            public AppForegroundRq getRqBeat() {
                if (contentReqCase_ == 101) {
                    return (AppForegroundRq) contentReq_;
                }
                return AppForegroundRq.getDefaultInstance();
            }

            public EnvelopeBuilder setRqBeat(AppForegroundRq value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                contentReq_ = value;
                contentReqCase_ = 101;
                return this;
            }

            public EnvelopeBuilder setRqBeat(AppForegroundRq.AppForegroundRqBuilder builderForValue) {
                contentReq_ = builderForValue.build();
                contentReqCase_ = 101;
                return this;
            }

            public EnvelopeBuilder mergeRqBeat(AppForegroundRq value) {
                if (contentReqCase_ == 101 && contentReq_ != AppForegroundRq.getDefaultInstance()) {
                    contentReq_ = AppForegroundRq.newBuilder((AppForegroundRq) contentReq_).mergeAppForegroundRq(value).buildPartial();
                } else {
                    contentReq_ = value;
                }
                contentReqCase_ = 101;
                return this;
            }

            public EnvelopeBuilder clearRqBeat() {
                if (contentReqCase_ == 101) {
                    contentReqCase_ = 0;
                    contentReq_ = null;
                }
                return this;
            }

            public SendMsgRq getSendMsgRq() {
                if (contentReqCase_ == 102) {
                    return (SendMsgRq) contentReq_;
                }
                return SendMsgRq.getDefaultInstance();
            }

            public EnvelopeBuilder setSendMsgRq(SendMsgRq value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                contentReq_ = value;
                contentReqCase_ = 102;
                return this;
            }

            public EnvelopeBuilder setSendMsgRq(SendMsgRq.SendMsgRqBuilder builderForValue) {
                contentReq_ = builderForValue.build();
                contentReqCase_ = 102;
                return this;
            }

            public EnvelopeBuilder mergeSendMsgRq(SendMsgRq value) {
                if (contentReqCase_ == 102 && contentReq_ != SendMsgRq.getDefaultInstance()) {
                    contentReq_ = SendMsgRq.newBuilder((SendMsgRq) contentReq_).mergeSendMsgRq(value).buildPartial();
                } else {
                    contentReq_ = value;
                }
                contentReqCase_ = 102;
                return this;
            }

            public EnvelopeBuilder clearSendMsgRq() {
                if (contentReqCase_ == 102) {
                    contentReqCase_ = 0;
                    contentReq_ = null;
                }
                return this;
            }

            public JoinRoomRq getJoinRoomRq() {
                if (contentReqCase_ == 103) {
                    return (JoinRoomRq) contentReq_;
                }
                return JoinRoomRq.getDefaultInstance();
            }

            public EnvelopeBuilder setJoinRoomRq(JoinRoomRq value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                contentReq_ = value;
                contentReqCase_ = 103;
                return this;
            }

            public EnvelopeBuilder setJoinRoomRq(JoinRoomRq.JoinRoomRqBuilder builderForValue) {
                contentReq_ = builderForValue.build();
                contentReqCase_ = 103;
                return this;
            }

            public EnvelopeBuilder mergeJoinRoomRq(JoinRoomRq value) {
                if (contentReqCase_ == 103 && contentReq_ != JoinRoomRq.getDefaultInstance()) {
                    contentReq_ = JoinRoomRq.newBuilder((JoinRoomRq) contentReq_).mergeJoinRoomRq(value).buildPartial();
                } else {
                    contentReq_ = value;
                }
                contentReqCase_ = 103;
                return this;
            }

            public EnvelopeBuilder clearJoinRoomRq() {
                if (contentReqCase_ == 103) {
                    contentReqCase_ = 0;
                    contentReq_ = null;
                }
                return this;
            }

            public LeaveRoomRq getLeaveRoomRq() {
                if (contentReqCase_ == 104) {
                    return (LeaveRoomRq) contentReq_;
                }
                return LeaveRoomRq.getDefaultInstance();
            }

            public EnvelopeBuilder setLeaveRoomRq(LeaveRoomRq value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                contentReq_ = value;
                contentReqCase_ = 104;
                return this;
            }

            public EnvelopeBuilder setLeaveRoomRq(LeaveRoomRq.LeaveRoomRqBuilder builderForValue) {
                contentReq_ = builderForValue.build();
                contentReqCase_ = 104;
                return this;
            }

            public EnvelopeBuilder mergeLeaveRoomRq(LeaveRoomRq value) {
                if (contentReqCase_ == 104 && contentReq_ != LeaveRoomRq.getDefaultInstance()) {
                    contentReq_ = LeaveRoomRq.newBuilder((LeaveRoomRq) contentReq_).mergeLeaveRoomRq(value).buildPartial();
                } else {
                    contentReq_ = value;
                }
                contentReqCase_ = 104;
                return this;
            }

            public EnvelopeBuilder clearLeaveRoomRq() {
                if (contentReqCase_ == 104) {
                    contentReqCase_ = 0;
                    contentReq_ = null;
                }
                return this;
            }

            public AckMsg getAckMsgReq() {
                if (contentReqCase_ == 105) {
                    return (AckMsg) contentReq_;
                }
                return AckMsg.getDefaultInstance();
            }

            public EnvelopeBuilder setAckMsgReq(AckMsg value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                contentReq_ = value;
                contentReqCase_ = 105;
                return this;
            }

            public EnvelopeBuilder setAckMsgReq(AckMsg.AckMsgBuilder builderForValue) {
                contentReq_ = builderForValue.build();
                contentReqCase_ = 105;
                return this;
            }

            public EnvelopeBuilder mergeAckMsgReq(AckMsg value) {
                if (contentReqCase_ == 105 && contentReq_ != AckMsg.getDefaultInstance()) {
                    contentReq_ = AckMsg.newBuilder((AckMsg) contentReq_).mergeAckMsg(value).buildPartial();
                } else {
                    contentReq_ = value;
                }
                contentReqCase_ = 105;
                return this;
            }

            public EnvelopeBuilder clearAckMsgReq() {
                if (contentReqCase_ == 105) {
                    contentReqCase_ = 0;
                    contentReq_ = null;
                }
                return this;
            }

            public TransferTtMsg getS2CTransferTtMsg() {
                if (contentReqCase_ == 106) {
                    return (TransferTtMsg) contentReq_;
                }
                return TransferTtMsg.getDefaultInstance();
            }

            public EnvelopeBuilder setS2CTransferTtMsg(TransferTtMsg value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                contentReq_ = value;
                contentReqCase_ = 106;
                return this;
            }

            public EnvelopeBuilder setS2CTransferTtMsg(TransferTtMsg.TransferTtMsgBuilder builderForValue) {
                contentReq_ = builderForValue.build();
                contentReqCase_ = 106;
                return this;
            }

            public EnvelopeBuilder mergeS2CTransferTtMsg(TransferTtMsg value) {
                if (contentReqCase_ == 106 && contentReq_ != TransferTtMsg.getDefaultInstance()) {
                    contentReq_ = TransferTtMsg.newBuilder((TransferTtMsg) contentReq_).mergeTransferTtMsg(value).buildPartial();
                } else {
                    contentReq_ = value;
                }
                contentReqCase_ = 106;
                return this;
            }

            public EnvelopeBuilder clearS2CTransferTtMsg() {
                if (contentReqCase_ == 106) {
                    contentReqCase_ = 0;
                    contentReq_ = null;
                }
                return this;
            }

            public ContentRespCase getContentRespCase() {
                return ContentRespCase.forNumber(contentRespCase_);
            }

            public EnvelopeBuilder clearContentResp() {
                contentRespCase_ = 0;
                contentResp_ = null;
                return this;
            }

            public RsBeat getRsBeat() {
                if (contentRespCase_ == 201) {
                    return (RsBeat) contentResp_;
                }
                return RsBeat.getDefaultInstance();
            }

            public EnvelopeBuilder setRsBeat(RsBeat value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                contentResp_ = value;
                contentRespCase_ = 201;
                return this;
            }

            public EnvelopeBuilder setRsBeat(RsBeat.RsBeatBuilder builderForValue) {
                contentResp_ = builderForValue.build();
                contentRespCase_ = 201;
                return this;
            }

            public EnvelopeBuilder mergeRsBeat(RsBeat value) {
                if (contentRespCase_ == 201 && contentResp_ != RsBeat.getDefaultInstance()) {
                    contentResp_ = RsBeat.newBuilder((RsBeat) contentResp_).mergeRsBeat(value).buildPartial();
                } else {
                    contentResp_ = value;
                }
                contentRespCase_ = 201;
                return this;
            }

            public EnvelopeBuilder clearRsBeat() {
                if (contentRespCase_ == 201) {
                    contentRespCase_ = 0;
                    contentResp_ = null;
                }
                return this;
            }

            public AckMsg getAckMsgResp() {
                if (contentRespCase_ == 202) {
                    return (AckMsg) contentResp_;
                }
                return AckMsg.getDefaultInstance();
            }

            public EnvelopeBuilder setAckMsgResp(AckMsg value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                contentResp_ = value;
                contentRespCase_ = 202;
                return this;
            }

            public EnvelopeBuilder setAckMsgResp(AckMsg.AckMsgBuilder builderForValue) {
                contentResp_ = builderForValue.build();
                contentRespCase_ = 202;
                return this;
            }

            public EnvelopeBuilder mergeAckMsgResp(AckMsg value) {
                if (contentRespCase_ == 202 && contentResp_ != AckMsg.getDefaultInstance()) {
                    contentResp_ = AckMsg.newBuilder((AckMsg) contentResp_).mergeAckMsg(value).buildPartial();
                } else {
                    contentResp_ = value;
                }
                contentRespCase_ = 202;
                return this;
            }

            public EnvelopeBuilder clearAckMsgResp() {
                if (contentRespCase_ == 202) {
                    contentRespCase_ = 0;
                    contentResp_ = null;
                }
                return this;
            }

            public JoinRoomRs getJoinRoomRs() {
                if (contentRespCase_ == 203) {
                    return (JoinRoomRs) contentResp_;
                }
                return JoinRoomRs.getDefaultInstance();
            }

            public EnvelopeBuilder setJoinRoomRs(JoinRoomRs value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                contentResp_ = value;
                contentRespCase_ = 203;
                return this;
            }

            public EnvelopeBuilder setJoinRoomRs(JoinRoomRs.JoinRoomRsBuilder builderForValue) {
                contentResp_ = builderForValue.build();
                contentRespCase_ = 203;
                return this;
            }

            public EnvelopeBuilder mergeJoinRoomRs(JoinRoomRs value) {
                if (contentRespCase_ == 203 && contentResp_ != JoinRoomRs.getDefaultInstance()) {
                    contentResp_ = JoinRoomRs.newBuilder((JoinRoomRs) contentResp_).mergeJoinRoomRs(value).buildPartial();
                } else {
                    contentResp_ = value;
                }
                contentRespCase_ = 203;
                return this;
            }

            public EnvelopeBuilder clearJoinRoomRs() {
                if (contentRespCase_ == 203) {
                    contentRespCase_ = 0;
                    contentResp_ = null;
                }
                return this;
            }

            public LeaveRoomRs getLeaveRoomRs() {
                if (contentRespCase_ == 204) {
                    return (LeaveRoomRs) contentResp_;
                }
                return LeaveRoomRs.getDefaultInstance();
            }

            public EnvelopeBuilder setLeaveRoomRs(LeaveRoomRs value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                contentResp_ = value;
                contentRespCase_ = 204;
                return this;
            }

            public EnvelopeBuilder setLeaveRoomRs(LeaveRoomRs.LeaveRoomRsBuilder builderForValue) {
                contentResp_ = builderForValue.build();
                contentRespCase_ = 204;
                return this;
            }

            public EnvelopeBuilder mergeLeaveRoomRs(LeaveRoomRs value) {
                if (contentRespCase_ == 204 && contentResp_ != LeaveRoomRs.getDefaultInstance()) {
                    contentResp_ = LeaveRoomRs.newBuilder((LeaveRoomRs) contentResp_).mergeLeaveRoomRs(value).buildPartial();
                } else {
                    contentResp_ = value;
                }
                contentRespCase_ = 204;
                return this;
            }

            public EnvelopeBuilder clearLeaveRoomRs() {
                if (contentRespCase_ == 204) {
                    contentRespCase_ = 0;
                    contentResp_ = null;
                }
                return this;
            }

        }
    }

    public static final class LeaveRoomRq extends
            com.google.protobuf.AbstractMessageLite<LeaveRoomRq, LeaveRoomRq.LeaveRoomRqBuilder> {

        private String roomId_ = "";
        private String uniqueId_ = "";

        private LeaveRoomRq() {
        }

        public String getRoomId() {
            return roomId_;
        }

        public com.google.protobuf.ByteString getRoomIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(roomId_);
        }

        public String getUniqueId() {
            return uniqueId_;
        }

        public com.google.protobuf.ByteString getUniqueIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(uniqueId_);
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (!roomId_.isEmpty()) {
                output.writeString(1, roomId_);
            }
            if (!uniqueId_.isEmpty()) {
                output.writeString(2, uniqueId_);
            }
        }

        private int memoizedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!roomId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(1, roomId_);
            }
            if (!uniqueId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(2, uniqueId_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LeaveRoomRq)) {
                return false;
            }
            LeaveRoomRq other = (LeaveRoomRq) obj;
            if (!roomId_.equals(other.roomId_)) {
                return false;
            }
            if (!uniqueId_.equals(other.uniqueId_)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (37 * hash) + 1;
            hash = (53 * hash) + roomId_.hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + uniqueId_.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        private static LeaveRoomRq parsePartialFromStream(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            LeaveRoomRq result = new LeaveRoomRq();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            result.roomId_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            result.uniqueId_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(result);
            } catch (IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(result);
            }
            return result;
        }

        private static final LeaveRoomRq DEFAULT_INSTANCE = new LeaveRoomRq();

        public static LeaveRoomRq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public LeaveRoomRq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.Parser<LeaveRoomRq> PARSER =
                new com.google.protobuf.AbstractParser<LeaveRoomRq>() {
                    @Override
                    public LeaveRoomRq parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return parsePartialFromStream(input, extensionRegistry);
                    }
                };

        public static com.google.protobuf.Parser<LeaveRoomRq> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<LeaveRoomRq> getParserForType() {
            return PARSER;
        }

        public static LeaveRoomRq parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LeaveRoomRq parseFrom(com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LeaveRoomRq parseFrom(java.io.InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public LeaveRoomRqBuilder newBuilderForType() {
            return newBuilder();
        }

        public static LeaveRoomRqBuilder newBuilder() {
            return new LeaveRoomRqBuilder();
        }

        public static LeaveRoomRqBuilder newBuilder(LeaveRoomRq prototype) {
            return new LeaveRoomRqBuilder().mergeLeaveRoomRq(prototype);
        }

        @Override
        public LeaveRoomRqBuilder toBuilder() {
            return new LeaveRoomRqBuilder().mergeLeaveRoomRq(this);
        }

        public static final class LeaveRoomRqBuilder extends
                com.google.protobuf.AbstractMessageLite.Builder<LeaveRoomRq, LeaveRoomRqBuilder> {
            private String roomId_ = "";
            private String uniqueId_ = "";

            private LeaveRoomRqBuilder() {
            }

            @Override
            public LeaveRoomRqBuilder clear() {
                roomId_ = "";
                uniqueId_ = "";
                return this;
            }

            @Override
            public LeaveRoomRq getDefaultInstanceForType() {
                return LeaveRoomRq.getDefaultInstance();
            }

            @Override
            public LeaveRoomRq build() {
                LeaveRoomRq result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public LeaveRoomRq buildPartial() {
                LeaveRoomRq result = new LeaveRoomRq();
                result.roomId_ = roomId_;
                result.uniqueId_ = uniqueId_;
                return result;
            }

            @Override
            public LeaveRoomRqBuilder clone() {
                return new LeaveRoomRqBuilder().mergeLeaveRoomRq(buildPartial());
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            protected LeaveRoomRqBuilder internalMergeFrom(LeaveRoomRq message) {
                return mergeLeaveRoomRq(message);
            }

            public LeaveRoomRqBuilder mergeLeaveRoomRq(LeaveRoomRq other) {
                if (other == LeaveRoomRq.getDefaultInstance()) {
                    return this;
                }
                if (!other.roomId_.isEmpty()) {
                    roomId_ = other.roomId_;
                }
                if (!other.uniqueId_.isEmpty()) {
                    uniqueId_ = other.uniqueId_;
                }
                return this;
            }

            @Override
            public LeaveRoomRqBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeLeaveRoomRq(parsePartialFromStream(input, extensionRegistry));
            }

            public String getRoomId() {
                return roomId_;
            }

            public LeaveRoomRqBuilder setRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                roomId_ = value;
                return this;
            }

            public LeaveRoomRqBuilder clearRoomId() {
                roomId_ = "";
                return this;
            }

            public String getUniqueId() {
                return uniqueId_;
            }

            public LeaveRoomRqBuilder setUniqueId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                uniqueId_ = value;
                return this;
            }

            public LeaveRoomRqBuilder clearUniqueId() {
                uniqueId_ = "";
                return this;
            }

        }
    }

    public static final class JoinRoomRq extends
            com.google.protobuf.AbstractMessageLite<JoinRoomRq, JoinRoomRq.JoinRoomRqBuilder> {

        private String roomId_ = "";
        private String uniqueId_ = "";

        private JoinRoomRq() {
        }

        public String getRoomId() {
            return roomId_;
        }

        public com.google.protobuf.ByteString getRoomIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(roomId_);
        }

        public String getUniqueId() {
            return uniqueId_;
        }

        public com.google.protobuf.ByteString getUniqueIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(uniqueId_);
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (!roomId_.isEmpty()) {
                output.writeString(1, roomId_);
            }
            if (!uniqueId_.isEmpty()) {
                output.writeString(2, uniqueId_);
            }
        }

        private int memoizedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!roomId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(1, roomId_);
            }
            if (!uniqueId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(2, uniqueId_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof JoinRoomRq)) {
                return false;
            }
            JoinRoomRq other = (JoinRoomRq) obj;
            if (!roomId_.equals(other.roomId_)) {
                return false;
            }
            if (!uniqueId_.equals(other.uniqueId_)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (37 * hash) + 1;
            hash = (53 * hash) + roomId_.hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + uniqueId_.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        private static JoinRoomRq parsePartialFromStream(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            JoinRoomRq result = new JoinRoomRq();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            result.roomId_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            result.uniqueId_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(result);
            } catch (IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(result);
            }
            return result;
        }

        private static final JoinRoomRq DEFAULT_INSTANCE = new JoinRoomRq();

        public static JoinRoomRq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public JoinRoomRq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.Parser<JoinRoomRq> PARSER =
                new com.google.protobuf.AbstractParser<JoinRoomRq>() {
                    @Override
                    public JoinRoomRq parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return parsePartialFromStream(input, extensionRegistry);
                    }
                };

        public static com.google.protobuf.Parser<JoinRoomRq> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<JoinRoomRq> getParserForType() {
            return PARSER;
        }

        public static JoinRoomRq parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static JoinRoomRq parseFrom(com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static JoinRoomRq parseFrom(java.io.InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public JoinRoomRqBuilder newBuilderForType() {
            return newBuilder();
        }

        public static JoinRoomRqBuilder newBuilder() {
            return new JoinRoomRqBuilder();
        }

        public static JoinRoomRqBuilder newBuilder(JoinRoomRq prototype) {
            return new JoinRoomRqBuilder().mergeJoinRoomRq(prototype);
        }

        @Override
        public JoinRoomRqBuilder toBuilder() {
            return new JoinRoomRqBuilder().mergeJoinRoomRq(this);
        }

        public static final class JoinRoomRqBuilder extends
                com.google.protobuf.AbstractMessageLite.Builder<JoinRoomRq, JoinRoomRqBuilder> {
            private String roomId_ = "";
            private String uniqueId_ = "";

            private JoinRoomRqBuilder() {
            }

            @Override
            public JoinRoomRqBuilder clear() {
                roomId_ = "";
                uniqueId_ = "";
                return this;
            }

            @Override
            public JoinRoomRq getDefaultInstanceForType() {
                return JoinRoomRq.getDefaultInstance();
            }

            @Override
            public JoinRoomRq build() {
                JoinRoomRq result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public JoinRoomRq buildPartial() {
                JoinRoomRq result = new JoinRoomRq();
                result.roomId_ = roomId_;
                result.uniqueId_ = uniqueId_;
                return result;
            }

            @Override
            public JoinRoomRqBuilder clone() {
                return new JoinRoomRqBuilder().mergeJoinRoomRq(buildPartial());
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            protected JoinRoomRqBuilder internalMergeFrom(JoinRoomRq message) {
                return mergeJoinRoomRq(message);
            }

            public JoinRoomRqBuilder mergeJoinRoomRq(JoinRoomRq other) {
                if (other == JoinRoomRq.getDefaultInstance()) {
                    return this;
                }
                if (!other.roomId_.isEmpty()) {
                    roomId_ = other.roomId_;
                }
                if (!other.uniqueId_.isEmpty()) {
                    uniqueId_ = other.uniqueId_;
                }
                return this;
            }

            @Override
            public JoinRoomRqBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeJoinRoomRq(parsePartialFromStream(input, extensionRegistry));
            }

            public String getRoomId() {
                return roomId_;
            }

            public JoinRoomRqBuilder setRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                roomId_ = value;
                return this;
            }

            public JoinRoomRqBuilder clearRoomId() {
                roomId_ = "";
                return this;
            }

            public String getUniqueId() {
                return uniqueId_;
            }

            public JoinRoomRqBuilder setUniqueId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                uniqueId_ = value;
                return this;
            }

            public JoinRoomRqBuilder clearUniqueId() {
                uniqueId_ = "";
                return this;
            }

        }
    }

    public static final class JoinRoomRs extends
            com.google.protobuf.AbstractMessageLite<JoinRoomRs, JoinRoomRs.JoinRoomRsBuilder> {

        private String roomId_ = "";
        private String uniqueId_ = "";

        private JoinRoomRs() {
        }

        public String getRoomId() {
            return roomId_;
        }

        public com.google.protobuf.ByteString getRoomIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(roomId_);
        }

        public String getUniqueId() {
            return uniqueId_;
        }

        public com.google.protobuf.ByteString getUniqueIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(uniqueId_);
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (!roomId_.isEmpty()) {
                output.writeString(1, roomId_);
            }
            if (!uniqueId_.isEmpty()) {
                output.writeString(2, uniqueId_);
            }
        }

        private int memoizedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!roomId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(1, roomId_);
            }
            if (!uniqueId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(2, uniqueId_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof JoinRoomRs)) {
                return false;
            }
            JoinRoomRs other = (JoinRoomRs) obj;
            if (!roomId_.equals(other.roomId_)) {
                return false;
            }
            if (!uniqueId_.equals(other.uniqueId_)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (37 * hash) + 1;
            hash = (53 * hash) + roomId_.hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + uniqueId_.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        private static JoinRoomRs parsePartialFromStream(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            JoinRoomRs result = new JoinRoomRs();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            result.roomId_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            result.uniqueId_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(result);
            } catch (IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(result);
            }
            return result;
        }

        private static final JoinRoomRs DEFAULT_INSTANCE = new JoinRoomRs();

        public static JoinRoomRs getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public JoinRoomRs getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.Parser<JoinRoomRs> PARSER =
                new com.google.protobuf.AbstractParser<JoinRoomRs>() {
                    @Override
                    public JoinRoomRs parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return parsePartialFromStream(input, extensionRegistry);
                    }
                };

        public static com.google.protobuf.Parser<JoinRoomRs> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<JoinRoomRs> getParserForType() {
            return PARSER;
        }

        public static JoinRoomRs parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static JoinRoomRs parseFrom(com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static JoinRoomRs parseFrom(java.io.InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public JoinRoomRsBuilder newBuilderForType() {
            return newBuilder();
        }

        public static JoinRoomRsBuilder newBuilder() {
            return new JoinRoomRsBuilder();
        }

        public static JoinRoomRsBuilder newBuilder(JoinRoomRs prototype) {
            return new JoinRoomRsBuilder().mergeJoinRoomRs(prototype);
        }

        @Override
        public JoinRoomRsBuilder toBuilder() {
            return new JoinRoomRsBuilder().mergeJoinRoomRs(this);
        }

        public static final class JoinRoomRsBuilder extends
                com.google.protobuf.AbstractMessageLite.Builder<JoinRoomRs, JoinRoomRsBuilder> {
            private String roomId_ = "";
            private String uniqueId_ = "";

            private JoinRoomRsBuilder() {
            }

            @Override
            public JoinRoomRsBuilder clear() {
                roomId_ = "";
                uniqueId_ = "";
                return this;
            }

            @Override
            public JoinRoomRs getDefaultInstanceForType() {
                return JoinRoomRs.getDefaultInstance();
            }

            @Override
            public JoinRoomRs build() {
                JoinRoomRs result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public JoinRoomRs buildPartial() {
                JoinRoomRs result = new JoinRoomRs();
                result.roomId_ = roomId_;
                result.uniqueId_ = uniqueId_;
                return result;
            }

            @Override
            public JoinRoomRsBuilder clone() {
                return new JoinRoomRsBuilder().mergeJoinRoomRs(buildPartial());
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            protected JoinRoomRsBuilder internalMergeFrom(JoinRoomRs message) {
                return mergeJoinRoomRs(message);
            }

            public JoinRoomRsBuilder mergeJoinRoomRs(JoinRoomRs other) {
                if (other == JoinRoomRs.getDefaultInstance()) {
                    return this;
                }
                if (!other.roomId_.isEmpty()) {
                    roomId_ = other.roomId_;
                }
                if (!other.uniqueId_.isEmpty()) {
                    uniqueId_ = other.uniqueId_;
                }
                return this;
            }

            @Override
            public JoinRoomRsBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeJoinRoomRs(parsePartialFromStream(input, extensionRegistry));
            }

            public String getRoomId() {
                return roomId_;
            }

            public JoinRoomRsBuilder setRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                roomId_ = value;
                return this;
            }

            public JoinRoomRsBuilder clearRoomId() {
                roomId_ = "";
                return this;
            }

            public String getUniqueId() {
                return uniqueId_;
            }

            public JoinRoomRsBuilder setUniqueId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                uniqueId_ = value;
                return this;
            }

            public JoinRoomRsBuilder clearUniqueId() {
                uniqueId_ = "";
                return this;
            }

        }
    }

    public static final class LeaveRoomRs extends
            com.google.protobuf.AbstractMessageLite<LeaveRoomRs, LeaveRoomRs.LeaveRoomRsBuilder> {

        private String roomId_ = "";
        private String uniqueId_ = "";

        private LeaveRoomRs() {
        }

        public String getRoomId() {
            return roomId_;
        }

        public com.google.protobuf.ByteString getRoomIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(roomId_);
        }

        public String getUniqueId() {
            return uniqueId_;
        }

        public com.google.protobuf.ByteString getUniqueIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(uniqueId_);
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (!roomId_.isEmpty()) {
                output.writeString(1, roomId_);
            }
            if (!uniqueId_.isEmpty()) {
                output.writeString(2, uniqueId_);
            }
        }

        private int memoizedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!roomId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(1, roomId_);
            }
            if (!uniqueId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(2, uniqueId_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LeaveRoomRs)) {
                return false;
            }
            LeaveRoomRs other = (LeaveRoomRs) obj;
            if (!roomId_.equals(other.roomId_)) {
                return false;
            }
            if (!uniqueId_.equals(other.uniqueId_)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (37 * hash) + 1;
            hash = (53 * hash) + roomId_.hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + uniqueId_.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        private static LeaveRoomRs parsePartialFromStream(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            LeaveRoomRs result = new LeaveRoomRs();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            result.roomId_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            result.uniqueId_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(result);
            } catch (IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(result);
            }
            return result;
        }

        private static final LeaveRoomRs DEFAULT_INSTANCE = new LeaveRoomRs();

        public static LeaveRoomRs getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public LeaveRoomRs getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.Parser<LeaveRoomRs> PARSER =
                new com.google.protobuf.AbstractParser<LeaveRoomRs>() {
                    @Override
                    public LeaveRoomRs parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return parsePartialFromStream(input, extensionRegistry);
                    }
                };

        public static com.google.protobuf.Parser<LeaveRoomRs> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<LeaveRoomRs> getParserForType() {
            return PARSER;
        }

        public static LeaveRoomRs parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LeaveRoomRs parseFrom(com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LeaveRoomRs parseFrom(java.io.InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public LeaveRoomRsBuilder newBuilderForType() {
            return newBuilder();
        }

        public static LeaveRoomRsBuilder newBuilder() {
            return new LeaveRoomRsBuilder();
        }

        public static LeaveRoomRsBuilder newBuilder(LeaveRoomRs prototype) {
            return new LeaveRoomRsBuilder().mergeLeaveRoomRs(prototype);
        }

        @Override
        public LeaveRoomRsBuilder toBuilder() {
            return new LeaveRoomRsBuilder().mergeLeaveRoomRs(this);
        }

        public static final class LeaveRoomRsBuilder extends
                com.google.protobuf.AbstractMessageLite.Builder<LeaveRoomRs, LeaveRoomRsBuilder> {
            private String roomId_ = "";
            private String uniqueId_ = "";

            private LeaveRoomRsBuilder() {
            }

            @Override
            public LeaveRoomRsBuilder clear() {
                roomId_ = "";
                uniqueId_ = "";
                return this;
            }

            @Override
            public LeaveRoomRs getDefaultInstanceForType() {
                return LeaveRoomRs.getDefaultInstance();
            }

            @Override
            public LeaveRoomRs build() {
                LeaveRoomRs result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public LeaveRoomRs buildPartial() {
                LeaveRoomRs result = new LeaveRoomRs();
                result.roomId_ = roomId_;
                result.uniqueId_ = uniqueId_;
                return result;
            }

            @Override
            public LeaveRoomRsBuilder clone() {
                return new LeaveRoomRsBuilder().mergeLeaveRoomRs(buildPartial());
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            protected LeaveRoomRsBuilder internalMergeFrom(LeaveRoomRs message) {
                return mergeLeaveRoomRs(message);
            }

            public LeaveRoomRsBuilder mergeLeaveRoomRs(LeaveRoomRs other) {
                if (other == LeaveRoomRs.getDefaultInstance()) {
                    return this;
                }
                if (!other.roomId_.isEmpty()) {
                    roomId_ = other.roomId_;
                }
                if (!other.uniqueId_.isEmpty()) {
                    uniqueId_ = other.uniqueId_;
                }
                return this;
            }

            @Override
            public LeaveRoomRsBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeLeaveRoomRs(parsePartialFromStream(input, extensionRegistry));
            }

            public String getRoomId() {
                return roomId_;
            }

            public LeaveRoomRsBuilder setRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                roomId_ = value;
                return this;
            }

            public LeaveRoomRsBuilder clearRoomId() {
                roomId_ = "";
                return this;
            }

            public String getUniqueId() {
                return uniqueId_;
            }

            public LeaveRoomRsBuilder setUniqueId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                uniqueId_ = value;
                return this;
            }

            public LeaveRoomRsBuilder clearUniqueId() {
                uniqueId_ = "";
                return this;
            }

        }
    }

    public static final class SendMsgRq extends
            com.google.protobuf.AbstractMessageLite<SendMsgRq, SendMsgRq.SendMsgRqBuilder> {

        private String msgType_ = "";
        private com.google.protobuf.ByteString data_ = com.google.protobuf.ByteString.EMPTY;
        private String uniqueId_ = "";
        private long timestampMils_ = 0L;
        private String belongRoomId_ = "";
        private int gameType_ = 0;

        private SendMsgRq() {
        }

        public String getMsgType() {
            return msgType_;
        }

        public com.google.protobuf.ByteString getMsgTypeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(msgType_);
        }

        public com.google.protobuf.ByteString getData() {
            return data_;
        }

        public String getUniqueId() {
            return uniqueId_;
        }

        public com.google.protobuf.ByteString getUniqueIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(uniqueId_);
        }

        public long getTimestampMils() {
            return timestampMils_;
        }

        public String getBelongRoomId() {
            return belongRoomId_;
        }

        public com.google.protobuf.ByteString getBelongRoomIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(belongRoomId_);
        }

        public int getGameType() {
            return gameType_;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (!msgType_.isEmpty()) {
                output.writeString(1, msgType_);
            }
            if (!data_.isEmpty()) {
                output.writeBytes(2, data_);
            }
            if (!uniqueId_.isEmpty()) {
                output.writeString(3, uniqueId_);
            }
            if (timestampMils_ != 0L) {
                output.writeInt64(4, timestampMils_);
            }
            if (!belongRoomId_.isEmpty()) {
                output.writeString(5, belongRoomId_);
            }
            if (gameType_ != 0) {
                output.writeInt32(6, gameType_);
            }
        }

        private int memoizedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!msgType_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(1, msgType_);
            }
            if (!data_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, data_);
            }
            if (!uniqueId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(3, uniqueId_);
            }
            if (timestampMils_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(4, timestampMils_);
            }
            if (!belongRoomId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(5, belongRoomId_);
            }
            if (gameType_ != 0) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, gameType_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SendMsgRq)) {
                return false;
            }
            SendMsgRq other = (SendMsgRq) obj;
            if (!msgType_.equals(other.msgType_)) {
                return false;
            }
            if (!data_.equals(other.data_)) {
                return false;
            }
            if (!uniqueId_.equals(other.uniqueId_)) {
                return false;
            }
            if (timestampMils_ != other.timestampMils_) {
                return false;
            }
            if (!belongRoomId_.equals(other.belongRoomId_)) {
                return false;
            }
            if (gameType_ != other.gameType_) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (37 * hash) + 1;
            hash = (53 * hash) + msgType_.hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + data_.hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + uniqueId_.hashCode();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(timestampMils_);
            hash = (37 * hash) + 5;
            hash = (53 * hash) + belongRoomId_.hashCode();
            hash = (37 * hash) + 6;
            hash = (53 * hash) + gameType_;
            memoizedHashCode = hash;
            return hash;
        }

        private static SendMsgRq parsePartialFromStream(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            SendMsgRq result = new SendMsgRq();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            result.msgType_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            result.data_ = input.readBytes();
                            break;
                        case 26:
                            result.uniqueId_ = input.readStringRequireUtf8();
                            break;
                        case 32:
                            result.timestampMils_ = input.readInt64();
                            break;
                        case 42:
                            result.belongRoomId_ = input.readStringRequireUtf8();
                            break;
                        case 48:
                            result.gameType_ = input.readInt32();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(result);
            } catch (IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(result);
            }
            return result;
        }

        private static final SendMsgRq DEFAULT_INSTANCE = new SendMsgRq();

        public static SendMsgRq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public SendMsgRq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.Parser<SendMsgRq> PARSER =
                new com.google.protobuf.AbstractParser<SendMsgRq>() {
                    @Override
                    public SendMsgRq parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return parsePartialFromStream(input, extensionRegistry);
                    }
                };

        public static com.google.protobuf.Parser<SendMsgRq> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<SendMsgRq> getParserForType() {
            return PARSER;
        }

        public static SendMsgRq parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SendMsgRq parseFrom(com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SendMsgRq parseFrom(java.io.InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public SendMsgRqBuilder newBuilderForType() {
            return newBuilder();
        }

        public static SendMsgRqBuilder newBuilder() {
            return new SendMsgRqBuilder();
        }

        public static SendMsgRqBuilder newBuilder(SendMsgRq prototype) {
            return new SendMsgRqBuilder().mergeSendMsgRq(prototype);
        }

        @Override
        public SendMsgRqBuilder toBuilder() {
            return new SendMsgRqBuilder().mergeSendMsgRq(this);
        }

        public static final class SendMsgRqBuilder extends
                com.google.protobuf.AbstractMessageLite.Builder<SendMsgRq, SendMsgRqBuilder> {
            private String msgType_ = "";
            private com.google.protobuf.ByteString data_ = com.google.protobuf.ByteString.EMPTY;
            private String uniqueId_ = "";
            private long timestampMils_ = 0L;
            private String belongRoomId_ = "";
            private int gameType_ = 0;

            private SendMsgRqBuilder() {
            }

            @Override
            public SendMsgRqBuilder clear() {
                msgType_ = "";
                data_ = com.google.protobuf.ByteString.EMPTY;
                uniqueId_ = "";
                timestampMils_ = 0L;
                belongRoomId_ = "";
                gameType_ = 0;
                return this;
            }

            @Override
            public SendMsgRq getDefaultInstanceForType() {
                return SendMsgRq.getDefaultInstance();
            }

            @Override
            public SendMsgRq build() {
                SendMsgRq result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SendMsgRq buildPartial() {
                SendMsgRq result = new SendMsgRq();
                result.msgType_ = msgType_;
                result.data_ = data_;
                result.uniqueId_ = uniqueId_;
                result.timestampMils_ = timestampMils_;
                result.belongRoomId_ = belongRoomId_;
                result.gameType_ = gameType_;
                return result;
            }

            @Override
            public SendMsgRqBuilder clone() {
                return new SendMsgRqBuilder().mergeSendMsgRq(buildPartial());
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            protected SendMsgRqBuilder internalMergeFrom(SendMsgRq message) {
                return mergeSendMsgRq(message);
            }

            public SendMsgRqBuilder mergeSendMsgRq(SendMsgRq other) {
                if (other == SendMsgRq.getDefaultInstance()) {
                    return this;
                }
                if (!other.msgType_.isEmpty()) {
                    msgType_ = other.msgType_;
                }
                if (!other.data_.isEmpty()) {
                    data_ = other.data_;
                }
                if (!other.uniqueId_.isEmpty()) {
                    uniqueId_ = other.uniqueId_;
                }
                if (other.timestampMils_ != 0L) {
                    timestampMils_ = other.timestampMils_;
                }
                if (!other.belongRoomId_.isEmpty()) {
                    belongRoomId_ = other.belongRoomId_;
                }
                if (other.gameType_ != 0) {
                    gameType_ = other.gameType_;
                }
                return this;
            }

            @Override
            public SendMsgRqBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeSendMsgRq(parsePartialFromStream(input, extensionRegistry));
            }

            public String getMsgType() {
                return msgType_;
            }

            public SendMsgRqBuilder setMsgType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                msgType_ = value;
                return this;
            }

            public SendMsgRqBuilder clearMsgType() {
                msgType_ = "";
                return this;
            }

            public com.google.protobuf.ByteString getData() {
                return data_;
            }

            public SendMsgRqBuilder setData(com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                data_ = value;
                return this;
            }

            public SendMsgRqBuilder clearData() {
                data_ = com.google.protobuf.ByteString.EMPTY;
                return this;
            }

            public String getUniqueId() {
                return uniqueId_;
            }

            public SendMsgRqBuilder setUniqueId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                uniqueId_ = value;
                return this;
            }

            public SendMsgRqBuilder clearUniqueId() {
                uniqueId_ = "";
                return this;
            }

            public long getTimestampMils() {
                return timestampMils_;
            }

            public SendMsgRqBuilder setTimestampMils(long value) {
                timestampMils_ = value;
                return this;
            }

            public SendMsgRqBuilder clearTimestampMils() {
                timestampMils_ = 0L;
                return this;
            }

            public String getBelongRoomId() {
                return belongRoomId_;
            }

            public SendMsgRqBuilder setBelongRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                belongRoomId_ = value;
                return this;
            }

            public SendMsgRqBuilder clearBelongRoomId() {
                belongRoomId_ = "";
                return this;
            }

            public int getGameType() {
                return gameType_;
            }

            public SendMsgRqBuilder setGameType(int value) {
                gameType_ = value;
                return this;
            }

            public SendMsgRqBuilder clearGameType() {
                gameType_ = 0;
                return this;
            }

        }
    }

    public static final class AppForegroundRq extends
            com.google.protobuf.AbstractMessageLite<AppForegroundRq, AppForegroundRq.AppForegroundRqBuilder> {

        private String roomId_ = "";
        private boolean isForeground_ = false;
        private String otherRoomId_ = "";

        private AppForegroundRq() {
        }

        public String getRoomId() {
            return roomId_;
        }

        public com.google.protobuf.ByteString getRoomIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(roomId_);
        }

        public boolean getIsForeground() {
            return isForeground_;
        }

        public String getOtherRoomId() {
            return otherRoomId_;
        }

        public com.google.protobuf.ByteString getOtherRoomIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(otherRoomId_);
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (!roomId_.isEmpty()) {
                output.writeString(1, roomId_);
            }
            if (isForeground_) {
                output.writeBool(2, isForeground_);
            }
            if (!otherRoomId_.isEmpty()) {
                output.writeString(3, otherRoomId_);
            }
        }

        private int memoizedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!roomId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(1, roomId_);
            }
            if (isForeground_) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(2, isForeground_);
            }
            if (!otherRoomId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(3, otherRoomId_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AppForegroundRq)) {
                return false;
            }
            AppForegroundRq other = (AppForegroundRq) obj;
            if (!roomId_.equals(other.roomId_)) {
                return false;
            }
            if (isForeground_ != other.isForeground_) {
                return false;
            }
            if (!otherRoomId_.equals(other.otherRoomId_)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (37 * hash) + 1;
            hash = (53 * hash) + roomId_.hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(isForeground_);
            hash = (37 * hash) + 3;
            hash = (53 * hash) + otherRoomId_.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        private static AppForegroundRq parsePartialFromStream(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            AppForegroundRq result = new AppForegroundRq();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            result.roomId_ = input.readStringRequireUtf8();
                            break;
                        case 16:
                            result.isForeground_ = input.readBool();
                            break;
                        case 26:
                            result.otherRoomId_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(result);
            } catch (IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(result);
            }
            return result;
        }

        private static final AppForegroundRq DEFAULT_INSTANCE = new AppForegroundRq();

        public static AppForegroundRq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public AppForegroundRq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.Parser<AppForegroundRq> PARSER =
                new com.google.protobuf.AbstractParser<AppForegroundRq>() {
                    @Override
                    public AppForegroundRq parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return parsePartialFromStream(input, extensionRegistry);
                    }
                };

        public static com.google.protobuf.Parser<AppForegroundRq> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<AppForegroundRq> getParserForType() {
            return PARSER;
        }

        public static AppForegroundRq parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AppForegroundRq parseFrom(com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AppForegroundRq parseFrom(java.io.InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public AppForegroundRqBuilder newBuilderForType() {
            return newBuilder();
        }

        public static AppForegroundRqBuilder newBuilder() {
            return new AppForegroundRqBuilder();
        }

        public static AppForegroundRqBuilder newBuilder(AppForegroundRq prototype) {
            return new AppForegroundRqBuilder().mergeAppForegroundRq(prototype);
        }

        @Override
        public AppForegroundRqBuilder toBuilder() {
            return new AppForegroundRqBuilder().mergeAppForegroundRq(this);
        }

        public static final class AppForegroundRqBuilder extends
                com.google.protobuf.AbstractMessageLite.Builder<AppForegroundRq, AppForegroundRqBuilder> {
            private String roomId_ = "";
            private boolean isForeground_ = false;
            private String otherRoomId_ = "";

            private AppForegroundRqBuilder() {
            }

            @Override
            public AppForegroundRqBuilder clear() {
                roomId_ = "";
                isForeground_ = false;
                otherRoomId_ = "";
                return this;
            }

            @Override
            public AppForegroundRq getDefaultInstanceForType() {
                return AppForegroundRq.getDefaultInstance();
            }

            @Override
            public AppForegroundRq build() {
                AppForegroundRq result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AppForegroundRq buildPartial() {
                AppForegroundRq result = new AppForegroundRq();
                result.roomId_ = roomId_;
                result.isForeground_ = isForeground_;
                result.otherRoomId_ = otherRoomId_;
                return result;
            }

            @Override
            public AppForegroundRqBuilder clone() {
                return new AppForegroundRqBuilder().mergeAppForegroundRq(buildPartial());
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            protected AppForegroundRqBuilder internalMergeFrom(AppForegroundRq message) {
                return mergeAppForegroundRq(message);
            }

            public AppForegroundRqBuilder mergeAppForegroundRq(AppForegroundRq other) {
                if (other == AppForegroundRq.getDefaultInstance()) {
                    return this;
                }
                if (!other.roomId_.isEmpty()) {
                    roomId_ = other.roomId_;
                }
                if (other.isForeground_) {
                    isForeground_ = other.isForeground_;
                }
                if (!other.otherRoomId_.isEmpty()) {
                    otherRoomId_ = other.otherRoomId_;
                }
                return this;
            }

            @Override
            public AppForegroundRqBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeAppForegroundRq(parsePartialFromStream(input, extensionRegistry));
            }

            public String getRoomId() {
                return roomId_;
            }

            public AppForegroundRqBuilder setRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                roomId_ = value;
                return this;
            }

            public AppForegroundRqBuilder clearRoomId() {
                roomId_ = "";
                return this;
            }

            public boolean getIsForeground() {
                return isForeground_;
            }

            public AppForegroundRqBuilder setIsForeground(boolean value) {
                isForeground_ = value;
                return this;
            }

            public AppForegroundRqBuilder clearIsForeground() {
                isForeground_ = false;
                return this;
            }

            public String getOtherRoomId() {
                return otherRoomId_;
            }

            public AppForegroundRqBuilder setOtherRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                otherRoomId_ = value;
                return this;
            }

            public AppForegroundRqBuilder clearOtherRoomId() {
                otherRoomId_ = "";
                return this;
            }

        }
    }

    public static final class RsBeat extends
            com.google.protobuf.AbstractMessageLite<RsBeat, RsBeat.RsBeatBuilder> {

        private long second_ = 0L;

        private RsBeat() {
        }

        public long getSecond() {
            return second_;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (second_ != 0L) {
                output.writeInt64(1, second_);
            }
        }

        private int memoizedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (second_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, second_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RsBeat)) {
                return false;
            }
            RsBeat other = (RsBeat) obj;
            if (second_ != other.second_) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (37 * hash) + 1;
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(second_);
            memoizedHashCode = hash;
            return hash;
        }

        private static RsBeat parsePartialFromStream(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            RsBeat result = new RsBeat();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            result.second_ = input.readInt64();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(result);
            } catch (IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(result);
            }
            return result;
        }

        private static final RsBeat DEFAULT_INSTANCE = new RsBeat();

        public static RsBeat getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public RsBeat getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.Parser<RsBeat> PARSER =
                new com.google.protobuf.AbstractParser<RsBeat>() {
                    @Override
                    public RsBeat parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return parsePartialFromStream(input, extensionRegistry);
                    }
                };

        public static com.google.protobuf.Parser<RsBeat> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<RsBeat> getParserForType() {
            return PARSER;
        }

        public static RsBeat parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RsBeat parseFrom(com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RsBeat parseFrom(java.io.InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public RsBeatBuilder newBuilderForType() {
            return newBuilder();
        }

        public static RsBeatBuilder newBuilder() {
            return new RsBeatBuilder();
        }

        public static RsBeatBuilder newBuilder(RsBeat prototype) {
            return new RsBeatBuilder().mergeRsBeat(prototype);
        }

        @Override
        public RsBeatBuilder toBuilder() {
            return new RsBeatBuilder().mergeRsBeat(this);
        }

        public static final class RsBeatBuilder extends
                com.google.protobuf.AbstractMessageLite.Builder<RsBeat, RsBeatBuilder> {
            private long second_ = 0L;

            private RsBeatBuilder() {
            }

            @Override
            public RsBeatBuilder clear() {
                second_ = 0L;
                return this;
            }

            @Override
            public RsBeat getDefaultInstanceForType() {
                return RsBeat.getDefaultInstance();
            }

            @Override
            public RsBeat build() {
                RsBeat result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public RsBeat buildPartial() {
                RsBeat result = new RsBeat();
                result.second_ = second_;
                return result;
            }

            @Override
            public RsBeatBuilder clone() {
                return new RsBeatBuilder().mergeRsBeat(buildPartial());
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            protected RsBeatBuilder internalMergeFrom(RsBeat message) {
                return mergeRsBeat(message);
            }

            public RsBeatBuilder mergeRsBeat(RsBeat other) {
                if (other == RsBeat.getDefaultInstance()) {
                    return this;
                }
                if (other.second_ != 0L) {
                    second_ = other.second_;
                }
                return this;
            }

            @Override
            public RsBeatBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeRsBeat(parsePartialFromStream(input, extensionRegistry));
            }

            public long getSecond() {
                return second_;
            }

            public RsBeatBuilder setSecond(long value) {
                second_ = value;
                return this;
            }

            public RsBeatBuilder clearSecond() {
                second_ = 0L;
                return this;
            }

        }
    }

    public static final class AckMsg extends
            com.google.protobuf.AbstractMessageLite<AckMsg, AckMsg.AckMsgBuilder> {

        private String uniqueId_ = "";

        private AckMsg() {
        }

        public String getUniqueId() {
            return uniqueId_;
        }

        public com.google.protobuf.ByteString getUniqueIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(uniqueId_);
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (!uniqueId_.isEmpty()) {
                output.writeString(1, uniqueId_);
            }
        }

        private int memoizedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!uniqueId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(1, uniqueId_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AckMsg)) {
                return false;
            }
            AckMsg other = (AckMsg) obj;
            if (!uniqueId_.equals(other.uniqueId_)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (37 * hash) + 1;
            hash = (53 * hash) + uniqueId_.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        private static AckMsg parsePartialFromStream(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            AckMsg result = new AckMsg();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            result.uniqueId_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(result);
            } catch (IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(result);
            }
            return result;
        }

        private static final AckMsg DEFAULT_INSTANCE = new AckMsg();

        public static AckMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public AckMsg getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.Parser<AckMsg> PARSER =
                new com.google.protobuf.AbstractParser<AckMsg>() {
                    @Override
                    public AckMsg parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return parsePartialFromStream(input, extensionRegistry);
                    }
                };

        public static com.google.protobuf.Parser<AckMsg> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<AckMsg> getParserForType() {
            return PARSER;
        }

        public static AckMsg parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AckMsg parseFrom(com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AckMsg parseFrom(java.io.InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public AckMsgBuilder newBuilderForType() {
            return newBuilder();
        }

        public static AckMsgBuilder newBuilder() {
            return new AckMsgBuilder();
        }

        public static AckMsgBuilder newBuilder(AckMsg prototype) {
            return new AckMsgBuilder().mergeAckMsg(prototype);
        }

        @Override
        public AckMsgBuilder toBuilder() {
            return new AckMsgBuilder().mergeAckMsg(this);
        }

        public static final class AckMsgBuilder extends
                com.google.protobuf.AbstractMessageLite.Builder<AckMsg, AckMsgBuilder> {
            private String uniqueId_ = "";

            private AckMsgBuilder() {
            }

            @Override
            public AckMsgBuilder clear() {
                uniqueId_ = "";
                return this;
            }

            @Override
            public AckMsg getDefaultInstanceForType() {
                return AckMsg.getDefaultInstance();
            }

            @Override
            public AckMsg build() {
                AckMsg result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AckMsg buildPartial() {
                AckMsg result = new AckMsg();
                result.uniqueId_ = uniqueId_;
                return result;
            }

            @Override
            public AckMsgBuilder clone() {
                return new AckMsgBuilder().mergeAckMsg(buildPartial());
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            protected AckMsgBuilder internalMergeFrom(AckMsg message) {
                return mergeAckMsg(message);
            }

            public AckMsgBuilder mergeAckMsg(AckMsg other) {
                if (other == AckMsg.getDefaultInstance()) {
                    return this;
                }
                if (!other.uniqueId_.isEmpty()) {
                    uniqueId_ = other.uniqueId_;
                }
                return this;
            }

            @Override
            public AckMsgBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeAckMsg(parsePartialFromStream(input, extensionRegistry));
            }

            public String getUniqueId() {
                return uniqueId_;
            }

            public AckMsgBuilder setUniqueId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                uniqueId_ = value;
                return this;
            }

            public AckMsgBuilder clearUniqueId() {
                uniqueId_ = "";
                return this;
            }

        }
    }

    public static final class TransferTtMsg extends
            com.google.protobuf.AbstractMessageLite<TransferTtMsg, TransferTtMsg.TransferTtMsgBuilder> {

        private int msgType_ = 0;
        private long timestampMils_ = 0L;
        private int belongRoomId_ = 0;
        private int gameType_ = 0;
        private com.google.protobuf.ByteString data_ = com.google.protobuf.ByteString.EMPTY;

        private TransferTtMsg() {
        }

        public int getMsgType() {
            return msgType_;
        }

        public long getTimestampMils() {
            return timestampMils_;
        }

        public int getBelongRoomId() {
            return belongRoomId_;
        }

        public int getGameType() {
            return gameType_;
        }

        public com.google.protobuf.ByteString getData() {
            return data_;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (msgType_ != 0) {
                output.writeEnum(1, msgType_);
            }
            if (timestampMils_ != 0L) {
                output.writeInt64(2, timestampMils_);
            }
            if (belongRoomId_ != 0) {
                output.writeUInt32(3, belongRoomId_);
            }
            if (gameType_ != 0) {
                output.writeEnum(4, gameType_);
            }
            if (!data_.isEmpty()) {
                output.writeBytes(5, data_);
            }
        }

        private int memoizedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (msgType_ != 0) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, msgType_);
            }
            if (timestampMils_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, timestampMils_);
            }
            if (belongRoomId_ != 0) {
                size += com.google.protobuf.CodedOutputStream.computeUInt32Size(3, belongRoomId_);
            }
            if (gameType_ != 0) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(4, gameType_);
            }
            if (!data_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, data_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TransferTtMsg)) {
                return false;
            }
            TransferTtMsg other = (TransferTtMsg) obj;
            if (msgType_ != other.msgType_) {
                return false;
            }
            if (timestampMils_ != other.timestampMils_) {
                return false;
            }
            if (belongRoomId_ != other.belongRoomId_) {
                return false;
            }
            if (gameType_ != other.gameType_) {
                return false;
            }
            if (!data_.equals(other.data_)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (37 * hash) + 1;
            hash = (53 * hash) + msgType_;
            hash = (37 * hash) + 2;
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(timestampMils_);
            hash = (37 * hash) + 3;
            hash = (53 * hash) + belongRoomId_;
            hash = (37 * hash) + 4;
            hash = (53 * hash) + gameType_;
            hash = (37 * hash) + 5;
            hash = (53 * hash) + data_.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        private static TransferTtMsg parsePartialFromStream(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            TransferTtMsg result = new TransferTtMsg();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            result.msgType_ = input.readEnum();
                            break;
                        case 16:
                            result.timestampMils_ = input.readInt64();
                            break;
                        case 24:
                            result.belongRoomId_ = input.readUInt32();
                            break;
                        case 32:
                            result.gameType_ = input.readEnum();
                            break;
                        case 42:
                            result.data_ = input.readBytes();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(result);
            } catch (IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(result);
            }
            return result;
        }

        private static final TransferTtMsg DEFAULT_INSTANCE = new TransferTtMsg();

        public static TransferTtMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public TransferTtMsg getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.Parser<TransferTtMsg> PARSER =
                new com.google.protobuf.AbstractParser<TransferTtMsg>() {
                    @Override
                    public TransferTtMsg parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return parsePartialFromStream(input, extensionRegistry);
                    }
                };

        public static com.google.protobuf.Parser<TransferTtMsg> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<TransferTtMsg> getParserForType() {
            return PARSER;
        }

        public static TransferTtMsg parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TransferTtMsg parseFrom(com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TransferTtMsg parseFrom(java.io.InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public TransferTtMsgBuilder newBuilderForType() {
            return newBuilder();
        }

        public static TransferTtMsgBuilder newBuilder() {
            return new TransferTtMsgBuilder();
        }

        public static TransferTtMsgBuilder newBuilder(TransferTtMsg prototype) {
            return new TransferTtMsgBuilder().mergeTransferTtMsg(prototype);
        }

        @Override
        public TransferTtMsgBuilder toBuilder() {
            return new TransferTtMsgBuilder().mergeTransferTtMsg(this);
        }

        public static final class TransferTtMsgBuilder extends
                com.google.protobuf.AbstractMessageLite.Builder<TransferTtMsg, TransferTtMsgBuilder> {
            private int msgType_ = 0;
            private long timestampMils_ = 0L;
            private int belongRoomId_ = 0;
            private int gameType_ = 0;
            private com.google.protobuf.ByteString data_ = com.google.protobuf.ByteString.EMPTY;

            private TransferTtMsgBuilder() {
            }

            @Override
            public TransferTtMsgBuilder clear() {
                msgType_ = 0;
                timestampMils_ = 0L;
                belongRoomId_ = 0;
                gameType_ = 0;
                data_ = com.google.protobuf.ByteString.EMPTY;
                return this;
            }

            @Override
            public TransferTtMsg getDefaultInstanceForType() {
                return TransferTtMsg.getDefaultInstance();
            }

            @Override
            public TransferTtMsg build() {
                TransferTtMsg result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public TransferTtMsg buildPartial() {
                TransferTtMsg result = new TransferTtMsg();
                result.msgType_ = msgType_;
                result.timestampMils_ = timestampMils_;
                result.belongRoomId_ = belongRoomId_;
                result.gameType_ = gameType_;
                result.data_ = data_;
                return result;
            }

            @Override
            public TransferTtMsgBuilder clone() {
                return new TransferTtMsgBuilder().mergeTransferTtMsg(buildPartial());
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            protected TransferTtMsgBuilder internalMergeFrom(TransferTtMsg message) {
                return mergeTransferTtMsg(message);
            }

            public TransferTtMsgBuilder mergeTransferTtMsg(TransferTtMsg other) {
                if (other == TransferTtMsg.getDefaultInstance()) {
                    return this;
                }
                if (other.msgType_ != 0) {
                    msgType_ = other.msgType_;
                }
                if (other.timestampMils_ != 0L) {
                    timestampMils_ = other.timestampMils_;
                }
                if (other.belongRoomId_ != 0) {
                    belongRoomId_ = other.belongRoomId_;
                }
                if (other.gameType_ != 0) {
                    gameType_ = other.gameType_;
                }
                if (!other.data_.isEmpty()) {
                    data_ = other.data_;
                }
                return this;
            }

            @Override
            public TransferTtMsgBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeTransferTtMsg(parsePartialFromStream(input, extensionRegistry));
            }

            public int getMsgType() {
                return msgType_;
            }

            public TransferTtMsgBuilder setMsgType(int value) {
                msgType_ = value;
                return this;
            }

            public TransferTtMsgBuilder clearMsgType() {
                msgType_ = 0;
                return this;
            }

            public long getTimestampMils() {
                return timestampMils_;
            }

            public TransferTtMsgBuilder setTimestampMils(long value) {
                timestampMils_ = value;
                return this;
            }

            public TransferTtMsgBuilder clearTimestampMils() {
                timestampMils_ = 0L;
                return this;
            }

            public int getBelongRoomId() {
                return belongRoomId_;
            }

            public TransferTtMsgBuilder setBelongRoomId(int value) {
                belongRoomId_ = value;
                return this;
            }

            public TransferTtMsgBuilder clearBelongRoomId() {
                belongRoomId_ = 0;
                return this;
            }

            public int getGameType() {
                return gameType_;
            }

            public TransferTtMsgBuilder setGameType(int value) {
                gameType_ = value;
                return this;
            }

            public TransferTtMsgBuilder clearGameType() {
                gameType_ = 0;
                return this;
            }

            public com.google.protobuf.ByteString getData() {
                return data_;
            }

            public TransferTtMsgBuilder setData(com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                data_ = value;
                return this;
            }

            public TransferTtMsgBuilder clearData() {
                data_ = com.google.protobuf.ByteString.EMPTY;
                return this;
            }

        }
    }

}
