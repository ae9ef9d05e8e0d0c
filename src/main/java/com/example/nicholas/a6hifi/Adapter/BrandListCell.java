/*
 * Serializable product record filled field by field; the two prices are whole ints, and every
 * other field is a String.
 */
package com.example.nicholas.a6hifi.Adapter;

import java.io.Serializable;

public class BrandListCell implements Serializable {

    public String proLogoimg;

    public String proId;

    public String proTitle;

    public String proImg;

    public String proImg2;

    public String proImg3;

    public String proPinpai;

    public String proSale;

    public String proPj;

    /**
     * Ints default to 0 when never assigned.
     */
    public int proPrice1;

    public int proPrice2;

}
