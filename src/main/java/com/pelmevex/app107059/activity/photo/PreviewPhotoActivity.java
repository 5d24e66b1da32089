/*
 * Shows a list of image paths, passed in the launching intent under "list", in a swipeable pager
 * with a position counter, and lets the user delete images before going back. init binds the
 * views, attaches the slide gesture, reads the list and builds the adapter, then wires the
 * listeners, which all share photoList. The finish area, back press, a Slidr listener callback and
 * deleting the last image each put the current list into the result, so the caller gets it with
 * deletions applied.
 */
package com.pelmevex.app107059.activity.photo;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.activity.photo.adapter.PhotoPagerAdapter;
import com.pelmevex.app107059.activity.photo.photodraweeview.MultiTouchViewPager;
import com.pelmevex.app107059.base.BaseActivity;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrListener;
import com.r0adkll.slidr.model.SlidrPosition;

import java.io.Serializable;
import java.util.List;

public class PreviewPhotoActivity extends BaseActivity {

	@BindView(com.pelmevex.app107059.R.id.toolbar)
	Toolbar toolbar;
	@BindView(com.pelmevex.app107059.R.id.tv_select)
	TextView tv_select;
	@BindView(com.pelmevex.app107059.R.id.rl_finish)
	RelativeLayout rl_finish;
	@BindView(com.pelmevex.app107059.R.id.btn_del)
	Button btn_del;
	@BindView(com.pelmevex.app107059.R.id.viewpager)
	MultiTouchViewPager viewpager;

	private List<String> photoList;
	private PhotoPagerAdapter adapter;

	@Override
	protected void initLayout() {

	}


	@Override
	protected void init(Bundle savedInstanceState) {
		setContentView(com.pelmevex.app107059.R.layout.activity_selectphoto);

		// Binding has to follow setContentView, because ButterKnife looks the views up in the
		// layout that call inflates.
		ButterKnife.bind(this);
		setActivitySlidrCanBack();
		// Fills photoList and the adapter, which the delete and page listeners wired next depend
		// on.
		clearCurrentActivity();
		bindListeners();
	}

	private void clearCurrentActivity(){
		try {
			// This cast is unchecked. A missing extra gives null and a non-List extra throws, and
			// both cases, like an empty list, close the activity.
			photoList = (List<String>) getIntent().getSerializableExtra("list");
			if(photoList==null||photoList.isEmpty()){
				Toast.makeText(context,"图片不能为空哦",Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
		} catch (Exception e) {
			finish();
			return;
		}

		setSupportActionBar(toolbar);
		toolbar.setContentInsetsAbsolute(0, 0);
		try {
			// The counter starts as "1/n", for example "1/3" for three paths, to match
			// setCurrentItem(0) below.
			tv_select.setText("1/"+photoList.size());
		} catch (Exception e) {
			e.printStackTrace();
		}

		requestGlobalAd();

	}

	/**
	 * 加载数据
	 */
	private void requestGlobalAd() {
		// The delete handler changes photoList and then calls notifyDataSetChanged on this adapter
		// to refresh the pager.
		adapter = new PhotoPagerAdapter(this, this,photoList);
		viewpager.setAdapter(adapter);
		viewpager.setCurrentItem(0);

	}

	private void bindListeners(){

		rl_finish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The value -1 is RESULT_OK. This path returns the current list, so the caller gets
				// the updated list from it.
				Intent intent = new Intent();
				intent.putExtra("list", (Serializable)photoList);
				setResult(-1, intent);
				finish();
			}
		});

		btn_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try
				{
					if (photoList.isEmpty()||photoList.size() <= 0)
						return;
					// With more than one image, the current page is removed and the screen stays
					// open. The counter is rebuilt from the pager's current item after the
					// refresh.
					if (photoList.size() > 1)
					{
						photoList.remove(viewpager.getCurrentItem());
						adapter.notifyDataSetChanged();
						tv_select.setText(viewpager.getCurrentItem()+1 + "/" + photoList.size());
					}
					else
					{
						// Deleting the only image leaves an empty list, which is returned as the
						// result, and the screen closes.
						photoList.remove(viewpager.getCurrentItem());
						adapter.notifyDataSetChanged();
						Intent intent = new Intent();
						intent.putExtra("list", (Serializable)photoList);
						setResult(-1, intent);
						finish();
					}
				}
				catch (Exception e)
				{
					// Any failure while deleting also returns the list as it stands and closes the
					// screen.
					e.printStackTrace();
					Intent intent = new Intent();
					intent.putExtra("list", (Serializable)photoList);
					setResult(-1, intent);
					finish();
				}
			}
		});

		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// position counts from zero, so page 0 of 4 reads "1/4".
				tv_select.setText(position+1+"/" + photoList.size());
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	public void setActivitySlidrCanBack()
	{
		Slidr.attach(this, new SlidrConfig.Builder().a(primaryColor).b(secondaryColor).position(SlidrPosition.LEFT).b(1.0F).c(-16777216).c(0.8F).d(0.0F).e(2400.0F).f(0.5F).edge(true).a(150.0F).listener(new SlidrListener()
		{
			@Override
			public void b() {
				// This callback only sets the result and does not call finish itself.
				Intent intent = new Intent();
				intent.putExtra("list", (Serializable)photoList);
				setResult(-1, intent);
			}

			@Override
			public void a() {}

			@Override
			public void onSlideChange(float v) {}

			@Override
			public void onSlideStateChanged(int i) {}
		}).build());
	}

	@Override
	public void onBackPressed() {
		// Returns the current list as the result before closing, so deletions are kept.
		Intent intent = new Intent();
		intent.putExtra("list", (Serializable)photoList);
		setResult(-1, intent);
		finish();
	}
}
