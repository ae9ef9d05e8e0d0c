package com.example.nicholas.a6hifi.Adapter;

import java.util.List;

/**
 * A Gson bean for the home banner: each picture and its link.
 */
public class TopGgDataBean {

    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {

        /**
         * The underscored names must stay, because Gson fills fields only from JSON keys of the
         * same name.
         */
        private String banner_pic;
        private String banner_link;

        public String getBanner_pic() {
            return banner_pic;
        }

        public String getBanner_link() {
            return banner_link;
        }
    }
}
