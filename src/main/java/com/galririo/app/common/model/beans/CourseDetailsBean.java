/*
 * Read-only course details filled by reflection; is_pay is an int, so a missing key gives 0, the
 * not-bought value, while the String fields, price and cost included, stay null when absent.
 */
package com.galririo.app.common.model.beans;

public class CourseDetailsBean {

    /**
     * 1 means the user has bought the course.
     */
    private int is_pay;
    private String title;
    private String pay_num;
    private String period;
    private String price;
    private String cost;
    /**
     * URL of the course description page.
     */
    private String content;

    public int getIs_pay() {
        return is_pay;
    }

    public String getTitle() {
        return title;
    }

    public String getPay_num() {
        return pay_num;
    }

    public String getPeriod() {
        return period;
    }

    public String getPrice() {
        return price;
    }

    public String getCost() {
        return cost;
    }

    public String getContent() {
        return content;
    }
}
