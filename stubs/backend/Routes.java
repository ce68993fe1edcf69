// Part of the backend replacement (see BackendServer): the answer of each path of the api/ interfaces,
// computed from the request, data.json and the state kept while the server runs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.copy;
import static backend.BackendServer.fail;
import static backend.BackendServer.num;
import static backend.BackendServer.objects;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.BackendServer.split;
import static backend.BackendServer.str;

/**
 * Each route answers from b.data and keeps its effects in b's stored lists (newest first) and
 * named counters, where count(key, 0) reads a value and a positive one marks something done.
 * data.json's objects are changed in place: new users are appended to "users", and profile fields
 * and china_coin are overwritten, so changes last only until the server stops. Messages and wallet
 * entries copy the user's data.json items on the first call only, when the counter reaches 1.
 * choose refuses a second participation except for gifts and rewards, tallies each option and
 * pushes the interaction. spend deducts coins only after choose succeeds.
 */
final class Routes {

    /** ErrorMessage's fields, the envelope of every answer. */
    static final String CODE = "errorCode";
    static final String MESSAGE = "errorMessage";

    private final BackendServer b;
    private final JsonObject data;
    /** The second of the day that the replacement started at, which the EPG is laid from. */
    private final int epgFrom;

    private Routes(BackendServer b) {
        this.b = b;
        this.data = b.data;
        Calendar c = Calendar.getInstance();
        this.epgFrom = c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
    }

    static void register(BackendServer b) {
        new Routes(b).register();
    }

    private void register() {
        // ------------- app -------------
        b.route("checkVersion", (p, path) -> merge(ok(), data.getAsJsonObject("version")));
        // cha_ver: the version of the channel tabs, which the app keeps to know when its stored tabs are old
        b.route("getSplash", (p, path) -> with(merge(ok(), data.getAsJsonObject("splash")), "cha_ver", data.get("tabsVersion")));
        b.route("getAdMarket", (p, path) -> merge(ok(), data.getAsJsonObject("adMarket")));
        b.route("getChatRandomId", (p, path) -> status("0", String.valueOf(1000 + b.count("chatRandomId", 1))));

        // ------------- channels and programs -------------
        b.route("getChannel", (p, path) -> p.containsKey("parent") ? channelPage(p.get("cid")) : tabs());
        b.route("page", (p, path) -> {
            String segment = path.indexOf("page") + 1 < path.size() ? path.get(path.indexOf("page") + 1) : "";
            if (p.containsKey("tranCode")) {
                // points spent or earned in the player
                record(p.get("sid"), "coin", num(p.get("value"), 0), p.get("tranCode"));
                return ok();
            }
            if (p.containsKey("sid")) {
                return status("0", String.valueOf(b.count("star/" + p.get("id"), 1) + supportOf(star(p.get("id")))));
            }
            return channelPage(segment);
        });
        b.route("getPrograms", (p, path) -> {
            List<JsonObject> list = programs("cid", p.get("cid"));
            if ("new".equals(p.get("order"))) {
                list.sort(Comparator.comparing((JsonObject o) -> str(o, "mamAirTime")).reversed());
            }
            return page(ok(), "programs", list, p);
        });
        b.route("getNearbyPrograms", (p, path) -> {
            double lat = Double.parseDouble(p.get("lat")), lng = Double.parseDouble(p.get("lng"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : programs(null, null)) {
                if (o.has("lat")) {
                    list.add(o);
                }
            }
            list.sort(Comparator.comparingDouble(o -> Math.hypot(o.get("lat").getAsDouble() - lat, o.get("lng").getAsDouble() - lng)));
            return page(ok(), "programs", list, p);
        });
        b.route("getCategories", (p, path) -> with(ok(), "category", data.getAsJsonArray("categories")));
        b.route("getClassificationPrograms", (p, path) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : channelPrograms(p.get("cid"))) {
                boolean match = true;
                for (JsonElement filter : data.getAsJsonArray("filters")) {
                    String id = p.get(filter.getAsString());
                    if (id != null && !id.isEmpty() && !id.equals("0")) {
                        match &= id.equals(str(o, filter.getAsString()));
                    }
                }
                if (match) {
                    list.add(o);
                }
            }
            return page(ok(), "programs", list, p);
        });
        // the news page's programs, with its page's search hint
        b.route("getChannelNews", (p, path) -> {
            JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(p.get("cid"));
            JsonObject answer = page(ok(), "programs", programs("cid", p.get("cid")), p);
            return page == null ? answer : with(answer, "placeHolder", page.get("placeHolder"));
        });
        b.route("getActivities", (p, path) -> with(ok(), "activity", array(programs("cid", "activity"))));

        // ------------- vod and live -------------
        b.route("vod", (p, path) -> {
            JsonObject o = program("mediaId", path.get(path.size() - 1));
            if (o == null) {
                return fail("no such program");
            }
            // the detail names the program's channel cmsChannelID; its download address (an episode's too) is the video file
            JsonObject answer = with(merge(ok(), detail(o)), "cmsChannelID", o.get("cid"));
            if (o.has("series")) {
                answer.addProperty("mamSeriesSum", o.getAsJsonArray("series").size());
                JsonArray series = new JsonArray();
                for (JsonObject episode : objects(o.getAsJsonArray("series"))) {
                    series.add(with(copy(episode), "mamVideoFlashUrl", episode.get("mamVideoUrl")));
                }
                answer.add("series", series);
            }
            return o.has("MAM_VideoUrl") ? with(answer, "MAM_VideoFlashUrl", o.get("MAM_VideoUrl")) : answer;
        });
        b.route("getRelated", (p, path) -> {
            JsonObject self = program("docID", p.get("id"));
            List<JsonObject> list = self == null ? new ArrayList<>() : programs("cid", str(self, "cid"));
            list.remove(self);
            list.replaceAll(this::detail);
            return array(list);
        });
        b.route("getRecentPrograms", (p, path) -> with(ok(), "programs", array(column(p.get("id"), true))));
        b.route("getReplayPrograms", (p, path) -> with(ok(), "programs", array(column(p.get("id"), false))));
        b.route("getLiveDetail", (p, path) -> {
            JsonObject live = find(data.getAsJsonArray("lives"), "mediaId", p.get("mediaId"));
            return live == null ? fail("no such live") : merge(ok(), live);
        });
        b.route("getLivePlugins", (p, path) -> {
            JsonObject live = find(data.getAsJsonArray("lives"), "mediaId", p.get("mediaId"));
            if (live == null) {
                return fail("no such live");
            }
            JsonArray plugins = new JsonArray();
            for (JsonObject plugin : objects(live.getAsJsonArray("plugins"))) {
                plugins.add(plugin.has("epg") ? with(copy(plugin), "epg", epg(plugin.getAsJsonObject("epg"))) : plugin);
            }
            return with(ok(), "plugins", plugins);
        });
        b.route("getStarDetail", (p, path) -> {
            JsonObject star = star(p.get("id"));
            if (star == null) {
                return fail("no such star");
            }
            JsonObject answer = merge(ok(), star);
            answer.addProperty("support", String.valueOf(supportOf(star) + b.count("star/" + p.get("id"), 0)));
            // a module's programs: those of its channel (the star's courses), or the other stars with their support
            JsonArray modules = new JsonArray();
            for (JsonObject module : objects(star.getAsJsonArray("modules"))) {
                List<JsonObject> list = new ArrayList<>();
                if (module.has("cid")) {
                    list = programs("cid", str(module, "cid"));
                } else {
                    for (JsonObject other : objects(data.getAsJsonArray("stars"))) {
                        if (other != star) {
                            JsonObject o = copy(other);
                            o.remove("modules");
                            o.addProperty("support", String.valueOf(supportOf(other) + b.count("star/" + str(other, "docID"), 0)));
                            list.add(o);
                        }
                    }
                }
                modules.add(with(copy(module), "programs", array(list)));
            }
            answer.add("modules", modules);
            return answer;
        });
        b.route("getBarrage", (p, path) -> {
            JsonObject program = program("mediaId", p.get("mediaId"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject comment : b.stored("comment", program == null ? "" : str(program, "docID"))) {
                JsonObject item = new JsonObject();
                item.add("sid", comment.get("uid"));
                item.add("message", comment.get("content"));
                items.add(item);
            }
            JsonObject answer = page(ok(), "data", items, p);
            answer.addProperty("next_cusor", String.valueOf(answer.remove("next_cursor")));
            answer.addProperty("previous_cusor", String.valueOf(answer.remove("previous_cursor")));
            return answer;
        });

        // ------------- comments -------------
        b.route("readAllComment", (p, path) -> {
            JsonObject answer = page(ok(), "comments", b.stored("comment", p.get("id")), p);
            answer.addProperty("total_columns", b.stored("comment", p.get("id")).size());
            return answer;
        });
        b.route("insertComment", (p, path) -> {
            JsonObject user = user("uid", p.get("sid"));
            if (user == null) {
                return fail("please log in");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", String.valueOf(b.count("comment", 1)));
            comment.addProperty("pid", p.get("id"));
            comment.addProperty("uid", num(p.get("sid"), 0));
            comment.addProperty("nick", str(user, "nickname"));
            comment.addProperty("facepath", str(user, "avatar"));
            comment.addProperty("content", p.get("comment"));
            comment.addProperty("praise", 0);
            b.stored("comment", p.get("id")).add(0, comment);
            return with(ok(), "data", comment.get("id"));
        });
        b.route("praiseComment", (p, path) -> {
            JsonObject comment = find(b.stored("comment", p.get("id")), "id", p.get("commentId"));
            if (comment == null) {
                return fail("no such comment");
            }
            comment.addProperty("praise", comment.get("praise").getAsInt() + 1);
            return ok();
        });

        // ------------- the user's things -------------
        b.route("getMyCollection", (p, path) -> page(ok(), "data", b.stored("favorite", p.get("sid")), p));
        b.route("inMyCollection", (p, path) -> {
            JsonArray in = new JsonArray();
            for (String id : split(p.get("mediaIDs"))) {
                in.add(new JsonPrimitive(find(b.stored("favorite", p.get("sid")), "mediaId", id) != null));
            }
            return with(ok(), "data", in);
        });
        b.route("updateMyCollection", (p, path) -> update("favorite", p));
        b.route("getMyPlayRecord", (p, path) -> page(ok(), "data", b.stored("history", p.get("sid")), p));
        b.route("updateMyPlayRecord", (p, path) -> update("history", p));
        b.route("getMyMessages", (p, path) -> page(ok(), "data", messages(p.get("sid")), p));
        b.route("getMyNewMessage", (p, path) -> {
            boolean unread = false;
            for (JsonObject m : messages(p.get("sid"))) {
                unread |= "0".equals(str(m, "status"));
            }
            return with(ok(), "data", new JsonPrimitive(unread));
        });
        b.route("readMyMessage", (p, path) -> {
            JsonObject m = find(messages(p.get("sid")), "id", p.get("msgId"));
            if (m == null) {
                return fail("no such message");
            }
            m.addProperty("status", "1");
            return ok();
        });
        b.route("applyForMyGift", (p, path) -> {
            message(p.get("sid"), "礼品申请已收到", p.get("contact") + " " + p.get("mp") + " " + p.get("address"));
            return ok();
        });
        b.route("getMyCnCoinDetail", (p, path) -> wallet(p, "coin"));
        b.route("getMyBonusDetail", (p, path) -> wallet(p, "bonus"));
        b.route("getMyWallet", (p, path) -> {
            // each entry's description is its balance, in the entry's format
            JsonArray items = new JsonArray();
            for (JsonObject item : objects(data.getAsJsonArray("wallet"))) {
                int total = total(str(item, "kind"), p.get("sid"));
                String amount = "bonus".equals(str(item, "kind")) ? yuan(total) : String.valueOf(total);
                items.add(with(copy(item), "description", new JsonPrimitive(String.format(str(item, "description"), amount))));
            }
            return with(ok(), "data", items);
        });
        b.route("share", (p, path) -> status("0", String.valueOf(b.count("share/" + p.get("mediaId"), 1))));
        b.route("voteFor", (p, path) -> status("0", String.valueOf(b.count("vote/" + p.get("id"), 1))));
        b.route("getProgramSupport", (p, path) -> {
            JsonObject item = new JsonObject();
            item.addProperty("support", b.count("support/1/" + p.get("id"), 0));
            item.addProperty("noSupport", b.count("support/0/" + p.get("id"), 0));
            JsonArray supports = new JsonArray();
            supports.add(item);
            return with(ok(), "supports", supports);
        });
        b.route("postProgramSupport", (p, path) -> {
            b.count("support/" + ("1".equals(p.get("support")) ? 1 : 0) + "/" + p.get("id"), 1);
            return ok();
        });
        b.route("shake", (p, path) -> {
            for (JsonObject s : objects(data.getAsJsonArray("shakes"))) {
                if (str(s, "majorId").equals(p.get("majorId")) && str(s, "minorId").equals(p.get("minorId"))) {
                    return with(ok(), "data", s);
                }
            }
            return fail("这里没有摇一摇活动");
        });
        // A live's lottery (its cut ad): a draw wins the first of its prizes still in stock, which the message names;
        // past the stock the message is empty, and the app tells of no win.
        b.route("draw", (p, path) -> {
            JsonObject lottery = find(data.getAsJsonArray("lotteries"), "activityId", p.get("activityId"));
            if (lottery == null || !str(lottery, "id").equals(p.get("lotteryId"))) {
                return fail("no such lottery");
            }
            for (JsonObject prize : objects(lottery.getAsJsonArray("prizes"))) {
                // Each draw raises a prize's counter even past its stock. With a first prize of
                // stock 2, draws one and two win it; draw three counts it to 3, passes over it and
                // raises the next prize's counter to 1.
                if (b.count("prize/" + str(prize, "id"), 1) <= prize.get("stock").getAsInt()) {
                    return status("0", "恭喜你抽中" + str(prize, "name"));
                }
            }
            return status("0", "");
        });

        // ------------- accounts -------------
        b.route("readUserById", (p, path) -> {
            JsonObject user = user("uid", p.get("uid"));
            return user == null ? fail("no such user") : profile(user);
        });
        b.route("loginIn", (p, path) -> {
            // The user name or the mobile number, as the sign-in field asks.
            JsonObject user = user("uname", p.get("uname")) != null ? user("uname", p.get("uname")) : user("mobile", p.get("uname"));
            return user != null && str(user, "pwd").equals(p.get("pwd")) ? profile(user) : fail("用户名或密码错误");
        });
        b.route("register", (p, path) -> user("uname", p.get("uname")) != null
                ? fail("用户名已存在") : profile(newUser("uname", p.get("uname"), p.get("pwd"))));
        b.route("quickLogin", (p, path) -> {
            JsonObject user = user("mobile", p.get("username"));
            return profile(user != null ? user : newUser("mobile", p.get("username"), ""));
        });
        b.route("thirdPartyLoginIn", (p, path) -> {
            JsonObject user = user("openId", p.get("openId"));
            if (user == null) {
                user = newUser("openId", p.get("openId"), "");
                user.addProperty("nickname", p.get("nickname"));
                user.addProperty("avatar", p.get("avatarUrl"));
            }
            return profile(user);
        });
        b.route("updateUserInfo", (p, path) -> {
            JsonObject user = user("uid", p.get("uid"));
            if (user == null || p.get("type") == null) {
                return fail("no such user");
            }
            // The types the app sends, onto the profile's fields: "nick" the nickname, "contact" the
            // delivery address as name_mobile_address; the others (mobile, gender, pwd) by their names.
            String value = p.get("value");
            if ("nick".equals(p.get("type"))) {
                user.addProperty("nickname", value);
            } else if ("contact".equals(p.get("type"))) {
                String[] contact = value == null ? new String[0] : value.split("_", 3);
                if (contact.length < 3) {
                    return fail("地址格式不正确");
                }
                user.addProperty("ctrealname", contact[0]);
                user.addProperty("ctmobile", contact[1]);
                user.addProperty("ctaddress", contact[2]);
            } else {
                user.addProperty(p.get("type"), value);
            }
            return status("0", "修改成功");
        });
        b.route("verifyEmail", (p, path) -> {
            JsonObject user = user("uid", p.get("uid"));
            if (user == null) {
                return fail("no such user");
            }
            user.addProperty("email", p.get("email"));
            return ok();
        });
        // The uploaded picture becomes the user's avatar; the answer's message is its address.
        b.route("avatarUpdate", (p, path) -> {
            JsonObject user = user("uid", p.get("uid"));
            if (user == null || p.get("avatar") == null) {
                return fail("上传失败");
            }
            user.addProperty("avatar", b.url() + p.get("avatar"));
            return status("0", b.url() + p.get("avatar"));
        });
        b.route("report", (p, path) -> status("0", String.valueOf(b.count("report", 1))));
        // The code is the app's own: the server only says it was sent.
        b.route("sendVerifyCode", (p, path) -> ok());
        b.route("updatePushId", (p, path) -> ok());
        b.route("readRechargeStandard", (p, path) -> with(ok(), "chargeItems", data.getAsJsonArray("recharge")));

        // ------------- interaction -------------
        b.route("getGiftList", (p, path) -> with(ok(), "data", data.getAsJsonArray("gifts")));
        b.route("getAwardCheck", (p, path) -> check(p, "reward"));
        b.route("getBetCheck", (p, path) -> check(p, "bet"));
        b.route("getVote", (p, path) -> radio(p, "submitVote"));
        b.route("getGuess", (p, path) -> radio(p, "guess"));
        b.route("getQa", (p, path) -> radio(p, "answer"));
        for (String kind : new String[]{"submitVote", "guess", "answer"}) {
            b.route(kind, (p, path) -> choose(p, kind));
        }
        // Gifts, rewards and bets cost the user's coins (china_coin); 104 says there are too few.
        for (String kind : new String[]{"reward", "bet", "sendGift"}) {
            b.route(kind, (p, path) -> spend(p, kind));
        }
        // A red packet for a chat room: its order is taken, to be paid through billing (which leaves it unpaid).
        b.route("preSendRedPackage", (p, path) -> {
            if (user("uid", p.get("sid")) == null) {
                return fail("请先登录");
            }
            JsonObject order = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) {
                order.addProperty(e.getKey(), e.getValue());
            }
            order.addProperty("paid", false);
            b.stored("redPackageOrder", p.get("sid")).add(0, order);
            return ok();
        });

        // ------------- recorded live -------------
        b.route("requestUploadUrl", (p, path) -> upload(UUID.randomUUID().toString()));
        b.route("createLive", (p, path) -> {
            JsonObject live = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) {
                live.addProperty(e.getKey(), e.getValue());
            }
            String uuid = UUID.randomUUID().toString();
            live.addProperty("video_uuid", uuid);
            live.addProperty("create_time", now());
            b.stored("recorded", p.get("userId")).add(0, live);
            return upload(uuid);
        });
        b.route("submitLiveEnd", (p, path) -> {
            b.count("uploaded/" + p.get("videoUuid"), 1);
            return upload(p.get("videoUuid"));
        });
        // The user's videos: those in the data and those created here, newest first, less the deleted;
        // one whose file has reached the upload server is under review.
        b.route("getVideoList", (p, path) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject live : b.stored("recorded", p.get("userId"))) {
                JsonObject video = new JsonObject();
                for (String key : new String[]{"video_uuid", "title", "description", "create_time", "direct"}) {
                    video.add(key, live.get(key));
                }
                boolean uploaded = b.count("uploaded/" + str(live, "video_uuid"), 0) > 0;
                video.addProperty("state", uploaded ? 100 : 0);
                video.addProperty("message", uploaded ? "审核中" : "上传中");
                list.add(video);
            }
            for (JsonObject video : objects(data.getAsJsonArray("myVideos"))) {
                if (str(video, "userId").equals(p.get("userId"))) {
                    list.add(video);
                }
            }
            list.removeIf(video -> b.count("deletedVideo/" + str(video, "video_uuid"), 0) > 0);
            return page(with(ok(), "code", new JsonPrimitive(100)), "videos", list, p);
        });
        b.route("deleteVideo", (p, path) -> {
            for (String uuid : p.get("videoUuids").split(",")) {
                b.count("deletedVideo/" + uuid, 1);
            }
            return with(ok(), "code", new JsonPrimitive(100));
        });
        // The upload server at http_upload_url (/upload/<video uuid>/): a task a file, its blocks, its end.
        b.route("create_task", (p, path) -> {
            JsonObject task = new JsonObject();
            task.addProperty("task_id", path.get(path.size() - 2));
            task.add("blocksize", data.getAsJsonObject("uploadServer").get("blocksize"));
            return with(new JsonObject(), "result", task);
        });
        b.route("file_content", (p, path) -> {
            b.count("uploadedBytes/" + p.get("task_id"), num(p.get("bodyLength"), 0));
            return ok();
        });
        b.route("update_status", (p, path) -> {
            b.count("uploaded/" + p.get("task_id"), 1);
            return status("0", String.valueOf(b.count("uploadedBytes/" + p.get("task_id"), 0)));
        });

        // ------------- search -------------
        b.route("hotKeys", (p, path) -> with(ok(), "key", data.get("hotKeys")));
        b.route("searchTabs", (p, path) -> {
            JsonArray tabs = new JsonArray();
            for (JsonObject tab : objects(data.getAsJsonArray("searchTabs"))) {
                int n = 0;
                for (JsonObject o : search(p.get("keyword"), str(tab, "id"))) {
                    n++;
                }
                if (n > 0) {
                    JsonObject t = copy(tab);
                    t.addProperty("count", n);
                    tabs.add(t);
                }
            }
            return with(ok(), "tabs", tabs);
        });
        b.route("search", (p, path) -> page(ok(), "programs", search(p.get("keyword"), p.get("cid")), p));

        // ------------- payment: unpaid; the licence check refuses -------------
        b.route("getProduct", (p, path) -> {
            JsonObject product = find(data.getAsJsonArray("products"), "prdId", p.get("prdId"));
            return product == null ? fail("no such product") : merge(ok(), product);
        });
        b.route("getVipPackagesByVideo", (p, path) -> {
            JsonArray result = new JsonArray();
            for (JsonObject vip : objects(data.getAsJsonArray("vip"))) {
                // Matches by text: the node id, quoted, anywhere in the JSON of the package's
                // nodes array.
                if (vip.getAsJsonArray("nodes").toString().contains("\"" + p.get("mamNodeId") + "\"")) {
                    result.add(vip);
                }
            }
            return with(ok(), "result", result);
        });
        b.route("getVipPackagesByUser", (p, path) -> with(ok(), "result", data.getAsJsonArray("vip")));
        b.route("getVipPackageByUser", (p, path) -> with(ok(), "result", with(copy(data.getAsJsonObject("notMember")),
                "vipPackage", find(data.getAsJsonArray("vip"), "prdId", p.get("prdId")))));
        // Nothing is ever paid here, so no user has an order.
        b.route("getOrderByType", (p, path) -> with(ok(), "result", page(new JsonObject(), "orders", new ArrayList<JsonObject>(), p)));
        // -1: not bought, with the ways to buy (the paywall), the single purchase at the program's product price;
        // the licence is never granted
        b.route("checkVideo", (p, path) -> {
            JsonObject purchase = copy(data.getAsJsonObject("purchase"));
            JsonObject product = find(data.getAsJsonArray("products"), "prdId", p.get("prdId"));
            JsonArray choices = new JsonArray();
            for (JsonObject choice : objects(purchase.getAsJsonArray("choices"))) {
                if ("single".equals(str(choice, "choiceId")) && product != null) {
                    JsonObject price = new JsonObject();
                    price.add("value", product.get("rmb"));
                    JsonArray values = new JsonArray();
                    values.add(price);
                    choice = with(copy(choice), "values", values);
                }
                choices.add(choice);
            }
            return with(status("-1", "未购买"), "result", with(purchase, "choices", choices));
        });
        for (String unpaid : new String[]{"useVideoFreeCoupon", "sendRedPackage"}) {
            b.route(unpaid, (p, path) -> fail("未支付"));
        }
        b.route("prepay", (p, path) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "1");
            answer.addProperty("msg", "未支付");
            return answer;
        });

        // ------------- wallet: red-packet withdrawal to the user's WeChat, exchange codes -------------
        b.route("drawRedPackage", (p, path) -> {
            int amount = num(p.get("amount"), 0);
            if (user("uid", p.get("sid")) == null || p.get("openid") == null || p.get("openid").isEmpty()) {
                return fail("请先绑定微信");
            }
            if (amount < data.getAsJsonObject("walletLinks").get("constraint").getAsInt() || amount > total("bonus", p.get("sid"))) {
                return fail("提现金额不正确");
            }
            record(p.get("sid"), "bonus", -amount, "红包提现");
            return ok();
        });
        // A code is good once, for its product; it opens no membership (nothing is paid).
        b.route("orderForPromCode", (p, path) -> {
            JsonObject code = find(data.getAsJsonArray("promCodes"), "code", p.get("promCode"));
            if (code == null || !str(code, "prdId").equals(p.get("prdId"))) {
                return fail("兑换码无效");
            }
            if (b.count("promCode/" + str(code, "code"), 1) > 1) {
                return fail("兑换码已使用");
            }
            return status("0", str(code, "message"));
        });

        // ------------- stats: accepted and counted -------------
        b.route("probe", (p, path) -> status("0", String.valueOf(b.count("probe/" + path.get(path.size() - 1), 1))));
    }
    // ------------- helpers -------------

    private static JsonObject status(String code, String message) {
        return BackendServer.status(code, message);
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            into.add(e.getKey(), e.getValue());
        }
        return into;
    }

    private static JsonObject with(JsonObject o, String key, JsonElement value) {
        o.add(key, value);
        return o;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) {
            array.add(o);
        }
        return array;
    }

    private static JsonObject find(Iterable<? extends JsonElement> items, String key, String value) {
        for (JsonElement e : items) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private List<JsonObject> programs(String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : objects(data.getAsJsonArray("programs"))) {
            if (key == null || str(o, key).equals(value)) {
                list.add(o);
            }
        }
        return list;
    }

    private JsonObject program(String key, String value) {
        return find(data.getAsJsonArray("programs"), key, value);
    }

    /** Programs whose title holds the keyword, of the category cid when one is given. */
    private List<JsonObject> search(String keyword, String cid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : programs(null, null)) {
            if (keyword != null && str(o, "title").toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))
                    && (cid == null || cid.isEmpty() || cid.equals(str(o, "cid")))) {
                list.add(o);
            }
        }
        return list;
    }

    /** The other programs of the same column: those aired since this one (recent) or before it. */
    private List<JsonObject> column(String docId, boolean recent) {
        JsonObject self = program("docID", docId);
        List<JsonObject> list = new ArrayList<>();
        if (self != null) {
            for (JsonObject o : programs("MAM_TVColumMarkID", str(self, "MAM_TVColumMarkID"))) {
                int c = str(o, "mamAirTime").compareTo(str(self, "mamAirTime"));
                if (o != self && (recent ? c >= 0 : c < 0)) {
                    list.add(o);
                }
            }
        }
        return list;
    }

    /** A program as the detail (MVodDetail) has it: its subtitle docSubTitle, its channel's name and its page's address. */
    private JsonObject detail(JsonObject o) {
        JsonObject tab = find(data.getAsJsonArray("tabs"), "cid", str(o, "cid"));
        JsonObject d = with(copy(o), "docSubTitle", o.get("subTitle"));
        d.addProperty("CMSChannelName", tab == null ? "" : str(tab, "title"));
        d.addProperty("pageUrl", b.url() + "/web.example/vod/" + str(o, "docID") + ".html");
        return d;
    }

    private JsonObject tabs() {
        JsonObject o = ok();
        o.add("version", data.get("tabsVersion"));
        o.add("channels", data.get("tabs"));
        return o;
    }

    /** The programs of a channel: those of its page's sections, or of its cid when it has no page. */
    private List<JsonObject> channelPrograms(String cid) {
        JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(cid);
        if (page == null) {
            return programs("cid", cid);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject section : objects(page.getAsJsonArray("channels"))) {
            list.addAll(programs("cid", str(section, "cid")));
        }
        return list;
    }

    /** A channel's page: its sections, each with the programs of its cid, and the programs it puts in its banner, if any. */
    private JsonObject channelPage(String cid) {
        JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(cid);
        if (page == null) {
            return fail("no such channel");
        }
        JsonObject answer = merge(ok(), page);
        JsonArray sections = new JsonArray();
        for (JsonObject section : objects(page.getAsJsonArray("channels"))) {
            List<JsonObject> list = programs("cid", str(section, "cid"));
            // a section of stars (channel type M) lists the stars of its cid
            for (JsonObject star : objects(data.getAsJsonArray("stars"))) {
                if (str(star, "cid").equals(str(section, "cid"))) {
                    list.add(star);
                }
            }
            sections.add(with(copy(section), "programs", array(list)));
        }
        answer.add("channels", sections);
        // A page with no banner programs has no banner at all (the screens test for null, not for empty).
        List<JsonObject> banner = programs("banner", cid);
        if (!banner.isEmpty()) {
            answer.add("banner", array(banner));
        }
        return answer;
    }

    /**
     * The EPG laid over the rest of the day from the replacement's start (the app reads one day's "HH:mm:ss" times),
     * the same on every request, as a reservation keys a show by its name and time: the first show went on air up
     * to half an hour before the start, the others follow hourly, closer together late in the day, so that one is
     * on and the rest are still to come (reservable). The first is marked current.
     */
    private JsonObject epg(JsonObject epg) {
        List<JsonObject> shows = objects(epg.getAsJsonArray("programDetails"));
        // With a start of 36000 seconds (10:00:00) and four shows, step is min(3600, 50399 / 3) =
        // 3600, giving 09:30:00, 11:00:00, 12:00:00 and 13:00:00. A late start shrinks the step:
        // from 82800 it is 1199, so the last show sits at 86397, before midnight.
        int step = shows.size() < 2 ? 0 : Math.min(3600, (86399 - epgFrom) / (shows.size() - 1));
        JsonArray items = new JsonArray();
        for (int i = 0; i < shows.size(); i++) {
            int at = i == 0 ? Math.max(0, epgFrom - 1800) : epgFrom + i * step;
            JsonObject show = copy(shows.get(i));
            show.addProperty("time", String.format(Locale.US, "%02d:%02d:%02d", at / 3600, at / 60 % 60, at % 60));
            show.addProperty("current", i == 0 ? 1 : 0);
            items.add(show);
        }
        return with(new JsonObject(), "programDetails", items);
    }

    private JsonObject star(String id) {
        return find(data.getAsJsonArray("stars"), "docID", id);
    }

    private static int supportOf(JsonObject star) {
        return star == null ? 0 : num(str(star, "support"), 0);
    }

    private JsonObject user(String key, String value) {
        return find(data.getAsJsonArray("users"), key, value);
    }

    private JsonObject newUser(String key, String value, String pwd) {
        JsonArray users = data.getAsJsonArray("users");
        JsonObject user = new JsonObject();
        user.addProperty("uid", users.size() + 1);
        user.addProperty("uname", key.equals("uname") ? value : "user" + (users.size() + 1));
        user.addProperty("nickname", user.get("uname").getAsString());
        user.addProperty(key, value);
        user.addProperty("pwd", pwd);
        user.addProperty("china_coin", "0");
        user.addProperty("redPackage", 0);
        users.add(user);
        return user;
    }

    private static JsonObject profile(JsonObject user) {
        JsonObject o = merge(ok(), user);
        o.remove("pwd");
        return o;
    }

    private List<JsonObject> messages(String sid) {
        List<JsonObject> list = b.stored("message", sid);
        // The counter rises on every call, so the data.json messages are copied into the stored
        // list only on the first. Later reads and readMyMessage work on those copies.
        if (b.count("messages/" + sid, 1) == 1) {
            for (JsonObject m : objects(data.getAsJsonArray("messages"))) {
                if (str(m, "uid").equals(sid)) {
                    list.add(copy(m));
                }
            }
        }
        return list;
    }

    private void message(String sid, String title, String description) {
        JsonObject m = new JsonObject();
        m.addProperty("id", "m" + b.count("message", 1));
        m.addProperty("title", title);
        m.addProperty("description", description);
        m.addProperty("time", now());
        m.addProperty("status", "0");
        messages(sid).add(0, m);
    }

    private void record(String sid, String kind, int amount, String info) {
        JsonObject entry = new JsonObject();
        entry.addProperty("cnCoin", "bonus".equals(kind) ? yuan(amount) : String.valueOf(amount));
        entry.addProperty("value", amount);
        entry.addProperty("info", info);
        entry.addProperty("time", now());
        b.stored(kind, sid).add(0, entry);
    }

    /** The user's coin or red-packet entries (value: coins or fen), newest first; the first time, with those data.json gives the user. */
    private List<JsonObject> entries(String kind, String sid) {
        List<JsonObject> list = b.stored(kind, sid);
        if (b.count("walletRecords/" + kind + "/" + sid, 1) == 1) {
            for (JsonObject e : objects(data.getAsJsonArray("walletRecords"))) {
                if (str(e, "uid").equals(sid) && str(e, "kind").equals(kind)) {
                    list.add(copy(e));
                }
            }
        }
        return list;
    }

    private int total(String kind, String sid) {
        int total = 0;
        for (JsonObject e : entries(kind, sid)) {
            total += num(str(e, "value"), 0);
        }
        return total;
    }

    /** An amount in fen as yuan, as the app writes prices: "8", "7.5". */
    private static String yuan(int fen) {
        // BigDecimal with scale 2 reads fen as yuan: 750 gives 7.50, stripped to "7.5", and 800
        // gives "8".
        return java.math.BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }

    /** The user's coin or red-packet entries, a page of them, with their total. */
    private JsonObject wallet(Map<String, String> p, String kind) {
        List<JsonObject> entries = entries(kind, p.get("sid"));
        int total = total(kind, p.get("sid"));
        JsonObject detail = merge(page(new JsonObject(), "detail", entries, p), data.getAsJsonObject("walletLinks"));
        detail.addProperty("total", total);
        detail.addProperty("cnCoinTotal", String.valueOf(total));
        return with(ok(), "data", detail);
    }

    /** Adds or deletes the user's favourites or play records ("addOrDel" toggles); ids, types and positions come joined by "__". */
    private JsonObject update(String kind, Map<String, String> p) {
        if (user("uid", p.get("sid")) == null) {
            return fail("请先登录");
        }
        List<JsonObject> list = b.stored(kind, p.get("sid"));
        List<String> ids = split(p.get("mediaID"));
        List<String> types = split(p.get("type"));
        List<String> positions = split(p.get("position"));
        for (int i = 0; i < ids.size(); i++) {
            // An existing entry is always taken out first, so "add" moves it to the front,
            // "addOrDel" leaves it deleted, and any other action deletes it. When the entry is
            // absent, find gives null and remove(null) is false, so "addOrDel" adds it.
            boolean had = list.remove(find(list, "mediaId", ids.get(i)));
            if ("add".equals(p.get("action")) || "addOrDel".equals(p.get("action")) && !had) {
                JsonObject program = program("mediaId", ids.get(i));
                JsonObject item = program == null ? new JsonObject() : copy(program);
                item.addProperty("mediaId", ids.get(i));
                if (i < types.size() && !types.get(i).isEmpty()) {
                    item.addProperty("type", types.get(i));
                }
                if (i < positions.size()) {
                    item.addProperty("position", positions.get(i));
                }
                list.add(0, item);
            }
        }
        return ok();
    }

    /** A reward or bet check: its groups, each saying whether the user took part, each item with its count. */
    private JsonObject check(Map<String, String> p, String kind) {
        JsonObject check = find(data.getAsJsonArray("checks"), "id", p.get("id"));
        if (check == null) {
            return fail("no such interaction");
        }
        JsonArray groups = new JsonArray();
        for (JsonObject group : objects(check.getAsJsonArray("details"))) {
            JsonArray items = new JsonArray();
            for (JsonObject item : objects(group.getAsJsonArray("target"))) {
                JsonObject c = copy(item);
                c.addProperty("rating", b.count(kind + "/option/" + str(item, "id"), 0));
                c.addProperty("choose", b.count(kind + "/option/" + str(item, "id") + "/" + p.get("sid"), 0) > 0 ? 1 : 0);
                items.add(c);
            }
            JsonObject g = with(copy(group), "target", items);
            g.addProperty("involved", b.count(kind + "/" + str(group, "id") + "/" + p.get("sid"), 0) > 0);
            groups.add(g);
        }
        return with(ok(), "data", with(copy(check), "details", groups));
    }

    /** A vote, guess or quiz: its options, each with its count of answers and whether the user chose it. */
    private JsonObject radio(Map<String, String> p, String kind) {
        JsonObject radio = find(data.getAsJsonArray("radios"), "id", p.get("id"));
        if (radio == null) {
            return fail("no such interaction");
        }
        JsonArray options = new JsonArray();
        boolean right = true;
        for (JsonObject option : objects(radio.getAsJsonArray("options"))) {
            JsonObject o = copy(option);
            o.addProperty("rating", b.count(kind + "/option/" + str(option, "id"), 0));
            int chose = b.count(kind + "/option/" + str(option, "id") + "/" + p.get("sid"), 0) > 0 ? 1 : 0;
            o.addProperty("choose", chose);
            right &= chose == option.get("correct").getAsInt();
            options.add(o);
        }
        JsonObject d = with(copy(radio), "options", options);
        // A guess or quiz (not a vote, -1) is right when the user chose just the correct options.
        if (radio.get("correctState").getAsInt() != -1) {
            d.addProperty("correctState", right ? 1 : 0);
        }
        boolean involved = b.count(kind + "/" + p.get("id") + "/" + p.get("sid"), 0) > 0;
        d.addProperty("involved", involved);
        // Open to the user until answered: then the tally shows.
        d.addProperty("active", involved ? 0 : radio.get("active").getAsInt());
        return with(ok(), "data", d);
    }

    /** A vote, guess, answer, bet, reward or gift: counted once a user for each option chosen (gifts and rewards each time). */
    private JsonObject choose(Map<String, String> p, String kind) {
        if (user("uid", p.get("sid")) == null) {
            return fail("请先登录");
        }
        String key = kind + "/" + p.get("id") + "/" + p.get("sid");
        boolean repeatable = kind.equals("sendGift") || kind.equals("reward");
        if (!repeatable && b.count(key, 0) > 0) {
            return fail("已经参与过了");
        }
        b.count(key, 1);
        String options = p.containsKey("optionIds") ? p.get("optionIds") : p.get("optionId");
        for (String option : options == null ? new String[0] : options.split(",")) {
            b.count(kind + "/option/" + option, 1);
            b.count(kind + "/option/" + option + "/" + p.get("sid"), 1);
        }
        b.interactionChanged(p.get("id"));
        return ok();
    }

    /** A gift, reward or bet: its cost (the gift's credits, the check item's coin) taken from the user's coins. */
    private JsonObject spend(Map<String, String> p, String kind) {
        JsonObject user = user("uid", p.get("sid"));
        if (user == null) {
            return fail("请先登录");
        }
        JsonObject item = null;
        if (kind.equals("sendGift")) {
            item = find(data.getAsJsonArray("gifts"), "id", p.get("id"));
        } else {
            for (JsonObject check : objects(data.getAsJsonArray("checks"))) {
                for (JsonObject group : objects(check.getAsJsonArray("details"))) {
                    if (str(group, "id").equals(p.get("id"))) {
                        item = find(group.getAsJsonArray("target"), "id", p.get("optionId"));
                    }
                }
            }
        }
        if (item == null) {
            return fail("no such item");
        }
        int cost = num(str(item, kind.equals("sendGift") ? "credits" : "coin"), 0);
        int coins = num(str(user, "china_coin"), 0);
        if (cost > coins) {
            return status("104", "中华币不足");
        }
        // Coins are checked before choose runs and deducted only when choose answers code "0", so
        // a refused repeat bet costs nothing. The answer passed on is choose's own.
        JsonObject answer = choose(p, kind);
        if ("0".equals(str(answer, CODE))) {
            user.addProperty("china_coin", String.valueOf(coins - cost));
            record(p.get("sid"), "coin", -cost, kind);
        }
        return answer;
    }

    private JsonObject upload(String uuid) {
        JsonObject entity = merge(new JsonObject(), data.getAsJsonObject("upload"));
        // host:port/path, without the scheme: the app puts "http://" before it
        entity.addProperty("http_upload_url", b.url().replace("http://", "") + "/upload/" + uuid);
        entity.addProperty("video_uuid", uuid);
        return with(with(ok(), "code", new JsonPrimitive(100)), "data", entity);
    }
}
