/*
 * Type returned by getSdkVoiceInstance; it declares no methods.
 */
package com.meltavio.sdk.library.voice;

public interface SdkVoiceHandler {
}
