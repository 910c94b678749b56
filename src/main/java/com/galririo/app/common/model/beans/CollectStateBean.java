/*
 * Holds a single int, is_collect, behind a plain getter and setter.
 */
package com.galririo.app.common.model.beans;

public class CollectStateBean {
    private int is_collect;

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }
}
