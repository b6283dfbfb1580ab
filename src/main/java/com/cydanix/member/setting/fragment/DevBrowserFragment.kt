/*
 * Developer screen that pre-fills a text field with the test route from the app config. When the
 * button is pressed, it opens whatever URL the user has typed through the deep-link router. Both
 * click handlers go through NoDoubleClickListener, and the back image pops the navigation stack to
 * its root.
 */
package com.cydanix.member.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config2.ConfigManager
import app.text.isNullish
import com.cydanix.member.setting.databinding.DevFragmentBrowserBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import app.navigation2.NavigationManager
import router2.DeepLinkRouter

class DevBrowserFragment : BaseFragment() {
    private var binding: DevFragmentBrowserBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new binding is inflated on every onCreateView, and onViewCreated then wires it through
        // initView.
        binding = DevFragmentBrowserBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
    private fun initView() {
        binding?.apply {
            val config = ConfigManager.getAppConfig().get()
            val testRoute = config?.h5_common_cfg?.test_route
            // The field is pre-filled only when the configured test route is not nullish.
            // Otherwise it keeps whatever the layout gives it.
            if (!isNullish(testRoute)) {
                editText.setText(testRoute)
            }
            imageView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.popToRoot()
                }
            })
            button.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Surrounding whitespace is trimmed before the text is handed to
                    // DeepLinkRouter.open.
                    val url = editText.text.toString().trim()
                    DeepLinkRouter.open(url)
                }
            })
        }
    }
}
