/*
 * Turns a layout resource id and its inflated root view into the matching data-binding object for
 * the data-binding runtime. A static table gives each known layout id a local number from 1 to 23,
 * and getDataBinder switches on that number. It then checks the root view's tag string before
 * building the binding class for that layout. getLayoutId goes the other way, from a tag string to
 * a layout id through LayoutIdLookup, and convertBrIdToString reads names from BrIdMap.
 * collectDependencies hands back the library's base adapters mapper as this mapper's single
 * dependency.
 */
package com.torvilor.randomvideocall;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BrIdMap;
import app.res.LayoutIdLookup;
import app.res.LayoutResIds;

import app.binding.GalleryBinding;
import app.binding.CallBinding;
import app.binding.ChatBinding;
import app.binding.ProfileBinding;
import app.binding.LoginBinding;
import app.binding.VideoCallBinding;
import app.binding.GenderSelectBinding;
import app.binding.LoginOptionsBindingImpl;
import app.binding.ModeSelectBinding;
import app.binding.ProfilePageBinding;
import app.binding.ActivityRegisterBinding;
import app.binding.ActivityReportBinding;
import app.binding.ActivitySearchingBinding;
import app.binding.SplashBinding;
import app.binding.CoinsBinding;
import app.binding.AnswerCallBinding;
import app.binding.PlaceholderBinding;
import app.binding.PriceItemBinding;
import app.binding.ConfirmDialogBinding;
import app.binding.EmailDialogBinding;
import app.binding.ConfirmCardBinding;
import app.binding.CardBinding;
import app.binding.SearchingBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for the 23 entries below. SparseIntArray.get returns 0 for a key that was never put, so
   * any layout id not listed here reads as 0, fails the "> 0" test in getDataBinder and gives
   * null.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(23);

  static {
    // Each value is a case label in the getDataBinder switch, so the numbers 1 to 23 must stay in
    // step with the cases there. A new layout needs both a table entry and a case, or its binding
    // is never built.
    layoutIdMap.put(LayoutResIds.activity_bot_gallery, 1);
    layoutIdMap.put(LayoutResIds.activity_call, 2);
    layoutIdMap.put(LayoutResIds.activity_chat, 3);
    layoutIdMap.put(LayoutResIds.activity_edit_profile, 4);
    layoutIdMap.put(LayoutResIds.activity_email_login, 5);
    layoutIdMap.put(LayoutResIds.activity_fake_video, 6);
    layoutIdMap.put(LayoutResIds.activity_gender_select, 7);
    layoutIdMap.put(LayoutResIds.activity_login, 8);
    layoutIdMap.put(LayoutResIds.activity_main, 9);
    layoutIdMap.put(LayoutResIds.activity_profile, 10);
    layoutIdMap.put(LayoutResIds.activity_register, 11);
    layoutIdMap.put(LayoutResIds.activity_report, 12);
    layoutIdMap.put(LayoutResIds.activity_searching, 13);
    layoutIdMap.put(LayoutResIds.activity_splash, 14);
    layoutIdMap.put(LayoutResIds.activity_wallet, 15);
    layoutIdMap.put(LayoutResIds.answer_call, 16);
    layoutIdMap.put(LayoutResIds.dialog_block, 17);
    layoutIdMap.put(LayoutResIds.item_coin_packages, 18);
    layoutIdMap.put(LayoutResIds.item_confirmation_popup, 19);
    layoutIdMap.put(LayoutResIds.item_forgot_pass, 20);
    layoutIdMap.put(LayoutResIds.item_free_coin_popup, 21);
    layoutIdMap.put(LayoutResIds.item_loader, 22);
    layoutIdMap.put(LayoutResIds.loadr_lout, 23);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, LayoutResIds.activity_call maps to 2, while an id from another module maps to
    // the default 0 and skips the whole block.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only layouts found in the table get here. Their root view is required to carry a tag, so a
      // missing tag is an error instead of a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal the full string "layout/<layout name>_0" exactly. The equals call
          // is made on the literal, so a non-string tag simply fails the match. Traced: layoutId
          // activity_bot_gallery gives 1, and tag "layout/activity_bot_gallery_0" builds
          // GalleryBinding.
          if ("layout/activity_bot_gallery_0".equals(tag)) {
            return new GalleryBinding(view, component);
          }
          // A layout that is known but has a wrong tag fails loudly, and the message names both
          // the layout and the tag that came in. Every case below follows the same pattern.
          throw new IllegalArgumentException("The tag for activity_bot_gallery is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_call_0".equals(tag)) {
            return new CallBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ChatBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ProfileBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_email_login_0".equals(tag)) {
            return new LoginBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_email_login is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_fake_video_0".equals(tag)) {
            return new VideoCallBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fake_video is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_gender_select_0".equals(tag)) {
            return new GenderSelectBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_gender_select is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_login_0".equals(tag)) {
            // This case builds LoginOptionsBindingImpl directly, while the other cases name a
            // binding class; the switch case alone decides which class each layout gets.
            return new LoginOptionsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ModeSelectBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ProfilePageBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_searching_0".equals(tag)) {
            return new ActivitySearchingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_searching is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new CoinsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/answer_call_0".equals(tag)) {
            return new AnswerCallBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for answer_call is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/dialog_block_0".equals(tag)) {
            return new PlaceholderBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_block is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_coin_packages_0".equals(tag)) {
            return new PriceItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_coin_packages is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_confirmation_popup_0".equals(tag)) {
            return new ConfirmDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_confirmation_popup is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_forgot_pass_0".equals(tag)) {
            return new EmailDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_forgot_pass is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_free_coin_popup_0".equals(tag)) {
            return new ConfirmCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_free_coin_popup is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_loader_0".equals(tag)) {
            return new CardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_loader is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/loadr_lout_0".equals(tag)) {
            return new SearchingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for loadr_lout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table. Every value the table can yield, 1 to
    // 23, has its own case, and each case either returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before the table is consulted, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For a mapped layout, only the first view's tag is checked, and a null tag still throws.
    // After that check, null is returned whether the layout is mapped or not, because no case here
    // builds a binding from several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, so callers see the same "no layout" value for
    // either.
    if (tag == null) {
      return 0;
    }
    // The stored value is cast to Integer and unboxed only after the null check, so a missing key
    // returns 0 instead of throwing on unboxing.
    Integer tmpVal = (Integer) LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The value from BrIdMap.sKeys is passed through with no default put in its place.
    String tmpVal = BrIdMap.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list and a new base-adapters mapper are made on each call. The capacity of 1 matches
    // the single entry added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
