/*
 * Shows the mining game's equipment screen by joining server equipment state with a locally
 * downloaded JSON config and turning the result into sorted, localized display items.
 * `tryToUpdateConfigItems` fills the config map, and `gameEquipmentInfo` posts the owned and
 * unowned lists, whose observers rebuild the item queues only once configs exist. Rebuilding also
 * fires background requests: fragment items that have reached their total are combined, and owned
 * items holding pieces are exchanged for ore, with the results posted as exchange items.
 * `selectTab` copies one queue into the displayed list, and `reselectCurrent` repeats that after
 * each rebuild once a tab has been chosen.
 */
package com.velneto.game.mining

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth5.AuthManager
import com.google.gson.reflect.TypeToken
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.equipment.MiningGameEquipmentResponseBean
import com.alrivio.core.common.data.equipment.MiningGameMemberAttrBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.bean.MiningGameEquipmentConfigBean
import app.common2.AppState
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.locale2.LocaleManager
import log.xlog.Logger
import app.client.NetworkManager
import resources.R
import service.ServiceLocator
import app.util5.IoUtils
import app.util5.JsonUtils
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import kotlin.coroutines.CoroutineContext

class MiningGameEquipmentViewModel : ViewModel() {

    /**
     * Config beans keyed by config id; written from an IO coroutine and read by the main-thread
     * observers, hence a concurrent map. Empty means configs are not loaded yet.
     */
    private val equipmentConfigs = ConcurrentHashMap<Int, MiningGameEquipmentConfigBean>()
    /**
     * -1 means no tab chosen yet; 1 is the owned tab and any other value shows fragments.
     */
    private var selectedType = -1
    private val ownedList = MutableLiveData<List<MiningGameEquipmentResponseBean>>()
    private val unownedList = MutableLiveData<List<MiningGameEquipmentResponseBean>>()
    /**
     * Rebuilt whole on each update (clear, then addAll); the blocking queues serve only as
     * thread-safe holders shared between IO coroutines and `selectTab`.
     */
    private val ownedItems = LinkedBlockingQueue<MiningGameEquipItem>()
    private val fragmentItems = LinkedBlockingQueue<MiningGameEquipProgressItem>()
    private val displayItems = MutableLiveData<List<MiningGameEquipItem>>()
    val displayItemsLive: LiveData<List<MiningGameEquipItem>> get() = displayItems
    private val oreCount = MutableLiveData<Int>()
    val oreCountLive: LiveData<Int> get() = oreCount
    private val energy = MutableLiveData<Int>()
    val energyLive: LiveData<Int> get() = energy
    private val avatarPath = MutableLiveData<String>()
    val avatarPathLive: LiveData<String> get() = avatarPath
    private val oreExchangeItems = MutableLiveData<List<MiningGameEquipItem>>()
    val oreExchangeItemsLive: LiveData<List<MiningGameEquipItem>> get() = oreExchangeItems
    private val selfMemberAttr = MutableLiveData<MiningGameMemberAttrBean>()
    val selfMemberAttrLive: LiveData<MiningGameMemberAttrBean> get() = selfMemberAttr

    /**
     * Built once, on first access, from the app files directory; used as the base for every icon
     * and avatar path.
     */
    private val configPathLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AppState.getContext().filesDir.absolutePath + "/game_remote/equipment/mining_game_equipment_config"
    }
    private val configPath: String
        get() = configPathLazy.value

    // Higher quality first, then higher id first.
    private val comparator = Comparator<MiningGameEquipItem> { first, second ->
        if (first.quality == second.quality) {
            // Subtraction gives descending order, e.g. quality 3 vs 1 gives 1 - 3 = -2, so the
            // quality-3 item sorts first.
            second.id - first.id
        } else {
            second.quality - first.quality
        }
    }

    private var isEnglish: Boolean = false
    private var isArabic: Boolean = false
    private var isTurkish: Boolean = false
    private var isChinese: Boolean = false

    init {
        // Substring checks on the lowercased code, so "en-us" sets `isEnglish`; `bindItem` tests
        // the flags in the order en, ar, tr, zh, and the first true one wins.
        val lang = LocaleManager.appLanguageCode.lowercase()
        isEnglish = lang.contains("en")
        isArabic = lang.contains("ar")
        isTurkish = lang.contains("tr")
        isChinese = lang.contains("zh")
        // Updates that arrive before configs are loaded are dropped here; `tryToUpdateConfigItems`
        // rebuilds from the current list values once the map is filled.
        unownedList.observeForever {
            if (equipmentConfigs.isEmpty()) {
                return@observeForever
            }
            viewModelScope.launch(createWorkContext()) {
                updateFragmentItems(it, equipmentConfigs)
                reselectCurrent()
            }
        }
        ownedList.observeForever {
            if (equipmentConfigs.isEmpty()) {
                return@observeForever
            }
            viewModelScope.launch(createWorkContext()) {
                updateOwnedItems(it, equipmentConfigs)
                reselectCurrent()
            }
        }
    }

    /**
     * The SupervisorJob is a child of the viewModelScope job, so work stops when the ViewModel is
     * cleared, while a failing coroutine does not cancel the scope's other work.
     */
    private fun createWorkContext(): CoroutineContext =
        Dispatchers.IO + SupervisorJob(viewModelScope.coroutineContext[Job])

    /**
     * @param responseBean 返回 的当前装备信息
     * @param configBean 装备配置信息
     */
    private fun bindItem(
        uiBean: MiningGameEquipItem,
        responseBean: MiningGameEquipmentResponseBean,
        configBean: MiningGameEquipmentConfigBean
    ) {
        uiBean.id = configBean.id
        uiBean.quality = responseBean.quality
        // The icon is looked up under the config path as `<icon>.png`, whatever directory the
        // downloader returned.
        uiBean.iconPath = "${configPath}/${configBean.icon}.png"
        val name = responseBean.name
        // A non-blank server name is used as is; otherwise the config name for the detected
        // language, or the default `name` when no flag is set.
        if (name.isBlank()) {
            when {
                isEnglish -> {
                    uiBean.name = configBean.nameEn
                }

                isArabic -> {
                    uiBean.name = configBean.nameAr
                }

                isTurkish -> {
                    uiBean.name = configBean.nameTr
                }

                isChinese -> {
                    uiBean.name = configBean.nameZh
                }

                else -> {
                    uiBean.name = configBean.name
                }
            }
        } else {
            uiBean.name = name
        }
        val sb = StringBuilder()
        // `maxIndex` lets the loop put newlines only between lines: two attributes give "label +
        // 5\nlabel + 10" with no trailing newline. A null list gives -1 and an empty description.
        val maxIndex = (responseBean.attributeList?.size ?: 0) - 1
        responseBean.attributeList?.forEachIndexed { index, bean ->
            val attr = if (bean.type == 3) {
                LocaleManager.getString(R.string.mining_attr_percent)
            } else {
                LocaleManager.getString(R.string.mining_attr_value)
            }
            sb.append("$attr + ${bean.value}")
            if (maxIndex != index) {
                sb.append("\n")
            }
        }
        uiBean.equipmentDes = sb.toString()
    }

    private fun updateFragmentItems(
        list: List<MiningGameEquipmentResponseBean>,
        configs: Map<Int, MiningGameEquipmentConfigBean>
    ) {
        val list1 = mutableListOf<MiningGameEquipProgressItem>()
        val finishList = mutableListOf<MiningGameEquipProgressItem>()
        // Entries with no matching config are skipped, so they never appear in either tab.
        list.forEach { bean ->
            val configBean = configs[bean.equipmentId]
            configBean?.let {
                val item = MiningGameEquipProgressItem(pieces = bean.pieceNum, total = it.shard)
                bindItem(item, bean, configBean)
                // Items meeting this threshold are left out of the fragment tab and only sent to
                // be combined.
                if (item.percent >= item.total) {
                    finishList.add(item)
                } else {
                    list1.add(item)
                }
            }
        }
        list1.sortWith(comparator)
        // The queue is cleared and refilled after sorting, so readers never see a half-sorted
        // list, though they can briefly see an empty one.
        fragmentItems.clear()
        fragmentItems.addAll(list1)
        if (finishList.isNotEmpty()) {
            exchangeEquipmentList(finishList)
        }
    }

    private fun updateOwnedItems(
        list: List<MiningGameEquipmentResponseBean>,
        configs: Map<Int, MiningGameEquipmentConfigBean>
    ) {
        val list1 = mutableListOf<MiningGameEquipItem>()
        val hadFragmentList = mutableListOf<MiningGameEquipItem>()
        list.forEach { bean ->
            val configBean = configs[bean.equipmentId]
            configBean?.let {
                val item = MiningGameEquipItem(pieces = bean.pieceNum)
                bindItem(item, bean, configBean)
                // Any owned item with a positive piece count is both listed and sent for ore
                // exchange.
                if (bean.pieceNum > 0) {
                    hadFragmentList.add(item)
                }
                list1.add(item)
            }
        }
        list1.sortWith(comparator)
        ownedItems.clear()
        ownedItems.addAll(list1)
        if (hadFragmentList.isNotEmpty()) {
            exchangeOreList(hadFragmentList)
        }
    }

    private fun exchangeEquipmentList(list: List<MiningGameEquipProgressItem>) {
        viewModelScope.launch(createWorkContext()) {
            val result = mutableListOf<MiningGameEquipProgressItem>()
            // Requests run one after another on the IO thread; a failing item is logged and the
            // loop continues with the rest.
            for (i in list) {
                try {
                    val api = NetworkManager.createService(MiningGameEquipApi::class.java)
                    val response = api.combineEquipment(i.id).execute()
                    if (response.isSuccessful && response.body() != null) {
                        val body = response.body()
                        // Only items whose response is HTTP-successful with body code 0 are
                        // reported back.
                        if (body != null && body.code == 0) {
                            result.add(i)
                        }
                    }
                } catch (e: Exception) {
                    MiningGameEquipModule.logger
                        .error("MiningGame", e, "exchangeEquipmentList")
                }
            }
            // Nothing is posted when every combine fails, so observers keep the previous value.
            if (result.isNotEmpty()) {
                oreExchangeItems.postValue(result)
            }
            MiningGameEquipModule.logger.info(
                "MiningGame",
                "exchangeEquipmentList list count : " + list.size + " totalCount = " + result.size
            )
        }
    }

    private fun exchangeOreList(list: List<MiningGameEquipItem>) {
        viewModelScope.launch(createWorkContext()) {
            var totalCount = 0
            for (i in list) {
                try {
                    val api = NetworkManager.createService(MiningGameEquipApi::class.java)
                    val response = api.exchangeEquipment(i.id).execute()
                    if (response.isSuccessful && response.body() != null) {
                        val body = response.body()
                        if (body != null && body.code == 0) {
                            val bean = body.data
                            // Ore from each successful exchange is summed; a null `data` adds 0.
                            // For example, returns of 5 and 7 give 12, shown as "x12".
                            totalCount += (bean?.mineralNum ?: 0)
                        }
                    }
                } catch (e: Exception) {
                    MiningGameEquipModule.logger
                        .error("MiningGame", e, "exchangeOreList")
                }
            }
            // A total of 0, including when every call fails, posts nothing.
            if (totalCount != 0) {
                val oreItem = MiningGameDescribedEquipItem("x$totalCount", "${configPath}/ore.png")
                oreExchangeItems.postValue(listOf(oreItem))
            }
            MiningGameEquipModule.logger.info(
                "MiningGame",
                "exchangeOreList list count : " + list.size + " totalCount = " + totalCount
            )
        }
    }

    fun selectTab(selectId: Int) {
        selectedType = selectId
        // Selection flags are reset on the shared item objects, and a copy of the queue is posted
        // so later rebuilds do not change the list observers hold.
        if (selectedType == 1) {
            ownedItems.forEach {
                it.isSelect = false
            }
            displayItems.postValue(ownedItems.toList())
        } else {
            fragmentItems.forEach {
                it.isSelect = false
            }
            displayItems.postValue(fragmentItems.toList())
        }
    }

    private fun reselectCurrent() {
        // Background rebuilds push nothing to the display until the UI has picked a tab.
        if (selectedType == -1) return
        selectTab(selectedType)
    }

    fun tryToUpdateConfigItems() {
        // Configs load at most once per ViewModel after a success; a failed load leaves the map
        // empty, so a later call tries again.
        if (equipmentConfigs.isNotEmpty()) {
            return
        }
        viewModelScope.launch(createWorkContext()) {
            var inputStream: FileInputStream? = null
            try {
                val dir = MiningGameEquipDownloader.downloadAndUnzipResIfIsNeed()
                    .getOrThrow()
                if (AuthManager.getMemberManager().getMember().isMale) {
                    avatarPath.postValue("${configPath}/male.png")
                } else {
                    avatarPath.postValue("${configPath}/female.png")
                }
                val configFile = File(dir, "game_equipment_config.json")
                inputStream = FileInputStream(configFile)
                val listType = object : TypeToken<ArrayList<MiningGameEquipmentConfigBean>>() {}.type
                val configs = JsonUtils.fromStream<ArrayList<MiningGameEquipmentConfigBean>>(inputStream, listType)
                equipmentConfigs.clear()
                // A null parse result leaves the map empty; with duplicate ids, `associateBy`
                // keeps the last bean.
                equipmentConfigs.putAll(configs?.associateBy { it.id } ?: emptyMap())
                // Server lists that arrived while configs were missing were skipped by the
                // observers, so they are rebuilt here from the current LiveData values.
                ownedList.value?.let {
                    updateOwnedItems(it, equipmentConfigs)
                }
                unownedList.value?.let {
                    updateFragmentItems(it, equipmentConfigs)
                }
                reselectCurrent()
            } catch (e: Throwable) {
                MiningGameEquipModule.logger.error(
                    "MiningGame",
                    e,
                    "init"
                )
            } finally {
                // Runs on success and failure alike; the stream is still null if the failure came
                // before it was opened.
                IoUtils.closeQuietly(inputStream)
            }
        }
    }

    fun gameEquipmentInfo() {
        viewModelScope.launch(createWorkContext()) {
            try {
                val api = NetworkManager.createService(MiningGameEquipApi::class.java)
                val response = api.gameEquipmentInfo().execute()
                if (response.isSuccessful && response.body() != null) {
                    val body = response.body()
                    if (body != null && body.code == 0) {
                        val dataBean = body.data
                        val list = dataBean?.equipmentList ?: emptyList()
                        // Status 1 marks owned equipment and every other status counts as unowned;
                        // posting each list triggers its observer's rebuild.
                        ownedList.postValue(list.filter { it.status == 1 })
                        unownedList.postValue(list.filter { it.status != 1 })

                        val attrMap = body.data?.attrMap ?: emptyMap()
                        val energyAttr = attrMap["7"]
                        val energyValue = energyAttr?.value ?: 0
                        // Attribute key "7" feeds energy and "3" feeds ore, each posted with a
                        // fixed offset, so a missing attribute posts 15 energy and 300 ore.
                        energy.postValue(energyValue + 15)

                        val ore = attrMap["3"]
                        val oreValue = ore?.value ?: 0
                        oreCount.postValue(oreValue + 300)
                        ServiceLocator.getService(Logger::class.java)
                            ?.debug("MiningGame", list.isEmpty().toString())
                        // Returning here skips the error toast; a non-success response or a
                        // nonzero body code falls through to it.
                        return@launch
                    }
                }
                val errorDetail = ApiErrorHandler.handleResponse(
                    AppState.getContext(),
                    response
                )?.errorDetail
                // Shows whatever detail `ApiErrorHandler` returns for the failed response.
                ToastUtils.showTextToast(errorDetail)
            } catch (e: Exception) {
                MiningGameEquipModule.logger
                    .error("MiningGame", e, "gameEquipmentInfo")
                ServiceLocator.getService(Logger::class.java)
                    ?.debug("MiningGame", e.message.toString())
                val msg =
                    ApiErrorHandler.buildMessage(AppState.getContext(), e, null)
                ToastUtils.showTextToast(msg)
            }
        }
    }

    fun loadSelfMemberAttr() {
        viewModelScope.launchSafe {
            try {
                val api = NetworkManager.createService(MiningGameEquipApi::class.java)
                selfMemberAttr.postValue(api.getUserAttribute())
            } catch (e: Throwable) {
                e.handleError()
                // Null is posted on failure so observers drop any previously loaded attributes.
                selfMemberAttr.postValue(null)
            }
        }
    }

    fun getAvatarPath(): LiveData<String> {
        return avatarPathLive
    }

    fun getOreExchangeItems(): LiveData<List<MiningGameEquipItem>> {
        return oreExchangeItemsLive
    }

    fun getDisplayItems(): LiveData<List<MiningGameEquipItem>> {
        return displayItemsLive
    }

    fun hasFragmentsOnly(): Boolean {
        // False when both queues are empty; true only when fragments exist and nothing is owned.
        return fragmentItems.isNotEmpty() && ownedItems.isEmpty()
    }

    fun getSelfMemberAttr(): LiveData<MiningGameMemberAttrBean> {
        return selfMemberAttrLive
    }

}
