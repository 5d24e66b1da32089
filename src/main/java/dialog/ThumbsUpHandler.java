package dialog;

import android.text.TextUtils;
import android.widget.Toast;

import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.wangjing.utilslibrary.ActivityJumper;

/**
 * What a successful like answers: the task it opens, shown as a tip.
 */
public class ThumbsUpHandler {

    public static void onThumbsUp(ThumbsUpEntity entity) {
        // A tip is shown only when the answer has a non-empty task description and some activity
        // is on top; otherwise nothing happens.
        if (entity != null && entity.task_info != null && !TextUtils.isEmpty(entity.task_info.desc)
                && ActivityJumper.getTopActivity() != null) {
            Toast.makeText(ActivityJumper.getTopActivity(), entity.task_info.desc, Toast.LENGTH_SHORT).show();
        }
    }
}
