package com.norvirex.norvirex.search;

/**
 * Host of the search result lists, asked for the next page of the given result type.
 */
public interface SearchLoadMore {
    void callLoadMore(String type);
}
