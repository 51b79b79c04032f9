/*
 * Constants for passing list changes: three extra keys, action codes 1 to 3, and result code 11.
 */
package com.selnetix.community.model;

public final class ListModify {
    /**
     * 增加、修改、删除
     */
    public static final String ID = "ID";
    public static final String DATA = "DATA";
    public static final String TYPE = "TYPE";
    public static final int Add = 1;
    public static final int Edit = 2;
    public static final int Delete = 3;
    public static final int RESULT_EDIT_LIST=11;
}
