/*
 * Gives typed access to six views of an inflated layout whose root is a LinearLayout, among them
 * two UiKitTitleBar fields and two ViewPager fields bound to different ids. inflate builds the
 * tree and passes it to bind. bind looks up each id in field order below the root and breaks out
 * at the first one absent, throwing with its resource name. A returned binding therefore holds all
 * six views in final fields, set once by the private constructor.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.alrivio.core.uikit.view.UiKitTabLayout;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;

/**
 * Binds R.layout.member_wallet_fragment_bill_details: each field is a view of that layout, looked up by id once in bind.
 */
public final class MemberWalletFragmentBillDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final UiKitTitleBar c;

  @NonNull
  public final ViewPager d;

  @NonNull
  public final UiKitTabLayout tabLayout;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  private MemberWalletFragmentBillDetailsBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull UiKitTitleBar c, @NonNull ViewPager d, @NonNull UiKitTabLayout tabLayout, @NonNull UiKitTitleBar titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletFragmentBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller attaches getRoot or sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberWalletFragmentBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout_ attributes resolve;
    // attachment, if asked for, happens only through the addView below.
    View root = inflater.inflate(R.layout.member_wallet_fragment_bill_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberWalletFragmentBillDetailsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.b;
      // A field typed View takes any view class with this id; only the typed lookups after it can
      // fail on a class mismatch.
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      UiKitTitleBar c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      // Cast to ViewPager at this assignment, so a view of another class with this id throws
      // ClassCastException instead of yielding null.
      ViewPager d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      UiKitTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // titleBar and c share a type but come from different ids, so each field refers to its own
      // view; swapping the ids in the layout would swap the fields without any error.
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new MemberWalletFragmentBillDetailsBinding((LinearLayout) rootView, b, c, d, tabLayout, titleBar, viewPager);
    }
    // id still holds the id that broke out, so the message names exactly that view, for example
    // package:id/viewPager when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
