/*
 * Mutable pair of an int id and a name string; the accessors store and return the values
 * unchanged, so an unset entry reads as id 0 and name null.
 */
package com.selnetix.community.model;

public class BillCategoriesEntity {

    private int categoryId;
    private String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
