/*
 * Lets the user pick a live room background from a store grid or upload a photo, then asks the
 * presenter to buy and apply it. The presenter fills the grid through showBackgroundList after
 * onMemberSelected. Tapping a store item opens a preview and then a confirm dialog; owned items go
 * straight to onBackgroundSet, while others go through uploadBackgroundImages with their item_id
 * and come back through onExchangeSuccess, which then applies the background. Photo uploads run
 * picker, a confirm dialog, compression on a single worker thread, then uploadBackgroundImages
 * with item id -1 on the main thread. Both upload paths reuse one multipart list, which is cleared
 * before each request.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.common2.AppState
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.dranolor.LiveRoomManager
import app.dranolor.state.DranoLorState
import app.live.presenter.BackgroundPresenter
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.router2.Router
import app.auth5.AuthManager
import app.storage2.TempFileCache
import app.text.isNullish
import app.util5.AppUtils
import media.FileItem
import chat.event.ItemBackgroundEvent
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.cydanix.dranolor.dranolor_api.adapter.DranoLorBackgroundAdapter
import com.cydanix.dranolor.dranolor_api.bean.DranoLorBackgroundItemBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveExchangeBgResult
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorBackgroundSelectBinding
import com.cydanix.dranolor.dranolor_api.dialog.RoomBackgroundPreviewDialog
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseFragment
import com.velneto.core.uikit.picker.PickerDelegateFragment
import dranolor.room.callback.BackgroundExchangeCallback
import dranolor.room.callback.RoomBackgroundCallback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ExecutorService
import compress.CompressHelper
import compress.Compressor

class PublicLiveBackgroundSelectFragment : BaseFragment(), BackgroundExchangeCallback {

	private var mBinding: DranoLorBackgroundSelectBinding? = null
	private var mPresenter: RoomBackgroundCallback? = null
	private var mStoreListAdapter: DranoLorBackgroundAdapter? = null
	private var mSelectBackgroundItem: DranoLorBackgroundItemBean? = null
	private var mMember: Member? = null

	private val TAG = PublicLiveBackgroundSelectFragment::class.java.simpleName

	/**
	 * Shared by selectBackground and uploadBackground; each clears and refills it before passing
	 * it to the presenter.
	 */
	private val mPostMultiPartList: ArrayList<MultipartBody.Part> = ArrayList()
	/**
	 * Created on first use, so compression jobs run one at a time, in order, on a thread named for
	 * this screen; onDestroy shuts it down.
	 */
	val mCompressExecutor: ExecutorService by lazy {
		Executors.newSingleThreadExecutor { runnable ->
			Thread(runnable, "public-compress-back")
		}
	}

	/**
	 * Runs on mCompressExecutor, not the main thread, so the failure toast is posted to the main
	 * thread. Returns "" for null or empty input, the input path unchanged for existing files of
	 * 5242880 bytes or less, the compressor's output path otherwise, or null when an exception is
	 * caught.
	 */
	fun compressImage(input: String?): String? {
		LogFacade.info(TAG, "compressImage :: input = $input")
		if (input.isNullOrEmpty()) {
			return ""
		}
		var filePath: String? = null

		try {

			val imageFile = if (TextUtils.isEmpty(input)) null else File(input)
			LogFacade.debug(TAG, "compressImage :: imageFileExist = ${imageFile?.exists()}, input = ${imageFile?.absolutePath}, fileLength = ${imageFile?.length()}")
			if (imageFile != null && imageFile.exists()) {
				// Example: a 3 MB file passes this check and is uploaded as is, while a 6 MB file
				// goes to the compressor below.
				if (imageFile.length() <= 5242880L) { // image is less than 5M
					LogFacade.info(TAG, "compressImage :: image is less than 5M, skipped compress")
					return input
				}
			}

			// The timestamp in the tag gives each compression its own temp file name.
			val outputTaggedFile = TempFileCache.getTaggedFile("image_compressed" + System.currentTimeMillis())
			val output = outputTaggedFile?.absolutePath
			LogFacade.info(TAG, "compressImage :: output =" + output)
			// requireContext throws if the fragment is detached by the time the job runs; the
			// catch below turns that into a toast and a null result.
			val fileCompressor = Compressor.createFileCompressor(requireContext(), input)
			fileCompressor.outputDir = output
			filePath = CompressHelper.compressSync(fileCompressor) // Synchronize compression

			LogFacade.info(TAG, "compressImage :: filePath = $filePath")
			if (filePath != null) {
				File(filePath).exists()
			}

			return filePath
		} catch (error: Exception) {
			error.printStackTrace()
			LogFacade.error(TAG, "compressImage :: error, exp = " + error.message)
			ThreadUtils.runOnMain {
				// The toast is shown only if the fragment is still alive when the main-thread
				// block runs.
				if (AppUtils.isFragmentAlive(this@PublicLiveBackgroundSelectFragment)) {
					ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.imageCompressFailed))
				}
			}
		}

		return filePath
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		NetPageUtil.bindPageLifecycle(this, "public_live_bg_set_page")
	}

	override fun onDestroy() {
		// Pending compression jobs still finish after shutdown, but no new ones are accepted.
		mCompressExecutor.shutdown()
		super.onDestroy()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

		// The binding, presenter and member are set up only once, so a recreated view reuses the
		// same root and adapter.
		if (mBinding == null) {
			mBinding = DranoLorBackgroundSelectBinding.inflate(inflater, container, false)
			mPresenter = BackgroundPresenter(this, LiveRoomManager())
			mMember = AuthManager.getMemberManager().getMember()
			initView()
		}

		return mBinding?.root
	}

	private fun initView() {
		mBinding?.titleBar?.setBottomDivideWithVisibility(View.GONE)
		mBinding?.titleBar?.setMiddleTitle(LocaleManager.getString2(StringRes2.backgroundSelectTitle))?.leftImg?.setOnClickListener {
			NavigationManager.popToRoot()
		}
		mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
		mBinding?.recyclerView?.addItemDecoration(GridSpacingItemDecoration(3, 0, false))

		mStoreListAdapter = DranoLorBackgroundAdapter()
		mBinding?.recyclerView?.adapter = mStoreListAdapter
		mStoreListAdapter?.setListener(mSelectListener)

		// Triggers the presenter load that later calls showBackgroundList.
		mPresenter?.onMemberSelected(mMember)
	}

	/**
	 * Owned items are applied directly; other items are sent as an item_id-only multipart request,
	 * whose success returns through onExchangeSuccess. A null item is sent with the text "null" as
	 * its item_id.
	 */
	fun selectBackground(item: DranoLorBackgroundItemBean?) {

		// Paid already
		if (item?.is_buy == true) {

			mPresenter?.onBackgroundSet(DranoLorState.currentRoom?.id, item.id, item.img_url, DranoLorState.currentRoom?.mode)
			return
		}

		val part = MultipartBody.Part.createFormData("item_id", (item?.id).toString())

		mPostMultiPartList.clear()
		mPostMultiPartList.add(part)

		mPresenter?.uploadBackgroundImages(DranoLorState.currentRoom?.id, item?.id, mPostMultiPartList)
	}

	private fun showBackgroundPreviewDialog(item: DranoLorBackgroundItemBean?) {
		// A missing room level is passed as 0, the same default used for the grid.
		val roomBackgroundPreviewDialog = RoomBackgroundPreviewDialog.create(item, DranoLorState.currentRoom?.roomExp?.currentLevel ?: 0)
		NavigationManager.showDialog(roomBackgroundPreviewDialog.setOnUseBackgroundListener { background ->
			val desc = if (background?.id == 0) {
				LocaleManager.getString2(StringRes2.confirmDefaultBackground)
			} else {
				LocaleManager.getString2(StringRes2.confirmUseBackground)
			}
			showConfirmDialog(desc) { confirmed ->
				if (confirmed) {
					// The preview closes only after a positive confirmation; cancelling leaves it
					// open.
					roomBackgroundPreviewDialog.dismissAllowingStateLoss()
					selectBackground(background)
				}
			}

		})
	}

	/**
	 * cb gets false from the negative button and true from the positive one.
	 */
	private fun showConfirmDialog(title: String = LocaleManager.getString2(StringRes2.confirmUseBackground), cb: ((Boolean) -> Unit)) {
		NavigationManager.showDialog(hintDialog {
			setTitle(title)
			setNegativeButton(LocaleManager.getString2(StringRes2.cancel)) {
				cb(false)
			}
			setPositiveButton(LocaleManager.getString2(StringRes2.confirm)) {
				cb(true)
			}
		})
	}

	private val mSelectListener = object : DranoLorBackgroundAdapter.OnBackgroundActionListener {

		override fun onItemSelected(item: DranoLorBackgroundItemBean?) {
			showBackgroundPreviewDialog(item)
		}

		override fun onUploadSelected() {
			showPhotoSelectDialog()
		}
	}

	private fun showPhotoSelectDialog() {

		// Only one file is allowed. Auto-compress is off because compressImage handles size on its
		// own thread.
		PickerDelegateFragment.Builder().setAutoCompress(false).setAutoConvert(true).setMaxSelectCount(1).setListener { requestKey, result ->

			val items = result.getParcelableArrayList<FileItem>(requestKey)
			if (!items.isNullOrEmpty()) {
				val file = items.get(0).path
				if (file.isNullish()) {
					ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.imageSelectFailed))
					return@setListener
				}

				LogFacade.info(TAG, "onSelectImage :: file: $file")

				// The confirm dialog is shown 500 ms after the picker result, not straight away.
				ThreadUtils.runOnMainDelayed(500) {
					showConfirmDialog { confirmed ->
						if (confirmed) {
							mCompressExecutor.submit {
								try {
									val filePath = compressImage(file)
									if (filePath == null || filePath.isNullish()) {
										ThreadUtils.runOnMain {
											ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.imageSelectFailed))
										}
									} else {
										val compressed = File(filePath)
										// Uploads are sent from the main thread after compression
										// has finished on the worker.
										ThreadUtils.runOnMain {
											uploadBackground(compressed)
										}
									}
								} catch (error: Throwable) {
									LogFacade.error(TAG, "onSelectImage :: error, exp = " + error.message)
									ThreadUtils.runOnMain {
										ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.imageSelectFailed))
									}
								}
							}
						}
					}
				}

			} else {
				ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.imageSelectFailed))
			}

		}.attachTo(this, ViewIds2.pickerContainer)
	}

	/**
	 * An image part plus item_id -1 marks this as a custom upload, not a store item.
	 */
	fun uploadBackground(file: File?) {
		LogFacade.info(TAG, "uploadBackground :: file: " + file?.absolutePath)
		if (file == null || !file.exists()) {
			ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.imageFileMissing))
			return
		}

		// The whole file is sent with the media type multipart/form-data, under the part name
		// "image".
		val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
		val part = MultipartBody.Part.createFormData("image", file.name, requestFile)
		val part2 = MultipartBody.Part.createFormData("item_id", (-1).toString())

		mPostMultiPartList.clear()
		mPostMultiPartList.add(part)
		mPostMultiPartList.add(part2)

		mPresenter?.uploadBackgroundImages(DranoLorState.currentRoom?.id, -1, mPostMultiPartList)
	}

	override fun showBackgroundList(myList: ArrayList<DranoLorBackgroundItemBean>?, storeList: ArrayList<DranoLorBackgroundItemBean>?) {

		val backgroundUrl = DranoLorState.currentRoom?.background_url
		// The current item is the first store entry whose img_url equals the room's background
		// URL; if none match, a null id is passed to the adapter.
		mSelectBackgroundItem = storeList?.firstOrNull { it.img_url == backgroundUrl }

		mStoreListAdapter?.setData(storeList, mSelectBackgroundItem?.id, DranoLorState.currentRoom?.roomExp?.currentLevel ?: 0)
	}

	override fun onExchangeSuccess(result: PublicLiveExchangeBgResult?) {
		// Only positive item ids are marked as bought in the grid; a missing id counts as 0 and is
		// skipped.
		if ((result?.item_id ?: 0) > 0) {
			mStoreListAdapter?.markAsBought(result?.item_id)
		}
		// Buying is followed at once by applying the background, using the URL the server
		// returned.
		mPresenter?.onBackgroundSet(DranoLorState.currentRoom?.id, result?.item_id, result?.bg_url, DranoLorState.currentRoom?.mode)
	}

	override fun onChangeSuccess(itemId: Int?, url: String?) {
		mStoreListAdapter?.setSelectedId(itemId)

		// An item id of 0 is the default background, which also gets a confirmation toast.
		if (itemId == 0) {
			ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.defaultBackgroundApplied))
		}

		// Other listeners get the new item id and URL through the event bus.
		EventBusHelper.post2(ItemBackgroundEvent(itemId, url))

		// The screen pops back to the root only when the app is in the background.
		if (AppState.isInBackground) {
			NavigationManager.popToRoot()
		}
	}

	override fun onExchangeFail(result: ApiResult?) {
		// Only this result code gets a dialog; any other failure is ignored here.
		if (result?.code == 20301) {
			NavigationManager.showDialog(hintDialog {
				setTitle(result?.error ?: "")
				setNegativeButton(LocaleManager.getString2(StringRes2.exchangeFailCancel)) {}
				setPositiveButton(LocaleManager.getString2(StringRes2.exchangeFailConfirm)) {
					// The test environment and the live environment open different web pages.
					val pigUrl = if (AppState.isTestEnv()) "https://h5-test.host.example/webview/page/social/view/pig_ticket_test/index.html" else "https://h5.host.example/webview/page/social/view/pig_ticket/index.html"
					Router.with("/webview").addParameter("url", pigUrl).build()
				}
			})
		}
	}

}
