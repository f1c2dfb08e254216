package tdxengine;

import com.syvitix.Android.App;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/** 引擎替身：App的本地方法，不加载本地库 */
@Implements(App.class)
public class ShadowApp extends ShadowApplication {
	/**
	 * Empty body, so Robolectric skips App's static initializer entirely.
	 */
	@Implementation
	protected static void __staticInitializer__() {
	}

	@Implementation
	protected void nativeInitalize() {
		TdxEngine.initialized = true;
	}

	@Implementation
	protected void nativeFinalize() {
		TdxEngine.initialized = false;
	}

	@Implementation
	protected void nativeSetProperty(int propertyId, float value) {
		TdxEngine.properties.put(propertyId, value);
	}
}
