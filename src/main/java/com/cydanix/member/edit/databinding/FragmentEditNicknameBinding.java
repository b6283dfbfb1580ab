/*
 * Is the abstract, typed entry point for fragment_edit_nickname and holds four public view fields:
 * back button, count text, nickname input and submit button. The subclass finds those views and
 * passes them up through the protected constructor. The inflate overloads end in
 * ViewDataBinding.inflateInternal, and the bind overloads end in the base class's bind, both with
 * this layout id and DataBindingUtil's default component when none is given.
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
 * Binds R.layout.fragment_edit_nickname (a data-binding layout). The concrete class, FragmentEditNicknameBindingImpl, comes from the module's
 * DataBinderMapperImpl, chosen by the root's tag.
 */
public abstract class FragmentEditNicknameBinding extends ViewDataBinding {
  /**
   * The back button, filled from slot 1 of the subclass's mapped bindings.
   */
  @NonNull
  public final android.widget.TextView backButton;

  @NonNull
  public final android.widget.TextView countText;

  /**
   * Typed as EditText, read from slot 3; the view with id nicknameInput must be an EditText or
   * subclass.
   */
  @NonNull
  public final android.widget.EditText nicknameInput;

  @NonNull
  public final android.widget.TextView submitButton;

  /**
   * The four views are set once here and never reassigned; the subclass supplies them from its
   * mapped bindings.
   */
  protected FragmentEditNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView backButton, android.widget.TextView countText, android.widget.EditText nicknameInput, android.widget.TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.countText = countText;
    this.nicknameInput = nicknameInput;
    this.submitButton = submitButton;
  }

  @NonNull
  public static FragmentEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root must be a non-null container.
    return ViewDataBinding.<FragmentEditNicknameBinding>inflateInternal(inflater, R.layout.fragment_edit_nickname, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parentless form, never attached.
    return ViewDataBinding.<FragmentEditNicknameBinding>inflateInternal(inflater, R.layout.fragment_edit_nickname, null, false, component);
  }

  public static FragmentEditNicknameBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the overload that binds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which checks the root's tag "layout/fragment_edit_nickname_0".
    return (FragmentEditNicknameBinding)bind(component, view, R.layout.fragment_edit_nickname);
  }
}
