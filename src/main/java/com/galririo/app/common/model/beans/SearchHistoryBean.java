/*
 * One search entry; the content constructor stamps the current epoch milliseconds, while the
 * no-arg one leaves time 0 and content null.
 */
package com.galririo.app.common.model.beans;

public class SearchHistoryBean {

    public SearchHistoryBean() {

    }

    public SearchHistoryBean(String content) {
        this.content = content;
        this.time = System.currentTimeMillis();
    }

    public String content;
    public long time;
}
