/*
 * Mutable holder of user attributes covering start and active channels, phone, VIP contract and
 * recharge figures, and first-book data; it is the value UserProfileCallback delivers.
 */
package com.dornevia.duanju.sensors.bean;

public class UserProfile {

    public String createTime;

    public String p_start_channel;
    public String p_start_channel_id;

    public String p_active_channel;
    public String p_active_channel_id;

    public String p_phone_number;
    public String p_channel_bind_time;

    /**
     * p_is_VIP and p_is_auto_renewal are primitive booleans defaulting to false, while the count
     * and price fields are Integer and stay null when unset, and e_book_is_first is a nullable
     * Boolean.
     */
    public boolean p_is_VIP;
    //是否自动续费
    public boolean p_is_auto_renewal;
    //合约等级
    public String e_VIP_level;
    //合约时长（天）
    public Integer e_contract_days;
    //vip合约充值￥
    public String e_contract_price;
    public Integer e_vip_balance_before;
    //vip合约支付次数
    public Integer e_vip_count;

    //金额充值次数
    public Integer e_recharge_count;
    //总充值￥
    public Integer e_recharge_price;
    //充值天数
    public Integer e_recharge_days;
    public Integer e_pay_count;

    public Boolean e_book_is_first;
    //书籍id
    public String e_book_id;
    //书籍名称
    public String e_book_name;
    //剧集索引
    public String e_chapter_index;
}
