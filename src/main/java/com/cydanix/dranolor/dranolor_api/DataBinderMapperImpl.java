/*
 * Plugs this module into the Android data binding framework as a mapper that creates no bindings
 * itself. Both getDataBinder overloads look the layout id up in layoutIdMap and demand a view tag
 * only when the mapped value is positive, then return null either way. collectDependencies builds
 * a new list of the mappers from other libraries, so lookups this class cannot answer can be
 * handed to them. getLayoutId and convertBrIdToString translate between names and ids through the
 * two nested static tables.
 */
package com.cydanix.dranolor.dranolor_api;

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
   * Static, so every instance shares it, and it starts empty; SparseIntArray.get yields 0 for an
   * absent key, so any layout id not put here skips the tag check.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

  /**
   * Returns null in every case, and its only other effect is the tag check. For example, if
   * layoutIdMap held 7 mapped to 5, then calling with 7 and an untagged view throws
   * RuntimeException, while calling with a tagged view, or with an unmapped id, returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 66 equals the number of add calls below, so the list never has to grow; each
    // call builds a fresh list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(66);
    // The returned list keeps the mappers in this insertion order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.core.log.loglib.DataBinderMapperImpl());
    result.add(new com.quararo.cydanix.dranolor.common.DataBinderMapperImpl());
    result.add(new com.torrato.core.uikit.picker.DataBinderMapperImpl());
    result.add(new com.fennevik.rank_list.DataBinderMapperImpl());
    result.add(new com.fennevik.skill.skill_interface.DataBinderMapperImpl());
    result.add(new com.fennevik.skill.skill_main.DataBinderMapperImpl());
    result.add(new com.cydanix.ads.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    result.add(new com.cydanix.member.common.DataBinderMapperImpl());
    result.add(new com.cydanix.msg.msg_api.DataBinderMapperImpl());
    result.add(new com.cydanix.utils.DataBinderMapperImpl());
    result.add(new com.cydanix.widget.DataBinderMapperImpl());
    result.add(new com.alrivio.apm.core.DataBinderMapperImpl());
    result.add(new com.alrivio.apm.memory.DataBinderMapperImpl());
    result.add(new com.alrivio.base.common.DataBinderMapperImpl());
    result.add(new com.alrivio.base.component.DataBinderMapperImpl());
    result.add(new com.alrivio.base.fcmpush.DataBinderMapperImpl());
    result.add(new com.alrivio.base.log.DataBinderMapperImpl());
    result.add(new com.alrivio.base.media.camera.DataBinderMapperImpl());
    result.add(new com.alrivio.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.alrivio.base.network.DataBinderMapperImpl());
    result.add(new com.alrivio.base.storage.DataBinderMapperImpl());
    result.add(new com.alrivio.business.gift.api.DataBinderMapperImpl());
    result.add(new com.alrivio.business.gift.common.DataBinderMapperImpl());
    result.add(new com.alrivio.business.gift.download.DataBinderMapperImpl());
    result.add(new com.alrivio.business.gift.effect.DataBinderMapperImpl());
    result.add(new com.alrivio.business.gift.view.panel.DataBinderMapperImpl());
    result.add(new com.alrivio.charm.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.bean.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.data.DataBinderMapperImpl());
    result.add(new com.alrivio.core.member.DataBinderMapperImpl());
    result.add(new com.alrivio.core.navigation.DataBinderMapperImpl());
    result.add(new com.alrivio.core.notification.DataBinderMapperImpl());
    result.add(new com.alrivio.core.permission.DataBinderMapperImpl());
    result.add(new com.alrivio.core.rtc.DataBinderMapperImpl());
    result.add(new com.alrivio.core.share.DataBinderMapperImpl());
    result.add(new com.alrivio.core.uikit.DataBinderMapperImpl());
    result.add(new com.alrivio.core.uikit.selector.DataBinderMapperImpl());
    result.add(new com.alrivio.core.wss.DataBinderMapperImpl());
    result.add(new com.alrivio.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.alrivio.feature.webview.DataBinderMapperImpl());
    result.add(new com.alrivio.language.update.DataBinderMapperImpl());
    result.add(new com.alrivio.sdk.analysis.DataBinderMapperImpl());
    result.add(new com.velneto.expert.DataBinderMapperImpl());
    result.add(new com.velneto.family.boss.DataBinderMapperImpl());
    result.add(new com.velneto.feature.game_caravan.DataBinderMapperImpl());
    result.add(new com.velneto.game.fish.DataBinderMapperImpl());
    result.add(new com.velneto.game.lingxian.DataBinderMapperImpl());
    result.add(new com.velneto.game.match.DataBinderMapperImpl());
    result.add(new com.velneto.game.mesh.DataBinderMapperImpl());
    result.add(new com.velneto.game.mining.DataBinderMapperImpl());
    result.add(new com.velneto.game.quiz.DataBinderMapperImpl());
    result.add(new com.velneto.language_api.DataBinderMapperImpl());
    result.add(new com.velneto.telnolio.game.DataBinderMapperImpl());
    result.add(new com.velneto.monopoly.DataBinderMapperImpl());
    result.add(new com.velneto.playways.newuser.gift.DataBinderMapperImpl());
    result.add(new com.velneto.playways.send.rp.DataBinderMapperImpl());
    result.add(new com.velneto.preheat.activity.DataBinderMapperImpl());
    result.add(new com.velneto.relation.DataBinderMapperImpl());
    result.add(new com.velneto.room.boss.DataBinderMapperImpl());
    result.add(new com.velneto.select.county.DataBinderMapperImpl());
    result.add(new com.velneto.ui.res.DataBinderMapperImpl());
    result.add(new com.velneto.voice.match.DataBinderMapperImpl());
    result.add(new tech.sud.mgp.SudMGPWrapper.DataBinderMapperImpl());
    // The caller gets a mutable ArrayList of its own, so changing it does not affect later calls.
    return result;
  }

  /**
   * Runs the same check as the single-view overload, but only on views[0]. A null or empty array
   * returns null before any lookup, so the index access below cannot go out of bounds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns 0 both for a null tag and for a tag missing from layoutIdByName; with the table empty,
   * every tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdStrings.layoutIdByName.get(tag);
    // A missing key makes the HashMap return null, which becomes 0 here instead of failing when it
    // is unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id without a stored name; only id 0 is filled in, and it maps to "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdStrings.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Wraps the name-to-layout-id table that getLayoutId reads; it is static and starts empty.
   */
  public static class LayoutIdStrings {
    public  final static HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(0);
  }

  /**
   * Wraps the id-to-name table that convertBrIdToString reads; the static block runs on first use
   * of the class, so id 0 already has its name before any lookup.
   */
  public static class BrIdStrings {
    public final static SparseArray<String> brIdNames = new SparseArray<String>(1);
    static {
      brIdNames.put(0, "_all");
    }
  }
}
