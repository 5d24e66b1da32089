package cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps serializable values in files of the app's cache folder, one file per key.
 */
public class CacheHelper {
    private final File dir;

    private CacheHelper(Context context) {
        dir = new File(context.getCacheDir(), "cache_helper");
        dir.mkdirs();
    }

    public static CacheHelper getInstance(Context context) {
        return new CacheHelper(context.getApplicationContext());
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            new File(dir, key).delete();
        }
    }
}
