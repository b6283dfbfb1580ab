/*
 * Bottom menu dialog with two options and a cancel button for one list item. create() builds it
 * with the item's position and a listener. Each button reports to the listener and then dismisses
 * the dialog; option A and option B pass the position along.
 */
package com.cydanix.dranolor.dranolor_api.dialog.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.MusicLiveSingleMenuBinding
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment

/**
 * The position comes through the constructor rather than arguments, so a dialog rebuilt by the
 * framework gets the default 0.
 */
class MusicLiveSingleMenuDialog constructor(var position: Int = 0) : BaseBottomDialogFragment() {


    private var binding: MusicLiveSingleMenuBinding? = null
    /**
     * Set by create() and held only in this field; when it is null, a button just dismisses the
     * dialog.
     */
    private var mDialogListener: MenuListener? = null

    companion object {
        fun create(position: Int, listener: MenuListener): MusicLiveSingleMenuDialog {
            val dlg = MusicLiveSingleMenuDialog(position)
            dlg.setDialogListener(listener)
            return dlg
        }
    }

    interface MenuListener {
        fun onOptionA(position: Int)
        fun onOptionB(position: Int)
        fun cancel()
    }

    fun setDialogListener(dialogListener: MenuListener?) {
        mDialogListener = dialogListener
    }

    private fun initView() {
        binding?.tvOptionB?.setOnClickListener {
            mDialogListener?.onOptionB(position)
            dismissAllowingStateLoss()
        }
        binding?.tvOptionA?.setOnClickListener {
            mDialogListener?.onOptionA(position)
            dismissAllowingStateLoss()
        }
        binding?.tvCancel?.setOnClickListener {
            mDialogListener?.cancel()
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is reused if it already exists, so click listeners are attached only once.
        if (binding == null) {
            binding = MusicLiveSingleMenuBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }
}
