/*
 * Binds the dialog_custom_text_hint layout for the data binding library. The public constructor
 * collects the root and seven id-bearing child views into an eight-slot array, and the private
 * constructor hands them to the superclass. No variables or observed fields are handled, so the
 * only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package cn.com.alrivio.login.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.alrivio.login.common.R_2;

public class DialogCustomTextHintBindingImpl extends DialogCustomTextHintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the bindings array; slot 0 is the root, so the ids take 1 through 7,
        // which is why mapBindings is sized 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R_2.id.closeImg, 1);
        sViewsWithIds.put(R_2.id.tv_title, 2);
        sViewsWithIds.put(R_2.id.tv_content, 3);
        sViewsWithIds.put(R_2.id.bt_single, 4);
        sViewsWithIds.put(R_2.id.bt_negative, 5);
        sViewsWithIds.put(R_2.id.bt_positive, 6);
        sViewsWithIds.put(R_2.id.tv_bottom_text, 7);
    }

    public DialogCustomTextHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogCustomTextHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by view, not in order: per the map above, slot 5 is bt_negative, 6
        // is bt_positive and 4 is bt_single.
        super(bindingComponent, root, 0
            , (com.alrivio.core.uikit.view.stateview.StateButton) bindings[5]
            , (com.alrivio.core.uikit.view.stateview.StateButton) bindings[6]
            , (com.alrivio.core.uikit.view.stateview.StateButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.clDialogBase.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules a rebind; until executeBindings runs,
        // hasPendingBindings returns true.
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
        // Nothing is stored; any variable id is reported as set.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
