package com.example.nicholas.a6hifi.Adapter;

/**
 * The same picture list, read for the search hint.
 */
public class PicListBean extends GGpicDataBean {
}
