package com.example.nicholas.a6hifi.Adapter;

/**
 * The newest products, a product list.
 */
public class NewproDataBean extends SortListDataBean {
}
