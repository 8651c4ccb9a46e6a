/*
 * Immutable pair of a home-screen tile position and the badge count to show on that tile.
 */
package com.android.jcj.pigcheck.beans;

/**
 * 首页某个格子的红点数量
 */
public class PushBean {
    private int position;
    private int count;

    public PushBean(int position, int count) {
        this.position = position;
        this.count = count;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }
}
