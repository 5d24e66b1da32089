/*
 * Shows a two-column staggered list of hot posts for one of three periods (today, this week, this
 * month), fetched page by page through a ListRequest loader. The period index hotType comes from a
 * VIEW intent's "type" query parameter or the TYPE extra, and can later be switched from a popup
 * under the title. The scroll, refresh and popup handlers share page, canLoad and hasMore with the
 * loader callbacks: onBefore clears canLoad, onAfter sets it again, and responses whose type no
 * longer equals hotType are dropped. The publish button requires login; recording video also
 * requires camera, audio and storage permissions.
 */
package com.pelmevex.app107059.activity.Pai;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.loader.ListRequest;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.Pai.adapter.PaiHotAdapter;
import com.pelmevex.app107059.activity.video.RecordVideoActivity;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.entity.pai.Pai_WeekorMonthHotEntity;
import com.pelmevex.app107059.event.PaiRefreshEvent;
import com.wangjing.utilslibrary.LogUtil;
import account.UserManager;
import com.pelmevex.app107059.util.ScreenUtil;
import com.pelmevex.app107059.wedgit.ChooseDialog;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * The loadingView and context used below are not declared here, so they come from BaseActivity;
 * init(Bundle) does all setup.
 */
public class Pai_WeekorMonthHotWithChooseActivity extends BaseActivity {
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
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    /**
     * Two vertical spans; the scroll listener asks it for the last visible position in each span.
     */
    private StaggeredGridLayoutManager layoutManager;//行列

    private ListRequest<Pai_WeekorMonthHotEntity> hotLoader;
    private PaiHotAdapter adapter;
    /**
     * 1-based number of the page last requested. Scroll loads increment it before loading; refresh
     * and a period switch reset it to 1.
     */
    private int page = 1;

    /**
     * False while a request is running (from onBefore to onAfter) and set false directly before a
     * scroll load, so one scroll cannot request the same page twice.
     */
    private boolean canLoad = true;
    /**
     * True after a page that returned items. An empty page, a non-zero ret or an error clears it,
     * which stops scroll-triggered loads.
     */
    private boolean hasMore = false;

    /**
     * Handed to PaiHotAdapter as its initial list when the adapter is created.
     */
    private List<Pai_WeekorMonthHotEntity.DataEntity> dataList = new ArrayList<>();

    /**
     * Prefetch threshold for the scroll listener. onSuccess sets it to the size of the last page;
     * onScrolled seeds it while it is still zero.
     */
    private int pageSize;

    /**
     * Extra key read in init with default 0; its value is used directly as the period index.
     */
    public static final String TYPE = "type";
    private static final String[] tabTitles = {"今日热门", "本周热门", "本月热门"};
    /**
     * Index into tabTitles: 0 today, 1 this week, 2 this month. It selects the title, the chooser
     * options and the type sent to the loader.
     */
    private int hotType;//今日热门，本周热门，本月热门
    /**
     * The handler is passed to PaiHotAdapter; a message with this what reloads the current page
     * for the current period.
     */
    public static final int TRYAGAIN = 1;
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case TRYAGAIN:
                    loadPage(page, hotType);
                    break;
            }
        }
    };


    @Override
    protected void initLayout() {
    }

    /**
     * Checked before opening RecordVideoActivity on API 23 and later; any that are not granted are
     * requested together.
     */
    private String[] permissions = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Refilled on each startRecordWithPermission call with the permissions still missing.
     */
    private List<String> missingPermissions = new ArrayList<>();

    @Override
    protected void init(Bundle bundle) {
        setContentView(R.layout.activity_pai__weekor_month_hot_with_choose);
        // Paired with the unregister in onDestroy; this registration lets onEventMainThread
        // receive PaiRefreshEvent.
        MyApplication.getBus().register(this);
        // Views must be bound before requestGlobalAd and initClickListeners, which touch tv_name,
        // toolbar, the list and the buttons.
        ButterKnife.bind(this);
        setSlidrCanBack();
        try {
            // When opened from a VIEW intent, the period comes from the URI query and is 1-based:
            // type=1 gives 0, type=2 gives 1, type=3 gives 2, and any other number gives 0.
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    // Concatenating with "" turns a missing parameter into the text "null";
                    // parseInt then throws and the catch below falls back to period 0.
                    int id = Integer.parseInt("" + uri.getQueryParameter("type"));
                    switch (id) {
                        case 1:
                            hotType = 0;
                            break;
                        case 2:
                            hotType = 1;
                            break;
                        case 3:
                            hotType = 2;
                            break;
                        default:
                            hotType = 0;
                            break;
                    }
                }
            } else {
                // getExtras() returns null when no extras were sent, so that case also ends in the
                // catch with period 0.
                hotType = getIntent().getExtras().getInt(TYPE, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            hotType = 0;
        }
        // Must run before loadPage because it creates hotLoader and the adapter that the load
        // callbacks use.
        requestGlobalAd();
        initClickListeners();
        // Shows the loading view for the first page; onSuccess dismisses it.
        loadingView.showLoading(false);
        loadPage(page, hotType);
    }

    /**
     * Sets the title for hotType, wires the title popup, pull-to-refresh, grid, scroll paging and
     * the adapter, and creates hotLoader.
     */
    private void requestGlobalAd() {
        switch (hotType) {
            case 0:
                tv_name.setText(tabTitles[0]);
                break;
            case 1:
                tv_name.setText(tabTitles[1]);
                break;
            case 2:
                tv_name.setText(tabTitles[2]);
                break;
        }
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup offers the two periods other than the current one; for example, with
                // hotType 1 it offers 0 and 2.
                switch (hotType) {
                    case 0:
                        showChooser(tv_name, 1, 2);
                        break;
                    case 1:
                        showChooser(tv_name, 0, 2);
                        break;
                    case 2:
                        showChooser(tv_name, 0, 1);
                        break;
                }
            }
        });

        // Removes the toolbar's start and end insets so the custom title layout fills its full
        // width.
        toolbar.setContentInsetsAbsolute(0, 0);
        hotLoader = new ListRequest<>();

        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Blocks scroll loads until this refresh's onAfter. Resetting page to 1 makes
                // onSuccess clear the adapter before adding the new items.
                canLoad = false;
                page = 1;
                loadPage(page, hotType);
            }
        });
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;
            private int dy;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                this.dy = dy;
                // With two spans this returns two positions; the larger one is the last visible
                // item.
                int[] lastPositions = layoutManager.findLastVisibleItemPositions(null);
                lastVisibleItem = Math.max(lastPositions[0], lastPositions[1]);
                // Seeds the threshold before any page has set it: 7 items give 7 and 25 items give
                // 10, capped at 10.
                if (pageSize == 0 && adapter.getItemCount() > 2) {
                    pageSize = adapter.getItemCount() < 10 ? adapter.getItemCount() : 10;
                }
                // Loads when the last visible item is within pageSize of the end and at most 10
                // items from it. With 40 items and pageSize 20, index 19 fails the second test
                // (40-19=21), but index 30 passes both (31>=20 and 40-30=10).
                if (lastVisibleItem + 1 >= adapter.getItemCount() - pageSize
                        && adapter.getItemCount() - lastVisibleItem <= 10) {
                    // dy>0 limits this to downward scrolls, so scrolling back up near the end does
                    // not load.
                    if (canLoad && hasMore && dy > 0) {

                        LogUtil.d("onScrollStateChanged==》", "lastVisibleItem1=" + lastVisibleItem + ",totalCount="
                                + (adapter.getItemCount() - 1));
                        // Cleared before the request starts so later scroll events in the same
                        // gesture do not request the same page again.
                        canLoad = false;
                        page++;
                        loadPage(page, hotType);
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A second trigger: when scrolling stops with the final item visible, using the dy
                // stored by the last onScrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter
                        .getItemCount()) {
                    if (canLoad && hasMore && dy > 0) {
                        canLoad = false;
                        page++;
                        loadPage(page, hotType);
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

        });

        // The handler lets the adapter ask for a reload through a TRYAGAIN message.
        adapter = new PaiHotAdapter(this, dataList, handler);
        recyclerView.setAdapter(adapter);
    }

    private void initClickListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A signed-out user is sent to LoginActivity and nothing else happens.
                if (!UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(Pai_WeekorMonthHotWithChooseActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // If checkPublish returns false, no chooser is shown.
                    if (!ScreenUtil.checkPublish(context, 2)) {
                        return;
                    }
                    ChooseDialog dialog = new ChooseDialog(Pai_WeekorMonthHotWithChooseActivity.this);//视频 图文
                    dialog.setListeners(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Recording goes through the permission check instead of starting
                            // RecordVideoActivity directly.
                            startRecordWithPermission();
                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Pai_WeekorMonthHotWithChooseActivity.this, PaiPublishActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
        // A long press goes straight to PaiPublishActivity with the text-publish extras, without
        // the chooser or the checkPublish call.
        rl_pai.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent pIntent = new Intent(context, PaiPublishActivity.class);
                    pIntent.putExtra("long_click_publish_text", true);
                    pIntent.putExtra("need_start_photo_select_activity", false);
                    LogUtil.d("onLongClick_Pai", "longClick pai publish text...");
                    startActivity(pIntent);
                }
                // Returning true consumes the long press, so the click listener does not run
                // afterwards.
                return true;
            }
        });
    }

    /**
     * The parameter page shadows the field: the callbacks see the requested page through the
     * parameter and the current field as this.page. type is captured so late responses can be
     * compared with hotType.
     */
    private void loadPage(final int page, final int type) {
        hotLoader.getHotList(page, type, new ResultCallback() {

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                Pai_WeekorMonthHotEntity entity = (Pai_WeekorMonthHotEntity) obj;
                // Drops responses for a period the user has left. For example, if a type 0 request
                // is in flight and the user picks 1, the type 0 result is ignored. onAfter still
                // runs and sets canLoad again.
                if (type != hotType) {
                    return;
                }
                try {
                    loadingView.dismissLoadingView();
                    if (entity.getRet() == 0) {
                        int count = entity.getData().size();
                        // Uses the requested page. A first page replaces the list, and an empty
                        // first page shows the empty view.
                        if (page == 1) {
                            adapter.clearData();
                            if (count == 0) {
                                loadingView.showEmpty();
                            }
                        }
                        // The next scroll prefetch uses this page's size as its threshold.
                        pageSize = count;
                        // footer states: 1 load more, 2 no more, 3 failed
                        if (count > 0) {
                            hasMore = true;
                            adapter.setFooterState(1);
                        } else {
                            hasMore = false;
                            adapter.setFooterState(2);
                        }
                        // Inserting at getItemCount() appends after the rows already shown.
                        adapter.addData(entity.getData(), adapter.getItemCount());
                        // With fewer than 5 items the footer shows no more, but hasMore stays
                        // true. For example, a 3-item page still allows another scroll load, while
                        // a 0-item page stops them.
                        if (count < 5) {
                            adapter.setFooterState(2);
                        }
                    } else {
                        // A non-zero ret is treated as a failed load: scroll loading stops and the
                        // footer shows the failed state.
                        hasMore = false;
                        adapter.setFooterState(3);
                        // This branch reads the field page, not the requested one, so the
                        // full-screen failed view appears only while the activity is on page 1.
                        // The retry reloads that field page with the captured type.
                        if (Pai_WeekorMonthHotWithChooseActivity.this.page == 1) {
                            loadingView.showFailed(entity.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading();
                                    loadPage(Pai_WeekorMonthHotWithChooseActivity.this.page, type);
                                }
                            });
                        }

                    }
                } catch (Exception e) {
                    // Exceptions while handling the response, such as from a missing data list,
                    // are logged and the list is left as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Set at request start, which also covers refresh and retry loads that bypass the
                // scroll checks.
                canLoad = false;
            }

            @Override
            public void onAfter() {
                super.onAfter();

                // Runs after every request, including dropped stale ones, so scroll loading opens
                // again and the refresh spinner stops.
                canLoad = true;
                try {
                    swiperefreshlayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e, int ret) {
                // Uses the page passed in. A failed first page replaces the list with a retry
                // view, and a later page marks the footer as failed and stops scroll loading
                // until a retry of the same page succeeds.
                if (type != hotType) {
                    return;
                }
                if (page == 1) {
                    loadingView.showFailed(ret);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading();
                            // The retry reads the field page at click time and reuses the captured
                            // type.
                            loadPage(Pai_WeekorMonthHotWithChooseActivity.this.page, type);
                        }
                    });
                } else {
                    hasMore = false;
                    adapter.setFooterState(3);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus no longer delivers events to a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
    }


    /**
     * Receives PaiRefreshEvent through the bus registered in init and passes its type and refresh
     * values to adapter.refreshItem.
     */
    public void onEventMainThread(PaiRefreshEvent event) {
        int type = event.getType();
        int refresh = event.getRefresh();
        adapter.refreshItem(type, refresh);
    }


    /**
     * first and second are tabTitles indexes. Picking one clears the list, resets page to 1, sets
     * hotType and loads page 1 for that period.
     */
    private void showChooser(TextView tv, final int first, final int second) {
        View chooseV = LayoutInflater.from(context).inflate(R.layout.popwindow_hot_with_choose, null);
        TextView tvFirst = (TextView) chooseV.findViewById(R.id.tv_first);
        TextView tvSecond = (TextView) chooseV.findViewById(R.id.tv_second);
        tvFirst.setText(tabTitles[first]);
        tvSecond.setText(tabTitles[second]);
        // The fourth argument makes the popup focusable, so together with the background it closes
        // on back or on an outside touch.
        final PopupWindow popupWindow = new PopupWindow(chooseV, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // A background drawable must be set for outside touches to dismiss the popup; a
        // transparent one keeps its look unchanged.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(tv);
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.clearData();
                page = 1;
                // hotType is updated before loadPage, so responses still in flight for the old
                // period fail the type check and are dropped.
                hotType = first;
                loadPage(page, first);
                tv_name.setText(tabTitles[hotType]);
                popupWindow.dismiss();
            }
        });
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.clearData();
                page = 1;
                hotType = second;
                loadPage(page, second);
                tv_name.setText(tabTitles[hotType]);
                popupWindow.dismiss();
            }
        });
    }

    /**
     *
     * 检查校验权限, 启动录制
     *
     */
    private void startRecordWithPermission() {
        // Cleared first so permissions missing on an earlier attempt are not requested again once
        // granted.
        missingPermissions.clear();
        // Runtime permission checks apply only from API 23; older versions grant them at install,
        // so recording starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检测权限配置
            for (int i = 0; i < permissions.length; i++) {
                if (ActivityCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permissions[i]);
                }
            }
            if (missingPermissions.size() == 0) {
                Intent i = new Intent(this, RecordVideoActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_bottom, 0);
            } else {
                // Request code 0 is the one matched in onRequestPermissionsResult.
                requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), 0);
            }
            return;
        } else {
            // 直接启动下一个界面
            Intent i = new Intent(this, RecordVideoActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    // 在运行时权限配置回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            // Starting from length>0 means an empty result array, which Android returns when the
            // request is interrupted, counts as a failure.
            boolean allSucceed = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allSucceed = false;
                    break;
                }
            }
            if (allSucceed) {// 权限都通过
                Intent i = new Intent(this, RecordVideoActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_bottom, 0);
            } else {// 只要有一项没通过
                Toast.makeText(this, R.string.camera_author_failure, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Other request codes are left to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is assigned only during init's setup, hence the null check; the call rebinds
        // every visible item when the screen returns.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of using the default back handling.
        finish();
    }
}
