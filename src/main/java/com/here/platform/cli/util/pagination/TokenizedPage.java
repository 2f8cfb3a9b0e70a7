/*
 * Minimal view of a page: its next-page token and optional item total.
 */
package com.here.platform.cli.util.pagination;

import java.util.Optional;

public interface TokenizedPage {
    Optional<String> pageToken();

    Optional<Integer> total();
}
