/*
 * Lets a logged-in user write a reply to a forum thread as a list of text blocks, each of which
 * can carry images or videos, and then sends it. In init, intent extras fill the thread, post and
 * reply-target ids, and the item list, emoji panel, keyboard helper and a location request are set
 * up. Events on the app bus report focus changes, emoji taps, @ picks, picked media and upload
 * keys. mainHandler runs list refreshes and video compression results on the main thread.
 * Publishing either sends at once or starts an upload service and waits for one key per attached
 * image before calling publishForum.
 */
package com.pelmevex.app107059.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Forum.adapter.AddImgTextAdapter;
import com.pelmevex.app107059.activity.Forum.adapter.EmojiPagerAdapter;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.pelmevex.app107059.emoji.util.EmojiInsertHelper;
import com.pelmevex.app107059.entity.BaiduEntity;
import com.pelmevex.app107059.entity.chat.ContactsDetailEntity;
import com.wangjing.dbhelper.model.AddImgTextEntity;
import com.pelmevex.app107059.entity.forum.ForumQiNiuKeyEntity;
import com.pelmevex.app107059.entity.forum.ResultPublishForumEntity;
import com.pelmevex.app107059.event.HideEmojiEvent;
import com.pelmevex.app107059.event.contacts.AtUserEvent;
import com.pelmevex.app107059.event.forum.ImageSelectEvent;
import com.pelmevex.app107059.event.forum.UploadEvent;
import com.pelmevex.app107059.event.forum.PublishSuccessEvent;
import constants.AppConstants;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.loader.CollectRequest;
import com.pelmevex.app107059.service.UpLoadService;
import config.AppConfig;
import com.pelmevex.app107059.util.AtInsertUtil;
import com.pelmevex.app107059.util.AtParser;
import com.pelmevex.app107059.util.DeviceUtil;
import com.pelmevex.app107059.util.FileDeleteUtil;
import com.pelmevex.app107059.util.LocationHelper;
import com.wangjing.utilslibrary.LogUtil;
import com.pelmevex.app107059.util.ScreenUtil;
import com.pelmevex.app107059.util.StringUtils;
import account.UserManager;
import com.pelmevex.app107059.wedgit.CircleIndicator;
import com.pelmevex.app107059.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app107059.wedgit.CustomRecyclerView;
import com.pelmevex.app107059.util.KeyboardHelper;
import com.pelmevex.app107059.wedgit.MyScrollView;
import com.pelmevex.app107059.wedgit.PasteEditText;
import com.baidu.location.LocationClient;
import okhttp3.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 帖子回复界面
 */
public class PostPublicActivity extends BaseActivity implements KeyboardHelper.KeyboardListener {

    /**
     * onActivityResult handles all three request codes the same way, reading BACK_POSITION and
     * orientation from the returned intent.
     */
    public static final int REQUEST_CODE_PHOTO = 520;

    public static final int REQUEST_CODE_ADD_PHOTO = 522;

    public static final int REQUEST_CODE_TAKE_PHOTO = 523;//拍照逻辑

    /**
     * Intent extra keys read in init. A missing key, or a missing extras bundle, leaves the
     * matching field at its default.
     */
    public static final String T_ID = "t_id"; //帖子ID

    public static final String P_ID = "p_id"; //回复帖子的ID

    public static final String R_ID = "r_Id"; //被回复人的Id

    public static final String TOUCH_ID = "replyId"; //被点击的评论Id

    public static final String R_NAME = "r_Name";//被回复人的姓名

    public static final String R_HINT_NAME = "r_hint_Name";//hint文字

    /**
     * Default to empty strings, so comparisons and publishReply get non-null values even when the
     * intent has no extras.
     */
    private String threadId = "", postId = "";//帖子ID

    /**
     * replyId is the touched comment id. In init, replyToId is replaced with "0" when it equals
     * replyId.
     */
    private String replyId = "", replyToId = "", replyToName = "";

    @BindView(R.id.activity_publish)
    LinearLayout activity_publish;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rl_finish)
    Button rl_finish;

    @BindView(R.id.tv_forum_publish)
    TextView tv_forum_publish;//发帖

    public static final String F_TITLE = "threadtitle"; //发帖的标题

    public static final String F_ID = "fid";

    private String extraText = "";

    private String forumId;

    private String threadTitle = "";

    /**
     * Keys reported by qiniu_image_key upload events for the current submit. submitPublish clears
     * it, so a retry counts from zero.
     */
    private List<ForumQiNiuKeyEntity> uploadedImages=new ArrayList<>();

    /**
     * Total number of images expected across all items. publishForum runs when uploadedImages
     * reaches exactly this size.
     */
    private int pendingImageCount;

    @BindView(R.id.sv_root)
    MyScrollView sv_root;

    @BindView(R.id.rv_add_content)
    CustomRecyclerView rv_add_content;//图文列表

    @BindView(R.id.img_at)
    ImageView img_at;

    @BindView(R.id.img_photo)
    ImageView img_photo;

    @BindView(R.id.imgFace)
    ImageView imgFace;

    /**
     * Target of emoji and @ insertions. type_focus and TYPE_FIRST_ITEM events set it. While it is
     * null, those insertions are skipped.
     */
    private PasteEditText currentEditText ; //当前操作的输入框

    @BindView(R.id.linFace)//是否显示表情
    LinearLayout linFace;

    /**
     * Set when the publish button is tapped. From then on finish() closes without the discard
     * prompt, including the finish() call in onSuccess.
     */
    private boolean publishRequested = false;

    @BindView(R.id.emoji_viewpager)
    ViewPager emoji_viewpager;

    @BindView(R.id.tv_add_image_text)
    TextView tv_add_image_text;

    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;

    private EmojiPagerAdapter emojiAdapter;

    /**
     * Index of the item whose edit text last reported focus. It goes to the @ picker as a string
     * and is compared with visible rows in onKeyboardShown.
     */
    private int focusPosition;//点击的EditText


    /*----------------发帖------------------*/
    private CollectRequest<ResultPublishForumEntity> publishTask = new CollectRequest<>();

    /**
     * Used only when reading R_HINT_NAME throws, for example when the intent has no extras bundle.
     * A bundle that lacks the key yields "" instead.
     */
    private static final String R_HINT_NAME_ONE = "回复"; //第一条图文的回复话
    private ConfirmDialog remindDialog;

    /**
     * what codes handled by mainHandler. Besides this activity, the adapter holds the same
     * handler.
     */
    public static final int MSG_COMPRESS_ING = 100;//正在压缩的msg
    public static final int MSG_COMPRESS_SUCCESS = 101;//压缩成功
    public static final int MSG_HIDE_KEYBROAD = 102;//隐藏键盘
    public static final int MSG_REFRESH_IMAG = 103;//添加图片之后的刷新

    @Override
    protected void initLayout() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // ButterKnife.bind must follow setContentView so the @BindView fields resolve against the
        // inflated layout. Every later step in init uses those views.
        setContentView(R.layout.activity_post_public);
        ButterKnife.bind(this);
        setSlidrCanBack();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0,0);

        // Enables the onEvent methods below. onDestroy unregisters.
        MyApplication.getBus().register(this);
        // A duration of Integer.MAX_VALUE keeps the bar showing until the MSG_COMPRESS_SUCCESS
        // case dismisses it.
        videoProcessingBar = Snackbar.make(activity_publish, "视频正在处理...", Integer.MAX_VALUE);

        // getExtras() can return null, so each read is wrapped and the resulting exception assigns
        // the default instead of crashing.
        try {
            threadId = getIntent().getExtras().getString(T_ID, "");
        } catch (Exception e) {
            threadId = "";
        }

        try {
            postId = getIntent().getExtras().getString(P_ID, "");
        } catch (Exception e) {
            postId = "";
        }

        try {
            replyToId = getIntent().getExtras().getString(R_ID, "");
        } catch (Exception e) {
            replyToId = "";
        }
        try {
            replyToName = getIntent().getExtras().getString(R_NAME, "");
        } catch (Exception e) {
            replyToName = "";
        }
        try {
            replyId = getIntent().getExtras().getString(TOUCH_ID, "");
        } catch (Exception e) {
            replyId = "";
        }

        try {
            threadTitle = getIntent().getExtras().getString(F_TITLE, "");
        } catch (Exception e) {
            threadTitle = "";
        }

        try {
            hintName = getIntent().getExtras().getString(R_HINT_NAME, "");
        } catch (Exception e) {
            hintName = R_HINT_NAME_ONE;
        }

        // If the reply target and the touched comment carry the same id string, the target is sent
        // as "0".
        if (replyToId.equals(replyId)) {
            replyToId = "0";
        }

        locationHelper = new LocationHelper();
        locationClient = new LocationClient(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("评论发布中...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Unlike the reads above, this is not defaulted: getStringExtra returns null when the key
        // is absent, and that null goes to publishReply.
        forumId = getIntent().getStringExtra(F_ID);
        emojiAdapter = new EmojiPagerAdapter(getSupportFragmentManager());

        try {
            sv_root.smoothScrollTo(0, 0);
        }catch (Exception e){}

        // Reports keyboard show and close to this activity. onDestroy releases it.
        keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.setKeyboardListener(this);
        // Must run after hintName is read, because initContentList puts the hint on the first
        // item. It must also run after emojiAdapter exists, because the pager uses it.
        clearCurrentActivity();
        requestLocation();

    }


    /**
     * Creates the discard dialog, wires the emoji toggle, builds the item list and attaches the
     * emoji pager. The indicator is bound only after the pager has its adapter.
     */
    private void clearCurrentActivity() {
        remindDialog = new ConfirmDialog(context); //关闭页面提醒的弹窗
        /** 表情面板 */
        requestGlobalAd();
        /**----初始化图文列表*/
        initContentList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        emoji_viewpager.setAdapter(emojiAdapter);
        circleIndicator.setViewPager(emoji_viewpager);
    }

    /**
     * 表情按钮：切换表情面板的显示
     */
    private void requestGlobalAd() {
        // The panel starts hidden. Each tap flips its visibility and tints the icon: grey when
        // hidden, the highlight colour when shown.
        linFace.setVisibility(View.GONE);
        imgFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (linFace.getVisibility() == View.VISIBLE) {
                    imgFace.setColorFilter(ContextCompat.getColor(context, R.color
                            .color_999999));
                    linFace.setVisibility(View.GONE);
                } else {
                    imgFace.setColorFilter(ContextCompat.getColor(context, R
                            .color.color_pai_zan_tint));
                    linFace.setVisibility(View.VISIBLE);
                }
                // The keyboard is hidden in both branches. HideEmojiEvent or a focus change brings
                // it back through other paths.
                hideInputKeyboard();
            }
        });
    }

    private LocationHelper locationHelper;
    private LocationClient locationClient;
    /**
     * Stay null until a location callback succeeds. submitPublish then passes null extras, and
     * publishReply gets the text "null" from String.valueOf.
     */
    private Double latitude, longitude;

    private void requestLocation() {
        locationHelper.startLocation(locationClient, new LocationHelper.LocationCallback() {
            @Override
            public void response(BaiduEntity location) {
                try {
                    // Only error codes 61 and 161 store coordinates. Any other code keeps the
                    // earlier values. The catch also covers a null location.
                    if (location.getErrorCode() == 61 || location.getErrorCode() == 161) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*-----------------图文列表----------------*/
    private AddImgTextAdapter contentAdapter;
    private LinearLayoutManager layoutManager;
    private ArrayList<AddImgTextEntity> contentItems;

    private String hintName;

    /**
     * The list always starts with one item carrying the hint. submitPublish, confirmFinish and
     * onBackPressed all read contentItems.get(0) and rely on it existing.
     */
    private void initContentList() {
        contentItems = new ArrayList<>();
        AddImgTextEntity firstEntity = new AddImgTextEntity();
        firstEntity.setHintName(hintName);
        contentItems.add(firstEntity);

        layoutManager = new LinearLayoutManager(this);
        rv_add_content.setLayoutManager(layoutManager);
        // The adapter is given mainHandler, the handler that processes MSG_REFRESH_IMAG and the
        // compression messages below.
        contentAdapter = new AddImgTextAdapter(this, contentItems, 2, mainHandler);
        rv_add_content.setAdapter(contentAdapter);
        contentAdapter.setEditable(true);

    }


    /**
     * -1 means no item is waiting for a compressed video. MSG_COMPRESS_ING sets it, and
     * MSG_COMPRESS_SUCCESS updates an item only when it is not -1.
     */
    private int addPosition = -1; //正在压缩的那一条

    /**
     * Taken from IS_DELETE. When true, the compression callback deletes the original video file.
     */
    private boolean deleteSource = false; //是否删除源文件

    /**
     * Set in submitPublish to the JSON of the global item list.
     */
    private String contentJson; //发布的时候的json集合

    /**
     * Posted with a 300 ms delay after an @ insertion and on HideEmojiEvent.
     */
    private Runnable showKeyboardTask = new Runnable() {
        @Override
        public void run() {
            showInputKeyboard();
        }
    };

    private KeyboardHelper keyboardHelper;
    /**
     * The field initializer runs when the activity is created on the main thread, so this
     * no-argument Handler binds to the main looper. Every case below therefore runs there, and the
     * compression thread reaches the views only through it.
     */
    private Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_IMAG:
                    // arg1 carries the item index set in applySelectedImages.
                    contentAdapter.refreshImages(msg.arg1);
                    break;
                case MSG_COMPRESS_ING:
                    videoProcessingBar.show();
                    String videoPath = msg.getData().getString("VIDEO_PATH");
                    // Position and delete flag are kept in fields because the success message
                    // carries only the compressed path and name.
                    addPosition = msg.getData().getInt("ADD_POSITION");
                    deleteSource = msg.getData().getBoolean("IS_DELETE");
                    prepareVideo(videoPath);
                    break;

                case MSG_COMPRESS_SUCCESS:
                    try {

                        videoProcessingBar.dismiss();
                        // Clears the app-wide compressing flag whether or not an item is updated.
                        MyApplication.getInstance().setComressing(false);

                        if (addPosition != -1) {
                            String compressVideoPath = msg.getData().getString("COMPRESS_VIDEO_PATH");
                            String compressVideoName = msg.getData().getString("COMPRESS_VIDEO_NAME");
                            List<ForumQiNiuKeyEntity> action = contentItems.get(addPosition).getImagePath();
                            for (int i = 0; i < action.size(); i++) {
                                ForumQiNiuKeyEntity actionMoments = action.get(i);
                                String url = actionMoments.getUrl();

                                if (!"add".equals(url)) {
                                    // Matching rebuilds the compressed name from each entry. For a
                                    // url ending in clip.mp4 with suffix 123comp.mp4, the last
                                    // segment becomes clip123comp.mp4, which is how compressVideo
                                    // built compressedName. Entries whose url is "add" are
                                    // placeholders and are skipped.
                                    String imgName = url.substring(url.lastIndexOf("/") + 1).replace(".mp4", compressedSuffix);
                                    if (imgName.equals(compressVideoName)) {
                                        // The entry now points at the compressed file, with type 1
                                        // and the target size used for compression.
                                        actionMoments.setUrl(compressVideoPath);
                                        actionMoments.setWidth(compressWidth);
                                        actionMoments.setHeight(compressHeight);
                                        actionMoments.setType(1);

                                    }
                                }

                            }
                            // Passing a payload rebinds only this row instead of the whole list.
                            contentAdapter.notifyItemChanged(addPosition, 0);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    };

    /**
     * ButterKnife routes these five views here.
     */
    @OnClick({R.id.rl_finish, R.id.tv_forum_publish,R.id.img_at, R.id.img_photo,R.id.tv_add_image_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                // Goes through the overridden finish(), so the discard prompt can appear.
                finish();
                break;
            case R.id.tv_forum_publish:
                // Set before validation, so it stays true even if submitPublish returns early. Any
                // later close then skips the prompt.
                publishRequested = true;
                hideInputKeyboard();
                submitPublish();
                break;
            case R.id.img_at:
                if (currentEditText != null) {
                    // The position string and cursor offset are sent to the picker. The position
                    // comes back as AtUserEvent.getPosition.
                    AtInsertUtil.openAtUserSelect(context, String.valueOf(focusPosition), currentEditText.getSelectionStart());
                }
                break;
            case R.id.img_photo:
            case R.id.tv_add_image_text:
                // Closes the emoji panel before adding an item.
                if (linFace.getVisibility() == View.VISIBLE) {
                    linFace.setVisibility(View.GONE);
                    imgFace.setColorFilter(ContextCompat.getColor(context, R.color
                            .color_999999));
                }
                // Caps the list at 9 items. At 9 or more, only the toast is shown.
                if (contentItems.size() >= 9) {
                    Toast.makeText(this,"最多只能添加9个图文",Toast.LENGTH_LONG).show();
                }else {

                    AddImgTextEntity newItem = new AddImgTextEntity();
                    contentAdapter.addItem(newItem);
                    // Posted so the scroll runs after this click has been handled, once the new
                    // row is part of the content.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sv_root.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
                hideInputKeyboard();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case REQUEST_CODE_ADD_PHOTO:
            case REQUEST_CODE_PHOTO:
            case REQUEST_CODE_TAKE_PHOTO: //调用拍照之后的方法

                if (data != null) {
                    // A result without BACK_POSITION yields -1, which applySelectedImages ignores.
                    int position = data.getIntExtra("BACK_POSITION", -1);
                    // Read before applying images because computeImageSize uses this field for
                    // later compressions. The default is 1, the portrait branch.
                    orientation = data.getIntExtra("orientation",1);
                    applySelectedImages(position);

                }
                break;
        }
    }


    /**
     * Replaces the item's media with one entry per path in the global selection, then rebuilds the
     * global all-image list from every item. position -1 does nothing.
     */
    private void applySelectedImages(int position) {
        if (position != -1) {
            // When the selection is at the configured maximum, the trailing add placeholder is
            // removed from the item's current list.
            if (MyApplication.getmSeletedImg().size() == AppConfig.getInstance().getMaxImageCount()) {
                // 移除 加号item
                List<ForumQiNiuKeyEntity> action = contentItems
                        .get(position).getImagePath();
                ForumQiNiuKeyEntity add = action.get(action.size() - 1);
                if (add.getUrl().equals("add")) {
                    action.remove(add);
                }
            }

            // 设置 action
            List<ForumQiNiuKeyEntity> action = new ArrayList<ForumQiNiuKeyEntity>();
            for (int i = 0; i < MyApplication.getmSeletedImg().size(); i++) {
                ForumQiNiuKeyEntity actionMoments = new ForumQiNiuKeyEntity();
                String imgPath = MyApplication.getmSeletedImg().get(i);
                // .mp4 paths get type 1 and the current compressWidth and compressHeight. All
                // other paths get type 0.
                if(imgPath.endsWith(".mp4")){
                    actionMoments.setWidth(compressWidth);
                    actionMoments.setHeight(compressHeight);
                    actionMoments.setType(1);
                }else {

                    actionMoments.setType(0);
                }
                actionMoments.setUrl(imgPath);
                action.add(actionMoments);
            }
            contentItems.get(position).setImagePath(action);
            // The refresh goes through the handler, so it runs on a later pass of the main loop.
            Message msg = new Message();
            msg.what = MSG_REFRESH_IMAG;
            msg.arg1 = position;
            mainHandler.sendMessage(msg);

            // Rebuilt from scratch and skipping "add". For example, item 0 with [a, b, add] and
            // item 1 with [c] gives [a, b, c].
            MyApplication.getAllImageList().clear();
            for (int i = 0; i < contentItems.size(); i++) {
                List<ForumQiNiuKeyEntity> temp = contentItems
                        .get(i).getImagePath();
                for (int j = 0; j < temp.size(); j++) {
                    if (!temp.get(j).getUrl().equals("add")) {
                        MyApplication.getAllImageList().add(
                                temp.get(j).getUrl());
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the event's type string. Unknown types fall through every branch.
     */
    public void onEvent(UploadEvent event) {//上传事件

        if ("qiniu_image_key".equals(event.getType())) {
            ForumQiNiuKeyEntity entity = event.getQiNiuKeyEntity();

            uploadedImages.add(entity);

            // With pendingImageCount at 3, the third key calls publishForum. A fourth key would
            // not call it again, since the size has passed 3.
            if (uploadedImages.size() == pendingImageCount) {
                    publishForum();
            }
        } else if ("type_hide_emoji".equals(event.getType())) {//隐藏Emoij表情
            linFace.setVisibility(View.GONE);
            imgFace.setColorFilter(ContextCompat.getColor(context, R.color.color_999999));
        } else if ("type_emoji".equals(event.getType())) {//当前选中的emoji
            if (currentEditText != null) {
                // The last grid cell is the delete key. With a list of 21, position 20 deletes and
                // positions 0 to 19 insert that emoji.
                if (event.getPosition() + 1 != event.getEmojiList().size()) {
                    EmojiInsertHelper.insertEmoji(currentEditText, (Emojicon) event.getGridView().getAdapter().getItem(event.getPosition()));
                } else {
                    EmojiInsertHelper.deleteEmoji(currentEditText);
                }
            }
        } else if ("type_focus".equals(event.getType())) {
            // Only gaining focus closes the emoji panel. Position and edit text are recorded on
            // any focus event.
            if (event.hasFocus()) {
                if (linFace.getVisibility() == View.VISIBLE) {
                    linFace.setVisibility(View.GONE);
                    imgFace.setColorFilter(ContextCompat.getColor(context, R.color.color_999999));
                }
            }
            focusPosition = event.getPosition();
            currentEditText = (PasteEditText) event.getEditText();
        } else if ("comment_image_fail".equals(event.getType())) {//图片上传失败

            // Dismisses the progress dialog. publishRequested stays true.
            Toast.makeText(getApplicationContext(), "帖子回复失败", Toast.LENGTH_LONG).show();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        } else if ("TYPE_FIRST_ITEM".equals(event.getType())) {//第一条EditText
            // The first item reports its edit text, so insertions default to item 0 before any
            // focus event.
            currentEditText = (PasteEditText) event.getEditText();
            focusPosition = 0;
        }
    }

    //打开键盘的方法
    private void showInputKeyboard() {
        try {
            if (currentEditText != null) {
                currentEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Opening the keyboard also closes the emoji panel and greys its icon. Exceptions
                // are printed and ignored.
                imm.showSoftInput(currentEditText, InputMethodManager.SHOW_FORCED);
                imgFace.setColorFilter(ContextCompat.getColor(context, R.color.color_999999));
                linFace.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //隐藏Keyboard
    private void hideInputKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The toolbar supplies the window token, which hideSoftInputFromWindow needs.
        imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
    }


    /*---------------------发送图文-------------*/


    private ProgressDialog progressDialog;


    /**
     * Checks login and the first item's text, counts images, stores the items globally, shows the
     * progress dialog, then uploads or publishes directly. Exceptions inside the try are
     * swallowed, leaving the dialog as it was.
     */
    private void submitPublish() {

        // Not logged in: opens the login screen and stops. The progress dialog is never shown.
        if (!UserManager.getInstance().isLogin()) {
            Toast.makeText(this, "请先登录...", Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }

        // Only item 0's text is required. Later items may be empty.
        if (StringUtils.isEmpty(contentItems.get(0).getInputContent())) {
            Toast.makeText(this, "评论内容不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // Clears both lists and the counter so upload keys from an earlier attempt are not
        // counted.
        MyApplication.getForumPTList().clear();
        uploadedImages.clear();
        pendingImageCount = 0;
        try {
            for (int i = 0; i < contentItems.size(); i++) {
                List<ForumQiNiuKeyEntity> temp = contentItems.get(i).getImagePath();
                if (temp.size() >= 1) {
                    ForumQiNiuKeyEntity add = temp.get(temp
                            .size() - 1);
                    if (add.getUrl().equals("add")) {
                        // Removes the trailing add placeholder in place from each item's list, so
                        // it is neither counted nor serialized.
                        temp.remove(add);
                    }
                }
                // pendingImageCount is reset before the loop and added to here, so it holds the
                // total across every item. For example, items holding 2 and 3 images give 5 and
                // the service must report 5 keys.
                pendingImageCount = pendingImageCount + temp.size();
            }
            // The global list receives the current items and is serialized into contentJson before
            // the service starts.
            MyApplication.getForumPTList().addAll(contentItems);
            contentJson = JSON.toJSONString(MyApplication.getForumPTList());
            // Dismissed later by onError, comment_image_fail or onSuccess.
            progressDialog.show();
            if (pendingImageCount > 0) {
                // Images exist: type 11 and the coordinates go to the service, and the keys are
                // expected back as qiniu_image_key events that fill uploadedImages.
                Intent it = new Intent(context, UpLoadService.class);
                it.putExtra("type", 11);
                it.putExtra("latitude", this.latitude);
                it.putExtra("longitude", this.longitude);
                startService(it);
            } else {
                // No images: nothing is uploaded and the reply is sent at once.
                publishForum();
            }


        } catch (Exception e) {

        }
    }


    /**
     * Builds the payload from fresh entities holding only text and @ content, attaches uploaded
     * keys by position, collects mentioned ids, then calls publishReply.
     */
    private void publishForum() {


        List<AddImgTextEntity> itemlist = new ArrayList<>();
        for (int i = 0; i < contentItems.size(); i++) {
            AddImgTextEntity addImgTextEntity = new AddImgTextEntity();
            addImgTextEntity.setInputContent(contentItems.get(i)
                    .getInputContent());
            addImgTextEntity.setAtContent(contentItems.get(i)
                    .getAtContent());
            itemlist.add(addImgTextEntity);
        }
        for (int j = 0; j < uploadedImages.size(); j++) {
            ForumQiNiuKeyEntity af = uploadedImages.get(j);
            for (int i = 0; i < itemlist.size(); i++) {
                AddImgTextEntity addImgTextEntity = itemlist
                        .get(i);
                // setPosition(i) runs only inside the uploaded-key loop, so items get positions
                // only when at least one key exists. A key whose position is 1 is attached to item
                // 1.
                addImgTextEntity.setPosition(i);
                if (af.getPosition() == i) {
                    addImgTextEntity.addImage(af);
                }
            }
        }

        List<String> userIds = new ArrayList<>();
        for (int i = 0; i < itemlist.size(); i++) {
            String atContent = itemlist.get(i).getAtContent();//获取“@”某人Id的字符串
            if (!StringUtils.isEmpty(atContent)) {
                // When @ content exists, it replaces the plain input text in the payload.
                itemlist.get(i).setInputContent(atContent);
            }
            // Ids parsed from every item's @ content are appended, so an id mentioned twice
            // appears twice.
            userIds.addAll(AtParser.parseUserIds(atContent));
        }


        int[] toUserIds = new int[userIds.size()];
        if (userIds.size() > 0) {
            for (int i = 0; i < userIds.size(); i++) {
                // Each id string must be decimal integer text for Integer.valueOf.
                toUserIds[i] = Integer.valueOf(userIds.get(i));
            }
        }

        // Final so the callback can include the same JSON in PublishSuccessEvent.
        final String content = JSON.toJSONString(itemlist);

        // Location is sent as String.valueOf(latitude) and String.valueOf(longitude). The other
        // constants are passed exactly as written.
        publishTask.publishReply(forumId, threadId, threadTitle, postId, replyId, content, replyToId, null, 3, String.valueOf(latitude),
                String.valueOf(longitude), DeviceUtil.getSystemVersion(), DeviceUtil.getDeviceCode(), MyApplication
                        .getNetworkName(), "320", toUserIds, new ResultCallback<ResultPublishForumEntity>() {

                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Runs after either outcome, so the global selection is cleared even when
                        // the request fails.
                        if (MyApplication.getmSeletedImg() != null) {
                            MyApplication.getmSeletedImg().clear();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e, int i) {
                        super.onError(request, e, i);
                        Toast.makeText(getApplicationContext(), "帖子回复失败", Toast.LENGTH_LONG).show();
                        // On failure the screen stays open with its content.
                        progressDialog.dismiss();
                    }


                    @Override
                    public void onSuccess(ResultPublishForumEntity publishForumEntity) {
                        super.onSuccess(publishForumEntity);
                        progressDialog.dismiss();
                        // Only ret 0 closes the screen. Any other ret leaves it open with the
                        // dialog gone and no toast.
                        if (publishForumEntity.getRet() == 0) {
                            MyApplication.getAllImageList().clear();
                            int isWorkFourm = MyApplication.getInstance()
                                    .getHasaffair();
                            // Posts the sent JSON, the hasaffair flag and postId for other bus
                            // subscribers.
                            MyApplication.getBus().post(new PublishSuccessEvent(null, content, isWorkFourm, postId));
                            if (publishForumEntity.getData() != null && !StringUtils.isEmpty(
                                    publishForumEntity.getData().getTips())) {
                                Toast.makeText(getApplicationContext(), publishForumEntity.getData().getTips(), Toast.LENGTH_LONG).show();
                            }
                            // publishRequested is true here, so finish() closes without the
                            // prompt.
                            finish();
                        }
                    }


                });


    }


    /**
     * Inserts a picked user into the item given by the event's position string.
     */
    public void onEvent(AtUserEvent event) {
        try {
            int type = event.getType();
            String possition = event.getPosition();
            ContactsDetailEntity contactsDetailEntity = event.getContact();
            int i = 0;
            if (!StringUtils.isEmpty(possition)) {
                // An empty position string means item 0. A non-numeric one throws and is printed.
                i = Integer.valueOf(possition);
            }
            AddImgTextEntity addImgTextEntity = contentItems
                    .get(i);
            String contents = addImgTextEntity.getInputContent();
            // If the item's text is only "@", it is cleared and type is forced to 0 before
            // insertion.
            if ("@".equals(contents)) {
                addImgTextEntity.setInputContent("");
                type = 0;
            }

            contentAdapter.insertAtUser(contactsDetailEntity.getNickname(), contactsDetailEntity.getUser_id(), type);
            contentAdapter.notifyItemChanged(i);
            // Reopens the keyboard after 300 ms.
            mainHandler.postDelayed(showKeyboardTask, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onEvent(ImageSelectEvent event) {
        // Sizes are set before applying, so .mp4 entries take their dimensions from this event.
        setVideoSize(event.getWidth(), event.getHeight());
        applySelectedImages(event.getPosition());
    }

    /**
     * Every close path comes here. After publishing it closes directly; otherwise it may prompt.
     */
    @Override
    public void finish() {

        if (publishRequested) {
            closeActivity();
        } else {
            confirmFinish();
        }
        // Runs in both branches, even while the discard dialog is showing.
        hideInputKeyboard();

    }

    /**
     * Closes directly when item 0 has no text and the global selection is null or empty. Otherwise
     * it asks first. Text in later items is not checked.
     */
    private void confirmFinish() {

        AddImgTextEntity item = contentItems.get(0);
        String content = item.getInputContent();
        if (StringUtils.isEmpty(content) && (MyApplication.getmSeletedImg() == null || MyApplication.getmSeletedImg().size() == 0)) {
            closeActivity();
        } else {
            remindDialog.showInfo(context.getString(R.string.forum_publish_finish_remind), context.getString(R.string.ok), context.getString(R.string.cancel));
            // Listeners are set again on every prompt, so the latest ones replace earlier ones.
            remindDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeActivity();
                }
            });
            remindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remindDialog.dismiss();
                }
            });
        }
    }


    /**
     * Computes the target size now, then starts compression 200 ms later through the handler.
     */
    private void prepareVideo(final String videoPath) {
        computeImageSize();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                compressVideo(videoPath);
            }
        }, 200);

    }


    private int compressWidth = 0;

    private int compressHeight = 0;

    private int orientation = 1;

    /**
     * Target size comes from the screen ratio. On 1080x1920 the ratio is 0.5625, so orientation 1
     * gives height 900 and width 506. Any other orientation gives width 900 and height 506.
     */
    private void computeImageSize() {
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics exists from API 17 and includes system bars. Older versions use
        // getMetrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        int windowW = dm.widthPixels;
        int windowH = dm.heightPixels;
        float ratio = windowW / (float) windowH;
        if (orientation == 1) {
            compressHeight = 900;
            compressWidth = (int) (compressHeight * ratio);
        } else {
            compressWidth = 900;
            compressHeight = (int) (compressWidth * ratio);
        }
    }

    /**
     * Height is fixed at 900 and width follows the source ratio. A 1920x1080 source gives ratio
     * about 1.78 and width 1600, so orientation becomes 2. A 1080x1920 source gives width 506 and
     * orientation 1.
     */
    private void setVideoSize(int width, int height) {
        compressHeight = 900;
        float ratio = (float) width / height;
        compressWidth = (int) (compressHeight * ratio);
        if (compressHeight > compressWidth) {
            orientation = 1;
        } else {
            orientation = 2;
        }
    }

    private Snackbar videoProcessingBar;

    /**
     * Written on the compression thread and read in MSG_COMPRESS_SUCCESS. It holds the suffix of
     * the most recent compression only.
     */
    private String compressedSuffix;

    private void compressVideo(final String videoPath) {
        // Runs the compression off the main thread. The result reaches the list only through a
        // message to mainHandler.
        new Thread() {
            @Override
            public void run() {
                compress();
            }

            private void compress() {
                String mediaUrl = "";
                if (videoPath.startsWith("file://")) {
                    mediaUrl = videoPath.replace("file://", "");
                }

                final File file = new File(mediaUrl);
                final File compressedFile;

                if (!file.exists()) {
                    LogUtil.error("没有找到原视频文件");
                } else {

                    final String fileName = file.getName();
                    // The millisecond timestamp in the suffix gives each compression a distinct
                    // output name.
                    compressedSuffix = System.currentTimeMillis() + "comp.mp4";
                    final String compressedName = fileName.replace(".mp4", compressedSuffix);

                    //压缩后的保存路径
                    final String compressPath = AppConstants.COMPRESS_VIDEO_DIR + compressedName;
                    final File destDir = new File(AppConstants.COMPRESS_VIDEO_DIR);
                    // Creates the output directory if needed. A failure is printed and the attempt
                    // continues.
                    if (!destDir.exists()) {
                        try {
                            destDir.mkdirs();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    ScreenUtil.prepareDir(AppConstants.COMPRESS_VIDEO_DIR);
                    try {

                        compressedFile = new File(compressPath);
                        // The app's data directory is passed to the constructor below.
                        File workingDir = new File(getApplicationInfo().dataDir);
                        org.ffmpeg.android.a ffmpeg = new org.ffmpeg.android.a(context, workingDir);

                        ffmpeg.a(file.getCanonicalPath(), compressedFile.getCanonicalPath(), compressWidth, compressHeight, new org.ffmpeg.android.b.a() {

                            @Override
                            public void a(String message) {
                                LogUtil.debug("shellout", "shellout:" + message);
                            }

                            @Override
                            public void a(int process) {
                                if (deleteSource){
                                    file.delete();
                                }

                                Message completeMsg = new Message();
                                completeMsg.what = MSG_COMPRESS_SUCCESS;
                                Bundle completeData = new Bundle();
                                completeData.putString("COMPRESS_VIDEO_PATH", "file://" + compressedFile.getPath());
                                // The name must match the one rebuilt from each url in
                                // MSG_COMPRESS_SUCCESS, or no entry is updated.
                                completeData.putString("COMPRESS_VIDEO_NAME", compressedName);
                                completeMsg.setData(completeData);

                                mainHandler.sendMessage(completeMsg);
                                LogUtil.info("压缩成功的地址:" + compressedFile.getPath());
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        }.start();
    }


    /**
     * Hides the keyboard, deletes compressed videos and dismisses the dialog. Then super.finish()
     * bypasses the override and actually closes.
     */
    private void closeActivity() {
        hideInputKeyboard();
        clearTempFiles();
        remindDialog.dismiss();
        super.finish();
    }

    /**
     * Deletes the whole compressed-video directory, including any output not yet published.
     */
    private void clearTempFiles() {

        try {
            File directory = new File(AppConstants.COMPRESS_VIDEO_DIR);
            FileDeleteUtil.deleteDir(directory);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same emptiness test as confirmFinish. The empty case calls finish(), which runs
     * confirmFinish or closeActivity.
     */
    @Override
    public void onBackPressed() {
        AddImgTextEntity item = contentItems.get(0);
        String content = item.getInputContent();
        if (StringUtils.isEmpty(content) && (MyApplication.getmSeletedImg() == null || MyApplication.getmSeletedImg().size() == 0)) {
            finish();
        } else {
            remindDialog.showInfo(context.getString(R.string.forum_publish_finish_remind), context.getString(R.string.ok), context.getString(R.string.cancel));
            remindDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeActivity();
                }
            });
            remindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remindDialog.dismiss();
                }
            });
        }
    }

    /**
     * Reopens the keyboard 300 ms after the event.
     */
    public void onEvent(HideEmojiEvent event) {
        mainHandler.postDelayed(showKeyboardTask, 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideInputKeyboard();
        // Stops bus delivery and clears the global selection and image list so a later screen
        // starts empty.
        MyApplication.getBus().unregister(this);
        MyApplication.removemSeletedImg();
        MyApplication.getAllImageList().clear();
        if(keyboardHelper != null){
            keyboardHelper.release();
        }

        // Also deletes compressed files when the activity is destroyed without closeActivity.
        clearTempFiles();

        // Stops location updates and drops the client.
        if(locationClient != null ){
            locationClient.stop();
            locationClient=null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideInputKeyboard();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideInputKeyboard();
    }

    /**
     * Scrolls only when more than one item exists. If the focused item is the last visible one, it
     * scrolls by the keyboard height. With rows 2 to 4 visible, the middle is 3, and focus there
     * adds 180 px. With rows 2 to 5, the sum is odd and there is no middle scroll.
     */
    @Override
    public void onKeyboardShown(int keyHeight) {
        try {
            int firstItem = layoutManager.findFirstVisibleItemPosition();
            int lastItem = layoutManager.findLastVisibleItemPosition();
            if (contentItems.size() != 1) {
                if (layoutManager.findLastVisibleItemPosition() == focusPosition) {
                    sv_root.smoothScrollBy(0, keyHeight);
                }
                int midPosition = (firstItem + lastItem) / 2;
                if ((firstItem + lastItem) % 2 == 0 && focusPosition == midPosition) {
                    sv_root.smoothScrollBy(0, 180);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Nothing happens when the keyboard closes.
     */
    @Override
    public void onKeyboardClosed() {
    }
}
