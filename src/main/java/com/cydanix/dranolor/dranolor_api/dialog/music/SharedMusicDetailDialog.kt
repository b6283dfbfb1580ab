/*
 * Shows a bottom sheet that lists the songs of one song category. newInstance puts a SongListInfo
 * into the arguments, and onCreate reads it back. The first onCreateView inflates the layout, sets
 * the title from the info's name and requests the category's songs. A successful response fills
 * the RecyclerView. onCreateDialog builds the sheet and keeps its behavior. onStart uses that
 * behavior to set the sheet's height and expand it, and dismissal sets it back to collapsed.
 */
package com.cydanix.dranolor.dranolor_api.dialog.music

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.NetworkManager
import app.dranolor.api.MusicApi
import app.util5.dpToPx
import app.util5.isContextAlive
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cydanix.dranolor.dranolor_api.StyleRes
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.music.SongListInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogSharedMusicBinding
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveSharedMusicDetailListAdapter
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment

class SharedMusicDetailDialog: BaseBottomDialogFragment() {

    /**
     * Assigned in onCreateDialog. It stays null when no context was available there.
     */
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null

    private var mSongMenuInfo: SongListInfo? = null

    var mBinding: PublicLiveDialogSharedMusicBinding? = null

    companion object {
        const val BUNDLE_KEY_SONG_MENU_INFO = "bundle_key_song_menu_info"

        /**
         * The argument may be null. The dialog then shows an empty title and requests songs with a
         * null category id.
         */
        fun newInstance(songListInfo: SongListInfo?) = SharedMusicDetailDialog().apply {
            arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_SONG_MENU_INFO, songListInfo)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val value = arguments?.getSerializable(BUNDLE_KEY_SONG_MENU_INFO)
        // The safe cast leaves the info null, instead of throwing, when the argument is missing or
        // has another type.
        mSongMenuInfo = (value as? SongListInfo)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no context the dialog is null, and the non-null assertion on return throws.
        val dialog = context?.let { BottomSheetDialog(it, StyleRes.BottomSheetDialogTheme) }
        dialog?.setCanceledOnTouchOutside(true)
        mBehavior = dialog?.behavior
        // The sheet is collapsed on dismissal in two places: by this listener and by onDismiss.
        dialog?.setOnDismissListener { mBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED) }
        return dialog!!
    }

    override fun onDismiss(dialog: DialogInterface) {
        mBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // The binding outlives view recreation. Inflation, the title and the network request
        // happen only the first time, and a recreated view returns the same root with its list.
        if (mBinding == null) {
            mBinding = PublicLiveDialogSharedMusicBinding.inflate(inflater, container, false)
            initTitle()
            getSongList()
        }
        return mBinding?.root
    }

    private fun getSongList() {
        NetworkManager.createService(MusicApi::class.java).getCategorySongs(mSongMenuInfo?.category_id).enqueueApi {
            onSuccess { code, songListInfo ->
                if (!context.isContextAlive()) return@onSuccess
                context?.let {
                    // The layout manager and adapter are set only when data arrives, so until then
                    // the RecyclerView has neither.
                    mBinding?.recyclerView?.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
                    mBinding?.recyclerView?.adapter = PublicLiveSharedMusicDetailListAdapter(it, songListInfo?.list)
                }
            }

            onError { code, message ->

            }

            onFailure { resultClass, throwable ->

            }
        }
    }

    private fun initTitle() {
        // The title is empty when there is no info or the info has no name.
        mBinding?.textView?.text = (mSongMenuInfo?.name ?: "")
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog
        // Finds the sheet container inside the dialog window. If it is not found, none of the
        // sizing or expanding below runs.
        val bottomSheet = dialog?.window?.findViewById<FrameLayout>(ViewIds2.bottomSheet)
        bottomSheet?.let {
            it.setBackgroundColor(Color.TRANSPARENT)
            // The cast requires the sheet's parent to be a CoordinatorLayout and throws otherwise.
            val lp = it.layoutParams as CoordinatorLayout.LayoutParams
            // The height is fixed at 428 dp, converted to pixels for the current density.
            lp.height = 428.dpToPx()
            it.layoutParams = lp
            mBehavior?.apply {
                setDraggable(true)
                // Runs on every start, so the sheet opens expanded each time the fragment becomes
                // visible.
                setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

}
