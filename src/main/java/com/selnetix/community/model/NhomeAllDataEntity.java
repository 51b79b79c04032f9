/*
 * Holds the four lists that make up one home page payload: banners, community menus, headlines and
 * headline categories, each a list of a nested entity type. Every field is a plain property with a
 * getter and setter and no checks, so any list can be null until it is set and is held by
 * reference, not copied. PCenterMenusEntity nests a PcenterAdminEntity, and ProdctBean reuses that
 * nested type, so moving or renaming it affects other files. Three of the five nested types
 * implement Serializable; the outer class and the two menu types do not.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * Home page data of the bound community.
 */
public class NhomeAllDataEntity {

    /**
     * Banner entries; nothing here orders or limits them, so they stay in the order the setter was
     * given.
     */
    private List<BannerListEntity> bannerList;
    /**
     * The field is named pCenterMenus while the accessors use PCenterMenus; libraries that map by
     * field and those that map by accessor can see different property names, so a rename should
     * keep both in step.
     */
    private List<PCenterMenusEntity> pCenterMenus;
    private List<HeadlinesEntity> headlines;
    /**
     * Categories are held apart from headlines; nothing in this class links a HeadlinesEntity to a
     * HeadlineCategoriesEntity.
     */
    private List<HeadlineCategoriesEntity> headlineCategories;

    public List<BannerListEntity> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListEntity> bannerList) {
        this.bannerList = bannerList;
    }

    public List<PCenterMenusEntity> getPCenterMenus() {
        return pCenterMenus;
    }

    public void setPCenterMenus(List<PCenterMenusEntity> pCenterMenus) {
        this.pCenterMenus = pCenterMenus;
    }

    public List<HeadlinesEntity> getHeadlines() {
        return headlines;
    }

    public void setHeadlines(List<HeadlinesEntity> headlines) {
        this.headlines = headlines;
    }

    public List<HeadlineCategoriesEntity> getHeadlineCategories() {
        return headlineCategories;
    }

    public void setHeadlineCategories(List<HeadlineCategoriesEntity> headlineCategories) {
        this.headlineCategories = headlineCategories;
    }

    /**
     * One banner made of a display name, an image and a link target, all strings with no format
     * check; Serializable, unlike the outer class, so it can be serialized on its own.
     */
    public static class BannerListEntity implements Serializable {

        private String name;
        private String image;
        private String href;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }

    /**
     * One community menu entry; neither this type nor its nested admin implements Serializable.
     */
    public static class PCenterMenusEntity {

        /**
         * Primitive int, so an absent id reads as 0 rather than null.
         */
        private int pCenterMenuId;
        private String menuName;
        private String menuLogo;
        /**
         * ProdctBean holds this same type, so one admin object can be stored in both places.
         */
        private PcenterAdminEntity pcenterAdmin;

        public int getPCenterMenuId() {
            return pCenterMenuId;
        }

        public void setPCenterMenuId(int pCenterMenuId) {
            this.pCenterMenuId = pCenterMenuId;
        }

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public String getMenuLogo() {
            return menuLogo;
        }

        public void setMenuLogo(String menuLogo) {
            this.menuLogo = menuLogo;
        }

        public PcenterAdminEntity getPcenterAdmin() {
            return pcenterAdmin;
        }

        public void setPcenterAdmin(PcenterAdminEntity pcenterAdmin) {
            this.pcenterAdmin = pcenterAdmin;
        }

        /**
         * Admin attached to a menu: a numeric user id, a display name and an image string; userId
         * is a primitive and reads 0 when unset.
         */
        public static class PcenterAdminEntity {

            private int userId;
            private String name;
            private String centerAdminLavatar;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCenterAdminLavatar() {
                return centerAdminLavatar;
            }

            public void setCenterAdminLavatar(String centerAdminLavatar) {
                this.centerAdminLavatar = centerAdminLavatar;
            }
        }
    }

    /**
     * createTime is epoch seconds as text.
     */
    public static class HeadlinesEntity implements Serializable {

        /**
         * Primitive int, so a missing id reads as 0.
         */
        private int headlineId;
        private String title;
        private String coverImage;
        private String summary;
        /**
         * Kept as a String, so any time comparison needs parsing first; comparing the raw text
         * goes by characters, so "999" sorts after "1000".
         */
        private String createTime;

        public int getHeadlineId() {
            return headlineId;
        }

        public void setHeadlineId(int headlineId) {
            this.headlineId = headlineId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * One headline category; categoryId is a primitive int that reads 0 when unset, and image and
     * content are free strings.
     */
    public static class HeadlineCategoriesEntity implements Serializable {

        private int categoryId;
        private String categoryName;
        private String image;
        private String content;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
