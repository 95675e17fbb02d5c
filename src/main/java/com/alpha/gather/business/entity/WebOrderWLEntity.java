package com.alpha.gather.business.entity;

import com.alpha.gather.business.entity.index.KeyValusEntity;

import java.util.List;

/**
 * Delivery data of an online order: the buyer address and the logistics companies to choose
 * from.
 */
public class WebOrderWLEntity {
    private AddressBean address;
    private List<KeyValusEntity> companyList;

    public AddressBean getAddress() {
        return address;
    }

    public List<KeyValusEntity> getCompanyList() {
        return companyList;
    }

    /**
     * The buyer address.
     */
    public static class AddressBean {
        private String name;
        private String phoneNum;
        private String addressDetail;

        public String getName() {
            return name;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getAddressDetail() {
            return addressDetail;
        }
    }
}
