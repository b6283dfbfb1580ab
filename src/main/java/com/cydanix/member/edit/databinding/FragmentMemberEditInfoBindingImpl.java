/*
 * Builds the member-edit-info binding from an inflated root. mapBindings scans the view tree once
 * and fills a thirteen-slot array by the ids in sViewsWithIds; the private constructor casts slots
 * 1 to 12 into the parent's fields and keeps slot 0 as the root. No variables or observed fields
 * exist, so the state is one dirty flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
 */
package com.cydanix.member.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydanix.R;

/**
 * Binds R.layout.fragment_member_edit_info: the concrete data binding that the module's mapper builds.
 */
public class FragmentMemberEditInfoBindingImpl extends FragmentMemberEditInfoBinding  {

    /**
     * Null: the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each bound view has the slot after it.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor; for example R.id.k
        // goes to slot 9, which is cast to View and stored in k.
        sViewsWithIds.put(R.id.a, 1);
        sViewsWithIds.put(R.id.b, 2);
        sViewsWithIds.put(R.id.d, 3);
        sViewsWithIds.put(R.id.e, 4);
        sViewsWithIds.put(R.id.f, 5);
        sViewsWithIds.put(R.id.g, 6);
        sViewsWithIds.put(R.id.i, 7);
        sViewsWithIds.put(R.id.j, 8);
        sViewsWithIds.put(R.id.k, 9);
        sViewsWithIds.put(R.id.l, 10);
        sViewsWithIds.put(R.id.n, 11);
        sViewsWithIds.put(R.id.o, 12);
    }
    @NonNull
    private final android.view.View mboundView0;

    public FragmentMemberEditInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMemberEditInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; the casts follow slot order 1 to 12, which is the parent's field
        // order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.cydanix.member.edit.view.EditCommonItem) bindings[2]
            , (com.cydanix.member.edit.view.EditCommonItem) bindings[3]
            , (com.cydanix.member.edit.view.EditCommonItem) bindings[4]
            , (com.cydanix.member.edit.view.EditCommonItem) bindings[5]
            , (com.cydanix.member.edit.view.EditCommonItem) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (com.alrivio.core.uikit.view.UiKitLoadingView) bindings[10]
            , (com.cydanix.member.common.view.MemberTitleBar) bindings[11]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Removes the layout tag the mapper matched; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks ViewDataBinding to schedule the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value, the all-ones start included, counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until executeBindings runs.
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
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to apply; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
