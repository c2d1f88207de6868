/*
 * Fixed color palettes as ARGB ints, eleven in all with five entries each; every entry has alpha
 * 0xff, so all colors are fully opaque.
 */
package com.landalin.utils;

/**
 * Valid indexes in each palette are 0 to 4; final fixes only the array references, not their
 * entries.
 */
public class Theme {

	//WHITE THEME
	public static final int[] White = {0xffffffff, 0xff3afaef, 0xff03e3fe, 0xfffe6ce4, 0xfffe6c7d};
	
	//BLACK THEME
	public static final int[] Black = { 0xFFFAFAFA, 0xFFAAAAAA, 0xFF909090, 0xFF707070, 0xFF404040};

    //BLUE THEME
    public static final int[] Blue = {0xffffffff, 0xffff00ff, 0xff9090ff, 0xff7070ff, 0xffff99ff};

    //GREEN THEME
    public static final int[] Green = {0xffffffff, 0xffffff00, 0xff00ff00, 0xff70ff70, 0xff99ff00};

    //VIOLET THEME
    public static final int[] Violet = {0xffffffff, 0xffff0066, 0xffff3399, 0xffd598fc, 0xffff9999};

    //ORANGE THEME
    public static final int[] Orange = {0xffffffff, 0xffffcdad, 0xffffff00, 0xffffffcc, 0xffff8534};

    //RED THEME
    public static final int[] Red = {0xffffffff, 0xffffaaaa, 0xffff0066, 0xffff6666, 0xffff4040};

    //PINK THEME
    public static final int[] Pink = {0xffffecff, 0xffffc9ff, 0xffffaaff, 0xffff80ff, 0xffff40ff};

    //YELLOW THEME
    public static final int[] Yellow = {0xffffffd2, 0xffffffb0, 0xffffff90, 0xffffff70, 0xffffff40};

    //TURQUOISE THEME
    public static final int[] Turquoise = {0xffdefff3, 0xffbaffe7, 0xff90ffda, 0xff80ffd4, 0xff66ffcf};

    //RUBY-RED THEME
    public static final int[] RubyRed = {0xfff8f0f0, 0xffddacac, 0xffcf8a8a, 0xffd39393, 0xffbd5a5a};
}
