/*
 * Pairs a money text with a time text for one price option; both are strings and stay null until
 * set.
 */
package com.dalribex.template.bean;

/**
 * One price option of TitlePriceAdapter.
 */
public class TitlePriceBean {
    private String money;
    private String time;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
