/*
 * Robolectric tests that build the app's widget dialogs and views on the test application or a
 * started activity, act on them as a user would, and check visibility, text, measured size and
 * callbacks. Most tests stand alone, but two share state: UserManager's saved user, which the
 * WhiteConfirmDialog test fills and the profile panel test both needs and clears. The last test
 * also registers this class on the app's bus, so onEvent collects follow changes while a fake
 * server answers the unfollow request.
 */
package com.pelmevex.app107059.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelmevex.app107059.wedgit.dialog.WhiteConfirmDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.wangjing.utilslibrary.ActivityJumper;

import account.UserManager;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so the jumper is set up with the application before any view
        // under test is built.
        ActivityJumper.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void threeItemDialogCallsBackTheTappedRow() {
        ThreeItemDialog dialog = new ThreeItemDialog(context);
        // A one-slot array lets the lambda record the tap, since a captured local must be
        // effectively final.
        int[] tapped = {0};
        dialog.setSecondClickListener(v -> tapped[0] = 2);
        dialog.setItems("拍照", "相册", "取消");
        dialog.show();
        // Clicking the second row must reach the listener set for it, which writes 2 into the
        // slot.
        dialog.getSecondText().performClick();
        assertEquals(2, tapped[0]);
        assertEquals("取消", dialog.getThirdText().getText().toString());
    }

    @Test
    public void singleItemHidesTheOthersAndSetItemsBringsBackOnlyTheThird() {
        CashItemDialog dialog = new CashItemDialog(context);
        // The asserts pin down the visibility rules: showSingleItem hides the second row, and a
        // later setItems shows the third row again but leaves the second hidden.
        dialog.showSingleItem("提现");
        assertEquals(View.GONE, dialog.getSecondText().getVisibility());
        dialog.setItems("a", "b", "c");
        assertEquals(View.GONE, dialog.getSecondText().getVisibility());
        assertEquals(View.VISIBLE, dialog.getThirdText().getVisibility());
        // setTwoItems hides the third row even though setItems had just shown it.
        dialog.setTwoItems("a", "b");
        assertEquals(View.GONE, dialog.getThirdText().getVisibility());
    }

    @Test
    public void threeItemStyleShowsTheDividerAndColoursTheRows() {
        ThreeItemDialog dialog = new ThreeItemDialog(context);
        dialog.setThreeItems("x", "y", "z", 0xFFFF0000, 15f);
        // divider is read directly as a field, which works because the test shares the dialog's
        // package.
        assertEquals(View.VISIBLE, dialog.divider.getVisibility());
        assertEquals(0xFFFF0000, dialog.getFirstText().getCurrentTextColor());
    }

    @Test
    public void maxWidthClampsTheMeasuredWidth() {
        MaxWidthLinearLayout layout = new MaxWidthLinearLayout(context);
        layout.setMaxWidth(600);
        // The width spec is EXACTLY 1080 and the height spec is 0, which is UNSPECIFIED with size
        // 0; a max of 600 cuts the width to 600, while a max of 0 turns the limit off and keeps
        // 1080.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        assertEquals(600, layout.getMeasuredWidth());
        layout.setMaxWidth(0);
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        assertEquals(1080, layout.getMeasuredWidth());
    }

    @Test
    public void whiteConfirmDialogShowsTheUserAndTheStoredContent() {
        UserDataEntity user = new UserDataEntity();
        user.setUsername("小明");
        user.setPhone("13812345678");
        // The user is saved before the dialog is built, because the dialog shows the stored name
        // and phone.
        UserManager.getInstance().saveUserData(user);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);

        WhiteConfirmDialog dialog = new WhiteConfirmDialog(activity);
        dialog.setContent("商城", "获取你的昵称和头像");
        dialog.show();
        assertEquals("小明", dialog.getBinding().tvUserName.getText().toString());
        // The phone 13812345678 keeps its first three and last four digits, and the middle four
        // become asterisks.
        assertEquals("138****5678", dialog.getBinding().tvPhone.getText().toString());
        assertEquals("商城", dialog.getBinding().tvH5Name.getText().toString());
        boolean[] ok = {false};
        dialog.getConfirmButton().setOnClickListener(v -> ok[0] = true);
        dialog.getConfirmButton().performClick();
        assertTrue(ok[0]);
    }

    @Test
    public void avatarBadgesClearWhenTheListIsEmpty() {
        Fresco.initialize(context);
        LayerIconsAvatar avatar = new LayerIconsAvatar(context);
        View icons = avatar.findViewById(com.pelmevex.app107059.R.id.iv_layer_icons);
        icons.setBackground(new ColorDrawable(0xFF0000FF));
        // An empty avatar with a null icon list must remove the background set just above.
        avatar.setAvatarAndIcons("", null);
        assertNull(icons.getBackground());
        avatar.setIconsVisible(false);
        assertEquals(View.GONE, icons.getVisibility());
    }

    /**
     * Filled by onEvent only while the profile panel test has this object registered on the app's
     * bus.
     */
    private final java.util.List<events.FollowChangedEvent> followChanges = new java.util.ArrayList<>();

    public void onEvent(events.FollowChangedEvent event) {
        followChanges.add(event);
    }

    @Test
    public void theProfilePanelReportsTheUserAndUnfollowsThem() throws Exception {
        Activity page = Robolectric.buildActivity(com.pelmevex.app107059.base.PlainScreenActivity.class).setup().get();
        com.pelmevex.app107059.wedgit.dialog.ShareDialog panel = new com.pelmevex.app107059.wedgit.dialog.ShareDialog.Builder(page, 2)
                .setShowUnfollow(true).setShowReport(true).build();
        com.qianfanyun.base.entity.webview.LocalShareEntity local = new com.qianfanyun.base.entity.webview.LocalShareEntity("", 2, "8", false, "", "Bob", null);
        local.setReportUid(8);
        // The report row uses the uid set on the local entity, 8, which the report intent is
        // checked against below.
        panel.showShare(new com.qianfanyun.base.entity.webview.ShareEntity("8", "Bob", "", "", "", 2, 0, ""), local, null);
        // The panel's rows are read from the list of the most recent AlertDialog, with unfollow
        // first and report second.
        android.widget.ListView items = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        assertEquals("取消关注", items.getAdapter().getItem(0));
        assertEquals("举报", items.getAdapter().getItem(1));
        // a report asks for a login first
        org.robolectric.Shadows.shadowOf(items).performItemClick(1);
        // With no user logged in, the login screen is started from the application rather than
        // from the page.
        android.content.Intent login = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.pelmevex.app107059.activity.LoginActivity.class.getName(), login.getComponent().getClassName());
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        // Saving a user with id 7 counts as logged in, so the same click now starts the report
        // screen from the page.
        UserManager.getInstance().saveUserData(user);
        org.robolectric.Shadows.shadowOf(items).performItemClick(1);
        android.content.Intent report = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(8, report.getIntExtra(com.pelmevex.app107059.activity.ReportActivity.USER_ID, 0));

        // The server answers every request with ret 0 and records each posted form body in forms.
        testsupport.FakeServer server = new testsupport.FakeServer("{\"ret\":0,\"text\":\"\"}");
        com.pelmevex.app107059.MyApplication.getBus().register(this);
        try {
            org.robolectric.Shadows.shadowOf(items).performItemClick(0);
            server.awaitReply();
            // The form text is the failure message, so a failed check shows what was actually
            // posted.
            assertTrue(server.forms.get(0), server.forms.get(0).contains("uid=8") && server.forms.get(0).contains("type=0"));
            assertEquals(1, followChanges.size());
            assertEquals(0, followChanges.get(0).getFollow());
            // Exactly one event is expected: follow 0 means unfollowed, and it is marked as coming
            // from another page.
            assertTrue(followChanges.get(0).isFromOtherPage());
        } finally {
            // Runs even if an assert fails, so the bus registration, the server and the logged-in
            // user cannot leak into other tests.
            com.pelmevex.app107059.MyApplication.getBus().unregister(this);
            server.close();
            UserManager.getInstance().logout();
        }
    }
}
