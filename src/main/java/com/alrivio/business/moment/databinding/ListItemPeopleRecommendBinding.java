/*
 * Wraps an inflated list_item_people_recommend layout, holding its LinearLayout root and thirteen
 * child views: one UiKitAvatarView, four ImageView, one StateLinearLayout, three TextView and four
 * StateTextView. Callers get it from inflate, which builds the root and passes it to bind, or by
 * calling bind on a root already inflated from this layout. bind fills the fields in a fixed
 * alphabetical order and throws as soon as one id is absent, so a returned binding always has all
 * thirteen views.
 */
package com.alrivio.business.moment.databinding;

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
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.cydanix.R;

/**
 * Binds R.layout.list_item_people_recommend: each field is a view of that layout, looked up by id once in bind.
 */
public final class ListItemPeopleRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView ivGender;

  /**
   * Typed as StateLinearLayout rather than a plain LinearLayout; bind casts the found view to that
   * type, so the layout must declare it as one.
   */
  @NonNull
  public final StateLinearLayout llAgeInfo;

  /**
   * rci1, rci2 and rci3 are three separate ids, each looked up on its own, so one missing stops
   * bind at that id even if the other two exist.
   */
  @NonNull
  public final ImageView rci1;

  @NonNull
  public final ImageView rci2;

  @NonNull
  public final ImageView rci3;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final StateTextView tvLivingStatus;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final StateTextView tvTag1;

  @NonNull
  public final StateTextView tvTag2;

  @NonNull
  public final StateTextView tvTag3;

  /**
   * Private: the only way to build an instance is through bind, after all thirteen lookups
   * succeed.
   */
  private ListItemPeopleRecommendBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull ImageView ivGender, @NonNull StateLinearLayout llAgeInfo, @NonNull ImageView rci1, @NonNull ImageView rci2, @NonNull ImageView rci3, @NonNull TextView tvAge, @NonNull TextView tvIntro, @NonNull StateTextView tvLivingStatus, @NonNull TextView tvNickname, @NonNull StateTextView tvTag1, @NonNull StateTextView tvTag2, @NonNull StateTextView tvTag3) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivGender = ivGender;
    this.llAgeInfo = llAgeInfo;
    this.rci1 = rci1;
    this.rci2 = rci2;
    this.rci3 = rci3;
    this.tvAge = tvAge;
    this.tvIntro = tvIntro;
    this.tvLivingStatus = tvLivingStatus;
    this.tvNickname = tvNickname;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPeopleRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPeopleRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, so bind searches the right
    // tree, while parent only shapes layout params.
    View root = inflater.inflate(R.layout.list_item_people_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPeopleRecommendBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in field order; for example, a layout lacking tvAge and tvTag3 fails at tvAge,
    // the seventh check, and the later checks never run.
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.llAgeInfo;
      StateLinearLayout llAgeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAgeInfo == null) {
        break missingId;
      }

      id = R.id.rci1;
      ImageView rci1 = ViewBindings.findChildViewById(rootView, id);
      if (rci1 == null) {
        break missingId;
      }

      id = R.id.rci2;
      ImageView rci2 = ViewBindings.findChildViewById(rootView, id);
      if (rci2 == null) {
        break missingId;
      }

      id = R.id.rci3;
      ImageView rci3 = ViewBindings.findChildViewById(rootView, id);
      if (rci3 == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvLivingStatus;
      // Cast on assignment to StateTextView, so a view of another type under this id throws
      // ClassCastException instead of breaking out of the block.
      StateTextView tvLivingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingStatus == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      StateTextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      StateTextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTag3;
      StateTextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      // Every local is non-null by this point, and the cast to LinearLayout is the last check on
      // rootView.
      return new ListItemPeopleRecommendBinding((LinearLayout) rootView, avatarView, ivGender, llAgeInfo, rci1, rci2, rci3, tvAge, tvIntro, tvLivingStatus, tvNickname, tvTag1, tvTag2, tvTag3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the resource name of the first missing id; a wrong view type is reported instead by
    // the ClassCastException from the typed assignments above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
