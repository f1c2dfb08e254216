package tdxengine;

import android.view.View;

import com.syvitix.Android.baseContrlView;
import com.syvitix.Android.tdxParam;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

/** 引擎替身：控件的本地方法 */
@Implements(baseContrlView.class)
public class ShadowBaseContrlView extends ShadowView {
	/**
	 * Ignores type, id and parent; only issues a fresh handle.
	 */
	@Implementation
	protected int nativeInitCtrl(int nCtrlType, int nCtrlId, int nParentViewPtr, View ctrl) {
		return TdxEngine.create(ctrl);
	}

	@Implementation
	protected int nativeCtrlNotify(int nMsgId, tdxParam param, int nCtrlPtr) {
		return TdxEngine.notify(nMsgId, param, nCtrlPtr);
	}
}
