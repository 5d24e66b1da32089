/*
 * Offers a one-item menu for a picture's url. When the item is picked, it copies the file Glide
 * has for that url into the app's external pictures folder on a new thread. The saved path or a
 * failure text is then shown as a toast on the UI thread.
 */
package dialog;

import android.app.Activity;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The actions on a long-pressed picture: save it to the pictures folder.
 */
public class ImageActionDialog {
    private final Activity activity;

    public ImageActionDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(final String url) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"保存图片"}, (dialog, which) -> save(url))
                .show();
    }

    private void save(final String url) {
        new Thread(() -> {
            String text;
            try {
                // Blocks this worker thread until Glide hands over a local file; any load error
                // ends up in the catch below.
                File cached = Glide.with(activity).asFile().load(url).submit().get();
                File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // The current millisecond time names the copy, for example img_1700000000000.jpg.
                File target = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
                Files.copy(cached.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                text = "图片已保存到" + target.getAbsolutePath();
            } catch (Exception e) {
                text = "保存失败";
            }
            final String message = text;
            // Toasts must be shown from the UI thread, so the result text is posted back there.
            activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
