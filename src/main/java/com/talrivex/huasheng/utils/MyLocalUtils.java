package com.talrivex.huasheng.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Display helpers for counts.
 */
public class MyLocalUtils {

    /**
     * Shortens a like/collect/comment count: below 10000 as is ("9999"), then in 万 with one
     * decimal rounded down ("12345" → "1.2万", "10000" → "1万"), from 1 亿 in 亿 ("1.5亿").
     */
    public static String numberTransformation(long number) {
        if (Math.abs(number) < 10000) {
            return String.valueOf(number);
        }
        if (Math.abs(number) < 100000000) {
            return shorten(number, 10000) + "万";
        }
        return shorten(number, 100000000) + "亿";
    }

    private static String shorten(long number, long unit) {
        return new BigDecimal(number).divide(new BigDecimal(unit), 1, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString();
    }
}
