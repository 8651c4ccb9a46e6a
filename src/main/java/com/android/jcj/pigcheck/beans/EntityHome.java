/*
 * Data item for one entry of a home screen. Each entry holds an image resource, a label, the
 * activity class to open, a red-dot count with its badge view, and a background drawable for the
 * pressed state. It implements Serializable and exposes each field through a plain getter and
 * setter.
 */
package com.android.jcj.pigcheck.beans;

import java.io.Serializable;

import q.rorbin.badgeview.QBadgeView;

public class EntityHome implements Serializable{
    //图片
    private int imgRes;
    //文字内容
    private String content;
    //跳转的activity
    private Class clazz;
    //红点数量
    private int redCount;
    //红点
    private QBadgeView qBadgeView;
    //点击效果
    private int bgDrawableResId;

    /**
     * Leaves every field at its default; fill it in with the setters.
     */
    public EntityHome(){}

    /**
     * Sets the image, label and target activity; the count, badge and background stay at 0 or
     * null.
     */
    public EntityHome(int imgRes, String content, Class clazz) {
        this.imgRes = imgRes;
        this.content = content;
        this.clazz = clazz;
    }

    public EntityHome(String content, Class clazz) {
        this.imgRes = imgRes;
        this.content = content;
        this.clazz = clazz;
    }

    /**
     * Used for entries that show a badge; it stores the given count, badge view and background
     * resource as passed.
     */
    public EntityHome(String content, Class clazz, int redCount, QBadgeView qBadgeView,int bgDrawableResId) {
        this.imgRes = imgRes;
        this.content = content;
        this.clazz = clazz;
        this.redCount = redCount;
        this.qBadgeView = qBadgeView;
        this.bgDrawableResId = bgDrawableResId;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Class getClazz() {
        return clazz;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public int getRedCount() {
        return redCount;
    }

    public void setRedCount(int redCount) {
        this.redCount = redCount;
    }

    public QBadgeView getqBadgeView() {
        return qBadgeView;
    }

    public void setqBadgeView(QBadgeView qBadgeView) {
        this.qBadgeView = qBadgeView;
    }

    public int getBgDrawableResId() {
        return bgDrawableResId;
    }

    public void setBgDrawableResId(int bgDrawableResId) {
        this.bgDrawableResId = bgDrawableResId;
    }
}
