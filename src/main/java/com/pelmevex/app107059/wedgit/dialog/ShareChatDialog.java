/*
 * Previews shared content and forwards it to one or more recent chats as chat messages. Callers
 * open it through showShare, which checks and copies the chat list, stores the share entity and a
 * context, reads the size of a local image and then shows the dialog. onStart fills the preview
 * according to the recipient count and share type, and dismisses at once when there is nothing it
 * can show. Pressing send either downloads a remote image first, with the handler resuming on
 * completion, or calls sendShare directly. sendShare sends one item per chat plus an optional
 * typed message, then closes the dialog and posts a success event.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseDialog;
import com.pelmevex.app107059.easemob.utils.ChatMessageSender;
import com.pelmevex.app107059.entity.chat.ChatRecentlyEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.pelmevex.app107059.event.message.ShareSuccessEvent;
import com.pelmevex.app107059.util.FileDeleteUtil;
import com.pelmevex.app107059.util.ImageLoader2;
import com.pelmevex.app107059.util.ScreenUtil;
import com.pelmevex.app107059.wedgit.adapter.ChatShareAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class ShareChatDialog extends BaseDialog {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.simpleDraweeView)
    SimpleDraweeView smvAvatar;
    @BindView(R.id.smv_image)
    SimpleDraweeView smvImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_send)
    TextView tvSend;

    private GridLayoutManager gridLayoutManager;
    private ChatShareAdapter adapter;
    /**
     * Filled only by showShare; onStart and sendShare use it without a null check, so showShare
     * must run before the dialog starts.
     */
    private List<ChatRecentlyEntity> chats;
    /**
     * Captured in showShare, falling back to the current activity when the dialog is not yet
     * attached and getContext() returns null.
     */
    private Context context;
    private ShareEntity shareEntity;
    private ProgressDialog progressDialog;
    /**
     * Pixel size of a local image for share type 2, read in showShare; when either value is not
     * positive, showImage falls back to a default size.
     */
    private int imageWidth, imageHeight;
    /**
     * Receives the download result: what 101 carries a String in obj that replaces the image URL
     * before sending, and what 102 only closes the progress dialog and shows a toast.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    if(progressDialog!=null&&progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    // sendShare then sends the string delivered by the download rather than the
                    // remote URL.
                    shareEntity.setImageUrl((String) msg.obj);
                    sendShare();
                    break;
                case 102:
                    if(progressDialog!=null&&progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void init() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // The same instance can be shown again through showShare, so any earlier message text is
        // cleared.
        etContent.setText("");
        // One recipient shows its avatar and name; several recipients show the avatar grid
        // instead.
        if (chats.size() == 1) {
            smvAvatar.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ImageLoader2.load(smvAvatar, Uri.parse(chats.get(0).getUserAvatar()));
            tvName.setText(chats.get(0).getUserName());
        } else {
            smvAvatar.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setData(chats);
        }
        // With no title, content or image there is nothing to preview, so the dialog closes before
        // building the layout.
        if (TextUtils.isEmpty(shareEntity.getTitle()) && TextUtils.isEmpty(shareEntity.getContent()) && TextUtils.isEmpty(shareEntity.getImageUrl())) {
            Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }
        //图片
        if (shareEntity.getShareType() == 2) {
            if(TextUtils.isEmpty(shareEntity.getImageUrl())){
                Toast.makeText(getContext(), "图片地址不能为空", Toast.LENGTH_SHORT).show();
                dismiss();
                return;
            }
            showImage();
            //title分享 或者 h5分享
        } else if (shareEntity.getShareType() == 0 || shareEntity.getShareType() == 1) {
            if (!TextUtils.isEmpty(shareEntity.getTitle())) {
                smvImage.setVisibility(View.GONE);
                tvContent.setText( "" + shareEntity.getTitle());
            } else if (!TextUtils.isEmpty(shareEntity.getContent())) {
                smvImage.setVisibility(View.GONE);
                tvContent.setText("" + shareEntity.getContent());
            } else if (!TextUtils.isEmpty(shareEntity.getImageUrl())) {
                showImage();
            }
            //暂时不支持其他类型
        } else {
            Toast.makeText(getContext(), "暂不支持该类型", Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }
        // The send label includes the number of recipients only when there is more than one.
        if (chats.size() > 1) {
            tvSend.setText("" + chats.size() + ")");
        } else {
            tvSend.setText("");
        }
    }

    private void showImage() {
        smvImage.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = smvImage.getLayoutParams();
        // The preview is capped at 55% of the screen width and 30% of the screen height.
        int sWidth = (int) (ScreenUtil.getScreenWidth(MyApplication.getInstance().getCurrentActivity()) * 0.55f);
        int sHeight = (int) (ScreenUtil.getScreenHeight(MyApplication.getInstance().getCurrentActivity()) * 0.3f);
        if ((imageHeight > 0) && (imageWidth > 0)) {
            // Example on a 1080x1920 screen (caps 594 and 576): a 1200x800 image becomes 594 wide
            // and 800*594/1200 = 396 tall; a 400x1000 image stays 400 wide and its height is
            // capped at 576 without rescaling the width.
            if (imageWidth < sWidth) {
                params.width = imageWidth;
            } else {
                params.width = sWidth;
                imageHeight = (imageHeight * sWidth) / imageWidth;
            }
            if (imageHeight < sHeight) {
                params.height = imageHeight;
            } else {
                params.height = sHeight;
            }
        } else {
            // With an unknown size, the preview uses the width cap and a fixed height of 200dp.
            params.width = sWidth;
            params.height = ScreenUtil.dp2px(context, 200);
        }
        smvImage.setLayoutParams(params);
        if(shareEntity.getImageUrl().startsWith("http")){
            smvImage.setImageURI(Uri.parse(shareEntity.getImageUrl()));
        }else{
            smvImage.setImageURI(Uri.parse("file://" + context.getPackageName() + "/" + shareEntity.getImageUrl()));
        }
        tvContent.setText("");
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The try keeps an exception from clearing the text, such as a view already nulled by
        // unbind, from skipping super.onDismiss.
        try {
            etContent.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    protected void initView() {
        int spacing = ScreenUtil.dp2px(MyApplication.getInstance().getCurrentActivity(), 9);
        // Six columns with 9dp gaps and no outer edge spacing, used for the multi-recipient
        // avatars.
        gridLayoutManager = new GridLayoutManager(getContext(), 6);
        adapter = new ChatShareAdapter(getContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(6, spacing, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListeners() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                dismiss();
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                //先下载网络图片
                if(smvImage.getVisibility()==View.VISIBLE&&shareEntity.getImageUrl().startsWith("http")){
                    if(progressDialog==null){
                        progressDialog=new ProgressDialog(context);
                    }
                    progressDialog.setMessage("正在下载图片");
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    FileDeleteUtil.downloadImage(shareEntity.getImageUrl(),handler);
                }else{
                    sendShare();
                }

            }
        });
    }

    private void sendShare() {
        String content = etContent.getText().toString().trim();

        for (ChatRecentlyEntity chat : chats) {
            EMMessage.ChatType chatType;
            // Chat type 0 maps to a one-to-one chat; every other value is sent as a group chat.
            if (chat.getChatType() == 0) {
                chatType = EMMessage.ChatType.Chat;
            } else {
                chatType = EMMessage.ChatType.GroupChat;
            }
            //转发图片
            if (shareEntity.getShareType() == 2) {
                ChatMessageSender.sendImageMessage(chatType, chat.getUid(), chat.getUserName(), chat.getUserAvatar(), 0, 0, false, shareEntity.getImageUrl(), null);
            }else{
                //文本和链接分享
                if(TextUtils.isEmpty(shareEntity.getTitle())&&TextUtils.isEmpty(shareEntity.getContent())&&!TextUtils.isEmpty(shareEntity.getImageUrl())){
                    ChatMessageSender.sendImageMessage(chatType, chat.getUid(), chat.getUserName(), chat.getUserAvatar(), 0, 0, false, shareEntity.getImageUrl(), null);
                }else{
                    // Maps the entity's source code to the enum index: 0 becomes Forum (2), 1
                    // Local (1), 2 Topic (3), 4 Homepage (5), 5 SpecialTopic (6); any other code,
                    // such as 3, stays Other (0).
                    int from = QFShareFromType.QFShareFromTypeOther.getIndex();
                    switch (shareEntity.getFrom()) {
                        case 0:
                            from = QFShareFromType.QFShareFromTypeForum.getIndex();
                            break;
                        case 1:
                            from = QFShareFromType.QFShareFromTypeLocal.getIndex();
                            break;
                        case 2:
                            from = QFShareFromType.QFShareFromTypeTopic.getIndex();
                            break;
                        case 4:
                            from = QFShareFromType.QFShareFromTypeHomepage.getIndex();
                            break;
                        case 5:
                            from = QFShareFromType.QFShareFromTypeSpecialTopic.getIndex();
                            break;
                    }
                    ChatMessageSender.sendShareMessage("" + shareEntity.getTitle(), chatType,
                            chat.getUid(), chat.getUserName(), chat.getUserAvatar(), 0, 0, false, shareEntity.getTitle(), shareEntity.getContent(), shareEntity.getImageUrl(), shareEntity.getDirect(), shareEntity.getLink(), from);
                }
            }
            //留言发送
            if (!TextUtils.isEmpty(content))
                ChatMessageSender.sendTextMessage(content, chatType, chat.getUid(), chat.getUserName(), chat.getUserAvatar(), 0, 0, false, null);
        }
        // Runs once after the loop, so the dialog closes and a single success event is posted
        // whatever the number of recipients.
        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
        dismiss();
        MyApplication.getBus().post(new ShareSuccessEvent());

    }

    private void hideKeyboard() {
        // Without an attached activity there is no input service to ask, so nothing is done.
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_chat;
    }

    @Override
    protected void setupWindow(Dialog dialog) {
        try {
            if (dialog != null && dialog.getWindow() != null) {
                // 310dp wide and as tall as its content, centered on screen; the try keeps a
                // window failure from stopping setup.
                dialog.getWindow().setLayout(ScreenUtil.dp2px(context, 310), ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.CENTER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showShare(androidx.fragment.app.FragmentManager fragmentManager, List<ChatRecentlyEntity> chats, ShareEntity shareEntity) {
        // Invalid input shows a toast and returns without opening the dialog.
        if (chats == null || chats.size() <= 0 || shareEntity == null) {
            Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
            return;
        }
        // The list is reused across calls and filled with a copy, so later changes to the caller's
        // list do not affect the recipients.
        if (this.chats == null) this.chats = new ArrayList<>();
        else this.chats.clear();
        this.chats.addAll(chats);
        this.shareEntity = shareEntity;
        this.context = getContext() != null ? getContext() : MyApplication.getInstance().getCurrentActivity();
        // Reads only the dimensions of a local image (inJustDecodeBounds), without decoding its
        // pixels, so showImage can size the preview.
        if (shareEntity.getShareType() == 2 && shareEntity.getImageUrl() != null && !shareEntity.getImageUrl().startsWith("http")) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(shareEntity.getImageUrl(), options);
            imageWidth = options.outWidth;
            imageHeight = options.outHeight;
        }
        super.show(fragmentManager, ShareChatDialog.class.getSimpleName());
    }

    /**
     * Index values passed as the from argument of share messages; QFShareFromTypeImage is not
     * produced by any case in sendShare.
     */
    enum QFShareFromType{

        QFShareFromTypeOther(0),//其它
        QFShareFromTypeLocal(1),//同城首页
        QFShareFromTypeForum(2),//论坛
        QFShareFromTypeTopic(3),//话题
        QFShareFromTypeImage(4),//美女首页　暂时不用
        QFShareFromTypeHomepage(5),//主页
        QFShareFromTypeSpecialTopic(6),//专题

        ;
        private int index;
        QFShareFromType(int index){
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }


    /**
     * Splits the spacing across the columns so that each gap between two neighbours adds up to the
     * full spacing. Example without edges, 6 columns, 18 px: column 0 gets left 0 and right 15,
     * and column 1 gets left 3, so their gap is 15 + 3 = 18.
     */
    class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With edges, the outer columns also get the full spacing: column 0 gets left 18
                // and right 3, and column 5 gets left 3 and right 18; the first row also gets top
                // spacing.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, column 0 has no left inset and column 5 no right inset; top
                // spacing is added from the second row on.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
