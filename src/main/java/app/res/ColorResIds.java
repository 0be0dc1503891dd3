/*
 * Holds color resource ids as public static int fields whose values rise with the alphabetical
 * order of their names.
 */
package app.res;

/**
 * The class is abstract and holds only static fields, so it cannot be instantiated with new and is
 * used only through its fields.
 */
public abstract class ColorResIds {
    static public int black = 2131099681;
    static public int black_50 = 2131099682;
    static public int brown = 2131099689;
    static public int btn_green = 2131099694;
    static public int btn_red = 2131099695;
    static public int dark_grey = 2131099715;
    static public int fb_blue = 2131099768;
    static public int green = 2131099771;
    /**
     * Shares its name with DrawableResIds.ic_launcher_background but holds a different value,
     * 2131099774 against 2131231013, so the class prefix decides which one is meant.
     */
    static public int ic_launcher_background = 2131099774;
    static public int light_black = 2131099775;
    static public int light_grey = 2131099776;
    static public int orange_40 = 2131100434;
    static public int purple_200 = 2131100443;
    static public int purple_500 = 2131100444;
    static public int purple_700 = 2131100445;
    static public int red = 2131100446;
    static public int red_25 = 2131100447;
    static public int teal_200 = 2131100460;
    static public int teal_700 = 2131100461;
    static public int very_light_grey = 2131100464;
    static public int white = 2131100465;
    static public int white_18 = 2131100466;
    static public int white_30 = 2131100467;
    static public int white_50 = 2131100468;
    static public int white_70 = 2131100469;
}
