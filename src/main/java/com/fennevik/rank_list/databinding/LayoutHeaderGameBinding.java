/*
 * Holds references to eleven child views of a LinearLayout-rooted layout, plus the root. The views
 * are three avatars, three nickname texts, three score texts and two tab texts. Each inflate
 * overload inflates the layout and passes its root to bind. bind finds every view by id and throws
 * on the first one missing, so a binding only exists when all eleven were found.
 */
package com.fennevik.rank_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.cydanix.R;

/**
 * Binds R.layout.layout_header_game: each field is a view of that layout, looked up by id once in bind.
 */
public final class LayoutHeaderGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView flAvatar1;

  @NonNull
  public final UiKitAvatarView flAvatar2;

  @NonNull
  public final UiKitAvatarView flAvatar3;

  @NonNull
  public final TextView nickname1;

  @NonNull
  public final TextView nickname2;

  @NonNull
  public final TextView nickname3;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final TextView score3;

  /**
   * Two tab texts named first and second rather than numbered; bind looks them up last.
   */
  @NonNull
  public final TextView tabFirst;

  @NonNull
  public final TextView tabSecond;

  /**
   * Private; the only caller is bind, after all views are known to be non-null, and arguments must
   * keep the field order because most share the TextView type.
   */
  private LayoutHeaderGameBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView flAvatar1, @NonNull UiKitAvatarView flAvatar2, @NonNull UiKitAvatarView flAvatar3, @NonNull TextView nickname1, @NonNull TextView nickname2, @NonNull TextView nickname3, @NonNull TextView score1, @NonNull TextView score2, @NonNull TextView score3, @NonNull TextView tabFirst, @NonNull TextView tabSecond) {
    this.rootView = rootView;
    this.flAvatar1 = flAvatar1;
    this.flAvatar2 = flAvatar2;
    this.flAvatar3 = flAvatar3;
    this.nickname1 = nickname1;
    this.nickname2 = nickname2;
    this.nickname3 = nickname3;
    this.score1 = score1;
    this.score2 = score2;
    this.score3 = score3;
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static LayoutHeaderGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so the inflater returns the layout root instead
    // of parent.
    View root = inflater.inflate(R.layout.layout_header_game, parent, false);
    // Adding the root here requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderGameBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Breaking out of this block skips the constructor call and reaches the throw with id naming
    // the view not found; for example, a missing score2 leaves id at R.id.score2, and score3,
    // tabFirst and tabSecond are never searched.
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

      id = R.id.nickname1;
      TextView nickname1 = ViewBindings.findChildViewById(rootView, id);
      if (nickname1 == null) {
        break missingId;
      }

      id = R.id.nickname2;
      TextView nickname2 = ViewBindings.findChildViewById(rootView, id);
      if (nickname2 == null) {
        break missingId;
      }

      id = R.id.nickname3;
      TextView nickname3 = ViewBindings.findChildViewById(rootView, id);
      if (nickname3 == null) {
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

      id = R.id.tabFirst;
      TextView tabFirst = ViewBindings.findChildViewById(rootView, id);
      if (tabFirst == null) {
        break missingId;
      }

      id = R.id.tabSecond;
      TextView tabSecond = ViewBindings.findChildViewById(rootView, id);
      if (tabSecond == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the root must also be a LinearLayout, or the cast throws
      // ClassCastException.
      return new LayoutHeaderGameBinding((LinearLayout) rootView, flAvatar1, flAvatar2, flAvatar3, nickname1, nickname2, nickname3, score1, score2, score3, tabFirst, tabSecond);
    }
    // Turns the id into its resource name, giving a message that names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
