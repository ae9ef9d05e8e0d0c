/*
 * Holds the parsed brand list answer. Gson fills the item list with one ItemBean per brand, and
 * BrandActivity copies each ItemBean's five strings into a BrandCell.
 */
package com.example.nicholas.a6hifi.Adapter;

import java.util.List;

/**
 * A Gson bean for the brand list answer: one ItemBean per brand.
 */
public class BrandDataBean {

    /**
     * Stays null if the answer has no item array. BrandActivity then fails on size() and catches
     * the exception.
     */
    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {

        private String id;
        private String img;
        private String cn;
        private String en;
        private String letter;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getCn() {
            return cn;
        }

        public String getEn() {
            return en;
        }

        public String getLetter() {
            return letter;
        }
    }
}
