/*
 * Holds points-ranking data: the current user's own points and rank, and a list of ranked entries
 * that each have an avatar, nickname and points. Rank and points are strings.
 */
package com.galririo.app.common.model.beans;

import java.util.List;

public class IntegralRankBean {

    /**
     * The current user's points and rank; list holds the ranking from first place on.
     */
    private String integral;
    private String ranking;
    private List<ListBean> list;

    public String getIntegral() {
        return integral;
    }

    public String getRanking() {
        return ranking;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One ranked user. The entry holds no rank field, so its position in the list gives the rank.
     */
    public static class ListBean {
        private String avatar;
        private String nickname;
        private String integral;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
