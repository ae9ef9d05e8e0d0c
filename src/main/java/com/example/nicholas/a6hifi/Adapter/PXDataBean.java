/*
 * Holds a list parsed by Gson, one ItemBean per row with its text fields, up to three image URLs
 * and two numbers. A string field stays null when the answer lacks it.
 */
package com.example.nicholas.a6hifi.Adapter;

import java.util.List;

/**
 * A Gson bean for a review list; pic is 1 or 3, the number of images a row shows.
 */
public class PXDataBean {

    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {

        private String id;
        private String title;
        private String label;
        /**
         * hit and pic are ints, so Gson needs a JSON number, or a numeric string, there. A missing
         * value leaves 0.
         */
        private int hit;
        private String date;
        private String img;
        private String img2;
        private String img3;
        /**
         * A row missing pic parses as 0, which is neither of the two documented values.
         */
        private int pic;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLabel() {
            return label;
        }

        public int getHit() {
            return hit;
        }

        public String getDate() {
            return date;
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

        public int getPic() {
            return pic;
        }
    }
}
