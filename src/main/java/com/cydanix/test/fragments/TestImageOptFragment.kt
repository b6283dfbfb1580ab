/*
 * Test fragment that shows a layout and sets a drawable as the background of one of its views. The
 * binding is created lazily on first access and is the same instance for the fragment's whole
 * life. onCreateView returns its root, and onViewCreated then styles the view, so onCreateView has
 * to run first.
 */
package com.cydanix.test.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.R
import com.cydanix.databinding.TestFragmentImageOptBinding
import com.alrivio.core.uikit.containers.BaseFragment

class TestImageOptFragment : BaseFragment() {
    /**
     * Inflated from the fragment's context without a parent, so the layout params from the root
     * XML are not applied against a container.
     */
    private val binding: TestFragmentImageOptBinding by lazy {
        TestFragmentImageOptBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The supplied inflater and container are not used, and a second call returns the same
        // root view.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.secondView.setBackgroundResource(R.drawable.receive_gift_bg)
    }

    companion object {
        fun newInstance() = TestImageOptFragment()
    }
}
