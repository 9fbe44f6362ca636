// Stand-in for us.zoom.sdk.ZoomSDKInitParams (Zoom Meeting SDK, not served here).
package us.zoom.sdk;

public class ZoomSDKInitParams {
    public String appKey;
    public String appSecret;
    public String domain;
    public boolean autoRetryVerifyApp;
    public boolean enableLog;
}
