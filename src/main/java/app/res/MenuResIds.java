package app.res;

/**
 * Non-final menu ids, so they cannot be switch case labels.
 */
public abstract class MenuResIds {
    static public int call_menu = 2131689472;
    static public int option_menu = 2131689473;
}
