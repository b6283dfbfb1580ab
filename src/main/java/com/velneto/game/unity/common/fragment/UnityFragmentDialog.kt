/*
 * Hosts the Unity player in a dismissable dialog. Each onCreateView inflates the layout once, then
 * puts a new UnityPlayerNativeFragment into R.id.mFragment. onStart lets a back press or an
 * outside touch close the dialog.
 */
package com.velneto.game.unity.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.unity.common.R
import com.velneto.game.unity.common.databinding.FragmentUnityCommonDialogBinding
import com.velneto.game.unity.common.fragment.test.UnityPlayerNativeFragment

class UnityFragmentDialog : BaseDialogFragment() {

    private var binding: FragmentUnityCommonDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = FragmentUnityCommonDialogBinding.inflate(inflater, container, false)
        }

        // Built without newInstance, so this fragment has no arguments, and getGameInfo sees a
        // null data bean.
        val fragment = UnityPlayerNativeFragment()
        childFragmentManager.beginTransaction().replace(R.id.mFragment, fragment).commit()

        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
        }
    }


    companion object UnityFragmentDialogFactory {
        fun create(): UnityFragmentDialog {
            return UnityFragmentDialog()
        }
    }
}
