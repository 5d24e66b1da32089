package picker;

/** Same as PictureResultCallback, for PictureSelector.create() callers. */
public interface OnPickResultListener extends PictureResultCallback {
}
