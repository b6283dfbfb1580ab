/*
 * Concrete binding for the shot-publish layout. The public constructor has mapBindings gather the
 * root and its id'd views into an 18-slot array, using the id-to-slot table filled once in the
 * static block. The private constructor then casts each slot to the type the superclass expects at
 * that position. The layout has no variables or expressions, so the dirty flag only records
 * whether a rebind is pending, and executeBindings just clears it.
 */
package com.alrivio.business.moment.publish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydanix.R;

/**
 * Binds R.layout.fragment_shot_publish: the concrete data binding that the module's mapper builds.
 */
public class FragmentShotPublishBindingImpl extends FragmentShotPublishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each bound view has the slot after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blurView, 1);
        sViewsWithIds.put(R.id.etContent, 2);
        sViewsWithIds.put(R.id.etImageText, 3);
        sViewsWithIds.put(R.id.flPicture, 4);
        sViewsWithIds.put(R.id.flTextContainer, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.ivDelete, 7);
        sViewsWithIds.put(R.id.ivFont, 8);
        sViewsWithIds.put(R.id.ivPublishImage, 9);
        sViewsWithIds.put(R.id.layoutBottom, 10);
        sViewsWithIds.put(R.id.loadingView, 11);
        sViewsWithIds.put(R.id.rvColors, 12);
        sViewsWithIds.put(R.id.tvFinish, 13);
        sViewsWithIds.put(R.id.tvFriendTip, 14);
        sViewsWithIds.put(R.id.tvShotPublish, 15);
        sViewsWithIds.put(R.id.videoView, 16);
        // Slot 17 is the highest, so the constructor asks mapBindings for 18 slots: 0 for the root
        // and 1 to 17 from this table.
        sViewsWithIds.put(R.id.viewEditMask, 17);
    }
    @NonNull
    private final android.view.View mboundView0;

    public FragmentShotPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentShotPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing observable is watched, which matches
        // onFieldChange always returning false. If a view under one of these ids has another type,
        // the cast here fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.alrivio.core.uikit.view.UiKitLoadingView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.cydanix.media.StandardVideoView) bindings[16]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the root's plain tag, which carried the layout marker used to select this class;
        // setRootTag then stores the binding on the root under a separate key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and requests a rebind, so hasPendingBindings is true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout binds no expressions, so every id is accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A rebind only resets the flags to 0, after which hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
