package imageutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片压缩和转base64
 */
public class ImageUtil {

    /** An address the server gave without its host gets the app's server host in front. */
    public static String toFullUrl(String url) {
        // Null, empty and addresses that already have a scheme come back unchanged.
        if (url == null || url.isEmpty() || url.contains("://")) {
            return url;
        }
        String base = network.ApiClient.getInstance().getBaseUrl();
        // One leading slash is dropped, so "/img/a.jpg" and "img/a.jpg" give the same result.
        return base + (url.startsWith("/") ? url.substring(1) : url);
    }
    /** Longest side of a compressed picture. */
    static final int MAX_SIDE = 1280;

    /**
     * Writes a JPEG copy (quality 80, longest side at most MAX_SIDE) next to the picture and
     * answers its path; the original path when the file can't be decoded.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the size; no pixels are decoded.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        // Doubles until the longest side fits: 4000 px gives 4000/2 = 2000, still too big, so
        // sample 4 (1000 px). An unreadable file reports -1 sizes, so the loop stops at 1.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // Written beside the original with a "compressed_" prefix; an existing file of that name
        // is overwritten.
        File out = new File(new File(path).getParentFile(), "compressed_" + new File(path).getName());
        try (FileOutputStream os = new FileOutputStream(out)) {
            // Always JPEG, so any transparency is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out.getPath();
        } catch (Exception e) {
            return path;
        }
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        return bitmaputil.BitmapUtil.bitmapToBase64(bitmap);
    }

    /**
     * A task that writes bitmap to file as a JPEG of the given quality (recycling the bitmap after
     * when asked) and answers the file's path.
     */
    public static java.util.concurrent.Callable<String> saveToFile(final Bitmap bitmap, final File file, final int quality, final boolean recycle) {
        // Nothing is written until call() runs, on whichever thread runs it.
        return () -> {
            File dir = file.getParentFile();
            if (dir != null) {
                // Missing folders are made first; if that fails, opening the stream throws.
                dir.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                // Recycled even when writing throws, so once recycle is true the caller must not
                // use the bitmap again.
                if (recycle) {
                    bitmap.recycle();
                }
            }
            return file.getAbsolutePath();
        };
    }
}
