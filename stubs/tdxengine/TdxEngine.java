package tdxengine;

import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 底层引擎的替身(stand-in)：本地库及其控制的行情/交易服务器不在这里重建。
 * 它为创建的view/控件发放句柄、记下设置的属性和每条通知，
 * 按消息号记住最后一次送来的值(参数0)，并用它回答GetViewInfo/GetViewStringInfo。
 */
public class TdxEngine {
	/** 一条通知：消息号、参数、句柄 */
	public static class Notify {
		public final int nMsgId;
		public final tdxParam param;
		public final int nPtr;

		Notify(int nMsgId, tdxParam param, int nPtr) {
			this.nMsgId = nMsgId;
			this.param = param;
			this.nPtr = nPtr;
		}
	}

	public static final Map<Integer, Object> handles = new HashMap<>();
	public static final Map<Integer, Float> properties = new HashMap<>();
	public static final List<Notify> log = new ArrayList<>();
	public static final Map<Integer, String> values = new HashMap<>();
	public static final List<Integer> connectResults = new ArrayList<>();
	public static boolean initialized = false;
	private static int nextHandle = 0x1000;

	public static void reset() {
		handles.clear();
		properties.clear();
		log.clear();
		values.clear();
		connectResults.clear();
		initialized = false;
	}

	static int create(Object obj) {
		// reset() keeps this counter, so handles keep rising from 0x1000 across resets.
		int nPtr = nextHandle++;
		handles.put(nPtr, obj);
		return nPtr;
	}

	static void destroy(int nPtr) {
		handles.remove(nPtr);
	}

	static int notify(int nMsgId, tdxParam param, int nPtr) {
		log.add(new Notify(nMsgId, param, nPtr));
		// Keeps only parameter 0; a later notify with the same id overwrites it.
		if (param != null && param.getParamByNo(0) != null) {
			values.put(nMsgId, param.getParamByNo(0));
		}
		return 1;
	}

	static int getInfo(int nInfoType) {
		String szValue = values.get(nInfoType);
		try {
			// Absent or non-numeric values give 0, e.g. "abc".
			return szValue == null ? 0 : Integer.parseInt(szValue);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static String getStringInfo(int nInfoType) {
		String szValue = values.get(nInfoType);
		return szValue == null ? UIViewBase.INVALID_VIEWINFO_SRING : szValue;
	}

	/** 收到的某消息号的通知 */
	public static List<Notify> find(int nMsgId) {
		List<Notify> found = new ArrayList<>();
		for (Notify n : log) {
			if (n.nMsgId == nMsgId) {
				found.add(n);
			}
		}
		return found;
	}
}
