// Stand-in for net.gotev.uploadservice.UploadInfo (Android Upload Service 3.x): which upload a
// status is about.
package net.gotev.uploadservice;

public class UploadInfo {

    private final String uploadId;

    UploadInfo(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadId() {
        return uploadId;
    }
}
