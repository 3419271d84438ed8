/*
 * Carries one set of ad event properties as public String fields, assembled through the nested
 * Builder: setters fill the builder, from copies another instance into it, and build creates a new
 * object by copying the builder's twelve e_ fields. The five fields after those have no builder
 * counterpart and are set only by direct assignment.
 */
package com.dornevia.ttad.bean;

import app.common.ObjectUtils;

public class SensorAdvertinggInfo {
    public String e_ad_position;
    public String e_ad_reqid;
    public String e_ad_slot_id;
    public String e_ad_type;
    public String e_tactics_group_id;  //策略组id
    public String e_tactics_group_name;  //策略组名称
    public String e_tactics_id;  //策略id
    public String e_tactics_name;  //策略名称
    public String e_otype_id;
    public String e_otype;
    public String e_ecpm;  //ecpm
    public String e_exad_chn_type;

    /**
     * None of these five is set by the constructor or the builder, so each starts null on every
     * built object.
     */
    public String config_name;
    public String position_name;
    public String activity_id;
    public String position_type;
    public String activity_name;

    /**
     * Copies field by field from the builder; a null builder throws NullPointerException, and
     * later builder changes do not reach this object.
     */
    public SensorAdvertinggInfo(Builder builder) {
        e_ad_position = builder.e_ad_position;
        e_ad_reqid = builder.e_ad_reqid;
        e_ad_slot_id = builder.e_ad_slot_id;
        e_ad_type = builder.e_ad_type;
        e_tactics_group_id = builder.e_tactics_group_id;
        e_tactics_group_name = builder.e_tactics_group_name;
        e_tactics_id = builder.e_tactics_id;
        e_tactics_name = builder.e_tactics_name;
        e_otype_id = builder.e_otype_id;
        e_otype = builder.e_otype;
        e_ecpm = builder.e_ecpm;
        e_exad_chn_type = builder.e_exad_chn_type;
    }

    /**
     * Mutable builder whose public fields mirror the twelve e_ fields; one builder can be built
     * many times, each build giving a separate object.
     */
    public static class Builder {
        public String e_ad_position;
        public String e_ad_reqid;
        public String e_ad_slot_id;
        public String e_ad_type;
        public String e_tactics_group_id;  //策略组id
        public String e_tactics_group_name;  //策略组名称
        public String e_tactics_id;  //策略id
        public String e_tactics_name;  //策略名称
        public String e_otype_id;
        public String e_otype;
        public String e_ecpm;  //ecpm
        public String e_exad_chn_type;

        /**
         * When info is not empty, all twelve fields are overwritten, nulls included: a builder
         * with e_ecpm set to "5", given an info whose e_ecpm is null, ends with e_ecpm null.
         */
        public Builder from(SensorAdvertinggInfo info) {
            // When isEmpty reports info as empty, the builder is returned unchanged, keeping
            // values already set.
            if (ObjectUtils.isEmpty(info)) {
                return this;
            }
            this.e_ad_position = info.e_ad_position;
            this.e_ad_reqid = info.e_ad_reqid;
            this.e_ad_slot_id = info.e_ad_slot_id;
            this.e_ad_type = info.e_ad_type;
            this.e_tactics_group_id = info.e_tactics_group_id;
            this.e_tactics_group_name = info.e_tactics_group_name;
            this.e_tactics_id = info.e_tactics_id;
            this.e_tactics_name = info.e_tactics_name;
            this.e_otype_id = info.e_otype_id;
            this.e_otype = info.e_otype;
            this.e_ecpm = info.e_ecpm;
            this.e_exad_chn_type = info.e_exad_chn_type;
            return this;
        }

        /**
         * Each setter stores the value unchecked and returns this, so calls chain, as in new
         * Builder().setE_ad_type(t).build().
         */
        public Builder setE_ad_position(String e_ad_position) {
            this.e_ad_position = e_ad_position;
            return this;
        }

        public Builder setE_ad_reqid(String e_ad_reqid) {
            this.e_ad_reqid = e_ad_reqid;
            return this;
        }

        public Builder setE_ad_slot_id(String e_ad_slot_id) {
            this.e_ad_slot_id = e_ad_slot_id;
            return this;
        }

        public Builder setE_ad_type(String e_ad_type) {
            this.e_ad_type = e_ad_type;
            return this;
        }

        public Builder setE_tactics_group_id(String e_tactics_group_id) {
            this.e_tactics_group_id = e_tactics_group_id;
            return this;
        }

        public Builder setE_tactics_group_name(String e_tactics_group_name) {
            this.e_tactics_group_name = e_tactics_group_name;
            return this;
        }

        public Builder setE_tactics_id(String e_tactics_id) {
            this.e_tactics_id = e_tactics_id;
            return this;
        }

        public Builder setE_tactics_name(String e_tactics_name) {
            this.e_tactics_name = e_tactics_name;
            return this;
        }

        public Builder setE_otype_id(String e_otype_id) {
            this.e_otype_id = e_otype_id;
            return this;
        }

        public Builder setE_otype(String e_otype) {
            this.e_otype = e_otype;
            return this;
        }

        public Builder setE_ecpm(String e_ecpm) {
            this.e_ecpm = e_ecpm;
            return this;
        }

        public Builder setE_exad_chn_type(String e_exad_chn_type) {
            this.e_exad_chn_type = e_exad_chn_type;
            return this;
        }

        /**
         * Each call makes a new instance; a builder changed after one build and built again yields
         * a second object with the new values, while the first keeps the old ones.
         */
        public SensorAdvertinggInfo build() {
            return new SensorAdvertinggInfo(this);
        }
    }
}
