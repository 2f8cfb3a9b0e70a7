/*
 * Adapts each generated page model that carries a continuation token into the TokenizedPage view
 * that PageSpliterator needs, with one overload per model type, picked at compile time from the
 * argument's declared type. Each adapter keeps the page and calls its getters on every pageToken()
 * or total() call rather than copying values. A null token becomes an empty Optional, which
 * PageSpliterator takes as the last page. A null or absent total becomes empty, which leaves the
 * known total unchanged.
 */
package com.here.platform.cli.util.pagination;

import com.here.platform.cli.aaa.authentication.model.TrustedDomainPageWToken;
import com.here.platform.cli.aaa.project.management.model.AttachedResourcePlanPageWithToken;
import com.here.platform.cli.aaa.project.management.model.AttachedResourcePolicyPageWithToken;
import com.here.platform.cli.aaa.project.management.model.AttachedUnscopedPlanPageWithToken;
import com.here.platform.cli.aaa.project.management.model.AttachedUnscopedPolicyPageWithToken;
import com.here.platform.cli.aaa.project.management.model.CrossRealmTrustListWithPageToken;
import com.here.platform.cli.aaa.project.management.model.GroupPageWToken;
import com.here.platform.cli.aaa.project.management.model.InvitePageWToken;
import com.here.platform.cli.aaa.project.management.model.PageWToken;
import com.here.platform.cli.aaa.project.management.model.PermissionPageWToken;
import com.here.platform.cli.aaa.project.management.model.PermissionPageWithToken;
import com.here.platform.cli.aaa.project.management.model.PermissionPageWithTokenNoTotal;
import com.here.platform.cli.aaa.project.management.model.PermissionWithSubresourcesPageWithToken;
import com.here.platform.cli.aaa.project.management.model.RealmMemberPageWToken;
import com.here.platform.cli.aaa.project.management.model.ResourceTypesWithPageToken;
import com.here.platform.cli.aaa.project.management.model.RolePageWToken;
import com.here.platform.cli.aaa.project.management.model.RolePageWithToken;

import java.util.Optional;

public class PaginationUtil {
    /**
     * Base page model; a page whose getPageToken() returns null ends the listing after this page,
     * and one with a total of 42 sets the item estimate to 42.
     */
    public static TokenizedPage toTokenizedPage(PageWToken pageWToken){
        return new TokenizedPage() {
            @Override
            public Optional<String> pageToken() {
                // ofNullable rather than of, since a missing token is the normal end-of-listing
                // signal and Optional.of would throw a NullPointerException there.
                return Optional.ofNullable(pageWToken.getPageToken());
            }

            @Override
            public Optional<Integer> total() {
                // Read through on each call, so a change to the wrapped page after adaptation is
                // seen here.
                return Optional.ofNullable(pageWToken.getTotal());
            }
        };
    }

    /**
     * Trusted-domain pages from the authentication model package expose the same token and total
     * getters as the project-management pages.
     */
    public static TokenizedPage toTokenizedPage(TrustedDomainPageWToken pageWToken){
        return new TokenizedPage() {
            @Override
            public Optional<String> pageToken() {
                return Optional.ofNullable(pageWToken.getPageToken());
            }

            @Override
            public Optional<Integer> total() {
                return Optional.ofNullable(pageWToken.getTotal());
            }
        };
    }
    /**
     * Group pages from the project-management models; the same-named group-management type has its
     * own overload further down.
     */
    public static TokenizedPage toTokenizedPage(GroupPageWToken pageWToken){
        return new TokenizedPage() {
            @Override
            public Optional<String> pageToken() {
                return Optional.ofNullable(pageWToken.getPageToken());
            }

            @Override
            public Optional<Integer> total() {
                return Optional.ofNullable(pageWToken.getTotal());
            }
        };
    }

    /**
     * Realm member pages from the project-management models; the same-named type in the apiclient
     * package is handled by a separate overload.
     */
    public static TokenizedPage toTokenizedPage(RealmMemberPageWToken pageWithToken){
        return new TokenizedPage() {
            @Override
            public Optional<String> pageToken() {
                return Optional.ofNullable(pageWithToken.getPageToken());
            }

            @Override
            public Optional<Integer> total() {
                return Optional.ofNullable(pageWithToken.getTotal());
            }
        };
    }

    /**
     * Cross-realm trust lists use the WithPageToken naming but map the same two getters.
     */
    public static TokenizedPage toTokenizedPage(CrossRealmTrustListWithPageToken pageWithToken){
        return new TokenizedPage() {
            @Override
            public Optional<String> pageToken() {
                return Optional.ofNullable(pageWithToken.getPageToken());
            }

            @Override
            public Optional<Integer> total() {
                return Optional.ofNullable(pageWithToken.getTotal());
            }
        };
    }

    /**
     * Invite listings continue while getPageToken() is non-null, and a null total keeps the
     * previous estimate.
     */
    public static TokenizedPage toTokenizedPage(InvitePageWToken pageWithToken){
        return new TokenizedPage() {
            @Override
            public Optional<String> pageToken() {
                return Optional.ofNullable(pageWithToken.getPageToken());
            }

            @Override
            public Optional<Integer> total() {
                return Optional.ofNullable(pageWithToken.getTotal());
            }
        };
    }

    /**
     * Unscoped plan attachments; as in every adapter here, the page object is captured, not its
     * values.
     */
    public static TokenizedPage toTokenizedPage(AttachedUnscopedPlanPageWithToken pageWithToken){
        return new TokenizedPage() {
            @Override
            public Optional<String> pageToken() {
                return Optional.ofNullable(pageWithToken.getPageToken());
            }

            @Override
            public Optional<Integer> total() {
                return Optional.ofNullable(pageWithToken.getTotal());
            }
        };
    }

    /**
     * Unscoped policy attachments, mapped the same way as the unscoped plan pages above.
     */
    public static TokenizedPage toTokenizedPage(AttachedUnscopedPolicyPageWithToken pageWithToken){
        return new TokenizedPage() {
            @Override
            public Optional<String> pageToken() {
                return Optional.ofNullable(pageWithToken.getPageToken());
            }

            @Override
            public Optional<Integer> total() {
                return Optional.ofNullable(pageWithToken.getTotal());
            }
        };
    }


    /**
     * Permission pages that report a total; PermissionPageWithTokenNoTotal further down always
     * gives an empty total instead.
     */
    public static TokenizedPage toTokenizedPage(PermissionPageWithToken pageWithToken){
        return new TokenizedPage() {
            @Override
            public Optional<String> pageToken() {
                return Optional.ofNullable(pageWithToken.getPageToken());
            }

            @Override
            public Optional<Integer> total() {
                return Optional.ofNullable(pageWithToken.getTotal());
            }
        };
    }

    /**
     * Role pages in the WithToken naming; RolePageWToken below is a separate model type with the
     * same getters.
     */
    public static TokenizedPage toTokenizedPage(RolePageWithToken pageWithToken){
        return new TokenizedPage() {
            @Override
            public Optional<String> pageToken() {
                return Optional.ofNullable(pageWithToken.getPageToken());
            }

            @Override
            public Optional<Integer> total() {
                return Optional.ofNullable(pageWithToken.getTotal());
            }
        };
    }

    /**
     * Permission pages in the WToken naming, a type distinct from PermissionPageWithToken though
     * mapped identically.
     */
    public static TokenizedPage toTokenizedPage(PermissionPageWToken pageWithToken){
        return new TokenizedPage() {
            @Override
            public Optional<String> pageToken() {
                return Optional.ofNullable(pageWithToken.getPageToken());
            }

            @Override
            public Optional<Integer> total() {
                return Optional.ofNullable(pageWithToken.getTotal());
            }
        };
    }

    public static TokenizedPage toTokenizedPage(RolePageWToken pageWithToken){
        return new TokenizedPage() {
            @Override
            public Optional<String> pageToken() {
                return Optional.ofNullable(pageWithToken.getPageToken());
            }

            @Override
            public Optional<Integer> total() {
                return Optional.ofNullable(pageWithToken.getTotal());
            }
        };
    }

    /**
     * Fully qualified because its simple name clashes with the imported project-management
     * GroupPageWToken.
     */
    public static TokenizedPage toTokenizedPage(com.here.platform.cli.aaa.group.management.model.GroupPageWToken pageWithToken){
        return new TokenizedPage() {
            @Override
            public Optional<String> pageToken() {
                return Optional.ofNullable(pageWithToken.getPageToken());
            }

            @Override
            public Optional<Integer> total() {
                return Optional.ofNullable(pageWithToken.getTotal());
            }
        };
    }

    /**
     * Only the token is read for permission pages that have no total field.
     */
    public static TokenizedPage toTokenizedPage(PermissionPageWithTokenNoTotal pageWithTokenNoTotal){
        return new TokenizedPage() {
            @Override
            public Optional<String> pageToken() {
                return Optional.ofNullable(pageWithTokenNoTotal.getPageToken());
            }

            @Override
            public Optional<Integer> total() {
                // Always empty, so PageSpliterator keeps whatever total it already had, or
                // Long.MAX_VALUE if none was reported.
                return Optional.empty();
            }
        };
    }

    /**
     * Resource-scoped plan attachments, the counterpart of the unscoped plan pages above.
     */
    public static TokenizedPage toTokenizedPage(AttachedResourcePlanPageWithToken pageWithToken) {
        return new TokenizedPage() {
            @Override
            public Optional<String> pageToken() {
                return Optional.ofNullable(pageWithToken.getPageToken());
            }

            @Override
            public Optional<Integer> total() {
                return Optional.ofNullable(pageWithToken.getTotal());
            }
        };
    }

    public static TokenizedPage toTokenizedPage(AttachedResourcePolicyPageWithToken pageWithToken) {
        return new TokenizedPage() {
            @Override
            public Optional<String> pageToken() {
                return Optional.ofNullable(pageWithToken.getPageToken());
            }

            @Override
            public Optional<Integer> total() {
                return Optional.ofNullable(pageWithToken.getTotal());
            }
        };
    }

    /**
     * Permissions with subresources; a null total here leaves the estimate at Long.MAX_VALUE when
     * no earlier page reported one.
     */
    public static TokenizedPage toTokenizedPage(PermissionWithSubresourcesPageWithToken pageWithToken) {
        return new TokenizedPage() {
            @Override
            public Optional<String> pageToken() {
                return Optional.ofNullable(pageWithToken.getPageToken());
            }

            @Override
            public Optional<Integer> total() {
                return Optional.ofNullable(pageWithToken.getTotal());
            }
        };
    }

    /**
     * Resource type listings; the token read here is what PageSpliterator.from encodes into the
     * next request's pageToken parameter.
     */
    public static TokenizedPage toTokenizedPage(ResourceTypesWithPageToken pageWithToken) {
        return new TokenizedPage() {
            @Override
            public Optional<String> pageToken() {
                return Optional.ofNullable(pageWithToken.getPageToken());
            }

            @Override
            public Optional<Integer> total() {
                return Optional.ofNullable(pageWithToken.getTotal());
            }
        };
    }

    /**
     * Fully qualified to avoid clashing with the imported realm member model of the same simple
     * name.
     */
    public static TokenizedPage toTokenizedPage(
        com.here.platform.cli.apiclient.RealmMemberPageWToken pageWithToken){
        return new TokenizedPage() {
            @Override
            public Optional<String> pageToken() {
                return Optional.ofNullable(pageWithToken.getPageToken());
            }

            @Override
            public Optional<Integer> total() {
                return Optional.ofNullable(pageWithToken.getTotal());
            }
        };
    }

    /**
     * Role entity pages carry no total, so the known size is left as it is.
     */
    public static TokenizedPage toTokenizedPage(
        com.here.platform.cli.commands.project.model.RoleEntityPageWToken pageWithToken){
        return new TokenizedPage() {
            @Override
            public Optional<String> pageToken() {
                return Optional.ofNullable(pageWithToken.getPageToken());
            }

            @Override
            public Optional<Integer> total() {
                return Optional.empty();
            }
        };
    }
}
