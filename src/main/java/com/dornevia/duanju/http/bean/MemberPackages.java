/*
 * One package as a flat set of public fields: money, discountMoney and the tip texts are strings,
 * while the is-prefixed flags, hornSwitch and the amounts are ints.
 */
package com.dornevia.duanju.http.bean;

/**
 * One member package of a recharge template.
 */
public class MemberPackages {

    public int id;
    public String money;
    public String discountMoney;
    public int isDiscount;
    public int isKeep;
    public int isDefault;
    public int validTime;
    public int value;
    public int extraValue;
    public int playletType;
    public String topTips;
    public String bottomTips;
    public int hornSwitch;
    public String hornTips;
}
