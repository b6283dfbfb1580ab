/*
 * Decides which relation cards to show for a target member from the list of relations, then wires
 * their clicks to callbacks set by the host. bindData classifies the relations, caches the target
 * member, sets the visibility of each card and of the whole view, and asks the host to load CP or
 * BFF gifts. The host then supplies those gifts through updateCpKeepsakes or updateBffKeepsakes.
 * Those methods rebind a card only after bindData has cached a target member and only while that
 * card is VISIBLE. The BFF add button reads cachedBffKeepsakes when it is tapped, so gifts that
 * arrive later are still used.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.auth5.AuthManager
import com.cydanix.DangerousFuncChecker
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.databinding.LiveRelationAreaViewBinding
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.member.Member
import config.isDisabled

class LiveRelationAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LiveRelationAreaViewBinding.inflate(LayoutInflater.from(context), this, true)
    
    // 点击回调 - 绑定关系
    private var onBindRelationClick: ((Gift?) -> Unit)? = null
    
    // 点击回调 - 送礼
    private var onGiftClick: ((Gift) -> Unit)? = null
    
    // 点击回调 - 跳转到亲密专区
    private var onNavigateToRalrirelWall: ((String?) -> Unit)? = null
    
    // 关闭弹窗回调
    private var onDismissDialog: (() -> Unit)? = null
    
    // 数据加载回调 - 是否需要加载CP礼物
    private var onNeedLoadCpKeepsakes: (() -> Unit)? = null
    
    // 数据加载回调 - 是否需要加载BFF礼物
    private var onNeedLoadBffKeepsakes: (() -> Unit)? = null

    fun setOnBindRelationClickListener(action: (Gift?) -> Unit) {
        onBindRelationClick = action
    }
    
    fun setOnGiftClickListener(action: (Gift) -> Unit) {
        onGiftClick = action
    }
    
    fun setOnNavigateToRalrirelWallListener(action: (String?) -> Unit) {
        onNavigateToRalrirelWall = action
    }
    
    fun setOnDismissDialogListener(action: () -> Unit) {
        onDismissDialog = action
    }
    
    fun setOnNeedLoadCpKeepsakesListener(action: () -> Unit) {
        onNeedLoadCpKeepsakes = action
    }
    
    fun setOnNeedLoadBffKeepsakesListener(action: () -> Unit) {
        onNeedLoadBffKeepsakes = action
    }

    // 缓存当前数据，供更新礼物时使用
    private var cachedTargetMember: Member? = null
    /**
     * Written by updateBffKeepsakes even when that method returns early, so the BFF add button can
     * use gifts loaded before the cards were visible.
     */
    private var cachedBffKeepsakes: List<Gift>? = null

    /**
     * Worked example: relations with intimacy_relation 1 and 2, where the target is not self and
     * self is in neither relation. This gives hasCpRelation true and hasBff true, so canAddCp is
     * false, canAddBff is true and canBindBff is false. Only bffCard is shown, with its add
     * button, and a BFF gift load is requested.
     */
    fun bindData(
        allRelations: ArrayList<RalrirelFriendBean>?,
        targetMember: Member?
    ) {
        // 不满足展示条件时隐藏整个视图
        if (isDisabled(DangerousFuncChecker.enableAddRelationZalvonor)) {
            // Returns before caching targetMember, so later update calls still use any member
            // cached by an earlier bindData.
            ViewUtils.MicContainerViewHider(this)
            return
        }

        // 缓存 targetMember
        cachedTargetMember = targetMember

        // 获取当前用户自己的ID
        val selfUserId = AuthManager.getUserId()

        // 从列表中找出 intimacy_relation == 1 的 CP 关系
        val cpRelationInList = allRelations?.find { it.intimacy_relation == 1 }

        // 过滤掉 intimacy_relation 为 1 和 100 的关系
        val otherRelations = allRelations
            ?.filter { it.intimacy_relation != 1 && it.intimacy_relation != 100 }

        val hasCpRelation = cpRelationInList != null
        // Relations with intimacy_relation 1 or 100 never count as BFF relations.
        val hasBff = !otherRelations.isNullOrEmpty()
        // 对端不是自己
        val isCpValid = targetMember?.id != selfUserId
        // 自己是否为 CP 关系或 BFF 关系中的用户
        val isSelfCpUser = cpRelationInList?.user?.id == selfUserId
        // Compares against selfUserId with ==, so a null targetMember counts as not self unless
        // the self id is null too.
        val isSelfBffUser = otherRelations?.any { it.user?.id == selfUserId } == true

        // 没有 CP 关系且对端不是自己时可添加 CP
        val canAddCp = !hasCpRelation && isCpValid
        // 对端不是自己且自己不在现有关系中时可添加 BFF
        val canAddBff = isCpValid && !isSelfCpUser && !isSelfBffUser
        // 没有 BFF 关系时显示 BFF 绑定卡片
        val canBindBff = !hasBff && isCpValid && !isSelfCpUser

        // 根据各卡片的可见性更新 UI
        ViewUtils.setVisible(binding.firstRelationCard, canAddCp)
        ViewUtils.setVisible(binding.bffCard, hasBff)
        ViewUtils.setVisible(binding.secondRelationCard, canBindBff)
        if (hasBff) {
            // 绑定和操作当前 BFF 卡片
            binding.bffCard.bindData(otherRelations)
            binding.bffCard.setAddAndSubtitleVisible(canAddBff)
            // Each bindData call replaces the add listener, so the latest targetMember and cache
            // are the ones used.
            binding.bffCard.setOnAddClickListener {
                // 选择最便宜的 BFF 礼物并标记 only_for_intimate
                val cheapestIntimateGift = cachedBffKeepsakes
                    ?.minByOrNull { it.price }
                    ?.apply {
                        // Sets the flag on the cached Gift object itself, so the change persists
                        // in cachedBffKeepsakes for later taps.
                        if (extra == null) extra = Gift.ExtraData()
                        extra!!.only_for_intimate = true
                    }
                onBindRelationClick?.invoke(cheapestIntimateGift)
            }
            binding.bffCard.setOnBffClickListener {
                onNavigateToRalrirelWall?.invoke(targetMember?.id)
            }
            binding.bffCard.setOnCardClickListener {
                onNavigateToRalrirelWall?.invoke(targetMember?.id)
            }
        }
        
        // 获取头像URL
        val selfAvatarUrl = AuthManager.getMemberManager().getMember().avatar

        val targetAvatarUrl = targetMember?.avatar_url ?: targetMember?.avatar

        // 只有 canAddCp 才设置和更新 CP卡片
        if (canAddCp) {
            // Bound with no gifts at first; updateCpKeepsakes rebinds this card with the list the
            // host loads.
            binding.firstRelationCard.bindData(
                type = LiveBindRelationCardView.RelationCardType.SOULMATE,
                targetAvatarUrl = targetAvatarUrl,
                selfAvatarUrl = selfAvatarUrl,
                zalvonorImgUrl = null,
                recommendKeepsakes = null
            )

            // CP 卡片 - 设置点击回调，注入 only_for_cp 参数
            binding.firstRelationCard.setOnGiftClickListener { gift ->
                // 设置 only_for_cp 为 true
                if (gift.extra == null) {
                    gift.extra = Gift.ExtraData()
                }
                // Mutates the tapped Gift instance before passing it on, so the host sees
                // only_for_cp already set.
                gift.extra!!.only_for_cp = true
                onGiftClick?.invoke(gift)
            }
        }

        // 只有 canBindBff 才设置和更新 BFF卡片
        if (canBindBff) {
            binding.secondRelationCard.bindData(
                type = LiveBindRelationCardView.RelationCardType.BFF,
                targetAvatarUrl = targetAvatarUrl,
                selfAvatarUrl = selfAvatarUrl,
                zalvonorImgUrl = null,
                recommendKeepsakes = null
            )
            
            // BFF 卡片 - 设置点击回调，注入 only_for_intimate 参数
            binding.secondRelationCard.setOnGiftClickListener { gift ->
                // 设置 only_for_intimate 为 true
                if (gift.extra == null) {
                    gift.extra = Gift.ExtraData()
                }
                // Sets only_for_intimate on the Gift instance before forwarding it, which marks it
                // as a BFF gift in the same way the add button does.
                gift.extra!!.only_for_intimate = true
                onGiftClick?.invoke(gift)
            }
        }

        // 通知外部需要加载礼物数据
        if (canAddCp) onNeedLoadCpKeepsakes?.invoke()
        // Evaluates as canBindBff || (hasBff && canAddBff), because && binds tighter than ||.
        if (canBindBff || hasBff && canAddBff) onNeedLoadBffKeepsakes?.invoke()

        // 根据任一区域可见性控制整个视图的显示与隐藏
        val shouldShowCrystalBind = canAddCp || hasBff || canBindBff
        // Hides the whole area when no card is shown, for example when the target is self and
        // there are no BFF relations.
        ViewUtils.setVisible(this, shouldShowCrystalBind)
    }

    /**
     * 更新送礼按钮中的礼物
     * @param keepsakes 当前亲密关系的礼物列表
     */
    fun updateBffKeepsakes(keepsakes: List<Gift>?) {
        // 缓存数据
        cachedBffKeepsakes = keepsakes
        
        // 获取缓存的 targetMember 来重新绑定数据
        val targetMember = cachedTargetMember ?: return
        
        // 检查 BFF 卡片是否可见
        if (binding.secondRelationCard.visibility != VISIBLE) return
        
        // 重新绑定 BFF 卡片数据
        val selfAvatarUrl = AuthManager.getMemberManager().getMember().avatar
        // Prefers avatar_url and falls back to avatar, which is the same choice bindData makes.
        val targetAvatarUrl = targetMember.avatar_url ?: targetMember.avatar
        
        binding.secondRelationCard.bindData(
            type = LiveBindRelationCardView.RelationCardType.BFF,
            targetAvatarUrl = targetAvatarUrl,
            selfAvatarUrl = selfAvatarUrl,
            zalvonorImgUrl = null,
            recommendKeepsakes = keepsakes
        )
    }

    /**
     * 更新CP礼物
     * @param keepsakes CP礼物列表
     */
    fun updateCpKeepsakes(keepsakes: List<Gift>?) {
        // Unlike updateBffKeepsakes, this keeps no copy of the list, so gifts that arrive before
        // the CP card is visible are not reused later.
        val targetMember = cachedTargetMember ?: return
        
        // 检查 CP 卡片是否可见
        if (binding.firstRelationCard.visibility != VISIBLE) return
        
        // 重新绑定 CP 卡片数据
        val selfAvatarUrl = AuthManager.getMemberManager().getMember().avatar
        val targetAvatarUrl = targetMember.avatar_url ?: targetMember.avatar
        
        binding.firstRelationCard.bindData(
            type = LiveBindRelationCardView.RelationCardType.SOULMATE,
            targetAvatarUrl = targetAvatarUrl,
            selfAvatarUrl = selfAvatarUrl,
            zalvonorImgUrl = null,
            recommendKeepsakes = keepsakes
        )
    }
}
