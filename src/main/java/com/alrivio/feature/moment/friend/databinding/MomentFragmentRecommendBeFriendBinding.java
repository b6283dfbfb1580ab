/*
 * Declares the views of the recommend-be-friend page as public fields, which the concrete subclass
 * fills in its constructor, and offers static inflate and bind entry points. Every inflate goes to
 * ViewDataBinding.inflateInternal with this layout's id. Both bind overloads go through the
 * mapper, so callers always receive the subclass instance typed as this class. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(), which holds whatever was last
 * passed to DataBindingUtil.setDefaultComponent, or null.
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
 * Binds R.layout.moment_fragment_recommend_be_friend (a data-binding layout). The concrete class, MomentFragmentRecommendBeFriendBindingImpl, comes from the module's
 * DataBinderMapperImpl, chosen by the root's tag.
 */
public abstract class MomentFragmentRecommendBeFriendBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout animateArea4;

  @NonNull
  public final android.widget.TextView btnDislike;

  @NonNull
  public final android.widget.TextView btnLike;

  @NonNull
  public final android.widget.TextView btnSelectAfter;

  /**
   * A nested view binding over its own view: that section's views are reached through this object,
   * not as fields of this class.
   */
  @NonNull
  public final com.alrivio.feature.moment.friend.databinding.MomentFragmentRecommendBeFriendLayoutBecomeFriendBinding layoutBecomeFriend;

  /**
   * layoutCardLeft and layoutCardRight are two separate bindings of the same card type, each over
   * its own view.
   */
  @NonNull
  public final com.alrivio.feature.moment.friend.databinding.MomentFragmentRecommendBeFriendLayoutCardBinding layoutCardLeft;

  @NonNull
  public final com.alrivio.feature.moment.friend.databinding.MomentFragmentRecommendBeFriendLayoutCardBinding layoutCardRight;

  @NonNull
  public final com.alrivio.feature.moment.friend.databinding.MomentFragmentRecommendBeFriendLayoutReceiveRecommendBinding layoutReceiveRecommend;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvArea4Card;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRl;

  @NonNull
  public final android.widget.TextView tvArea4Title;

  @NonNull
  public final android.view.View viewCardStack;

  @NonNull
  public final com.alrivio.feature.moment.friend.view.WaveTextView waveTextArea3;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   * The parameter order matches the field order and the slot order the subclass reads from its
   * bindings array, for example animateArea4 from slot 1 and waveTextArea3 from slot 13.
   */
  protected MomentFragmentRecommendBeFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout animateArea4, android.widget.TextView btnDislike, android.widget.TextView btnLike, android.widget.TextView btnSelectAfter, com.alrivio.feature.moment.friend.databinding.MomentFragmentRecommendBeFriendLayoutBecomeFriendBinding layoutBecomeFriend, com.alrivio.feature.moment.friend.databinding.MomentFragmentRecommendBeFriendLayoutCardBinding layoutCardLeft, com.alrivio.feature.moment.friend.databinding.MomentFragmentRecommendBeFriendLayoutCardBinding layoutCardRight, com.alrivio.feature.moment.friend.databinding.MomentFragmentRecommendBeFriendLayoutReceiveRecommendBinding layoutReceiveRecommend, androidx.recyclerview.widget.RecyclerView rvArea4Card, androidx.recyclerview.widget.RecyclerView rvRl, android.widget.TextView tvArea4Title, android.view.View viewCardStack, com.alrivio.feature.moment.friend.view.WaveTextView waveTextArea3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animateArea4 = animateArea4;
    this.btnDislike = btnDislike;
    this.btnLike = btnLike;
    this.btnSelectAfter = btnSelectAfter;
    this.layoutBecomeFriend = layoutBecomeFriend;
    this.layoutCardLeft = layoutCardLeft;
    this.layoutCardRight = layoutCardRight;
    this.layoutReceiveRecommend = layoutReceiveRecommend;
    this.rvArea4Card = rvArea4Card;
    this.rvRl = rvRl;
    this.tvArea4Title = tvArea4Title;
    this.viewCardStack = viewCardStack;
    this.waveTextArea3 = waveTextArea3;
  }

  @NonNull
  public static MomentFragmentRecommendBeFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MomentFragmentRecommendBeFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MomentFragmentRecommendBeFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, DataBindingUtil binds the view it has just added as root's last
    // child, so the binding's root is the layout's own root, not root.
    return ViewDataBinding.<MomentFragmentRecommendBeFriendBinding>inflateInternal(inflater, R.layout.moment_fragment_recommend_be_friend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MomentFragmentRecommendBeFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes are not applied.
    return ViewDataBinding.<MomentFragmentRecommendBeFriendBinding>inflateInternal(inflater, R.layout.moment_fragment_recommend_be_friend, null, false, component);
  }

  public static MomentFragmentRecommendBeFriendBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MomentFragmentRecommendBeFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which checks the root's tag "layout/moment_fragment_recommend_be_friend_0".
    return (MomentFragmentRecommendBeFriendBinding)bind(component, view, R.layout.moment_fragment_recommend_be_friend);
  }
}
