package com.example.nicholas.a6hifi.Adapter;

/**
 * The answer of the register and login calls: a message and the user's id.
 */
public class RegDataBean {

    /**
     * LoginActivity takes only one exact msg as success. Any other msg is shown to the user
     * unchanged.
     */
    private String msg;
    private String uid;

    public String getMsg() {
        return msg;
    }

    public String getUid() {
        return uid;
    }
}
