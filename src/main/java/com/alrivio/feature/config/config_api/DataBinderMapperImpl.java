/*
 * Serves as a data-binding mapper for a module that maps no layouts of its own. Its layout table
 * is empty, its binding-id table holds only id 0 named "_all", and no layout requires a tag. As a
 * result, every binder lookup here returns null or 0. Lookups for layouts outside this module are
 * left to the twelve mappers returned by collectDependencies.
 */
package com.alrivio.feature.config.config_api;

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
   * The map is created empty and nothing in this class adds to it, so every tag lookup misses.
   */
  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  /**
   * Only id 0 is named, as "_all"; no other binding id has a name here.
   */
  public static class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    static {
      brIdNames.put(0, "_all");
    }
  }

  /**
   * Starts empty, so get returns SparseIntArray's default of 0 for every layout id.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 matches the twelve mappers added below, so the list never grows past its
    // initial size.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    result.add(new com.alrivio.base.common.DataBinderMapperImpl());
    result.add(new com.alrivio.base.log.DataBinderMapperImpl());
    result.add(new com.alrivio.base.network.DataBinderMapperImpl());
    result.add(new com.alrivio.base.storage.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.bean.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.data.DataBinderMapperImpl());
    result.add(new com.alrivio.core.member.DataBinderMapperImpl());
    result.add(new com.alrivio.language.update.DataBinderMapperImpl());
    result.add(new com.velneto.language_api.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With an empty table this test is false for every id, so the tag check is skipped.
    if(tagRequiredIds.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null means this mapper has no binder for the given layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same result as a tag missing from the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0.
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Only the first view's tag is checked; a null or empty array goes straight to returning null.
    if(views != null && views.length != 0 && tagRequiredIds.get(layoutId) > 0
        && views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
