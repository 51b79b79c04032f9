/*
 * Tracks paging progress; isFinished turns true once pageIndex reaches pageCount, and it never
 * reads hasMore.
 */
package com.selnetix.community.httpUtils;

public class PageState
{
  public int pageCount = 1;
  public int pageIndex = 0;
  public boolean hasMore = true;

  public boolean isFinished()
  {
    return this.pageIndex >= this.pageCount;
  }

  public String toString() {
    return this.pageIndex + ", " + this.pageCount;
  }
}
