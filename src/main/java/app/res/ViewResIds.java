/*
 * Holds view ids as public static int fields sorted by ASCII name order, so uppercase letters sort
 * before the underscore and lowercase letters after it. For example, btnSend is 2131361929 and
 * btn_attach is 2131361930, while editTextMessage is 2131362027 and edit_message is 2131362028.
 * Values rise but leave gaps, so none can be computed from another.
 */
package app.res;

/**
 * The class is abstract with only static members. The fields are not final, so they are read at
 * run time, cannot serve as switch case labels, and can be reassigned by any code that sees them.
 */
public abstract class ViewResIds {
    static public int activity_video_chat_view = 2131361879;
    /**
     * The ad_ fields are consecutive ids from 2131361880 to 2131361888, one per name, and must
     * still be referenced individually.
     */
    static public int ad_advertiser = 2131361880;
    static public int ad_app_icon = 2131361881;
    static public int ad_body = 2131361882;
    static public int ad_call_to_action = 2131361883;
    static public int ad_headline = 2131361884;
    static public int ad_price = 2131361885;
    static public int ad_stars = 2131361886;
    static public int ad_store = 2131361887;
    static public int ad_view = 2131361888;
    static public int background_image = 2131361910;
    /**
     * btnSend and btn_send are two different ids, 2131361929 and 2131361942, so picking the wrong
     * one refers to a different view.
     */
    static public int btnSend = 2131361929;
    static public int btn_attach = 2131361930;
    static public int btn_back = 2131361931;
    static public int btn_call = 2131361932;
    static public int btn_cancel = 2131361933;
    static public int btn_continue = 2131361934;
    static public int btn_done = 2131361935;
    static public int btn_join = 2131361936;
    static public int btn_login = 2131361937;
    /**
     * btn_mute and btn_switch_camera share names with DrawableResIds fields but hold different
     * values; btn_mute is 2131361938 here against 2131230864 there.
     */
    static public int btn_mute = 2131361938;
    static public int btn_no = 2131361939;
    static public int btn_register = 2131361940;
    static public int btn_report = 2131361941;
    static public int btn_send = 2131361942;
    static public int btn_switch_camera = 2131361943;
    static public int btn_yes = 2131361944;
    static public int card_ai_chat = 2131361950;
    static public int card_image = 2131361951;
    static public int control_panel = 2131361980;
    static public int counter_textview = 2131361983;
    /**
     * editTextMessage and edit_message are likewise separate ids, as are edt_email and et_email,
     * which are 2131362031 and 2131362043.
     */
    static public int editTextMessage = 2131362027;
    static public int edit_message = 2131362028;
    static public int edt_email = 2131362031;
    static public int et_contact = 2131362041;
    static public int et_description = 2131362042;
    static public int et_email = 2131362043;
    static public int et_fullname = 2131362044;
    static public int et_password = 2131362045;
    static public int et_re_type_password = 2131362046;
    static public int icon_padding = 2131362143;
    /**
     * img_1 to img_3 are consecutive, 2131362148 to 2131362150, and differ from the DrawableResIds
     * image_1 to image_3 values.
     */
    static public int img_1 = 2131362148;
    static public int img_2 = 2131362149;
    static public int img_3 = 2131362150;
    static public int img_back = 2131362151;
    static public int img_bot_profile = 2131362152;
    static public int img_female = 2131362153;
    static public int img_male = 2131362154;
    static public int img_profile = 2131362155;
    static public int img_user = 2131362156;
    static public int img_wallet = 2131362157;
    static public int iv_close = 2131362167;
    static public int iv_image = 2131362168;
    static public int iv_logo = 2131362169;
    static public int iv_menu = 2131362170;
    static public int iv_profile = 2131362171;
    static public int layout_empty_state = 2131362176;
    static public int layout_header = 2131362177;
    static public int layout_typing = 2131362178;
    static public int linear_header = 2131362187;
    static public int linear_media = 2131362188;
    static public int lnr_main = 2131362191;
    /**
     * loader, lout_loader and lout_loader1 are three distinct ids: 2131362192, 2131362205 and
     * 2131362206.
     */
    static public int loader = 2131362192;
    static public int local_video_view_container = 2131362193;
    /**
     * log_out, privacy_policy, rate_us and terms_of_use also appear in StringResIds with other
     * values; log_out is 2131362194 here and 2131951802 there.
     */
    static public int log_out = 2131362194;
    static public int lout_answer = 2131362196;
    static public int lout_both = 2131362197;
    static public int lout_email_login = 2131362198;
    static public int lout_fb_login = 2131362199;
    static public int lout_girl = 2131362200;
    static public int lout_google_login = 2131362201;
    static public int lout_guy = 2131362202;
    static public int lout_header = 2131362203;
    static public int lout_load = 2131362204;
    static public int lout_loader = 2131362205;
    static public int lout_loader1 = 2131362206;
    static public int lout_selected = 2131362207;
    static public int lyt_forgot = 2131362208;
    static public int lyt_new_here = 2131362209;
    static public int menu_block = 2131362238;
    static public int menu_report = 2131362239;
    static public int messageLayout = 2131362241;
    static public int playerview = 2131362332;
    static public int privacy_policy = 2131362337;
    static public int rate_us = 2131362342;
    static public int recycler_bot_gallery = 2131362345;
    static public int recycler_chat = 2131362346;
    /**
     * recyclerview, recycler_bot_gallery and recycler_chat are three distinct ids. recyclerview
     * sorts last, at 2131362347, because lowercase letters follow the underscore in ASCII.
     */
    static public int recyclerview = 2131362347;
    static public int remote_video_view_container = 2131362348;
    static public int reward_ads = 2131362353;
    static public int showadd = 2131362390;
    static public int spin_kit = 2131362404;
    static public int spinner = 2131362405;
    static public int surface_camera = 2131362428;
    static public int terms_of_use = 2131362444;
    static public int toolbar = 2131362468;
    /**
     * tv_UserLocation and tv_UserName sort before tv_app_name because U comes before a in ASCII,
     * which gives them 2131362484 and 2131362485 ahead of 2131362486.
     */
    static public int tv_UserLocation = 2131362484;
    static public int tv_UserName = 2131362485;
    static public int tv_app_name = 2131362486;
    static public int tv_bot_name = 2131362487;
    static public int tv_bot_status = 2131362488;
    static public int tv_both = 2131362489;
    static public int tv_both_price = 2131362490;
    static public int tv_coin_plans = 2131362491;
    static public int tv_coins = 2131362492;
    static public int tv_delete_my_acc = 2131362493;
    static public int tv_des = 2131362494;
    static public int tv_edit_profile = 2131362495;
    static public int tv_empty_state = 2131362496;
    static public int tv_fullname = 2131362497;
    static public int tv_get_started = 2131362498;
    static public int tv_girl = 2131362499;
    static public int tv_girl_price = 2131362500;
    static public int tv_guy = 2131362501;
    static public int tv_guy_price = 2131362502;
    static public int tv_location = 2131362503;
    static public int tv_log_out = 2131362504;
    static public int tv_logo = 2131362505;
    static public int tv_message = 2131362506;
    static public int tv_name = 2131362507;
    static public int tv_price = 2131362508;
    static public int tv_privacy = 2131362509;
    static public int tv_searching = 2131362510;
    static public int tv_status = 2131362511;
    static public int tv_system_message = 2131362512;
    /**
     * tv_term and tv_terms are separate ids, 2131362513 and 2131362514, differing only by a
     * trailing s.
     */
    static public int tv_term = 2131362513;
    static public int tv_terms = 2131362514;
    static public int tv_timestamp = 2131362515;
    static public int tv_title = 2131362516;
    static public int tv_typing_text = 2131362517;
    static public int tv_wallet = 2131362518;
    static public int tv_warning = 2131362519;
    static public int typing_indicator = 2131362520;
    static public int view_availability = 2131362529;
}
