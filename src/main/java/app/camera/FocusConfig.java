/*
 * Holds a camera focus setting: a primary focus mode, an optional secondary mode and a delay,
 * chosen from short mode names by setMode. A new instance starts in continuous-picture if
 * FocusSupport.useContinuousPicture() is true, else auto. A shared static timeout becomes the
 * delay for the "wx" mode, so setActiveTimeout must run before setMode for that mode to use it.
 */
package app.camera;

import android.text.TextUtils;

public class FocusConfig {
	public static int defaultTimeout = 5000;
	private static int activeTimeout;
	private String mode;
	private String focusMode;
	private String secondaryMode;
	private long focusDelay;

	static {
		// Copied once from defaultTimeout (5000), so later changes to defaultTimeout do not reach
		// it.
		FocusConfig.activeTimeout = FocusConfig.defaultTimeout;
	}

	public FocusConfig() {
		if(FocusSupport.useContinuousPicture()) {
			this.focusMode = "continuous-picture";
			return;
		}

		this.focusMode = "auto";
	}

	public static void setActiveTimeout(String s) {
		if(TextUtils.isEmpty(s)) {
			return;
		}

		try {
			// Text such as "abc" fails to parse and leaves the previous timeout in place.
			FocusConfig.activeTimeout = Integer.parseInt(s);
		} catch(Throwable ignored) {
		}
	}

	public void setFocusMode(String s) {
		// Switching to a different mode clears the secondary mode and delay, while passing the
		// same mode keeps them.
		if(!TextUtils.equals(s, this.focusMode)) {
			this.focusMode = s;
			this.secondaryMode = null;
			this.focusDelay = 0;
		}
	}

	public void applyMode(String mode) {
		if(TextUtils.isEmpty(mode)) {
			return;
		}

		this.setMode(mode);
	}

	public long getFocusDelay() {
		return this.focusDelay;
	}

	public void setMode(String s) {
		this.mode = s;
		// Names match ignoring case, and an unknown name still stores mode but leaves the focus
		// fields unchanged.
		if("debug".equalsIgnoreCase(s)) {
			this.focusMode = "auto";
			this.secondaryMode = null;
			this.focusDelay = 0;
			return;
		}

		if("auto".equalsIgnoreCase(s)) {
			this.focusMode = "auto";
			this.secondaryMode = null;
			this.focusDelay = 0;
			return;
		}

		if("c_picture".equalsIgnoreCase(s)) {
			this.focusMode = "continuous-picture";
			this.secondaryMode = null;
			this.focusDelay = 0;
			return;
		}

		if("c_video".equalsIgnoreCase(s)) {
			this.focusMode = "continuous-video";
			this.secondaryMode = null;
			this.focusDelay = 0;
			return;
		}

		// Only "wx" sets a secondary mode, auto, and takes the shared timeout as its delay.
		if("wx".equalsIgnoreCase(s)) {
			this.focusMode = "continuous-picture";
			this.secondaryMode = "auto";
			this.focusDelay = FocusConfig.activeTimeout;
			return;
		}

		if("macro".equalsIgnoreCase(s)) {
			this.focusMode = "macro";
			this.secondaryMode = null;
			this.focusDelay = 0;
			return;
		}

		if("edof".equalsIgnoreCase(s)) {
			this.focusMode = "edof";
			this.secondaryMode = null;
			this.focusDelay = 0;
			return;
		}
	}

	public void setSecondaryMode(String s) {
		this.secondaryMode = s;
	}

	public String getFocusMode() {
		return this.focusMode;
	}

	public void setFocusDelay(long focusDelay) {
		this.focusDelay = focusDelay;
	}

	public boolean isAutoFocus() {
		// Compares case-sensitively, so setMode("AUTO") sets focus to auto but still makes this
		// false.
		if(TextUtils.equals(this.mode, "auto") && TextUtils.equals(this.focusMode, "auto")) {
			return true;
		}

		return false;
	}

	public String getSecondaryMode() {
		return this.secondaryMode;
	}
}
