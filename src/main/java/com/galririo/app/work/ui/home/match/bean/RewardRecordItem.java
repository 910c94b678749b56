/*
 * One reward record row, decoded by Gson from the award record reply.
 */
package com.galririo.app.work.ui.home.match.bean;

public class RewardRecordItem {
    public String ranking;
    public String name;
    public String bonus;
    public String closs_time;
}
