/*
 * Match start state decoded by Gson. canStart returns true only when state equals 1.
 */
package com.galririo.app.work.ui.home.match.bean;

import java.io.Serializable;

public class MatchStateBean implements Serializable {
    public int state;
    public int time;
    public String content;

    public boolean canStart() {
        return state == 1;
    }
}
