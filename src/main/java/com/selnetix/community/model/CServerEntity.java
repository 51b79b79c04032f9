/*
 * Serializable mutable holder of one serve record, with ids, name, description, logo and two long
 * timestamps, each behind an unchecked getter and setter.
 */
package com.selnetix.community.model;

import java.io.Serializable;

public class CServerEntity implements Serializable{

	private long createTime;
    /**
     * A plain int, 0 until set.
     */
    private int parentId;
    private String serveDesc;
    private int serveId;
    private String serveName;
    private String serveLogo;
    private long updateTime;
    
	public String getServeLogo() {
		return serveLogo;
	}
	public void setServeLogo(String serveLogo) {
		this.serveLogo = serveLogo;
	}
	/**
	 * setCreateTime and setUpdateTime take an int that is widened to the long field, so only
	 * values within the int range can be stored through them even though the getters return long.
	 */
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
	public long getCreateTime() {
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
	public long getUpdateTime() {
		return updateTime;
	}

}
