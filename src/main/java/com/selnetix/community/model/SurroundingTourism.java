/*
 * The outer class holds nothing and only hosts DataBean, one spot with an id, title, content and
 * cover image.
 */
package com.selnetix.community.model;

public class SurroundingTourism {

    public static class DataBean {

        /**
         * The underscore field names are matched by the accessors getSpot_id and getCover_img, so
         * a rename must change the field and its accessors together.
         */
        private int spot_id;
        private String title;
        private String content;
        private String cover_img;

        public int getSpot_id() {
            return spot_id;
        }

        public void setSpot_id(int spot_id) {
            this.spot_id = spot_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }
    }
}
