/*
 * Holds string resource ids as public static int fields whose values rise with the names in ASCII
 * order. Several names run long, and some end in an underscore. The numbers skip values, so
 * neighbours cannot be derived from each other: and is 2131951649, while the next field is
 * 2131951653.
 */
package app.res;

/**
 * The class is abstract and made only of static fields. The fields are not final, so they are not
 * constant expressions, and each read fetches the current, reassignable value.
 */
public abstract class StringResIds {
    static public int account_has_been_blocked = 2131951643;
    static public int admob_app_id = 2131951644;
    static public int admob_banner = 2131951645;
    static public int admoob_interestial = 2131951646;
    static public int after_match_call_will_also_cost_you = 2131951647;
    static public int agora_app_id = 2131951648;
    static public int and = 2131951649;
    static public int any_kind_of_content_which_promotes_nudity_nsmoking_alcohol_is_not_allowed_nstreaming_this_kind_of_content_might_nresulte_to_account_sunpension = 2131951653;
    static public int app_name = 2131951654;
    static public int block = 2131951656;
    static public int block_acc_message = 2131951657;
    static public int both = 2131951658;
    static public int by_clicking_this_submit_button_you_agree_that_nyou_are_taking_all_the_responsibilities_of_all_the_nprocess_that_may_be_done_by_us_or_the_content_nuploader_click_the_link_below_to_knowmore_about_that = 2131951665;
    static public int by_continuing_you_are_agreeing_to_our = 2131951666;
    static public int cancel = 2131951674;
    static public int coin_wallet = 2131951679;
    static public int coins = 2131951680;
    static public int coins_per_minute = 2131951681;
    /**
     * A field cannot be named continue because that is a Java keyword, so this id carries a
     * trailing underscore.
     */
    static public int continue_ = 2131951700;
    static public int create_account = 2131951702;
    /**
     * Like admob_app_id, agora_app_id, facebook_app_id and google_api_key, this field holds only
     * an int resource id, and no key text is stored in this class.
     */
    static public int default_web_client_id = 2131951703;
    static public int delete_acc_message = 2131951704;
    static public int delete_my_account = 2131951705;
    static public int done = 2131951706;
    static public int edit_profile = 2131951707;
    static public int email_sent_successfully = 2131951708;
    static public int enter_full_name = 2131951709;
    static public int enter_password = 2131951710;
    static public int enter_re_type_password = 2131951711;
    static public int enter_your_mail = 2131951712;
    static public int enter_your_mail_on_which_you_have_created_nan_account_we_will_send_a_link_nto_reset_your_password = 2131951713;
    static public int explain_briefly = 2131951769;
    static public int facebook_app_id = 2131951773;
    static public int facebook_interstial = 2131951774;
    static public int facebookbanner = 2131951775;
    static public int fb_login_protocol_scheme = 2131951779;
    static public int female = 2131951781;
    static public int find = 2131951782;
    static public int forgot_password = 2131951783;
    static public int free = 2131951784;
    /**
     * gcm_defaultSenderId is the one mixed-case name here. Java names are case sensitive, so it
     * must be written with the capital D and S exactly as declared.
     */
    static public int gcm_defaultSenderId = 2131951785;
    static public int get_started = 2131951786;
    static public int girls = 2131951787;
    static public int google_api_key = 2131951788;
    static public int google_app_id = 2131951789;
    static public int google_crash_reporting_api_key = 2131951790;
    static public int google_storage_bucket = 2131951791;
    static public int guys = 2131951792;
    static public int hey_we_have_added_some_ncoins_to_your_account_as_a_nregistration_bonus_nenjoy_calling = 2131951793;
    static public int how_it_hurts_you = 2131951795;
    static public int in_order_to_match_according_to_your_nrequired_gender_buy_coins = 2131951797;
    static public int insufficient_balance = 2131951798;
    /**
     * log_in, log_in_to_continue, log_out and log_out_message are four distinct ids, adjacent in
     * value from 2131951800 to 2131951803.
     */
    static public int log_in = 2131951800;
    static public int log_in_to_continue = 2131951801;
    static public int log_out = 2131951802;
    static public int log_out_message = 2131951803;
    static public int mail_or_mobile = 2131951820;
    static public int male = 2131951821;
    static public int no = 2131951909;
    static public int ok = 2131951921;
    static public int password = 2131951922;
    /**
     * password_does_not_match_ and please_enter_valid_email_ end in an underscore that is part of
     * the name and must be kept when referring to them.
     */
    static public int password_does_not_match_ = 2131951923;
    static public int person_are_looking_for_random_npeople_click_on_continue_and_ntalk_with_them = 2131951929;
    static public int please_choose_your_gender_this_will_be_nused_to_identify_your_needs_find_nmatched_and_to_be_found = 2131951930;
    static public int please_contact_details = 2131951931;
    static public int please_enter_description = 2131951932;
    static public int please_enter_valid_email_ = 2131951933;
    static public int please_select_reason = 2131951934;
    static public int please_select_your_gender = 2131951935;
    /**
     * privacy_policy, rate_us, terms_of_use and log_out reuse names that ViewResIds also declares,
     * with different values; privacy_policy, for example, is 2131951936 here against 2131362337
     * there.
     */
    static public int privacy_policy = 2131951936;
    static public int project_id = 2131951937;
    static public int rate_us = 2131951938;
    static public int re_type_password = 2131951939;
    static public int referral_code = 2131951940;
    static public int register = 2131951941;
    static public int report = 2131951942;
    static public int report_submitted_successfully = 2131951943;
    static public int report_user = 2131951944;
    static public int searching = 2131951954;
    static public int select_reason = 2131951957;
    static public int sign_in_with_email = 2131951960;
    static public int sign_in_with_facebook = 2131951961;
    static public int sign_in_with_google = 2131951962;
    static public int something_went_wrong = 2131951963;
    static public int talk_with_random_people_from_all_around_the_world_make_new_friends_and_have_fun = 2131951965;
    static public int terms = 2131951969;
    static public int terms_of_use = 2131951970;
    static public int user_blocked_successfully = 2131951971;
    static public int user_found = 2131951972;
    static public int waiting_for_someone = 2131951973;
    static public int wallet = 2131951974;
    static public int watch_ads = 2131951975;
    /**
     * yes and no are separate ids, 2131951977 and 2131951909, far apart because the values follow
     * name order rather than meaning.
     */
    static public int yes = 2131951977;
    static public int you_have = 2131951978;
    static public int your_coins = 2131951979;
    static public int your_contact_details = 2131951980;
}
