/*
 * Holds one news row's data; being Serializable, it can travel inside a Bundle or Intent.
 */
package com.example.nicholas.a6hifi.Adapter;

import java.io.Serializable;

// 这个实体类的作用（和建表的一样）就是用来对应将要填充条目的每一项信息类型
public class NewsCell implements Serializable {
    public String newsId;
    public String newsTitle;
    public String newsImg;
    public int newsHit;
    public String newsTime;
}
