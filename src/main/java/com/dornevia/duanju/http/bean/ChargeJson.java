package com.dornevia.duanju.http.bean;

import java.util.List;

/**
 * Unlock steps of an ad-unlock activity (QueryActivityApi / PaymentBean chargeJson).
 */
public class ChargeJson {

    public List<Config> configs;
    private int type;

    public int getType() {
        return type;
    }

    public static class Config {
        public int number;
        public int unlockNo;
    }
}
