package com.cydanix.member.setting.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * H1: the settings screen inflates its data-binding layout through DataBindingUtil's app mapper,
 * which has to find the module mapper (via collectDependencies) under the binding's layout id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FragmentMemberSettingBindingTest {

    @Test
    fun inflateGoesThroughTheMapperChain() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.cydanix.R.style.AppTheme)
        val binding = FragmentMemberSettingBinding.inflate(LayoutInflater.from(context), null, false)

        assertNotNull("no mapper gave a binding for the settings layout", binding)
        assertTrue(binding is FragmentMemberSettingBindingImpl)
        assertSame(binding, DataBindingUtil.getBinding<FragmentMemberSettingBinding>(binding.root))
        assertNotNull(binding.titleBar)
        assertNotNull(binding.settingItem1)
        assertNotNull(binding.container)
    }
}
