/*
 * Empty interface whose instances are handed to JniNative.RegisterCallBack.
 */
package com.demo.client;

public interface NativeCallback {
}
