package gesture;

import android.widget.ImageView;

/**
 * A single tap on a photo view outside the picture itself.
 */
public interface OnOutsidePhotoTapListener {
    /**
     * Gets the tapped view, so one listener can serve several views.
     */
    void onOutsidePhotoTap(ImageView imageView);
}
