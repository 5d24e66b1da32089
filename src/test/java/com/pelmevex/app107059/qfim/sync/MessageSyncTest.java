/*
 * Converts synced chat messages with ConverterRegistry and checks the fields of the resulting
 * QfMessage. GroupNameCache is a shared singleton: a test may fill it with a group-id mapping, and
 * it is cleared after every test. The tests cover a group text message with its ext fields and
 * mentions, the type, direction and status mapping for a single chat, and the cache's answers for
 * unknown ids. They run on plain JUnit, without Robolectric.
 */
package com.pelmevex.app107059.qfim.sync;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app107059.qfim.entity.EmSyncMessage;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

import org.junit.After;
import org.junit.Test;

import java.util.Collections;

public class MessageSyncTest {

    private EmSyncMessage message(String type, int msgType) {
        EmSyncMessage m = new EmSyncMessage();
        m.setMsgId("m1");
        m.setType(type);
        m.setMsgType(msgType);
        m.setFrom("alice");
        m.setTo("em-group-7");
        m.setMsgTime(1000L);
        m.setBody(JSON.parseObject("{\"msg\":\"hi @Tom\"}"));
        return m;
    }

    /**
     * Clears the shared cache so one test's mapping cannot reach another test.
     */
    @After
    public void clearNames() {
        GroupNameCache.INSTANCE.setGroupNames(null);
    }

    @Test
    public void groupTextMessageConvertsWithMappedGroupAndMentions() {
        GroupNameCache.INSTANCE.setGroupNames(Collections.singletonMap("em-group-7", "qf-7"));
        EmSyncMessage m = message("txt", 1);
        m.setStatus(2);
        m.setRead(1);
        m.getExt().put("fromid", "42");
        m.getExt().put("groupname", "Cats");
        m.getExt().put("extra", "{\"a\":1}");

        // A msgType of 1 gives conversation type 2, and the recipient is looked up in the cache,
        // em-group-7 becoming qf-7.
        QfMessage q = ConverterRegistry.INSTANCE.convert(m);
        assertEquals(2, q.getConversation_type());
        assertEquals("qf-7", q.getTo());
        assertEquals(1, q.getType());
        assertEquals("hi @Tom", q.getContent());
        JSONObject ext = JSON.parseObject(q.getExt());
        // The ext keys fromid and groupname come out as from_uid and group_name, and "@Tom" in the
        // text yields Tom in group_at.
        assertEquals("42", ext.getString("from_uid"));
        assertEquals("Cats", ext.getString("group_name"));
        assertEquals("Tom", ext.getJSONArray("group_at").getString(0));
        // JSON text in ext is stored parsed
        assertEquals(1, ext.getJSONObject("extra").getIntValue("a"));
    }

    @Test
    public void typeDirectionAndStatusRules() {
        EmSyncMessage single = message("audio", 0);
        single.setMsgDirection(0);
        single.setStatus(1);
        QfMessage q = ConverterRegistry.INSTANCE.convert(single);
        // A msgType of 0 gives conversation type 1, and the recipient stays as given.
        assertEquals(1, q.getConversation_type());
        assertEquals("em-group-7", q.getTo());
        assertEquals(3, q.getType());
        // An audio message maps to type 3 and carries empty content.
        assertEquals("", q.getContent());
        // finalStatus 3, read status 1, direction 1 (argument order of the converter)
        assertEquals(3, q.getDirect());
        assertEquals(1, q.getSend_status());
        assertEquals(1, q.getStatus());

        // Type mapping: cmd gives 0, an unknown type falls back to 1 as for text, file gives 2 and
        // loc gives 5.
        assertEquals(0, ConverterRegistry.INSTANCE.convert(message("cmd", 0)).getType());
        assertEquals(1, ConverterRegistry.INSTANCE.convert(message("weird", 0)).getType());
        assertEquals(2, ConverterRegistry.INSTANCE.convert(message("file", 0)).getType());
        assertEquals(5, ConverterRegistry.INSTANCE.convert(message("loc", 0)).getType());
    }

    @Test
    public void groupNameCacheGivesEmptyWhenUnknown() {
        // With no map set, and for an id missing from a set map, the cache returns an empty
        // string.
        assertEquals("", GroupNameCache.INSTANCE.getGroupName("x"));
        GroupNameCache.INSTANCE.setGroupNames(Collections.singletonMap("a", "b"));
        assertEquals("", GroupNameCache.INSTANCE.getGroupName("x"));
        assertEquals("b", GroupNameCache.INSTANCE.getGroupName("a"));
    }
}
