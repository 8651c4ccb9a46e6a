/*
 * Process-wide holder of the logged-in user, created on the first getInstance call and filled in
 * by setters.
 */
package com.android.jcj.pigcheck.beans;

/**
 * 当前登录的用户，登录成功后填入
 */
public class UserInfo {
    private static UserInfo instance;
    private String login_name;
    private String name;
    private String userId;

    /**
     * Lazy creation: the first call makes the instance and later calls return that same object.
     */
    public static UserInfo getInstance() {
        if (instance == null) {
            instance = new UserInfo();
        }
        return instance;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null until setUserId has been called.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
