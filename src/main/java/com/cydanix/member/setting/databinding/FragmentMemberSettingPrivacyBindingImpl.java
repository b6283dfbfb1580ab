/*
 * Concrete binding for the privacy setting layout. Twelve child IDs map to slots 1 to 12,
 * mapBindings gathers them with the root at slot 0 into a 13-slot array, and the array constructor
 * casts every slot into the matching parent field. There are no variables or observed fields, so
 * the remaining methods only keep a single dirty flag: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.cydanix.member.setting.databinding;

import res.FriendLivePresenter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.common.view.MemberTitleBar;
import com.alrivio.core.uikit.view.UiKitSwitchButton;

public class FragmentMemberSettingPrivacyBindingImpl extends FragmentMemberSettingPrivacyBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // One cast below reads each slot from 1 to 12. The count of 13 passed to mapBindings is the
    // top slot plus one, because slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(FriendLivePresenter.title_bar, 1);
    sViewsWithIds.put(FriendLivePresenter.first_container, 2);
    sViewsWithIds.put(FriendLivePresenter.first_label, 3);
    sViewsWithIds.put(FriendLivePresenter.first_switch, 4);
    sViewsWithIds.put(FriendLivePresenter.second_divider, 5);
    sViewsWithIds.put(FriendLivePresenter.second_container, 6);
    sViewsWithIds.put(FriendLivePresenter.second_label, 7);
    sViewsWithIds.put(FriendLivePresenter.second_switch, 8);
    sViewsWithIds.put(FriendLivePresenter.first_divider, 9);
    sViewsWithIds.put(FriendLivePresenter.privacy_layout, 10);
    sViewsWithIds.put(FriendLivePresenter.footer_text, 11);
    sViewsWithIds.put(FriendLivePresenter.privacy_icon, 12);
  }

  /**
   * A value of -1 marks a rebind as pending from construction on; it becomes 0 after
   * executeBindings.
   */
  public long mDirtyFlags = -1L;

  public FragmentMemberSettingPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public FragmentMemberSettingPrivacyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers do not follow field order. divider1 reads slot 9 (first_divider), divider2
    // reads slot 5 (second_divider), and appDetailEntry reads slot 10 (privacy_layout).
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[10]
        , (FrameLayout) bindings[2]
        , (TextView) bindings[3]
        , (UiKitSwitchButton) bindings[4]
        , (FrameLayout) bindings[6]
        , (UiKitSwitchButton) bindings[8]
        , (TextView) bindings[7]
        , (ImageView) bindings[12]
        , (LinearLayout) bindings[0]
        , (MemberTitleBar) bindings[1]
        , (TextView) bindings[11]
        , (View) bindings[9]
        , (View) bindings[5]
        );
    // container is the root in slot 0. Its tag is cleared before setRootTag stores this binding on
    // root.
    this.container.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Uses the same lock as the readers, because a long field write is not guaranteed to be atomic
    // without it.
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
    // Any variableId yields true, and the value is dropped.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Only resets the flag; the views keep whatever state callers gave them.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
