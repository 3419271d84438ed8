/*
 * Requests the user's sign-in list without sending any parameters, and models the reply as a
 * summary of today plus a list of per-day entries. Bean holds a keepSignCount, today's button
 * label, date, reward value and sign flag. SignDataListBean describes one day with its own label,
 * reward value, date, offset and two boolean flags.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class CheckInListApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/load_user_sign_list";
    }

    public static final class Bean {

        private int keepSignCount;
        private String todayBtnName;
        /**
         * todayDate and each entry's signDate are both int, so today's entry can be found by
         * comparing the two with ==; no date parsing happens here.
         */
        private int todayDate;
        private int todayGive;
        private boolean todaySign;
        /**
         * Nothing initialises signDataList, so it stays null unless the reply or setSignDataList
         * fills it; check it for null before iterating.
         */
        private List<SignDataListBean> signDataList;

        public int getKeepSignCount() {
            return keepSignCount;
        }

        public void setKeepSignCount(int keepSignCount) {
            this.keepSignCount = keepSignCount;
        }

        public String getTodayBtnName() {
            return todayBtnName;
        }

        public void setTodayBtnName(String todayBtnName) {
            this.todayBtnName = todayBtnName;
        }

        public int getTodayDate() {
            return todayDate;
        }

        public void setTodayDate(int todayDate) {
            this.todayDate = todayDate;
        }

        public int getTodayGive() {
            return todayGive;
        }

        public void setTodayGive(int todayGive) {
            this.todayGive = todayGive;
        }

        public boolean isTodaySign() {
            return todaySign;
        }

        public void setTodaySign(boolean todaySign) {
            this.todaySign = todaySign;
        }

        public List<SignDataListBean> getSignDataList() {
            return signDataList;
        }

        public void setSignDataList(List<SignDataListBean> signDataList) {
            this.signDataList = signDataList;
        }

        public static class SignDataListBean {

            private String btnName;
            /**
             * Because these boolean fields already start with "is", the accessors come out as
             * isFinishAd/setFinishAd and isIsSign/setIsSign; the values themselves live in the
             * fields isFinishAd and isSign.
             */
            private boolean isFinishAd;
            private boolean isSign;
            private int offset;
            private int givePoint;
            private int signDate;

            public boolean isFinishAd() {
                return isFinishAd;
            }

            public void setFinishAd(boolean finishAd) {
                isFinishAd = finishAd;
            }

            public boolean isIsSign() {
                return isSign;
            }

            public void setIsSign(boolean sign) {
                isSign = sign;
            }

            public int getOffset() {
                return offset;
            }

            public void setOffset(int offset) {
                this.offset = offset;
            }

            public int getGivePoint() {
                return givePoint;
            }

            public void setGivePoint(int givePoint) {
                this.givePoint = givePoint;
            }

            public int getSignDate() {
                return signDate;
            }

            public void setSignDate(int signDate) {
                this.signDate = signDate;
            }
        }
    }
}
