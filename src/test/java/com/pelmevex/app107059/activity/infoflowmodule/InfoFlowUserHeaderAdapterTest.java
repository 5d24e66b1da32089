/*
 * Checks how the info-flow user header binds an entity parsed from JSON, depending on whether
 * UserManager holds a saved user. With a user saved, the header shows the entity's name, a default
 * signature and one chip per tag group, and its root is not enabled. With no user, it shows a
 * login prompt, and a tap on it starts LoginActivity. Both tests build a bare Activity, initialise
 * Fresco on it, then go through bind, so any user must be saved before bind is called.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.UserManager;

@RunWith(RobolectricTestRunner.class)
public class InfoFlowUserHeaderAdapterTest {

    /**
     * The UserManager singleton outlives each test, so the user saved by the logged-in test is
     * removed here before the next test runs.
     */
    @After
    public void logout() {
        UserManager.getInstance().logout();
    }

    /**
     * Creates a holder and binds position 0, passing the same view type 132 to both calls. An
     * empty FrameLayout serves as the parent.
     */
    private InfoFlowUserHeaderAdapter.UserHeaderViewHolder bind(Activity activity, String json) {
        InfoFlowUserHeaderAdapter adapter = new InfoFlowUserHeaderAdapter(activity, JSON.parseObject(json, InfoFlowUserHeaderEntity.class));
        InfoFlowUserHeaderAdapter.UserHeaderViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 132);
        adapter.bindHolder(holder, 0, 132);
        return holder;
    }

    @Test
    public void loggedInShowsTheTagsAndIsNotTappableWithoutALink() {
        // User id 6 is saved before the activity is built. The entity JSON that follows carries no
        // link, and with no link the root is expected to be disabled.
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(6);
        UserManager.getInstance().saveUserData(user);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Fresco.initialize(activity);
        InfoFlowUserHeaderAdapter.UserHeaderViewHolder holder = bind(activity,
                "{\"username\":\"阿明\",\"tags\":{\"groups\":[{\"name\":\"实名认证\"}]}}");
        assertEquals("阿明", holder.nameText.getText().toString());
        // The JSON has no signature field, so the adapter's default signature text is expected.
        assertEquals("这个人很懒，什么都没有留下", holder.signatureText.getText().toString());
        assertEquals(View.VISIBLE, holder.levelLayout.getVisibility());
        // The single tag group is expected as a TextView at child 0 of levelLayout.
        assertEquals("实名认证", ((TextView) holder.levelLayout.getChildAt(0)).getText().toString());
        assertFalse(holder.rootLayout.isEnabled());
    }

    @Test
    public void loggedOutInvitesToLoginAndTheTapOpensLogin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Fresco.initialize(activity);
        // An empty object carries no username and no tags, so the prompt texts replace them and
        // the tag layout is hidden.
        InfoFlowUserHeaderAdapter.UserHeaderViewHolder holder = bind(activity, "{}");
        assertEquals("点击登录", holder.nameText.getText().toString());
        assertEquals("登录后可以体验更多功能", holder.signatureText.getText().toString());
        assertEquals(View.GONE, holder.levelLayout.getVisibility());
        assertTrue(holder.rootLayout.isEnabled());
        // The click is checked through Robolectric's record of started intents, without running
        // LoginActivity.
        holder.rootLayout.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
