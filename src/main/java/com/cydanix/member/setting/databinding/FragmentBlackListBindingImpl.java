/*
 * Concrete binding for the blacklist fragment layout, built by DataBinderMapperImpl when the root
 * tag matches. The constructor has ViewDataBinding.mapBindings collect the root and five id-tagged
 * views into a six-slot array. Slots 5 down to 1 go up as typed fields, and slot 0 is kept as
 * container2. There are no variables or observed fields, so the dirty-flag methods only track
 * whether the first rebind is still pending.
 */
package com.cydanix.member.setting.databinding;

import ids.FriendLivePresenter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.member.common.view.MemberTitleBar;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;

public class FragmentBlackListBindingImpl extends FragmentBlackListBinding  {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is left for the tagged root,
        // which is why the indices start at 1.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(FriendLivePresenter.titleBar, 1);
        viewsWithIds.put(FriendLivePresenter.refreshLayout, 2);
        viewsWithIds.put(FriendLivePresenter.recyclerView, 3);
        viewsWithIds.put(FriendLivePresenter.loadingView, 4);
        viewsWithIds.put(FriendLivePresenter.blackListContainer, 5);
    }

    @NonNull
    public final LinearLayout container2;

    public FragmentBlackListBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 6 is the array size: the root plus the five ids in viewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includes, viewsWithIds));
    }

    public FragmentBlackListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (LinearLayout) bindings[5]
                , (UiKitLoadingView) bindings[4]
                , (RecyclerView) bindings[3]
                , (UiKitRefreshLayout) bindings[2]
                , (MemberTitleBar) bindings[1]
                );
        // Slot 0 is the view tagged layout/fragment_black_list_0, the tag DataBinderMapperImpl
        // required on the root.
        this.container2 = (LinearLayout) bindings[0];
        // The layout tag is cleared before setRootTag so that the root can then carry this binding
        // in its tag.
        this.container2.setTag(null);
        setRootTag(root);
        // Marks one dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones initial value with 0x1, a single bit for the whole layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding has no variable fields, so nothing is stored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observed field can change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
