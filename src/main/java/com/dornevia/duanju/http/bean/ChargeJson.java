package com.dornevia.duanju.http.bean;

import java.util.List;

/**
 * Unlock steps of an ad-unlock activity (QueryActivityApi / PaymentBean chargeJson); type is the pay scene (keep, ordinary, coin).
 */
public class ChargeJson {

    public List<Config> configs;
    private String type;

    public String getType() {
        return type;
    }

    public static class Config {
        public int number;
        public int unlockNo;
    }
}
