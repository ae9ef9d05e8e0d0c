/*
 * Holds an item list parsed by Gson, each entry an id and a name. A field stays null when the
 * answer lacks it.
 */
package com.example.nicholas.a6hifi.Adapter;

import java.util.List;

/**
 * A Gson bean for the review tags.
 */
public class HotPXTypeDataBean {

    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
