package com.here.platform.cli.marketplace.model;

/**
 * Value of a marketplace model field that no command reads, so no value is listed.
 */
public enum PricingType {
}
