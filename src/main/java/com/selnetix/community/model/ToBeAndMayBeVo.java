/*
 * Carries two lists, one of ContactsVo and one of ContactsJson. Each list is stored and returned
 * by reference and stays null until its setter runs.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

public class ToBeAndMayBeVo implements Serializable {
	
	/**
	 * A fixed serialVersionUID keeps the serialized class identity stable when fields change in
	 * compatible ways.
	 */
	private static final long serialVersionUID = 1L;
	
	 private List<ContactsVo> toBeList;//可加好友手机号
	 private List<ContactsJson> mayBeList;
    
    public List<ContactsVo> getToBeList() {
        return toBeList;
    }

    public void setToBeList(List<ContactsVo> toBeList) {
        this.toBeList = toBeList;
    }
    
	public List<ContactsJson> getMayBeList() {
		return mayBeList;
	}
	
	public void setMayBeList(List<ContactsJson> mayBeList) {
		this.mayBeList = mayBeList;
	}

}
