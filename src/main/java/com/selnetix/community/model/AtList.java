/*
 * Pairs a vpCode string with a list of AtlistEntity records. Each record carries province, city,
 * code, content, address, price, time, service fee and pay amount as strings, plus a score as an
 * int. The list is null until setAtlist is called.
 */
package com.selnetix.community.model;

import java.util.List;

public class AtList {
	private String vpCode;
	private List<AtlistEntity> atlist;

	public String getVpCode() {
		return vpCode;
	}

	public void setVpCode(String vpCode) {
		this.vpCode = vpCode;
	}

	public List<AtlistEntity> getAtlist() {
		return atlist;
	}

	public void setAtlist(List<AtlistEntity> atlist) {
		this.atlist = atlist;
	}

	/**
	 * Static, so entries can be built without an AtList instance.
	 */
	public static class AtlistEntity {

		public String getProvince() {
			return province;
		}


		public void setProvince(String province) {
			this.province = province;
		}


		public String getCity() {
			return city;
		}


		public void setCity(String city) {
			this.city = city;
		}

		/**
		 * province and city are declared below their accessors; field order has no effect on
		 * behaviour.
		 */
		private String province;
		
		private String city;

		private String atCode;
		private String atContent;
		private String atAddress;
		/**
		 * Prices and fees are strings, so nothing here rounds, sums or validates them.
		 */
		private String atPrice;
		/**
		 * Defaults to 0 when never set, which can't be told apart from a real score of 0.
		 */
		private int atScore;
		private String atTime;
		private String serviceFee;
		private String payAmount;

		public String getAtCode() {
			return atCode;
		}

		public void setAtCode(String atCode) {
			this.atCode = atCode;
		}

		public String getAtContent() {
			return atContent;
		}

		public void setAtContent(String atContent) {
			this.atContent = atContent;
		}

		public String getAtAddress() {
			return atAddress;
		}

		public void setAtAddress(String atAddress) {
			this.atAddress = atAddress;
		}

		public String getAtPrice() {
			return atPrice;
		}

		public void setAtPrice(String atPrice) {
			this.atPrice = atPrice;
		}

		public int getAtScore() {
			return atScore;
		}

		public void setAtScore(int atScore) {
			this.atScore = atScore;
		}

		public String getAtTime() {
			return atTime;
		}

		public void setAtTime(String atTime) {
			this.atTime = atTime;
		}

		public String getServiceFee() {
			return serviceFee;
		}

		public void setServiceFee(String serviceFee) {
			this.serviceFee = serviceFee;
		}

		public String getPayAmount() {
			return payAmount;
		}

		public void setPayAmount(String payAmount) {
			this.payAmount = payAmount;
		}
	}

}
