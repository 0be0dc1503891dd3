/*
 * Holds layout resource ids as public, non-final static int fields in rising order. LayoutIdLookup
 * copies 23 of these 30 values into its tag map when that class initializes.
 */
package app.res;

public abstract class LayoutResIds {
    static public int activity_bot_gallery = 2131558428;
    static public int activity_call = 2131558429;
    static public int activity_chat = 2131558430;
    static public int activity_edit_profile = 2131558431;
    static public int activity_email_login = 2131558432;
    static public int activity_fake_video = 2131558433;
    static public int activity_gender_select = 2131558434;
    static public int activity_login = 2131558435;
    static public int activity_main = 2131558436;
    static public int activity_profile = 2131558437;
    static public int activity_register = 2131558438;
    static public int activity_report = 2131558439;
    static public int activity_searching = 2131558440;
    static public int activity_splash = 2131558441;
    static public int activity_wallet = 2131558442;
    /**
     * admob_native_new, item_bot_profile and the five item_message_ ids have no entry in
     * LayoutIdLookup, so a tag lookup cannot reach them.
     */
    static public int admob_native_new = 2131558444;
    static public int answer_call = 2131558445;
    static public int dialog_block = 2131558464;
    static public int item_bot_profile = 2131558478;
    static public int item_coin_packages = 2131558479;
    static public int item_confirmation_popup = 2131558480;
    static public int item_forgot_pass = 2131558481;
    static public int item_free_coin_popup = 2131558482;
    static public int item_loader = 2131558483;
    static public int item_message_received = 2131558484;
    static public int item_message_received_image = 2131558485;
    static public int item_message_sent = 2131558486;
    static public int item_message_sent_image = 2131558487;
    static public int item_message_system = 2131558488;
    /**
     * Referenced by LayoutIdLookup under layout/loadr_lout_0, so renaming or removing any mapped
     * field here stops that class's static initializer from compiling.
     */
    static public int loadr_lout = 2131558489;
}
