/*
 * Lists the current user's pending video posts and shows the compression and upload progress that
 * a bound upload service reports for them. On init the activity builds one VideoUploadStateEntity
 * per stored Pai_PublishEntity whose video is still pending and still on disk, then binds
 * UpLoadService and registers itself as its UploadListener once connected. Each listener callback
 * posts its work through runOnUiThread, so adapter changes run on the main thread whichever thread
 * the service calls from. Rows are matched by the publish entity's id, and the screen closes when
 * an upload finishes and no rows remain.
 */
package com.pelmevex.app107059.activity.Pai;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Pai.adapter.UploadVideoAdapter;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.entity.pai.Pai_PublishEntity;
import com.pelmevex.app107059.entity.video.VideoUploadStateEntity;
import com.pelmevex.app107059.service.UpLoadService;
import com.pelmevex.app107059.util.DateUtil;
import com.pelmevex.app107059.util.FileDeleteUtil;
import com.pelmevex.app107059.util.FileSizeUtil;
import com.wangjing.utilslibrary.LogUtil;
import account.UserManager;
import com.pelmevex.app107059.util.VideoUtil;

import java.util.ArrayList;
import java.util.List;

public class UploadVideoActivity extends BaseActivity implements View.OnClickListener,UpLoadService.UploadListener{

    @BindView(R.id.btn_finish)
    RelativeLayout btnFinish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private UploadVideoAdapter adapter;
    /**
     * Created lazily in requestGlobalAd and filled with one row per pending video; rows are
     * appended, never replaced.
     */
    private List<VideoUploadStateEntity> uploadStates;

    /**
     * Null until onServiceConnected runs; it is only used to register this activity as the upload
     * listener.
     */
    private UpLoadService.UploadBinder uploadBinder;
    @Override
    protected void initLayout() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_video);
        // Views must be bound right after setContentView, because clearCurrentActivity uses
        // recyclerView and btnFinish next.
        ButterKnife.bind(this);
        setSlidrCanBack();
        // The adapter is created here and must exist before requestGlobalAd calls adapter.setData.
        // The service is bound last, so any callback finds rows already loaded.
        clearCurrentActivity();
        requestGlobalAd();
        bindUploadService();
    }

    private void clearCurrentActivity() {
        adapter = new UploadVideoAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        btnFinish.setOnClickListener(this);
    }

    private void requestGlobalAd() {
        // All publish rows for the logged-in uid, newest id first, so the list shows the latest
        // post at the top.
        List<Pai_PublishEntity> pai_publishList = new Select().from(Pai_PublishEntity.class).where(" uid = ? ", UserManager.getInstance().getUid()).orderBy(" id desc").execute();
        LogUtil.log("pai_publishList size====>"+pai_publishList.size());
        if (uploadStates == null){
            uploadStates = new ArrayList<>();
        }
        for (Pai_PublishEntity entity : pai_publishList){
            // Keeps only rows with a video, a state of 1 or 2, and a video file that still exists.
            // A missing file is skipped because the duration and size below are read from that
            // file.
            if (entity.getVideo() != null &&
                    (entity.getState() == 1 || entity.getState() == 2) &&
                    FileDeleteUtil.exists(entity.getVideo().getUrl())){
                // Duration is read from the file itself and then formatted by DateUtil for
                // display.
                int duration = VideoUtil.getDuration(entity.getVideo().getUrl());
                VideoUploadStateEntity state = new VideoUploadStateEntity();
                // The row keeps the publish entity's id, which is the id the service passes to
                // every callback.
                state.setId(entity.getId());
                state.setPath(entity.getVideo().getUrl());
                // Both progress values start at 0. Service callbacks raise them later by id.
                state.setCompressProgress(0);
                state.setUploadProgress(0);
                state.setState(entity.getState());
                state.setDuration(DateUtil.formatDuration(duration));
                state.setFileSize(FileSizeUtil.getFileSize(entity.getVideo().getUrl(),2));
                uploadStates.add(state);
            }
        }
        adapter.setData(uploadStates);
    }

    private void bindUploadService(){
        Intent uploadIntent = new Intent(this, UpLoadService.class);
        // BIND_AUTO_CREATE starts the service if it is not running and keeps it alive while this
        // binding exists.
        bindService(uploadIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast assumes the service's onBind returns an UploadBinder; any other binder type
            // throws ClassCastException here.
            uploadBinder = (UpLoadService.UploadBinder) iBinder;
            // Until this line runs, no progress callbacks reach this activity.
            uploadBinder.setUploadListener(UploadVideoActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };


    @Override
    public void onCompressStart(final long id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.log("id===>"+id+"  onCompressStart");
                // Marks the row with this id as compressing.
                adapter.startCompress(id);
            }
        });
    }

    @Override
    public void onCompressProgress(final long id,final double progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.log("id===>"+id+"compress progress====>"+progress);
                adapter.updateCompressProgress(id,progress);
            }
        });
    }

    @Override
    public void onCompressFinish(final long id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Finishing compression only logs; the row's display changes next when
                // onUploadStart arrives.
                LogUtil.log("id===>"+id+"  onCompressFinish");
            }
        });
    }

    @Override
    public void onUploadStart(final long id, final double progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Switches the row to uploading, starting from the progress value the service
                // reports.
                adapter.startUpload(id,progress);
                LogUtil.log("id===>"+id+"  onUploadStart");
            }
        });
    }

    @Override
    public void onUploadProgress(final long id, final double uploadProgress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.updateUploadProgress(id,uploadProgress);
                LogUtil.log("id===>"+id+"  onUploadProgress===>"+uploadProgress);
            }
        });

    }

    @Override
    public void onUploadFinish(final long id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.log("id===>"+id+"  onUploadFinish");
                // After finishUpload, the screen closes itself if the adapter holds no rows.
                adapter.finishUpload(id);
                // For example, with two pending videos the first finish leaves one row and the
                // screen stays; the second leaves none and the activity finishes.
                if (adapter.getData().size()<=0){
                    finish();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in bindUploadService. The service may then stop if nothing
        // else keeps it bound or started.
        unbindService(serviceConnection);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
