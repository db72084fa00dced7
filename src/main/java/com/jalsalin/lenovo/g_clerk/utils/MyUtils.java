/*
 * Helpers for the clerk screens: a filter that blocks punctuation in an EditText, comma joining of
 * string lists, and mapping of numeric status or type codes held as strings to fixed Chinese
 * display labels. It also formats epoch milliseconds as date strings. The instance methods read no
 * fields, so any MyUtils instance gives the same results.
 */
package com.jalsalin.lenovo.g_clerk.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyUtils {
    /**
     * 禁止EditText输入特殊字符
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        // Android passes the text about to be inserted. Returning "" drops that whole insertion,
        // and returning null keeps it unchanged. So pasting "ab@c" inserts nothing, not "abc".
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // One character class of ASCII and full-width punctuation. find() rejects the
                // insertion if any single character of it is in the class. Letters, digits,
                // spaces, underscore, hyphen and the ASCII double quote are not in it and pass.
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find())
                    return "";
                else
                    return null;
            }
        };
        // setFilters replaces every filter already on the view, so a length limit set earlier is
        // removed; add other filters after calling this.
        editText.setFilters(new InputFilter[]{filter});
    }
    /**
     * Joins items with commas and wraps each in single quotes: ["a","b"] gives "'a','b'". A null
     * or empty list gives an empty string, and quotes inside items are not escaped.
     */
    public String listToStrings1(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append("'" + list.get(i) + "',");
                } else {
                    sb.append("'" + list.get(i) + "'");
                }
            }
        }
        return sb.toString();
    }
    /**
     * Same join without quotes: ["a","b"] gives "a,b" and a single item gives just that item.
     */
    public String listToStrings(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append(list.get(i) + ",");
                } else {
                    sb.append("" + list.get(i));
                }
            }
        }
        return sb.toString();
    }
 /**
  * Codes "0" through "6" map to labels and any other code returns null. A null argument throws
  * NullPointerException at equals, as in the other code mappers here.
  */
 public String getPStatus(String s) {
        String leixing = null;
        if (s.equals("0")) {
           leixing="接单";
        } else if (s.equals("1")) {
            leixing="预约";
        } else if(s.equals("2")){
            leixing="上门";
        }else if(s.equals("3")){
            leixing="解决";
        }else if(s.equals("4")){
            leixing="待关单";
        }else if(s.equals("5")){
            leixing="等待结果";
        }else if(s.equals("6")){
            leixing="完成";
        }
        return leixing;
    }
    /**
     * Only codes "1" through "7" are known here; "0" or anything else returns null.
     */
    public String getInspectStatus(String s) {
        String leixing = null;
        if (s.equals("1")) {
            leixing="未开始";
        } else if (s.equals("2")) {
            leixing="已派单";
        } else if(s.equals("3")){
            leixing="已接单";
        }else if(s.equals("4")){
            leixing="已上门";
        }else if(s.equals("5")){
            leixing="已完成";
        }
        else if(s.equals("6")){
            leixing="已关单";
        }
        else if(s.equals("7")){
            leixing="已结算";
        }

        return leixing;
    }
    /**
     * "10" and "0" through "7" map to labels; every other code returns null.
     */
    public String getOStatus(String status) {
        String leixing = null;
        if (status.equals("10")) {
            leixing="新建单";
        }
        else if (status.equals("0")) {
            leixing="待接单";
        } else if (status.equals("1")) {
            leixing="待预约";
        } else if (status.equals("2")) {
            leixing="待到场";
        } else if (status.equals("3")) {
            leixing="待解决";
        } else if (status.equals("4")) {
            leixing="待关闭";
        } else if (status.equals("5")) {
            leixing="待评价";
        } else if (status.equals("6")) {
            leixing="待结单";
        } else if (status.equals("7")) {
            leixing="完成";
        }
        return leixing;
    }
    /**
     * Only "9" and "10" are recognised, checked as two separate ifs; every other value returns
     * null.
     */
    public String getPtype(String ptype) {
        String leixing = null;
        if (ptype.equals("9")) {
            leixing="硬件问题";
        }
        if (ptype.equals("10")) {
            leixing="软件问题";
        }

        return leixing;
    }
    /**
     * Only the exact string "无" yields "否"; every other string yields "是".
     */
    public String getInvoice_status(String invoice_status) {
        String leixing;
        if (invoice_status.equals("无")) {
            leixing="否";
        }else{
            leixing="是";
        }

        return leixing;
    }
    /**
     * Takes epoch milliseconds and formats them in the device's default time zone. For example, 0
     * gives "1970-01-01" when that zone is UTC.
     */
    public String gettime(long s) {
        Date date = new Date(s);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }
    public String gettime_ymd(long s) {
        Date date = new Date(s);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        return formatter.format(date);
    }
    /**
     * Same input as gettime; this pattern puts two spaces between the date and the time.
     */
    public String gettime_all(long s) {
        Date date = new Date(s);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        return formatter.format(date);
    }
}
