/*
 * AsyncRequest calls these on the main thread, passing its requestTag as endPoint.
 */
package com.selnetix.community.httpUtils.async;

public interface ResultCallback
{
  public abstract void onSuccess(int statusCode, String endPoint, String result);

  public abstract void onFailure(int statusCode, String endPoint, String result);
}
