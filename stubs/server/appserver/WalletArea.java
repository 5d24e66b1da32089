// Part of the app's server stand-in: the wallet (balance, gold, score and their records), gifts, rewards, red packets and tasks.
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Section "wallet": accounts {user_id, balance and encourage (reward money, in fen), gold, score}, gifts
 * {gid, name, cover, gold}, sent (gifts given: from, to, gid, num, gold, type, target_id, time), records
 * (income and spending: user_id, kind gold/balance/score/encourage, title, num, time), messages, rewards
 * {from, to, kind cash/gold, num, type 1 thread/2 Pai, target_id, time}, red_packets, tasks, tasks_done.
 */
class WalletArea {
    /** ret of a gift the sender's gold can't pay (the gift dialog offers to buy gold). */
    static final int NOT_ENOUGH_GOLD = 815;

    private final Store store;

    WalletArea(AppServer server) {
        store = server.store;
        server.route("wallet/detail", this::detail);
        server.route("wallet/message-list", this::messages);
        server.route("user/cash-detail", this::cashDetail);
        server.route("wallet/asset-detail", this::assetDetail);
        server.route("reward/list", this::rewards);
        server.route("wallet/reward-detail", this::rewardDetail);
        server.route("gift/list", this::gifts);
        server.route("gift/send", this::sendGift);
        server.route("redpacket/send", this::sendRedPacket);
        server.route("task/finish", this::finishTask);
    }

    private Object detail(Req req) {
        JSONObject account = account(req.needUser().getIntValue("user_id"));
        JSONObject base = store.section("settings").getJSONObject("base");
        JSONObject data = new JSONObject(true);
        data.put("balance", yuan(account.getIntValue("balance")));
        data.put("gold", String.valueOf(account.getIntValue("gold")));
        data.put("gold_name", base.getString("gold_name"));
        data.put("gold_url", base.getString("gold_url"));
        data.put("encourage_coin", yuan(account.getIntValue("encourage")));
        data.put("encourage_desc", "");
        boolean phone = req.user.getString("phone") != null && !req.user.getString("phone").isEmpty();
        data.put("tips", phone ? "" : "为了资金安全，请先绑定手机号");
        data.put("tips_type", phone ? 0 : 1);
        data.put("buy_gold", base.getIntValue("open_buy_gold"));
        data.put("charge", base.getIntValue("open_pay"));
        data.put("cash", base.getIntValue("open_pay"));
        return AppServer.ok(data);
    }

    /** The user's wallet messages, newest first, ten after last_id (0: from the newest). */
    private Object messages(Req req) {
        int uid = req.needUser().getIntValue("user_id");
        int lastId = req.num("last_id", 0);
        JSONArray list = new JSONArray();
        JSONArray all = store.list("wallet", "messages");
        for (int i = all.size() - 1; i >= 0 && list.size() < Store.PAGE_SIZE; i--) {
            JSONObject m = all.getJSONObject(i);
            if (m.getIntValue("user_id") == uid && (lastId == 0 || m.getIntValue("id") < lastId)) {
                JSONObject row = new JSONObject(true);
                row.putAll(m);
                row.put("time", date(m.getLongValue("time")));
                list.add(row);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return AppServer.ok(data);
    }

    /** Score (type 0) or balance (type 1) records, newest first, with the amount held now. */
    private Object cashDetail(Req req) {
        int uid = req.needUser().getIntValue("user_id");
        boolean balance = req.num("type", 0) == 1;
        JSONArray rows = new JSONArray();
        for (JSONObject r : mine(store.list("wallet", "records"), "user_id", uid)) {
            if (r.getString("kind").equals(balance ? "balance" : "score")) {
                JSONObject row = new JSONObject(true);
                row.put("title", r.getString("title"));
                row.put("time", date(r.getLongValue("time")));
                row.put("num", signed(r.getIntValue("num"), balance));
                rows.add(row);
            }
        }
        JSONObject account = account(uid);
        JSONObject data = new JSONObject(true);
        data.put("total", balance ? yuan(account.getIntValue("balance")) : String.valueOf(account.getIntValue("score")));
        data.put("list", Store.page(rows, req.page(), Store.PAGE_SIZE));
        return AppServer.ok(data);
    }

    /** Balance (type 0), reward money (1) or gold (2) records, newest first, each with what was held after it. */
    private Object assetDetail(Req req) {
        int uid = req.needUser().getIntValue("user_id");
        String kind = new String[]{"balance", "encourage", "gold"}[req.num("type", 0)];
        boolean money = !kind.equals("gold");
        int held = account(uid).getIntValue(kind);
        JSONArray rows = new JSONArray();
        for (JSONObject r : mine(store.list("wallet", "records"), "user_id", uid)) {
            if (r.getString("kind").equals(kind)) {
                JSONObject row = new JSONObject(true);
                row.put("id", r.getIntValue("id"));
                row.put("title", r.getString("title"));
                row.put("amount", signed(r.getIntValue("num"), money));
                row.put("date", date(r.getLongValue("time")));
                row.put("balance", money ? yuan(held) : String.valueOf(held));
                held -= r.getIntValue("num");
                rows.add(row);
            }
        }
        return AppServer.ok(Store.page(rows, req.page(), Store.PAGE_SIZE));
    }

    /** The rewards uid was given of the type asked, cash and gold apart, one page of both. */
    private Object rewards(Req req) {
        JSONArray given = new JSONArray();
        for (JSONObject r : mine(store.list("wallet", "rewards"), "to", req.num("uid", 0))) {
            if (r.getIntValue("type") == req.num("type", 0)) {
                given.add(r);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("cash", new JSONArray());
        data.put("gold", new JSONArray());
        for (Object o : Store.page(given, req.page(), Store.PAGE_SIZE)) {
            JSONObject r = (JSONObject) o;
            JSONObject item = person(store.user(r.getIntValue("from")));
            item.put("num", "cash".equals(r.getString("kind")) ? yuan(r.getIntValue("num")) : r.getString("num"));
            data.getJSONArray("cash".equals(r.getString("kind")) ? "cash" : "gold").add(item);
        }
        return AppServer.ok(data);
    }

    /** The rewards the user was given, newest first: from whom, for which thread or Pai post, how much. */
    private Object rewardDetail(Req req) {
        int uid = req.needUser().getIntValue("user_id");
        String goldName = store.section("settings").getJSONObject("base").getString("gold_name");
        JSONArray rows = new JSONArray();
        for (JSONObject r : mine(store.list("wallet", "rewards"), "to", uid)) {
            JSONObject row = new JSONObject(true);
            row.put("user", person(store.user(r.getIntValue("from"))));
            row.put("date", date(r.getLongValue("time")));
            row.put("desc", "打赏了你的" + (r.getIntValue("type") == 2 ? "动态" : "帖子"));
            row.put("amount", "cash".equals(r.getString("kind")) ? "+" + yuan(r.getIntValue("num")) + "元" : "+" + r.getIntValue("num") + goldName);
            row.put("sourcetype", r.getIntValue("type"));
            row.put("sourceid", r.getIntValue("target_id"));
            rows.add(row);
        }
        return AppServer.ok(Store.page(rows, req.page(), Store.PAGE_SIZE));
    }

    private Object gifts(Req req) {
        JSONObject data = new JSONObject(true);
        data.put("gifts", store.list("wallet", "gifts"));
        data.put("gold", String.valueOf(req.user == null ? 0 : account(req.user.getIntValue("user_id")).getIntValue("gold")));
        return AppServer.ok(data);
    }

    /** A gift costs the sender its gold times num; the receiver is told in a wallet message. */
    private Object sendGift(Req req) {
        JSONObject user = req.needUser();
        JSONObject gift = Store.find(store.list("wallet", "gifts"), "gid", req.num("gid", 0));
        JSONObject to = store.user(req.num("to_uid", 0));
        int num = req.num("num", 0);
        if (gift == null || to == null || num < 1) {
            throw new AppServer.Refused(AccountArea.REFUSED, "礼物或用户不存在");
        }
        int cost = gift.getIntValue("gold") * num;
        JSONObject account = account(user.getIntValue("user_id"));
        if (account.getIntValue("gold") < cost) {
            throw new AppServer.Refused(NOT_ENOUGH_GOLD, "金币不足");
        }
        account.put("gold", account.getIntValue("gold") - cost);
        JSONArray sent = store.list("wallet", "sent");
        JSONObject given = new JSONObject(true);
        given.put("id", Store.nextId(sent, "id"));
        given.put("from", user.getIntValue("user_id"));
        given.put("to", to.getIntValue("user_id"));
        given.put("gid", gift.getIntValue("gid"));
        given.put("num", num);
        given.put("gold", cost);
        given.put("type", req.num("type", 0));
        given.put("target_id", req.num("target_id", 0));
        given.put("time", Store.now());
        sent.add(given);
        record(user.getIntValue("user_id"), "gold", "赠送礼物 " + gift.getString("name") + " x" + num, -cost);
        message(to.getIntValue("user_id"), "收到礼物", name(user) + " 送给你 " + gift.getString("name") + " x" + num);
        JSONObject data = new JSONObject(true);
        data.put("is_pay", 1);
        data.put("order_id", given.getString("id"));
        return AppServer.ok(data);
    }

    /** Pays a red packet (amount in yuan, shared by num) from the balance; answers its id. */
    private Object sendRedPacket(Req req) {
        int uid = req.needUser().getIntValue("user_id");
        int fen;
        try {
            fen = new BigDecimal(req.str("amount").trim()).movePointRight(2).intValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            fen = 0;
        }
        int num = req.num("num", 0);
        if (fen <= 0 || num < 1 || fen < num) {
            throw new AppServer.Refused(AccountArea.REFUSED, "请填写正确的金额和个数");
        }
        JSONObject account = account(uid);
        if (account.getIntValue("balance") < fen) {
            throw new AppServer.Refused(AccountArea.REFUSED, "余额不足");
        }
        account.put("balance", account.getIntValue("balance") - fen);
        JSONArray packets = store.list("wallet", "red_packets");
        JSONObject packet = new JSONObject(true);
        packet.put("id", Store.nextId(packets, "id"));
        packet.put("user_id", uid);
        packet.put("target_type", req.num("target_type", 0));
        packet.put("target_id", req.num("target_id", 0));
        packet.put("amount", fen);
        packet.put("num", num);
        packet.put("msg", req.str("msg"));
        packet.put("time", Store.now());
        packets.add(packet);
        record(uid, "balance", "发红包", -fen);
        return AppServer.ok(packet.getString("id"));
    }

    /** A task's score is given once a user. */
    private Object finishTask(Req req) {
        int uid = req.needUser().getIntValue("user_id");
        JSONObject task = Store.find(store.list("wallet", "tasks"), "task_id", req.num("task_id", 0));
        if (task == null) {
            throw new AppServer.Refused(404, "任务不存在");
        }
        JSONArray done = store.list("wallet", "tasks_done");
        String key = uid + ":" + task.getIntValue("task_id");
        if (done.contains(key)) {
            JSONObject reply = AppServer.ok(null);
            reply.put("text", "任务已完成");
            return reply;
        }
        done.add(key);
        JSONObject account = account(uid);
        account.put("score", account.getIntValue("score") + task.getIntValue("score"));
        record(uid, "score", "完成任务 " + task.getString("name"), task.getIntValue("score"));
        JSONObject reply = AppServer.ok(null);
        reply.put("text", "任务完成，获得" + task.getIntValue("score") + store.section("settings").getJSONObject("base").getString("score_unit"));
        return reply;
    }

    // ---- state ----

    /** The user's wallet account (made empty the first time). */
    JSONObject account(int uid) {
        JSONArray accounts = store.list("wallet", "accounts");
        JSONObject account = Store.find(accounts, "user_id", uid);
        if (account == null) {
            account = new JSONObject(true);
            account.put("user_id", uid);
            accounts.add(account);
        }
        return account;
    }

    private void record(int uid, String kind, String title, int num) {
        JSONArray records = store.list("wallet", "records");
        JSONObject r = new JSONObject(true);
        r.put("id", Store.nextId(records, "id"));
        r.put("user_id", uid);
        r.put("kind", kind);
        r.put("title", title);
        r.put("num", num);
        r.put("time", Store.now());
        records.add(r);
    }

    private void message(int uid, String title, String content) {
        JSONArray messages = store.list("wallet", "messages");
        JSONObject m = new JSONObject(true);
        m.put("id", Store.nextId(messages, "id"));
        m.put("user_id", uid);
        m.put("title", title);
        m.put("content", content);
        m.put("time", Store.now());
        messages.add(m);
    }

    /** The items whose key is uid, newest (last added) first. */
    static List<JSONObject> mine(JSONArray list, String key, int uid) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.getJSONObject(i).getIntValue(key) == uid) {
                out.add(list.getJSONObject(i));
            }
        }
        return out;
    }

    /** {user_id, username, avatar} of the user. */
    static JSONObject person(JSONObject user) {
        JSONObject p = new JSONObject(true);
        p.put("user_id", user == null ? 0 : user.getIntValue("user_id"));
        p.put("username", name(user));
        p.put("avatar", user == null ? "" : user.getString("avatar"));
        return p;
    }

    static String name(JSONObject user) {
        if (user == null) {
            return "";
        }
        String nickname = user.getString("nickname");
        return nickname == null || nickname.isEmpty() ? user.getString("username") : nickname;
    }

    /** "+12.00" / "-5" : money in fen as yuan, other amounts as they are. */
    static String signed(int num, boolean money) {
        return (num > 0 ? "+" : "") + (money ? yuan(num) : String.valueOf(num));
    }

    static String yuan(int fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }
}
