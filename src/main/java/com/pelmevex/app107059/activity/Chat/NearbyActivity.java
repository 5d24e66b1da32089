/*
 * Shows a paged list of nearby users for a logged-in user, based on a location fix. Every load
 * goes through requestLocation, whether it comes from start-up, pull-to-refresh, scrolling to the
 * end, a filter change or a retry. requestLocation gets a fix from LocationHelper and then calls
 * loadNearby with the coordinates, the current filters and the page. handleNearbyResult fills the
 * adapter and advances page, while firstPage decides whether failures show on the full-screen
 * loading view or on the list footer. loadingMore stops a new scroll-triggered load from starting
 * until the running one ends.
 */
package com.pelmevex.app107059.activity.Chat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Chat.adapter.ChatNearbyAdapter;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.entity.BaiduEntity;
import com.pelmevex.app107059.entity.chat.NearbyEntity;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.loader.ApiClient;
import com.pelmevex.app107059.util.LocationHelper;
import com.wangjing.utilslibrary.LogUtil;
import com.pelmevex.app107059.util.NetworkUtil;
import com.pelmevex.app107059.util.ScreenUtil;
import com.pelmevex.app107059.util.StringUtils;
import account.UserManager;
import com.pelmevex.app107059.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app107059.wedgit.dialog.NearbyDialog;
import com.baidu.location.LocationClient;
import okhttp3.Request;

public class NearbyActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_select)
    RelativeLayout rl_select;

    @BindView(R.id.nearby_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout_nearby)
    SwipeRefreshLayout swiperefreshlayout;
    private String className;
    private LinearLayoutManager layoutManager;
    private ApiClient<NearbyEntity> nearbyRequest;
    private ChatNearbyAdapter adapter;
    private LocationClient locationClient;
    private LocationHelper locationHelper;
    private NearbyDialog filterDialog;
    private String longitude;
    private String latitude;
    /**
     * True until a successful result arrives, and set true again when page 1 comes back empty;
     * while it is true, errors and the loading indicator use the full-screen loading view instead
     * of the footer.
     */
    private boolean firstPage = true;
    /**
     * Page sent with the next request; handleNearbyResult advances it after each successful
     * result, and pull-to-refresh or a filter change sets it back to 1.
     */
    private int page = 1;//页数初始值
    private boolean pendingLocation = true;
    /**
     * Filter values from the filter dialog, sent with every nearby request.
     */
    private int filterType = 0;
    private int filterSex = 0;
    private int filterRange = 0;
    public static final int FootView_GET_DATA_AGAIN = 1204;
    public static final int RESET_LOACTIONCLIENT = 1205;
    /**
     * Starts true so the scroll listener cannot start a load before the first one ends; the end
     * paths in requestLocation and loadNearby set it back to false.
     */
    private boolean loadingMore = true;//上拉
    /**
     * Runs on the looper of the thread that creates the activity; the adapter is given this
     * handler, so FootView_GET_DATA_AGAIN can arrive from it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FootView_GET_DATA_AGAIN:
                    requestLocation();
                    adapter.setFooterState(5);
                    break;
                case RESET_LOACTIONCLIENT:
                    // After each successful fix the stopped client is replaced, so the next
                    // requestLocation starts with a new LocationClient.
                    locationClient.stop();
                    locationClient = new LocationClient(NearbyActivity.this);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initLayout() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nearby);
        ButterKnife.bind(this);
        setSlidrCanBack();
        tool_bar.setContentInsetsAbsolute(0, 0);
        className = this.getClass().getName();
        // A user who is not logged in leaves at once, and none of the views, clients or listeners
        // are set up.
        if(!UserManager.getInstance().isLoggedIn()){
            finish();
        }else {
            // Sets up the list, adapter and filter dialog before the listeners are registered.
            clearCurrentActivity();
            loadingView.showLoading(true);
            nearbyRequest = new ApiClient<>();
            locationHelper = new LocationHelper();
            locationClient = new LocationClient(this);
            // Starts the first load; loadingMore is still true, so scrolling cannot start a second
            // load meanwhile.
            requestLocation();
        }
    }

    private void clearCurrentActivity() {
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChatNearbyAdapter(this, handler);
        recyclerView.setAdapter(adapter);
        filterDialog = new NearbyDialog(this);
        // Listeners are attached only after adapter and filterDialog exist, because they use both.
        requestGlobalAd();
    }

    private void requestGlobalAd() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.setFooterState(5);
                // Resetting to page 1 makes handleNearbyResult replace the list instead of
                // appending to it.
                page = 1;
                requestLocation();
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finish button goes through onBackPressed, which here only finishes.
                onBackPressed();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when the last adapter position is visible, scrolling
                // has stopped and no load is running; e.g. with getItemCount() of 21 it fires once
                // position 20 is visible.
                if (layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()
                        && newState == recyclerView.SCROLL_STATE_IDLE && !loadingMore) {
                    adapter.setFooterState(5);
                    // Set before the request so further idle events do not start another load.
                    loadingMore = true;
                    requestLocation();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter dialog is not opened while a refresh is showing.
                if(!swiperefreshlayout.isRefreshing()){
                    filterDialog.show();
                }
            }
        });
        filterDialog.setOnFilterChangedListener(new NearbyDialog.OnFilterChangedListener() {
            @Override
            public void onFilterChanged(int rangeType, int sexType, int age) {
                // The dialog's rangeType, sexType and age go into filterType, filterSex and
                // filterRange, which loadNearby sends in that order.
                filterType = rangeType;
                filterSex = sexType;
                filterRange = age;
                page = 1;
                swiperefreshlayout.setRefreshing(true);
                // The old list is cleared at once; page 1 also makes the coming result replace it.
                adapter.clear();
                requestLocation();
            }
        });
    }

    /**
     * Asks the user to open this app's details page in system settings, using the package name
     * from a string resource.
     */
    private void showLocationPermissionDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.addCategory("android.intent.category.DEFAULT");
                localIntent.setData(Uri.parse("package:" + ScreenUtil.getString(R.string.package_name)));
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(localIntent);
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.showInfo("请检查是否打开定位权限", "去设置", "取消");
    }

    /**
     * With no network nothing is asked: the load ends as a failed fix does, with the spinner
     * stopped and the footer offering a retry.
     */
    private void requestLocation() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            locationHelper.startLocation(locationClient, new LocationHelper.LocationCallback() {
                @Override
                public void response(BaiduEntity entity) {
                    // A null longitude, or one equal to Double.MIN_VALUE, counts as no fix.
                    if(entity.getLongitude() != null && entity.getLongitude() != Double.MIN_VALUE){
                        longitude = entity.getLongitude().toString();
                        latitude = entity.getLatitude().toString();
                        if (StringUtils.isEmpty(longitude)) {
                            longitude = "";
                        }
                        if (StringUtils.isEmpty(latitude)) {
                            latitude = "";
                        }
                        loadNearby(longitude, latitude);
                        // Sent only after loadNearby has been started with the coordinates, so the
                        // client is replaced after it has delivered this fix.
                        handler.sendEmptyMessage(RESET_LOACTIONCLIENT);
                    }else {
                        // No fix ends the load the same way as having no network, then picks a
                        // dialog: the GPS/Wi-Fi one when GPS is off and the active network is not
                        // Wi-Fi, otherwise the permission one.
                        loadingMore = false;
                        swiperefreshlayout.setRefreshing(false);
                        if (firstPage) {
                            loadingView.dismissLoadingView();
                        }
                        adapter.setFooterState(8);
                        if(!isGpsEnabled() && !isWifiConnected(NearbyActivity.this)){
                            showGpsDialog();
                        }else {
                            showLocationPermissionDialog();
                        }
                    }
                }
            });
        } else {
            loadingMore = false;
            swiperefreshlayout.setRefreshing(false);
            if (firstPage) {
                loadingView.dismissLoadingView();
            }
            adapter.setFooterState(8);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 124 is handled here.
        if (requestCode == 124) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Same fix handling as requestLocation, except that a failed fix only shows a
                // dialog and leaves loadingMore, the refresh spinner and the footer as they are.
                locationHelper.startLocation(locationClient, new LocationHelper.LocationCallback() {
                    @Override
                    public void response(BaiduEntity entity) {
                        if (entity.getLongitude() != null && entity.getLongitude() != Double.MIN_VALUE) {
                            longitude = entity.getLongitude().toString();
                            latitude = entity.getLatitude().toString();
                            if (StringUtils.isEmpty(longitude)) {
                                longitude = "";
                            }
                            if (StringUtils.isEmpty(latitude)) {
                                latitude = "";
                            }
                            loadNearby(longitude, latitude);
                            handler.sendEmptyMessage(RESET_LOACTIONCLIENT);
                        } else {
                            if (!isGpsEnabled() && !isWifiConnected(NearbyActivity.this)) {
                                showGpsDialog();
                            } else {
                                showLocationPermissionDialog();
                            }
                        }
                    }
                });
            } else {
                //如果用户没有允许权限的话，则后面无法进行
                finish();
                Toast.makeText(this, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showGpsDialog() {
        createGpsDialog().showInfo("请检查是否开启GPS或Wifi", "去设置", "取消");
    }

    /**
     * Sends one nearby request with the given coordinates and with the filter and page values as
     * they are at the moment of the call; onDestroy nulls nearbyRequest, so it is recreated here
     * if needed.
     */
    private void loadNearby(final String longitude, final String latitude) {
        if(nearbyRequest == null){
            nearbyRequest = new ApiClient<>();
        }
        nearbyRequest.getNearbyList(longitude, latitude, filterType, filterSex, filterRange, page, className, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                // The result is cast to NearbyEntity and passed on to handleSuccess.
                handleSuccess((NearbyEntity)obj);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                LogUtil.log(className, longitude + "," + latitude + "," + filterType + "," +
                        filterSex + "," + filterRange + "," + page);
                // Only the first load shows the full-screen loading view; later pages rely on the
                // footer.
                if (firstPage) {
                    loadingView.showLoading(true);
                }
            }

            @Override
            public void onError(Request request, Exception ex, int responeId) {
                loadingMore = false;
                if (firstPage) {
                    // responeId is passed to the failed view, whose click re-runs the whole load,
                    // starting with a new fix.
                    loadingView.showFailed(true, responeId);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestLocation();
                        }
                    });
                } else {
                    adapter.setFooterState(8);
                }
            }

            public void handleSuccess(NearbyEntity nearbyEntity) {
                // Runs ResultCallback's own onSuccess, then clears loadingMore before handling the
                // result.
                super.onSuccess(nearbyEntity);
                loadingMore = false;
                handleNearbyResult(nearbyEntity);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // The null check covers the view field having been cleared by the binding's
                // unbind.
                if (swiperefreshlayout != null) {
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                }
            }
        });
    }

    private void handleNearbyResult(NearbyEntity entity) {
        // A non-zero ret is treated as a failure and shown with that value, the same way as a
        // request error.
        if (entity.getRet() != 0) {
            if (firstPage) {
                loadingView.showFailed(true, entity.getRet());
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestLocation();
                    }
                });
            } else {
                adapter.setFooterState(8);
            }
        } else {
            if (firstPage) {
                loadingView.dismissLoadingView();
                // Once any successful result has arrived, later failures go to the footer.
                firstPage = false;
            }
            if (entity.getData().size() != 0) {
                // Page 1 replaces the list and later pages append to it; both move page on, e.g. 1
                // to 2, then 2 to 3.
                if (page == 1) {
                    adapter.clear();
                    adapter.addItems(entity.getData());
                    page++;
                } else {
                    adapter.addItems(entity.getData());
                    page++;
                }
                adapter.setFooterState(6);
            } else {
                if (page == 1) {
                    // An empty first page turns the full-screen views back on and leaves page at
                    // 1, because the decrement here and the increment below cancel out (1 to 0 to
                    // 1), so a retry asks for page 1 again.
                    firstPage = true;
                    loadingView.showEmpty(R.mipmap.icon_empty, "附近咋一个人都没有呢");
                    page--;
                    loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading(true);
                            requestLocation();
                        }
                    });
                } else {
                    // An empty later page sets footer state 7 and still advances page, e.g. 3 to
                    // 4.
                    adapter.setFooterState(7);
                }
                page++;
            }
        }
    }

    /**
     * Builds a dialog whose confirm button opens the general system settings screen rather than a
     * specific settings page.
     */
    private ConfirmDialog createGpsDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this, R.style.DialogTheme);
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed so that neither case runs against the fields nulled below;
        // the reset case would otherwise use locationClient after it is nulled.
        handler.removeMessages(FootView_GET_DATA_AGAIN);
        handler.removeMessages(RESET_LOACTIONCLIENT);
        layoutManager = null;
        nearbyRequest = null;
        locationClient = null;
        locationHelper = null;
        filterDialog = null;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * 是否连接WIFI
     */
    private static boolean isWifiConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWiFiNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mWiFiNetworkInfo != null) {
            return mWiFiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }

    /**
     * Checks only the GPS provider, not network-based location.
     */
    private boolean isGpsEnabled() {
        LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
