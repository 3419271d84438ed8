/*
 * Holds one recharge tier as sent by the server: its price and discounted price, bonus amount,
 * display flags, store product id, tip texts and, for membership goods, validity. Every field is
 * private with a plain getter and setter, and no method checks or converts a value, so flag codes
 * and money strings reach callers exactly as they were set.
 */
package com.dornevia.duanju.http.bean;

public class MoneyBean {


    /**
     * id	number
     * 充值价格
     * money	number
     * 赠送金额
     * extraValue	number
     * 上下架状态,0-下架，1-上架
     * isShow	number
     * 1--推荐，2--不推荐
     * isRecommend	number
     * 是否打折 1--是 0-否
     * isDiscount	number
     * 折扣后现金
     * discountMoney	number
     * mb
     * value	number
     * ios内购商品ID
     * iosInsideId	string
     * 是否是默认选中的挡位 0-不是,1-是
     * isDefault	number
     * playletType	number
     * isKeep	number
     * 原价金额字符串
     * moneyTips	string
     * 折扣后价格字符串
     * discountMoneyTips	string
     * 顶部文案提示
     * topTips	string
     * 底部文案提示
     * bottomTips	string
     * 会员商品有效天数 ,单位天
     * validTime	number
     * 热销活动角标，1-是，0-否
     * hornSwitch	number
     * 热销活动文案
     * hornTips	string
     */
    private int id ;
    /**
     * Price is kept as a String, as is discountMoney, so callers get the text as set and must
     * parse it before any arithmetic; a non-numeric value only fails at that point.
     */
    private String money ;
    private int extraValue ;
    private int isShow ;
    private int isRecommend ;
    private int isDiscount ;
    private String discountMoney ;
    /**
     * The only floating-point field; both setValue overloads write it.
     */
    private double value ;
    private String iosInsideId ;
    /**
     * A plain int with no check, so more than one tier in a list can carry the default flag;
     * choosing among them is left to the caller.
     */
    private int isDefault ;
    private int playletType ;
    private int isKeep ;
    private String moneyTips ;
    private String discountMoneyTips ;
    private String topTips ;
    private String bottomTips ;
    private int validTime ;
    private int hornSwitch ;
    private String hornTips ;

    public String getBottomTips() {
        return bottomTips;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getDiscountMoneyTips() {
        return discountMoneyTips;
    }

    public int getExtraValue() {
        return extraValue;
    }

    public int getHornSwitch() {
        return hornSwitch;
    }

    public String getHornTips() {
        return hornTips;
    }

    public int getId() {
        return id;
    }

    /**
     * Declared to return Object although the field is a String, so a caller wanting text must cast
     * or call toString, and toString on a null id throws NullPointerException.
     */
    public Object getIosInsideId() {
        return iosInsideId;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

    public int getIsKeep() {
        return isKeep;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getMoney() {
        return money;
    }

    public String getMoneyTips() {
        return moneyTips;
    }

    public int getPlayletType() {
        return playletType;
    }

    public String getTopTips() {
        return topTips;
    }

    public int getValidTime() {
        return validTime;
    }

    public double getValue() {
        return value;
    }

    public void setBottomTips(String bottomTips) {
        this.bottomTips = bottomTips;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public void setDiscountMoneyTips(String discountMoneyTips) {
        this.discountMoneyTips = discountMoneyTips;
    }

    public void setExtraValue(int extraValue) {
        this.extraValue = extraValue;
    }

    public void setHornSwitch(int hornSwitch) {
        this.hornSwitch = hornSwitch;
    }

    public void setHornTips(String hornTips) {
        this.hornTips = hornTips;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIosInsideId(String iosInsideId) {
        this.iosInsideId = iosInsideId;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setIsKeep(int isKeep) {
        this.isKeep = isKeep;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoneyTips(String moneyTips) {
        this.moneyTips = moneyTips;
    }

    public void setPlayletType(int playletType) {
        this.playletType = playletType;
    }

    public void setTopTips(String topTips) {
        this.topTips = topTips;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    public void setValue(double value) {
        this.value = value;
    }
    /**
     * Widens the int to double, which is exact for every int, so setValue(30) makes getValue()
     * return 30.0, the same as setValue(30.0).
     */
    public void setValue(int value) {
        this.value = value;
    }
}
