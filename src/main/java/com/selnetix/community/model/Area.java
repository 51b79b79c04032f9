/*
 * Three-level region tree. Area's root lists provinces, each RootBean lists cities, and each
 * CitiesBean lists counties. Every level carries a name and an int code. No lookup or validation
 * happens here, and any list stays null until set.
 */
package com.selnetix.community.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / county tree read from the area json asset.
 */
public class Area {

    /**
     * Typed as List at the top, but the nested levels use ArrayList, so their setters accept only
     * ArrayList.
     */
    private List<RootBean> root;

    public List<RootBean> getRoot() {
        return root;
    }

    public void setRoot(List<RootBean> root) {
        this.root = root;
    }

    public static class RootBean {

        private String province;
        /**
         * Stored as int, so a code with leading zeros loses them, and 0 is what an unset code
         * reads.
         */
        private int provinceCode;
        private ArrayList<CitiesBean> cities;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(int provinceCode) {
            this.provinceCode = provinceCode;
        }

        public ArrayList<CitiesBean> getCities() {
            return cities;
        }

        public void setCities(ArrayList<CitiesBean> cities) {
            this.cities = cities;
        }

        /**
         * Static nested, so a CitiesBean can exist without an enclosing RootBean.
         */
        public static class CitiesBean {

            private String city;
            private int cityCode;
            private ArrayList<CountiesBean> counties;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public int getCityCode() {
                return cityCode;
            }

            public void setCityCode(int cityCode) {
                this.cityCode = cityCode;
            }

            public ArrayList<CountiesBean> getCounties() {
                return counties;
            }

            public void setCounties(ArrayList<CountiesBean> counties) {
                this.counties = counties;
            }

            /**
             * Leaf level: it has a name and code but no child list.
             */
            public static class CountiesBean {

                private String county;
                private int countyCode;

                public String getCounty() {
                    return county;
                }

                public void setCounty(String county) {
                    this.county = county;
                }

                public int getCountyCode() {
                    return countyCode;
                }

                public void setCountyCode(int countyCode) {
                    this.countyCode = countyCode;
                }
            }
        }
    }
}
