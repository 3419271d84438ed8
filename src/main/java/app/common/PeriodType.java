/*
 * Time ranges for period selection. Each has a numeric code for lookup, a string resource for its
 * label and a month span. getLabel maps a code back to the localized label.
 */
package app.common;

import com.dornevia.base.BaseApplication;
import com.dornevia.base.R;

public enum PeriodType {
    /**
     * Constructor arguments are ordered code, nameRes, months. ONE_WEEK's span is 0 months.
     */
    ONE_WEEK(1,R.string.stringLabelM,0), // 近一周
    ONE_MONTH(2,R.string.stringLabelL,1), // 近一月
    THREE_MONTHS(3,R.string.stringLabelP,3), // 近三个月
    ONE_YEAR(4,R.string.stringLabelN,12), // 近一年
    TWO_MONTTH(5,R.string.stringLabelQ,2), //近两月
    SIX_MONTHS(6,R.string.stringLabelO,6); //近半年

    public int code;
    public int months;
    public int nameRes;

    PeriodType(int code,int nameRes, int months) {
        this.code = code;
        this.nameRes = nameRes;
        this.months = months;
    }

    /**
     * Returns a new array on each call, in the same order as the declarations.
     */
    public static PeriodType[] all() {
        return new PeriodType[]{ONE_WEEK, ONE_MONTH, THREE_MONTHS, ONE_YEAR, TWO_MONTTH, SIX_MONTHS};
    }

    /**
     * Example: code 3 returns the THREE_MONTHS label. An unknown code such as 7 returns an empty
     * string.
     */
    public static String getLabel(int code) {
        for (PeriodType periodType : PeriodType.values()) {
            if (periodType.code == code) {
                return BaseApplication.getInstance().getString(periodType.nameRes);
            }
        }
        return "";
    }
}
