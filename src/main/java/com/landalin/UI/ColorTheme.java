package com.landalin.UI;

import com.landalin.utils.Theme;

/**
 * The palette of a wallpaper theme, by the index that WallpaperLive.chooseTheme gives.
 */
public class ColorTheme {

	/** 0 red, 1 yellow, 2 green, 3 white, 4 blue, 5 purple, 6 pink, 7 black, 8 orange. */
	static final int[][] PALETTES = { Theme.Red, Theme.Yellow, Theme.Green, Theme.White, Theme.Blue,
			Theme.Violet, Theme.Pink, Theme.Black, Theme.Orange };

	public int[] colors = Theme.Violet;

	public void setColors(int index) {
		colors = PALETTES[index];
	}

	/** The palette's strongest colour, the last one. */
	public int accent() {
		return colors[colors.length - 1];
	}
}
