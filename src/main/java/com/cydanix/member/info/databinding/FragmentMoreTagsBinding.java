/*
 * Declares the abstract data-binding base for the more-tags layout. It holds the three bound views
 * as final fields, each assigned once from the constructor arguments. It forwards the binding
 * component, root and local field count to ViewDataBinding, while FragmentMoreTagsBindingImpl
 * supplies the views.
 */
package com.cydanix.member.info.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMoreTagsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView tagTitle;

  public FragmentMoreTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tagIcon, RecyclerView tagList, TextView tagTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagIcon = tagIcon;
    this.tagList = tagList;
    this.tagTitle = tagTitle;
  }
}
