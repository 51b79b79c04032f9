/*
 * Delivers events posted from any thread to every registered listener on the main thread.
 * sendEvent wraps the event in a Message, adding a Bundle only when a tag is given, and the
 * handler bound to the main looper calls onEvent on each listener in registration order. The
 * handler and the listener set are static and are created by the first getInstance call.
 */
package com.selnetix.community.ui.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.feezu.liuli.timeselector.Utils.TextUtil;

import java.util.LinkedHashSet;

public class EventManager {

	private static final String EVENT_TAG_KEY = "EventManager_TAG";
	private static final int MESSAGE_WHAT_EVENT = 0x31;

	private static EventManager instance;
	private static EventHandler eventHandler;
	/**
	 * The LinkedHashSet keeps registration order and holds a listener only once, even if it
	 * registers twice.
	 */
	private static LinkedHashSet<EventListener> listeners;

	private EventManager() {
		eventHandler = new EventHandler(Looper.getMainLooper());
		listeners = new LinkedHashSet<>();
	}

	private void addListener(EventListener listener) {
		listeners.add(listener);
	}

	/**
	 * Creates the instance under the class lock, so concurrent first calls still build only one.
	 */
	public static EventManager getInstance() {
		synchronized (EventManager.class) {
			if (instance == null) {
				instance = new EventManager();
			}
		}

		return instance;
	}

	public void register(EventListener listener) {
		this.addListener(listener);
	}

	public void unregister(EventListener listener) {
		this.removeListener(listener);
	}

	private void removeListener(EventListener listener) {
		listeners.remove(listener);
	}

	public void post(Object event) {
		sendEvent(null, event);
	}

	public void post(String tag, Object event) {
		sendEvent(tag, event);
	}

	/**
	 * With a null or empty tag no Bundle is set, and getData then returns an empty Bundle, so
	 * listeners receive a null tag.
	 */
	private void sendEvent(String tag, Object event) {
		Message m = eventHandler.obtainMessage();
		m.what = MESSAGE_WHAT_EVENT;
		m.obj = event;
		if (!TextUtil.isEmpty(tag)) {
			Bundle b = new Bundle();
			b.putString(EVENT_TAG_KEY, tag);
			m.setData(b);
		}
		m.sendToTarget();
	}

	private static class EventHandler extends Handler {

		public EventHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MESSAGE_WHAT_EVENT) {

				for (EventListener listener : listeners) {
					listener.onEvent(msg.getData().getString
							(EVENT_TAG_KEY), msg.obj);
				}
			}
		}

	}

	public interface EventListener {

		void onEvent(String tag, Object event);
	}
}
