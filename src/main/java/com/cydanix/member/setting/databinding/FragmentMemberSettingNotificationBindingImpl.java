/*
 * Concrete binding for the notification setting layout. The static block numbers five child IDs
 * from 1 to 5, the two-argument constructor has mapBindings fill a six-slot array with the root at
 * 0, and the array constructor casts the slots into the parent's fields. There are no layout
 * variables, so invalidateAll, hasPendingBindings and executeBindings only set, read and clear one
 * dirty flag.
 */
package com.cydanix.member.setting.databinding;

import res.FriendLivePresenter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.common.view.MemberTitleBar;

public class FragmentMemberSettingNotificationBindingImpl extends FragmentMemberSettingNotificationBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The slot numbers here are the indexes the array constructor reads. The count of 6 passed to
    // mapBindings is the highest slot, 5, plus one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(FriendLivePresenter.title_bar, 1);
    sViewsWithIds.put(FriendLivePresenter.notification_content, 2);
    sViewsWithIds.put(FriendLivePresenter.primary_text, 3);
    sViewsWithIds.put(FriendLivePresenter.secondary_text, 4);
    sViewsWithIds.put(FriendLivePresenter.notification_icon, 5);
  }

  /**
   * A nonzero value means a rebind is pending; the constructor sets it to 1 through invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public FragmentMemberSettingNotificationBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FragmentMemberSettingNotificationBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Field order differs from slot order. appDetailEntry reads slot 2 (notification_content), icon reads
    // slot 5 (notification_icon), and container reads slot 0, the inflated root.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[0]
        , (MemberTitleBar) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    // Clears the root's tag so that setRootTag can associate this binding with root.
    this.container.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings through requestRebind.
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
    // Read under the lock shared with invalidateAll and executeBindings.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any ID, and no variable is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clears the flag. There is nothing to bind, so the views stay as inflated.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
