package picker;

/** Same as PictureResultCallback. */
public interface OnResultListener extends PictureResultCallback {
}
