/*
 * Holds one invite code string, null until set and stored without checks.
 */
package com.selnetix.community.model;

public class ShareCodeVo {

    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
