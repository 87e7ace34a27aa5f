/*
 * Carries one address record: receiver, phone, street text, the numeric ids of its three regions
 * and three nested objects holding those regions' names. Every class here is Serializable, so the
 * whole record, nested names included, can go into an Intent or Bundle. Java serialization would
 * fail if a nested class were not Serializable.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

/** A saved shipping address, with the names of its province, city and town. */
public class AddressinfoBean implements Serializable {
    private int id;
    private String receiver;
    private String mobile;
    private String address;
    /**
     * Region ids and region names are kept apart. Setting provinceId doesn't change province, so
     * both must be set to stay in step.
     */
    private int provinceId;
    private int cityId;
    private int townId;
    /**
     * An int left unset stays 0, as does each id above.
     */
    private int status;
    /**
     * Null until set, in which case getProvince().getName() throws. Check each of the three
     * objects first.
     */
    private ProvinceBean province;
    private CityBean city;
    private TownBean town;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getTownId() {
        return townId;
    }

    public void setTownId(int townId) {
        this.townId = townId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ProvinceBean getProvince() {
        return province;
    }

    public void setProvince(ProvinceBean province) {
        this.province = province;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public TownBean getTown() {
        return town;
    }

    public void setTown(TownBean town) {
        this.town = town;
    }

    /**
     * Holds only a name; the id lives in provinceId of the outer object. CityBean and TownBean
     * below follow the same shape.
     */
    public static class ProvinceBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class CityBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class TownBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
