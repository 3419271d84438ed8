package com.dornevia.duanju.http.bean;

/**
 * Member packages of a recharge template; androidMoneyChoose is a JSON array of MemberPackages.
 */
public class MemberChooseBean {

    public String androidMoneyChoose;
    public String rechargeTemplateId;
    public int payType;
    public int isAutoCheck;
}
