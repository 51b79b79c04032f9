// Stand-in for the Hyphenate chat SDK: a group held in memory by EMGroupManager. The getters
// return copies; changes go through EMGroupManager.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMGroup {
    final String groupId;
    String groupName;
    String description;
    String owner;
    int maxUsers;
    // Plain members: the owner and the admins are not in this list
    final List<String> members = new ArrayList<>();
    final List<String> adminList = new ArrayList<>();
    final List<String> blackList = new ArrayList<>();
    // user -> time (ms) the mute ends
    final Map<String, Long> muteUntil = new HashMap<>();

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        synchronized (EMClient.LOCK) {
            return groupName;
        }
    }

    public String getDescription() {
        synchronized (EMClient.LOCK) {
            return description;
        }
    }

    public String getOwner() {
        synchronized (EMClient.LOCK) {
            return owner;
        }
    }

    public List<String> getMembers() {
        synchronized (EMClient.LOCK) {
            return new ArrayList<>(members);
        }
    }

    public List<String> getAdminList() {
        synchronized (EMClient.LOCK) {
            return new ArrayList<>(adminList);
        }
    }

    public List<String> getBlackList() {
        synchronized (EMClient.LOCK) {
            return new ArrayList<>(blackList);
        }
    }

    // Users whose mute has not ended yet
    public List<String> getMuteList() {
        synchronized (EMClient.LOCK) {
            List<String> list = new ArrayList<>();
            for (String user : muteUntil.keySet()) {
                if (isMuted(user)) {
                    list.add(user);
                }
            }
            return list;
        }
    }

    // Owner, admins or plain member
    boolean isInGroup(String user) {
        return user != null && (user.equals(owner) || adminList.contains(user) || members.contains(user));
    }

    boolean isMuted(String user) {
        Long until = muteUntil.get(user);
        return until != null && until > System.currentTimeMillis();
    }

    // Everyone in the group, owner first
    List<String> allUsers() {
        List<String> list = new ArrayList<>();
        list.add(owner);
        list.addAll(adminList);
        list.addAll(members);
        return list;
    }

    // Takes the user out of every role
    void removeUser(String user) {
        members.remove(user);
        adminList.remove(user);
        muteUntil.remove(user);
    }
}
