/*
 * Base activity for the app's screens: onCreate runs the subclass hooks in a fixed order
 * (onBeforeCreate, stored font scale, initLayout, setAppTheme, super.onCreate, status bar height,
 * onPrepare, init) and then records the class name with ActivityStackManager. setContentView lays
 * a shared LoadingView over the android content frame. onResume registers the screen as the
 * application's current activity and, once per day while the app is still starting, asks for a
 * global ad one second later. A random entry is shown in a dialog when it is active and within its
 * time window. The rest are helpers for slide-back, toolbars, status bar styling, the keyboard and
 * debug functions.
 */
package com.pelmevex.app107059.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app107059.MainTabActivity;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Forum.PostActivity;
import com.pelmevex.app107059.activity.StartActivity;
import com.pelmevex.app107059.activity.WebviewActivity;
import com.pelmevex.app107059.entity.home.GlobalAdEntity;
import com.pelmevex.app107059.entity.home.GlobalAdEntity.GlobalAdDataEntity;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.loader.ActivityListRequest;
import com.pelmevex.app107059.util.ActivityStackManager;
import lib.app.main.util.AdStatistics;
import com.pelmevex.app107059.util.DateUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.pelmevex.app107059.util.PreferenceUtil;
import com.pelmevex.app107059.util.ScreenUtil;
import statusbar.StatusBarUtil;
import com.pelmevex.app107059.util.StringUtils;
import com.pelmevex.app107059.wedgit.GlobalAdDialog;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.wedgit.LoadingView;
import com.pelmevex.app107059.wedgit.switchlayout.SwitchLayoutUtil;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrListener;
import com.r0adkll.slidr.model.SlidrPosition;
import okhttp3.Request;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import com.qianfanyun.base.wedgit.DebugSwitch;
import debug.DebugFunction;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AutoLayoutActivity {
	/**
	 * Both fields hold this activity; onCreate assigns context again, so either can be used once
	 * init runs.
	 */
	protected Context context = this;
	public Context mContext = this;
	/**
	 * Set only by setActivityTheme for theme index 0; other indices leave it at 0. It is passed to
	 * every Slidr builder below.
	 */
	protected int primaryColor;//主题色

	protected int secondaryColor;
	protected MyApplication application;

	/**
	 * Stays 0 when statusBarEnabled is false; it is passed to the LoadingView constructor, so it
	 * must be known before setContentView runs.
	 */
	private int statusBarHeight = 0;// 状态栏高度
	/**
	 * Read by both setContentView overloads and by initExtraViews, so setIsShowLoadingView must be
	 * called before them to have any effect.
	 */
	private boolean showLoadingView = true;// 是否展示进度条
	/**
	 * Read by the slide listener only when the slide-back finishes, not when it is attached.
	 */
	private boolean goMainOnSlideBack = false;
	protected LoadingView loadingView;// 进度条控件
	/**
	 * Whenever this class creates the loading view, it assigns the same object to both fields.
	 */
	protected LoadingView mLoadingView;// loadingView, under the name the subclasses use

	/**
	 * Fetched lazily on the first hideKeyboard call and reused afterwards.
	 */
	private InputMethodManager inputMethodManager = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before the font scale and the theme are set, so a subclass can change fields here,
		// for example setBarStatus.
		onBeforeCreate(savedInstanceState);

		//统一全局字体
		float fontSize = PreferenceUtil.getInstance().getFloat("font", 1.0f);
		Resources resources = getResources();
		Configuration configuration = resources.getConfiguration();
		configuration.fontScale = fontSize;
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());

		//初始化布局
		initLayout();
		// The theme is set before super.onCreate and before any content view, so inflated views
		// take its attributes.
		setAppTheme();
		super.onCreate(savedInstanceState);
		// 启用状态栏时获取状态栏的高度
		if (statusBarEnabled) {
			statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
		}
		// onResume, onPause and onDestroy use this reference, so onCreate has to finish before
		// they run.
		application = (MyApplication) getApplicationContext();

		this.context = this;

		// onPrepare and then init both run after application and context are set and after
		// super.onCreate.
		onPrepare();
		//设置参数
		init(savedInstanceState);
		//记录当前Activity
		ActivityStackManager.getInstance().addActivity(this.getClass().getName());

		PushAgent.getInstance(context).onAppStart();   //友盟推送


	}

	/**
	 * 初始化布局
	 */
	protected void initLayout() {
	}

	/**
	 * 设置主题，在super.onCreate之前调用
	 */
	public void setAppTheme() {
		setActivityTheme();
	}

	/**
	 * onCreate的最开始调用
	 */
	protected void onBeforeCreate(Bundle savedInstanceState) {
	}

	/**
	 * init之前调用
	 */
	protected void onPrepare() {
	}

	/**
	 * 初始化参数
	 */
	protected abstract void init(Bundle savedInstanceState);

	/**
	 * 设置是否展示进度条，默认显示
	 */
	public void setIsShowLoadingView(boolean showLoadingView) {
		this.showLoadingView = showLoadingView;
	}

	/**
	 * 设置布局，默认包含进度条，取消进度条请setIsShowLoadingView
	 */
	@Override
	public void setContentView(int layoutResID) {
		// The loading view is created only once and added to the content frame after the layout is
		// inflated, so it is drawn above the layout.
		if (showLoadingView) {// 展示进度条开关
			if (this.loadingView == null) {
				loadingView = new LoadingView(context, statusBarHeight);
				mLoadingView = loadingView;
			}

			super.setContentView(layoutResID);
			FrameLayout contentView = (FrameLayout) this
					.findViewById(android.R.id.content);
			contentView.addView(loadingView);

			// When the debug string resource equals "true", the class name is drawn in red, 30 dp
			// below the top of the content frame. The margins are set on the
			// FrameLayout.LayoutParams the frame gave the TextView when it was added.
			String debug = ScreenUtil.getString(R.string.debug);
			if (debug.equals("true")) {
				//显示activity
				TextView tv = new TextView(this);
				tv.setText(this.getClass().getName());
				tv.setTextColor(Color.RED);
				contentView.addView(tv);
				LayoutParams layoutParams = (LayoutParams) tv
						.getLayoutParams();
				layoutParams.setMargins(0, ScreenUtil.dip2px(this, 30.0f), 0, 0);
			}

		} else {// 不展示进度条
			super.setContentView(layoutResID);

		}
	}

	/**
	 * 打开界面的动画效果
	 */
	public void setEnterSwichLayout() {
		// Any animation failure is printed and swallowed, so opening the screen goes on.
		try {
			SwitchLayoutUtil.startEnterAnimation(this, false, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 退出时候的动画
	 */
	public void setExitSwichLayout() {
		try {
			SwitchLayoutUtil.startExitAnimation(this, true, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		try {
			// The screen is finished first and the exit animation is started afterwards; failures
			// in either are only printed.
			finish();
			setExitSwichLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set before the ad check below, which then tests this activity's own type through
		// getCurrentActivity.
		application.setCurrentActivity(this);
		MobclickAgent.onResume(this);
		String lastOpenDate = PreferenceUtil.getInstance().getGlobalAdDate();
		// Takes the first 10 digits of the millisecond time, which is the time in seconds, and
		// formats it as yyyy-MM-dd. The string compare is greater than 0 when today sorts after
		// the stored date, and that resets the shown-today flag.
		String open = DateUtil.formatTimestamp(String.valueOf(System.currentTimeMillis()).substring(0, 10), "yyyy-MM-dd");
		LogUtil.print("上次打开的时间：" + lastOpenDate + " 当前时间：" + open);
		if (open.compareTo(lastOpenDate) > 0) {//判断是否已到新的一天
			PreferenceUtil.getInstance().setGlobalAdShown(false);
		}
		//应用刚启动且当天未展示过全局广告时才去请求广告数据
		if (application.isOpenApp() && !PreferenceUtil.getInstance().isGlobalAdShown()) {
			if (!(application.getCurrentActivity() instanceof StartActivity)//非启动页
					&& !(application.getCurrentActivity() instanceof PostActivity)
					&& !(application.getCurrentActivity() instanceof WebviewActivity)){
				// 延时请求全局广告
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						LogUtil.print("***请求全局广告数据***");
						requestGlobalAd();
					}
				}, 1000);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cleared only if this activity is still the registered one; see clearCurrentActivity.
		clearCurrentActivity();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// The current activity, the switch-layout state and the stack entry are released before
		// super.onDestroy.
		clearCurrentActivity();
		SwitchLayoutUtil.clear();

		ActivityStackManager.getInstance().removeActivity(this.getClass().getName());

		super.onDestroy();
	}

	private void clearCurrentActivity() {
		// The equality check stops an older screen from unregistering a newer one that already set
		// itself in its own onResume, for example when the older screen is destroyed after the
		// newer one resumed.
		if (this.equals(application.getCurrentActivity())) {
			application.setCurrentActivity(null);
		}
	}

	/**
	 * 回到主页面并finish当前界面
	 */
	protected void finishToMain() {
		// A count of 1 means only this screen is recorded, so the main tabs are started in a new
		// task before finishing; with more screens recorded it just finishes.
		if (ActivityStackManager.getInstance().getActivityCount() == 1) {
			Intent intent = new Intent(context, MainTabActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
		finish();
	}

	/** Makes the loading view before a view binding's root becomes the content. */
	public void initExtraViews() {
		// Use before setContentView(View): the view is created only when loading views are on and
		// none exists yet.
		if (showLoadingView && loadingView == null) {
			loadingView = new LoadingView(context, statusBarHeight);
			mLoadingView = loadingView;
		}
	}

	/** A binding's root as the content, with the loading view (initExtraViews) drawn above it. */
	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		// The parent check keeps the loading view from being added a second time if it is already
		// attached.
		if (loadingView != null && loadingView.getParent() == null) {
			((FrameLayout) findViewById(android.R.id.content)).addView(loadingView);
		}
	}

	/** A short toast on this screen. */
	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/** finishToMain, under the name the screens call. */
	public void finishAndGoToMain() {
		finishToMain();
	}

	/**
	 * 设置界面的基本样式
	 */
	public void setActivityTheme() {
		// Only index 0 is handled; any other stored index sets no theme and no primaryColor here.
		int themeIndex = PreferenceUtil.getInstance().getThemeIndex();//根据设置主题去设置界面的主题
		switch (themeIndex) {
			case 0:
				setTheme(R.style.AppTheme);
				primaryColor = ContextCompat.getColor(this,
						R.color.color_traneeeeee);
				break;
		}
	}

	/**
	 * 设置能否滑动返回和滑动返回时候是否需要返回主页
	 */
	public void setSlidrCanBackIsGoMain(boolean isBackMain) {
		// The flag is stored before attaching, and the listener reads it when a slide-back
		// completes.
		goMainOnSlideBack = isBackMain;

		// Same configuration as setSlidrCanBack, except that this listener's b() can go back to
		// the main tabs.
		Slidr.attach(this, new SlidrConfig.Builder()
				.a(primaryColor)
				.b(secondaryColor)
				.position(SlidrPosition.LEFT)
				.b(1.0f)
				.c(Color.BLACK)
				.c(0.8f)
				.d(0.0f)
				.e(1000.0f)
				.f(.33f)
				.edge(true)
				.a(150.0f)
				.listener(new SlidrListener() {
					@Override
					public void b() {
						//判断是否需要返回主页
						if (goMainOnSlideBack) {
							// finishToMain opens the main tabs only when this is the last recorded
							// screen; otherwise it only finishes.
							finishToMain();
						}
					}

					@Override
					public void a() {
					}

					@Override
					public void onSlideChange(float percent) {
					}

					@Override
					public void onSlideStateChanged(int state) {
					}
				}).build());
	}

	/**
	 * 设置滑动返回效果
	 */
	public void setSlidrCanBack() {

		// Same builder values as setSlidrCanBackIsGoMain, with a listener whose methods do
		// nothing.
		Slidr.attach(this, new SlidrConfig.Builder()
				.a(primaryColor)
				.b(secondaryColor)
				.position(SlidrPosition.LEFT)
				.b(1.0f)
				.c(Color.BLACK)
				.c(0.8f)
				.d(0.0f)
				.e(1000.0f)
				.f(.33f)
				.edge(true)
				.a(150.0f)
				.listener(new SlidrListener() {
					@Override
					public void a() {
					}

					@Override
					public void onSlideChange(float percent) {
					}

					@Override
					public void onSlideStateChanged(int state) {
					}

					@Override
					public void b() {
					}
				}).build());
	}

	/**
	 * 设置滑动返回的样式，透明
	 */
	public void setSlidrCanBackTransparent() {

		// Differs from setSlidrCanBack only in passing .25f instead of .33f to f and in having no
		// listener.
		Slidr.attach(this, new SlidrConfig.Builder()
				.a(primaryColor)
				.b(secondaryColor)
				.position(SlidrPosition.LEFT)
				.b(1.0f)
				.c(Color.BLACK)
				.c(0.8f)
				.d(0.0f)
				.e(1000.0f)
				.f(.25f)
				.edge(true)
				.a(150.0f)
				.build());
	}

	/**
	 * 初始化状态栏
	 */
	public void setStatusBarColor() {
		//5.0以上设置状态栏透明，实现全屏
		if (Build.VERSION.SDK_INT >= 21) {
			// From API 21, translucent bars are cleared and the layout extends behind transparent
			// status and navigation bars; below 21 nothing changes.
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
					| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);//状态栏颜色
			window.setNavigationBarColor(Color.TRANSPARENT);//底部导航栏颜色
		}
	}

	/**
	 * 是否需要状态栏
	 */
	private boolean statusBarEnabled = true;// 是否启用状态栏高度

	public void setBarStatus(boolean barStatus) {
		statusBarEnabled = barStatus;
	}


	/**
	 * 场景中返回的数据
	 */
	public void onReturnSceneData(HashMap<String, Object> data) {
	}

	
	/**
	 * 处理悬浮框权限申请的返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0xffff is handled. Below API 23 the condition is always false, so the
		// toast is shown there too.
		if (requestCode == 0xffff){ 
			LogUtil.printWithTag("BaseActivity", "requestCode===>" + requestCode);
			// 适配6.0，在真正开启了悬浮框权限后才进行相关操作
			if (Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(this)) {
				MyApplication.getInstance().dealwith_ret(2006);
			} else {
				Toast.makeText(this, "悬浮框权限未开启", Toast.LENGTH_SHORT).show();
			}
		}			
	}

	
	protected void initToolbar(Toolbar mToolbar,final String mTitle){
		// Zero insets remove the toolbar's default start and end padding.
		mToolbar.setContentInsetsAbsolute(0, 0);

		TextView toolbar_title = (TextView) mToolbar.findViewById(R.id.tv_toolbar_title);
		// Each view is looked up by id and skipped when absent, so toolbars without a title or a
		// back area still work.
		if (toolbar_title != null) {
			toolbar_title.setVisibility(View.VISIBLE);
			toolbar_title.setText(mTitle);
		}
		View mFinish = mToolbar.findViewById(R.id.rl_finish);
		if (mFinish != null) {
			mFinish.setVisibility(View.VISIBLE);
			mFinish.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The keyboard is hidden first, then onBackPressed finishes the screen and
					// plays the exit animation.
					hideKeyboard();
					onBackPressed();
				}
			});
		}
	}
	
	
	/**
	 * @param mToolbar 添加toolbar
		@param mTitle 头部标题
		@param isMainexit  是否退出到主界面
	 * */
	protected void initToolbarWithMode(Toolbar mToolbar,final String mTitle,
			final boolean isMainexit){
		mToolbar.setContentInsetsAbsolute(0, 0);

		TextView toolbar_title = (TextView) mToolbar.findViewById(R.id.tv_toolbar_title);
		if (toolbar_title != null) {
			toolbar_title.setVisibility(View.VISIBLE);
			toolbar_title.setText(mTitle);
		}
		View mFinish = mToolbar.findViewById(R.id.rl_finish);
		if (mFinish != null) {
			mFinish.setVisibility(View.VISIBLE);
			mFinish.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Unlike initToolbar, this back button neither hides the keyboard nor plays
					// the exit animation.
					if(isMainexit){
						finishToMain();
					}else{
						finish();
					}
		 			
				}
			});
		}
	}
	
	/**
	 * 将Ftagment添加到rootLayout上
	 * @param layoutId 需要添加的图层
	 * @param fragment 需要添加的碎片
	 */
	public void loadRootFragment(int layoutId,BaseFragment fragment){
		// replace removes any fragment already in layoutId. commit is asynchronous and throws
		// IllegalStateException if the activity state has already been saved.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		//将fragment放到layoutId的布局上
		ft.replace(layoutId,fragment);
		ft.commit();

	}


	/**
	 * 请求全局广告
	 */
	private void requestGlobalAd(){
		ActivityListRequest globalAdRequest = new ActivityListRequest();
		globalAdRequest.getGlobalAd(new ResultCallback<GlobalAdEntity>() {
			@Override
			public void onSuccess(GlobalAdEntity response) {
				super.onSuccess(response);
				try {
					// An empty data list makes nextInt(0) throw IllegalArgumentException, which
					// the catch below prints; with 3 entries, any index from 0 to 2 can be picked.
					if (response.getRet() == 0) {
						if (response.getData() != null) {
							List<GlobalAdDataEntity> dataEntities = response.getData();//所有广告数据
							Random random = new Random();
							final GlobalAdDataEntity globalAdDataEntity = dataEntities.get(random.nextInt(dataEntities.size()));//随机取其中一个

							// The current time in seconds, compared with the entry's start and end
							// times; both ends count as inside the window.
							final String longTime = String.valueOf(System.currentTimeMillis()).substring(0, 10);

							// Cleared before the status, image and time checks, so no further
							// requests are made on resume even if this entry is not shown.
							application.setOpenApp(false);//后台请求广告完成，说明已经启动完成
							if (globalAdDataEntity.getStatus() == 1) {//都准备就绪，显示
								if(globalAdDataEntity.getAttaches() == null){//找不到图片资源
									return;
								}

								if(globalAdDataEntity.getStart_time() <= Long.valueOf(longTime)
										&& Long.valueOf(longTime) <= globalAdDataEntity.getEnd_time()) {//在时间范围内
									LogUtil.print("***全局广告开启***");
									final GlobalAdDialog payDialog;
									int height = globalAdDataEntity.getAttaches().getHeight();
									int width = globalAdDataEntity.getAttaches().getWidth();
									payDialog = new GlobalAdDialog(context, width,
											height);
									String path = globalAdDataEntity.getAttaches().getUrl();
									int is_ad = globalAdDataEntity.getIs_ad();
									// The shown flag and the date are stored only when the dialog
									// is actually shown with a non-empty image URL.
									if (!StringUtils.isEmpty(path)) {
										payDialog.showAd(path,is_ad);
										PreferenceUtil.getInstance().setGlobalAdShown(true);//当天不再显示
										String time = DateUtil.formatDate(String.valueOf(System.currentTimeMillis()).substring(0, 10));//显示时间
										PreferenceUtil.getInstance().setGlobalAdDate(time);

										payDialog.getCloseView().setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												payDialog.dismiss();//关闭窗口
											}
										});
										payDialog.getAdImageView().setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {//跳转界面
												// Opens the entry's direct target, reports the click
												// only for a nonzero id, then closes the dialog.
												ScreenUtil.jumpToDirect(context, globalAdDataEntity.getDirect(), 0);
												//统计广告点击率
												if(globalAdDataEntity.getId()!=0){
													AdStatistics.report(globalAdDataEntity.getId(),2,33);
												}
												payDialog.dismiss();//关闭窗口
											}
										});
									}

								}
							}
						}
					}

				}catch (Exception e){
					e.printStackTrace();
				}

			}

			@Override
			public void onBefore(Request request) {
				super.onBefore(request);
			}

			@Override
			public void onAfter() {
				super.onAfter();
			}

			@Override
			public void onError(Request request, Exception e, int responseCode) {
				super.onError(request, e, responseCode);
			}
		});
	}

	/**
	 * 隐藏键盘
	 */
	protected void hideKeyboard() {
		try {
			if (inputMethodManager == null) {
				inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			}
			// With no focused view there is no window token to use, so nothing is hidden.
			if (getCurrentFocus() != null) {
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 滑动返回
	 */
	public void setSlideBack() {
		setSlidrCanBack();
	}

	/**
	 * 带返回键和标题的toolbar
	 */
	public void setBaseBackToolbar(Toolbar toolbar, String title) {
		initToolbar(toolbar, title);
	}

	/**
	 * 设置统一的标题样式
	 */
	public void setUniversalTitle(TextView titleView) {
		if (titleView != null) {
			titleView.getPaint().setFakeBoldText(true);
		}
	}

	/**
	 * 状态栏图标深色(true)或浅色(false)
	 */
	public void setStatusBarIconDark(boolean dark) {
		// Applies from API 23. It reads the current flags and toggles only the light-status-bar
		// bit, which gives dark icons, so the fullscreen flags set by setStatusBarColor are kept.
		if (Build.VERSION.SDK_INT >= 23) {
			View decor = getWindow().getDecorView();
			int flags = decor.getSystemUiVisibility();
			if (dark) {
				flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			} else {
				flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			}
			decor.setSystemUiVisibility(flags);
		}
	}

	protected void hideSoftKeyboard() {
		hideKeyboard();
	}

	/**
	 * Filled only while DebugSwitch is enabled at the moment addDebugFunction is called.
	 */
	private final List<DebugFunction> debugFunctions = new ArrayList<>();

	/**
	 * 调试功能：调试开关打开时登记，由调试者调用
	 */
	protected void addDebugFunction(DebugFunction function) {
		if (DebugSwitch.isEnabled()) {
			debugFunctions.add(function);
		}
	}

	/**
	 * Returns the list itself, not a copy, so callers see later additions and can change it.
	 */
	public List<DebugFunction> getDebugFunctions() {
		return debugFunctions;
	}
}
