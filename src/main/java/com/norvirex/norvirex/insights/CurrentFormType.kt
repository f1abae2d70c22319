package com.norvirex.norvirex.insights

/**
 * Whose current form CurrentFormViewAllActivity lists; passed as its `extra_type`.
 */
enum class CurrentFormType {
    BATTING_INSIGHTS,
    BOWLING_INSIGHTS,
    TEAM_INSIGHTS
}
