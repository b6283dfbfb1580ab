/*
 * Acts as a data-binding mapper that declares five dependency mappers and answers lookups from its
 * own nested tables. getLayoutId and convertBrIdToString read the static maps below. Both
 * getDataBinder overloads only run a tag check against tagRequiredKeys and then return null.
 */
package com.velneto.language_api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a tag key. A layout with no entry reads as 0, which skips the tag check.
   */
  public static final SparseIntArray tagRequiredKeys = new SparseIntArray(0);
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added, and the list order follows the add calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alrivio.base.common.DataBinderMapperImpl());
    result.add(new com.alrivio.base.log.DataBinderMapperImpl());
    result.add(new com.alrivio.base.storage.DataBinderMapperImpl());
    result.add(new com.alrivio.language.update.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View view, int layoutId) {
    int tag_key = tagRequiredKeys.get(layoutId);
    // The exception needs both a positive key and a view with a null tag, so a layout with no
    // entry passes even when the view is untagged.
    if(tag_key > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }

    int tag_key = tagRequiredKeys.get(layoutId);
    if(tag_key > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LanguageApiLayoutIds.ids.get(tag);
    // A missing tag gives 0. For example, getLayoutId("x") with no "x" entry returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = LanguageApiBrIdNames.names.get(localId);
    return tmpVal;
  }

  public static class LanguageApiLayoutIds {
    public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
  }

  public static class LanguageApiBrIdNames {
    public static final SparseArray<String> names = new SparseArray<String>(1);
    static {
      // Id 0 resolves to "_all". convertBrIdToString(5) finds no entry and returns null.
      names.put(0, "_all");
    }
  }
}
