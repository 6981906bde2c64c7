/*
 * Compares camera sizes by their pixel count, so 800x600 (480000) precedes 640x480 (307200), and
 * ties give 0.
 */
package app.camera;

import android.hardware.Camera;

import java.util.Comparator;

// Orders sizes by area, largest first.
final class SizeAreaDescComparatorC implements Comparator<Camera.Size> {
	public int compare(Camera.Size size, Camera.Size size2) {
		int area = size.height * size.width;
		int area2 = size2.width * size2.height;
		return area2 < area ? -1 : (area2 > area ? 1 : 0);
	}
}
