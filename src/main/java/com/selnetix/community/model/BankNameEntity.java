package com.selnetix.community.model;

import java.util.List;

/**
 * Wraps a response body whose banklist holds bank names as plain strings. Both respbody and
 * banklist stay null until set, so reaching the list needs two null checks.
 */
public class BankNameEntity {

    private RespbodyBean respbody;

    public RespbodyBean getRespbody() {
        return respbody;
    }

    public void setRespbody(RespbodyBean respbody) {
        this.respbody = respbody;
    }

    public static class RespbodyBean {

        private List<String> banklist;

        public List<String> getBanklist() {
            return banklist;
        }

        public void setBanklist(List<String> banklist) {
            this.banklist = banklist;
        }
    }
}
