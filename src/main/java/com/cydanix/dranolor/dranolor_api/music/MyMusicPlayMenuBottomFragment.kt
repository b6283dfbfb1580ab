/*
 * A bottom sheet that loads the user's song categories and lets them pick one. When the type
 * argument is 1, tapping a category sends a request to add the given song to it, shows a toast and
 * closes the sheet. For any other type, the tapped category's id goes to the caller's callback and
 * the sheet closes. The list is replaced by an empty layout when no categories come back. Both
 * create buttons open MusicCreateDialog, and its completion reloads the list.
 */
package com.cydanix.dranolor.dranolor_api.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.NetworkManager
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.dranolor.api.MusicApi
import app.locale2.LocaleManager
import app.router2.Router
import chat.event.TypeEvent
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.music.SongOperationBody
import com.cydanix.dranolor.dranolor_api.databinding.FragmentMyMusicMenuBottomBinding
import com.cydanix.dranolor.dranolor_api.dialog.music.MusicCreateDialog
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveMyMusicAdapter
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment

class MyMusicPlayMenuBottomFragment : BaseBottomDialogFragment() {
    private var mBinding: FragmentMyMusicMenuBottomBinding? = null
    private var mOnItemClickListener: ((String?) -> Unit)? = null   //歌单类型
    private var songId: Int? = null
    private var mType: Int? = null   //操作类型 1.加入歌单


    companion object {
        const val BUNDLE_KEY_SONG_ID = "song_id"
        const val BUNDLE_KEY_TYPE = "type"   //1.加入歌单

        /**
         * songId and type are stored in the arguments bundle, but the callback is only kept on
         * this instance.
         */
        fun newInstance(
            songId: Int,
            type: Int,
            callback: ((String?) -> Unit)? = null
        ) =
            MyMusicPlayMenuBottomFragment().apply {
                arguments = Bundle().apply {
                    putInt(BUNDLE_KEY_SONG_ID, songId)
                    putInt(BUNDLE_KEY_TYPE, type)

                }
                setOnItemClickListener(callback)
            }
    }

    fun setOnItemClickListener(listener: ((String?) -> Unit)?) {
        mOnItemClickListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // The binding is kept across view recreation, so arguments are read and the request runs
        // only on the first onCreateView; later calls return the same root.
        if (mBinding == null) {
            mBinding = FragmentMyMusicMenuBottomBinding.inflate(inflater, container, false)
            // Bundle.getInt returns 0 for a missing key, so songId and mType become null only when
            // arguments itself is null.
            songId = arguments?.getInt(BUNDLE_KEY_SONG_ID)
            mType = arguments?.getInt(BUNDLE_KEY_TYPE)
            initView()
            requestData()
            initListeners()
        }
        return mBinding?.root
    }

    private fun initListeners() {
        mBinding?.createCategoryView?.setOnClickListener {
            fragmentManager?.let {
                // On completion the list is fetched again, and TypeEvent(1) is posted so other
                // subscribers can refresh their category data.
                MusicCreateDialog.create(1, "",""){
                    requestData()
                    EventBusHelper.post(TypeEvent(1))
                }.show(
                    it,
                    "MusicCreateDialog"
                )
            }
        }

        // This is the same action as the header button, for the empty state where that button is
        // hidden.
        mBinding?.emptyCreateButton?.setOnClickListener {
            fragmentManager?.let {
                MusicCreateDialog.create(1, "",""){
                    requestData()
                    EventBusHelper.post(TypeEvent(1))
                }.show(
                    it,
                    "MusicCreateDialog"
                )
            }
        }
    }

    private fun initView() {
        // The loading view stays up until the success, error or failure handler of requestData
        // hides it.
        mBinding?.loadingView?.show()
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)

    }

    private fun requestData(){
        val call = NetworkManager.createService(MusicApi::class.java).getCategoryMenu()
        call.enqueueApi(false) {
            this.setOnSuccess { call, result ->
                mBinding?.loadingView?.hide()
                // A null list and an empty list are handled the same way: the header create view
                // is hidden and only emptyLayout shows.
                if (result?.list.isNullOrEmpty()) {
                    mBinding?.recyclerView?.isVisible = false
                    mBinding?.createCategoryView?.isVisible = false
                    mBinding?.emptyLayout?.isVisible = true
                } else {
                    mBinding?.recyclerView?.isVisible = true
                    mBinding?.createCategoryView?.isVisible = true
                    mBinding?.emptyLayout?.isVisible = false
                    // When the fragment has no context, adapter is null, so the RecyclerView gets
                    // no adapter and no listener is attached.
                    val adapter = context?.let {
                        PublicLiveMyMusicAdapter(it, result?.list?.toMutableList(), false)
                    }
                    mBinding?.recyclerView?.adapter = adapter
                    adapter?.setListener { adapter, item, position, type ->
                        if (mType == 1){
                            // The request body takes a list of song ids, so the single song is
                            // wrapped in one. With a null songId the list stays empty and no
                            // request is sent.
                            val newList = arrayListOf<Int>()
                            songId?.let { newList.add(it) }
                            if (newList.isNotEmpty()) {
                                item?.category_id?.let {
                                    NetworkManager.createService(MusicApi::class.java)
                                        .songOperation(SongOperationBody().apply {
                                            song_id = newList
                                            category_id = it.toInt()
                                            ope = 1 //1.添加
                                        })
                                        .enqueueApi(false) {
                                            // Only success is handled here, so on error or failure
                                            // the sheet stays open and no toast is shown.
                                            this.setOnSuccess { _, _ ->
                                                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.add_song_success))
                                                dismissAllowingStateLoss()
                                            }
                                        }
                                }
                            }
                        }else {
                            // Dismissal happens even when the item has no category_id, in which
                            // case the callback is not invoked.
                            item?.category_id?.let { mOnItemClickListener?.invoke(it) }
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }

            // Error and failure both hide the list, the create view and the empty layout, so
            // neither content nor a create option stays visible.
            this.setOnError { _, _ ->
                mBinding?.recyclerView?.isVisible = false
                mBinding?.createCategoryView?.isVisible = false
                mBinding?.emptyLayout?.isVisible = false
                mBinding?.loadingView?.hide()
            }

            this.setOnFailure { _, _ ->
                mBinding?.recyclerView?.isVisible = false
                mBinding?.createCategoryView?.isVisible = false
                mBinding?.emptyLayout?.isVisible = false
                mBinding?.loadingView?.hide()
            }
        }

    }
}
