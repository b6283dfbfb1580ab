/*
 * Turns the inflated page into a binding. The public constructor has mapBindings walk the view
 * tree once and place each view whose id is in sViewsWithIds into its slot of a 14-entry array.
 * The private constructor then casts the slots into the fields and wraps the four nested sections
 * in their own view bindings. The layout binds no variables or expressions, so the dirty-flag
 * methods only track whether a rebind is pending, and executeBindings has nothing to write.
 */
package com.alrivio.feature.moment.friend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydanix.R;

/**
 * Binds R.layout.moment_fragment_recommend_be_friend: the concrete data binding that the module's mapper builds.
 */
public class MomentFragmentRecommendBeFriendBindingImpl extends MomentFragmentRecommendBeFriendBinding  {

    /**
     * Null because no include in this layout is bound as a data-binding layout; the nested
     * sections are found by id and wrapped afterwards.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each bound view has the slot after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animateArea4, 1);
        sViewsWithIds.put(R.id.btnDislike, 2);
        sViewsWithIds.put(R.id.btnLike, 3);
        sViewsWithIds.put(R.id.btnSelectAfter, 4);
        sViewsWithIds.put(R.id.layoutBecomeFriend, 5);
        sViewsWithIds.put(R.id.layoutCardLeft, 6);
        sViewsWithIds.put(R.id.layoutCardRight, 7);
        sViewsWithIds.put(R.id.layoutReceiveRecommend, 8);
        sViewsWithIds.put(R.id.rvArea4Card, 9);
        sViewsWithIds.put(R.id.rvRl, 10);
        sViewsWithIds.put(R.id.tvArea4Title, 11);
        sViewsWithIds.put(R.id.viewCardStack, 12);
        sViewsWithIds.put(R.id.waveTextArea3, 13);
    }
    @NonNull
    private final android.view.View mboundView0;

    public MomentFragmentRecommendBeFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the 13 ids in sViewsWithIds. mapBindings also fills slot 0,
        // which the private constructor reads as mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MomentFragmentRecommendBeFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields mean there are no observables, which is why onFieldChange always
        // returns false. A nested binding is built only when its slot holds a view; an empty slot
        // passes null instead of calling bind.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (bindings[5] != null) ? com.alrivio.feature.moment.friend.databinding.MomentFragmentRecommendBeFriendLayoutBecomeFriendBinding.bind((android.view.View) bindings[5]) : null
            , (bindings[6] != null) ? com.alrivio.feature.moment.friend.databinding.MomentFragmentRecommendBeFriendLayoutCardBinding.bind((android.view.View) bindings[6]) : null
            , (bindings[7] != null) ? com.alrivio.feature.moment.friend.databinding.MomentFragmentRecommendBeFriendLayoutCardBinding.bind((android.view.View) bindings[7]) : null
            , (bindings[8] != null) ? com.alrivio.feature.moment.friend.databinding.MomentFragmentRecommendBeFriendLayoutReceiveRecommendBinding.bind((android.view.View) bindings[8]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (com.alrivio.feature.moment.friend.view.WaveTextView) bindings[13]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the layout tag that the mapper matched on. setRootTag then stores this binding on
        // root, so DataBindingUtil.getBinding can return it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, because executeBindings can run
        // from the rebind that requestRebind schedules.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The field starts with every bit set, so this reports true from construction until the
        // first executeBindings clears it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
