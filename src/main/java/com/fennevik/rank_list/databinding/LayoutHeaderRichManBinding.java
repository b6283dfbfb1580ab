/*
 * Holds references to sixteen child views of a LinearLayout-rooted layout, plus the root. The
 * views are three avatars, three level images, three name texts, three score texts, and four texts
 * named allView, dayView, weekView and monthView. The inflate overloads inflate the layout and
 * delegate to bind. bind looks the views up in alphabetical order of their names and constructs
 * the binding only when all were found; otherwise it throws, naming the first missing id.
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
 * Binds R.layout.layout_header_rich_man: each field is a view of that layout, looked up by id once in bind.
 */
public final class LayoutHeaderRichManBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in the same alphabetical order as the lookups in bind, so allView,
   * dayView, monthView and weekView are spread among the numbered sets.
   */
  @NonNull
  public final TextView allView;

  @NonNull
  public final TextView dayView;

  @NonNull
  public final UiKitAvatarView flAvatar1;

  @NonNull
  public final UiKitAvatarView flAvatar2;

  @NonNull
  public final UiKitAvatarView flAvatar3;

  @NonNull
  public final ImageView level1;

  @NonNull
  public final ImageView level2;

  @NonNull
  public final ImageView level3;

  @NonNull
  public final TextView monthView;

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

  @NonNull
  public final TextView weekView;

  /**
   * Called only from bind with non-null views; most parameters are TextView, so their positions
   * must match the argument list in bind exactly or fields would silently point at the wrong
   * views.
   */
  private LayoutHeaderRichManBinding(@NonNull LinearLayout rootView, @NonNull TextView allView, @NonNull TextView dayView, @NonNull UiKitAvatarView flAvatar1, @NonNull UiKitAvatarView flAvatar2, @NonNull UiKitAvatarView flAvatar3, @NonNull ImageView level1, @NonNull ImageView level2, @NonNull ImageView level3, @NonNull TextView monthView, @NonNull TextView name1, @NonNull TextView name2, @NonNull TextView name3, @NonNull TextView score1, @NonNull TextView score2, @NonNull TextView score3, @NonNull TextView weekView) {
    this.rootView = rootView;
    this.allView = allView;
    this.dayView = dayView;
    this.flAvatar1 = flAvatar1;
    this.flAvatar2 = flAvatar2;
    this.flAvatar3 = flAvatar3;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.monthView = monthView;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.score1 = score1;
    this.score2 = score2;
    this.score3 = score3;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  @NonNull
  public static LayoutHeaderRichManBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderRichManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the result is the layout root that bind expects rather than
    // parent.
    View root = inflater.inflate(R.layout.layout_header_rich_man, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderRichManBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each null lookup breaks out with id set to that view's id; with monthView absent, for
    // instance, name1 through weekView are skipped and the message names monthView.
    missingId: {
      id = R.id.allView;
      TextView allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.dayView;
      TextView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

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

      id = R.id.level1;
      ImageView level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level2;
      ImageView level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level3;
      ImageView level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.monthView;
      TextView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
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

      id = R.id.weekView;
      TextView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed; the LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new LayoutHeaderRichManBinding((LinearLayout) rootView, allView, dayView, flAvatar1, flAvatar2, flAvatar3, level1, level2, level3, monthView, name1, name2, name3, score1, score2, score3, weekView);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind, so no binding with a missing view is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
