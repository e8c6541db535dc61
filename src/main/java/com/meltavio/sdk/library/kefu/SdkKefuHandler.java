/*
 * Type returned by getSdkKefuInstance; it declares no methods.
 */
package com.meltavio.sdk.library.kefu;

public interface SdkKefuHandler {
}
