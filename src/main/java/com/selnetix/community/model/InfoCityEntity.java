/*
 * Serializable bean for city and area text plus four public string fields named his and now, read
 * and written through plain getters and setters. No method checks or derives any value.
 */
package com.selnetix.community.model;

import java.io.Serializable;

public class InfoCityEntity implements Serializable {
	private String hiscity = "";
	private String nowcity = "";
	private String area = "";
	private String detailarea = "";
	private String address = "";
	/**
	 * These four fields are public and start null, unlike the five private text fields above,
	 * which start empty. Callers can get null from their getters or by direct field access.
	 */
	public String hislnt;
	public String hislat;
	public String nowlnt;
	public String nowlat;

	public String getHiscity() {
		return hiscity;
	}

	public void setHiscity(String hiscity) {
		this.hiscity = hiscity;
	}

	public String getNowcity() {
		return nowcity;
	}

	public void setNowcity(String nowcity) {
		this.nowcity = nowcity;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getDetailarea() {
		return detailarea;
	}

	public void setDetailarea(String detailarea) {
		this.detailarea = detailarea;
	}

	public String getHislnt() {
		return hislnt;
	}

	public void setHislnt(String hislnt) {
		this.hislnt = hislnt;
	}

	public String getHislat() {
		return hislat;
	}

	public void setHislat(String hislat) {
		this.hislat = hislat;
	}

	public String getNowlnt() {
		return nowlnt;
	}

	public void setNowlnt(String nowlnt) {
		this.nowlnt = nowlnt;
	}

	public String getNowlat() {
		return nowlat;
	}

	public void setNowlat(String nowlat) {
		this.nowlat = nowlat;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
