/*
 * Holds grantTitle, grantCode, grantDetail and numbered grant values together with price, image
 * path, ordering, deletion and start/stop time fields, plus an isSelect flag that starts false.
 * Every accessor stores or returns its value unchanged. Nothing checks ranges or relationships
 * between fields. The class is Serializable with no declared serialVersionUID, so any change to
 * its fields changes the derived identifier.
 */
package com.selnetix.community.model;

import java.io.Serializable;

public class PayMemberEntity implements Serializable {

    private String createAuthor;
    private long createTime;
    private String grantCode;

    private String grantDetail;
    /**
     * grantOne is an int while grantTwo, grantThr, grantFou and grantFiv are doubles. Code that
     * reads them together either widens grantOne or handles mixed types.
     */
    private double grantFiv;
    private double grantFou;
    private int grantId;
    private int grantOne;
    private double grantThr;
    private String grantTitle;
    private double grantTwo;
    private String imgPath;
    /**
     * isDel is an int rather than a boolean, and any value is stored as given.
     */
    private int isDel;
    private int orderbyCode;
    private int price;
    /**
     * startTime and stopTime are longs with no ordering check, so a stopTime earlier than
     * startTime is accepted.
     */
    private long startTime;
    private long stopTime;

    /**
     * Starts false on every new instance and changes only through setSelect. Because it is not
     * transient, Java serialization writes it along with the other fields.
     */
    private boolean isSelect = false;


    /**
     * Under JavaBeans naming, isSelect() and setSelect() form a boolean property called select,
     * not isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    public String getGrantTitle() {
        return grantTitle;
    }

    public void setGrantTitle(String grantTitle) {
        this.grantTitle = grantTitle;
    }

    public String getCreateAuthor() {
        return createAuthor;
    }

    public void setCreateAuthor(String createAuthor) {
        this.createAuthor = createAuthor;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getGrantCode() {
        return grantCode;
    }

    public void setGrantCode(String grantCode) {
        this.grantCode = grantCode;
    }

    public String getGrantDetail() {
        return grantDetail;
    }

    public void setGrantDetail(String grantDetail) {
        this.grantDetail = grantDetail;
    }

    public double getGrantFiv() {
        return grantFiv;
    }

    public void setGrantFiv(double grantFiv) {
        this.grantFiv = grantFiv;
    }

    public double getGrantFou() {
        return grantFou;
    }

    public void setGrantFou(double grantFou) {
        this.grantFou = grantFou;
    }

    public int getGrantId() {
        return grantId;
    }

    public void setGrantId(int grantId) {
        this.grantId = grantId;
    }

    public int getGrantOne() {
        return grantOne;
    }

    public void setGrantOne(int grantOne) {
        this.grantOne = grantOne;
    }

    public double getGrantThr() {
        return grantThr;
    }

    public void setGrantThr(double grantThr) {
        this.grantThr = grantThr;
    }

    public double getGrantTwo() {
        return grantTwo;
    }

    public void setGrantTwo(double grantTwo) {
        this.grantTwo = grantTwo;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getOrderbyCode() {
        return orderbyCode;
    }

    public void setOrderbyCode(int orderbyCode) {
        this.orderbyCode = orderbyCode;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }
}
