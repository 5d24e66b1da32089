/*
 * Lets the user choose how night mode is applied: follow the system, always light, or always dark.
 * The screen starts from the mode stored in NightModeUtil. Each tap on the toggle or a text row
 * stores a pending mode and redraws the selection through applyTheme. On confirm, a pending mode
 * that differs from the stored one triggers a restart prompt, which hands the pending mode to
 * MainTabActivity in intent extras; any other confirm just closes the screen.
 */
package com.pelmevex.app107059.activity.Setting;

import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO;
import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.MainTabActivity;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.ToggleButton;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.NightModeUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

public class DarkThemeActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tlb_follow_system)
    ToggleButton tlbFollowSystem;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_white)
    TextView tvWhite;
    @BindView(R.id.tv_night)
    TextView tvNight;

    /**
     * Check mark drawn at the right of whichever explicit mode row is selected, tinted with the
     * main skin colour.
     */
    public Drawable checkedIcon;
    /**
     * Read once when the activity object is created, before init runs, so it reflects the stored
     * mode at screen open and never changes afterwards.
     */
    public int currentMode = NightModeUtil.getNightMode();
    // -100: no new mode chosen yet
    public int pendingMode = -100;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dark_theme);
        ButterKnife.bind(this);
        setSlideBack();
        Drawable checkIcon = ContextCompat.getDrawable(DarkThemeActivity.this, R.mipmap.icon_private_check);
        checkedIcon = DrawableTintUtil.tint(checkIcon, getResources().getColor(R.color.qf_skin_color_main));
        // setCompoundDrawables draws a drawable using its existing bounds, so without this
        // setBounds call the icon would have empty bounds and not show.
        checkedIcon.setBounds(0, 0, checkedIcon.getMinimumWidth(), checkedIcon.getMinimumHeight());

        // Shows the stored mode on open; if it is none of the three handled constants, applyTheme
        // changes nothing and the views keep their layout defaults.
        applyTheme(currentMode);

        toolbar.setContentInsetsAbsolute(0, 0);
        rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The restart prompt appears only if the user actually picked something and it
                // differs from the stored mode; for example, stored MODE_NIGHT_YES and a tap on
                // the night row gives pendingMode equal to currentMode, so the screen just
                // finishes.
                if (currentMode != pendingMode && pendingMode != -100) {
                    final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            //重启app
                            Intent intent = new Intent(mContext, MainTabActivity.class);
                            // CLEAR_TOP removes any activities above an existing MainTabActivity
                            // instance; the two extras carry the restart request and the chosen
                            // mode, with pendingMode read when OK is tapped.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("restart", true);

                            intent.putExtra("new_mode", pendingMode);
                            startActivity(intent);
                            finish();
                        }
                    });
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                        }
                    });
                    // Message says the new setting needs an app restart to take effect; the
                    // buttons read OK and Cancel, and Cancel only closes the dialog so the pending
                    // choice is kept.
                    dialog.showInfo("新的设置需要重启app才能生效", "确定", "取消");
                } else {
                    finish();
                }

            }
        });

        tlbFollowSystem.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean checked) {
                // Switching follow-system off always selects light mode, not the previously stored
                // mode; for example, stored dark, toggle on then off leaves pendingMode as
                // MODE_NIGHT_NO, so confirming prompts for a restart.
                if (checked) {//开启

                    pendingMode = MODE_NIGHT_FOLLOW_SYSTEM;
                } else {//关闭
                    pendingMode = MODE_NIGHT_NO;
                }
                applyTheme(pendingMode);
            }
        });

        // An explicit row tap is only possible while the chooser is visible, which means
        // follow-system is off.
        tvWhite.setOnClickListener(v -> {
            pendingMode = MODE_NIGHT_NO;
            applyTheme(pendingMode);
        });

        tvNight.setOnClickListener(v -> {
            pendingMode = MODE_NIGHT_YES;
            applyTheme(pendingMode);
        });

    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Keeps the toggle and the explicit chooser consistent: while following the system, the light
     * and dark rows are hidden.
     */
    public final void setFollowSystemState(boolean follow) {
        if (follow) {
            tlbFollowSystem.toggleOn();
            llChoose.setVisibility(View.GONE);
        } else {
            tlbFollowSystem.toggleOff();
            llChoose.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Puts the check mark on exactly one of the light and dark rows and clears it on the other;
     * the follow-system case leaves both rows untouched but hidden.
     */
    public final void applyTheme(int mode) {

        switch (mode) {
            case MODE_NIGHT_FOLLOW_SYSTEM:
                setFollowSystemState(true);
                break;
            case MODE_NIGHT_YES:
                setFollowSystemState(false);
                tvNight.setCompoundDrawables(null, null, checkedIcon, null);
                tvWhite.setCompoundDrawables(null, null, null, null);
                break;
            case MODE_NIGHT_NO:
                setFollowSystemState(false);
                tvWhite.setCompoundDrawables(null, null, checkedIcon, null);
                tvNight.setCompoundDrawables(null, null, null, null);
                break;
        }
    }

}
