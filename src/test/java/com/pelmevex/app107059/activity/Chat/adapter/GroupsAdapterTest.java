/*
 * Tests GroupsAdapter on a list of two groups. A full group (is_max 1) shows its fill label and
 * disables its join icon. Tapping the row of an open group opens JoinGroupConfirmActivity with the
 * gid. The join icon opens LoginActivity while logged out; while logged in it posts the gid,
 * disables itself, shows a toast and opens ChatActivity on the group's im_group_id. restore()
 * closes the server and logs out, so login state does not carry into the next test.
 */
package com.pelmevex.app107059.activity.Chat.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.activity.Chat.ChatActivity;
import com.pelmevex.app107059.activity.Chat.JoinGroupConfirmActivity;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.entity.chat.GroupsEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import testsupport.FakeServer;

@RunWith(RobolectricTestRunner.class)
public class GroupsAdapterTest {
    private FakeServer server;

    @After
    public void restore() {
        if (server != null) {
            server.close();
        }
        UserManager.getInstance().logout();
    }

    private GroupsAdapter.MyViewHolder row(GroupsAdapter adapter, AppCompatActivity activity, int position) {
        // Creates a holder for the row's view type and binds it as RecyclerView would, with a bare
        // FrameLayout as the parent.
        GroupsAdapter.MyViewHolder holder = (GroupsAdapter.MyViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private GroupsAdapter adapter(AppCompatActivity activity) {
        GroupsAdapter adapter = new GroupsAdapter(activity, new Handler(Looper.getMainLooper()));
        adapter.setData(JSON.parseObject("{\"data\":{\"list\":[{\"gid\":4,\"im_group_id\":\"g4\",\"name\":\"跑步群\",\"cover\":\"http://127.0.0.1/r.png\",\"is_max\":1},"
                + "{\"gid\":5,\"im_group_id\":\"g5\",\"name\":\"读书群\",\"cover\":\"http://127.0.0.1/c.png\",\"is_max\":0}]}}",
                GroupsEntity.class).getData().getList());
        return adapter;
    }

    @Test
    public void fullGroupsCannotBeJoinedAndARowOpensItsConfirmPage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GroupsAdapter adapter = adapter(activity);
        // Two groups give three items, so position 0 and position 1 are the two groups.
        assertEquals(3, adapter.getItemCount());
        GroupsAdapter.MyViewHolder full = row(adapter, activity, 0);
        assertEquals(View.VISIBLE, full.fillText.getVisibility());
        assertFalse(full.joinImage.isEnabled());
        GroupsAdapter.MyViewHolder open = row(adapter, activity, 1);
        assertEquals(View.GONE, open.fillText.getVisibility());
        assertTrue(open.joinImage.isEnabled());

        open.rootView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(JoinGroupConfirmActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("gid", 0));
        // logged out: the join icon leads to the login page
        open.joinImage.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void joiningDisablesTheIconAndOpensTheGroupChat() throws Exception {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(3);
        // Saving user data with id 3 counts as logged in, so the join icon sends a request instead
        // of opening the login page.
        UserManager.getInstance().saveUserData(user);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Every request gets the fixed reply with ret 0, which the adapter treats as a successful
        // join.
        server = new FakeServer("{\"ret\":0}");
        GroupsAdapter.MyViewHolder open = row(adapter(activity), activity, 1);
        open.joinImage.performClick();
        server.awaitReply();
        // The first captured form body holds only the gid of the row that was tapped.
        assertEquals("gid=5", server.forms.get(0));
        assertFalse(open.joinImage.isEnabled());
        assertEquals("加入成功！", ShadowToast.getTextOfLatestToast());
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the group's im_group_id "g5" as uid, not with the numeric gid.
        assertEquals("g5", chat.getStringExtra("uid"));
    }
}
