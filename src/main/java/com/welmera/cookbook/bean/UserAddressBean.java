/*
 * Read-only holder for the saved delivery address reply; data is a single object, not a list.
 */
package com.welmera.cookbook.bean;

/**
 * 收货地址: {state, data:{name, phone, address, city}}
 */
public class UserAddressBean {

    private int state;
    private DataEntity data;

    public int getState() {
        return state;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String name;
        private String phone;
        private String address;
        /**
         * Comes back with the address, but AppClient.postUserAddressInfo sends only name, phone
         * and address, no city.
         */
        private String city;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }
    }
}
