/*
 * Resolves layout ids, tags and binding-resource ids for this module, and lists the mappers of the
 * modules it depends on. Both getDataBinder overloads check layoutIdLookup. getLayoutId and
 * convertBrIdToString read the static tables in the two nested classes. Every instance shares
 * these tables. layoutIdLookup and layoutIds start empty, and brIds starts with a single entry for
 * id 0.
 */
package com.velneto.game.game_entry;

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
   * A positive value here marks a layout that needs a tagged view. SparseIntArray.get returns 0
   * for an absent key, so the getDataBinder methods treat an unlisted layout id as one that needs
   * no tag check.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

  public static class BrIdMap {
    /**
     * Maps binding-resource ids to their names for convertBrIdToString.
     */
    public static final SparseArray<String> brIds = new SparseArray<>(1);

    static {
      // With this entry, convertBrIdToString(0) returns "_all".
      brIds.put(0, "_all");
    }
  }

  public static class LayoutIdMap {
    /**
     * Maps a tag string to a layout id for getLayoutId; a tag that is not a key yields 0.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A tag is required only for a layout mapped to a positive value, and a missing tag then
    // raises RuntimeException; every path that does not throw returns null.
    if(layoutIdLookup.get(layoutId) > 0) {
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before view[0] is read, which would otherwise throw.
    if(view == null || view.length == 0) {
        return null;
    }
    // Only the first view in the array has its tag checked.
    if(layoutIdLookup.get(layoutId) > 0) {
        if (view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without querying the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // Checking for null before unboxing avoids a NullPointerException for an unknown tag, which
    // yields 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id missing from brIds; for example, localId 1 gives null
    // while 0 gives "_all".
    String tmpVal = BrIdMap.brIds.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 31 equals the number of mappers added below, so the list never
    // resizes; each call creates fresh mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(31);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.core.log.loglib.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    result.add(new com.cydanix.member.common.DataBinderMapperImpl());
    result.add(new com.cydanix.utils.DataBinderMapperImpl());
    result.add(new com.cydanix.widget.DataBinderMapperImpl());
    result.add(new com.alrivio.base.common.DataBinderMapperImpl());
    result.add(new com.alrivio.base.component.DataBinderMapperImpl());
    result.add(new com.alrivio.base.log.DataBinderMapperImpl());
    result.add(new com.alrivio.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.alrivio.base.network.DataBinderMapperImpl());
    result.add(new com.alrivio.base.storage.DataBinderMapperImpl());
    result.add(new com.alrivio.business.gift.download.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.bean.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.data.DataBinderMapperImpl());
    result.add(new com.alrivio.core.member.DataBinderMapperImpl());
    result.add(new com.alrivio.core.navigation.DataBinderMapperImpl());
    result.add(new com.alrivio.core.permission.DataBinderMapperImpl());
    result.add(new com.alrivio.core.rtc.DataBinderMapperImpl());
    result.add(new com.alrivio.core.uikit.DataBinderMapperImpl());
    result.add(new com.alrivio.core.uikit.selector.DataBinderMapperImpl());
    result.add(new com.alrivio.core.wss.DataBinderMapperImpl());
    result.add(new com.alrivio.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.alrivio.language.update.DataBinderMapperImpl());
    result.add(new com.alrivio.sdk.analysis.DataBinderMapperImpl());
    result.add(new com.velneto.game.lingxian.DataBinderMapperImpl());
    result.add(new com.velneto.game.mesh.DataBinderMapperImpl());
    result.add(new com.velneto.language_api.DataBinderMapperImpl());
    result.add(new com.velneto.relation.DataBinderMapperImpl());
    result.add(new com.velneto.ui.res.DataBinderMapperImpl());
    return result;
  }
}
