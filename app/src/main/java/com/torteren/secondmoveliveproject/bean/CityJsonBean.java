/*
 * Mirrors a nested tree four levels deep: data, then list of provinces, each with citiesList, each
 * city with areaList of named areas. For the first area of the first city of the first province,
 * call getData().getList().get(0).getCitiesList().get(0).getAreaList().get(0).getName().
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** Provinces with their cities and areas, for the home-city picker. */
public class CityJsonBean {
    /**
     * Each level is null until set, and the lists start as null rather than empty. Any step of
     * that chain can therefore fail on a missing part.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String province;
            /**
             * A province's name is the String province, while its cities' names sit in each
             * CitiesListBean's city field.
             */
            private List<CitiesListBean> citiesList;

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public List<CitiesListBean> getCitiesList() {
                return citiesList;
            }

            public void setCitiesList(List<CitiesListBean> citiesList) {
                this.citiesList = citiesList;
            }

            public static class CitiesListBean {
                private String city;
                private List<AreaListBean> areaList;

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public List<AreaListBean> getAreaList() {
                    return areaList;
                }

                public void setAreaList(List<AreaListBean> areaList) {
                    this.areaList = areaList;
                }

                /**
                 * The deepest level carries only a name, with no further list.
                 */
                public static class AreaListBean {
                    private String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }
    }
}
