/*
 * Shows a two-column, paged list of hot topics for either the week or the month. The int extra
 * TYPE picks which: 1 or absent gives the week title, any other value the month title. Pages are
 * fetched through hotLoader. Its callbacks update the shared fields page, isLoading and
 * pageFailed, and the pull-to-refresh listener, the scroll-to-end listener and the retry paths
 * read those fields to decide which page to request next. The publish button leads either to login
 * or to a choice between recording video (after a permission check) and publishing.
 * PaiRefreshEvent updates arrive on the app bus, which is registered in init and unregistered in
 * onDestroy.
 */
package com.pelmevex.app107059.activity.Pai;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.Pai.adapter.PaiHotAdapter;
import com.pelmevex.app107059.activity.video.RecordVideoActivity;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.entity.pai.Pai_WeekorMonthHotEntity;
import com.pelmevex.app107059.event.PaiRefreshEvent;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.loader.ListRequest;
import com.wangjing.utilslibrary.LogUtil;
import account.UserManager;
import com.pelmevex.app107059.wedgit.ChooseDialog;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：拍客  本周/本月热门的话题列表
 */

public class Pai_WeekorMonthHotActivity extends BaseActivity {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_pai)
    RelativeLayout rl_pai;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ListRequest<Pai_WeekorMonthHotEntity> hotLoader;
    public static final int TRYAGAIN = 0x01;
    public static final String TYPE = "type";
    /**
     * Next page to request, starting at 1. Pull-to-refresh resets it to 1, and the scroll listener
     * advances it only when the previous page did not fail.
     */
    private int page = 1;
    private int hotType;
    /**
     * Starts true so the scroll listener cannot start a load before the first request finishes;
     * onAfter clears it once a request completes.
     */
    private boolean isLoading = true;
    /**
     * Set when a request errors or returns a nonzero ret. While it is set, reaching the end
     * re-requests the same page instead of the next one.
     */
    private boolean pageFailed = false;
    private PaiHotAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Handed to the adapter at construction; this class does not touch it directly afterwards.
     */
    private List<Pai_WeekorMonthHotEntity.DataEntity> dataList = new ArrayList<>();
    /**
     * Passed to the adapter below; a TRYAGAIN message reloads the current page field with the
     * current hotType.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TRYAGAIN) {
                loadHotList(page, hotType);
            }
        }
    };
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_weekhot);
        MyApplication.getBus().register(this);
        ButterKnife.bind(this);
        setSlidrCanBack();
        try {
            // getExtras() returns null when the intent carries no extras, which throws here and
            // falls to the catch. A missing key also yields 1, so both cases show the weekly
            // title.
            hotType = getIntent().getExtras().getInt(TYPE, 1);
        } catch (Exception e) {
            hotType = 1;
        }
        // Must run after ButterKnife.bind because it uses the bound views, and before loadHotList
        // because it creates hotLoader and the adapter that the callbacks use.
        clearCurrentActivity();
        requestGlobalAd();
        loadingView.showLoading(false);
        loadHotList(page, hotType);
    }

    private void clearCurrentActivity() {
        if (hotType == 1) {
            tv_name.setText("本周热门");
        } else {
            tv_name.setText("本月热门");
        }
        // Removes the toolbar's default start and end content insets so the custom title layout
        // reaches its edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        hotLoader = new ListRequest<>();
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, and handleEntity clears the adapter when
                // page 1 succeeds, so the list is replaced rather than appended to.
                page = 1;
                loadHotList(page, hotType);
            }
        });
        // Two columns. The scroll listener reads exactly two entries from
        // findLastVisibleItemPositions, so the span count and that code must change together.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int[] lastVisibleItem = layoutManager.findLastVisibleItemPositions(null);
                // Each column reports its own last visible position, and the larger one marks the
                // list's end: {18, 19} gives 19.
                lastVisiblePosition = Math.max(lastVisibleItem[0],
                        lastVisibleItem[1]);
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling stops with the final item visible. With 20 items,
                // lastVisiblePosition 19 gives 19 + 1 == 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 ==
                        adapter.getItemCount()) {
                    // Guards against duplicate page requests while one is in flight; page is
                    // advanced before the call, unless the last page failed and is asked again.
                    if (!isLoading) {
                        isLoading = true;
                        if (!pageFailed) {
                            page++;
                        }
                        loadHotList(page, hotType);
                        LogUtil.d("onScrollStateChanged==》","到底啦");
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        adapter = new PaiHotAdapter(this, dataList, handler);
        recyclerView.setAdapter(adapter);
    }
    private void requestGlobalAd() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users get a two-option dialog: the first option checks permissions and
                // opens video recording, the second opens the publish screen. Everyone else is
                // sent to login.
                if (UserManager.getInstance().isLogin()) {
                   final ChooseDialog dialog = new ChooseDialog(Pai_WeekorMonthHotActivity.this);
                    dialog.setListeners(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            checkPermissionsAndRecord();

                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Pai_WeekorMonthHotActivity.this, PaiPublishActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    Intent intent = new Intent(Pai_WeekorMonthHotActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        rl_pai.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Unlike a tap, a long press skips the dialog and opens the publish screen
                // directly with two boolean extras, or login when signed out.
                if (UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(context,PaiPublishActivity.class);
                    intent.putExtra("long_click_publish_text", true);
                    intent.putExtra("need_start_photo_select_activity",false);
                    LogUtil.d("onLongClick_Pai","longClick pai publish text...");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                // Returning true consumes the long press.
                return true;
            }
        });
    }
    /**
     * Inside these callbacks, plain page and type are this call's arguments (the requested page).
     * Pai_WeekorMonthHotActivity.this.page is the field, which may have moved on since the call.
     */
    private void loadHotList(final int page, final int type) {
        hotLoader.load(page, type, new ResultCallback<Pai_WeekorMonthHotEntity>() {
            @Override
            public void onSuccess(Pai_WeekorMonthHotEntity response) {
                handleEntity(response);
            }
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                try {
                    // Clearing isLoading here is what lets the scroll listener start the next
                    // request. The try keeps a failure in these view calls from propagating out of
                    // the callback.
                    isLoading = false;
                    swiperefreshlayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onError(Request request, Exception e, int error) {
                // A failed first page replaces the screen with an error view whose click retries.
                // A failed later page keeps the loaded items, sets load state 3 and pageFailed, so
                // the next scroll to the end retries that same page.
                if (page == 1) {
                    loadingView.showError(error);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.reset();
                            loadHotList(Pai_WeekorMonthHotActivity.this.page, type);
                        }
                    });
                } else {
                    pageFailed = true;
                    adapter.setLoadState(3);
                }
            }
            public void handleEntity(Pai_WeekorMonthHotEntity response) {
                // handleEntity belongs to the anonymous callback, so super.onSuccess reaches
                // ResultCallback's own onSuccess, not the override above.
                super.onSuccess(response);
                try {
                    loadingView.showContent();
                    // Only a ret of 0 counts as success. Any other value takes the failure branch
                    // and sets the same load state 3 as an error.
                    if (response.getRet() == 0) {
                        pageFailed = false;
                        int size = response.getData().size();
                        if (page == 1) {
                            // Clearing only for page 1 makes a refresh replace the list, while
                            // later pages append at the current item count.
                            adapter.clear();
                            if (size == 0) {
                                loadingView.showEmpty();
                            }
                        }
                        adapter.addData(response.getData(), adapter.getItemCount());
                        // Load state 2 for 1 to 5 items, otherwise 1: 3 items give 2, while 0 or
                        // 10 items give 1.
                        if (size > 0 && size <= 5) {
                            adapter.setLoadState(2);
                        } else {
                            adapter.setLoadState(1);
                        }
                    } else {
                        pageFailed = true;
                        adapter.setLoadState(3);
                        // Checks the field rather than the requested page, so the full-screen
                        // error appears only while the activity is still on page 1.
                        if (Pai_WeekorMonthHotActivity.this.page == 1) {
                            loadingView.showError(response.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.reset();
                                    loadHotList(Pai_WeekorMonthHotActivity.this.page, type);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init so the bus stops delivering events once the activity
        // is destroyed.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Called through the app bus. The event's getPage value is used as the item position and its
     * getType value as the praise number passed to adapter.updateItem.
     */
    public void onEventMainThread(PaiRefreshEvent paiRefreshEvent) {
        int position = paiRefreshEvent.getPage();
        int praiseNum = paiRefreshEvent.getType();
        adapter.updateItem(position, praiseNum);
    }
    @Override
    protected void initLayout() {
    }

    /**
     * Everything recording needs; checkPermissionsAndRecord requests only the ones not yet
     * granted.
     */
    private String[] permissions = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private List<String> deniedPermissions = new ArrayList<>();

    /**
     * Below API 23 permissions are granted at install, so recording opens directly. From API 23,
     * any missing permissions are requested with code 0, which onRequestPermissionsResult handles.
     */
    private void checkPermissionsAndRecord() {
        deniedPermissions.clear();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                int ret = ActivityCompat.checkSelfPermission(Pai_WeekorMonthHotActivity.this, permissions[i]);
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                }
            }
            if (deniedPermissions.size() == 0) {
                startActivity(new Intent(Pai_WeekorMonthHotActivity.this, RecordVideoActivity.class));
                // Recording screen slides in from the bottom; no exit animation is used for this
                // one.
                overridePendingTransition(R.anim.slide_in_bottom, 0);
            } else {
                requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), 0);
            }
        } else {
            startActivity(new Intent(Pai_WeekorMonthHotActivity.this, RecordVideoActivity.class));
            overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == 0) {
            // Starts false for an empty result array, as returned when the request is interrupted.
            // Recording therefore opens only if at least one result exists and every result is
            // granted.
            boolean isPermissionGranted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                boolean isGranted = grantResult == PackageManager.PERMISSION_GRANTED;
                isPermissionGranted = isPermissionGranted && isGranted;
            }
            if (isPermissionGranted) {
                startActivity(new Intent(Pai_WeekorMonthHotActivity.this, RecordVideoActivity.class));
                overridePendingTransition(R.anim.slide_in_bottom, 0);
            } else {
                Toast.makeText(Pai_WeekorMonthHotActivity.this, R.string.camera_author_failure, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Other request codes go to the superclass unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }
}
