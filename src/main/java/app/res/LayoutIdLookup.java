/*
 * Builds a one-time lookup from tag strings of the form layout/<name>_0 to the matching
 * LayoutResIds values. The static initializer fills the map when the class is first initialized
 * and reads each LayoutResIds field at that moment. The map therefore keeps boxed copies, and
 * later writes to those non-final fields do not reach it.
 */
package app.res;

import java.util.HashMap;

/** Maps layout tags to layout resource ids. */
public abstract class LayoutIdLookup {
    /**
     * A raw HashMap, so get returns an Object that must be cast to Integer. A tag that is not
     * listed, such as layout/item_message_sent_0, returns null.
     */
    public static final HashMap layoutIds;

    static {
        // Capacity 23 rounds up to a 32-slot table with a resize threshold of 24 at the default
        // 0.75 load factor, so the 23 puts below never trigger a resize.
        HashMap hashMap = new HashMap(23);
        layoutIds = hashMap;
        hashMap.put("layout/activity_bot_gallery_0", LayoutResIds.activity_bot_gallery);
        hashMap.put("layout/activity_call_0", LayoutResIds.activity_call);
        hashMap.put("layout/activity_chat_0", LayoutResIds.activity_chat);
        hashMap.put("layout/activity_edit_profile_0", LayoutResIds.activity_edit_profile);
        hashMap.put("layout/activity_email_login_0", LayoutResIds.activity_email_login);
        hashMap.put("layout/activity_fake_video_0", LayoutResIds.activity_fake_video);
        hashMap.put("layout/activity_gender_select_0", LayoutResIds.activity_gender_select);
        hashMap.put("layout/activity_login_0", LayoutResIds.activity_login);
        hashMap.put("layout/activity_main_0", LayoutResIds.activity_main);
        hashMap.put("layout/activity_profile_0", LayoutResIds.activity_profile);
        hashMap.put("layout/activity_register_0", LayoutResIds.activity_register);
        hashMap.put("layout/activity_report_0", LayoutResIds.activity_report);
        hashMap.put("layout/activity_searching_0", LayoutResIds.activity_searching);
        hashMap.put("layout/activity_splash_0", LayoutResIds.activity_splash);
        hashMap.put("layout/activity_wallet_0", LayoutResIds.activity_wallet);
        hashMap.put("layout/answer_call_0", LayoutResIds.answer_call);
        hashMap.put("layout/dialog_block_0", LayoutResIds.dialog_block);
        hashMap.put("layout/item_coin_packages_0", LayoutResIds.item_coin_packages);
        hashMap.put("layout/item_confirmation_popup_0", LayoutResIds.item_confirmation_popup);
        hashMap.put("layout/item_forgot_pass_0", LayoutResIds.item_forgot_pass);
        hashMap.put("layout/item_free_coin_popup_0", LayoutResIds.item_free_coin_popup);
        hashMap.put("layout/item_loader_0", LayoutResIds.item_loader);
        hashMap.put("layout/loadr_lout_0", LayoutResIds.loadr_lout);
    }
}
