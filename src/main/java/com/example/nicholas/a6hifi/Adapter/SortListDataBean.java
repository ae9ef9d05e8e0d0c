/*
 * Holds a product list answer. Gson fills total and one ItemBean per product, and
 * BrandlistActivity copies each ItemBean into a BrandListCell.
 */
package com.example.nicholas.a6hifi.Adapter;

import java.util.List;

/**
 * A Gson bean for a product list answer: the count and one ItemBean per product.
 */
public class SortListDataBean {

    /**
     * Parsed separately from item, so it need not equal item's size. BrandlistActivity reads only
     * item.
     */
    private int total;
    private List<ItemBean> item;

    public int getTotal() {
        return total;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {

        private String id;
        private String title;
        private String pinpai;
        /**
         * Prices are ints: a fractional JSON price fails the whole parse, and a missing one reads
         * as 0.
         */
        private int price1;
        private int price2;
        private String img;
        private String img2;
        private String img3;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPinpai() {
            return pinpai;
        }

        public int getPrice1() {
            return price1;
        }

        public int getPrice2() {
            return price2;
        }

        public String getImg() {
            return img;
        }

        public String getImg2() {
            return img2;
        }

        public String getImg3() {
            return img3;
        }
    }
}
