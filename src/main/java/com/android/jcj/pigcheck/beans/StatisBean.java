/*
 * Immutable list row: the abnormal flag is stored, but this class exposes no getter for it.
 */
package com.android.jcj.pigcheck.beans;

/**
 * 统计列表的一行：序号、体温、时间、是否异常
 */
public class StatisBean {
    private int count;
    private float temp;
    private String date;
    private boolean abnormal;

    public StatisBean(int count, float temp, String date, boolean abnormal) {
        this.count = count;
        this.temp = temp;
        this.date = date;
        this.abnormal = abnormal;
    }

    public int getCount() {
        return count;
    }

    public float getTemp() {
        return temp;
    }

    public String getDate() {
        return date;
    }
}
