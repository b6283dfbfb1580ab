/*
 * Decides how a gift or skill send is animated. checkAndDownload holds playback until the needed
 * resources are downloaded or a timeout fires. setupEffect then resolves local MP4, SVGA, sound,
 * PNG and JSON files, stores them in an EffectData and picks a SendType. loadGiftLocalProperties
 * reads the JSON file recorded by setupEffect, so it must run afterwards. buildEffectGiftSameBean
 * separately builds the PK score banner bean. The only shared state is the main-looper Handler
 * that runs the download timeouts.
 */
package app.gift.effect

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import app.common2.AppState
import app.config2.ConfigManager
import app.core.R as CoreR
import app.util5.dpToPxFloat
import app.gift6.GiftConstants
import gift.resource.GiftResourcePath
import app.gift8.GiftResourceUtil
import app.locale2.LocaleManager
import app.repository.ConfigRepository
import app.res.R
import app.router2.Router
import app.text.isNullish
import app.util5.DateTimeUtils
import app.util5.JsonUtils
import com.alrivio.business.gift.common.bean.EffectGiftSameBean
import com.alrivio.business.gift.common.bean.GiftResCompatDownloadBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.gift.GiftSend.SendType
import com.alrivio.feature.config.bean.AppConfiguration
import gift.GiftImageUtils
import gift.GiftUtils
import gift.download.GiftResDownloadModule
import java.io.File
import java.util.Date

object WelvaLioManager {
    private val TAG: String = WelvaLioManager::class.java.simpleName
    /**
     * Timeout runnables are posted here, so the timeout branch of checkAndDownload calls its
     * callback on the main thread. The thread used by the download callbacks depends on the
     * downloaders.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * 检测动画是否需要下载，需要时等待下载完成并处理动画播放邏輯
     */
    @JvmStatic
    fun checkAndDownload(send: GiftSend?, downloadTimeOut: Long, cb: (data: GiftSend?, result: Boolean) -> Unit) {
        // A zero timeout means no waiting at all: the callback reports success at once with the
        // untouched send, whether or not the resources exist locally.
        if (downloadTimeOut == 0L) {
            cb(send, true)
        } else {
            // Skill sends are checked against the skill downloader by the skill_id string. With a
            // null skillInfo this string is "null", because toString on a nullable receiver yields
            // that text.
            if (send?.isSkillEffect == true) {
                //技能动画检测下载
                if (ConfigRepository.getSkillResDownloader().needDownload(send.skillInfo?.skill_id.toString(), send.skillInfo?.resource)) {
                    GiftConstants.featureLogger.info(TAG, "checkAndDownload::needDownload = true,id = ${send.skillInfo?.skill_id}，timeout=$downloadTimeOut")
                    // This local flag is shared by the timer and the download callbacks. After the
                    // timer sets it, any later download result returns early and does not call cb
                    // again. If the download finishes first, removeCallbacks cancels the timer
                    // instead. Example with a timeout of 3000: a success after 2 s gives cb(send,
                    // true); if nothing arrives by 3 s, the caller gets cb(send, false) and the
                    // late result is dropped.
                    var isTimeout = false
                    val runnable = Runnable {
                        isTimeout = true
                        // A timeout passes the original send with false, while a failed download
                        // passes null with false. Callers can therefore tell the two cases apart
                        // by whether data is null.
                        cb(send, false)
                        GiftConstants.featureLogger.info(TAG, "checkAndDownload::id = ${send.skillInfo?.skill_id}, download timeout")
                    }
                    mainHandler.postDelayed(runnable, downloadTimeOut)
                    // The resource list is fetched first, and only then is this skill's resource
                    // updated. Both steps re-check the timeout flag before going on.
                    ConfigRepository.getSkillResDownloader().fetchResources {
                        if (isTimeout) return@fetchResources
                        ConfigRepository.getSkillResDownloader().updateResource(send.skillInfo?.skill_id.toString(), true, send.skillInfo?.resource) { result: Boolean ->
                            if (isTimeout) return@updateResource
                            mainHandler.removeCallbacks(runnable)
                            if (result) {
                                cb(send, true)
                                GiftConstants.featureLogger.info(TAG, "checkAndDownload::needDownload::id = ${send.skillInfo?.skill_id}, download success")
                            } else {
                                // On a failed download the send is replaced by null, so the caller
                                // has nothing left to play.
                                cb(null, false)
                                GiftConstants.featureLogger.info(TAG, "checkAndDownload::needDownload::id = ${send.skillInfo?.skill_id}, download fail")
                            }
                        }
                    }
                } else {
                    GiftConstants.featureLogger.info(TAG, "checkAndDownload::needDownload = false,id = ${send.skillInfo?.skill_id}")
                    cb(send, true)
                }
            } else {
                //礼物检测下载
                if (GiftResDownloadModule.obtainDownloader().canDownload(GiftResCompatDownloadBean(send?.gift?.id.toString(), send?.gift?.special_effects_url, send?.gift?.h265Url, send?.gift?.compress_lower_url))) {
                    GiftConstants.featureLogger.info(TAG, "checkAndDownload::needDownload = true,id = ${send?.gift?.id}，timeout=$downloadTimeOut")
                    var isTimeout = false
                    val runnable = Runnable {
                        isTimeout = true
                        cb(send, false)
                        GiftConstants.featureLogger.info(TAG, "checkAndDownload::id = ${send?.gift?.id}, download timeout")
                    }
                    // This uses the same timer, flag and callback contract as the skill branch
                    // above, with the gift id used in the log lines.
                    mainHandler.postDelayed(runnable, downloadTimeOut)
                    GiftResDownloadModule.obtainDownloader().downSingleGiftRes(GiftResCompatDownloadBean(send?.gift?.id.toString(), send?.gift?.special_effects_url, send?.gift?.h265Url, send?.gift?.compress_lower_url), true) { result: Boolean ->
                        if (isTimeout) return@downSingleGiftRes
                        mainHandler.removeCallbacks(runnable)
                        if (result) {
                            cb(send, true)
                            GiftConstants.featureLogger.info(TAG, "checkAndDownload::needDownload::id = ${send?.gift?.id}, download success")
                        } else {
                            cb(null, false)
                            GiftConstants.featureLogger.info(TAG, "checkAndDownload::needDownload::id = ${send?.gift?.id}, download fail")
                        }
                    }
                } else {
                    GiftConstants.featureLogger.info(TAG, "checkAndDownload::needDownload = false,id = ${send?.gift?.id}")
                    cb(send, true)
                }
            }
        }
    }

    /**
     * 解析动画路径
     */
    @JvmStatic
    fun setupEffect(data: GiftSend?): GiftSend? {
        // A skill send without skillInfo does not take this branch. It falls through to the gift
        // logic below.
        if (data?.isSkillEffect == true && data.skillInfo != null) {
            return setupSkillEffect(data)
        }
        val gift = data?.gift
        if (data != null && gift != null) {
            // When the user sends a face gift themselves, the bundle is refreshed and a missing
            // bundle triggers a download. That download is fire-and-forget (empty callback), and
            // effect resolution continues without waiting for it.
            if (GiftUtils.run { data.isSentBySelf() } && data.special?.face == true) {
                //自己发送百变脸礼物.标记缓存
                GiftUtils.updateFaceTrackBundle(gift, null)
                if (!GiftUtils.run { data.hasFaceTrackBundle() }) {
                    GiftResDownloadModule.obtainDownloader().downSingleGiftRes(GiftResCompatDownloadBean(gift.id.toString(), gift.special_effects_url, gift.h265Url, gift.compress_lower_url), true) { }
                }
            }
            val effectData = GiftSend.EffectData()
            // These paths are relative candidates. The isNullish checks below treat an empty or
            // null result from resolveExistingPath as "file not present".
            val svgaEffectPath = "svga_res/gift_id_${gift.id}.svga"
            val svgaEffectAbsPath = GiftResourceUtil.resolveExistingPath(AppState.context, svgaEffectPath)
            val soundEffectPath = "svga_res/music_${gift.id}.mp3"
            val soundEffectAbsPath = GiftResourceUtil.resolveExistingPath(AppState.context, soundEffectPath)
            // A null gift id gives an empty MP4 path, so the MP4 is treated as absent.
            val mp4EffectPath = gift.id?.toString()?.let { GiftResDownloadModule.obtainDownloader().getGiftResPath(it) } ?: ""
            var mp4EffectAbsPath = GiftResourceUtil.resolveExistingPath(AppState.context, mp4EffectPath)
            var svgaEffectAbsPathFinal = svgaEffectAbsPath
            //特殊情况: 当服务器传来的mp4比本地svga新, 则以服务器传来的mp4为主
            if (!mp4EffectAbsPath.isNullish() && !svgaEffectAbsPathFinal.isNullish() && gift.category != Gift.ringType) {
                val mp4FileModifiedTime = mp4EffectAbsPath?.let { File(it).lastModified() } ?: 0
                val svgaFileModifiedTime = svgaEffectAbsPathFinal?.let { File(it).lastModified() } ?: 0
                if (mp4FileModifiedTime > svgaFileModifiedTime) {
                    svgaEffectAbsPathFinal = ""
                } else {
                    mp4EffectAbsPath = ""
                }
                GiftConstants.featureLogger.info(TAG, "mp4FileModifiedTime: $mp4FileModifiedTime ,svgaFileModifiedTime:$svgaFileModifiedTime")
            }

            //Log
            GiftConstants.featureLogger.info(TAG, "setEffect :: svgaEffectPath = $svgaEffectPath, svgaEffectAbsPath = $svgaEffectAbsPathFinal\nsoundEffectPath = $soundEffectPath, soundEffectAbsPath = $soundEffectAbsPath\nmp4EffectPath = $mp4EffectPath, mp4EffectAbsPath = $mp4EffectAbsPath")
            //特殊情况：当mp4存在, mp4为最优先播放
            var effectType: SendType? = null
            // The MP4 is chosen only while the downloader reports nothing left to fetch for this
            // gift. Otherwise an existing SVGA is used, together with its optional sound file.
            if (!mp4EffectAbsPath.isNullish() && !GiftResDownloadModule.obtainDownloader().canDownload(GiftResCompatDownloadBean(gift.id.toString(), gift.special_effects_url, gift.h265Url, gift.compress_lower_url))) {
                effectType = SendType.Mp4
                effectData.mp4EffectAbsPath = mp4EffectAbsPath
            } else if (!svgaEffectAbsPathFinal.isNullish()) {
                effectType = SendType.SVGA
                effectData.svgaEffectAbsPath = svgaEffectAbsPathFinal
                effectData.soundEffectAbsPath = soundEffectAbsPath
                // Only avatar-type gifts on the SVGA path get the dynamic texts and the receiver
                // avatar image.
                if (gift.category == Gift.avatarType) {
                    applyAvatarFrameTexts(data, effectData)
                }
            }
            //特殊情况: 如果是厅麦位飞虫礼物，则优先选择, 如果mp4存在，则选择mp4
            if (gift.category == Gift.ringType) {
                val ringEffectPath = "svga_res/ring_gift_id_${gift.id}.svga"
                val ringEffectAbsPath = GiftResourceUtil.resolveExistingPath(AppState.context, ringEffectPath)
                if (!mp4EffectAbsPath.isNullish()) {
                    effectType = SendType.Mp4
                    effectData.mp4EffectAbsPath = mp4EffectAbsPath
                } else if (!ringEffectAbsPath.isNullish()) {
                    effectType = SendType.SVGA
                    effectData.svgaEffectAbsPath = ringEffectAbsPath
                } else {
                    effectType = null
                }
            }
            //特殊情况: mp4, svga不存在，则下载
            if (effectType == null) {
                // When no playable file exists, the send is classed by price and a background
                // download is started for later sends. Example: a price of 999 gives LowPrice and
                // 1000 gives HighPrice.
                effectType = if (gift.price < 1000) SendType.LowPrice else SendType.HighPrice
                GiftResDownloadModule.obtainDownloader().downSingleGiftRes(GiftResCompatDownloadBean(gift.id.toString(), gift.special_effects_url, gift.h265Url, gift.compress_lower_url), true) { }
            }
            //特殊情况: 如果支持多麦位动效, 这种情况下只走麦位动画
            if (effectType == SendType.SVGA && gift.multi_mic_effect_flag) {
                effectType = SendType.MIC_FLY
            }
            //麦位动画礼物 或 呼呼喵调用方式
            if (gift.category == Gift.micEffectType || gift.avatar_frame_effect_flag || data.officialAnnouncementGift) {
                val pngPath = "svga_res/gift_id_${gift.id}.png"
                val pngFileAbsPath = GiftResourceUtil.resolveExistingPath(AppState.context, pngPath)
                val svgaPath = "svga_res/gift_id_${gift.id}.svga"
                val svgaFileAbsPath = GiftResourceUtil.resolveExistingPath(AppState.context, svgaPath)
                val avatarGiftSvgaUrl = "svga_res/avatar_gift_id_${gift.id}.svga"
                val avatarSvgaAbsPath = GiftResourceUtil.resolveExistingPath(AppState.context, avatarGiftSvgaUrl)
                val mp4Path = GiftResDownloadModule.obtainDownloader().getGiftResPath(gift.id.toString())
                val mp4Url = GiftResourceUtil.resolveExistingPath(AppState.context, mp4Path)

                val jsonPath = "svga_res/gift_id_${gift.id}.json"
                val jsonFileAbsPath = GiftResourceUtil.resolveExistingPath(AppState.context, jsonPath)
                if (!mp4Url.isNullish()) {
                    effectData.mp4EffectAbsPath = mp4Url
                }
                // Avatar-frame gifts take the avatar_gift_id SVGA in place of the plain gift_id
                // SVGA.
                if (gift.avatar_frame_effect_flag) {
                    if (!avatarSvgaAbsPath.isNullish()) {
                        effectData.svgaEffectAbsPath = avatarSvgaAbsPath
                    }
                } else {
                    if (!svgaFileAbsPath.isNullish()) {
                        effectData.svgaEffectAbsPath = svgaFileAbsPath
                    }
                }
                if (!pngFileAbsPath.isNullish()) {
                    effectData.pngAbsPath = pngFileAbsPath
                }
                if (!jsonFileAbsPath.isNullish()) {
                    // loadGiftLocalProperties later reads this path to parse the gift's local
                    // properties.
                    effectData.jsonLocalPropertiesPath = jsonFileAbsPath
                }
            }
            // The type assignments from here on override one another in order. MIC_EFFECT is
            // replaced by FLOAT_AVATAR_NICKNAME for avatar-frame or announcement gifts, and a
            // mount effect forces Mp4 over everything else.
            if (gift.category == Gift.micEffectType) {
                effectType = SendType.MIC_EFFECT
            }
            if (gift.avatar_frame_effect_flag || data.officialAnnouncementGift) {
                //当前呼呼喵调用方式
                effectType = SendType.FLOAT_AVATAR_NICKNAME
            }

            if (data.isMountEffect) {
                effectType = SendType.Mp4
                // A mount effect uses the full gift path directly, replacing any MP4 path chosen
                // earlier.
                effectData.mp4EffectAbsPath = GiftResourcePath.getFullGiftPath(gift.id.toString())
            }
            GiftConstants.featureLogger.info(TAG, "setEffect :: effectType = $effectType")
            // The same instance is changed in place and returned. The method returns null only
            // when the send or its gift is null.
            data.type = effectType
            data.effect = effectData
            return data
        }
        return null
    }

    /**
     * 构建PK加分动效的礼物数据
     */
    @JvmStatic
    fun buildEffectGiftSameBean(data: GiftSend?): EffectGiftSameBean? {
        // Without a gift no bean is built.
        val gift = data?.gift ?: return null
        val isAudio = Router.request("/get/room_name") is String
        val configuration = ConfigManager.getModuleConfig().get() as AppConfiguration?
        val familyAudioVoiceRate = configuration?.tt_ab_switch?.ab_live_pk?.pk_family_score_rate ?: 100f
        // A null or empty target list counts as one target.
        val numbers = data.targets?.size?.takeIf { it > 0 } ?: 1
        // Example: a rose price of 10 with 3 targets, gift_count 2 and rate 100 gives 10 * 3 * 2 *
        // 100 = 6000. title2 shows this value truncated by toInt.
        val totalPK = data.getRosePrice() * numbers * gift.gift_count * familyAudioVoiceRate
        val builder = StringBuilder()
        // Target nicknames are joined with "、" and no trailing separator. Without a list, the
        // single target's nickname or an empty string is used.
        if (!data.targets.isNullOrEmpty()) {
            data.targets?.forEachIndexed { index, member ->
                builder.append(member.nickname)
                if (index != (data.targets?.size?.minus(1) ?: 0)) {
                    builder.append("、")
                }
            }
        } else {
            builder.append(data.target?.nickname ?: "")
        }
        val beal = EffectGiftSameBean()
        beal.gift = data.gift
        beal.member = data.member
        beal.target = data.target
        beal.targets = data.targets
        beal.title1 = "${data.member?.nickname} ${LocaleManager.getString(R.string.lang_872)} $builder"
        // title2 is built from a localized prefix, a plus sign, the whole-number score and a
        // localized unit.
        beal.title2 = "${LocaleManager.getString(R.string.lang_863)}+${totalPK.toInt()}${LocaleManager.getString(CoreR.string.pk_score_unit)}"
        beal.cacheQueue.add(gift)
        beal.type = SendType.ROSE_PK_SCORE
        // 动画播放时长
        setBeanDuration(beal)
        setupRoseEffect(beal)
        return beal
    }

    /**
     * 设置头像框动效的动态文字
     */
    private fun applyAvatarFrameTexts(data: GiftSend, effect: GiftSend.EffectData) {
        // The four keys are paired by index with the entries of dynamicImageUrlList and
        // dynamicSetups set below. The first three entries carry text and the last carries the
        // avatar image URL.
        effect.dynamicImageKeyList = arrayOf("HHMCtext", "SLNCtext", "YXQtext", "tx")
        val gift = data.gift
        val expireAt = gift?.avatar_frame_expire_at
        var avatarYXQtext = ""
        var avatarSLNCtext = ""
        if (expireAt != null && expireAt > 0) {
            // expireAt is treated as seconds and multiplied by 1000 for Date. The date part uses
            // the "M/d" pattern and the time part "HH:mm". Both stay empty unless expireAt is
            // positive.
            avatarYXQtext = DateTimeUtils.formatDate(Date(expireAt * 1000), "M/d")
            avatarSLNCtext = DateTimeUtils.formatDate(Date(expireAt * 1000), "HH:mm")
        }
        val text = data.member?.nickname ?: ""
        val avatarFrameEffectText = when {
            // The flag blanks this text entirely. Otherwise an empty nickname gives the lang_4459
            // string alone, and a present nickname gives the nickname, a space and the lang_4627
            // string.
            data.notShowAvatarNickname -> ""
            else -> if (text.isNullish()) {
                LocaleManager.getString(R.string.lang_4459)
            } else {
                text + " " + LocaleManager.getString(R.string.lang_4627)
            }
        }
        // avatar_url is preferred, and avatar is used only when it is null. A null circle URL
        // becomes an empty string.
        val toAvatarUrl = data.target?.avatar_url ?: data.target?.avatar
        var imgUrl = GiftImageUtils.getCircleImageUrl(toAvatarUrl) ?: ""
        if (!imgUrl.isNullish()) {
            effect.dynamicImageKeyList = arrayOf("HHMCtext", "SLNCtext", "YXQtext", "tx")
        }
        val avatarHHMCtext = data.gift?.name ?: ""
        // The expiry line appears only when there is a positive expiry. It then reads as a
        // localized label followed by the date and the time.
        val avatarYXQText = if (expireAt != null && expireAt > 0) "${LocaleManager.getString(R.string.lang_5392)}：$avatarYXQtext $avatarSLNCtext" else ""
        effect.dynamicImageUrlList = arrayOf(avatarHHMCtext, avatarFrameEffectText, avatarYXQText, imgUrl)
        effect.dynamicSetups = intArrayOf(1, 1, 1, 0)

        // Three paints are built for the three text entries. The second paint's size depends on
        // the same nickname check as its text: 11dp for the fallback string and 9dp when a
        // nickname is shown.
        val aPaint = TextPaint()
        aPaint.color = Color.parseColor("#84DCFF")
        aPaint.textSize = 15.0F.dpToPxFloat()
        aPaint.isFakeBoldText = true
        val bPaint = TextPaint()
        bPaint.color = Color.parseColor("#ffffff")
        if (text.isNullish()) {
            bPaint.textSize = 11.0F.dpToPxFloat()
        } else {
            bPaint.textSize = 9.0F.dpToPxFloat()
        }
        val cPaint = TextPaint()
        cPaint.color = Color.parseColor("#ffffff")
        cPaint.textSize = 9.0F.dpToPxFloat()
        effect.dynamicTextPaintList = arrayListOf(aPaint, bPaint, cPaint)
    }

    /**
     * 读取本地动画配置
     */
    fun loadGiftLocalProperties(giftSend: GiftSend?): GiftSend? {
        try {
            val gift = giftSend?.gift ?: return null
            // Only avatar-frame or announcement gifts carry a local properties file. Every other
            // send is returned untouched.
            if (!gift.avatar_frame_effect_flag && !giftSend.officialAnnouncementGift) {
                return giftSend
            }
            // This relies on setupEffect having stored the JSON path. If no path was stored,
            // nothing is parsed.
            val jsonPath = giftSend.effect?.jsonLocalPropertiesPath ?: return giftSend
            if (jsonPath.isNullish()) return giftSend
            // Any failure here, such as a missing file or JSON that does not parse, is swallowed
            // by the catch below. The send is then returned without properties.
            val giftLocalProperties = JsonUtils.fromJson(File(jsonPath).readText(), GiftSend.GiftLocalProperties::class.java)
            if (giftSend.effect == null) {
                giftSend.effect = GiftSend.EffectData()
            }
            giftSend.effect?.giftLocalProperties = giftLocalProperties
        } catch (e: Throwable) {
            // ignore
        }
        // The method returns null only when the send or its gift is null.
        return giftSend
    }


    private fun setBeanDuration(giftBean: EffectGiftSameBean?) {
        if(giftBean == null) return
        giftBean.duration =
            when {
                // The listed gift ids get 7000 whatever their price. Otherwise the price decides.
                // Example: a price of 199 gives 3000 and 200 gives 5000. A bean with no gift
                // counts as id 0 and price 0, so it gets 3000.
                arrayOf(8, 21, 49, 87, 88, 89).contains(giftBean.gift?.id ?: 0) -> 7000
                giftBean.gift?.price ?: 0 <= 199 -> 3000
                else -> 5000
            }
    }

    private fun setupSkillEffect(data: GiftSend): GiftSend? {
        // A send without skillInfo is returned unchanged, with no type or effect set.
        val skillInfo = data.skillInfo ?: return data
        val effectData = GiftSend.EffectData()
        //Svga
        val svgaEffectPath = "skill_res/skill_effect_id_${skillInfo.skill_id}.svga"
        val mp4EffectPath = "skill_res/skill_effect_id_${skillInfo.skill_id}.mp4"
        val mp4EffectAbsPath = GiftResourceUtil.resolveExistingPath(AppState.context, mp4EffectPath)
        val svgaEffectAbsPath = GiftResourceUtil.resolveExistingPath(AppState.context, svgaEffectPath)
        val hasMp4 = mp4EffectAbsPath != null && !mp4EffectAbsPath.isNullish()
        val hasSvga = svgaEffectAbsPath != null && !svgaEffectAbsPath.isNullish()
        val type: SendType?
        if (hasMp4 && hasSvga) {
            type =
                if ((mp4EffectAbsPath?.let { File(it).lastModified() } ?: 0) >= (svgaEffectAbsPath?.let { File(it).lastModified() } ?: 0)) {
                    effectData.mp4EffectAbsPath = mp4EffectAbsPath
                    SendType.Mp4
                } else {
                    effectData.svgaEffectAbsPath = svgaEffectAbsPath
                    SendType.SVGA
                }
        } else if (hasMp4) {
            effectData.mp4EffectAbsPath = mp4EffectAbsPath
            type = SendType.Mp4
        } else if (hasSvga) {
            effectData.svgaEffectAbsPath = svgaEffectAbsPath
            type = SendType.SVGA
        } else {
            // With no local file the type is null, but an empty EffectData is still attached
            // below.
            type = null
        }

        data.type = type
        data.effect = effectData
        return data
    }

    /**
     * 设置火力值
     */
    private fun setupRoseEffect(giftBean: EffectGiftSameBean?) {
        if (giftBean == null) return
        // Gifts priced under 500, or with no gift, get no rose effect at all.
        if (giftBean.gift?.price ?: 0 < 500) return
        val aEffect = GiftSend.EffectData()
        giftBean.effect = aEffect
        when {
            // Prices of 9000 and above use the super rose SVGA with no dynamic images.
            giftBean.gift?.price ?: 0 >= 9000 -> {
                aEffect.svgaName = "super_rose_effect.svga"
            }

            else -> {
                aEffect.svgaName = "rose_effect.svga"
                // The two keys are paired with two drawable ids stored as strings. Because 9000
                // and above is handled earlier, the 5000..Int.MAX_VALUE range here only covers
                // prices from 5000 to 8999.
                giftBean.effect?.dynamicImageKeyList = arrayOf("img_19", "img_20")
                val imageResIdList = when (giftBean.gift?.price ?: 0) {
                    in 500..1999 -> arrayOf(R.drawable.ic_paper_500, R.drawable.ic_paper_501)
                    in 2000..4999 -> arrayOf(R.drawable.ic_paper_2000, R.drawable.ic_paper_2001)
                    in 5000..Int.MAX_VALUE -> arrayOf(R.drawable.ic_paper_9000, R.drawable.ic_paper_9001)
                    else -> arrayOf(R.drawable.ic_paper_500, R.drawable.ic_paper_501)
                }
                giftBean.effect?.dynamicImageUrlList = Array(imageResIdList.size) { index -> imageResIdList[index].toString() }
                giftBean.effect?.dynamicSetups = intArrayOf(2, 2)
            }
        }
    }
}
