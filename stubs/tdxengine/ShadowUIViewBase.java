package tdxengine;

import android.view.View;

import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

/** 引擎替身：UIViewBase的本地方法 */
@Implements(UIViewBase.class)
public class ShadowUIViewBase extends ShadowView {
	@Implementation
	protected int nativeInitView(int nViewCreateID, View viewGroup) {
		return TdxEngine.create(viewGroup);
	}

	@Implementation
	protected void nativeDestroyView(int nViewPtr) {
		TdxEngine.destroy(nViewPtr);
	}

	@Implementation
	protected void nativeFirstCreateView() {
	}

	/**
	 * Ignores nViewPtr: answers from the last value notified under message id nInfoType.
	 */
	@Implementation
	protected int nativeGetViewInfo(int nInfoType, int nViewPtr) {
		return TdxEngine.getInfo(nInfoType);
	}

	@Implementation
	protected String nativeGetViewStringInfo(int nStringInfoType, int nViewPtr) {
		return TdxEngine.getStringInfo(nStringInfoType);
	}

	@Implementation
	protected int nativeOnViewNotify(int nMsgId, tdxParam param, int nViewPtr) {
		return TdxEngine.notify(nMsgId, param, nViewPtr);
	}
}
