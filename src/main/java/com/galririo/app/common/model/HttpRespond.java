/*
 * Generic response envelope with status, code, message and payload; isOK accepts a 200 in either
 * status or code, so a body that fills only one of them still passes.
 */
package com.galririo.app.common.model;

import java.io.Serializable;

public class HttpRespond<T> implements Serializable {

    public int    status;

    public int    code;

    public String msg;

    public T      data;

    public HttpRespond(){}

    public HttpRespond(int result, String message) {

        this.status = result;
        this.msg = message;
    }

    public boolean isOK() {
        return this.status == 200 || this.code == 200;
    }

    @Override
    public String toString() {
        return "HttpRespond{" + "result=" + status + ", message='" + msg + '\'' + ", data=" + data + '}';
    }
}
