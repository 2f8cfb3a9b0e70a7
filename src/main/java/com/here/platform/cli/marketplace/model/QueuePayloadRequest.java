package com.here.platform.cli.marketplace.model;

/**
 * Marketplace model that no command reads or fills.
 */
public class QueuePayloadRequest {
}
