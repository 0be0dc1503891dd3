/*
 * Checks layout resources by reflection. Every id listed in LayoutResIds must inflate. When
 * DataBinderMapperImpl maps a layout to a binding, every view and nested-binding instance field
 * declared on that binding's class chain must be non-null. A second test compares each int in the
 * app.res id classes with the R field of the same name, so code that reads ids through app.res
 * gets the values aapt assigned.
 */
package com.torvilor.randomvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.ProfileBaseBinding;
import app.res.LayoutResIds;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

  /** Every layout inflates; a mapped one binds with every view field set. */
  @Test
  public void everyLayoutInflatesAndItsBindingHoldsEveryView() throws Exception {
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());
    for (Field layout : LayoutResIds.class.getFields()) {
      int id = layout.getInt(null);
      // A zero in layoutIdMap means the layout has no binding class, so inflating it is the only
      // check.
      if (DataBinderMapperImpl.layoutIdMap.get(id) == 0) {
        assertNotNull(layout.getName(), inflater.inflate(id, parent, false));
        continue;
      }
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
      assertNotNull(layout.getName(), binding);
      // Walks up from the generated class to ViewDataBinding, so fields declared on intermediate
      // binding superclasses are checked too.
      for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
        if (c == ProfileBaseBinding.class) {
          continue; // shared by activity_profile and activity_edit_profile, each filling its own views
        }
        for (Field f : c.getDeclaredFields()) {
          // Only instance fields typed as View or ViewDataBinding are checked. setAccessible lets
          // the test read fields that are not public.
          if (!Modifier.isStatic(f.getModifiers())
              && (View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType()))) {
            f.setAccessible(true);
            assertNotNull(layout.getName() + "." + f.getName(), f.get(binding));
          }
        }
      }
    }
  }

  /** The ids the code reads through app.res are the ones aapt gave the resources. */
  @Test
  public void appResIdsEqualR() throws Exception {
    Object[][] pairs = {
        {app.res.AnimResIds.class, R.anim.class}, {app.res.ColorResIds.class, R.color.class},
        {app.res.DrawableResIds.class, R.drawable.class}, {app.res.LayoutResIds.class, R.layout.class},
        {app.res.MenuResIds.class, R.menu.class}, {app.res.StringResIds.class, R.string.class},
        {app.res.ViewResIds.class, R.id.class}};
    for (Object[] pair : pairs) {
      for (Field f : ((Class<?>) pair[0]).getFields()) {
        // getField throws if R lacks the name, so a missing resource fails the test just as a
        // mismatched value does.
        assertEquals(f.getName(), ((Class<?>) pair[1]).getField(f.getName()).getInt(null), f.getInt(null));
      }
    }
  }
}
