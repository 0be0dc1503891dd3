/*
 * Holds two animation resource ids as mutable static int fields.
 */
package app.res;

public abstract class AnimResIds {
    static public int alpha_anim = 2130771980;
    static public int alpha_anim_reverse = 2130771981;
}
