/*
 * Runs the moment-writing page. Router.inject fills the route fields in onCreateView before
 * initView and initMedias read them; initMedias then merges route media, album picks or a saved
 * draft into mSelectedImages, and mIsVideo records whether that list holds one video instead of
 * pictures. Every picker result, removal and restore ends in refreshMedias, which redraws the
 * media row and the add button and updates whether the publish button is enabled. publish takes a
 * snapshot of the text and media, builds the request on a worker after compressing files, and
 * posts the call back to mHandler on the main thread. While mIsLoading is set, the friend and
 * topic sheets, the picker, removals and a second publish are blocked, and back() leaves without
 * offering a draft.
 */
package com.alrivio.business.moment.publish.ui.publish

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.NetworkManager
import app.common2.AppState
import app.locale2.LocaleManager
import app.moment.api.MomentApi
import app.navigation2.NavigationManager
import app.publish.PublishDraftStore
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.flags.AppFlags
import app.image2.ImageLoader
import app.util5.JsonUtils
import app.ui.callback.ViewResultCallback
import app.util5.KeyboardUtils
import com.alrivio.business.moment.publish.databinding.MomentFragmentPublishMomentBinding
import com.alrivio.business.moment.publish.ui.publish.bean.PublishStorageBean
import com.alrivio.business.moment.publish.util.MediaFileUtil
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.MomentTheme
import com.alrivio.feature.moment.common.bean.RecommendEntity
import com.alrivio.feature.moment.friend.ui.dialog.BottomMenuDialog
import com.cydanix.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.entity.LocalMedia
import com.velneto.core.uikit.picker.PickerDelegateFragment
import compress.Compressor
import media.FileItem
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import res.CrashReporter
import retrofit2.Call
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The "/moment/publish" page: a text and up to 9 pictures or one video, with @friends and a
 * topic, posted to moment/v6/moments. Pictures come from the route ("photography_picture", "selected_medias"),
 * from a saved draft, or from the picker; leaving with unsent content offers to keep a draft.
 */
class PublishMomentFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every method that touches views assumes it is set, so none of them
     * may run before that.
     */
    lateinit var binding: MomentFragmentPublishMomentBinding

    // Route parameters (PublishMomentFragmentInjection).
    var mPicturePath: String? = null
    var mVideoPath: String? = null
    var mType: String? = null
    var mRecommendEntity: RecommendEntity? = null
    var mStringSelectData: String? = null
    var mMomentTheme: MomentTheme? = null
    var referTitle: String? = null
    var hasMeishe = false
    var mOpenPictures: String? = null
    /**
     * Read only in initMedias, so setSelectedMediasFromPhotoAlbum has to be called before
     * onCreateView to have any effect.
     */
    private val mSelectedMediasFromPhotoAlbum = ArrayList<LocalMedia>()

    /** The pictures (or the one video) to post, in the order they are shown and sent. */
    val mSelectedImages = ArrayList<LocalMedia>()
    /** The @friends, by member id (sent as member_ids[]). */
    private val mAtFriends = HashMap<String, Member>()
    internal var mIsLoading = false
    /**
     * True only while mSelectedImages holds exactly one video; pictures and a video never share
     * the list.
     */
    internal var mIsVideo = false
    /**
     * Written on the worker by createVideoCall; when it is null, the original video file is
     * uploaded.
     */
    internal var mCompressVideoPath: String? = null
    internal var detail_location: String? = null
    internal var isLocationCity = false
    /**
     * Main-thread handler that brings worker results back to the UI; onDestroyView drops anything
     * still queued on it.
     */
    internal val mHandler = Handler(Looper.getMainLooper())
    internal val mPublishStorageManager by lazy { PublishDraftStore() }
    private val mediaAdapter = MediaAdapter()

    val TITLE_CREATE_MOMENT = "create_moment"

    val isPublishing: Boolean
        get() = mIsLoading

    /**
     * Replaces the list instead of appending to it, so a second call keeps only the second list.
     */
    fun setSelectedMediasFromPhotoAlbum(medias: ArrayList<LocalMedia>) {
        mSelectedMediasFromPhotoAlbum.clear()
        mSelectedMediasFromPhotoAlbum.addAll(medias)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Router.inject(this)
        binding = MomentFragmentPublishMomentBinding.inflate(inflater, container, false)
        // A non-null privacyAgreed decides the value; only a null flag falls back to the stored
        // location_city value, which defaults to false.
        isLocationCity = AppFlags.privacyAgreed ?: StorageManager.getDefaultStorage().getBoolean("location_city", false)
        initView()
        initMedias()
        return binding.root
    }

    private fun initView() {
        binding.rvSelectedMedia.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSelectedMedia.adapter = mediaAdapter
        mRecommendEntity?.create_moment_hint?.let { binding.etContent.hint = it }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                notifyPublishButtonState()
            }
        })
        binding.ivBack.setOnClickListener { back() }
        binding.ivAddMedia.setOnClickListener { chooseMorePhotos() }
        binding.tvAtFriends.setOnClickListener { chooseFriends() }
        binding.tvTopic.setOnClickListener { chooseTopic() }
        binding.publishButton.setOnClickListener { publish() }
        setOnBackListener { back() }
    }

    /**
     * The route's media come first; with none, a topic page's "string_select_data" names the topic
     * and a saved draft fills the page.
     */
    private fun initMedias() {
        // A topic passed as an object wins; the JSON string is parsed only when no object came in.
        if (mRecommendEntity == null && !mStringSelectData.isNullOrEmpty()) {
            mRecommendEntity = JsonUtils.fromJson(mStringSelectData, RecommendEntity::class.java)
        }
        val medias = ArrayList<LocalMedia>()
        // The order here fixes the display and upload order: camera picture, then camera video,
        // then album picks.
        mPicturePath?.takeIf { it.isNotEmpty() }?.let { medias.add(localMedia(it, "image/jpeg", 0L)) }
        mVideoPath?.takeIf { it.isNotEmpty() }?.let { medias.add(localMedia(it, "video/mp4", 0L)) }
        medias.addAll(mSelectedMediasFromPhotoAlbum)
        val draft = mPublishStorageManager.publishStorage
        // A draft is restored only when the route brought no media at all, so opening the page
        // with a camera picture ignores a stored draft completely, its text included.
        if (medias.isEmpty() && draft != null) {
            binding.etContent.setText(draft.textContent ?: "")
            draft.imageLists?.let { medias.addAll(it) }
            draft.videoPath?.let { medias.add(localMedia(it, "video/mp4", 0L)) }
            // Route values win, and the draft fills only the topic and theme that are still null.
            if (mRecommendEntity == null) mRecommendEntity = draft.shareTopic
            if (mMomentTheme == null) mMomentTheme = draft.momentTheme
            draft.recommendFriends?.let { mAtFriends.putAll(it) }
        }
        mIsVideo = medias.any { isVideo(it) }
        // Any video drops all pictures and keeps only the first video; otherwise at most 9
        // pictures stay. E.g. 3 pictures plus 1 video leave one video, and 12 pictures leave the
        // first 9.
        mSelectedImages.addAll(if (mIsVideo) medias.filter { isVideo(it) }.take(1) else medias.take(MAX_PICTURES))
        refreshMedias()
        refreshTags()
    }

    /** The @friends sheet, opened with the friends already picked ticked. */
    private fun chooseFriends() {
        if (isPublishing) return
        SelectFriendsFragment().apply {
            // Passes a copy of the keys. The result replaces the whole map, and a null result
            // clears it.
            setData(HashSet(mAtFriends.keys), object : ViewResultCallback<HashMap<String, Member>> {
                override fun onResult(view: View, result: HashMap<String, Member>?) {
                    mAtFriends.clear()
                    result?.let { mAtFriends.putAll(it) }
                    refreshTags()
                }
            })
        }.show(childFragmentManager, "select_friends")
    }

    /** The topic sheet; picking a topic closes it. */
    private fun chooseTopic() {
        if (isPublishing) return
        val sheet = SelectTopicsFragment()
        sheet.setListener(object : ViewResultCallback<RecommendEntity> {
            override fun onResult(view: View, result: RecommendEntity?) {
                // A null result clears the topic.
                mRecommendEntity = result
                refreshTags()
                sheet.dismiss()
            }
        })
        sheet.show(childFragmentManager, "select_topics")
    }

    private fun refreshTags() {
        // Each friend shows as @nickname, joined by spaces, e.g. two friends named A and B give
        // "@A @B"; a missing nickname shows a bare "@". The names follow HashMap order, which is
        // not fixed.
        binding.tvAtFriends.text = if (mAtFriends.isEmpty()) getString(R.string.moment_publish_at_friends)
        else mAtFriends.values.joinToString(" ") { "@" + (it.nickname ?: "") }
        binding.tvTopic.text = mRecommendEntity?.name?.let { "#$it" } ?: getString(R.string.moment_publish_topic)
    }

    /** Offers the photo picker (first choice) or the video picker (second choice). */
    fun chooseMorePhotos() {
        if (isPublishing) return
        NavigationManager.showDialog(
            BottomMenuDialog(
                listOf(LocaleManager.getString2(CrashReporter.firstChoiceText), LocaleManager.getString2(CrashReporter.secondChoiceText)),
                ChoiceDialogHandler(::openPhotoPicker, ::openVideoPicker)
            )
        )
    }

    private fun openPhotoPicker() {
        // A video on screen is replaced by picked pictures, so all 9 slots are offered; otherwise
        // only free slots count, e.g. 7 pictures leave 2.
        val left = if (mIsVideo) MAX_PICTURES else MAX_PICTURES - mSelectedImages.size
        // At 9 pictures the picker does not open.
        if (left <= 0) {
            ShowMessageAction()
            return
        }
        PickerDelegateFragment.Builder()
            .setImageOnly()
            .setAutoCompress(true)
            .setAutoConvert(true)
            .setMaxSelectCount(left)
            .setListener(PhotoVideoResultHandlerB(this, binding.etContent, false))
            .attachTo(this, R.id.publishPickerContainer)
    }

    private fun openVideoPicker() {
        // There is no count check here; the video picker is not limited by free slots.
        PickerDelegateFragment.Builder()
            .setVideoOnly()
            .setMaxSelectCount(1)
            .setListener(PhotoVideoResultHandlerC(this, binding.etContent, true))
            .attachTo(this, R.id.publishPickerContainer)
    }

    /**
     * A picked video replaces whatever was picked before; picked pictures replace a video and are
     * added after the earlier pictures, up to 9.
     */
    internal fun handlerSelectedPhotoOrVideo(result: Bundle, requestKey: String, layout_emoji: View, isVideoPicker: Boolean) {
        KeyboardUtils.hideKeyboard(layout_emoji)
        val fileItems = result.getParcelableArrayList<FileItem>(requestKey)
        // Items without a path are dropped; if none is left, the media already shown stay
        // unchanged.
        val medias = fileItems.orEmpty().mapNotNull { item ->
            item.path?.takeIf { it.isNotEmpty() }?.let { localMedia(it, item.type, item.duration) }
        }
        if (medias.isEmpty()) return
        if (isVideoPicker || mIsVideo) {
            mSelectedImages.clear()
        }
        // mIsVideo follows the kind of picker, not the files' mime types.
        mIsVideo = isVideoPicker
        // The free slots are counted after any clearing; e.g. 5 pictures shown and 6 picked add 9
        // - 5 = 4, and the last two picks are dropped.
        mSelectedImages.addAll(if (isVideoPicker) medias.take(1) else medias.take(MAX_PICTURES - mSelectedImages.size))
        refreshMedias()
    }

    fun removeSelectedImage(position: Int) {
        // Out-of-range positions are ignored, which also covers RecyclerView.NO_POSITION (-1) from
        // a holder that is no longer bound.
        if (position !in mSelectedImages.indices || isPublishing) return
        mSelectedImages.removeAt(position)
        if (mSelectedImages.isEmpty()) {
            mIsVideo = false
            hiddenInputAlbum()
        }
        refreshMedias()
    }

    fun hiddenInputAlbum() {
        binding.rvSelectedMedia.visibility = View.GONE
    }

    /** The picked row is as wide as its items (80dp + 6dp margin each). */
    fun setSelectedMediaRecyclerViewWidth(count: Int) {
        // 86dp in pixels; e.g. at density 3.0 each item is 258 px, so 4 items make the row 1032 px
        // wide.
        val itemWidth = (86 * resources.displayMetrics.density).toInt()
        binding.rvSelectedMedia.layoutParams = binding.rvSelectedMedia.layoutParams.apply {
            // An empty list falls back to wrap_content, and the row is hidden.
            width = if (count > 0) count * itemWidth else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.rvSelectedMedia.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /** Publishing needs a text or at least one picture/video. */
    fun notifyPublishButtonState() {
        // Text made only of whitespace counts as empty.
        val hasText = binding.etContent.text?.toString()?.isNotBlank() == true
        binding.publishButton.isEnabled = hasText || mSelectedImages.isNotEmpty()
    }

    private fun refreshMedias() {
        mediaAdapter.notifyDataSetChanged()
        setSelectedMediaRecyclerViewWidth(mSelectedImages.size)
        // Hiding the button for a video or at 9 pictures keeps the picker out of reach when no
        // slot is free.
        binding.ivAddMedia.visibility = if (mIsVideo || mSelectedImages.size >= MAX_PICTURES) View.GONE else View.VISIBLE
        notifyPublishButtonState()
    }

    /**
     * Compresses the pictures (or the video, showing its progress) on a worker, then posts the
     * moment on the main thread; CreateMoment*Handler take the answer.
     */
    internal fun publish() {
        // The check plus the flag make a second tap do nothing while a publish is running.
        if (mIsLoading) return
        mIsLoading = true
        KeyboardUtils.hideKeyboard(binding.etContent)
        binding.loadingView.show()
        // These values are copied on the main thread so the worker never reads views or the live
        // list. The application context stays valid even if the fragment goes away during
        // compression.
        val content = binding.etContent.text?.toString() ?: ""
        val medias = ArrayList(mSelectedImages)
        val video = mIsVideo
        val context = requireContext().applicationContext
        val executor = PublishMomentExecutor()
        executor.execute {
            try {
                // Three kinds of request: the video, the pictures, or the text alone through
                // publishMoment.
                val call = if (video) {
                    createVideoCall(context, content, medias.first())
                } else if (medias.isNotEmpty()) {
                    createPicturesCall(context, content, medias)
                } else {
                    NetworkManager.createService(MomentApi::class.java).publishMoment(
                        content, "", ArrayList(mAtFriends.keys), "", "", topicId(), "", "", "0", subjectId(), detail_location, null, ""
                    )
                }
                // Only the finished call crosses to the main thread; enqueue and its handlers run
                // there.
                mHandler.post { enqueue(call) }
            } finally {
                // Runs even if building the call throws, in which case nothing is posted.
                executor.shutdown()
            }
        }
    }

    private fun enqueue(call: Call<ResponseBaseBean<Moment>>) {
        call.request(true) {
            onSuccess = CreateMomentSuccessHandler(this@PublishMomentFragment)
            onFailure = CreateMomentErrorHandler(this@PublishMomentFragment)
            onError = CreateMomentFinishHandler(this@PublishMomentFragment)
        }
    }

    private fun createPicturesCall(context: android.content.Context, content: String, medias: List<LocalMedia>): Call<ResponseBaseBean<Moment>> {
        val parts = ArrayList<MultipartBody.Part?>()
        val sizes = JsonArray()
        medias.forEachIndexed { index, media ->
            val compressed = Compressor.createPictureCompressor(context, media.path).compress(IgnoreProgressListener)
            val file = File(compressed ?: media.path)
            // inJustDecodeBounds reads only the image header, so width and height come without
            // loading pixels; a file that cannot be decoded reports -1.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, options)
            sizes.add(JsonObject().apply {
                addProperty("width", options.outWidth)
                addProperty("height", options.outHeight)
            })
            // The index names the part, e.g. the third picture is images[image2], matching the
            // third entry in sizes.
            parts.add(filePart("images[image$index]", file))
        }
        return NetworkManager.createService(MomentApi::class.java).publishMomentWithMaterial(
            content, "", ArrayList(mAtFriends.keys), sizes.toString(), topicId(), "", "", parts, "", "", "0", subjectId(), detail_location, null, "upload_photo"
        )
    }

    private fun createVideoCall(context: android.content.Context, content: String, media: LocalMedia): Call<ResponseBaseBean<Moment>> {
        val task = Compressor.createZipCompressor(context, media.path).apply { outputDir = context.cacheDir.path }
        // Blocks the worker until compression ends; each progress value is posted to the main
        // thread.
        mCompressVideoPath = task.compress { progress -> mHandler.post(ShowProgressMessageAction(progress, this)) }
        val file = File(mCompressVideoPath ?: media.path)
        // Width and height come from the LocalMedia item, not from the compressed file.
        val size = JsonObject().apply {
            addProperty("width", media.width)
            addProperty("height", media.height)
        }
        val parts = arrayListOf<MultipartBody.Part?>(filePart("video", file))
        return NetworkManager.createService(MomentApi::class.java).publishMomentWithVideoSizes(
            content, "", ArrayList(mAtFriends.keys), size.toString(), topicId(), "", "", parts, "", "", "0", "", subjectId(), detail_location, null, "upload_video"
        )
    }

    private fun filePart(name: String, file: File): MultipartBody.Part {
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The body is read from the file, while the file name of the part goes through
        // MediaFileUtil.replaceFileNameWithChinese.
        return MultipartBody.Part.createFormData(name, MediaFileUtil.replaceFileNameWithChinese(file.name), body)
    }

    /**
     * With no topic, 0 is sent.
     */
    private fun topicId(): Int = mRecommendEntity?.id ?: 0

    /**
     * With no theme, the string "0" is sent.
     */
    private fun subjectId(): String = mMomentTheme?.id ?: "0"

    /** Keeps the text, pictures/video, topic and theme as the draft the next visit restores. */
    fun storeViewData() {
        mPublishStorageManager.saveStorage(PublishStorageBean().apply {
            textContent = binding.etContent.text?.toString()
            // A video draft keeps only the path of the video; pictures are stored as a copy of the
            // list, so later edits do not change the saved bean.
            if (mIsVideo) {
                videoPath = mSelectedImages.firstOrNull()?.path
            } else {
                imageLists = ArrayList(mSelectedImages)
            }
            shareTopic = mRecommendEntity
            momentTheme = mMomentTheme
            recommendFriends = HashMap(mAtFriends)
        })
    }

    /**
     * With something written or picked, asks whether to keep it as a draft; else just leaves. Once
     * publishing has started (or is done) there is no draft left to keep, so the page just leaves.
     */
    private fun back() {
        KeyboardUtils.hideKeyboard(binding.etContent)
        // Uses the same test as the publish button: text that is not blank, or any media.
        val hasContent = binding.etContent.text?.toString()?.isNotBlank() == true || mSelectedImages.isNotEmpty()
        if (!hasContent || isPublishing) {
            // The pop is skipped when the fragment is no longer attached to an activity.
            if (activity != null) NavigationManager.popBackStack()
            return
        }
        // Both labels are read here on the main thread and passed to DraftChoiceHandler together
        // with this fragment.
        val saveDraft = Ref.ObjectRef<String>().apply { element = getString(R.string.moment_publish_save_draft) }
        val discardDraft = Ref.ObjectRef<String>().apply { element = getString(R.string.moment_publish_discard_draft) }
        NavigationManager.showDialog(BottomMenuDialog(listOf(saveDraft.element, discardDraft.element), DraftChoiceHandler(saveDraft, this, discardDraft)))
    }

    override fun onDestroyView() {
        // Pending posts, such as compression progress, are dropped here so they never reach a
        // destroyed view.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun localMedia(path: String, mimeType: String?, duration: Long) = LocalMedia().apply {
        this.path = path
        this.mimeType = mimeType
        this.duration = duration
    }

    /**
     * Any mime type beginning with "video" counts, e.g. video/mp4; a null mime type counts as a
     * picture.
     */
    private fun isVideo(media: LocalMedia) = media.mimeType?.startsWith("video") == true

    /** One picked picture or video: its thumbnail and a remove button. */
    private inner class MediaAdapter : RecyclerView.Adapter<MediaAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val image: ImageView = view.findViewById(R.id.ivMedia)
            val delete: ImageView = view.findViewById(R.id.ivMediaDelete)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.moment_item_publish_media, parent, false))

        override fun getItemCount() = mSelectedImages.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Each bind reads the live list, so notifyDataSetChanged in refreshMedias is what
            // keeps the row in step.
            ImageLoader.loadFileWithDefaults(holder.image, File(mSelectedImages[position].path))
            // The position is read at click time rather than at bind time, so a click after
            // earlier removals still removes the right item.
            holder.delete.setOnClickListener { removeSelectedImage(holder.bindingAdapterPosition) }
        }
    }

    companion object {
        /**
         * The picture limit shared by initMedias, openPhotoPicker, the picker merge and the add
         * button.
         */
        private const val MAX_PICTURES = 9
    }
}
