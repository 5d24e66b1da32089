/*
 * Shows one forum's threads as three tabbed pages, with a header for the forum, a favourite
 * toggle, a publish button, a theme-type popup and a filter popup. The forum id and name come
 * either from a VIEW intent's URI query or from intent extras. init builds the tabs and listeners
 * only when an id is present, and onNewIntent repeats that for a reused instance. The activity
 * registers on the app event bus in init and unregisters in onDestroy, so its onEvent handlers
 * drive the publish button, tab switching and theme types between those calls. Favourite changes
 * go through CollectRequest and, when the reply's ret is 0, are broadcast as a ForumCollectEvent.
 */
package com.pelmevex.app107059.activity.Forum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.loader.CollectRequest;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.event.forum.PublishButtonEvent;
import com.pelmevex.app107059.event.forum.ThemeTypeSelectEvent;
import com.pelmevex.app107059.event.forum.TabSwitchEvent;
import com.pelmevex.app107059.event.forum.ForumEvent;
import com.pelmevex.app107059.event.forum.ThemeTypesEvent;
import com.pelmevex.app107059.event.ForumCollectEvent;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.entity.SimpleReplyEntity;
import com.pelmevex.app107059.entity.forum.ForumListActivityEntity;
import com.pelmevex.app107059.entity.forum.ThemeTypeEntity;
import com.pelmevex.app107059.util.IndicatorUtils;
import com.wangjing.utilslibrary.LogUtil;
import com.pelmevex.app107059.util.StringUtils;
import com.pelmevex.app107059.util.DrawableUtils;
import account.UserManager;
import com.pelmevex.app107059.util.ScreenUtil;
import image.ImageLoader;
import com.pelmevex.app107059.wedgit.AlphaMaskLayout;
import com.pelmevex.app107059.wedgit.DoubleTapRelativeLayout;
import com.pelmevex.app107059.wedgit.ForumFilterPopup;
import com.pelmevex.app107059.wedgit.ForumNamePopup;
import com.facebook.drawee.view.SimpleDraweeView;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

public class ForumListActivity extends BaseActivity {

    public static final int TRYAGAIN = 1;

    /**
     * Passed as both width arguments to IndicatorUtils.setIndicator in initTabs.
     */
    private static int indicatorWidth = 26;

    /**
     * The bound view fields are not private, so ForumListActivity_ViewBinding in the same package
     * can assign them and set them back to null.
     */
    @BindView( R.id.tabLayout )
    TabLayout tabLayout;
    @BindView( R.id.viewpager )
    ViewPager       viewPager;

    @BindView( R.id.iv_publish )
    FloatingActionButton iv_publish;
    @BindView( R.id.tv_forum_name )
    TextView             tv_forum_name;
    @BindView( R.id.toolbar )
    Toolbar              toolbar;
    @BindView( R.id.rl_finish )
    RelativeLayout       rl_finish;
    @BindView( R.id.imv_filter )
    ImageView            imv_filter;
    @BindView( R.id.imv_collect )
    ImageView            imv_collect;
    @BindView( R.id.rl_toolbar )
    DoubleTapRelativeLayout rl_toolbar;

    /**
     * getCount returns this array's length and getPageTitle indexes it, so its order must match
     * the position cases in the adapter's getItem: 0 reply, 1 publish, 2 hot.
     */
    private String[] tabTitles = new String[] { "最新回复", "最新发布", "精华热帖" };

    private ForumListPagerAdapter pagerAdapter;

    private ProgressDialog progressDialog;

    /**
     * Recreated on every initTabs call and used only by toggleFavor.
     */
    private CollectRequest<SimpleReplyEntity> collectRequest;
    /**
     * Created in clearCurrentActivity and filled by the ThemeTypesEvent handler with typeList.
     */
    private ForumNamePopup                    forumNamePopup;
    private ThemeTypeEntity                    themeType;
    /**
     * True while the filter popup was opened from imv_filter. The popup's dismiss listener resets
     * it, so outside taps also clear it.
     */
    private boolean                            isFilterSelected;
    private ForumFilterPopup                   filterPopup;
    /**
     * After a non-empty ThemeTypesEvent this holds an "all" entry with typeid 0 at index 0,
     * followed by the server's types. The same list object is handed to forumNamePopup.
     */
    private List<ThemeTypeEntity.TypesBean> typeList;
    @BindView( R.id.ll_head_forum )
    LinearLayout ll_head_forum;
    @BindView( R.id.sdv_forum_icon )
    SimpleDraweeView sdv_forum_icon;
    @BindView( R.id.tv_forum_head_name )
    TextView           tv_forum_head_name;
    @BindView( R.id.tv_follow_num )
    TextView           tv_follow_num;
    @BindView( R.id.btn_collect_plat )
    ImageButton        btn_collect_plat;
    @BindView( R.id.aml_layout )
    AlphaMaskLayout    aml_layout;
    @BindView( R.id.iv_forward )
    ImageView          iv_forward;
    /**
     * A non-empty list is the only case in which onPageSelected makes the filter icon visible
     * again after initTabs hides it.
     */
    private List<ForumListActivityEntity.DataEntity.SortEntity> sortEntities;
    /**
     * When this equals 1, the publish button opens SelectTypeActivity instead of
     * ForumPublishActivity.
     */
    private int                                                 isSort;
    private int                                                 currentPosition;
    public static final String FNAME              = "FNAME";
    public static final String FID                = "fid";
    public static final String F_DEFAULT_ORDER    = "f_default_order";
    /**
     * This key and F_CHILD_PLAT_INDEX are read in both init and onNewIntent. Their values are
     * copied into the ForumCollectEvent after a successful favourite change.
     */
    public static final String F_FROM_SOURCE_BY_ALLPLAT        =
            "from_source_by_allplat";
    public static final String F_CHILD_PLAT_INDEX = "f_child_plat_index";

    @Override
    protected void initLayout() {

    }

    private boolean fromSourceByAllPlat = false;
    /**
     * Stays -1 when the extra is missing. It is only put on the event when fromSourceByAllPlat is
     * true.
     */
    private int     childPlatIndex      = -1;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        try {
            enterAfterPublishForum = intent.getBooleanExtra("enter_after_publish_forum", false);
            this.fromSourceByAllPlat = intent.getBooleanExtra(F_FROM_SOURCE_BY_ALLPLAT, false);
            this.childPlatIndex =intent.getIntExtra(F_CHILD_PLAT_INDEX, -1);
            forumId = intent.getStringExtra(FID);
            goToMain = getIntent().getBooleanExtra( "isGoToMain", false );
            forumName = intent.getExtras().getString(FNAME, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isGoToMain = goToMain;

        // With no forum id the old tabs stay attached and only the empty state is shown.
        if (StringUtils.isEmpty(forumId)) {
            loadingView.showEmpty(false);
            return;
        } else {
            LogUtil.d("ForumListActivity", "onNewIntent===>fid: " + forumId + " ; fname: " + forumName);
        }
        // A fresh adapter is built by initTabs. Its getItemId depends on forumId, so the
        // FragmentManager does not hand back the previous forum's fragments.
        pagerAdapter = null;
        initTabs();
        initListeners();
    }

    /**
     * The order of steps matters. initTabs and initListeners run before clearCurrentActivity and
     * requestGlobalAd create the popups, and filterPopup.setCurrentTab(0) needs requestGlobalAd to
     * have run first.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forumlist);
        ButterKnife.bind(this);

        // The guard avoids registering the same instance twice on the bus.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        enterAfterPublishForum = getIntent().getBooleanExtra("enter_after_publish_forum", false);
        goToMain = getIntent().getBooleanExtra( "isGoToMain", false );
        LogUtil.d("forumListActivity init", "enterAfterPublishForum: " + enterAfterPublishForum);
        try {
            // Deep-link path. If the URI has no fid parameter, the concatenation yields the text
            // "null" rather than a null reference.
            if (android.content.Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    forumId = "" + uri.getQueryParameter(FID);
                    forumName = "";
                    // 判断是否在任务栈最底层
                    if(isTaskRoot()){
                        goToMain = true;
                    }else{
                        goToMain = false;
                    }
                }
            } else {
                forumId = getIntent().getStringExtra(FID);
                // As in onNewIntent, a missing extras bundle throws here and the exception is
                // caught and printed.
                forumName = getIntent().getExtras().getString(FNAME, "");
                LogUtil.d("ForumListActivity", "fid: " + forumId + ";fname" + forumName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtils.isEmpty(forumId)) {
            setSlidrCanBack();
            initTabs();
            initListeners();
        } else {
            loadingView.showEmpty(false);
        }

        // The dialog is used only by the favourite flow that setHeadInfo wires up, so creating it
        // after initListeners is enough.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        this.fromSourceByAllPlat = getIntent().getBooleanExtra(
                F_FROM_SOURCE_BY_ALLPLAT, false);
        this.childPlatIndex = getIntent().getIntExtra(F_CHILD_PLAT_INDEX, -1);
        clearCurrentActivity();
        requestGlobalAd();

        // Keeps the filter popup in step with the pager, which starts on page 0.
        filterPopup.setCurrentTab(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Page 2 always hides the filter icon. Pages 0 and 1 show it only when sortEntities is
            // non-empty and tell the popup which tab is current. For example, selecting page 1
            // with two sort entries makes the icon visible and calls setCurrentTab(1).
            @Override
            public void onPageSelected(int i) {
                if (i == 2) {
                    imv_filter.setVisibility(View.GONE);

                } else {
                    if(sortEntities != null && sortEntities.size()>0){
                        imv_filter.setVisibility(View.VISIBLE);
                    }
                    filterPopup.setCurrentTab(i);
                }
                currentPosition = i;

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Resets typeList to an empty list and creates a new ForumNamePopup. Both the title text and
     * the forward arrow open that popup anchored to tv_forum_name. The title only accepts clicks
     * after ThemeTypesEvent enables it, and the arrow is only visible in that case.
     */
    private void clearCurrentActivity() {
        typeList = new ArrayList< ThemeTypeEntity.TypesBean >();
        forumNamePopup = new ForumNamePopup(this);

        tv_forum_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check stops a second tap from showing the popup again while it is
                // open.
                if (!forumNamePopup.isShowing()) {
                    forumNamePopup.showPopup(tv_forum_name);
                }
            }
        });

        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!forumNamePopup.isShowing()) {
                    forumNamePopup.showPopup(tv_forum_name);
                }
            }
        });
    }

    /**
     * Creates the filter popup and makes imv_filter toggle it. The first tap tints the icon with
     * the main colour and shows the popup below the toolbar. A second tap restores the grey icon
     * and dismisses the popup. aml_layout.showMask is called in both branches.
     */
    private void requestGlobalAd() {
        filterPopup = new ForumFilterPopup(this);
        imv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFilterSelected) {
                    imv_filter.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context,
                                                                          R.mipmap.ic_filtrer_select),
                                                                   ContextCompat.getColor(context, R.color.color_main)));
                    isFilterSelected = true;
                    filterPopup.showPopup(toolbar);

                } else {
                    isFilterSelected = false;
                    imv_filter.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context,
                                                                          R.mipmap.ic_filtrer_normal),
                                                                   ContextCompat.getColor(context, R.color.color_666666)));
                    if (filterPopup != null) {
                        filterPopup.dismissPopup();
                    }
                }
                aml_layout.showMask();
            }
        });
        // This runs for every dismissal, including taps outside the popup. It hides the mask and
        // resets the flag and icon, so the next icon tap opens the popup again.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                aml_layout.hideMask();
                isFilterSelected = false;
                imv_filter.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context,
                                                                      R.mipmap.ic_filtrer_normal),
                                                               ContextCompat.getColor(context, R.color.color_666666)));
            }
        });
    }

    /**
     * Builds a new adapter each time. The title is disabled until a type list arrives, and the
     * filter icon stays hidden until onPageSelected shows it.
     */
    private void initTabs() {
        collectRequest = new CollectRequest<SimpleReplyEntity>();
        toolbar.setContentInsetsAbsolute(0, 0);
        tv_forum_name.setText("" + forumName );
        tv_forum_name.setEnabled(false);
        imv_filter.setVisibility( View.GONE );
        pagerAdapter = new ForumListPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Selected and unselected tab colours start out the same. The TabSwitchEvent handler later
        // gives the selected tab color_two_tab.
        tabLayout.setTabTextColors(getResources().getColor(R.color.color_666666), getResources().getColor(R.color.color_666666));
        // With three pages, a limit of 2 keeps every page's fragment alive from any position, so
        // refreshCurrentFragment finds them once they have been created.
        viewPager.setOffscreenPageLimit(2);
        IndicatorUtils.setIndicator( this, tabLayout, indicatorWidth, indicatorWidth );
    }

    private void initListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A user who is not logged in is sent to LoginActivity. Otherwise ScreenUtil.canPublish
        // can veto the action, and isSort selects the target screen. Only ForumPublishActivity
        // receives the theme type and the sort flag.
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (UserManager.getInstance().isLogin()) {
                    if (!ScreenUtil.canPublish(context, 1)) {
                        return;
                    }
                    if (isSort == 1) {
                        intent = new Intent(context, SelectTypeActivity.class);
                        intent.putExtra("fname", "" + forumName);
                        intent.putExtra("fid", "" + forumId);
                        context.startActivity(intent);
                    } else {
                        intent = new Intent(context, ForumPublishActivity.class);
                        intent.putExtra("fname", "" + forumName);
                        intent.putExtra("fid", "" + forumId);
                        intent.putExtra("ftheme", themeType);
                        intent.putExtra("f_is_sort", isSort);
                        context.startActivity(intent);
                    }
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }

            }
        });

        // A double tap on the toolbar reloads only the page that is currently visible.
        rl_toolbar.setOnDoubleTapListener(new DoubleTapRelativeLayout.OnDoubleTapListener() {
            @Override
            public void onDoubleTap(View v) {
                pagerAdapter.refreshCurrentFragment(viewPager.getCurrentItem());

            }
        });
    }

    /**
     * Fills the header from the server entity. It replaces forumName when the server name differs,
     * for example when a deep link started with an empty name, so that later choosing the "all"
     * type shows the server's name. The collect listener reads getIsfavor on every click, so it
     * keeps toggling after each success.
     */
    public void setHeadInfo(final ForumListActivityEntity.DataEntity.ForumEntity forumEntity) {
        ImageLoader.loadImage(sdv_forum_icon, "" + forumEntity.getLogo(), 50, 50);
        tv_forum_head_name.setText("" + forumEntity.getName());
        if(!forumName.equals("" + forumEntity.getName())){
            tv_forum_name.setText("" + forumEntity.getName());
            forumName = "" + forumEntity.getName();
        }

        // The follow count is appended directly after the localized label text.
        tv_follow_num.setText(context.getString(R.string.plat_collect_title) + forumEntity.getFavors());
        if (forumEntity.getIsfavor() == 0) {
            imv_collect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_forum_collection_unselected),
                                                            ContextCompat.getColor(context, R.color.color_666666)));
        } else {
            imv_collect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_forum_collection_selected),
                                                            ContextCompat.getColor(context, R.color.color_pai_zan_tint)));
        }
        imv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                if (UserManager.getInstance().isLogin()) {
                    // An isfavor of 0 means the user is asking to collect (1). Any other value
                    // means uncollect (0).
                    int newFavor = -1;
                    if (forumEntity.getIsfavor() == 0) {
                        newFavor = 1;
                    } else {
                        newFavor = 0;
                    }
                    if (newFavor == 1) {
                        // Only the message is set here. The dialog itself is shown in
                        // toggleFavor's onBefore.
                        progressDialog.setMessage("正在收藏...");
                    } else {
                        progressDialog.setMessage("正在取消收藏...");

                    }
                    toggleFavor(forumEntity, newFavor);
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        ll_head_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ForumDetailActivity.class);
                intent.putExtra("fid", "" + forumEntity.getFid());
                intent.putExtra("title", "" + forumEntity.getName());
                context.startActivity(intent);
            }
        });

    }

    /**
     * Sends the favourite change. onBefore disables the icon and shows the dialog, which blocks
     * repeated taps, and onAfter undoes both. onSuccess changes state only when ret is 0, so a
     * failed reply leaves the icon and entity as they were.
     */
    private void toggleFavor(final ForumListActivityEntity.DataEntity.ForumEntity forumEntity, final int favorFlag) {
        collectRequest.collectForum("" + forumEntity.getFid(), favorFlag, new ResultCallback<SimpleReplyEntity>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                imv_collect.setEnabled(false);
                progressDialog.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                imv_collect.setEnabled(true);
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(SimpleReplyEntity entity) {
                super.onSuccess(entity);
                if (entity.getRet() == 0) {
                    String msg = "";
                    if (favorFlag == 0) {
                        msg = "取消收藏成功";
                        // Updating the entity is what makes the next tap in setHeadInfo's listener
                        // request the opposite change.
                        forumEntity.setIsfavor(0);
                        imv_collect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_forum_collection_unselected),
                                                                        ContextCompat.getColor(context, R.color.color_666666)));
                    } else {
                        msg = "收藏成功";
                        forumEntity.setIsfavor(1);
                        imv_collect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_forum_collection_selected),
                                                                        ContextCompat.getColor(context, R.color.color_pai_zan_tint)));
                    }
                    int fid = forumEntity.getFid();
                    String name = forumEntity.getName();
                    String logo = forumEntity.getLogo();
                    // Other screens learn the forum id, name, logo and new follow flag through
                    // this event. The child index is added only for the all-plates source.
                    ForumCollectEvent bus = new ForumCollectEvent();
                    bus.setIsFollow(favorFlag);
                    bus.setFromAllPlat(fromSourceByAllPlat);
                    bus.setFid(fid);
                    bus.setName(name);
                    bus.setLogo(logo);
                    if (fromSourceByAllPlat) {
                        bus.setChildPlatIndex(childPlatIndex);
                    }
                    MyApplication.getInstance().followForumPlate(fid + "", favorFlag);
                    MyApplication.getBus().post(bus);
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void onEvent(ForumEvent forum) {

    }


    /**
     * Type 0 hides the publish button and type 1 shows it. Any other type is ignored, and the view
     * is null-checked before use.
     */
    public void onEvent(PublishButtonEvent publishButtonEvent) {
        if (publishButtonEvent.getType() == 0) {
            if (iv_publish != null) {
                iv_publish.hide();
            }
        } else if (publishButtonEvent.getType() == 1) {
            if (iv_publish != null) {
                iv_publish.show();
            }
        }
    }

    /**
     * From this point the selected tab uses color_two_tab. Positions 0 and 1 switch pages, and any
     * other position leaves the page as it is.
     */
    public void onEvent(TabSwitchEvent tabSwitchEvent) {
        tabLayout.setTabTextColors(getResources().getColor(R.color.color_666666), getResources().getColor(R.color.color_two_tab));
        if (tabSwitchEvent.getPosition() == 0) {
            viewPager.setCurrentItem(0);
        } else if (tabSwitchEvent.getPosition() == 1) {
            viewPager.setCurrentItem(1);
        }
    }

    public void onEvent(ThemeTypesEvent themeTypesEvent) {

        // The event's own list is modified in place when the "all" entry is inserted.
        List<ThemeTypeEntity.TypesBean> list = themeTypesEvent.getThemeTypeEntity().getTypes();
        // Example: server types with ids 3 and 7 become typeList [all(0, selected), 3, 7], and the
        // title popup becomes reachable. A null or empty list hides the arrow and disables the
        // title.
        if (list != null && list.size() > 0) {
            ThemeTypeEntity.TypesBean typesBean = new ThemeTypeEntity.TypesBean();
            typesBean.setTypeid( 0 );
            typesBean.setTypename( "全部" );
            typesBean.setSelect( true );
            list.add( 0, typesBean );  //把[全部]加进去
            typeList.clear();
            typeList.addAll( list );
            iv_forward.setVisibility( View.VISIBLE );
            tv_forum_name.setEnabled( true );
            forumNamePopup.setData( typeList );
        } else {
            iv_forward.setVisibility( View.GONE );
            tv_forum_name.setEnabled( false );
        }

    }

    /**
     *  [类型切换,点击事件 ]
     */
    public void onEvent( ThemeTypeSelectEvent event ){
        // Marks only entries whose typeid matches as selected. Id 0 restores forumName as the
        // title, and any other match shows that type's name. If no id matches, every entry is
        // deselected and the title text stays as it was. Exceptions inside the loop are swallowed.
        forumNamePopup.dismissPopup();
        try {
            for (int i = 0; i < typeList.size(); i++) {
                ThemeTypeEntity.TypesBean bean = typeList.get(i);
                if (bean.getTypeid() == event.getTypeId()) {
                    bean.setSelect( true );
                    if (bean.getTypeid() == 0) {  //切换成全部的话 , 用默认的板块名称
                        tv_forum_name.setText( forumName );
                    } else {   //切换成类型板块名称
                        tv_forum_name.setText( bean.getTypename() );
                    }
                } else {
                    bean.setSelect( false );
                }
            }
        } catch ( Exception e ) {

        }
    }


    /**
     * goToMain comes from the isGoToMain extra, or from being task root when opened by a deep
     * link.
     */
    public void onBackPressed() {
        if(goToMain){
            finishToMain();
        }else{
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in init. The filter popup is dismissed
        // and dropped so it does not stay attached after the activity is destroyed.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (filterPopup != null) {
            filterPopup.dismissPopup();
            filterPopup = null;
        }
    }

    /**
     * These fields are read by the adapter's getItem when it builds each page's arguments.
     */
    private boolean enterAfterPublishForum = false;

    private String forumId   = null;
    private String forumName = null;
    private boolean goToMain  = false;


    private class ForumListPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList< Fragment >();

        /**
         * These cached pages are set in getItem and in instantiateItem, and refreshCurrentFragment
         * reads them.
         */
        private ForumListLatestReplyFragment   latestReplyFragment;
        private ForumListLatestPublishFragment latestPublishFragment;
        private ForumListHotFragment                 hotFragment;

        public ForumListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new Bundle is built on every call. upload_entity_id is taken from the current
            // intent and defaults to -1 when absent.
            Bundle args = new Bundle();
            args.putString(FID, forumId);
            args.putBoolean("enter_after_publish_forum", enterAfterPublishForum);
            args.putLong("upload_entity_id", getIntent().getLongExtra("upload_entity_id", -1L));
            switch (position) {
                case 0:
                    // An existing cached instance is reused, but it is given the new arguments
                    // before being returned.
                    if (latestReplyFragment == null) {
                        latestReplyFragment = new ForumListLatestReplyFragment();
                    }
                    latestReplyFragment.setArguments(args);
                    fragments.add(0, latestReplyFragment);
                    return latestReplyFragment;
                case 1:
                    if (latestPublishFragment == null) {
                        latestPublishFragment = new ForumListLatestPublishFragment();
                    }
                    latestPublishFragment.setArguments(args);
                    fragments.add(1, latestPublishFragment);
                    return latestPublishFragment;
                case 2:
                    if (hotFragment == null) {
                        hotFragment = new ForumListHotFragment();
                    }
                    hotFragment.setArguments(args);
                    fragments.add(2, hotFragment);
                    return hotFragment;
            }
            // getCount limits positions to 0–2, so this null return is reached only if the tab
            // titles and these cases get out of step.
            return null;
        }

        /**
         * Includes the fid, so fragments kept by the FragmentManager for another forum are not
         * reused for this one.
         */
        @Override
        public long getItemId(int position) {
            // Worked example: for a fid whose hash is h, the ids are 3h, 3h+1 and 3h+2. Because
            // positions stay below 3, two different hashes never produce the same id. The
            // multiplication is done in long, so it cannot overflow. A null forumId hashes the
            // text "null".
            return 3L * String.valueOf(forumId).hashCode() + position;
        }

        /**
         * Keeps the cached fields pointing at the fragment shown for each position, including
         * fragments the FragmentManager restored without calling getItem.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment the FragmentManager already holds under this item id, and
            // calls getItem only when there is none.
            Object item = super.instantiateItem(container, position);
            if (item instanceof ForumListLatestReplyFragment) {
                latestReplyFragment = (ForumListLatestReplyFragment) item;
            } else if (item instanceof ForumListLatestPublishFragment) {
                latestPublishFragment = (ForumListLatestPublishFragment) item;
            } else if (item instanceof ForumListHotFragment) {
                hotFragment = (ForumListHotFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        /**
         * Uses the cached fragment for pos, skipping it when none exists yet. Other positions are
         * ignored.
         */
        public void refreshCurrentFragment(int pos) {
            switch (pos) {
                case 0:
                    if (latestReplyFragment != null) {
                        latestReplyFragment.refreshData();
                    }
                    break;
                case 1:
                    if (latestPublishFragment != null) {
                        latestPublishFragment.refreshData();
                    }
                    break;
                case 2:
                    if (hotFragment != null) {
                        hotFragment.refreshData();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
