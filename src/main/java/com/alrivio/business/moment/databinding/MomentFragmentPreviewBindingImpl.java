/*
 * Fills the forty-one view fields of the preview binding from one array that mapBindings builds
 * out of the root's view tree, using a static table from view id to array slot. After construction
 * the binding holds a single dirty bit. Because the layout declares no variables or expressions,
 * executeBindings only clears that bit and writes nothing to any view. The synchronized blocks put
 * every read and write of the flag under one lock, so a flag set by invalidateAll on one thread is
 * seen by hasPendingBindings and executeBindings on another.
 */
package com.alrivio.business.moment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydanix.R;

/**
 * Binds R.layout.moment_fragment_preview: the concrete data binding that the module's mapper builds.
 */
public class MomentFragmentPreviewBindingImpl extends MomentFragmentPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null: the layout binds no included layouts, so mapBindings has none to resolve.
        sIncludes = null;
        // Slot 0 is the root; each bound view has the slot after it.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the alphabetical order of the ids and match the constructor's bindings
        // indexes one for one. Adding a view means a new slot here, a new cast below and a larger
        // array size.
        sViewsWithIds.put(R.id.avatarLayout, 1);
        sViewsWithIds.put(R.id.btnLikeOrSendMsg, 2);
        sViewsWithIds.put(R.id.btnReplied, 3);
        sViewsWithIds.put(R.id.clBottomLayout, 4);
        sViewsWithIds.put(R.id.commentButton, 5);
        sViewsWithIds.put(R.id.commentInputView, 6);
        sViewsWithIds.put(R.id.customVideoView, 7);
        sViewsWithIds.put(R.id.doubleClickLayout, 8);
        sViewsWithIds.put(R.id.dragImageContainer, 9);
        sViewsWithIds.put(R.id.dragImageViewLayout, 10);
        sViewsWithIds.put(R.id.dynamicCommentPopLl, 11);
        sViewsWithIds.put(R.id.emojiLaudButton, 12);
        sViewsWithIds.put(R.id.emojiPopAnchor, 13);
        sViewsWithIds.put(R.id.foregroundLayout, 14);
        sViewsWithIds.put(R.id.guideMask, 15);
        sViewsWithIds.put(R.id.imageIndicatorView, 16);
        sViewsWithIds.put(R.id.ivAvatar, 17);
        sViewsWithIds.put(R.id.ivBack, 18);
        sViewsWithIds.put(R.id.ivLiveStatus, 19);
        sViewsWithIds.put(R.id.ivMore, 20);
        sViewsWithIds.put(R.id.ivVideoPlay, 21);
        sViewsWithIds.put(R.id.ivVideoThumb, 22);
        sViewsWithIds.put(R.id.liveStatusBg, 23);
        sViewsWithIds.put(R.id.liveWaveView, 24);
        sViewsWithIds.put(R.id.newLaudButton, 25);
        sViewsWithIds.put(R.id.praiseLayout, 26);
        sViewsWithIds.put(R.id.replyButton, 27);
        sViewsWithIds.put(R.id.svgaBigEffect, 28);
        sViewsWithIds.put(R.id.svgaGuide, 29);
        sViewsWithIds.put(R.id.svgaLiveStatus, 30);
        sViewsWithIds.put(R.id.tvCommentCount, 31);
        sViewsWithIds.put(R.id.tvFold, 32);
        sViewsWithIds.put(R.id.tvGuide, 33);
        sViewsWithIds.put(R.id.tvImageContent, 34);
        sViewsWithIds.put(R.id.tvImageIndex, 35);
        sViewsWithIds.put(R.id.tvLikeCount, 36);
        sViewsWithIds.put(R.id.tvMomentSlideItemExpandable, 37);
        sViewsWithIds.put(R.id.tvNickname, 38);
        sViewsWithIds.put(R.id.tvTimeLocation, 39);
        sViewsWithIds.put(R.id.videoContainer, 40);
        // videoPlayer takes the last slot, which is also the last constructor argument below.
        sViewsWithIds.put(R.id.videoPlayer, 41);
    }
    @NonNull
    private final android.view.View mboundView0;

    public MomentFragmentPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is one more than the highest slot, 41, so every slot from the table fits in the array
        // mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private MomentFragmentPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then each slot cast to its parameter type; a view whose
        // class differs from its cast throws ClassCastException here, so bindings[15], for
        // example, must be a Guideline.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.alrivio.business.moment.view.MomentLikeButton) bindings[2]
            , (com.alrivio.feature.moment.common.view.MomentButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.alrivio.business.moment.view.input.MomentCommentInputView) bindings[6]
            , (com.alrivio.business.moment.view.MomentCustomVideoView) bindings[7]
            , (com.alrivio.business.moment.view.NewDoubleClickLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.alrivio.business.moment.view.MomentDragImageViewLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (com.alrivio.business.moment.view.MomentEmojiLaudButton) bindings[12]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.alrivio.business.moment.view.ImageIndicatorView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[23]
            , (com.alrivio.core.uikit.view.UiKitWaveView) bindings[24]
            , (com.alrivio.business.moment.view.MomentNewLaudButton) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (com.alrivio.core.uikit.view.UiKitSVGAImageView) bindings[28]
            , (com.alrivio.core.uikit.view.UiKitSVGAImageView) bindings[29]
            , (com.alrivio.core.uikit.view.UiKitSVGAImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (com.alrivio.business.moment.view.ExpandableEmojiTextView_2) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (com.alrivio.feature.moment.common.view.MomentEmptyControlVideoView) bindings[41]
            );
        // mapBindings puts root itself into this entry.
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the layout tag that marked this root for the mapper, now that it has been
        // matched.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so the library can find the binding from the view
        // later.
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit and narrows them to 0x1, so one
        // rebind is scheduled for the new binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work pending; 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Outside the lock, the library schedules executePendingBindings, which ends in
        // executeBindings below.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or the last invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The variable is discarded and no dirty bit is set, so setVariable never causes a rebind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout binds no expressions, so every id is accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported as needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the lock; with no expressions there is nothing to write to the
        // views afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
