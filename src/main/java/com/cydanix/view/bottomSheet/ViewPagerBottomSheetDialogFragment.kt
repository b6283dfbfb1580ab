package com.cydanix.view.bottomSheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet dialog fragment whose content holds a ViewPager of scrolling pages. The sheet's
 * drag follows the list of the page on screen once [LogManager2.setupViewPager] is called on the
 * pager; otherwise it is a plain [BottomSheetDialogFragment].
 */
open class ViewPagerBottomSheetDialogFragment : BottomSheetDialogFragment()
