/*
 * Supplies the concrete binding for the layout. A static table maps 17 view ids to slots 1 to 17
 * of an 18-entry array that mapBindings fills from the inflated tree, with slot 0 holding the root
 * ConstraintLayout. The second constructor casts each slot to its field type. The binding has no
 * variables or observable fields, so setVariable, onFieldChange and executeBindings do no view
 * work. mDirtyFlags, read and written under the instance lock, only records whether a rebind is
 * pending.
 */
package com.cydanix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrivio.business.moment.view.FriendFloatLivingView;
import com.alrivio.core.uikit.navigationbar.UiKitBottomNavigationBar;
import com.alrivio.core.uikit.view.stateview.StateButton;

public class FragmentMainBindingImpl extends FragmentMainBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // dirty flag
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Each put assigns one slot. Adding a view means a new entry here, a larger count in the first
    // constructor and a matching cast in the second.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131366931, 1);
    sViewsWithIds.put(2131362687, 2);
    sViewsWithIds.put(2131366036, 3);
    sViewsWithIds.put(2131362140, 4);
    sViewsWithIds.put(2131362651, 5);
    sViewsWithIds.put(2131365376, 6);
    sViewsWithIds.put(2131363931, 7);
    sViewsWithIds.put(2131362229, 8);
    sViewsWithIds.put(2131362221, 9);
    sViewsWithIds.put(2131363567, 10);
    sViewsWithIds.put(2131362928, 11);
    sViewsWithIds.put(2131369180, 12);
    sViewsWithIds.put(com.cydanix.R.id.edit_bar, 13);
    sViewsWithIds.put(com.cydanix.R.id.all_check_layout, 14);
    sViewsWithIds.put(com.cydanix.R.id.all_check_icon, 15);
    sViewsWithIds.put(com.cydanix.R.id.delete_button, 16);
    sViewsWithIds.put(com.cydanix.R.id.cancel_button, 17);
  }

  public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 18 must exceed the highest slot index used, which is 17; a smaller count leaves
    // views out of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in the superclass's parameter order, not slot order. For example,
    // bottomNavigationBar comes from slot 4 and rootView from slot 12, so changing a slot number
    // above without updating these indices passes the wrong view or throws ClassCastException.
    super(bindingComponent, root, 0
        , (UiKitBottomNavigationBar) bindings[4]
        , (StateButton) bindings[9]
        , (StateButton) bindings[8]
        , (ConstraintLayout) bindings[0]
        , (FrameLayout) bindings[5]
        , (View) bindings[2]
        , (FriendFloatLivingView) bindings[11]
        , (ImageView) bindings[10]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[6]
        , (View) bindings[3]
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[12]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[14]
        , (ImageView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        );
    // Clears the binding tag that mapBindings read from the root ConstraintLayout. setRootTag then
    // tags root with this binding so it can be found from the view later.
    this.cl.setTag(null);
    setRootTag(root);
    // With no expressions to evaluate, the requested rebind only ends in executeBindings resetting
    // the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The read happens under the same lock that invalidateAll and executeBindings hold when
      // writing, so it sees their latest value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      // Clearing to 0 is the whole rebind, after which hasPendingBindings reports false until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
