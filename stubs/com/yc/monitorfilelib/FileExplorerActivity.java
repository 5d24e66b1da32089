// Stand-in for the YC monitor-file library's file explorer screen (not served).
package com.yc.monitorfilelib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;

/** Lists the files of the app's files folder. */
public class FileExplorerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        File[] files = getFilesDir().listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            text.append(files[i].getName()).append('\n');
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
