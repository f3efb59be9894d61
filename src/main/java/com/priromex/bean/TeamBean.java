/*
 * Mutable data holder for a list of team records, each a flat set of string, int and Object fields
 * with getters and setters and no other logic. Field names keep their underscore form, so a
 * reflective JSON mapper matching by field name would read keys spelled the same way.
 */
package com.priromex.bean;

import java.util.List;

public class TeamBean {
    /**
     * Stays null until setTeams is called; getTeams returns the stored list itself, so changes
     * made through it affect this bean.
     */
    private List<TeamsBean> teams;

    public List<TeamsBean> getTeams() {
        return teams;
    }

    public void setTeams(List<TeamsBean> teams) {
        this.teams = teams;
    }

    /**
     * Static, so instances can be created without an enclosing TeamBean, as reflective mappers
     * need.
     */
    public static class TeamsBean {
        /**
         * Image URLs come in two families, image_ and jpg_, each in 24x24, 87x87 and 110x88
         * variants, held as separate fields.
         */
        private String image_24x24_url;
        private String name_en;
        /**
         * int fields default to 0 when never set, so a stored 0 cannot be told apart from an
         * absent value.
         */
        private int stadium_capacity;
        /**
         * Chinese and English stadium names are separate fields; setting one leaves the other
         * untouched.
         */
        private String stadium_name_cn;
        private String region_name;
        private int season_id;
        private String country;
        private String known_name_en;
        /**
         * Typed Object, so any value can be stored and a reader must check its runtime type before
         * use.
         */
        private Object worth_rank;
        private String jpg_110x88_url;
        /**
         * int, so the value must fit in signed 32 bits.
         */
        private int worth;
        /**
         * Stored as a plain int with no range check.
         */
        private int founded;
        private String city;
        private String name;
        private String stadium_name_en;
        private String image_87x87_url;
        private String short_club_name;
        private String jpg_24x24_url;
        private String known_name;
        private String jpg_87x87_url;
        /**
         * The ids are ints and default to 0 like the other numeric fields.
         */
        private int stadium_id;
        private int league_id;
        private String image_110x88_url;
        private int team_id;
        /**
         * Free text; null until set.
         */
        private String description;

        public String getImage_24x24_url() {
            return image_24x24_url;
        }

        public void setImage_24x24_url(String image_24x24_url) {
            this.image_24x24_url = image_24x24_url;
        }

        public String getName_en() {
            return name_en;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public int getStadium_capacity() {
            return stadium_capacity;
        }

        public void setStadium_capacity(int stadium_capacity) {
            this.stadium_capacity = stadium_capacity;
        }

        public String getStadium_name_cn() {
            return stadium_name_cn;
        }

        public void setStadium_name_cn(String stadium_name_cn) {
            this.stadium_name_cn = stadium_name_cn;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public int getSeason_id() {
            return season_id;
        }

        public void setSeason_id(int season_id) {
            this.season_id = season_id;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getKnown_name_en() {
            return known_name_en;
        }

        public void setKnown_name_en(String known_name_en) {
            this.known_name_en = known_name_en;
        }

        /**
         * Returns the stored object as is, with no conversion.
         */
        public Object getWorth_rank() {
            return worth_rank;
        }

        public void setWorth_rank(Object worth_rank) {
            this.worth_rank = worth_rank;
        }

        public String getJpg_110x88_url() {
            return jpg_110x88_url;
        }

        public void setJpg_110x88_url(String jpg_110x88_url) {
            this.jpg_110x88_url = jpg_110x88_url;
        }

        public int getWorth() {
            return worth;
        }

        public void setWorth(int worth) {
            this.worth = worth;
        }

        public int getFounded() {
            return founded;
        }

        public void setFounded(int founded) {
            this.founded = founded;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStadium_name_en() {
            return stadium_name_en;
        }

        public void setStadium_name_en(String stadium_name_en) {
            this.stadium_name_en = stadium_name_en;
        }

        public String getImage_87x87_url() {
            return image_87x87_url;
        }

        public void setImage_87x87_url(String image_87x87_url) {
            this.image_87x87_url = image_87x87_url;
        }

        public String getShort_club_name() {
            return short_club_name;
        }

        public void setShort_club_name(String short_club_name) {
            this.short_club_name = short_club_name;
        }

        public String getJpg_24x24_url() {
            return jpg_24x24_url;
        }

        public void setJpg_24x24_url(String jpg_24x24_url) {
            this.jpg_24x24_url = jpg_24x24_url;
        }

        public String getKnown_name() {
            return known_name;
        }

        public void setKnown_name(String known_name) {
            this.known_name = known_name;
        }

        public String getJpg_87x87_url() {
            return jpg_87x87_url;
        }

        public void setJpg_87x87_url(String jpg_87x87_url) {
            this.jpg_87x87_url = jpg_87x87_url;
        }

        public int getStadium_id() {
            return stadium_id;
        }

        public void setStadium_id(int stadium_id) {
            this.stadium_id = stadium_id;
        }

        public int getLeague_id() {
            return league_id;
        }

        public void setLeague_id(int league_id) {
            this.league_id = league_id;
        }

        public String getImage_110x88_url() {
            return image_110x88_url;
        }

        public void setImage_110x88_url(String image_110x88_url) {
            this.image_110x88_url = image_110x88_url;
        }

        public int getTeam_id() {
            return team_id;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Plain assignment with no validation, like every setter in this class.
         */
        public void setDescription(String description) {
            this.description = description;
        }
    }
}
