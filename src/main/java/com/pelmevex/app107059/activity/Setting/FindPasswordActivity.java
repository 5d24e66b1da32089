/*
 * Resets the account password using an SMS code and, when the server config turns it on, a picture
 * code. Startup fetches that config: open == 1 loads the picture-code image, and any other value
 * hides its row. The code button requests an SMS, and success locks the button behind a 90-second
 * countdown. The next button validates the inputs locally, then submits them. A successful reset
 * clears the local login state and shows a dialog that can't be cancelled; its button opens
 * MainTabActivity with should_login set. picCodeOpen and countDownTimer are the state these paths
 * share.
 */
package com.pelmevex.app107059.activity.Setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.activeandroid.query.Select;
import com.pelmevex.app107059.MainTabActivity;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseActivity;
import image.ImageLoader;
import com.pelmevex.app107059.entity.BaseResultEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.pelmevex.app107059.entity.login.UserStatusEntity;
import com.pelmevex.app107059.entity.login.VerifyCodeEntiry;
import com.pelmevex.app107059.event.LogoutEvent;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.http.Url;
import com.pelmevex.app107059.js.CookieUtil;
import com.pelmevex.app107059.js.system.SystemCookieUtil;
import com.pelmevex.app107059.loader.ApiRequest2;
import com.pelmevex.app107059.loader.PagedDataLoader;
import config.AppConfig;
import com.pelmevex.app107059.util.StringUtils;
import account.UserManager;
import com.pelmevex.app107059.wedgit.CustomDialog;
import okhttp3.Request;
import com.umeng.message.UTrack;

import java.util.List;

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = FindPasswordActivity.class.getSimpleName();
	private Toolbar toolbar;
	private LinearLayout picCodeLayout;
	private LinearLayout changePicLayout;
	private EditText picCodeInput;
	private EditText verifyCodeInput;
	private EditText newPasswordInput;
	private EditText passwordAgainInput;
	private ImageView picCodeImage;
	private Button nextButton;
	private Button codeButton;
	/**
	 * Non-null exactly while a countdown runs. setCodeButtonState ignores every call while it is
	 * set.
	 */
	private CountDownTimer countDownTimer;
	private ApiRequest2<VerifyCodeEntiry> verifyCodeRequest;
	/**
	 * Stays 0 until the config arrives with data. While it is 0, the code button sends an empty
	 * picture code without asking for one.
	 */
	private int picCodeOpen = 0;
	/**
	 * Shared by the reset and SMS requests and created lazily by whichever runs first.
	 */
	private PagedDataLoader<BaseResultEntity> submitRequest;
	private ProgressDialog progressDialog;
	private ApiRequest2<UserStatusEntity> userStatusRequest;

	@Override
	protected void initLayout() {

	}

	@Override
	protected void init(Bundle savedInstanceState) {
		// requestGlobalAd looks up the views, so it must run before the toolbar insets and bindListeners,
		// which use them.
		setContentView(R.layout.activity_find_password);
		setSlidrCanBack();
		requestGlobalAd();
		toolbar.setContentInsetsAbsolute(0, 0);
		bindListeners();
		requestVerifyCode();
	}

	private void requestGlobalAd() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		picCodeLayout = (LinearLayout) findViewById(R.id.ll_pic_code);
		changePicLayout = (LinearLayout) findViewById(R.id.ll_change_pic);
		picCodeInput = (EditText) findViewById(R.id.et_pic_code);
		verifyCodeInput = (EditText) findViewById(R.id.et_verify_code);
		newPasswordInput = (EditText) findViewById(R.id.et_password_new);
		passwordAgainInput = (EditText) findViewById(R.id.et_password_again);
		picCodeImage = (ImageView) findViewById(R.id.iv_pic_code);
		nextButton = (Button) findViewById(R.id.btn_next);
		codeButton = (Button) findViewById(R.id.btn_code);
	}

	private void bindListeners() {
		nextButton.setOnClickListener(this);
		codeButton.setOnClickListener(this);
		changePicLayout.setOnClickListener(this);
		picCodeInput.addTextChangedListener(textWatcher);
		verifyCodeInput.addTextChangedListener(textWatcher);
		newPasswordInput.addTextChangedListener(textWatcher);
		passwordAgainInput.addTextChangedListener(textWatcher);
		toolbar.setOnTouchListener(hideKeyboardListener);
	}

	/**
	 * 请求验证码配置
	 */
	private void requestVerifyCode() {
		// The loading view stays up until the config request answers, either by dismissing or by
		// showing an error with retry.
		if (loadingView != null) loadingView.showLoading();
		if (verifyCodeRequest == null) {
			verifyCodeRequest = new ApiRequest2<>();
		}
		verifyCodeRequest.getVerifyCodeConfig(new ResultCallback<VerifyCodeEntiry>() {
			@Override
			public void onBefore(Request request) {
				super.onBefore(request);
			}

			@Override
			public void onSuccess(VerifyCodeEntiry verifyCodeEntiry) {
				onVerifyCodeSuccess(verifyCodeEntiry);
			}

			@Override
			public void onAfter() {
				super.onAfter();
			}

			@Override
			public void onError(Request request, Exception e, int errorCode) {
				// Tapping the failure view reruns requestVerifyCode, so the user can retry a
				// failed config load.
				try {
					if (null != loadingView) {
						loadingView.showError(errorCode);
						loadingView.setOnFailedClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								requestVerifyCode();
							}
						});
					}
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}


			public void onVerifyCodeSuccess(VerifyCodeEntiry entity) {
				super.onSuccess(entity);
				// A non-zero ret shows a failure view whose tap retries the whole config request.
				if (entity.getRet() != 0) {
					if (null != loadingView) {
						loadingView.showFailure(false, entity.getRet());
						loadingView.setOnFailedClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								requestVerifyCode();
							}
						});
					}
				} else {
					if (null != loadingView) {
						loadingView.dismissLoading();
					}
					// If data is null, picCodeOpen keeps its old value and the picture-code row
					// stays visible.
					if (entity.getData() != null) {
						picCodeOpen = entity.getData().getOpen();
						// For example, open = 1 loads the image and requires a picture code for
						// SMS. open = 0 hides the row.
						if (picCodeOpen == 1) {
							loadPicCode();
						} else {
							picCodeLayout.setVisibility(View.GONE);
						}
					}

				}
			}
		});
	}

	private void loadPicCode() {
		// The image is reloaded from the same URL on "change picture" and after each successful
		// SMS request, so the displayed code is refreshed.
		ImageLoader.getInstance().displayImage(picCodeImage, Url.PIC_CODE_URL);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_change_pic:
			loadPicCode();
			// The old input belonged to the previous image, so it is cleared.
			picCodeInput.setText("");
			break;
		case R.id.btn_next:
			String picCodeString = picCodeInput.getText().toString();
			String verifyCode = verifyCodeInput.getText().toString();
			// Checks run in this order: verify code, both password fields, that they match, then
			// StringUtils.isValidPassword. The first failure shows a toast and stops. The picture
			// code is not checked here.
			if (TextUtils.isEmpty(verifyCode)) {
				Toast.makeText(context, "请填写验证码", Toast.LENGTH_SHORT).show();
				return;
			}
			String newPassword = newPasswordInput.getText().toString();
			if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(passwordAgainInput.getText().toString())) {
				Toast.makeText(context, "请填写密码", Toast.LENGTH_SHORT).show();
				return;
			}
			String passwordAgain = passwordAgainInput.getText().toString();
			if (!newPassword.equals(passwordAgain)) {
				Toast.makeText(context, "输入密码不一致", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!StringUtils.isValidPassword(newPassword)){
				Toast.makeText(context, "密码输入在6位到16位之间", Toast.LENGTH_SHORT).show();
				return;
			}
			submitNewPassword(picCodeString, verifyCode, newPassword);
			break;
		case R.id.btn_code:
			// With the picture code off, the SMS request goes out with an empty code.
			if (picCodeOpen == 0) {
				sendSmsCode("");
			} else {
				String picCodeString1 = picCodeInput.getText().toString();
				// With the picture code on, an empty picture code blocks the SMS request.
				if (TextUtils.isEmpty(picCodeString1)) {
					Toast.makeText(context, "请先填写图形验证码", Toast.LENGTH_SHORT).show();
					return;
				}
				sendSmsCode(picCodeString1);
			}
			break;
		}
	}

	private void submitNewPassword(String picCodeString, String verifyCode, String newPassword) {
		if (submitRequest == null) {
			submitRequest = new PagedDataLoader<>();
		}
		// One dialog is reused across submissions; only its message is reset each time.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(context);
		}
		progressDialog.setMessage("正在提交中。。。");
		progressDialog.show();
		submitRequest.resetPassword(picCodeString, verifyCode, newPassword, new ResultCallback<BaseResultEntity>() {
			@Override
			public void onSuccess(BaseResultEntity baseResultEntity) {
				onSubmitSuccess(baseResultEntity);
			}

			@Override
			public void onError(Request request, Exception e, int errorCode) {
				// On a network error the dialog is dismissed and nothing else is shown.
				progressDialog.dismiss();
			}

			public void onSubmitSuccess(BaseResultEntity entity) {
				super.onSuccess(entity);
				progressDialog.dismiss();
				if (entity.getRet() == 0) {
					// Local login data is cleared before the dialog appears, so the user is
					// already logged out when it shows.
					clearUserData();
					CustomDialog dialog = new CustomDialog(context);
					// Not cancellable, so the confirm button is the only way out. It starts
					// MainTabActivity with should_login = true but does not finish this activity.
					dialog.setCancelable(false);
					dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							Intent intent = new Intent(FindPasswordActivity.this, MainTabActivity.class);
							intent.putExtra("should_login", true);
							startActivity(intent);
						}
					});
					dialog.showInfo("修改登录密码成功之后,需要重新登录哟~", "确定");
				}

			}
		});
	}

	/**
	 * 清除用户数据
	 */
	private void clearUserData() {
		// Logout runs only if at least one UserDataEntity row is stored locally; otherwise nothing
		// is cleared.
		List<UserDataEntity> userList = new Select().from(UserDataEntity.class).execute();
		if (userList.size() > 0) {
			CookieUtil.removeCookie(this);
			SystemCookieUtil.removeCookie(context);
			try {
				// Removes the push alias bound to the uid. The uid is read here, before logout
				// clears it, and any exception is swallowed so the rest of the logout still runs.
				MyApplication.getInstance().getmPushAgent().deleteAlias(UserManager.getInstance().getUid() + "",
						"kUMessageAliasTypeUserId",
						new UTrack.ICallBack() {
							@Override
							public void onMessage(boolean isSuccess, String s) {
								if (!isSuccess) {
									if (s != null) {
										Log.e(TAG, "removeAlias--->" + s);
									}
								}
							}
						});
			} catch (Exception e) {

			}
			// After the status request, the user is logged out and login config, the forum list
			// and tags are cleared. A LogoutEvent is also posted so other screens can react.
			requestUserStatus(0);
			UserManager.getInstance().logout();
			AppConfig.getInstance().clearLoginData();
			MyApplication.getInstance().getParentForumsList().clear();
			MyApplication.getBus().post(new LogoutEvent());
			MyApplication.mTags.clear();
		}
	}


	private void requestUserStatus(int uid) {
		if (userStatusRequest == null) {
			userStatusRequest = new ApiRequest2<>();
		}
		userStatusRequest.getUserStatus(1, new ResultCallback<UserStatusEntity>() {
			@Override
			public void onSuccess(UserStatusEntity userStatusEntity) {
				onUserStatusSuccess(userStatusEntity);
			}

			public void onUserStatusSuccess(UserStatusEntity entity) {
				super.onSuccess(entity);
			}
		});
	}

	private void sendSmsCode(String picCode) {
		if (submitRequest == null) {
			submitRequest = new PagedDataLoader<>();
		}
		submitRequest.requestSmsCode(3, picCode, new ResultCallback<BaseResultEntity>() {
			@Override
			public void onSuccess(BaseResultEntity baseResultEntity) {
				onSmsSuccess(baseResultEntity);
			}

			@Override
			public void onError(Request request, Exception e, int errorCode) {
				Toast.makeText(context, getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
			}

			public void onSmsSuccess(BaseResultEntity entity) {
				super.onSuccess(entity);
				// On ret == 0 the previous SMS code input is cleared, state 3 starts the
				// countdown, and the picture code is reloaded.
				if (entity.getRet() == 0) {
					verifyCodeInput.setText("");
					setCodeButtonState(3);
					loadPicCode();
				}
			}
		});
	}

	/**
	 * 开始倒计时
	 */
	private void startCountDown() {
		// Counts down 90,000 ms in 1,000 ms ticks. The label uses integer division, so 45,300 ms
		// left shows 45.
		countDownTimer = new CountDownTimer(90000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				codeButton.setText(String.format("%dS后重新获取", millisUntilFinished / 1000));
			}

			@Override
			public void onFinish() {
				// The timer must be nulled before setCodeButtonState(2). Otherwise the guard there
				// would skip re-enabling the button.
				countDownTimer = null;
				setCodeButtonState(2);
			}
		};
		countDownTimer.start();
	}

	/**
	 * 设置验证码样式
	 */
	private void setCodeButtonState(int state) {
		// While a countdown runs, every state change is ignored, so a second SMS success cannot
		// start a second timer.
		if (countDownTimer == null){
			switch (state) {
			// State 1 is grey and not clickable. State 2 is orange and clickable. State 3 is grey,
			// shows 90 and starts the countdown.
			case 1:
				codeButton.setBackgroundResource(R.drawable.corner_ddd_hollow);
				codeButton.setTextColor(getResources().getColor(R.color.color_999999));
				codeButton.setClickable(false);
				codeButton.setText(R.string.get_sms_code);
				break;
			case 2:
				codeButton.setBackgroundResource(R.drawable.corner_orange_hollow);
				codeButton.setTextColor(getResources().getColor(R.color.color_ff6633));
				codeButton.setClickable(true);
				codeButton.setText(R.string.get_sms_code);
				break;
			case 3:
				codeButton.setBackgroundResource(R.drawable.corner_ddd_hollow);
				codeButton.setTextColor(getResources().getColor(R.color.color_999999));
				codeButton.setClickable(false);
				codeButton.setText(String.format("%dS后重新获取", 90));
				startCountDown();
				break;
			}
		}

	}

	/**
	 * 重写onBackPressed
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	public void backClick(View view) {
		onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops further onTick calls from updating the button after the activity is
		// destroyed.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			// Any change in the four watched fields re-evaluates whether the next button is
			// enabled.
			updateNextButton();
		}
	};

	private void updateNextButton() {
		// Only the SMS code and both password fields decide the button state. The picture code is
		// not part of the check.
		if (TextUtils.isEmpty(verifyCodeInput.getText()) ||
				TextUtils.isEmpty(newPasswordInput.getText()) ||
				TextUtils.isEmpty(passwordAgainInput.getText())) {
			nextButton.setBackgroundResource(R.drawable.corner_gray);
			nextButton.setEnabled(false);
		} else {
			nextButton.setBackgroundResource(R.drawable.corner_orange);
			nextButton.setEnabled(true);
		}
	}

	private InputMethodManager inputMethodManager2;

	View.OnTouchListener hideKeyboardListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				if (getCurrentFocus() != null
						&& getCurrentFocus().getWindowToken() != null) {
					//隐藏键盘
					if (inputMethodManager2 == null) {
						// The input manager is fetched once and cached for later touches.
						inputMethodManager2 = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
					}
					inputMethodManager2.hideSoftInputFromWindow(getCurrentFocus()
									.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
			// Returning false leaves the touch unconsumed, so the toolbar still handles it
			// normally.
			return false;
		}
	};
}
