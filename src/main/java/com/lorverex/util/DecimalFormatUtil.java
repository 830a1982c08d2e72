/*
 * Formats amounts as display text with DecimalFormat: two fixed decimals, up to four truncated
 * decimals, a 万 form for large values, and trimmed two-decimal text. The String overloads parse
 * with Double.parseDouble and, on null or bad text, print the stack trace and format 0 instead.
 * Each call builds a new DecimalFormat in the default locale, so the separators follow that
 * locale.
 */
package com.lorverex.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalFormatUtil {
    /**
     * 金额格式化 保留两位小数
     */
    public static String formatNormal(double number) {
        DecimalFormat decimalFormat = new DecimalFormat();
        // Groups every three digits and always shows two decimals, using the default HALF_EVEN
        // rounding, so 1234.5 gives "1,234.50".
        decimalFormat.applyPattern("###,###,##0.00");
        return decimalFormat.format(number);
    }

    public static String formatNormal(String number) {
        double doubleNumber;
        try {
            doubleNumber = Double.parseDouble(number);
        } catch (Exception e) {
            e.printStackTrace();
            doubleNumber = 0D;
        }
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.applyPattern("###,###,##0.00");
        return decimalFormat.format(doubleNumber);
    }

    public static String formatNormal4(double number) {
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.applyPattern("###,###,##0.####");
        decimalFormat.setMaximumFractionDigits(4);
        // DOWN truncates, and # drops trailing zeros, so 1.23456 gives "1.2345" and 1.5 gives
        // "1.5".
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(number);
    }
    public static String formatNormal4(String number) {
        double doubleNumber;
        try {
            doubleNumber = Double.parseDouble(number);
        } catch (Exception e) {
            e.printStackTrace();
            doubleNumber = 0D;
        }
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.applyPattern("###,###,##0.####");
        decimalFormat.setMaximumFractionDigits(4);
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(doubleNumber);
    }
    /**
     * 保留4位
     * 当金额大于一万时，使用万 单位显示
     */
    public static String formatTenThousands(double number) {
        if (number < 10000) {
            return formatNormal(number);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat();
            // This is reached only from 10000 up: 123456.789 / 10000 = 12.3456789, which is
            // truncated to "12.3456万".
            decimalFormat.applyPattern("###,##0.0000");
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            return decimalFormat.format(number / 10000) + "万";
        }


    }
    public static String formatTenThousands(String number) {
        double doubleNumber;
        try {
            doubleNumber = Double.parseDouble(number);
        } catch (Exception e) {
            e.printStackTrace();
            doubleNumber = 0D;
        }
        if (doubleNumber < 10000) {
            // Below 10000 the original text goes to formatNormal(String), which parses it a second
            // time.
            return formatNormal(number);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat();
            // This overload shows no decimals, so 123456 becomes 12.3456, which is truncated to
            // "12万".
            decimalFormat.applyPattern("###,###");
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            return decimalFormat.format(doubleNumber / 10000) + "万";
        }


    }

    /**
     * 保留两位有效小数，若有一位有效小数则保留一位
     * 四舍五入
     *
     */

    public static String formatNormalWithPoint(double number) {
        DecimalFormat decimalFormat = new DecimalFormat();
        // One decimal always shows, and a second only when it is non-zero, rounded half up: 3
        // gives "3.0" and 3.456 gives "3.46".
        decimalFormat.applyPattern("###,###,##0.0#");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(number);
    }

    public static String formatDouble4(double number) {
        DecimalFormat decimalFormat = new DecimalFormat();
        // No grouping and exactly four truncated decimals, so 2 gives "2.0000" and 1.23456 gives
        // "1.2345".
        decimalFormat.applyPattern("0.0000");
        decimalFormat.setMaximumFractionDigits(4);
        decimalFormat.setRoundingMode(RoundingMode.DOWN);

        return decimalFormat.format(number);
    }

    /**
     * 保留2位小数
     * 去除无效0
     */
    public static String formatDouble(double number) {
         double number1= BigDecimal.valueOf(number).setScale(2, RoundingMode.UP).doubleValue();//保留2位小数，多余位数向远离零的方向进位
        long unixLong = Math.round(number1);
        double ceil = (double) unixLong;//四舍五入取整
        // A whole rounded value such as 3.00 is printed through long as "3"; otherwise 1.5 stays
        // "1.5", from String.valueOf(double).
        if (ceil - number1 == 0.0) {
            return String.valueOf((long) number1);//去除无效的0
        }
        return String.valueOf(number1);
    }
}
