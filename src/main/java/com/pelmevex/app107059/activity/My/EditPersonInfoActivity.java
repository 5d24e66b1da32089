/*
 * Edits the signed-in user's dating profile. fetchMakeFriendsData loads the server profile and
 * fills the form and editInfo, then copyEditInfo copies it into draftInfo so hasChanges can
 * compare the two for the save button and the discard prompt. Field edits arrive from pickers and
 * other screens as EditEvent bus messages keyed by a numeric type; each updates one view and the
 * matching editInfo field. photoEntities is the photo list behind the adapter, usually led by an
 * "ADD" tile, and its entry objects are also placed in editInfo's photo list. Saving runs as a
 * chain: onSaveClick validates and may upload a synced avatar, startPhotoUpload sends new local
 * photos and polls checkPhotosReady until each has a key, and saveProfile submits editInfo.
 */
package com.pelmevex.app107059.activity.My;

import media.GifUtil;
import media.ImageCompressor;
import media.UrlUtil;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app107059.wedgit.dialog.ConfirmDialog;
import dialog.DialogUtil;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.My.wallet.AddressProvinceActivity;
import com.pelmevex.app107059.activity.Pai.PaiPublishActivity;
import com.pelmevex.app107059.activity.adapter.PhotosAdapter;
import com.pelmevex.app107059.activity.adapter.TagsAdapter;
import com.pelmevex.app107059.activity.helper.MyItemTouchCallback;
import com.pelmevex.app107059.activity.helper.OnRecyclerItemClickListener;
import com.pelmevex.app107059.entity.my.BasicInfoEntity;
import com.pelmevex.app107059.js.system.SystemCookieUtil;
import com.pelmevex.app107059.service.UpLoadService;
import com.pelmevex.app107059.util.AccountUtil;
import com.pelmevex.app107059.util.KeyboardHelper;
import com.pelmevex.app107059.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app107059.wedgit.ListChoiceDialog;
import com.pelmevex.app107059.wedgit.OptionPickerDialog;
import com.pelmevex.app107059.wedgit.dialog.PhotoPickDialog;
import com.pelmevex.app107059.wedgit.dialog.TipDialog;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app107059.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.event.pai.PaiFriendRefreshEvent;
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.EditInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoBackData;
import com.qianfanyun.base.entity.my.PhotoBackEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.util.ActionUtil;
import com.qianfanyun.base.util.ActivityGuard;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.util.CameraUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.RelationCheckCallback;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.DelayedTaskScheduler;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.UrlHelper;
import com.wangjing.utilslibrary.ViewUtil;
import com.wangjing.utilslibrary.video.VideoUtils;

import edit.EditEvent;

import config.AppConfig;
import com.pelmevex.app107059.util.DateUtil;
import config.PathConfig;
import cache.CacheHelper;
import constants.AppConstants;
import database.ViewHistoryDao;
import callback.ApiCallback;
import callback.StringCallback;
import api.PublishForumApi;
import account.UserManager;
import session.SessionCache;
import okhttp3.Request;
import profile.LoadingDialog;
import profile.ProfileChangedEvent;
import event.UserInfoChangedEvent;
import picker.PictureSelectCallback;
import picker.PictureSelector;
import retrofit2.Call;
import network.ApiClient;
import avatar.AvatarUploadEvent;
import avatar.AvatarUpdatedEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the drag-finish callback so that, after the user reorders photos, the current
 * photoEntities list is written to the cache under "items".
 */
public class EditPersonInfoActivity extends BaseActivity implements MyItemTouchCallback.OnFinishDragListener {

    public static final int REQUEST_CODE_OPEN_CAMERA = 1401;
    /**
     * Sentinel url of the "add photo" tile. It sits at index 0 of photoEntities whenever the album
     * is not full. Every count, rebuild and upload filter below skips entries that carry it.
     */
    public static final String CONST_ADD = "ADD";

    /**
     * Tag backgrounds, paired by index with labelColors. Tag i uses index i % 4, so the fifth tag
     * (i = 4) wraps back to the first pair. Both arrays must keep the same length.
     */
    public static final int[] labelDrawables = {
            R.drawable.label_selected_fffa9a9,
            R.drawable.label_selected_15bfff,
            R.drawable.label_selected_50d165,
            R.drawable.label_selected_ff961b
    };

    /**
     * Text colors that match labelDrawables entry for entry.
     */
    public static final int[] labelColors = {
            R.color.color_ffa9a9,
            R.color.color_15bfff,
            R.color.color_50d165,
            R.color.color_ff961b
    };

    /**
     * The form's scroll container; the keyboard listener in setListener scrolls it to its end.
     */
    @BindView(R.id.sv_con)
    ScrollView scrollView;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.iv_dec_status)
    ImageView iv_dec_status;
    @BindView(R.id.iv_video_status)
    ImageView iv_video_status;
    @BindView(R.id.tv_description_content)
    TextView tv_description_content;
    /**
     * Its text is matched against the "gender" option names to find the numeric gender, and
     * onSaveClick refuses the 保密 entry.
     */
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    /**
     * Its text is read back as data. hasChanges parses it into a birthday value, onSaveClick takes
     * its first four characters as the year, and saveProfile stores it into the account. It shows
     * the 请选择 placeholder when unset.
     */
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    /**
     * updateSaveButton treats the 请选择 placeholder here as a missing height.
     */
    @BindView(R.id.tv_stature)
    TextView tv_stature;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_profession)
    TextView tv_profession;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.tv_settlements)
    TextView tv_settlements;
    @BindView(R.id.tv_feeling)
    TextView tv_feeling;
    @BindView(R.id.tv_audio)
    TextView tv_audio;
    @BindView(R.id.rl_stature)
    RelativeLayout rl_stature;
    @BindView(R.id.rl_weight)
    RelativeLayout rl_weight;
    @BindView(R.id.tv_hope)
    TextView tv_hope;
    /**
     * Shows either the account avatar or the dating avatar, depending on open_meet_app. Tapping it
     * opens the matching editor in onClick.
     */
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rl_declaration)
    RelativeLayout rl_declaration;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    /**
     * 编辑生日布局
     */
    @BindView(R.id.rl_birthday)
    RelativeLayout rl_birthday;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_commit1)
    TextView tv_commit1;
    /**
     * Save button. initLoad makes it clickable, and updateSaveButton can switch it on or off.
     */
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    /**
     * Row holding the sync-avatar option. It is shown only in account-avatar mode (open_meet_app
     * 0) once at least one photo exists.
     */
    @BindView(R.id.ll_set_header)
    LinearLayout ll_set_header;
    /**
     * Its visibility is the on/off state of the sync-avatar toggle. onClick reads it to decide
     * which way to flip syncAvatarFlag.
     */
    @BindView(R.id.iv_sync_select)
    ImageView iv_sync_select;
    @BindView(R.id.iv_sync_unselect)
    ImageView iv_sync_unselect;
    /**
     * 同步头像布局
     */
    @BindView(R.id.fl_sync_avatar)
    FrameLayout fl_sync_avatar;
    @BindView(R.id.tv_preview_ablum)
    TextView tvPreview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_check_text)
    TextView tv_check_text;
    @BindView(R.id.rl_root_view)
    RelativeLayout rootView;
    /**
     * Completion percentage text. fetchMakeFriendsData caps it at 100%.
     */
    @BindView(R.id.tv_value_profile_percent)
    TextView tv_value_profile_percent;
    /**
     * 编辑标签布局
     */
    @BindView(R.id.lab_tags)
    RecyclerView lab_tags;
    /**
     * Entry point to the tag editor. It is hidden whenever 10 or more tags are shown.
     */
    @BindView(R.id.tv_label)
    TextView tv_label;
    /**
     * Fill bar whose width animateProgress sets as a share of rl_photo_tips' width.
     */
    @BindView(R.id.view_percent)
    View view_percent;
    /**
     * Track of the completion bar. Its laid-out width is the 100% length.
     */
    @BindView(R.id.rl_photo_tips)
    FrameLayout rl_photo_tips;
    /**
     * 交友参数
     */
    @BindView(R.id.rl_feeling)
    RelativeLayout rl_feeling;
    @BindView(R.id.rl_hope)
    RelativeLayout rl_hope;
    @BindView(R.id.rl_profession)
    RelativeLayout rl_profession;
    @BindView(R.id.rl_income)
    RelativeLayout rl_income;
    @BindView(R.id.rl_addr)
    RelativeLayout rl_addr;
    @BindView(R.id.rl_car)
    RelativeLayout rl_car;
    @BindView(R.id.rl_settlements)
    RelativeLayout rl_settlements;
    @BindView(R.id.rl_gender)
    RelativeLayout rl_gender;
    @BindView(R.id.rl_education)
    RelativeLayout rl_education;
    @BindView(R.id.rl_friends_age)
    RelativeLayout rl_friends_age;
    @BindView(R.id.tv_fage)
    TextView tv_fage;
    @BindView(R.id.tv_fheight)
    TextView tv_fheight;
    @BindView(R.id.tv_fincome)
    TextView tv_fincome;
    @BindView(R.id.rl_income_friends)
    RelativeLayout rl_income_friends;
    @BindView(R.id.rl_friends_height)
    RelativeLayout rl_friends_height;
    /**
     * Free-text remark. A TextWatcher from setListener copies every edit into editInfo.
     */
    @BindView(R.id.tv_bakinfo)
    EditText tv_bakinfo;


    /**
     * Cached account data from UserManager, filled by loadBirthdayFromUser. fetchMakeFriendsData
     * reads it for the fallback name, avatar and gender. openBirthdayPicker restores its birthday
     * when a picked date fails the age check.
     */
    public UserDataEntity userData;

    /**
     * Nickname suggestions from the server, passed to the dating-name editor.
     */
    public List<String> nicknameRecommend;

    public boolean isLoading = false;
    public int currentStep = 1;
    public boolean canAddPhoto = false;

    public String videoPath = null;


    /**
     * Sync-avatar toggle state, 1 for on and 0 for off. It is copied into editInfo's sync_avatar
     * whenever onClick or initLoad changes it.
     */
    public int syncAvatarFlag;


    /**
     * Path of the JPEG first frame written by extractVideoFirstFrame. The avatar-upload success
     * handler deletes this file once the avatar is stored.
     */
    public String coverPath;
    public TagsAdapter tagsAdapter;

    /**
     * Option lists from the server's list_options, keyed by field name ("gender", "education",
     * "job", and so on). They feed the option pickers and turn a shown option name back into its
     * numeric val.
     */
    public Map<String, List<MakeFriendsData.OptionsEntity>> optionsByKey = new HashMap<>();
    /**
     * Per-field visibility flags from the server. setVisibility shows a row only when its flag is
     * 1.
     */
    public MakeFriendsData.UserInfoStatus userInfoStatus;

    /**
     * How the screen was entered. Deep links use the "entertype" query parameter (2 when absent);
     * other intents use the "type" extra (0 when absent). After a successful save without sharing,
     * only values 1, 2 and 3 close the screen.
     */
    public int fromType;


    /**
     * The last photo list taken from the server load or from a type-13 album event.
     */
    public List<PhotoInfoEntity> photoList;
    /**
     * 审核通过的交友图片（不含视频）
     */
    public List<PhotoInfoEntity> videoPhotos = new ArrayList<>();
    /**
     * Non-cancelable spinner shown for the whole save chain. The terminal success and failure
     * callbacks of the chain dismiss it.
     */
    public ProgressDialog uploadDialog;
    /**
     * Album size limit: 24 when the server reports is_meet_vip 1 or after a RewardSuccessEvent,
     * otherwise 12. The add tile's handler subtracts the current photo count from it to cap the
     * picker.
     */
    public int maxPhotoCount = 24;

    /**
     * Animates the completion bar from zero to startProgress percent of the track width over one
     * second. Example: a 600 px track and startProgress 40 give an end width of 600 × 0.4 = 240
     * px. The track must already be laid out, because a width of 0 yields an empty bar.
     */
    public final void animateProgress(int startProgress) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0,
                rl_photo_tips.getWidth() * (startProgress * 1.0F / 100F));
        valueAnimator.setTarget(view_percent);
        valueAnimator.setDuration(1000).start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated float, cut to whole pixels, into the bar's layout
                // params. Setting the params again makes the view re-measure at the new width.
                float animatedValue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view_percent.getLayoutParams();
                layoutParams.width = (int) animatedValue;
                view_percent.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * 开始上传交友相册
     */
    public final void startPhotoUpload() {
        // Collects the local paths of photos that still need uploading and hands them to
        // UpLoadService, then starts the checkPhotosReady polling loop. If nothing remains, it
        // goes straight to saveProfile. This is the step of a save that follows any avatar upload.
        ArrayList<String> imageList = new ArrayList<>();
        for (int i = 0; i < photoEntities.size(); i++) {
            PhotoInfoEntity photoInfoEntity = photoEntities.get(i);
            // An entry needs uploading when it has no server id (0), has no storage key yet and is
            // not the add tile. The type-12 event sets the key once that file's upload is done.
            if (photoInfoEntity.getId() == 0 && StringUtil.isEmpty(photoInfoEntity.getKey()) && !CONST_ADD.equals(photoInfoEntity.getUrl())) {
                imageList.add(photoInfoEntity.getLoaclUrl());
            }
        }

        if (imageList.size() > 0) {
            //上传本地照片和视频
            Intent mIntent = new Intent(mContext, UpLoadService.class);
            // The service is started with job type 5 and the path list under
            // PUBLISHPICORVIDEOLIST. The type-12 EditEvent case records a finished file's url and
            // key on the matching entry, and checkPhotosReady waits for that before the profile is
            // submitted.
            mIntent.putExtra("type", 5);
            mIntent.putExtra("PUBLISHPICORVIDEOLIST", imageList);
            startService(mIntent);
            //开始监听是否响应状态 然后更新
            checkPhotosReady();

        } else {
            // Nothing local to upload, so the profile is submitted now.
            saveProfile();
        }
    }

    /**
     * 拷贝editInfo
     */
    public final void copyEditInfo() {
        // Makes draftInfo a copy of the just-loaded editInfo; hasChanges and saveProfile compare
        // against it. Photos are copied into new entities so that in-place edits of editInfo's
        // entries, such as those from the type-12 and type-11 events, leave the copy untouched.
        // Only id, mask status, type, size, urls and sort are kept. Tags are shared by reference,
        // not copied.
        List<PhotoInfoEntity> mPhotos = new ArrayList<>();
        for (int i = 0; i < editInfo.getPhotos().size(); i++) {
            PhotoInfoEntity photoInfo = new PhotoInfoEntity();
            PhotoInfoEntity item = editInfo.getPhotos().get(i);
            photoInfo.setId(item.getId());
            photoInfo.setMaskStatus(item.getMaskStatus());
            photoInfo.setType(item.getType());
            photoInfo.setWidth(item.getWidth());
            photoInfo.setBig_url(item.getBig_url());
            photoInfo.setUrl(item.getUrl());
            photoInfo.setHeight(item.getHeight());
            photoInfo.setSort(item.getSort());
            mPhotos.add(photoInfo);
        }
        draftInfo.setPhotos(mPhotos);
        // editInfo's audio is read directly, so an audio entity must be present when this runs.
        AudioInfoEntity audioInfoEntity = new AudioInfoEntity();
        audioInfoEntity.setAttach_time(editInfo.getAudio().getAttach_time());
        audioInfoEntity.setUrl(editInfo.getAudio().getUrl());
        audioInfoEntity.setTxt(editInfo.getAudio().getTxt());
        draftInfo.setAudio(audioInfoEntity);
        draftInfo.setJob(editInfo.getJob());
        draftInfo.setBirthday(editInfo.getBirthday());
        draftInfo.setCar(editInfo.getCar());
        draftInfo.setDeclaration(editInfo.getDeclaration());
        draftInfo.setEducation(editInfo.getEducation());
        draftInfo.setHeight(editInfo.getHeight());
        draftInfo.setHouse(editInfo.getHouse());
        draftInfo.setIncome(editInfo.getIncome());
        draftInfo.setMarital_status(editInfo.getMarital_status());
        draftInfo.setSync_avatar(editInfo.getSync_avatar());
        draftInfo.setPrivacy_status(editInfo.getPrivacy_status());
        draftInfo.setWeight(editInfo.getWeight());
        draftInfo.setTags(editInfo.getTags());
        draftInfo.setGender(editInfo.getGender());
        draftInfo.setBasicModify(editInfo.isBasicModify());
        draftInfo.setNickname(editInfo.getNickname());
        draftInfo.setMeet_avatar(editInfo.getMeet_avatar());
        draftInfo.setHabitation(editInfo.getHabitation());
        draftInfo.setWant_age(editInfo.getWant_age());
        draftInfo.setWant_height(editInfo.getWant_height());
        draftInfo.setWant_income(editInfo.getWant_income());
        draftInfo.setRemark(editInfo.getRemark());
    }

    /**
     * Caps the picker at today so a future birthday cannot be chosen. The dismiss listener
     * re-enables the birthday row, which openBirthdayPicker disabled so a second tap cannot open
     * another dialog.
     */
    public final void showDatePicker(DatePickerDialog.OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dpd = new DatePickerDialog(mContext, listener, year, monthOfYear, dayOfMonth);
        dpd.getDatePicker().setMaxDate(new Date().getTime());
        dpd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rl_birthday.setClickable(true);
            }
        });
        dpd.show();
    }

    public final void showBirthdayPicker(DatePickerDialog.OnDateSetListener listener) {
        // Seeds the picker from the shown birthday. Example: "1995/03/08" gives year 1995, month
        // index 2 (the platform picker counts months from 0) and day 8. The separators at
        // positions 4 and 7 may be "/" or "-".
        String birString = tv_birthday.getText().toString();
        try {
            // A value such as "1990-05-01T00:00:00" is cut to "1990-05-01". An empty result falls
            // back to today.
            String birth = trimDateTime(birString);
            if (TextUtils.isEmpty(birth)) {
                birth = formatDate(new Date());
            }
            String yearStr = "";
            // The 请选择 placeholder is only three characters long, so substring(0, 4) throws and the
            // date falls back to today in yyyy/MM/dd form.
            try {
                yearStr = birth.substring(0, 4);
            } catch (Exception e) {
                e.printStackTrace();
                birth = DateUtil.getNow("yyyy/MM/dd");
                yearStr = birth.substring(0, 4);
            }
            // A year of 1970 is replaced by the current year minus 23, while month and day still
            // come from the text.
            if (yearStr.equals("1970")) {
                int year = DateUtil.getCurrentYear() - 23;
                yearStr = year + "";
            }
            String monthStr = birth.substring(5, 7);
            String dayStr = birth.substring(8, 10);
            showDatePicker(listener, Integer.parseInt(yearStr), Integer.parseInt(monthStr) - 1, Integer.parseInt(dayStr));
        } catch (Exception e) {
            e.printStackTrace();
            //出现异常重新生日布局再次可以点击
            rl_birthday.setClickable(true);
        }
    }

    /**
     * Returns the part before the first "T", or the input unchanged when there is none. A null
     * input throws inside the try and is returned as null.
     */
    public static String trimDateTime(String str) {
        try {
            if (str.contains("T")) {
                return str.substring(0, str.indexOf("T"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Formats as yyyy-MM-dd using a new SimpleDateFormat per call, since that class keeps mutable
     * state. Returns "" if formatting fails.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("WrongConstant")
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_person_info);
        setSlideBack();
        ButterKnife.bind(this);
        // Guards against registering twice on the application bus; onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (mLoadingView != null) {
            mLoadingView.showLoading(true);
        }
        uploadDialog = DialogUtil.createProgressDialog(this);
        uploadDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        uploadDialog.setMessage("资料上传中...");
        uploadDialog.setCancelable(false);
        uploadDialog.setCanceledOnTouchOutside(false);
        initView();
        setListener();
        if (!UserManager.getInstance().isLogin()) {
            mLoadingView.showError(1122);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, LoginActivity.class);
                    startActivity(mIntent);
                }
            });
        } else {
            initLoad();
        }
    }

    /**
     * Reads the entry parameters, then creates the state the rest of the class shares. Deep links
     * (ACTION_VIEW) use the "entertype" and "refresh" query parameters, with refresh defaulting to
     * true. Ordinary intents use the "type" and "refresh" extras, defaulting to 0 and false. A
     * non-numeric entertype throws into the catch and leaves fromType at 0.
     */
    public final void initView() {
        Resources res = mContext.getResources();
        statureArray = res.getStringArray(R.array.stature);
        weightArray = res.getStringArray(R.array.weight);
        educationArray = res.getStringArray(R.array.education);
        professionArray = res.getStringArray(R.array.profession);
        incomeArray = res.getStringArray(R.array.income);
        houseArray = res.getStringArray(R.array.house);
        carArray = res.getStringArray(R.array.car);
        feelingArray = res.getStringArray(R.array.feeling);
        Intent intent = getIntent();
        if (intent != null) {
            try {
                if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        String type = uri.getQueryParameter("entertype");
                        needRefresh = uri.getBooleanQueryParameter("refresh", true);
                        if (!TextUtils.isEmpty(type)) {
                            fromType = Integer.parseInt(type);
                        } else {
                            fromType = 2;
                        }
                    }
                } else {
                    fromType = intent.getIntExtra("type", 0);
                    needRefresh = intent.getBooleanExtra("refresh", false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtil.info("enterType-->" + fromType + "  isNeedToRefreshPaiFrend-->" + needRefresh);
        // deletedPhotoIds, editInfo, draftInfo and photoEntities are created here, before any
        // load, so event handlers and clicks have objects to work on even when the fetch fails.
        deletedPhotoIds = new StringBuilder();
        photoPickDialog = new PhotoPickDialog(this);
        editInfo = new EditInfoEntity();
        draftInfo = new EditInfoEntity();
        photoEntities = new ArrayList<>();
        // The list starts with only the add tile so the user can add photos before the server
        // replies. fetchMakeFriendsData rebuilds it.
        PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
        photoInfoEntity.setUrl(CONST_ADD);
        photoEntities.add(0, photoInfoEntity);
        int width = getResources().getDisplayMetrics().widthPixels;
        // The adapter receives the live photoEntities list, the screen width in pixels and
        // messageHandler. messageHandler is a field initializer, so it already exists when this
        // runs.
        photosAdapter = new PhotosAdapter(R.layout.item_photos, width, photoEntities, messageHandler);
        rv_content.setAdapter(photosAdapter);

        // Photos scroll horizontally in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_content.setLayoutManager(linearLayoutManager);
        photoUploader = new RelationCheckCallback<>();
        avatarUploader = new RelationCheckCallback<>();
        selectedPhotos = new ArrayList<>();
        setUniversalTitle(tvTitle);
        ViewUtil.setRoundBackground(rl_photo_tips, Color.parseColor("#E5E5E5"), DensityUtil.dpToPx(mContext, 6.0F));
        // Tags are laid out by AutoLineFeedLayoutManager, which wraps them onto new rows.
        tagsAdapter = new TagsAdapter(mContext);
        lab_tags.setAdapter(tagsAdapter);
        AutoLineFeedLayoutManager feedLayoutManager = new AutoLineFeedLayoutManager();
        lab_tags.setLayoutManager(feedLayoutManager);
    }

    /**
     * Applies the server's visibility flags: 1 shows a row and any other value hides it. With a
     * null userInfoStatus nothing changes and the layout defaults stay. Constellation toggles only
     * its text, while the others toggle whole rows. Gender, birthday and height have no flag here.
     */
    public final void setVisibility() {
        if (userInfoStatus != null) {
            if (userInfoStatus.getConstellation() == 1) {
                tv_constellation.setVisibility(View.VISIBLE);
            } else {
                tv_constellation.setVisibility(View.GONE);
            }

            if (userInfoStatus.getWeight() == 1) {
                rl_weight.setVisibility(View.VISIBLE);
            } else {
                rl_weight.setVisibility(View.GONE);
            }

            if (userInfoStatus.getEducation() == 1) {
                rl_education.setVisibility(View.VISIBLE);
            } else {
                rl_education.setVisibility(View.GONE);
            }

            if (userInfoStatus.getJob() == 1) {
                rl_profession.setVisibility(View.VISIBLE);
            } else {
                rl_profession.setVisibility(View.GONE);
            }

            if (userInfoStatus.getIncome() == 1) {
                rl_income.setVisibility(View.VISIBLE);
            } else {
                rl_income.setVisibility(View.GONE);
            }

            if (userInfoStatus.getHouse() == 1) {
                rl_addr.setVisibility(View.VISIBLE);
            } else {
                rl_addr.setVisibility(View.GONE);
            }

            if (userInfoStatus.getCar() == 1) {
                rl_car.setVisibility(View.VISIBLE);
            } else {
                rl_car.setVisibility(View.GONE);
            }


            if (userInfoStatus.getMarital_status() == 1) {
                rl_feeling.setVisibility(View.VISIBLE);
            } else {
                rl_feeling.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 追加交友照片
     */
    public final void appendPhotos(List<String> imageList, boolean isLocalVideo) {
        // On the very first add (first_enter_edit still 0), a tip appears whose confirm turns the
        // sync-avatar toggle on. The preference is set to 1 at once, so the tip never appears
        // again even if it is dismissed.
        if (AppConfig.getInstance().getInt("first_enter_edit", 0) == 0) {
            new TipDialog(EditPersonInfoActivity.this, 2,
                    "", new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    iv_sync_select.setVisibility(View.VISIBLE);
                    syncAvatarFlag = 1;
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
                    return null;
                }
            }).show();
            AppConfig.getInstance().putInt("first_enter_edit", 1);
        }
        try {
            // Each path becomes a type-0 entry, the type for a local item; server items get type
            // 1. Sort is the list size before the add, so with [ADD, a, b] the new entry gets sort
            // 3.
            for (int i = 0; i < imageList.size(); i++) {
                PhotoInfoEntity entity = new PhotoInfoEntity();
                entity.setLoaclUrl(imageList.get(i));
                entity.setType(0);
                entity.setSort(photoEntities.size());
                entity.setLocalVideo(isLocalVideo);
                photoEntities.add(entity);
            }
            // The refresh goes through handler message 4, which also trims the list to 24 entries
            // and shows the sync-avatar row in account-avatar mode.
            messageHandler.sendEmptyMessage(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提取视频第一帧
     */
    public final void extractVideoFirstFrame(String mVideoPath) {
        try {
            String videoPath1 = mVideoPath;
            if (mVideoPath.contains("file://")) {
                videoPath1 = mVideoPath.replace("file://", "");
            }
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            File videoFile = new File(videoPath1);
            if (videoFile.exists()) {
                media.setDataSource(videoFile.getAbsolutePath());
                // With no argument, getFrameAtTime returns a frame from near the start of the
                // video. A null result means no frame could be decoded, and the method then stops
                // silently.
                Bitmap firstFrame = media.getFrameAtTime();
                if (firstFrame != null) {
                    String path = PathConfig.ROOT_DIR + "edit_person_info";
                    String thumbSaveFile = path + File.separator + System.currentTimeMillis() + "_" + "crop.jpg";
                    try {
                        FileOutputStream out = new FileOutputStream(thumbSaveFile);
                        firstFrame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Checking the file, rather than trusting the write, catches a failed output
                    // stream such as a missing folder, since that exception is only logged.
                    File coverTmp = new File(thumbSaveFile);
                    if (coverTmp.exists()) {
                        LogUtil.debug("第一帧图片文件存在");
                        MyApplication.setSync_avatar_path(thumbSaveFile);
                        coverPath = thumbSaveFile;
                        Intent mIntent = new Intent(mContext, UpLoadService.class);
                        mIntent.putExtra("type", 7);
                        mIntent.putExtra("from_type", "type_edit");
                        startService(mIntent);
                    } else {
                        LogUtil.debug("第一帧图片文件不存在");
                    }
                }
            } else {
                LogUtil.debug("视频文件不存在");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the current user's dating profile and, on ret 0, rebuilds the whole form: photos,
     * avatar and name, status icons, options, each field's text and its numeric value in editInfo,
     * and tags. It ends with copyEditInfo, so draftInfo matches what was loaded, then
     * setVisibility. The success body runs in one try, so an exception anywhere skips the rest,
     * including the copy.
     */
    public final void fetchMakeFriendsData() {
        ApiClient
                .getInstance()
                .create(PublishForumApi.class)
                .getMakeFriendsData(UserManager.getInstance().getUserId())
                .enqueue(new ApiCallback<BaseEntity<MakeFriendsData>>() {
                    @Override
                    public void onSuc(BaseEntity<MakeFriendsData> ret) {
                        // The loading view is hidden on every success response, even when ret is
                        // not 0 and nothing else is applied.
                        mLoadingView.hide();
                        try {
                            if (ret.getRet() == 0) {
                                // Drops the add tile placed by initView; it is re-added below
                                // depending on the photo count.
                                photoEntities.clear();
                                makeFriendsData = ret.getData();
                                nicknameRecommend = makeFriendsData.getNickname_recommend();
                                userInfoStatus = makeFriendsData.getList_visible();

                                if (makeFriendsData.getIs_meet_vip() == 1) {
                                    maxPhotoCount = 24;
                                } else {
                                    maxPhotoCount = 12;
                                }

                                // The text is capped at 100%, while the bar animates with the raw
                                // percent.
                                if (makeFriendsData.getProfile_percent() != null) {
                                    int progress = makeFriendsData.getProfile_percent().getPercent_int();
                                    if (progress < 100) {
                                        tv_value_profile_percent.setText(progress + "%");
                                    } else {
                                        tv_value_profile_percent.setText("100%");
                                    }
                                    animateProgress(progress);
                                } else {
                                    tv_value_profile_percent.setText("0%");
                                }
                                // With open_meet_app 1, the header shows the dating nickname and
                                // avatar and the sync-avatar row is hidden. With 0, it shows the
                                // account avatar and username from userData.
                                if (makeFriendsData.getOpen_meet_app() == 1) {

                                    if (!TextUtils.isEmpty(makeFriendsData.getNickname())) {
                                        tv_name.setText(makeFriendsData.getNickname());
                                    }
                                    if (!TextUtils.isEmpty(makeFriendsData.getMeet_avatar())) {
                                        AvatarLoader.INSTANCE.load(img_head, makeFriendsData.getMeet_avatar());
                                    }
                                    ll_set_header.setVisibility(View.GONE);
                                } else {
                                    if (!StringUtil.isEmpty(userData.getAvatar())) {
                                        AvatarLoader.INSTANCE.load(img_head, "" + userData.getAvatar());
                                    }
                                    tv_name.setText(userData.getUsername());
                                }
                                List<PhotoInfoEntity> photos = makeFriendsData.getPhotos();
                                if (photos != null && photos.size() > 0) {
                                    photoList = photos;
                                    photoEntities.addAll(photos);
                                    if (makeFriendsData.getOpen_meet_app() == 0) {
                                        ll_set_header.setVisibility(View.VISIBLE);
                                    }
                                    // Rebuilds videoPhotos from scratch, skipping entries with
                                    // status 0 or 2, a video url or the local-video flag. The same
                                    // loop turns relative urls into full ones, marks each entry as
                                    // a server item (type 1), numbers them from 1 and puts the
                                    // same objects into editInfo's photo list.
                                    videoPhotos.clear();
                                    for (int i = 0; i < photoEntities.size(); i++) {
                                        PhotoInfoEntity item = photoEntities.get(i);
                                        //除了正在审核的，未通过以及视频不可选
                                        if (item.getStatus() != 0 && item.getStatus() != 2) {
                                            if (StringUtil.isEmpty(item.getVideo_url())) {
                                                if (!item.isLocalVideo()) {
                                                    videoPhotos.add(item);
                                                }
                                            }
                                        }
                                        if (!UrlHelper.INSTANCE.isRemote(item.getUrl())) {
                                            item.setUrl(UrlUtil.toFullUrl(item.getUrl()));
                                        }
                                        if (!UrlHelper.INSTANCE.isRemote(item.getBig_url())) {
                                            item.setBig_url(UrlUtil.toFullUrl(item.getBig_url()));
                                        }
                                        item.setType(1);
                                        item.setSort(i + 1);
                                        editInfo.getPhotos().add(item);
                                    }
                                    // The add tile is placed in front only when there are fewer
                                    // than 24 photos; with 24, the row has no tile.
                                    if (photos.size() < 24) {
                                        PhotoInfoEntity add = new PhotoInfoEntity();
                                        add.setUrl(CONST_ADD);
                                        photoEntities.add(0, add);
                                    }
                                    photosAdapter.notifyDataSetChanged();
                                } else {
                                    // With no server photos there is only the add tile, and the
                                    // sync-avatar row stays hidden because there is no photo to
                                    // sync.
                                    PhotoInfoEntity add = new PhotoInfoEntity();
                                    add.setUrl(CONST_ADD);
                                    photoEntities.add(0, add);
                                    ll_set_header.setVisibility(View.GONE);
                                    photosAdapter.notifyDataSetChanged();
                                }
                                // A server sync_avatar of 0 or 1 sets the toggle. Any other value
                                // leaves the off state set by initLoad, while editInfo still takes
                                // the raw server value.
                                if (makeFriendsData.getSync_avatar() == 0) {
                                    syncAvatarFlag = 0;
                                    iv_sync_select.setVisibility(View.GONE);
                                    tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                                } else if (makeFriendsData.getSync_avatar() == 1) {
                                    syncAvatarFlag = 1;
                                    iv_sync_select.setVisibility(View.VISIBLE);
                                    tv_check_text.setTextColor(getResources().getColor(R.color.color_ff889b));
                                }
                                editInfo.setSync_avatar(makeFriendsData.getSync_avatar());
                                MakeFriendsData.UserInfo userInfo = makeFriendsData.getList();

                                // Audio and declaration share one badge scheme, matching the
                                // review comment further up: 2 shows the not-passed icon, 0 the
                                // under-review icon, and anything else hides it.
                                if (makeFriendsData.getAudio() != null) {
                                    editInfo.setAudio(makeFriendsData.getAudio());
                                    int status = makeFriendsData.getAudio().getStatus();
                                    if (status == 2) {
                                        iv_video_status.setVisibility(View.VISIBLE);
                                        iv_video_status.setBackgroundResource(R.mipmap.icon_video_no_pass);
                                    } else if (status == 0) {
                                        iv_video_status.setVisibility(View.VISIBLE);
                                        iv_video_status.setBackgroundResource(R.mipmap.icon_video_reviewe);
                                    } else {
                                        iv_video_status.setVisibility(View.GONE);
                                    }
                                }

                                editInfo.setDeclaration(makeFriendsData.getDeclaration());
                                tv_description_content.setText(makeFriendsData.getDeclaration());
                                if (makeFriendsData.getDeclaration_status() == 2) {
                                    iv_dec_status.setVisibility(View.VISIBLE);
                                    iv_dec_status.setBackgroundResource(R.mipmap.icon_video_no_pass);
                                } else if (makeFriendsData.getDeclaration_status() == 0) {
                                    iv_dec_status.setVisibility(View.VISIBLE);
                                    iv_dec_status.setBackgroundResource(R.mipmap.icon_video_reviewe);
                                } else {
                                    iv_dec_status.setVisibility(View.GONE);
                                }
                                // A field name missing from list_options makes a later
                                // optionsByKey.get return null. Looping over that null throws into
                                // the catch at the end of this method.
                                for (MakeFriendsData.ListOptionsEntity listOptions : makeFriendsData.getList_options()) {
                                    optionsByKey.put(listOptions.getName(), listOptions.getOptions());
                                }
                                // Gender falls back to the account's gender text when the dating
                                // profile has none. The text is matched to an option name to get
                                // its numeric val. With no match, gender becomes -1 and the text
                                // is cleared, which onSaveClick refuses.
                                if (StringUtil.isEmpty(userInfo.getGender())) {
                                    tv_gender.setText(userData.getGender());
                                } else {
                                    tv_gender.setText(userInfo.getGender());
                                }
                                List<MakeFriendsData.OptionsEntity> option = optionsByKey.get("gender");
                                boolean has = false;
                                for (MakeFriendsData.OptionsEntity entity : option) {
                                    if (tv_gender.getText().equals(entity.getName())) {
                                        editInfo.setGender(Integer.valueOf(entity.getVal()));
                                        has = true;
                                    }
                                }
                                if (!has) {
                                    editInfo.setGender(-1);
                                    tv_gender.setText("");
                                }
                                // An empty birthday shows the placeholder and leaves editInfo's
                                // birthday at its default, which onSaveClick refuses when it is 0.
                                // Otherwise DateUtil supplies both the constellation and the
                                // numeric value.
                                if (StringUtil.isEmpty(userInfo.getBirthday())) {
                                    tv_birthday.setText("请选择");
                                    tv_constellation.setText("");
                                } else {
                                    tv_birthday.setText(userInfo.getBirthday());
                                    tv_constellation.setText(DateUtil.getConstellation(userInfo.getBirthday()));
                                    editInfo.setBirthday(Double.valueOf(DateUtil.getBirthdayValue(userInfo.getBirthday())));
                                }

                                if (StringUtil.isEmpty(userInfo.getHabitation())) {
                                    tv_settlements.setText("请选择");
                                } else {
                                    tv_settlements.setText(userInfo.getHabitation());
                                    editInfo.setHabitation(userInfo.getHabitation());
                                }

                                // The stored height is the number inside the shown label. "175CM"
                                // gives 175, and a label such as "150CM以下" or "190CM以上" loses its
                                // unit and suffix, giving 150 or 190. A label of any other shape
                                // makes Integer.valueOf throw.
                                if (StringUtil.isEmpty(userInfo.getHeight())) {
                                    tv_stature.setText("请选择");
                                } else {
                                    tv_stature.setText(userInfo.getHeight());
                                    String stature = userInfo.getHeight();
                                    if (!StringUtil.isEmpty(stature)) {
                                        if (stature.contains("以下")) {
                                            stature = stature.replace("CM以下", "");
                                        } else if (stature.contains("以上")) {
                                            stature = stature.replace("CM以上", "");
                                        } else {
                                            stature = stature.replace("CM", "");
                                        }

                                        editInfo.setHeight(Integer.valueOf(stature));
                                    }

                                }
                                // Weight follows the same rule with "KG", so "60KG" gives 60.
                                if (StringUtil.isEmpty(userInfo.getWeight())) {
                                    tv_weight.setText("请选择");
                                } else {
                                    tv_weight.setText(userInfo.getWeight());
                                    String weight = userInfo.getWeight();
                                    if (!StringUtil.isEmpty(weight)) {
                                        if (weight.contains("以下")) {
                                            weight = weight.replace("KG以下", "");
                                        } else if (weight.contains("以上")) {
                                            weight = weight.replace("KG以上", "");
                                        } else {
                                            weight = weight.replace("KG", "");
                                        }
                                        editInfo.setWeight(Integer.valueOf(weight));
                                    }

                                }

                                // Education and the option fields after it store the val of the
                                // option whose name equals the shown text. If no name matches, the
                                // editInfo field keeps its default while the text still shows.
                                if (StringUtil.isEmpty(userInfo.getEducation())) {
                                    tv_education.setText("请选择");
                                } else {
                                    tv_education.setText(userInfo.getEducation());
                                    String education = userInfo.getEducation();
                                    List<MakeFriendsData.OptionsEntity> op = optionsByKey.get("education");
                                    for (MakeFriendsData.OptionsEntity entity : op) {
                                        if (education.equals(entity.getName())) {
                                            editInfo.setEducation(Integer.valueOf(entity.getVal()));
                                        }
                                    }
                                }

                                if (StringUtil.isEmpty(userInfo.getJob())) {
                                    tv_profession.setText("请选择");
                                } else {
                                    tv_profession.setText(userInfo.getJob());
                                    String job = userInfo.getJob();
                                    List<MakeFriendsData.OptionsEntity> op = optionsByKey.get("job");
                                    for (MakeFriendsData.OptionsEntity entity : op) {
                                        if (job.equals(entity.getName())) {
                                            editInfo.setJob(Integer.valueOf(entity.getVal()));
                                        }
                                    }
                                }

                                if (StringUtil.isEmpty(userInfo.getIncome())) {
                                    tv_income.setText("请选择");
                                } else {
                                    tv_income.setText(userInfo.getIncome());
                                    String income = userInfo.getIncome();
                                    List<MakeFriendsData.OptionsEntity> op = optionsByKey.get("income");
                                    for (MakeFriendsData.OptionsEntity entity : op) {
                                        if (income.equals(entity.getName())) {
                                            editInfo.setIncome(Integer.valueOf(entity.getVal()));
                                        }
                                    }
                                }

                                if (StringUtil.isEmpty(userInfo.getHouse())) {
                                    tv_addr.setText("请选择");
                                } else {
                                    tv_addr.setText(userInfo.getHouse());
                                    String house = userInfo.getHouse();
                                    List<MakeFriendsData.OptionsEntity> op = optionsByKey.get("house");
                                    for (MakeFriendsData.OptionsEntity entity : op) {
                                        if (house.equals(entity.getName())) {
                                            editInfo.setHouse(Integer.valueOf(entity.getVal()));
                                        }
                                    }
                                }

                                if (StringUtil.isEmpty(userInfo.getCar())) {
                                    tv_car.setText("请选择");
                                } else {
                                    tv_car.setText(userInfo.getCar());
                                    String car = userInfo.getCar();
                                    List<MakeFriendsData.OptionsEntity> op = optionsByKey.get("car");
                                    for (MakeFriendsData.OptionsEntity entity : op) {
                                        if (car.equals(entity.getName())) {
                                            editInfo.setCar(Integer.valueOf(entity.getVal()));
                                        }
                                    }
                                }

                                if (StringUtil.isEmpty(userInfo.getMarital_status())) {
                                    tv_feeling.setText("请选择");
                                } else {
                                    tv_feeling.setText(userInfo.getMarital_status());
                                    String marital_status = userInfo.getMarital_status();
                                    List<MakeFriendsData.OptionsEntity> op = optionsByKey.get("marital_status");
                                    for (MakeFriendsData.OptionsEntity entity : op) {
                                        if (marital_status.equals(entity.getName())) {
                                            editInfo.setMarital_status(Integer.valueOf(entity.getVal()));
                                        }
                                    }
                                }

                                if (StringUtil.isEmpty(userInfo.getWant_gender())) {
                                    tv_hope.setText("请选择");
                                } else {
                                    tv_hope.setText(userInfo.getWant_gender());
                                    String want_gender = userInfo.getWant_gender();
                                    List<MakeFriendsData.OptionsEntity> op = optionsByKey.get("want_gender");
                                    for (MakeFriendsData.OptionsEntity entity : op) {
                                        if (want_gender.equals(entity.getName())) {
                                            editInfo.setWant_gender(Integer.valueOf(entity.getVal()));
                                        }
                                    }
                                }

                                // Tags cycle through the four color pairs, and at most the first
                                // 10 are shown. At 10 or more, the tv_label entry is hidden.
                                if (makeFriendsData.getTags() != null && makeFriendsData.getTags().size() > 0) {
                                    lab_tags.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < makeFriendsData.getTags().size(); i++) {
                                        TagsData tag = makeFriendsData.getTags().get(i);
                                        tag.setTextColor(labelColors[(i) % 4]);
                                        tag.setBackground(labelDrawables[(i) % 4]);
                                    }
                                    if (makeFriendsData.getTags().size() >= 10) {
                                        tagsAdapter.setData(makeFriendsData.getTags().subList(0, 10));
                                        tv_label.setVisibility(View.GONE);
                                    } else {
                                        tv_label.setVisibility(View.VISIBLE);
                                        tagsAdapter.setData(makeFriendsData.getTags());
                                    }
                                    // The shared MyApplication.mTags is seeded from the server
                                    // only when empty, so a list already held there is kept.
                                    // onResume renders from that list.
                                    if (MyApplication.mTags.size() == 0) {
                                        MyApplication.mTags.addAll(makeFriendsData.getTags());
                                    }
                                    editInfo.setTags(makeFriendsData.getTags());
                                } else {
                                    lab_tags.setVisibility(View.GONE);
                                }

                                String want_age = userInfo.getWant_age();
                                if (StringUtil.isEmpty(want_age)) {
                                    tv_fage.setText("请选择");
                                } else {
                                    tv_fage.setText(want_age);
                                    List<MakeFriendsData.OptionsEntity> op = optionsByKey.get("want_age");
                                    for (MakeFriendsData.OptionsEntity entity : op) {
                                        if (want_age.equals(entity.getName())) {
                                            editInfo.setWant_age(Integer.valueOf(entity.getVal()));
                                        }
                                    }
                                }

                                if (StringUtil.isEmpty(userInfo.getWant_height())) {
                                    tv_fheight.setText("请选择");
                                } else {
                                    tv_fheight.setText(userInfo.getWant_height());
                                    List<MakeFriendsData.OptionsEntity> op = optionsByKey.get("want_height");
                                    for (MakeFriendsData.OptionsEntity entity : op) {
                                        if (userInfo.getWant_height().equals(entity.getName())) {
                                            editInfo.setWant_height(Integer.valueOf(entity.getVal()));
                                        }
                                    }
                                }

                                String want_income = userInfo.getWant_income();
                                if (StringUtil.isEmpty(want_income)) {
                                    tv_fincome.setText("请选择");
                                } else {
                                    tv_fincome.setText(want_income);
                                    List<MakeFriendsData.OptionsEntity> op = optionsByKey.get("want_income");
                                    for (MakeFriendsData.OptionsEntity entity : op) {
                                        if (want_income.equals(entity.getName())) {
                                            editInfo.setWant_income(Integer.valueOf(entity.getVal()));
                                        }
                                    }
                                }
                                if (!StringUtil.isEmpty(userInfo.getRemark())) {
                                    tv_bakinfo.setText(userInfo.getRemark());
                                    editInfo.setRemark(userInfo.getRemark());
                                }
                                // The copy must come last so every field set above is part of the
                                // comparison baseline. Otherwise hasChanges would report the
                                // loaded values as edits.
                                copyEditInfo();
                                setVisibility();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onOtherRet(BaseEntity<MakeFriendsData> ret, int status) {
                        // On a non-success result, the error state is shown and a tap retries the
                        // same request.
                        mLoadingView.showError(ret.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fetchMakeFriendsData();
                            }
                        });
                    }

                    @Override
                    public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable exception, int status) {
                        // On a network failure, the list is reset to only the add tile so the user
                        // can still add photos; makeFriendsData is not set here.
                        photoEntities.clear();
                        PhotoInfoEntity add = new PhotoInfoEntity();
                        add.setUrl(CONST_ADD);
                        photoEntities.add(0, add);
                        ll_set_header.setVisibility(View.GONE);
                        photosAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Prepares and starts a load. It refreshes userData first, because fetchMakeFriendsData reads
     * it. It then resets the sync toggle to off in both the UI and editInfo, enables save and
     * fetches. It runs from init and again from onResume after a login.
     */
    public final void initLoad() {
        loadBirthdayFromUser();

        syncAvatarFlag = 0;
        iv_sync_select.setVisibility(View.GONE);
        tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
        editInfo.setSync_avatar(syncAvatarFlag);

        ll_save.setClickable(true);
        fetchMakeFriendsData();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Back goes through the same discard check as the close button.
     */
    @Override
    public void onBackPressed() {
        confirmDiscard();
    }

    /**
     * Binds one handler to every clickable view listed by resource id; the switch tells them apart
     * by the view's id.
     */
    @OnClick({2131300753, 2131299160, 2131298202, 2131299400, 2131299451, 2131299216, 2131299328, 2131299264,
            2131299133, 2131299172, 2131299224, 2131299262, 2131300538, 2131299205, 2131297169, 2131300202, 2131298507,
            2131299226, 2131297415, 2131299246, 2131299299, 2131299265, 2131299245, 2131299244, 2131299374, 2131299154})
    public void onClick(View v) {
        switch (v.getId()) {
            // The check text and its frame flip the sync-avatar toggle, reading the current state
            // from the check mark's visibility.
            case R.id.tv_check_text:
            case R.id.fl_sync_avatar: {
                if (iv_sync_select.getVisibility() == View.GONE) {
                    iv_sync_select.setVisibility(View.VISIBLE);
                    syncAvatarFlag = 1;
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
                } else {
                    syncAvatarFlag = 0;
                    iv_sync_select.setVisibility(View.GONE);
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                }
                editInfo.setSync_avatar(syncAvatarFlag);
                break;
            }
            // With open_meet_app 0, the avatar is the account avatar and is edited in
            // PersonDetailActivity. With 1, the user picks a dating avatar from approved photos in
            // DatingalbumActivity, with the current choice passed as "key". The type-24 EditEvent
            // case applies a pick.
            case R.id.img_head: {
                if (makeFriendsData.getOpen_meet_app() == 0) {
                    Intent intent = new Intent(this, PersonDetailActivity.class);
                    intent.putExtra("detail", 2);
                    this.startActivity(intent);
                } else {
                    List<PhotoInfoEntity> data = photosAdapter.getData();
                    // The adapter list includes the add tile, so this only trips when the list is
                    // fully empty. The videoPhotos check below is the one that normally stops an
                    // empty choice.
                    if (data.size() < 1) {
                        Toast.makeText(mContext, "交友图片为空，不可选择", 0).show();
                        return;
                    }
                    if (videoPhotos.size() < 1) {
                        Toast.makeText(mContext, "暂无审核通过的交友图片供选择", 0).show();
                        return;
                    }
                    //仅可选择交友照片里面已通过的
                    Intent intent = new Intent(mContext, DatingalbumActivity.class);
                    intent.putExtra("data", (Serializable) videoPhotos);
                    if (!TextUtils.isEmpty(editInfo.getMeet_avatar())) {
                        intent.putExtra("key", editInfo.getMeet_avatar());
                    }
                    intent.putExtra("canDrag", false);
                    intent.putExtra("canSelect", true);
                    intent.putExtra("isAllVisible", true);
                    intent.putExtra("isMySelf", true);
                    startActivity(intent);
                }
                break;
            }

            // The birthday picker disables this row until it is dismissed.
            case R.id.rl_birthday: {
                openBirthdayPicker();
                break;
            }
            // Height and weight are chosen from fixed string arrays; the other fields use server
            // options. In each call, the number passed equals the EditEvent type whose case in
            // onEvent updates the same field, for example 1 for height, 3 for education and 17 for
            // gender.
            case R.id.rl_stature: {
                showArrayPicker(R.array.stature, 1);
                break;
            }

            case R.id.rl_weight: {
                showArrayPicker(R.array.weight, 2);
                break;
            }
            case R.id.rl_feeling: {
                showOptionPicker(optionsByKey.get("marital_status"), 8);
                break;
            }
            // openAudioRecord opens the recorder only when audio data was loaded.
            case R.id.ll_audio: {
                openAudioRecord();
                break;
            }
            // In dating mode, the nickname editor receives the server suggestions and the current
            // name; otherwise the account detail screen is opened. The type-23 EditEvent case sets
            // the shown name.
            case R.id.rl_nick: {
                if (makeFriendsData.getOpen_meet_app() == 1) {
                    Intent intent = new Intent(this, EditDatingNameActivity.class);
                    intent.putStringArrayListExtra("list", (ArrayList<String>) nicknameRecommend);
                    intent.putExtra("name", tv_name.getText().toString());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, PersonDetailActivity.class);
                    intent.putExtra("detail", 2);
                    this.startActivity(intent);
                }
                break;
            }

            case R.id.rl_education: {
                showOptionPicker(optionsByKey.get("education"), 3);
                break;
            }
            case R.id.rl_profession: {
                showOptionPicker(optionsByKey.get("job"), 4);
                break;
            }
            case R.id.rl_income: {
                showOptionPicker(optionsByKey.get("income"), 5);
                break;
            }
            case R.id.rl_addr: {
                showOptionPicker(optionsByKey.get("house"), 6);
                break;
            }
            case R.id.rl_car: {
                showOptionPicker(optionsByKey.get("car"), 7);
                break;
            }
            case R.id.rl_gender: {
                showOptionPicker(optionsByKey.get("gender"), 17);
                break;
            }
            case R.id.rl_hope: {
                showOptionPicker(optionsByKey.get("want_gender"), 9);
                break;
            }
            case R.id.ll_save: {
                onSaveClick();
                break;
            }
            // The type-25 EditEvent case applies a city choice, storing the text itself as
            // habitation.
            case R.id.rl_settlements: {
                Intent intent = new Intent(mContext, AddressProvinceActivity.class);
                intent.putExtra("isCity", true);
                startActivity(intent);
                break;
            }
            // The current text is passed for editing, and the type-10 case applies the result.
            case R.id.rl_declaration: {
                Intent intent = new Intent(this, DeclarationActivity.class);
                intent.putExtra("DECLARATION", tv_description_content.getText().toString());
                startActivity(intent);
                break;
            }
            case R.id.rl_finish:
                confirmDiscard();
                break;
            // Tags are edited on another screen; onResume redraws them from MyApplication.mTags.
            case R.id.tv_label:
                Intent intentLabel = new Intent(this, CharacterTagsActivity.class);
                startActivity(intentLabel);
                break;
            // Opens the album preview with reordering enabled. The passed list includes the add
            // tile when present. The type-13 case takes back a whole reordered list.
            case R.id.tv_preview_ablum: {
                List<PhotoInfoEntity> data = photosAdapter.getData();
                if (data == null || data.size() == 0) {
                    Toast.makeText(mContext, "请至少先添加一张图片", 0).show();
                    return;
                }
                Intent intent = new Intent(mContext, DatingalbumActivity.class);
                intent.putExtra("data", (Serializable) data);
                intent.putExtra("canDrag", true);
                intent.putExtra("canSelect", false);
                intent.putExtra("isAllVisible", true);
                intent.putExtra("isMySelf", true);
                startActivity(intent);
                break;
            }
            case R.id.rl_friends_age: {
                showOptionPicker(optionsByKey.get("want_age"), 20);
                break;
            }
            case R.id.rl_friends_height: {
                showOptionPicker(optionsByKey.get("want_height"), 21);
                break;
            }
            case R.id.rl_income_friends: {
                showOptionPicker(optionsByKey.get("want_income"), 22);
                break;
            }
        }

    }

    /**
     * Unregisters from the bus so events stop reaching this activity after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }


    /**
     * Applies results from pickers, other screens and the upload service. Most cases set one label
     * and the matching editInfo value. The photo cases (11, 12 and 13) keep photoEntities and
     * editInfo's photo list in step.
     */
    public void onEvent(EditEvent event) {
        switch (event.getType()) {
            case 20:
                tv_fage.setText(event.getText());
                editInfo.setWant_age(event.getValue());
                break;
            // Case 24, dating avatar chosen. A local path means a new pick, which is shown at once
            // and stored from the event text. No path restores the draft value, undoing the
            // choice.
            case 24:
                if (!TextUtils.isEmpty(event.getLocalPath())) {
                    AvatarLoader.INSTANCE.load(img_head, event.getLocalPath());
                    editInfo.setMeet_avatar(event.getText());
                } else {
                    editInfo.setMeet_avatar(draftInfo.getMeet_avatar());
                }
                break;
            case 21:
                tv_fheight.setText(event.getText());
                editInfo.setWant_height(event.getValue());
                break;
            // Case 18, account info changed elsewhere. The birthday goes into draftInfo rather
            // than editInfo, so it becomes the new baseline, and hasChanges, which compares the
            // draft with the shown text, sees no change from it. "1990-05-01" is shown as
            // "1990/05/01".
            case 18:
                BasicInfoEntity basicInfoEntity = event.getBasicInfo();
                if (!StringUtil.isEmpty(basicInfoEntity.getHeader())) {
                    AvatarLoader.INSTANCE.load(img_head, "" + basicInfoEntity.getHeader());
                }
                tv_gender.setText(basicInfoEntity.getSex());
                if (!StringUtil.isEmpty(basicInfoEntity.getBirthday())) {
                    String birthday = basicInfoEntity.getBirthday().replace("-", "/");
                    tv_birthday.setText(birthday);
                    draftInfo.setBirthday(Double.valueOf(DateUtil.getBirthdayValue(birthday)));
                    tv_constellation.setText(DateUtil.getConstellation(birthday));

                }
                break;
            case 22:
                tv_fincome.setText(event.getText());
                editInfo.setWant_income(event.getValue());
                break;
            case 23:
                BasicInfoEntity basicInfo = event.getBasicInfo();
                String nickName = basicInfo.getNickname();
                tv_name.setText(nickName);
                break;
            // Case 15 carries the audio editor's result; is_delete 1 also hides the status badge.
            case 15:
                editInfo.setAudio(event.getAudio());
                if (event.getAudio().getIs_delete() == 1) {
                    iv_video_status.setVisibility(View.GONE);
                }
                break;
            // Case 19, a photo upload failed. The dialog is closed and the toast appears only
            // while a save is in progress.
            case 19:
                if (uploadDialog != null && uploadDialog.isShowing()) {
                    uploadDialog.dismiss();
                    Toast.makeText(this, "上传交友照片失败", Toast.LENGTH_LONG).show();
                }
                break;
            // Case 13, the album returned a reordered or trimmed list. editInfo's photos are
            // renumbered from 1, and photoEntities is replaced by the same objects with the add
            // tile put back at index 0 whatever the count.
            case 13:
                editInfo.getPhotos().clear();
                photoList = event.getPhotoList();
                for (int i = 0; i < photoList.size(); i++) {
                    PhotoInfoEntity item = photoList.get(i);
                    item.setSort(i + 1);
                    editInfo.getPhotos().add(item);
                }
                photoEntities.clear();
                photoEntities.addAll(photoList);
                PhotoInfoEntity add = new PhotoInfoEntity();
                add.setUrl(CONST_ADD);
                photoEntities.add(0, add);
                photosAdapter.notifyDataSetChanged();
                break;
            // Case 12, a local file finished uploading. The entry with the same local path takes
            // the server url and key and keeps id 0, so it is still sent as new. It also takes the
            // returned size, except for .mp4 files, whose size handler message 3 sets. editInfo's
            // photos are then rebuilt from every non-tile entry in display order; checkPhotosReady
            // counts that list.
            case 12:
                editInfo.getPhotos().clear();
                PhotoInfoEntity item = event.getPhotoInfo();
                for (int i = 0; i < photoEntities.size(); i++) {
                    PhotoInfoEntity photoInfo = photoEntities.get(i);
                    if (!StringUtil.isEmpty(photoInfo.getLoaclUrl())) {
                        if (photoInfo.getLoaclUrl().equals(item.getLoaclUrl())) {
                            photoInfo.setUrl(item.getUrl());
                            photoInfo.setKey(item.getKey());
                            photoInfo.setId(0);
                            if (!photoInfo.getLoaclUrl().endsWith(".mp4")) {
                                photoInfo.setWidth(item.getWidth());
                                photoInfo.setHeight(item.getHeight());
                            }
                        }
                    }

                    if (!CONST_ADD.equals(photoInfo.getUrl())) {
                        editInfo.getPhotos().add(photoInfo);
                    }
                }
                break;
            // Case 11, a photo was removed. A server id other than "0" is appended as "id,", so
            // removing 15 then 27 yields "15,27,", which is sent as photo_del_ids. Any local file
            // is deleted from disk. This case does not remove anything from photoEntities; it
            // rebuilds editInfo's photos from what the list now holds, with sort set to index plus
            // 1, so with [ADD, p, q], p gets 2 and q gets 3.
            case 11: {
                if (!"0".equals(event.getText())) {
                    deletedPhotoIds.append(event.getText()).append(",");
                }
                if (!StringUtil.isEmpty(event.getLocalPath())) {
                    String localPath = event.getLocalPath().replace("file://", "");
                    File file = new File(localPath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                editInfo.setPhoto_del_ids(deletedPhotoIds.toString());
                if (photoEntities.size() == 1) {
                    if (CONST_ADD.equals(photoEntities.get(0).getUrl())) {
                        ll_set_header.setVisibility(View.GONE);
                    }
                }
                editInfo.getPhotos().clear();
                for (int i = 0; i < photoEntities.size(); i++) {
                    PhotoInfoEntity photoInfo = photoEntities.get(i);
                    if (!CONST_ADD.equals(photoInfo.getUrl())) {
                        photoInfo.setSort(i + 1);
                        editInfo.getPhotos().add(photoInfo);
                    }
                }
                break;
            }
            // Case 14 only hides the sync-avatar row.
            case 14: {
                ll_set_header.setVisibility(View.GONE);
                break;
            }
            case 8: {
                tv_feeling.setText(event.getText());
                editInfo.setMarital_status(event.getValue());
                break;
            }
            case 7: {
                tv_car.setText(event.getText());
                editInfo.setCar(event.getValue());
                break;
            }
            case 6: {
                tv_addr.setText(event.getText());
                editInfo.setHouse(event.getValue());
                break;
            }
            case 5: {
                tv_income.setText(event.getText());
                editInfo.setIncome(event.getValue());
                break;
            }
            case 9: {
                tv_hope.setText(event.getText());
                editInfo.setWant_gender(event.getValue());
                break;
            }
            case 4: {
                tv_profession.setText(event.getText());
                editInfo.setJob(event.getValue());
                break;
            }
            case 3: {
                tv_education.setText(event.getText());
                editInfo.setEducation(event.getValue());
                break;
            }
            // Case 2, weight: value 1 is stored as 39. Any other value is parsed from the label
            // after removing "KG", so "55KG" gives 55.
            case 2: {
                tv_weight.setText(event.getText());
                if (event.getValue() == 1) {
                    editInfo.setWeight(39);
                } else {
                    String text = event.getText();
                    text = text.replace("KG", "");
                    editInfo.setWeight(Integer.valueOf(text));
                }
                break;
            }
            // Case 1, height: value 1 is stored as 149. Any other value is parsed from the label
            // after removing "CM", so "170CM" gives 170.
            case 1: {
                tv_stature.setText(event.getText());
                if (event.getValue() == 1) {
                    editInfo.setHeight(149);
                } else {
                    String text = event.getText();
                    text = text.replace("CM", "");
                    editInfo.setHeight(Integer.valueOf(text));
                }
                break;
            }
            case 17: {
                tv_gender.setText(event.getText());
                editInfo.setGender(event.getValue());
                break;
            }
            case 10: {
                tv_description_content.setText(event.getText());
                editInfo.setDeclaration(event.getText());
                break;
            }
            // Case 25 stores the city text itself, since habitation is a string field.
            case 25: {
                tv_settlements.setText(event.getText());
                editInfo.setHabitation(event.getText());
                break;
            }
        }
    }

    /**
     * Does nothing when the options are null or empty, as they are before the first successful
     * load fills optionsByKey. A new dialog is built on every call. The second argument matches
     * the onEvent case that handles the same field.
     */
    public final void showOptionPicker(List<MakeFriendsData.OptionsEntity> data, int selectedOption) {
        if (data == null || data.size() < 1) {
            return;
        }
        optionPicker = new OptionPickerDialog(this, data);
        optionPicker.showWithSelection(selectedOption);
    }

    /**
     * Builds a choice dialog over a string-array resource. Height and weight use this path, and
     * cases 1 and 2 parse their results from the label text.
     */
    public final void showArrayPicker(int array, int selectedOption) {
        arrayPicker = new ListChoiceDialog(this, array);
        arrayPicker.showWithSelection(selectedOption);
    }

    /**
     * Refreshes userData from the account and shows its birthday and constellation; the server
     * load may overwrite both later. It also runs on UpdateUserInfoEvent.
     */
    public final void loadBirthdayFromUser() {
        userData = UserManager.getInstance().getUserInfo();
        tv_birthday.setText(userData.getBirthday());
        tv_constellation.setText(DateUtil.getConstellation(userData.getBirthday()));
    }

    /**
     * 本地照片全部上传完成后保存资料，否则稍后再次检查
     */
    public final void checkPhotosReady() {
        // Calls saveProfile once every shown photo has been uploaded; otherwise it queues message
        // 1 to check again. Example: [ADD, a, b, c] counts 3, and if editInfo holds 3 photos that
        // all have keys, the save proceeds. The message has no delay, so the check repeats
        // whenever the main thread's queue reaches it, until type-12 events fill in the missing
        // keys.
        int photoCount = 0;
        if (photoEntities.size() > 0) {
            if (CONST_ADD.equals(photoEntities.get(0).getUrl())) {
                photoCount = photoEntities.size() - 1;
            } else {
                photoCount = photoEntities.size();
            }
        }
        boolean allUploaded = true;
        for (int i = 0; i < editInfo.getPhotos().size(); i++) {
            if (StringUtil.isEmpty(editInfo.getPhotos().get(i).getKey())) {
                allUploaded = false;
                break;
            }
        }
        if (photoCount == editInfo.getPhotos().size() && allUploaded) {
            saveProfile();
        } else {
            messageHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Built with the no-argument Handler constructor during activity construction, so it posts to
     * that thread's looper. It overrides dispatchMessage, calling super first, then acts on what:
     * 1 re-runs checkPhotosReady, 3 applies a compressed video and 4 refreshes after photos were
     * appended.
     */
    public Handler messageHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                checkPhotosReady();

            } else if (msg.what == 3) {
                // Message 3 carries the compressed file's path and name. Only local entries (type
                // 0, not the tile) are compared. The local file name, with ".mp4" replaced by
                // videoSuffix, must equal the compressed name, so "/dcim/clip.mp4" is compared as
                // "clip" plus videoSuffix. The first match takes the new path and that video's
                // width and height.
                String compressVideoPath = msg.getData().getString("COMPRESS_VIDEO_PATH");
                String compressVideoName = msg.getData().getString("COMPRESS_VIDEO_NAME");
                int position = -1;
                for (int i = 0; i < photoEntities.size(); i++) {
                    PhotoInfoEntity photoInfoEntity = photoEntities.get(i);
                    String aLoaclUrl = photoInfoEntity.getUrl();
                    String mLoaclUrl = photoInfoEntity.getLoaclUrl();
                    if (photoInfoEntity.getType() != 0 || CONST_ADD.equals(aLoaclUrl)) {
                        continue;
                    }
                    int slashIndex = mLoaclUrl.lastIndexOf("/");
                    String substring = mLoaclUrl.substring(slashIndex + 1);
                    substring = substring.replace(".mp4", videoSuffix);
                    if (substring.equals(compressVideoName)) {
                        photoInfoEntity.setLoaclUrl(compressVideoPath);
                        Pair<Integer, Integer> videoSize = VideoUtils.getVideoSize(compressVideoPath);
                        photoInfoEntity.setWidth(videoSize.first);
                        photoInfoEntity.setHeight(videoSize.second);
                        position = i;
                        break;
                    }
                }
                if (position != -1) {
                    photosAdapter.notifyItemChanged(position);
                }
            } else if (msg.what == 4) {
                // More than 24 entries means the add tile plus a full album. Removing index 0
                // drops the tile, so 25 entries become 24 photos.
                if (photoEntities.size() > 24) {
                    photoEntities.remove(0);
                }
                // In account-avatar mode, the sync-avatar row appears once a photo has been added.
                if (makeFriendsData.getOpen_meet_app() == 0) {
                    ll_set_header.setVisibility(View.VISIBLE);
                }
                photosAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * On return to the screen, the load is retried if it showed an error and the user is now
     * signed in, which covers coming back from the login screen. Tags are redrawn from
     * MyApplication.mTags every time, at most 10, so changes made to that shared list elsewhere
     * appear here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mLoadingView != null) {
            if (mLoadingView.isShowingError() && UserManager.getInstance().isLogin()) {
                mLoadingView.hide();
                initLoad();
            }
        }
        if (MyApplication.mTags.size() > 0) {
            lab_tags.setVisibility(View.VISIBLE);
            if (MyApplication.mTags.size() >= 10) {
                tv_label.setVisibility(View.GONE);
                tagsAdapter.setData(MyApplication.mTags.subList(0, 10));
            } else {
                tagsAdapter.setData(MyApplication.mTags);
                tv_label.setVisibility(View.VISIBLE);
            }
        } else {
            lab_tags.setVisibility(View.GONE);
        }
    }

    /**
     * Wires three listeners. Taps on the add tile open the picture picker, the keyboard appearing
     * scrolls the form to its end, and remark edits are copied into editInfo.
     */
    public final void setListener() {
        rv_content.addOnItemTouchListener(new OnRecyclerItemClickListener(rv_content) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only the add tile reacts to taps; taps on photos do nothing here.
                if ("ADD".equals(photoEntities.get(vh.getLayoutPosition()).getUrl())) {
                    canAddPhoto = false;
                    // The photo count is the list size minus the add tile. With a limit of 12 and
                    // 12 photos, remainPhoto is 0, and a tip whose confirm opens
                    // PayMakeFriendsActivity is shown instead of the picker.
                    int currentPosition = photoEntities.size() - 1;
                    int remainPhoto = maxPhotoCount - currentPosition;
                    if (maxPhotoCount - currentPosition == 0) {
                        new TipDialog(mContext, 0, "", new Function1<Integer, Unit>() {
                            @Override
                            public Unit invoke(Integer integer) {
                                startActivity(new Intent(mContext, PayMakeFriendsActivity.class));
                                return null;
                            }
                        }).show();
                        return;
                    }

                    PictureSelector pictureSelector = PictureSelector.getInstance();
                    if (CameraUtil.checkMode(CameraConfig.CAMERA_USE_MODE.FRIEND)) {
                        pictureSelector.setCameraMode(-1);
                    } else {
                        pictureSelector.setCameraMode(0);
                    }
                    // The picker may return at most remainPhoto items, and results are handled 500
                    // ms later through DelayedTaskScheduler. If the first item is a video (type
                    // 2), only that one path is appended, as a local video. Otherwise all paths
                    // are appended as images.
                    pictureSelector.setMaxCount(remainPhoto).setShowCamera(false).start(new PictureSelectCallback() {
                        @Override
                        public void onResult(List<FileEntity> mData) {
                            DelayedTaskScheduler.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mData.size() > 0) {
                                        if (mData.get(0).getType() == 2) {
                                            List<String> x = new ArrayList<>();
                                            x.add(mData.get(0).getPath());
                                            appendPhotos(x, true);
                                        } else {
                                            List<String> x = new ArrayList<>();
                                            for (FileEntity item : mData) {
                                                x.add(item.getPath());
                                            }
                                            appendPhotos(x, false);
                                        }
                                    }
                                }
                            }, 500);
                        }
                    });
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });

        // Scrolls the whole form to its end whenever the soft keyboard opens.
        KeyboardHelper keyboardHelper = KeyboardHelper.with(this);
        keyboardHelper.setListener(new KeyboardHelper.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                EditPersonInfoActivity.this.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }

            @Override
            public void onKeyboardHidden() {

            }
        });

        tv_bakinfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every change to the remark goes straight into editInfo, so hasChanges and the save
            // see it.
            @Override
            public void afterTextChanged(Editable s) {
                editInfo.setRemark(s.toString());
            }
        });
    }

    /**
     * Save is clickable only when all of these hold: there is at least one photo (a size above 1
     * counts the add tile), birthday and height are not the 请选择 placeholder, and hasChanges
     * reports an edit.
     */
    public final void updateSaveButton() {
        String birthday = tv_birthday.getText().toString();
        String stature = tv_stature.getText().toString();
        if (photoEntities.size() > 1 && !"请选择".equals(birthday) && !"请选择".equals(stature)) {
            if (hasChanges()) {
                ll_save.setClickable(true);
            } else {
                ll_save.setClickable(false);
            }
        } else {
            ll_save.setClickable(false);
        }
    }

    /**
     * Compares editInfo with draftInfo field by field and returns true if any differ. It never
     * returns early, so every null-to-"" step below runs on both objects on each call. It reads
     * photoEntities.get(0), relying on the list holding at least the add tile.
     */
    public final boolean hasChanges() {
        // 0，交友图片
        boolean hasChanges = false;
        List<PhotoInfoEntity> photosDraft = draftInfo.getPhotos();
        List<PhotoInfoEntity> photosEdit = editInfo.getPhotos();
        // Photos count as changed when the draft, edit and shown counts disagree, or when ids
        // differ at any position. Reordering saved photos therefore counts, while reordering only
        // new photos, which all have id 0, does not.
        int photoCount;
        if (CONST_ADD.equals(photoEntities.get(0).getUrl())) {
            photoCount = photoEntities.size() - 1;
        } else {
            photoCount = photoEntities.size();
        }
        if (photosDraft.size() != photosEdit.size() || photosDraft.size() != photoCount) {
            hasChanges = true;
        } else {
            for (int i = 0; i < photosDraft.size(); i++) {
                PhotoInfoEntity beforePhoto = photosDraft.get(i);
                PhotoInfoEntity currentPhoto = photosEdit.get(i);
                if (beforePhoto.getId() != currentPhoto.getId()) {
                    hasChanges = true;
                }
            }
        }
        //2，签名
        if (editInfo.getDeclaration() == null) {
            editInfo.setDeclaration("");
        }
        if (draftInfo.getDeclaration() == null) {
            draftInfo.setDeclaration("");
        }
        if (!editInfo.getDeclaration().equals(draftInfo.getDeclaration())) {
            hasChanges = true;
        }
        // Birthday is checked from the shown text, not from editInfo. The text is turned into a
        // value, with an empty result becoming "0", and compared with the draft's birthday.
        if (!StringUtil.isEmpty(tv_birthday.getText().toString())) {
            String birthday = DateUtil.getBirthdayValue(tv_birthday.getText().toString());
            if (StringUtil.isEmpty(birthday)) {
                birthday = "0";
            }
            if (draftInfo.getBirthday() != Double.valueOf(birthday).doubleValue()) {
                hasChanges = true;
            }
        }
        //3,音频
        if (draftInfo.getAudio() != null) {
            // Urls are compared only when both sides have audio. Draft audio with no edited audio
            // is not counted, while new audio with no draft audio is.
            String audioUrlDraft = draftInfo.getAudio().getUrl();
            if (editInfo.getAudio() != null) {
                String audioUrlEdit = editInfo.getAudio().getUrl();
                if (!audioUrlDraft.equals(audioUrlEdit)) {
                    hasChanges = true;
                }
            }
        } else {
            if (editInfo.getAudio() != null) {
                hasChanges = true;
            }
        }
        //4，交友头像
        if (draftInfo.getMeet_avatar() != null) {
            // The dating avatar follows the same rule as audio.
            String avatarDraft = draftInfo.getMeet_avatar();
            if (editInfo.getMeet_avatar() != null) {
                String avatarEdit = editInfo.getMeet_avatar();
                if (!avatarDraft.equals(avatarEdit)) {
                    hasChanges = true;
                }
            }
        } else {
            if (editInfo.getMeet_avatar() != null) {
                hasChanges = true;
            }
        }
        if (editInfo.getNickname() == null) {
            editInfo.setNickname("");
        }
        if (draftInfo.getNickname() == null) {
            draftInfo.setNickname("");
        }
        if (!editInfo.getNickname().equals(draftInfo.getNickname())) {
            hasChanges = true;
        }

        if (editInfo.getGender() != draftInfo.getGender()) {
            hasChanges = true;
        }

        if (editInfo.getHabitation() == null) {
            editInfo.setHabitation("");
        }
        if (draftInfo.getHabitation() == null) {
            draftInfo.setHabitation("");
        }
        if (!editInfo.getHabitation().equals(draftInfo.getHabitation())) {
            hasChanges = true;
        }

        if (editInfo.getHeight() != draftInfo.getHeight()) {
            hasChanges = true;
        }

        if (editInfo.getWeight() != draftInfo.getWeight()) {
            hasChanges = true;
        }

        if (editInfo.getEducation() != draftInfo.getEducation()) {
            hasChanges = true;
        }
        if (editInfo.getJob() != draftInfo.getJob()) {
            hasChanges = true;
        }

        if (editInfo.getIncome() != draftInfo.getIncome()) {
            hasChanges = true;
        }

        if (editInfo.getHouse() != draftInfo.getHouse()) {
            hasChanges = true;
        }

        if (editInfo.getCar() != draftInfo.getCar()) {
            hasChanges = true;
        }

        if (editInfo.getMarital_status() != draftInfo.getMarital_status()) {
            hasChanges = true;
        }

        if (editInfo.getPrivacy_status() != draftInfo.getPrivacy_status()) {
            hasChanges = true;
        }

        // isBasicModify set to true always counts as a change, whatever the draft holds.
        if (editInfo.isBasicModify()) {
            hasChanges = true;
        }

        if (editInfo.getWant_age() != draftInfo.getWant_age()) {
            hasChanges = true;
        }
        if (editInfo.getWant_height() != draftInfo.getWant_height()) {
            hasChanges = true;
        }
        if (editInfo.getWant_income() != draftInfo.getWant_income()) {
            hasChanges = true;
        }
        if (editInfo.getRemark() == null) {
            editInfo.setRemark("");
        }
        if (draftInfo.getRemark() == null) {
            draftInfo.setRemark("");
        }
        if (!editInfo.getRemark().equals(draftInfo.getRemark())) {
            hasChanges = true;
        }
        return hasChanges;
    }

    /**
     * 保存资料
     */
    public final void saveProfile() {
        // Last step of the save chain. It works out three flags for the request (declaration
        // changed, audio changed, dating avatar changed) and submits editInfo with them. On ret 0,
        // it updates local account data, builds the share list, and then either offers sharing or
        // closes the screen depending on fromType.
        if (StringUtil.isEmpty(draftInfo.getDeclaration())) {
            draftInfo.setDeclaration("");
        }

        if (StringUtil.isEmpty(editInfo.getDeclaration())) {
            editInfo.setDeclaration("");
        }

        boolean hasChangesSign = !draftInfo.getDeclaration().equals(editInfo.getDeclaration());

        // Audio counts as changed when exactly one side has audio, or when both have it and the
        // urls differ.
        boolean hasChangesAudio;
        if (draftInfo.getAudio() == null) {
            if (editInfo.getAudio() == null) {
                hasChangesAudio = false;
            } else {
                hasChangesAudio = true;
            }
        } else {
            if (editInfo.getAudio() == null) {
                hasChangesAudio = true;
            } else {
                String audioUrlDraft = draftInfo.getAudio().getUrl();
                String audioUrlEdit = editInfo.getAudio().getUrl();
                if (!audioUrlDraft.equals(audioUrlEdit)) {
                    hasChangesAudio = true;
                } else {
                    hasChangesAudio = false;
                }
            }
        }

        // Unlike audio, a cleared dating avatar (draft set, edit null) is not flagged; only a new
        // or different value is.
        boolean isAvatarChange;
        if (draftInfo.getMeet_avatar() == null) {
            if (editInfo.getMeet_avatar() == null) {
                isAvatarChange = false;
            } else {
                isAvatarChange = true;
            }
        } else {
            if (editInfo.getMeet_avatar() == null) {
                isAvatarChange = false;
            } else {
                String avatarDraft = draftInfo.getMeet_avatar();
                String avatarEdit = editInfo.getMeet_avatar();
                if (!avatarDraft.equals(avatarEdit)) {
                    isAvatarChange = true;
                } else {
                    isAvatarChange = false;
                }
            }
        }

        photoUploader.submitProfile(isAvatarChange, hasChangesSign, hasChangesAudio, editInfo, new ApiCallback<BaseEntity<PhotoBackEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<PhotoBackEntity.DataEntity> ret) {
                // Only ret 0 is acted on. The local account then takes the new gender and the
                // shown birthday text, the cached user record is rewritten, and bus listeners are
                // told that profile and user info changed.
                if (ret.getRet() == 0) {
                    //更新本地用户数据之性别
                    UserManager.getInstance().saveGender(Integer.valueOf(editInfo.getGender()));
                    MyApplication.getBus().post(new LoadingDialog());
                    //更新本地用户数据之生日出生信息
                    UserManager.getInstance().saveBirthday(tv_birthday.getText().toString());

                    //更新数据源之缓存的用户资料
                    ViewHistoryDao.getInstance().saveUserData(UserManager.getInstance().getUserInfo());
                    MyApplication.getBus().post(new ProfileChangedEvent());
                    MyApplication.getBus().post(new UserInfoChangedEvent());

                    // A share is offered only in account-avatar mode (open_meet_app 0), and only
                    // when at least one photo has id 0, meaning it was added during this edit.
                    boolean selected = false;

                    if (makeFriendsData.getOpen_meet_app() == 0) {
                        for (int i = 0; i < editInfo.getPhotos().size(); i++) {
                            PhotoInfoEntity entity = editInfo.getPhotos().get(i);
                            if (entity.getId() == 0) {
                                selected = true;
                                break;
                            }
                        }
                    }

                    selectedPhotos.clear();
                    //1，查找最后一个本地视频路径
                    for (int i = photoEntities.size() - 1; i >= 0; i--) {
                        PhotoInfoEntity photoInfoEntity = photoEntities.get(i);
                        if (!StringUtil.isEmpty(photoInfoEntity.getLoaclUrl())) {
                            if (photoInfoEntity.getLoaclUrl().endsWith(".mp4")) {
                                String localUrl = photoInfoEntity.getLoaclUrl();
                                if (localUrl.startsWith("file://")) {
                                    videoPath = localUrl.replace("file://", "");
                                } else {
                                    videoPath = localUrl;
                                }
                                break;
                            }
                        }
                    }
                    //2,添加已选的照片到后续移交的列表
                    if (!StringUtil.isEmpty(videoPath)) {
                        // With a local video, the share list holds one video: the last server
                        // photo with a video url. Its key and cover url are wrapped as file
                        // responses marked already uploaded (state 2).
                        for (int i = ret.getData().getAll_photos().size() - 1; i >= 0; i--) {
                            PhotoBackData entity = ret.getData().getAll_photos().get(i);
                            if (!StringUtil.isEmpty(entity.getVideo_url())) {
                                videoPhoto = entity;
                                break;
                            }
                        }
                        FileEntity fileEntity = new FileEntity();
                        fileEntity.setPath(videoPhoto.getVideo_url());
                        fileEntity.setCoverImage(videoPhoto.getBig_url());
                        fileEntity.setType(2);
                        fileEntity.setWidth(videoPhoto.getWidth());
                        fileEntity.setHeight(videoPhoto.getHeight());
                        fileEntity.setUploadState(2);
                        FileResponse fileResponseVideo = new FileResponse();
                        fileResponseVideo.name = videoPhoto.getKey();
                        fileResponseVideo.w = videoPhoto.getWidth();
                        fileResponseVideo.h = videoPhoto.getHeight();
                        fileEntity.setFileResponse(fileResponseVideo);
                        FileResponse fileResponseCover = new FileResponse();
                        fileResponseCover.name = videoPhoto.getUrl();
                        fileResponseCover.w = videoPhoto.getWidth();
                        fileResponseCover.h = videoPhoto.getHeight();
                        fileEntity.setCoverImageResponse(fileResponseCover);
                        selectedPhotos.add(fileEntity);
                    } else {
                        // Without a video, up to 9 images are shared, each with its size appended
                        // to big_url. "a.jpg" at 800x600 becomes "a.jpg?width/800/height/600",
                        // while a url that already contains "?" gets "/width/800/height/600"
                        // instead.
                        for (PhotoBackData photoBackData : ret.getData().getAll_photos()) {
                            if (selectedPhotos.size() < 9) {
                                String selectImageUrl = "";
                                if (photoBackData.getBig_url().contains("?")) {
                                    selectImageUrl = photoBackData.getBig_url() + "/width/"
                                            + photoBackData.getWidth()
                                            + "/height/" + photoBackData.getHeight();
                                } else {
                                    selectImageUrl = photoBackData.getBig_url() + "?width/"
                                            + photoBackData.getWidth()
                                            + "/height/" + photoBackData.getHeight();
                                }
                                FileEntity fileEntity = new FileEntity();
                                fileEntity.setPath(selectImageUrl);
                                fileEntity.setType(0);
                                fileEntity.setWidth(photoBackData.getWidth());
                                fileEntity.setHeight(photoBackData.getHeight());
                                FileResponse fileResponse = new FileResponse();
                                fileResponse.name = photoBackData.getKey();
                                fileResponse.w = photoBackData.getWidth();
                                fileResponse.h = photoBackData.getHeight();
                                fileEntity.setFileResponse(fileResponse);
                                fileEntity.setUploadState(2);
                                selectedPhotos.add(fileEntity);
                            }
                        }
                    }

                    // Posts the refresh event once per screen, then clears the flag.
                    if (needRefresh) {
                        MyApplication.getBus().post(new PaiFriendRefreshEvent());
                        needRefresh = false;
                    }

                    LogUtil.info("edit flag:" + selected);
                    if (selected) {
                        // Share prompt. The right button closes the screen for entry types 1 to 3
                        // without sharing. The left button checks access and the face-auth limit,
                        // then opens PaiPublishActivity with the prepared list and the server's
                        // share text.
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                        confirmDialog.setContent("提示", "资料更新成功，是否分享动态到" + ConfigHelper.getPaiName(mContext) + "？", "分享", "取消");
                        confirmDialog.setCanceledOnTouchOutside(false);
                        confirmDialog.getRightButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                                ActionUtil.track(AppConstants.EVENT_ID);
                                if (fromType == 1) {
                                    finish();
                                } else if (fromType == 2) {
                                    finish();
                                } else if (fromType == 3) {
                                    finish();
                                }

                            }
                        });
                        confirmDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();

                                // If either check fails, the screen stays open, because the finish
                                // call below is skipped.
                                if (!ActivityGuard.checkAccess(mContext, 2)) {
                                    return;
                                }
                                if (FaceAuthLimitUtil.INSTANCE.isLimited(2)) {
                                    return;
                                }

                                // A video share passes its extras directly and tells the publish
                                // screen not to open its own picker; an image share passes the
                                // same data in a Bundle.
                                if (!StringUtil.isEmpty(videoPath)) {
                                    Intent mIntent = new Intent(mContext, PaiPublishActivity.class);
                                    mIntent.putExtra("share_text", ret.getData().getShare_txt());
                                    mIntent.putExtra("share_from", true);
                                    mIntent.putExtra("BEFORESELECTLIST", (Serializable) selectedPhotos);
                                    mIntent.putExtra("need_start_photo_select_activity", false);
                                    startActivity(mIntent);
                                } else {
                                    Intent mIntent = new Intent(mContext, PaiPublishActivity.class);
                                    Bundle mBundle = new Bundle();
                                    mBundle.putSerializable("BEFORESELECTLIST", (Serializable) selectedPhotos);
                                    mBundle.putString("share_text", ret.getData().getShare_txt());
                                    mBundle.putBoolean("share_from", true);
                                    mIntent.putExtras(mBundle);
                                    startActivity(mIntent);
                                }
                                finish();
                            }
                        });
                    } else {
                        // When no share is offered, only entry types 1, 2 and 3 close the screen;
                        // other values, such as the default 0, leave it open.
                        if (fromType == 1) {
                            finish();
                        } else if (fromType == 3) {
                            finish();
                        } else if (fromType == 2) {
                            finish();
                        }
                    }
                    // After a successful save, the session cache and web cookies are cleared and
                    // editInfo's photo list is emptied.
                    SessionCache.getInstance().clearUserData();
                    SystemCookieUtil.removeCookie();
                    editInfo.getPhotos().clear();

                }
                // The dialog closes after every success response, whatever the ret.
                uploadDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<PhotoBackEntity.DataEntity> ret, int status) {
                uploadDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<PhotoBackEntity.DataEntity>> call, Throwable exception, int status) {
                if (uploadDialog != null) {
                    uploadDialog.dismiss();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Validates in order and stops with a toast at the first failure. It requires at least one
     * photo, a gender other than 保密, a gender that is set (not -1), a birthday that is set (not
     * 0), an age from the shown year between 18 and 100, and a height that is set (not 0). It then
     * shows the upload dialog and starts the chain with either the avatar step or the photo step.
     */
    public final void onSaveClick() {
        if (photoEntities.size() == 1 && CONST_ADD.equals(photoEntities.get(0).getUrl())) {
            Toast.makeText(this, "交友照片没有上传哦！", Toast.LENGTH_LONG).show();
            return;
        }

        if (tv_gender.getText().equals("保密")) {
            Toast.makeText(this, "性别不能保密哦！", Toast.LENGTH_LONG).show();
            return;
        }
        if (editInfo.getGender() == -1) {
            Toast.makeText(this, "性别没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }
        if (editInfo.getBirthday() == 0) {
            Toast.makeText(this, "生日没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }

        // Age is only the difference in years. A birth year 17 years before the current one is
        // refused whatever the month, while 18 years before is accepted.
        int year = DateUtil.getCurrentYear();
        String birthday = tv_birthday.getText().toString();

        if (!StringUtil.isEmpty(birthday) && birthday.length() >= 4) {
            int birthdayYear = Integer.valueOf(birthday.substring(0, 4));
            int diff = year - birthdayYear;
            if (diff < 18) {
                Toast.makeText(mContext, R.string.age_message_18, Toast.LENGTH_LONG).show();
                return;
            } else if (diff > 100) {
                Toast.makeText(mContext, R.string.age_message_100, Toast.LENGTH_LONG).show();
                return;
            }
        }

        if (editInfo.getHeight() == 0) {
            Toast.makeText(this, "身高没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }

        uploadDialog.show();

        // In account-avatar mode with sync on, the first photo after the add tile becomes the
        // account avatar before photos upload. The chain continues in onEvent(AvatarUploadEvent),
        // which calls startPhotoUpload on success.
        if (makeFriendsData.getOpen_meet_app() == 0) {
            //如果同步头像
            if (editInfo.getSync_avatar() == 1) {
                PhotoInfoEntity photoInfo = photoEntities.get(1);
                String loaclUrl = photoInfo.getLoaclUrl();
                // A photo with a big_url is already on the server. An http url that is a GIF is
                // refused. Otherwise it is downloaded, and the local copy is sent to UpLoadService
                // as job 7.
                if (!StringUtil.isEmpty(photoInfo.getBig_url()) || CONST_ADD.equals(photoInfo.getUrl())) {
                    if (photoInfo.getBig_url().contains("http")) {
                        if (GifUtil.isGif(photoInfo.getBig_url())) {
                            uploadDialog.dismiss();
                            Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                            return;
                        }
                        ActionUtil.download(mContext, true, photoInfo.getBig_url(), 1, AppConstants.DOWNLOAD_DIR, new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e, int i) {
                                if (uploadDialog != null) {
                                    uploadDialog.dismiss();
                                }
                            }

                            @Override
                            public void onSuccess(String text) {
                                MyApplication.setSync_avatar_path(text);
                                Intent mIntent = new Intent(mContext, UpLoadService.class);
                                mIntent.putExtra("type", 7);
                                mIntent.putExtra("from_type", "type_edit");
                                startService(mIntent);
                            }
                        });

                    }
                } else {
                    if (loaclUrl.endsWith(".gif")) {
                        uploadDialog.dismiss();
                        Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (loaclUrl.endsWith(".mp4")) {
                        extractVideoFirstFrame(loaclUrl);
                    } else {
                        if (loaclUrl.contains("file://")) {
                            loaclUrl = loaclUrl.replace("file://", "");
                        }
                        loaclUrl = ImageCompressor.compress(loaclUrl, AppConstants.COMPRESS_DIR, ImageCompressor.toRatio("0.9"), 0);
                        MyApplication.setSync_avatar_path(loaclUrl);
                        Intent mIntent = new Intent(mContext, UpLoadService.class);
                        mIntent.putExtra("type", 7);
                        mIntent.putExtra("from_type", "type_edit");
                        startService(mIntent);
                    }
                }
            } else {
                startPhotoUpload();
            }
        } else {
            // In dating mode, a chosen dating avatar that is a GIF is refused. Otherwise photos
            // upload directly, with no avatar step.
            if (!TextUtils.isEmpty(editInfo.getMeet_avatar()) && GifUtil.isGif(editInfo.getMeet_avatar())) {
                uploadDialog.dismiss();
                Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                return;
            }
            startPhotoUpload();
        }
    }

    /**
     * 启动录音页面
     */
    public final void openAudioRecord() {
        // The recorder opens only when the loaded profile has an audio entity, which it receives
        // as "audio". Otherwise the tap does nothing.
        Intent intent = new Intent(this, RecordAudioActivity.class);
        if (makeFriendsData != null && makeFriendsData.getAudio() != null) {
            intent.putExtra("audio", makeFriendsData.getAudio());
            startActivity(intent);
        }
    }

    /**
     * 丢弃编辑
     */
    public final void confirmDiscard() {
        // With unsaved changes, asks before leaving. The right button deletes any recorded audio
        // file whose path is kept in the audio_record_path preference, clears that preference and
        // finishes. With no changes, it finishes at once.
        if (hasChanges()) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setContent("提示", "放弃编辑后，本次编辑的内容将会丢失，确定放弃？", "取消", "确定");
            confirmDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.getRightButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog.dismiss();
                    try {
                        ActionUtil.track(AppConstants.EVENT_ID);

                        String path = AppConfig.getInstance().getString("audio_record_path", "");
                        if (!StringUtil.isEmpty(path)) {
                            File file = new File(path);
                            if (file.exists()) {
                                file.delete();
                                AppConfig.getInstance().putString("audio_record_path", "");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }

                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Works only for signed-in users. The row is disabled until the dialog is dismissed, so a
     * double tap cannot stack dialogs.
     */
    public final void openBirthdayPicker() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        rl_birthday.setClickable(false);
        showBirthdayPicker(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Ignores callbacks that arrive while the picker view is not on screen.
                if (!view.isShown()) {
                    return;
                }
                try {
                    // Builds a zero-padded yyyy/MM/dd string from the picker's 0-based month, so
                    // year 1990, month 2 and day 5 give "1990/03/05".
                    String fullDate = year + "/";
                    int monthNum = month + 1;
                    if (monthNum < 10) {
                        fullDate += "0" + monthNum + "/";
                    } else {
                        fullDate += monthNum + "/";
                    }
                    if (dayOfMonth < 10) {
                        fullDate += "0" + dayOfMonth;
                    } else {
                        fullDate += dayOfMonth;
                    }
                    int currentYear = DateUtil.getCurrentYear();
                    int diff = currentYear - year;
                    // If the age by year difference is below 18 or above 100, the account birthday
                    // is restored and a toast is shown. If the account has no birthday, nothing
                    // changes and no toast appears.
                    if (diff < 18) {

                        if (!StringUtil.isEmpty(userData.getBirthday())) {
                            tv_birthday.setText(userData.getBirthday());
                            tv_constellation.setText(DateUtil.getConstellation(userData.getBirthday()));
                            String birthday = userData.getBirthday().replace("-", "/");
                            editInfo.setBirthday(Double.valueOf(DateUtil.getBirthdayValue(birthday)));
                            Toast.makeText(mContext, R.string.age_message_18, Toast.LENGTH_LONG).show();
                        }

                    } else if (diff > 100) {
                        if (!StringUtil.isEmpty(userData.getBirthday())) {
                            tv_birthday.setText(userData.getBirthday());
                            tv_constellation.setText(DateUtil.getConstellation(userData.getBirthday()));
                            String birthday = userData.getBirthday().replace("-", "/");
                            editInfo.setBirthday(Double.valueOf(DateUtil.getBirthdayValue(birthday)));
                            Toast.makeText(mContext, R.string.age_message_100, Toast.LENGTH_LONG).show();
                        }

                    } else {
                        // A valid date updates the label, the constellation and the numeric
                        // birthday in editInfo.
                        tv_birthday.setText(fullDate);
                        tv_constellation.setText(DateUtil.getConstellation(fullDate));
                        editInfo.setBirthday(Double.valueOf(DateUtil.getBirthdayValue(fullDate)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Continues the save chain after the service uploads an avatar file, handling only events
     * whose from value is "type_edit", which this screen sets. The uploaded path is submitted as
     * the new avatar. On ret 0 with data, the session cache and cookies are cleared, the avatar is
     * shown and saved, and the first-frame cover is deleted. AvatarUpdatedEvent is then posted and
     * startPhotoUpload runs. On failure, the dialog closes and a toast is shown.
     */
    public void onEvent(AvatarUploadEvent event) {
        if ("type_edit".equals(event.getFrom())) {
            if (event.isSuccess()) {
                avatarUploader.uploadAvatar(UserManager.getInstance().getUserId() + "", event.getPath(), new ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable exception, int status) {
                        if (uploadDialog != null) {
                            uploadDialog.dismiss();
                        }
                        Toast.makeText(EditPersonInfoActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> ret, int status) {
                        if (uploadDialog != null && uploadDialog.isShowing()) {
                            uploadDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> ret) {
                        if (ret.getRet() == 0) {
                            if (ret.getData() != null) {
                                //更新本地用户数据
                                SessionCache.getInstance().clearUserData();
                                SystemCookieUtil.removeCookie();
                                Uri avatar = Uri.parse(ret.getData().getAvatar());
                                AvatarLoader.INSTANCE.load(img_head, avatar, R.mipmap.ic_default_icon);
                                AccountUtil.saveAvatar(ret.getData().getIs_avatar_verify(), ret.getData().getAvatar());
                                LogUtil.log("UploadUserAvatarEvent", "faceUrl===>" + ret.getData().getAvatar());
                                Toast.makeText(EditPersonInfoActivity.this, "上传头像成功", Toast.LENGTH_SHORT).show();
                                if (!StringUtil.isEmpty(coverPath)) {
                                    File coverFile = new File(coverPath);
                                    if (coverFile.exists()) {
                                        coverFile.delete();
                                        LogUtil.debug("删除本地视频封面成功");
                                    }
                                }
                                // 通知头像改变
                                MyApplication.getBus().post(new AvatarUpdatedEvent());
                                //第二步 上传交友照片
                                startPhotoUpload();

                            } else {
                                // On ret 0 without data, the server's text is shown and the chain
                                // stops here.
                                Toast.makeText(EditPersonInfoActivity.this, ret.getText(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            } else {
                if (uploadDialog != null) {
                    uploadDialog.dismiss();
                }
                Toast.makeText(this, "上传头像失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Account data changed elsewhere, so userData and the birthday label are reloaded.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        loadBirthdayFromUser();
    }

    /**
     * A reward success raises the photo limit to 24 for the rest of this screen.
     */
    public void onEvent(RewardSuccessEvent event) {
        maxPhotoCount = 24;
    }

    /**
     * Caches the whole list, add tile included, under "items" after each drag.
     */
    @Override
    public void onFinishDrag() {
        CacheHelper.getInstance(this).put("items", (ArrayList) photoEntities);
    }

    /**
     * Adapter over photoEntities; initView gives it messageHandler.
     */
    public PhotosAdapter photosAdapter;
    /**
     * 保存的数据
     */
    public List<PhotoInfoEntity> photoEntities;
    public PhotoPickDialog photoPickDialog;
    /**
     * Submits the profile in saveProfile.
     */
    public RelationCheckCallback<PhotoBackEntity> photoUploader;
    /**
     * Sends the uploaded avatar path in onEvent(AvatarUploadEvent).
     */
    public RelationCheckCallback<ResultUploadAvatarEntity> avatarUploader;
    /**
     * Share list built after a save: one video or up to 9 images, all marked as uploaded.
     */
    public List<FileEntity> selectedPhotos;
    /**
     * This and the arrays below are loaded from string-array resources in initView.
     */
    public String[] statureArray;
    public String[] weightArray;
    public String[] educationArray;
    public String[] professionArray;
    public String[] incomeArray;
    public String[] houseArray;
    public String[] carArray;
    public String[] feelingArray;
    /**
     * Working copy of the profile. Edits write into it and saveProfile submits it.
     */
    public EditInfoEntity editInfo;
    /**
     * Copy of editInfo made by copyEditInfo after a load. hasChanges and saveProfile compare
     * against it, and EditEvent case 18 updates its birthday.
     */
    public EditInfoEntity draftInfo;
    /**
     * Both pickers are rebuilt each time one is opened.
     */
    public ListChoiceDialog arrayPicker;
    public OptionPickerDialog optionPicker;
    /**
     * Comma-terminated list of the server ids of removed photos, sent as photo_del_ids.
     */
    public StringBuilder deletedPhotoIds;
    /**
     * Suffix that replaces ".mp4" when handler message 3 matches a local video to its compressed
     * file.
     */
    public String videoSuffix;
    /**
     * Server profile. It stays null until the first successful load, and click handlers, handler
     * message 4 and the save chain read its open_meet_app to choose between account-avatar and
     * dating-avatar mode.
     */
    public MakeFriendsData makeFriendsData;
    /**
     * One-shot flag: after a successful save it posts PaiFriendRefreshEvent once and is then
     * cleared.
     */
    public boolean needRefresh;
    public String pendingText;


    /**
     * The last server photo with a video url, chosen after a save as the video to share.
     */
    public PhotoBackData videoPhoto;

}
