package com.velneto.register

import android.app.Application
import android.os.Looper
import app.register.api.MemberRegistrar
import com.alrivio.core.common.data.member.Member
import com.cydanix.feature.member.tags.bean.UserTag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterPresenterTest {

    private class View : RegisterView {
        val names = mutableListOf<String>(); val avatars = mutableListOf<String>(); var loading: Boolean? = null
        override fun setLoading(isLoading: Boolean) { loading = isLoading }
        override fun showNickname(nickname: String) { names += nickname }
        override fun showServerAvatar(url: String) { avatars += url }
        override fun showInviteCode(code: String) {}
        override fun showInviteReward(price: String?) {}
    }

    private class Repo(val res: RegResBean?) : MemberRegistrar {
        var created: List<Any?>? = null
        var createCb: ((Boolean, String?, Member?) -> Unit)? = null
        override fun getRegResource(countryCode: String, cb: (RegResBean?) -> Unit) = cb(res)
        override fun updateUserTags(tags: List<UserTag>, cb: (Boolean, Int, String, Any?) -> Unit) {}
        override fun createMember(authId: String, countryCode: String, sex: Int, nickname: String, age: Int, birthday: String,
            partition: String?, network: String?, campaign: String?, inviteCode: String?, cb: ((Boolean, String?, Member?) -> Unit)?) {
            created = listOf(authId, sex, nickname, age, birthday, partition, inviteCode); createCb = cb
        }
        override fun uploadAvatarUrl(url: String?, source: Int, cb: (Boolean, String?) -> Unit) {}
        override fun uploadAvatarFile(filePath: String, source: Int, cb: (Boolean, String?) -> Unit) {}
        override fun uploadWxAvatar(wxAvatar: String, cb: (Boolean) -> Unit) {}
    }

    @Test
    fun submitSendsTheChosenProfileAndAFailureStopsLoading() {
        val view = View(); val repo = Repo(null)
        val p = RegisterPresenter2("auth1", "p1", view, repo)
        p.setGender(1); p.setNickname("Ann"); p.setNickname(null); p.setBirthday(2000, 6, 20)
        p.fillThirdPartyInfo(null, "CODE")
        val age = Calendar.getInstance().get(Calendar.YEAR) - 2000
        assertEquals(listOf("auth1", 1, "Ann", age, "2000-06-20", "p1", "CODE"), repo.created)
        assertEquals(true, view.loading)
        repo.createCb!!(false, "", null)
        assertEquals(false, view.loading)
    }

    @Test
    fun defaultNicknamesAndAvatarsFollowTheGenderAndWrapAround() {
        val res = RegResBean().apply {
            def_nicknames_male = listOf("m1", "m2"); def_nicknames_female = listOf("f1")
            def_avatar_male = "male.png"; def_avatar_female = "female.png"
        }
        val view = View()
        val p = RegisterPresenter2("a", null, view, Repo(res))
        p.loadData()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("male.png"), view.avatars)
        p.chooseAvatar(); p.chooseAvatar()
        assertEquals(listOf("m1", "m2", "m1"), view.names)
        p.setGender(1)
        assertEquals("female.png", view.avatars.last())
        p.chooseAvatar()
        assertEquals("f1", view.names.last())
    }
}
