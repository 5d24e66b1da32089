package com.pelmevex.app107059.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.classify.dialog.CustomViewPager;
import com.pelmevex.app107059.util.ViewUtils;
import com.pelmevex.app107059.wedgit.channel.ChannelAnimations;

import android.view.animation.AnimationSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inputDialogShowsBothButtonsAndReturnsTheText() {
        InputDialog dialog = new InputDialog(context);
        // Shows the dialog with the ok text set and the cancel button visible.
        dialog.showWithButtons("确定", "取消");
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals("确定", dialog.getOkButton().getText().toString());
        assertEquals(View.VISIBLE, dialog.getCancelButton().getVisibility());
        // getInputText returns whatever is in inputEdit.
        dialog.inputEdit.setText("hello");
        assertEquals("hello", dialog.getInputText());
    }

    @Test
    public void bindPhoneDialogOkOnlyHidesCancel() {
        RegistBindPhoneDialog dialog = new RegistBindPhoneDialog(context);
        // The ok-only form shows the dialog with cancel hidden.
        dialog.showWithOkOnly("请绑定手机号", "好的");
        assertTrue(dialog.isShowing());
        assertEquals("请绑定手机号", dialog.contentText.getText().toString());
        assertEquals(View.GONE, dialog.getCancelButton().getVisibility());
        // The two-button form makes cancel visible again.
        dialog.showWithButtons("c", "ok", "no");
        assertEquals(View.VISIBLE, dialog.getCancelButton().getVisibility());
    }

    @Test
    public void toastHelperShowsTheTip() {
        ToastHelper.getInstance().showToast(context, "已复制");
        // The toast uses a custom view, and the text lands in mytoastTv.
        TextView tip = ShadowToast.getLatestToast().getView().findViewById(R.id.mytoastTv);
        assertEquals("已复制", tip.getText().toString());
    }

    @Test
    public void screenUtilRoundsDpAndPxToTheNearest() {
        ScreenUtil util = new ScreenUtil(context);
        float density = util.getDensity(context);
        // Both conversions round to the nearest with (int)(x + 0.5). At density 1.5, 28 px gives
        // 18.67 + 0.5, which becomes 19 dp.
        assertEquals((int) (10 * density + 0.5), util.dpToPx(10));
        assertEquals((int) (28 / density + 0.5), util.pxToDp(28));
        // The ratio is width * 100 / 480 in integer division: 1080 px wide gives 225.
        assertEquals(util.getWidthPixels() * 100 / 480, util.getWidthRatio());
    }

    @Test
    public void cachedImageSpanReusesItsDrawable() {
        // Repeated calls return the same drawable instance.
        CachedImageSpan span = new CachedImageSpan(new ColorDrawable(0xFF00FF00), CachedImageSpan.ALIGN_CENTER);
        assertSame(span.getCachedDrawable(), span.getCachedDrawable());
    }

    @Test
    public void tapOutsideALinkClicksTheParentRow() {
        FrameLayout row = new FrameLayout(context);
        boolean[] clicked = {false};
        row.setOnClickListener(v -> clicked[0] = true);
        TextView text = new TextView(context);
        row.addView(text);
        // An ACTION_UP at (1, 1) on text with no spans is consumed (true) and passed on as a click
        // on the parent row.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0);
        assertTrue(ClickableLinkMovementMethod.getInstance().onTouchEvent(text, new SpannableString("plain"), up));
        assertTrue(clicked[0]);
    }

    @Test
    public void pagerIgnoresSwipesUntilEnabledAndTakesTheTallestChild() {
        CustomViewPager pager = new CustomViewPager(context);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        // Swiping is off by default: both touch handling and intercepting return false.
        assertFalse(pager.onTouchEvent(down));
        assertFalse(pager.onInterceptTouchEvent(down));

        View small = new View(context);
        small.setMinimumHeight(40);
        View tall = new View(context);
        tall.setMinimumHeight(90);
        pager.addView(small);
        pager.addView(tall);
        // The height spec of 0 is UNSPECIFIED, so the pager takes its tallest child: the larger of
        // 40 and 90, which is 90.
        pager.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
        assertEquals(90, pager.getMeasuredHeight());
    }

    @Test
    public void viewsVisibilitySkipsANullArray() {
        View a = new View(context);
        ViewUtils.setViewsVisibility(new View[]{a}, View.GONE);
        assertEquals(View.GONE, a.getVisibility());
        // A null array is ignored and nothing is thrown.
        ViewUtils.setViewsVisibility(null, View.GONE);
    }

    @Test
    public void channelSlideInIsA350msTranslate() {
        AnimationSet in = (AnimationSet) ChannelAnimations.INSTANCE.createSlideInAnimation(context, 200);
        assertNotNull(in);
        // The first animation in the set lasts 350 ms. fillAfter keeps the view at its end
        // position.
        assertEquals(350, in.getAnimations().get(0).getDuration());
        assertTrue(in.getFillAfter());
    }
}
