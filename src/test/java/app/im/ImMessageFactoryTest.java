/*
 * Checks how ImMessageFactory builds chat messages for a user logged in before each test. It
 * covers private sent messages, group messages and received private messages, checking sender,
 * receiver, send status, id and the JSON ext fields.
 */
package app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quadalio.qfim.core.ImSession;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

import org.junit.Before;
import org.junit.Test;

public class ImMessageFactoryTest {

    @Before
    public void logIn() {
        // Logs in uid 7 with IM id im7. The tests expect im7 as the sender of sent messages and
        // the receiver of received ones.
        ImSession.setLoginUser(new ImSession.LoginUser("7", "me", "me.png", "im7"));
    }

    @Test
    public void sentPrivateMessageIsAddressedToTheImUidAndMarkedSending() {
        QfMessage m = ImMessageFactory.INSTANCE.createSentMessage(1, 1, "hi @bob", "im9", "9", "bob", "bob.png");
        assertEquals(2, m.getSend_status());
        assertEquals(2, m.getStatus());
        assertEquals("im7", m.getFrom());
        assertEquals("im9", m.getTo());
        // A message that is still being sent gets a negative id.
        assertTrue(Long.parseLong(m.getId()) < 0);
        JSONObject ext = JSON.parseObject(m.getExt());
        assertEquals("7", ext.getString(ImExtraKeys.FROM_UID));
        assertEquals("bob", ext.getString(ImExtraKeys.TO_NICKNAME));
        // A private text containing @bob still carries no group mention key.
        assertFalse(ext.containsKey(GroupExtraKeys.GROUP_AT));
    }

    @Test
    public void groupTextMessageCarriesGroupDataAndMentions() {
        QfMessage m = ImMessageFactory.INSTANCE.buildMessage(2, 1, "hi @bob", "im9", "g1", "Group", "g.png");
        assertEquals("g1", m.getTo());
        JSONObject ext = JSON.parseObject(m.getExt());
        assertEquals("Group", ext.getString(GroupExtraKeys.GROUP_NAME));
        assertTrue(ext.containsKey(GroupExtraKeys.GROUP_AT));
        assertFalse(ext.containsKey(ImExtraKeys.TO_UID));
        // With 2 as the second argument, which the test names image, no mention key is added even
        // in a group.
        QfMessage image = ImMessageFactory.INSTANCE.buildMessage(2, 2, "x", "im9", "g1", "Group", "g.png");
        assertFalse(JSON.parseObject(image.getExt()).containsKey(GroupExtraKeys.GROUP_AT));
    }

    @Test
    public void receivedPrivateMessageIsAddressedToTheLoggedInUser() {
        // The last argument becomes the conversation id.
        QfMessage m = ImMessageFactory.INSTANCE.createReceivedMessage(1, 1, "yo", "im9", "9", "bob", "b.png", "c1");
        assertEquals("im9", m.getFrom());
        assertEquals("im7", m.getTo());
        assertEquals("c1", m.getConversation_id());
        // For a received message, TO_NICKNAME holds the logged-in user's nickname.
        assertEquals("me", JSON.parseObject(m.getExt()).getString(ImExtraKeys.TO_NICKNAME));
    }
}
