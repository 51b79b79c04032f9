// Stand-in for the Hyphenate chat SDK: groups and their members (owner, admins, members,
// blacklist, mutes), kept in memory for the whole process. Calls act at once, as the caller's
// role is the backend's business (it checks it before calling).
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups live in one static map that every instance shares, kept in creation order. Each public
 * call takes EMClient.LOCK and changes that map directly, while the Hyphenate SDK sends its group
 * calls to its server as blocking requests.
 */
public class EMGroupManager {
    private static final Map<String, EMGroup> groups = new LinkedHashMap<>();
    // Group ids are numbers, as the backend keeps them as huanxinId (long)
    private static long nextGroupId = 100000000001L;

    public static class EMGroupOptions {
        public int maxUsers = 200;
    }

    EMGroupManager() {
    }

    // Groups are already in memory
    public void loadAllGroups() {
    }

    // The groups the signed-in user is in
    public List<EMGroup> getAllGroups() {
        synchronized (EMClient.LOCK) {
            String user = EMClient.getInstance().getCurrentUser();
            List<EMGroup> list = new ArrayList<>();
            for (EMGroup group : groups.values()) {
                if (group.isInGroup(user)) {
                    list.add(group);
                }
            }
            return list;
        }
    }

    // null for an unknown id
    public EMGroup getGroup(String groupId) {
        synchronized (EMClient.LOCK) {
            return groups.get(groupId);
        }
    }

    /**
     * This only reads the in-memory map and throws GROUP_INVALID_ID for an unknown id, whereas the
     * Hyphenate SDK fetches the group from its server.
     */
    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        synchronized (EMClient.LOCK) {
            return find(groupId);
        }
    }

    // The signed-in user becomes the owner
    public EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason, EMGroupOptions option) throws HyphenateException {
        synchronized (EMClient.LOCK) {
            String owner = signedIn();
            EMGroup group = new EMGroup(String.valueOf(nextGroupId++));
            group.groupName = groupName;
            group.description = desc;
            group.owner = owner;
            group.maxUsers = option != null ? option.maxUsers : new EMGroupOptions().maxUsers;
            groups.put(group.groupId, group);
            if (allMembers != null) {
                addUsers(group, allMembers);
            }
            return group;
        }
    }

    public void addUsersToGroup(String groupId, String[] newmembers) throws HyphenateException {
        synchronized (EMClient.LOCK) {
            addUsers(find(groupId), newmembers);
        }
    }

    public void removeUserFromGroup(String groupId, String username) throws HyphenateException {
        synchronized (EMClient.LOCK) {
            EMGroup group = find(groupId);
            checkRemovable(group, username);
            group.removeUser(username);
        }
    }

    // Keeps the user out of the group (also one already removed)
    public void blockUser(String groupId, String username) throws HyphenateException {
        synchronized (EMClient.LOCK) {
            EMGroup group = find(groupId);
            if (username.equals(group.owner)) {
                throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "Owner can not be blocked");
            }
            group.removeUser(username);
            if (!group.blackList.contains(username)) {
                group.blackList.add(username);
            }
        }
    }

    // duration in milliseconds
    public EMGroup muteGroupMembers(String groupId, List<String> muteMembers, long duration) throws HyphenateException {
        synchronized (EMClient.LOCK) {
            EMGroup group = find(groupId);
            for (String user : muteMembers) {
                checkMember(group, user);
            }
            for (String user : muteMembers) {
                group.muteUntil.put(user, System.currentTimeMillis() + duration);
            }
            return group;
        }
    }

    public EMGroup unMuteGroupMembers(String groupId, List<String> members) throws HyphenateException {
        synchronized (EMClient.LOCK) {
            EMGroup group = find(groupId);
            for (String user : members) {
                group.muteUntil.remove(user);
            }
            return group;
        }
    }

    public EMGroup addGroupAdmin(String groupId, String admin) throws HyphenateException {
        synchronized (EMClient.LOCK) {
            EMGroup group = find(groupId);
            checkMember(group, admin);
            if (admin.equals(group.owner)) {
                throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "Owner can not be admin");
            }
            if (!group.adminList.contains(admin)) {
                group.members.remove(admin);
                group.adminList.add(admin);
            }
            return group;
        }
    }

    // The admin becomes a plain member
    public EMGroup removeGroupAdmin(String groupId, String admin) throws HyphenateException {
        synchronized (EMClient.LOCK) {
            EMGroup group = find(groupId);
            if (!group.adminList.remove(admin)) {
                throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "User is not admin");
            }
            group.members.add(admin);
            return group;
        }
    }

    public void changeGroupName(String groupId, String changedGroupName) throws HyphenateException {
        synchronized (EMClient.LOCK) {
            find(groupId).groupName = changedGroupName;
        }
    }

    public void destroyGroup(String groupId) throws HyphenateException {
        synchronized (EMClient.LOCK) {
            find(groupId);
            groups.remove(groupId);
        }
    }

    // The signed-in user joins; a blacklisted user or a full group is refused
    public void joinGroup(String groupId) throws HyphenateException {
        synchronized (EMClient.LOCK) {
            EMGroup group = find(groupId);
            String user = signedIn();
            if (group.isInGroup(user)) {
                throw new HyphenateException(EMError.GROUP_ALREADY_JOINED, "User is already in group");
            }
            addUsers(group, new String[]{user});
        }
    }

    // The signed-in user leaves; the owner can only destroy the group
    public void leaveGroup(String groupId) throws HyphenateException {
        synchronized (EMClient.LOCK) {
            EMGroup group = find(groupId);
            String user = signedIn();
            checkRemovable(group, user);
            group.removeUser(user);
        }
    }

    private static EMGroup find(String groupId) throws HyphenateException {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "Invalid group id: " + groupId);
        }
        return group;
    }

    private static String signedIn() throws HyphenateException {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
        }
        return user;
    }

    // Users already in the group are skipped; all or none are added
    private static void addUsers(EMGroup group, String[] users) throws HyphenateException {
        List<String> added = new ArrayList<>();
        for (String user : users) {
            if (group.blackList.contains(user)) {
                throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "User is in group blacklist: " + user);
            }
            if (!group.isInGroup(user) && !added.contains(user)) {
                added.add(user);
            }
        }
        if (group.allUsers().size() + added.size() > group.maxUsers) {
            throw new HyphenateException(EMError.GROUP_MEMBERS_FULL, "Group is full");
        }
        group.members.addAll(added);
    }

    private static void checkMember(EMGroup group, String user) throws HyphenateException {
        if (!group.isInGroup(user)) {
            throw new HyphenateException(EMError.GROUP_NOT_JOINED, "User is not in group: " + user);
        }
    }

    // The owner can't be removed
    private static void checkRemovable(EMGroup group, String user) throws HyphenateException {
        checkMember(group, user);
        if (user.equals(group.owner)) {
            throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "Owner can not leave the group");
        }
    }
}
