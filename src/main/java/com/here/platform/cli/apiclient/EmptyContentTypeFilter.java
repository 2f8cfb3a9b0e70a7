package com.here.platform.cli.apiclient;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Request interceptor that replaces the template's whole header map on every request.
 */
class EmptyContentTypeFilter implements RequestInterceptor {

    @Override
    public void apply(RequestTemplate requestTemplate) {
        // filters out headers with empty values and X- headers whose values still contain unresolved placeholders

        // detach from the 'main' template
        Map<String, Collection<String>> headers = new HashMap<>(requestTemplate.headers());
        // Loop over a copy of the names so headers.remove inside the loop does not upset the
        // iteration.
        Set<String> headerset = new HashSet<>(headers.keySet());

        for(String key : headerset) {
            Collection<String> headerContents = headers.get(key);

            // A header with values "" and "a" keeps only "a". A header whose only value is "" is
            // removed just below.
            headerContents.removeIf(String::isEmpty);

            if (headerContents.isEmpty()) {
                // empty is empty, it need to go away
                headers.remove(key);
                continue;
            }

            // Case-sensitive substring test, so "X-Request-Id" matches and "x-request-id" does
            // not. Any value holding both braces counts, e.g. "{id}".
            if (key.contains("X-") && headerContents
                    .stream()
                    .anyMatch(content -> content.contains("{") && content.contains("}"))) {
                // the header template was not resolved, so it should not be sent
                headers.remove(key);

            }
        }

        // wipe existing header data
        requestTemplate.headers(null);

        // set the (maybe) changed headers
        requestTemplate.headers(headers);

    }
}
