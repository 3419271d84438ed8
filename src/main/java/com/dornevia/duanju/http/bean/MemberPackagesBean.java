/*
 * A template's packages already parsed into a list, beside its id, payType and isAutoCheck.
 */
package com.dornevia.duanju.http.bean;

import java.util.List;

public class MemberPackagesBean {

    public List<MemberPackages> memberPackagesList;
    public String rechargeTemplateId;
    public int payType;
    public int isAutoCheck;
}
