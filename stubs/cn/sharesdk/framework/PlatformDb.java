// Stand-in for ShareSDK's PlatformDb (not served): no one is signed in.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }
}
