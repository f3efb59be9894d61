/*
 * Holds the team list read from a bundled JSON asset. For each team, the teams list gives name,
 * full_name, cn_division and logo_link, all as strings.
 */
package com.priromex.bean;

import java.util.List;

/**
 * The NBA teams of assets/NBATeams.json.
 */
public class NbaTeamBean {

    private List<TeamsBean> teams;

    public List<TeamsBean> getTeams() {
        return teams;
    }

    public static class TeamsBean {
        private String name;
        private String full_name;
        private String cn_division;
        private String logo_link;

        public String getName() {
            return name;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getCn_division() {
            return cn_division;
        }

        public String getLogo_link() {
            return logo_link;
        }
    }
}
