package com.dornevia.duanju.http.bean;

import java.util.List;

/**
 * Member benefit tiles (MEMBER_BENEFIT config): those shown in the pay popup and on the member page.
 */
public class MemberBenefitsBean {

    public List<Benefit> chargePop;
    public List<Benefit> memberCustom;

    public static class Benefit {
        private String icon;
        private String title;
        private String desc;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

    }
}
