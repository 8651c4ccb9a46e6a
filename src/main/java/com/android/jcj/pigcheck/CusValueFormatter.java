/*
 * Formats chart values as text with Java's default float-to-string conversion, so 2.5f becomes
 * "2.5" and 3f becomes "3.0".
 */
package com.android.jcj.pigcheck;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 负责需要显示Value格式化的类
 */
public class CusValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return value+"";
    }
}
