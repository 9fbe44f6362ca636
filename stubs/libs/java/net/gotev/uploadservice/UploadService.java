// Stand-in for net.gotev.uploadservice.UploadService (Android Upload Service 3.x; the served AAR
// needs the old support library): the namespace of the status broadcasts.
package net.gotev.uploadservice;

public final class UploadService {

    /** The app may set its own; the status broadcasts go out under NAMESPACE + ".uploadservice.broadcast.status". */
    public static String NAMESPACE = "net.gotev";

    static final String PARAM_STATUS = "status";
    static final String PARAM_UPLOAD_ID = "uploadId";
    static final String PARAM_HTTP_CODE = "httpCode";
    static final String PARAM_BODY = "body";
    static final String PARAM_ERROR = "error";

    private UploadService() {
    }

    public static String getActionBroadcast() {
        return NAMESPACE + ".uploadservice.broadcast.status";
    }
}
