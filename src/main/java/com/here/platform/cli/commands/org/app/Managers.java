/*
 * Marker type shared by every kind of manager entry ManagersOutput holds.
 */
package com.here.platform.cli.commands.org.app;

public interface Managers {}
