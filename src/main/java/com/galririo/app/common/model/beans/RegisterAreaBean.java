package com.galririo.app.common.model.beans;

/**
 * An area the user registers under; id is sent as pr_id.
 */
public class RegisterAreaBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
