/*
 * Declares twelve typed views of the member-edit-info layout and the static entry points that
 * inflate or bind it. A subclass fills the fields through the constructor from its bindings array,
 * in declared order from slot 1 to slot 12. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_member_edit_info and each bind overload
 * in the base bind with that id, so the concrete instance comes from the mapper.
 */
package com.cydanix.member.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.R;

/**
 * Binds R.layout.fragment_member_edit_info (a data-binding layout). The concrete class, FragmentMemberEditInfoBindingImpl, comes from the module's
 * DataBinderMapperImpl, chosen by the root's tag.
 */
public abstract class FragmentMemberEditInfoBinding extends ViewDataBinding {
  /**
   * Slot 1 of the subclass's bindings array, typed as a plain View.
   */
  @NonNull
  public final android.view.View a;

  /**
   * b, d, e, f and g take slots 2 to 6, each cast to EditCommonItem.
   */
  @NonNull
  public final com.cydanix.member.edit.view.EditCommonItem b;

  @NonNull
  public final com.cydanix.member.edit.view.EditCommonItem d;

  @NonNull
  public final com.cydanix.member.edit.view.EditCommonItem e;

  @NonNull
  public final com.cydanix.member.edit.view.EditCommonItem f;

  @NonNull
  public final com.cydanix.member.edit.view.EditCommonItem g;

  /**
   * i and j take slots 7 and 8 as ImageView.
   */
  @NonNull
  public final android.widget.ImageView i;

  @NonNull
  public final android.widget.ImageView j;

  /**
   * Slot 9, a plain View.
   */
  @NonNull
  public final android.view.View k;

  /**
   * Slot 10.
   */
  @NonNull
  public final com.alrivio.core.uikit.view.UiKitLoadingView l;

  /**
   * Slot 11.
   */
  @NonNull
  public final com.cydanix.member.common.view.MemberTitleBar n;

  /**
   * Slot 12, the last one.
   */
  @NonNull
  public final android.view.View o;

  /**
   * Parameters come in the same order as the fields, matching slots 1 to 12; the local field count
   * goes straight to ViewDataBinding.
   */
  protected FragmentMemberEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View a, com.cydanix.member.edit.view.EditCommonItem b, com.cydanix.member.edit.view.EditCommonItem d, com.cydanix.member.edit.view.EditCommonItem e, com.cydanix.member.edit.view.EditCommonItem f, com.cydanix.member.edit.view.EditCommonItem g, android.widget.ImageView i, android.widget.ImageView j, android.view.View k, com.alrivio.core.uikit.view.UiKitLoadingView l, com.cydanix.member.common.view.MemberTitleBar n, android.view.View o) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.n = n;
    this.o = o;
  }

  /**
   * With attachToRoot true the layout is added to root; otherwise a non-null root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentMemberEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and the default component.
   */
  @NonNull
  public static FragmentMemberEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reached by every three-argument call; component may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentMemberEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberEditInfoBinding>inflateInternal(inflater, R.layout.fragment_member_edit_info, root, attachToRoot, component);
  }

  /**
   * Same as above with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentMemberEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberEditInfoBinding>inflateInternal(inflater, R.layout.fragment_member_edit_info, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static FragmentMemberEditInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberEditInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which checks the root's tag "layout/fragment_member_edit_info_0".
    return (FragmentMemberEditInfoBinding)bind(component, view, R.layout.fragment_member_edit_info);
  }
}
