/*
 * A bottom sheet that offers two ways to join and reports the chosen one to a JoinWayListener,
 * which newInstance attaches. The binding is inflated once and reused if the view is created
 * again.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogJoinWayBinding
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment

class FamilyJoinWayDialog : BaseBottomDialogFragment() {

  private var mDialogListener: JoinWayListener? = null
  private var binding: FamilyDialogJoinWayBinding? = null

  private fun initView() {
    // Each option dismisses the sheet before reporting: the first reports -1 and the second
    // reports 1.
    binding?.option1?.setOnClickListener {
      dismissAllowingStateLoss()
      mDialogListener?.onJoinWaySelected(-1)
    }
    binding?.option2?.setOnClickListener {
      dismissAllowingStateLoss()
      mDialogListener?.onJoinWaySelected(1)
    }
    // Closing only dismisses the sheet. The listener is not called, so callers get no notice that
    // nothing was chosen.
    binding?.closeView?.setOnClickListener {
      dismissAllowingStateLoss()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    if (binding == null) {
      binding = FamilyDialogJoinWayBinding.inflate(inflater, container, false)
      initView()
    }
    return binding?.root
  }

  /**
   * The listener is kept only in this field. While it is null, the option taps still dismiss the
   * sheet but report nothing.
   */
  fun setDialogListener(dialogListener: JoinWayListener?) {
    mDialogListener = dialogListener
  }

  interface JoinWayListener {
    fun onJoinWaySelected(joinWay: Int)
  }

  companion object {

    fun newInstance(listener: JoinWayListener): FamilyJoinWayDialog {
      val dialog = FamilyJoinWayDialog()
      dialog.setDialogListener(listener)
      return dialog
    }
  }
}
