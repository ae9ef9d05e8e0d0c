package com.example.nicholas.a6hifi.Adapter;

/**
 * The recommended products, a product list.
 */
public class TjproDataBean extends SortListDataBean {
}
