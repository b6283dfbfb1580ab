/*
 * Concrete binding for the member setting layout. The static block maps each child view ID to a
 * slot number, the two-argument constructor has mapBindings collect the views into a 19-slot
 * array, and the array constructor casts each slot into the matching field of
 * FragmentMemberSettingBinding. The layout has no variables or observed fields, so the dirty-flag
 * methods only track whether a rebind is pending: invalidateAll sets a flag and schedules a
 * rebind, and executeBindings clears it without touching any view.
 */
package com.cydanix.member.setting.databinding;

import res.FriendLivePresenter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.member.common.view.MoreCommonItem;
import com.alrivio.core.uikit.view.UiKitLoadingView;

public class FragmentMemberSettingBindingImpl extends FragmentMemberSettingBinding {

  /**
   * Null because no included layouts are declared for this binding.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view IDs and values are slot indexes in the bindings array. Slot 0 is reserved for
    // the root, so the indexes start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(FriendLivePresenter.title_bar, 1);
    sViewsWithIds.put(FriendLivePresenter.setting_item_12, 2);
    sViewsWithIds.put(FriendLivePresenter.setting_item_8, 3);
    sViewsWithIds.put(FriendLivePresenter.setting_item_14, 4);
    sViewsWithIds.put(FriendLivePresenter.setting_item_6, 5);
    sViewsWithIds.put(FriendLivePresenter.setting_item_2, 6);
    sViewsWithIds.put(FriendLivePresenter.setting_item_1, 7);
    sViewsWithIds.put(FriendLivePresenter.setting_item_10, 8);
    sViewsWithIds.put(FriendLivePresenter.setting_item_7, 9);
    sViewsWithIds.put(FriendLivePresenter.setting_item_3, 10);
    sViewsWithIds.put(FriendLivePresenter.setting_item_9, 11);
    sViewsWithIds.put(FriendLivePresenter.setting_item_4, 12);
    sViewsWithIds.put(FriendLivePresenter.setting_item_13, 13);
    sViewsWithIds.put(FriendLivePresenter.switch_item, 14);
    sViewsWithIds.put(FriendLivePresenter.setting_item_11, 15);
    sViewsWithIds.put(FriendLivePresenter.setting_title_text, 16);
    sViewsWithIds.put(FriendLivePresenter.loading_view, 17);
    sViewsWithIds.put(com.cydanix.R.id.item_test, 18);
  }

  /**
   * Starts at -1, with all bits set, so a rebind counts as pending even before invalidateAll runs;
   * 0 means nothing is pending.
   */
  public long mDirtyFlags = -1L;

  public FragmentMemberSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 slots are the 18 IDs mapped above plus slot 0 for the root. This count must grow with the
    // map, or a mapped slot falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public FragmentMemberSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 14 (switch_item) fills settingItem5, and slot 0, the root, fills container. Every other
    // settingItemN takes the slot mapped from setting_item_N.
    super(bindingComponent, root, 0
        , (MoreCommonItem) bindings[7]
        , (MoreCommonItem) bindings[6]
        , (MoreCommonItem) bindings[10]
        , (MoreCommonItem) bindings[12]
        , (MoreCommonItem) bindings[14]
        , (MoreCommonItem) bindings[5]
        , (MoreCommonItem) bindings[9]
        , (MoreCommonItem) bindings[3]
        , (MoreCommonItem) bindings[11]
        , (MoreCommonItem) bindings[8]
        , (MoreCommonItem) bindings[15]
        , (MoreCommonItem) bindings[2]
        , (MoreCommonItem) bindings[13]
        , (MoreCommonItem) bindings[4]
        , (UiKitLoadingView) bindings[17]
        , (FrameLayout) bindings[0]
        , (MemberTitleBar) bindings[1]
        , (TextView) bindings[16]
        , (MoreCommonItem) bindings[18]
        );
    // Clears the tag on the root view so that the following setRootTag can attach this binding to
    // root.
    this.container.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 1 and schedules the first executeBindings through requestRebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Writes under the same lock that hasPendingBindings and executeBindings take; without it, a
    // long write is not guaranteed to be atomic.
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
    // Returns true for any variableId and ignores variable; no field changes.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because with zero local fields there is nothing observed to report on.
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the dirty bits. There are no expressions to evaluate, so the views are left as
    // they are.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
