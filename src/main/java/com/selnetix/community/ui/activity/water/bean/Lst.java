/*
 * Holds one water machine record as WaterTankActivity parses it: identity fields, a nested Extinfo
 * and a list of Extstatus entries. The outer Lst has no members of its own, because list replies
 * are parsed straight into Lst.Data. Every class here implements Serializable, because a whole
 * Data object is put into an Intent extra, and serializing it also writes its Extinfo, Kbs and
 * Extstatus objects.
 */
package com.selnetix.community.ui.activity.water.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Water machine list reply.
 */
public class Lst implements Serializable {

    /**
     * One machine row; the same instance is shown by the list adapter and sent to the detail
     * screen.
     */
    public static class Data implements Serializable {

        /**
         * A field that is never set stays null, or 0 for the int fields, so readers must allow for
         * both.
         */
        private String id;
        private String name;
        private String model;
        private Extinfo extinfo;
        private List<Extstatus> extstatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public Extinfo getExtinfo() {
            return extinfo;
        }

        public void setExtinfo(Extinfo extinfo) {
            this.extinfo = extinfo;
        }

        public List<Extstatus> getExtstatus() {
            return extstatus;
        }

        public void setExtstatus(List<Extstatus> extstatus) {
            this.extstatus = extstatus;
        }

        public static class Extinfo implements Serializable {

            private String seller;
            private List<Kbs> kbs;

            public String getSeller() {
                return seller;
            }

            public void setSeller(String seller) {
                this.seller = seller;
            }

            public List<Kbs> getKbs() {
                return kbs;
            }

            public void setKbs(List<Kbs> kbs) {
                this.kbs = kbs;
            }

            /**
             * Carries only a mode number for each entry.
             */
            public static class Kbs implements Serializable {

                private int mode;

                public int getMode() {
                    return mode;
                }

                public void setMode(int mode) {
                    this.mode = mode;
                }
            }
        }

        /**
         * Plain int values; an entry created without them reads 0 for each.
         */
        public static class Extstatus implements Serializable {

            private int waterTP;
            private int drinkTDS;
            private int totalPrf;
            private int status;
            private int waterGage;

            public int getWaterTP() {
                return waterTP;
            }

            public void setWaterTP(int waterTP) {
                this.waterTP = waterTP;
            }

            public int getDrinkTDS() {
                return drinkTDS;
            }

            public void setDrinkTDS(int drinkTDS) {
                this.drinkTDS = drinkTDS;
            }

            public int getTotalPrf() {
                return totalPrf;
            }

            public void setTotalPrf(int totalPrf) {
                this.totalPrf = totalPrf;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getWaterGage() {
                return waterGage;
            }

            public void setWaterGage(int waterGage) {
                this.waterGage = waterGage;
            }
        }
    }
}
