/*
 * Holds a notice's title, date and content, and can be passed between Android components as a
 * Parcelable.
 */
package com.android.jcj.pigcheck.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 公告和预警：标题、时间、内容
 */
public class NoticeBean implements Parcelable {
    private String title;
    private String date;
    private String content;

    public NoticeBean() {
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them (title, date, content);
     * changing the order on only one side would swap fields.
     */
    protected NoticeBean(Parcel in) {
        title = in.readString();
        date = in.readString();
        content = in.readString();
    }

    /**
     * Lets Android rebuild beans from a Parcel and allocate typed arrays of them.
     */
    public static final Creator<NoticeBean> CREATOR = new Creator<NoticeBean>() {
        @Override
        public NoticeBean createFromParcel(Parcel in) {
            return new NoticeBean(in);
        }

        @Override
        public NoticeBean[] newArray(int size) {
            return new NoticeBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(date);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
