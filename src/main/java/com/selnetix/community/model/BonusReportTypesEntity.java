/*
 * Mutable id and name pair for one report reason; typeId is 0 and typeName is null until set, and
 * the accessors neither check nor convert values.
 */
package com.selnetix.community.model;

/**
 * One report reason offered by the report dialog.
 */
public class BonusReportTypesEntity {

    private int typeId;
    private String typeName;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
