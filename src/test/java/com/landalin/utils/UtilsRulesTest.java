/*
 * Pins the rules of three utility classes directly, without a wallpaper. ShakeDetector's counting
 * is tested with hand-built accelerometer events and real sleeps. Mathematic is tested for its
 * random ranges and area helpers, and MPermission for its check, request and rationale paths on a
 * Robolectric activity whose permission state the shadow controls.
 */
package com.landalin.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Sensor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

	@Test
	public void shakesCountOnlyWhenStrongAndSpacedAndRestartAfterASecond() throws Exception {
		ShakeDetector detector = new ShakeDetector();
		List<Integer> counts = new ArrayList<>();
		// Records every count the detector reports, in order.
		detector.setOnShakeListener(counts::add);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		SensorEventBuilder strong = SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 20, 0, 9.8f });
		SensorEventBuilder still = SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 0, 0, 9.8f });

		// The first strong event counts 1. The immediate repeat comes too soon to count, and the
		// still event, with only gravity, is too weak.
		detector.onSensorChanged(strong.build());
		detector.onSensorChanged(strong.build());
		detector.onSensorChanged(still.build());
		// After 450 ms a strong event counts 2; after a 1.1 s pause the count restarts at 1,
		// giving [1, 2, 1].
		Thread.sleep(450);
		detector.onSensorChanged(strong.build());
		Thread.sleep(1100);
		detector.onSensorChanged(strong.build());
		assertEquals(Arrays.asList(1, 2, 1), counts);
	}

	@Test
	public void randomRangesStayInclusiveAndGeometryHelpersMeasure() {
		boolean low = false;
		boolean high = false;
		// 500 draws make hitting both 5 and 8 near certain, proving both bounds inclusive. A
		// negative lower bound is expected never to yield below 0.
		for (int i = 0; i < 500; i++) {
			int r = Mathematic.rndRange(5, 8);
			assertTrue(r >= 5 && r <= 8);
			low |= r == 5;
			high |= r == 8;
			int clipped = Mathematic.rndRange(-3, 2);
			assertTrue(clipped >= 0 && clipped <= 2);
			float f = Mathematic.rndFloatRange(0.8f, 0.95f);
			assertTrue(f >= 0.8f && f <= 0.95f);
		}
		assertTrue(low && high);

		// inRect includes its edges: the corner (10, 20) is inside, and x 10.5 is outside.
		assertTrue(Mathematic.inRect(0, 0, 10, 20, 10, 20));
		assertFalse(Mathematic.inRect(0, 0, 10, 20, 10.5f, 5));
		Mathematic math = new Mathematic();
		// Legs 4 and 3 give a triangle of area 6, and the 2 by 2 square has area 4. Sorted,
		// getIntRandom(6) must be exactly 0 to 5, so it returns a permutation.
		assertEquals(6f, math.sGerron(new Point(0, 0), new Point(4, 0), new Point(0, 3)), 1e-4);
		assertEquals(4f, math.sPolygon(new Point[] { new Point(0, 0), new Point(2, 0), new Point(2, 2), new Point(0, 2) }), 0);
		int[] permutation = math.getIntRandom(6);
		Arrays.sort(permutation);
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5 }, permutation);
	}

	@Test
	public void permissionsAreCheckedRequestedAndExplained() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MPermission permission = new MPermission(activity);
		// A fresh activity lacks storage permission. The request returns true and records
		// WRITE_EXTERNAL_STORAGE, and once the shadow grants it the check passes.
		assertFalse(permission.checkPermissionForExternalStorage());
		assertTrue(permission.requestPermissionForExternalStorage());
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		assertTrue(permission.checkPermissionForExternalStorage());

		// verifyPermissions needs at least one result, and every result must be granted.
		assertFalse(MPermission.verifyPermissions(new int[0]));
		assertFalse(MPermission.verifyPermissions(new int[] { PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED }));
		assertTrue(MPermission.verifyPermissions(new int[] { PackageManager.PERMISSION_GRANTED }));

		// With a rationale required for GET_ACCOUNTS, the request must show a dialog that has a
		// positive button.
		shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.GET_ACCOUNTS, true);
		permission.requestPermissionGetAccounts();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertNotNull(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
	}
}
