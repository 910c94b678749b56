/*
 * Serializable fields for one match entry. isEnabled returns true only when state equals 1.
 */
package com.galririo.app.work.ui.home.match.bean;

import java.io.Serializable;

public class MatchItemBean implements Serializable {
    public String id;
    public int state;
    public String pic;
    public String name;
    public String number;

    public String start_time;

    public String integral;

    public boolean isEnabled() {
        return state == 1;
    }
}
