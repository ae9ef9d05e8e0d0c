/*
 * Serializable record of one brand row: image URL, two names, index letter and id.
 */
package com.example.nicholas.a6hifi.Adapter;

import java.io.Serializable;

public class BrandCell implements Serializable {
    public String brandImg;
    public String brandCn;
    public String brandEn;
    public String brandLetter;
    public String brandId;

}
