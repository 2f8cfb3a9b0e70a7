/*
 * Adds stream and list helpers to any spliterator. The streams are sequential, and toList drains
 * the spliterator, so on a page spliterator every remaining page is fetched before it returns.
 */
package com.here.platform.cli.util.pagination;

import java.util.List;
import java.util.Spliterator;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public interface SpliteratorExt<T> extends Spliterator<T> {
    static <T> Stream<T> toStream(Spliterator<T> spliterator) {
        return StreamSupport.stream(spliterator, false);
    }

    static <T> List<T> toList(Spliterator<? extends T> spliterator) {
        return SpliteratorExt.toStream(spliterator).collect(Collectors.toList());
    }

    default Stream<T> toStream() {
        return SpliteratorExt.toStream(this);
    }

    default List<T> toList() {
        return SpliteratorExt.toList(this);
    }
}
