/*
 * Adds, subtracts and multiplies through BigDecimal, taking the first operand as decimal text so
 * it keeps its exact digits. The double-returning methods round the exact result to the nearest
 * double only at the end, while the Plain methods return it as toPlainString text with no
 * exponent. Nothing is stored between calls; text that is not a valid decimal number throws
 * NumberFormatException, and null throws NullPointerException.
 */
package com.lorverex.util;

import java.math.BigDecimal;

/**
 * 数字计算
 * */

public class DecimalComputeUtil {
    /**
     * 加法
     * @param value double类型要转换成String 再传过来
     * */
    public static double add(String value,int interest){
        // The text constructor keeps both value and scale, so "2.50" becomes 250 with scale 2.
        BigDecimal bigDecimal=new BigDecimal(value);
        BigDecimal bigDecimal1=new BigDecimal(interest);
        BigDecimal doubleValue=bigDecimal.add(bigDecimal1);
        return doubleValue.doubleValue();
    }

    public static double add(String value,String valueTwo){
        BigDecimal bigDecimal=new BigDecimal(value);
        BigDecimal bigDecimal1=new BigDecimal(valueTwo);
        BigDecimal doubleValue=bigDecimal.add(bigDecimal1);
        // add("0.1", "0.2") sums exactly to 0.3 before converting, avoiding the
        // 0.30000000000000004 that double addition gives.
        return doubleValue.doubleValue();
    }

    public static double add(String value,BigDecimal interest){
        BigDecimal bigDecimal=new BigDecimal(value);
        BigDecimal doubleValue=bigDecimal.add(interest);
        return doubleValue.doubleValue();
    }

    public static double sub(String value,int interest){
        BigDecimal bigDecimal=new BigDecimal(value);
        BigDecimal bigDecimal1=new BigDecimal(interest);
        BigDecimal doubleValue=bigDecimal.subtract(bigDecimal1);
        return doubleValue.doubleValue();
    }

    public static double sub(String value,String secondValue){
        BigDecimal bigDecimal=new BigDecimal(value);
        BigDecimal bigDecimal1=new BigDecimal(secondValue);
        BigDecimal doubleValue=bigDecimal.subtract(bigDecimal1);
        return doubleValue.doubleValue();
    }

    public static double sub(String value,BigDecimal interest){
        BigDecimal bigDecimal=new BigDecimal(value);
        BigDecimal doubleValue=bigDecimal.subtract(interest);
        return doubleValue.doubleValue();
    }
    public static String subPlain(String value,String interest){
        BigDecimal bigDecimal=new BigDecimal(value);
        BigDecimal bigDecimal1=new BigDecimal(interest);
        BigDecimal doubleValue=bigDecimal.subtract(bigDecimal1);
        // The scale is kept in the text, so subPlain("1.50", "0.5") returns "1.00", not "1".
        return doubleValue.toPlainString();
    }

    /**
     * 乘法
     * */

    public static double mul(String value,double number){
        BigDecimal bigDecimal=new BigDecimal(value);
        // new BigDecimal(double) takes the double's exact binary value, so 0.1 enters as
        // 0.1000000000000000055511151231257827…, unlike mulPlain(String, double), which uses the
        // shortest decimal text.
        BigDecimal bigDecimal1=new BigDecimal(number);

        BigDecimal doubleValue=bigDecimal.multiply(bigDecimal1);
        return doubleValue.doubleValue();
    }
    public static double mul(String value,String number){
        BigDecimal bigDecimal=new BigDecimal(value);
        BigDecimal bigDecimal1=new BigDecimal(number);
        BigDecimal doubleValue=bigDecimal.multiply(bigDecimal1);
        return doubleValue.doubleValue();
    }
    public static String mulPlain(String value,double number){
        BigDecimal bigDecimal=new BigDecimal(value);
        // The factor is taken from its shortest decimal text, so mulPlain("2", 0.1) gives "0.2".
        BigDecimal bigDecimal1=BigDecimal.valueOf(number);
        BigDecimal doubleValue=bigDecimal.multiply(bigDecimal1);
        return doubleValue.toPlainString();
    }
    public static String mulPlain(String value,String number){
        BigDecimal bigDecimal=new BigDecimal(value);
        BigDecimal bigDecimal1=new BigDecimal(number);
        BigDecimal doubleValue=bigDecimal.multiply(bigDecimal1);
        // Scales add up, so mulPlain("1.5", "2.50") gives "3.750".
        return doubleValue.toPlainString();
    }

}
