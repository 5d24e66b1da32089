package com.pelmevex.app107059.entity.login;

import java.io.Serializable;

/**
 * A country or region the user can pick for a phone number, e.g. 中国香港 with prefix "+852".
 */
public class CountryDetailEntity implements Serializable {
    private String country;
    /**
     * Includes the leading plus sign, as in "+852". Do not add another one when building the full
     * number.
     */
    private String mobile_prefix;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMobile_prefix() {
        return mobile_prefix;
    }

    public void setMobile_prefix(String mobile_prefix) {
        this.mobile_prefix = mobile_prefix;
    }
}
