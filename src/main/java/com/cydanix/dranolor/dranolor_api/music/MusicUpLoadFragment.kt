/*
 * Lets the user upload an audio file, either by tapping a song from the device's local music list
 * or by choosing a file in the system document picker. onCreateView inflates the binding once,
 * shows the loading view, and wires the listeners. It then loads songs on a background thread and
 * hands them to initSongs on the main thread. Both upload paths send a multipart request to
 * MusicApi.uploadSingleSong with the file under "audio" plus category, name and singer text parts.
 * Every outcome hides the loading view again, and categoryId must be set by Router.inject before
 * an upload.
 */
package com.cydanix.dranolor.dranolor_api.music

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.NetworkManager
import app.dranolor.api.MusicApi
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.router2.Router
import com.cydanix.dranolor.dranolor_api.databinding.FragmentUploadMusicBinding
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveMusicUploadAdapter
import com.cydanix.dranolor.dranolor_api.utils.FilePathUtils
import com.cydanix.dranolor.dranolor_api.utils.LocalMusicLoader
import com.cydanix.dranolor.dranolor_api.utils.Song
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MusicUpLoadFragment : BaseImmersiveFragment() {

    /**
     * Kept across view recreations; onCreateView inflates and wires it only while it is null, so
     * listeners and the song list are set up once per fragment instance.
     */
    @JvmField
    var mBinding: FragmentUploadMusicBinding? = null

    /**
     * Sent as the category_id part of every upload, as an empty string when null.
     */
    var categoryId: String? = null

    /**
     * Written on a background thread in onCreateView and read on the main thread by initSongs; if
     * loading found no context it stays null and the adapter gets a null list.
     */
    private var songs: List<Song>? = null

    private fun initListeners() {
        // The back icon returns the whole navigation stack to its root.
        mBinding?.iconView?.setOnClickListener {
            NavigationManager.popToRoot()
        }
        mBinding?.textView?.setOnClickListener {
            // 1. 唤起系统文件选择器（只选音频）
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                type = "audio/*"                      // 支持所有音频格式
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            // The same request code is matched in onActivityResult, so the two values must stay
            // equal.
            startActivityForResult(intent, 2001)
        }
    }

    /**
     * Runs after local loading finishes, replacing the loading view with the list; without a
     * context the adapter is null and no tap listener is attached.
     */
    fun initSongs() {
        mBinding?.loadingView?.hide()
        mBinding?.recyclerView?.setLayoutManager(LinearLayoutManager(context))
        val adapter = context?.let { PublicLiveMusicUploadAdapter(it, songs?.toMutableList()) }
        mBinding?.recyclerView?.setAdapter(adapter)
        adapter?.listener = { _, song, _ ->
            // 当歌曲被点击时
            if (song != null) {
                // 显示加载
                mBinding?.loadingView?.show()
                // The song's url is used directly as a local file path.
                val file = File(song.url)
                val requestFile = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    file
                )
                val body = MultipartBody.Part.createFormData(
                    "audio",
                    file.name,
                    requestFile
                )

                // A missing category, name or singer is sent as an empty text part rather than
                // left out.
                val category_id =
                    RequestBody.create(MediaType.parse("text/plain"), categoryId ?: "")
                val m_name =
                    RequestBody.create(MediaType.parse("text/plain"), song.name ?: "")
                val m_singer =
                    RequestBody.create(MediaType.parse("text/plain"), song.singer ?: "")

                // The callbacks below only hide the loading view; the response body is not read.
                enqueueApi(
                    NetworkManager.createService(MusicApi::class.java)
                        .uploadSingleSong(
                            body,
                            category_id,
                            m_name,
                            m_singer
                        )
                ) {
                    onSuccess { call, result ->
                        mBinding?.loadingView?.hide()
                    }
                    onError { call, result ->
                        mBinding?.loadingView?.hide()
                    }
                    onFailure { call, t ->
                        mBinding?.loadingView?.hide()
                    }
                }
            }
        }
    }

    private fun initView() {
        // Stays visible until initSongs hides it once the local songs are loaded.
        mBinding?.loadingView?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from this fragment's picker with RESULT_OK are handled; a cancelled pick
        // does nothing.
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            // When the URI cannot be resolved to a file path, nothing is uploaded.
            val path = FilePathUtils.getInstance(context).getPathFromUri(uri)
            if (path != null) {
                // 以下获取音频文件信息
                // 1. 定义需要获取的元数据（示例：艺术家、标题、专辑等）
                val mediaMetadataRetriever = MediaMetadataRetriever()
                try {
                    // 2. 设置音频文件路径
                    mediaMetadataRetriever.setDataSource(path) // 音频文件路径
                    // Declared var because it is replaced by a fallback value before upload.
                    var m_title = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE) // 标题
                    val m_album = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM) // 专辑
                    val m_mimeType =
                        mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE) // 文件类型
                    val m_singer =
                        mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST) // 艺术家
                    val m_track =
                        mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) // 时长（毫秒）
                    val m_bitrate =
                        mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE) // 比特率
                    val m_date =
                        mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE) // 发布日期
                    val file = File(path)
                    // If the resolved path no longer exists, no request is sent.
                    if (file.exists()) {
                        // 显示加载
                        mBinding?.loadingView?.show()
                        val requestFile = RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            file
                        )
                        val body = MultipartBody.Part.createFormData(
                            "audio",
                            file.name,
                            requestFile
                        )

                        val category_id =
                            RequestBody.create(MediaType.parse("text/plain"), categoryId ?: "")
                        // Title falls back to album, then to empty; a file with no title tag but
                        // album "Live" is uploaded with name "Live".
                        m_title = m_title ?: m_album ?: ""
                        val m_name =
                            RequestBody.create(MediaType.parse("text/plain"), m_title)
                        val m_singer =
                            RequestBody.create(MediaType.parse("text/plain"), m_singer ?: "")

                        val m_mime =
                            RequestBody.create(
                                MediaType.parse("text/plain"),
                                m_mimeType ?: ""
                            )

                        // Unlike the list path, name and singer come from the file's own metadata
                        // tags rather than from a Song.
                        enqueueApi(
                            NetworkManager.createService(MusicApi::class.java)
                                .uploadSingleSong(
                                    body,
                                    category_id,
                                    m_name,
                                    m_singer
                                )
                        ) {
                            onSuccess { call, result ->
                                mBinding?.loadingView?.hide()
                            }
                            onError { call, result ->
                                mBinding?.loadingView?.hide()
                            }
                            onFailure { call, t ->
                                mBinding?.loadingView?.hide()
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // Any exception from reading metadata or building the request hides the
                    // loading view so the screen does not stay blocked.
                    mBinding?.loadingView?.hide()
                    ex.printStackTrace()
                } finally {
                    // Runs on both success and exception so the retriever's native resources are
                    // freed.
                    mediaMetadataRetriever.release()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection runs before the binding check, so categoryId is refreshed on every
        // onCreateView, even when the view is reused.
        Router.inject(this)
        if (mBinding == null) {
            mBinding = FragmentUploadMusicBinding.inflate(inflater, container, false)
            initView()
            initListeners()
            // Reading local media happens off the main thread; list setup is posted back because
            // views may only be touched on the main thread.
            ThreadUtils.executeAsync {
                // 获取歌曲
                context?.let {
                    songs = LocalMusicLoader.loadSongs(it)
                }
                // 显示歌曲
                ThreadUtils.runOnMainDelayed {
                    initSongs()
                }
            }
        }
        // Returns the same root view each time once it has been inflated.
        return mBinding?.root
    }

}
