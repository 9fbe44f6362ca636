/*
 * Builds request maps from the selected school and student and passes them to the repository
 * singleton. Each call returns a fresh LiveData, so calling again starts a new request rather than
 * refreshing an earlier one.
 */
package in.welratro.parent.view.album;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import in.welratro.parent.model.Album;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.utils.AppUtil;

import java.util.HashMap;
import java.util.Map;

public class AlbumViewModel extends ViewModel {

    /**
     * The school and student ids are read when the request is built, so switching the selected
     * student changes the next request only.
     */
    private Map<String, Object> getRequestAlbumDetails(String documentId) {
        Map<String, Object> body = new HashMap<>();
        body.put("school_id", AppUtil.getSchoolId());
        body.put("student_id", AppUtil.getStudentId());
        body.put("document_id", documentId);
        return body;
    }

    /**
     * page_no is passed through unchanged. page_size is fixed, so every list request asks for at
     * most ten albums.
     */
    private Map<String, Object> getRequestList(int page) {
        Map<String, Object> body = new HashMap<>();
        body.put("school_id", AppUtil.getSchoolId());
        body.put("student_id", AppUtil.getStudentId());
        body.put("page_no", page);
        body.put("page_size", 10);
        return body;
    }

    public LiveData<CommonResponse<Album>> getAlbumById(String documentId) {
        return AlbumRepository.getInstance().getAlbumById(getRequestAlbumDetails(documentId));

    }

    /**
     * Paging is up to the caller: each page number gives its own LiveData, which must be observed
     * separately.
     */
    public LiveData<CollectionResponse<Album>> getAlbumList(int page) {
        return AlbumRepository.getInstance().getAlbumList(getRequestList(page));
    }

}
