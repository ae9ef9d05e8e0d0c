package com.example.nicholas.a6hifi.Adapter;

import java.util.List;

/**
 * A Gson bean for the picture list: each picture's image and keyword (gjc).
 */
public class GGpicDataBean {

    /**
     * Gson fills this from the "item" key. It stays null when the answer lacks that key.
     */
    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {

        /**
         * Field names must match the JSON keys for Gson to fill them.
         */
        private String img;
        private String gjc;

        public String getImg() {
            return img;
        }

        public String getGjc() {
            return gjc;
        }
    }
}
