package picker;

/** Same as PictureResultCallback, under the name some callers use. */
public interface PictureSelectCallback extends PictureResultCallback {
}
