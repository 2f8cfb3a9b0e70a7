package com.here.platform.data.client.model;

/** A comparison of an interactive map property search; getOperator is its query form. */
public enum SearchOperator {
    EQUAL("="),
    NOT_EQUAL("!="),
    GREATER_THAN("=gt="),
    GREATER_THAN_EQUAL("=gte="),
    LESS_THAN("=lt="),
    LESS_THAN_EQUAL("=lte="),
    CONTAINS("=cs=");

    private final String operator;

    SearchOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return operator;
    }
}
