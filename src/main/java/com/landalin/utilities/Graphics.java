package com.landalin.utilities;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Graphics {

	/**
	 * The bitmap scaled to the given height; the width keeps the source aspect.
	 */
	public static Bitmap heightScaledBitmap(Bitmap bitmap, float height) {
		int width = (int) (bitmap.getWidth() * height / bitmap.getHeight());
		return Bitmap.createScaledBitmap(bitmap, width, (int) height, true);
	}

	/**
	 * Writes the bitmap as a PNG into the app's files folder, which the FileProvider of
	 * provider_paths shares. Throws when the file cannot be written.
	 */
	public static File saveBitmap(Context context, Bitmap bitmap, String fileName) throws IOException {
		File file = new File(context.getFilesDir(), fileName);
		try (FileOutputStream out = new FileOutputStream(file)) {
			if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
				throw new IOException("PNG not written: " + file);
			}
		}
		return file;
	}
}
