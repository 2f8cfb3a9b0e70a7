package com.here.platform.cli.mapmaking.model;

/**
 * Phase of the map journey that an operation belongs to. No command reads it, so no value is listed.
 */
public enum MapJourneyPhaseEnum {
}
