/*
 * Keeps the discover tab's fragment layout tied to its views without carrying any data variables.
 * The constructor gathers the root and four id'd views into an array through mapBindings and hands
 * them to the superclass. It then marks the binding dirty. invalidateAll sets mDirtyFlags and asks
 * for a rebind, executeBindings clears the flag, and hasPendingBindings reports whether that has
 * happened yet, with every access to the flag taken under the lock on this.
 */
package com.com.velneto.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velneto.fr.view.GarteViaIconView;

import ids.ViewIds;

public class FragmentHomeTabDiscoverBindingImpl extends FragmentHomeTabDiscoverBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array; slot 0 is the root, so the four ids
        // take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.topLayout, 1);
        sViewsWithIds.put(ViewIds.searchImage, 2);
        sViewsWithIds.put(ViewIds.viewPager, 3);
        sViewsWithIds.put(ViewIds.garteViaView, 4);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentHomeTabDiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the array size: the root plus the four entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentHomeTabDiscoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are passed, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (GarteViaIconView) bindings[4]
            , (ImageView) bindings[2]
            , (View) bindings[1]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags, so it replaces that value with 0x1
        // and schedules the first pass.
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
        // No variables are declared, so nothing is stored and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written to; finishing a pass only clears the flag so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }

    // non-zero while a rebind is pending
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
