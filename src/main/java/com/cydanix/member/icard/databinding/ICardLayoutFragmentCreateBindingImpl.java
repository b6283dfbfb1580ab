/*
 * Concrete binding for the create-fragment layout. It maps layout view IDs to slots in an array
 * that ViewDataBinding.mapBindings fills from the inflated tree, then passes those slots to the
 * base constructor. The layout has no variables, observable fields or expressions. The dirty-flag
 * methods therefore only track whether a rebind was requested, and executeBindings only clears
 * that state.
 */
package com.cydanix.member.icard.databinding;

import app.altenia.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.common.view.MemberTitleBar;

public class ICardLayoutFragmentCreateBindingImpl extends ICardLayoutFragmentCreateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array, for example list to 6 and
        // loadingView to 10. Slot 0 is the root and is not listed, so the IDs fill slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.titleBar, 1);
        sViewsWithIds.put(ViewIds.headerLayout, 2);
        sViewsWithIds.put(ViewIds.firstImage, 3);
        sViewsWithIds.put(ViewIds.secondImage, 4);
        sViewsWithIds.put(ViewIds.thirdImage, 5);
        sViewsWithIds.put(ViewIds.list, 6);
        sViewsWithIds.put(ViewIds.createText, 7);
        sViewsWithIds.put(ViewIds.secondList, 8);
        sViewsWithIds.put(ViewIds.titleText, 9);
        sViewsWithIds.put(ViewIds.loadingView, 10);
    }

    public ICardLayoutFragmentCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root in slot 0 plus the ten ID slots 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ICardLayoutFragmentCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field pairing is not by name: headerLayout (2) becomes firstLinear, the root (0)
        // becomes secondLinear, titleText (9) becomes firstText and createText (7) becomes
        // secondText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.alrivio.core.uikit.view.UiKitLoadingView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (MemberTitleBar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // secondLinear is the root from slot 0. Its tag is cleared here, and setRootTag then
        // records this binding on the root view.
        this.secondLinear.setTag(null);

        setRootTag(root);
        // Called last so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, because no variables need a bit of their own.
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
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so running bindings only marks them as done;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run after super returns and before the constructor body, so invalidateAll
     * in the constructor replaces this all-ones value with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
