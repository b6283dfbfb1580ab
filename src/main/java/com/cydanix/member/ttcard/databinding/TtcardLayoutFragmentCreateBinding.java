/*
 * Keeps typed references to twelve views of a creation-screen layout with a LinearLayout root: a
 * title bar, two tag lists, two ConstraintLayout line containers, an image, a plain view and
 * several text views. inflate builds the view tree and passes its root to bind; bind can also be
 * called on a root that was inflated elsewhere. Every reference is found once and stored in a
 * final field, so code that holds the binding reads fields instead of calling findViewById. If any
 * one of the twelve ids is absent, no binding is built and bind throws.
 */
package com.cydanix.member.ttcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.cydanix.member.common.view.MemberTitleBar;

/**
 * Binds R.layout.ttcard_layout_fragment_create: each field is a view of that layout, looked up by id once in bind.
 */
public final class TtcardLayoutFragmentCreateBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind fills it by casting the root it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final ConstraintLayout layoutFirstLine;

  @NonNull
  public final ConstraintLayout layoutSecondLine;

  @NonNull
  public final RecyclerView rvFirstTags;

  @NonNull
  public final RecyclerView rvSubTags;

  @NonNull
  public final MemberTitleBar titleBar;

  @NonNull
  public final TextView tvLikeTitle;

  @NonNull
  public final TextView tvSaying;

  @NonNull
  public final TextView tvSayingCount;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * This field is typed only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View viewCardBg;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null.
   */
  private TtcardLayoutFragmentCreateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDone, @NonNull ImageView ivCardBg, @NonNull ConstraintLayout layoutFirstLine, @NonNull ConstraintLayout layoutSecondLine, @NonNull RecyclerView rvFirstTags, @NonNull RecyclerView rvSubTags, @NonNull MemberTitleBar titleBar, @NonNull TextView tvLikeTitle, @NonNull TextView tvSaying, @NonNull TextView tvSayingCount, @NonNull TextView tvSubTitle, @NonNull View viewCardBg) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivCardBg = ivCardBg;
    this.layoutFirstLine = layoutFirstLine;
    this.layoutSecondLine = layoutSecondLine;
    this.rvFirstTags = rvFirstTags;
    this.rvSubTags = rvSubTags;
    this.titleBar = titleBar;
    this.tvLikeTitle = tvLikeTitle;
    this.tvSaying = tvSaying;
    this.tvSayingCount = tvSayingCount;
    this.tvSubTitle = tvSubTitle;
    this.viewCardBg = viewCardBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtcardLayoutFragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; whoever adds
    // the root later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtcardLayoutFragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's LayoutParams. Attaching happens through
    // addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.ttcard_layout_fragment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtcardLayoutFragmentCreateBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in field order, and the first absent view stops the rest. For example, if
    // btnDone and tvSaying are both absent, only btnDone is named.
    missingId: {
      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ivCardBg;
      ImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = R.id.layoutFirstLine;
      ConstraintLayout layoutFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstLine == null) {
        break missingId;
      }

      id = R.id.layoutSecondLine;
      ConstraintLayout layoutSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondLine == null) {
        break missingId;
      }

      id = R.id.rvFirstTags;
      RecyclerView rvFirstTags = ViewBindings.findChildViewById(rootView, id);
      if (rvFirstTags == null) {
        break missingId;
      }

      id = R.id.rvSubTags;
      RecyclerView rvSubTags = ViewBindings.findChildViewById(rootView, id);
      if (rvSubTags == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // findChildViewById is generic, so assigning its result to MemberTitleBar casts it here. A
      // view with this id but of another type fails with ClassCastException rather than the
      // missing-view exception.
      MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvLikeTitle;
      TextView tvLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeTitle == null) {
        break missingId;
      }

      id = R.id.tvSaying;
      TextView tvSaying = ViewBindings.findChildViewById(rootView, id);
      if (tvSaying == null) {
        break missingId;
      }

      id = R.id.tvSayingCount;
      TextView tvSayingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSayingCount == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.viewCardBg;
      View viewCardBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCardBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new TtcardLayoutFragmentCreateBinding((LinearLayout) rootView, btnDone, ivCardBg, layoutFirstLine, layoutSecondLine, rvFirstTags, rvSubTags, titleBar, tvLikeTitle, tvSaying, tvSayingCount, tvSubTitle, viewCardBg);
    }
    // getResourceName returns a package:type/entry form, so the message reads, for example,
    // "Missing required view with ID: <package>:id/viewCardBg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
