/*
 * Shows a full-screen, centered dialog that lists mic reward items. newInstance serializes the
 * reward list to JSON and stores it in the fragment arguments. After onCreateView inflates the
 * binding, onViewCreated parses that JSON back into mRewards and then fills the title, the content
 * and the RecyclerView. The binding exists only between onCreateView and onDestroyView, so every
 * access is null-safe. Parsing must run before initViews, or no list is shown.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.MicRewardItem
import com.cydanix.dranolor.dranolor_api.databinding.DialogMicRewardPreviewBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.locale2.LocaleManager
import app.util5.JsonUtils

class MicRewardPreviewDialog : BaseDialogFragment() {


    /**
     * Stays null when the arguments hold no JSON or an empty string, in which case initViews sets
     * no adapter and no tap-to-dismiss listener.
     */
    private var mRewards: List<MicRewardItem>? = null
    private var mBinding: DialogMicRewardPreviewBinding? = null

    private fun initViews() {
        mBinding?.tvTitle?.text = LocaleManager.getString2(StringRes2.micRewardPreviewTitle)
        mBinding?.tvContent?.text = LocaleManager.getString2(StringRes2.micRewardPreviewContent)
        mRewards?.let { rewards ->
            mBinding?.rvRewards?.layoutManager = LinearLayoutManager(context)
            mBinding?.rvRewards?.adapter = MicRewardAdapter(rewards)
            // Tap-to-dismiss is attached only when rewards were parsed, and it dismisses without
            // raising an error if the state was already saved.
            mBinding?.root?.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun parseArguments() {
        val s = arguments?.getString(KEY_REWARDS)
        if (s != null && s.isNotEmpty()) {
            // The TypeToken keeps the List<MicRewardItem> element type, which erasure would
            // otherwise drop at runtime.
            val type: java.lang.reflect.Type =
                object : TypeToken<List<MicRewardItem?>?>() {}.getType()

            val tmp = JsonUtils.fromJson<List<MicRewardItem>>(s,
                type)

            mRewards = tmp

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogMicRewardPreviewBinding.inflate(inflater, container, false)

        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not kept alive by the fragment
        // instance.
        mBinding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes?.gravity = Gravity.CENTER // Set gravity to center
            setBackgroundDrawableResource(android.R.color.transparent)// Remove default background
            decorView.setPadding(0, 0, 0, 0) // Remove any padding
            // The transparent background plus MATCH_PARENT lets the layout root cover the whole
            // window, so a tap anywhere on it reaches the root click listener.
            setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) // Match parent for dimensions
        }
        dialog?.setCanceledOnTouchOutside(true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parseArguments()
        initViews()
    }

    companion object {
        private const val KEY_REWARDS = "key_rewards"
        fun newInstance(rewards: List<MicRewardItem>): MicRewardPreviewDialog {

            val args = Bundle()
            // Arguments survive fragment recreation, so the list travels as a JSON string instead
            // of a field.
            val rewardsJson = JsonUtils.toJson(rewards)
            args.putString(KEY_REWARDS, rewardsJson)
            val dialog = MicRewardPreviewDialog()
            dialog.arguments = args
            return dialog
        }

    }
}
