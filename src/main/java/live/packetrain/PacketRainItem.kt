package live.packetrain

// 包雨道具item信息
class PacketRainItem(
    var type: Int? = 0,
    var imgRes: Int = 0,
    var clickEffectSvgaRes: String = "public_live_packet_rain_item_click_effect_coin.svga",
    var value: Int? = 0,
    var name: String? = null,
    var extraData: Any? = null
)
