/*
 * Declares the view fields of the data-binding layout R.layout.moment_fragment_maybe_know, and the
 * static entry points that create a binding for it. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and bind reaches ViewDataBinding.bind.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The fields are filled
 * once, in the constructor, from the views that the concrete subclass passes in.
 */
package com.alrivio.feature.moment.friend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.R;

/**
 * Binds R.layout.moment_fragment_maybe_know (a data-binding layout). The concrete class, MomentFragmentMaybeKnowBindingImpl, comes from the module's
 * DataBinderMapperImpl, chosen by the root's tag.
 */
public abstract class MomentFragmentMaybeKnowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView applyFriendBtn;

  @NonNull
  public final android.widget.TextView cancelBtn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView commentFriendRv;

  @NonNull
  public final android.widget.TextView friendListTip;

  @NonNull
  public final android.widget.ImageView mayBeKnowAvatar;

  @NonNull
  public final android.widget.TextView mayBeKnowNickName;

  @NonNull
  public final android.widget.TextView unLikeBtn;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The seven views arrive already found and
   * cast by the subclass, in the order its slots 1 to 7 give.
   */
  protected MomentFragmentMaybeKnowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView applyFriendBtn, android.widget.TextView cancelBtn, androidx.recyclerview.widget.RecyclerView commentFriendRv, android.widget.TextView friendListTip, android.widget.ImageView mayBeKnowAvatar, android.widget.TextView mayBeKnowNickName, android.widget.TextView unLikeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFriendBtn = applyFriendBtn;
    this.cancelBtn = cancelBtn;
    this.commentFriendRv = commentFriendRv;
    this.friendListTip = friendListTip;
    this.mayBeKnowAvatar = mayBeKnowAvatar;
    this.mayBeKnowNickName = mayBeKnowNickName;
    this.unLikeBtn = unLikeBtn;
  }

  @NonNull
  public static MomentFragmentMaybeKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MomentFragmentMaybeKnowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MomentFragmentMaybeKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.moment_fragment_maybe_know and obtains the binding through the mapper. The
    // cast to MomentFragmentMaybeKnowBinding happens through the type argument.
    return ViewDataBinding.<MomentFragmentMaybeKnowBinding>inflateInternal(inflater, R.layout.moment_fragment_maybe_know, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MomentFragmentMaybeKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null root and attach false, so the root view gets no
    // parent layout params.
    return ViewDataBinding.<MomentFragmentMaybeKnowBinding>inflateInternal(inflater, R.layout.moment_fragment_maybe_know, null, false, component);
  }

  public static MomentFragmentMaybeKnowBinding bind(@NonNull View view) {
    // Uses the default component, so this gives the same result as calling the two-argument bind
    // with DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MomentFragmentMaybeKnowBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which checks the root's tag "layout/moment_fragment_maybe_know_0".
    return (MomentFragmentMaybeKnowBinding)bind(component, view, R.layout.moment_fragment_maybe_know);
  }
}
