/*
 * Number helpers for exact cents-to-yuan division and for string parsers that print the stack
 * trace and return 0 on empty or malformed input. It also has two-decimal formatting that
 * truncates toward zero instead of rounding.
 */
package com.dornevia.duanju.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtils {

	/**
	 * 分转元
	 */
	public static String centsToYuan(long cents) {
		BigDecimal decimal = new BigDecimal(cents); // 先转 BigDecimal
		// Scale 2 with HALF_UP; cents divided by 100 never has more than two decimals, so no
		// rounding happens; e.g. 1999 gives "19.99" and -5 gives "-0.05".
		return decimal.divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP).toString();
	}

	public static double parseDoubleSafe(String value) {
		if (TextUtils.isEmpty(value)) return 0;
		try {
			return Double.parseDouble(value);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static int parseIntSafe(String value) {
		if (TextUtils.isEmpty(value)) return 0;
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static long parseLongSafe(String value) {
		if (TextUtils.isEmpty(value)) return 0L;
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return 0L;
		}
	}

	/**
	 * 利用DecimalFormat实现截取2位小数，不进行四舍五入.
	 */
	public static String formatDecimal(double number) {
		try {
			// # digits drop trailing zeros, so 12.10 gives "12.1" and 5.0 gives "5"; the decimal
			// separator follows the default locale.
			DecimalFormat df = new DecimalFormat("#.##");

			// 设置舍入模式为向下截取（确保12.115变为12.11而不是12.12）
			df.setRoundingMode(RoundingMode.DOWN);
			return df.format(number);
		}
		catch (Exception e) {
			e.printStackTrace();
			return "0";
		}
	}


	/**
	 * 利用DecimalFormat实现截取2位小数，不进行四舍五入.
	 * 支持传入字符串类型的参数
	 */
	public static String formatDecimalString(String numberStr) {
		try {
			// 将字符串转换为double类型
			double number = Double.parseDouble(numberStr);
			return formatDecimal(number);
		}
		catch (Exception e) {
			e.printStackTrace();
			// Unparsable input is returned unchanged rather than "0", and null comes back as null,
			// because the caught Exception covers the NullPointerException.
			return numberStr;
		}
	}

}
