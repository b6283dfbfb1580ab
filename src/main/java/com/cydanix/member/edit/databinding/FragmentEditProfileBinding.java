/*
 * Declares the four typed views of the edit-profile layout and the static entry points that
 * inflate or bind it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_edit_profile, and each bind overload ends in the base bind with the same id,
 * so this abstract class never builds an instance itself. The view fields are final and are filled
 * once, by the constructor a subclass calls.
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
 * Binds R.layout.fragment_edit_profile (a data-binding layout). The concrete class, FragmentEditProfileBindingImpl, comes from the module's
 * DataBinderMapperImpl, chosen by the root's tag.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView backButton;

  @NonNull
  public final android.widget.TextView countText;

  @NonNull
  public final android.widget.EditText pledgeInput;

  @NonNull
  public final android.widget.TextView saveButton;

  /**
   * The subclass passes the views it found in the order backButton, countText, pledgeInput,
   * saveButton; the local field count goes straight to ViewDataBinding.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView backButton, android.widget.TextView countText, android.widget.EditText pledgeInput, android.widget.TextView saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.countText = countText;
    this.pledgeInput = pledgeInput;
    this.saveButton = saveButton;
  }

  /**
   * Standard LayoutInflater rules apply: with attachToRoot true the layout is added to root,
   * otherwise a non-null root only supplies layout parameters.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The path every three-argument call reaches; component may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  /**
   * Same as the overload above with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  /**
   * For a view already inflated from this layout; its root must carry the layout tag the mapper
   * expects.
   */
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which checks the root's tag "layout/fragment_edit_profile_0".
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
