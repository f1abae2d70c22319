/*
 * Callbacks a match row raises to resume a match with its tournament id, start streaming, or open
 * the scorecard, each given the row position and item.
 */
package com.norvirex.norvirex.matches;

import com.norvirex.norvirex.model.MultipleMatchItem;

public interface OnResumeMatchListener {
  void onResumeMatch(int tournamentId, int position, MultipleMatchItem matchItem);
  void onStartStreaming(int position, MultipleMatchItem matchItem);
  void onScorecard(int position, MultipleMatchItem matchItem);
}
