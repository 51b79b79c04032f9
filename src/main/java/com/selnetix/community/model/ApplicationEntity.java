/*
 * Describes a group through GroupCode, GroupTitle, Layout and MoreUrl strings plus a list of AList
 * entries, each holding five strings. The list stays null until setList is called.
 */
package com.selnetix.community.model;

import java.util.List;

public class ApplicationEntity {
	
	private String GroupCode;
	private String GroupTitle;
	private String Layout;
	private String MoreUrl;
	private List<AList> list;
	
	/**
	 * AList is an inner, non-static class, so each instance needs an enclosing ApplicationEntity
	 * and is created as outer.new AList().
	 */
	public class AList{
		private String FunCode;
		private String FunName;
		private String FunLink;
		private String FunIcon;
		private String State;
		public void setFunCode(String funCode) {
			FunCode = funCode;
		}
		public String getFunCode() {
			return FunCode;
		}
		public void setFunName(String funName) {
			FunName = funName;
		}
		public String getFunName() {
			return FunName;
		}
		public void setFunLink(String funLink) {
			FunLink = funLink;
		}
		public String getFunLink() {
			return FunLink;
		}
		public void setFunIcon(String funIcon) {
			FunIcon = funIcon;
		}
		public String getFunIcon() {
			return FunIcon;
		}
		public void setState(String state) {
			State = state;
		}
		public String getState() {
			return State;
		}
		
	}

	/**
	 * The parameter names are lower-case, so the assignment reaches the capitalised field without
	 * needing this.
	 */
	public void setGroupCode(String groupCode) {
		GroupCode = groupCode;
	}

	public String getGroupCode() {
		return GroupCode;
	}

	public void setGroupTitle(String groupTitle) {
		GroupTitle = groupTitle;
	}

	public String getGroupTitle() {
		return GroupTitle;
	}

	public void setLayout(String layout) {
		Layout = layout;
	}

	public String getLayout() {
		return Layout;
	}

	public void setMoreUrl(String moreUrl) {
		MoreUrl = moreUrl;
	}

	public String getMoreUrl() {
		return MoreUrl;
	}

	public void setList(List<AList> list) {
		this.list = list;
	}

	public List<AList> getList() {
		return list;
	}

}
