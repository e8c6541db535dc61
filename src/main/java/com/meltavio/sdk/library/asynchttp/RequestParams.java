/*
 * Subclass of the async-http library's RequestParams that adds nothing; the SDK uses it as its own
 * parameter type.
 */
package com.meltavio.sdk.library.asynchttp;

public class RequestParams extends com.loopj.android.http.RequestParams {
}
