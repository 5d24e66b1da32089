/*
 * Turns server-sent affair results into on-screen feedback. showAffairByType reads a numeric code
 * and, for a non-null AffairEntity, routes it to one of the dialog builders, to a styled toast,
 * or, after a delay, to a generic one- or two-button dialog. Each dialog helper checks for an app
 * context, builds its dialog on ActivityJumper's top activity, and catches any exception so a
 * failed popup never reaches the caller. The toast helpers skip empty text. All UI comes from
 * ActivityJumper, so its context and top activity must exist when a call is made.
 */
package com.pelmevex.app107059.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app107059.wedgit.CustomToast;
import com.pelmevex.app107059.wedgit.StyledToast;
import com.pelmevex.app107059.wedgit.dialog.FinishTaskDialog;
import com.pelmevex.app107059.wedgit.dialog.GoldLowDialog;
import com.pelmevex.app107059.wedgit.dialog.LevelUpDialog;
import com.pelmevex.app107059.wedgit.dialog.RankLowDialog;
import com.qianfanyun.base.entity.gold.AffairEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.DelayedTaskScheduler;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;

import dialog.SingleButtonDialog;

public class AffairUiUtils {

    /**
     * 对外暴露的页面显示方法
     */
    public static void showAffair(AffairEntity affairEntity) {
        // Delegates to showAffairDialog, so the entity must not be null; the only caller here,
        // case 8 of showAffairByType, checks this first.
        showAffairDialog(affairEntity);
    }



    /**
     * Each text argument is concatenated with an empty string, so a null value appears as the text
     * "null" rather than failing.
     */
    public static void showFinishTaskDialog(String title,String desc,String tip,String link){
        try {
            // The guard checks the app context, while the builder receives the top activity.
            if (ActivityJumper.getContext() != null) {
                LogUtil.error("FinishTaskDialog" ,"FinishTaskDialog");
                FinishTaskDialog.FinishTaskDialogBuilder.from(ActivityJumper.getTopActivity())
                        .setTitle(""+title)
                        .setDesc(""+desc)
                        .setTip(""+tip)
                        .setLink(""+link)
                        .show();
            }
        } catch (Exception e) {
            // Errors are only printed, so callers of these dialog helpers never see a failure.
            e.printStackTrace();
        }
    }

    /**
     * Follows the same pattern as showFinishTaskDialog with only a description and a link; affair
     * code 6 uses it.
     */
    public static void showGoldLowDialog(String desc,String link){
        try {
            if (ActivityJumper.getContext() != null) {
                LogUtil.error("GoldLowDialog" ,"GoldLowDialog");
                GoldLowDialog.GoldLowDialogBuilder.from(ActivityJumper.getTopActivity())
                        .setDesc(""+desc)
                        .setLink(""+link)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Level and rank pass through as ints, and only the link is turned into a string; affair code
     * 2 uses it.
     */
    public static void showLevelUpDialog(int level,String levelname,int rank,String link){
        try {
            if (ActivityJumper.getContext() != null) {
                LogUtil.error("LevelUpDialog" ,"LevelUpDialog");
                LevelUpDialog.LevelUpDialogBuilder.from(ActivityJumper.getTopActivity())
                        .setLevel(level,levelname)
                        .setRank(rank)
                        .setLink(""+link)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has the same shape as showGoldLowDialog but builds the rank-low dialog; affair code 5 uses
     * it.
     */
    public static void showRankLowDialog(String desc,String link){
        try {
            if (ActivityJumper.getContext() != null) {
                LogUtil.error("RankLowDialog" ,"RankLowDialog");
                RankLowDialog.RankLowDialogBuilder.from(ActivityJumper.getTopActivity())
                        .setDesc(""+desc)
                        .setLink(""+link)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 对外暴露的页面显示方法
     */
    public static void showToast(final String desc, final int duration) {
        // Null or empty text shows nothing; duration goes straight to Toast, so it should be
        // Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        if (!StringUtil.isEmpty(desc)) {
            Toast.makeText(ActivityJumper.getContext(), desc + "", duration).show();
        }
    }

    /**
     * 对外暴露的页面显示方法
     */
    public static void showCustomToast(final String desc, final int duration) {
        // The toast is created and attached before the text check, so an empty desc still builds
        // it but never shows it.
        CustomToast toast = new CustomToast(ActivityJumper.getContext());
        toast.attach(toast, ActivityJumper.getContext());

        if (!StringUtil.isEmpty(desc)) {
            toast.setText(desc);
            // Toast.LENGTH_LONG equals 1, so a raw 1 or LENGTH_LONG gives a long toast, and every
            // other value, such as 0 or 5, falls back to short.
            if (duration == 1) {
                toast.setDuration(Toast.LENGTH_LONG);
            }else {
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }


    /**
     * 对外暴露的页面显示方法
     */
    public static void showSuccessToast(final String desc, final int duration) {
        LogUtil.debug("ToastSuccess=========================");
        if (!StringUtil.isEmpty(desc)) {
            // Affair codes 3 and 4 call this with a short duration.
            StyledToast.makeText(ActivityJumper.getContext(), desc + "", duration).show();
        }
    }


    /**
     * 显示事务的公共入口方法
     */
    public static void showAffairByType(final int hasAffair,final AffairEntity affairEntity){

        LogUtil.debug("hasaffair-->" + hasAffair + " affairEntity-->" + (null == affairEntity ? "null" : affairEntity.toString()));

        // Codes 1 to 6 and 8 are handled; 7 and any other value fall to default and show nothing.
        // Each handled case also does nothing when the entity is null.
        switch (hasAffair) {
            case 1: //显示任务完成对话弹窗
                if (affairEntity != null) {
                    // The tip is a fixed success message rather than a field of the entity.
                    showFinishTaskDialog(""+affairEntity.getTitle(),
                            ""+affairEntity.getDesc(),
                            "挑战成功!",
                            ""+affairEntity.getLink());
                }
                break;
            case 2: //显示等级提升对话弹窗
                if (affairEntity != null) {
                    showLevelUpDialog(affairEntity.getLevel(),
                            "" + affairEntity.getLevelname(),
                            affairEntity.getRank(),
                            "" + affairEntity.getLink());
                }
                break;
            case 3://显示Toast提示
                if (affairEntity != null) {
                    showSuccessToast("" + affairEntity.getDesc(), Toast.LENGTH_SHORT);
                }
                break;
            // Code 4 behaves exactly like code 3.
            case 4://显示Toast提示
                if (affairEntity != null) {
                    showSuccessToast("" + affairEntity.getDesc(), Toast.LENGTH_SHORT);
                }
                break;
            case 5://排名不足透出
                if (affairEntity != null) {
                    showRankLowDialog("" + affairEntity.getDesc(),
                            "" + affairEntity.getLink());
                }
                break;
            case 6://金币不足透出
                if (affairEntity != null) {
                    showGoldLowDialog("" + affairEntity.getDesc(),
                            "" + affairEntity.getLink());
                }
                break;
            case 8://自定义弹窗
                if (affairEntity != null) {
                    // Waits 3000 ms, then checks the top activity again, so nothing is built if no
                    // activity is on top by then; the entity is captured through the final
                    // parameter.
                    DelayedTaskScheduler.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(ActivityJumper.getTopActivity() != null){
                                showAffair(affairEntity);
                            }
                        }
                    },3000L);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picks the dialog form from the button texts: two buttons only when both the left and right
     * texts are non-empty, otherwise a single button. A null entity throws at the first getter.
     * Both forms are built on the top activity, and their click handlers are set here.
     */
    public static void showAffairDialog(final AffairEntity affairEntity) {
        if (!TextUtils.isEmpty(affairEntity.getBtn_left_text()) && !TextUtils.isEmpty(affairEntity.getBtn_right_text())) {
            final Custom2btnDialog dialog;
            dialog = new Custom2btnDialog(ActivityJumper.getTopActivity());
            dialog.setContent(affairEntity.getTitle(), affairEntity.getDesc(), affairEntity.getBtn_right_text(), affairEntity.getBtn_left_text());
            // The right button opens the entity link and then dismisses the dialog; the left
            // button only dismisses it.
            dialog.getRightButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openUrl(ActivityJumper.getTopActivity(), affairEntity.getLink(), false);
                    dialog.dismiss();
                }
            });
            dialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            final SingleButtonDialog dialog = new SingleButtonDialog(ActivityJumper.getTopActivity());
            // With only one text present, that text labels the button: the left text wins when it
            // is non-empty, and otherwise the right text is used, which may also be empty.
            dialog.setContent(affairEntity.getTitle(), affairEntity.getDesc(), TextUtils.isEmpty(affairEntity.getBtn_left_text()) ?
                    affairEntity.getBtn_right_text() : affairEntity.getBtn_left_text());
            dialog.getButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty link skips navigation; the dialog is dismissed either way.
                    if (!TextUtils.isEmpty(affairEntity.getLink())) {
                        ActivityNavigator.openUrl(ActivityJumper.getTopActivity(), affairEntity.getLink(), false);
                    }
                    dialog.dismiss();
                }
            });
        }
    }


}
