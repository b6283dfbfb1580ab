/*
 * Concrete binding for the take-shot layout. The public constructor has mapBindings place the root
 * and 22 id'd views into a 23-slot array, following the id-to-slot table filled once in the static
 * block. The private constructor then passes each slot, cast in order, into the superclass
 * constructor's parameters. The layout binds no variables or expressions, so the dirty-flag
 * methods only record whether a rebind is pending, and executeBindings clears that record.
 */
package com.alrivio.business.moment.publish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydanix.R;

/**
 * Binds R.layout.fragment_take_shot: the concrete data binding that the module's mapper builds.
 */
public class FragmentTakeShotBindingImpl extends FragmentTakeShotBinding  {

    /**
     * Null: mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each bound view has the slot after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.albumButton, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.bottomBar, 3);
        sViewsWithIds.put(R.id.cameraMask, 4);
        sViewsWithIds.put(R.id.galleryContainer, 5);
        sViewsWithIds.put(R.id.inviteButton, 6);
        sViewsWithIds.put(R.id.liveShotImage, 7);
        sViewsWithIds.put(R.id.liveShotSvga, 8);
        sViewsWithIds.put(R.id.loadingView, 9);
        sViewsWithIds.put(R.id.permissionButtonGroup, 10);
        sViewsWithIds.put(R.id.permissionGuideRoot, 11);
        sViewsWithIds.put(R.id.permissionIcon, 12);
        sViewsWithIds.put(R.id.permissionSubtitle, 13);
        sViewsWithIds.put(R.id.permissionTitle, 14);
        sViewsWithIds.put(R.id.previewView, 15);
        sViewsWithIds.put(R.id.recordTimer, 16);
        sViewsWithIds.put(R.id.recordTimerMask, 17);
        sViewsWithIds.put(R.id.shotImage, 18);
        sViewsWithIds.put(R.id.shotOperationLayout, 19);
        sViewsWithIds.put(R.id.switchCameraButton, 20);
        sViewsWithIds.put(R.id.takePicButton, 21);
        // 22 is the last slot, so the constructor sizes the array at 23: slot 0 for the root plus
        // slots 1 to 22.
        sViewsWithIds.put(R.id.takeVideoButton, 22);
    }
    @NonNull
    private final android.view.View mboundView0;

    public FragmentTakeShotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentTakeShotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are registered, so onFieldChange never has a
        // field to react to. A cast fails with ClassCastException if the view under an id has a
        // different type, for example if previewView is not a PreviewView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.alrivio.core.uikit.view.UiKitSVGAImageView) bindings[8]
            , (com.alrivio.core.uikit.view.UiKitLoadingView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.camera.view.PreviewView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.alrivio.core.uikit.view.UiKitBorderRoundBlurView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.alrivio.business.moment.publish.ui.view.CircleProgressBar) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the plain tag that held the layout marker; setRootTag keeps the binding reachable
        // from the root under a separate key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only flag bit, 0x1, under the monitor that also guards hasPendingBindings and
     * executeBindings, then requests a rebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction, since the constructor's invalidateAll leaves 0x1, until
     * executeBindings resets the flags to 0.
     */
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

    /**
     * Always false, so a change report never schedules a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
