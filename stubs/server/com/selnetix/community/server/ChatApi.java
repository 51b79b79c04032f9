// Part of the backend replacement (stubs/server): group chat and friends. Groups are kept here
// (profile, owner, admins, members, mutes, blacklist) and mirrored into the in-process Hyphenate
// stand-in, as the app's server keeps the chat server's groups in step with its own.
package com.selnetix.community.server;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.exceptions.HyphenateException;
import com.selnetix.community.httpUtils.ApiEndpoints;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.selnetix.community.server.BackendServer.fail;
import static com.selnetix.community.server.BackendServer.ok;

public class ChatApi {

    /** Roles, as the member list reports them. */
    static final int NONE = -1, MEMBER = 0, ADMIN = 1, OWNER = 2;

    /** One group: its profile as the screens parse it, and who is in it. */
    public static class Group {
        public final JSONObject info = new JSONObject();
        public int owner;
        public final List<Integer> admins = new ArrayList<>();
        public final List<Integer> members = new ArrayList<>();
        /** user -> time (ms) the mute ends */
        public final Map<Integer, Long> muteUntil = new LinkedHashMap<>();
        public final List<Integer> blacklist = new ArrayList<>();

        public String huanxinId() {
            return info.getString("huanxinId");
        }

        int role(int user) {
            return user == owner ? OWNER : admins.contains(user) ? ADMIN : members.contains(user) ? MEMBER : NONE;
        }

        /** Owner first, then the admins, then the members. */
        List<Integer> all() {
            List<Integer> list = new ArrayList<>();
            list.add(owner);
            list.addAll(admins);
            list.addAll(members);
            return list;
        }

        long expire(int user) {
            Long until = muteUntil.get(user);
            return until != null && until > System.currentTimeMillis() ? until : 0;
        }

        void remove(int user) {
            admins.remove((Integer) user);
            members.remove((Integer) user);
            muteUntil.remove(user);
        }
    }

    private final BackendServer server;
    /** Every group, oldest first. */
    public final List<Group> groups = new ArrayList<>();
    /** Friendships, kept both ways: user -> friends. */
    public final Map<Integer, Set<Integer>> friends = new LinkedHashMap<>();
    /** Friend requests waiting for an answer: {from, to, remark}. */
    public final List<JSONObject> applies = new ArrayList<>();
    /** "user:groupChatId" of the groups each user pinned to the top. */
    public final Set<String> sticks = new HashSet<>();
    private int nextGroupChatId = 1;

    public ChatApi(BackendServer server) {
        this.server = server;
    }

    public void register() {
        server.chat = this;
        registerGroups();
        registerMembers();
        registerFriends();
    }

    private void registerGroups() {
        server.on(ApiEndpoints.groupInterestLabelUrl, req -> ok(server.data.getJSONArray("chatLabels")));
        server.on(ApiEndpoints.groupCreateUrl, req -> {
            if (req.userId == null) return fail(1, "请先登录");
            String name = req.p("groupChatName");
            if (empty(name)) return fail(1, "请输入群名");
            if (empty(req.p("groupChatDesc"))) return fail(1, "请输入群简介");
            if (!req.files.containsKey("filePath")) return fail(1, "请选择群头像");
            if (empty(req.p("cityName"))) return fail(1, "请选择城市或小区");
            // The chat server makes the signed-in chat user the owner: it must be the requester.
            if (!String.valueOf(req.userId).equals(EMClient.getInstance().getCurrentUser())) return fail(1, "聊天服务未登录");
            EMGroupManager.EMGroupOptions options = new EMGroupManager.EMGroupOptions();
            options.maxUsers = req.i("maxNumber", 2000);
            EMGroup emGroup;
            try {
                emGroup = EMClient.getInstance().groupManager().createGroup(name, req.p("groupChatDesc"), null, "", options);
            } catch (HyphenateException e) {
                return fail(1, e.getMessage());
            }
            Group group = new Group();
            group.owner = req.userId;
            int id = nextGroupChatId++;
            JSONObject info = group.info;
            info.put("groupChatId", id);
            info.put("huanxinId", Long.parseLong(emGroup.getGroupId()));
            info.put("groupOrChat", 0);
            info.put("groupChatName", name);
            info.put("groupChatDesc", req.p("groupChatDesc"));
            info.put("avatar", ApiEndpoints.communityHost + "/upload/group/" + id + ".jpg");
            info.put("maxNumber", options.maxUsers);
            info.put("owner", req.userId);
            int labelId = req.i("labelId", 0);
            info.put("labelId", labelId);
            info.put("labelTitle", labelTitle(labelId));
            info.put("districtType", req.i("districtType", 0));
            info.put("poiId", req.i("poiId", 0));
            info.put("poiTitle", req.p("poiTitle"));
            info.put("cityCode", req.i("cityCode", 0));
            info.put("cityName", req.p("cityName"));
            info.put("latitude", req.d("latitude", 0));
            info.put("longitude", req.d("longitude", 0));
            info.put("groupPublic", "true".equals(req.p("groupPublic")));
            info.put("approval", "true".equals(req.p("approval")));
            info.put("allowinvites", !"false".equals(req.p("allowinvites")));
            info.put("createTime", System.currentTimeMillis());
            info.put("updatedTime", System.currentTimeMillis());
            groups.add(group);
            return ok(view(group));
        });
        // Keyword: name, description or label anywhere; none: the groups of the city, nearest first.
        server.on(ApiEndpoints.groupSearchUrl, req -> {
            String keyword = req.p("keyword") == null ? "" : req.p("keyword").trim();
            int cityCode = req.i("cityCode", 0);
            double lat = req.d("latitude", Double.NaN), lng = req.d("longitude", Double.NaN);
            List<JSONObject> found = new ArrayList<>();
            for (Group group : groups) {
                JSONObject info = group.info;
                boolean match = keyword.isEmpty()
                        ? cityCode == 0 || cityCode == info.getIntValue("cityCode")
                        : (info.getString("groupChatName") + info.getString("groupChatDesc") + info.getString("labelTitle")).contains(keyword);
                if (!match) continue;
                JSONObject out = view(group);
                out.put("distance", Double.isNaN(lat) || Double.isNaN(lng) ? 0
                        : Math.round(req.km(info) * 10) / 10.0);
                found.add(out);
            }
            found.sort((a, b) -> Double.compare(a.getDoubleValue("distance"), b.getDoubleValue("distance")));
            int size = req.i("maxResults", 10), from = (req.i("currentPage", 1) - 1) * size;
            return ok(array(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))));
        });
        server.on(ApiEndpoints.groupDetailUrl, req -> {
            Group group = byChatId(req.i("groupChatId", -1));
            return group == null ? fail(1, "群不存在") : ok(view(group));
        });
        // The requester's groups, pinned ones first, then the newest.
        server.on(ApiEndpoints.groupMyChatsUrl, req -> {
            if (req.userId == null) return fail(1, "请先登录");
            List<JSONObject> mine = new ArrayList<>();
            for (Group group : groups) {
                if (group.role(req.userId) == NONE) continue;
                JSONObject out = view(group);
                out.put("stickState", sticks.contains(req.userId + ":" + group.info.getIntValue("groupChatId")));
                mine.add(out);
            }
            Collections.reverse(mine);
            mine.sort((a, b) -> Boolean.compare(b.getBooleanValue("stickState"), a.getBooleanValue("stickState")));
            return ok(array(mine));
        });
        server.on(ApiEndpoints.groupUpdateDetailsUrl, req -> {
            Group group = byHuanxinId(req.p("huanxinId"));
            if (group == null) return fail(1, "群不存在");
            if (req.userId == null || group.role(req.userId) != OWNER) return fail(1, "您非群主，无修改群资料权限");
            String name = req.p("groupChatName");
            if (empty(name)) return fail(1, "请输入群名");
            if (empty(req.p("groupChatDesc"))) return fail(1, "请输入群简介");
            try {
                EMClient.getInstance().groupManager().changeGroupName(group.huanxinId(), name);
            } catch (HyphenateException e) {
                return fail(1, e.getMessage());
            }
            group.info.put("groupChatName", name);
            group.info.put("groupChatDesc", req.p("groupChatDesc"));
            if (req.files.containsKey("file")) {
                group.info.put("avatar", ApiEndpoints.communityHost + "/upload/group/" + group.info.get("groupChatId")
                        + "_" + System.currentTimeMillis() + ".jpg");
            }
            group.info.put("updatedTime", System.currentTimeMillis());
            return ok(null);
        });
        server.on(ApiEndpoints.groupSetStickUrl, req -> {
            if (req.userId == null) return fail(1, "请先登录");
            for (int id : ids(req.p("groupChatIds"))) {
                Group group = byChatId(id);
                if (group == null || group.role(req.userId) == NONE) return fail(1, "您不在该群中");
                if ("true".equals(req.p("stickState"))) {
                    sticks.add(req.userId + ":" + id);
                } else {
                    sticks.remove(req.userId + ":" + id);
                }
            }
            return ok(null);
        });
    }

    private void registerMembers() {
        server.on(ApiEndpoints.groupSelectFourMembersUrl, req -> {
            Group group = byHuanxinId(req.p("huanxinId"));
            if (group == null) return fail(1, "群不存在");
            JSONObject out = view(group);
            JSONArray cusers = new JSONArray();
            for (int user : group.all()) {
                if (cusers.size() < 4) cusers.add(user(user));
            }
            out.put("cusers", cusers);
            out.put("stickState", req.userId != null && sticks.contains(req.userId + ":" + group.info.getIntValue("groupChatId")));
            return ok(out);
        });
        server.on(ApiEndpoints.groupSelectAllMembersUrl, req -> {
            Group group = byHuanxinId(req.p("huanxinId"));
            if (group == null) return fail(1, "群不存在");
            JSONObject out = view(group);
            JSONArray owners = new JSONArray(), admins = new JSONArray(), normals = new JSONArray();
            owners.add(user(group.owner));
            for (int user : group.admins) admins.add(member(group, user));
            for (int user : group.members) normals.add(member(group, user));
            out.put("ownerCusers", owners);
            out.put("adminCusers", admins);
            out.put("normalCusers", normals);
            out.put("role", req.userId == null ? NONE : group.role(req.userId));
            return ok(out);
        });
        // No members: the requester joins. Members: the requester invites them.
        server.on(ApiEndpoints.groupAddUsersUrl, req -> {
            if (req.userId == null) return fail(1, "请先登录");
            Group group = byHuanxinId(req.p("huanxinId"));
            if (group == null) return fail(1, "群不存在");
            List<Integer> users = req.p("members") == null ? Collections.singletonList(req.userId) : ids(req.p("members"));
            if (users.isEmpty()) return fail(1, "至少选择一位好友");
            boolean join = users.size() == 1 && users.get(0).equals(req.userId);
            if (join && group.role(req.userId) != NONE) return fail(1, "您已在该群中");
            if (!join) {
                int role = group.role(req.userId);
                if (role == NONE) return fail(1, "您不在该群中");
                if (role == MEMBER && !group.info.getBooleanValue("allowinvites")) return fail(1, "仅群主和管理员可以邀请");
            }
            List<String> names = new ArrayList<>();
            for (int user : users) {
                if (server.users.byId(user) == null) return fail(1, "用户不存在");
                if (group.blacklist.contains(user)) return fail(1, join ? "您已被该群拉黑" : "该用户已被拉黑");
                names.add(String.valueOf(user));
            }
            try {
                EMClient.getInstance().groupManager().addUsersToGroup(group.huanxinId(), names.toArray(new String[0]));
            } catch (HyphenateException e) {
                return fail(1, e.getMessage());
            }
            for (int user : users) {
                if (group.role(user) == NONE) group.members.add(user);
            }
            return ok(null);
        });
        // No members: the requester quits. Members: they are kicked.
        server.on(ApiEndpoints.groupRemoveUsersUrl, req -> {
            Group group = byHuanxinId(req.p("huanxinId"));
            JSONObject refused = check(req, group, req.p("members") == null ? null : ids(req.p("members")), true);
            if (refused != null) return refused;
            if (req.p("members") == null && req.userId == group.owner) return fail(1, "群主不能退出群聊");
            List<Integer> users = req.p("members") == null ? Collections.singletonList(req.userId) : ids(req.p("members"));
            try {
                for (int user : users) EMClient.getInstance().groupManager().removeUserFromGroup(group.huanxinId(), "" + user);
            } catch (HyphenateException e) {
                return fail(1, e.getMessage());
            }
            for (int user : users) group.remove(user);
            return ok(null);
        });
        server.on(ApiEndpoints.groupAddMuteUrl, req -> {
            Group group = byHuanxinId(req.p("huanxinId"));
            List<Integer> users = ids(req.p("members"));
            JSONObject refused = check(req, group, users, true);
            if (refused != null) return refused;
            long duration = req.p("muteDuration") == null ? 0 : Long.parseLong(req.p("muteDuration"));
            if (duration <= 0) return fail(1, "禁言时长错误");
            try {
                EMClient.getInstance().groupManager().muteGroupMembers(group.huanxinId(), names(users), duration);
            } catch (HyphenateException e) {
                return fail(1, e.getMessage());
            }
            for (int user : users) group.muteUntil.put(user, System.currentTimeMillis() + duration);
            return ok(null);
        });
        server.on(ApiEndpoints.groupRemoveMuteUrl, req -> {
            Group group = byHuanxinId(req.p("huanxinId"));
            List<Integer> users = ids(req.p("members"));
            JSONObject refused = check(req, group, users, true);
            if (refused != null) return refused;
            try {
                EMClient.getInstance().groupManager().unMuteGroupMembers(group.huanxinId(), names(users));
            } catch (HyphenateException e) {
                return fail(1, e.getMessage());
            }
            for (int user : users) group.muteUntil.remove(user);
            return ok(null);
        });
        // The users leave the group (if still in it) and may not come back.
        server.on(ApiEndpoints.groupBatchBlockUrl, req -> {
            Group group = byHuanxinId(req.p("huanxinId"));
            List<Integer> users = ids(req.p("members"));
            JSONObject refused = check(req, group, users, false);
            if (refused != null) return refused;
            try {
                for (int user : users) EMClient.getInstance().groupManager().blockUser(group.huanxinId(), "" + user);
            } catch (HyphenateException e) {
                return fail(1, e.getMessage());
            }
            for (int user : users) {
                group.remove(user);
                if (!group.blacklist.contains(user)) group.blacklist.add(user);
            }
            return ok(null);
        });
        server.on(ApiEndpoints.groupAdminToNormalUrl, req -> {
            Group group = byHuanxinId(req.p("huanxinId"));
            int admin = req.i("oldAdmin", -1);
            JSONObject refused = check(req, group, Collections.singletonList(admin), true);
            if (refused != null) return refused;
            if (group.role(admin) != ADMIN) return fail(1, "该用户不是管理员");
            try {
                EMClient.getInstance().groupManager().removeGroupAdmin(group.huanxinId(), "" + admin);
            } catch (HyphenateException e) {
                return fail(1, e.getMessage());
            }
            group.admins.remove((Integer) admin);
            group.members.add(admin);
            return ok(null);
        });
    }

    private void registerFriends() {
        server.on(ApiEndpoints.friendPublicUrl, req -> {
            if (req.userId == null) return fail(1, "请先登录");
            JSONArray list = new JSONArray();
            for (int friend : friendsOf(req.userId)) list.add(user(friend));
            JSONObject data = new JSONObject();
            data.put("friendVoList", list);
            // Nothing in the app marks a friend as special.
            data.put("specialFriendVoList", new JSONArray());
            return ok(data);
        });
        server.on(ApiEndpoints.friendAddUrl, req -> {
            if (req.userId == null) return fail(1, "请先登录");
            int friend = req.i("friendId", -1);
            if (server.users.byId(friend) == null) return fail(1, "用户不存在");
            if (friend == req.userId) return fail(1, "不能添加自己为好友");
            if (friendsOf(req.userId).contains(friend)) return fail(1, "对方已是您的好友");
            JSONObject apply = apply(req.userId, friend);
            if (apply == null) {
                apply = new JSONObject();
                apply.put("from", req.userId);
                apply.put("to", friend);
                applies.add(apply);
            }
            apply.put("remark", req.p("remark"));
            return ok(null);
        });
        server.on(ApiEndpoints.friendApplyListUrl, req -> {
            if (req.userId == null) return fail(1, "请先登录");
            JSONArray list = new JSONArray();
            for (JSONObject apply : applies) {
                if (apply.getIntValue("to") != req.userId) continue;
                JSONObject out = user(apply.getIntValue("from"));
                out.put("remark", apply.get("remark"));
                list.add(out);
            }
            return ok(list);
        });
        // friendAgreeUrl + the applicant's id
        server.onPrefix(ApiEndpoints.friendAgreeUrl, req -> {
            if (req.userId == null) return fail(1, "请先登录");
            int from = parseInt(req.rest);
            JSONObject apply = apply(from, req.userId);
            if (apply == null) return fail(1, "好友申请不存在");
            applies.remove(apply);
            applies.remove(apply(req.userId, from));
            friendsOf(req.userId).add(from);
            friendsOf(from).add(req.userId);
            return ok(null);
        });
        // friendDeleteUrl + the friend's id
        server.onPrefix(ApiEndpoints.friendDeleteUrl, req -> {
            if (req.userId == null) return fail(1, "请先登录");
            int friend = parseInt(req.rest);
            if (!friendsOf(req.userId).remove(friend)) return fail(1, "对方不是您的好友");
            friendsOf(friend).remove(req.userId);
            return ok(null);
        });
        // chatUserUrl + a user's id: isFriend 1 with status 2 (friends) or 1 (asked, waiting)
        server.onPrefix(ApiEndpoints.chatUserUrl, req -> {
            if (req.userId == null) return fail(1, "请先登录");
            int other = parseInt(req.rest);
            if (server.users.byId(other) == null) return fail(1, "用户不存在");
            boolean friend = friendsOf(req.userId).contains(other);
            boolean asked = apply(req.userId, other) != null;
            JSONObject data = new JSONObject();
            data.put("isFriend", friend || asked ? 1 : 0);
            data.put("isSpecialFriend", 0);
            data.put("status", friend ? 2 : asked ? 1 : 0);
            return ok(data);
        });
    }

    /** Makes a member an admin; nothing in the app does it (the chat server's console would). */
    public void addAdmin(long huanxinId, int user) throws HyphenateException {
        Group group = byHuanxinId("" + huanxinId);
        EMClient.getInstance().groupManager().addGroupAdmin(group.huanxinId(), "" + user);
        group.members.remove((Integer) user);
        group.admins.add(user);
    }

    public Group byHuanxinId(String huanxinId) {
        for (Group group : groups) {
            if (group.huanxinId().equals(huanxinId)) return group;
        }
        return null;
    }

    Group byChatId(int groupChatId) {
        for (Group group : groups) {
            if (group.info.getIntValue("groupChatId") == groupChatId) return group;
        }
        return null;
    }

    /**
     * Null when the requester may act on the users: an owner on admins and members, an admin on
     * members. With inGroup the users must still be in the group. users null: the requester himself.
     */
    private JSONObject check(BackendServer.Req req, Group group, List<Integer> users, boolean inGroup) {
        if (req.userId == null) return fail(1, "请先登录");
        if (group == null) return fail(1, "群不存在");
        int role = group.role(req.userId);
        if (role == NONE) return fail(1, "您不在该群中");
        if (users == null) return null;
        if (users.isEmpty()) return fail(1, "请选择群成员");
        for (int user : users) {
            int target = group.role(user);
            if (target == NONE && inGroup) return fail(1, "该用户不在群中");
            if (role == MEMBER || target >= role) return fail(1, "您无权操作该成员");
        }
        return null;
    }

    /** The profile fields every group screen parses, with the member count and the owner's name. */
    private JSONObject view(Group group) {
        JSONObject out = new JSONObject(new LinkedHashMap<>(group.info));
        out.put("memberNumber", group.all().size());
        JSONObject owner = server.users.byId(group.owner);
        out.put("ownerName", owner == null ? "" : owner.getString("userName"));
        out.put("ownerIsAuth", owner == null ? 0 : owner.getIntValue("isAuthName"));
        return out;
    }

    private JSONObject user(int userId) {
        JSONObject user = server.users.byId(userId);
        JSONObject out = new JSONObject();
        out.put("userId", userId);
        out.put("userName", user == null ? "" : user.getString("userName"));
        out.put("lavatar", user == null ? "" : user.getString("lavatar"));
        out.put("avatar", out.get("lavatar"));
        out.put("isAuthName", user == null ? 0 : user.getIntValue("isAuthName"));
        out.put("phone", user == null ? "" : user.getString("phone"));
        return out;
    }

    private JSONObject member(Group group, int userId) {
        JSONObject out = user(userId);
        out.put("expire", group.expire(userId));
        return out;
    }

    private Set<Integer> friendsOf(int user) {
        Set<Integer> set = friends.get(user);
        if (set == null) {
            set = new java.util.LinkedHashSet<>();
            friends.put(user, set);
        }
        return set;
    }

    private JSONObject apply(int from, int to) {
        for (JSONObject apply : applies) {
            if (apply.getIntValue("from") == from && apply.getIntValue("to") == to) return apply;
        }
        return null;
    }

    private String labelTitle(int labelId) {
        for (Object o : server.data.getJSONArray("chatLabels")) {
            if (((JSONObject) o).getIntValue("labelId") == labelId) return ((JSONObject) o).getString("title");
        }
        return "";
    }

    /** "[12, 34]" or "12" as ids; nothing that is not a number. */
    private static List<Integer> ids(String text) {
        List<Integer> ids = new ArrayList<>();
        if (text == null) return ids;
        for (String part : text.replaceAll("[\\[\\]\\s]", "").split(",")) {
            if (!part.isEmpty()) ids.add(parseInt(part));
        }
        return ids;
    }

    private static List<String> names(List<Integer> users) {
        List<String> names = new ArrayList<>();
        for (int user : users) names.add("" + user);
        return names;
    }

    private static JSONArray array(List<JSONObject> items) {
        JSONArray out = new JSONArray();
        out.addAll(items);
        return out;
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
