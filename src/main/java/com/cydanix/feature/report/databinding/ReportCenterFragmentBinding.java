/*
 * Binds the report screen layout, whose root is a RelativeLayout, to twenty-three further views
 * held in final fields for direct use. inflate creates the tree and passes its root to bind. bind
 * searches for twenty-two children by id, one after another in a fixed order, and builds the
 * binding only once every one is found. The remaining field, listLayout, is not searched for but
 * taken from the root itself, so it and rootView are the same object. A missing child ends the
 * search with a NullPointerException that names its resource.
 */
package com.cydanix.feature.report.databinding;

import reportres.GuideTask;
import reportres.LogManager2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.view.SwitchButton;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.core.uikit.view.UiKitScrollViewWithRecycleView;
import com.alrivio.core.uikit.view.UiKitSlidEditText;

public final class ReportCenterFragmentBinding implements ViewBinding {
  /**
   * When the binding comes from bind, the same RelativeLayout is also stored in listLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final UiKitSlidEditText slidEditText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RelativeLayout emptyLayout;

  /**
   * bind sets this to the root view itself rather than to a child found by id, so changes to it
   * affect rootView too.
   */
  @NonNull
  public final RelativeLayout listLayout;

  /**
   * scrollListView and scrollRecycleView share a type but are found under different ids, so each
   * field points to its own view.
   */
  @NonNull
  public final UiKitScrollViewWithRecycleView scrollListView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitScrollViewWithRecycleView scrollRecycleView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView optionOneText;

  @NonNull
  public final TextView optionTwoText;

  @NonNull
  public final TextView optionThreeText;

  @NonNull
  public final TextView optionFourText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerLinkText;

  /**
   * Stores each reference as given without checking it. Arguments follow field order, with
   * listLayout twelfth, and bind passes the root in that slot.
   */
  public ReportCenterFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull EditText inputEdit, @NonNull UiKitSlidEditText slidEditText,
      @NonNull ImageView backImage, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout contentLayout, @NonNull UiKitLoadingView loadingView,
      @NonNull TextView submitText, @NonNull TextView cancelText,
      @NonNull RelativeLayout emptyLayout, @NonNull RelativeLayout listLayout,
      @NonNull UiKitScrollViewWithRecycleView scrollListView, @NonNull RecyclerView recyclerView,
      @NonNull UiKitScrollViewWithRecycleView scrollRecycleView,
      @NonNull SwitchButton switchButton, @NonNull TextView hintText,
      @NonNull TextView noticeText, @NonNull TextView optionOneText,
      @NonNull TextView optionTwoText, @NonNull TextView optionThreeText,
      @NonNull TextView optionFourText, @NonNull TextView footerText,
      @NonNull TextView footerLinkText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.inputEdit = inputEdit;
    this.slidEditText = slidEditText;
    this.backImage = backImage;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.submitText = submitText;
    this.cancelText = cancelText;
    this.emptyLayout = emptyLayout;
    this.listLayout = listLayout;
    this.scrollListView = scrollListView;
    this.recyclerView = recyclerView;
    this.scrollRecycleView = scrollRecycleView;
    this.switchButton = switchButton;
    this.hintText = hintText;
    this.noticeText = noticeText;
    this.optionOneText = optionOneText;
    this.optionTwoText = optionTwoText;
    this.optionThreeText = optionThreeText;
    this.optionFourText = optionFourText;
    this.footerText = footerText;
    this.footerLinkText = footerLinkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs as its
    // RelativeLayout. Attaching is done afterwards by hand, and a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(GuideTask.reportCenterFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportCenterFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error path below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // the return.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if several views are
      // missing the error names only the earliest. For example, with both hintText and footerText
      // absent, it reports hintText's id.
      id = LogManager2.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = LogManager2.inputEdit;
      // The found view is cast to the declared type on assignment, so a view with this id but of
      // another type throws ClassCastException instead of reaching the missing-view path.
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = LogManager2.slidEditText;
      UiKitSlidEditText slidEditText = ViewBindings.findChildViewById(rootView, id);
      if (slidEditText == null) {
        break missingId;
      }

      id = LogManager2.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = LogManager2.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = LogManager2.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = LogManager2.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = LogManager2.submitText;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = LogManager2.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = LogManager2.emptyLayout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // No id is assigned here, so this step can never trigger the missing-view error, and id
      // keeps the emptyLayout id until the next lookup overwrites it.
      RelativeLayout listLayout = (RelativeLayout) rootView;

      id = LogManager2.scrollListView;
      UiKitScrollViewWithRecycleView scrollListView = ViewBindings.findChildViewById(rootView, id);
      if (scrollListView == null) {
        break missingId;
      }

      id = LogManager2.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = LogManager2.scrollRecycleView;
      UiKitScrollViewWithRecycleView scrollRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (scrollRecycleView == null) {
        break missingId;
      }

      id = LogManager2.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = LogManager2.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = LogManager2.noticeText;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = LogManager2.optionOneText;
      TextView optionOneText = ViewBindings.findChildViewById(rootView, id);
      if (optionOneText == null) {
        break missingId;
      }

      id = LogManager2.optionTwoText;
      TextView optionTwoText = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoText == null) {
        break missingId;
      }

      id = LogManager2.optionThreeText;
      TextView optionThreeText = ViewBindings.findChildViewById(rootView, id);
      if (optionThreeText == null) {
        break missingId;
      }

      id = LogManager2.optionFourText;
      TextView optionFourText = ViewBindings.findChildViewById(rootView, id);
      if (optionFourText == null) {
        break missingId;
      }

      id = LogManager2.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = LogManager2.footerLinkText;
      TextView footerLinkText = ViewBindings.findChildViewById(rootView, id);
      if (footerLinkText == null) {
        break missingId;
      }

      // Every lookup above has succeeded by this point; a root that is not a RelativeLayout fails
      // the cast with ClassCastException.
      return new ReportCenterFragmentBinding((RelativeLayout) rootView, titleText, inputEdit,
          slidEditText, backImage, headerLayout, contentLayout, loadingView, submitText, cancelText,
          emptyLayout, listLayout, scrollListView, recyclerView, scrollRecycleView, switchButton,
          hintText, noticeText, optionOneText, optionTwoText, optionThreeText, optionFourText,
          footerText, footerLinkText);
    }
    // id holds the value set just before the failed lookup, so the message names the missing view,
    // such as the recyclerView id when that search returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
