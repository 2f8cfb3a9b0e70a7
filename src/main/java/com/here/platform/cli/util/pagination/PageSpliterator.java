/*
 * Walks a token-paginated listing one page at a time: the page getter is called with the previous
 * page's continuation token. The page is then turned into a TokenizedPage to read its next token
 * and optional total, and the raw page goes to the consumer. Fetching stops after a page without a
 * next token, or when the getter returns null. itemSpliterator flattens pages into their items but
 * shares this object's token and termination state, so only one of the two should be consumed.
 */
package com.here.platform.cli.util.pagination;

import com.here.platform.cli.aaa.project.management.EncodingUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Consumer;
import java.util.function.Function;

public class PageSpliterator<P> implements SpliteratorExt<P> {

    private static final int DEFAULT_ITEMS_PER_PAGE = 100;

    private final Function<Optional<String>, P> getPageForToken;
    private final Function<P, TokenizedPage> toTokenizedPage;

    /**
     * Long.MAX_VALUE stands for an unknown size until some page reports a total; a page without a
     * total keeps the last reported value.
     */
    private long itemsTotal = Long.MAX_VALUE;
    private Optional<String> pageToken = Optional.empty();

    private boolean isTerminated = false;

    private PageSpliterator(
            Function<Optional<String>, P> getPageForToken,
            Function<P, TokenizedPage> toTokenizedPage) {
        this.getPageForToken = getPageForToken;
        this.toTokenizedPage = toTokenizedPage;
    }

    public static <P> PageSpliterator<P> from(Function<Map<String, Object>, P> getPageForParams, Function<P, TokenizedPage> toTokenizedPage){
        return new PageSpliterator<>(tokenOpt -> {
            Map<String, Object> params = new HashMap<>();
            // The first call has no token, so the params map is empty; later calls carry the
            // encoded token under the pageToken key.
            tokenOpt.ifPresent(token -> params.put("pageToken", EncodingUtils.encode(token)));
            return getPageForParams.apply(params);
        }, toTokenizedPage);

    }

    @Override
    public boolean tryAdvance(Consumer<? super P> consumer) {
        if (isTerminated) {
            return false;
        }

        P page = getPageForToken.apply(pageToken);

        if (page == null) {
            // A page getter may return null instead of throwing; treat that as the end
            pageToken = Optional.empty();
            isTerminated = true;
            return false;
        }

        final TokenizedPage tokenizedPage = toTokenizedPage.apply(page);
        this.pageToken = tokenizedPage.pageToken();
        tokenizedPage.total().ifPresent(total -> this.itemsTotal = total);
        // The page whose token is absent is still handed to the consumer below; only the next call
        // returns false.
        isTerminated = !this.pageToken.isPresent();

        consumer.accept(page);

        return true;
    }

    /**
     * Splitting is not supported.
     */
    @Override
    public Spliterator<P> trySplit() {
        return null;
    }

    @Override
    public long estimateSize() {
        // For a reported total of 250 this gives 250 / 100 + 1 = 3 pages.
        return itemsTotal == Long.MAX_VALUE
                ? Long.MAX_VALUE
                : (itemsTotal / DEFAULT_ITEMS_PER_PAGE + 1);
    }

    @Override
    public int characteristics() {
        return NONNULL;
    }

    public <T> SpliteratorExt<T> itemSpliterator(Function<P, Iterable<T>> getItems) {
        return new SpliteratorExt<T>() {
            private Spliterator<T> items = Spliterators.emptySpliterator();

            @Override
            public boolean tryAdvance(Consumer<? super T> consumer) {
                // the next page is only fetched once the items of the current page are exhausted
                while (!items.tryAdvance(consumer)) {
                    // An empty page yields an empty item spliterator, so the loop moves on to the
                    // next page rather than ending; it ends only when the page spliterator itself
                    // is done.
                    if (!PageSpliterator.this.tryAdvance(page -> items = getItems.apply(page).spliterator())) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public Spliterator<T> trySplit() {
                return null;
            }

            @Override
            public long estimateSize() {
                // Reports the item total, not a page count, and Long.MAX_VALUE until some page has
                // reported one.
                return itemsTotal;
            }

            @Override
            public int characteristics() {
                return NONNULL;
            }
        };
    }
}
