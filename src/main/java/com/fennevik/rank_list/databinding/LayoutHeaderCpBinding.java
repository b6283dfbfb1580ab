/*
 * Holds references to twenty-two child views of a LinearLayout-rooted layout, plus the root. The
 * views form three numbered sets, each with a left and a right avatar, an intimacy image, a ring
 * image, a nickname text and a score text. Four tab texts stand apart from the sets. The inflate
 * overloads inflate the layout and delegate to bind, which looks up every view by id before
 * calling the private constructor. If any view is missing, bind throws instead of returning, so
 * callers can use every public field without a null check.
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
 * Binds R.layout.layout_header_cp: each field is a view of that layout, looked up by id once in bind.
 */
public final class LayoutHeaderCpBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Avatars come in Left/Right pairs, two per numbered set and six in total, all looked up first
   * in bind.
   */
  @NonNull
  public final UiKitAvatarView flAvatar1Left;

  @NonNull
  public final UiKitAvatarView flAvatar1Right;

  @NonNull
  public final UiKitAvatarView flAvatar2Left;

  @NonNull
  public final UiKitAvatarView flAvatar2Right;

  @NonNull
  public final UiKitAvatarView flAvatar3Left;

  @NonNull
  public final UiKitAvatarView flAvatar3Right;

  /**
   * Image views for sets 1 to 3; bind finds all three intimacy images before the three ring
   * images.
   */
  @NonNull
  public final ImageView ivIntimacy1;

  @NonNull
  public final ImageView ivIntimacy2;

  @NonNull
  public final ImageView ivIntimacy3;

  @NonNull
  public final ImageView ivRing1;

  @NonNull
  public final ImageView ivRing2;

  @NonNull
  public final ImageView ivRing3;

  /**
   * Nickname and score texts for each set, followed by four tab texts that carry no set number.
   */
  @NonNull
  public final TextView tvNickname1;

  @NonNull
  public final TextView tvNickname2;

  @NonNull
  public final TextView tvNickname3;

  @NonNull
  public final TextView tvScore1;

  @NonNull
  public final TextView tvScore2;

  @NonNull
  public final TextView tvScore3;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  /**
   * Receives only non-null views from bind; many parameters share a type, so a reordered argument
   * list would compile yet bind fields to the wrong views.
   */
  private LayoutHeaderCpBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView flAvatar1Left, @NonNull UiKitAvatarView flAvatar1Right, @NonNull UiKitAvatarView flAvatar2Left, @NonNull UiKitAvatarView flAvatar2Right, @NonNull UiKitAvatarView flAvatar3Left, @NonNull UiKitAvatarView flAvatar3Right, @NonNull ImageView ivIntimacy1, @NonNull ImageView ivIntimacy2, @NonNull ImageView ivIntimacy3, @NonNull ImageView ivRing1, @NonNull ImageView ivRing2, @NonNull ImageView ivRing3, @NonNull TextView tvNickname1, @NonNull TextView tvNickname2, @NonNull TextView tvNickname3, @NonNull TextView tvScore1, @NonNull TextView tvScore2, @NonNull TextView tvScore3, @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull TextView tvTab3, @NonNull TextView tvTab4) {
    this.rootView = rootView;
    this.flAvatar1Left = flAvatar1Left;
    this.flAvatar1Right = flAvatar1Right;
    this.flAvatar2Left = flAvatar2Left;
    this.flAvatar2Right = flAvatar2Right;
    this.flAvatar3Left = flAvatar3Left;
    this.flAvatar3Right = flAvatar3Right;
    this.ivIntimacy1 = ivIntimacy1;
    this.ivIntimacy2 = ivIntimacy2;
    this.ivIntimacy3 = ivIntimacy3;
    this.ivRing1 = ivRing1;
    this.ivRing2 = ivRing2;
    this.ivRing3 = ivRing3;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.tvScore1 = tvScore1;
    this.tvScore2 = tvScore2;
    this.tvScore3 = tvScore3;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
  }

  /**
   * Overrides ViewBinding.getRoot with a LinearLayout return type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout_ attributes are not turned into layout
   * params; use the three-argument overload when the container is known.
   */
  @NonNull
  public static LayoutHeaderCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so the returned view is this layout's root; inflating
    // with true would return parent, which bind cannot use.
    View root = inflater.inflate(R.layout.layout_header_cp, parent, false);
    // Attaching is done here instead, and it needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs twenty-two lookups in field-declaration order and builds the binding only at the end;
   * call it once per inflated view and keep the result.
   */
  @NonNull
  public static LayoutHeaderCpBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Labeled block used for early exit: on the first null lookup, control jumps past the
    // constructor call to the throw with id naming that view. For example, if ivRing2 is missing,
    // ivRing3 through tvTab4 are skipped and the message names ivRing2.
    missingId: {
      id = R.id.flAvatar1Left;
      // findChildViewById returns null when no view with this id is found under rootView, and that
      // null is the only condition that leaves the block early.
      UiKitAvatarView flAvatar1Left = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar1Left == null) {
        break missingId;
      }

      id = R.id.flAvatar1Right;
      UiKitAvatarView flAvatar1Right = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar1Right == null) {
        break missingId;
      }

      id = R.id.flAvatar2Left;
      UiKitAvatarView flAvatar2Left = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar2Left == null) {
        break missingId;
      }

      id = R.id.flAvatar2Right;
      UiKitAvatarView flAvatar2Right = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar2Right == null) {
        break missingId;
      }

      id = R.id.flAvatar3Left;
      UiKitAvatarView flAvatar3Left = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar3Left == null) {
        break missingId;
      }

      id = R.id.flAvatar3Right;
      UiKitAvatarView flAvatar3Right = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar3Right == null) {
        break missingId;
      }

      id = R.id.ivIntimacy1;
      ImageView ivIntimacy1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacy1 == null) {
        break missingId;
      }

      id = R.id.ivIntimacy2;
      ImageView ivIntimacy2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacy2 == null) {
        break missingId;
      }

      id = R.id.ivIntimacy3;
      ImageView ivIntimacy3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacy3 == null) {
        break missingId;
      }

      id = R.id.ivRing1;
      ImageView ivRing1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRing1 == null) {
        break missingId;
      }

      id = R.id.ivRing2;
      ImageView ivRing2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRing2 == null) {
        break missingId;
      }

      id = R.id.ivRing3;
      ImageView ivRing3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRing3 == null) {
        break missingId;
      }

      id = R.id.tvNickname1;
      TextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tvNickname2;
      TextView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tvNickname3;
      TextView tvNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname3 == null) {
        break missingId;
      }

      id = R.id.tvScore1;
      TextView tvScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore1 == null) {
        break missingId;
      }

      id = R.id.tvScore2;
      TextView tvScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore2 == null) {
        break missingId;
      }

      id = R.id.tvScore3;
      TextView tvScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore3 == null) {
        break missingId;
      }

      id = R.id.tvTab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tvTab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tvTab4;
      TextView tvTab4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab4 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the LinearLayout cast adds one more requirement
      // on rootView and fails with ClassCastException otherwise.
      return new LayoutHeaderCpBinding((LinearLayout) rootView, flAvatar1Left, flAvatar1Right, flAvatar2Left, flAvatar2Right, flAvatar3Left, flAvatar3Right, ivIntimacy1, ivIntimacy2, ivIntimacy3, ivRing1, ivRing2, ivRing3, tvNickname1, tvNickname2, tvNickname3, tvScore1, tvScore2, tvScore3, tvTab1, tvTab2, tvTab3, tvTab4);
    }
    // Converts the numeric id into its package:type/entry name so the message can name the view.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created on this path, so a caller never receives an object with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
