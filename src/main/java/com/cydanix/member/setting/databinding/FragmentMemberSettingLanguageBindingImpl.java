/*
 * Concrete binding for the language setting layout. Two child IDs map to slots 1 and 2,
 * mapBindings collects them with the root at slot 0 into a three-slot array, and the array
 * constructor casts each slot into the parent's fields. With no variables, the dirty flag only
 * records that a rebind is pending, and executeBindings just clears it.
 */
package com.cydanix.member.setting.databinding;

import res.FriendLivePresenter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.common.view.MemberTitleBar;

public class FragmentMemberSettingLanguageBindingImpl extends FragmentMemberSettingLanguageBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The count of 3 passed to mapBindings covers slot 0 plus these two entries, so a new ID needs
    // both an entry here and a larger count.
    sViewsWithIds.put(FriendLivePresenter.title_bar, 1);
    sViewsWithIds.put(FriendLivePresenter.language_container, 2);
  }

  /**
   * Starts at -1, becomes 1 when the constructor calls invalidateAll, and returns to 0 in
   * executeBindings.
   */
  public long mDirtyFlags = -1L;

  public FragmentMemberSettingLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public FragmentMemberSettingLanguageBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The arguments follow the parent constructor, not slot order: container takes slot 2
    // (language_container), frame takes the root in slot 0, and titleBar takes slot 1.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (FrameLayout) bindings[0]
        , (MemberTitleBar) bindings[1]
        );
    // Clears the root's tag so that setRootTag can attach this binding to root.
    this.frame.setTag(null);
    setRootTag(root);
    // Sets the flag and schedules executeBindings, so hasPendingBindings reports true until that
    // runs.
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
    // Accepts any ID without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because there are no observed fields.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
