/*
 * Holds drawable resource ids as public static int fields. Values rise with the names in ASCII
 * order but skip numbers, so no id can be worked out from a neighbour. For example,
 * btn_mute_pressed is 2131230866, while the next field, btn_startcall, jumps to 2131230871.
 */
package app.res;

/**
 * The fields are not final, so they are not compile-time constants. Callers read the current value
 * at run time, cannot use the fields as switch case labels, and any code with access can reassign
 * them.
 */
public abstract class DrawableResIds {
    static public int app_name_background = 2131230844;
    static public int bg_blurred = 2131230847;
    static public int bg_bottom_sheet = 2131230848;
    static public int bg_gradient = 2131230849;
    static public int bg_gradient_oval = 2131230850;
    static public int bg_gradient_round_corner_full = 2131230851;
    static public int bg_oval = 2131230852;
    static public int bg_round = 2131230853;
    static public int bg_round_corners_10 = 2131230854;
    static public int bg_round_transparent_70 = 2131230855;
    static public int bg_simple = 2131230856;
    /**
     * The plain, _normal and _pressed ids of each button group are consecutive, here 2131230861 to
     * 2131230863, but each is a separate field and must be referenced on its own.
     */
    static public int btn_endcall = 2131230861;
    static public int btn_endcall_normal = 2131230862;
    static public int btn_endcall_pressed = 2131230863;
    static public int btn_mute = 2131230864;
    static public int btn_mute_normal = 2131230865;
    static public int btn_mute_pressed = 2131230866;
    static public int btn_startcall = 2131230871;
    static public int btn_startcall_normal = 2131230872;
    static public int btn_startcall_pressed = 2131230873;
    static public int btn_switch_camera = 2131230874;
    static public int btn_switch_camera_normal = 2131230875;
    static public int btn_switch_camera_pressed = 2131230876;
    static public int btn_unmute = 2131230877;
    static public int btn_unmute_normal = 2131230878;
    static public int btn_unmute_pressed = 2131230879;
    static public int call_button_selector = 2131230880;
    static public int circle_shape = 2131230881;
    static public int coin_back_free = 2131230882;
    static public int demo_user = 2131230902;
    static public int facebook = 2131230987;
    static public int goldbox = 2131230988;
    static public int google = 2131230989;
    static public int gradient_overlay = 2131230992;
    static public int ic_arrow_right = 2131230994;
    static public int ic_attach = 2131230995;
    static public int ic_back = 2131230996;
    static public int ic_call = 2131230997;
    static public int ic_chat = 2131231004;
    static public int ic_close = 2131231007;
    static public int ic_coin = 2131231008;
    static public int ic_email = 2131231009;
    static public int ic_female = 2131231010;
    static public int ic_info = 2131231011;
    /**
     * Same name as ColorResIds.ic_launcher_background with a different value, so statically
     * importing both fields would make the bare name ambiguous.
     */
    static public int ic_launcher_background = 2131231013;
    static public int ic_launcher_foreground = 2131231014;
    static public int ic_male = 2131231018;
    static public int ic_menu = 2131231019;
    static public int ic_more = 2131231020;
    static public int ic_premium = 2131231028;
    static public int ic_send = 2131231030;
    static public int ic_treasure = 2131231031;
    static public int ic_treasure_chest = 2131231032;
    static public int icon_agora_large = 2131231033;
    static public int icon_agora_largest = 2131231034;
    /**
     * image_1 to image_3 are consecutive ids, 2131231035 to 2131231037, and they differ from the
     * ViewResIds img_1 to img_3 values.
     */
    static public int image_1 = 2131231035;
    static public int image_2 = 2131231036;
    static public int image_3 = 2131231037;
    static public int logo = 2131231039;
    static public int logoicon = 2131231040;
    static public int map = 2131231052;
    static public int menu = 2131231063;
    static public int profile_bg = 2131231117;
    static public int send = 2131231118;
}
