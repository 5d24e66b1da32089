/*
 * Stores Serializable values with Java serialization, one file per key under cache_helper in the
 * app's cache folder. getInstance and get both build a new helper over the same folder, so
 * instances share state only through those files.
 */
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

    public static CacheHelper get(Context context) {
        return getInstance(context);
    }

    /** The value stored under key, or null when there is none or it can't be read. */
    public Object getAsObject(String key) {
        // A missing key, an unreadable or truncated file, or a class that can't be found all come
        // back as null.
        try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.FileInputStream(new File(dir, key)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public void remove(String key) {
        new File(dir, key).delete();
    }

    public void clear() {
        // listFiles gives null when the folder can't be listed. Only the files directly inside the
        // folder are deleted.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            // A failed write deletes the partly written file, so a later getAsObject returns null
            // rather than a broken value.
            new File(dir, key).delete();
        }
    }
}
