/*
 * Collects registration input, then creates the account and completes login. The screen binds a
 * lifecycle and calls loadData, which fetches per-gender default avatars and nickname lists.
 * Setters record gender, nickname, birthday and avatar choices into shared fields.
 * fillThirdPartyInfo creates the member, saves the id, token and member, fetches a token, posts a
 * login event, uploads tags and one avatar, then goes home. A default avatar is shown only while
 * no avatar and no local path is set, and nickname suggestions cycle through the list for the
 * current gender.
 */
package com.velneto.register

import androidx.lifecycle.Lifecycle
import app.client.NetworkManager
import androidx.lifecycle.coroutineScope
import app.analytics2.AdjustTracker
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.date.TimeUtils
import app.event.EventBusHelper
import app.event4.LoginEvent
import app.locale2.LocaleManager
import app.login.LoginLog
import app.queue.ThreadUtils
import app.register.api.MemberRegisterApi
import app.register.api.MemberRegistrar
import app.router2.Router
import app.text.isNullish
import com.cydanix.feature.member.tags.bean.UserTag
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.select.county.model.CountryListBean
import java.io.File
import java.util.Calendar
import java.util.Locale

interface RegisterPresenter {
    fun loadData(forceRandomNameAndAvatar: Boolean = false)

    fun uploadAvatar(path: String);

    /**
     * 三方填充资料
     */
    fun fillThirdPartyInfo(thirdPartyAvatar: String?, inviteCode: String)

    fun setAvatar(avatar:String?)
    fun chooseAvatar()

    fun getGender(): Int
    fun setGender(gender: Int)
    fun setNickname(name: String?)
    fun setBirthday(year: Int, month: Int, day: Int)
    fun bindLifecycle(lifecycle:Lifecycle)
    fun fetchInviteInfo()
}

class RegisterPresenter2(
    private val authId: String,
    private val partition: String?,
    private val view: RegisterView,
    private val repo: MemberRegistrar
) : RegisterPresenter {

    private val TAG = "RegisterPresenter"

    /**
     * Set by setBirthday as the current year minus the birth year; month and day are ignored. A
     * birth year 20 below the current year gives 20 even if the birthday has not yet come.
     */
    private var age: Int = 0

    /**
     * Text in the form yyyy-MM-dd, written by setBirthday; if it is never set, an empty birthday
     * is sent.
     */
    private var birth: String? = null

    private var maleAvatar: String? = null

    private var femaleAvatar: String? = null

    private var avatar: String? = null

    /**
     * Position of the next suggestion in the current gender's nickname list; chooseAvatar wraps it
     * to 0 once it passes the end.
     */
    private var nicknameIndex = 0

    // 可以为空，值为空代表不开启该功能
    private var tags: MutableList<UserTag>? = null

    /**
     * Path of a local image recorded by uploadAvatar; it wins over the third-party and default
     * avatars when the account is created.
     */
    private var avatarPath: String? = null

    /**
     * LifeCycle
     */
    private var lifecycle: Lifecycle? = null

    private var countryBean: CountryListBean.CountryBean? = null

    private var nickname: String = ""

    /**
     * Stays -1 until setGender runs. Every value other than 1 picks the male avatar and nickname
     * list.
     */
    private var gender = -1

    private var maleNicknames: ArrayList<String> = arrayListOf()

    private var femaleNicknames: ArrayList<String> = arrayListOf()

    private fun logMessage(msg: String) {
    }

    /**
     * A forced refresh first drops any picked local image. The gender's server avatar is then
     * shown only if no avatar and no local path remain. If no nickname is set yet, one is
     * suggested.
     */
    private fun refreshAvatar(forceRandomNameAndAvatar: Boolean) {
        if (forceRandomNameAndAvatar) {
            this.avatarPath = null
        }
        if (this.avatar.isNullOrEmpty() && this.avatarPath.isNullOrEmpty()) {
            if (gender == 1) {
                if (!this.femaleAvatar.isNullOrEmpty()) {
                    view.showServerAvatar(this.femaleAvatar!!)
                }
            } else {
                if (!this.maleAvatar.isNullOrEmpty()) {
                    view.showServerAvatar(this.maleAvatar!!)
                }
            }
        }
        if (nickname.isNullish()) {
            chooseAvatar()
        }
    }

    /**
     * Posted to the main thread because it touches the view and the router. It clears the loading
     * state and opens home with clear_stack, passing gender and age.
     */
    private fun navigateHome() {
        ThreadUtils.runOnMainDelayed {
            view.setLoading(false)
            Router.navigateWithParams(
                "/home",
                "new_register" to true,
                "clear_stack" to true,
                "gender" to gender,
                "age" to age
            )
        }
    }

    /**
     * A blank path or a missing file reports false without uploading. The caller's callback still
     * runs, so navigation goes ahead.
     */
    private fun uploadAvatarFile(filePath: String?, callback: ((success: Boolean) -> Unit)) {
        if (filePath == null || filePath.isNullish()) {
            callback.invoke(false)
            return
        }
        val file = File(filePath)
        if (file.exists().not()) {
            logMessage("$filePath is not exits")
            callback.invoke(false)
            return
        }
        repo.uploadAvatarFile(filePath, 1) { success, msg ->
            logMessage("uploadAvatarFile success:" + success + ", msg:" + msg)
            callback.invoke(success)
        }
    }

    /**
     * Same contract for a remote URL: a blank URL reports false at once.
     */
    private fun uploadAvatarUrl(url: String?, callback: ((success: Boolean) -> Unit)) {
        if (url == null || url.isNullish()) {
            callback.invoke(false)
        } else {
            repo.uploadAvatarUrl(url, 1) { success, _ ->
                callback.invoke(success)
            }
        }
    }

    /**
     * An empty list sends nothing, and the update result is passed only to logMessage.
     */
    private fun uploadTags(tags: MutableList<UserTag>) {
        if (tags.isEmpty()) {
            return
        }
        repo.updateUserTags(tags = tags) { success, statusCode, error, data ->
            logMessage("uploadTags success:" + success + ", statusCode:" + statusCode + " error" + error + " data:" + data)
        }
    }

    /**
     * countryCode is always sent empty here, whatever countryBean holds.
     */
    override fun fillThirdPartyInfo(thirdPartyAvatar: String?, inviteCode: String) {
        logMessage("submit :: authId = $authId, gender = $gender, name = $nickname, birth = $birth")
        view.setLoading(true)

        val start = System.currentTimeMillis()
        val network = AdjustTracker.network
        val campaign = AdjustTracker.campaign
        logMessage("network:" + network + " campaign:" + campaign + " clickLabel:" + AdjustTracker.clickLabel)

        // 1.创建账号
        repo.createMember(
            authId = authId,
            countryCode = "",
            sex = gender,
            nickname = nickname,
            age = age,
            birthday = birth.orEmpty(),
            partition = partition,
            network = network,
            campaign = campaign,
            inviteCode = inviteCode
        ) { success: Boolean, msg: String?, data: Member? ->
            val end = System.currentTimeMillis()
            val costTime = (end - start) / 1000.0
            logMessage("33-time:end:$costTime")
            if (success) {
                AuthManager.saveUserId(data?.id)
                AuthManager.saveAuthToken(data?.token)
                // Fills created_at with the current time in epoch seconds when the server left it
                // out; for example, 12345678 ms becomes "12345".
                if (data?.created_at == null && data != null) {
                    data.created_at = (TimeUtils.currentMillis() / 1000).toString()
                }

                // Saved now so the member is available at once, and saved again after the avatar
                // fields below are set.
                AuthManager.memberManager.saveMember(data)

                analytics.Analytics.config.userId = data?.id.orEmpty()
                //拉取TOKEN
                val startT = System.currentTimeMillis()
                // Every step after account creation waits for this token fetch to finish.
                app.network.NetworkManager.fetchToken("register") {
                    val endT = System.currentTimeMillis()
                    val costTimeT = (endT - startT) / 1000.0
                    logMessage("34-time:end:$costTimeT")

                    // 广播 - 登录成功
                    EventBusHelper.post2(
                        LoginEvent(
                            data?.id ?: "",
                            data?.member_id ?: "",
                            data?.token ?: "",
                            true
                        )
                    )

                    // 上传个性标签
                    tags?.let {
                        uploadTags(it)
                    }

                    // 本地头像优先，其次第三方头像，最后默认头像
                    if (!avatarPath.isNullish()) {
                        uploadAvatarFile(avatarPath) {
                            navigateHome()
                        }
                        data?.reg_local_avatar_path = avatarPath
                    } else if (thirdPartyAvatar != null && !thirdPartyAvatar.isNullish()) {
                        repo.uploadWxAvatar(thirdPartyAvatar) {
                            navigateHome()
                        }
                        data?.avatar = thirdPartyAvatar
                    } else {
                        // Uses the same gender rule as the rest of the presenter: 1 picks the
                        // female default, any other value the male one.
                        val defaultDefAvatar: String? = if (this.gender == 1) {
                            this.femaleAvatar
                        } else {
                            this.maleAvatar
                        }

                        val startA = System.currentTimeMillis()
                        uploadAvatarUrl(defaultDefAvatar) {
                            val endA = System.currentTimeMillis()
                            val costTimeA = (endA - startA) / 1000.0
                            logMessage("35-time:end:$costTimeA")
                            navigateHome()
                        }
                        data?.avatar = defaultDefAvatar
                    }
                    AuthManager.memberManager.saveMember(data)
                }
            } else {
                // On failure only the loading state is cleared, and a toast appears only when the
                // server sent a message.
                view.setLoading(false)
                if (!msg.isNullOrBlank()) {
                    ToastUtils.showTextToast(
                        LocaleManager.getString2(R.string.alrivio_create_account_fail) + msg
                    )
                }
            }
        }
    }

    override fun fetchInviteInfo() {
        // 获取邀请信息
        val clickLabel = AdjustTracker.clickLabel
        // Does nothing until bindLifecycle has run. The request runs in the lifecycle's coroutine
        // scope, so it is cancelled when that lifecycle is destroyed.
        lifecycle?.run {
            this.coroutineScope.launchSafe {
                val api = NetworkManager.createService(MemberRegisterApi::class.java)
                val info = api.getInviteInfo(clickLabel)
                // A null response shows an empty invite code and a null reward.
                val code = info?.inviteCode ?: ""
                val red = info?.inviteeRedPacket
                view.showInviteCode(code)
                view.showInviteReward(red)
            }
        }
    }

    /**
     * Only records the path; the upload itself happens in fillThirdPartyInfo after the account
     * exists.
     */
    override fun uploadAvatar(path: String) {
        this.avatarPath = path
    }

    override fun loadData(refreshNick: Boolean) {
        // 获得注册页配置信息
        val countryCode = countryBean?.code ?: ""
        repo.getRegResource(countryCode) { info ->
            if (info == null) {
                return@getRegResource
            }

            maleAvatar = info.def_avatar_male
            femaleAvatar = info.def_avatar_female
            //载入性别的昵称数据
            info.def_nicknames_male?.takeIf { it.isNotEmpty() }
                ?.let { maleNicknames.clear(); maleNicknames.addAll(it) }
            info.def_nicknames_female?.takeIf { it.isNotEmpty() }
                ?.let { femaleNicknames.clear(); femaleNicknames.addAll(it) }
            // 填充默认昵称和头像
            ThreadUtils.runOnMainDelayed {
                refreshAvatar(refreshNick)
            }
        }
    }

    /**
     * Shows the next nickname for the current gender and advances the index. With 3 names, the
     * index reaches 3 after the third call and is reset to 0, so the fourth call shows the first
     * name again.
     */
    override fun chooseAvatar() {
        val nicknames = if (gender == 1) femaleNicknames else maleNicknames
        if (nicknames.isNotEmpty()) {
            if (nicknameIndex > nicknames.size - 1) {
                nicknameIndex = 0
            }
            view.showNickname(nicknames[nicknameIndex++])
        }
    }

    override fun bindLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }

    override fun getGender(): Int {
        return gender
    }

    override fun setBirthday(year: Int, month: Int, day: Int) {
        LoginLog.logger.info(TAG, "setBirth :: year = $year, month = $month, day = $day")
        val cal = Calendar.getInstance()
        val nowYear = cal.get(Calendar.YEAR)
        age = nowYear - year
        // Month and day are zero-padded as given; year 5, month 3 and day 7 become "0005-03-07".
        birth = String.format(Locale.US, "%04d-%02d-%02d", year, month, day)
    }

    override fun setAvatar(avatar: String?) {
        this.avatar = avatar
    }

    override fun setGender(gender: Int) {
        LoginLog.logger.info(TAG, "setGender :: gender = $gender")
        // 性别发生变化，在头像没设置的情况下，重置头像
        if (this.gender != gender && avatar.isNullish() && avatarPath.isNullish()) {
            if (gender == 1) {
                // Female
                femaleAvatar?.let {
                    view.showServerAvatar(it)
                }
            } else {
                // Male
                maleAvatar?.let {
                    view.showServerAvatar(it)
                }
            }
        }

        this.gender = gender
    }

    override fun setNickname(name: String?) {
        LoginLog.logger.info(TAG, "setName : name = $name")
        // A null name keeps the previous nickname.
        if (name != null) {
            this.nickname = name
        }
    }
}
