/*
 * Lists temporary videos from VideoService in a three-column grid where items of view type 3 take
 * a full row. The top-right label toggles the adapter's edit mode. init finds the views, reads the
 * video list and the "content" extra, then builds the grid and adapter. onResume reads the list
 * again and refreshes the adapter, and a CloseEvent on the bus finishes the screen.
 */
package com.pelmevex.app107059.activity.Pai;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Pai.adapter.TempVideoAdapter;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.entity.pai.TempVideoEntity;
import com.pelmevex.app107059.event.video.CloseEvent;
import com.pelmevex.app107059.service.VideoService;
import com.wangjing.utilslibrary.LogUtil;

import java.util.List;

/**
 * 临时视频列表界面
 */
public class TempVideoActivity extends BaseActivity implements View.OnClickListener {
	private RecyclerView recyclerView;
	private GridLayoutManager layoutManager;
	private TempVideoAdapter adapter;
	private RelativeLayout finishLayout;
	private TextView toolRight;
	private List<TempVideoEntity> videoList;
	/**
	 * Read from the "content" extra and passed to the adapter through setContent.
	 */
	private String content;

	@Override
	protected void initLayout() {
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setContentView(R.layout.activity_temp_video);
		MyApplication.getBus().register(this);
		initViews();
		requestGlobalAd();
		// Must follow initViews and requestGlobalAd, because it uses the found views and needs
		// videoList and content to build the adapter.
		clearCurrentActivity();
	}

	private void clearCurrentActivity() {
		// Three columns, so a full-row item has span size 3.
		layoutManager = new GridLayoutManager(this, 3);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int i) {
				// view type 3 spans the whole row
				if (adapter.getItemViewType(i) == 3) {
					return 3;
				}
				return 1;
			}
		});
		adapter = new TempVideoAdapter(this, videoList);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		adapter.setContent(content);
		finishLayout.setOnClickListener(this);
		toolRight.setOnClickListener(this);
	}

	private void requestGlobalAd() {
		// The service is initialised before its list is read, and both are repeated on every
		// resume.
		VideoService.init();
		videoList = VideoService.getVideoList();
		LogUtil.print("--------videoentity size:" + videoList.size());
		try {
			// Becomes "" only if reading the extra throws; a missing extra leaves it null.
			content = getIntent().getStringExtra("content");
		} catch (Exception e) {
			content = "";
		}
	}

	private void initViews() {
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);
		toolRight = (TextView) findViewById(R.id.tool_right);
	}

	@Override
	protected void onResume() {
		super.onResume();
		requestGlobalAd();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_finish:
			closeWithAnimation();
			break;

		case R.id.tool_right:
			// The label text holds the mode: "编辑" (edit) switches to "完成" (done) and back, and
			// each tap also toggles the adapter's edit mode.
			if (toolRight.getText().toString().equals("编辑")) {
				toolRight.setText("完成");
			} else {
				toolRight.setText("编辑");
			}
			adapter.toggleEditMode();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back closes with the same slide-out as the close button; the key event is still passed
		// to the superclass afterwards.
		case KeyEvent.KEYCODE_BACK:
			closeWithAnimation();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void closeWithAnimation() {
		finish();
		// Called right after finish, so this screen slides out toward the top with no enter
		// animation.
		overridePendingTransition(0, R.anim.slide_out_top);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in init; without it the bus would keep delivering
		// CloseEvent to a destroyed screen.
		MyApplication.getBus().unregister(this);
	}

	/**
	 * Any CloseEvent posted to the bus finishes this screen, without the slide-out animation.
	 */
	public void onEvent(CloseEvent clickEvent) {
		finish();
	}
}
