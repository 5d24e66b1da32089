/*
 * Robolectric tests that open the personal, wallet, draft and red-packet screens with the extras
 * their callers would send and check that each survives setup. They then drive single flows:
 * tapping the wallet's asset detail before data arrives, opening the send screen without its
 * entity, a draft whose publishing waits on a payment result, and a dialog choice posted on the
 * application bus. The open helper runs each activity through setup and drains the main looper so
 * posted work has run before assertions. Several tests save a user row first, and FakeServer
 * supplies canned replies for network-bound steps and is closed in a finally block.
 */
package com.pelmevex.app107059.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app107059.activity.Setting.ManagerAccountActivity;
import com.pelmevex.app107059.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app107059.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app107059.wedgit.ListChoiceDialog;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import edit.EditEvent;
import testsupport.FakeServer;

/**
 * The personal and wallet screens open with the extras their callers send; a choice in a
 * ListChoiceDialog reaches the profile page as its EditEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class MyScreensTest {

    /**
     * Builds the activity through the full setup lifecycle, then idles the main looper so
     * runnables posted during creation have run; without the idle, a finish or view change made by
     * posted work would not yet show in the caller's assertions.
     */
    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void screensOpenWithTheirCallersExtras() {
        // The user row is stored before any screen is created, so it already exists when each
        // screen starts.
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setUsername("tester");
        user.save();
        Context context = RuntimeEnvironment.getApplication();
        // The award name and the chat target with id 8 are the payloads that the reward detail and
        // send screens receive under "data" and "red_packet_entity".
        EnvelopeDetail detail = new EnvelopeDetail();
        detail.setAward_name("5");
        SendPacketEntity packet = new SendPacketEntity();
        packet.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
        packet.setTargetId(8);
        // Each intent names its screen by component, and the loop recovers the class from that
        // component, so a new screen needs only a new entry here.
        Intent[] intents = {
                new Intent(context, PersonHomeActivity.class).putExtra("uid", "8"),
                new Intent(context, EditPersonInfoActivity.class),
                new Intent(context, MyWalletDetailActivity.class),
                new Intent(context, ManagerAccountActivity.class),
                new Intent(context, MyDraftActivity.class),
                new Intent(context, RewardRedPackDetailActivity.class).putExtra("data", detail),
                new Intent(context, SendRedPacketActivity.class).putExtra("red_packet_entity", packet),
        };
        for (Intent intent : intents) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) classOf(intent);
            Activity activity = open(screen, intent);
            // The simple name is the assertion message, so a failure names the screen that
            // finished or had no content view.
            assertFalse(screen.getSimpleName(), activity.isFinishing());
            assertNotNull(screen.getSimpleName(), activity.findViewById(android.R.id.content));
        }
    }

    @Test
    public void theAssetDetailEntryTappedBeforeTheWalletLoadsDoesNothing() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.save();
        // The canned reply carries ret 1 and a busy text instead of the ret 0 reply used in the
        // draft test, so the wallet has no loaded data when the entry is tapped.
        FakeServer server = new FakeServer("{\"ret\":1,\"text\":\"busy\"}");
        try {
            MyWalletDetailActivity wallet = (MyWalletDetailActivity) open(MyWalletDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MyWalletDetailActivity.class));
            // A click made while the wallet has no data must neither start another screen nor
            // finish this one.
            wallet.assetDetailView.performClick();
            assertNull(shadowOf(wallet).getNextStartedActivity());
            assertFalse(wallet.isFinishing());
        } finally {
            // The fake server is closed even when opening the screen or an assertion throws.
            server.close();
        }
    }

    @Test
    public void sendRedPacketWithoutItsEntityCloses() {
        Context context = RuntimeEnvironment.getApplication();
        // Opened without a "red_packet_entity" extra, the send screen is expected to be finishing
        // right after setup.
        Activity activity = open(SendRedPacketActivity.class, new Intent(context, SendRedPacketActivity.class));
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void aDraftWaitingForPaymentIsPublishedOnlyWhenItsOrderIsPaid() throws Exception {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.save();
        Context context = RuntimeEnvironment.getApplication();
        MyDraftActivity drafts = (MyDraftActivity) open(MyDraftActivity.class, new Intent(context, MyDraftActivity.class));
        // The same paid event for order 5 is delivered twice: first while nothing waits, when it
        // must start no screen, and last, after the failed event, when it must open the board.
        com.qianfanyun.base.entity.event.my.PayResultEvent paid = new com.qianfanyun.base.entity.event.my.PayResultEvent();
        paid.setResultCode(9000);
        paid.setOrderId(5);
        // nothing waits for payment yet
        drafts.onEvent(paid);
        assertNull(shadowOf(drafts).getNextStartedActivity());

        // The upload reply carries ret 0 and order_id 5, matching the events, so the draft screen
        // goes through the pay screen before publishing.
        FakeServer server = new FakeServer("{\"ret\":0,\"data\":{\"id\":31,\"order_id\":5}}");
        try {
            com.qianfanyun.base.entity.forum.newforum.PublishForumPageData page = new com.qianfanyun.base.entity.forum.newforum.PublishForumPageData();
            page.target_fid = 2;
            drafts.uploadForum(page, -1L);
            // The assertions after the try read the next started activity only once awaitReply has
            // returned.
            server.awaitReply();
        } finally {
            server.close();
        }
        // Robolectric's getNextStartedActivity removes the intent it returns, so the later null
        // checks see only screens started after the pay screen.
        assertEquals(com.pelmevex.app107059.activity.My.wallet.PayActivity.class.getName(), shadowOf(drafts).getNextStartedActivity().getComponent().getClassName());
        com.qianfanyun.base.entity.event.my.PayResultEvent failed = new com.qianfanyun.base.entity.event.my.PayResultEvent();
        failed.setResultCode(6001);
        failed.setOrderId(5);
        // A failed result for the same order must not publish, so nothing new is started.
        drafts.onEvent(failed);
        assertNull(shadowOf(drafts).getNextStartedActivity());
        drafts.onEvent(paid);
        Intent board = shadowOf(drafts).getNextStartedActivity();
        // The board opens with the page's target_fid 2 passed as the string extra "fid".
        assertEquals(com.pelmevex.app107059.activity.Forum.ForumPlateActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("2", board.getStringExtra("fid"));
    }

    /**
     * One-slot array that the bus handler writes into; it stays null if no event arrives, and the
     * later asserts then throw.
     */
    private final EditEvent[] received = new EditEvent[1];

    /**
     * Public onEvent taking an EditEvent is the handler the bus calls while this test object is
     * registered.
     */
    public void onEvent(EditEvent event) {
        received[0] = event;
    }

    @Test
    public void aListChoiceReachesTheProfilePageAsItsEditEvent() {
        // The activity is only built, without running setup; the dialog takes it as its host.
        Activity activity = Robolectric.buildActivity(PersonHomeActivity.class).get();
        MyApplication.getBus().register(this);
        ListChoiceDialog dialog = new ListChoiceDialog(activity, R.array.weight);
        // Row 2 is preselected, and a click on row 1 is expected to post type 2, value 2 and the
        // text of weight entry 1.
        dialog.showWithSelection(2);
        ListView list = dialog.getListView();
        shadowOf(list).performItemClick(1);
        // Unregistering before the asserts keeps this object off the bus even when one of them
        // fails.
        MyApplication.getBus().unregister(this);
        assertEquals(2, received[0].getType());
        assertEquals(2, received[0].getValue());
        assertEquals(activity.getResources().getStringArray(R.array.weight)[1], received[0].getText());
    }

    /**
     * Resolves the screen class from the intent's component name; a missing class becomes an
     * unchecked IllegalStateException, so callers need no throws clause.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
