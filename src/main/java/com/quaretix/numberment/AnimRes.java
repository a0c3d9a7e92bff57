/*
 * Integer ids for the three animation resources, referenced by constant name.
 */
package com.quaretix.numberment;

public final class AnimRes {
    public static final int splash_screen=0x7f040000;
    public static final int zoom_enter=0x7f040001;
    public static final int zoom_exit=0x7f040002;
}
