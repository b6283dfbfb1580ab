/*
 * Holds direct references to the twenty-one child views of a LinearLayout-rooted layout, plus the
 * root. The views are three avatars and three rank groups, each group having three badge images, a
 * name text, a score text and a vip image. Callers get an instance from either inflate overload,
 * which inflates the layout and passes the new root to bind, or by calling bind directly on an
 * already inflated view. bind finds every view by id and calls the private constructor only when
 * all are present. Otherwise it throws, so a returned binding never holds a null field.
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
 * Binds R.layout.layout_header_badge: each field is a view of that layout, looked up by id once in bind.
 */
public final class LayoutHeaderBadgeBinding implements ViewBinding {
  /**
   * The root view, kept private and exposed through getRoot; bind stores the same view it was
   * given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Avatar views 1 to 3; like every field here, final and set once by the constructor from views
   * that bind has already checked to be non-null.
   */
  @NonNull
  public final UiKitAvatarView flAvatar1;

  @NonNull
  public final UiKitAvatarView flAvatar2;

  @NonNull
  public final UiKitAvatarView flAvatar3;

  /**
   * Each rankN group holds three badge images, then a name text, a score text and a vip image, and
   * bind looks them up in that same order.
   */
  @NonNull
  public final ImageView rank1Badge1;

  @NonNull
  public final ImageView rank1Badge2;

  @NonNull
  public final ImageView rank1Badge3;

  @NonNull
  public final TextView rank1Name;

  @NonNull
  public final TextView rank1Score;

  @NonNull
  public final ImageView rank1Vip;

  @NonNull
  public final ImageView rank2Badge1;

  @NonNull
  public final ImageView rank2Badge2;

  @NonNull
  public final ImageView rank2Badge3;

  @NonNull
  public final TextView rank2Name;

  @NonNull
  public final TextView rank2Score;

  @NonNull
  public final ImageView rank2Vip;

  @NonNull
  public final ImageView rank3Badge1;

  @NonNull
  public final ImageView rank3Badge2;

  @NonNull
  public final ImageView rank3Badge3;

  @NonNull
  public final TextView rank3Name;

  @NonNull
  public final TextView rank3Score;

  @NonNull
  public final ImageView rank3Vip;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null;
   * since many parameters share a type, a swapped argument would still compile and silently bind a
   * field to the wrong view.
   */
  private LayoutHeaderBadgeBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView flAvatar1, @NonNull UiKitAvatarView flAvatar2, @NonNull UiKitAvatarView flAvatar3, @NonNull ImageView rank1Badge1, @NonNull ImageView rank1Badge2, @NonNull ImageView rank1Badge3, @NonNull TextView rank1Name, @NonNull TextView rank1Score, @NonNull ImageView rank1Vip, @NonNull ImageView rank2Badge1, @NonNull ImageView rank2Badge2, @NonNull ImageView rank2Badge3, @NonNull TextView rank2Name, @NonNull TextView rank2Score, @NonNull ImageView rank2Vip, @NonNull ImageView rank3Badge1, @NonNull ImageView rank3Badge2, @NonNull ImageView rank3Badge3, @NonNull TextView rank3Name, @NonNull TextView rank3Score, @NonNull ImageView rank3Vip) {
    this.rootView = rootView;
    this.flAvatar1 = flAvatar1;
    this.flAvatar2 = flAvatar2;
    this.flAvatar3 = flAvatar3;
    this.rank1Badge1 = rank1Badge1;
    this.rank1Badge2 = rank1Badge2;
    this.rank1Badge3 = rank1Badge3;
    this.rank1Name = rank1Name;
    this.rank1Score = rank1Score;
    this.rank1Vip = rank1Vip;
    this.rank2Badge1 = rank2Badge1;
    this.rank2Badge2 = rank2Badge2;
    this.rank2Badge3 = rank2Badge3;
    this.rank2Name = rank2Name;
    this.rank2Score = rank2Score;
    this.rank2Vip = rank2Vip;
    this.rank3Badge1 = rank3Badge1;
    this.rank3Badge2 = rank3Badge2;
    this.rank3Badge3 = rank3Badge3;
    this.rank3Name = rank3Name;
    this.rank3Score = rank3Score;
    this.rank3Vip = rank3Vip;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller is expected to add the returned root to a
   * hierarchy later.
   */
  @NonNull
  public static LayoutHeaderBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the new root is added to it with
   * addView.
   */
  @NonNull
  public static LayoutHeaderBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: inflating with attach set would return parent instead of the
    // layout's own root, and bind needs the layout root; parent is still passed so the root
    // receives layout params suited to that parent.
    View root = inflater.inflate(R.layout.layout_header_badge, parent, false);
    // Attaching manually afterwards gives the same result as attaching during inflation while
    // keeping the new root in hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; all lookups happen here at once, so call
   * it once per view and reuse the binding instead of searching again.
   */
  @NonNull
  public static LayoutHeaderBadgeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the view it was looking
    // for, skipping the remaining lookups and the constructor call. For example, if rank2Vip is
    // absent, id ends as R.id.rank2Vip and rank3Badge1 onward are never searched.
    missingId: {
      id = R.id.flAvatar1;
      // findChildViewById searches the views under rootView and returns null when nothing with
      // this id is found, which is the only reason any step breaks out.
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

      // Lookup order fixes which id is reported when several views are missing: the earliest one
      // in this sequence is named.
      id = R.id.rank1Badge1;
      ImageView rank1Badge1 = ViewBindings.findChildViewById(rootView, id);
      if (rank1Badge1 == null) {
        break missingId;
      }

      id = R.id.rank1Badge2;
      ImageView rank1Badge2 = ViewBindings.findChildViewById(rootView, id);
      if (rank1Badge2 == null) {
        break missingId;
      }

      id = R.id.rank1Badge3;
      ImageView rank1Badge3 = ViewBindings.findChildViewById(rootView, id);
      if (rank1Badge3 == null) {
        break missingId;
      }

      id = R.id.rank1Name;
      TextView rank1Name = ViewBindings.findChildViewById(rootView, id);
      if (rank1Name == null) {
        break missingId;
      }

      id = R.id.rank1Score;
      TextView rank1Score = ViewBindings.findChildViewById(rootView, id);
      if (rank1Score == null) {
        break missingId;
      }

      id = R.id.rank1Vip;
      ImageView rank1Vip = ViewBindings.findChildViewById(rootView, id);
      if (rank1Vip == null) {
        break missingId;
      }

      id = R.id.rank2Badge1;
      ImageView rank2Badge1 = ViewBindings.findChildViewById(rootView, id);
      if (rank2Badge1 == null) {
        break missingId;
      }

      id = R.id.rank2Badge2;
      ImageView rank2Badge2 = ViewBindings.findChildViewById(rootView, id);
      if (rank2Badge2 == null) {
        break missingId;
      }

      id = R.id.rank2Badge3;
      ImageView rank2Badge3 = ViewBindings.findChildViewById(rootView, id);
      if (rank2Badge3 == null) {
        break missingId;
      }

      id = R.id.rank2Name;
      TextView rank2Name = ViewBindings.findChildViewById(rootView, id);
      if (rank2Name == null) {
        break missingId;
      }

      id = R.id.rank2Score;
      TextView rank2Score = ViewBindings.findChildViewById(rootView, id);
      if (rank2Score == null) {
        break missingId;
      }

      id = R.id.rank2Vip;
      ImageView rank2Vip = ViewBindings.findChildViewById(rootView, id);
      if (rank2Vip == null) {
        break missingId;
      }

      id = R.id.rank3Badge1;
      ImageView rank3Badge1 = ViewBindings.findChildViewById(rootView, id);
      if (rank3Badge1 == null) {
        break missingId;
      }

      id = R.id.rank3Badge2;
      ImageView rank3Badge2 = ViewBindings.findChildViewById(rootView, id);
      if (rank3Badge2 == null) {
        break missingId;
      }

      id = R.id.rank3Badge3;
      ImageView rank3Badge3 = ViewBindings.findChildViewById(rootView, id);
      if (rank3Badge3 == null) {
        break missingId;
      }

      id = R.id.rank3Name;
      TextView rank3Name = ViewBindings.findChildViewById(rootView, id);
      if (rank3Name == null) {
        break missingId;
      }

      id = R.id.rank3Score;
      TextView rank3Score = ViewBindings.findChildViewById(rootView, id);
      if (rank3Score == null) {
        break missingId;
      }

      id = R.id.rank3Vip;
      ImageView rank3Vip = ViewBindings.findChildViewById(rootView, id);
      if (rank3Vip == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout, so bind also requires that root type.
      return new LayoutHeaderBadgeBinding((LinearLayout) rootView, flAvatar1, flAvatar2, flAvatar3, rank1Badge1, rank1Badge2, rank1Badge3, rank1Name, rank1Score, rank1Vip, rank2Badge1, rank2Badge2, rank2Badge3, rank2Name, rank2Score, rank2Vip, rank3Badge1, rank3Badge2, rank3Badge3, rank3Name, rank3Score, rank3Vip);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/rank2Vip, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind on this path, so no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
