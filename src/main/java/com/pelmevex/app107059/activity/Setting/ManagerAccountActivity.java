/*
 * Manages the accounts saved on the device in a list with a swipe-to-delete menu. On start,
 * loadAccounts makes sure the logged-in user is stored locally and fills the adapter; initView
 * then attaches it to the list. Deleting a non-current account removes it from the database and
 * the list. Deleting the current account logs out through AccountUtil and restarts
 * MainTabActivity. Bus events keep the list and current uid up to date while the screen is
 * registered.
 */
package com.pelmevex.app107059.activity.Setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.DialogUtil;

import com.pelmevex.app107059.MainTabActivity;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Setting.adapter.AccountManagerAdapter;
import com.pelmevex.app107059.js.system.SystemCookieUtil;
import com.pelmevex.app107059.util.AccountUtil;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import swipemenu.SwipeMenu;
import swipemenu.SwipeMenuBridge;
import swipemenu.SwipeMenuCreator;
import swipemenu.SwipeMenuItem;
import swipemenu.SwipeMenuItemClickListener;

import java.util.List;

import config.AppConfig;
import dao.UserLoginDao;
import event.AccountEvent;
import session.LoginStateManager;
import account.UserManager;

public class ManagerAccountActivity extends BaseActivity implements SwipeMenuItemClickListener {
	public void backClick(View view) {
		onBackPressed();// 返回
	}

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.recyclerView)
	SwipeMenuRecyclerView recyclerView;//账号列表

	public AccountManagerAdapter accountAdapter;
	public LinearLayoutManager layoutManager;
	public ProgressDialog progressDialog;

	@Override
	public void init(Bundle savedInstanceState) {
		setContentView(R.layout.activity_manager_account);
		setSlideBack();
		ButterKnife.bind(this);
		toolbar.setContentInsetsAbsolute(0, 0);
		// Registered here and unregistered in onDestroy; the handler methods below run only in
		// between.
		MyApplication.getBus().register(this);
		// Must run before initView, which attaches the adapter and layout manager created here;
		// reversing the calls would attach null objects.
		loadAccounts();//加载账号
		initView();//初始化相关view
	}


	public final void initView() {
		recyclerView.setAdapter(accountAdapter);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setSwipeMenuCreator(swipeMenuCreator);
		recyclerView.setSwipeMenuItemClickListener(this);
		progressDialog = DialogUtil.createProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Message reads "logging out", shown while AccountUtil.logout is running.
		progressDialog.setMessage("正在退出登录");
	}

	@Override
	public void onBackPressed() {
		// Leaving after the adapter reports a needed restart relaunches MainTabActivity with the
		// restart extra before this screen finishes.
		if (accountAdapter != null && accountAdapter.needsRestart()) {
			Intent intent = new Intent(mContext, MainTabActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("restart", true);
			startActivity(intent);
		}
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		MyApplication.getBus().unregister(this);
	}

	/** 侧滑菜单创建者 */
	public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
		@Override
		public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
			// Every account row gets a delete item; the leading row opens no swipe menu.
			if (position >= 1 && position <= accountAdapter.getData().size()) {
				// Button width is 70dp converted to pixels for the current screen density.
				int width = DensityUtil
						.dp2px(mContext, 70);
				SwipeMenuItem deleteItem = new SwipeMenuItem(mContext).setBackground(new ColorDrawable(Color.rgb(249, 63, 37))).setText("删除")
						.setTextColor(Color.WHITE).setTextSize(16).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
				rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧滑菜单
			}
		}
	};

	/**
	 * Only the single row with the given id is refreshed, not the whole list.
	 */
	public void onEventMainThread(AccountEvent event) {
		int id = event.getId();
		accountAdapter.refreshItem(id);
	}

	/**
	 * Reloads the full account list from storage whenever user info changes.
	 */
	public void onEvent(UpdateUserInfoEvent event) {
		List<UserLoginEntity> users = AccountUtil.getAccounts();
		accountAdapter.setData(users);
	}

	/**
	 * app登录事件.
	 */
	public void onEventMainThread(LoginEvent loginEvent) {
		int uid = loginEvent.getUid();
		accountAdapter.setCurrentUid(uid);
		LoginStateManager.getInstance().refresh();
	}

	@Override
	public void onItemClick(SwipeMenuBridge meunBridge, int adapterPosition, int direction, int menuPosition) {
		meunBridge.closeMenu();// 关闭菜单
		// Only direction 0 is acted on; any other direction just closes the menu.
		if (direction == 0) {
			// Adapter rows are offset by one from the data list, so adapterPosition 2 maps to data
			// index 1.
			int currentPosition = (adapterPosition - 1);
			// The account being deleted is the logged-in one, so it goes through a full logout
			// instead of a plain delete.
			if (accountAdapter.getCurrentPosition() == adapterPosition) {
				logoutAccount(currentPosition);
			} else {
				// Deleted from the database first, then from the in-memory list, then the list is
				// redrawn.
				UserLoginDao.getInstance().delete(accountAdapter.getData().get(currentPosition));
				accountAdapter.getData().remove(currentPosition);
				accountAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * loadAccounts:加载账号列表 .
	 */
	public final void loadAccounts() {
		accountAdapter = new AccountManagerAdapter(ManagerAccountActivity.this);
		layoutManager = new LinearLayoutManager(ManagerAccountActivity.this);
		List<UserLoginEntity> list = AccountUtil.getAccounts();
		// If the current uid has no stored entry, the current user, when present, is saved and the
		// list is read again, so the logged-in account appears in the list.
		if (AccountUtil.findAccount(UserManager.getInstance().getUid()) == null) {//当前登录账号在本地账号列表中没有找到,存入本地账号列表
			if (UserManager.getInstance().getCurrentUser() != null) {
				AccountUtil.saveAccount(UserManager.getInstance().getCurrentUser());
			}
			list = AccountUtil.getAccounts();// 重新加载一遍
		}

		accountAdapter.setData(list);
	}

	/**
	 * logoutAccount:退出当前登录 .
	 */
	public final void logoutAccount(final int position) {
		// onStart shows the spinner. onSuccess clears the config login state and cookies, deletes
		// the stored account at the given data index, and relaunches MainTabActivity. onFailure
		// hides the spinner and shows a toast.
		AccountUtil.logout(new AccountUtil.LogoutCallback() {

			@Override
			public void onStart() {
				progressDialog.show();
			}

			@Override
			public void onSuccess() {
				AppConfig.getInstance().onLogout();
				SystemCookieUtil.removeCookie();
				// position is the data index computed at swipe time, so the list must not have
				// changed before this runs.
				UserLoginDao.getInstance().delete(accountAdapter.getData().get(position));
				Intent intent = new Intent(mContext, MainTabActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("restart", true);
				startActivity(intent);
			}

			@Override
			public void onFailure(String msg) {
				progressDialog.dismiss();
				Toast.makeText(mContext, "退出登录失败……", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void setAppTheme() {

	}
}
