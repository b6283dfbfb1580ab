/*
 * Declares the thirteen mappers this module's data binding depends on and answers layout and
 * binding-id lookups from its own nested tables. The list includes the language_api mapper in this
 * program, whose own collectDependencies names five more mappers. Both getDataBinder overloads
 * return null once the tag check passes.
 */
package com.velneto.login.facebook;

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
  public static final SparseIntArray tagRequiredKeys = new SparseIntArray(0);
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 equals the number of add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.alrivio.login.common.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    result.add(new com.alrivio.apm.core.DataBinderMapperImpl());
    result.add(new com.alrivio.base.log.DataBinderMapperImpl());
    result.add(new com.alrivio.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.alrivio.base.network.DataBinderMapperImpl());
    result.add(new com.alrivio.base.storage.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.bean.DataBinderMapperImpl());
    result.add(new com.alrivio.core.uikit.DataBinderMapperImpl());
    result.add(new com.alrivio.language.update.DataBinderMapperImpl());
    // This entry is the language_api mapper, which supplies its own list of five dependencies.
    result.add(new com.velneto.language_api.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View view, int layoutId) {
    int tag_key = tagRequiredKeys.get(layoutId);
    // SparseIntArray.get yields 0 for an unlisted layout, so the exception needs a positive key
    // and a view whose tag is null.
    if(tag_key > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // The early return means views[0] is only read from a non-empty array. Only that first view's
    // tag is checked.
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
    Integer tmpVal = FacebookLayoutIds.ids.get(tag);
    // A null tag and an unknown tag both yield 0, the single value for not found.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id without a name returns null, because SparseArray.get is called with no default.
    String tmpVal = FacebookBrIdNames.names.get(localId);
    return tmpVal;
  }

  public static class FacebookLayoutIds {
    public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
  }

  public static class FacebookBrIdNames {
    public static final SparseArray<String> names = new SparseArray<String>(1);
    static {
      // Key 0 names "_all".
      names.put(0, "_all");
    }
  }
}
