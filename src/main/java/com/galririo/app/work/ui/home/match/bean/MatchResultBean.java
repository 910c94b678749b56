/*
 * Gson target for a match result. It has top-level ranking, avatar, nickname and grade fields,
 * plus a list of ranked entries.
 */
package com.galririo.app.work.ui.home.match.bean;

import java.util.List;

public class MatchResultBean {

    public String ranking;
    public String avatar;
    public String nickname;
    public String grade;
    public List<Item> list;

    /**
     * One ranked entry. MatchRankAdapter reads its avatar, nickname and grade.
     */
    public static class Item {

        public String uid;
        public String id;
        public String nickname;
        public String avatar;
        public String grade;
    }
}
