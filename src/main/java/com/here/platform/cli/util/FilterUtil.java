package com.here.platform.cli.util;

public final class FilterUtil
{
    private FilterUtil()
    {
    }

    /**
     * Determine whether <code>filter</code> matches any string constructed from the <code>args</code>
     * objects.
     * The comparison is case-sensitive.
     * @param filter the filter to be applied
     * @param args the arguments on which the filter should be applied
     * @return <code>true</code> if <code>filter</code> is absent or the filter
     * matches any string representation of the <code>args</code> objects.
     */
    public static boolean applyFilter( final String filter, final Object... args )
    {
        if( filter == null || filter.isEmpty() )
        {
            return true;
        }

        // With no arguments, a non-empty filter matches nothing.
        for( final Object o : args )
        {
            // Null arguments are skipped rather than matched as "null". The check is substring
            // containment, so "ab" matches "cab".
            if( o != null && o.toString().contains(filter) )
            {
                return true;
            }
        }

        return false;
    }
}
