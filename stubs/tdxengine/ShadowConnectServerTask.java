package tdxengine;

import com.syvitix.Android.ConnectServerTask;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.channels.SocketChannel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** 引擎替身：连接任务的本地方法，给出未连接的SocketChannel并记下连接结果 */
@Implements(ConnectServerTask.class)
public class ShadowConnectServerTask extends ShadowPausedAsyncTask<String, Integer, Integer> {
	/**
	 * Ignores nPtr; each call opens a new, unconnected SocketChannel.
	 */
	@Implementation
	protected Object nativeGetSocketChannel(int nPtr) {
		try {
			return SocketChannel.open();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Implementation
	protected void nativeAfterConnect(int nPtr, int nResult) {
		TdxEngine.connectResults.add(nResult);
	}
}
