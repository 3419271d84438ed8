/*
 * Public-field holder for the user's account data: coin and point balances, recharge and
 * consumption counts, membership signing and validity texts, and feature switches. It has no
 * methods, so every value is read and written directly.
 */
package com.dornevia.duanju.http.bean;

public class UserInfoBean {


    /**
     * rechargeMoney : 925
     * androidMemberSwitch : true
     * expiresTime : 长期有效
     * signChannel : 4
     * memberTerminate : true
     * memberValidTime : 长期有效
     * memberValidTimeFormat : VIP
     */
    public String customerUrl ;// 客服地址
    public int adUnlockCount ;
    public String androidMemberRemark ;// 会员备注
    public String backCaseNumber ;
    public String chaseDefaultRemark ;
    public int consumeMcoin ;// 消费数量
    public int consumeNum ;
    public int isKeep ;
    public int rechargeNum ;
    public int mcoinAccount ;
    public int mpointAccount ;
    public String originAmount ;// 签约原价
    public String signAmount ;// 签约金额
    public String wechatId ;
    public int singleUse ;// 是否单点登录0:允许多人登录, 1:不允许多人登录
    public int rechargeMoney;
    public boolean androidMemberSwitch;
    public String expiresTime;
    /**
     * The only boxed field, so it alone can be null; unboxing it into an int throws
     * NullPointerException when unset.
     */
    public Integer signChannel;
    public boolean chargeTipsSwitch;
    public boolean memberTerminate;
    public String memberValidTime;
    public String memberValidTimeFormat;
    public boolean showShareInvite;
    public int mpointUnlock;



}
