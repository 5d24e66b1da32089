/*
 * Downloads the file attached to a chat message passed in the launching intent, shows its
 * progress, then opens the downloaded file and closes. The local path in the message body is both
 * the download target and the file opened or deleted afterwards, kept in the shared file field.
 * The Hyphenate callbacks run off the UI thread, so each one posts its work through runOnUiThread.
 * On failure the partly written file is removed, a toast shows the error text, and the activity
 * finishes.
 */
package com.pelmevex.app107059.activity.Chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.util.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShowNormalFileActivity extends BaseActivity {
    private ProgressBar progressBar;
    @BindView(R.id.ll_showfile)
    View ll_showfile;
    private File file;
    @Override
    protected void initLayout() {

    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_show_file);
        ButterKnife.bind(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // The intent must carry the message body under the key "msgbody"; its local URL fixes the
        // file used by every callback below.
        final EMNormalFileMessageBody fileMessageBody = getIntent().getParcelableExtra("msgbody");
        file = new File(fileMessageBody.getLocalUrl());
        Map<String, String> maps = new HashMap<String, String>();
        // The share-secret header is sent only when the body has a non-empty secret; otherwise the
        // download runs with an empty header map.
        if (!TextUtils.isEmpty(fileMessageBody.getSecret())) {
            maps.put("share-secret", fileMessageBody.getSecret());
        }
        // download the file
        EMClient.getInstance().chatManager().downloadFile(fileMessageBody.getRemoteUrl(), fileMessageBody.getLocalUrl(), maps,
                new EMCallBack() {

                    @Override
                    public void onSuccess() {

                        // Opening the file and finishing touch the UI, so they are posted to the
                        // main thread instead of running on the SDK's callback thread.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                FileUtils.openFile(file, ShowNormalFileActivity.this);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onProgress(final int progress, String status) {

                        runOnUiThread(new Runnable() {
                            public void run() {
                                // The SDK's progress value goes straight to the bar, so the bar's
                                // maximum must match the SDK's range.
                                progressBar.setProgress(progress);
                            }
                        });

                    }

                    @Override
                    public void onError(int code, final String message) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // Deletes only an existing regular file, so an error raised before
                                // anything was written leaves nothing to clean up.
                                if (file != null && file.exists() && file.isFile())
                                    file.delete();
                                String st1 = getResources().getString(R.string.Failed_to_download_file);
                                Toast.makeText(ShowNormalFileActivity.this, st1 + message, Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }
                });
    }



    @Override
    public void onBackPressed() {
        finish();
    }

}
