/*
 * Holds references to sixteen child views of a LinearLayout-rooted layout, plus the root. The
 * views are three avatars, three name texts, three score texts, four tab texts and three vip
 * images. Both inflate overloads build the view tree and hand its root to bind, and bind can also
 * be called alone on an existing tree. bind checks the views one by one and constructs the binding
 * only after every one is found; otherwise it throws, naming the first missing id.
 */
package com.fennevik.rank_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.cydanix.R;

/**
 * Binds R.layout.layout_header_charm: each field is a view of that layout, looked up by id once in bind.
 */
public final class LayoutHeaderCharmBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView flAvatar1;

  @NonNull
  public final UiKitAvatarView flAvatar2;

  @NonNull
  public final UiKitAvatarView flAvatar3;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final TextView score3;

  /**
   * Four tab texts, one more than the three numbered name, score and vip sets; bind looks them up
   * after the scores and before the vip images.
   */
  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tab3;

  @NonNull
  public final TextView tab4;

  @NonNull
  public final ImageView vip1;

  @NonNull
  public final ImageView vip2;

  @NonNull
  public final ImageView vip3;

  /**
   * Only bind calls this, after every lookup has succeeded; most parameters are TextView, so their
   * order must line up exactly with the argument list at the end of bind.
   */
  private LayoutHeaderCharmBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView flAvatar1, @NonNull UiKitAvatarView flAvatar2, @NonNull UiKitAvatarView flAvatar3, @NonNull TextView name1, @NonNull TextView name2, @NonNull TextView name3, @NonNull TextView score1, @NonNull TextView score2, @NonNull TextView score3, @NonNull TextView tab1, @NonNull TextView tab2, @NonNull TextView tab3, @NonNull TextView tab4, @NonNull ImageView vip1, @NonNull ImageView vip2, @NonNull ImageView vip3) {
    this.rootView = rootView;
    this.flAvatar1 = flAvatar1;
    this.flAvatar2 = flAvatar2;
    this.flAvatar3 = flAvatar3;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.score1 = score1;
    this.score2 = score2;
    this.score3 = score3;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.vip1 = vip1;
    this.vip2 = vip2;
    this.vip3 = vip3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static LayoutHeaderCharmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderCharmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root, which bind requires; a
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_header_charm, parent, false);
    // With attachToParent true a null parent fails at addView, so callers must pass a parent
    // whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderCharmBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Any null lookup breaks out to the code after this block with id naming the missing view; for
    // example, with tab3 absent, tab4 and the vip images are never searched and the message names
    // tab3.
    missingId: {
      id = R.id.flAvatar1;
      UiKitAvatarView flAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar1 == null) {
        break missingId;
      }

      id = R.id.flAvatar2;
      UiKitAvatarView flAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar2 == null) {
        break missingId;
      }

      id = R.id.flAvatar3;
      UiKitAvatarView flAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar3 == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name3;
      TextView name3 = ViewBindings.findChildViewById(rootView, id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.score1;
      TextView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView score2 = ViewBindings.findChildViewById(rootView, id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.score3;
      TextView score3 = ViewBindings.findChildViewById(rootView, id);
      if (score3 == null) {
        break missingId;
      }

      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      TextView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      TextView tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.vip1;
      ImageView vip1 = ViewBindings.findChildViewById(rootView, id);
      if (vip1 == null) {
        break missingId;
      }

      id = R.id.vip2;
      ImageView vip2 = ViewBindings.findChildViewById(rootView, id);
      if (vip2 == null) {
        break missingId;
      }

      id = R.id.vip3;
      ImageView vip3 = ViewBindings.findChildViewById(rootView, id);
      if (vip3 == null) {
        break missingId;
      }

      // Only reachable when all sixteen views were found; the cast additionally requires rootView
      // to be a LinearLayout and throws ClassCastException otherwise.
      return new LayoutHeaderCharmBinding((LinearLayout) rootView, flAvatar1, flAvatar2, flAvatar3, name1, name2, name3, score1, score2, score3, tab1, tab2, tab3, tab4, vip1, vip2, vip3);
    }
    // Resolves the id to its full resource name so the message identifies the view by name rather
    // than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
