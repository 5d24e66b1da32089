/*
 * Shows one user's profile details for the uid given to newInstance: photos, declaration, voice
 * clip, tags, basic facts and authentication tags. lazyLoad calls initData, which builds the
 * dialogs, lists and adapters and then calls loadMakeFriendsData. Its success callback copies the
 * server's status flags into fields, runs updateStatus to turn them into maskStatus and
 * tipsStatus, and then shows or hides each section. Taps on photos or the more link go through
 * showPhotoOrTips, which recomputes the statuses and either opens the photo viewer or shows a
 * dialog telling the viewer what to do first. Login and profile-change events from the application
 * bus reload the data, and onPause and onDestroy tear down the voice player.
 */
package com.pelmevex.app107059.fragment.person;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.My.EditPersonInfoActivity;
import com.pelmevex.app107059.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app107059.activity.My.adapter.PersonLevelAdapter;
import com.pelmevex.app107059.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app107059.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app107059.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app107059.fragment.adapter.HorizontalPhotoAdapter;
import com.pelmevex.app107059.fragment.adapter.LikerAdapter;
import com.pelmevex.app107059.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app107059.wedgit.ThreeItemDialog;
import com.pelmevex.app107059.wedgit.labelLayout.LabelLayout;
import com.qianfanyun.base.base.fragment.BaseScrollFragment;
import com.pelmevex.app107059.entity.AttachesEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.pelmevex.app107059.entity.my.UserTagEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableContainer;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import api.ChatApi;
import config.AppConfig;
import event.ReviewStatusEvent;
import event.UserInfoChangedEvent;
import api.PublishForumApi;
import header.PersonHeaderEvent;
import network.ApiClient;
import retrofit2.Call;
import account.UserManager;

public class DataListFragment extends BaseScrollFragment implements ScrollableContainer {

    /**
     * Parallel to LABEL_COLORS: tag i takes entry i % 4 from both arrays, so the fifth tag (i = 4)
     * reuses the first drawable and colour.
     */
    public static final int[] LABEL_DRAWABLES = {R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff, R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};
    public static final int[] LABEL_COLORS = {R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165, R.color.color_ff961b};


    /**
     * The uid is stored under the key "uid" and read back in onCreate. If arguments are missing,
     * uid stays at its default 0.
     */
    public static DataListFragment newInstance(int uid) {
        DataListFragment fragment = new DataListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hands the root ScrollView to the enclosing scroll container, so outer scrolling can
     * coordinate with this fragment's content.
     */
    @Override
    public View getScrollableView() {
        return svRoot;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Delegates to the ScrollView. The container uses this to decide whether a vertical drag
        // still belongs to this fragment or has reached its edge.
        return svRoot.canScrollVertically(direction);
    }

    /**
     * An AbsListView scroll listener whose two callbacks both have empty bodies.
     */
    public class EmptyScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    }

    /**
     * Only tipsStatus receives the -1 initializer. uid and privacyStatus start at 0. A tipsStatus
     * of -1 means no decision has been made yet, and showPhotoOrTips does nothing for it.
     */
    public int uid, privacyStatus, tipsStatus = -1;
    /**
     * A value of -1 means the viewer's own review status is unknown. showPhotoOrTips skips its
     * review dialogs while the value is -1, and updateStatus resets it to -1 for a logged-out
     * viewer in the free mode.
     */
    public int reviewStatusMe = -1;
    public HorizontalPhotoAdapter photoAdapter;
    /**
     * Holds the returned photos plus blank placeholder entries up to getPhotos_num. It is shared
     * with photoAdapter and passed whole to the photo wall.
     */
    public ArrayList<PhotoInfoEntity> photoList;
    public MediaPlayer audioPlayer;
    public AnimationDrawable audioAnimation;
    public ThreeItemDialog tipDialog;
    public Custom2btnDialog confirmDialog;
    public int myUserType;
    /**
     * Holds only the real photos, copied into viewer entries. Its size can be smaller than
     * photoList, because placeholders are never added here.
     */
    public ArrayList<AttachesEntity> attaches;
    public MakeFriendsData.UserInfoStatus userInfoStatus;
    /**
     * maskStatus and tipsStatus are written only by updateStatus. A maskStatus of 3 gives full
     * access: every attachment opens and the extra user info is inflated. The other four fields
     * come straight from the server response.
     */
    public int isFriend, maskStatus, joinStatus, joinStatusMe, pendingStatus, pendingCount;
    public boolean isRefreshing;
    /**
     * Set from the response's 0/1 integer flags on each successful load. adminNeedVip chooses
     * which half of updateStatus runs.
     */
    public Boolean adminNeedVip, isMeetVip;
    public MakeFriendsData makeFriendsData;

    @BindView(R.id.sv_root)
    ScrollView svRoot;
    @BindView(R.id.rv_jiaoyou_photo)
    RecyclerView rv_jiaoyou_photo;
    @BindView(R.id.v_bottom_gradient)
    View v_bottom_gradient;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.ll_age)
    LinearLayout ll_age;
    @BindView(R.id.div_jiaoyou_age)
    View div_jiaoyou_age;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.tv_declaration)
    TextView tv_declaration;
    @BindView(R.id.rl_jiaoyou)
    RelativeLayout rl_jiaoyou;
    @BindView(R.id.div_jiaoyou)
    View div_jiaoyou;
    @BindView(R.id.div_jiaoyou2)
    View div_jiaoyou2;
    @BindView(R.id.btn_play_anim)
    Button btn_play_anim;
    @BindView(R.id.ll_yuyintiao)
    LinearLayout ll_yuyintiao;
    @BindView(R.id.tv_yuyin_time)
    TextView tv_yuyin_time;
    @BindView(R.id.rl_yuyin)
    RelativeLayout rl_yuyin;
    @BindView(R.id.div_yuyin)
    View div_yuyin;
    @BindView(R.id.lbl_label)
    LabelLayout lbl_label;
    @BindView(R.id.ll_tags)
    LinearLayout ll_tags;
    @BindView(R.id.ll_jiaoyou_info)
    LinearLayout ll_jiaoyou_info;
    @BindView(R.id.ll_jiaoyou_photo)
    LinearLayout ll_jiaoyou_photo;
    /**
     * Despite the vs_ prefix, this and vs_auth_jiaoyou are LinearLayouts. The authentication-tag
     * layout is added to one of them, and the other is hidden.
     */
    @BindView(R.id.ll_auth_info)
    LinearLayout vs_auth_info;
    @BindView(R.id.ll_auth_jiaoyou)
    LinearLayout vs_auth_jiaoyou;
    @BindView(R.id.tv_photo_num)
    TextView tv_photo_num;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.div_jiaoyou_info)
    View div_jiaoyou_info;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    /**
     * Inflated by showUserInfo to hold the extra profile rows (height, weight, education and so
     * on).
     */
    @BindView(R.id.vs_info)
    ViewStub vs_info;
    @BindView(R.id.rl_constellation)
    RelativeLayout rl_constellation;
    @BindView(R.id.line_constellation)
    View lineConstellation;

    /**
     * True when the authentication tags were placed in vs_auth_info, the branch taken when the
     * info section is hidden. It is read when deciding whether to hide lineConstellation.
     */
    public boolean authInfoMode;
    public RecyclerView authRecycler;
    public LikerAdapter likerAdapter;
    public List<MakeFriendsData.Liker> likers;
    /**
     * A single adapter serves whichever container holds the authentication tags. setAuthTags
     * rebinds it to the freshly found rv_auth on every load.
     */
    public PersonLevelAdapter levelAdapter;
    public AutoLineFeedLayoutManager tagLayoutManager;

    // Message 1 refreshes the liker list and requests data for the given count
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message message) {
            if (message.what == 1) {
                BaseBundle data = message.getData();
                likerAdapter.notifyDataSetChanged();
                // COUNT is read from the message's data Bundle. If the sender did not put it
                // there, getInt returns 0 and that 0 is passed on as the count.
                int count = data.getInt("COUNT");
                loadFriendChoose(count);
            }
        }
    };

    /**
     * This is the fragment's first data load. initData must run here rather than earlier, because
     * it creates the adapters and lists that loadMakeFriendsData's callback writes into.
     */
    @Override
    public void lazyLoad() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        initData();
    }

    /**
     * This and the following hooks are required by the base fragment or the scroll interface, and
     * here they take no action.
     */
    @Override
    public void scrollToTop() {

    }

    @Override
    public void applyModule(Module module) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void scrollToTopAndRefresh() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamiclist;
    }

    // 拿数据
    public final void loadMakeFriendsData() {

        // Requests the profile for uid. The body is used only when ret is 0 and data is non-null;
        // any other ret goes to onOtherRet, whose body is empty, so the screen stays as it was
        // apart from the dismissed loading view.
        ApiClient.getInstance().create(PublishForumApi.class).getMakeFriendsData(uid).enqueue(new ApiCallback<BaseEntity<MakeFriendsData>>() {
            @Override
            public void onOtherRet(BaseEntity<MakeFriendsData> baseEntity, int which) {

            }

            @Override
            public void onSuc(BaseEntity<MakeFriendsData> entity) {
                mLoadingView.dismissLoadingView();
                if (entity.getRet() == 0) {
                    makeFriendsData = entity.getData();
                    // This builds a string and discards it. It runs before the null check below,
                    // so a null getData() is appended as text.
                    new StringBuilder().append("").append(entity.getData());
                    if (makeFriendsData != null) {
                        userInfoStatus = makeFriendsData.getList_visible();
                        joinStatus = makeFriendsData.getJoin_status();
                        joinStatusMe = makeFriendsData.getJoin_status_me();
                        isFriend = makeFriendsData.getIs_friend();
                        privacyStatus = makeFriendsData.getPrivacy_status();
                        reviewStatusMe = makeFriendsData.getReview_status_me();
                        // Publishes the viewer's review status on the application bus right after
                        // reading it, before any view is updated.
                        MyApplication.getBus().post(new ReviewStatusEvent(reviewStatusMe));
                        // The server sends 1 for true. Any other value, including a missing 0,
                        // counts as false.
                        if (makeFriendsData.getAdmin_need_vip() == 1) {
                            adminNeedVip = true;
                        } else {
                            adminNeedVip = false;
                        }
                        if (makeFriendsData.getIs_meet_vip() == 1) {
                            isMeetVip = true;
                        } else {
                            isMeetVip = false;
                        }
                        // updateStatus must run after the status fields above are copied and
                        // before the tipsStatus branches below, because those branches read the
                        // maskStatus and tipsStatus it produces.
                        updateStatus();
                        List<UserTagEntity.GroupsBean> groups = null;
                        if (makeFriendsData.getAuths() != null) {
                            groups = makeFriendsData.getAuths().getGroups();
                        }
                        // The info section is shown only when isFriend is not 2 and the target's
                        // joinStatus is neither 0 nor 2. The authentication tags then go into
                        // vs_auth_jiaoyou; otherwise they go into vs_auth_info.
                        if (isFriend != 2 && joinStatus != 2 && joinStatus != 0) {
                            ll_jiaoyou_info.setVisibility(View.VISIBLE);
                            div_jiaoyou_info.setVisibility(View.VISIBLE);
                            if (groups != null && groups.size() > 0) {
                                // The layout is added each time a load succeeds. Any earlier copy
                                // is removed first, so a reload after a login or profile-change
                                // event leaves a single copy and findViewById returns its rv_auth.
                                vs_auth_jiaoyou.removeAllViews();
                                vs_auth_jiaoyou.addView(LayoutInflater.from(mContext).inflate(R.layout.layout_auth_person, null));
                                authRecycler = vs_auth_jiaoyou.findViewById(R.id.rv_auth);
                                vs_auth_jiaoyou.findViewById(R.id.line_top_auth).setVisibility(View.GONE);
                                v_bottom_gradient.setVisibility(View.GONE);
                                authInfoMode = false;
                                vs_auth_info.setVisibility(View.GONE);
                                setAuthTags(groups, vs_auth_jiaoyou);
                            }
                        } else {
                            ll_jiaoyou_info.setVisibility(View.GONE);
                            div_jiaoyou_info.setVisibility(View.GONE);
                            if (groups != null && groups.size() > 0) {
                                vs_auth_info.removeAllViews();
                                vs_auth_info.addView(LayoutInflater.from(mContext).inflate(R.layout.layout_auth_person, null));
                                authRecycler = vs_auth_info.findViewById(R.id.rv_auth);
                                authInfoMode = true;
                                vs_auth_jiaoyou.setVisibility(View.GONE);
                                // In this branch the parent passed to setAuthTags is
                                // vs_auth_info, where the inflated layout was added. So the
                                // visibility that setAuthTags sets lands on
                                // vs_auth_info.
                                setAuthTags(groups, vs_auth_info);
                            }
                        }
                        // Clearing photoList keeps repeated loads from piling up photos. attaches
                        // is cleared here as well, so no reload makes it keep
                        // growing.
                        if (photoList != null) {
                            photoList.clear();
                        }
                        if (attaches != null) {
                            attaches.clear();
                        }
                        // Status 5 hides every content section: photos, declaration, voice clip
                        // and tags. The basic info block further down can still fill its text
                        // fields.
                        if (tipsStatus == 5) {
                            ll_jiaoyou_photo.setVisibility(View.GONE);
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            ll_tags.setVisibility(View.GONE);

                        } else if (tipsStatus == 6) {
                            List<PhotoInfoEntity> photos = makeFriendsData.getPhotos();
                            if (photos != null && photos.size() != 0) {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");
                                for (int i = 0; i < photos.size(); i++) {
                                    AttachesEntity attachesEntity = new AttachesEntity();
                                    PhotoInfoEntity photoInfoEntity = photos.get(i);
                                    // Copies the current maskStatus into each photo entity, so the
                                    // adapter and the photo wall receive it through photoList.
                                    photoInfoEntity.setMaskStatus(maskStatus);
                                    attachesEntity.setUrl(photoInfoEntity.getUrl());
                                    attachesEntity.setBig_url(photoInfoEntity.getBig_url());
                                    attachesEntity.setWidth(photoInfoEntity.getWidth());
                                    attachesEntity.setHeight(photoInfoEntity.getHeight());
                                    attachesEntity.setVideo_url(photoInfoEntity.getVideo_url());
                                    attaches.add(attachesEntity);
                                }
                                // Placeholder example: if getPhotos_num is 9 and 3 photos arrive,
                                // 6 blank entries are appended. photoList then has 9 items while
                                // attaches has 3.
                                photoList.addAll(photos);
                                // Any exception while adding placeholders is discarded, leaving
                                // photoList with only the real photos.
                                try {
                                    if (makeFriendsData.getPhotos_num() > photos.size()) {
                                        for (int i = 0; i < makeFriendsData.getPhotos_num() - photos.size(); i++) {
                                            PhotoInfoEntity photoInfoEntity1 = new PhotoInfoEntity();
                                            photoInfoEntity1.setMaskStatus(maskStatus);
                                            photoList.add(photoInfoEntity1);
                                        }
                                    }
                                } catch (Exception e) {

                                }

                                photoAdapter.notifyDataSetChanged();
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            }

                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            tv_more.setVisibility(View.VISIBLE);
                            ll_tags.setVisibility(View.GONE);

                        } else {//正常显示
                            List<PhotoInfoEntity> photos = makeFriendsData.getPhotos();
                            if (photos != null && photos.size() != 0) {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");
                                if (attaches == null) {
                                    attaches = new ArrayList<>();
                                }
                                if (photoList == null) {
                                    photoList = new ArrayList<>();
                                }
                                for (int i = 0; i < photos.size(); i++) {
                                    AttachesEntity attachesEntity = new AttachesEntity();
                                    PhotoInfoEntity photoInfoEntity = photos.get(i);
                                    photoInfoEntity.setMaskStatus(maskStatus);
                                    attachesEntity.setUrl(photoInfoEntity.getUrl());
                                    attachesEntity.setBig_url(photoInfoEntity.getBig_url());
                                    attachesEntity.setWidth(photoInfoEntity.getWidth());
                                    attachesEntity.setHeight(photoInfoEntity.getHeight());
                                    attachesEntity.setVideo_url(photoInfoEntity.getVideo_url());
                                    attaches.add(attachesEntity);
                                }
                                photoList.addAll(photos);
                                try {
                                    if (makeFriendsData.getPhotos_num() > photos.size()) {
                                        for (int i = 0; i < makeFriendsData.getPhotos_num() - photos.size(); i++) {
                                            PhotoInfoEntity photoInfoEntity1 = new PhotoInfoEntity();
                                            photoInfoEntity1.setMaskStatus(maskStatus);
                                            photoList.add(photoInfoEntity1);
                                        }
                                    }
                                } catch (Exception e) {

                                }
                                if (photoAdapter == null) {
                                    photoAdapter = new HorizontalPhotoAdapter(mContext, photoList);
                                }
                                photoAdapter.notifyDataSetChanged();
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            }
                            if (StringUtil.isEmpty(makeFriendsData.getDeclaration())) {
                                tv_declaration.setVisibility(View.GONE);
                                rl_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou2.setVisibility(View.GONE);
                            } else {
                                tv_declaration.setVisibility(View.VISIBLE);
                                rl_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou2.setVisibility(View.VISIBLE);
                                tv_declaration.setText(makeFriendsData.getDeclaration());
                            }

                            AudioInfoEntity audioInfoEntity = makeFriendsData.getAudio();
                            // The voice row is shown only when the clip URL is non-empty. The
                            // duration label appends two apostrophes, so 15 becomes 15''.
                            if (StringUtil.isEmpty(audioInfoEntity.getUrl())) {
                                ll_yuyintiao.setVisibility(View.GONE);
                                rl_yuyin.setVisibility(View.GONE);
                                div_yuyin.setVisibility(View.GONE);
                            } else {
                                ll_yuyintiao.setVisibility(View.VISIBLE);
                                rl_yuyin.setVisibility(View.VISIBLE);
                                div_yuyin.setVisibility(View.VISIBLE);
                                tv_yuyin_time.setText(audioInfoEntity.getAttach_time() + "''");
                                setAudioBarWidth(audioInfoEntity.getAttach_time());
                            }

                            // Each tag's colour and background are chosen by its position before
                            // the list is handed to the label layout.
                            if (makeFriendsData.getTags() != null && makeFriendsData.getTags().size() > 0) {
                                ll_tags.setVisibility(View.VISIBLE);
                                for (int i = 0; i < makeFriendsData.getTags().size(); i++) {
                                    TagsData tag = makeFriendsData.getTags().get(i);
                                    tag.setTextColor(LABEL_COLORS[i % 4]);
                                    tag.setBackground(LABEL_DRAWABLES[i % 4]);
                                }
                                lbl_label.setLabels(makeFriendsData.getTags(), false);
                            } else {
                                ll_tags.setVisibility(View.GONE);
                            }
                        }
                        MakeFriendsData.UserInfo info = makeFriendsData.getList();
                        if (info != null) {
                            tv_gender.setText(makeFriendsData.getList().getGender());
                            // An age string equal to the literal "0岁" is treated as having no age,
                            // and both the age row and its divider are hidden.
                            if ("0岁".equals(makeFriendsData.getList().getAge())) {
                                ll_age.setVisibility(View.GONE);
                                div_jiaoyou_age.setVisibility(View.GONE);
                            } else {
                                ll_age.setVisibility(View.VISIBLE);
                                div_jiaoyou_age.setVisibility(View.VISIBLE);
                                tv_age.setText(makeFriendsData.getList().getAge());
                            }
                            tv_constellation.setText(makeFriendsData.getList().getConstellation());

                            // tv_more is hidden when everything is suppressed, or when the target
                            // has not joined. Otherwise it keeps whatever visibility earlier
                            // branches gave it.
                            if (tipsStatus == 5) {
                                tv_more.setVisibility(View.GONE);
                            } else if (joinStatus == 2 || joinStatus == 0) {
                                tv_more.setVisibility(View.GONE);
                            }
                            // The constellation row follows the privacy flag only when
                            // list_visible was returned. A value of 1 shows the row, and anything
                            // else hides it.
                            if (userInfoStatus != null) {
                                if (userInfoStatus.getConstellation() == 1) {
                                    rl_constellation.setVisibility(View.VISIBLE);
                                } else {
                                    rl_constellation.setVisibility(View.GONE);
                                }
                            }
                            // The extra rows are inflated only with full access. showUserInfo also
                            // hides tv_more.
                            if (maskStatus == 3) {
                                showUserInfo(info);
                            }
                        }
                        // When the more link is hidden and the authentication tags sit in
                        // vs_auth_info with at least one item, the constellation divider is hidden
                        // too.
                        if (tv_more.getVisibility() == View.GONE && authInfoMode) {
                            if (levelAdapter.getItemCount() > 0) {
                                lineConstellation.setVisibility(View.GONE);
                            }
                        }
                        // A non-empty distance is forwarded to the profile header as a type-3
                        // event carrying the distance text.
                        String distance = makeFriendsData.getDistance();
                        if (!StringUtil.isEmpty(distance)) {
                            PersonHeaderEvent hintEvent = new PersonHeaderEvent();
                            hintEvent.setType(3);
                            hintEvent.setText(distance);
                            MyApplication.getBus().post(hintEvent);
                        }
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MakeFriendsData>> response, Throwable tr, int code) {
                // Shows the failure state with the error code. Tapping it shows the loading view
                // again and repeats the same request.
                mLoadingView.showFailed(code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mLoadingView.showLoading(false);
                        loadMakeFriendsData();
                    }
                });
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Fills the rows of the inflated stub. Height is shown whenever it is non-empty. Weight,
     * education, job, income, house, car and marital status also need their list_visible flag to
     * be non-zero when that object is present. On a later call the stub has already replaced
     * itself, so inflate throws and the catch leaves the rows from the first call in place.
     */
    public final void showUserInfo(MakeFriendsData.UserInfo info) {
        tv_more.setVisibility(View.GONE);
        try {
            View inflate = vs_info.inflate();
            RelativeLayout rl_stature = inflate.findViewById(R.id.rl_stature);
            TextView tv_stature = inflate.findViewById(R.id.tv_stature);
            if (StringUtil.isEmpty(info.getHeight())) {
                rl_stature.setVisibility(View.GONE);
            } else {
                rl_stature.setVisibility(View.VISIBLE);
                tv_stature.setText(info.getHeight());
            }
            RelativeLayout rl_weight = inflate.findViewById(R.id.rl_weight);
            TextView tv_weight = inflate.findViewById(R.id.tv_weight);
            if (StringUtil.isEmpty(info.getWeight())) {
                rl_weight.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getWeight() == 0) {
                    rl_weight.setVisibility(View.GONE);
                } else {
                    rl_weight.setVisibility(View.VISIBLE);
                    tv_weight.setText(info.getWeight());
                }
            }

            RelativeLayout rl_education = inflate.findViewById(R.id.rl_education);
            TextView tv_education = inflate.findViewById(R.id.tv_education);
            if (StringUtil.isEmpty(info.getEducation())) {
                rl_education.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getEducation() == 0) {
                    rl_education.setVisibility(View.GONE);
                } else {
                    rl_education.setVisibility(View.VISIBLE);
                    tv_education.setText(info.getEducation());
                }
            }

            RelativeLayout rl_profession = inflate.findViewById(R.id.rl_profession);
            TextView tv_profession = inflate.findViewById(R.id.tv_profession);
            if (StringUtil.isEmpty(info.getJob())) {
                rl_profession.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getJob() == 0) {
                    rl_profession.setVisibility(View.GONE);
                } else {
                    rl_profession.setVisibility(View.VISIBLE);
                    tv_profession.setText(info.getJob());
                }
            }

            RelativeLayout rl_income = inflate.findViewById(R.id.rl_income);
            TextView tv_income = inflate.findViewById(R.id.tv_income);
            if (StringUtil.isEmpty(info.getIncome())) {
                rl_income.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getIncome() == 0) {
                    rl_income.setVisibility(View.GONE);
                } else {
                    rl_income.setVisibility(View.VISIBLE);
                    tv_income.setText(info.getIncome());
                }
            }

            RelativeLayout rl_addr = inflate.findViewById(R.id.rl_addr);
            TextView tv_addr = inflate.findViewById(R.id.tv_addr);
            if (StringUtil.isEmpty(info.getHouse())) {
                rl_addr.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getHouse() == 0) {
                    rl_addr.setVisibility(View.GONE);
                } else {
                    rl_addr.setVisibility(View.VISIBLE);
                    tv_addr.setText(info.getHouse());
                }
            }
            RelativeLayout rl_car = inflate.findViewById(R.id.rl_car);
            TextView tv_car = inflate.findViewById(R.id.tv_car);
            if (StringUtil.isEmpty(info.getCar())) {
                rl_car.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getCar() == 0) {
                    rl_car.setVisibility(View.GONE);
                } else {
                    rl_car.setVisibility(View.VISIBLE);
                    tv_car.setText(info.getCar());
                }
            }
            RelativeLayout rl_feeling = inflate.findViewById(R.id.rl_feeling);
            TextView tv_feeling = inflate.findViewById(R.id.tv_feeling);
            if (StringUtil.isEmpty(info.getMarital_status())) {
                rl_feeling.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getMarital_status() == 0) {
                    rl_feeling.setVisibility(View.GONE);
                } else {
                    rl_feeling.setVisibility(View.VISIBLE);
                    tv_feeling.setText(info.getMarital_status());
                }
            }
        } catch (Exception e) {

        }
    }

    // Derives maskStatus and tipsStatus from the login state and the authorization states
    public final void updateStatus() {
        // Checks run in order, and the first match returns. Assignments that set only tipsStatus
        // leave maskStatus at its previous value, which is 0 before the first assignment. Example
        // in the free mode: logged in, joinStatus 1, joinStatusMe 1, another user's profile,
        // reviewStatusMe 1, isFriend 0, privacyStatus 1. Every earlier check fails, and the
        // friends-only check sets maskStatus 1 and tipsStatus 2.
        if (!adminNeedVip) {//免费交友
            if (UserManager.getInstance().isLogin()) {//已登录
                // The target has not joined (0 or 2) and the viewer's joinStatusMe is not 2, so
                // everything is suppressed with tipsStatus 5.
                if ((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2) {
                    tipsStatus = 5;
                    return;
                }
                // The viewer's own join status is 0 or 2, so the result is a masked view and a
                // prompt to complete the viewer's own profile (tipsStatus 3).
                if (joinStatusMe == 0 || joinStatusMe == 2) {
                    maskStatus = 2;
                    tipsStatus = 3;
                    return;
                }
                // For another user's profile, a viewer whose own review is pending (0) or rejected
                // (2) gets maskStatus 1 with tipsStatus unchanged. showPhotoOrTips then shows the
                // review dialog that matches.
                if (myUserType != uid) {
                    if (reviewStatusMe == 0 || reviewStatusMe == 2) {
                        maskStatus = 1;
                        return;
                    }
                }
                // myUserType holds the logged-in uid read in onCreate, so this match means the
                // viewer is looking at their own profile and gets full access.
                if (myUserType == uid) {
                    maskStatus = 3;
                    tipsStatus = 0;
                    return;
                }
                if (joinStatus != 0 && joinStatus != 2) {
                    if (isFriend == 2) {
                        maskStatus = 1;
                        tipsStatus = 5;
                        return;
                    }
                } else {
                    maskStatus = 1;
                    tipsStatus = 5;
                    return;
                }
                // From here the target's privacyStatus decides: 2 means private (tip 1), 1 means
                // friends-only (tip 2 unless isFriend is 1), and 0 means open to all.
                if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 2) {
                    maskStatus = 1;
                    tipsStatus = 1;
                    return;
                }
                if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && isFriend == 0) {
                    maskStatus = 1;
                    tipsStatus = 2;
                    return;
                }
                if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 0) {
                    maskStatus = 3;
                    tipsStatus = 0;
                    return;
                }
                if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && isFriend == 1) {
                    maskStatus = 3;
                    tipsStatus = 0;
                    return;
                }
                if (joinStatusMe == 0 || joinStatusMe == 2) {
                    maskStatus = 2;
                    tipsStatus = 3;
                }

            } else {//未登录
                // A logged-out viewer gets tip 5 only when the target's joinStatus is 2. Every
                // other case gets the login prompt (tip 4), and the review status is cleared.
                if (joinStatus == 2) {
                    tipsStatus = 5;
                    return;
                }
                maskStatus = 1;
                tipsStatus = 4;
                reviewStatusMe = -1;
            }
        } else {//付费交友
            // In the paid mode, the VIP flag or being the owner gives full access. Otherwise a
            // logged-in viewer who has joined gets the membership prompt (tip 6).
            if (UserManager.getInstance().isLogin()) {//已登录
                if ((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2) {
                    tipsStatus = 5;
                    return;
                }
                if (joinStatusMe == 0 || joinStatusMe == 2) {
                    maskStatus = 2;
                    tipsStatus = 3;
                    return;
                }
                if (isMeetVip) {
                    maskStatus = 3;
                    tipsStatus = 0;
                    return;
                }
                if (myUserType == uid) {
                    maskStatus = 3;
                    tipsStatus = 0;
                    return;
                }
                maskStatus = 1;
                tipsStatus = 6;
            } else {
                if (joinStatus == 2) {
                    tipsStatus = 5;
                    return;
                }
                maskStatus = 1;
                tipsStatus = 4;
            }
        }

    }

    /**
     * Re-runs updateStatus first, so a login or logout since the last load is reflected. Index 0
     * always opens the viewer: with full access it gets all attachments, otherwise only
     * attaches.get(0), which requires at least one real photo. Any other index, including -1 from
     * the more link, goes through the review gate and then the tipsStatus switch.
     */
    public final void showPhotoOrTips(final int index) {
        updateStatus();
        if (index == 0) {
            ArrayList<AttachesEntity> attachesEntities = new ArrayList<>();
            if (maskStatus != 3) {
                attachesEntities.add(attaches.get(0));
            } else {
                attachesEntities.addAll(attaches);
            }
            Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", attachesEntities);
            intent.putExtra("position", index);
            mContext.startActivity(intent);
        } else {
            // The review dialogs appear only for a masked viewer whose review status is known. A
            // rejected review (2) offers the profile editor, and a pending review (0) shows a
            // notice; both return before the switch.
            if (maskStatus == 1 && reviewStatusMe != -1) {
                if (reviewStatusMe == 2) {
                    confirmDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新", "取消");
                    confirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                            // When the enterprise status is 1, a toast is shown instead of opening
                            // the editor. The rejected-review path also passes type 2 to the
                            // editor, while the status-3 path below opens it without that extra.
                            if (AppConfig.getInstance().getEnterpriseStatus() == 1) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            }
                        }
                    });
                    return;
                } else if (reviewStatusMe == 0) {
                    tipDialog.setTwoItems("资料审核中，请耐心等待", "确定");
                    tipDialog.show();
                    tipDialog.setSecondClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipDialog.dismiss();
                        }
                    });
                    return;
                }
            }
            // Meaning of each status here: 0 opens the viewer at index, 1 is the private notice, 2
            // is the friends-only notice, 3 prompts the viewer to complete their profile, 4
            // prompts login, 6 prompts the paid membership, and -1 and 5 do nothing.
            switch (tipsStatus) {
                case -1:
                    break;
                case 0:
                    Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
                    // Passes the full attachments list. With index -1 from the more link, the
                    // viewer receives position -1.
                    intent.putExtra("photo_list", attaches);
                    intent.putExtra("position", index);
                    mContext.startActivity(intent);
                    break;
                case 1:
                    tipDialog.setTwoItems("对不起，该用户设置了隐私", "知道了");
                    tipDialog.show();
                    tipDialog.setSecondClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipDialog.dismiss();
                        }
                    });
                    break;
                case 2:
                    tipDialog.setTwoItems("对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
                    tipDialog.show();
                    tipDialog.setSecondClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipDialog.dismiss();
                        }
                    });
                    break;
                case 3:
                    confirmDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                    confirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                            if (AppConfig.getInstance().getEnterpriseStatus() == 1) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                case 4:
                    confirmDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                    confirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case 5:
                    break;
                case 6:
                    confirmDialog.showInfo("查看隐藏信息，需要开通特权会员服务哦！", "去开通", "取消");
                    confirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                            Intent intent = new Intent(mContext, PayMakeFriendsActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;

            }
        }
    }

    public final void initData() {
        // attaches and photoList are created before the request is queued, because the status-6
        // branch of the callback adds to them without a null check.
        attaches = new ArrayList<>();
        tipDialog = new ThreeItemDialog(mContext);
        confirmDialog = new Custom2btnDialog(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_jiaoyou_photo.setLayoutManager(layoutManager);
        photoList = new ArrayList<>();
        // The adapter wraps the same photoList instance, so the callback's clear and addAll
        // followed by notifyDataSetChanged refresh the row without swapping adapters.
        photoAdapter = new HorizontalPhotoAdapter(mContext, photoList);
        rv_jiaoyou_photo.setAdapter(photoAdapter);

        likers = new ArrayList<>();
        likerAdapter = new LikerAdapter(mContext, likers);
        // Starts with no data. setAuthTags supplies the groups once a response arrives.
        levelAdapter = new PersonLevelAdapter(mContext, null);
        tagLayoutManager = new AutoLineFeedLayoutManager();

        loadMakeFriendsData();
        // Attaches the photo tap listener. It needs the photoAdapter created above, so this call
        // must stay after it.
        initListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        init();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bus registration lets the onEvent methods receive login and profile-change events. It is
        // paired with unregister in onDestroy.
        MyApplication.getBus().register(this);
        // Captures the logged-in user's uid. updateStatus compares it with uid to detect the
        // viewer's own profile.
        myUserType = UserManager.getInstance().getUid();
        if (getArguments() != null) {
            uid = getArguments().getInt("uid");
        }
    }

    /**
     * Stops any running animation and restores the static icon, then stops and releases the player
     * and clears both fields, so no callback reaches a released player through them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
            audioPlayer = null;
        }
        MyApplication.getBus().unregister(this);
    }

    @OnClick({R.id.ll_yuyintiao, R.id.rl_photo, R.id.tv_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_yuyintiao://语音条
                // A tap while the clip is playing is ignored, so playback is never restarted
                // mid-clip.
                if (audioPlayer != null && audioPlayer.isPlaying()) {
                    LogUtil.d("正在播放");
                    return;
                }
                playAudio();
                break;
            case R.id.rl_photo://到照片墙
                Intent intent = new Intent(mContext, MakeFriendPhotoActivity.class);
                // Sends photoList, including placeholders, together with the current mask, tip and
                // review statuses so the photo wall can apply the same rules.
                intent.putExtra("PHOTO_DETAIL", photoList);
                intent.putExtra("MASK_STATUS", maskStatus);
                intent.putExtra("TIPS_STATUS", tipsStatus);
                intent.putExtra("review_status_me", reviewStatusMe);
                startActivity(intent);
                break;
            case R.id.tv_more:
                // Any exception from showPhotoOrTips on this path is discarded.
                try {
                    showPhotoOrTips(-1);
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * Starts the animation at once, while preparation runs asynchronously. Playback begins in
     * onPrepared, and onCompletion releases the player and restores the static icon. The null
     * checks in both listeners skip work if onPause has already cleared the field.
     */
    public final void playAudio() {
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        audioAnimation = (AnimationDrawable) btn_play_anim.getBackground();
        audioAnimation.start();
        // Releases any earlier player before replacing the field. onClick blocks entry while a
        // clip is playing, so this earlier player is idle, preparing or finished.
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        audioPlayer = new MediaPlayer();
        try {
            audioPlayer.reset();
            audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The source is the clip URL from the last successful load. An IOException here is
            // only printed, so the animation keeps running with no playback.
            audioPlayer.setDataSource(mContext, Uri.parse(makeFriendsData.getAudio().getUrl()));
            audioPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        audioPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (audioPlayer != null) {
                    audioPlayer.start();
                }
            }
        });
        audioPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (audioPlayer != null) {
                    audioPlayer.release();
                }
                audioPlayer = null;
                if (audioAnimation != null) {
                    audioAnimation.stop();
                }
                if (btn_play_anim != null) {
                    btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
                }
            }
        });
    }

    public final void setAudioBarWidth(int attach_time) {
        // The cast requires ll_yuyintiao's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_yuyintiao.getLayoutParams();
        if (attach_time < 60) {
            // The bar starts at 78dp and grows 2dp per second after the first. For example, 10
            // seconds gives 78 + 9 × 2 = 96dp, and 0 gives 76dp.
            layoutParams.width = DensityUtil.dp2px(mContext, 78) + (attach_time - 1) * DensityUtil.dp2px(mContext, 2);
        } else {
            // Clips of 60 seconds or more are capped at 78 + 60 × 2 = 198dp. The largest width
            // below the cap is 194dp, at 59 seconds.
            layoutParams.width = DensityUtil.dp2px(mContext, 78) + DensityUtil.dp2px(mContext, 2) * 60;
        }
        ll_yuyintiao.setLayoutParams(layoutParams);
    }

    /**
     * authRecycler must already point at the inflated rv_auth. A new layout manager is made per
     * call, because a layout manager can be attached to only one RecyclerView.
     */
    public final void setAuthTags(List<UserTagEntity.GroupsBean> groups, View parent) {
        tagLayoutManager = new AutoLineFeedLayoutManager();
        authRecycler.setLayoutManager(tagLayoutManager);
        authRecycler.setAdapter(levelAdapter);
        levelAdapter.setData(groups);
        // The parent container is shown only when the adapter reports at least one item after
        // receiving the groups.
        if (levelAdapter.getItemCount() > 0) {
            parent.setVisibility(View.VISIBLE);
        } else {
            parent.setVisibility(View.GONE);
        }
    }

    public final void initListener() {
        photoAdapter.setPhotoClickListener(new HorizontalPhotoAdapter.PhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                // Each tap passes the adapter position on, so position 0 follows the direct-view
                // path in showPhotoOrTips.
                showPhotoOrTips(position);
            }
        });
    }

    /**
     * Clears attaches before reloading, so the viewer list cannot keep entries from the session
     * before login while the request is in flight.
     */
    public void onEvent(LoginEvent loginEvent) {
        if (attaches != null) {
            attaches.clear();
        }
        loadMakeFriendsData();
    }

    /**
     * Requests the friend-choose data for uid, passing 1, count and 0. Every callback body is
     * empty, so the response leaves the fragment's fields and views unchanged.
     */
    public final void loadFriendChoose(int count) {
        ApiClient.getInstance().create(ChatApi.class).getFriendChooseData(uid, 1, count, 0).enqueue(new ApiCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {

            @Override
            public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> entity) {
            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> baseEntity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> response, Throwable tr, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * A change to the viewer's own profile can alter their join and review statuses, so the whole
     * profile is reloaded and the statuses are recomputed.
     */
    public void onEvent(UserInfoChangedEvent userInfoChangedEvent) {
        loadMakeFriendsData();
    }

    /**
     * Ends playback when the fragment leaves the foreground. It does the same cleanup as
     * onDestroy, so a later tap starts a new player from scratch.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
            audioPlayer = null;
        }
    }

}
