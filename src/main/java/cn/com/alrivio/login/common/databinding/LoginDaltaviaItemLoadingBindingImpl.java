/*
 * Finds the five views of the loading item layout once, through mapBindings and the id-to-slot
 * table, and hands them to the abstract binding's constructor. The layout binds no variables or
 * observables, so the dirty flag only records that a rebind was requested, and executeBindings
 * writes nothing to the views.
 */
package cn.com.alrivio.login.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydanix.R;

/**
 * Binds R.layout.login_daltavia_item_loading: the concrete data binding that the module's mapper builds.
 */
public class LoginDaltaviaItemLoadingBindingImpl extends LoginDaltaviaItemLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include layouts inside this one.
        sIncludes = null;
        // Slot 0 is the root; each bound view has the slot after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLoading, 1);
        sViewsWithIds.put(R.id.ivTextLoading, 2);
        sViewsWithIds.put(R.id.slLoading, 3);
        sViewsWithIds.put(R.id.slTextLoading, 4);
        sViewsWithIds.put(R.id.tvTextLoading, 5);
    }
    @NonNull
    private final android.view.View mboundView0;

    public LoginDaltaviaItemLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 and the five ids at 1 to 5, filled by mapBindings from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoginDaltaviaItemLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.alrivio.core.uikit.view.stateview.StateLinearLayout) bindings[3]
            , (com.alrivio.core.uikit.view.stateview.StateLinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // The root's layout tag is cleared after mapping; setRootTag then stores this binding on
        // the root so that a later lookup of the view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole layout, since there is nothing finer to track.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag: there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
