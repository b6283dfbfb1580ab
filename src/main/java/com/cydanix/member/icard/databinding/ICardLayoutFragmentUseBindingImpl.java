/*
 * Concrete binding for the use-fragment layout. It assigns each view ID a slot that mapBindings
 * fills from the inflated tree, passes slots 1 to 12 to the base constructor, and keeps the root
 * from slot 0 in mboundView0. With no variables or expressions, the dirty-flag overrides only
 * record that a rebind was requested. executeBindings just clears that record.
 */
package com.cydanix.member.icard.databinding;

import app.altenia.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.common.view.MemberTitleBar;

public class ICardLayoutFragmentUseBindingImpl extends ICardLayoutFragmentUseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are built.
        sIncludes = null;
        // Each view ID is given an array slot, for example titleBar to 1 and loadingView to 12.
        // Slot 0 is reserved for the root, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.titleBar, 1);
        sViewsWithIds.put(ViewIds.headerLayout, 2);
        sViewsWithIds.put(ViewIds.firstImage, 3);
        sViewsWithIds.put(ViewIds.secondImage, 4);
        sViewsWithIds.put(ViewIds.thirdImage, 5);
        sViewsWithIds.put(ViewIds.list, 6);
        sViewsWithIds.put(ViewIds.bottomText, 7);
        sViewsWithIds.put(ViewIds.frameContainer, 8);
        sViewsWithIds.put(ViewIds.labelText, 9);
        sViewsWithIds.put(ViewIds.detailText, 10);
        sViewsWithIds.put(ViewIds.titleText, 11);
        sViewsWithIds.put(ViewIds.loadingView, 12);
    }
    /**
     * The root LinearLayout has no matching field in the base class, so this subclass stores it
     * here.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ICardLayoutFragmentUseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus twelve ID slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ICardLayoutFragmentUseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not paired by name: headerLayout (2) becomes firstLinear, labelText (9)
        // firstText, titleText (11) secondText, detailText (10) thirdText and bottomText (7)
        // fourthText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.alrivio.core.uikit.view.UiKitLoadingView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (MemberTitleBar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Done last so all fields, including mboundView0, exist before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag this binding uses.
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
        // Accepts every variableId and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step here; afterwards hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Constructed instances end with 0x1, not this value, because invalidateAll in the constructor
     * body runs after field initializers.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
