/*
 * Payload pairing an audio engine status with its error detail text.
 */
package com.alipay.stream.ismipcore.manager;

import com.alipay.stream.ismipcore.audio.AudioEngine;

public class AudioErrorInfo{
	AudioEngine.Status status;
	String errorDetail;
}
