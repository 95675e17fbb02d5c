/*
 * Formats and computes money amounts with BigDecimal, so decimal strings are parsed exactly rather
 * than through double. String overloads parse both arguments, compute, and format with one of two
 * shared patterns; BigDecimal overloads return the raw result for further arithmetic. addComma
 * groups the integer part of a numeric string by hand.
 */
package com.alpha.gather.business.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MoneyUtil {
    /**
     * Two decimals with thousands grouping, e.g. 1234.5 → "1,234.50", where fnumAdd gives
     * "1234.50"; both round in DecimalFormat's default HALF_EVEN mode.
     */
    private static DecimalFormat fnum = new DecimalFormat("##,##0.00");
    private static DecimalFormat fnumAdd = new DecimalFormat("##0.00");

    public static String formatMoney(String str){
        // Null or empty input formats as zero; other non-numeric text makes BigDecimal throw
        // NumberFormatException.
        if (str == null || str.isEmpty()) {
            str = "0.00";
        }
        BigDecimal bd=new BigDecimal(str);
        return fnumAdd.format(bd);
    }
    public static String formatMoneyPoint(String str){
        if (str == null || str.isEmpty()) {
            str = "0.00";
        }
        BigDecimal bd=new BigDecimal(str);
        return fnum.format(bd);
    }
    /**
     * //金额相加
     */
    public static String moneyAddString(String v1,String v2){
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return fnumAdd.format(b1.add(b2));
    }
    public static BigDecimal moneyAdd(BigDecimal money1,BigDecimal money2){

        return money1.add(money2);
    }


    /**
     * //金额相减
     */
    public static String moneySub(String v1,String v2){
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return fnumAdd.format(b1.subtract(b2));
    }
    public static BigDecimal moneySub(BigDecimal money1,BigDecimal money2){

        return money1.subtract(money2);
    }


    /**
     * //金额相乘
     */
    public static String moneyMul(String v1,String v2){
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Unlike add and subtract, the product is formatted with grouping commas.
        return fnum.format(b1.multiply(b2));
    }
    public static BigDecimal moneyMul(BigDecimal money1,BigDecimal money2){
        return money1.multiply(money2);
    }

    /**
     * //金额相除
     */
    public static String moneydiv(String v1,String v2){
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The quotient is fixed at two decimals, rounding half up, e.g. 10 / 3 → 3.33; a zero
        // divisor throws ArithmeticException.
        return fnum.format(b1.divide(b2,2,BigDecimal.ROUND_HALF_UP));
    }
    public static BigDecimal moneydiv(BigDecimal money1,BigDecimal money2){
        return money1.divide(money2,2,BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 比较两个数的大小  v1 是否 大于等于  v2
     */
    public static boolean moneyComp(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);

        return b1.compareTo(b2) >= 0;
    }
    public static boolean moneyComp(BigDecimal v1, BigDecimal v2) {
        return v1.compareTo(v2) >= 0;
    }

    /**
     * //金额相乘 而且没有小数点
     */
    public static String moneyMulOfNotPoint(String v1,String v2){
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        String temStr = fnum.format(b1.multiply(b2));
        // Drops the last three characters, the point and two decimals, so the value is cut rather
        // than rounded: 2 × 3.995 = 7.99 → "7"; grouping commas stay, e.g. "1,234".
        String price = fnum.format(b1.multiply(b2)).substring(0, temStr.length() - 3);
        return price;
    }

    /**
     * 添加逗号分割
     */
    public static String addComma(String num) {
        try {
            String modifier = "";
            String modifyNum = num;
            // A string with more than one point splits into more than two parts and is then
            // grouped as a whole.
            if (num.contains(".")) {
                String[] splitl = num.split("\\.");
                if (splitl.length == 2) {
                    modifyNum = splitl[0];
                    modifier = "." + splitl[1];
                }
            }
            StringBuffer sb = new StringBuffer(modifyNum);
            sb = sb.reverse();
            StringBuffer sb2 = new StringBuffer();
            // Reversed digits are cut into threes, e.g. "1234567" → "7654321" → "765,432,1" →
            // reversed "1,234,567"; when the length is a multiple of three the last chunk is empty
            // and leaves a trailing comma, removed below.
            for (int i = 0; i < sb.length(); i++) {
                if ((i * 3 + 3) > sb.length()) {
                    sb2.append(sb.substring(i * 3, sb.length()));
                    break;
                }
                sb2.append(sb.substring(i * 3, i * 3 + 3)).append(",");
            }
            if (sb2.toString().endsWith(",")) {
                sb2.deleteCharAt(sb2.length() - 1);
            }
            sb = sb2.reverse();
            sb.append(modifier);
            return sb.toString();
        } catch (Exception e) {
            // Any exception, such as from null input, returns the input unchanged.
            return num;
        }
    }


}
