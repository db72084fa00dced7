package com.jalsalin.lenovo.g_manager.model;

/**
 * 出项票详情（invoiceType "1"）：字段与进项票一起在 BillDetils_Data
 */
public class BillDetils_Data_ extends BillDetils_Data {
}
