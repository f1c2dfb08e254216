/*
 * Base class for custom controls, each backed by a native peer. InitControl records the ID, parent
 * pointer, handler and owner, creates the peer from mType, stores its pointer, and registers the
 * control in the owner's map keyed by hashCode. Subclasses set mType in their constructors, which
 * run before InitControl reads it. OnCtrlNotify forwards messages to the peer.
 */
package com.syvitix.Android;

import android.content.Context;
import android.os.Handler;
import android.view.View;

/**
 * 控件的基类，控件与底层通过本地指针交互
 */
public class baseContrlView extends View {
	protected int			mType					= 0;		// 控件类型
	protected int			mCtrlID					= 0;		// 控件ID
	protected int			nNativeCtrlPtr			= 0;		// 底层的控件指针
	protected int			nNativeParentViewPtr	= 0;		// 所属view的底层指针
	protected UIViewBase	mOwnerView				= null;		// 所属view
	protected Handler		mHandler				= null;
	protected App			myApp					= null;

	public baseContrlView(Context context) {
		super(context);
		// The application object is cast to App, so the context must belong to that application.
		myApp = (App) context.getApplicationContext();
	}

	// 初始化控件，创建底层控件并登记到所属view的控件表
	public void InitControl(int nCtrlId, int nParentViewPtr, Handler handler, Context context, UIViewBase owner) {
		mCtrlID = nCtrlId;
		nNativeParentViewPtr = nParentViewPtr;
		mHandler = handler;
		mOwnerView = owner;
		nNativeCtrlPtr = nativeInitCtrl(mType, nCtrlId, nParentViewPtr, this);
		if (owner != null) {
			// This hash key is what CTRLButton reports as nCtrlPtr and what GetControlByHashCode
			// looks up.
			owner.AddControlMap(hashCode(), this);
		}
	}

	public int getCtrlID() {
		return mCtrlID;
	}

	public int GetNativeCtrlPtr() {
		return nNativeCtrlPtr;
	}

	// 控件消息交给底层处理
	public int OnCtrlNotify(int nMsgId, tdxParam param) {
		// A null param is replaced by an empty one, so the native call always receives an object.
		return nativeCtrlNotify(nMsgId, (null != param) ? param : new tdxParam(), nNativeCtrlPtr);
	}

	private native int nativeInitCtrl(int nCtrlType, int nCtrlId, int nParentViewPtr, View ctrl);

	private native int nativeCtrlNotify(int nMsgId, tdxParam param, int nCtrlPtr);
}
