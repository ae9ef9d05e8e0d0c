package com.example.nicholas.a6hifi.Adapter;

/**
 * The search answer, a product list.
 */
public class SearchproDataBean extends SortListDataBean {
}
