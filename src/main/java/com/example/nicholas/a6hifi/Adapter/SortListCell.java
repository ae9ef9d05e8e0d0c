package com.example.nicholas.a6hifi.Adapter;

import java.io.Serializable;

// 这个实体类的作用（和建表的一样）就是用来对应将要填充条目的每一项信息类型
public class SortListCell implements Serializable {
    /**
     * The key read by the detail screen.
     */
    public String proId;
    public String proTitle;     //标题
    public String proSale;      //销售方
    public String proPj;      //评价
    public String proPinpai;      //品牌介绍
    /**
     * Whole currency units, passed to the detail screen.
     */
    public int proPrice1;        //原价
    public int proPrice2;       //现价
    public String proImg;       //主图
    public String proImg2;      //主图2
    public String proImg3;      //主图3
    public String proLogoimg;   //品牌logo图
}
