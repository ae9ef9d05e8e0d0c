package com.example.nicholas.a6hifi.Loader;

/**
 * Placeholder loader; PXListAdapter only keeps an instance of it.
 */
public class ImageLoader {
}
