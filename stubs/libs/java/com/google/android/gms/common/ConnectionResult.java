// Stand-in for com.google.android.gms.common.ConnectionResult (play-services-base): the result code
// that means the services are there.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
