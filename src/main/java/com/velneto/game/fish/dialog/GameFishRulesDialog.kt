/*
 * Shows a centered, dismissible rules dialog whose body text travels through fragment arguments.
 * showRulesDialog packs the text into a Bundle and shows the fragment, and onCreate reads it back.
 * onCreateView inflates the binding, and onViewCreated wires the close button and fills the text.
 * onStart styles the window, and onDestroyView drops the binding.
 */
package com.velneto.game.fish.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.fish.databinding.DialogGameFishRulesBinding

/**
 * description : 玩法说明弹框
 */

class GameFishRulesDialog : BaseDialogFragment() {

    companion object {
        private const val TAG = "GameFishRulesDialog"
        private const val KEY_RULES_TEXT = "key_rules_text"

        /**
         * 显示玩法说明弹框
         * @param fragmentManager FragmentManager
         * @param rulesText 玩法说明文本
         */
        fun showRulesDialog(fragmentManager: FragmentManager?, rulesText: String?) {
            // With no FragmentManager, nothing is shown and no error is raised.
            if (fragmentManager == null) {
                return
            }
            val dialog = GameFishRulesDialog()
            // With null text no arguments are set, so rulesText stays null and bindData leaves the
            // layout's default text.
            if (rulesText != null) {
                val bundle = Bundle().apply {
                    putString(KEY_RULES_TEXT, rulesText)
                }
                // Arguments are kept when the system recreates the fragment, unlike constructor
                // parameters.
                dialog.arguments = bundle
            }
            dialog.show(fragmentManager, TAG)
        }
    }

    private var binding: DialogGameFishRulesBinding? = null
    private var rulesText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so the text is ready before onViewCreated calls bindData.
        rulesText = arguments?.getString(KEY_RULES_TEXT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DialogGameFishRulesBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding once the view is gone; onCreateView inflates a new one when
        // the view is created again.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            // Full screen width, height sized to the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
            // A null background removes the window's own background, so only the layout's drawing
            // shows.
            window.setBackgroundDrawable(null)
            window.setDimAmount(0.5f)
            window.decorView.setPadding(0, 0, 0, 0)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindData()
    }

    private fun bindData() {
        binding?.let { binding ->
            rulesText?.let { text ->
                binding.rulesContent.text = text
            }
        }
    }

    private fun initView() {
        binding?.let { binding ->
            binding.closeButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Dismisses without throwing even if the host's state has already been saved.
                    dismissAllowingStateLoss()
                }
            })
        }
    }
}
