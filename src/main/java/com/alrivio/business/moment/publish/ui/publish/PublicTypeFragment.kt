package com.alrivio.business.moment.publish.ui.publish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.router2.Router
import com.alrivio.core.uikit.containers.BaseFragment
import com.cydanix.R

/**
 * The "/moment/type" page, where making a moment starts: it holds the camera page
 * (TakeShotFragment, which leads on to "/moment/publish"), telling it whether the user came
 * straight from registering ("from_register").
 */
class PublicTypeFragment : BaseFragment() {

    var fromRegister = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.inject(this)
        return inflater.inflate(R.layout.moment_fragment_public_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated page keeps the camera page the fragment manager restores.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.publicTypeContainer, TakeShotFragment.newInstance(fromRegister))
                .commitAllowingStateLoss()
        }
    }
}
