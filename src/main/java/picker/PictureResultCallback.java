package picker;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

/** Receives the files picked with PictureSelector.start. */
public interface PictureResultCallback {
    /**
     * Called at most once per started request, with the list given to dispatchResult.
     */
    void onResult(List<FileEntity> list);
}
