/*
 * Thread that runs an Android message loop and publishes a Handler bound to it, using notifyAll on
 * handlerLock so waiting threads can wake once handler is set.
 */
package app.ui.recycler;

import android.os.Handler;
import android.os.Looper;

public class LooperThread extends Thread {
	
	public Handler handler;
	public final Object handlerLock=new Object();

	public LooperThread(String name) {
		super(name);
	}
	
	@Override
	public void run() {
		Looper.prepare();
		synchronized(handlerLock) {
			// Created after Looper.prepare(), so the Handler is bound to this thread's looper.
			handler = new Handler();
			handlerLock.notifyAll();
		}
		Looper.loop();
	}
}
