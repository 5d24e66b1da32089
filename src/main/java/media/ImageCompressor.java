package media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a smaller JPEG copy of a picture before upload.
 */
public class ImageCompressor {

    /** A quality ratio written as text ("0.9") as a JPEG quality (90). */
    public static int toRatio(String ratio) {
        // E.g. "0.85" gives 85; text that is not a number throws.
        return Math.round(Float.parseFloat(ratio) * 100);
    }

    /**
     * Compresses the picture at path into dir at the given quality (scaled to maxSide when it is
     * above 0) and answers the copy's path; the original path when it can't be read or written.
     */
    public static String compress(String path, String dir, int quality, int maxSide) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSide > 0 && longest > maxSide) {
            // Keeps the aspect ratio: 4000x3000 with maxSide 1000 becomes 1000x750.
            float scale = (float) maxSide / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        // Each call writes a new file in dir; earlier copies are left in place.
        File target = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
        target.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return target.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }
}
