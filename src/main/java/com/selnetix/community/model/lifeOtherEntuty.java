/*
 * Holds one service entry as plain properties, with a getter and setter for each and no other
 * logic; setters are declared before getters, apart from the serveLogo pair at the end. It
 * implements Serializable, and its Strings read null and its ints 0 until set.
 */
package com.selnetix.community.model;

import java.io.Serializable;

public class lifeOtherEntuty implements Serializable {
private String cityCode;
/**
 * createTime and updateTime are ints, so they cannot exceed 2147483647.
 */
private int createTime;
private int parentId;
private String serveDesc;
private int serveId;
private String serveName;
private int updateTime;
private String serveLogo;

public void setCityCode(String cityCode) {
this.cityCode = cityCode;
}

public void setCreateTime(int createTime) {
this.createTime = createTime;
}

public void setParentId(int parentId) {
this.parentId = parentId;
}

public void setServeDesc(String serveDesc) {
this.serveDesc = serveDesc;
}

public void setServeId(int serveId) {
this.serveId = serveId;
}

public void setServeName(String serveName) {
this.serveName = serveName;
}

public void setUpdateTime(int updateTime) {
this.updateTime = updateTime;
}

public String getCityCode() {
return cityCode;
}

public int getCreateTime() {
return createTime;
}

public int getParentId() {
return parentId;
}

public String getServeDesc() {
return serveDesc;
}

public int getServeId() {
return serveId;
}

public String getServeName() {
return serveName;
}

public int getUpdateTime() {
return updateTime;
}

public String getServeLogo() {
    return serveLogo;
}

public void setServeLogo(String serveLogo) {
    this.serveLogo = serveLogo;
}
}
