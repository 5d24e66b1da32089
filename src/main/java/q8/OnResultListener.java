package q8;

import picker.PictureResultCallback;

/** Same as picker.PictureResultCallback (q8.PictureSelector is picker.PictureSelector). */
public interface OnResultListener extends PictureResultCallback {
}
