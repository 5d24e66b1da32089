/*
 * Shows a bottom sheet where the user picks a gift and a count, then sends it to the target held
 * in a GiftSourceEntity. initViews registers on the app bus, waits for the root to be laid out,
 * sizes the loading view and fetches the gift list. The fetched list fills the pager, and the
 * first gift is selected through the shared GiftSelector singleton. That selector's listeners set
 * the plus, minus and send button states, while press-and-hold touches feed a Handler through a
 * single-thread scheduler. A send either posts a success GiftMessage at once, or opens payment and
 * waits for a PayEvent. onDismiss posts a cancel message if nothing was sent, resets the selector
 * and unregisters from the bus.
 */
package com.pelmevex.app107059.wedgit.dialog.gift;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app107059.activity.My.wallet.PayActivity;
import com.pelmevex.app107059.activity.WebviewActivity;
import com.pelmevex.app107059.base.BaseDialog;
import com.pelmevex.app107059.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app107059.entity.gift.GiftDialogEntity;
import com.pelmevex.app107059.entity.gift.GiftDisplayEntity;
import com.pelmevex.app107059.entity.gift.GiftSendApiEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.pelmevex.app107059.event.gift.GiftMessage;
import com.pelmevex.app107059.event.pay.PayEvent;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.loader.ApiRequest;
import config.AppConfig;
import com.pelmevex.app107059.util.ScreenUtil;
import com.pelmevex.app107059.util.StringUtils;
import account.UserManager;
import com.pelmevex.app107059.wedgit.CircleIndicator;
import com.pelmevex.app107059.wedgit.dialog.ConfirmDialog;
import okhttp3.Request;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 礼物打赏弹窗
 */
public class GiftDialog extends BaseDialog {
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.tv_rest)
    TextView tvRest;
    @BindView(R.id.rl_reduce)
    RelativeLayout rlReduce;
    @BindView(R.id.imv_reduce)
    ImageView imvReduce;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.imv_add)
    ImageView imvAdd;
    @BindView(R.id.btn_give)
    Button btnGive;
    /**
     * Created once in initViews and reused by every loadGifts call, including the retries started
     * from the loading view.
     */
    private ApiRequest<GiftDialogApiEntity> giftListRequest;
    private ProgressDialog progressDialog;
    /**
     * Set from getContext() in initViews; used to build intents, the pager adapter, dp sizes and
     * the window width.
     */
    private Context context;
    /**
     * Created on the first startRepeat and shut down and cleared by stopRepeat, so the next press
     * builds a fresh executor.
     */
    private ScheduledExecutorService repeatExecutor;
    /**
     * Receives messages from the touch listener and from the scheduler thread; what carries the
     * pressed view's id, so only rl_add and rl_reduce change the count and any other id is
     * ignored. The no-argument constructor binds it to the looper of the thread that creates the
     * dialog, so count changes run there and not on the scheduler thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case R.id.rl_add:
                    GiftSelector.getInstance().increaseCount();
                    break;
                case R.id.rl_reduce:
                    GiftSelector.getInstance().decreaseCount();
                    break;
            }
        }
    };
    /**
     * Target of the gift; set by every show overload and read by the send button and onEvent, so
     * show must have run before a send.
     */
    private GiftSourceEntity giftSource;
    private ApiRequest<GiftSendApiEntity> giftSendRequest;
    /**
     * Both set only by showWithPageInfo; when sourceTag is empty, onDismiss posts no cancel
     * message.
     */
    private String sourceTag;
    private String sourceId;
    //是否已送出礼物
    private boolean giftSent = false;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gift_dialog;
    }

    @Override
    protected void initListeners() {
        // Each button gets its own listener instance, so each keeps its own press time.
        rlReduce.setOnTouchListener(new HoldRepeatListener());
        rlAdd.setOnTouchListener(new HoldRepeatListener());
        GiftSelector.getInstance().setCountListener(new GiftSelector.CountListener() {
            @Override
            public void onCountChanged(int count) {
                // Example: a count of 1 greys and disables minus, and a count of 2 turns it back
                // on; the count text is refreshed in both cases.
                if (count <= 1) {
                    imvReduce.setEnabled(false);
                    imvReduce.setImageResource(R.mipmap.icon_gift_reduce_grey);
                } else {
                    imvReduce.setEnabled(true);
                    imvReduce.setImageResource(R.mipmap.icon_gift_reduce);
                }
                tvGiftNum.setText(count + "");
            }

            @Override
            public void onMinReached() {
                imvReduce.setEnabled(false);
            }
        });
        // Selecting a gift resets the controls to the count-one state: minus grey and disabled,
        // plus and send enabled. With nothing selected, all three are disabled.
        GiftSelector.getInstance().setSelectListener(0, new GiftSelector.SelectListener() {

            @Override
            public void onSelected(GiftDialogEntity entity) {
                imvReduce.setImageResource(R.mipmap.icon_gift_reduce_grey);
                imvAdd.setImageResource(R.mipmap.icon_gift_add);
                btnGive.setBackgroundResource(R.drawable.bg_corner_send_gift);
                imvReduce.setEnabled(false);
                imvAdd.setEnabled(true);
                btnGive.setEnabled(true);
            }

            @Override
            public void onNoneSelected() {
                imvReduce.setImageResource(R.mipmap.icon_gift_reduce_grey);
                imvAdd.setImageResource(R.mipmap.icon_gift_add_grey);
                btnGive.setBackgroundResource(R.drawable.bg_corner_send_gift_grey);
                imvReduce.setEnabled(false);
                imvAdd.setEnabled(false);
                btnGive.setEnabled(false);
            }
        });
        btnGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The send request is created on the first tap and reused after that.
                if (giftSendRequest == null) {
                    giftSendRequest = new ApiRequest<GiftSendApiEntity>();
                }
                final GiftSelector selector = GiftSelector.getInstance();
                final GiftDialogEntity giftEntity = selector.getSelectedGift();
                // Sends the selected gift id and current count, plus the type, target id,
                // receiving uid and fid from giftSource. getSelectedGift is used without a null
                // check; this relies on the send button being disabled while nothing is selected.
                giftSendRequest.sendGift(giftEntity.getGid(), selector.getCount(), giftSource.getType(), giftSource.getTargetId(), giftSource.getToUid(), giftSource.getFid(), new ResultCallback<GiftSendApiEntity>() {
                    @Override
                    public void onSuccess(GiftSendApiEntity entity) {
                        super.onSuccess(entity);
                        // With ret 0 and is_pay 1 the send finishes here. With ret 0 and any other
                        // is_pay, the order id goes to PayActivity and completion comes back
                        // through onEvent. Ret 815 opens the gold dialog, and any other ret does
                        // nothing visible here.
                        if (entity.getRet() == 0) {
                            //调用送礼物接口成功
                            if (entity.getData().getIs_pay() == 1) {
                                //支付成功
                                final GiftDisplayEntity displayEntity = new GiftDisplayEntity();
                                displayEntity.setAvatar(UserManager.getInstance().getAvatar());
                                displayEntity.setGiftName(giftEntity.getName());
                                displayEntity.setUserName(UserManager.getInstance().getUserName());
                                displayEntity.setGiftCover(giftEntity.getCover());
                                displayEntity.setGiftCount(selector.getCount());

                                GiftToastManager.getInstance().show(displayEntity, getFragmentManager());
                                // Set before dismiss so that when onDismiss runs it posts no
                                // cancel message.
                                giftSent = true;
                                dismiss();
                                GiftMessage giftMessage = new GiftMessage();
                                giftMessage.setSourceId(sourceId);
                                giftMessage.setType(1);
                                giftMessage.setOrderId(entity.getData().getOrder_id());
                                giftMessage.setDisplayEntity(displayEntity);
                                giftMessage.setGiftSource(giftSource);
                                giftMessage.setSourceTag(sourceTag);
                                // Type 1 marks a completed send and carries the order id and
                                // display data; onDismiss posts type 0 for a cancel.
                                MyApplication.getBus().post(giftMessage);
                            } else {
                                //支付
                                Intent intent = new Intent(context, PayActivity.class);
                                intent.putExtra("pay_info", entity.getData().getOrder_id());
                                startActivity(intent);
                            }
                        } else if (entity.getRet() == 815) {
                            //金币不足
                            showNotEnoughGold();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e, int errorCode) {
                        super.onError(request, e, errorCode);
                    }

                    @Override
                    public void onBefore(Request request) {
                        // The button stays disabled and grey while the request runs, so repeated
                        // taps cannot start a second send; onAfter turns it back on.
                        btnGive.setEnabled(false);
                        btnGive.setBackgroundResource(R.drawable.bg_corner_send_gift_grey);
                        btnGive.setText("赠送中");
                        super.onBefore(request);
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        btnGive.setEnabled(true);
                        btnGive.setBackgroundResource(R.drawable.bg_corner_send_gift);
                        btnGive.setText("赠送");
                    }
                });
            }
        });
    }

    @Override
    protected void initViews() {
        // Must come first, since the progress dialog, the loading layout and later the adapter all
        // read context.
        context = getContext();
        // Registration lets onEvent receive PayEvent; onDismiss unregisters.
        MyApplication.getBus().register(this);
        // Integer.MAX_VALUE keeps every page attached, not just the neighbours of the current one.
        viewpager.setOffscreenPageLimit(Integer.MAX_VALUE);
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("赠送中...");
        if (giftListRequest == null) {
            giftListRequest = new ApiRequest<GiftDialogApiEntity>();
        }
        // Deferred with post so llRoot has been measured. The loading view takes the root's height
        // and a 7 dp top margin, and loading starts only after that.
        llRoot.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLoadingView().getLayoutParams();
                layoutParams.height = llRoot.getHeight();
                layoutParams.topMargin = ScreenUtil.dp2px(context, 7.0F);
                getLoadingView().setLayoutParams(layoutParams);
                loadGifts();
            }
        });

        // Both the failed and the empty state retry by calling loadGifts again.
        getLoadingView().setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadGifts();
            }
        });
        getLoadingView().setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadGifts();
            }
        });
    }

    @Override
    protected void configureWindow(Dialog dialog) {
        // Full screen width, wrapped height, pinned to the bottom, with no dim or blur behind the
        // sheet.
        dialog.getWindow().setLayout(ScreenUtil.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.getWindow().setWindowAnimations(R.style.anim_bottom_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /** show, under the name the personal page calls it. */
    public void showGift(FragmentManager fragmentManager, GiftSourceEntity source) {
        show(fragmentManager, source);
    }

    /** show, under the name the video detail page calls it. */
    public void showDialog(FragmentManager fragmentManager, GiftSourceEntity source) {
        show(fragmentManager, source);
    }

    /**
     * Stores the source before committing so the send button sees it. The fragment is added only
     * once, so a later call just commits an empty transaction and replaces giftSource.
     */
    public void show(FragmentManager fragmentManager, GiftSourceEntity source) {
        giftSource = source;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (!isAdded()) {
            fragmentTransaction.add(this, getClass().getSimpleName());
        }
        fragmentTransaction.commit();
    }

    /**
     * Shows the loading view and requests the list. On ret 0 with gifts it fills the pager, hides
     * the indicator when there is one page or fewer, selects the first gift and shows the gold
     * balance. An empty list shows the empty state; any other ret or a network error shows the
     * failed state.
     */
    private void loadGifts() {
        getLoadingView().showLoading(false);
        giftListRequest.getGiftList(new ResultCallback<GiftDialogApiEntity>() {
            @Override
            public void onSuccess(final GiftDialogApiEntity entity) {
                super.onSuccess(entity);
                if (getView() == null) {
                    //视图被回收
                    return;
                }
                if (entity.getRet() == 0) {
                    if (entity.getData().getGifts().size() > 0) {
                        //有礼物列表
                        GiftPagerAdapter adapter = new GiftPagerAdapter(context, entity.getData().getGifts());
                        viewpager.setAdapter(adapter);
                        circleIndicator.setViewPager(viewpager);
                        if (adapter.getPageCount() <= 1) {
                            circleIndicator.setVisibility(View.INVISIBLE);
                        } else {
                            circleIndicator.setVisibility(View.VISIBLE);
                        }
                        // The first gift is selected in a post to the pager, so it happens after
                        // the adapter and indicator are set rather than in the same pass.
                        viewpager.post(new Runnable() {
                            @Override
                            public void run() {
                                if (entity.getData().getGifts().size() > 0) {
                                    GiftSelector.getInstance().selectGift(entity.getData().getGifts().get(0));
                                }
                            }
                        });
                        tvRest.setText(entity.getData().getGold());
                        getLoadingView().dismissLoadingView();
                    } else {
                        getLoadingView().showEmpty(false, "没有可选择的礼物哦");
                    }
                } else {
                    getLoadingView().showFailed(entity.getRet());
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
            public void onError(Request request, Exception e, int errorCode) {
                super.onError(request, e, errorCode);
                getLoadingView().showFailed(errorCode);
            }
        });
    }

    /**
     * show runs first and the tags are stored right after; onDismiss and both success paths read
     * them later.
     */
    public void showWithPageInfo(FragmentManager fragmentManager, GiftSourceEntity giftSource, String sourcePage, String sourceId) {
        show(fragmentManager, giftSource);
        this.sourceTag = sourcePage;
        this.sourceId = sourceId;
    }

    @Override
    protected void bindData() {

    }

    /**
     * The selector reset and the bus unregister run on every dismissal, sent or not, so the next
     * dialog does not inherit this selection.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!giftSent && !StringUtils.isEmpty(sourceTag)) {
            //未送出礼物时发送取消通知
            GiftMessage giftMessage = new GiftMessage();
            giftMessage.setType(0);
            giftMessage.setSourceTag(sourceTag);
            giftMessage.setSourceId(sourceId);
            MyApplication.getBus().post(giftMessage);
        }
        GiftSelector.getInstance().reset();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * With open_buy_gold set to 1 it offers earn, buy and cancel; otherwise only earn and cancel.
     * In both cases the first button opens the configured gold url in a web view.
     */
    public void showNotEnoughGold() {
        final ConfirmDialog dialog = new ConfirmDialog(getContext());
        if (AppConfig.getInstance().getConfig().getOpen_buy_gold() == 1) {
            //打开充值
            dialog.showThreeButtons("", "您的" + AppConfig.getInstance().getGoldName() + "不足，可以通过以下方式获取哦~", "赚" + AppConfig.getInstance().getGoldName(), "去购买", "算了");
            dialog.setSecondButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(context, MyWalletDetailActivity.class));
                    dialog.dismiss();
                }
            });
            dialog.setThirdButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } else {
            dialog.showTwoButtons("", "您的" + AppConfig.getInstance().getGoldName() + "不足，可以通过以下方式获取哦~", "赚" + AppConfig.getInstance().getGoldName(), "算了");
            dialog.setSecondButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
        dialog.setFirstButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String gold_url = AppConfig.getInstance().getConfig().getGold_url();
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("url", gold_url);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    /**
     * The first message goes out 1000 ms after the press, then one every 100 ms after each run
     * ends; the handler applies the count change. Example: held for 1.5 s, the task runs at about
     * 1000, 1100 … 1500 ms, giving around five or six steps.
     */
    private void startRepeat(final int what) {
        if (repeatExecutor == null) {
            repeatExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        repeatExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = what;
                messageHandler.sendMessage(message);
            }
        }, 1000, 100, TimeUnit.MILLISECONDS);
    }

    /**
     * shutdownNow cancels the pending repeats. Clearing the field makes the next press build a new
     * executor, because a shut-down executor cannot take new tasks.
     */
    private void stopRepeat() {
        if (repeatExecutor != null) {
            repeatExecutor.shutdownNow();
            repeatExecutor = null;
        }
    }

    /**
     * Removes the fragment instead of calling the base dismiss. It does nothing without a fragment
     * manager or when the fragment is not added, so repeated calls have no effect.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            if (isAdded()) {
                fragmentTransaction.remove(this);
                fragmentTransaction.commit();
            }
        }
    }

    /**
     * 按住超过一秒后每100毫秒重复一次，一秒内抬起则只触发一次
     */
    private class HoldRepeatListener implements View.OnTouchListener {
        /**
         * Press time, checked on release to tell a tap from a hold; reset to 0 after each release.
         */
        private long lastDownTime;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastDownTime = System.currentTimeMillis();
                    startRepeat(view.getId());
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Example: released at 600 ms, no repeat has fired yet, so the schedule is
                    // stopped and one step is sent by hand. Released at 1500 ms, the repeats
                    // already did the work, so it only stops.
                    if (System.currentTimeMillis() - lastDownTime <= 1000) {
                        stopRepeat();
                        Message message = new Message();
                        message.what = view.getId();
                        messageHandler.sendMessage(message);
                    } else {
                        stopRepeat();
                    }
                    lastDownTime = 0;
                    break;
            }
            // Returning true consumes the whole gesture, so these layouts get no click events.
            return true;
        }
    }

    /**
     * 支付结果回调，结果码为9000时按送礼成功处理
     */
    public void onEvent(PayEvent payEvent) {
        // Any other result code leaves the dialog open and giftSent false. The order id comes from
        // the event, not from the send response.
        if (payEvent.getResultCode() == 9000) {
            GiftSelector selector = GiftSelector.getInstance();
            GiftDialogEntity entity = selector.getSelectedGift();
            GiftDisplayEntity displayEntity = new GiftDisplayEntity();
            displayEntity.setAvatar(UserManager.getInstance().getAvatar());
            displayEntity.setGiftName(entity.getName());
            displayEntity.setUserName(UserManager.getInstance().getUserName());
            displayEntity.setGiftCover(entity.getCover());
            displayEntity.setGiftCount(selector.getCount());
            GiftMessage giftMessage = new GiftMessage();
            giftMessage.setType(1);
            giftMessage.setOrderId(payEvent.getOrderId());
            giftMessage.setDisplayEntity(displayEntity);
            giftMessage.setSourceTag(sourceTag);
            giftMessage.setGiftSource(giftSource);
            giftMessage.setSourceId(sourceId);
            MyApplication.getBus().post(giftMessage);
            giftSent = true;
            GiftToastManager.getInstance().show(displayEntity, getFragmentManager());
            dismiss();
        }
    }
}
