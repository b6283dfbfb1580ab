package game.proto;

import com.google.protobuf.H0_2;
import com.google.protobuf.I_2;
import com.google.protobuf.K_2;
import com.google.protobuf.L_2;
import com.google.protobuf.Q0_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.g0_2;
import com.google.protobuf.j0_2;
import com.google.protobuf.u0_2;
import com.google.protobuf.w_2;

import java.io.IOException;

public final class GameProto {

    public static com.google.protobuf.q_2.h_2 fileDescriptor;

    static {
        String[] descriptorData = {
                "",
        };
        fileDescriptor = com.google.protobuf.q_2.h_2.D(descriptorData,
                new com.google.protobuf.q_2.h_2[]{
                });
    }

    public static enum BusinessLineType
            implements K_2.c_2 {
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

        public static K_2.d_2<BusinessLineType>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final K_2.d_2<
                BusinessLineType> internalValueMap =
                new K_2.d_2<BusinessLineType>() {
                    @Override
                    public BusinessLineType findValueByNumber(int number) {
                        return BusinessLineType.forNumber(number);
                    }
                };

        public final com.google.protobuf.q_2.f_2
        getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().x().get(ordinal());
        }

        public final com.google.protobuf.q_2.e_2
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.q_2.e_2
        getDescriptor() {
            return GameProto.getDescriptor().x().get(0);
        }

        private static final BusinessLineType[] VALUES = values();

        public static BusinessLineType valueOf(
                com.google.protobuf.q_2.f_2 desc) {
            if (desc.v() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.s() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.s()];
        }

        private final int value;

        private BusinessLineType(int value) {
            this.value = value;
        }

    }

    public static enum PackageType
            implements K_2.c_2 {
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

        public static K_2.d_2<PackageType>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final K_2.d_2<
                PackageType> internalValueMap =
                new K_2.d_2<PackageType>() {
                    @Override
                    public PackageType findValueByNumber(int number) {
                        return PackageType.forNumber(number);
                    }
                };

        public final com.google.protobuf.q_2.f_2
        getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().x().get(ordinal());
        }

        public final com.google.protobuf.q_2.e_2
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.q_2.e_2
        getDescriptor() {
            return GameProto.getDescriptor().x().get(1);
        }

        private static final PackageType[] VALUES = values();

        public static PackageType valueOf(
                com.google.protobuf.q_2.f_2 desc) {
            if (desc.v() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.s() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.s()];
        }

        private final int value;

        private PackageType(int value) {
            this.value = value;
        }

    }

    public static enum GameRouteType
            implements K_2.c_2 {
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

        public static K_2.d_2<GameRouteType>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final K_2.d_2<
                GameRouteType> internalValueMap =
                new K_2.d_2<GameRouteType>() {
                    @Override
                    public GameRouteType findValueByNumber(int number) {
                        return GameRouteType.forNumber(number);
                    }
                };

        public final com.google.protobuf.q_2.f_2
        getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().x().get(ordinal());
        }

        public final com.google.protobuf.q_2.e_2
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.q_2.e_2
        getDescriptor() {
            return GameProto.getDescriptor().x().get(2);
        }

        private static final GameRouteType[] VALUES = values();

        public static GameRouteType valueOf(
                com.google.protobuf.q_2.f_2 desc) {
            if (desc.v() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.s() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.s()];
        }

        private final int value;

        private GameRouteType(int value) {
            this.value = value;
        }

    }

    public static enum GameType
            implements K_2.c_2 {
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

        public static K_2.d_2<GameType>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final K_2.d_2<
                GameType> internalValueMap =
                new K_2.d_2<GameType>() {
                    @Override
                    public GameType findValueByNumber(int number) {
                        return GameType.forNumber(number);
                    }
                };

        public final com.google.protobuf.q_2.f_2
        getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().x().get(ordinal());
        }

        public final com.google.protobuf.q_2.e_2
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.q_2.e_2
        getDescriptor() {
            return GameProto.getDescriptor().x().get(3);
        }

        private static final GameType[] VALUES = values();

        public static GameType valueOf(
                com.google.protobuf.q_2.f_2 desc) {
            if (desc.v() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.s() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.s()];
        }

        private final int value;

        private GameType(int value) {
            this.value = value;
        }

    }

    public static final class Envelope extends
            I_2 implements
            j0_2 {

        public enum ContentReqCase
                implements K_2.c_2 {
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
                implements K_2.c_2 {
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

        public Envelope(I_2.b_2<?> builder) {
            super(builder);
        }

        public Envelope() {
            msgType_ = 0;
            packageType_ = 0;
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object D(
                I_2.g_2 unused) {
            return new Envelope();
        }

        @Override
        public final Q0_2 d() {
            return this.b;
        }

        public Envelope(
                com.google.protobuf.k input,
                w_2 extensionRegistry)
                throws L_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            Q0_2.b_2 unknownFields =
                    Q0_2.k();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.J();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            int rawValue = input.s();

                            msgType_ = rawValue;
                            break;
                        }
                        case 16: {
                            int rawValue = input.s();

                            packageType_ = rawValue;
                            break;
                        }
                        case 24: {

                            msgSentMs_ = input.y();
                            break;
                        }
                        case 810: {
                            AppForegroundRq.AppForegroundRqBuilder subBuilder = null;
                            if (contentReqCase_ == 101) {
                                subBuilder = ((AppForegroundRq) contentReq_).toBuilder();
                            }
                            contentReq_ =
                                    input.z(AppForegroundRq.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeAppForegroundRq((AppForegroundRq) contentReq_);
                                contentReq_ = subBuilder.buildPartial();
                            }
                            contentReqCase_ = 101;
                            break;
                        }
                        case 818: {
                            SendMsgRq.SendMsgRqBuilder subBuilder = null;
                            if (contentReqCase_ == 102) {
                                subBuilder = ((SendMsgRq) contentReq_).toBuilder();
                            }
                            contentReq_ =
                                    input.z(SendMsgRq.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeSendMsgRq((SendMsgRq) contentReq_);
                                contentReq_ = subBuilder.buildPartial();
                            }
                            contentReqCase_ = 102;
                            break;
                        }
                        case 826: {
                            JoinRoomRq.JoinRoomRqBuilder subBuilder = null;
                            if (contentReqCase_ == 103) {
                                subBuilder = ((JoinRoomRq) contentReq_).toBuilder();
                            }
                            contentReq_ =
                                    input.z(JoinRoomRq.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeJoinRoomRq((JoinRoomRq) contentReq_);
                                contentReq_ = subBuilder.buildPartial();
                            }
                            contentReqCase_ = 103;
                            break;
                        }
                        case 834: {
                            LeaveRoomRq.LeaveRoomRqBuilder subBuilder = null;
                            if (contentReqCase_ == 104) {
                                subBuilder = ((LeaveRoomRq) contentReq_).toBuilder();
                            }
                            contentReq_ =
                                    input.z(LeaveRoomRq.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeLeaveRoomRq((LeaveRoomRq) contentReq_);
                                contentReq_ = subBuilder.buildPartial();
                            }
                            contentReqCase_ = 104;
                            break;
                        }
                        case 842: {
                            AckMsg.AckMsgBuilder subBuilder = null;
                            if (contentReqCase_ == 105) {
                                subBuilder = ((AckMsg) contentReq_).toBuilder();
                            }
                            contentReq_ =
                                    input.z(AckMsg.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeAckMsg((AckMsg) contentReq_);
                                contentReq_ = subBuilder.buildPartial();
                            }
                            contentReqCase_ = 105;
                            break;
                        }
                        case 850: {
                            TransferTtMsg.TransferTtMsgBuilder subBuilder = null;
                            if (contentReqCase_ == 106) {
                                subBuilder = ((TransferTtMsg) contentReq_).toBuilder();
                            }
                            contentReq_ =
                                    input.z(TransferTtMsg.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeTransferTtMsg((TransferTtMsg) contentReq_);
                                contentReq_ = subBuilder.buildPartial();
                            }
                            contentReqCase_ = 106;
                            break;
                        }
                        case 1610: {
                            RsBeat.RsBeatBuilder subBuilder = null;
                            if (contentRespCase_ == 201) {
                                subBuilder = ((RsBeat) contentResp_).toBuilder();
                            }
                            contentResp_ =
                                    input.z(RsBeat.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeRsBeat((RsBeat) contentResp_);
                                contentResp_ = subBuilder.buildPartial();
                            }
                            contentRespCase_ = 201;
                            break;
                        }
                        case 1618: {
                            AckMsg.AckMsgBuilder subBuilder = null;
                            if (contentRespCase_ == 202) {
                                subBuilder = ((AckMsg) contentResp_).toBuilder();
                            }
                            contentResp_ =
                                    input.z(AckMsg.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeAckMsg((AckMsg) contentResp_);
                                contentResp_ = subBuilder.buildPartial();
                            }
                            contentRespCase_ = 202;
                            break;
                        }
                        case 1626: {
                            JoinRoomRs.JoinRoomRsBuilder subBuilder = null;
                            if (contentRespCase_ == 203) {
                                subBuilder = ((JoinRoomRs) contentResp_).toBuilder();
                            }
                            contentResp_ =
                                    input.z(JoinRoomRs.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeJoinRoomRs((JoinRoomRs) contentResp_);
                                contentResp_ = subBuilder.buildPartial();
                            }
                            contentRespCase_ = 203;
                            break;
                        }
                        case 1634: {
                            LeaveRoomRs.LeaveRoomRsBuilder subBuilder = null;
                            if (contentRespCase_ == 204) {
                                subBuilder = ((LeaveRoomRs) contentResp_).toBuilder();
                            }
                            contentResp_ =
                                    input.z(LeaveRoomRs.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeLeaveRoomRs((LeaveRoomRs) contentResp_);
                                contentResp_ = subBuilder.buildPartial();
                            }
                            contentRespCase_ = 204;
                            break;
                        }
                        default: {
                            if (!F(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (L_2 e) {
                throw e.j(this);
            } catch (IOException e) {
                throw new L_2(
                        e).j(this);
            } finally {
                this.b = unknownFields.build();
                B();
            }
        }

        public static final com.google.protobuf.q_2.b_2
        getDescriptor() {
            return internal_static_Envelope_descriptor;
        }

        @Override
        public I_2.f_2
        x() {
            return internal_static_Envelope_fieldAccessorTable
                    .d(
                            Envelope.class, EnvelopeBuilder.class);
        }

        public int contentReqCase_ = 0;
        public Object contentReq_;

        public Envelope.ContentReqCase
        getContentReqCase() {
            return Envelope.ContentReqCase.forNumber(
                    contentReqCase_);
        }

        public int contentRespCase_ = 0;
        public Object contentResp_;

        public Envelope.ContentRespCase
        getContentRespCase() {
            return Envelope.ContentRespCase.forNumber(
                    contentRespCase_);
        }

        public int msgType_;

        public int getMsgTypeValue() {
            return msgType_;
        }

        public int packageType_;

        public int getPackageTypeValue() {
            return packageType_;
        }

        public PackageType getPackageType() {
            @SuppressWarnings("deprecation")
            PackageType result = PackageType.valueOf(packageType_);
            return result == null
                    ? PackageType.UNRECOGNIZED
                    : result;
        }

        public long msgSentMs_;

        public long getMsgSentMs() {
            return msgSentMs_;
        }

        public AppForegroundRq getRqBeat() {
            if (contentReqCase_ == 101) {
                return (AppForegroundRq) contentReq_;
            }
            return AppForegroundRq.getDefaultInstance();
        }

        public SendMsgRq getSendMsgRq() {
            if (contentReqCase_ == 102) {
                return (SendMsgRq) contentReq_;
            }
            return SendMsgRq.getDefaultInstance();
        }

        public JoinRoomRq getJoinRoomRq() {
            if (contentReqCase_ == 103) {
                return (JoinRoomRq) contentReq_;
            }
            return JoinRoomRq.getDefaultInstance();
        }

        public LeaveRoomRq getLeaveRoomRq() {
            if (contentReqCase_ == 104) {
                return (LeaveRoomRq) contentReq_;
            }
            return LeaveRoomRq.getDefaultInstance();
        }

        public AckMsg getAckMsgReq() {
            if (contentReqCase_ == 105) {
                return (AckMsg) contentReq_;
            }
            return AckMsg.getDefaultInstance();
        }

        public TransferTtMsg getS2CTransferTtMsg() {
            if (contentReqCase_ == 106) {
                return (TransferTtMsg) contentReq_;
            }
            return TransferTtMsg.getDefaultInstance();
        }

        public RsBeat getRsBeat() {
            if (contentRespCase_ == 201) {
                return (RsBeat) contentResp_;
            }
            return RsBeat.getDefaultInstance();
        }

        public AckMsg getAckMsgResp() {
            if (contentRespCase_ == 202) {
                return (AckMsg) contentResp_;
            }
            return AckMsg.getDefaultInstance();
        }

        public JoinRoomRs getJoinRoomRs() {
            if (contentRespCase_ == 203) {
                return (JoinRoomRs) contentResp_;
            }
            return JoinRoomRs.getDefaultInstance();
        }

        public LeaveRoomRs getLeaveRoomRs() {
            if (contentRespCase_ == 204) {
                return (LeaveRoomRs) contentResp_;
            }
            return LeaveRoomRs.getDefaultInstance();
        }

        public byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.m output)
                throws IOException {
            if (msgType_ != BusinessLineType.BusinessLineTypeDef.getNumber()) {
                output.u0(1, msgType_);
            }
            if (packageType_ != PackageType.TransferTypeDef.getNumber()) {
                output.u0(2, packageType_);
            }
            if (msgSentMs_ != 0L) {
                output.I0(3, msgSentMs_);
            }
            if (contentReqCase_ == 101) {
                output.K0(101, (AppForegroundRq) contentReq_);
            }
            if (contentReqCase_ == 102) {
                output.K0(102, (SendMsgRq) contentReq_);
            }
            if (contentReqCase_ == 103) {
                output.K0(103, (JoinRoomRq) contentReq_);
            }
            if (contentReqCase_ == 104) {
                output.K0(104, (LeaveRoomRq) contentReq_);
            }
            if (contentReqCase_ == 105) {
                output.K0(105, (AckMsg) contentReq_);
            }
            if (contentReqCase_ == 106) {
                output.K0(106, (TransferTtMsg) contentReq_);
            }
            if (contentRespCase_ == 201) {
                output.K0(201, (RsBeat) contentResp_);
            }
            if (contentRespCase_ == 202) {
                output.K0(202, (AckMsg) contentResp_);
            }
            if (contentRespCase_ == 203) {
                output.K0(203, (JoinRoomRs) contentResp_);
            }
            if (contentRespCase_ == 204) {
                output.K0(204, (LeaveRoomRs) contentResp_);
            }
            b.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = a_5;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (msgType_ != BusinessLineType.BusinessLineTypeDef.getNumber()) {
                size += com.google.protobuf.m
                        .l(1, msgType_);
            }
            if (packageType_ != PackageType.TransferTypeDef.getNumber()) {
                size += com.google.protobuf.m
                        .l(2, packageType_);
            }
            if (msgSentMs_ != 0L) {
                size += com.google.protobuf.m
                        .z(3, msgSentMs_);
            }
            if (contentReqCase_ == 101) {
                size += com.google.protobuf.m
                        .G(101, (AppForegroundRq) contentReq_);
            }
            if (contentReqCase_ == 102) {
                size += com.google.protobuf.m
                        .G(102, (SendMsgRq) contentReq_);
            }
            if (contentReqCase_ == 103) {
                size += com.google.protobuf.m
                        .G(103, (JoinRoomRq) contentReq_);
            }
            if (contentReqCase_ == 104) {
                size += com.google.protobuf.m
                        .G(104, (LeaveRoomRq) contentReq_);
            }
            if (contentReqCase_ == 105) {
                size += com.google.protobuf.m
                        .G(105, (AckMsg) contentReq_);
            }
            if (contentReqCase_ == 106) {
                size += com.google.protobuf.m
                        .G(106, (TransferTtMsg) contentReq_);
            }
            if (contentRespCase_ == 201) {
                size += com.google.protobuf.m
                        .G(201, (RsBeat) contentResp_);
            }
            if (contentRespCase_ == 202) {
                size += com.google.protobuf.m
                        .G(202, (AckMsg) contentResp_);
            }
            if (contentRespCase_ == 203) {
                size += com.google.protobuf.m
                        .G(203, (JoinRoomRs) contentResp_);
            }
            if (contentRespCase_ == 204) {
                size += com.google.protobuf.m
                        .G(204, (LeaveRoomRs) contentResp_);
            }
            size += b.getSerializedSize();
            a_5 = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Envelope)) {
                return super.equals(obj);
            }
            Envelope other = (Envelope) obj;

            if (msgType_ != other.msgType_) {
                return false;
            }
            if (packageType_ != other.packageType_) {
                return false;
            }
            if (getMsgSentMs()
                    != other.getMsgSentMs()) {
                return false;
            }
            if (!getContentReqCase().equals(other.getContentReqCase())) {
                return false;
            }
            switch (contentReqCase_) {
                case 101:
                    if (!getRqBeat()
                            .equals(other.getRqBeat())) {
                        return false;
                    }
                    break;
                case 102:
                    if (!getSendMsgRq()
                            .equals(other.getSendMsgRq())) {
                        return false;
                    }
                    break;
                case 103:
                    if (!getJoinRoomRq()
                            .equals(other.getJoinRoomRq())) {
                        return false;
                    }
                    break;
                case 104:
                    if (!getLeaveRoomRq()
                            .equals(other.getLeaveRoomRq())) {
                        return false;
                    }
                    break;
                case 105:
                    if (!getAckMsgReq()
                            .equals(other.getAckMsgReq())) {
                        return false;
                    }
                    break;
                case 106:
                    if (!getS2CTransferTtMsg()
                            .equals(other.getS2CTransferTtMsg())) {
                        return false;
                    }
                    break;
                case 0:
                default:
            }
            if (!getContentRespCase().equals(other.getContentRespCase())) {
                return false;
            }
            switch (contentRespCase_) {
                case 201:
                    if (!getRsBeat()
                            .equals(other.getRsBeat())) {
                        return false;
                    }
                    break;
                case 202:
                    if (!getAckMsgResp()
                            .equals(other.getAckMsgResp())) {
                        return false;
                    }
                    break;
                case 203:
                    if (!getJoinRoomRs()
                            .equals(other.getJoinRoomRs())) {
                        return false;
                    }
                    break;
                case 204:
                    if (!getLeaveRoomRs()
                            .equals(other.getLeaveRoomRs())) {
                        return false;
                    }
                    break;
                case 0:
                default:
            }
            if (!b.equals(other.b)) {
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
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + msgType_;
            hash = (37 * hash) + 2;
            hash = (53 * hash) + packageType_;
            hash = (37 * hash) + 3;
            hash = (53 * hash) + K_2.h(
                    getMsgSentMs());
            switch (contentReqCase_) {
                case 101:
                    hash = (37 * hash) + 101;
                    hash = (53 * hash) + getRqBeat().hashCode();
                    break;
                case 102:
                    hash = (37 * hash) + 102;
                    hash = (53 * hash) + getSendMsgRq().hashCode();
                    break;
                case 103:
                    hash = (37 * hash) + 103;
                    hash = (53 * hash) + getJoinRoomRq().hashCode();
                    break;
                case 104:
                    hash = (37 * hash) + 104;
                    hash = (53 * hash) + getLeaveRoomRq().hashCode();
                    break;
                case 105:
                    hash = (37 * hash) + 105;
                    hash = (53 * hash) + getAckMsgReq().hashCode();
                    break;
                case 106:
                    hash = (37 * hash) + 106;
                    hash = (53 * hash) + getS2CTransferTtMsg().hashCode();
                    break;
                case 0:
                default:
            }
            switch (contentRespCase_) {
                case 201:
                    hash = (37 * hash) + 201;
                    hash = (53 * hash) + getRsBeat().hashCode();
                    break;
                case 202:
                    hash = (37 * hash) + 202;
                    hash = (53 * hash) + getAckMsgResp().hashCode();
                    break;
                case 203:
                    hash = (37 * hash) + 203;
                    hash = (53 * hash) + getJoinRoomRs().hashCode();
                    break;
                case 204:
                    hash = (37 * hash) + 204;
                    hash = (53 * hash) + getLeaveRoomRs().hashCode();
                    break;
                case 0:
                default:
            }
            hash = (29 * hash) + b.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Envelope parseFrom(byte[] data)
                throws L_2 {
            return PARSER.a(data);
        }

        @Override
        public EnvelopeBuilder newBuilderForType() {
            return newBuilder();
        }

        public static EnvelopeBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public EnvelopeBuilder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new EnvelopeBuilder() : new EnvelopeBuilder().mergeEnvelope(this);
        }

        @Override
        public EnvelopeBuilder C(
                I_2.c_2 parent) {
            EnvelopeBuilder builder = new EnvelopeBuilder(parent);
            return builder;
        }

        public static final class EnvelopeBuilder extends
                I_2.b_2<
                        EnvelopeBuilder> implements
                j0_2 {
            public Object contentReq_;
            public Object contentResp_;
            public long msgSentMs_;
            public H0_2<
                    AppForegroundRq, AppForegroundRq.AppForegroundRqBuilder, Object> rqBeatBuilder_;
            public H0_2<
                    SendMsgRq, SendMsgRq.SendMsgRqBuilder, Object> sendMsgRqBuilder_;
            public H0_2<
                    JoinRoomRq, JoinRoomRq.JoinRoomRqBuilder, Object> joinRoomRqBuilder_;
            public H0_2<
                    LeaveRoomRq, LeaveRoomRq.LeaveRoomRqBuilder, Object> leaveRoomRqBuilder_;
            public H0_2<
                    AckMsg, AckMsg.AckMsgBuilder, Object> ackMsgReqBuilder_;
            public H0_2<
                    TransferTtMsg, TransferTtMsg.TransferTtMsgBuilder, Object> s2cTransferTtMsgBuilder_;
            public H0_2<
                    RsBeat, RsBeat.RsBeatBuilder, Object> rsBeatBuilder_;
            public H0_2<
                    AckMsg, AckMsg.AckMsgBuilder, Object> ackMsgRespBuilder_;
            public H0_2<
                    JoinRoomRs, JoinRoomRs.JoinRoomRsBuilder, Object> joinRoomRsBuilder_;
            public H0_2<
                    LeaveRoomRs, LeaveRoomRs.LeaveRoomRsBuilder, Object> leaveRoomRsBuilder_;
            public int contentReqCase_ = 0;
            public int contentRespCase_ = 0;
            public int msgType_ = 0;
            public int packageType_ = 0;

            @Override
            public I_2.f_2
            N() {
                return internal_static_Envelope_fieldAccessorTable
                        .d(
                                Envelope.class, EnvelopeBuilder.class);
            }

            public EnvelopeBuilder() {
                maybeForceBuilderInitialization();
            }

            public EnvelopeBuilder(
                    I_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (I_2
                        .c) {
                }
            }

            @Override
            public com.google.protobuf.q_2.b_2
            z() {
                return internal_static_Envelope_descriptor;
            }

            @Override
            public Envelope getDefaultInstanceForType() {
                return Envelope.getDefaultInstance();
            }

            @Override
            public Envelope build() {
                Envelope result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.E(result);
                }
                return result;
            }

            @Override
            public Envelope buildPartial() {
                Envelope result = new Envelope(this);
                result.msgType_ = msgType_;
                result.packageType_ = packageType_;
                result.msgSentMs_ = msgSentMs_;
                if (contentReqCase_ == 101) {
                    if (rqBeatBuilder_ == null) {
                        result.contentReq_ = contentReq_;
                    } else {
                        result.contentReq_ = rqBeatBuilder_.b();
                    }
                }
                if (contentReqCase_ == 102) {
                    if (sendMsgRqBuilder_ == null) {
                        result.contentReq_ = contentReq_;
                    } else {
                        result.contentReq_ = sendMsgRqBuilder_.b();
                    }
                }
                if (contentReqCase_ == 103) {
                    if (joinRoomRqBuilder_ == null) {
                        result.contentReq_ = contentReq_;
                    } else {
                        result.contentReq_ = joinRoomRqBuilder_.b();
                    }
                }
                if (contentReqCase_ == 104) {
                    if (leaveRoomRqBuilder_ == null) {
                        result.contentReq_ = contentReq_;
                    } else {
                        result.contentReq_ = leaveRoomRqBuilder_.b();
                    }
                }
                if (contentReqCase_ == 105) {
                    if (ackMsgReqBuilder_ == null) {
                        result.contentReq_ = contentReq_;
                    } else {
                        result.contentReq_ = ackMsgReqBuilder_.b();
                    }
                }
                if (contentReqCase_ == 106) {
                    if (s2cTransferTtMsgBuilder_ == null) {
                        result.contentReq_ = contentReq_;
                    } else {
                        result.contentReq_ = s2cTransferTtMsgBuilder_.b();
                    }
                }
                if (contentRespCase_ == 201) {
                    if (rsBeatBuilder_ == null) {
                        result.contentResp_ = contentResp_;
                    } else {
                        result.contentResp_ = rsBeatBuilder_.b();
                    }
                }
                if (contentRespCase_ == 202) {
                    if (ackMsgRespBuilder_ == null) {
                        result.contentResp_ = contentResp_;
                    } else {
                        result.contentResp_ = ackMsgRespBuilder_.b();
                    }
                }
                if (contentRespCase_ == 203) {
                    if (joinRoomRsBuilder_ == null) {
                        result.contentResp_ = contentResp_;
                    } else {
                        result.contentResp_ = joinRoomRsBuilder_.b();
                    }
                }
                if (contentRespCase_ == 204) {
                    if (leaveRoomRsBuilder_ == null) {
                        result.contentResp_ = contentResp_;
                    } else {
                        result.contentResp_ = leaveRoomRsBuilder_.b();
                    }
                }
                result.contentReqCase_ = contentReqCase_;
                result.contentRespCase_ = contentRespCase_;
                S();
                return result;
            }

            @Override
            public EnvelopeBuilder clone_2() {
                return super.clone_2();
            }

            @Override
            public g0_2.a_2 clone() {
                return clone_2();
            }

            @Override
            public EnvelopeBuilder A(
                    com.google.protobuf.q_2.g_2 field,
                    Object value) {
                return super.A(field, value);
            }

            @Override
            public EnvelopeBuilder n(
                    com.google.protobuf.q_2.g_2 field,
                    Object value) {
                return super.n(field, value);
            }

            @Override
            public EnvelopeBuilder b1(
                    d0_2 other) {
                if (other instanceof Envelope) {
                    return mergeEnvelope((Envelope) other);
                } else {
                    super.b1(other);
                    return this;
                }
            }

            public EnvelopeBuilder mergeEnvelope(Envelope other) {
                if (other == Envelope.getDefaultInstance()) {
                    return this;
                }
                if (other.msgType_ != 0) {
                    setMsgTypeValue(other.getMsgTypeValue());
                }
                if (other.packageType_ != 0) {
                    setPackageTypeValue(other.getPackageTypeValue());
                }
                if (other.getMsgSentMs() != 0L) {
                    setMsgSentMs(other.getMsgSentMs());
                }
                switch (other.getContentReqCase()) {
                    case RQ_BEAT: {
                        mergeRqBeat(other.getRqBeat());
                        break;
                    }
                    case SEND_MSG_RQ: {
                        mergeSendMsgRq(other.getSendMsgRq());
                        break;
                    }
                    case JOIN_ROOM_RQ: {
                        mergeJoinRoomRq(other.getJoinRoomRq());
                        break;
                    }
                    case LEAVE_ROOM_RQ: {
                        mergeLeaveRoomRq(other.getLeaveRoomRq());
                        break;
                    }
                    case ACK_MSG: {
                        mergeAckMsgReq(other.getAckMsgReq());
                        break;
                    }
                    case C2S_SEND_TT_MSG: {
                        mergeS2CTransferTtMsg(other.getS2CTransferTtMsg());
                        break;
                    }
                    case CONTENTREQ_NOT_SET: {
                        break;
                    }
                }
                switch (other.getContentRespCase()) {
                    case RS_BEAT: {
                        mergeRsBeat(other.getRsBeat());
                        break;
                    }
                    case ACK: {
                        mergeAckMsgResp(other.getAckMsgResp());
                        break;
                    }
                    case JOIN_ROOM_RS: {
                        mergeJoinRoomRs(other.getJoinRoomRs());
                        break;
                    }
                    case LEAVE_ROOM_RS: {
                        mergeLeaveRoomRs(other.getLeaveRoomRs());
                        break;
                    }
                    case CONTENTRESP_NOT_SET: {
                        break;
                    }
                }
                D(other.d());
                T();
                return this;
            }

            @Override
            public final EnvelopeBuilder D(
                    final Q0_2 unknownFields) {
                return super.D(unknownFields);
            }

            @Override
            public EnvelopeBuilder mergeFrom(
                    com.google.protobuf.k input,
                    w_2 extensionRegistry)
                    throws IOException {
                Envelope parsedMessage = null;
                try {
                    parsedMessage = Envelope.PARSER.c(input, extensionRegistry);
                } catch (L_2 e) {
                    parsedMessage = (Envelope) e.a();
                    throw e.m();
                } finally {
                    if (parsedMessage != null) {
                        mergeEnvelope(parsedMessage);
                    }
                }
                return this;
            }

            public EnvelopeBuilder setMsgTypeValue(int value) {
                msgType_ = value;
                T();
                return this;
            }

            public EnvelopeBuilder setPackageTypeValue(int value) {
                packageType_ = value;
                T();
                return this;
            }

            public EnvelopeBuilder setPackageType(PackageType value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                packageType_ = value.getNumber();
                T();
                return this;
            }

            public EnvelopeBuilder setMsgSentMs(long value) {

                msgSentMs_ = value;
                T();
                return this;
            }

            public EnvelopeBuilder setRqBeat(
                    AppForegroundRq.AppForegroundRqBuilder builderForValue) {
                if (rqBeatBuilder_ == null) {
                    contentReq_ = builderForValue.build();
                    T();
                } else {
                    rqBeatBuilder_.g(builderForValue.build());
                }
                contentReqCase_ = 101;
                return this;
            }

            public EnvelopeBuilder mergeRqBeat(AppForegroundRq value) {
                if (rqBeatBuilder_ == null) {
                    if (contentReqCase_ == 101
                            && contentReq_ != AppForegroundRq.getDefaultInstance()) {
                        contentReq_ = AppForegroundRq.newBuilder((AppForegroundRq) contentReq_)
                                .mergeAppForegroundRq(value)
                                .buildPartial();
                    } else {
                        contentReq_ = value;
                    }
                    T();
                } else {
                    if (contentReqCase_ == 101) {
                        rqBeatBuilder_.e(value);
                    }
                    rqBeatBuilder_.g(value);
                }
                contentReqCase_ = 101;
                return this;
            }

            public EnvelopeBuilder mergeSendMsgRq(SendMsgRq value) {
                if (sendMsgRqBuilder_ == null) {
                    if (contentReqCase_ == 102
                            && contentReq_ != SendMsgRq.getDefaultInstance()) {
                        contentReq_ = SendMsgRq.newBuilder((SendMsgRq) contentReq_)
                                .mergeSendMsgRq(value)
                                .buildPartial();
                    } else {
                        contentReq_ = value;
                    }
                    T();
                } else {
                    if (contentReqCase_ == 102) {
                        sendMsgRqBuilder_.e(value);
                    }
                    sendMsgRqBuilder_.g(value);
                }
                contentReqCase_ = 102;
                return this;
            }

            public EnvelopeBuilder setJoinRoomRq(
                    JoinRoomRq.JoinRoomRqBuilder builderForValue) {
                if (joinRoomRqBuilder_ == null) {
                    contentReq_ = builderForValue.build();
                    T();
                } else {
                    joinRoomRqBuilder_.g(builderForValue.build());
                }
                contentReqCase_ = 103;
                return this;
            }

            public EnvelopeBuilder mergeJoinRoomRq(JoinRoomRq value) {
                if (joinRoomRqBuilder_ == null) {
                    if (contentReqCase_ == 103
                            && contentReq_ != JoinRoomRq.getDefaultInstance()) {
                        contentReq_ = JoinRoomRq.newBuilder((JoinRoomRq) contentReq_)
                                .mergeJoinRoomRq(value)
                                .buildPartial();
                    } else {
                        contentReq_ = value;
                    }
                    T();
                } else {
                    if (contentReqCase_ == 103) {
                        joinRoomRqBuilder_.e(value);
                    }
                    joinRoomRqBuilder_.g(value);
                }
                contentReqCase_ = 103;
                return this;
            }

            public EnvelopeBuilder setLeaveRoomRq(
                    LeaveRoomRq.LeaveRoomRqBuilder builderForValue) {
                if (leaveRoomRqBuilder_ == null) {
                    contentReq_ = builderForValue.build();
                    T();
                } else {
                    leaveRoomRqBuilder_.g(builderForValue.build());
                }
                contentReqCase_ = 104;
                return this;
            }

            public EnvelopeBuilder mergeLeaveRoomRq(LeaveRoomRq value) {
                if (leaveRoomRqBuilder_ == null) {
                    if (contentReqCase_ == 104
                            && contentReq_ != LeaveRoomRq.getDefaultInstance()) {
                        contentReq_ = LeaveRoomRq.newBuilder((LeaveRoomRq) contentReq_)
                                .mergeLeaveRoomRq(value)
                                .buildPartial();
                    } else {
                        contentReq_ = value;
                    }
                    T();
                } else {
                    if (contentReqCase_ == 104) {
                        leaveRoomRqBuilder_.e(value);
                    }
                    leaveRoomRqBuilder_.g(value);
                }
                contentReqCase_ = 104;
                return this;
            }

            public EnvelopeBuilder setAckMsgReq(
                    AckMsg.AckMsgBuilder builderForValue) {
                if (ackMsgReqBuilder_ == null) {
                    contentReq_ = builderForValue.build();
                    T();
                } else {
                    ackMsgReqBuilder_.g(builderForValue.build());
                }
                contentReqCase_ = 105;
                return this;
            }

            public EnvelopeBuilder mergeAckMsgReq(AckMsg value) {
                if (ackMsgReqBuilder_ == null) {
                    if (contentReqCase_ == 105
                            && contentReq_ != AckMsg.getDefaultInstance()) {
                        contentReq_ = AckMsg.newBuilder((AckMsg) contentReq_)
                                .mergeAckMsg(value)
                                .buildPartial();
                    } else {
                        contentReq_ = value;
                    }
                    T();
                } else {
                    if (contentReqCase_ == 105) {
                        ackMsgReqBuilder_.e(value);
                    }
                    ackMsgReqBuilder_.g(value);
                }
                contentReqCase_ = 105;
                return this;
            }

            public EnvelopeBuilder mergeS2CTransferTtMsg(TransferTtMsg value) {
                if (s2cTransferTtMsgBuilder_ == null) {
                    if (contentReqCase_ == 106
                            && contentReq_ != TransferTtMsg.getDefaultInstance()) {
                        contentReq_ = TransferTtMsg.newBuilder((TransferTtMsg) contentReq_)
                                .mergeTransferTtMsg(value)
                                .buildPartial();
                    } else {
                        contentReq_ = value;
                    }
                    T();
                } else {
                    if (contentReqCase_ == 106) {
                        s2cTransferTtMsgBuilder_.e(value);
                    }
                    s2cTransferTtMsgBuilder_.g(value);
                }
                contentReqCase_ = 106;
                return this;
            }

            public EnvelopeBuilder mergeRsBeat(RsBeat value) {
                if (rsBeatBuilder_ == null) {
                    if (contentRespCase_ == 201
                            && contentResp_ != RsBeat.getDefaultInstance()) {
                        contentResp_ = RsBeat.newBuilder((RsBeat) contentResp_)
                                .mergeRsBeat(value)
                                .buildPartial();
                    } else {
                        contentResp_ = value;
                    }
                    T();
                } else {
                    if (contentRespCase_ == 201) {
                        rsBeatBuilder_.e(value);
                    }
                    rsBeatBuilder_.g(value);
                }
                contentRespCase_ = 201;
                return this;
            }

            public EnvelopeBuilder mergeAckMsgResp(AckMsg value) {
                if (ackMsgRespBuilder_ == null) {
                    if (contentRespCase_ == 202
                            && contentResp_ != AckMsg.getDefaultInstance()) {
                        contentResp_ = AckMsg.newBuilder((AckMsg) contentResp_)
                                .mergeAckMsg(value)
                                .buildPartial();
                    } else {
                        contentResp_ = value;
                    }
                    T();
                } else {
                    if (contentRespCase_ == 202) {
                        ackMsgRespBuilder_.e(value);
                    }
                    ackMsgRespBuilder_.g(value);
                }
                contentRespCase_ = 202;
                return this;
            }

            public EnvelopeBuilder mergeJoinRoomRs(JoinRoomRs value) {
                if (joinRoomRsBuilder_ == null) {
                    if (contentRespCase_ == 203
                            && contentResp_ != JoinRoomRs.getDefaultInstance()) {
                        contentResp_ = JoinRoomRs.newBuilder((JoinRoomRs) contentResp_)
                                .mergeJoinRoomRs(value)
                                .buildPartial();
                    } else {
                        contentResp_ = value;
                    }
                    T();
                } else {
                    if (contentRespCase_ == 203) {
                        joinRoomRsBuilder_.e(value);
                    }
                    joinRoomRsBuilder_.g(value);
                }
                contentRespCase_ = 203;
                return this;
            }

            public EnvelopeBuilder mergeLeaveRoomRs(LeaveRoomRs value) {
                if (leaveRoomRsBuilder_ == null) {
                    if (contentRespCase_ == 204
                            && contentResp_ != LeaveRoomRs.getDefaultInstance()) {
                        contentResp_ = LeaveRoomRs.newBuilder((LeaveRoomRs) contentResp_)
                                .mergeLeaveRoomRs(value)
                                .buildPartial();
                    } else {
                        contentResp_ = value;
                    }
                    T();
                } else {
                    if (contentRespCase_ == 204) {
                        leaveRoomRsBuilder_.e(value);
                    }
                    leaveRoomRsBuilder_.g(value);
                }
                contentRespCase_ = 204;
                return this;
            }

            @Override
            public final EnvelopeBuilder o1(
                    final Q0_2 unknownFields) {
                return super.o1(unknownFields);
            }
        }

        public static final Envelope DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Envelope();
        }

        public static Envelope getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final u0_2<Envelope>
                PARSER = new com.google.protobuf.c_2<Envelope>() {
            @Override
            public Envelope c(
                    com.google.protobuf.k input,
                    w_2 extensionRegistry)
                    throws L_2 {
                return new Envelope(input, extensionRegistry);
            }
        };

        public static u0_2<Envelope> parser() {
            return PARSER;
        }

        @Override
        public u0_2<Envelope> getParserForType() {
            return PARSER;
        }

        @Override
        public Envelope getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public static final class LeaveRoomRq extends
            I_2 implements
            j0_2 {

        public LeaveRoomRq(I_2.b_2<?> builder) {
            super(builder);
        }

        public LeaveRoomRq() {
            roomId_ = "";
            uniqueId_ = "";
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object D(
                I_2.g_2 unused) {
            return new LeaveRoomRq();
        }

        @Override
        public final Q0_2 d() {
            return this.b;
        }

        public LeaveRoomRq(
                com.google.protobuf.k input,
                w_2 extensionRegistry)
                throws L_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            Q0_2.b_2 unknownFields =
                    Q0_2.k();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.J();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            String s = input.I();

                            roomId_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.I();

                            uniqueId_ = s;
                            break;
                        }
                        default: {
                            if (!F(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (L_2 e) {
                throw e.j(this);
            } catch (IOException e) {
                throw new L_2(
                        e).j(this);
            } finally {
                this.b = unknownFields.build();
                B();
            }
        }

        public static final com.google.protobuf.q_2.b_2
        getDescriptor() {
            return internal_static_LeaveRoomRq_descriptor;
        }

        @Override
        public I_2.f_2
        x() {
            return internal_static_LeaveRoomRq_fieldAccessorTable
                    .d(
                            LeaveRoomRq.class, LeaveRoomRqBuilder.class);
        }

        public volatile Object roomId_;

        public String getRoomId() {
            Object ref = roomId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.j_2 bs =
                        (com.google.protobuf.j_2) ref;
                String s = bs.V();
                roomId_ = s;
                return s;
            }
        }

        public com.google.protobuf.j_2
        getRoomIdBytes() {
            Object ref = roomId_;
            if (ref instanceof String) {
                com.google.protobuf.j_2 b =
                        com.google.protobuf.j_2.v(
                                (String) ref);
                roomId_ = b;
                return b;
            } else {
                return (com.google.protobuf.j_2) ref;
            }
        }

        public volatile Object uniqueId_;

        public String getUniqueId() {
            Object ref = uniqueId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.j_2 bs =
                        (com.google.protobuf.j_2) ref;
                String s = bs.V();
                uniqueId_ = s;
                return s;
            }
        }

        public com.google.protobuf.j_2
        getUniqueIdBytes() {
            Object ref = uniqueId_;
            if (ref instanceof String) {
                com.google.protobuf.j_2 b =
                        com.google.protobuf.j_2.v((String) ref);
                uniqueId_ = b;
                return b;
            } else {
                return (com.google.protobuf.j_2) ref;
            }
        }

        public byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.m output)
                throws IOException {
            if (!getRoomIdBytes().isEmpty()) {
                I_2.G(output, 1, roomId_);
            }
            if (!getUniqueIdBytes().isEmpty()) {
                I_2.G(output, 2, uniqueId_);
            }
            b.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = a_5;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getRoomIdBytes().isEmpty()) {
                size += I_2.q(1, roomId_);
            }
            if (!getUniqueIdBytes().isEmpty()) {
                size += I_2.q(2, uniqueId_);
            }
            size += b.getSerializedSize();
            a_5 = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LeaveRoomRq)) {
                return super.equals(obj);
            }
            LeaveRoomRq other = (LeaveRoomRq) obj;

            if (!getRoomId()
                    .equals(other.getRoomId())) {
                return false;
            }
            if (!getUniqueId()
                    .equals(other.getUniqueId())) {
                return false;
            }
            if (!b.equals(other.b)) {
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
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getRoomId().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getUniqueId().hashCode();
            hash = (29 * hash) + b.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public LeaveRoomRqBuilder newBuilderForType() {
            return newBuilder();
        }

        public static LeaveRoomRqBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static LeaveRoomRqBuilder newBuilder(LeaveRoomRq prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeLeaveRoomRq(prototype);
        }

        @Override
        public LeaveRoomRqBuilder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new LeaveRoomRqBuilder() : new LeaveRoomRqBuilder().mergeLeaveRoomRq(this);
        }

        @Override
        public LeaveRoomRqBuilder C(
                I_2.c_2 parent) {
            LeaveRoomRqBuilder builder = new LeaveRoomRqBuilder(parent);
            return builder;
        }

        public static final class LeaveRoomRqBuilder extends
                I_2.b_2<
                        LeaveRoomRqBuilder> implements
                j0_2 {
            public Object roomId_ = "";
            public Object uniqueId_ = "";

            @Override
            public I_2.f_2
            N() {
                return internal_static_LeaveRoomRq_fieldAccessorTable
                        .d(
                                LeaveRoomRq.class, LeaveRoomRqBuilder.class);
            }

            public LeaveRoomRqBuilder() {
                maybeForceBuilderInitialization();
            }

            public LeaveRoomRqBuilder(
                    I_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (I_2
                        .c) {
                }
            }

            @Override
            public com.google.protobuf.q_2.b_2
            z() {
                return internal_static_LeaveRoomRq_descriptor;
            }

            @Override
            public LeaveRoomRq getDefaultInstanceForType() {
                return LeaveRoomRq.getDefaultInstance();
            }

            @Override
            public LeaveRoomRq build() {
                LeaveRoomRq result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.E(result);
                }
                return result;
            }

            @Override
            public LeaveRoomRq buildPartial() {
                LeaveRoomRq result = new LeaveRoomRq(this);
                result.roomId_ = roomId_;
                result.uniqueId_ = uniqueId_;
                S();
                return result;
            }

            @Override
            public LeaveRoomRqBuilder clone_2() {
                return super.clone_2();
            }

            @Override
            public g0_2.a_2 clone() {
                return clone_2();
            }

            @Override
            public LeaveRoomRqBuilder A(
                    com.google.protobuf.q_2.g_2 field,
                    Object value) {
                return super.A(field, value);
            }

            @Override
            public LeaveRoomRqBuilder n(
                    com.google.protobuf.q_2.g_2 field,
                    Object value) {
                return super.n(field, value);
            }

            @Override
            public LeaveRoomRqBuilder b1(
                    d0_2 other) {
                if (other instanceof LeaveRoomRq) {
                    return mergeLeaveRoomRq((LeaveRoomRq) other);
                } else {
                    super.b1(other);
                    return this;
                }
            }

            public LeaveRoomRqBuilder mergeLeaveRoomRq(LeaveRoomRq other) {
                if (other == LeaveRoomRq.getDefaultInstance()) {
                    return this;
                }
                if (!other.getRoomId().isEmpty()) {
                    roomId_ = other.roomId_;
                    T();
                }
                if (!other.getUniqueId().isEmpty()) {
                    uniqueId_ = other.uniqueId_;
                    T();
                }
                D(other.d());
                T();
                return this;
            }

            @Override
            public final LeaveRoomRqBuilder D(
                    final Q0_2 unknownFields) {
                return super.D(unknownFields);
            }

            @Override
            public LeaveRoomRqBuilder mergeFrom(
                    com.google.protobuf.k input,
                    w_2 extensionRegistry)
                    throws IOException {
                LeaveRoomRq parsedMessage = null;
                try {
                    parsedMessage = LeaveRoomRq.PARSER.c(input, extensionRegistry);
                } catch (L_2 e) {
                    parsedMessage = (LeaveRoomRq) e.a();
                    throw e.m();
                } finally {
                    if (parsedMessage != null) {
                        mergeLeaveRoomRq(parsedMessage);
                    }
                }
                return this;
            }

            public LeaveRoomRqBuilder setRoomId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                roomId_ = value;
                T();
                return this;
            }

            public LeaveRoomRqBuilder setUniqueId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                uniqueId_ = value;
                T();
                return this;
            }

            @Override
            public final LeaveRoomRqBuilder o1(
                    final Q0_2 unknownFields) {
                return super.o1(unknownFields);
            }
        }

        public static final LeaveRoomRq DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new LeaveRoomRq();
        }

        public static LeaveRoomRq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final u0_2<LeaveRoomRq>
                PARSER = new com.google.protobuf.c_2<LeaveRoomRq>() {
            @Override
            public LeaveRoomRq c(
                    com.google.protobuf.k input,
                    w_2 extensionRegistry)
                    throws L_2 {
                return new LeaveRoomRq(input, extensionRegistry);
            }
        };

        public static u0_2<LeaveRoomRq> parser() {
            return PARSER;
        }

        @Override
        public u0_2<LeaveRoomRq> getParserForType() {
            return PARSER;
        }

        @Override
        public LeaveRoomRq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public static final class JoinRoomRq extends
            I_2 implements
            j0_2 {

        public JoinRoomRq(I_2.b_2<?> builder) {
            super(builder);
        }

        public JoinRoomRq() {
            roomId_ = "";
            uniqueId_ = "";
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object D(
                I_2.g_2 unused) {
            return new JoinRoomRq();
        }

        @Override
        public final Q0_2 d() {
            return this.b;
        }

        public JoinRoomRq(
                com.google.protobuf.k input,
                w_2 extensionRegistry)
                throws L_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            Q0_2.b_2 unknownFields =
                    Q0_2.k();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.J();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            String s = input.I();

                            roomId_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.I();

                            uniqueId_ = s;
                            break;
                        }
                        default: {
                            if (!F(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (L_2 e) {
                throw e.j(this);
            } catch (IOException e) {
                throw new L_2(
                        e).j(this);
            } finally {
                this.b = unknownFields.build();
                B();
            }
        }

        public static final com.google.protobuf.q_2.b_2
        getDescriptor() {
            return internal_static_JoinRoomRq_descriptor;
        }

        @Override
        public I_2.f_2
        x() {
            return internal_static_JoinRoomRq_fieldAccessorTable
                    .d(
                            JoinRoomRq.class, JoinRoomRqBuilder.class);
        }

        public volatile Object roomId_;

        public String getRoomId() {
            Object ref = roomId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.j_2 bs =
                        (com.google.protobuf.j_2) ref;
                String s = bs.V();
                roomId_ = s;
                return s;
            }
        }

        public com.google.protobuf.j_2
        getRoomIdBytes() {
            Object ref = roomId_;
            if (ref instanceof String) {
                com.google.protobuf.j_2 b =
                        com.google.protobuf.j_2.v(
                                (String) ref);
                roomId_ = b;
                return b;
            } else {
                return (com.google.protobuf.j_2) ref;
            }
        }

        public volatile Object uniqueId_;

        public String getUniqueId() {
            Object ref = uniqueId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.j_2 bs =
                        (com.google.protobuf.j_2) ref;
                String s = bs.V();
                uniqueId_ = s;
                return s;
            }
        }

        public com.google.protobuf.j_2
        getUniqueIdBytes() {
            Object ref = uniqueId_;
            if (ref instanceof String) {
                com.google.protobuf.j_2 b =
                        com.google.protobuf.j_2.v((String) ref);
                uniqueId_ = b;
                return b;
            } else {
                return (com.google.protobuf.j_2) ref;
            }
        }

        public byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.m output)
                throws IOException {
            if (!getRoomIdBytes().isEmpty()) {
                I_2.G(output, 1, roomId_);
            }
            if (!getUniqueIdBytes().isEmpty()) {
                I_2.G(output, 2, uniqueId_);
            }
            b.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = a_5;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getRoomIdBytes().isEmpty()) {
                size += I_2.q(1, roomId_);
            }
            if (!getUniqueIdBytes().isEmpty()) {
                size += I_2.q(2, uniqueId_);
            }
            size += b.getSerializedSize();
            a_5 = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof JoinRoomRq)) {
                return super.equals(obj);
            }
            JoinRoomRq other = (JoinRoomRq) obj;

            if (!getRoomId()
                    .equals(other.getRoomId())) {
                return false;
            }
            if (!getUniqueId()
                    .equals(other.getUniqueId())) {
                return false;
            }
            if (!b.equals(other.b)) {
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
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getRoomId().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getUniqueId().hashCode();
            hash = (29 * hash) + b.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public JoinRoomRqBuilder newBuilderForType() {
            return newBuilder();
        }

        public static JoinRoomRqBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static JoinRoomRqBuilder newBuilder(JoinRoomRq prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeJoinRoomRq(prototype);
        }

        @Override
        public JoinRoomRqBuilder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new JoinRoomRqBuilder() : new JoinRoomRqBuilder().mergeJoinRoomRq(this);
        }

        @Override
        public JoinRoomRqBuilder C(
                I_2.c_2 parent) {
            JoinRoomRqBuilder builder = new JoinRoomRqBuilder(parent);
            return builder;
        }

        public static final class JoinRoomRqBuilder extends
                I_2.b_2<
                        JoinRoomRqBuilder> implements
                j0_2 {
            public Object roomId_ = "";
            public Object uniqueId_ = "";

            @Override
            public I_2.f_2
            N() {
                return internal_static_JoinRoomRq_fieldAccessorTable
                        .d(
                                JoinRoomRq.class, JoinRoomRqBuilder.class);
            }

            public JoinRoomRqBuilder() {
                maybeForceBuilderInitialization();
            }

            public JoinRoomRqBuilder(
                    I_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (I_2
                        .c) {
                }
            }

            @Override
            public com.google.protobuf.q_2.b_2
            z() {
                return internal_static_JoinRoomRq_descriptor;
            }

            @Override
            public JoinRoomRq getDefaultInstanceForType() {
                return JoinRoomRq.getDefaultInstance();
            }

            @Override
            public JoinRoomRq build() {
                JoinRoomRq result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.E(result);
                }
                return result;
            }

            @Override
            public JoinRoomRq buildPartial() {
                JoinRoomRq result = new JoinRoomRq(this);
                result.roomId_ = roomId_;
                result.uniqueId_ = uniqueId_;
                S();
                return result;
            }

            @Override
            public JoinRoomRqBuilder clone_2() {
                return super.clone_2();
            }

            @Override
            public g0_2.a_2 clone() {
                return clone_2();
            }

            @Override
            public JoinRoomRqBuilder A(
                    com.google.protobuf.q_2.g_2 field,
                    Object value) {
                return super.A(field, value);
            }

            @Override
            public JoinRoomRqBuilder n(
                    com.google.protobuf.q_2.g_2 field,
                    Object value) {
                return super.n(field, value);
            }

            @Override
            public JoinRoomRqBuilder b1(
                    d0_2 other) {
                if (other instanceof JoinRoomRq) {
                    return mergeJoinRoomRq((JoinRoomRq) other);
                } else {
                    super.b1(other);
                    return this;
                }
            }

            public JoinRoomRqBuilder mergeJoinRoomRq(JoinRoomRq other) {
                if (other == JoinRoomRq.getDefaultInstance()) {
                    return this;
                }
                if (!other.getRoomId().isEmpty()) {
                    roomId_ = other.roomId_;
                    T();
                }
                if (!other.getUniqueId().isEmpty()) {
                    uniqueId_ = other.uniqueId_;
                    T();
                }
                D(other.d());
                T();
                return this;
            }

            @Override
            public final JoinRoomRqBuilder D(
                    final Q0_2 unknownFields) {
                return super.D(unknownFields);
            }

            @Override
            public JoinRoomRqBuilder mergeFrom(
                    com.google.protobuf.k input,
                    w_2 extensionRegistry)
                    throws IOException {
                JoinRoomRq parsedMessage = null;
                try {
                    parsedMessage = JoinRoomRq.PARSER.c(input, extensionRegistry);
                } catch (L_2 e) {
                    parsedMessage = (JoinRoomRq) e.a();
                    throw e.m();
                } finally {
                    if (parsedMessage != null) {
                        mergeJoinRoomRq(parsedMessage);
                    }
                }
                return this;
            }

            public JoinRoomRqBuilder setRoomId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                roomId_ = value;
                T();
                return this;
            }

            public JoinRoomRqBuilder setUniqueId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                uniqueId_ = value;
                T();
                return this;
            }

            @Override
            public final JoinRoomRqBuilder o1(
                    final Q0_2 unknownFields) {
                return super.o1(unknownFields);
            }
        }

        public static final JoinRoomRq DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new JoinRoomRq();
        }

        public static JoinRoomRq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final u0_2<JoinRoomRq>
                PARSER = new com.google.protobuf.c_2<JoinRoomRq>() {
            @Override
            public JoinRoomRq c(
                    com.google.protobuf.k input,
                    w_2 extensionRegistry)
                    throws L_2 {
                return new JoinRoomRq(input, extensionRegistry);
            }
        };

        public static u0_2<JoinRoomRq> parser() {
            return PARSER;
        }

        @Override
        public u0_2<JoinRoomRq> getParserForType() {
            return PARSER;
        }

        @Override
        public JoinRoomRq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public static final class JoinRoomRs extends
            I_2 implements
            j0_2 {

        public JoinRoomRs(I_2.b_2<?> builder) {
            super(builder);
        }

        public JoinRoomRs() {
            roomId_ = "";
            uniqueId_ = "";
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object D(
                I_2.g_2 unused) {
            return new JoinRoomRs();
        }

        @Override
        public final Q0_2 d() {
            return this.b;
        }

        public JoinRoomRs(
                com.google.protobuf.k input,
                w_2 extensionRegistry)
                throws L_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            Q0_2.b_2 unknownFields =
                    Q0_2.k();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.J();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            String s = input.I();

                            roomId_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.I();

                            uniqueId_ = s;
                            break;
                        }
                        default: {
                            if (!F(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (L_2 e) {
                throw e.j(this);
            } catch (IOException e) {
                throw new L_2(
                        e).j(this);
            } finally {
                this.b = unknownFields.build();
                B();
            }
        }

        public static final com.google.protobuf.q_2.b_2
        getDescriptor() {
            return internal_static_JoinRoomRs_descriptor;
        }

        @Override
        public I_2.f_2
        x() {
            return internal_static_JoinRoomRs_fieldAccessorTable
                    .d(
                            JoinRoomRs.class, JoinRoomRsBuilder.class);
        }

        public volatile Object roomId_;

        public String getRoomId() {
            Object ref = roomId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.j_2 bs =
                        (com.google.protobuf.j_2) ref;
                String s = bs.V();
                roomId_ = s;
                return s;
            }
        }

        public com.google.protobuf.j_2
        getRoomIdBytes() {
            Object ref = roomId_;
            if (ref instanceof String) {
                com.google.protobuf.j_2 b =
                        com.google.protobuf.j_2.v(
                                (String) ref);
                roomId_ = b;
                return b;
            } else {
                return (com.google.protobuf.j_2) ref;
            }
        }

        public volatile Object uniqueId_;

        public String getUniqueId() {
            Object ref = uniqueId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.j_2 bs =
                        (com.google.protobuf.j_2) ref;
                String s = bs.V();
                uniqueId_ = s;
                return s;
            }
        }

        public com.google.protobuf.j_2
        getUniqueIdBytes() {
            Object ref = uniqueId_;
            if (ref instanceof String) {
                com.google.protobuf.j_2 b =
                        com.google.protobuf.j_2.v((String) ref);
                uniqueId_ = b;
                return b;
            } else {
                return (com.google.protobuf.j_2) ref;
            }
        }

        public byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.m output)
                throws IOException {
            if (!getRoomIdBytes().isEmpty()) {
                I_2.G(output, 1, roomId_);
            }
            if (!getUniqueIdBytes().isEmpty()) {
                I_2.G(output, 2, uniqueId_);
            }
            b.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = a_5;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getRoomIdBytes().isEmpty()) {
                size += I_2.q(1, roomId_);
            }
            if (!getUniqueIdBytes().isEmpty()) {
                size += I_2.q(2, uniqueId_);
            }
            size += b.getSerializedSize();
            a_5 = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof JoinRoomRs)) {
                return super.equals(obj);
            }
            JoinRoomRs other = (JoinRoomRs) obj;

            if (!getRoomId()
                    .equals(other.getRoomId())) {
                return false;
            }
            if (!getUniqueId()
                    .equals(other.getUniqueId())) {
                return false;
            }
            if (!b.equals(other.b)) {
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
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getRoomId().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getUniqueId().hashCode();
            hash = (29 * hash) + b.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public JoinRoomRsBuilder newBuilderForType() {
            return newBuilder();
        }

        public static JoinRoomRsBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static JoinRoomRsBuilder newBuilder(JoinRoomRs prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeJoinRoomRs(prototype);
        }

        @Override
        public JoinRoomRsBuilder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new JoinRoomRsBuilder() : new JoinRoomRsBuilder().mergeJoinRoomRs(this);
        }

        @Override
        public JoinRoomRsBuilder C(
                I_2.c_2 parent) {
            JoinRoomRsBuilder builder = new JoinRoomRsBuilder(parent);
            return builder;
        }

        public static final class JoinRoomRsBuilder extends
                I_2.b_2<
                        JoinRoomRsBuilder> implements
                j0_2 {
            public Object roomId_ = "";
            public Object uniqueId_ = "";

            @Override
            public I_2.f_2
            N() {
                return internal_static_JoinRoomRs_fieldAccessorTable
                        .d(
                                JoinRoomRs.class, JoinRoomRsBuilder.class);
            }

            public JoinRoomRsBuilder() {
                maybeForceBuilderInitialization();
            }

            public JoinRoomRsBuilder(
                    I_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (I_2
                        .c) {
                }
            }

            @Override
            public com.google.protobuf.q_2.b_2
            z() {
                return internal_static_JoinRoomRs_descriptor;
            }

            @Override
            public JoinRoomRs getDefaultInstanceForType() {
                return JoinRoomRs.getDefaultInstance();
            }

            @Override
            public JoinRoomRs build() {
                JoinRoomRs result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.E(result);
                }
                return result;
            }

            @Override
            public JoinRoomRs buildPartial() {
                JoinRoomRs result = new JoinRoomRs(this);
                result.roomId_ = roomId_;
                result.uniqueId_ = uniqueId_;
                S();
                return result;
            }

            @Override
            public JoinRoomRsBuilder clone_2() {
                return super.clone_2();
            }

            @Override
            public g0_2.a_2 clone() {
                return clone_2();
            }

            @Override
            public JoinRoomRsBuilder A(
                    com.google.protobuf.q_2.g_2 field,
                    Object value) {
                return super.A(field, value);
            }

            @Override
            public JoinRoomRsBuilder n(
                    com.google.protobuf.q_2.g_2 field,
                    Object value) {
                return super.n(field, value);
            }

            @Override
            public JoinRoomRsBuilder b1(
                    d0_2 other) {
                if (other instanceof JoinRoomRs) {
                    return mergeJoinRoomRs((JoinRoomRs) other);
                } else {
                    super.b1(other);
                    return this;
                }
            }

            public JoinRoomRsBuilder mergeJoinRoomRs(JoinRoomRs other) {
                if (other == JoinRoomRs.getDefaultInstance()) {
                    return this;
                }
                if (!other.getRoomId().isEmpty()) {
                    roomId_ = other.roomId_;
                    T();
                }
                if (!other.getUniqueId().isEmpty()) {
                    uniqueId_ = other.uniqueId_;
                    T();
                }
                D(other.d());
                T();
                return this;
            }

            @Override
            public final JoinRoomRsBuilder D(
                    final Q0_2 unknownFields) {
                return super.D(unknownFields);
            }

            @Override
            public JoinRoomRsBuilder mergeFrom(
                    com.google.protobuf.k input,
                    w_2 extensionRegistry)
                    throws IOException {
                JoinRoomRs parsedMessage = null;
                try {
                    parsedMessage = JoinRoomRs.PARSER.c(input, extensionRegistry);
                } catch (L_2 e) {
                    parsedMessage = (JoinRoomRs) e.a();
                    throw e.m();
                } finally {
                    if (parsedMessage != null) {
                        mergeJoinRoomRs(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final JoinRoomRsBuilder o1(
                    final Q0_2 unknownFields) {
                return super.o1(unknownFields);
            }
        }

        public static final JoinRoomRs DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new JoinRoomRs();
        }

        public static JoinRoomRs getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final u0_2<JoinRoomRs>
                PARSER = new com.google.protobuf.c_2<JoinRoomRs>() {
            @Override
            public JoinRoomRs c(
                    com.google.protobuf.k input,
                    w_2 extensionRegistry)
                    throws L_2 {
                return new JoinRoomRs(input, extensionRegistry);
            }
        };

        public static u0_2<JoinRoomRs> parser() {
            return PARSER;
        }

        @Override
        public u0_2<JoinRoomRs> getParserForType() {
            return PARSER;
        }

        @Override
        public JoinRoomRs getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public static final class LeaveRoomRs extends
            I_2 implements
            j0_2 {

        public LeaveRoomRs(I_2.b_2<?> builder) {
            super(builder);
        }

        public LeaveRoomRs() {
            roomId_ = "";
            uniqueId_ = "";
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object D(
                I_2.g_2 unused) {
            return new LeaveRoomRs();
        }

        @Override
        public final Q0_2 d() {
            return this.b;
        }

        public LeaveRoomRs(
                com.google.protobuf.k input,
                w_2 extensionRegistry)
                throws L_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            Q0_2.b_2 unknownFields =
                    Q0_2.k();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.J();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            String s = input.I();

                            roomId_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.I();

                            uniqueId_ = s;
                            break;
                        }
                        default: {
                            if (!F(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (L_2 e) {
                throw e.j(this);
            } catch (IOException e) {
                throw new L_2(
                        e).j(this);
            } finally {
                this.b = unknownFields.build();
                B();
            }
        }

        public static final com.google.protobuf.q_2.b_2
        getDescriptor() {
            return internal_static_LeaveRoomRs_descriptor;
        }

        @Override
        public I_2.f_2
        x() {
            return internal_static_LeaveRoomRs_fieldAccessorTable
                    .d(
                            LeaveRoomRs.class, LeaveRoomRsBuilder.class);
        }

        public volatile Object roomId_;

        public String getRoomId() {
            Object ref = roomId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.j_2 bs =
                        (com.google.protobuf.j_2) ref;
                String s = bs.V();
                roomId_ = s;
                return s;
            }
        }

        public com.google.protobuf.j_2
        getRoomIdBytes() {
            Object ref = roomId_;
            if (ref instanceof String) {
                com.google.protobuf.j_2 b =
                        com.google.protobuf.j_2.v(
                                (String) ref);
                roomId_ = b;
                return b;
            } else {
                return (com.google.protobuf.j_2) ref;
            }
        }

        public volatile Object uniqueId_;

        public String getUniqueId() {
            Object ref = uniqueId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.j_2 bs =
                        (com.google.protobuf.j_2) ref;
                String s = bs.V();
                uniqueId_ = s;
                return s;
            }
        }

        public com.google.protobuf.j_2
        getUniqueIdBytes() {
            Object ref = uniqueId_;
            if (ref instanceof String) {
                com.google.protobuf.j_2 b =
                        com.google.protobuf.j_2.v((String) ref);
                uniqueId_ = b;
                return b;
            } else {
                return (com.google.protobuf.j_2) ref;
            }
        }

        public byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.m output)
                throws IOException {
            if (!getRoomIdBytes().isEmpty()) {
                I_2.G(output, 1, roomId_);
            }
            if (!getUniqueIdBytes().isEmpty()) {
                I_2.G(output, 2, uniqueId_);
            }
            b.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = a_5;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getRoomIdBytes().isEmpty()) {
                size += I_2.q(1, roomId_);
            }
            if (!getUniqueIdBytes().isEmpty()) {
                size += I_2.q(2, uniqueId_);
            }
            size += b.getSerializedSize();
            a_5 = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LeaveRoomRs)) {
                return super.equals(obj);
            }
            LeaveRoomRs other = (LeaveRoomRs) obj;

            if (!getRoomId()
                    .equals(other.getRoomId())) {
                return false;
            }
            if (!getUniqueId()
                    .equals(other.getUniqueId())) {
                return false;
            }
            if (!b.equals(other.b)) {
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
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getRoomId().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getUniqueId().hashCode();
            hash = (29 * hash) + b.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public LeaveRoomRsBuilder newBuilderForType() {
            return newBuilder();
        }

        public static LeaveRoomRsBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static LeaveRoomRsBuilder newBuilder(LeaveRoomRs prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeLeaveRoomRs(prototype);
        }

        @Override
        public LeaveRoomRsBuilder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new LeaveRoomRsBuilder() : new LeaveRoomRsBuilder().mergeLeaveRoomRs(this);
        }

        @Override
        public LeaveRoomRsBuilder C(
                I_2.c_2 parent) {
            LeaveRoomRsBuilder builder = new LeaveRoomRsBuilder(parent);
            return builder;
        }

        public static final class LeaveRoomRsBuilder extends
                I_2.b_2<
                        LeaveRoomRsBuilder> implements
                j0_2 {
            public Object roomId_ = "";
            public Object uniqueId_ = "";

            @Override
            public I_2.f_2
            N() {
                return internal_static_LeaveRoomRs_fieldAccessorTable
                        .d(
                                LeaveRoomRs.class, LeaveRoomRsBuilder.class);
            }

            public LeaveRoomRsBuilder() {
                maybeForceBuilderInitialization();
            }

            public LeaveRoomRsBuilder(
                    I_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (I_2
                        .c) {
                }
            }

            @Override
            public com.google.protobuf.q_2.b_2
            z() {
                return internal_static_LeaveRoomRs_descriptor;
            }

            @Override
            public LeaveRoomRs getDefaultInstanceForType() {
                return LeaveRoomRs.getDefaultInstance();
            }

            @Override
            public LeaveRoomRs build() {
                LeaveRoomRs result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.E(result);
                }
                return result;
            }

            @Override
            public LeaveRoomRs buildPartial() {
                LeaveRoomRs result = new LeaveRoomRs(this);
                result.roomId_ = roomId_;
                result.uniqueId_ = uniqueId_;
                S();
                return result;
            }

            @Override
            public LeaveRoomRsBuilder clone_2() {
                return super.clone_2();
            }

            @Override
            public g0_2.a_2 clone() {
                return clone_2();
            }

            @Override
            public LeaveRoomRsBuilder A(
                    com.google.protobuf.q_2.g_2 field,
                    Object value) {
                return super.A(field, value);
            }

            @Override
            public LeaveRoomRsBuilder n(
                    com.google.protobuf.q_2.g_2 field,
                    Object value) {
                return super.n(field, value);
            }

            @Override
            public LeaveRoomRsBuilder b1(
                    d0_2 other) {
                if (other instanceof LeaveRoomRs) {
                    return mergeLeaveRoomRs((LeaveRoomRs) other);
                } else {
                    super.b1(other);
                    return this;
                }
            }

            public LeaveRoomRsBuilder mergeLeaveRoomRs(LeaveRoomRs other) {
                if (other == LeaveRoomRs.getDefaultInstance()) {
                    return this;
                }
                if (!other.getRoomId().isEmpty()) {
                    roomId_ = other.roomId_;
                    T();
                }
                if (!other.getUniqueId().isEmpty()) {
                    uniqueId_ = other.uniqueId_;
                    T();
                }
                D(other.d());
                T();
                return this;
            }

            @Override
            public final LeaveRoomRsBuilder D(
                    final Q0_2 unknownFields) {
                return super.D(unknownFields);
            }

            @Override
            public LeaveRoomRsBuilder mergeFrom(
                    com.google.protobuf.k input,
                    w_2 extensionRegistry)
                    throws IOException {
                LeaveRoomRs parsedMessage = null;
                try {
                    parsedMessage = LeaveRoomRs.PARSER.c(input, extensionRegistry);
                } catch (L_2 e) {
                    parsedMessage = (LeaveRoomRs) e.a();
                    throw e.m();
                } finally {
                    if (parsedMessage != null) {
                        mergeLeaveRoomRs(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final LeaveRoomRsBuilder o1(
                    final Q0_2 unknownFields) {
                return super.o1(unknownFields);
            }
        }

        public static final LeaveRoomRs DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new LeaveRoomRs();
        }

        public static LeaveRoomRs getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final u0_2<LeaveRoomRs>
                PARSER = new com.google.protobuf.c_2<LeaveRoomRs>() {
            @Override
            public LeaveRoomRs c(
                    com.google.protobuf.k input,
                    w_2 extensionRegistry)
                    throws L_2 {
                return new LeaveRoomRs(input, extensionRegistry);
            }
        };

        public static u0_2<LeaveRoomRs> parser() {
            return PARSER;
        }

        @Override
        public u0_2<LeaveRoomRs> getParserForType() {
            return PARSER;
        }

        @Override
        public LeaveRoomRs getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public static final class SendMsgRq extends
            I_2 implements
            j0_2 {

        public SendMsgRq(I_2.b_2<?> builder) {
            super(builder);
        }

        public SendMsgRq() {
            msgType_ = "";
            data_ = com.google.protobuf.j_2.b;
            uniqueId_ = "";
            belongRoomId_ = "";
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object D(
                I_2.g_2 unused) {
            return new SendMsgRq();
        }

        @Override
        public final Q0_2 d() {
            return this.b;
        }

        public SendMsgRq(
                com.google.protobuf.k input,
                w_2 extensionRegistry)
                throws L_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            Q0_2.b_2 unknownFields =
                    Q0_2.k();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.J();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            String s = input.I();

                            msgType_ = s;
                            break;
                        }
                        case 18: {

                            data_ = input.q();
                            break;
                        }
                        case 26: {
                            String s = input.I();

                            uniqueId_ = s;
                            break;
                        }
                        case 32: {

                            timestampMils_ = input.y();
                            break;
                        }
                        case 42: {
                            String s = input.I();

                            belongRoomId_ = s;
                            break;
                        }
                        case 48: {
                            int rawValue = input.x();

                            gameType_ = rawValue;
                            break;
                        }
                        default: {
                            if (!F(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (L_2 e) {
                throw e.j(this);
            } catch (IOException e) {
                throw new L_2(
                        e).j(this);
            } finally {
                this.b = unknownFields.build();
                B();
            }
        }

        public static final com.google.protobuf.q_2.b_2
        getDescriptor() {
            return internal_static_SendMsgRq_descriptor;
        }

        @Override
        public I_2.f_2
        x() {
            return internal_static_SendMsgRq_fieldAccessorTable
                    .d(
                            SendMsgRq.class, SendMsgRqBuilder.class);
        }

        public volatile Object msgType_;

        public String getMsgType() {
            Object ref = msgType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.j_2 bs =
                        (com.google.protobuf.j_2) ref;
                String s = bs.V();
                msgType_ = s;
                return s;
            }
        }

        public com.google.protobuf.j_2
        getMsgTypeBytes() {
            Object ref = msgType_;
            if (ref instanceof String) {
                com.google.protobuf.j_2 b =
                        com.google.protobuf.j_2.v(
                                (String) ref);
                msgType_ = b;
                return b;
            } else {
                return (com.google.protobuf.j_2) ref;
            }
        }

        public com.google.protobuf.j_2 data_;

        public com.google.protobuf.j_2 getData() {
            return data_;
        }

        public volatile Object uniqueId_;

        public String getUniqueId() {
            Object ref = uniqueId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.j_2 bs =
                        (com.google.protobuf.j_2) ref;
                String s = bs.V();
                uniqueId_ = s;
                return s;
            }
        }

        public com.google.protobuf.j_2
        getUniqueIdBytes() {
            Object ref = uniqueId_;
            if (ref instanceof String) {
                com.google.protobuf.j_2 b =
                        com.google.protobuf.j_2.v((String) ref);
                uniqueId_ = b;
                return b;
            } else {
                return (com.google.protobuf.j_2) ref;
            }
        }

        public long timestampMils_;

        public long getTimestampMils() {
            return timestampMils_;
        }

        public volatile Object belongRoomId_;

        public String getBelongRoomId() {
            Object ref = belongRoomId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.j_2 bs =
                        (com.google.protobuf.j_2) ref;
                String s = bs.V();
                belongRoomId_ = s;
                return s;
            }
        }

        public com.google.protobuf.j_2
        getBelongRoomIdBytes() {
            Object ref = belongRoomId_;
            if (ref instanceof String) {
                com.google.protobuf.j_2 b =
                        com.google.protobuf.j_2.v((String) ref);
                belongRoomId_ = b;
                return b;
            } else {
                return (com.google.protobuf.j_2) ref;
            }
        }

        public int gameType_;

        public int getGameType() {
            return gameType_;
        }

        public byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.m output)
                throws IOException {
            if (!getMsgTypeBytes().isEmpty()) {
                I_2.G(output, 1, msgType_);
            }
            if (!data_.isEmpty()) {
                output.q0(2, data_);
            }
            if (!getUniqueIdBytes().isEmpty()) {
                I_2.G(output, 3, uniqueId_);
            }
            if (timestampMils_ != 0L) {
                output.I0(4, timestampMils_);
            }
            if (!getBelongRoomIdBytes().isEmpty()) {
                I_2.G(output, 5, belongRoomId_);
            }
            if (gameType_ != 0) {
                output.G0(6, gameType_);
            }
            b.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = a_5;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getMsgTypeBytes().isEmpty()) {
                size += I_2.q(1, msgType_);
            }
            if (!data_.isEmpty()) {
                size += com.google.protobuf.m
                        .h(2, data_);
            }
            if (!getUniqueIdBytes().isEmpty()) {
                size += I_2.q(3, uniqueId_);
            }
            if (timestampMils_ != 0L) {
                size += com.google.protobuf.m
                        .z(4, timestampMils_);
            }
            if (!getBelongRoomIdBytes().isEmpty()) {
                size += I_2.q(5, belongRoomId_);
            }
            if (gameType_ != 0) {
                size += com.google.protobuf.m
                        .x(6, gameType_);
            }
            size += b.getSerializedSize();
            a_5 = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SendMsgRq)) {
                return super.equals(obj);
            }
            SendMsgRq other = (SendMsgRq) obj;

            if (!getMsgType()
                    .equals(other.getMsgType())) {
                return false;
            }
            if (!getData()
                    .equals(other.getData())) {
                return false;
            }
            if (!getUniqueId()
                    .equals(other.getUniqueId())) {
                return false;
            }
            if (getTimestampMils()
                    != other.getTimestampMils()) {
                return false;
            }
            if (!getBelongRoomId()
                    .equals(other.getBelongRoomId())) {
                return false;
            }
            if (getGameType() != other.getGameType()) {
                return false;
            }
            if (!b.equals(other.b)) {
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
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getMsgType().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getData().hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getUniqueId().hashCode();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + K_2.h(
                    getTimestampMils());
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getBelongRoomId().hashCode();
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getGameType();
            hash = (29 * hash) + b.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public SendMsgRqBuilder newBuilderForType() {
            return newBuilder();
        }

        public static SendMsgRqBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static SendMsgRqBuilder newBuilder(SendMsgRq prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeSendMsgRq(prototype);
        }

        @Override
        public SendMsgRqBuilder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new SendMsgRqBuilder() : new SendMsgRqBuilder().mergeSendMsgRq(this);
        }

        @Override
        public SendMsgRqBuilder C(
                I_2.c_2 parent) {
            SendMsgRqBuilder builder = new SendMsgRqBuilder(parent);
            return builder;
        }

        public static final class SendMsgRqBuilder extends
                I_2.b_2<
                        SendMsgRqBuilder> implements
                j0_2 {
            public long timestampMils_;
            public int gameType_;
            public Object msgType_ = "";
            public com.google.protobuf.j_2 data_ = com.google.protobuf.j_2.b;
            public Object uniqueId_ = "";
            public Object belongRoomId_ = "";

            @Override
            public I_2.f_2
            N() {
                return internal_static_SendMsgRq_fieldAccessorTable
                        .d(
                                SendMsgRq.class, SendMsgRqBuilder.class);
            }

            public SendMsgRqBuilder() {
                maybeForceBuilderInitialization();
            }

            public SendMsgRqBuilder(
                    I_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (I_2
                        .c) {
                }
            }

            @Override
            public com.google.protobuf.q_2.b_2
            z() {
                return internal_static_SendMsgRq_descriptor;
            }

            @Override
            public SendMsgRq getDefaultInstanceForType() {
                return SendMsgRq.getDefaultInstance();
            }

            @Override
            public SendMsgRq build() {
                SendMsgRq result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.E(result);
                }
                return result;
            }

            @Override
            public SendMsgRq buildPartial() {
                SendMsgRq result = new SendMsgRq(this);
                result.msgType_ = msgType_;
                result.data_ = data_;
                result.uniqueId_ = uniqueId_;
                result.timestampMils_ = timestampMils_;
                result.belongRoomId_ = belongRoomId_;
                result.gameType_ = gameType_;
                S();
                return result;
            }

            @Override
            public SendMsgRqBuilder clone_2() {
                return super.clone_2();
            }

            @Override
            public g0_2.a_2 clone() {
                return clone_2();
            }

            @Override
            public SendMsgRqBuilder A(
                    com.google.protobuf.q_2.g_2 field,
                    Object value) {
                return super.A(field, value);
            }

            @Override
            public SendMsgRqBuilder n(
                    com.google.protobuf.q_2.g_2 field,
                    Object value) {
                return super.n(field, value);
            }

            @Override
            public SendMsgRqBuilder b1(
                    d0_2 other) {
                if (other instanceof SendMsgRq) {
                    return mergeSendMsgRq((SendMsgRq) other);
                } else {
                    super.b1(other);
                    return this;
                }
            }

            public SendMsgRqBuilder mergeSendMsgRq(SendMsgRq other) {
                if (other == SendMsgRq.getDefaultInstance()) {
                    return this;
                }
                if (!other.getMsgType().isEmpty()) {
                    msgType_ = other.msgType_;
                    T();
                }
                if (other.getData() != com.google.protobuf.j_2.b) {
                    setData(other.getData());
                }
                if (!other.getUniqueId().isEmpty()) {
                    uniqueId_ = other.uniqueId_;
                    T();
                }
                if (other.getTimestampMils() != 0L) {
                    setTimestampMils(other.getTimestampMils());
                }
                if (!other.getBelongRoomId().isEmpty()) {
                    belongRoomId_ = other.belongRoomId_;
                    T();
                }
                if (other.getGameType() != 0) {
                    setGameType(other.getGameType());
                }
                D(other.d());
                T();
                return this;
            }

            @Override
            public final SendMsgRqBuilder D(
                    final Q0_2 unknownFields) {
                return super.D(unknownFields);
            }

            @Override
            public SendMsgRqBuilder mergeFrom(
                    com.google.protobuf.k input,
                    w_2 extensionRegistry)
                    throws IOException {
                SendMsgRq parsedMessage = null;
                try {
                    parsedMessage = SendMsgRq.PARSER.c(input, extensionRegistry);
                } catch (L_2 e) {
                    parsedMessage = (SendMsgRq) e.a();
                    throw e.m();
                } finally {
                    if (parsedMessage != null) {
                        mergeSendMsgRq(parsedMessage);
                    }
                }
                return this;
            }

            public SendMsgRqBuilder setData(com.google.protobuf.j_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                data_ = value;
                T();
                return this;
            }

            public SendMsgRqBuilder setTimestampMils(long value) {

                timestampMils_ = value;
                T();
                return this;
            }

            public SendMsgRqBuilder setGameType(int value) {
                gameType_ = value;
                T();
                return this;
            }

            @Override
            public final SendMsgRqBuilder o1(
                    final Q0_2 unknownFields) {
                return super.o1(unknownFields);
            }
        }

        public static final SendMsgRq DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new SendMsgRq();
        }

        public static SendMsgRq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final u0_2<SendMsgRq>
                PARSER = new com.google.protobuf.c_2<SendMsgRq>() {
            @Override
            public SendMsgRq c(
                    com.google.protobuf.k input,
                    w_2 extensionRegistry)
                    throws L_2 {
                return new SendMsgRq(input, extensionRegistry);
            }
        };

        public static u0_2<SendMsgRq> parser() {
            return PARSER;
        }

        @Override
        public u0_2<SendMsgRq> getParserForType() {
            return PARSER;
        }

        @Override
        public SendMsgRq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public static final class AppForegroundRq extends
            I_2 implements
            j0_2 {

        public AppForegroundRq(I_2.b_2<?> builder) {
            super(builder);
        }

        public AppForegroundRq() {
            roomId_ = "";
            otherRoomId_ = "";
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object D(
                I_2.g_2 unused) {
            return new AppForegroundRq();
        }

        @Override
        public final Q0_2 d() {
            return this.b;
        }

        public AppForegroundRq(
                com.google.protobuf.k input,
                w_2 extensionRegistry)
                throws L_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            Q0_2.b_2 unknownFields =
                    Q0_2.k();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.J();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            String s = input.I();

                            roomId_ = s;
                            break;
                        }
                        case 16: {

                            isForeground_ = input.p();
                            break;
                        }
                        case 26: {
                            String s = input.I();

                            otherRoomId_ = s;
                            break;
                        }
                        default: {
                            if (!F(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (L_2 e) {
                throw e.j(this);
            } catch (IOException e) {
                throw new L_2(
                        e).j(this);
            } finally {
                this.b = unknownFields.build();
                B();
            }
        }

        public static final com.google.protobuf.q_2.b_2
        getDescriptor() {
            return internal_static_RqBeat_descriptor;
        }

        @Override
        public I_2.f_2
        x() {
            return internal_static_RqBeat_fieldAccessorTable
                    .d(
                            AppForegroundRq.class, AppForegroundRqBuilder.class);
        }

        public volatile Object roomId_;

        public String getRoomId() {
            Object ref = roomId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.j_2 bs =
                        (com.google.protobuf.j_2) ref;
                String s = bs.V();
                roomId_ = s;
                return s;
            }
        }

        public com.google.protobuf.j_2
        getRoomIdBytes() {
            Object ref = roomId_;
            if (ref instanceof String) {
                com.google.protobuf.j_2 b =
                        com.google.protobuf.j_2.v(
                                (String) ref);
                roomId_ = b;
                return b;
            } else {
                return (com.google.protobuf.j_2) ref;
            }
        }

        public boolean isForeground_;

        public boolean getIsForeground() {
            return isForeground_;
        }

        public volatile Object otherRoomId_;

        public String getOtherRoomId() {
            Object ref = otherRoomId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.j_2 bs =
                        (com.google.protobuf.j_2) ref;
                String s = bs.V();
                otherRoomId_ = s;
                return s;
            }
        }

        public com.google.protobuf.j_2
        getOtherRoomIdBytes() {
            Object ref = otherRoomId_;
            if (ref instanceof String) {
                com.google.protobuf.j_2 b =
                        com.google.protobuf.j_2.v(
                                (String) ref);
                otherRoomId_ = b;
                return b;
            } else {
                return (com.google.protobuf.j_2) ref;
            }
        }

        public byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.m output)
                throws IOException {
            if (!getRoomIdBytes().isEmpty()) {
                I_2.G(output, 1, roomId_);
            }
            if (isForeground_ != false) {
                output.m0(2, isForeground_);
            }
            if (!getOtherRoomIdBytes().isEmpty()) {
                I_2.G(output, 3, otherRoomId_);
            }
            b.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = a_5;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getRoomIdBytes().isEmpty()) {
                size += I_2.q(1, roomId_);
            }
            if (isForeground_ != false) {
                size += com.google.protobuf.m
                        .e(2, isForeground_);
            }
            if (!getOtherRoomIdBytes().isEmpty()) {
                size += I_2.q(3, otherRoomId_);
            }
            size += b.getSerializedSize();
            a_5 = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AppForegroundRq)) {
                return super.equals(obj);
            }
            AppForegroundRq other = (AppForegroundRq) obj;

            if (!getRoomId()
                    .equals(other.getRoomId())) {
                return false;
            }
            if (getIsForeground()
                    != other.getIsForeground()) {
                return false;
            }
            if (!getOtherRoomId()
                    .equals(other.getOtherRoomId())) {
                return false;
            }
            if (!b.equals(other.b)) {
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
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getRoomId().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + K_2.c(
                    getIsForeground());
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getOtherRoomId().hashCode();
            hash = (29 * hash) + b.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public AppForegroundRqBuilder newBuilderForType() {
            return newBuilder();
        }

        public static AppForegroundRqBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static AppForegroundRqBuilder newBuilder(AppForegroundRq prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeAppForegroundRq(prototype);
        }

        @Override
        public AppForegroundRqBuilder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new AppForegroundRqBuilder() : new AppForegroundRqBuilder().mergeAppForegroundRq(this);
        }

        @Override
        public AppForegroundRqBuilder C(
                I_2.c_2 parent) {
            AppForegroundRqBuilder builder = new AppForegroundRqBuilder(parent);
            return builder;
        }

        public static final class AppForegroundRqBuilder extends
                I_2.b_2<
                        AppForegroundRqBuilder> implements
                j0_2 {
            public boolean isForeground_;
            public Object roomId_ = "";
            public Object otherRoomId_ = "";

            @Override
            public I_2.f_2
            N() {
                return internal_static_RqBeat_fieldAccessorTable
                        .d(
                                AppForegroundRq.class, AppForegroundRqBuilder.class);
            }

            public AppForegroundRqBuilder() {
                maybeForceBuilderInitialization();
            }

            public AppForegroundRqBuilder(
                    I_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (I_2
                        .c) {
                }
            }

            @Override
            public com.google.protobuf.q_2.b_2
            z() {
                return internal_static_RqBeat_descriptor;
            }

            @Override
            public AppForegroundRq getDefaultInstanceForType() {
                return AppForegroundRq.getDefaultInstance();
            }

            @Override
            public AppForegroundRq build() {
                AppForegroundRq result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.E(result);
                }
                return result;
            }

            @Override
            public AppForegroundRq buildPartial() {
                AppForegroundRq result = new AppForegroundRq(this);
                result.roomId_ = roomId_;
                result.isForeground_ = isForeground_;
                result.otherRoomId_ = otherRoomId_;
                S();
                return result;
            }

            @Override
            public AppForegroundRqBuilder clone_2() {
                return super.clone_2();
            }

            @Override
            public g0_2.a_2 clone() {
                return clone_2();
            }

            @Override
            public AppForegroundRqBuilder A(
                    com.google.protobuf.q_2.g_2 field,
                    Object value) {
                return super.A(field, value);
            }

            @Override
            public AppForegroundRqBuilder n(
                    com.google.protobuf.q_2.g_2 field,
                    Object value) {
                return super.n(field, value);
            }

            @Override
            public AppForegroundRqBuilder b1(
                    d0_2 other) {
                if (other instanceof AppForegroundRq) {
                    return mergeAppForegroundRq((AppForegroundRq) other);
                } else {
                    super.b1(other);
                    return this;
                }
            }

            public AppForegroundRqBuilder mergeAppForegroundRq(AppForegroundRq other) {
                if (other == AppForegroundRq.getDefaultInstance()) {
                    return this;
                }
                if (!other.getRoomId().isEmpty()) {
                    roomId_ = other.roomId_;
                    T();
                }
                if (other.getIsForeground() != false) {
                    setIsForeground(other.getIsForeground());
                }
                if (!other.getOtherRoomId().isEmpty()) {
                    otherRoomId_ = other.otherRoomId_;
                    T();
                }
                D(other.d());
                T();
                return this;
            }

            @Override
            public final AppForegroundRqBuilder D(
                    final Q0_2 unknownFields) {
                return super.D(unknownFields);
            }

            @Override
            public AppForegroundRqBuilder mergeFrom(
                    com.google.protobuf.k input,
                    w_2 extensionRegistry)
                    throws IOException {
                AppForegroundRq parsedMessage = null;
                try {
                    parsedMessage = AppForegroundRq.PARSER.c(input, extensionRegistry);
                } catch (L_2 e) {
                    parsedMessage = (AppForegroundRq) e.a();
                    throw e.m();
                } finally {
                    if (parsedMessage != null) {
                        mergeAppForegroundRq(parsedMessage);
                    }
                }
                return this;
            }

            public AppForegroundRqBuilder setRoomId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                roomId_ = value;
                T();
                return this;
            }

            public AppForegroundRqBuilder setIsForeground(boolean value) {

                isForeground_ = value;
                T();
                return this;
            }

            @Override
            public final AppForegroundRqBuilder o1(
                    final Q0_2 unknownFields) {
                return super.o1(unknownFields);
            }
        }

        public static final AppForegroundRq DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new AppForegroundRq();
        }

        public static AppForegroundRq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final u0_2<AppForegroundRq>
                PARSER = new com.google.protobuf.c_2<AppForegroundRq>() {
            @Override
            public AppForegroundRq c(
                    com.google.protobuf.k input,
                    w_2 extensionRegistry)
                    throws L_2 {
                return new AppForegroundRq(input, extensionRegistry);
            }
        };

        public static u0_2<AppForegroundRq> parser() {
            return PARSER;
        }

        @Override
        public u0_2<AppForegroundRq> getParserForType() {
            return PARSER;
        }

        @Override
        public AppForegroundRq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public static final class RsBeat extends
            I_2 implements
            j0_2 {

        public RsBeat(I_2.b_2<?> builder) {
            super(builder);
        }

        public RsBeat() {
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object D(
                I_2.g_2 unused) {
            return new RsBeat();
        }

        @Override
        public final Q0_2 d() {
            return this.b;
        }

        public RsBeat(
                com.google.protobuf.k input,
                w_2 extensionRegistry)
                throws L_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            Q0_2.b_2 unknownFields =
                    Q0_2.k();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.J();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {

                            second_ = input.y();
                            break;
                        }
                        default: {
                            if (!F(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (L_2 e) {
                throw e.j(this);
            } catch (IOException e) {
                throw new L_2(
                        e).j(this);
            } finally {
                this.b = unknownFields.build();
                B();
            }
        }

        public static final com.google.protobuf.q_2.b_2
        getDescriptor() {
            return internal_static_RsBeat_descriptor;
        }

        @Override
        public I_2.f_2
        x() {
            return internal_static_RsBeat_fieldAccessorTable
                    .d(
                            RsBeat.class, RsBeatBuilder.class);
        }

        public long second_;

        public long getSecond() {
            return second_;
        }

        public byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.m output)
                throws IOException {
            if (second_ != 0L) {
                output.I0(1, second_);
            }
            b.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = a_5;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (second_ != 0L) {
                size += com.google.protobuf.m
                        .z(1, second_);
            }
            size += b.getSerializedSize();
            a_5 = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RsBeat)) {
                return super.equals(obj);
            }
            RsBeat other = (RsBeat) obj;

            if (getSecond()
                    != other.getSecond()) {
                return false;
            }
            if (!b.equals(other.b)) {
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
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + K_2.h(
                    getSecond());
            hash = (29 * hash) + b.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public RsBeatBuilder newBuilderForType() {
            return newBuilder();
        }

        public static RsBeatBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static RsBeatBuilder newBuilder(RsBeat prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeRsBeat(prototype);
        }

        @Override
        public RsBeatBuilder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new RsBeatBuilder() : new RsBeatBuilder().mergeRsBeat(this);
        }

        @Override
        public RsBeatBuilder C(
                I_2.c_2 parent) {
            RsBeatBuilder builder = new RsBeatBuilder(parent);
            return builder;
        }

        public static final class RsBeatBuilder extends
                I_2.b_2<
                        RsBeatBuilder> implements
                j0_2 {
            public long second_;

            @Override
            public I_2.f_2
            N() {
                return internal_static_RsBeat_fieldAccessorTable
                        .d(
                                RsBeat.class, RsBeatBuilder.class);
            }

            public RsBeatBuilder() {
                maybeForceBuilderInitialization();
            }

            public RsBeatBuilder(
                    I_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (I_2
                        .c) {
                }
            }

            @Override
            public com.google.protobuf.q_2.b_2
            z() {
                return internal_static_RsBeat_descriptor;
            }

            @Override
            public RsBeat getDefaultInstanceForType() {
                return RsBeat.getDefaultInstance();
            }

            @Override
            public RsBeat build() {
                RsBeat result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.E(result);
                }
                return result;
            }

            @Override
            public RsBeat buildPartial() {
                RsBeat result = new RsBeat(this);
                result.second_ = second_;
                S();
                return result;
            }

            @Override
            public RsBeatBuilder clone_2() {
                return super.clone_2();
            }

            @Override
            public g0_2.a_2 clone() {
                return clone_2();
            }

            @Override
            public RsBeatBuilder A(
                    com.google.protobuf.q_2.g_2 field,
                    Object value) {
                return super.A(field, value);
            }

            @Override
            public RsBeatBuilder n(
                    com.google.protobuf.q_2.g_2 field,
                    Object value) {
                return super.n(field, value);
            }

            @Override
            public RsBeatBuilder b1(
                    d0_2 other) {
                if (other instanceof RsBeat) {
                    return mergeRsBeat((RsBeat) other);
                } else {
                    super.b1(other);
                    return this;
                }
            }

            public RsBeatBuilder mergeRsBeat(RsBeat other) {
                if (other == RsBeat.getDefaultInstance()) {
                    return this;
                }
                if (other.getSecond() != 0L) {
                    setSecond(other.getSecond());
                }
                D(other.d());
                T();
                return this;
            }

            @Override
            public final RsBeatBuilder D(
                    final Q0_2 unknownFields) {
                return super.D(unknownFields);
            }

            @Override
            public RsBeatBuilder mergeFrom(
                    com.google.protobuf.k input,
                    w_2 extensionRegistry)
                    throws IOException {
                RsBeat parsedMessage = null;
                try {
                    parsedMessage = RsBeat.PARSER.c(input, extensionRegistry);
                } catch (L_2 e) {
                    parsedMessage = (RsBeat) e.a();
                    throw e.m();
                } finally {
                    if (parsedMessage != null) {
                        mergeRsBeat(parsedMessage);
                    }
                }
                return this;
            }

            public RsBeatBuilder setSecond(long value) {

                second_ = value;
                T();
                return this;
            }

            @Override
            public final RsBeatBuilder o1(
                    final Q0_2 unknownFields) {
                return super.o1(unknownFields);
            }
        }

        public static final RsBeat DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new RsBeat();
        }

        public static RsBeat getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final u0_2<RsBeat>
                PARSER = new com.google.protobuf.c_2<RsBeat>() {
            @Override
            public RsBeat c(
                    com.google.protobuf.k input,
                    w_2 extensionRegistry)
                    throws L_2 {
                return new RsBeat(input, extensionRegistry);
            }
        };

        public static u0_2<RsBeat> parser() {
            return PARSER;
        }

        @Override
        public u0_2<RsBeat> getParserForType() {
            return PARSER;
        }

        @Override
        public RsBeat getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public static final class AckMsg extends
            I_2 implements
            j0_2 {

        public AckMsg(I_2.b_2<?> builder) {
            super(builder);
        }

        public AckMsg() {
            uniqueId_ = "";
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object D(
                I_2.g_2 unused) {
            return new AckMsg();
        }

        @Override
        public final Q0_2 d() {
            return this.b;
        }

        public AckMsg(
                com.google.protobuf.k input,
                w_2 extensionRegistry)
                throws L_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            Q0_2.b_2 unknownFields =
                    Q0_2.k();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.J();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            String s = input.I();

                            uniqueId_ = s;
                            break;
                        }
                        default: {
                            if (!F(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (L_2 e) {
                throw e.j(this);
            } catch (IOException e) {
                throw new L_2(
                        e).j(this);
            } finally {
                this.b = unknownFields.build();
                B();
            }
        }

        public static final com.google.protobuf.q_2.b_2
        getDescriptor() {
            return internal_static_AckMsg_descriptor;
        }

        @Override
        public I_2.f_2
        x() {
            return internal_static_AckMsg_fieldAccessorTable
                    .d(
                            AckMsg.class, AckMsgBuilder.class);
        }

        public volatile Object uniqueId_;

        public String getUniqueId() {
            Object ref = uniqueId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.j_2 bs =
                        (com.google.protobuf.j_2) ref;
                String s = bs.V();
                uniqueId_ = s;
                return s;
            }
        }

        public com.google.protobuf.j_2
        getUniqueIdBytes() {
            Object ref = uniqueId_;
            if (ref instanceof String) {
                com.google.protobuf.j_2 b =
                        com.google.protobuf.j_2.v((String) ref);
                uniqueId_ = b;
                return b;
            } else {
                return (com.google.protobuf.j_2) ref;
            }
        }

        public byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.m output)
                throws IOException {
            if (!getUniqueIdBytes().isEmpty()) {
                I_2.G(output, 1, uniqueId_);
            }
            b.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = a_5;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getUniqueIdBytes().isEmpty()) {
                size += I_2.q(1, uniqueId_);
            }
            size += b.getSerializedSize();
            a_5 = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AckMsg)) {
                return super.equals(obj);
            }
            AckMsg other = (AckMsg) obj;

            if (!getUniqueId()
                    .equals(other.getUniqueId())) {
                return false;
            }
            if (!b.equals(other.b)) {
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
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getUniqueId().hashCode();
            hash = (29 * hash) + b.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public AckMsgBuilder newBuilderForType() {
            return newBuilder();
        }

        public static AckMsgBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static AckMsgBuilder newBuilder(AckMsg prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeAckMsg(prototype);
        }

        @Override
        public AckMsgBuilder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new AckMsgBuilder() : new AckMsgBuilder().mergeAckMsg(this);
        }

        @Override
        public AckMsgBuilder C(
                I_2.c_2 parent) {
            AckMsgBuilder builder = new AckMsgBuilder(parent);
            return builder;
        }

        public static final class AckMsgBuilder extends
                I_2.b_2<
                        AckMsgBuilder> implements
                j0_2 {
            public Object uniqueId_ = "";

            @Override
            public I_2.f_2
            N() {
                return internal_static_AckMsg_fieldAccessorTable
                        .d(
                                AckMsg.class, AckMsgBuilder.class);
            }

            public AckMsgBuilder() {
                maybeForceBuilderInitialization();
            }

            public AckMsgBuilder(
                    I_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (I_2
                        .c) {
                }
            }

            @Override
            public com.google.protobuf.q_2.b_2
            z() {
                return internal_static_AckMsg_descriptor;
            }

            @Override
            public AckMsg getDefaultInstanceForType() {
                return AckMsg.getDefaultInstance();
            }

            @Override
            public AckMsg build() {
                AckMsg result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.E(result);
                }
                return result;
            }

            @Override
            public AckMsg buildPartial() {
                AckMsg result = new AckMsg(this);
                result.uniqueId_ = uniqueId_;
                S();
                return result;
            }

            @Override
            public AckMsgBuilder clone_2() {
                return super.clone_2();
            }

            @Override
            public g0_2.a_2 clone() {
                return clone_2();
            }

            @Override
            public AckMsgBuilder A(
                    com.google.protobuf.q_2.g_2 field,
                    Object value) {
                return super.A(field, value);
            }

            @Override
            public AckMsgBuilder n(
                    com.google.protobuf.q_2.g_2 field,
                    Object value) {
                return super.n(field, value);
            }

            @Override
            public AckMsgBuilder b1(
                    d0_2 other) {
                if (other instanceof AckMsg) {
                    return mergeAckMsg((AckMsg) other);
                } else {
                    super.b1(other);
                    return this;
                }
            }

            public AckMsgBuilder mergeAckMsg(AckMsg other) {
                if (other == AckMsg.getDefaultInstance()) {
                    return this;
                }
                if (!other.getUniqueId().isEmpty()) {
                    uniqueId_ = other.uniqueId_;
                    T();
                }
                D(other.d());
                T();
                return this;
            }

            @Override
            public final AckMsgBuilder D(
                    final Q0_2 unknownFields) {
                return super.D(unknownFields);
            }

            @Override
            public AckMsgBuilder mergeFrom(
                    com.google.protobuf.k input,
                    w_2 extensionRegistry)
                    throws IOException {
                AckMsg parsedMessage = null;
                try {
                    parsedMessage = AckMsg.PARSER.c(input, extensionRegistry);
                } catch (L_2 e) {
                    parsedMessage = (AckMsg) e.a();
                    throw e.m();
                } finally {
                    if (parsedMessage != null) {
                        mergeAckMsg(parsedMessage);
                    }
                }
                return this;
            }

            public AckMsgBuilder setUniqueId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                uniqueId_ = value;
                T();
                return this;
            }

            @Override
            public final AckMsgBuilder o1(
                    final Q0_2 unknownFields) {
                return super.o1(unknownFields);
            }
        }

        public static final AckMsg DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new AckMsg();
        }

        public static AckMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final u0_2<AckMsg>
                PARSER = new com.google.protobuf.c_2<AckMsg>() {
            @Override
            public AckMsg c(
                    com.google.protobuf.k input,
                    w_2 extensionRegistry)
                    throws L_2 {
                return new AckMsg(input, extensionRegistry);
            }
        };

        public static u0_2<AckMsg> parser() {
            return PARSER;
        }

        @Override
        public u0_2<AckMsg> getParserForType() {
            return PARSER;
        }

        @Override
        public AckMsg getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public static final class TransferTtMsg extends
            I_2 implements
            j0_2 {

        public TransferTtMsg(I_2.b_2<?> builder) {
            super(builder);
        }

        public TransferTtMsg() {
            msgType_ = 0;
            gameType_ = 0;
            data_ = com.google.protobuf.j_2.b;
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object D(
                I_2.g_2 unused) {
            return new TransferTtMsg();
        }

        @Override
        public final Q0_2 d() {
            return this.b;
        }

        public TransferTtMsg(
                com.google.protobuf.k input,
                w_2 extensionRegistry)
                throws L_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            Q0_2.b_2 unknownFields =
                    Q0_2.k();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.J();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {

                            msgType_ = input.s();
                            break;
                        }
                        case 16: {

                            timestampMils_ = input.y();
                            break;
                        }
                        case 24: {

                            belongRoomId_ = input.K();
                            break;
                        }
                        case 32: {

                            gameType_ = input.s();
                            break;
                        }
                        case 42: {

                            data_ = input.q();
                            break;
                        }
                        default: {
                            if (!F(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (L_2 e) {
                throw e.j(this);
            } catch (IOException e) {
                throw new L_2(
                        e).j(this);
            } finally {
                this.b = unknownFields.build();
                B();
            }
        }

        public static final com.google.protobuf.q_2.b_2
        getDescriptor() {
            return internal_static_TransferTtMsg_descriptor;
        }

        @Override
        public I_2.f_2
        x() {
            return internal_static_TransferTtMsg_fieldAccessorTable
                    .d(
                            TransferTtMsg.class, TransferTtMsgBuilder.class);
        }

        public int msgType_;

        public int getMsgType() {
            return msgType_;
        }

        public long timestampMils_;

        public long getTimestampMils() {
            return timestampMils_;
        }

        public int belongRoomId_;

        public int getBelongRoomId() {
            return belongRoomId_;
        }

        public int gameType_;

        public int getGameType() {
            return gameType_;
        }

        public com.google.protobuf.j_2 data_;

        public com.google.protobuf.j_2 getData() {
            return data_;
        }

        public byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.m output)
                throws IOException {
            if (msgType_ != GameRouteType.GAME_LOGIC.getNumber()) {
                output.u0(1, msgType_);
            }
            if (timestampMils_ != 0L) {
                output.I0(2, timestampMils_);
            }
            if (belongRoomId_ != 0) {
                output.b1(3, belongRoomId_);
            }
            if (gameType_ != GameType.InputData.getNumber()) {
                output.u0(4, gameType_);
            }
            if (!data_.isEmpty()) {
                output.q0(5, data_);
            }
            b.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = a_5;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (msgType_ != GameRouteType.GAME_LOGIC.getNumber()) {
                size += com.google.protobuf.m
                        .l(1, msgType_);
            }
            if (timestampMils_ != 0L) {
                size += com.google.protobuf.m
                        .z(2, timestampMils_);
            }
            if (belongRoomId_ != 0) {
                size += com.google.protobuf.m
                        .Y(3, belongRoomId_);
            }
            if (gameType_ != GameType.InputData.getNumber()) {
                size += com.google.protobuf.m
                        .l(4, gameType_);
            }
            if (!data_.isEmpty()) {
                size += com.google.protobuf.m
                        .h(5, data_);
            }
            size += b.getSerializedSize();
            a_5 = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TransferTtMsg)) {
                return super.equals(obj);
            }
            TransferTtMsg other = (TransferTtMsg) obj;

            if (getMsgType()
                    != other.getMsgType()) {
                return false;
            }
            if (getTimestampMils()
                    != other.getTimestampMils()) {
                return false;
            }
            if (getBelongRoomId()
                    != other.getBelongRoomId()) {
                return false;
            }
            if (getGameType()
                    != other.getGameType()) {
                return false;
            }
            if (!getData()
                    .equals(other.getData())) {
                return false;
            }
            if (!b.equals(other.b)) {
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
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getMsgType();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + K_2.h(
                    getTimestampMils());
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getBelongRoomId();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getGameType();
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getData().hashCode();
            hash = (29 * hash) + b.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public TransferTtMsgBuilder newBuilderForType() {
            return newBuilder();
        }

        public static TransferTtMsgBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static TransferTtMsgBuilder newBuilder(TransferTtMsg prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeTransferTtMsg(prototype);
        }

        @Override
        public TransferTtMsgBuilder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new TransferTtMsgBuilder() : new TransferTtMsgBuilder().mergeTransferTtMsg(this);
        }

        @Override
        public TransferTtMsgBuilder C(
                I_2.c_2 parent) {
            TransferTtMsgBuilder builder = new TransferTtMsgBuilder(parent);
            return builder;
        }

        public static final class TransferTtMsgBuilder extends
                I_2.b_2<
                        TransferTtMsgBuilder> implements
                j0_2 {
            public long timestampMils_;
            public int belongRoomId_;
            public int msgType_ = 0;
            public int gameType_ = 0;
            public com.google.protobuf.j_2 data_ = com.google.protobuf.j_2.b;

            @Override
            public I_2.f_2
            N() {
                return internal_static_TransferTtMsg_fieldAccessorTable
                        .d(
                                TransferTtMsg.class, TransferTtMsgBuilder.class);
            }

            public TransferTtMsgBuilder() {
                maybeForceBuilderInitialization();
            }

            public TransferTtMsgBuilder(
                    I_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (I_2
                        .c) {
                }
            }

            @Override
            public com.google.protobuf.q_2.b_2
            z() {
                return internal_static_TransferTtMsg_descriptor;
            }

            @Override
            public TransferTtMsg getDefaultInstanceForType() {
                return TransferTtMsg.getDefaultInstance();
            }

            @Override
            public TransferTtMsg build() {
                TransferTtMsg result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.E(result);
                }
                return result;
            }

            @Override
            public TransferTtMsg buildPartial() {
                TransferTtMsg result = new TransferTtMsg(this);
                result.msgType_ = msgType_;
                result.timestampMils_ = timestampMils_;
                result.belongRoomId_ = belongRoomId_;
                result.gameType_ = gameType_;
                result.data_ = data_;
                S();
                return result;
            }

            @Override
            public TransferTtMsgBuilder clone_2() {
                return super.clone_2();
            }

            @Override
            public g0_2.a_2 clone() {
                return clone_2();
            }

            @Override
            public TransferTtMsgBuilder A(
                    com.google.protobuf.q_2.g_2 field,
                    Object value) {
                return super.A(field, value);
            }

            @Override
            public TransferTtMsgBuilder n(
                    com.google.protobuf.q_2.g_2 field,
                    Object value) {
                return super.n(field, value);
            }

            @Override
            public TransferTtMsgBuilder b1(
                    d0_2 other) {
                if (other instanceof TransferTtMsg) {
                    return mergeTransferTtMsg((TransferTtMsg) other);
                } else {
                    super.b1(other);
                    return this;
                }
            }

            public TransferTtMsgBuilder mergeTransferTtMsg(TransferTtMsg other) {
                if (other == TransferTtMsg.getDefaultInstance()) {
                    return this;
                }
                if (other.getMsgType() != 0) {
                    setMsgType(other.getMsgType());
                }
                if (other.getTimestampMils() != 0L) {
                    setTimestampMils(other.getTimestampMils());
                }
                if (other.getBelongRoomId() != 0) {
                    setBelongRoomId(other.getBelongRoomId());
                }
                if (other.getGameType() != 0) {
                    setGameType(other.getGameType());
                }
                if (other.getData() != com.google.protobuf.j_2.b) {
                    setData(other.getData());
                }
                D(other.d());
                T();
                return this;
            }

            @Override
            public final TransferTtMsgBuilder D(
                    final Q0_2 unknownFields) {
                return super.D(unknownFields);
            }

            @Override
            public TransferTtMsgBuilder mergeFrom(
                    com.google.protobuf.k input,
                    w_2 extensionRegistry)
                    throws IOException {
                TransferTtMsg parsedMessage = null;
                try {
                    parsedMessage = TransferTtMsg.PARSER.c(input, extensionRegistry);
                } catch (L_2 e) {
                    parsedMessage = (TransferTtMsg) e.a();
                    throw e.m();
                } finally {
                    if (parsedMessage != null) {
                        mergeTransferTtMsg(parsedMessage);
                    }
                }
                return this;
            }

            public TransferTtMsgBuilder setMsgType(int value) {

                msgType_ = value;
                T();
                return this;
            }

            public TransferTtMsgBuilder setTimestampMils(long value) {

                timestampMils_ = value;
                T();
                return this;
            }

            public TransferTtMsgBuilder setBelongRoomId(int value) {

                belongRoomId_ = value;
                T();
                return this;
            }

            public TransferTtMsgBuilder setGameType(int value) {

                gameType_ = value;
                T();
                return this;
            }

            public TransferTtMsgBuilder setData(com.google.protobuf.j_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                data_ = value;
                T();
                return this;
            }

            @Override
            public final TransferTtMsgBuilder o1(
                    final Q0_2 unknownFields) {
                return super.o1(unknownFields);
            }
        }

        public static final TransferTtMsg DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new TransferTtMsg();
        }

        public static TransferTtMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final u0_2<TransferTtMsg>
                PARSER = new com.google.protobuf.c_2<TransferTtMsg>() {
            @Override
            public TransferTtMsg c(
                    com.google.protobuf.k input,
                    w_2 extensionRegistry)
                    throws L_2 {
                return new TransferTtMsg(input, extensionRegistry);
            }
        };

        public static u0_2<TransferTtMsg> parser() {
            return PARSER;
        }

        @Override
        public u0_2<TransferTtMsg> getParserForType() {
            return PARSER;
        }

        @Override
        public TransferTtMsg getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public static final com.google.protobuf.q_2.b_2
            internal_static_Envelope_descriptor;

    public static final
    I_2.f_2
            internal_static_Envelope_fieldAccessorTable;

    public static final com.google.protobuf.q_2.b_2
            internal_static_JoinRoomRq_descriptor;

    public static final
    I_2.f_2
            internal_static_JoinRoomRq_fieldAccessorTable;

    public static final com.google.protobuf.q_2.b_2
            internal_static_JoinRoomRs_descriptor;

    public static final
    I_2.f_2
            internal_static_JoinRoomRs_fieldAccessorTable;

    public static final com.google.protobuf.q_2.b_2
            internal_static_LeaveRoomRq_descriptor;

    public static final
    I_2.f_2
            internal_static_LeaveRoomRq_fieldAccessorTable;

    public static final com.google.protobuf.q_2.b_2
            internal_static_LeaveRoomRs_descriptor;

    public static final
    I_2.f_2
            internal_static_LeaveRoomRs_fieldAccessorTable;

    public static final com.google.protobuf.q_2.b_2
            internal_static_SendMsgRq_descriptor;

    public static final
    I_2.f_2
            internal_static_SendMsgRq_fieldAccessorTable;

    public static final com.google.protobuf.q_2.b_2
            internal_static_AckMsg_descriptor;

    public static final
    I_2.f_2
            internal_static_AckMsg_fieldAccessorTable;

    public static final com.google.protobuf.q_2.b_2
            internal_static_RqBeat_descriptor;

    public static final
    I_2.f_2
            internal_static_RqBeat_fieldAccessorTable;

    public static final com.google.protobuf.q_2.b_2
            internal_static_RsBeat_descriptor;

    public static final
    I_2.f_2
            internal_static_RsBeat_fieldAccessorTable;

    public static final com.google.protobuf.q_2.b_2
            internal_static_TransferTtMsg_descriptor;

    public static final
    I_2.f_2
            internal_static_TransferTtMsg_fieldAccessorTable;

    public static final com.google.protobuf.q_2.b_2
            internal_static_GameRouteRq_descriptor;

    public static final
    I_2.f_2
            internal_static_GameRouteRq_fieldAccessorTable;

    public static final com.google.protobuf.q_2.b_2
            internal_static_GameRouteRs_descriptor;

    public static final
    I_2.f_2
            internal_static_GameRouteRs_fieldAccessorTable;

    static {
        internal_static_Envelope_descriptor = getDescriptor().y().get(0);
        internal_static_Envelope_fieldAccessorTable = new I_2.f_2(
                internal_static_Envelope_descriptor,
                new String[]{"", "MsgType", "MsgSentMs", "RqBeat", "SendMsgRq", "JoinRoomRq", "LeaveRoomRq", "",
                        "", "RsBeat", "", "JoinRoomRs", "LeaveRoomRs", "ContentReq", "ContentResp"});
        internal_static_JoinRoomRq_descriptor = getDescriptor().y().get(1);
        internal_static_JoinRoomRq_fieldAccessorTable = new I_2.f_2(
                internal_static_JoinRoomRq_descriptor,
                new String[]{"RoomId", "UniqueId"});
        internal_static_JoinRoomRs_descriptor = getDescriptor().y().get(2);
        internal_static_JoinRoomRs_fieldAccessorTable = new I_2.f_2(
                internal_static_JoinRoomRs_descriptor,
                new String[]{"RoomId", "UniqueId"});
        internal_static_LeaveRoomRq_descriptor = getDescriptor().y().get(3);
        internal_static_LeaveRoomRq_fieldAccessorTable = new I_2.f_2(
                internal_static_LeaveRoomRq_descriptor,
                new String[]{"RoomId", "UniqueId"});
        internal_static_LeaveRoomRs_descriptor = getDescriptor().y().get(4);
        internal_static_LeaveRoomRs_fieldAccessorTable = new I_2.f_2(
                internal_static_LeaveRoomRs_descriptor,
                new String[]{"RoomId", "UniqueId"});
        internal_static_SendMsgRq_descriptor = getDescriptor().y().get(5);
        internal_static_SendMsgRq_fieldAccessorTable = new I_2.f_2(
                internal_static_SendMsgRq_descriptor,
                new String[]{"MsgType", "Data", "UniqueId", "TimestampMils", "BelongRoomId", "GameType"});
        internal_static_AckMsg_descriptor = getDescriptor().y().get(6);
        internal_static_AckMsg_fieldAccessorTable = new I_2.f_2(
                internal_static_AckMsg_descriptor,
                new String[]{"UniqueId"});
        internal_static_RqBeat_descriptor = getDescriptor().y().get(7);
        internal_static_RqBeat_fieldAccessorTable = new I_2.f_2(
                internal_static_RqBeat_descriptor,
                new String[]{"RoomId", "IsForeground", "OtherRoomId"});
        internal_static_RsBeat_descriptor = getDescriptor().y().get(8);
        internal_static_RsBeat_fieldAccessorTable = new I_2.f_2(
                internal_static_RsBeat_descriptor,
                new String[]{"Second"});
        internal_static_TransferTtMsg_descriptor = getDescriptor().y().get(9);
        internal_static_TransferTtMsg_fieldAccessorTable = new I_2.f_2(
                internal_static_TransferTtMsg_descriptor,
                new String[]{"", "RouteId", "LogicId", "PackageType", "Payload"});
        internal_static_GameRouteRq_descriptor = getDescriptor().y().get(10);
        internal_static_GameRouteRq_fieldAccessorTable = new I_2.f_2(
                internal_static_GameRouteRq_descriptor,
                new String[]{"GameId", "LogicId"});
        internal_static_GameRouteRs_descriptor = getDescriptor().y().get(11);
        internal_static_GameRouteRs_fieldAccessorTable = new I_2.f_2(
                internal_static_GameRouteRs_descriptor,
                new String[]{"GameId", "LogicId"});
    }

    public static com.google.protobuf.q_2.h_2
    getDescriptor() {
        return fileDescriptor;
    }


}
