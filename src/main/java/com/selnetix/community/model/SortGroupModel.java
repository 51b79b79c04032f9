/*
 * Holds one entry for a sorted list: a name, a user id, an avatar, an int isauther, two display
 * flags, an expire value and sortLetters. Values come either from the eight-argument constructor
 * or from setters on an empty instance, and toString prints only name and sortLetters.
 */
package com.selnetix.community.model;

import java.io.Serializable;

public class SortGroupModel implements Serializable {

    private String name;//显示的数据
    private String userid;
    private String avater;//头像
    private int isauther;
    private boolean isshowLong;
    /**
     * The no-argument constructor leaves expire at 0 and isMoreSlect false; the eight-argument
     * constructor overwrites both.
     */
    private long expire = 0;
    private boolean isMoreSlect = false;
    private String sortLetters;  //显示数据拼音的首字母

    public SortGroupModel() {
    }

    /**
     * Parameter order differs from field order: avater comes second, userid seventh, and the
     * booleans arrive as isshowLong then isMoreSlect. So new SortGroupModel("Ann", "av", 1, true,
     * false, 0L, "42", "A") sets userid "42", isshowLong true and isMoreSlect false.
     */
    public SortGroupModel(String name, String avater, int isauther, boolean isshowLong, boolean isMoreSlect, long expire, String userid, String sortLetters) {
        this.name = name;
        this.userid = userid;
        this.avater = avater;
        this.isauther = isauther;
        this.isshowLong = isshowLong;
        this.expire = expire;
        this.isMoreSlect = isMoreSlect;
        this.sortLetters = sortLetters;
    }

    public boolean isMoreSlect() {
        return isMoreSlect;
    }

    public void setMoreSlect(boolean moreSlect) {
        isMoreSlect = moreSlect;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public boolean isshowLong() {
        return isshowLong;
    }

    public void setIsshowLong(boolean isshowLong) {
        this.isshowLong = isshowLong;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public int getIsauther() {
        return isauther;
    }

    public void setIsauther(int isauther) {
        this.isauther = isauther;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    @Override
    public String toString() {
        // For example, name "Ann" and sortLetters "A" print as SortModel{name='Ann',
        // sortLetters='A'}; the other six fields are left out.
        return "SortModel{" +
                "name='" + name + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                '}';
    }
}
