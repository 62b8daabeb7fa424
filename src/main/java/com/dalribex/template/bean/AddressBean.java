/*
 * Holds the text of one passing-point address, with a plain getter and setter.
 */
package com.dalribex.template.bean;

/**
 * One passing-point address of AddAddressView.
 */
public class AddressBean {
    /**
     * Stays null until setAdress is called.
     */
    private String adress;

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }
}
