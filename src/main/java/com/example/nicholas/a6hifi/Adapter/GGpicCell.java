/*
 * Plain holder for the two strings GGpic_gjc and GGpic_img, with an empty constructor.
 */
package com.example.nicholas.a6hifi.Adapter;

public class GGpicCell {
    public String GGpic_gjc;
    public String GGpic_img;

    public GGpicCell() {
    }
}
