/*
 * Plain data bean with two String fields and five int fields, each reached only through its getter
 * and setter. The ints stay 0 until they are set, and the Strings stay null.
 */
package com.example.nicholas.a6hifi.Adapter;

public class MeDataBean {

    private String uname;
    private String tel;
    /**
     * fh, fk, sh, pj and all are separate values; no setter updates another field.
     */
    private int fh;
    private int fk;
    private int sh;
    private int pj;
    private int all;

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getFh() {
        return fh;
    }

    public void setFh(int fh) {
        this.fh = fh;
    }

    public int getFk() {
        return fk;
    }

    public void setFk(int fk) {
        this.fk = fk;
    }

    public int getSh() {
        return sh;
    }

    public void setSh(int sh) {
        this.sh = sh;
    }

    public int getPj() {
        return pj;
    }

    public void setPj(int pj) {
        this.pj = pj;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }
}
