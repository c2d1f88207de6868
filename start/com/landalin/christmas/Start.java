package com.landalin.christmas;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.View;

import com.android.internal.os.HandlerCaller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: does the Android host's part under Robolectric. It opens MenuActivity as the
 * launcher does and binds WallpaperLive as the wallpaper picker does, gives the engine a surface,
 * lets frames run and saves the menu and the last frame as PNGs. It asserts nothing.
 * Run it with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {

	/** The surface that the system would give: every lockCanvas draws into frame. */
	public static class FrameSurface extends Surface {
		public final Bitmap frame;

		public FrameSurface(int width, int height) {
			frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return new Canvas(frame);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
		}

		@Override
		public boolean isValid() {
			return true;
		}
	}

	/** Binds the wallpaper as the picker does and gives its engine a surface of that size. */
	public static WallpaperService.Engine bindWallpaper(int width, int height) {
		WallpaperLive service = Robolectric.setupService(WallpaperLive.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		FrameSurface surface = new FrameSurface(width, height);
		// The system's side of the engine: its messages to the system go nowhere.
		ReflectionHelpers.setField(engine, "mCaller", new HandlerCaller(service, Looper.getMainLooper(), msg -> { }, true));
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		ReflectionHelpers.setField(engine.getSurfaceHolder(), "mSurface", surface);
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, width, height);
		engine.onVisibilityChanged(true);
		return engine;
	}

	/** The bitmap that the engine's frames are drawn into. */
	public static Bitmap frameOf(WallpaperService.Engine engine) {
		return ((FrameSurface) engine.getSurfaceHolder().getSurface()).frame;
	}

	/** Runs that many frames, one main-looper task at a time. */
	public static void runFrames(int count) {
		for (int i = 0; i < count; i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
	}

	public static File savePng(Bitmap bitmap, String name) throws IOException {
		File file = new File("target/start", name).getAbsoluteFile();
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	public static Bitmap windowOf(View decor) {
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void start() throws IOException {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, launch).setup().get();
		System.out.println("menu: " + savePng(windowOf(menu.getWindow().getDecorView()), "menu.png"));

		WallpaperService.Engine engine = bindWallpaper(1080, 1920);
		runFrames(30);
		System.out.println("wallpaper: " + savePng(frameOf(engine), "wallpaper.png"));
	}
}
