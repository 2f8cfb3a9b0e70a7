package com.here.platform.data.client.model;

/** Options of interactive map requests; getText and toString give the value that is sent. */
public final class InteractiveMapOptions {

    private InteractiveMapOptions() {}

    /** What a write does with a feature that exists. */
    public enum IfExistType {
        PATCH("patch"),
        REPLACE("replace"),
        RETAIN("retain"),
        ERROR("error"),
        DELETE("delete");

        private final String text;

        IfExistType(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /** What a write does with a feature that does not exist. */
    public enum IfNotExistType {
        CREATE("create"),
        RETAIN("retain"),
        ERROR("error");

        private final String text;

        IfNotExistType(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /** The tiling scheme of a tile id. */
    public enum TileType {
        QUADKEY("quadkey"),
        HERE("here"),
        TMS("tms"),
        WEB("web");

        private final String text;

        TileType(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    public enum ClusteringType {
        HEXBIN("hexbin"),
        QUADBIN("quadbin");

        private final String text;

        ClusteringType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /** How quadbin clustering counts the features of a cell. */
    public enum CountMode {
        REAL("real"),
        ESTIMATED("estimated"),
        MIXED("mixed"),
        BOOL("bool");

        private final String text;

        CountMode(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /** The share of features that hexbin clustering samples. */
    public enum SamplingRatio {
        LOW("low"),
        LOWMED("lowmed"),
        MED("med"),
        MEDHIGH("medhigh"),
        HIGH("high");

        private final String text;

        SamplingRatio(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
